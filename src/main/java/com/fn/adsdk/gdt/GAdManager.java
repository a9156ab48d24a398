/*
 * Initialises the GDT SDK. It reads the app ID and the splash, reward video and banner slot IDs
 * from the GDT section of ConfigUtil into the shared static AdPositionIds fields. It then starts
 * the SDK with that app ID and sets the channel and mediation options.
 */
package com.fn.adsdk.gdt;

import android.content.Context;

import adcore.base.ids.AdPositionIds;
import fnsdk.config.base.common.model.AdPlatform;
import fnsdk.config.base.common.util.ConfigUtil;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.managers.setting.GlobalSetting;

/**
 * 广点通广告管理类
 */
public class GAdManager {

    public static final String TAG = "init";

    public static void init(Context context) {
        // ConfigUtil must be initialised before any value is read. appId must be set before initWith
        // receives it.
        ConfigUtil.init(context);
        // The loaders read these static fields later; for example, GAds builds its banner with
        // bannerId, so init must run first.
        AdPositionIds.appId = ConfigUtil.getValue(AdPlatform.GDT, "appId");
        AdPositionIds.splashId = ConfigUtil.getValue(AdPlatform.GDT, "splashId");
        AdPositionIds.rewardVideoId = ConfigUtil.getValue(AdPlatform.GDT, "rewardVideoId");
        AdPositionIds.bannerId = ConfigUtil.getValue(AdPlatform.GDT, "bannerId");
        GDTADManager.getInstance().initWith(context, AdPositionIds.appId);
        //GDT渠道号配置
        GlobalSetting.setChannel(3);
        //开启聚合工具
        GlobalSetting.setEnableMediationTool(true);
    }
}
