package com.fn.adsdk.csj.listener;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.fn.adsdk.csj.base.CRewardVideoAd;

/**
 * 激励视频加载监听
 */
public interface CRewardVideoListener {

    /**
     * 激励视频加载成功
     * @param rewardVideoAd 激励视频广告
     */
    void loadSuccess(CRewardVideoAd rewardVideoAd);

    /**
     * 激励视频加载失败
     */
    void loadError(int code, String message);

    /**
     * 视频缓存
     */
    void onRewardVideoCached();

    /**
     * 广告交互
     */
    interface CRewardAdInteractionListener extends TTRewardVideoAd.RewardAdInteractionListener {}

    /**
     * 整合视频播放和交互监听
     */
    interface CTRewardVideoListener extends CRewardAdInteractionListener, CRewardVideoListener {}
}
