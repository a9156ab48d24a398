/*
 * Callback contract for banner events, from receipt and exposure through overlay and close to
 * clicks, with failures delivered as GAdError.
 */
package com.fn.adsdk.gdt.listener;

import com.fn.adsdk.gdt.utils.GAdError;

public interface GBannerListener {
    void onAdReceive();

    void onAdExposure();

    void onAdLeftApplication();

    void onAdOpenOverlay();

    //用户关闭轮播广告层

    void onAdCloseOverlay();

    void onAdClosed();

    void onAdClicked();

    void onNoAd(GAdError error);
}
