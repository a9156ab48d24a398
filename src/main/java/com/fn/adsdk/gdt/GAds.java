/*
 * Loads GDT banner, reward video and splash ads. Each ad kind has layered overloads. One turns a
 * container view ID into a ViewGroup, one adapts the platform-neutral BannerListener,
 * RewardVideoListener or SplashListener onto the GDT-specific listener, and the innermost builds
 * the ad component and starts it. Every callback relayed in this file checks its target for null
 * before calling it. Banner loading reads bannerId from AdPositionIds, so it depends on initSDK
 * having run.
 */
package com.fn.adsdk.gdt;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import adcore.base.ids.AdPositionIds;
import com.fn.adsdk.gdt.components.GRewardVideoAd;

import com.fn.adsdk.common.listener.BannerListener;
import com.fn.adsdk.common.listener.RewardVideoListener;
import com.fn.adsdk.common.listener.SplashListener;
import com.fn.adsdk.common.tools.AdSize;
import com.fn.adsdk.gdt.components.GBannerAd;
import com.fn.adsdk.gdt.components.GSplashAd;
import com.fn.adsdk.gdt.listener.GBannerListener;
import com.fn.adsdk.gdt.listener.GRewardVideoListener;
import com.fn.adsdk.gdt.listener.GSplashListener;
import com.fn.adsdk.gdt.utils.GAdError;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;

/**
 * 广点通广告加载类
 */
public class GAds {

    /**
     * SDK初始化
     */
    public static void initSDK(Context context) {
        // Delegates to GAdManager.init, which fills the AdPositionIds fields that the loaders
        // read.
        GAdManager.init(context);
    }

    /**
     *加载banner广告
     */
    public static GBannerAd loadBannerAd(final Activity activity, final int adContainer_id, final int refreshTime, final AdSize adSize, final GBannerListener listener) {
        // The ID must resolve to a ViewGroup in the activity's current content view, because the
        // overload below calls addView on the result.
        ViewGroup adContainer = activity.findViewById(adContainer_id);
        return loadBannerAd(activity, adContainer, refreshTime, adSize, listener);
    }

    /**
     * Gives a banner the container's full width at a 6.4:1 width-to-height ratio; for example,
     * width 1080 gives height round(168.75) = 169. Before layout, getWidth returns 0, which yields
     * a 0x0 size.
     */
    public static FrameLayout.LayoutParams getUnifiedBannerLayoutParams(ViewGroup adContainer) {
        int width = adContainer.getWidth();
        return new FrameLayout.LayoutParams(width, Math.round(width / 6.4f));
    }

    /**
     *加载banner广告
     * @param refreshTime 刷新时间
     */
    public static GBannerAd loadBannerAd(final Activity activity, final ViewGroup adContainer, final int refreshTime, final AdSize adSize, final GBannerListener listener) {
        // The anonymous UnifiedBannerADListener relays each GDT banner event one-to-one to the
        // matching GBannerListener method.
        GBannerAd bv = new GBannerAd(activity, AdPositionIds.bannerId, new UnifiedBannerADListener() {

            @Override
            public void onADReceive() {
                if (listener != null)
                    listener.onAdReceive();
            }

            @Override
            public void onNoAD(AdError e) {
                // The SDK's AdError is wrapped in GAdError so that callers receive the error
                // through this module's own type.
                if (listener != null)
                    listener.onNoAd(new GAdError(e));
            }

            @Override
            public void onADExposure() {
                if (listener != null)
                    listener.onAdExposure();
            }

            @Override
            public void onADClosed() {
                if (listener != null)
                    listener.onAdClosed();
            }

            @Override
            public void onADClicked() {
                if (listener != null)
                    listener.onAdClicked();
            }

            @Override
            public void onADLeftApplication() {
                if (listener != null)
                    listener.onAdLeftApplication();
            }

            @Override
            public void onADOpenOverlay() {
                if (listener != null)
                    listener.onAdOpenOverlay();
            }

            @Override
            public void onADCloseOverlay() {
                if (listener != null)
                    listener.onAdCloseOverlay();
            }
        });
        // refreshTime is passed to setRefresh as given, before attachment and loading.
        bv.setRefresh(refreshTime);
        // The view is added at the fixed adSize dimensions, not at the width-derived size that
        // getUnifiedBannerLayoutParams computes.
        adContainer.addView(bv, new FrameLayout.LayoutParams(adSize.getWidth(), adSize.getHeight()));
        // loadAD is the last step; the outcome reaches the caller through the listener, and the
        // return value only gives a handle to the view.
        bv.loadAD();
        return bv;
    }

    /**
     * 加载banner广告
     */
    public static void loadBannerAd(final Activity activity, final ViewGroup adContainer, final int refreshTime, final AdSize adSize, final BannerListener listener) {
        // Adapts BannerListener onto the overload above. Receive maps to onLoadSuccess, no-ad to
        // onLoadError, close to onCancel, and click to onAdClicked, while exposure,
        // leave-application and overlay events are dropped. The GBannerAd that the inner overload
        // returns is discarded.
        loadBannerAd(activity, adContainer, refreshTime, adSize, new GBannerListener() {
            @Override
            public void onAdReceive() {
                if (listener != null)
                    listener.onLoadSuccess();
            }

            @Override
            public void onNoAd(GAdError adError) {
                // BannerListener takes the message first and the code second.
                if (listener != null)
                    listener.onLoadError(adError.getErrorMsg(), adError.getErrorCode());
            }

            @Override
            public void onAdExposure() { }

            @Override
            public void onAdClosed() {
                if (listener != null)
                    listener.onCancel();
            }

            @Override
            public void onAdClicked() {
                if (listener != null)
                    listener.onAdClicked();
            }

            @Override
            public void onAdLeftApplication() { }

            @Override
            public void onAdOpenOverlay() { }

            @Override
            public void onAdCloseOverlay() { }
        });
    }

