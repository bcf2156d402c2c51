/*
 * Subclasses supply the start page and may claim urls. initData builds the WebView in code with
 * JavaScript on, attaches UrlInterceptClient and loads the page.
 */
package com.solsanix.chat;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.nordelor.common.base.BaseActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import app.main.UrlInterceptClient;

/**
 * A screen showing one web page (getStartUrl) in a WebView; links it loads are offered to
 * shouldOverrideUrlLoading first.
 */
public abstract class BaseWebActivity extends BaseActivity {
    public WebView mWebView;

    public abstract String getStartUrl();

    /** True when the url was handled here and the page must not load it. */
    public boolean shouldOverrideUrlLoading(String url) {
        return false;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Returns 0; the content view is set in initData to the WebView instead.
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new UrlInterceptClient(this));
        setContentView(mWebView);
        mWebView.loadUrl(getStartUrl());
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and closes the screen only when there is no history
        // left.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /** The url's query parameters. */
    public Map<String, String> parseQueryParams(String url) {
        Map<String, String> params = new LinkedHashMap<>();
        Uri uri = Uri.parse(url);
        for (String name : uri.getQueryParameterNames()) {
            // Names are kept in first-appearance order; for a repeated name only its first,
            // decoded value is kept, so a=1&a=2 gives a=1.
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }
}
