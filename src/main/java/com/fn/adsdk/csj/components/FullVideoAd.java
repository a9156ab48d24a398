/*
 * Loads a full-screen video ad and reports two separate stages to a CFullVideoListener:
 * loadSuccess when the ad object arrives and onCached when the SDK reports the video cached. The
 * loaded ad is also kept in the public fullVideo field.
 */
package com.fn.adsdk.csj.components;

import android.content.Context;

import fnsdk.core.ads.TTAdManagerHolder;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.fn.adsdk.csj.base.CFullVideo;
import com.fn.adsdk.csj.listener.CFullVideoListener;

public class FullVideoAd {

    public TTAdNative adNative;
    /**
     * Overwritten by every successful load, so it holds only the most recent ad, and it stays null
     * until the first success.
     */
    public CFullVideo fullVideo;
    public FullVideoAd(Context context){
        adNative = TTAdManagerHolder.getAdManager().createAdNative(context);
    }

    public void loadAd(CAdSlot adSlot, CFullVideoListener adListener){
        adNative.loadFullScreenVideoAd(adSlot.getAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                if(adListener != null){
                    adListener.loadError(code, message);
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                fullVideo = new CFullVideo(ttFullScreenVideoAd);
                if(adListener != null){
                    adListener.loadSuccess(fullVideo);
                }

            }

            @Override
            public void onFullScreenVideoCached() {
                if(adListener != null){
                    adListener.onCached();
                }
            }
        });
    }

}
