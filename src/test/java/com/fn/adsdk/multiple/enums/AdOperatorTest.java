/*
 * Tests the per-key operator rotation in AdOperator.getByConf and the behaviour when no operator
 * is configured, around a shared static operators list.
 */
package com.fn.adsdk.multiple.enums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import com.fn.adsdk.common.exception.FNAdException;
import com.fn.adsdk.multiple.Ads;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdOperatorTest {

    /**
     * The copy is taken when the test instance is built, before setUp clears the list, so tearDown
     * can restore it for other tests.
     */
    private final List<AdOperator> saved = new ArrayList<>(AdOperator.operators);
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AdOperator.operators.clear();
    }

    @After
    public void tearDown() {
        AdOperator.operators.clear();
        AdOperator.operators.addAll(saved);
    }

    @Test
    public void getByConf_rotatesOverConfiguredOperatorsPerKey() {
        Ads.init(app);
        // Ads.init refills the list. The splash key alternates C, G, C, while banner keeps its own
        // position and starts at C.
        assertEquals(AdOperator.C, AdOperator.getByConf("splash"));
        assertEquals(AdOperator.G, AdOperator.getByConf("splash"));
        assertEquals(AdOperator.C, AdOperator.getByConf("splash"));
        assertEquals(AdOperator.C, AdOperator.getByConf("banner"));
    }

    @Test
    public void getByConf_isNullWithNoOperator_andAdsRefuses() {
        // Only the context is set, without calling init, so the list stays empty. getByConf then
        // yields null, and Ads refuses with FNAdException.
        AdOperator.appContext = app;
        assertNull(AdOperator.getByConf("splash"));
        assertThrows(FNAdException.class, () -> Ads.loadRewardVideoAd(null, "", null));
    }
}
