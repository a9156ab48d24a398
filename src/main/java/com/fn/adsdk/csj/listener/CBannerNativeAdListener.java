package com.fn.adsdk.csj.listener;

/**
 * 穿山甲原生banner加载监听
 */
public interface CBannerNativeAdListener extends CNativeAdListener {
}
