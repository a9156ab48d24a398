/*
 * Adapts an SDK native ad for callers using this package's types. Simple getters delegate to the
 * wrapped ad, while image and dislike results are wrapped in new CImage or CAdDislike objects on
 * every call. The three registerViewForInteraction overloads share NativeAdListener, which
 * forwards the SDK's click, creative-click and show events to a caller listener, wrapping each SDK
 * ad in a new CNativeAd.
 */
package com.fn.adsdk.csj.base;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.fn.adsdk.csj.listener.CAdInteractionListener;
import com.fn.adsdk.csj.listener.CDownloadListener;

import java.util.ArrayList;
import java.util.List;

public class CNativeAd {

    public TTNativeAd ad;

    public CNativeAd(TTNativeAd nativeAd) {
        this.ad = nativeAd;
    }

    public void addDownloadListener(CDownloadListener listener) {
        ad.setDownloadListener(listener);
    }

    public Bitmap getAdLogo() {
        return ad.getAdLogo();
    }

    public int getAppCommentNum() {
        return ad.getAppCommentNum();
    }

    public int getAppScore() {
        return ad.getAppScore();
    }

    public int getAppSize() {
        return ad.getAppSize();
    }

    public String getButtonText() {
        return ad.getButtonText();
    }

    public String getDescription() {
        return ad.getDescription();
    }

    public CAdDislike getDislikeDialog(Activity activity) {
        return new CAdDislike(ad.getDislikeDialog(activity));
    }

    public CImage getIcon() {
        // A new CImage is built on each call, so repeated calls give distinct wrappers around the
        // same SDK value.
        return new CImage(ad.getIcon());
    }

    public List<CImage> getImageList() {
        // Builds a fresh list with one CImage per SDK image in the same order; an empty SDK list
        // gives an empty result, and the loop needs the SDK list to be non-null.
        List<CImage> imageList = new ArrayList<>();
        List<TTImage> ttImageList = ad.getImageList();
        for (TTImage tt : ttImageList) {
            imageList.add(new CImage(tt));
        }
        return imageList;
    }

    public int getImageMode() {
        return ad.getImageMode();
    }

    public int getInteractionType() {
        return ad.getInteractionType();
    }

    public String getSource() {
        return ad.getSource();
    }

    public String getTitle() {
        return ad.getTitle();
    }

    public CImage getVideoCoverImage() {
        return new CImage(ad.getVideoCoverImage());
    }


    public void registerViewForInteraction(ViewGroup viewGroup, View clickView, CAdInteractionListener listener) {
        // All three overloads wrap the caller listener in a new NativeAdListener and pass the
        // views through unchanged.
        ad.registerViewForInteraction(viewGroup, clickView, new NativeAdListener(listener));
    }


    public void registerViewForInteraction(ViewGroup viewGroup, List<View> clickViews, List<View> creativeViews, View activeButton, CAdInteractionListener listener) {
        ad.registerViewForInteraction(viewGroup, clickViews, creativeViews, activeButton, new NativeAdListener(listener));
    }

    public void registerViewForInteraction(ViewGroup viewGroup, List<View> clickViews, List<View> creativeViews, CAdInteractionListener listener) {
        ad.registerViewForInteraction(viewGroup, clickViews, creativeViews, new NativeAdListener(listener));
    }


    /**
     * Bridges the SDK listener interface to CAdInteractionListener; a null caller listener is
     * accepted and every event is then ignored.
     */
    public static class NativeAdListener implements TTNativeAd.AdInteractionListener {
        public CAdInteractionListener listener;

        public NativeAdListener(CAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void onAdClicked(View view, TTNativeAd ad) {
            if (listener != null) {
                // Each event wraps the SDK ad in a new CNativeAd, so callers should not compare
                // wrappers by identity.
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
    }


}
