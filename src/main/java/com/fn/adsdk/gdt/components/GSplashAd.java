/*
 * Creates a SplashAD for the fixed position AdPositionIds.SPLASH_POS_ID and adapts its callbacks
 * to a GSplashListener through the nested adapter. The first constructor passes no view; the
 * second also passes adContainer and a trailing 0 to the SDK. fetchAndShowIn hands the
 * fetch-and-display step to the SDK in one call. The adapter null-checks the listener before each
 * forward and converts onNoAD's AdError into a GAdError.
 */
package com.fn.adsdk.gdt.components;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import base.ads.config.AdPositionIds;

import com.fn.adsdk.gdt.listener.GSplashListener;
import com.fn.adsdk.gdt.utils.GAdError;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class GSplashAd {

    public final SplashAD splashAD;

    public GSplashAd(Activity activity, GSplashListener listener) {
        splashAD = new SplashAD(activity, AdPositionIds.SPLASH_POS_ID,
                new GSplashAd.GSplashADListener(listener));
    }

    /**
     * The literal 0 is passed through as given to the five-argument SDK constructor.
     */
    public GSplashAd(Activity activity, View adContainer, GSplashListener listener) {
        splashAD = new SplashAD(activity, adContainer,
                AdPositionIds.SPLASH_POS_ID, new GSplashAd.GSplashADListener(listener), 0);
    }

    /**
     * The container is the view the SDK renders the splash into once the fetch succeeds.
     */
    public void fetchAndShowIn(ViewGroup container){
        splashAD.fetchAndShowIn(container);
    }

    /**
     * Renames the SDK's onADxxx callbacks to the listener's onAdxxx names, with onNoAD becoming
     * onNoAd.
     */
    public static class GSplashADListener implements SplashADListener {
        public final GSplashListener listener;

        private GSplashADListener(GSplashListener listener) {
            this.listener = listener;
        }

        @Override
        public void onADClicked() {
            if (listener != null)
                listener.onAdClicked();
        }

        @Override
        public void onADDismissed() {
            if (listener != null)
                listener.onAdDismissed();
        }

        @Override
        public void onADExposure() {
            if (listener != null)
                listener.onAdExposure();
        }

        /**
         * The expiry timestamp is forwarded unchanged, with no conversion.
         */
        @Override
        public void onADLoaded(long expireTimestamp) {
            if (listener != null)
                listener.onAdLoaded(expireTimestamp);
        }

        @Override
        public void onADPresent() {
            if (listener != null)
                listener.onAdPresent();
        }

        /**
         * The remaining countdown in milliseconds is forwarded unchanged on each tick.
         */
        @Override
        public void onADTick(long millisUntilFinished) {
            if (listener != null)
                listener.onAdTick(millisUntilFinished);
        }

        @Override
        public void onNoAD(AdError adError) {
            if (listener != null)
                listener.onNoAd(new GAdError(adError));
        }

    }
}
