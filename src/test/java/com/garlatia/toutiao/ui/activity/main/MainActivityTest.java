/*
 * Walks MainActivity's five-tab bottom bar. Tabs 1, 4 and 0 switch the ViewPager directly. Tabs 2
 * and 3 go through a login first, and a cancelled login leaves the current page showing. A button
 * on the task page jumps to tab 2, and the first back press only shows a toast while the second
 * finishes the activity.
 */
package com.garlatia.toutiao.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlatia.toutiao.AppHost;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.bean.user.UserBean;
import com.garlatia.toutiao.ui.activity.login.LoginActivity;
import com.garlatia.toutiao.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The test method assigns both fields before tap() or selectedTab() uses them.
     */
    private ViewGroup bar;
    private ViewPager pager;

    @After
    public void tearDown() {
        AppHost.closeAll();
    }

    private void tap(int tab) {
        bar.getChildAt(tab).performClick();
        AppHost.idle();
    }

    /**
     * Each tab is read as a ViewGroup whose child 1 is its title. The first title not drawn in
     * GRAY counts as selected, and null means none is.
     */
    private String selectedTab() {
        for (int i = 0; i < bar.getChildCount(); i++) {
            TextView title = (TextView) ((ViewGroup) bar.getChildAt(i)).getChildAt(1);
            if (title.getCurrentTextColor() != Color.GRAY) return title.getText().toString();
        }
        return null;
    }

    @Test
    public void tabs_loginOnlyForTreeAndTasks_plantTreeSwitches_backTwiceExits() throws Exception {
        AppHost.server();
        MainActivity main = AppHost.launch(MainActivity.class, null);
        bar = main.findViewById(R.id.bottom_nav_bar);
        pager = main.findViewById(R.id.vp_viewpager);
        assertEquals(5, bar.getChildCount());
        assertEquals("首页", selectedTab());
        for (int tab : new int[]{1, 4, 0}) {
            tap(tab);
            assertEquals(tab, pager.getCurrentItem());
        }
        // Switching the free tabs starts no activity.
        assertNull(AppHost.started(main));

        // 未登录：种树、任务中心先登录，登录失败留在当前页
        for (int tab : new int[]{2, 3}) {
            tap(tab);
            Intent login = shadowOf(main).getNextStartedActivityForResult().intent;
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            // After a cancelled login, the pager stays on page 0 and 首页 stays highlighted.
            shadowOf(main).receiveResult(login, Activity.RESULT_CANCELED, null);
            assertEquals(0, pager.getCurrentItem());
            assertEquals("首页", selectedTab());
        }

        // With a stored user, checkLogin succeeds at once, so tab 3 opens directly.
        SharedPreferencesUtils.getInstance().setUser(new UserBean());
        tap(3);
        assertEquals(3, pager.getCurrentItem());
        main.findViewById(R.id.bt_plant_tree).performClick(); // 任务中心的"种树"
        AppHost.idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals("种树", selectedTab());

        // The first back press only shows the toast. The second, right after it, finishes the
        // activity.
        main.onBackPressed();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
