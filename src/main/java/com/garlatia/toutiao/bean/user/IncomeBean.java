/*
 * Plain record of one income entry, kept in public fields.
 */
package com.garlatia.toutiao.bean.user;

/**
 * 金币收益
 */
public class IncomeBean {
    public String typeName;
    public int umoney; // 金币
    public long createTime;
}
