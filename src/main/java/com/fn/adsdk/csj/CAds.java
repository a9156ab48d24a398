/*
 * Static entry points that build a CAdSlot for each ad type and hand it to the matching component:
 * banner, full-screen video, reward video and splash. Some overloads take this package's
 * C-prefixed listeners directly. Others take the common listeners and wrap them in an anonymous
 * adapter that forwards only some callbacks. Every forward checks for a null listener, so null is
 * accepted. Overloads without scene arguments pass null for both the scene and its description.
 */
package com.fn.adsdk.csj;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.fn.adsdk.common.listener.BannerListener;
import com.fn.adsdk.common.listener.RewardVideoListener;
import com.fn.adsdk.common.listener.SplashListener;
import com.fn.adsdk.common.tools.AdSize;
import com.fn.adsdk.common.tools.FNLang;
import com.fn.adsdk.csj.base.CNativeExpressAd;
import com.fn.adsdk.csj.base.CRewardVideoAd;
import com.fn.adsdk.csj.components.CAdSlot;
import com.fn.adsdk.csj.components.SplashAd;
import com.fn.adsdk.csj.components.template.TBannerExpressAd;
import com.fn.adsdk.csj.components.template.TFullVideoAd;
import com.fn.adsdk.csj.components.template.TRewardVideoAd;
import com.fn.adsdk.csj.enums.CAdType;
import com.fn.adsdk.csj.enums.COrientation;
import com.fn.adsdk.csj.enums.CRitScenes;
import com.fn.adsdk.csj.listener.CBannerExpressAdListener;
import com.fn.adsdk.csj.listener.CFullVideoListener;
import com.fn.adsdk.csj.listener.CRewardVideoListener;
import com.fn.adsdk.csj.listener.CSplashListener;
import com.fn.adsdk.csj.model.CAdSize;

import java.util.List;

public class CAds {


    /**
     * Delegates to CAdManager.init, which initializes the SDK only on its first call but requests
     * permissions on every call.
     */
    public static void initSDK(Context context) {
        CAdManager.init(context);
    }

    /**
     * Returns the SDK version with the literal prefix added by CAdManager.
     */
    public static String getSDKVersion() {
        return CAdManager.getSDKVersion();
    }

    /**
     * containerId is a view id handed to TBannerExpressAd. Exactly one banner is requested at
     * adSize, in dp.
     */
    public static void loadBannerAd(Activity activity, int containerId, int acceptTime, CAdSize adSize, CBannerExpressAdListener.CTBannerExpressAdListener listener) {
        // Builds the same single-banner slot as the ViewGroup overloads, but the container is
        // given by id to TBannerExpressAd; acceptTime and the listener pass through unchanged.
        new TBannerExpressAd(activity, containerId).loadAd(
                new CAdSlot.Builder()
                        .setAdType(CAdType.BANNER)
                        .setExpressViewAcceptedSize(adSize.getWidth(), adSize.getHeight())//期望模板广告view的size,单位dp
                        .setAdCount(1) /*请求1条广告*/
                        .setSupportDeepLink(true)
                        .build(), acceptTime, listener);
    }


