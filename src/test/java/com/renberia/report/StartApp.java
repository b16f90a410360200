/*
 * Runs the app against the stub server, whose address reaches the app through a system property.
 * The main activity is built and its looper idled; the first screen is then the consent dialog if
 * one appeared, otherwise the main window. When consent was shown, its OK is tapped and the login
 * activity is built from the intent the main screen started. Each screen goes through show, and
 * the server is stopped even when a step throws.
 */
package com.renberia.report;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renberia.report.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the start command (README): the stand-in backend, then the app under
 * Robolectric pointed at it by the report.baseUrl setting; prints each screen and saves it as PNG.
 * Run with: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty("report.baseUrl", server.baseUrl());
        try {
            // Android creates the manifest's startup provider (the process lifecycle); Robolectric does not
            Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class);
            Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            Dialog consent = ShadowDialog.getLatestDialog();
            // A dialog draws in its own window, so its decor view, not the activity's, holds the
            // consent screen.
            View first = consent != null ? consent.getWindow().getDecorView() : main.getWindow().getDecorView();
            show("first screen", first, "target/start-1.png");
            if (consent != null) {
                first.findViewById(R.id.btn_ok).performClick();
                ShadowLooper.idleMainLooper();
                // Robolectric records a started activity without creating it, so login is built
                // here from that intent.
                Intent next = shadowOf(main).getNextStartedActivity();
                Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
                show("next screen", login.getWindow().getDecorView(), "target/start-2.png");
            }
        } finally {
            server.stop();
        }
    }

    private static void show(String title, View root, String png) throws Exception {
        System.out.println("== " + title + " (" + png + ")");
        print(root);
        // Width is fixed at 720 px, while height follows the content up to a limit of 1280 px.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        // createBitmap rejects a zero width or height, so an empty view still gets a 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view) {
        // A hidden or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Text wins over hint: a hint is printed in brackets only when the text is empty, and
            // a view with neither prints nothing.
            if (text != null && text.length() > 0) System.out.println(text);
            else if (hint != null && hint.length() > 0) System.out.println("[" + hint + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
