// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by any registry): a row of circles,
// the selected page's one filled, the others outlined, centred in the indicator.
package net.lucode.hackware.magicindicator.buildins.circlenavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

public class CircleNavigator extends View implements IPagerNavigator {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mSpacing;
    private int mCircleCount;
    private int mCurrentIndex;

    public CircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        mSpacing = 8 * density;
        mPaint.setColor(Color.GRAY);
        mPaint.setStrokeWidth(density);
    }

    public void setCircleCount(int count) {
        mCircleCount = count;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // The filled circle jumps to the new page here, while in MagicIndicator it also slides
        // along as the pager scrolls, which this stub does not follow.
        mCurrentIndex = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = mCircleCount * 2 * mRadius + Math.max(0, mCircleCount - 1) * mSpacing;
        float x = (getWidth() - width) / 2 + mRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < mCircleCount; i++) {
            mPaint.setStyle(i == mCurrentIndex ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(x, y, mRadius, mPaint);
            x += 2 * mRadius + mSpacing;
        }
    }
}
