/*
 * Paged list page with pull-to-refresh and load-more. initView calls super first so the loading
 * state is set, then gives the RecyclerView a vertical linear layout and the subclass's adapter.
 * It routes a pull down to requestAdapterData(false) and a pull up to requestNextAdapterData,
 * while initData asks for the first page with requestAdapterData(true). Subclasses must call
 * refreshComplete and loadMoreComplete when a request ends, or the refresh layout stays in its
 * refreshing or loading state.
 */
package com.garlatia.toutiao.ui.fragment.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garlatia.toutiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 下拉刷新 + 上拉加载的列表页：initView 装好列表，initData 请求第一页；
 * 下拉调用 requestAdapterData(false)，上拉调用 requestNextAdapterData()。
 */
public abstract class BaseLoadingRecyclerViewFragment extends BaseLoadingFragment {
    protected SmartRefreshLayout mRefreshLayout;
    protected RecyclerView mRecyclerView;

    @Override
    protected View getContentView() {
        return inflatLayout(R.layout.fragment_base_loading_recycler_view);
    }

    @Override
    protected void initView() {
        super.initView();
        mRefreshLayout = getView().findViewById(R.id.refresh_layout);
        mRecyclerView = getView().findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // getAdapter is called here, before initData, so the adapter must exist before any data
        // arrives.
        mRecyclerView.setAdapter(getAdapter());
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestAdapterData(false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestNextAdapterData();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        requestAdapterData(true);
    }

    public abstract RecyclerView.Adapter getAdapter();

    public abstract void requestAdapterData(boolean isFirst);

    public abstract void requestNextAdapterData();

    public void refreshComplete() {
        mRefreshLayout.finishRefresh();
    }

    public void loadMoreComplete() {
        mRefreshLayout.finishLoadMore();
    }
}
