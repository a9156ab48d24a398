/*
 * An activity that shows a full-window popup offering to multiply a reading reward. showDialog
 * passes the base reward and the multiplier, and onCreate fills four texts from them: the base
 * amount, the product, a hint and the multiplier. As in the other reward popup, the close control
 * appears after 3000 ms and ad-area sizing runs after 200 ms. Tapping the video-number text calls
 * alertAd, which finishes and posts NewsMultipleEvent with the product. The close icon only
 * finishes, and onDestroy posts no event.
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
import com.garlatia.toutiao.event.NewsMultipleEvent;
import com.garlatia.toutiao.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;

public class ReadSuccessDialog extends AppCompatActivity{

    public static void showDialog(Context context,int gainNum,int multiple) {
        Intent intent = new Intent(context, ReadSuccessDialog.class);
        intent.putExtra("reward_num",gainNum);
        // Both extras fall back to 1 in onCreate when absent.
        intent.putExtra("multiple",multiple);
        context.startActivity(intent);
    }
    String TAG = "GainSuccessDialog";
    TextView mTvGoldNum;
    TextView mTvGoldNumMulti;
    TextView mTvGainHint;
    TextView mTvMultiple;
    ViewGroup mAdContainer;
    ViewGroup mAdShow;

    ImageView mIconClose;

    /**
     * Product worked out in onCreate and later sent by alertAd.
     */
    private int multiple_num;
    private Handler handler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.read_success_dialog);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        int reward_num = intent.getIntExtra("reward_num",1);
        int multiple = intent.getIntExtra("multiple",1);
        mTvGoldNum.setText("+" + reward_num + "金币");
        // For example, a reward of 10 with a multiple of 3 gives 30; int multiplication wraps if
        // the product passes Integer.MAX_VALUE.
        multiple_num = reward_num * multiple;
        mTvGoldNumMulti.setText("+" + multiple_num + "金币");
        // Uses the default locale to format both numbers, for example 10 and 30 for the case
        // above.
        mTvGainHint.setText(String.format("恭喜您获得%d金币，翻倍可得%d金币",reward_num,multiple_num));
        // Shows the multiplier with an x prefix, such as x3.
        mTvMultiple.setText("x" + multiple);
        // The close icon and its parent stay hidden until the 3000 ms task below.
        mIconClose.setVisibility(View.INVISIBLE);
        ((View) mIconClose.getParent()).setVisibility(View.INVISIBLE); // with the 关闭 word over it
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mIconClose.setVisibility(View.VISIBLE);
                ((View) mIconClose.getParent()).setVisibility(View.VISIBLE);
            }
        },3000);
        mAdShow.setVisibility(View.INVISIBLE);
        // Waits 200 ms so the container has been measured; before layout its measured width is 0.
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
        // Height is 14/16 of the width, so a width of 800 px gives 700 px.
        final int expressAdViewHeight = expressAdViewWidth * 14 / 16 ;
        UIUtils.px2dip(this,expressAdViewWidth);
        UIUtils.px2dip(this,expressAdViewHeight);


    }

    /**
     * Bound by the companion binding to clicks on the video-number text.
     */
    void alertAd(){
        finish();
        // finish only asks for the activity to close, so this event is posted before onDestroy
        // runs.
        EventBus.getDefault().post(new NewsMultipleEvent(multiple_num));
    }
    public void close() {
        finish();
    }


    @Override
    protected void onDestroy() {
        // Cancels both delayed tasks so neither runs after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
