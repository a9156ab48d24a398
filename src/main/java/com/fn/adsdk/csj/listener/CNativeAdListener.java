package com.fn.adsdk.csj.listener;

import com.fn.adsdk.csj.base.CNativeAd;

import java.util.List;

/**
 * 穿山甲原生广告加载监听
 */
public interface CNativeAdListener {

    /**
     * 请求广告成功回调
     */
    void loadSuccess(List<CNativeAd> ads);

    /**
     * 请求广告失败回调
     */
    void loadError(int code, String message);
}
