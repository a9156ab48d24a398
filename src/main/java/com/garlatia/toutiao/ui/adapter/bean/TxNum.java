/*
 * Holds one withdrawal amount in yuan together with its enable flag.
 */
package com.garlatia.toutiao.ui.adapter.bean;

/**
 * 提现金额选项
 */
public class TxNum {
    private int num;
    private boolean enable;

    public TxNum(int num, boolean enable) {
        this.num = num;
        this.enable = enable;
    }

    public int getNum() {
        return num;
    }
}
