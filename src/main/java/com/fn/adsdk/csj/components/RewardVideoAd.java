/*
 * Loads a rewarded video ad for a slot and reports to a CRewardVideoListener in two steps:
 * loadSuccess with a CRewardVideoAd when the ad arrives, then onRewardVideoCached when the SDK
 * signals the video is cached. The TTAdNative comes from the activity's application context.
 */
package com.fn.adsdk.csj.components;

import android.app.Activity;
import android.util.Log;

import fnsdk.core.ads.TTAdManagerHolder;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.fn.adsdk.csj.base.CRewardVideoAd;
import com.fn.adsdk.csj.listener.CRewardVideoListener;

public class RewardVideoAd {

    public TTAdNative adNative;

    public RewardVideoAd(Activity context){
        adNative = TTAdManagerHolder.getAdManager().createAdNative(context.getApplicationContext());
    }

    public void loadAd(CAdSlot adSlot, CRewardVideoListener adListener){
        adNative.loadRewardVideoAd(adSlot.getAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Errors are logged with code and message even when no listener is set, so
                // failures still show up in logcat.
                Log.e("请求广告错误", "错误码：" + code + ":" + message);
                if(adListener != null){
                    adListener.loadError(code, message);
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                if(adListener != null){
                    adListener.loadSuccess(new CRewardVideoAd(ttRewardVideoAd));
                }
            }

            @Override
            public void onRewardVideoCached() {
                if(adListener != null){
                    adListener.onRewardVideoCached();
                }
            }
        });
    }

}
