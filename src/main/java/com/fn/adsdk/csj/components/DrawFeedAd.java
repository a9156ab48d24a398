/*
 * Deprecated class whose constructor takes an Activity and stores nothing.
 */
package com.fn.adsdk.csj.components;

import android.app.Activity;

@Deprecated
public class DrawFeedAd {
    public DrawFeedAd(Activity activity){
    }

}
