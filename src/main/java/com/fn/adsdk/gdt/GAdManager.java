package com.fn.adsdk.gdt;

import android.content.Context;

import adcore.base.ids.AdPositionIds;
import adcore.impl.sdk.config.platform.AdPlatform;
import adcore.impl.sdk.config.reader.AdConfig;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.managers.setting.GlobalSetting;

/**
 * 广点通广告管理类
 */
public class GAdManager {

    public static final String TAG = "init";

    public static void init(Context context) {
        // AdConfig must be initialised before any value is read. appId must be set before initWith
        // receives it.
        AdConfig.init(context);
        AdPositionIds.appId = AdConfig.getValue(AdPlatform.GDT, "appId");
        AdPositionIds.splashId = AdConfig.getValue(AdPlatform.GDT, "splashId");
        AdPositionIds.rewardVideoId = AdConfig.getValue(AdPlatform.GDT, "rewardVideoId");
        AdPositionIds.bannerId = AdConfig.getValue(AdPlatform.GDT, "bannerId");
        // Every id is read from config on each call to init, overwriting the previous static
        // values.
        GDTADManager.getInstance().initWith(context, AdPositionIds.appId);
        //GDT渠道号配置
        GlobalSetting.setChannel(3);
        //开启聚合工具
        GlobalSetting.setEnableMediationTool(true);
    }
}
