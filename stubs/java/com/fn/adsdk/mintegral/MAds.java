// Stand-in for the optional M ad network module (not rebuilt): called members only; answers on the main thread, no network.
package com.fn.adsdk.mintegral;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fn.adsdk.common.listener.BannerListener;
import com.fn.adsdk.common.listener.RewardVideoListener;
import com.fn.adsdk.common.listener.SplashListener;
import com.fn.adsdk.common.tools.AdSize;

/**
 * Splash and banner put a plain view with the word 广告 into the container (the splash ends after three seconds);
 * a reward video loads and "plays": show, complete and close in order.
 */
public class MAds {

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    private static View adView(ViewGroup container) {
        TextView view = new TextView(container.getContext());
        view.setText("广告");
        return view;
    }

    public static void loadSplashAd(ViewGroup container, SplashListener listener) {
        main().post(() -> {
            container.removeAllViews();
            container.addView(adView(container));
            if (listener != null) {
                listener.onLoadSuccess();
                listener.onAdShow();
                main().postDelayed(listener::onAdDismiss, 3000);
            }
        });
    }

    public static void loadBannerAd(Activity activity, ViewGroup container, AdSize adSize, BannerListener listener) {
        main().post(() -> {
            container.addView(adView(container));
            if (listener != null) {
                listener.onLoadSuccess();
            }
        });
    }

    public static void loadRewardVideoAd(Activity activity, String userId, RewardVideoListener listener) {
        main().post(() -> {
            if (listener != null) {
                listener.onLoadSuccess();
                listener.onVideoCached();
                listener.onAdShow();
                listener.onVideoComplete();
                listener.onAdClose();
            }
        });
    }
}
