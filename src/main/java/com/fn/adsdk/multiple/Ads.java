/*
 * Single entry point that initializes whichever of the C, G and M ad backends are on the classpath
 * and routes splash, banner and reward video requests to one of them. Each ad type has two
 * overloads: one looks up the operator from configuration with AdOperator.getByConf using the keys
 * "splash", "banner" or "rewardVideo", throwing FNAdException when none is found, then delegates
 * to the overload that switches on an explicit AdOperator. init runs each backend's setup and then
 * AdOperator.initOperator; the load methods do not call it themselves.
 */
package com.fn.adsdk.multiple;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.fn.adsdk.common.exception.FNAdException;
import com.fn.adsdk.common.listener.BannerListener;
import com.fn.adsdk.common.listener.RewardVideoListener;
import com.fn.adsdk.common.listener.SplashListener;
import com.fn.adsdk.common.tools.AdSize;
import com.fn.adsdk.csj.CAdManager;
import com.fn.adsdk.csj.CAds;
import com.fn.adsdk.gdt.GAdManager;
import com.fn.adsdk.gdt.GAds;
import com.fn.adsdk.mintegral.MAdManager;
import com.fn.adsdk.mintegral.MAds;
import com.fn.adsdk.multiple.enums.AdOperator;

/**
 * 通用广告管理器
 */
public class Ads {

    public static void init(Context context) {
        // Class.forName probes for the backend first; if the class is absent the
        // ClassNotFoundException is caught and logged, and the next backend is still tried.
        try {
            Class.forName("com.fn.adsdk.csj.CAdManager");
            CAdManager.init(context);
        } catch (ClassNotFoundException e) {
            Log.d("初始化", "C广告加载失败");
        }

        try {
            Class.forName("com.fn.adsdk.gdt.GAdManager");
            GAdManager.init(context);
        } catch (ClassNotFoundException e) {
            Log.d("初始化", "G广告加载失败");
        }

        try {
            Class.forName("com.fn.adsdk.mintegral.MAdManager");
            MAdManager.init(context);
        } catch (ClassNotFoundException e) {
            Log.d("初始化", "M广告加载失败");
        }

        // Runs after all three backend attempts, whether or not any of them succeeded.
        AdOperator.initOperator(context);
    }


    /**
     * 加载闪屏广告
     *
     * @param activity     Activity
     * @param container    广告显示的容器
     * @param splashListener 闪屏广告监听器
     */
    public static void loadSplashAd(Activity activity, ViewGroup container, SplashListener splashListener) {
        // A null operator means nothing is configured for "splash", so this throws instead of
        // silently showing nothing.
        AdOperator operator = AdOperator.getByConf("splash");
        if (operator==null) throw FNAdException.NEW("广告类型不正确");
        loadSplashAd(activity, container, operator, splashListener);
    }

    /**
     * 加载闪屏广告
     *
     * @param activity     Activity
     * @param container    广告显示的容器
     * @param operator     AdOperator,广告运营商
     * @param splashListener 闪屏广告监听器
     */
    public static void loadSplashAd(Activity activity, ViewGroup container, AdOperator operator, SplashListener splashListener) {
        // There is no default branch, so an operator other than C, G or M does nothing; a null
        // operator makes the enum switch throw NullPointerException.
        switch (operator) {
            case C:
                CAds.loadSplashAd(activity, container, splashListener);
                break;
            case G:
                GAds.loadSplashAd(activity, container, splashListener);
                break;
            case M:
                // The M backend is given only the container and listener, not the activity.
                MAds.loadSplashAd(container, splashListener);
                break;
        }
    }

    /**
     * 加载横幅（Banner）广告
     *
     * @param activity      Activity
     * @param container     广告显示的容器
     * @param intervalSeconds 自动刷新广告的时间间隔
     * @param adSize        广告尺寸
     * @param bannerListener  广告事件监听器
     */
    public static void loadBannerAd(Activity activity, ViewGroup container, int intervalSeconds, AdSize adSize, BannerListener bannerListener) {
        AdOperator operator = AdOperator.getByConf("banner");
        if (operator==null) throw FNAdException.NEW("banner广告类型不正确");
        loadBannerAd(activity, container, operator, intervalSeconds, adSize, bannerListener);
    }

    /**
     * 加载横幅（Banner）广告
     *
     * @param activity      Activity
     * @param container     广告显示的容器
     * @param operator      AdOperator,广告运营商
     * @param intervalSeconds 自动刷新广告的时间间隔
     * @param adSize        广告尺寸
     * @param bannerListener  广告事件监听器
     */
    public static void loadBannerAd(Activity activity, ViewGroup container, AdOperator operator, int intervalSeconds, AdSize adSize, BannerListener bannerListener) {
        // Unlike the splash and reward video switches, an unmatched operator here throws
        // FNAdException.
        switch (operator) {
            case C:
                CAds.loadBannerAd(activity, container, intervalSeconds, adSize, bannerListener);
                break;
            case G:
                GAds.loadBannerAd(activity, container, intervalSeconds, adSize, bannerListener);
                break;
            case M:
                // intervalSeconds is not passed on, so the M backend gets no refresh interval from
                // this call.
                MAds.loadBannerAd(activity, container,adSize,bannerListener);
                break;
            default:
                throw FNAdException.NEW("请选择正确的广告类型");
        }
    }


    /**
     * 加载激励视频广告
     *
     * @param activity      activity
     * @param userID        用户ID
     * @param adListener    广告事件监听器
     */
    public static void loadRewardVideoAd(Activity activity, String userID, RewardVideoListener adListener) {
        // Reads the operator configured under "rewardVideo"; if none is found it throws, as the
        // splash and banner lookups do.
        AdOperator operator = AdOperator.getByConf("rewardVideo");
        if (operator==null) throw FNAdException.NEW("广告类型不正确");
        loadRewardVideoAd(activity, userID, operator, adListener);
    }

    /**
     * 加载激励视频广告
     *
     * @param activity      activity
     * @param userID        用户ID
     * @param operator      AdOperator
     * @param adListener    广告事件监听器
     */
    public static void loadRewardVideoAd(Activity activity, String userID, AdOperator operator, RewardVideoListener adListener) {
        // No default branch: an unmatched operator returns without loading anything or notifying
        // the listener.
        switch (operator) {
            case C:
                CAds.loadRewardVideoAd(activity,userID, adListener);
                break;
            case G:
                GAds.loadRewardVideoAd(activity,userID, adListener);
                break;
            case M:
                MAds.loadRewardVideoAd(activity,userID, adListener);
                break;
        }
    }
}
