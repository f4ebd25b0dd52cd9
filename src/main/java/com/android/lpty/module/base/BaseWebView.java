/*
 * Every instance gets the same settings, whether built in code or inflated from XML, because the
 * one-argument constructor passes null attributes to the two-argument one.
 */
package com.android.lpty.module.base;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 开启 JavaScript（正文里的图片脚本要用），链接在本控件内打开
 */
public class BaseWebView extends WebView {

    public BaseWebView(Context context) {
        this(context, null);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        // DOM storage gives page scripts localStorage.
        settings.setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient());
    }
}
