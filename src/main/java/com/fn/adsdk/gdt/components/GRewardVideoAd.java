/*
 * Builds a RewardVideoAD for the fixed position AdPositionIds.REWARD_VIDEO_POS_ID and relays its
 * callbacks to a GRewardVideoListener through the nested adapter. Callers construct it, call
 * loadAd, and later call showAd, which reuses the activity kept at construction. The adapter
 * forwards each SDK callback to the matching listener method, skipping the call when the listener
 * is null, and wraps errors in GAdError.
 */
package com.fn.adsdk.gdt.components;

import android.app.Activity;

import base.ads.config.AdPositionIds;

import com.fn.adsdk.gdt.listener.GRewardVideoListener;
import com.fn.adsdk.gdt.utils.GAdError;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

public class GRewardVideoAd {

    /**
     * Kept because showAd must pass an activity, while the ad object itself is built from the
     * application context.
     */
    public final Activity activity;
    public RewardVideoAD rewardVideoAD;

    public GRewardVideoAd(Activity activity, GRewardVideoListener listener) {
        this.activity = activity;
        rewardVideoAD = new RewardVideoAD(activity.getApplicationContext(), AdPositionIds.REWARD_VIDEO_POS_ID,
                new GRewardVideoAdListener(listener));
    }

    /**
     * Only starts loading; success or failure arrives later through the listener callbacks.
     */
    public void loadAd() {
        rewardVideoAD.loadAD();
    }

    public void showAd() {
        rewardVideoAD.showAD(activity);
    }

    /**
     * Its constructor is private, so only the enclosing class creates it; a null listener is
     * allowed and turns every callback into a no-op.
     */
    public static class GRewardVideoAdListener implements RewardVideoADListener {
        public final GRewardVideoListener listener;

        private GRewardVideoAdListener(GRewardVideoListener listener) {
            this.listener = listener;
        }

        @Override
        public void onADLoad() {
            if (listener != null) {
                listener.onAdLoad();
            }
        }

        @Override
        public void onVideoCached() {
            if (listener != null) {
                listener.onVideoCached();
            }
        }

        @Override
        public void onADShow() {
            if (listener != null) {
                listener.onAdShow();
            }
        }

        @Override
        public void onADExpose() {
            if (listener != null) {
                listener.onAdExpose();
            }
        }

        @Override
        public void onReward() {
            if (listener != null) {
                listener.onReward();
            }
        }

        @Override
        public void onADClick() {
            if (listener != null) {
                listener.onAdClick();
            }
        }

        @Override
        public void onVideoComplete() {
            if (listener != null) {
                listener.onVideoComplete();
            }
        }

        @Override
        public void onADClose() {
            if (listener != null) {
                listener.onAdClose();
            }
        }

        /**
         * Wrapping in GAdError also logs the code and message as the wrapper is built.
         */
        @Override
        public void onError(AdError adError) {
            if (listener != null) {
                listener.onError(new GAdError(adError));
            }
        }

    }


}
