/*
 * Drives the login screens through AppHost and checks a complete login. A complete login means the
 * screen finishes with RESULT_OK, a user nick and a token are stored, and exactly one
 * LoginSuccessEvent is posted. The test registers itself on EventBus in setUp. tearDown
 * unregisters it and closes the activities so that nothing carries into the next test.
 */
package com.garlatia.toutiao.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.garlatia.renrentoutiao.wxapi.WXEntryActivity;
import com.garlatia.toutiao.AppHost;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.bean.user.UserBean;
import com.garlatia.toutiao.eventbus.LoginSuccessEvent;
import com.garlatia.toutiao.stubserver.StubServer;
import com.garlatia.toutiao.ui.activity.main.MainActivity;
import com.garlatia.toutiao.utils.SharedPreferencesUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private StubServer server;
    /**
     * assertLoggedIn expects exactly 1, so a login event posted twice would fail the test.
     */
    private int loginEvents;

    @Subscribe
    public void onLogin(LoginSuccessEvent event) {
        loginEvents++;
    }

    @Before
    public void setUp() throws Exception {
        server = AppHost.server();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        AppHost.closeAll();
    }

    /**
     * Idling after the click lets posted work and finished network results run before the test
     * checks anything.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppHost.idle();
    }

    private void assertLoggedIn(Activity login, String nick) {
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        UserBean user = SharedPreferencesUtils.getInstance().getUser();
        assertEquals(nick, user.getNick_name());
        assertNotNull(SharedPreferencesUtils.getInstance().getToken());
        assertEquals(1, loginEvents);
    }

    @Test
    public void smsLogin_fromTheTaskTab_thenTheTabOpens() throws Exception {
        MainActivity main = AppHost.launch(MainActivity.class, null);
        ((ViewGroup) main.findViewById(R.id.bottom_nav_bar)).getChildAt(3).performClick();
        Intent loginIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        LoginActivity login = AppHost.launch(LoginActivity.class, loginIntent);
        click(login, R.id.tv_login_code);
        LoginCodeActivity code = (LoginCodeActivity) AppHost.follow(login);
        assertTrue(login.isFinishing());

        click(code, R.id.tv_send_sms);
        assertEquals("输入手机号", ShadowToast.getTextOfLatestToast());
        // Visibility is checked on the icon's parent. It is INVISIBLE while the phone field is
        // empty and becomes VISIBLE once text is entered.
        View clear = (View) code.findViewById(R.id.iv_clear_phone).getParent();
        assertEquals(View.INVISIBLE, clear.getVisibility());
        ((EditText) code.findViewById(R.id.edit_phone)).setText("13900000001");
        assertEquals(View.VISIBLE, clear.getVisibility());
        click(code, R.id.tv_send_sms);
        AppHost.idleUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));

        EditText sms = code.findViewById(R.id.edit_sms);
        // Appending "0" turns the real code into a wrong one.
        sms.setText(server.lastCode("13900000001") + "0");
        click(code, R.id.btn_login);
        AppHost.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        sms.setText(server.lastCode("13900000001"));
        click(code, R.id.btn_login);
        AppHost.idleUntil(code::isFinishing);
        assertLoggedIn(code, "用户0001");

        // 结果经 FLAG_ACTIVITY_FORWARD_RESULT 回到 checkLogin 的调用者
        shadowOf(main).receiveResult(loginIntent, shadowOf(code).getResultCode(), null);
        assertEquals(3, ((ViewPager) main.findViewById(R.id.vp_viewpager)).getCurrentItem());
    }

    @Test
    public void weChatLogin_withoutClientToasts_authResponseLogsIn() throws Exception {
        LoginActivity login = AppHost.launch(LoginActivity.class, null);
        click(login, R.id.ll_login);
        // No client is installed under Robolectric, so pressing ll_login only shows a toast.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        WXEntryActivity entry = AppHost.launch(WXEntryActivity.class, null);
        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode 0 is treated as a successful auth. The login screen, which is still open, then
        // completes the login and finishes.
        resp.errCode = 0;
        resp.code = "wx-auth-1";
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        AppHost.idleUntil(login::isFinishing);
        assertLoggedIn(login, "微信用户");
    }
}
