/*
 * Defines the load callbacks for template banners. loadSuccess delivers the loaded ads, and
 * loadError delivers a code and a message.
 */
package com.fn.adsdk.csj.listener;

import com.fn.adsdk.csj.base.CAdDislike;
import com.fn.adsdk.csj.base.CNativeExpressAd;

import java.util.List;

/**
 * 穿山甲模板banner加载监听
 */
public interface CBannerExpressAdListener {

    /**
     * 请求广告成功回调
     */
    void loadSuccess(List<CNativeExpressAd> ads);

    /**
     * 请求广告失败回调
     */
    void loadError(int code, String message);

    /**
     * Combines the load, express-interaction and dislike callbacks so that one object can receive
     * every template banner event.
     */
    interface CTBannerExpressAdListener extends CBannerExpressAdListener, CNativeExpressAdListener.CExpressAdInteractionListener, CAdDislike.CDislikeInteractionCallback {}
}
