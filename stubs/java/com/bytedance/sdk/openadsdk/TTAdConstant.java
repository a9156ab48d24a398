// Stand-in for the first ad network's SDK (not rebuilt): called members only; answers on the main thread, no network.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 2;

    public enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
