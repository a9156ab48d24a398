package com.fn.adsdk.csj.listener;

import com.fn.adsdk.csj.base.CFullVideo;

/**
 * 全屏视频加载监听
 */
public interface CFullVideoListener {

    /**
     * 全屏视频加载成功
     * @param fullVideo 全屏视频广告
     */
    void loadSuccess(CFullVideo fullVideo);

    /**
     * 全屏视频加载失败
     */
    void loadError(int code, String message);

    /**
     * 视频缓存成功
     */
    void onCached();

    /**
     * 全屏视频广告交互回调
     */
    interface CFullVideoInteractionListener {
        /**
         * 全屏视频广告展示回调
         */
        void onAdShow();

        /**
         * 广告下载栏点击回调
         */
        void onAdVideoBarClick();

        /**
         * 广告关闭回调
         */
        void onAdClose();

        /**
         * 视频播放完成回调
         */
        void onVideoComplete();

        /**
         * 视频播放跳过回调
         */
        void onSkippedVideo();
    }

    /**
     * 穿山甲全屏视频交互回调整合
     */
    interface CTFullVideoListener extends CFullVideoListener, CFullVideoInteractionListener {}
}
