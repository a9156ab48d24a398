// Stand-in for the first ad network's SDK (not rebuilt): called members only; answers on the main thread, no network.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

public class TTDrawFeedAd extends TTNativeAd {

    private final View view;

    TTDrawFeedAd(View view) {
        this.view = view;
    }

    public View getAdView() {
        return view;
    }

    public void setActivityForDownloadApp(Activity activity) {
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    public void setPauseIcon(Bitmap bitmap, int height) {
    }

    public void setDrawVideoListener(DrawVideoListener listener) {
    }

    public interface DrawVideoListener {
        void onClick();
        void onClickRetry();
    }
}
