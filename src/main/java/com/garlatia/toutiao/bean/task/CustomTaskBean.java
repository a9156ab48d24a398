/*
 * Read-only task entry; payIntegral is a double, so a reward may be fractional and needs
 * formatting for display.
 */
package com.garlatia.toutiao.bean.task;

/**
 * 任务
 */
public class CustomTaskBean {
    private String id;
    private String title;
    private double payIntegral; // 奖励金币

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public double getPayIntegral() {
        return payIntegral;
    }
}
