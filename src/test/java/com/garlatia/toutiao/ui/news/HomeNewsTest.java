/*
 * Tests MainActivity's home tab: its five column pages, paging and pull-to-refresh, an empty
 * column, the two web columns, reloading after recreation, the chest, and search. advance and
 * login come from NewsTestBase. openHome stores the HomeFragment field that page() and the search
 * test read, so it runs first, except in the recreation test, which sets the field itself. page()
 * selects a pager index and returns the menu-visible child fragment of the requested type.
 */
package com.garlatia.toutiao.ui.news;

import static com.garlatia.toutiao.AppHost.click;
import static com.garlatia.toutiao.AppHost.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.garlatia.toutiao.AppHost;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.contant.Constants;
import com.garlatia.toutiao.ui.activity.main.MainActivity;
import com.garlatia.toutiao.ui.activity.news.NewsDetailActivity;
import com.garlatia.toutiao.ui.activity.news.search.SearchDetailActivity;
import com.garlatia.toutiao.ui.fragment.news.CommicWebFragment;
import com.garlatia.toutiao.ui.fragment.news.HomeFragment;
import com.garlatia.toutiao.ui.fragment.news.HomeTabFragment;
import com.garlatia.toutiao.ui.fragment.news.ReaderFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** MainActivity's home tab. */
public class HomeNewsTest extends NewsTestBase {
    /**
     * The current HomeFragment. It is set by openHome, or found again in every round of the
     * recreation test.
     */
    private HomeFragment home;

    private View openHome() throws InterruptedException {
        home = AppHost.tab(0, HomeFragment.class);
        ViewPager pager = home.getView().findViewById(R.id.view_pager);
        // A count of five pages means the column list has arrived.
        idleUntil(() -> pager.getAdapter().getCount() == 5);
        return home.getView();
    }

