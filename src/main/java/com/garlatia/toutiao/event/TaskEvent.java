/*
 * Immutable event that holds a reference to the chosen task, not a copy, so later edits to that
 * task are visible to receivers.
 */
package com.garlatia.toutiao.event;

import com.garlatia.toutiao.bean.task.CustomTaskBean;

/**
 * 点击了任务列表中的任务
 */
public class TaskEvent {
    private final CustomTaskBean task;

    public TaskEvent(CustomTaskBean task) {
        this.task = task;
    }

    public CustomTaskBean getTask() {
        return task;
    }
}
