/*
 * Icon-row variant of the shared task list adapter.
 */
package com.garlatia.toutiao.ui.adapter.task;

import com.garlatia.toutiao.R;

/**
 * 限量任务：左侧图标，右侧标题、奖励与按钮
 */
public class IconTaskAdapter extends TaskAdapter {
    public IconTaskAdapter() {
        super(R.layout.item_task_icon);
    }
}
