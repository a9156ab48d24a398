/*
 * Single-choice grid of withdrawal amounts. mSelected holds the chosen position, or -1 when
 * nothing is chosen. A tap, or selectedDefaultItem, goes through select, which records the
 * position, redraws every cell so only that one looks selected, and passes the matching TxNum to
 * the listener. getWithDrawMoney reads the amount back from the same position.
 */
package com.garlatia.toutiao.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.adapter.bean.TxNum;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现金额格子：单选，点中的金额交给监听
 */
public class TxNumAdapter extends RecyclerView.Adapter<TxNumAdapter.ViewHolder> {

    public interface OnItemSelectListener {
        void onItemSelect(TxNum num);
    }

    private final Context mContext;
    /**
     * Holds the caller's list by reference; setData does not copy it.
     */
    private List<TxNum> mData = new ArrayList<>();
    /**
     * Index into mData; -1 means nothing is selected.
     */
    private int mSelected = -1;
    private OnItemSelectListener mListener;

    public TxNumAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<TxNum> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        mListener = listener;
    }

    /** 选中第一项，与点击一样通知监听 */
    public void selectedDefaultItem() {
        select(0);
    }

    public void clearCheck() {
        // Resets to -1 without notifying the listener.
        mSelected = -1;
        notifyDataSetChanged();
    }

    /** 选中的金额（元），未选中为 0 */
    public int getWithDrawMoney() {
        // For example, with amounts [10, 20, 50] and mSelected 2, it returns 50.
        return mSelected < 0 ? 0 : mData.get(mSelected).getNum();
    }

    private void select(int position) {
        mSelected = position;
        // Redraws all cells because the previously selected cell must lose its highlight as well.
        notifyDataSetChanged();
        if (mListener != null) {
            mListener.onItemSelect(mData.get(position));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tx_num, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mTvNum.setText(mData.get(position).getNum() + "元");
        // The selected state drives the cell's highlighted look through its drawable states.
        holder.mTvNum.setSelected(position == mSelected);
        holder.mTvNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the holder's current position rather than the bound one, so a recycled
                // holder reports its present row.
                select(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvNum;

        ViewHolder(View itemView) {
            super(itemView);
            // The item layout's root view is itself the TextView.
            mTvNum = (TextView) itemView;
        }
    }
}
