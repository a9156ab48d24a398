/*
 * Title page with no body layout, so fl_container starts empty and initView fills it with
 * IncomeRecordFragment.
 */
package com.garlatia.toutiao.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.activity.base.BaseTitleActivity;
import com.garlatia.toutiao.ui.fragment.user.IncomeRecordFragment;

/**
 * 收支明细
 */
public class MoneyDetailActivity extends BaseTitleActivity {

    /**
     * Starts the page directly from any Context rather than returning an Intent.
     */
    public static void newIntent(Context context) {
        context.startActivity(new Intent(context, MoneyDetailActivity.class));
    }

    @Override
    protected void initView(View parent, Bundle savedInstanceState) {
        super.initView(parent, savedInstanceState);
        setTitle("收支明细");
        // replace can use fl_container because getBodyLayoutId stays 0, so nothing was inflated
        // into it.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, new IncomeRecordFragment()).commit();
    }
}
