/*
 * Opens a URL on its own screen. The nested starter builds the launch intent with the address as
 * an extra. onCreate reads that extra back and hands it to a freshly made web view fragment placed
 * in the layout's container.
 */
package com.renberia.report.ui.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.base.BaseActivity;

import com.renberia.report.R;

import webview.WebViewFragment;

public final class WebActivity extends BaseActivity {

    public static final WebActivityStarter starter = new WebActivityStarter();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_webview);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        WebViewFragment.Companion companion = WebViewFragment.companion;
        // Extras may be absent when the activity is launched without the starter, and the fragment
        // then gets a null address.
        Bundle extras = getIntent().getExtras();
        WebViewFragment webViewFragment = new WebViewFragment();
        Bundle args = new Bundle(1);
        args.putString("url", extras == null ? null : extras.getString("url"));
        webViewFragment.setArguments(args);
        // On recreation this runs again, and replace swaps out any restored fragment instead of
        // stacking a second one.
        transaction.replace(R.id.container, webViewFragment);
        transaction.commit();
    }

    public static final class WebActivityStarter {

        public final void start(Context context, String url) {
            // A null result means the context has no activity behind it.
            Activity activity = com.blankj.utilcode.util.ActivityUtils.getActivityByContext(context);
            Intent intent = new Intent(context, WebActivity.class);
            // Without a host activity the page has to open in a new task
            if (activity == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra("url", url);
            context.startActivity(intent);
        }
    }
}
