package app.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.network.ApiException;

import kotlin.jvm.functions.Function0;

/**
 * The error view that a list shows in place of its rows after a failed load; a tap retries.
 */
public final class ErrorViews {
    public static View create(Context context, Throwable error, Function0<?> retry) {
        TextView view = new TextView(context);
        String message = error instanceof ApiException ? ((ApiException) error).message : error.getMessage();
        view.setText((message == null ? "加载失败" : message) + "\n点击重试");
        view.setGravity(Gravity.CENTER);
        int padding = (int) (32 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setOnClickListener(v -> retry.invoke());
        return view;
    }
}
