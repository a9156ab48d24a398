/*
 * Shows a ranked list of hot search terms. Each row gets its rank counted from one, a rank color,
 * the term text, and a click that opens the search detail for that term. setData supplies the list
 * and redraws every row, and until it is called the adapter shows no rows.
 */
package com.garlatia.toutiao.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.net.bean.HotKey;
import com.garlatia.toutiao.ui.activity.news.search.SearchDetailActivity;

import java.util.List;

public class HotKeyAdapter extends RecyclerView.Adapter<HotKeyAdapter.MyViewHolder> {

    private Context mContext;
    private List<HotKey> dataList;
    private LayoutInflater layoutInflater;

    public HotKeyAdapter(Context context) {
        this.mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(layoutInflater.inflate(R.layout.item_search_hot_key_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final HotKey item = getItem(position);
        // Rank is position plus one, so the first row shows 1.
        holder.tv_keyNum.setText("" + (position + 1));
        // Positions 0, 1 and 2 each get their own color, and every later row shares colorRank4.
        // The color is set on every bind because a holder may be recycled from a top row.
        if (position == 0) {
            holder.tv_keyNum.setTextColor(mContext.getResources().getColor(R.color.colorRank1));
        } else if (position == 1) {
            holder.tv_keyNum.setTextColor(mContext.getResources().getColor(R.color.colorRank2));
        } else if (position == 2) {
            holder.tv_keyNum.setTextColor(mContext.getResources().getColor(R.color.colorRank3));
        }
        else {
            holder.tv_keyNum.setTextColor(mContext.getResources().getColor(R.color.colorRank4));
        }
        if (!TextUtils.isEmpty(item.getTerm())) {
            holder.tv_keyName.setText(item.getTerm());
        }
        holder.rl_hotKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A row with an empty or null term starts no activity. Otherwise the whole HotKey
                // goes to SearchDetailActivity.getSearchIntent.
                if (!TextUtils.isEmpty(item.getTerm())) {
                    mContext.startActivity(SearchDetailActivity.getSearchIntent(mContext,item));
                }
            }
        });
    }

    private HotKey getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list before the first setData counts as zero rows, so getItem is never reached
        // while dataList is null.
        return dataList == null ? 0 : dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_keyNum;
        private TextView tv_keyName;
        private RelativeLayout rl_hotKey;

        MyViewHolder(View view) {
            super(view);
            tv_keyNum = view.findViewById(R.id.tv_keyNum);
            tv_keyName = view.findViewById(R.id.tv_keyName);
            rl_hotKey = view.findViewById(R.id.rl_hotKey);
        }
    }

    public void setData(List<HotKey> list) {
        // Keeps the caller's reference, so later changes to that list appear only after another
        // notify.
        dataList = list;
        notifyDataSetChanged();
    }
}
