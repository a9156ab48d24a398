/*
 * An activity that shows a full-window reward popup. showDialog starts it with the reward count as
 * an extra, and onCreate puts that count on screen. onCreate also hides the close icon and its
 * parent, then schedules two callbacks on one Handler: ad-area sizing after 200 ms and showing the
 * close control after 3000 ms. Tapping the close icon (wired by the companion binding) finishes
 * the activity. onDestroy cancels any pending callbacks and then posts NewsGoOnReadEvent, so any
 * destruction of the popup sends that event.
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

import butterknife.ButterKnife;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.event.NewsGoOnReadEvent;
import com.garlatia.toutiao.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;

public class ReadMultiSuccessDialog extends AppCompatActivity{

    public static void showDialog(Context context,int gainNum) {
        Intent intent = new Intent(context, ReadMultiSuccessDialog.class);
        // Read back in onCreate under the same key.
        intent.putExtra("reward_num",gainNum);
        context.startActivity(intent);
    }
    String TAG = "GainSuccessDialog";
    TextView mTvGoldNum;
    ViewGroup mAdContainer;
    ViewGroup mAdShow;

    ImageView mIconClose;

    private Handler handler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.read_multi_success_dialog);
        // Makes the window fill the screen in both directions after the content is set.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Must follow setContentView; before it, the view fields are still null.
        ButterKnife.bind(this);
        // A missing extra shows 1.
        mTvGoldNum.setText(String.valueOf(getIntent().getIntExtra("reward_num",1)));
        // Hiding both the icon and its parent keeps the user from closing the popup during the
        // first 3 seconds.
        mIconClose.setVisibility(View.INVISIBLE);
        ((View) mIconClose.getParent()).setVisibility(View.INVISIBLE); // with the 关闭 word over it
        // One handler carries both delayed tasks, so onDestroy can cancel them in one call.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mIconClose.setVisibility(View.VISIBLE);
                ((View) mIconClose.getParent()).setVisibility(View.VISIBLE);
            }
        },3000);
        mAdShow.setVisibility(View.INVISIBLE);
        // The 200 ms delay lets the first layout pass run; before that the container's measured
        // width is 0.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fetchTTAD();
            }
        },200);
    }

    // Computes the ad size from the container; no ad is loaded here.
    private void fetchTTAD(){
        final int expressAdViewWidth = mAdContainer.getMeasuredWidth() ;
        // Keeps a 16:14 ratio; for example, a width of 1080 px gives 1080 * 14 / 16 = 945 px, with
        // integer division truncating.
        final int expressAdViewHeight = expressAdViewWidth * 14 / 16 ;
        UIUtils.px2dip(this,expressAdViewWidth);
        UIUtils.px2dip(this,expressAdViewHeight);


    }

    public void close() {
        finish();
    }


    @Override
    protected void onDestroy() {
        // Drops both pending runnables if the popup closes early, so they never touch views of a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        // Posted on the default EventBus after the activity's own teardown.
        EventBus.getDefault().post(new NewsGoOnReadEvent());
    }
}
