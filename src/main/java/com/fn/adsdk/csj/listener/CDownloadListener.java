package com.fn.adsdk.csj.listener;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * 下载监听
 */
public interface CDownloadListener extends TTAppDownloadListener {
}
