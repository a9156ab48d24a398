package com.fn.adsdk.common.listener;

/**
 * CAds passes the message first and the numeric error code as type. Its reward adapter never calls
 * onSkippedVideo.
 */
public interface RewardVideoListener {
    //错误时候的回调
    void onLoadError(String errMsg, int type);
    //视频成功加载
    void onLoadSuccess();
    //视频被点击
    void onAdBarClick();
    //视频播放完时调用
    void onVideoComplete();
    //视频播放时发生错误时调用
    void onVideoError();
    //视频广告被关闭时调用
    void onAdClose();
    //视频广告的播放页面显示时调用
    void onAdShow();
    //视频广告在播放时被跳过
    void onSkippedVideo();
    //视频广告资源缓存成功
    void onVideoCached();
}
