/*
 * Shows the about-us screen: after the base setup it sets the title "关于我们" and an empty back label
 * over the activity_about_us body layout.
 */
package com.garlatia.toutiao.ui.activity.other;

import android.os.Bundle;
import android.view.View;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.activity.base.BaseTitleActivity;

public class AboutUsActivity extends BaseTitleActivity {

    @Override
    protected void initView(View view, Bundle savedInstanceState){
        super.initView(view,savedInstanceState);
        setTitle("关于我们");
        setBackText("");
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_about_us;
    }

}
