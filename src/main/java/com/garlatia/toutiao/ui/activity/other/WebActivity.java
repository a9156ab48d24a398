/*
 * Shows a URL in a WebView under the title bar. toActivity packs the URL and title into the
 * Intent, and initView reads them back, enables JavaScript and loads the page.
 */
package com.garlatia.toutiao.ui.activity.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.activity.base.BaseTitleActivity;

/**
 * 网页：标题栏显示传入的标题，内容区加载传入的地址
 */
public class WebActivity extends BaseTitleActivity {
    public static final String URL = "url";
    public static final String TITLE = "title";

    public static void toActivity(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        activity.startActivity(intent);
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        super.initView(root, savedInstanceState);
        setTitle(getIntent().getStringExtra(TITLE));
        // The WebView lives in activity_web, which BaseTitleActivity inflates into fl_container
        // under root.
        WebView webView = root.findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(URL));
    }
}
