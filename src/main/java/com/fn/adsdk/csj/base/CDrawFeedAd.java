/*
 * Adapts an SDK draw-feed ad for callers that use this package's listener and wrapper types.
 * Getters delegate to the wrapped ad, except the icon, which is wrapped once at construction. The
 * two listener methods install anonymous SDK listeners that forward events to a caller listener,
 * wrapping any SDK ad argument in a new CNativeAd.
 */
package com.fn.adsdk.csj.base;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.fn.adsdk.csj.listener.CAdInteractionListener;
import com.fn.adsdk.csj.listener.CDrawNativeListener;

import java.util.List;

public class CDrawFeedAd {

    public TTDrawFeedAd ad;

    public CImage image;

    public CDrawFeedAd(TTDrawFeedAd nativeAd) {
        // The icon wrapper is only built when the ad is non-null; with a null ad, image stays null
        // and getIcon returns null.
        this.ad = nativeAd;
        if (nativeAd != null) {
            this.image = new CImage(nativeAd.getIcon());
        }
    }

    public void addListener(CDrawNativeListener.CDrawVideoListener listener) {
        // A null listener still installs the adapter; its events are then dropped by the null
        // checks.
        ad.setDrawVideoListener(new TTDrawFeedAd.DrawVideoListener() {
            @Override
            public void onClick() {
                if (listener != null) {
                    listener.onClick();
                }
            }

            @Override
            public void onClickRetry() {
                if (listener != null) {
                    listener.onClickRetry();
                }
            }
        });
    }

    public Bitmap getAdLogo() {
        return ad.getAdLogo();
    }

    public View getAdView() {
        return ad.getAdView();
    }

    public String getButtonText() {
        return ad.getButtonText();
    }

    public String getDescription() {
        return ad.getDescription();
    }

    public CImage getIcon() {
        // Returns the wrapper cached by the constructor, so repeated calls give the same object.
        return image;
    }


    public String getTitle() {
        return ad.getTitle();
    }

    /**
     * 渲染后调用此api进行交互
     *
     * @param container
     * @param clickViewList    可以响应点击事件的view集合(目前需要自己添加点击事件响应)
     * @param creativeViewList 定义视图中可被自动点击的view集合
     * @param listener         展示监听
     */
    public void registerViewForInteraction(FrameLayout container, List<View> clickViewList, List<View> creativeViewList, CAdInteractionListener listener) {
        // Every event creates a fresh CNativeAd around the SDK's ad argument, so wrappers from
        // separate events are distinct objects even for the same ad.
        ad.registerViewForInteraction(container, clickViewList, creativeViewList, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                if (listener != null) {
                    listener.onAdClicked(view, new CNativeAd(ad));
                }
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                if (listener != null) {
                    listener.onAdCreativeClick(view, new CNativeAd(ad));
                }
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                if (listener != null) {
                    listener.onAdShow(new CNativeAd(ad));
                }
            }
        });

    }

    public void setActivityForDownloadApp(Activity activity) {
        ad.setActivityForDownloadApp(activity);
    }

    public void setCanInterruptVideoPlay(boolean interrupt) {
        ad.setCanInterruptVideoPlay(interrupt);
    }

    public void setPauseIcon(Bitmap bitmap, int height) {
        ad.setPauseIcon(bitmap, height);
    }

}
