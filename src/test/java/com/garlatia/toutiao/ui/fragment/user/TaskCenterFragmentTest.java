/*
 * Drives the main screen's task-center tab under Robolectric for a user who is newly registered
 * and logged in against the local server that AppHost starts before each test. Each test calls
 * open() first. It fetches the fragment at tab index 3, keeps its activity and root view in
 * fields, and waits for the sign-in header to load, so text() and started() depend on it. Task
 * events go through the default EventBus, with the main looper idled after each one, and task-wall
 * calls are read back from ShadowLog by tag. closeAll() runs after every test.
 */
package com.garlatia.toutiao.ui.fragment.user;

import static com.garlatia.toutiao.AppHost.click;
import static com.garlatia.toutiao.AppHost.currentTab;
import static com.garlatia.toutiao.AppHost.idleUntil;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlatia.toutiao.AppHost;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.bean.task.CustomTaskBean;
import com.garlatia.toutiao.contant.Constants;
import com.garlatia.toutiao.event.TaskEvent;
import com.garlatia.toutiao.ui.activity.login.LoginActivity;
import com.garlatia.toutiao.ui.activity.other.InviteFriendActivityNew;
import com.garlatia.toutiao.ui.activity.other.WebActivity;
import com.garlatia.toutiao.ui.adapter.task.GridTaskAdapter;
import com.garlatia.toutiao.ui.adapter.task.IconTaskAdapter;
import com.garlatia.toutiao.ui.adapter.task.NormalTaskAdapter;
import com.garlatia.toutiao.ui.dialog.ReadMultiSuccessDialog;
import com.garlatia.toutiao.ui.dialog.ShareDialog;
import com.garlatia.toutiao.ui.dialog.ShareReadDialog;
import com.garlatia.toutiao.utils.SharedPreferencesUtils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** 主界面的任务中心标签，已登录的用户在替身服务端上使用。 */
@RunWith(RobolectricTestRunner.class)
public class TaskCenterFragmentTest {
    /**
     * Set only by open(), so every helper that reads views or started intents needs open() to have
     * run first.
     */
    private Activity activity;
    private View page;

    /**
     * Runs before every test with a new phone number each time, which is why the sign-in test can
     * expect a streak of zero.
     */
    @Before
    public void login() throws Exception {
        AppHost.server();
        AppHost.login(AppHost.newPhone());
    }

    @After
    public void tearDown() {
        AppHost.closeAll();
    }

    private void open() throws Exception {
        // The wait blocks until the sign-in days label starts with "连续签到", so assertions never
        // read the layout's initial text.
        TaskCenterFragment tasks = AppHost.tab(3, TaskCenterFragment.class);
        activity = tasks.getActivity();
        page = tasks.getView();
        idleUntil(() -> text(R.id.tv_sign_in_days).startsWith("连续签到"));
    }

