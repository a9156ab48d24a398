package com.garlatia.toutiao.ui.news;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garlatia.toutiao.TestApp;
import com.garlatia.toutiao.bean.login.ResUserInfo;
import com.garlatia.toutiao.net.repository.LoginRepository;
import com.garlatia.toutiao.net.service.HttpHelper;
import com.garlatia.toutiao.stubserver.StubServer;
import com.garlatia.toutiao.ui.activity.news.ReadTask;
import com.garlatia.toutiao.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The news screens' tests: one stand-in server, a fresh user per login, activities closed after each test. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public abstract class NewsTestBase {
    static StubServer server;
    private static int users;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        if (server == null) server = StubServer.start(0);
        System.setProperty("toutiao.baseUrl", server.baseUrl());
        SharedPreferencesUtils.getInstance().clearToken();
        SharedPreferencesUtils.getInstance().clearUser();
    }

    @After
    public void closeActivities() {
        for (ActivityController<?> c : controllers) c.pause().stop().destroy();
        ReadTask.getInstance().pause();
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        return c.get();
    }

    static void login() {
        String phone = String.valueOf(13900000000L + ++users);
        LoginRepository api = HttpHelper.getInstance().get().create(LoginRepository.class);
        api.smsCode(map("phone", phone)).blockingFirst();
        ResUserInfo info = api.login(map("loginName", phone, "password", server.lastCode(phone), "type", "2"))
                .blockingFirst().getBody();
        SharedPreferencesUtils.getInstance().saveToken(info.getToken());
        SharedPreferencesUtils.getInstance().setUser(info.getUserInfo());
    }

    static HashMap<String, Object> map(Object... kv) {
        HashMap<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Runs the main looper (without moving the clock) until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    static void advance(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }
}
