/*
 * Shows a web page inside a fragment whose layout is fragment_webkit. When the view is created,
 * the fragment reads a "url" argument, finds the WebView in its layout, configures its settings,
 * attaches a WebViewClient subclass and loads the url. With no arguments or no url it does
 * nothing. The WebView is kept in a field so onDestroyView can destroy it when the fragment's view
 * goes away.
 */
package webview;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.webkit.WebViewClientCompat;

import com.renberia.report.R;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewFragment extends Fragment {
    public static final Companion companion = new Companion();
    /**
     * Assigned only when a "url" argument is present; until then it is null and onDestroyView has
     * nothing to destroy.
     */
    public WebView webView;

    public WebViewFragment() {
        // Passing the layout id makes the base Fragment inflate fragment_webkit itself, so no
        // onCreateView override is needed.
        super(R.layout.fragment_webkit);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        WebView webView = this.webView;
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            String url = arguments.getString("url");
            if (url != null) {
                View foundView = view.findViewById(R.id.web_view);
                Intrinsics.checkNotNullExpressionValue(foundView, "view.findViewById(R.id.web_view)");
                // The cast assumes that R.id.web_view in the layout is a WebView; any other view
                // type throws ClassCastException.
                WebView webView = (WebView) foundView;
                this.webView = webView;
                WebSettings settings = webView.getSettings();
                Intrinsics.checkNotNullExpressionValue(settings, "webView.settings");
                // Enables file access, DOM storage, the database API and JavaScript. The page uses
                // a wide viewport laid out to fit the screen width, and network images are loaded.
                settings.setAllowFileAccess(true);
                settings.setDomStorageEnabled(true);
                settings.setDatabaseEnabled(true);
                settings.setLoadWithOverviewMode(true);
                settings.setUseWideViewPort(true);
                settings.setBlockNetworkImage(false);
                settings.setJavaScriptEnabled(true);
                // Every load goes to the network and skips cached content.
                settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                // The field was assigned just above, so these null checks pass. The else branches
                // would throw UninitializedPropertyAccessException naming webView.
                WebView webView2 = this.webView;
                if (webView2 != null) {
                    webView2.setWebViewClient(new InterceptingWebViewClient());
                    WebView webView3 = this.webView;
                    if (webView3 != null) {
                        webView3.loadUrl(url);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("webView");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
                }
            }
        }
    }

    public static final class Companion {
    }

    public static final class InterceptingWebViewClient extends WebViewClientCompat {
        /**
         * Defers every request to the base class, so no response is substituted here.
         */
        @Override
        public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
            return super.shouldInterceptRequest(webView, webResourceRequest);
        }
    }
}
