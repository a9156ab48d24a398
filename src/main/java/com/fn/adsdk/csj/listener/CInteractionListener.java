package com.fn.adsdk.csj.listener;

import android.view.View;

import com.fn.adsdk.csj.base.CNativeExpressAd;

import java.util.List;

/**
 * 模板插屏加载监听
 */
public interface CInteractionListener {

    /**
     * 加载成功
     */
    void loadSuccess(List<CNativeExpressAd> ads);

    /**
     * 加载失败
     */
    void loadError(int code, String message);

    /**
     * 渲染成功
     */
    void onRenderSuccess(View view, float width, float height);

    /**
     * 渲染失败
     */
    void onRenderFail(View view, String msg, int code);

    /**
     * 展示
     */
    void onAdShow(View view, int type);

    /**
     * 点击
     */
    void onAdClicked(View view, int type);

    /**
     * 消失
     */
    void onADDismiss();

}
