/*
 * Wraps BannerExpressAd so one load call fills a container with a rotating banner. loadAd first
 * forwards the load result to the caller's listener. It then takes the first ad and sets its slide
 * interval. The same listener becomes the ad's interaction and dislike callback. Finally the ad
 * view replaces the container's contents and is rendered.
 */
package com.fn.adsdk.csj.components.template;

import android.app.Activity;
import android.view.ViewGroup;

import com.fn.adsdk.csj.base.CNativeExpressAd;
import com.fn.adsdk.csj.components.BannerExpressAd;
import com.fn.adsdk.csj.components.CAdSlot;
import com.fn.adsdk.csj.listener.CBannerExpressAdListener;

import java.util.List;

/**
 * 模板Banner：加载后把第一条广告的模板视图渲染进容器，每acceptTime秒轮播刷新
 */
public class TBannerExpressAd {

    public final Activity activity;
    public final ViewGroup container;
    public final BannerExpressAd bannerExpressAd;

    public TBannerExpressAd(Activity activity, int containerId) {
        // Finds the container in the activity's current content view, so construct this only after
        // setContentView; otherwise findViewById returns null.
        this(activity, (ViewGroup) activity.findViewById(containerId));
    }

    public TBannerExpressAd(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
        bannerExpressAd = new BannerExpressAd(activity);
    }

    public void loadAd(CAdSlot adSlot, int acceptTime, CBannerExpressAdListener.CTBannerExpressAdListener listener) {
        bannerExpressAd.loadAd(adSlot, new CBannerExpressAdListener() {
            @Override
            public void loadSuccess(List<CNativeExpressAd> ads) {
                if (listener != null) {
                    listener.loadSuccess(ads);
                }
                // An empty list still reaches listener.loadSuccess, but the container is left as
                // it was.
                if (ads.isEmpty()) {
                    return;
                }
                CNativeExpressAd ad = ads.get(0);
                // acceptTime is in seconds; for example, 30 becomes 30000 ms.
                ad.setSlideIntervalTime(acceptTime * 1000);
                ad.setExpressInteractionListener(listener);
                ad.setDislikeCallback(activity, listener);
                // Clears the previous banner so repeated loads do not stack views.
                container.removeAllViews();
                container.addView(ad.getExpressAdView());
                ad.render();
            }

            @Override
            public void loadError(int code, String message) {
                if (listener != null) {
                    listener.loadError(code, message);
                }
            }
        });
    }
}
