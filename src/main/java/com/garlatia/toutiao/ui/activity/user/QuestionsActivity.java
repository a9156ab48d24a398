/*
 * Shows the web page whose address arrives in the intent's "url" extra, below the shared title bar
 * provided by the base activity.
 */
package com.garlatia.toutiao.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.activity.base.BaseTitleActivity;

/**
 * 常见问题、意见反馈：打开 intent 中 "url" 的网页
 */
public class QuestionsActivity extends BaseTitleActivity {

    @Override
    protected void initView(View parent, Bundle savedInstanceState) {
        // The base class sets up the title bar first, so the body layout's views can be looked up
        // after it.
        super.initView(parent, savedInstanceState);
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Installing a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_questions;
    }
}
