/*
 * Read-only holder of a single string value, null unless populated.
 */
package com.garlatia.toutiao.bean.login;

/**
 * 自定义参数（keyx 对应的值）
 */
public class ResIndexBean {
    private String paramValue;

    public String getParamValue() {
        return paramValue;
    }
}
