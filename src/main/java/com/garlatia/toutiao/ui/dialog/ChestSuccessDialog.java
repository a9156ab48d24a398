/*
 * Reward dialog that shows a gold count and, once shown, closes itself after three seconds. The
 * close icon or the bound action button can close it earlier. Every dismissal clears any pending
 * auto-close on the shared Handler.
 */
package com.garlatia.toutiao.ui.dialog;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garlatia.toutiao.R;

public class ChestSuccessDialog extends BaseDialog {

    public ChestSuccessDialog(Context context) {
        super(context);
        // Has to come before the listener below, because mIconClose is only filled by the binding
        // that setContentView triggers.
        initView();
        handler = new Handler();
        mIconClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private Handler handler ;
    @BindView(R.id.icon_close)
    ImageView mIconClose;
    @BindView(R.id.text_gold_num)
    TextView mTvGoldNum;

    void initView(){
        setContentView(R.layout.chest_success_dialog);
    }

    public void setReward(int gold){
        // For example, 50 becomes "50" followed by the fixed suffix.
        mTvGoldNum.setText(gold+"金币");
    }

    @Override
    public void show() {
        super.show();
        // Each call to show posts its own close, due 3000 ms later.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        },3000);
    }

    void up() {
        dismiss();
    }

    @Override
    public void dismiss() {
        // A null token removes every pending callback on this handler, so a dialog closed by hand
        // is not dismissed again later.
        handler.removeCallbacksAndMessages(null);
        super.dismiss();
    }
}
