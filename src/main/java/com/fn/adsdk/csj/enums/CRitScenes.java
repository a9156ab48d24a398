/*
 * Single-constant enum wrapping the SDK's custom show scene; getRitScenes unwraps it for the SDK
 * show overloads.
 */
package com.fn.adsdk.csj.enums;

import com.bytedance.sdk.openadsdk.TTAdConstant;

/**
 * 穿山甲视频广告展示场景
 */
public enum CRitScenes {
    CUSTOMIZE_SCENES(TTAdConstant.RitScenes.CUSTOMIZE_SCENES);

    public final TTAdConstant.RitScenes ritScenes;

    CRitScenes(TTAdConstant.RitScenes ritScenes) {
        this.ritScenes = ritScenes;
    }

    public TTAdConstant.RitScenes getRitScenes() {
        return ritScenes;
    }
}
