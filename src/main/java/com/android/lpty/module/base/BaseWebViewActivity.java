/*
 * Fills the title and the web view from the starting intent once, in onCreate, after the layout is
 * set and bound.
 */
package com.android.lpty.module.base;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.lpty.R;

/**
 * 网页：extra "title" 为标题，"url" 为网址或（from=detail 时）HTML 正文
 */
public class BaseWebViewActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.web_base)
    BaseWebView webBase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_web_view);
        ButterKnife.bind(this);
        txtTitle.setText(getIntent().getStringExtra("title"));
        String url = getIntent().getStringExtra("url");
        // Any string starting with http, https included, is navigated to; anything else is
        // rendered as UTF-8 HTML with no base URL.
        if (url != null && url.startsWith("http")) {
            webBase.loadUrl(url);
        } else {
            webBase.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        }
    }
}
