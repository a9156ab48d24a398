package com.fn.adsdk.gdt.utils;

import com.fn.adsdk.provider.support.FNFileProvider;

/**
 * 自定义FileProvider
 */
public class GFileProvider extends FNFileProvider  {
}
