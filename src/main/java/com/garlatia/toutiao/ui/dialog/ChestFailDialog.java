/*
 * Failure notice dialog that starts with a default tip built around the app name; callers may
 * replace the tip, and the bound action button closes it.
 */
package com.garlatia.toutiao.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.garlatia.toutiao.R;

public class ChestFailDialog extends BaseDialog {

    public ChestFailDialog(Context context) {
        super(context);
        setContentView(R.layout.chest_failure_dialog);
        tipTv = findViewById(R.id.text_tip);
        tipTv.setText(String.format("送金币啦，每小时打开%s进入首页\n均可获得时段奖励",context.getString(R.string.app_name)));
    }

    TextView tipTv;

    void up() {
        dismiss();
    }

    /**
     * Returns this for chaining; a null or empty tip keeps the text already shown.
     */
    public ChestFailDialog setTip(String tip) {
        if(TextUtils.isEmpty(tip)){
            return this;
        }
        tipTv.setText(tip);
        return this;
    }
}
