/*
 * Initializes the ad SDK from configuration and exposes its permission request and version.
 * TTAdManagerHolder.initialized ensures TTAdSdk.init runs once per process, while each init call
 * still triggers the permission request.
 */
package com.fn.adsdk.csj;

import android.content.Context;

import fnsdk.config.base.common.model.AdPlatform;
import fnsdk.config.base.common.util.ConfigUtil;
import fnsdk.core.ads.TTAdManagerHolder;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class CAdManager {

    public static void init(Context context) {
        //穿山甲
        if (!TTAdManagerHolder.initialized) {
            // ConfigUtil must be initialized before the appId and appName values for
            // AdPlatform.CSJ are read into the builder.
            ConfigUtil.init(context);
            TTAdSdk.init(context, new TTAdConfig.Builder()
                    .appId(ConfigUtil.getValue(AdPlatform.CSJ, "appId"))
                    .useTextureView(true) //使用TextureView控件播放视频
                    .appName(ConfigUtil.getValue(AdPlatform.CSJ, "appName"))
                    .allowShowNotify(true) //是否允许sdk展示通知栏提示
                    .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                    .debug(true) //打开调试日志
                    .directDownloadNetworkType(4, 5, 3)
                    .supportMultiProcess(true)//是否支持多进程
                    .needClearTaskReset()
                    .build());
            // The flag is set only after init returns, so later calls skip straight to the
            // permission request below.
            TTAdManagerHolder.initialized = true;
        }

        TTAdManagerHolder.getAdManager().requestPermissionIfNecessary(context);

    }

    public static String getSDKVersion() {
        // Prepends the literal "1.01_" to the version string reported by the ad manager.
        return "1.01_" + TTAdManagerHolder.getAdManager().getSDKVersion();
    }

    public static void requestPermission(Context context) {
        TTAdManagerHolder.getAdManager().requestPermissionIfNecessary(context);
    }
}
