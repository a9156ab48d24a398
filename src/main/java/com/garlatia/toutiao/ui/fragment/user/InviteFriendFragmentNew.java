/*
 * Invite page: initData shows the invite code from the cached user bean at once. It then asks the
 * server for more user details and fills in the total coins and invited count when they arrive.
 * onClickInviteNow shares through WeChat friends via ShareUtilsNew, and onClickCopy puts the code
 * on the clipboard.
 */
package com.garlatia.toutiao.ui.fragment.user;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.wechat.friends.Wechat;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.bean.login.ResUserBean;
import com.garlatia.toutiao.net.common.UserInfoRequest;
import com.garlatia.toutiao.net.service.HttpListener;
import com.garlatia.toutiao.ui.fragment.base.BaseFragment;
import com.garlatia.toutiao.utils.ShareUtilsNew;

/**
 * 邀请好友：邀请码、累计金币与邀请人数，复制邀请码，分享邀请链接
 */
public class InviteFriendFragmentNew extends BaseFragment {
    TextView mTvInviteCode;
    TextView mTvInviteCoin;
    TextView mTvInviteCount;

    @Override
    protected View getContentView() {
        return inflatLayout(R.layout.fragment_invite_friend_new);
    }

    @Override
    protected void initData() {
        super.initData();
        mTvInviteCode.setText(getUserBean().visitCode);
        UserInfoRequest.getUserInfoMore(getBaseActivity(), new HttpListener<ResUserBean>() {
            @Override
            protected void onSuccess(ResUserBean data) {
                mTvInviteCoin.setText(data.totalMoney);
                mTvInviteCount.setText(data.totalUserNum);
            }
        });
    }

    public void onClickInviteNow() {
        ShareUtilsNew.invite(getActivity(), Wechat.NAME);
    }

    public void onClickCopy() {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is labelled 邀请码 and holds the text the code view shows at the time, which is
        // the code set in initData.
        clipboard.setPrimaryClip(ClipData.newPlainText("邀请码", mTvInviteCode.getText()));
        toast("邀请码已复制");
    }
}
