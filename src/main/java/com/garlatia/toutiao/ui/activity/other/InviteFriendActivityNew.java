/*
 * Shows the invite-friends screen: it sets the title "邀请好友", and a black right-hand label "我的好友"
 * opens FriendRankingActivity. The body is an InviteFriendFragmentNew placed in fl_container.
 */
package com.garlatia.toutiao.ui.activity.other;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.activity.base.BaseTitleActivity;
import com.garlatia.toutiao.ui.fragment.user.InviteFriendFragmentNew;

public class InviteFriendActivityNew extends BaseTitleActivity {

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        setTitle("邀请好友");
        setBackText("");
        setRightText("我的好友");


        mTvRight.setTextColor(Color.BLACK);
        // Each tap starts a new FriendRankingActivity.
        mTvRight.setOnClickListener(v ->  startActivity(new Intent(this, FriendRankingActivity.class)));

        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, new InviteFriendFragmentNew()).commitAllowingStateLoss();

    }


}
