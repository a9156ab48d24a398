package fnad.config.ad.slot.code;

import fnad.config.ad.slot.platform.AdPlatform;
import sdk.core.ad.config.data.AdSettings;

/**
 * 广告位id读取，未配置时为空串
 */
public class AdCodeConfig {

    public static String getCodeId(AdPlatform platform, String key) {
        return AdSettings.config.optJSONObject(platform.name()).optString(key);
    }
}
