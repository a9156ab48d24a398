/*
 * Read-only reward amount; money stays 0 when it is absent from the data.
 */
package com.garlatia.toutiao.bean.task;

/**
 * 阅读任务奖励
 */
public class ContentTaskRespBean {
    private int money;

    public int getMoney() {
        return money;
    }
}
