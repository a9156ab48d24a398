package com.fn.adsdk.csj.listener;

import com.fn.adsdk.csj.base.CDrawFeedAd;

import java.util.List;

/**
 * drawfeed广告加载监听
 */
public interface CDrawNativeListener {

    /**
     * 广告加载成功
     */
    void loadSuccess(List<CDrawFeedAd> ads);

    /**
     * 请求广告失败回调
     */
    void loadError(int code, String message);

    /**
     * drawfeed视频播放监听
     */
    interface CDrawVideoListener {

        /**
         * 广告被点击
         */
        void onClick();

        /**
         * 重试
         */
        void onClickRetry();
    }
}
