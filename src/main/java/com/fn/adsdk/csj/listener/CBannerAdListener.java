package com.fn.adsdk.csj.listener;

import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.fn.adsdk.csj.base.CAdDislike;
import com.fn.adsdk.csj.base.CBannerAd;

/**
 * 穿山甲banner广告加载回调
 */
public interface CBannerAdListener {

    /**
     * 请求广告成功回调
     */
    void loadAdSuccess(CBannerAd cBannerAd);

    /**
     * 请求广告失败回调
     */
    void loadError(int code, String message);


    /**
     * 交互回调
     */
    interface CAdInteractionListener extends TTBannerAd.AdInteractionListener {}

    /**
     * 穿山甲整合后交互回调
     */
    interface CTBannerAdInteractionListener extends CBannerAdListener, CAdDislike.CDislikeInteractionCallback, CAdInteractionListener {}
}
