/*
 * Read-only holder of the single qq_key string from the response.
 */
package com.garlatia.toutiao.net.bean;

/**
 * 客服QQ群
 */
public class QQGroupKeyBean {
    private String qq_key;

    public String getQq_key() {
        return qq_key;
    }
}
