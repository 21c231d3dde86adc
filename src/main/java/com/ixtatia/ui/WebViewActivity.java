/*
 * Shows one web page filling the activity, using the URL and title passed in the starting intent.
 * On a load error it records the failed URL and loads a replacement page instead. A
 * JavaScript-callable reload() then reloads that recorded URL on the UI thread, but only if it
 * starts with one of two allowed prefixes. Links stay inside the same view.
 */
package com.ixtatia.ui;

import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.StringDecoder;

public class WebViewActivity extends AppCompatActivity {

    public static final String EXTRA_URL = StringDecoder.decode("", "");
    public static final String EXTRA_TITLE = StringDecoder.decode("", "");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (title != null) setTitle(title);

        WebView webView = new WebView(this);
        configureSettings(webView);

        // 禁用长按菜单
        webView.setOnLongClickListener(v -> true);

        String startUrl = getIntent().getStringExtra(EXTRA_URL);
        // One-element array so the client and the script object can share and update the URL from
        // inside anonymous classes.
        final String[] lastUrl = {startUrl};

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failedUrl) {
                lastUrl[0] = failedUrl;
                view.loadUrl(StringDecoder.decode("", ""));
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every link in this view rather than handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });

        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void reload() {
                // Methods exposed to JavaScript run off the UI thread, so the load is posted to
                // the view.
                webView.post(() -> loadIfAllowed(lastUrl, webView));
            }

            private void loadIfAllowed(String[] urlHolder, WebView wv) {
                String url = urlHolder[0];
                if (url != null && (url.startsWith(StringDecoder.decode("", "")) || url.startsWith(StringDecoder.decode("", ""))))
                    wv.loadUrl(url);
            }
        }, StringDecoder.decode("", ""));

        setContentView(webView);

        StringDecoder.decode("", "");
        String url = lastUrl[0];
        // With no URL extra, nothing is loaded and the view stays blank.
        if (url != null) webView.loadUrl(url);
    }

    public final void configureSettings(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setDisplayZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }
}
