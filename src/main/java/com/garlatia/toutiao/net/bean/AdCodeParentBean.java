/*
 * Read-only ad state string plus slot list; list stays null when absent.
 */
package com.garlatia.toutiao.net.bean;

import java.util.List;

/**
 * 广告状态
 */
public class AdCodeParentBean {
    private String adStateType;
    private List<AdCodeBean> list;

    public String getAdStateType() {
        return adStateType;
    }

    public List<AdCodeBean> getList() {
        return list;
    }
}
