/*
 * Connects SplashActivity to its layout. It finds the ad container and the app icon layout by id
 * and stores them in the activity's fields, failing at once if either view is missing or of
 * another type. unbind nulls both fields and may run only once.
 */
package com.garlatia.toutiao.ui.activity.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlatia.toutiao.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity splashActivity) {
        // Searches from the window's decor view, so the activity's content must already be set
        // when this runs.
        this(splashActivity, splashActivity.getWindow().getDecorView());
    }

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.rl_ad_container, "field 'mSplashContainer'", RelativeLayout.class);
        target.rl_app_icon = Utils.findRequiredViewAsType(source, R.id.rl_app_icon, "field 'rl_app_icon'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        // A second unbind throws here, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSplashContainer = null;
        target.rl_app_icon = null;

    }
}
