/*
 * Builds a HeaderViewBinder around a Robolectric WebView and binds it to a ResNewsDetailBean whose
 * content.contentText holds the given HTML. It then checks the javascript: URL that getUrlContent
 * returns for the collapsed form (false) and the full form (true).
 */
package com.garlatia.toutiao.ui.activity.news.viewbinder;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.webkit.WebView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garlatia.toutiao.MyApplication;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.bean.news.ResNewsDetailBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HeaderViewBinderTest {

    private static HeaderViewBinder bound(String html) {
        MyApplication.mContext = RuntimeEnvironment.getApplication();
        HeaderViewBinder binder = new HeaderViewBinder(null, new WebView(RuntimeEnvironment.getApplication()));
        // The nested JSON detail.content.contentText mirrors the bean's field layout, so Gson
        // fills the bean as it would from a server reply.
        JsonObject content = new JsonObject();
        content.addProperty("contentText", html);
        JsonObject detail = new JsonObject();
        detail.add("content", content);
        binder.onBindViewHolder(new BaseViewHolder(LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.header_news_detail, null)), new Gson().fromJson(detail, ResNewsDetailBean.class));
        return binder;
    }

    @Test
    public void collapsed_endsAtTheFirstDiv_wholeWithoutOne_escaped() {
        HeaderViewBinder binder = bound("<figure>it's 5%</figure><h1>b</h1>");
        assertEquals("javascript:show_content('<div>it\\'s 5\\u0025</div>')", binder.getUrlContent(false));
        assertEquals("javascript:show_content('<div>it\\'s 5\\u0025</div><h2>b</h2>')", binder.getUrlContent(true));
        assertEquals("javascript:show_content('<div>a</div>')", bound("<div>a</div>").getUrlContent(false));
        assertEquals("javascript:show_content('<p>新型农机</p>')", bound("<p>新型农机</p>").getUrlContent(false));
    }
}
