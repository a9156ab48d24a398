/*
 * Loads the user's income records from DrawRepository.incomeRecord ten at a time into a
 * MoneyIncomeRecordAdapter. pageNum is the cursor shared by every path: pull-to-refresh resets it
 * to 1 and clears the rows, load-more raises it before the request, and a failure lowers it again,
 * never below 1. Each non-empty page is added both to incomeBeanList and to the adapter, and both
 * the refresh and load-more indicators are closed after every response. The public view fields are
 * filled by IncomeRecordFragment_ViewBinding and must be set before initView runs.
 */
package com.garlatia.toutiao.ui.fragment.user;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.bean.IncomeParentBean;
import com.garlatia.toutiao.net.repository.DrawRepository;
import com.garlatia.toutiao.net.service.HttpHelper;
import com.garlatia.toutiao.net.service.HttpListener;
import com.garlatia.toutiao.net.service.RxSchedulers;
import com.garlatia.toutiao.ui.adapter.MoneyIncomeRecordAdapter;
import com.garlatia.toutiao.ui.fragment.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 收益记录
 */
public class IncomeRecordFragment extends BaseFragment {
    private MoneyIncomeRecordAdapter mIncomeAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView mRecyclerView;
    public View mEmptyHolder;
    /**
     * Holds the same records as the adapter; it is cleared together with it on refresh.
     */
    private List<IncomeParentBean.ResultsBean> incomeBeanList;
    /**
     * Page sent with the next request; it starts at 1 for the first load.
     */
    private int pageNum = 1;

    public IncomeRecordFragment() {
        incomeBeanList = new ArrayList<>();
    }

    @Override
    protected View getContentView() {
        // Inflated with no parent, so the root's layout params are not applied here.
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_money_income, null);
    }

    @Override
    protected void initView() {
        super.initView();
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mIncomeAdapter = new MoneyIncomeRecordAdapter();
        mRecyclerView.setAdapter(mIncomeAdapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request, so with pageNum 2 the request asks for page 3; if
                // that fails, onFail puts it back to 2.
                pageNum++;
                initData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                // Old rows are cleared before page 1 is requested, so the refreshed page does not
                // append onto the previous list.
                incomeBeanList.clear();
                mIncomeAdapter.setNewData(null);
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("pageNum", pageNum);
        // pageNum goes in as an integer and pageSize as the string "10".
        hashMap.put("pageSize", String.valueOf(10));
        HttpHelper.getInstance().get().create(DrawRepository.class)
                .incomeRecord(hashMap)
                .compose(bindToLifecycle())
                .compose(RxSchedulers.io_main())
                .subscribe(new HttpListener<IncomeParentBean>() {
                    @Override
                    protected void onSuccess(final IncomeParentBean incomeParentBean) {
                        // Both are closed whichever gesture started the request.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        // The empty holder is shown when the first page comes back null or empty,
                        // and hidden again once a page brings records.
                        if (pageNum == 1 && (incomeParentBean.getResults() == null || incomeParentBean.getResults().size() == 0)) {
                            mEmptyHolder.setVisibility(View.VISIBLE);
                        }
                        // Any non-empty page hides the holder; an empty page after the first
                        // leaves the view as it is.
                        if (incomeParentBean.getResults() != null && incomeParentBean.getResults().size() > 0) {
                            mEmptyHolder.setVisibility(View.GONE);
                            incomeBeanList.addAll(incomeParentBean.getResults());
                            mIncomeAdapter.addData(incomeParentBean.getResults());
                        }
                    }

                    @Override
                    protected void onFail(String code, String message) {
                        super.onFail(code, message);
                        // The failed page is asked for again on the next load-more.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                });
    }
}
