/*
 * Fills the header row of a news detail list: title, time, source, a shared WebView with the
 * article HTML, WeChat share buttons and an ad slot chosen by a stored ad type. The activity
 * supplies the WebView, and it is attached to the row's container only while it has no parent. The
 * first bind with content stores the article HTML in mContentHtml. It then sends that HTML to the
 * page through getUrlContent, which builds a javascript: URL calling show_content with either the
 * first div or the whole article. The expand button sends the full text and records that in
 * hasExpandNews.
 */
package com.garlatia.toutiao.ui.activity.news.viewbinder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garlatia.toutiao.AppConfig;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.bean.news.ResNewsDetailBean;
import com.garlatia.toutiao.net.bean.AdCodeBean;
import com.garlatia.toutiao.ui.activity.news.NewsDetailActivity;
import com.garlatia.toutiao.utils.FormatUtils;
import com.garlatia.toutiao.utils.ShareUtilsNew;
import com.garlatia.toutiao.utils.SharedPreferencesUtils;

import me.drakeet.multitype.ItemViewBinder;

public class HeaderViewBinder extends ItemViewBinder<ResNewsDetailBean, BaseViewHolder> {

    String TAG = "HeaderViewBinder";
    private NewsDetailActivity mActivity;
    private WebView mWebView;
    /**
     * Serves as the filled-once flag for onBindViewHolder and as the source text for
     * getUrlContent.
     */
    private String mContentHtml;

    public HeaderViewBinder(NewsDetailActivity activity, WebView webView) {
        this.mActivity = activity;
        mWebView = webView;
    }

    @Override
    protected BaseViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.header_news_detail, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder holder, ResNewsDetailBean item) {
        // A non-empty mContentHtml means the header was already filled. Later binds return here, so
        // the WebView is not reloaded and an expanded article stays expanded.
        if(!TextUtils.isEmpty(mContentHtml)){
            return;
        }


        TextView tv_title;
        TextView tv_time;
        TextView tv_source;
        FrameLayout mFrameLayout;
        ImageView iv_loadall;

        tv_title = holder.getView(R.id.tv_title);
        tv_time = holder.getView(R.id.tv_time);
        tv_source = holder.getView(R.id.tv_source);
        mFrameLayout = holder.getView(R.id.fl_adTop);
        iv_loadall = holder.getView(R.id.iv_loadall);
        iv_loadall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the whole article through getUrlContent(true); this relies on mContentHtml
                // having been set by the bind that showed this button.
                mWebView.loadUrl(getUrlContent(true));
                iv_loadall.setVisibility(View.GONE);
                ((View) iv_loadall.getParent()).setVisibility(View.GONE); // with the 展开全文 word over it
                hasExpandNews = true;
            }
        });


        FrameLayout mContainer = holder.getView(R.id.web_container);
        // A View can have only one parent, and addView throws if it already has one, so the shared
        // WebView is added only while detached.
        if (mWebView.getParent() == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            mContainer.addView(mWebView, params);
        }

        // With no content, mContentHtml stays empty, so the next bind runs this whole setup again.
        if (item.content != null) {
            String title = item.content.contentTitle;
            String desc = item.content.contentSbTitle;
            String wx_url = item.pyUrl;
            String pyq_url = item.pyqUrl;
            String thumb_url = item.content.getThumb();
            tv_time.setText(FormatUtils.defaultFormatDateToString(item.content.createTime));
            tv_title.setText(title);
            tv_source.setText(item.content.userName);
            // Must come before the next line, since getUrlContent reads mContentHtml.
            mContentHtml = item.content.contentText;

            mWebView.loadUrl(getUrlContent(false));
            // The share listeners keep the values read at this bind: icon_wechat shares pyUrl to
            // Wechat, and icon_pyq shares pyqUrl to WechatMoments.
            holder.getView(R.id.icon_wechat).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShareUtilsNew.share(title, desc, wx_url, thumb_url, Wechat.NAME,mActivity);
                }
            });
            holder.getView(R.id.icon_pyq).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShareUtilsNew.share(title,desc,pyq_url,thumb_url,WechatMoments.NAME,mActivity);
                }
            });
        }

        // "1" loads the ad through loadFetchAd and "4" shows none. Any other value, null included,
        // goes to loadHXAd; "1".equals keeps a null type from throwing.
        String adType = SharedPreferencesUtils.getInstance().getAdType();
        if ("1".equals(adType)) {
            loadFetchAd(mFrameLayout);
        }else if ("4".equals(adType)) {
            //不投放
        }else {
            loadHXAd(mFrameLayout);
        }
    }
    /**
     * Builds a javascript: URL that passes the article HTML to the page's show_content as a
     * single-quoted string. Every literal "figure" becomes "div" and every "h1" becomes "h2",
     * anywhere in the text, so "<figure>" turns into "<div>". Because this runs before the cut, a
     * closing "</figure>" also counts as the first "</div>" when isExpand is false.
     */
    public String getUrlContent(boolean isExpand) {
        String html = mContentHtml;
        html = html.replace("figure", "div");
        html = html.replace("h1", "h2");
        String js ;
        if (isExpand) {
            js = "javascript:show_content('%s')";
            js = String.format(js, escapeJsString(html));
        }else {
            // collapsed view: only up to the end of the first div
            int divEnd = html.indexOf("/div>");
            // Example: "/div>" at index 20 gives a cut at 25, the end of "</div>". HTML with no
            // "/div>" is sent whole.
            if (divEnd < 0 || html.length() < divEnd+5) {
                js = "javascript:show_content('%s')";
                js = String.format(js, escapeJsString(html));
            }else {

                js = "javascript:show_content('%s')";
                js = String.format(js, escapeJsString(html.substring(0,divEnd+5)));
            }
        }
        return js;
    }

    private static String escapeJsString(String s) {
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '%': sb.append("\\u0025"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Set when the full article is requested; no code in this class resets it.
     */
    private boolean hasExpandNews;

    public boolean isHasExpandNews() {
        return hasExpandNews;
    }

    private void loadFetchAd(FrameLayout mFl_topBg) {

        // Reads the first entry of AppConfig.TTAD.videoDetailList; Integer.parseInt throws
        // NumberFormatException if its width or height is not a plain integer.
        if(AppConfig.TTAD.videoDetailList.size()> 0) {
            AdCodeBean itemData = AppConfig.TTAD.videoDetailList.get(0);
            String codeId = itemData.getAdId();
            int expressViewWidth = Integer.parseInt(itemData.getAdWidth());
            int expressViewHeight = Integer.parseInt(itemData.getAdHeight());
        }
    }

    private void loadHXAd(FrameLayout mFl_topBg) {
    }

}
