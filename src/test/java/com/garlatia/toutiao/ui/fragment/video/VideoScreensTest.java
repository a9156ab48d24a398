/*
 * Tests the main screen's video tab and the video detail screen under Robolectric, against the
 * local server from AppHost.server(). Each test starts with openTab, which takes the fragment at
 * tab index 1. Results that arrive later are awaited with waitFor, which moves the main looper on
 * in small steps while real time passes. Started intents are read from the application shadow, and
 * the detail test launches the detail activity itself from the captured intent. closeAll runs
 * after each test.
 */
package com.garlatia.toutiao.ui.fragment.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.garlatia.toutiao.AppHost;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.bean.news.HomeInfoBean;
import com.garlatia.toutiao.net.repository.VideoRepository;
import com.garlatia.toutiao.net.service.HttpHelper;
import com.garlatia.toutiao.ui.activity.news.CommentActivity;
import com.garlatia.toutiao.ui.activity.video.VideoItemDetailActivity;
import com.garlatia.toutiao.ui.dialog.NewsShareDialog;
import com.garlatia.toutiao.ui.dialog.ReadSuccessDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

/** 主界面的视频标签与视频详情，经替身服务端。 */
@RunWith(RobolectricTestRunner.class)
public class VideoScreensTest {
    /**
     * Root view of the video fragment, set only by openTab.
     */
    private View tab;

    @After
    public void tearDown() {
        AppHost.closeAll(); // 解除 EventBus 与计时监听
    }

    private void openTab() throws Exception {
        // Started before the tab is created, so the tab's first requests reach the server.
        AppHost.server();
        tab = AppHost.tab(1, VideoFragment.class).getView();
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Up to 600 rounds, each moving looper time 10 ms and sleeping 5 ms of real time: about 6
        // s of looper time and at least 3 s of wall time. The sleep gives worker threads time to
        // post their results.
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.call()) return;
            Thread.sleep(5);
        }
        // If the condition never held, this final call makes the test fail with a plain assertion
        // error.
        assertTrue(condition.call());
    }

    private RecyclerView list() {
        return tab.findViewById(R.id.recycler_view);
    }

    private static View row(RecyclerView rv, int position) {
        // Throws NullPointerException when the position has no view holder, so callers scroll or
        // idle first.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(RecyclerView rv, int position) {
        return ((TextView) row(rv, position).findViewById(R.id.tv_news_title)).getText().toString();
    }

    private static Intent nextStarted() {
        // Uses the application shadow, so intents from both the tab and the detail screen are
        // found. Each call removes the intent it returns.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void videoTab_showsTheColumnsPagesAndSwitchesTheList() throws Exception {
        openTab();
        TabLayout tabs = tab.findViewById(R.id.tab_layout);
        RecyclerView rv = list();
        waitFor(() -> rv.getAdapter().getItemCount() == 4);
        assertEquals(2, tabs.getTabCount());
        assertEquals("热门", tabs.getTabAt(0).getText());
        assertEquals("一分钟看懂春耕", title(rv, 0));

        // Scrolling 2000 px passes the four first-page rows. The list then loads page 2, which
        // adds one row, for a total of 5.
        rv.scrollBy(0, 2000); // 滑到底加载第 2 页
        waitFor(() -> rv.getAdapter().getItemCount() == 5);
        // Row 4 is brought into view and the looper idled so it gets a view holder before its
        // title is read.
        rv.scrollToPosition(4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals("雨林里的清晨", title(rv, 4));

        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick(); // 搞笑
        // The strip's first child holds the tab views, so clicking its second child selects the
        // second column. That column's list has a single row.
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals("小猫学走路", title(rv, 0));
    }

    @Test
    public void videoDetail_playsRecommendsCollectsCommentsSharesAndRewards() throws Exception {
        openTab();
        // Login happens after the tab opens, so the list loads before the user exists. Collecting,
        // commenting and the reward then run as that user.
        AppHost.login(AppHost.newPhone());
        waitFor(() -> list().getAdapter().getItemCount() == 4);
        row(list(), 0).performClick();
        Intent open = nextStarted();
        assertEquals(VideoItemDetailActivity.class.getName(), open.getComponent().getClassName());
        VideoItemDetailActivity detail = AppHost.launch(VideoItemDetailActivity.class, open);
        RecyclerView rv = detail.findViewById(R.id.recycler_view);
        // Row 0 shows the current video's title and source, and the later rows are
        // recommendations.
        waitFor(() -> rv.getAdapter().getItemCount() == 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals("一分钟看懂春耕", ((TextView) row(rv, 0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("视频精选", ((TextView) row(rv, 0).findViewById(R.id.tv_source)).getText().toString());
        // The expected URI is the server's base URL plus the path of video 501.
        assertEquals(AppHost.server().baseUrl() + "static/video/501.mp4",
                shadowOf((VideoView) detail.findViewById(R.id.video_view)).getVideoURIString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.fl_pro).getVisibility());

        row(rv, 1).performClick(); // 推荐视频
        // Tapping recommendation row 1 starts a screen carrying the HomeInfoBean under
        // "video_bean", here for content 502.
        assertEquals("502", ((HomeInfoBean) nextStarted().getSerializableExtra("video_bean")).contentId);

        detail.findViewById(R.id.fl_collection).performClick();
        assertTrue(((CheckBox) detail.findViewById(R.id.cb_collection)).isChecked());
        VideoRepository videos = HttpHelper.getInstance().get().create(VideoRepository.class);
        // The checkbox turns checked at once. The server side is confirmed by asking
        // VideoRepository for the detail of cid 501 until isCollect is true.
        waitFor(() -> videos.getVideoDetail(AppHost.map("cid", "501")).blockingFirst().getBody().isCollect());

        detail.findViewById(R.id.et_conmment).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.et_comment)).setText("好看");
        dialog.findViewById(R.id.tv_send).performClick();
        TextView count = detail.findViewById(R.id.tv_comment_count);
        // The count label reads "1" once the sent comment is accepted.
        waitFor(() -> "1".equals(count.getText().toString()));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        // The looper is drained before each tap so earlier posts settle and nextStarted sees the
        // intent from this click.
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.rl_comment).performClick();
        Intent comments = nextStarted();
        assertEquals(CommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals(501L, comments.getLongExtra("content_id", 0));

        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.iv_share).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof NewsShareDialog);
        // The WeChat icon is tapped in row 0 of the detail list after the share dialog is shown.
        row(rv, 0).findViewById(R.id.icon_wechat).performClick();
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));

        // 31 s of looper time passes the watch timer. The loop then removes started intents one by
        // one until one of them is a ReadSuccessDialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31)); // 看满一次计时
        waitFor(() -> {
            Intent next = nextStarted();
            return next != null && ReadSuccessDialog.class.getName().equals(next.getComponent().getClassName());
        });
    }
}
