/*
 * Shows a new full-width comment box docked at the bottom of the screen on each call. The typed
 * text, trimmed, is handed to the listener only when it is non-empty.
 */
package com.garlatia.toutiao.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.garlatia.toutiao.R;

/**
 * 底部评论输入框：内容为空时不发送
 */
public class CommentDialog {

    public interface OnDialogClickListener {
        void onClickSure(String content);
    }

    public void show(Activity activity, final OnDialogClickListener listener) {
        final Dialog dialog = new Dialog(activity, R.style.Dialog_NoTitle);
        dialog.setContentView(R.layout.dialog_comment);
        // The window must be sized and placed after setContentView, or the dialog's default size
        // applies.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        final EditText etComment = dialog.findViewById(R.id.et_comment);
        dialog.findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etComment.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    // Blank or whitespace-only input returns early and the dialog stays open.
                    return;
                }
                // Dismisses before the callback, so the listener runs with the box already closed.
                dialog.dismiss();
                listener.onClickSure(content);
            }
        });
        dialog.show();
    }
}
