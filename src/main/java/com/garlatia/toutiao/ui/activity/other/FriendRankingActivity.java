/*
 * Shows the friends screen, setting the title "我的好友" and an empty back label after the base setup.
 */
package com.garlatia.toutiao.ui.activity.other;

import android.os.Bundle;
import android.view.View;

import com.garlatia.toutiao.ui.activity.base.BaseTitleActivity;

public class FriendRankingActivity extends BaseTitleActivity {

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitle("我的好友");
        setBackText("");
    }



}
