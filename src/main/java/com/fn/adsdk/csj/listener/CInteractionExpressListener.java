package com.fn.adsdk.csj.listener;

import com.fn.adsdk.csj.base.CNativeExpressAd;

import java.util.List;

/**
 * 模板插屏广告加载监听
 */
public interface CInteractionExpressListener {

    /**
     * 加载成功
     */
    void loadSuccess(List<CNativeExpressAd> ads);

    /**
     * 加载失败
     */
    void loadError(int code, String message);

    /**
     * 整合交互事件
     */
    interface CTInteractionExpressListener extends CInteractionListener, CNativeExpressAdListener.CExpressAdInteractionListener {}
}
