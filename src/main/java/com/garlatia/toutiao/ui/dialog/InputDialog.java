/*
 * Single-field input dialog. show builds a fresh dialog and keeps it in mDialog. The sure button
 * only passes the trimmed text to the callback, so the caller closes the dialog through dismiss
 * when the input is accepted.
 */
package com.garlatia.toutiao.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garlatia.toutiao.R;

/**
 * 输入框对话框：标题、提示和初始文字由调用方给出，点确定把输入的文字交给回调，是否关闭由回调决定。
 */
public class InputDialog {

    public interface OnDialogClickListener {
        void onDialogClickSure(String inputString);
    }

    /**
     * Refers to the dialog from the latest show call only.
     */
    private Dialog mDialog;

    public void show(Activity activity, String text, final OnDialogClickListener listener, String title, String hint) {
        mDialog = new Dialog(activity, R.style.dialog);
        mDialog.setContentView(R.layout.dialog_input);
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) mDialog.findViewById(R.id.tv_dialog_title)).setText(title);
        final EditText editText = mDialog.findViewById(R.id.et_input);
        editText.setHint(hint);
        editText.setText(text);
        mDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mDialog.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does not dismiss; the dialog stays open until the callback or cancel calls
                // dismiss.
                listener.onDialogClickSure(editText.getText().toString().trim());
            }
        });
        mDialog.show();
    }

    public void dismiss() {
        // Before the first show there is no dialog, and this does nothing.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
