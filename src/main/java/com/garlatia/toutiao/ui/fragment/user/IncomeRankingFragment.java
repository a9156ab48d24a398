/*
 * Shows a ranking list in a RecyclerView that is built in code, with a BaseQuickAdapter inflating
 * item_income_ranking for each row. initView fills the list with fourteen blank RankingBean
 * entries, and convert binds no data, so every row shows the layout just as it was inflated.
 */
package com.garlatia.toutiao.ui.fragment.user;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class IncomeRankingFragment extends BaseFragment {

    private RecyclerView mRecyclerView;
    private RankingAdapter mRankingAdapter;

    @Override
    protected View getContentView() {
        // The RecyclerView is the whole content view; initView relies on it having been created
        // here first.
        mRecyclerView = new RecyclerView(getActivity());
        return mRecyclerView;
    }

    @Override
    protected void initView() {
        super.initView();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with null data and is filled afterwards through addData.
        mRankingAdapter = new RankingAdapter(null);
        mRecyclerView.setAdapter(mRankingAdapter);

        // Fourteen empty beans, one per row.
        List<RankingBean> list = new ArrayList<>();
        list.add(new RankingBean());
        list.add(new RankingBean());
        list.add(new RankingBean());
        list.add(new RankingBean());
        list.add(new RankingBean());
        list.add(new RankingBean());
        list.add(new RankingBean());
        list.add(new RankingBean());
        list.add(new RankingBean());
        list.add(new RankingBean());
        list.add(new RankingBean());
        list.add(new RankingBean());
        list.add(new RankingBean());
        list.add(new RankingBean());
        mRankingAdapter.addData(list);
    }

    /**
     * A non-static inner class, so each adapter keeps a reference to its fragment.
     */
    public class RankingAdapter extends BaseQuickAdapter<RankingBean, BaseViewHolder> {
        public RankingAdapter(@Nullable List<RankingBean> data) {
            super(R.layout.item_income_ranking, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RankingBean item) {

        }
    }

    /**
     * Has no fields, so there is nothing for convert to bind.
     */
    public class RankingBean {

    }
}
