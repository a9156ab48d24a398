/*
 * Loads the ad settings and reads one string per platform and key from them.
 */
package fnsdk.config.base.common.util;

import android.content.Context;

import fnsdk.config.base.common.model.AdPlatform;
import sdk.core.ad.config.data.AdSettings;

/**
 * 广告配置读取
 */
public class ConfigUtil {

    public static void init(Context context) {
        AdSettings.load(context);
    }

    public static String getValue(AdPlatform platform, String key) {
        // optString gives an empty string for a missing key. A missing platform object, however,
        // makes optJSONObject return null, and this line then throws.
        return AdSettings.config.optJSONObject(platform.name()).optString(key);
    }
}
