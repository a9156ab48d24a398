/*
 * Callback contract that GSplashADListener forwards splash events to, including expiry and
 * countdown ticks, failures as GAdError.
 */
package com.fn.adsdk.gdt.listener;

import com.fn.adsdk.gdt.utils.GAdError;

public interface GSplashListener {
    void onAdClicked();

    void onAdDismissed();

    void onAdExposure();

    void onAdLoaded(long expireTimestamp);

    void onAdPresent();

    void onAdTick(long millisUntilFinished);

    void onNoAd(GAdError error);

}
