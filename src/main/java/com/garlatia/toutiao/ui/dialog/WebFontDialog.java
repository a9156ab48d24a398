/*
 * Lets the user pick the article font size. The three views map to sizes 1, 2 and 3, and the
 * stored size is highlighted. A pick saves the size to WebFontSp, tells the listener, then closes
 * the dialog.
 */
package com.garlatia.toutiao.ui.dialog;

import android.content.Context;
import android.view.View;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.utils.sp.WebFontSp;

/**
 * 文章字体设置：标准、大、特大，选中后保存并通知页面
 */
public class WebFontDialog extends BaseDialog {
    /**
     * Order matters: index i stands for font size i + 1.
     */
    private static final int[] FONT_IDS = {R.id.tv_font_normal, R.id.tv_font_larger, R.id.tv_font_largest};

    private OnFontChangeListener mOnFontChangeListener;

    public interface OnFontChangeListener {
        void onFontChange(int fontSize);
    }

    public WebFontDialog(Context context) {
        super(context, true);
        setContentView(R.layout.dialog_web_font);
        int current = WebFontSp.getInstance().getFontSize();
        for (int i = 0; i < FONT_IDS.length; i++) {
            // For example, i = 1 gives size 2, the larger option; only the view whose size equals
            // the stored value starts selected.
            final int fontSize = i + 1;
            View item = findViewById(FONT_IDS[i]);
            item.setSelected(fontSize == current);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saved before the listener runs, so the listener reading WebFontSp already
                    // sees the new size.
                    WebFontSp.getInstance().setFontSize(fontSize);
                    // The field is read at click time, so a listener set after construction still
                    // receives the change.
                    if (mOnFontChangeListener != null) {
                        mOnFontChangeListener.onFontChange(fontSize);
                    }
                    dismiss();
                }
            });
        }
    }

    public void setOnFontChangeListener(OnFontChangeListener listener) {
        mOnFontChangeListener = listener;
    }
}
