/*
 * Generic page wrapper; totalRecord defaults to 0 and results to null when absent.
 */
package com.garlatia.toutiao.net.service;

import java.util.List;

/**
 * 分页数据
 */
public class BasePageEntity<T> {
    private int totalRecord;
    private List<T> results;

    public int getTotalRecord() {
        return totalRecord;
    }

    public List<T> getResults() {
        return results;
    }
}
