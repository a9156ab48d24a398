/*
 * Callback contract that GRewardVideoAdListener forwards reward video events to, one method per
 * SDK callback, failures as GAdError.
 */
package com.fn.adsdk.gdt.listener;

import com.fn.adsdk.gdt.utils.GAdError;

public interface GRewardVideoListener {
    void onAdLoad();

    void onVideoCached();

    void onAdShow();

    void onAdExpose();

    void onReward();

    void onAdClick();

    void onVideoComplete();

    void onAdClose();

    void onError(GAdError error);
}
