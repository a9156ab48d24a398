/*
 * Ring progress view: a light gray full circle with an orange arc on top that covers the set
 * percentage, starting at the top and running clockwise.
 */
package com.garlatia.toutiao.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度：灰色底环上画出已完成的百分比
 */
public class MyDonutProgress extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mPercent;

    public MyDonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        // The stroke is 4dp, converted to pixels with the screen density.
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setPercent(int percent) {
        // Clamped to 0..100; for example, 130 draws a full ring and -5 an empty one.
        mPercent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mPaint.getStrokeWidth() / 2;
        // The rect is inset by half the stroke width so the stroke stays inside the view bounds.
        mRect.set(half, half, getWidth() - half, getHeight() - half);
        mPaint.setColor(Color.LTGRAY);
        canvas.drawArc(mRect, 0, 360, false, mPaint);
        mPaint.setColor(Color.parseColor("#FF9800"));
        // -90 degrees is the top; 25 percent sweeps 25 * 360 / 100 = 90 degrees.
        canvas.drawArc(mRect, -90, mPercent * 360f / 100, false, mPaint);
    }
}
