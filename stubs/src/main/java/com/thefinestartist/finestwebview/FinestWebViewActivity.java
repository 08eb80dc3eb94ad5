package com.thefinestartist.finestwebview;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Stand-in (library not served) for FinestWebView's screen: a WebView that loads the url it is
 * started with, under the given title, and goes back through its history before closing.
 */
public class FinestWebViewActivity extends Activity {
    static final String EXTRA_URL = "url";
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_STATUS_BAR_COLOR_RES = "statusBarColorRes";
    static final String EXTRA_ANIMATIONS = "animations";

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (title != null) {
            setTitle(title);
        }
        int statusBarColorRes = getIntent().getIntExtra(EXTRA_STATUS_BAR_COLOR_RES, 0);
        if (statusBarColorRes != 0) {
            getWindow().setStatusBarColor(getColor(statusBarColorRes));
        }
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        super.finish();
        int[] animations = getIntent().getIntArrayExtra(EXTRA_ANIMATIONS);
        if (animations != null) {
            overridePendingTransition(animations[2], animations[3]);
        }
    }
}
