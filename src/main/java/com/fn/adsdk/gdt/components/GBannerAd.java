/*
 * Subclasses UnifiedBannerView only to expose its two constructors under this package, passing
 * every argument to the superclass unchanged and adding no behavior.
 */
package com.fn.adsdk.gdt.components;

import android.app.Activity;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.Map;

public class GBannerAd extends UnifiedBannerView {
    public GBannerAd(Activity activity, String posID, UnifiedBannerADListener listener) {
        super(activity, posID, listener);
    }

    /**
     * The raw-typed options map is handed to the superclass as given.
     */
    public GBannerAd(Activity activity, String posID, UnifiedBannerADListener listener, Map options) {
        super(activity, posID, listener, options);
    }

}
