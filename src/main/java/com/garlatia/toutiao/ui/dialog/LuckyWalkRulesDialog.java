/*
 * Rules dialog whose close action simply dismisses it.
 */
package com.garlatia.toutiao.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * 幸运步数规则，两个关闭按钮都调用 close
 */
public class LuckyWalkRulesDialog extends BaseDialog {

    public LuckyWalkRulesDialog(@NonNull Context context) {
        super(context);
    }

    public void close() {
        dismiss();
    }
}