    /**
     * 展示Banner广告
     */
    public static void loadBannerAd(Activity activity, ViewGroup viewGroup, int acceptTime, AdSize adSize, BannerListener listener) {

        // Resolves to the AdSize overload that takes a banner-express listener. The adapter
        // forwards only cancel, load success, load error and click. Refusal, render success or
        // failure, show and selection are dropped.
        loadBannerAd(activity, viewGroup, acceptTime, adSize, new CBannerExpressAdListener.CTBannerExpressAdListener() {
            @Override
            public void onRefuse() {
            }

            @Override
            public void onCancel() {
                if (listener != null) {
                    listener.onCancel();
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
            }

            @Override
            public void onRenderFail(View view, String message, int code) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void loadSuccess(List<CNativeExpressAd> ads) {
                // Only the fact of success is forwarded; the list of loaded ads is not passed on.
                if (listener != null) {
                    listener.onLoadSuccess();
                }
            }

            @Override
            public void loadError(int code, String message) {
                if (listener != null) {
                    // The banner-express side reports (code, message) while BannerListener takes
                    // (message, code), so the arguments are swapped here; the reward and splash
                    // adapters swap them the same way.
                    listener.onLoadError(message, code);
                }
            }

            @Override
            public void onAdClicked(View view, int type) {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onSelected(int position, String value) {
            }
        });
    }

    public static void loadBannerAd(Activity activity, ViewGroup viewGroup, int acceptTime, CAdSize adSize, CBannerExpressAdListener.CTBannerExpressAdListener adListener) {
        // Identical to the AdSize overload below except that width and height come from CAdSize;
        // both are read as dp.
        new TBannerExpressAd(activity, viewGroup).loadAd(
                new CAdSlot.Builder()
                        .setAdType(CAdType.BANNER)
                        .setExpressViewAcceptedSize(adSize.getWidth(), adSize.getHeight())//期望模板广告view的size,单位dp
                        .setAdCount(1) /*请求1条广告*/
                        .setSupportDeepLink(true)
                        .build(), acceptTime, adListener);
    }

    /**
     * 加载Banner广告
     */
    public static void loadBannerAd(Activity activity, ViewGroup viewGroup, int acceptTime, AdSize adSize, CBannerExpressAdListener.CTBannerExpressAdListener adListener) {
        // This overload is the one used by the BannerListener wrapper above.
        new TBannerExpressAd(activity, viewGroup).loadAd(
                new CAdSlot.Builder()
                        .setAdType(CAdType.BANNER)
                        .setExpressViewAcceptedSize(adSize.getWidth(), adSize.getHeight())//期望模板广告view的size,单位dp
                        .setAdCount(1) /*请求1条广告*/
                        .setSupportDeepLink(true)
                        .build(), acceptTime, adListener);
    }


    /**
     * 加载全屏视频广告
     */
    public static void loadFullVideoAd(Activity activity, CRitScenes ritScenes, String ritSceneDesc, CFullVideoListener.CTFullVideoListener listener) {
        // The accepted express size is the whole display in dp, so a 1080 by 2340 screen at
        // density 3 requests 360 by 780. Orientation is always vertical.
        new TFullVideoAd(activity).loadAd(
                new CAdSlot.Builder()
                        .setAdType(CAdType.FULL_VIDEO)
                        .setOrientation(COrientation.VERTICAL)
                        .setSupportDeepLink(true)
                        .setExpressViewAcceptedSize(FNLang.getWidthDpi(activity), FNLang.getHeightDpi(activity))//期望模板广告view的size,单位dp
                        .build(), ritScenes, ritSceneDesc, listener);
    }

    public static void loadFullVideoAd(Activity activity, CFullVideoListener.CTFullVideoListener listener) {
        // The null scene and description are passed straight through to TFullVideoAd.loadAd.
        loadFullVideoAd(activity, null, null, listener);
    }


    /**
     * 加载激励视频
     */
    public static void loadRewardVideoAd(Activity activity, CRitScenes ritScenes,
                                         String ritSceneDesc, String userId, CRewardVideoListener.CTRewardVideoListener listener) {
        // Unlike full video, the express size is a fixed 500 by 500 dp square whatever the screen
        // size, and userId is placed into the slot as given.
        new TRewardVideoAd(activity).loadAd(
                new CAdSlot.Builder()
                        .setAdType(CAdType.REWARD_VIDEO)
                        .setSupportDeepLink(true)
                        .setUserID(userId)//用户id
                        .setRewardName("") //奖励的名称
                        .setRewardAmount(1) //奖励的数量
                        .setExpressViewAcceptedSize(500.0F, 500.0F)//期望模板广告view的size,单位dp
                        .setOrientation(COrientation.VERTICAL) //设置横竖屏
                        .build(), ritScenes, ritSceneDesc, listener);
    }

    /**
     * 加载激励视频
     */
    public static void loadRewardVideoAd(Activity activity, String userId, RewardVideoListener listener) {
        // Goes through the userId overload below, so the scene and description end up null. Reward
        // verification and skips are not forwarded, so this adapter never calls
        // RewardVideoListener.onSkippedVideo.
        loadRewardVideoAd(activity, userId, new CRewardVideoListener.CTRewardVideoListener() {
            @Override
            public void loadSuccess(CRewardVideoAd ad) {
                if (listener != null) {
                    listener.onLoadSuccess();
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onVideoComplete() {
                if (listener != null) {
                    listener.onVideoComplete();
                }
            }

            @Override
            public void onVideoError() {
                if (listener != null) {
                    listener.onVideoError();
                }
            }


            @Override
            public void loadError(int code, String message) {
                if (listener != null) {
                    // Code and message swap order for RewardVideoListener, as in the banner
                    // adapter.
                    listener.onLoadError(message, code);
                }
            }

            @Override
            public void onRewardVideoCached() {
                if (listener != null) {
                    listener.onVideoCached();
                }
            }

            @Override
            public void onAdShow() {
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onAdVideoBarClick() {
                // The video-bar click maps to onAdBarClick, the only click callback
                // RewardVideoListener has.
                if (listener != null) {
                    listener.onAdBarClick();
                }
            }

            @Override
            public void onAdClose() {
                if (listener != null) {
                    listener.onAdClose();
                }
            }
        });
    }

    public static void loadRewardVideoAd(Activity activity, String userId, CRewardVideoListener.CTRewardVideoListener listener) {
        // Passes null for both scene arguments.
        loadRewardVideoAd(activity, null, null, userId, listener);
    }


    public static void loadSplashAd(Activity activity, int containerId, CSplashListener listener) {
        // findViewById returns null when the id is not in the activity's layout. The null
        // container then reaches the overload that reads its context.
        ViewGroup containerView = activity.findViewById(containerId);
        loadSplashAd(activity, containerView, listener);
    }


    /**
     * 展示开屏广告
     */
    public static void loadSplashAd(Activity activity, ViewGroup containerView, SplashListener listener) {
        // Skip and time-over both become onAdDismiss, so the listener cannot tell which one ended
        // the ad. Timeout, success, show, click and error are forwarded, with the error's code and
        // message swapped.
        loadSplashAd(activity, containerView, new CSplashListener() {
            @Override
            public void loadTimeout() {
                if (listener != null) {
                    listener.onLoadTimeout();
                }
            }

            @Override
            public void loadSuccess(View view) {
                if (listener != null) {
                    listener.onLoadSuccess();
                }
            }

            @Override
            public void onAdSkip() {
                if (listener != null) {
                    listener.onAdDismiss();
                }
            }

            @Override
            public void onAdTimeOver() {
                if (listener != null) {
                    listener.onAdDismiss();
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onAdClicked(View view, int type) {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void loadError(int code, String message) {
                if (listener != null) {
                    listener.onLoadError(message, code);
                }
            }
        });
    }


    public static void loadSplashAd(Activity activity, ViewGroup containerView, CSplashListener splashListener) {
        SplashAd splashAd = new SplashAd(activity, containerView);

        // Pixel sizes come from the container's context and the dp sizes below come from the
        // activity. For example, a 1080 by 2340 px screen at density 3 requests a 1080 by 2340
        // image and a 360 by 780 express view.
        int widthPixels = FNLang.getWidthPixels(containerView.getContext());
        int heightPixels = FNLang.getHeightPixels(containerView.getContext());


        Log.i("开屏", "宽度:" + widthPixels + "高度:" + heightPixels);
        // The image size is in pixels; the express size is the same screen in dp.
        splashAd.loadSplashAd(new CAdSlot.Builder()
                .setAdType(CAdType.SPLASH)
                .setImageAcceptedSize(widthPixels, heightPixels)
                .setExpressViewAcceptedSize(FNLang.getWidthDpi(activity), FNLang.getHeightDpi(activity))//期望模板广告view的size,单位dp
                .setSupportDeepLink(true)
                .build(), false, splashListener);
    }
}
