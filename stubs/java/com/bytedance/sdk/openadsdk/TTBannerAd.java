// Stand-in for the first ad network's SDK (not rebuilt): called members only; answers on the main thread, no network.
package com.bytedance.sdk.openadsdk;

import android.view.View;

import java.util.Collections;
import java.util.Map;

public class TTBannerAd {

    private final View view;

    TTBannerAd(View view) {
        this.view = view;
    }

    public View getBannerView() {
        return view;
    }

    public TTAdDislike getDislikeDialog(TTAdDislike.DislikeInteractionCallback callback) {
        return new TTAdDislike();
    }

    public int getInteractionType() {
        return 0;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return Collections.emptyMap();
    }

    public void setBannerInteractionListener(AdInteractionListener listener) {
    }

    public void setShowDislikeIcon(TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void setSlideIntervalTime(int millis) {
    }

    public interface AdInteractionListener {
    }
}
