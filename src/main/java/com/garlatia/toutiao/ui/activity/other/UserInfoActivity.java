/*
 * Read-only profile page that, after the base title setup, fills the avatar, nickname, user ID and
 * phone views of activity_user_info from the stored user. The views are looked up by ID inside
 * initView, so the class keeps no view fields.
 */
package com.garlatia.toutiao.ui.activity.other;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.bean.user.UserBean;
import com.garlatia.toutiao.ui.activity.base.BaseTitleActivity;

/**
 * 个人信息：头像、昵称、ID、手机号
 */
public class UserInfoActivity extends BaseTitleActivity {

    @Override
    protected void initView(View parent, Bundle savedInstanceState) {
        super.initView(parent, savedInstanceState);
        setTitle("个人信息");
        UserBean user = getUserBean();
        ((SimpleDraweeView) findViewById(R.id.iv_avatar)).setImageURI(user.getAvatar());
        ((TextView) findViewById(R.id.tv_nickname)).setText(user.getNick_name());
        ((TextView) findViewById(R.id.tv_user_id)).setText(user.getId());
        ((TextView) findViewById(R.id.tv_phone)).setText(user.getMobile());
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_user_info;
    }
}
