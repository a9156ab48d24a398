/*
 * Base adapter for the task lists; subclasses only choose the row layout. Each row shows a task's
 * title and its payIntegral as gold. A tap posts a TaskEvent with that task on the default
 * EventBus, so whatever screen subscribes handles it.
 */
package com.garlatia.toutiao.ui.adapter.task;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.bean.task.CustomTaskBean;
import com.garlatia.toutiao.event.TaskEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务列表的共同部分：每行显示标题和奖励金币，点击发出 TaskEvent，由任务中心按任务 id 处理
 */
abstract class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.Holder> {
    /**
     * Every subclass layout must contain tv_task_title and tv_task_gold, which Holder looks up.
     */
    private final int mLayoutId;
    private List<CustomTaskBean> mData = new ArrayList<>();

    TaskAdapter(int layoutId) {
        mLayoutId = layoutId;
    }

    public void setData(List<CustomTaskBean> data) {
        // A null list becomes empty, so getItemCount returns 0 instead of failing. A non-null list
        // is kept by reference.
        mData = data == null ? new ArrayList<CustomTaskBean>() : data;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final CustomTaskBean task = mData.get(position);
        holder.mTvTitle.setText(task.getTitle());
        // The integral is cast to int, which truncates. For example, 12.9 shows as "+12金币".
        holder.mTvGold.setText(String.format("+%d金币", (int) task.getPayIntegral()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new TaskEvent(task));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView mTvTitle;
        final TextView mTvGold;

        Holder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_task_title);
            mTvGold = itemView.findViewById(R.id.tv_task_gold);
        }
    }
}
