/*
 * Checks that CAdSlot.Builder picks the CSJ code id that matches the ad type and, for video ads,
 * the orientation. It also checks that the builder refuses to build without a type or with an
 * empty id.
 */
package com.fn.adsdk.csj.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.fn.adsdk.common.exception.FNAdException;
import com.fn.adsdk.csj.enums.CAdType;
import com.fn.adsdk.csj.enums.COrientation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fnsdk.config.base.common.util.ConfigUtil;
import fnsdk.config.base.common.model.AdPlatform;
import sdk.core.ad.config.data.AdSettings;

@RunWith(RobolectricTestRunner.class)
public class CAdSlotTest {

    @Before
    public void setUp() {
        // The config is reloaded before every test because the refusal test edits the shared
        // static config.
        AdSettings.load(RuntimeEnvironment.getApplication());
    }

    private static void assertKey(String key, CAdType type, COrientation orientation) {
        CAdSlot.Builder builder = new CAdSlot.Builder().setAdType(type);
        if (orientation != null) {
            builder.setOrientation(orientation);
        }
        // The key doubles as the failure message, and the expected value is read from the same
        // config the builder uses.
        assertEquals(key, ConfigUtil.getValue(AdPlatform.CSJ, key), builder.build().getAdSlot().getCodeId());
    }

    @Test
    public void build_takesTheCodeIdOfTheTypeAndOrientation() {
        assertKey("rewardVideoVerticalId", CAdType.REWARD_VIDEO, COrientation.VERTICAL);
        assertKey("rewardVideoHorizontalId", CAdType.REWARD_VIDEO, COrientation.HORIZONTAL);
        assertKey("fullVideoVerticalId", CAdType.FULL_VIDEO, COrientation.VERTICAL);
        assertKey("fullVideoHorizontalId", CAdType.FULL_VIDEO, COrientation.HORIZONTAL);
        assertKey("splashId", CAdType.SPLASH, null);
        assertKey("bannerId", CAdType.BANNER, null);
        assertKey("bannerNativeId", CAdType.BANNER_NATIVE, null);
        assertKey("nativeImgExpressId", CAdType.NATIVE_IMG_EXPRESS, null);
        assertKey("nativeVideoExpressId", CAdType.NATIVE_VIDEO_EXPRESS, null);
        // drawVideo and interaction_1_1 are config keys exactly as written.
        assertKey("drawVideo", CAdType.DRAW_VIDEO, null);
        assertKey("interaction_1_1", CAdType.INTERACTION, null);
    }

    @Test
    public void build_refusesWithoutTypeOrCodeId() throws Exception {
        assertEquals("请先设置广告类型",
                assertThrows(RuntimeException.class, () -> new CAdSlot.Builder().build()).getMessage());
        // Blanking bannerId in the loaded config makes the builder meet an empty code id.
        AdSettings.config.getJSONObject("CSJ").put("bannerId", "");
        assertThrows(FNAdException.class, () -> new CAdSlot.Builder().setAdType(CAdType.BANNER).build());
    }
}
