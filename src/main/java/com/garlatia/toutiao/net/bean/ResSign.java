/*
 * Public-field result holding one message string.
 */
package com.garlatia.toutiao.net.bean;

/**
 * 签到结果
 */
public class ResSign {
    public String msg;
}
