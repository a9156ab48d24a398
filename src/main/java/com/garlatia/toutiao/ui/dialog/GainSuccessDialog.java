/*
 * Full-screen activity presented as a reward popup. showDialog launches it with the reward and
 * extra amounts as string extras, and onCreate shows them. onCreate also keeps the close control
 * hidden for three seconds. The bound views either finish the activity or finish it and post a
 * PlatTreeGainEvent. All delayed work runs on one Handler, whose callbacks onDestroy clears.
 */
package com.garlatia.toutiao.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.event.PlatTreeGainEvent;
import com.garlatia.toutiao.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;

public class GainSuccessDialog extends AppCompatActivity {

    String TAG = "GainSuccessDialog";
    private Handler handler;
    @BindView(R.id.text_gain_num_2)
    TextView mTvGainNum2;
    @BindView(R.id.text_video_num)
    TextView mTvVideoNum;
    @BindView(R.id.native_ad_container)
    ViewGroup mAdContainer;
    @BindView(R.id.icon_close)
    ImageView mIconClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tree_gain_success_dialog);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Binding must come after setContentView; it fills the annotated fields that the next
        // lines use.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // A missing extra comes back null and is shown as the text null through string
        // concatenation.
        String gainNum = intent.getStringExtra("reward_num");
        String videoNum = intent.getStringExtra("another_num");
        mTvGainNum2.setText(gainNum + "金币");
        mTvVideoNum.setText("看视频再领" + videoNum + "金币");
        // No layout pass has run yet in onCreate, so the container's measured width is 0 at this
        // point; the same call runs again 200 ms later.
        fetchTTAD();
        // The icon and its parent become invisible but keep their space in the layout, so nothing
        // shifts when they reappear after 3 seconds.
        mIconClose.setVisibility(View.INVISIBLE);
        ((View) mIconClose.getParent()).setVisibility(View.INVISIBLE); // with the 关闭 word over it
        handler = new Handler();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mIconClose.setVisibility(View.VISIBLE);
                ((View) mIconClose.getParent()).setVisibility(View.VISIBLE);
            }
        }, 3 * 1000);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fetchTTAD();
            }
        }, 200);
    }

    /**
     * Both amounts travel as strings and are shown exactly as given; see onCreate.
     */
    public static void showDialog(Context context, String reward, String another) {

        Intent intent = new Intent(context, GainSuccessDialog.class);
        intent.putExtra("reward_num", reward);
        intent.putExtra("another_num", another);
        context.startActivity(intent);

    }

    private void fetchTTAD() {

        int w = mAdContainer.getMeasuredWidth();

        // Integer math: w = 1080 gives 1080 * 14 / 16 = 945, and any fraction is truncated.
        int width = w * 14 / 16;
        UIUtils.px2dip(this, w);
        UIUtils.px2dip(this, width);
    }

    void alertAd() {
        // Finishes first, then posts through the default EventBus, so only subscribers registered
        // elsewhere receive the event.
        finish();
        EventBus.getDefault().post(new PlatTreeGainEvent());
    }

    public void close() {
        finish();
    }


    @Override
    protected void onDestroy() {
        // Drops the 3 s and 200 ms runnables if the activity closes first, so they never touch
        // views of a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
