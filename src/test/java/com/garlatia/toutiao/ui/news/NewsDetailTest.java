/*
 * Drives the article detail screen and the comment page through Robolectric against the shared
 * server set up by NewsTestBase, and checks results in the views, in the server's repositories and
 * in the intents of started activities. Each detail test opens an article by id with openDetail,
 * which waits for the list's first six items. The helpers row, text, dialog and awaitStarted then
 * find views, read texts, reach the latest dialog and take the next started activity. Timers and
 * posted work run as advance idles the main looper, so a click that schedules work is followed by
 * advance or idleUntil before anything is asserted. readToTheEnd feeds the ReadTask countdown
 * singleton with scroll gestures until that countdown reports its end.
 */
package com.garlatia.toutiao.ui.news;

import static com.garlatia.toutiao.AppHost.click;
import static com.garlatia.toutiao.AppHost.idleUntil;
import static com.garlatia.toutiao.AppHost.launch;
import static com.garlatia.toutiao.AppHost.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlatia.toutiao.AppHost;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.bean.news.HomeInfoBean;
import com.garlatia.toutiao.net.repository.CommentRepository;
import com.garlatia.toutiao.net.repository.LoginRepository;
import com.garlatia.toutiao.net.repository.NewsRepository;
import com.garlatia.toutiao.net.service.HttpHelper;
import com.garlatia.toutiao.ui.activity.news.CommentActivity;
import com.garlatia.toutiao.ui.activity.news.NewsDetailActivity;
import com.garlatia.toutiao.ui.activity.news.ReadTask;
import com.garlatia.toutiao.ui.dialog.ReadMultiSuccessDialog;
import com.garlatia.toutiao.ui.dialog.ReadSuccessDialog;
import com.garlatia.toutiao.ui.view.MyDonutProgress;
import com.garlatia.toutiao.utils.SharedPreferencesUtils;
import com.garlatia.toutiao.utils.sp.WebFontSp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class NewsDetailTest extends NewsTestBase {

    private NewsDetailActivity openDetail(String id) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
                .putExtra(NewsDetailActivity.ARTICLE_ID, id);
        NewsDetailActivity a = launch(NewsDetailActivity.class, intent);
        // Six items are the starting list; the collect test finds the first new comment at
        // position 6, right after them.
        idleUntil(() -> a.mRecyclerView.getAdapter().getItemCount() == 6);
        // Lets work already posted to the main looper run before the caller reads rows.
        advance(10);
        return a;
    }

    /**
     * Scrolls first because RecyclerView keeps view holders only for laid-out positions. For a
     * position off screen, findViewHolderForAdapterPosition gives null and itemView would throw a
     * NullPointerException.
     */
    private static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        advance(10);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static WebView webView(NewsDetailActivity a) {
        // The article WebView is the first child of web_container in the header at position 0, so
        // this scrolls the list back to the top.
        return (WebView) ((ViewGroup) row(a.mRecyclerView, 0).findViewById(R.id.web_container)).getChildAt(0);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Reads whatever dialog ShadowDialog saw last, so it is only meaningful right after the click
     * that opened the wanted dialog.
     */
    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static Intent awaitStarted() throws InterruptedException {
        // Only peeks while waiting, then getNextStartedActivity removes the intent from the queue,
        // so the next call waits for a later start.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The user drags the article up and down, once a second, until the reading countdown ends. */
    private static void readToTheEnd(NewsDetailActivity a) {
        // A one-element array lets the anonymous listener set a flag that the loop reads.
        boolean[] end = {false};
        ReadTask.TimeListener listener = new ReadTask.TimeListener() {
            public void onTick(int percent) {
            }

            public void onFinish() {
                end[0] = true;
            }
        };
        ReadTask.getInstance().addListener(listener);
        // Drags alternate between +30 and -20 pixels so the screen keeps moving, and each
        // advance(1000) moves the clock one second. After 60 tries without onFinish, the assertion
        // below fails.
        for (int s = 0; s < 60 && !end[0]; s++) {
            a.mRecyclerView.smoothScrollBy(0, s % 2 == 0 ? 30 : -20);
            advance(1000);
        }
        // Removed so that the listener does not stay on the singleton for later tests.
        ReadTask.getInstance().removeListener(listener);
        assertTrue(end[0]);
    }

    @Test
    public void detail_headerBodyRecommendations_loadAll_fontDialog() throws Exception {
        NewsDetailActivity a = openDetail("101");
        View header = row(a.mRecyclerView, 0);
        assertEquals("春耕时节田间忙", text(header, R.id.tv_title));
        assertEquals("人人日报", text(header, R.id.tv_source));
        assertFalse(text(header, R.id.tv_time).isEmpty());
        WebView web = webView(a);
        assertFalse(web.getSettings().getAllowFileAccessFromFileURLs());
        // The body reaches the page as a call to show_content with the first paragraph. iv_loadall
        // calls it again with the full text, which is why the last URL then ends with the second
        // paragraph.
        assertEquals("javascript:show_content('<div><p>各地抢抓农时，田间地头一派繁忙景象。</p></div>')",
                shadowOf(web).getLastLoadedUrl());
        click(header, R.id.iv_loadall);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("</div><p>农机手们早出晚归，确保不误农时。</p>')"));
        // The load-all button's parent row is hidden once the full text is shown.
        assertEquals(View.GONE, ((View) header.findViewById(R.id.iv_loadall).getParent()).getVisibility());
        assertEquals("地铁新线开通试运营", text(row(a.mRecyclerView, 1), R.id.tv_news_title));
        // With no comments yet, the comment count stays invisible; the collect test sees it read
        // "1" after one comment.
        assertEquals(View.INVISIBLE, a.mTvCommentCount.getVisibility());

        click(root(a), R.id.tv_right_option);
        click(dialog(), R.id.tv_font_largest);
        // The largest choice stores font size 3 and sets the text zoom to 200.
        assertEquals(200, web.getSettings().getTextZoom());
        assertEquals(3, WebFontSp.getInstance().getFontSize());
    }

    @Test
    public void adTypeOne_stillListsTheRecommendations() throws Exception {
        // Saved before launch, because the ad type is read when the screen opens.
        SharedPreferencesUtils.getInstance().saveAdType("1");
        NewsDetailActivity a = openDetail("101");
        assertEquals("地铁新线开通试运营", text(row(a.mRecyclerView, 1), R.id.tv_news_title));
    }

    @Test
    public void savedFontSize_mapsToTheWebTextSize() throws Exception {
        // Pairs of stored size and expected zoom: 1 gives 100, 2 gives 150 and 0 gives 200. Each
        // pass opens a new activity, so the size is read fresh at launch.
        int[][] sizeToZoom = {{1, 100}, {2, 150}, {0, 200}};
        for (int[] c : sizeToZoom) {
            WebFontSp.getInstance().setFontSize(c[0]);
            assertEquals(c[1], webView(openDetail("102")).getSettings().getTextZoom());
        }
    }

    @Test
    public void collect_comment_like() throws Exception {
        login();
        NewsDetailActivity a = openDetail("102");
        NewsRepository news = HttpHelper.getInstance().get().create(NewsRepository.class);
        click(root(a), R.id.fl_collection);
        assertTrue(a.mCbCollection.isChecked());
        // Polled through the server's collection list because the collect request finishes
        // asynchronously.
        idleUntil(() -> news.myCollectList(map()).blockingFirst().getBody().size() == 1);
        assertEquals("102", news.myCollectList(map()).blockingFirst().getBody().get(0).contentId);
        click(root(a), R.id.fl_collection);
        assertFalse(a.mCbCollection.isChecked());
        idleUntil(() -> news.myCollectList(map()).blockingFirst().getBody().isEmpty());

        click(root(a), R.id.et_conmment);
        Dialog input = ShadowDialog.getLatestDialog();
        // Sending with the field still empty must leave the input dialog open.
        click(dialog(), R.id.tv_send);
        assertTrue(input.isShowing());
        ((EditText) input.findViewById(R.id.et_comment)).setText("写得好");
        click(dialog(), R.id.tv_send);
        idleUntil(() -> "1".equals(a.mTvCommentCount.getText().toString()));
        // Position 6 is the first comment, placed after the six starting items.
        View comment = row(a.mRecyclerView, 6);
        assertEquals("写得好", text(comment, R.id.tv_comment_content));

        ImageView like = comment.findViewById(R.id.iv_prise);
        click(comment, R.id.ll_do_like);
        idleUntil(() -> "1".equals(text(comment, R.id.tv_like_number)));
        // The like icon's drawable resource id tells liked from not liked. The second tap below
        // takes the like back and the count falls to "0".
        assertEquals(R.drawable.icon_prise_dolike, shadowOf(like.getDrawable()).getCreatedFromResId());
        click(comment, R.id.ll_do_like);
        idleUntil(() -> "0".equals(text(comment, R.id.tv_like_number)));
        assertEquals(R.drawable.icon_prise_undo, shadowOf(like.getDrawable()).getCreatedFromResId());

        click(root(a), R.id.et_conmment);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_comment)).setText("再评一条");
        click(dialog(), R.id.tv_send);
        idleUntil(() -> "2".equals(a.mTvCommentCount.getText().toString()));
        // Two comments plus the six starting items make eight.
        assertEquals(8, a.mRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void share_platformsThroughShareSdk_systemThroughTheChooser() throws Exception {
        NewsDetailActivity a = openDetail("103");
        int[] platforms = {R.id.ll_wechat_friend_share_icon, R.id.ll_wechat_comment_share_icon,
                R.id.ll_qq_share_icon, R.id.ll_qzone_share_icon, R.id.ll_weibo_share_icon};
        for (int platform : platforms) {
            // Cleared so that each pass sees only the toast from its own platform, whose share
            // reports onComplete through a posted runnable.
            ShadowToast.reset();
            click(root(a), R.id.iv_share);
            Dialog sheet = ShadowDialog.getLatestDialog();
            click(dialog(), platform);
            assertFalse(sheet.isShowing());
            assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        }
        click(root(a), R.id.iv_share);
        click(dialog(), R.id.ll_system_share_icon);
        // System share goes through the Android chooser, and the wrapped intent's text is the
        // title followed by the server's static/share/<id>.html address.
        Intent chooser = awaitStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("夏季饮食小贴士" + AppHost.server().baseUrl() + "static/share/103.html",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void reading_goldEggDoubledByVideo_thenReadingAgainGivesTheChest() throws Exception {
        login();
        NewsDetailActivity a = openDetail("104");
        MyDonutProgress progress = a.findViewById(R.id.donut_progress);
        assertEquals(View.VISIBLE, a.mFlCountDownPro.getVisibility());
        // A single scroll starts the countdown. After 6 s the progress is above zero, and 6 s more
        // without scrolling leave mPercent unchanged, so the countdown holds still once scrolling
        // stops.
        a.mRecyclerView.smoothScrollBy(0, 30);
        advance(6000);
        int paused = ReflectionHelpers.<Integer>getField(progress, "mPercent");
        assertTrue(paused > 0);
        advance(6000);
        assertEquals(paused, (int) ReflectionHelpers.<Integer>getField(progress, "mPercent"));
        readToTheEnd(a);

        // The finished countdown starts ReadSuccessDialog as an activity and hides the progress.
        Intent egg = awaitStarted();
        assertEquals(ReadSuccessDialog.class.getName(), egg.getComponent().getClassName());
        assertEquals(View.GONE, a.mFlCountDownPro.getVisibility());
        ReadSuccessDialog success = launch(ReadSuccessDialog.class, egg);
        View close = (View) root(success).findViewById(R.id.icon_close).getParent();
        // The close button's parent stays invisible for the first 3 seconds.
        assertEquals(View.INVISIBLE, close.getVisibility());
        advance(3000);
        assertEquals(View.VISIBLE, close.getVisibility());
        assertEquals("+10金币", text(root(success), R.id.text_gold_num));
        assertEquals("+20金币", text(root(success), R.id.text_gold_num_multi));
        // Choosing the video starts the doubled screen with reward_num 20, and the server balance
        // reaches 20.
        click(root(success), R.id.text_video_num);
        Intent doubled = awaitStarted();
        assertEquals(20, doubled.getIntExtra("reward_num", 0));
        LoginRepository user = HttpHelper.getInstance().get().create(LoginRepository.class);
        idleUntil(() -> "20".equals(user.getUserInfoMore().blockingFirst().getBody().curBalance));

        // Takes the doubled-reward screen through its whole lifecycle. Once it is destroyed, the
        // countdown must run again and its progress must show.
        Robolectric.buildActivity(ReadMultiSuccessDialog.class, doubled).setup().pause().stop().destroy();
        advance(10);
        assertTrue(ReadTask.getInstance().isCounting());
        assertEquals(View.VISIBLE, a.mFlCountDownPro.getVisibility());
        readToTheEnd(a);
        // This time the reward shows as a dialog, with 10 coins that take the balance from 20 to
        // 30.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("10金币", text(dialog(), R.id.text_gold_num));
        idleUntil(() -> "30".equals(user.getUserInfoMore().blockingFirst().getBody().curBalance));
    }

    @Test
    public void reading_refusedCommitShowsTheServersMessage() throws Exception {
        // Without login, the server refuses the commit and its message 请先登录 appears in
        // text_reward_error.
        NewsDetailActivity a = openDetail("105");
        readToTheEnd(a);
        idleUntil(() -> "请先登录".equals(text(root(a), R.id.text_reward_error)));
    }

    @Test
    public void commentPage_listsByContentWithLoadMore_addsAndLikesAComment() throws Exception {
        login();
        CommentRepository comments = HttpHelper.getInstance().get().create(CommentRepository.class);
        // Eleven comments are added straight through the repository before the page opens.
        for (int i = 1; i <= 11; i++) comments.commentAdd(map("contentId", "106", "content", "评论" + i)).blockingFirst();
        Activity video = Robolectric.setupActivity(Activity.class);
        CommentActivity page = launch(CommentActivity.class, CommentActivity.getIntent(video, 0, 106L, "2"));
        RecyclerView rv = page.findViewById(R.id.rv_home);
        // The first page holds 12 items. Scrolling to the bottom loads more and the count becomes
        // 13. 评论1, added first, sits at position 11, so comments run newest first after the item
        // at 0.
        idleUntil(() -> rv.getAdapter().getItemCount() == 12);
        advance(10);
        rv.scrollBy(0, 100000);
        idleUntil(() -> rv.getAdapter().getItemCount() == 13);
        assertEquals("评论1", text(row(rv, 11), R.id.tv_comment_content));

        click(root(page), R.id.et_conmment);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_comment)).setText("新评论");
        click(dialog(), R.id.tv_send);
        // After sending, the count returns to 12 and the new comment sits at position 1.
        idleUntil(() -> rv.getAdapter().getItemCount() == 12);
        assertEquals("新评论", text(row(rv, 1), R.id.tv_comment_content));
        // The reward error label stays fully transparent after a comment on this page.
        assertEquals(0f, page.findViewById(R.id.text_reward_error).getAlpha(), 0f);

        click(row(rv, 1), R.id.ll_do_like);
        idleUntil(() -> "1".equals(text(row(rv, 1), R.id.tv_like_number)));
        ImageView like = row(rv, 1).findViewById(R.id.iv_prise);
        assertEquals(R.drawable.icon_prise_dolike, shadowOf(like.getDrawable()).getCreatedFromResId());
    }
}
