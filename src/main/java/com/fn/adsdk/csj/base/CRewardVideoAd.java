/*
 * Adapts an SDK reward video ad: getters, listener setters and show calls all delegate to the
 * wrapped object, with caller listeners passed straight through without adapters.
 */
package com.fn.adsdk.csj.base;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.fn.adsdk.csj.enums.CRitScenes;
import com.fn.adsdk.csj.listener.CDownloadListener;
import com.fn.adsdk.csj.listener.CRewardVideoListener;

import java.util.Map;

public class CRewardVideoAd {

    public TTRewardVideoAd ad;

    public CRewardVideoAd(TTRewardVideoAd ttRewardVideoAd) {
        this.ad = ttRewardVideoAd;
    }

    public int getInteractionType() {
        return ad.getInteractionType();
    }

    public Map<String, Object> getMediaExtraInfo() {
        return ad.getMediaExtraInfo();
    }

    public int getRewardVideoAdType() {
        return ad.getRewardVideoAdType();
    }

    public void setDownloadListener(CDownloadListener listener) {
        ad.setDownloadListener(listener);
    }

    public void setRewardAdInteractionListener(CRewardVideoListener.CRewardAdInteractionListener listener) {
        // Unlike CFullVideo, no anonymous adapter is built here; the caller's listener object
        // itself is registered with the SDK.
        ad.setRewardAdInteractionListener(listener);
    }

    public void setShowDownLoadBar(boolean show) {
        ad.setShowDownLoadBar(show);
    }

    public void showRewardVideoAd(Activity activity) {
        // Shows the ad without scene arguments; the overload below also passes a converted scene
        // and its description.
        ad.showRewardVideoAd(activity);
    }

    /**
     * scenes must be non-null, since getRitScenes is called on it; ritSceneDesc is passed on unchanged.
     */
    public void showRewardVideoAd(Activity activity, CRitScenes scenes, String ritSceneDesc) {
        ad.showRewardVideoAd(activity, scenes.getRitScenes(), ritSceneDesc);
    }
}
