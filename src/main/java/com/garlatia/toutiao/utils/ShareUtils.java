/*
 * Shares a web page through a named ShareSDK platform and reports the outcome with a short toast.
 * The platform's action listener is replaced on each call.
 */
package com.garlatia.toutiao.utils;

import android.content.Context;
import android.widget.Toast;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * 分享网页到第三方平台（ShareSDK）
 */
public class ShareUtils {

    public static void share(String title, String desc, String url, String thumb, String platformName, final Context context) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(title);
        params.setText(desc);
        params.setUrl(url);
        params.setImageUrl(thumb);
        params.setShareType(Platform.SHARE_WEBPAGE);
        // platformName must be a name ShareSDK knows, because the result is used without a null
        // check.
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(Platform platform, int action) {
                Toast.makeText(context, "取消分享", Toast.LENGTH_SHORT).show();
            }
        });
        // The listener is attached before share() so that every outcome reaches it; the captured
        // context is used for the toasts.
        platform.share(params);
    }
}
