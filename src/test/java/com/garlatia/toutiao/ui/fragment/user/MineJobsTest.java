/*
 * Exercises the entries on the main screen's Mine tab through the stub server. It covers login
 * gating while logged out, the account and money figures, the wallet, withdrawals and their
 * records, paged money details, invites, collections and history, and the help pages. One
 * MineFragment per test is opened once and then resumed on each later mine() call, so it refreshes
 * as on returning from another page. The tap helpers click, settle the main looper and return the
 * next recorded intent, and open launches that intent after checking its target class.
 */
package com.garlatia.toutiao.ui.fragment.user;

import static com.garlatia.toutiao.AppHost.idleUntil;
import static com.garlatia.toutiao.AppHost.login;
import static com.garlatia.toutiao.AppHost.map;
import static com.garlatia.toutiao.AppHost.newPhone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.garlatia.toutiao.AppHost;
import com.garlatia.toutiao.MyApplication;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.bean.user.UserBean;
import com.garlatia.toutiao.contant.Constants;
import com.garlatia.toutiao.net.repository.LoginRepository;
import com.garlatia.toutiao.net.repository.NewsRepository;
import com.garlatia.toutiao.net.service.HttpHelper;
import com.garlatia.toutiao.stubserver.StubServer;
import com.garlatia.toutiao.ui.activity.other.FriendRankingActivity;
import com.garlatia.toutiao.ui.activity.other.InviteFriendActivityNew;
import com.garlatia.toutiao.ui.activity.other.UserInfoActivity;
import com.garlatia.toutiao.ui.activity.user.ApprenticeListActivity;
import com.garlatia.toutiao.ui.activity.user.EarnGuideActivity;
import com.garlatia.toutiao.ui.activity.user.MoneyDetailActivity;
import com.garlatia.toutiao.ui.activity.user.MyCollectActivity;
import com.garlatia.toutiao.ui.activity.user.MyHistoryActivity;
import com.garlatia.toutiao.ui.activity.user.QuestionsActivity;
import com.garlatia.toutiao.ui.activity.user.WalletActivity;
import com.garlatia.toutiao.ui.activity.user.WithdrawActivity;
import com.garlatia.toutiao.ui.activity.user.WithdrawalRecordsActivity;
import com.garlatia.toutiao.utils.SharedPreferencesUtils;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** 主界面"我的"标签的各入口：钱包、提现、收支明细、邀请、收藏与历史、说明页，经替身服务端。 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    /**
     * Per-test handle on the stub server, used to credit coins to a phone.
     */
    private StubServer server;
    /**
     * Null until the first mine() call in a test; JUnit builds a new instance per test, so each
     * test opens its own fragment.
     */
    private MineFragment mine;

    @Before
    public void setUp() throws Exception {
        server = AppHost.server();
    }

    @After
    public void tearDown() {
        AppHost.closeAll();
    }

    /**
     * Alternates 5 ms of real sleep with idling the main looper, 40 times or about 200 ms, so
     * replies from background network threads get posted and then run.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Reads through the decor view so that one lookup serves both fragment views and activities.
     */
    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** 主界面的"我的"标签；已打开时像从别的页面回来那样恢复(刷新用户与金额) */
    private View mine() throws InterruptedException {
        if (mine == null) {
            mine = AppHost.tab(4, MineFragment.class);
        } else {
            AppHost.resume(mine.getActivity());
        }
        settle();
        return mine.getView();
    }

    /** 点击后返回应用启动的下一个页面（无则 null） */
    private static Intent tap(Activity a, int id) throws InterruptedException {
        return tap(a.findViewById(id));
    }

    private static Intent tap(View root, int id) throws InterruptedException {
        return tap(root.findViewById(id));
    }

    private static Intent tap(View v) throws InterruptedException {
        v.performClick();
        settle();
        // Reads the next started intent from the application's shadow, so one helper serves taps
        // in the fragment, activities and dialogs alike; null means nothing was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Intent intent, Class<T> type) throws InterruptedException {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T a = AppHost.launch(type, intent);
        settle();
        return a;
    }

    private static int rows(Activity a, int id) {
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    private static View row(Activity a, int listId, int position) {
        // findViewHolderForAdapterPosition only finds rows that are laid out, so callers first
        // wait until the rows exist.
        return ((RecyclerView) a.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(Activity a, int listId, int position, int id) {
        return ((TextView) row(a, listId, position).findViewById(id)).getText().toString();
    }

    /** 在 view 上按下、拖动 dy 再抬起 */
    private static void pull(View v, float dy) {
        // Every event shares one timestamp and x = 50. The press is at y 10 and both moves and the
        // release are at y 10 + dy, which makes a straight downward drag of dy pixels.
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // With dy 300: down at y 10, then move, move and up at y 310.
            MotionEvent e = MotionEvent.obtain(t, t, actions[i], 50, i == 0 ? 10 : 10 + dy, 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** 两个用户：phone 填了 inviterPhone 的邀请码；返回 phone 登录后的用户 */
    private static UserBean invited(String inviterPhone, String phone) throws Exception {
        UserBean inviter = login(inviterPhone);
        UserBean user = login(phone);
        // The request goes out under the second login, so the user for phone is recorded as
        // invited by the owner of inviter's visitCode.
        HttpHelper.getInstance().get().create(LoginRepository.class)
                .inputInviteCode(map("recomUser", inviter.visitCode)).blockingFirst();
        return user;
    }

    @Test
    public void mineTab_loggedOutAsksLogin_loggedInShowsTheAccountAndMoney() throws Exception {
        View a = mine();
        assertEquals("未登录", text(a, R.id.tv_name));
        assertLoggedOutFigures(a);
        // Every entry in this list must start LoginActivity for a result while logged out.
        int[] gated = {R.id.iv_icon_user, R.id.ll_today_coin, R.id.ll_blance, R.id.ll_total_money, R.id.ll_withdraw,
                R.id.ll_inputCode, R.id.ll_tudi, R.id.ll_txjl, R.id.ll_szmx, R.id.ll_fxzq, R.id.iv_invide_friends,
                R.id.ll_invite_wx, R.id.ll_invite_pyq, R.id.ll_collection, R.id.ll_history, R.id.ll_setting};
        for (int id : gated) {
            a.findViewById(id).performClick();
            settle();
            // The gated entries start the login for a result, so the for-result queue of the main
            // activity is read here, not the plain queue.
            Intent login = shadowOf(mine.getActivity()).getNextStartedActivityForResult().intent;
            assertEquals("com.garlatia.toutiao.ui.activity.login.LoginActivity", login.getComponent().getClassName());
        }

        String phone = newPhone();
        // This makes phone the inviter of one new user, giving an apprentice count of 1 and an
        // invite reward. invited ends logged in as the new user, so phone logs in again next.
        invited(phone, newPhone());
        UserBean user = login(phone);
        // 14000 credited plus the 1000-coin invite reward gives 15000 coins, shown as 1.500 at
        // 10000 coins per unit with three decimals.
        server.credit(phone, 14000);
        mine();
        assertEquals(user.memberName, text(a, R.id.tv_name));
        assertEquals("邀请码：" + user.visitCode, text(a, R.id.tv_inviteCode));
        idleUntil(() -> text(a, R.id.tv_tudiNum).equals("1"));
        assertEquals("15000", text(a, R.id.tv_today_gold));
        assertEquals("1.500", text(a, R.id.tv_balance));
        assertEquals("1.500", text(a, R.id.tv_total_rmb));

        MyApplication.getInstance().clearUser(); // 设置页的注销
        mine();
        assertEquals("未登录", text(a, R.id.tv_name));
        assertLoggedOutFigures(a);
    }

    /**
     * Logged out, the three amounts read "0" and the invite code and apprentice count are empty.
     */
    private void assertLoggedOutFigures(View a) {
        for (int id : new int[]{R.id.tv_today_gold, R.id.tv_balance, R.id.tv_total_rmb}) {
            assertEquals("0", text(a, id));
        }
        assertEquals("", text(a, R.id.tv_inviteCode));
        assertEquals("", text(a, R.id.tv_tudiNum));
    }
    @Test
    public void wallet_showsMoneyAndTodaysIncome_withdrawOpensTheForm() throws Exception {
        String phone = newPhone();
        invited(phone, newPhone());
        login(phone);
        server.credit(phone, 14000);
        Activity w = open(tap(mine(), R.id.ll_blance), WalletActivity.class);
        // The wallet lists two income rows, the 14000-coin credit and the invite reward, and the
        // test waits for both rows and for the balance.
        idleUntil(() -> rows(w, R.id.recycler_view) == 2 && text(w, R.id.tv_balance).equals("1.500"));
        assertEquals("1.500", text(w, R.id.tv_total_rmb));
        assertEquals("15000", text(w, R.id.tv_today_gold));
        assertEquals("14000金币", rowText(w, R.id.recycler_view, 0, R.id.tv_money));
        assertEquals("邀请好友", rowText(w, R.id.recycler_view, 1, R.id.tv_moneyTypeName));
        assertEquals(WithdrawActivity.class.getName(), tap(w, R.id.tv_withdraw).getComponent().getClassName());
    }

    @Test
    public void withdraw_needsTheName_sendsTheAmount_showsTheRefusal_andListsTheRecords() throws Exception {
        UserBean user = login(newPhone());
        // 15000 coins make 1.500 withdrawable.
        server.credit(user.getMobile(), 15000);
        WithdrawActivity w = open(tap(mine(), R.id.ll_withdraw), WithdrawActivity.class);
        idleUntil(() -> text(w, R.id.tv_can_withdrawals_money).equals("1.500"));
        assertEquals(user.getNick_name(), text(w, R.id.tv_nickname));
        // Six amount options, with the first option in rv_pyq preselected as 1 yuan.
        assertEquals(6, rows(w, R.id.rv));
        assertTrue(row(w, R.id.rv_pyq, 0).isSelected());
        assertEquals("提现￥1元", text(w, R.id.tv_withdraw_num));
        // Choosing Alipay hides the WeChat panel, and choosing WeChat shows it and hides the
        // Alipay panel.
        tap(w, R.id.btn_alipay);
        assertEquals(View.GONE, w.findViewById(R.id.rl_wechat_show).getVisibility());
        tap(w, R.id.btn_wechat);
        assertEquals(View.VISIBLE, w.findViewById(R.id.rl_wechat_show).getVisibility());
        assertEquals(View.GONE, w.findViewById(R.id.ll_alipay_show).getVisibility());

        // Without a real name the request is refused locally with a toast.
        tap(w, R.id.tv_request);
        assertEquals("真实姓名不能为空!!!", toast());
        ((EditText) w.findViewById(R.id.et_real_name)).setText("张三");
        tap(w, R.id.tv_request);
        // A 1-yuan withdrawal from 1.500 leaves 0.500.
        idleUntil(() -> text(w, R.id.tv_can_withdrawals_money).equals("0.500"));
        assertEquals("提现成功", toast());

        // Choosing the sixth option selects 100 yuan and clears the rv_pyq selection; 100 exceeds
        // 0.500, so the server refuses it.
        row(w, R.id.rv, 5).performClick();
        settle();
        assertTrue(row(w, R.id.rv, 5).isSelected());
        assertFalse(row(w, R.id.rv_pyq, 0).isSelected());
        assertEquals("提现￥100元", text(w, R.id.tv_withdraw_num));
        Thread.sleep(1000); // 提现防连点
        tap(w, R.id.tv_request);
        idleUntil(() -> "余额不足".equals(toast()));

        WithdrawalRecordsActivity r = open(tap(w, R.id.tv_withdrawdes_records), WithdrawalRecordsActivity.class);
        TabLayout tabs = r.findViewById(R.id.tabLayout);
        assertEquals("进行中", tabs.getTabAt(1).getText().toString());
        HashMap<String, Integer> counts = new HashMap<>();
        // Each records page holds a status argument. The test waits until all three pages have
        // lists and status "0" shows the one withdrawal, and status "1" must then hold one record
        // and status "2" none.
        idleUntil(() -> {
            for (android.support.v4.app.Fragment f : r.getSupportFragmentManager().getFragments()) {
                RecyclerView list = f.getView().findViewById(R.id.recycler_view);
                counts.put(f.getArguments().getString("status"), list.getAdapter().getItemCount());
            }
            return counts.size() == 3 && counts.get("0") == 1;
        });
        assertEquals(1, (int) counts.get("1"));
        assertEquals(0, (int) counts.get("2"));
    }

    @Test
    public void moneyDetail_pagesTheRecords_loadMoreAndRefresh() throws Exception {
        String phone = newPhone();
        login(phone);
        Activity d = open(tap(mine(), R.id.ll_szmx), MoneyDetailActivity.class);
        View empty = d.findViewById(R.id.empty_holder);
        // A new user has no records, so the empty holder shows first.
        idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        // Twelve credits of 100 coins each; 100 coins at 10000 per unit shows as 0.0100 with four
        // decimals.
        for (int i = 0; i < 12; i++) server.credit(phone, 100);
        pull(d.findViewById(R.id.refreshLayout), 300);
        // Pull-to-refresh loads the first page, which holds 10 of the 12 records.
        idleUntil(() -> rows(d, R.id.recycler_view) == 10);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals("0.0100元", rowText(d, R.id.recycler_view, 0, R.id.tv_money));
        RecyclerView list = d.findViewById(R.id.recycler_view);
        // 第 2 页请求失败(登录失效)，再上拉时仍请求第 2 页
        String token = SharedPreferencesUtils.getInstance().getToken();
        // An empty token makes the page-2 request fail; a failure is detected as a new log line
        // under the SuboObserver tag.
        SharedPreferencesUtils.getInstance().saveToken("");
        int fails = ShadowLog.getLogsForTag("SuboObserver").size();
        list.scrollBy(0, 100000);
        idleUntil(() -> ShadowLog.getLogsForTag("SuboObserver").size() > fails);
        SharedPreferencesUtils.getInstance().saveToken(token);
        // Scrolling back a little and then to the bottom triggers load-more again, which asks for
        // page 2 once more and brings the list to 12.
        list.scrollBy(0, -10);
        list.scrollBy(0, 100000);
        idleUntil(() -> rows(d, R.id.recycler_view) == 12);
        list.scrollToPosition(0);
        settle();
        // A refresh from the top reloads only page 1, so the list drops back to 10.
        pull(d.findViewById(R.id.refreshLayout), 300);
        idleUntil(() -> rows(d, R.id.recycler_view) == 10);
    }

    @Test
    public void invite_codeDialog_apprentices_shares_andTheInvitePage() throws Exception {
        UserBean inviter = login(newPhone());
        String phone = newPhone();
        login(phone);
        tap(mine(), R.id.ll_inputCode);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty code is refused with a toast and the dialog stays open.
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals("邀请码不能为空", toast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_input)).setText(inviter.visitCode);
        dialog.findViewById(R.id.tv_sure).performClick();
        idleUntil(() -> !dialog.isShowing());
        assertEquals("成功", toast());

        // Switching back to the inviter shows the new apprentice on the inviter's own tab.
        login(inviter.getMobile());
        View a = mine();
        Activity list = open(tap(a, R.id.ll_tudi), ApprenticeListActivity.class);
        // The child count is also awaited so that row 0 is laid out and row() can find its holder.
        idleUntil(() -> rows(list, R.id.recycler_view) == 1 && list.<RecyclerView>findViewById(R.id.recycler_view).getChildCount() == 1);
        // The apprentice is shown as 用户 followed by the invited phone from its eighth character
        // on.
        assertEquals("用户" + phone.substring(7), rowText(list, R.id.recycler_view, 0, R.id.tv_user_name));
        for (int id : new int[]{R.id.ll_invite_wx, R.id.ll_invite_pyq}) {
            // The toast history is reset before each share so that an earlier 分享成功 cannot satisfy
            // this check.
            ShadowToast.reset();
            tap(a, id);
            assertEquals("分享成功", toast());
        }

        InviteFriendActivityNew page = open(tap(a, R.id.iv_invide_friends), InviteFriendActivityNew.class);
        assertEquals(inviter.visitCode, text(page, R.id.tv_invite_code));
        idleUntil(() -> text(page, R.id.tv_invite_count).equals("1"));
        // One invite is worth 1000 coins on the invite page.
        assertEquals("1000", text(page, R.id.tv_invite_coin));
        tap(page, R.id.tv_copy);
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the inviter's code on the clipboard as the first item.
        assertEquals(inviter.visitCode, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        ShadowToast.reset();
        tap(page, R.id.iv_invite);
        assertEquals("分享成功", toast());
        assertEquals(FriendRankingActivity.class.getName(), tap(page, R.id.tv_right).getComponent().getClassName());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void collectionsAndHistory_listTheArticles_aTapOpensTheDetail() throws Exception {
        login(newPhone());
        NewsRepository news = HttpHelper.getInstance().get().create(NewsRepository.class);
        // Collects 101 and 103 and opens the details of 102 and 104; row 0 of each list is the
        // later one, 103 or 104.
        news.collectNews(map("contentId", "101")).blockingFirst();
        news.collectNews(map("contentId", "103")).blockingFirst();
        news.getNewsDetail(map("cid", "102")).blockingFirst();
        news.getNewsDetail(map("cid", "104")).blockingFirst();
        View a = mine();
        Object[][] cases = {{R.id.ll_collection, MyCollectActivity.class, "103"}, {R.id.ll_history, MyHistoryActivity.class, "104"}};
        for (Object[] c : cases) {
            Activity page = open(tap(a, (Integer) c[0]), (Class<? extends Activity>) c[1]);
            idleUntil(() -> rows(page, R.id.recycler_view) == 2);
            row(page, R.id.recycler_view, 0).performClick();
            Intent detail = shadowOf(page).getNextStartedActivity();
            assertEquals("com.garlatia.toutiao.ui.activity.news.NewsDetailActivity", detail.getComponent().getClassName());
            assertEquals(c[2], detail.getStringExtra("articleId"));
        }
    }

    @Test
    public void pages_guideQuestionsFeedbackQQGroup_andTheAvatarOpensUserInfo() throws Exception {
        View a = mine();
        assertEquals("赚钱攻略", text(open(tap(a, R.id.ll_earn_money_guide), EarnGuideActivity.class), R.id.tv_title));
        QuestionsActivity q = open(tap(a, R.id.ll_qa), QuestionsActivity.class);
        // The questions page loads CJPROBLEMURL into its WebView.
        assertEquals(Constants.CJPROBLEMURL, shadowOf((WebView) q.findViewById(R.id.web_view)).getLastLoadedUrl());
        // Feedback starts a page with ConsultSheetIndex as its url extra; that page is not
        // launched.
        assertEquals(Constants.ConsultSheetIndex, tap(a, R.id.ll_feedback).getStringExtra("url"));

        tap(a, R.id.ll_qq);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming the QQ dialog closes it and starts an intent whose data ends with the stub
        // server's group key.
        Intent qq = tap(dialog.findViewById(R.id.dialog_login_go));
        assertFalse(dialog.isShowing());
        assertTrue(qq.getDataString().endsWith("stubgroupkey0000"));

        String phone = newPhone();
        UserBean user = login(phone);
        // When logged in, the avatar opens the user info page with the nickname, id and phone.
        UserInfoActivity info = open(tap(mine(), R.id.iv_icon_user), UserInfoActivity.class);
        assertEquals(user.getNick_name(), text(info, R.id.tv_nickname));
        assertEquals(user.getId(), text(info, R.id.tv_user_id));
        assertEquals(phone, text(info, R.id.tv_phone));
    }
}
