package com.fn.adsdk.csj.listener;

import android.view.View;

import com.fn.adsdk.csj.base.CNativeAd;

/**
 * 交互回调
 */
public interface CAdInteractionListener {

    /**
     * 广告显示回调
     */
    void onAdShow(CNativeAd ad);

    /**
     * 广告被点击
     * @param view 被点击View
     * @param ad 广告
     */
    void onAdClicked(View view, CNativeAd ad);

    /**
     * 广告创意按钮被点击
     * @param view 被点击的View
     * @param ad 广告
     */
    void onAdCreativeClick(View view, CNativeAd ad);
}
