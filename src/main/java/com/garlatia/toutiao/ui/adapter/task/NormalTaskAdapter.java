/*
 * Plain-row variant of the shared task list adapter.
 */
package com.garlatia.toutiao.ui.adapter.task;

import com.garlatia.toutiao.R;

/**
 * 新手任务与日常任务：标题、奖励与按钮
 */
public class NormalTaskAdapter extends TaskAdapter {
    public NormalTaskAdapter() {
        super(R.layout.item_task_normal);
    }
}
