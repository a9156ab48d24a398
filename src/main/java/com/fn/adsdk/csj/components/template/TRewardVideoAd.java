/*
 * Loads a reward video and plays it as soon as it loads. Load, error and cache callbacks are
 * forwarded to the caller's listener. The listener is also set as the reward interaction listener
 * before the video is shown. A null ritScenes selects the show call without a scene.
 */
package com.fn.adsdk.csj.components.template;

import android.app.Activity;

import com.fn.adsdk.csj.base.CRewardVideoAd;
import com.fn.adsdk.csj.components.CAdSlot;
import com.fn.adsdk.csj.components.RewardVideoAd;
import com.fn.adsdk.csj.enums.CRitScenes;
import com.fn.adsdk.csj.listener.CRewardVideoListener;

/**
 * 模板激励视频：加载成功后设置交互回调并在activity上播放（有场景时带场景）
 */
public class TRewardVideoAd {

    public final Activity activity;
    public final RewardVideoAd rewardVideoAd;

    public TRewardVideoAd(Activity activity) {
        this.activity = activity;
        rewardVideoAd = new RewardVideoAd(activity);
    }

    public void loadAd(CAdSlot adSlot, CRitScenes ritScenes, String ritSceneDesc, CRewardVideoListener.CTRewardVideoListener listener) {
        rewardVideoAd.loadAd(adSlot, new CRewardVideoListener() {
            @Override
            public void loadSuccess(CRewardVideoAd rewardVideoAd) {
                if (listener != null) {
                    listener.loadSuccess(rewardVideoAd);
                }
                // Set before showing so reward and playback callbacks are not missed.
                rewardVideoAd.setRewardAdInteractionListener(listener);
                if (ritScenes == null) {
                    rewardVideoAd.showRewardVideoAd(activity);
                } else {
                    rewardVideoAd.showRewardVideoAd(activity, ritScenes, ritSceneDesc);
                }
            }

            @Override
            public void loadError(int code, String message) {
                if (listener != null) {
                    listener.loadError(code, message);
                }
            }

            @Override
            public void onRewardVideoCached() {
                if (listener != null) {
                    listener.onRewardVideoCached();
                }
            }
        });
    }
}
