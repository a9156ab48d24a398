// Stand-in for the second ad network's SDK (not rebuilt): called members only; answers on the main thread, no network.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADClicked();
    void onADDismissed();
    void onADExposure();
    void onADLoaded(long expireTimestamp);
    void onADPresent();
    void onADTick(long millisUntilFinished);
    void onNoAD(AdError error);
}
