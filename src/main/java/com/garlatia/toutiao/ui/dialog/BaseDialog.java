/*
 * Base for the app's dialogs. A subclass picks one of two window styles through its constructor,
 * then calls setContentView with a layout id. That call inflates the layout and lets ButterKnife
 * bind fields and click handlers for the subclass's runtime type. It also stretches the window to
 * full width with content height. The bottom variant additionally pins the window to the
 * bottom-left corner at screen width.
 */
package com.garlatia.toutiao.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.utils.UIUtils;

public abstract class BaseDialog extends Dialog {

    /**
     * Root view inflated by setContentView(int); it stays null until that runs, and setting
     * content with a View directly does not fill it.
     */
    View mView;

    public View getView() {
        return mView;
    }

    Context mContext;

    public BaseDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        mContext = context;
    }

    public BaseDialog(@NonNull Context context,boolean isBottomDiolog) {
        super(context, R.style.Dialog_NoTitle);
        // fromBottom only edits window attributes, so it can run here before any content or
        // mContext is set.
        if(isBottomDiolog)fromBottom();
        mContext = context;
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with no parent, so layout_ attributes on the layout's root element are not
        // applied.
        mView =  LayoutInflater.from(mContext).inflate(layoutResID,null);
        setContentView(mView);
        // Must follow setContentView, because the generated binding looks its views up in the
        // window's decor view.
        ButterKnife.bind(this);
        // Sets the width back to MATCH_PARENT even after fromBottom; the gravity set there is left
        // unchanged.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    /**
     * 从底部显示。
     */
    public void fromBottom() {
        Window window = getWindow();
        // This is the window's own attributes object, so these edits hold before the dialog is
        // shown; onWindowAttributesChanged pushes them to a window already on screen.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
        layoutParams.width = UIUtils.getScreenWidth();
        layoutParams.y = 0;
        layoutParams.x = 0;
        onWindowAttributesChanged(layoutParams);
    }
}
