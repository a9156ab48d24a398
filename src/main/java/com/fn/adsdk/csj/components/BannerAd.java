/*
 * Requests one banner ad for a slot and passes it to a CBannerAdListener wrapped as a CBannerAd,
 * or forwards the SDK's error code and message. The constructor builds the TTAdNative against the
 * activity itself and looks up a FrameLayout by id for the container field.
 */
package com.fn.adsdk.csj.components;

import android.app.Activity;
import android.widget.FrameLayout;

import fnsdk.core.ads.TTAdManagerHolder;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.fn.adsdk.csj.base.CBannerAd;
import com.fn.adsdk.csj.listener.CBannerAdListener;

public class BannerAd {

    public TTAdNative adNative;
    public FrameLayout container;

    public BannerAd(Activity activity, int containerId){
        adNative = TTAdManagerHolder.getAdManager().createAdNative(activity);
        container = activity.findViewById(containerId);
    }

    public void loadAd(CAdSlot adSlot, CBannerAdListener adListener){
        adNative.loadBannerAd(adSlot.getAdSlot(), new TTAdNative.BannerAdListener() {
            @Override
            public void onError(int code, String message) {
                // Both callbacks accept a null listener by dropping the result without reporting
                // it anywhere.
                if(adListener != null){
                    adListener.loadError(code, message);
                }
            }

            @Override
            public void onBannerAdLoad(TTBannerAd ttBannerAd) {
                // 加载完成
                if(adListener != null){
                    adListener.loadAdSuccess(new CBannerAd(ttBannerAd));
                }
            }
        });
    }
}