    private static void post(String taskId) {
        // The bean is parsed from JSON that holds only an id, so every other CustomTaskBean field
        // keeps its Gson default. Idling afterwards lets any tab switch or activity start caused
        // by the event finish before the caller asserts.
        EventBus.getDefault().post(new TaskEvent(new Gson().fromJson("{\"id\":\"" + taskId + "\"}", CustomTaskBean.class)));
        AppHost.idle();
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private Intent started() {
        // Robolectric's getNextStartedActivity returns and removes the most recently started
        // intent, so repeated calls walk backwards through the starts and end with null.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static List<String> logs(String tag) {
        List<String> msgs = new ArrayList<>();
        // Keeps only the message text for the given tag, in the order it was logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) msgs.add(item.msg);
        return msgs;
    }

    @Test
    public void signIn_onceAndTheStreakGrows_thenTodayIsSigned() throws Exception {
        open();
        ViewGroup week = page.findViewById(R.id.sign_widget);
        assertEquals("签到", text(R.id.tv_sign_in));
        assertEquals("连续签到0天", text(R.id.tv_sign_in_days));
        // Child 0 of sign_widget is the slot that turns selected after the first sign-in, while
        // child 1 stays unselected.
        assertFalse(week.getChildAt(0).isSelected());

        click(page, R.id.tv_sign_in);
        idleUntil(() -> "连续签到1天".equals(text(R.id.tv_sign_in_days)));
        assertEquals("签到成功，获得10金币", ShadowToast.getTextOfLatestToast());
        assertEquals("签到成功", text(R.id.tv_sign_in));
        assertTrue(week.getChildAt(0).isSelected());
        assertFalse(week.getChildAt(1).isSelected());

        // A second tap on the same day only brings up the already-signed toast.
        click(page, R.id.tv_sign_in);
        assertEquals("今日已签到", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void taskLists_comeFromTheServer_andARewardVideoTaskIsCommitted() throws Exception {
        // The ad type is saved before open() so the tab sees "4" when it loads. The event test
        // below opens without it.
        SharedPreferencesUtils.getInstance().saveAdType("4");
        open();
        RecyclerView xl = page.findViewById(R.id.recycler_view_xl);
        RecyclerView xs = page.findViewById(R.id.recycler_view_xs);
        RecyclerView rc = page.findViewById(R.id.recycler_view_rc);
        RecyclerView qt = page.findViewById(R.id.recycler_view_qt);
        // Waiting on rc's three rows is enough because it is the list the test taps. The other
        // counts (1, 2 and 1) are checked only after that.
        idleUntil(() -> rc.getAdapter().getItemCount() == 3);
        assertTrue(xl.getAdapter() instanceof IconTaskAdapter && xs.getAdapter() instanceof NormalTaskAdapter
                && rc.getAdapter() instanceof NormalTaskAdapter && qt.getAdapter() instanceof GridTaskAdapter);
        assertEquals(asList(1, 2, 1), asList(xl.getAdapter().getItemCount(), xs.getAdapter().getItemCount(), qt.getAdapter().getItemCount()));

        // Measuring at an exact 720 px width with unspecified height, then laying out at the
        // measured height, gives all three rows view holders, so position 2 can be found.
        rc.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        rc.layout(0, 0, 720, rc.getMeasuredHeight());
        View item = rc.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("看激励视频", ((TextView) item.findViewById(R.id.tv_task_title)).getText().toString());
        assertEquals("+50金币", ((TextView) item.findViewById(R.id.tv_task_gold)).getText().toString());
        item.performClick();
        // The reward screen is started only after the click's work runs on the looper, so the test
        // idles until an activity is queued instead of reading it at once.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent dialog = started();
        assertEquals(ReadMultiSuccessDialog.class.getName(), dialog.getComponent().getClassName());
        // The 50 in "reward_num" matches the "+50金币" shown on the tapped row.
        assertEquals(50, dialog.getIntExtra("reward_num", 0));
    }

    @Test
    public void taskEvent_routesByTaskId_readTasksSwitchTheTab() throws Exception {
        open();
        // Cleared so the comparison below sees only the mduisdk lines caused by these posts.
        ShadowLog.clear();
        // None of these ten ids changes the tab. Later, "51" switches to tab 0 and "65" to tab 1.
        for (String id : new String[]{"99", "57", "53", "54", "55", "56", "50", "68", "66", "52"}) post(id);
        assertEquals(3, currentTab(activity)); // 其余任务不切换标签
        post("51"); // 读文章：首页
        assertEquals(0, currentTab(activity));
        post("65"); // 看视频：视频
        assertEquals(1, currentTab(activity));
        // Four of the posted ids write a task-wall line under tag mduisdk, and the list is
        // compared in posting order.
        assertEquals(asList("stand-in task wall: openWeChatTaskSetList", "stand-in task wall: openNewsTaskList",
                "stand-in task wall: openNovelTask", "stand-in task wall: openCommonTaskList"), logs("mduisdk"));
        // 57 without ad type "4" plays nothing; the others open, in order:
        List<Intent> opened = new ArrayList<>();
        // Since each call returns the latest remaining intent, inserting at index 0 rebuilds start
        // order, oldest first.
        for (Intent i; (i = started()) != null; ) opened.add(0, i);
        assertEquals(4, opened.size());
        // Start order: LoginActivity, then InviteFriendActivityNew, then the system notification
        // settings for this package, then a web page carrying ZHUANPANURL.
        assertEquals(LoginActivity.class.getName(), opened.get(0).getComponent().getClassName());
        assertEquals(InviteFriendActivityNew.class.getName(), opened.get(1).getComponent().getClassName());
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, opened.get(2).getAction());
        assertEquals(activity.getPackageName(), opened.get(2).getStringExtra(Settings.EXTRA_APP_PACKAGE));
        assertEquals(Constants.ZHUANPANURL, opened.get(3).getStringExtra(WebActivity.URL));
    }

    @Test
    public void buttons_openTheirPages_whenTheOnlineSwitchIsOne() throws Exception {
        // Saving the switch as "1" before open() makes both the ll_wx and ll_xyx sections visible.
        SharedPreferencesUtils.getInstance().saveOpenOrClose("1");
        open();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_wx).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_xyx).getVisibility());

        // bt_plant_tree switches the main screen to tab 2 rather than starting an activity.
        click(page, R.id.bt_plant_tree);
        assertEquals(2, currentTab(activity));

        // btn_zhuanpan and iv_zhuanpan_bt each start a page with ZHUANPANURL. Because started()
        // removes the intent it returns, the second check sees only the second click.
        click(page, R.id.btn_zhuanpan);
        assertEquals(Constants.ZHUANPANURL, started().getStringExtra(WebActivity.URL));
        click(page, R.id.iv_zhuanpan_bt);
        assertEquals(Constants.ZHUANPANURL, started().getStringExtra(WebActivity.URL));
        click(page, R.id.bt_guaka);
        // The bt_guaka intent is actually launched, so the title and the URL its WebView last
        // loaded can be checked.
        WebActivity web = AppHost.launch(WebActivity.class, started());
        assertEquals("刮卡领现金", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(Constants.GUAGUAKAURL, shadowOf(web.<android.webkit.WebView>findViewById(R.id.web_view)).getLastLoadedUrl());

        ShadowLog.clear();
        click(page, R.id.iv_weixin_get_cash);
        assertEquals(asList("stand-in task wall: openWeChatTaskSetList"), logs("mduisdk"));

        click(page, R.id.bt_gua);
        // The latest shown dialog has to be the ShareReadDialog subtype of ShareDialog.
        ShareDialog share = (ShareDialog) ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareReadDialog);
        assertTrue(ShareDialog.READSIXURL.endsWith("static/read/index.html"));
        // Tapping the WeChat friend entry logs under ShareSDK. The first such line must end with
        // READSIXURL, and a success toast follows.
        click(share.getWindow().getDecorView(), R.id.ll_wechat_friend);
        assertTrue(logs("ShareSDK").get(0).endsWith(ShareDialog.READSIXURL));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wechatAndGameSections_hiddenOtherwise() throws Exception {
        // With the switch saved as "0", both sections are GONE.
        SharedPreferencesUtils.getInstance().saveOpenOrClose("0");
        open();
        assertEquals(View.GONE, page.findViewById(R.id.ll_wx).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_xyx).getVisibility());
    }
}
