package com.fn.adsdk.csj.listener;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.fn.adsdk.csj.base.CNativeExpressAd;

import java.util.List;

/**
 * 模板交互
 */
public interface CNativeExpressAdListener {

    /**
     * 加载成功
     */
    void loadSuccess(List<CNativeExpressAd> ads);

    /**
     * 加载失败
     */
    void loadError(int code, String message);

    /**
     * 模板广告交互回调
     */
    interface CAdInteractionListener extends TTNativeExpressAd.AdInteractionListener {}

    /**
     * 模板视频播放监听
     */
    interface CExpressVideoAdListener extends TTNativeExpressAd.ExpressVideoAdListener {}

    /**
     * 模板广告交互
     */
    interface CExpressAdInteractionListener extends TTNativeExpressAd.ExpressAdInteractionListener {}
}