    /**
     * 加载激励视频
     */
    public static void loadRewardVideoAd(final Activity activity, final GRewardVideoListener listener) {
        // A one-element array lets the anonymous listener reach the ad it is passed to, since that
        // ad does not yet exist while its constructor arguments are built. ad[0] is assigned
        // before loadAd at the end of the method.
        final GRewardVideoAd[] ad = new GRewardVideoAd[1];
        ad[0] = new GRewardVideoAd(activity, new GRewardVideoListener() {
            @Override
            public void onAdLoad() {
                if (listener != null)
                    listener.onAdLoad();
                // Showing follows right after the caller's onAdLoad and runs even when listener is
                // null, so callers of this loader have no separate show step.
                ad[0].showAd();
            }

            @Override
            public void onReward() {
                if (listener != null)
                    listener.onReward();
            }

            @Override
            public void onVideoCached() {
                if (listener != null)
                    listener.onVideoCached();
            }

            @Override
            public void onVideoComplete() {
                if (listener != null)
                    listener.onVideoComplete();
            }

            @Override
            public void onAdClick() {
                if (listener != null)
                    listener.onAdClick();
            }

            @Override
            public void onAdExpose() {
                if (listener != null)
                    listener.onAdExpose();
            }

            @Override
            public void onAdShow() {
                if (listener != null)
                    listener.onAdShow();
            }

            @Override
            public void onAdClose() {
                if (listener != null)
                    listener.onAdClose();
            }

            @Override
            public void onError(GAdError adError) {
                if (listener != null)
                    listener.onError(adError);
            }
        });
        ad[0].loadAd();

    }

    /**
     * 加载激励视频
     */
    public static void loadRewardVideoAd(final Activity activity, String userID, final RewardVideoListener listener) {
        // Adapts RewardVideoListener onto the loader above. onLoadSuccess therefore fires before
        // the inner listener calls showAd. Ad clicks map to onAdBarClick, and errors map to
        // onLoadError with the message before the code.
        GAds.loadRewardVideoAd(activity, new GRewardVideoListener() {
            @Override
            public void onAdLoad() {
                if (listener != null)
                    listener.onLoadSuccess();
            }

            @Override
            public void onReward() { }

            @Override
            public void onVideoComplete() {
                if (listener != null)
                    listener.onVideoComplete();
            }

            @Override
            public void onAdClick() {
                if (listener != null)
                    listener.onAdBarClick();
            }

            @Override
            public void onAdExpose() { }

            @Override
            public void onAdShow() {
                if (listener != null)
                    listener.onAdShow();
            }

            @Override
            public void onAdClose() {
                if (listener != null)
                    listener.onAdClose();
            }

            @Override
            public void onVideoCached() {
                if (listener != null)
                    listener.onVideoCached();
            }

            @Override
            public void onError(GAdError adError) {
                if (listener != null)
                    listener.onLoadError(adError.getErrorMsg(), adError.getErrorCode());
            }
        });
    }

    /**
     * 加载开屏广告
     */
    public static void loadSplashAd(Activity activity, int adResId, final GSplashListener listener) {
        // The cast fixes the lookup result to ViewGroup so the call matches the container
        // overload; the ID must exist in the current layout.
        GAds.loadSplashAd(activity, (ViewGroup) activity.findViewById(adResId), listener);
    }

    /**
     * 加载开屏广告
     */
    public static void loadSplashAd(Activity activity, final ViewGroup adContainer, final SplashListener listener) {
        // Adapts to the common SplashListener. The expiry timestamp, tick and exposure are ignored,
        // and onAdPresent is reported as onAdShow.
        GSplashListener gSplashListener = new GSplashListener() {
            @Override
            public void onAdLoaded(long expireTimestamp) {
                if (listener != null)
                    listener.onLoadSuccess();
            }

            @Override
            public void onNoAd(GAdError adError) {
                if (listener != null)
                    listener.onLoadError(adError.getErrorMsg(), adError.getErrorCode());
            }

            @Override
            public void onAdDismissed() {
                if (listener != null)
                    listener.onAdDismiss();
            }

            @Override
            public void onAdPresent() {
                if (listener != null)
                    listener.onAdShow();
            }

            @Override
            public void onAdClicked() {
                if (listener != null)
                    listener.onAdClicked();
            }

            @Override
            public void onAdTick(long millisUntilFinished) { }

            @Override
            public void onAdExposure() { }
        };
        // This resolves to the GSplashListener overload because gSplashListener is declared
        // with that type, not to this method again.
        loadSplashAd(activity, adContainer, gSplashListener);
    }



    /**
     * 加载开屏广告
     * @param adContainer 广告容器
     */
    public static void loadSplashAd(final Activity activity,final ViewGroup adContainer, final GSplashListener listener) {
        // The splash object is built and fetchAndShowIn is called on adContainer in one
        // expression. No reference is kept or returned, so every later event reaches the caller
        // only through listener.
        new GSplashAd(activity, listener).fetchAndShowIn(adContainer);
    }
}
