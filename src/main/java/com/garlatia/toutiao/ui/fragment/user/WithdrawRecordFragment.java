/*
 * Paged list of withdrawal records for one status filter. getInstance stores the status in the
 * arguments, and each request sends it with the current page number and a page size of 10. A
 * refresh resets the page to 1 and replaces the list, while a load-more advances the page and
 * appends. Success and failure both end in finish, which stops the spinners and picks the empty or
 * content state from what the adapter holds.
 */
package com.garlatia.toutiao.ui.fragment.user;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.net.bean.WithDrawListBean;
import com.garlatia.toutiao.net.repository.DrawRepository;
import com.garlatia.toutiao.net.service.HttpHelper;
import com.garlatia.toutiao.net.service.HttpListener;
import com.garlatia.toutiao.net.service.RxSchedulers;
import com.garlatia.toutiao.ui.fragment.base.BaseLoadingRecyclerViewFragment;
import com.garlatia.toutiao.utils.FormatUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 提现记录：status 0 全部，1 进行中，2 已完成
 */
public class WithdrawRecordFragment extends BaseLoadingRecyclerViewFragment {
    /**
     * Used both as the argument key and as the request parameter name.
     */
    private static final String STATUS = "status";

    /**
     * Each row shows the amount with a yuan label, the status name and the formatted creation
     * time.
     */
    private final BaseQuickAdapter<WithDrawListBean.ResultsBean, BaseViewHolder> mAdapter =
            new BaseQuickAdapter<WithDrawListBean.ResultsBean, BaseViewHolder>(R.layout.item_withdraw_record) {
                @Override
                protected void convert(BaseViewHolder helper, WithDrawListBean.ResultsBean item) {
                    helper.setText(R.id.tv_money, "提现" + item.money + "元");
                    helper.setText(R.id.tv_status, item.statusName);
                    helper.setText(R.id.tv_time, FormatUtils.defaultFormatDateToString(item.createTime));
                }
            };
    /**
     * Page last requested; it starts at 1, and each refresh resets it to 1.
     */
    private int mPageNum = 1;

    public static WithdrawRecordFragment getInstance(String status) {
        WithdrawRecordFragment fragment = new WithdrawRecordFragment();
        Bundle args = new Bundle();
        args.putString(STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void requestAdapterData(boolean isFirst) {
        // The first load and a pull-down refresh take the same path: both restart from page 1.
        mPageNum = 1;
        request();
    }

    @Override
    public void requestNextAdapterData() {
        // The page is advanced before the request, so mPageNum holds the page in flight; for
        // example, 1 becomes 2 on the first load-more.
        mPageNum++;
        request();
    }

    private void request() {
        HashMap<String, Object> map = new HashMap<>();
        map.put(STATUS, getArguments().getString(STATUS));
        map.put("pageNum", mPageNum);
        map.put("pageSize", 10);
        HttpHelper.getInstance().get().create(DrawRepository.class)
                .getDrawList(map)
                .compose(bindToLifecycle())
                .compose(RxSchedulers.io_main())
                .subscribe(new HttpListener<WithDrawListBean>() {
                    @Override
                    protected void onSuccess(WithDrawListBean bean) {
                        List<WithDrawListBean.ResultsBean> list = bean.getResults();
                        // Page 1 replaces the data even when list is null; later pages append only
                        // a non-null list.
                        if (mPageNum == 1) {
                            mAdapter.setNewData(list);
                        } else if (list != null) {
                            mAdapter.addData(list);
                        }
                        finish();
                    }

                    @Override
                    protected void onFail(String faileCode, String errorMessage) {
                        super.onFail(faileCode, errorMessage);
                        finish();
                    }
                });
    }

    private void finish() {
        refreshComplete();
        loadMoreComplete();
        // Emptiness is judged on all loaded rows, so a failed load-more keeps the rows already
        // shown.
        if (mAdapter.getData().isEmpty()) {
            showEmpty();
        } else {
            showSuccess();
        }
    }
}
