/*
 * Read-only page of income records with no setters. results and every field stay null or 0 unless
 * filled by reflection, so check for null before iterating.
 */
package com.garlatia.toutiao.bean;

import java.util.List;

/**
 * 收益记录（分页）
 */
public class IncomeParentBean {
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public static class ResultsBean {
        private String typeName;
        /**
         * cmoney is kept as a String, so it must be parsed before any arithmetic.
         */
        private String cmoney;
        private long createTime;

        public String getTypeName() {
            return typeName;
        }

        public String getCmoney() {
            return cmoney;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
