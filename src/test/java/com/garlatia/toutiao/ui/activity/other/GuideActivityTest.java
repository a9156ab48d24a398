/*
 * Walks the start path from a splash launch into the guide, with the agreement already accepted
 * and permissions granted. It checks that the guide's last page offers the go button, which stores
 * the guide version and opens the main screen. It then checks that a second splash launch shows an
 * ad and only reaches main after the countdown. AppHost supplies the stub server, launches
 * activities and follows the intents they start, and tearDown closes everything so later tests
 * begin clean.
 */
package com.garlatia.toutiao.ui.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.garlatia.toutiao.AppHost;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.activity.main.MainActivity;
import com.garlatia.toutiao.utils.SharedPreferencesUtils;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @After
    public void tearDown() {
        AppHost.closeAll();
    }

    @Test
    public void lastPageButton_storesTheVersion_opensMain_andTheNextStartShowsTheSplashAd() throws Exception {
        AppHost.server();
        // Pre-setting isAgreeXY makes the splash skip the agreement dialog and move straight on
        // once permissions are answered.
        SharedPreferencesUtils.getInstance().writeBoolean("isAgreeXY", true);
        SplashActivity splash = AppHost.launch(SplashActivity.class, null);
        AppHost.answerPermissions(splash, true);
        GuideActivity guide = (GuideActivity) AppHost.follow(splash);

        View go = guide.findViewById(R.id.tv_go);
        ViewPager pager = guide.findViewById(R.id.vp_view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, go.getVisibility());
        // Index 2 is the last of the three pages, and only there does the go button become
        // visible; false skips the smooth-scroll animation.
        pager.setCurrentItem(2, false);
        assertEquals(View.VISIBLE, go.getVisibility());
        go.performClick();
        // The stored guide version "21" is what lets the second launch below skip the guide.
        assertEquals("21", SharedPreferencesUtils.getInstance().getGuideVersion(guide));
        assertEquals(MainActivity.class.getName(), AppHost.started(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // 下次启动跳过引导：开屏广告，结束后进主页
        splash = AppHost.launch(SplashActivity.class, null);
        AppHost.idle();
        assertEquals(1, ((ViewGroup) splash.findViewById(R.id.rl_ad_container)).getChildCount());
        assertNull(AppHost.started(splash));
        // The splash has started nothing after the ad appears; three seconds of simulated
        // main-looper time must pass before it opens MainActivity.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), AppHost.started(splash).getComponent().getClassName());
    }
}
