/*
 * Loads banner express ads for a slot and delivers them to a CBannerExpressAdListener as a list of
 * CNativeExpressAd wrappers, one per TTNativeExpressAd, or forwards the SDK's error code and
 * message. The TTAdNative is created from the activity's application context, so the Activity
 * argument is used only to reach that context.
 */
package com.fn.adsdk.csj.components;

import android.app.Activity;
import android.content.Context;

import fnsdk.core.ads.TTAdManagerHolder;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.fn.adsdk.csj.base.CNativeExpressAd;
import com.fn.adsdk.csj.listener.CBannerExpressAdListener;

import java.util.ArrayList;
import java.util.List;

public class BannerExpressAd {

    public TTAdNative adNative;

    public BannerExpressAd(Activity context){
        Context applicationContext = context.getApplicationContext();
        adNative = TTAdManagerHolder.getAdManager().createAdNative(applicationContext);
    }

    public void loadAd(CAdSlot adSlot, CBannerExpressAdListener adListener){
        adNative.loadBannerExpressAd(adSlot.getAdSlot(), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                if(adListener != null){
                    adListener.loadError(code, message);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // Returns before any wrapping when no listener is set; otherwise the wrappers keep
                // the SDK's order, and an empty SDK list still reaches loadSuccess as an empty
                // list.
                if(adListener == null){
                    return;
                }
                ArrayList<CNativeExpressAd> expressAdList = new ArrayList<>();
                for(TTNativeExpressAd expressAd : list){
                    expressAdList.add(new CNativeExpressAd(expressAd));
                }
                adListener.loadSuccess(expressAdList);
            }
        });
    }

}
