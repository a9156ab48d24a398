/*
 * Lists cash income records in the same list_item_income_all layout as MoneyIncomeAdapter, reading
 * each IncomeParentBean.ResultsBean through its getters.
 */
package com.garlatia.toutiao.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.bean.IncomeParentBean;
import com.garlatia.toutiao.utils.FormatUtils;

public class MoneyIncomeRecordAdapter extends BaseQuickAdapter<IncomeParentBean.ResultsBean, BaseViewHolder> {
    public MoneyIncomeRecordAdapter() {
        super(R.layout.list_item_income_all);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeParentBean.ResultsBean bean) {
        // A null or empty type name is not written to the row.
        if (!TextUtils.isEmpty(bean.getTypeName())) {
            helper.setText(R.id.tv_moneyTypeName, bean.getTypeName());
        }
        // The amount is shown with a "元" suffix, so a cmoney of 2 shows as 2元, while the coin list
        // uses 金币 instead.
        helper.setText(R.id.tv_money, bean.getCmoney() + "元");
        helper.setText(R.id.tv_time, FormatUtils.defaultFormatDateToString(bean.getCreateTime()));
    }
}
