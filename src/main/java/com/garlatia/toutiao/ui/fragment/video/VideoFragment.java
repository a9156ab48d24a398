/*
 * Video tab: a strip of video columns above a paged list of the selected column's videos. initData
 * asks NewVideoFragmentPresenter for the columns. updateTabs adds one tab per title, and selecting
 * a tab, the first one added included, sets mColumnId and requests page 1. Each request keeps the
 * column id it was sent for, and its result is dropped if the selection has moved on, so a slow
 * reply for an old column never lands in the new list. Pull-down reloads page 1, and load-more
 * asks for the page after the last one that returned items.
 */
package com.garlatia.toutiao.ui.fragment.video;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.bean.news.HomeInfoBean;
import com.garlatia.toutiao.bean.news.HomeTabBean;
import com.garlatia.toutiao.net.repository.VideoRepository;
import com.garlatia.toutiao.net.service.BasePageEntity;
import com.garlatia.toutiao.net.service.HttpHelper;
import com.garlatia.toutiao.net.service.HttpListener;
import com.garlatia.toutiao.net.service.RxSchedulers;
import com.garlatia.toutiao.presenter.NewVideoFragmentPresenter;
import com.garlatia.toutiao.ui.activity.video.viewbinder.VideoRecommendHolder;
import com.garlatia.toutiao.ui.fragment.base.BaseLoadingRecyclerViewFragment;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 视频：顶部为视频栏目，下方为所选栏目的视频列表（分页），点击视频进入详情
 */
public class VideoFragment extends BaseLoadingRecyclerViewFragment {
    /**
     * Keys of the request map for the column id and the page number.
     */
    public static final String COLUMN_ID = "columnId";
    public static final String PAGE_NUM = "page";

    private TabLayout mTabLayout;
    private List<HomeTabBean> mTabs;
    /**
     * Column of the selected tab; results for any other column are discarded.
     */
    private String mColumnId;
    /**
     * Last page that returned at least one item; load-more asks for mPage + 1, so an empty page
     * does not advance it.
     */
    private int mPage;
    /**
     * Backing list that the MultiTypeAdapter reads by reference, so changes show after
     * notifyDataSetChanged.
     */
    private final Items mItems = new Items();
    private MultiTypeAdapter mAdapter;

    @Override
    protected View getContentView() {
        return inflatLayout(R.layout.fragment_video);
    }

    @Override
    protected void initView() {
        super.initView();
        mTabLayout = getView().findViewById(R.id.tab_layout);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 切换栏目：重新加载第一页
                mColumnId = mTabs.get(tab.getPosition()).getColumnId();
                // The loading state goes up at once, so the old column's rows are hidden while the
                // new column's page 1 loads.
                mSimpleMultiStateView.showLoadingView();
                sendReq(1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void initData() {
        // 先取栏目，选中栏目后再取列表
        new NewVideoFragmentPresenter(this).requestNetFromTabData();
    }

    /**
     * mTabs must be set before tabs are added, because adding the first tab selects it and the
     * listener reads mTabs straight away. Tab positions index into mTabs, so titles must match
     * tabs one for one.
     */
    public void updateTabs(List<HomeTabBean> tabs, List<String> titles) {
        mTabs = tabs;
        // 第一个标签加入时即被选中
        for (String title : titles) {
            mTabLayout.addTab(mTabLayout.newTab().setText(title));
        }
        // With no columns there is no tab to select and so no request, which would leave the
        // loading state up; the empty page is shown instead.
        if (tabs.isEmpty()) {
            showEmpty();
        }
    }

    private void sendReq(final int page) {
        // Example: a request goes out for column A and the user switches to B; A's reply finds
        // that mColumnId is B and returns without touching the list.
        final String columnId = mColumnId;
        HashMap<String, Object> map = new HashMap<>();
        map.put(COLUMN_ID, columnId);
        map.put(PAGE_NUM, page);
        // Results arrive on the main thread and are dropped once the view is destroyed.
        HttpHelper.getInstance().get()
                .create(VideoRepository.class)
                .getVideoList(map)
                .compose(RxSchedulers.io_main())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new HttpListener<BasePageEntity<HomeInfoBean>>() {
                    @Override
                    protected void onSuccess(BasePageEntity<HomeInfoBean> t) {
                        // 已切换到其他栏目，丢弃旧栏目的结果
                        if (!columnId.equals(mColumnId)) {
                            return;
                        }
                        refreshComplete();
                        loadMoreComplete();
                        // Page 1 clears the list first, so a refresh replaces the rows instead of
                        // appending to them.
                        if (page == 1) {
                            mItems.clear();
                        }
                        List<HomeInfoBean> list = t.getResults();
                        // A null or empty page leaves mPage as it was, so the next load-more asks
                        // for the same page again.
                        if (list != null && !list.isEmpty()) {
                            mPage = page;
                            mItems.addAll(list);
                        }
                        mAdapter.notifyDataSetChanged();
                        if (mItems.isEmpty()) {
                            showEmpty();
                        } else {
                            showSuccess();
                        }
                    }

                    @Override
                    protected void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (!columnId.equals(mColumnId)) {
                            return;
                        }
                        refreshComplete();
                        loadMoreComplete();
                        // Only an empty list switches to the empty page; otherwise the current
                        // state view stays as it is.
                        if (mItems.isEmpty()) {
                            showEmpty();
                        }
                    }
                });
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // Built on the first call from initView and reused afterwards, so a recreated view gets
        // the same adapter over the same mItems.
        if (mAdapter == null) {
            mAdapter = new MultiTypeAdapter(mItems);
            mAdapter.register(HomeInfoBean.class, new VideoRecommendHolder());
        }
        return mAdapter;
    }

    @Override
    public void requestAdapterData(boolean isFirst) {
        sendReq(1);
    }

    @Override
    public void requestNextAdapterData() {
        sendReq(mPage + 1);
    }
}
