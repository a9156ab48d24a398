/*
 * Profile and settings page built on BaseTitleActivity, with its body from activity_setting inside
 * the title layout. initData fills the avatar, nickname, phone, version and cache size from the
 * locally stored user and system values. Each onClick method either opens another page or acts in
 * place. A nickname edit goes through an input dialog and a server update before the local user
 * and label change. Quitting drops the WeChat authorization if it is valid, clears the local user
 * and closes the page.
 */
package com.garlatia.toutiao.ui.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.bean.ResEmpty;
import com.garlatia.toutiao.bean.user.UserBean;
import com.garlatia.toutiao.net.repository.LoginRepository;
import com.garlatia.toutiao.net.service.HttpHelper;
import com.garlatia.toutiao.net.service.HttpListener;
import com.garlatia.toutiao.net.service.RxSchedulers;
import com.garlatia.toutiao.ui.activity.base.BaseTitleActivity;
import com.garlatia.toutiao.ui.activity.main.FuWuActivity;
import com.garlatia.toutiao.ui.dialog.InputDialog;
import com.garlatia.toutiao.utils.SystemUtils;

import java.util.HashMap;

/**
 * 个人资料：头像、昵称(可修改)、手机号、邀请码、客服、协议、关于、清除缓存与退出登录
 */
public class SettingActivity extends BaseTitleActivity {
    SimpleDraweeView mIvIconUser;
    LinearLayout mLlUserinfo;
    LinearLayout mLlAboutUs;
    LinearLayout mLlExit;
    TextView mTvNickName;
    TextView mTvClearCache;
    LinearLayout ll_alter_phone;
    TextView tv_phone;
    TextView tv_versionname;

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // super first applies the status bar immersion to the title bar. Setting the back text to
        // an empty string leaves that label blank.
        super.initView(view, savedInstanceState);
        setTitle("个人资料");
        setBackText("");
    }

    @Override
    protected void initData() {
        super.initData();
        // getUserBean is dereferenced at once, so this page expects a stored user to exist.
        UserBean user = getUserBean();
        mIvIconUser.setImageURI(user.getAvatar());
        mTvNickName.setText(user.getNick_name());
        // TextUtils.isEmpty treats null and an empty string the same, so both show the unbound
        // label.
        tv_phone.setText(TextUtils.isEmpty(user.getMobile()) ? "暂未绑定" : user.getMobile());
        tv_versionname.setText("V" + SystemUtils.getVersionName(this));
        mTvClearCache.setText(SystemUtils.getCacheSize(this));
    }

    public void onClickUserInfo() {
        startActivity(new Intent(this, UserInfoActivity.class));
    }

    public void onClickAboutUs() {
        startActivity(new Intent(this, AboutUsActivity.class));
    }

    public void onClickProtocol() {
        startActivity(new Intent(this, FuWuActivity.class));
    }

    public void onClickHelp() {
        startActivity(new Intent(this, ContactKeFuActivity.class));
    }

    public void onClickCode() {
        startActivity(new Intent(this, InviteFriendActivityNew.class));
    }

    public void onClickClearCache() {
        SystemUtils.clearCache(this);
        // The size is read again after clearing rather than set to a fixed value, so the label
        // shows whatever remains.
        mTvClearCache.setText(SystemUtils.getCacheSize(this));
        toast("清理完毕！");
    }

    /**
     * 新昵称经 upDateUserInfo 提交，成功后写回本地用户(昵称与我的页显示的 memberName)
     */
    public void onClickAlterNickName() {
        final InputDialog inputDialog = new InputDialog();
        // The dialog opens prefilled with the nickname currently on screen; the last two arguments
        // are its title and hint.
        inputDialog.show(this, mTvNickName.getText().toString(), new InputDialog.OnDialogClickListener() {
            @Override
            public void onDialogClickSure(final String inputString) {
                // An empty entry only shows a toast. dismiss is called only on success, so this
                // branch does not close the dialog.
                if (TextUtils.isEmpty(inputString)) {
                    toast("昵称不能为空");
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("nick_name", inputString);
                HttpHelper.getInstance().get().create(LoginRepository.class)
                        .upDateUserInfo(map)
                        .compose(RxSchedulers.io_main())
                        .compose(SettingActivity.this.bindToLifecycle())
                        .subscribe(new HttpListener<ResEmpty>() {
                            @Override
                            protected void onSuccess(ResEmpty resEmpty) {
                                inputDialog.dismiss();
                                // The stored user is read again at success time rather than
                                // captured earlier, so the save starts from the latest copy.
                                UserBean user = getUserBean();
                                user.setNick_name(inputString);
                                user.memberName = inputString;
                                updateUser(user);
                                mTvNickName.setText(inputString);
                                toast("修改成功");
                            }

                            @Override
                            protected void onFail(String code, String message) {
                                super.onFail(code, message);
                                toast(code);
                            }
                        });
            }
        }, "修改昵称", "请输入昵称");
    }

    public void onClickQuit() {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        // Only a valid WeChat authorization is removed; clearUser then runs whether or not one
        // existed.
        if (wechat.isAuthValid()) wechat.removeAccount(true);
        clearUser();
        finish();
    }
}
