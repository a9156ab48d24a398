/*
 * Logs a new user into the stub server, opens the TreeFragment on tab 2 and collects coins, then
 * follows the GainSuccessDialog activity to watch a video for a bonus. The balance text is checked
 * at each step: 0, then 0 + 50 = 50, then 50 + 100 = 150.
 */
package com.garlatia.toutiao.ui.fragment;

import static com.garlatia.toutiao.AppHost.click;
import static com.garlatia.toutiao.AppHost.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garlatia.toutiao.AppHost;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.dialog.GainSuccessDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TreeFragmentTest {

    @After
    public void tearDown() {
        AppHost.closeAll();
    }

    @Test
    public void treeTab_collect_thenWatchVideoForMore() throws Exception {
        AppHost.server();
        AppHost.login(AppHost.newPhone());
        TreeFragment tree = AppHost.tab(2, TreeFragment.class);
        View page = tree.getView();
        final TextView balance = page.findViewById(R.id.tv_balance);
        // The balance is loaded from the server, and a new user starts at 0, so the test waits for
        // that text.
        idleUntil(() -> "金币余额 0".equals(balance.getText().toString()));

        click(page, R.id.bt_gain);
        idleUntil(() -> "金币余额 50".equals(balance.getText().toString()));
        // GainSuccessDialog is an activity started with reward_num and another_num extras;
        // Robolectric only records the intent, so the dialog is launched explicitly below.
        Intent dialog = shadowOf(tree.getActivity()).getNextStartedActivity();
        assertEquals(GainSuccessDialog.class.getName(), dialog.getComponent().getClassName());
        assertEquals("50", dialog.getStringExtra("reward_num"));
        assertEquals("100", dialog.getStringExtra("another_num"));

        GainSuccessDialog gain = AppHost.launch(GainSuccessDialog.class, dialog);
        assertEquals("看视频再领100金币", ((TextView) gain.findViewById(R.id.text_video_num)).getText().toString());
        // The dialog activity's views live in its window, so the click is looked up from the decor
        // view.
        click(gain.getWindow().getDecorView(), R.id.text_video_num);
        idleUntil(() -> "金币余额 150".equals(balance.getText().toString()));
        assertEquals("获得100金币", ShadowToast.getTextOfLatestToast());
    }
}
