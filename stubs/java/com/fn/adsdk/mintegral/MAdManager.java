// Stand-in for the optional M ad network module (not rebuilt): called members only; answers on the main thread, no network.
package com.fn.adsdk.mintegral;

import android.content.Context;

public class MAdManager {

    public static void init(Context context) {
    }
}
