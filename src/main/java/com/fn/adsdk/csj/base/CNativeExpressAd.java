/*
 * Adapts an SDK express ad: every method delegates to the wrapped object, and caller listeners of
 * this package's types are handed straight to the SDK setters without adapters.
 */
package com.fn.adsdk.csj.base;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.fn.adsdk.csj.listener.CDownloadListener;
import com.fn.adsdk.csj.listener.CNativeExpressAdListener;

import java.util.Map;

public class CNativeExpressAd {

    /**
     * The field is final, so each wrapper stays bound to the one SDK ad given to its constructor.
     */
    public final TTNativeExpressAd ad;

    public CNativeExpressAd(TTNativeExpressAd nativeExpressAd) {
        this.ad = nativeExpressAd;
    }

    public void destroy() {
        ad.destroy();
    }

    public View getExpressAdView() {
        return ad.getExpressAdView();
    }


    public int getImageMode() {
        return ad.getImageMode();
    }

    public int getInteractionType() {
        return ad.getInteractionType();
    }

    public Map<String, Object> getMediaExtraInfo() {
        return ad.getMediaExtraInfo();
    }


    public void render() {
        ad.render();
    }

    public void setCanInterruptVideoPlay(boolean canInterruptVideoPlay) {
        ad.setCanInterruptVideoPlay(canInterruptVideoPlay);
    }

    public void setDislikeCallback(Activity activity, CAdDislike.CDislikeInteractionCallback listener) {
        // The dislike callback is passed along with the activity unchanged; unlike
        // CAdDislike.setDislikeInteractionCallback, there is no null check here.
        ad.setDislikeCallback(activity, listener);
    }

    public void setDownloadListener(CDownloadListener listener) {
        ad.setDownloadListener(listener);
    }

    public void setExpressInteractionListener(CNativeExpressAdListener.CAdInteractionListener listener) {
        // Two overloads take different listener types from CNativeExpressAdListener; both call the
        // SDK setter of the same name, and Java picks the overload by the argument's static type.
        ad.setExpressInteractionListener(listener);
    }

    public void setExpressInteractionListener(CNativeExpressAdListener.CExpressAdInteractionListener listener) {
        ad.setExpressInteractionListener(listener);
    }

    public void setSlideIntervalTime(int slideIntervalTime) {
        ad.setSlideIntervalTime(slideIntervalTime);
    }

    public void setVideoAdListener(CNativeExpressAdListener.CExpressVideoAdListener listener) {
        ad.setVideoAdListener(listener);
    }

    public void showInteractionExpressAd(Activity activity) {
        ad.showInteractionExpressAd(activity);
    }
}
