/*
 * Runs the app's first-launch flow under Robolectric against a StubServer and saves a PNG of each
 * screen it reaches. It plays the part of the host: it grants requested permissions, runs the main
 * looper, and launches every activity the app starts. start() goes from the splash screen and its
 * dialog to the guide pages and then to the main screen. follow() builds each newly started
 * activity in turn. shot() first calls settle(), so every picture is taken after about two seconds
 * of looper time and wall time. The shots counter numbers the files in the order they are taken.
 */
package com.garlatia.toutiao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.garlatia.toutiao.stubserver.StubServer;
import com.garlatia.toutiao.ui.activity.other.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * 启动示例(不属于测试集)：起替身服务端，在 Robolectric 里启动 SplashActivity，只做宿主的事
 * (像系统对话框那样授予权限、运行主线程消息循环、启动应用要启动的页面)，每个画面截图到 target/screens/。
 * 运行：mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * The path is relative to the working directory. start() creates it before any screenshot is
     * written.
     */
    private static final File DIR = new File("target/screens");
    /**
     * This is incremented before it is formatted, so the first file is numbered 01.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        // Port 0 lets the OS pick a free port. toutiao.baseUrl is then pointed at that server
        // before any activity is built.
        StubServer server = StubServer.start(0);
        System.setProperty("toutiao.baseUrl", server.baseUrl());
        // FileOutputStream in shot() would throw FileNotFoundException if this directory were
        // missing.
        DIR.mkdirs();

        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        grantRequestedPermissions(activity);
        shot(activity); // 首次启动：闪屏 + 协议对话框

        // This expects the splash screen to be showing a dialog that contains tv_yes. If no dialog
        // has been shown, this throws NullPointerException.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick(); // 用户点"确定"
        activity = follow(activity); // 引导页
        ((ViewPager) activity.findViewById(R.id.vp_view_pager)).setCurrentItem(2, false);
        shot(activity);

        activity.findViewById(R.id.tv_go).performClick(); // 用户点"立即体验"
        activity = follow(activity); // 主页
        server.stop();
    }

    /** 系统权限对话框的一方：授予应用所请求的权限并回复。 */
    private void grantRequestedPermissions(Activity activity) throws InterruptedException {
        // This is null when the activity never called requestPermissions, and then only settle()
        // runs.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            // The permission request is recorded as a started intent. Consuming it here keeps
            // follow() from treating it as the next page.
            shadowOf(activity).getNextStartedActivity(); // 系统的权限对话框
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            // A zeroed array means every result is PackageManager.PERMISSION_GRANTED, which is 0.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[request.requestedPermissions.length]);
        }
        settle();
    }

    /** 启动应用所启动的页面(依次跟随)，返回最后一个。 */
    private Activity follow(Activity from) throws Exception {
        Activity activity = from;
        // Only the intents started by the newest activity are followed, so a chain such as guide
        // to main is walked one link at a time.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            // The intent needs an explicit component. A class that is not an Activity makes
            // asSubclass throw ClassCastException.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
            grantRequestedPermissions(activity);
            shot(activity);
        }
        return activity;
    }

    /** 运行主线程消息循环两秒(时钟随之走)，等网络结果回来。 */
    private static void settle() throws InterruptedException {
        // 40 rounds of 50 ms come to 2000 ms. idleFor advances the looper clock, and sleep gives
        // background network threads real time to finish.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** 页面的 decor view 画进 Bitmap；有显示着的对话框时，压暗后把对话框窗口画在中间。 */
    private void shot(Activity activity) throws Exception {
        settle();
        View decor = activity.getWindow().getDecorView();
        // At 360dp and xhdpi the decor is 720 px wide. A zero size would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        // The latest dialog may belong to an earlier screen. isShowing skips one that has already
        // been dismissed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            // Alpha 0x99 is 153 out of 255, which gives roughly 60% black over the page.
            canvas.drawColor(0x99000000);
            // For example, a 600 px wide dialog on the 720 px decor is shifted right by
            // (720-600)/2 = 60 px.
            canvas.translate((decor.getWidth() - window.getWidth()) / 2f, (decor.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        // This gives file names such as 01-SplashActivity.png.
        File file = new File(DIR, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] " + file);
    }
}
