/*
 * Immutable width and height pair; the getters return the public final fields, and zero or
 * negative sizes are not rejected.
 */
package com.fn.adsdk.csj.model;

/**
 * 穿山甲模板广告尺寸，单位dp
 */
public class CAdSize {

    public final float width;
    public final float height;

    public CAdSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
