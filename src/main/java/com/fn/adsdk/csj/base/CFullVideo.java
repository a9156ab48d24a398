/*
 * Adapts an SDK full-screen video ad: getters and show calls delegate to the wrapped object, and
 * addInteractionListener installs an SDK listener that forwards each of its five events to a
 * caller listener of this package's type.
 */
package com.fn.adsdk.csj.base;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.fn.adsdk.csj.enums.CRitScenes;
import com.fn.adsdk.csj.listener.CFullVideoListener;

import java.util.Map;

public class CFullVideo {

    public TTFullScreenVideoAd ad;

    public CFullVideo(TTFullScreenVideoAd ad) {
        this.ad = ad;
    }

    public void addInteractionListener(CFullVideoListener.CFullVideoInteractionListener listener) {
        // An anonymous adapter is installed even when listener is null; each callback then checks
        // for null and does nothing, so no event reaches the caller.
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdClose() {
                if (listener != null) {
                    listener.onAdClose();
                }
            }

            @Override
            public void onAdShow() {
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onAdVideoBarClick() {
                if (listener != null) {
                    listener.onAdVideoBarClick();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (listener != null) {
                    listener.onSkippedVideo();
                }
            }

            @Override
            public void onVideoComplete() {
                if (listener != null) {
                    listener.onVideoComplete();
                }
            }
        });

    }

    public int getFullVideoAdType() {
        return ad.getFullVideoAdType();
    }

    public int getInteractionType() {
        return ad.getInteractionType();
    }

    public Map<String, Object> getMediaExtraInfo() {
        return ad.getMediaExtraInfo();
    }

    public void setShowDownLoadBar(boolean show) {
        ad.setShowDownLoadBar(show);
    }

    public void showFullScreenVideoAd(Activity activity) {
        // Shows the ad with no scene arguments; the overload below adds a scene and its
        // description.
        ad.showFullScreenVideoAd(activity);
    }

    /**
     * scene must be non-null, since getRitScenes is called on it before the SDK call; ritSceneDesc goes
     * through unchanged.
     */
    public void showFullScreenVideoAd(Activity activity, CRitScenes scene, String ritSceneDesc) {
        // The scene enum is converted to the SDK's scene value via getRitScenes before the call.
        ad.showFullScreenVideoAd(activity, scene.getRitScenes(), ritSceneDesc);
    }
}
