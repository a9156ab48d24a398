/*
 * Thin sharing helpers: one forwards to ShareUtils with an activity, and the other builds an
 * invite share from the app name and the invite URL held by the application object.
 */
package com.garlatia.toutiao.utils;

import android.app.Activity;

import com.garlatia.toutiao.MyApplication;
import com.garlatia.toutiao.R;

/**
 * 分享文章、视频与邀请链接
 */
public class ShareUtilsNew {

    public static void share(String title, String desc, String url, String thumb, String platformName, Activity activity) {
        ShareUtils.share(title, desc, url, thumb, platformName, activity);
    }

    /**
     * 邀请好友：分享应用的下载页
     */
    public static void invite(Activity activity, String platformName) {
        String appName = activity.getString(R.string.app_name);
        share(appName, "邀请你一起看新闻赚金币", MyApplication.getInstance().getInviteUrl(), "", platformName, activity);
    }
}
