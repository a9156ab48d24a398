package fnad.core.csj;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 穿山甲广告组件使用的SDK管理器
 */
public class AdPositionIds {

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }
}
