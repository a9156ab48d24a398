/*
 * Maps two orientations to the ad SDK's integer constants; value and getValue give the raw int for
 * SDK calls.
 */
package com.fn.adsdk.csj.enums;

import com.bytedance.sdk.openadsdk.TTAdConstant;

/**
 * 穿山甲广告方向
 */
public enum COrientation {
    VERTICAL(TTAdConstant.VERTICAL),
    HORIZONTAL(TTAdConstant.HORIZONTAL);

    public final int value;

    COrientation(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
