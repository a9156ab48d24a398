package com.garlatia.toutiao.ui.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.TestApp;
import com.garlatia.toutiao.bean.login.ResUserInfo;
import com.garlatia.toutiao.net.repository.LoginRepository;
import com.garlatia.toutiao.net.service.HttpHelper;
import com.garlatia.toutiao.stubserver.StubServer;
import com.garlatia.toutiao.ui.activity.base.BaseTitleActivity;
import com.garlatia.toutiao.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.concurrent.Callable;

/** 已登录的用户在替身服务端上使用一个页面：登录、承载页面、等待异步结果。 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public abstract class StubScreenTest {
    private static StubServer server;
    private static long phone = 13900000000L;
    private ActivityController<BaseTitleActivity> host;

    @Before
    public void startServerAndLogin() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty("toutiao.baseUrl", server.baseUrl());
        LoginRepository api = HttpHelper.getInstance().get().create(LoginRepository.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", String.valueOf(++phone));
        api.smsCode(map).blockingFirst();
        map.put("loginName", map.remove("phone"));
        map.put("password", server.lastCode((String) map.get("loginName")));
        map.put("type", "2");
        ResUserInfo info = api.login(map).blockingFirst().getBody();
        SharedPreferencesUtils.getInstance().saveToken(info.getToken());
        SharedPreferencesUtils.getInstance().setUser(info.getUserInfo());
    }

    @After
    public void closeHost() {
        if (host != null) {
            host.pause().stop().destroy();
        }
    }

    /** 页面所在的 Activity（MainActivity 可编译之前用带标题栏的基础页承载）。 */
    protected BaseTitleActivity host(Fragment fragment) {
        host = Robolectric.buildActivity(BaseTitleActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commitNow();
        return host.get();
    }

    protected static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 1000 && !done.call(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
