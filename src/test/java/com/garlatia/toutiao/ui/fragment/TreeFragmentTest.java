package com.garlatia.toutiao.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.dialog.GainSuccessDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class TreeFragmentTest extends StubScreenTest {

    @Test
    public void collect_thenWatchVideoForMore() throws Exception {
        Activity activity = host(TreeFragment.newInstance());
        View page = activity.getWindow().getDecorView();
        final TextView balance = page.findViewById(R.id.tv_balance);
        waitFor(() -> "金币余额 0".equals(balance.getText().toString()));

        click(page, R.id.bt_gain);
        waitFor(() -> "金币余额 50".equals(balance.getText().toString()));
        Intent dialog = shadowOf(activity).getNextStartedActivity();
        assertEquals(GainSuccessDialog.class.getName(), dialog.getComponent().getClassName());
        assertEquals("50", dialog.getStringExtra("reward_num"));
        assertEquals("100", dialog.getStringExtra("another_num"));

        GainSuccessDialog gain = Robolectric.buildActivity(GainSuccessDialog.class, dialog).setup().get();
        assertEquals("看视频再领100金币", ((TextView) gain.findViewById(R.id.text_video_num)).getText().toString());
        click(gain.getWindow().getDecorView(), R.id.text_video_num);
        waitFor(() -> "金币余额 150".equals(balance.getText().toString()));
        assertEquals("获得100金币", ShadowToast.getTextOfLatestToast());
    }
}
