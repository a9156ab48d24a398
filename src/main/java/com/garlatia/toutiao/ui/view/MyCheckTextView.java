/*
 * Clickable text span for protocol links. A click opens UserProtocolActivity with the user
 * agreement when the type is "yhxy" and with the privacy policy when it is "ysxy"; any other type
 * does nothing.
 */
package com.garlatia.toutiao.ui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.style.ClickableSpan;
import android.view.View;

import com.garlatia.toutiao.ui.activity.other.UserProtocolActivity;

/**
 * 协议文字的点击：type 为 "yhxy" 打开用户协议，"ysxy" 打开隐私政策。
 */
public class MyCheckTextView extends ClickableSpan {
    private final Context mContext;
    private final String mType;

    public MyCheckTextView(Context context, String type) {
        mContext = context;
        mType = type;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if ("yhxy".equals(mType)) {
            UserProtocolActivity.toActivity(mContext, 4, "用户协议");
        } else if ("ysxy".equals(mType)) {
            UserProtocolActivity.toActivity(mContext, 3, "隐私政策");
        }
    }
}
