/*
 * Bottom sheet that shares a titled web link to WeChat friends or WeChat Moments. Title,
 * description and link are fixed at construction. Any button, including cancel, closes the sheet
 * after its action.
 */
package com.garlatia.toutiao.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.utils.ShareUtils;

/**
 * 分享网页到微信好友或朋友圈
 */
public class ShareDialog extends BottomSheetDialog implements View.OnClickListener {
    /**
     * 微信阅读页地址，任务中心取用户信息时写入
     */
    public static String READSIXURL;

    private final String title;
    private final String desc;
    private final String url;

    public ShareDialog(@NonNull Context context, String title, String desc, String url) {
        super(context);
        this.title = title;
        this.desc = desc;
        this.url = url;
        View root = getLayoutInflater().inflate(R.layout.dialog_share, null);
        setContentView(root);
        root.findViewById(R.id.ll_wechat_friend).setOnClickListener(this);
        root.findViewById(R.id.ll_wechat_moments).setOnClickListener(this);
        root.findViewById(R.id.cancel_action).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_wechat_friend) {
            // The platform name constant selects the share target.
            ShareUtils.share(title, desc, url, "", Wechat.NAME, getContext());
        } else if (v.getId() == R.id.ll_wechat_moments) {
            ShareUtils.share(title, desc, url, "", WechatMoments.NAME, getContext());
        }
        // Reached for every click, so sharing and cancel both close the sheet.
        dismiss();
    }
}
