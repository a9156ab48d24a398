package com.fn.adsdk.common.listener;

/**
 * 通用横幅广告监听
 */
public interface BannerListener {
    //广告加载成功
    void onLoadSuccess();
    //错误时候的回调
    void onLoadError(String errMsg, int code);
    //广告被关闭
    void onCancel();
    //广告被点击
    void onAdClicked();
}
