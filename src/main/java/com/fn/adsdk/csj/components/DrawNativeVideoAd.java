/*
 * Loads draw-style feed video ads and wraps every TTDrawFeedAd as a CDrawFeedAd before handing the
 * list to a CDrawNativeListener. The context given to the constructor serves both to create the
 * TTAdNative and to show the error toast.
 */
package com.fn.adsdk.csj.components;

import android.content.Context;
import android.util.Log;

import fnsdk.core.ads.TTAdManagerHolder;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.fn.adsdk.common.tools.FNToast;
import com.fn.adsdk.csj.base.CDrawFeedAd;
import com.fn.adsdk.csj.listener.CDrawNativeListener;

import java.util.ArrayList;
import java.util.List;

public class DrawNativeVideoAd {

    /**
     * Kept because onError needs it for FNToast; the constructor sets it together with adNative.
     */
    public Context context;
    public TTAdNative adNative;

    public DrawNativeVideoAd(Context context){
        this.context = context;
        adNative = TTAdManagerHolder.getAdManager().createAdNative(context);
    }

    public void loadDrawNativeVideo(CAdSlot adSlot, CDrawNativeListener adListener){
        adNative.loadDrawFeedAd(adSlot.getAdSlot(), new TTAdNative.DrawFeedAdListener() {
            // Errors surface as a toast with code and message plus a log line, and reach adListener.
            @Override
            public void onError(int code, String message) {
                FNToast.show(context, code + ":" + message);
                Log.e("提示", "加载Draw Video失败");
                if(adListener != null){
                    adListener.loadError(code, message);
                }
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                // The list is built before the listener check, so conversion runs even with no
                // listener; an empty SDK list gives an empty list to loadSuccess.
                ArrayList<CDrawFeedAd> drawFeedAds = new ArrayList<>();
                for(TTDrawFeedAd feedAd : list){
                    drawFeedAds.add(new CDrawFeedAd(feedAd));
                }
                if(adListener != null){
                    adListener.loadSuccess(drawFeedAds);
                }
            }
        });
    }


}
