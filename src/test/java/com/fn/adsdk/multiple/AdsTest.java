/*
 * Robolectric tests that drive the multi-platform Ads facade and the CSJ entry points. Each ad is
 * checked by the callback names a recording listener receives and by the text that ends up in its
 * container. Facade ads are loaded twice in a row so that both configured operators are exercised.
 * Idling the main looper delivers the posted callbacks.
 */
package com.fn.adsdk.multiple;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fn.adsdk.common.listener.BannerListener;
import com.fn.adsdk.common.listener.RewardVideoListener;
import com.fn.adsdk.common.listener.SplashListener;
import com.fn.adsdk.common.tools.AdSize;
import com.fn.adsdk.csj.CAds;
import com.fn.adsdk.csj.base.CNativeExpressAd;
import com.fn.adsdk.csj.components.CAdSlot;
import com.fn.adsdk.csj.components.NativeExpressAd;
import com.fn.adsdk.csj.enums.CAdType;
import com.fn.adsdk.csj.enums.CRitScenes;
import com.fn.adsdk.csj.listener.CFullVideoListener;
import com.fn.adsdk.csj.listener.CNativeExpressAdListener;
import com.fn.adsdk.multiple.enums.AdOperator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private Activity activity;

    @Before
    public void setUp() {
        // Ads.init runs before every test and reads the configuration that decides the operator
        // order.
        Ads.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A listener that records the names of its called methods. */
    static <T> T recorder(Class<T> type, List<String> events) {
        // The dynamic proxy answers every interface call by recording the method name and
        // returning null. That suits void methods, but a method with a primitive return type would
        // throw.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> {
                    events.add(method.getName());
                    return null;
                }));
    }

    static String adText(View view) {
        // Follows first children down until it reaches a TextView, then returns its text. A leaf
        // that is neither a TextView nor a ViewGroup would fail the cast.
        return view instanceof TextView ? ((TextView) view).getText().toString() : adText(((ViewGroup) view).getChildAt(0));
    }

    // The configured types [1,2] make two calls go to C, then G.
    @Test
    public void splash_showsInContainerThenEnds() {
        for (int i = 0; i < 2; i++) {
            List<String> events = new ArrayList<>();
            FrameLayout container = new FrameLayout(activity);
            Ads.loadSplashAd(activity, container, recorder(SplashListener.class, events));
            // idle() runs the posted load and show callbacks, while ending the splash needs the
            // clock advanced by three seconds.
            shadowOf(getMainLooper()).idle();
            assertEquals("广告", adText(container));
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(asList("onLoadSuccess", "onAdShow", "onAdDismiss"), events);
        }
    }

    @Test
    public void banner_showsInContainer() {
        for (int i = 0; i < 2; i++) {
            List<String> events = new ArrayList<>();
            FrameLayout container = new FrameLayout(activity);
            Ads.loadBannerAd(activity, container, 30, AdSize.NEW(320, 50), recorder(BannerListener.class, events));
            shadowOf(getMainLooper()).idle();
            assertEquals("广告", adText(container));
            assertEquals(asList("onLoadSuccess"), events);
        }
    }

    @Test
    public void rewardVideo_loadsPlaysAndCloses() {
        for (int i = 0; i < 2; i++) {
            List<String> events = new ArrayList<>();
            // Video ads run through to close within one idle, so the whole callback sequence is
            // checked at once.
            Ads.loadRewardVideoAd(activity, "", recorder(RewardVideoListener.class, events));
            shadowOf(getMainLooper()).idle();
            assertEquals(asList("onLoadSuccess", "onVideoCached", "onAdShow", "onVideoComplete", "onAdClose"), events);
        }
    }

    @Test
    public void csjFullVideo_loadsAndPlaysWithScene() {
        List<String> events = new ArrayList<>();
        // The CSJ full-screen video is loaded directly with a custom scene, and its listener uses
        // the CSJ callback names such as loadSuccess and onCached.
        CAds.loadFullVideoAd(activity, CRitScenes.CUSTOMIZE_SCENES, "",
                recorder(CFullVideoListener.CTFullVideoListener.class, events));
        shadowOf(getMainLooper()).idle();
        assertEquals(asList("loadSuccess", "onCached", "onAdShow", "onVideoComplete", "onAdClose"), events);
    }

    @Test
    public void nativeExpress_loadsOneAd() {
        List<CNativeExpressAd> loaded = new ArrayList<>();
        // A null second argument is accepted here. Exactly one image express ad must arrive, and
        // any loadError fails the test.
        new NativeExpressAd(activity, null).loadAd(new CAdSlot.Builder().setAdType(CAdType.NATIVE_IMG_EXPRESS).build(),
                new CNativeExpressAdListener() {
                    @Override
                    public void loadSuccess(List<CNativeExpressAd> ads) {
                        loaded.addAll(ads);
                    }

                    @Override
                    public void loadError(int code, String message) {
                        fail(message);
                    }
                });
        shadowOf(getMainLooper()).idle();
        assertEquals(1, loaded.size());
        assertEquals("广告", adText(loaded.get(0).getExpressAdView()));
    }

    @Test
    public void nullListeners_areSkipped() {
        // Each operator is named explicitly, bypassing the rotation, and a null listener must
        // still let the splash and banner render.
        for (AdOperator operator : asList(AdOperator.C, AdOperator.G)) {
            FrameLayout splash = new FrameLayout(activity);
            FrameLayout banner = new FrameLayout(activity);
            Ads.loadSplashAd(activity, splash, operator, null);
            Ads.loadBannerAd(activity, banner, operator, 30, AdSize.NEW(320, 50), null);
            Ads.loadRewardVideoAd(activity, "", operator, null);
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals("广告", adText(splash));
            assertEquals("广告", adText(banner));
        }
        // Only checks that a null listener for the CSJ full video causes no exception while its
        // callbacks run.
        CAds.loadFullVideoAd(activity, null);
        shadowOf(getMainLooper()).idle();
    }
}
