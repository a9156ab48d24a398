package com.fn.adsdk.csj.listener;

import android.view.View;

/**
 * 穿山甲开屏广告加载监听
 */
public interface CSplashListener {

    /**
     * 开屏加载成功
     * @param view 广告视图
     */
    void loadSuccess(View view);

    /**
     * 开屏加载失败
     */
    void loadError(int code, String message);

    /**
     * 开屏加载超时
     */
    void loadTimeout();

    /**
     * 开屏广告点击
     * @param view 广告视图
     * @param type 广告交互类型
     */
    void onAdClicked(View view, int type);

    /**
     * 开屏广告显示
     * @param view 广告视图
     * @param type 广告交互类型
     */
    void onAdShow(View view, int type);

    /**
     * 广告跳过
     */
    void onAdSkip();

    /**
     * 广告结束
     */
    void onAdTimeOver();
}
