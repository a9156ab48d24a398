/*
 * Wraps an SDK image and forwards size, URL and validity queries to it; each getter calls the
 * wrapped image directly, with no null check.
 */
package com.fn.adsdk.csj.base;

import com.bytedance.sdk.openadsdk.TTImage;

public class CImage {

    public TTImage image;

    public CImage(TTImage image) {
        this.image = image;
    }

    public int getHeight(){
        return image.getHeight();
    }

    public String getImageUrl(){
        return image.getImageUrl();
    }

    public int getWidth(){
        return image.getWidth();
    }

    public boolean isValid(){
        return image.isValid();
    }
}
