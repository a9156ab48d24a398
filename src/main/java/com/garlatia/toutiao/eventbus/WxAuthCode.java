/*
 * Immutable event holding one authorization code string for its receivers.
 */
package com.garlatia.toutiao.eventbus;

/**
 * 微信授权成功后得到的 code
 */
public class WxAuthCode {
    private final String code;

    public WxAuthCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
