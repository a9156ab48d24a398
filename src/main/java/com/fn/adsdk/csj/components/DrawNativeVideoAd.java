package com.fn.adsdk.csj.components;

import android.content.Context;
import android.util.Log;

import fnsdk.core.ads.TTAdManagerHolder;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.fn.adsdk.common.tools.FNToast;
import com.fn.adsdk.csj.base.CDrawFeedAd;
import com.fn.adsdk.csj.listener.CDrawNativeListener;

import java.util.ArrayList;
import java.util.List;

public class DrawNativeVideoAd {

    /**
     * Kept so onError can show a toast.
     */
    public Context context;
    public TTAdNative adNative;

    public DrawNativeVideoAd(Context context){
        this.context = context;
        adNative = TTAdManagerHolder.getAdManager().createAdNative(context);
    }

    public void loadDrawNativeVideo(CAdSlot adSlotBuilder, CDrawNativeListener adListener){
        AdSlot adSlot = adSlotBuilder.getAdSlot();
        adNative.loadDrawFeedAd(adSlot, new TTAdNative.DrawFeedAdListener() {
            // Errors surface as a toast with code and message plus a log line, and reach adListener.
            @Override
            public void onError(int i, String s) {
                FNToast.show(context, i + ":" + s);
                Log.e("提示", "加载Draw Video失败");
                if(adListener != null){
                    adListener.loadError(i, s);
                }
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                // Ads are wrapped even when adListener is null. An empty list still reaches
                // loadSuccess.
                ArrayList<CDrawFeedAd> adSlotArrayList = new ArrayList<>();
                for(TTDrawFeedAd feedAd : list){
                    adSlotArrayList.add(new CDrawFeedAd(feedAd));
                }
                if(adListener != null){
                    adListener.loadSuccess(adSlotArrayList);
                }
            }
        });
    }


}
