/*
 * Gift list dialog with paging controls; its views are package-private fields so the generated
 * binding can assign them.
 */
package com.garlatia.toutiao.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 我的奖品：列表与上一页、下一页，控件由 MyGiftDialog_ViewBinding 绑定
 */
public class MyGiftDialog extends BaseDialog {
    ImageView ivClose;
    RecyclerView lvBody;
    TextView tvUp;
    TextView tvPage;
    TextView tvNext;

    public MyGiftDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Dismisses the dialog.
     */
    public void close() {
        dismiss();
    }

    public void up() {
    }

    public void next() {
    }
}
