/*
 * Loads one news column's list into a NewsListAdapter page by page: requestAdapterData asks for
 * page 1 and requestNextAdapterData for the page after the last one loaded. sendReq builds the
 * query from the tab bean's column id and the page number, runs it off the main thread with
 * results delivered on it, and ties it to the fragment until DESTROY. Page 1 replaces the
 * adapter's data and later pages are appended. When the stored ad type is "3", each result list
 * first passes through AdFeedFilter.filterAdHX with a stack of native ad beans. This fragment is
 * handed to that filter as its panic listener, so onTTAdPanic can re-run the ad fetch chosen by ad
 * type.
 */
package com.garlatia.toutiao.ui.fragment.news;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;

import com.garlatia.toutiao.AppConfig;
import com.garlatia.toutiao.ad.AdFeedFilter;
import com.garlatia.toutiao.bean.news.HomeInfoBean;
import com.garlatia.toutiao.bean.news.HomeTabBean;
import com.garlatia.toutiao.net.bean.AdCodeBean;
import com.garlatia.toutiao.net.bean.HXNativeADBean;
import com.garlatia.toutiao.net.repository.NewsRepository;
import com.garlatia.toutiao.net.service.BasePageEntity;
import com.garlatia.toutiao.net.service.HttpHelper;
import com.garlatia.toutiao.net.service.HttpListener;
import com.garlatia.toutiao.net.service.RxSchedulers;
import com.garlatia.toutiao.ui.adapter.NewsListAdapter;
import com.garlatia.toutiao.ui.fragment.base.BaseLoadingRecyclerViewFragment;
import com.garlatia.toutiao.utils.SharedPreferencesUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Stack;

public class HomeTabFragment extends BaseLoadingRecyclerViewFragment implements AdFeedFilter.OnAdPanicListener {

    public static final String TAG = "HomeTabFragment";
    /**
     * Query keys that sendReq puts into the request map.
     */
    public static final String COLUMN_ID = "columnId";

    public static final String PAGE_NUM = "page";
    public static final String PAGE_SIZE = "pageSize";
    private static final String TAB_BEAN = "tabBean";

    /**
     * Last page that loaded successfully, starting at 0, so a loadMore before any success asks for
     * page 1.
     */
    private int mPage;
    private HomeTabBean mHomeTabBean;
    private NewsListAdapter mAdapter;

    /**
     * Read from shared preferences in initView; "1" takes the fetchTTAD path, "3" turns on the HX
     * filtering in onSuccess, and other values go to loadHXAd.
     */
    private String adCodeType;

    /**
     * A new stack is created in every initView and passed to filterAdHX on each successful page.
     */
    private Stack<HXNativeADBean> hxNativeADBeanStack;

    /**
     * The bean is set on the field and kept in the arguments, which initView reads back, so a
     * fragment the system recreates with the empty constructor still has it. sendReq reads
     * mHomeTabBean.getColumnId(), so a request needs an instance built here with a non-null bean.
     */
    public static HomeTabFragment newInstance(HomeTabBean bean) {
        HomeTabFragment fragment = new HomeTabFragment();
        fragment.mHomeTabBean = bean;
        Bundle args = new Bundle();
        args.putSerializable(TAB_BEAN, bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // getArguments() must be non-null here, which holds for instances built by newInstance;
        // the bean read back replaces the one set on the field.
        mHomeTabBean = (HomeTabBean) getArguments().getSerializable(TAB_BEAN);
        adCodeType = SharedPreferencesUtils.getInstance().getAdType();
        hxNativeADBeanStack = new Stack<>();
    }

    /**
     * Set before a request and cleared in both onSuccess and onFail, so a refresh or load-more
     * that arrives mid-request is dropped, not queued.
     */
    private boolean isLoading;


    private void sendReq(final int page) {
        if (isLoading) {
            return;
        }
        isLoading = true;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put(COLUMN_ID, mHomeTabBean.getColumnId());
        hashMap.put(PAGE_NUM, page);

        HttpHelper.getInstance().get()
                .create(NewsRepository.class)
                .getNewsList(hashMap)
                .compose(RxSchedulers.<BasePageEntity<HomeInfoBean>>io_main())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new HttpListener<BasePageEntity<HomeInfoBean>>() {
                    @Override
                    protected void onSuccess(BasePageEntity<HomeInfoBean> t) {
                        // mPage moves only on success; if page 3 fails while mPage is 2, the next
                        // loadMore asks for page 3 again.
                        mPage = page;
                        isLoading = false;

                        // Both indicators are closed whichever gesture started the request.
                        refreshComplete();
                        loadMoreComplete();

                        List<HomeInfoBean> list = t.getResults();
                        // A null or empty result shows the empty view only on page 1; on a later
                        // page the existing rows stay and showSuccess is not called.
                        if (list == null || list.size() <= 0) {
                            if (page == 1) showEmpty();
                            return;
                        }
                        List<?> items = list;
                        // items is typed List<?> because the filtered list the adapter receives
                        // may hold ad beans as well as news items.
                        if ("3".equals(adCodeType)) {//如果是海西广告otherHX
                            items = AdFeedFilter.filterAdHX(list, hxNativeADBeanStack, HomeTabFragment.this);
                        }

                        // Page 1 replaces the whole list, so a refresh drops older pages.
                        if (page == 1) {
                            mAdapter.setData(items);
                        } else {
                            mAdapter.addData(items);
                        }
                        showSuccess();
                    }

                    @Override
                    protected void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        isLoading = false;
                        refreshComplete();
                        loadMoreComplete();

                        // On failure, rows already shown stay visible; the empty view appears only
                        // when the adapter holds nothing.
                        if (mAdapter.isEmpty()) {
                            showEmpty();
                        }
                    }
                });
    }

    public void loadMore() {
        sendReq(mPage + 1);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // mAdapter is only ever assigned here, and both sendReq callbacks use it, so getAdapter
        // must run before a response arrives.
        if (mAdapter == null) {
            mAdapter = new NewsListAdapter(getBaseActivity());
        }
        return mAdapter;
    }

    @Override
    public void requestAdapterData(boolean isFirst) {
        //初始化广告相关参数
        if ("1".equals(adCodeType)) {//穿山甲
            fetchTTAD();
        } else {
            loadHXAd();
        }
        if (isFirst) {
            // The first load waits 500 ms on the current thread's Looper before asking for page 1;
            // later refreshes ask at once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendReq(1);
                }
            }, 500);
        } else {
            sendReq(1);
        }
    }

    @Override
    public void requestNextAdapterData() {
        loadMore();
    }


    private void fetchTTAD() {
        // An empty ad list returns at once; otherwise Integer.parseInt throws
        // NumberFormatException for a width or height that isn't a plain integer.
        if (AppConfig.TTAD.newsList.size() <= 0) {
            return;
        }
        for (int i = 0; i < AppConfig.TTAD.newsList.size(); i++) {
            AdCodeBean adCodeBean = AppConfig.TTAD.newsList.get(i);
            String adId = adCodeBean.getAdId();
            int width = Integer.parseInt(adCodeBean.getAdWidth());
            int height = Integer.parseInt(adCodeBean.getAdHeight());
        }

    }

    @Override
    public void onTTAdPanic() {
        // Type "1" refetches through fetchTTAD, "4" does nothing, and any other type reloads
        // through loadHXAd.
        if ("1".equals(adCodeType)) {//穿山甲
            fetchTTAD();
        } else if ("4".equals(adCodeType)) {
        } else {//otherHX
            loadHXAd();
        }
    }


    private void loadHXAd() {
    }
}
