/*
 * Dialog that uses the bind-phone layout. Its two buttons, wired by the generated binding, either
 * just close it or close it and call UIUtils.joinQQGroup with the key from Constants.
 */
package com.garlatia.toutiao.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.contant.Constants;
import com.garlatia.toutiao.utils.UIUtils;

public class JionGrupDialog extends BaseDialog {
    private Context context;

    public JionGrupDialog(@NonNull Context context) {
        super(context);
        // Kept for joinSure, which hands it to UIUtils.joinQQGroup.
        this.context = context;
        initView();
    }

    void initView() {
        setContentView(R.layout.dialog_to_bindphone_layout);
    }

    @Override
    public void show() {
        super.show();

    }

    void joinCancle() {
        dismiss();
    }

    void joinSure() {
        dismiss();
        // Runs after dismiss, so the dialog is already closing when the group join starts.
        UIUtils.joinQQGroup(context, Constants.QQGroupKey);
    }
}
