/*
 * Read-only version record made of an int version and a string url.
 */
package com.garlatia.toutiao.net.bean;

/**
 * 版本信息
 */
public class VersionBean {
    private int version;
    private String url;

    public int getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }
}
