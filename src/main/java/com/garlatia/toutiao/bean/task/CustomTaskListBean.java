/*
 * Holds four task lists under their field names as they stand. Any list missing from the data
 * stays null, so callers must null-check before iterating.
 */
package com.garlatia.toutiao.bean.task;

import java.util.List;

/**
 * 任务列表：限量、日常、新手、其他
 */
public class CustomTaskListBean {
    private List<CustomTaskBean> xlrw;
    private List<CustomTaskBean> rcrw;
    private List<CustomTaskBean> xsrw;
    private List<CustomTaskBean> qtrw;

    public List<CustomTaskBean> getXlrw() {
        return xlrw;
    }

    public List<CustomTaskBean> getRcrw() {
        return rcrw;
    }

    public List<CustomTaskBean> getXsrw() {
        return xsrw;
    }

    public List<CustomTaskBean> getQtrw() {
        return qtrw;
    }
}
