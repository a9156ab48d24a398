/*
 * Read-only ad slot record. Width, height and site arrive as strings, so sizes must be parsed and
 * site is compared as text, for example "1".
 */
package com.garlatia.toutiao.net.bean;

/**
 * 广告位
 */
public class AdCodeBean {
    private String adId;
    private String adWidth;
    private String adHeight;
    private String adSite; // 1 资讯列表 2 视频列表 3 资讯推荐 4 视频推荐 5 视频详情

    public String getAdId() {
        return adId;
    }

    public String getAdWidth() {
        return adWidth;
    }

    public String getAdHeight() {
        return adHeight;
    }

    public String getAdSite() {
        return adSite;
    }
}
