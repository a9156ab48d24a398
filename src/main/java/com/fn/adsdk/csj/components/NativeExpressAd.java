/*
 * Loads native express ads for a slot and converts each TTNativeExpressAd into a CNativeExpressAd,
 * handing the list to a CNativeExpressAdListener or reporting the SDK's error code and message.
 * The constructor creates the TTAdNative from the given Context and stores the given FrameLayout
 * as container.
 */
package com.fn.adsdk.csj.components;

import android.content.Context;
import android.widget.FrameLayout;

import fnsdk.core.ads.TTAdManagerHolder;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.fn.adsdk.csj.base.CNativeExpressAd;
import com.fn.adsdk.csj.listener.CNativeExpressAdListener;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAd {

    public TTAdNative adNative;
    public FrameLayout container;

    public NativeExpressAd(Context context, FrameLayout container){
        adNative = TTAdManagerHolder.getAdManager().createAdNative(context);
        this.container = container;
    }

    public void loadAd(CAdSlot adSlot, CNativeExpressAdListener adListener){
        adNative.loadNativeExpressAd(adSlot.getAdSlot(), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                if(adListener != null){
                    adListener.loadError(code, message);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // Without a listener the method returns before building any wrappers.
                if(adListener == null){
                    return;
                }
                // Wrappers follow the SDK's order one to one; an empty result still reaches
                // loadSuccess as an empty list.
                ArrayList<CNativeExpressAd> expressAdList = new ArrayList<>();
                for(TTNativeExpressAd expressAd : list){
                    expressAdList.add(new CNativeExpressAd(expressAd));
                }
                adListener.loadSuccess(expressAdList);
            }
        });
    }

}
