/*
 * Shows a web page in a WebView: initView turns on JavaScript and DOM storage, and initData loads
 * the address returned by getUrl. A subclass changes the page only by overriding getUrl.
 */
package com.garlatia.toutiao.ui.fragment.news;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.contant.Constants;
import com.garlatia.toutiao.ui.fragment.base.BaseFragment;

/**
 * 首页「漫画」栏目：网页
 */
public class CommicWebFragment extends BaseFragment {
    private WebView mWebView;

    @Override
    protected View getContentView() {
        return inflatLayout(R.layout.fragment_web);
    }

    @Override
    protected void initView() {
        mWebView = getView().findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app.
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        mWebView.loadUrl(getUrl());
    }

    protected String getUrl() {
        return Constants.MANHUAURL;
    }
}
