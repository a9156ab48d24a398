// Stand-in for the second ad network's SDK (not rebuilt): called members only; answers on the main thread, no network.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * fetchAndShowIn puts a plain view with the word 广告 into the container, reports it loaded and presented, and
 * dismisses it after three seconds.
 */
public class SplashAD {

    private static final long SHOW_MILLIS = 3000;
    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener) {
        this.listener = listener;
    }

    public SplashAD(Activity activity, View skipContainer, String posId, SplashADListener listener, int fetchDelay) {
        this(activity, posId, listener);
    }

    public void fetchAndShowIn(ViewGroup container) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            TextView ad = new TextView(container.getContext());
            ad.setText("广告");
            listener.onADLoaded(SystemClock.elapsedRealtime() + SHOW_MILLIS);
            container.removeAllViews();
            container.addView(ad);
            listener.onADPresent();
            listener.onADExposure();
            main.postDelayed(listener::onADDismissed, SHOW_MILLIS);
        });
    }
}
