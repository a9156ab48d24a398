/*
 * Serializable, read-only wrapper around one term string.
 */
package com.garlatia.toutiao.net.bean;

import java.io.Serializable;

/**
 * 热搜词
 */
public class HotKey implements Serializable {
    private String term;

    public String getTerm() {
        return term;
    }
}
