/*
 * A plain FrameLayout with the two-argument constructor that XML inflation needs; it adds no
 * behaviour of its own.
 */
package com.garlatia.toutiao.ui.view.luckwalk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 幸运步数页的内容容器，由 LuckyWalkActivity 绑定
 */
public class LuckyContainerView extends FrameLayout {

    public LuckyContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
