/*
 * Acts as the host side for app flow tests. It starts one StubServer shared by all test classes
 * and points the app at it through a system property. It tracks every activity it launches so they
 * can later be resumed or destroyed, runs the main looper, answers permission requests, and logs
 * users in the way the login screen does. Phone numbers and WeChat names come from one counter, so
 * each call yields a new user.
 */
package com.garlatia.toutiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.garlatia.toutiao.bean.login.ResUserInfo;
import com.garlatia.toutiao.bean.user.UserBean;
import com.garlatia.toutiao.net.repository.LoginRepository;
import com.garlatia.toutiao.net.service.HttpHelper;
import com.garlatia.toutiao.stubserver.StubServer;
import com.garlatia.toutiao.ui.activity.main.MainActivity;
import com.garlatia.toutiao.utils.SharedPreferencesUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * 测试里宿主(系统)的一方：替身服务端(各测试类共用，用户各用各的手机号)、主线程消息循环、权限对话框、
 * 启动应用要启动的页面；另有登录与打开主界面标签的步骤。
 */
public final class AppHost {
    private static StubServer server;
    private static int users;
    private static final List<ActivityController<?>> open = new ArrayList<>();

    public static StubServer server() throws IOException {
        if (server == null) {
            // Port 0 lets the system pick a free port; the server is started once and then reused.
            server = StubServer.start(0);
        }
        // The property is set on every call, so the base URL is in place whenever server() has
        // been called.
        System.setProperty("toutiao.baseUrl", server.baseUrl());
        return server;
    }

    public static HashMap<String, Object> map(Object... kv) {
        HashMap<String, Object> m = new HashMap<>();
        // Arguments are read as key, value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** 替身服务端上还没有用户的手机号。 */
    public static String newPhone() {
        // The counter is pre-incremented, so the first call gives 13800000001.
        return String.valueOf(13800000000L + ++users);
    }

    /** 像登录页那样登录并存下用户与 token：phone 为 null 时微信登录(新用户)，否则短信验证码登录。 */
    public static UserBean login(String phone) throws IOException {
        LoginRepository api = HttpHelper.getInstance().get().create(LoginRepository.class);
        HashMap<String, Object> form;
        if (phone == null) {
            // Type 3 with a fresh wx name logs in a new WeChat user. Type 2 below logs in with the
            // SMS code the stub server last issued for that phone.
            form = map("loginName", "wx" + ++users, "type", "3");
        } else {
            // blockingFirst waits for the code request to finish, so the server holds the code
            // before it is read.
            api.smsCode(map("phone", phone)).blockingFirst();
            form = map("loginName", phone, "password", server().lastCode(phone), "type", "2");
        }
        ResUserInfo info = api.login(form).blockingFirst().getBody();
        SharedPreferencesUtils.getInstance().saveToken(info.getToken());
        SharedPreferencesUtils.getInstance().setUser(info.getUserInfo());
        return info.getUserInfo();
    }

    /** 启动主界面，像用户那样点底部栏第 index 项；返回主界面承载的这一项的页面。 */
    public static <F extends Fragment> F tab(int index, Class<F> type) {
        // Each call launches a new MainActivity, so a test gets a fresh main screen for every tab.
        MainActivity main = launch(MainActivity.class, null);
        ((ViewGroup) main.findViewById(R.id.bottom_nav_bar)).getChildAt(index).performClick();
        idle();
        assertEquals(index, currentTab(main));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getName());
    }

    /** 主界面的 ViewPager 当前显示的标签。 */
    public static int currentTab(Activity main) {
        return ((ViewPager) main.findViewById(R.id.vp_viewpager)).getCurrentItem();
    }

    /** 像从别的页面回到 activity 那样：暂停后恢复。 */
    public static void resume(Activity activity) {
        for (ActivityController<?> controller : open) {
            // Only activities started through launch() are found here.
            if (controller.get() == activity) controller.pause().resume();
        }
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        open.add(controller);
        return controller.get();
    }

    /** 启动 from 所启动的页面。 */
    public static Activity follow(Activity from) throws ClassNotFoundException {
        Intent next = started(from);
        // This needs from to have started a page with an explicit component; a null intent throws
        // here.
        return launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    /** 应用最近启动的页面(系统的权限对话框不算)。 */
    public static Intent started(Activity activity) {
        Intent next;
        do {
            // Reading an intent consumes it, so permission dialogs are skipped and either the next
            // app page or null is returned.
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction()));
        return next;
    }

    /** 像系统权限对话框那样回答页面的权限请求。 */
    public static void answerPermissions(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The array starts as zeros, which equals PERMISSION_GRANTED, so a grant only needs the
        // shadow app to record the permissions.
        int[] results = new int[request.requestedPermissions.length];
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 运行主线程消息循环，直到网络结果到达、done 成立。 */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times with 10 ms sleeps, about five seconds in all, so network threads
        // can finish and the looper can deliver results before the final assertion.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** 销毁测试里启动的页面(EventBus 的注册在测试之间保留)。 */
    public static void closeAll() {
        for (ActivityController<?> controller : open) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        // Clearing the list means the next test starts with no tracked activities.
        open.clear();
    }
}
