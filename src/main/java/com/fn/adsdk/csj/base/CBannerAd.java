/*
 * Adapts an SDK banner ad: each method delegates to the wrapped object, and the dislike dialog
 * comes back wrapped in a CAdDislike.
 */
package com.fn.adsdk.csj.base;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.fn.adsdk.csj.listener.CBannerAdListener;

import java.util.Map;

public class CBannerAd {
    public TTBannerAd ad;

    public CBannerAd(TTBannerAd bannerAd) {
        this.ad = bannerAd;
    }

    public View getBannerView() {
        return ad.getBannerView();
    }

    public CAdDislike getDislikeDialog(CAdDislike.CDislikeInteractionCallback callback) {
        // A new CAdDislike is built on every call, so two calls give two distinct wrappers.
        return new CAdDislike(ad.getDislikeDialog(callback));
    }

    public int getInteractionType() {
        return ad.getInteractionType();
    }

    public Map<String, Object> getMediaExtraInfo() {
        return ad.getMediaExtraInfo();
    }

    public void setBannerInteractionListener(CBannerAdListener.CAdInteractionListener listener) {
        // The listener is passed straight through, so its type must be one the SDK setter accepts.
        ad.setBannerInteractionListener(listener);
    }

    public void setShowDislikeIcon(CAdDislike.CDislikeInteractionCallback callback) {
        ad.setShowDislikeIcon(callback);
    }

    public void setSlideIntervalTime(int time) {
        ad.setSlideIntervalTime(time);
    }

}