    private <F extends Fragment> F page(int index, Class<F> type) {
        ViewPager pager = home.getView().findViewById(R.id.view_pager);
        // advance(600) lets the switch and page creation finish. FragmentPagerAdapter keeps
        // neighbouring pages alive but marks only the selected one menu-visible, which is how the
        // current page is picked from several of the same type.
        pager.setCurrentItem(index);
        advance(600);
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isMenuVisible()) return type.cast(f);
        }
        // If no selected fragment of the type exists, this fails with the type name and index.
        throw new AssertionError("no " + type.getSimpleName() + " at " + index);
    }

    private static void drag(View view, float fromY, float toY) {
        // The three events share down time t, at 0, 50 and 100 ms, all at x 100, making one
        // vertical drag. For example, 100 to 400 is a 300 px pull downward.
        long t = System.currentTimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    /** The text of the state view's visible page. */
    private static String shown(ViewGroup state) {
        // Returns the text of the first visible TextView child in child order, skipping other
        // views. If there is none, it returns "".
        for (int i = 0; i < state.getChildCount(); i++) {
            View child = state.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE && child instanceof TextView) return ((TextView) child).getText().toString();
        }
        return "";
    }

    @Test
    public void columns_listsPageAndRefresh_emptyColumn_webColumns() throws Exception {
        TabLayout tabs = openHome().findViewById(R.id.tab_layout);
        assertEquals("推荐", tabs.getTabAt(0).getText());
        assertEquals("漫画", tabs.getTabAt(4).getText());

        View list = page(0, HomeTabFragment.class).getView();
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        // The first page has 4 rows. Scrolling 10000 px reaches the end and page 2 adds 2, making
        // 6. Refreshing drops the list back to the 4 first-page rows.
        idleUntil(() -> rv.getAdapter().getItemCount() == 4);
        rv.scrollBy(0, 10000);
        idleUntil(() -> rv.getAdapter().getItemCount() == 6);
        // The list is scrolled to the top before the drag so the pull starts from the first row.
        rv.scrollToPosition(0);
        advance(100);
        drag(list.findViewById(R.id.refresh_layout), 100, 400);
        idleUntil(() -> rv.getAdapter().getItemCount() == 4);

        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Row 0 passes article "101" to the detail screen.
        assertEquals("101", detail.getStringExtra(NewsDetailActivity.ARTICLE_ID));

        View sport = page(2, HomeTabFragment.class).getView();
        // The column at index 2 has no items, so its state view shows "暂无数据".
        idleUntil(() -> "暂无数据".equals(shown((ViewGroup) sport)));

        // Indexes 3 and 4 are web columns loading XIAOSHUOURL and MANHUAURL.
        WebView reader = page(3, ReaderFragment.class).getView().findViewById(R.id.web_view);
        assertEquals(Constants.XIAOSHUOURL, shadowOf(reader).getLastLoadedUrl());
        WebView comic = page(4, CommicWebFragment.class).getView().findViewById(R.id.web_view);
        assertEquals(Constants.MANHUAURL, shadowOf(comic).getLastLoadedUrl());
    }

    @Test
    public void columnList_loadsAgainAfterTheSystemRecreatesTheScreen() throws Exception {
        // setup() runs through resume. The second round recreates the activity, so HomeFragment is
        // looked up again from the new fragment manager before the same checks run.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        for (int round = 0; round < 2; round++) {
            if (round == 1) main.recreate();
            for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
                // If several HomeFragment instances are listed, the last one wins.
                if (f instanceof HomeFragment) home = (HomeFragment) f;
            }
            ViewPager pager = home.getView().findViewById(R.id.view_pager);
            idleUntil(() -> pager.getAdapter().getCount() == 5);
            RecyclerView rv = page(0, HomeTabFragment.class).getView().findViewById(R.id.recycler_view);
            idleUntil(() -> rv.getAdapter().getItemCount() == 4);
        }
        // The activity is built directly here, so the test drives it through pause, stop and
        // destroy itself.
        main.pause().stop().destroy();
    }

    @Test
    public void chest_opensOnceAnHour_thenTheServersRefusal() throws Exception {
        // Login comes first, so the chest is opened by a logged-in user.
        login();
        View home = openHome();
        click(home, R.id.iv_chest);
        idleUntil(() -> "宝箱开启成功".equals(ShadowToast.getTextOfLatestToast()));
        // A second tap right after the first is refused, and the refusal comes as a dialog whose
        // text_tip is checked.
        click(home, R.id.iv_chest);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        TextView tip = ShadowDialog.getLatestDialog().findViewById(R.id.text_tip);
        assertEquals("宝箱还未开启，请稍后再来", tip.getText().toString());
    }

    @Test
    public void search_hotKeysThenTypedTerm_tapOpensDetail() throws Exception {
        click(openHome(), R.id.tv_search);
        Intent intent = shadowOf(home.getActivity()).getNextStartedActivity();
        // The search screen is launched from the intent captured from the home tap.
        SearchDetailActivity search = AppHost.launch(SearchDetailActivity.class, intent);
        RecyclerView hot = search.findViewById(R.id.rv_hot_key);
        idleUntil(() -> hot.getAdapter().getItemCount() == 4);
        advance(10);
        // advance(10) lets the hot-key rows bind. Tapping rl_hotKey in row 0 starts a second
        // search screen for that key.
        hot.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_hotKey).performClick();
        SearchDetailActivity byKey = AppHost.launch(SearchDetailActivity.class, shadowOf(search).getNextStartedActivity());
        RecyclerView result = byKey.findViewById(R.id.rv_result);
        idleUntil(() -> result.getAdapter().getItemCount() > 0);
        advance(10);
        // The key returns exactly one result, and tapping it opens article "101".
        assertEquals(1, result.getAdapter().getItemCount());
        assertEquals("春耕时节田间忙", ((TextView) result.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_news_title)).getText().toString());
        result.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("101", shadowOf(byKey).getNextStartedActivity().getStringExtra(NewsDetailActivity.ARTICLE_ID));

        ((TextView) search.findViewById(R.id.et_search)).setText("没有的词");
        // The term is typed into the first search screen, not byKey. An empty result shows
        // tv_empty and hides the hot-key list.
        click(search.getWindow().getDecorView(), R.id.tv_search);
        idleUntil(() -> search.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertTrue(search.findViewById(R.id.rv_hot_key).getVisibility() == View.GONE);
    }
}
