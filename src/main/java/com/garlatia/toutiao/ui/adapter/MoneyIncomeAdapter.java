/*
 * Lists coin income records in list_item_income_all, showing each record's type name, coin amount
 * and creation time.
 */
package com.garlatia.toutiao.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.bean.user.IncomeBean;
import com.garlatia.toutiao.utils.FormatUtils;

public class MoneyIncomeAdapter extends BaseQuickAdapter<IncomeBean, BaseViewHolder> {
    public MoneyIncomeAdapter() {
        super(R.layout.list_item_income_all);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeBean bean) {
        // A null or empty type name is not written to the row.
        if (!TextUtils.isEmpty(bean.typeName)) {
            helper.setText(R.id.tv_moneyTypeName, bean.typeName);
        }
        // umoney is shown with a "金币" suffix, so a value of 50 becomes 50金币.
        helper.setText(R.id.tv_money, bean.umoney + "金币");

        helper.setText(R.id.tv_time, FormatUtils.defaultFormatDateToString(bean.createTime));
    }
}
