package com.fn.adsdk.common.listener;

/**
 * 通用开屏广告监听
 */
public interface SplashListener {
    //广告加载成功
    void onLoadSuccess();
    //错误时候的回调
    void onLoadError(String errMsg, int code);
    //广告加载超时
    void onLoadTimeout();
    //广告显示
    void onAdShow();
    //广告被点击
    void onAdClicked();
    //广告结束（跳过或倒计时完毕）
    void onAdDismiss();
}
