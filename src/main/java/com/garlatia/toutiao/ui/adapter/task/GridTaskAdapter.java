/*
 * Grid-layout variant of the shared task list adapter.
 */
package com.garlatia.toutiao.ui.adapter.task;

import com.garlatia.toutiao.R;

/**
 * 其他任务：四列宫格，图标下为标题与奖励
 */
public class GridTaskAdapter extends TaskAdapter {
    public GridTaskAdapter() {
        super(R.layout.item_task_grid);
    }
}
