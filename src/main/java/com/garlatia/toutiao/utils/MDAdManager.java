/*
 * Initialises the ad SDK's AdManager for an activity with the given user id, in one static call.
 */
package com.garlatia.toutiao.utils;

import android.app.Activity;

import com.mdad.sdk.mduisdk.AdManager;

/**
 * 任务墙：以当前用户初始化
 */
public class MDAdManager {

    public static void initAdManager(Activity activity, String userId) {
        AdManager.getInstance(activity).init(activity, userId);
    }
}
