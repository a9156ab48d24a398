/*
 * Loads self-rendered native ads for a slot, wraps each TTNativeAd in a CNativeAd and hands the
 * list to a CBannerNativeAdListener, or forwards the SDK's error code and message. CAdSlot sets
 * native ad type 1 on slots built as BANNER_NATIVE.
 */
package com.fn.adsdk.csj.components;

import android.content.Context;

import fnsdk.core.ads.TTAdManagerHolder;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.fn.adsdk.csj.base.CNativeAd;
import com.fn.adsdk.csj.listener.CBannerNativeAdListener;

import java.util.ArrayList;
import java.util.List;

public class BannerNativeAd {

    public TTAdNative adNative;

    public BannerNativeAd(Context context){
        adNative = TTAdManagerHolder.getAdManager().createAdNative(context);
    }

    public void loadAd(CAdSlot adSlot, CBannerNativeAdListener adListener){
        adNative.loadNativeAd(adSlot.getAdSlot(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                if(adListener != null){
                    adListener.loadError(code, message);
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                // No listener means nothing to deliver, so the method returns before wrapping; an
                // empty SDK list still reaches loadSuccess as an empty list.
                if(adListener == null){
                    return;
                }
                ArrayList<CNativeAd> cNativeAds = new ArrayList<>();
                for(TTNativeAd nativeAd : list){
                    cNativeAds.add(new CNativeAd(nativeAd));
                }
                adListener.loadSuccess(cNativeAds);
            }
        });
    }

}
