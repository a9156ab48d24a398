/*
 * Shows one article as a list. Row 0 is the article header, which holds a WebView that loads a
 * bundled HTML page. Comment rows and recommended-article rows follow, added through
 * updateCommentList and updateRecomment, and ad rows can be mixed in. Reading time is tracked with
 * the read task: any scroll starts it, and a Handler that fires every three seconds between
 * onResume and onPause pauses it when the last scroll delta has not changed. The ad path is chosen
 * by the ad type stored in shared preferences, where "1" selects one path and any other value
 * selects the other.
 */
package com.garlatia.toutiao.ui.activity.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.garlatia.toutiao.AppConfig;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ad.AdFeedFilter;
import com.garlatia.toutiao.bean.news.HomeInfoBean;
import com.garlatia.toutiao.bean.news.NewsCommentBean;
import com.garlatia.toutiao.bean.news.ResNewsDetailBean;
import com.garlatia.toutiao.net.bean.AdCodeBean;
import com.garlatia.toutiao.net.bean.HXNativeADBean;
import com.garlatia.toutiao.presenter.NewsDetailPresenter;
import com.garlatia.toutiao.ui.activity.news.viewbinder.CommentViewBinder;
import com.garlatia.toutiao.ui.activity.news.viewbinder.HeaderViewBinder;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.holder.news.HXADViewBinder;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.holder.news.NewsImage1Holder;
import com.garlatia.toutiao.ui.dialog.WebFontDialog;
import com.garlatia.toutiao.ui.view.loading.SimpleMultiStateView;
import com.garlatia.toutiao.utils.SharedPreferencesUtils;
import com.garlatia.toutiao.utils.sp.WebFontSp;

