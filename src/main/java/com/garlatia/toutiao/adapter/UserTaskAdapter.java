/*
 * RecyclerView adapter for a list of TaskBean. Each row is inflated from item_task, and
 * TaskViewHolder looks up its child views once. The adapter is also a click listener: it expects
 * the clicked view's tag to be an Integer position in dataList and uses it to pick the item. The
 * list is held by reference and replaceData refills that same object.
 */
package com.garlatia.toutiao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.bean.TaskBean;

import java.util.List;

/**
 * 功能： 用户任务Adapter
 */
public class UserTaskAdapter  extends RecyclerView.Adapter<UserTaskAdapter.TaskViewHolder>
        implements View.OnClickListener{
    private  List<TaskBean> dataList;
    private LayoutInflater layoutInflater;
    private Context mContext;
    /**
     * Keyed by adapter position, as a SparseBooleanArray is.
     */
    private SparseBooleanArray mPositionState = new SparseBooleanArray();
    private  String adTitle = "";
    private  String type ="";
    private  String daily_coin= "";

    public UserTaskAdapter(Context context, List<TaskBean> dataList, String type) {
        this.dataList = dataList;
        this.mContext = context;
        this.type=type;
        // Both strings are read from resources once per adapter, not once per row.
        adTitle= mContext.getResources().getString(R.string.ad_title);
        daily_coin = mContext.getResources().getString(R.string.tv_dailycoin);
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public TaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View v = layoutInflater.inflate(R.layout.item_task, parent, false);
        return new TaskViewHolder(v);
    }

    @Override
    public void onBindViewHolder(TaskViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // dataList must be non-null, since its size is read directly.
        return dataList.size();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_task_button:
                // The tag must be an Integer position; a missing tag or one of another type makes
                // the cast throw, and a position past the end makes get throw.
                jump(dataList.get((Integer) v.getTag()));
                break;

        }

    }

    class TaskViewHolder extends RecyclerView.ViewHolder
    {
        TextView tv_task_title;
        TextView tv_task_money;
        CheckBox cb_is_complete;
        ImageView iv_arrow;
        TextView tv_task_content;
        TextView tv_task_button;
        LinearLayout ll_show;
        LinearLayout ll_three_show;

        /**
         * Looking up views once here spares a findViewById call for each row on every bind.
         */
        TaskViewHolder(View itemView) {
            super(itemView);
            tv_task_title = itemView.findViewById(R.id.tv_task_title);
            tv_task_money = itemView.findViewById(R.id.tv_task_money);
            cb_is_complete = itemView.findViewById(R.id.cb_is_complete);
            iv_arrow = itemView.findViewById(R.id.iv_arrow);
            tv_task_content = itemView.findViewById(R.id.tv_task_content);
            tv_task_button = itemView.findViewById(R.id.tv_task_button);
            ll_show = itemView.findViewById(R.id.ll_show);
            ll_three_show = itemView.findViewById(R.id.ll_three_show);
        }
    }

    public void replaceData(List<TaskBean> list) {
        // Without this identity check, passing the adapter's own list would clear it before the
        // copy and leave it empty.
        if (this.dataList != list) {
            dataList.clear();
            // This refills the list object passed to the constructor, so the caller's list changes
            // as well.
            dataList.addAll(list);
        }

        // Runs even when the same list was passed, so the rows are always redrawn.
        notifyDataSetChanged();
    }

    private void jump(TaskBean item) {
    }
}
