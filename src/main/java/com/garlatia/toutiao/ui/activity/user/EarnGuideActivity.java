/*
 * Static page that only sets its title and supplies activity_earn_guide as the body under the
 * title bar.
 */
package com.garlatia.toutiao.ui.activity.user;

import android.os.Bundle;
import android.view.View;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.activity.base.BaseTitleActivity;

/**
 * 赚钱攻略
 */
public class EarnGuideActivity extends BaseTitleActivity {

    @Override
    protected void initView(View parent, Bundle savedInstanceState) {
        super.initView(parent, savedInstanceState);
        setTitle("赚钱攻略");
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_earn_guide;
    }
}
