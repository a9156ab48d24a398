/*
 * Loads interaction express ads, wraps each TTNativeExpressAd as a CNativeExpressAd and passes the
 * list to a CInteractionExpressListener. The TTAdNative is created from the activity's application
 * context.
 */
package com.fn.adsdk.csj.components;

import android.app.Activity;
import android.content.Context;

import fnsdk.core.ads.TTAdManagerHolder;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.fn.adsdk.csj.base.CNativeExpressAd;
import com.fn.adsdk.csj.listener.CInteractionExpressListener;

import java.util.ArrayList;
import java.util.List;

public class InteractionExpressAd {

    public TTAdNative adNative;

    public InteractionExpressAd(Activity activity){
        Context applicationContext = activity.getApplicationContext();
        adNative = TTAdManagerHolder.getAdManager().createAdNative(applicationContext);
    }

    public void loadAd(CAdSlot adSlot, CInteractionExpressListener adListener){
        adNative.loadInteractionExpressAd(adSlot.getAdSlot(), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                if(adListener != null){
                    adListener.loadError(code, message);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty result returns here before the listener is consulted, so the
                // caller gets neither loadSuccess nor loadError for it; unlike the banner and
                // native express loaders, loadSuccess here never receives an empty list.
                if(list == null || list.size() == 0){
                    return;
                }
                ArrayList<CNativeExpressAd> expressAdArrayList = new ArrayList<>();
                for(TTNativeExpressAd expressAd : list){
                    expressAdArrayList.add(new CNativeExpressAd(expressAd));
                }
                // The list is assembled before this check, so conversion runs even when no
                // listener is set.
                if(adListener != null){
                    adListener.loadSuccess(expressAdArrayList);
                }
            }
        });
    }
}