import java.util.List;
import java.util.Stack;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class NewsDetailActivity extends BaseNewsActivity implements AdFeedFilter.OnAdPanicListener {

    private static final String TAG = "NewsDetailActivity";
    SimpleMultiStateView mSimpleMultiStateView;

    private MultiTypeAdapter mNewsDetailAdapter;
    private HeaderViewBinder mHeaderViewBinder;
    public LinearLayoutManager mLinearLayoutManager;
    /**
     * initView replaces this list before building the adapter. From then on the adapter holds that
     * instance, so later changes must go to this same list and must not reassign it.
     */
    private Items mItems = new Items();
    public NewsDetailPresenter mPresenter;
    private WebView mWebView;
    private String adCodeType;
    /**
     * Ads waiting to be placed. It is passed to AdFeedFilter.filterAdHX2 when recommended rows
     * arrive.
     */
    private Stack<HXNativeADBean> hxNativeADBeanStack;

    public static final String ARTICLE_ID = "articleId";

    public static void newIntent(Context context, String articleId) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra(ARTICLE_ID, articleId);
        context.startActivity(intent);
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        String articleId = getIntent().getStringExtra(ARTICLE_ID);
        // The presenter gets the article id from the extra, which is null if the launching intent
        // did not set it.
        mPresenter = new NewsDetailPresenter(this, articleId);

        // The WebView is built in code and given to HeaderViewBinder, so the header row shows it.
        // onDestroy destroys it.
        mWebView = new WebView(this);
        mWebView.setFocusable(true);
        initWebSetting(mWebView);

        adCodeType = SharedPreferencesUtils.getInstance().getAdType();
        hxNativeADBeanStack = new Stack<>();

        mItems = new Items();
        mNewsDetailAdapter = new MultiTypeAdapter(mItems);
        mHeaderViewBinder = new HeaderViewBinder(this, mWebView);
        // The row type is chosen by the item's class. The detail bean, comments, recommended
        // articles and native ads each get their own binder.
        mNewsDetailAdapter.register(ResNewsDetailBean.class, mHeaderViewBinder);
        mNewsDetailAdapter.register(NewsCommentBean.class, new CommentViewBinder());
        mNewsDetailAdapter.register(HomeInfoBean.class, new NewsImage1Holder());
        mNewsDetailAdapter.register(HXNativeADBean.class, new HXADViewBinder(this));

        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mNewsDetailAdapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Dragging or settling restarts the read task. Only the idle state does not.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    //不为空闲状态则继续运行
                    ReadTask.getInstance().start();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Stores only the latest scroll delta, not a running total. Example: if the last
                // event had dy 12 and scrolling stops, mCurrentY stays 12, the next check finds it
                // equal to mLastY, and the read task pauses.
                mCurrentY = dy;
            }
        });

        initStateView();
    }

    private void initWebSetting(WebView webView) {
        // Exposes these methods to the page's JavaScript under the name "jscontrolimg". The bridge
        // calls them off the main thread, so any view work has to go through runOnUiThread.
        webView.addJavascriptInterface(new Object() {

            @JavascriptInterface
            public void jsFunctionimg(String imgurl) {
                Log.i(TAG, "isFunctionImg");
            }

            @JavascriptInterface
            public void resize(final float height) {
                Log.i(TAG, "resize " + height);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });

            }
        }, "jscontrolimg");

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webView.setVerticalScrollBarEnabled(false);
        webView.setVerticalScrollbarOverlay(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setHorizontalScrollbarOverlay(false);

        // Cached resources are used whenever they exist, even if expired, and the network is used
        // only when nothing is cached.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setDomStorageEnabled(true);
        webView.loadUrl("file:///android_asset/newsDetail/post_detail.html");
        // The stored font choice is applied as soon as the page starts loading, so the article
        // opens at the size the user picked.
        setWebFontSize(WebFontSp.getInstance().getFontSize(), webView.getSettings());
    }


    @Override
    protected void initData() {
        super.initData();
        // Type "1" takes the fetchTTAD path and any other type takes loadHXAd. The article request
        // is sent after that.
        if ("1".equals(adCodeType)) {
            fetchTTAD();
        } else {
            loadHXAd();
        }
        mPresenter.getNewsDetail();
    }

    private void initStateView() {
        if (mSimpleMultiStateView == null) {

            return;
        }
        mSimpleMultiStateView.setEmptyResource(R.layout.view_empty)
                .setRetryResource(R.layout.new_view_retry)
                .setLoadingResource(R.layout.new_view_loading)
                .setNoNetResource(R.layout.view_nonet)
                .build();
    }


    @Override
    public int getContentLayout() {
        return R.layout.activity_news_detail_recycle_view;
    }

    public void updateUI(ResNewsDetailBean newsDetailBean) {
        mResNewsDetailBean = newsDetailBean;
        // Clearing the list makes the detail bean row 0 again, so comments and recommendations
        // must be added after this call.
        isGoldEggTask = mResNewsDetailBean.isGoldenEggs;
        mItems.clear();
        mItems.add(mResNewsDetailBean);
        mNewsDetailAdapter.notifyDataSetChanged();
        // The collection checkbox reflects the server's collect flag each time the detail is
        // loaded.
        if (mResNewsDetailBean.isCollect()) {
            mCbCollection.setChecked(true);
        } else {
            mCbCollection.setChecked(false);
        }
        showSuccess();
        getTaskStart();
    }


    public void onClickBack() {
        finish();
    }

    public void onClickoption() {
        WebFontDialog webFontDialog = new WebFontDialog(this);
        webFontDialog.setOnFontChangeListener(new WebFontDialog.OnFontChangeListener() {
            @Override
            public void onFontChange(int fontSize) {
                WebSettings webSettings = mWebView.getSettings();
                setWebFontSize(fontSize, webSettings);
            }
        });
        webFontDialog.show();
    }

    /**
     * 1 maps to NORMAL and 2 to LARGER, and every other value, including 0 or 3, maps to LARGEST.
     */
    private void setWebFontSize(int fontSize, WebSettings webSettings) {
        if (fontSize == 1) {
            webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        } else if (fontSize == 2) {
            webSettings.setTextSize(WebSettings.TextSize.LARGER);
        } else {
            webSettings.setTextSize(WebSettings.TextSize.LARGEST);
        }

    }

    @Override
    protected void requestSendComment(String content) {
        mPresenter.requestSendComment(content);
    }

    @Override
    protected void requestCollection() {
        mPresenter.requestCollection();
    }

    @Override
    protected void scrollToComment() {
        // Position 1 is the first row after the header, which updateUI always puts at position 0.
        mRecyclerView.scrollToPosition(1);
    }

    public void showSuccess() {
        if (mSimpleMultiStateView == null) {
            mSimpleMultiStateView = findViewById(R.id.SimpleMultiStateView);
        }
        if (mSimpleMultiStateView == null) {
            return;
        }
        mSimpleMultiStateView.showContent();
    }

    /**
     * A refresh removes comment rows from the end backwards, so removing one does not shift the
     * indices still to be visited, and then appends the new page at the end. Example: [detail, c1,
     * c2, r1] refreshed with [c3] becomes [detail, r1, c3]. A null list changes nothing but still
     * notifies the adapter.
     */
    public void updateCommentList(int total_comment, List<NewsCommentBean> comments, boolean isRefresh) {
        if (comments != null) {
            if (isRefresh) {
                // The comment rows shown so far go first, or the new page 1 repeats them.
                for (int i = mItems.size() - 1; i >= 0; i--) {
                    if (mItems.get(i) instanceof NewsCommentBean) {
                        mItems.remove(i);
                    }
                }
                mItems.addAll(comments);
            } else {
                mItems.addAll(comments);
            }
            mNewsDetailAdapter.notifyDataSetChanged();
        } else {
            mNewsDetailAdapter.notifyDataSetChanged();
        }

        // A total of 0 hides the count but keeps its space in the layout.
        if (total_comment == 0) {
            mTvCommentCount.setVisibility(View.INVISIBLE);
        } else {
            mTvCommentCount.setVisibility(View.VISIBLE);
            mTvCommentCount.setText(String.valueOf(total_comment));
        }
    }

    /**
     * With ad type "1" the list is added as it came. Otherwise filterAdHX2 mixes the list with ads
     * from hxNativeADBeanStack. The adapter is not notified here, so the rows appear on the next
     * notifyDataSetChanged.
     */
    public void updateRecomment(List<HomeInfoBean> list) {
        if (list != null) {
            List temp;
            if ("1".equals(adCodeType)) {
                temp = list;
            } else {
                temp = AdFeedFilter.filterAdHX2(list, hxNativeADBeanStack, this);
            }
            mItems.addAll(temp);
        }
    }

    /**
     * Reads only the first configured entry. Width and height are parsed from strings, so a value
     * that is not a number throws.
     */
    private void fetchTTAD() {
        if (AppConfig.TTAD.newsRecommendList.size() > 0) {
            AdCodeBean adCodeBean = AppConfig.TTAD.newsRecommendList.get(0);
            String adCode = adCodeBean.getAdId();
            int adWidth = Integer.parseInt(adCodeBean.getAdWidth());
            int adHeight = Integer.parseInt(adCodeBean.getAdHeight());
        }
    }

    @Override
    public void onTTAdPanic() {
        // Type "1" retries the fetchTTAD path, type "4" does nothing, and any other type calls
        // loadHXAd.
        if ("1".equals(adCodeType)) {
            fetchTTAD();
        } else if (!"4".equals(adCodeType)) {
            loadHXAd();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the idle-check loop three seconds after the activity comes to the front.
        mTaskHandler.sendEmptyMessageDelayed(1, DURATION_IDLE);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Removes every pending message, which stops the idle-check loop until onResume starts it
        // again.
        mTaskHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {
        // Pending checks are removed before the WebView is destroyed, so none can run against a
        // torn-down screen.
        mTaskHandler.removeCallbacksAndMessages(null);
        mWebView.destroy();
        super.onDestroy();
    }


    private void loadHXAd() {
    }

    //阅读时间空转  ，用来判断是否进入了空转状态
    private static final int DURATION_IDLE = 1000 * 3;

    private float mLastY = 0;
    private float mCurrentY = 0;

    /**
     * Each message sends the next one, so one scheduled message keeps the checks going every
     * DURATION_IDLE. A pause happens only after the article has loaded and while the list exists.
     */
    private Handler mTaskHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //空转状态
            if (mResNewsDetailBean != null && mRecyclerView != null && mCurrentY == mLastY) {
                Log.i(TAG, "暂停");
                ReadTask.getInstance().pause();
            }
            // The current delta is saved as the baseline for the next check, three seconds later.
            mLastY = mCurrentY;
            mTaskHandler.sendEmptyMessageDelayed(1, DURATION_IDLE);
        }
    };
}
