/*
 * Tests SplashActivity's first start against the stub server. With permissions granted, the splash
 * stores the ad settings from the server and shows an agreement dialog. The dialog's two links
 * open protocol pages, and it keeps being shown on each launch until Yes is pressed, which opens
 * the guide. Refusing permissions instead sends the user to the system page for this app's details
 * and closes the splash.
 */
package com.garlatia.toutiao.ui.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.garlatia.toutiao.AppHost;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The preferences singleton outlives each launch within a test, which is how the relaunch
     * below can see that no agreement was stored.
     */
    private final SharedPreferencesUtils sp = SharedPreferencesUtils.getInstance();

    @Before
    public void setUp() throws Exception {
        AppHost.server();
    }

    @After
    public void tearDown() {
        AppHost.closeAll();
    }

    @Test
    public void firstStart_storesSettings_showsAgreementUntilAccepted_thenGuide() throws Exception {
        SplashActivity splash = AppHost.launch(SplashActivity.class, null);
        AppHost.answerPermissions(splash, true);
        // The ad type and switch values arrive from the server after launch, so the test waits
        // until both are stored.
        AppHost.idleUntil(() -> sp.getAdType() != null && sp.getOpenOrClose() != null);
        assertEquals("4", sp.getAdType());
        assertEquals("1", sp.getOpenOrClose());

        // 两个链接打开协议页，显示公告内容
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView xy = dialog.findViewById(R.id.tv_xy);
        String[] texts = {"欢迎使用本应用，请遵守相关规定。", "我们仅收集提供服务所需的信息。"};
        // The spans come back in text order; the first opens the page with the user agreement text
        // and the second the page with the privacy text, as in the texts array.
        ClickableSpan[] links = ((Spanned) xy.getText()).getSpans(0, xy.length(), ClickableSpan.class);
        for (int i = 0; i < 2; i++) {
            links[i].onClick(xy);
            // follow launches the protocol page that the link started; its content arrives later,
            // so the test waits for it.
            TextView content = AppHost.follow(splash).findViewById(R.id.tv_content);
            AppHost.idleUntil(() -> content.length() > 0);
            assertEquals(texts[i], content.getText().toString().trim());
        }

        // 返回键关不掉对话框，也不算同意：下次启动再问
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertNull(AppHost.started(splash));
        // isAgreeXY is still unset, so a fresh launch shows the agreement dialog again.
        splash = AppHost.launch(SplashActivity.class, null);
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tv_yes).performClick();
        assertTrue(sp.getBoolean("isAgreeXY"));
        assertEquals(GuideActivity.class.getName(), AppHost.started(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deniedPermissions_openTheAppSettingsPage() throws Exception {
        SplashActivity splash = AppHost.launch(SplashActivity.class, null);
        AppHost.answerPermissions(splash, false);
        assertEquals("应用缺少必要的权限！请点击'权限'，打开所需要的权限。", ShadowToast.getTextOfLatestToast());
        Intent settings = AppHost.started(splash);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The details page targets the app's own package through a package: URI.
        assertEquals("package:com.garlatia.toutiao", settings.getDataString());
        assertTrue(splash.isFinishing());
    }
}
