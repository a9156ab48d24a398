/*
 * Lists the supported ad types, each with a display label that getName returns; BANNER and
 * INTERACTION have empty labels.
 */
package com.fn.adsdk.csj.enums;

/**
 * 穿山甲广告类型
 */
public enum CAdType {
    SPLASH("开屏广告"),
    REWARD_VIDEO("激励视频广告"),
    BANNER(""),
    INTERACTION(""),
    DRAW_VIDEO("DRAW视频"),
    FULL_VIDEO("全屏"),
    BANNER_NATIVE("BANNER原生类广告"),
    NATIVE_IMG_EXPRESS("原生图文模板"),
    NATIVE_VIDEO_EXPRESS("原生视频模板");

    public String name;

    CAdType(String name) {
        this.name = name;
    }

    public String getName(){
        return name;
    }
}
