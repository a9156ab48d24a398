/*
 * An empty View subclass with the XML-inflation constructor; it draws nothing and handles no input
 * itself.
 */
package com.garlatia.toutiao.ui.view.luckwalk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 幸运步数的棋盘，由 LuckyWalkActivity 绑定
 */
public class Luckywalk extends View {

    public Luckywalk(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
