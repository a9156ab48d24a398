/*
 * Robolectric tests for FNLang's toast message joining and its screen-size helpers.
 */
package com.fn.adsdk.common.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FNLangTest {

    @Test
    public void showMsg_joinsArgumentsWithSpaces() {
        FNLang.showMsg(RuntimeEnvironment.getApplication(), "a", 1, null);
        // Arguments are joined with single spaces, and a null argument appears as the text null.
        assertEquals("a 1 null", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void dpSizes_arePixelsOverTheDensity() {
        // The xxhdpi qualifier gives density 3, so 360 dp of width is 1080 px, and 1080 / 3 gives
        // back 360 dp.
        assertEquals(1080, FNLang.getWidthPixels(RuntimeEnvironment.getApplication()));
        assertEquals(360, FNLang.getWidthDpi(RuntimeEnvironment.getApplication()));
        assertEquals(640, FNLang.getHeightDpi(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void showMsg_nullArrayShowsNothing() {
        // Passing a null array, as opposed to an array that holds null, must produce no toast at
        // all.
        FNLang.showMsg(RuntimeEnvironment.getApplication(), (Object[]) null);
        assertNull(ShadowToast.getLatestToast());
    }
}
