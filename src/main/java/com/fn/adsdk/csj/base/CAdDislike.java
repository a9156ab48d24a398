/*
 * Wraps an SDK dislike object and forwards callback registration and dialog display to it.
 */
package com.fn.adsdk.csj.base;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public class CAdDislike {

    public TTAdDislike adDislike;

    public CAdDislike(TTAdDislike adDislike) {
        this.adDislike = adDislike;
    }

    public void setDislikeInteractionCallback(CDislikeInteractionCallback listener) {
        // A null listener returns early, so the SDK setter is never called with null.
        if (listener == null){
            return;
        }
        adDislike.setDislikeInteractionCallback(listener);
    }

    public void showDislikeDialog() {
        adDislike.showDislikeDialog();
    }

    public interface CDislikeInteractionCallback extends TTAdDislike.DislikeInteractionCallback {
    }
}
