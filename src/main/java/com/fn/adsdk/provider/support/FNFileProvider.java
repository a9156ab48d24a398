package com.fn.adsdk.provider.support;

import android.support.v4.content.FileProvider;

/**
 * 广告库的FileProvider（广告应用下载安装用）
 */
public class FNFileProvider extends FileProvider {
}
