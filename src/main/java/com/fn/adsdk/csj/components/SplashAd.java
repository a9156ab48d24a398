/*
 * Loads a splash ad, places its view into a container taken from the activity layout or supplied
 * by the caller, and forwards load, timeout, click, show, skip and time-over events to a
 * CSplashListener. Either constructor must run first; both set the activity, container and
 * TTAdNative that loadSplashAd relies on. The interaction listener is attached inside the load
 * callback, so display events are wired only once a splash view has been obtained.
 */
package com.fn.adsdk.csj.components;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import fnsdk.core.ads.TTAdManagerHolder;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.fn.adsdk.csj.listener.CSplashListener;

public class SplashAd {

    public TTAdNative adNative;
    public ViewGroup container;
    /**
     * Checked in the load callback so the view is not added to an activity that is finishing.
     */
    public final Activity activity;
    /**
     * 全屏开屏广告
     */
    public SplashAd(Activity activity, int containerId){
        this.activity = activity;
        container = activity.findViewById(containerId);
        adNative = TTAdManagerHolder.getAdManager().createAdNative(activity);

    }

    /**
     * 使用自定义全屏容器
     */
    public SplashAd(Activity activity, ViewGroup splashContainer){
        this.activity = activity;
        container = splashContainer;
        adNative = TTAdManagerHolder.getAdManager().createAdNative(activity);
    }

    /**
     * 加载开屏
     * @param adSlot 广告参数
     * @param notAllowSdkCountdown 不使用SDK自带倒计时
     * @param adListener 回调
     */
    public void loadSplashAd(CAdSlot adSlot, boolean notAllowSdkCountdown, CSplashListener adListener){
        adNative.loadSplashAd(adSlot.getAdSlot(), new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                if(adListener != null){
                    adListener.loadError(code, message);
                }
            }

            @Override
            public void onTimeout() {
                if(adListener != null){
                    adListener.loadTimeout();
                }
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                // A null ad and an ad without a splash view are handled alike: the method returns
                // without calling any listener method, so the caller gets neither success nor
                // error.
                View splashView = null;
                if(ttSplashAd != null){
                    splashView = ttSplashAd.getSplashView();
                }
                if(splashView == null){
                    return;
                }
                // When the activity is finishing, the view is not attached and the countdown flag
                // is not applied, yet the interaction listener is still set and loadSuccess still
                // fires below.
                if(!activity.isFinishing()){
                    // Clearing first keeps a single splash view in the container if loadSplashAd
                    // runs more than once.
                    container.removeAllViews();
                    container.addView(splashView);
                    if(notAllowSdkCountdown){
                        ttSplashAd.setNotAllowSdkCountdown();
                    }

                }
                ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if(adListener != null){
                            adListener.onAdClicked(view, type);
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if(adListener !=null){
                            adListener.onAdShow(view, type);
                        }
                    }

                    @Override
                    public void onAdSkip() {
                        // 跳过广告
                        if(adListener !=null){
                            adListener.onAdSkip();
                        }
                    }

                    @Override
                    public void onAdTimeOver() {
                        // 播放完毕
                        if(adListener !=null){
                            adListener.onAdTimeOver();
                        }
                    }
                });
                if(adListener != null){
                    // Reported last, after the view is attached and the interaction listener is
                    // registered.
                    adListener.loadSuccess(ttSplashAd.getSplashView());
                }
            }
        });
    }

}
