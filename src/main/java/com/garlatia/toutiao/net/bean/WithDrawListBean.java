/*
 * One page of withdrawal records. results stays null when absent, and each money value is a whole
 * int.
 */
package com.garlatia.toutiao.net.bean;

import java.util.List;

/**
 * 提现记录（分页）
 */
public class WithDrawListBean {
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public static class ResultsBean {
        public int money; // 元
        public String statusName;
        public long createTime;
    }
}
