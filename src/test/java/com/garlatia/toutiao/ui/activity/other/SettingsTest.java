/*
 * Tests the settings page and the profile page against the stub server from AppHost. Each test
 * logs in and then reaches settings through the Mine tab, as a user would. The helpers click and
 * then idle, read view text, wait for the next toast, and launch the activity a click started.
 * They are needed because Robolectric only records started intents, so each next page has to be
 * created explicitly. Server state such as the offered version outlives a test, so tests that
 * change it depend on tearDown.
 */
package com.garlatia.toutiao.ui.activity.other;

import static com.garlatia.toutiao.AppHost.idleUntil;
import static com.garlatia.toutiao.AppHost.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garlatia.toutiao.AppHost;
import com.garlatia.toutiao.MyApplication;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.bean.user.UserBean;
import com.garlatia.toutiao.net.repository.LoginRepository;
import com.garlatia.toutiao.net.service.HttpHelper;
import com.garlatia.toutiao.stubserver.StubServer;
import com.garlatia.toutiao.ui.activity.main.FuWuActivity;
import com.garlatia.toutiao.ui.fragment.user.MineFragment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 设置页与个人资料页：登录后在替身服务端上，从主界面"我的"标签的设置入口起步操作。 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Kept per test so that tests can set the offered app version and read the verification codes
     * the server issued.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.server();
    }

    @After
    public void tearDown() {
        // 21 equals the app's versionCode, so the next test sees no update offered unless it
        // raises the version itself.
        server.setVersion(21); // 服务端各测试类共用
        AppHost.closeAll();
    }

    /**
     * Uses the same HTTP client as the app, so assertions read what the server stored rather than
     * what the page shows.
     */
    private static LoginRepository api() {
        return HttpHelper.getInstance().get().create(LoginRepository.class);
    }

    /** 用户在"我的"标签点设置。 */
    private static SettingJKDActivity settings() throws Exception {
        MineFragment mine = AppHost.tab(4, MineFragment.class);
        AppHost.click(mine.getView(), R.id.ll_setting);
        // follow launches the intent recorded on the main activity; the cast fails if the click
        // opened some other page.
        return (SettingJKDActivity) AppHost.follow(mine.getActivity());
    }

    /** Runs the action and returns the text of the next toast. */
    private static String toastOf(Runnable action) throws InterruptedException {
        // The count is taken before the action, so the wait below ends only on a toast raised by
        // this action, not on an older toast still reported as the latest.
        int shown = ShadowToast.shownToastCount();
        action.run();
        // Polls through idleUntil instead of idling once, because toasts that follow a server
        // reply appear only after that reply reaches the main thread.
        idleUntil(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idles after the click so that work posted by the click runs before the caller asserts.
        AppHost.idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The activity the click started, itself started. */
    private static <T extends Activity> T opened(Activity from, int id, Class<T> type) {
        click(from, id);
        // getNextStartedActivity removes the intent it returns, so the class is checked once and
        // the same intent is then launched.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return AppHost.launch(type, intent);
    }

    @Test
    public void settingsPage_showsUserIdPhoneOrNotBoundAndVersion() throws Exception {
        // Two rounds: a user with no phone, who must see 暂未绑定, and a user with a fresh bound
        // number.
        for (String phone : new String[]{null, AppHost.newPhone()}) {
            UserBean user = login(phone);
            SettingJKDActivity a = settings();
            assertEquals(user.getNick_name(), text(a, R.id.tv_setting_user_nick));
            assertEquals("ID：" + user.getId(), text(a, R.id.tv_setting_user_code));
            assertEquals(phone == null ? "暂未绑定" : phone, text(a, R.id.tv_setting_mobile_text));
            assertEquals("当前版本：V4.2.0", text(a, R.id.tv_check_app_update_sub));
            assertNotNull(((SimpleDraweeView) a.findViewById(R.id.image_setting_user_header)).getController());
        }
    }

    @Test
    public void bindPhone_refusesBadInput_keepsDialogOnWrongCode_showsBoundPhone() throws Exception {
        login(null);
        SettingJKDActivity a = settings();
        String number = AppHost.newPhone();
        click(a, R.id.ll_bindPhone);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView phone = d.findViewById(R.id.et_phone);
        TextView code = d.findViewById(R.id.et_phone_number_code);
        TextView send = d.findViewById(R.id.tv_send_proof);
        Button ok = d.getButton(DialogInterface.BUTTON_POSITIVE);

        // A seven-digit number is refused locally with a toast, before any code is requested.
        phone.setText("1390000");
        assertEquals("请输入正确的手机号!", toastOf(send::performClick));
        phone.setText(number);
        assertEquals("发送成功", toastOf(send::performClick));
        assertFalse(send.isEnabled());
        assertEquals("验证码不能为空!", toastOf(ok::performClick));
        // The x prefix makes the code non-empty but wrong, so it reaches the server and fails, and
        // the dialog stays open for another try.
        code.setText("x" + server.lastCode(number));
        assertEquals("绑定失败", toastOf(ok::performClick));
        assertTrue(d.isShowing());
        code.setText(server.lastCode(number));
        assertEquals("绑定成功", toastOf(ok::performClick));
        assertFalse(d.isShowing());
        // The bound number is checked in three places: the page, the server's user record and the
        // user cached in MyApplication.
        assertEquals(number, text(a, R.id.tv_setting_mobile_text));
        assertEquals(number, api().getUserInfo().blockingFirst().getBody().getMobile());
        assertEquals(number, MyApplication.getInstance().getUserBean().getMobile());
    }

    /** Only a server version above this app's versionCode (21) is offered. */
    @Test
    public void checkUpdate_versionRule() throws Exception {
        login(null);
        SettingJKDActivity a = settings();
        // Neither 20 nor 21 is above the app's 21, so both give the up-to-date toast; 22 below
        // opens an update dialog that cannot be cancelled.
        for (int version : new int[]{20, 21}) {
            server.setVersion(version);
            assertEquals("已是最新版本", toastOf(() -> click(a, R.id.ll_setting_check_update_layout)));
        }
        server.setVersion(22);
        click(a, R.id.ll_setting_check_update_layout);
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("版本更新内容", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertFalse(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).isCancelable());
    }

    @Test
    public void update_downloadsFromServer_installsOnlyThisAppSignedAlike() throws Exception {
        // External storage must report mounted for the download to be written under its download
        // folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File apk = new File(Environment.getExternalStorageDirectory().getPath() + "/download/download/人人头条.apk");
        login(null);
        server.setVersion(22);
        SettingJKDActivity a = settings();
        // the server's file is an empty apk: not this app's package, so it is not offered
        assertEquals("下载失败", toastOf(() -> update(a)));
        // The rejected file was still downloaded, the progress dialog is closed and no install
        // page was started.
        assertTrue(apk.isFile());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());

        PackageManager pm = a.getPackageManager();
        // The installed package and the downloaded archive are given the same package name and the
        // same signatures, so the second download counts as this app signed alike.
        Signature[] signatures = {new Signature("0a0b")};
        shadowOf(pm).getInternalMutablePackageInfo(a.getPackageName()).signatures = signatures;
        PackageInfo archive = new PackageInfo();
        archive.packageName = a.getPackageName();
        archive.signatures = signatures;
        shadowOf(pm).setPackageArchiveInfo(apk.getPath(), archive);
        update(a);
        // The activity finishes itself once it has started the installer, so waiting on
        // isFinishing waits for the install intent.
        idleUntil(a::isFinishing);
        Intent install = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The data is a content URI on the app's FileProvider authority, with the external path
        // and the Chinese file name from above percent-encoded as UTF-8.
        assertEquals("content://com.garlatia.toutiao.fileprovider/download/download/%E4%BA%BA%E4%BA%BA%E5%A4%B4%E6%9D%A1.apk",
                install.getData().toString());
    }

    /**
     * Opens the update dialog, confirms it and checks that the progress dialog appears. It is used
     * inside a Runnable, so the checked InterruptedException from idleUntil is rethrown as an
     * AssertionError.
     */
    private static void update(SettingJKDActivity a) {
        click(a, R.id.ll_setting_check_update_layout);
        try {
            idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertEquals("正在下载中", shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());
    }

    @Test
    public void clearCache_aboutPolicies_logout() throws Exception {
        login(null);
        // 300 KiB is 307200 bytes, about 0.29 MiB, which the page shows rounded as 0.3M.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cached");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[300 * 1024]);
        }
        SettingJKDActivity a = settings();
        assertEquals("0.3M", text(a, R.id.tv_setting_clear_chache_sub));
        click(a, R.id.ll_setting_clear_cache_layout);
        Button sure = ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("清理完毕！", toastOf(sure::performClick));
        assertFalse(cached.exists());
        assertEquals("0.0M", text(a, R.id.tv_setting_clear_chache_sub));

        assertEquals("关于我们", opened(a, R.id.ll_setting_about_us_layout, AboutUsActivity.class).getTitle());
        int[] rows = {R.id.ll_setting_conceal_policy_layout, R.id.ll_setting_privacy_protocol_layout};
        // Each pair holds the page title and a fragment of the text that the page loads later.
        String[][] expected = {{"隐私政策", "我们仅收集"}, {"用户协议", "欢迎使用本应用"}};
        for (int i = 0; i < rows.length; i++) {
            UserProtocolActivity p = opened(a, rows[i], UserProtocolActivity.class);
            assertEquals(expected[i][0], p.getTitle());
            // The policy text arrives after the page opens, so the test waits for non-empty
            // content before checking it.
            idleUntil(() -> text(p, R.id.tv_content).length() > 0);
            assertTrue(text(p, R.id.tv_content).contains(expected[i][1]));
        }

        // Logging out clears both the cached user and the login state and closes the settings
        // page.
        click(a, R.id.tv_zhuxiao);
        assertNull(MyApplication.getInstance().getUserBean());
        assertFalse(MyApplication.getInstance().isLogin());
        assertTrue(a.isFinishing());
    }

    @Test
    public void profile_nicknameHelpProtocolClearCacheQuit() throws Exception {
        String number = AppHost.newPhone();
        UserBean user = login(number);
        SettingJKDActivity jkd = settings();
        File cached = new File(jkd.getCacheDir(), "cached");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[300 * 1024]);
        }
        SettingActivity a = opened(jkd, R.id.ll_setting_user_info_layout, SettingActivity.class);
        assertEquals(user.getNick_name(), text(a, R.id.tv_nick_name));
        assertEquals(number, text(a, R.id.tv_phone));
        assertEquals("V4.2.0", text(a, R.id.tv_versionname));
        // The 300 KiB file makes the profile page's cache figure non-zero; only that is checked,
        // not the exact rounding.
        assertNotEquals("0.0M", text(a, R.id.tv_clear_cache));

        click(a, R.id.ll_alter_nickname);
        Dialog d = ShadowDialog.getLatestDialog();
        TextView input = d.findViewById(R.id.et_input);
        assertEquals(user.getNick_name(), input.getText().toString());
        // A single space counts as an empty nickname.
        input.setText(" ");
        assertEquals("昵称不能为空", toastOf(d.findViewById(R.id.tv_sure)::performClick));
        input.setText("新昵称");
        assertEquals("修改成功", toastOf(d.findViewById(R.id.tv_sure)::performClick));
        assertFalse(d.isShowing());
        assertEquals("新昵称", text(a, R.id.tv_nick_name));
        // A rename updates both nick_name and memberName on the cached user, as well as the
        // server's record.
        UserBean stored = MyApplication.getInstance().getUserBean();
        assertEquals("新昵称", stored.getNick_name());
        assertEquals("新昵称", stored.memberName);
        assertEquals("新昵称", api().getUserInfo().blockingFirst().getBody().getNick_name());

        click(a, R.id.ll_userinfo);
        // These two rows are checked only for the page they start; the pages themselves are not
        // launched.
        assertEquals(UserInfoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a, R.id.ll_code);
        assertEquals(InviteFriendActivityNew.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("关于我们", opened(a, R.id.ll_about_us, AboutUsActivity.class).getTitle());
        FuWuActivity fuwu = opened(a, R.id.ll_protocol, FuWuActivity.class);
        // FuWuActivity's back icon finishes the activity.
        fuwu.findViewById(R.id.iv_back_ed_s).performClick();
        assertTrue(fuwu.isFinishing());
        ContactKeFuActivity help = opened(a, R.id.ll_help, ContactKeFuActivity.class);
        // The support contacts come from the server, so the test waits for the QQ line before
        // reading the WeChat line.
        idleUntil(() -> text(help, R.id.tv_kefu_qq).equals("客服QQ：10000"));
        assertEquals("客服微信：kefu01", text(help, R.id.tv_kefu_wechat));

        // On the profile page a cache click clears at once, with no confirmation dialog as on the
        // settings page, and reports through the same toast.
        assertEquals("清理完毕！", toastOf(() -> click(a, R.id.ll_clear_cache)));
        assertFalse(cached.exists());
        assertEquals("0.0M", text(a, R.id.tv_clear_cache));

        // Exit logs the user out and closes the profile page.
        click(a, R.id.ll_exit);
        assertFalse(MyApplication.getInstance().isLogin());
        assertTrue(a.isFinishing());
    }
}
