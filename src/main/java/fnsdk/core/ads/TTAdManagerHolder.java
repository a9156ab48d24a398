/*
 * Holds a public static initialised flag, which nothing here sets, and forwards to the SDK's ad
 * manager.
 */
package fnsdk.core.ads;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 穿山甲SDK初始化状态和SDK管理器
 */
public class TTAdManagerHolder {

    public static boolean initialized;

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }
}
