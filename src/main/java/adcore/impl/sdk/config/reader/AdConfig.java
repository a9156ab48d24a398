package adcore.impl.sdk.config.reader;

import android.content.Context;

import adcore.impl.sdk.config.platform.AdPlatform;
import sdk.core.ad.config.data.AdSettings;

/**
 * 广告配置读取
 */
public class AdConfig {

    public static void init(Context context) {
        AdSettings.load(context);
    }

    public static String getValue(AdPlatform platform, String key) {
        return AdSettings.config.optJSONObject(platform.name()).optString(key);
    }
}
