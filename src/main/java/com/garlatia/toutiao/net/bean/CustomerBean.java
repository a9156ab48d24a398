/*
 * Read-only support contact record of qq, wechat and work-hours strings, each null unless
 * populated.
 */
package com.garlatia.toutiao.net.bean;

/**
 * 客服信息
 */
public class CustomerBean {
    private String qq;
    private String wechat;
    private String workTime;

    public String getQq() {
        return qq;
    }

    public String getWechat() {
        return wechat;
    }

    public String getWorkTime() {
        return workTime;
    }
}
