/*
 * Public-field record of a member name and a long registration time.
 */
package com.garlatia.toutiao.net.bean;

/**
 * 徒弟
 */
public class ApprenticeBean {
    public String memberName;
    public long registerTime;
}
