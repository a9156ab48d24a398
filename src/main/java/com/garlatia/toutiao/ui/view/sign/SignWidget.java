/*
 * Builds a horizontal row of seven equal-width day cells in the constructor, then marks a leading
 * run of them as selected from a streak count.
 */
package com.garlatia.toutiao.ui.view.sign;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlatia.toutiao.R;

/**
 * 七天签到进度：一行七格，连续签到的天数所在的格子为选中状态；满七天后从第一天重新开始
 */
public class SignWidget extends LinearLayout {
    private static final int DAYS = 7;

    public SignWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 1; i <= DAYS; i++) {
            TextView day = new TextView(context);
            day.setText(i + "天");
            day.setGravity(Gravity.CENTER);
            day.setBackgroundResource(R.drawable.sign_day);
            // A width of 0 with weight 1 splits the row evenly among the seven cells.
            addView(day, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /**
     * @param num 连续签到天数，0 表示没有连续签到
     */
    public void setContinuousNum(int num) {
        // Maps the streak onto 1..7 so that it wraps after a full week: num 7 selects 7 cells, num
        // 8 selects 1 and num 15 selects 1, while zero or a negative value selects none.
        int signed = num <= 0 ? 0 : (num - 1) % DAYS + 1;
        for (int i = 0; i < DAYS; i++) {
            getChildAt(i).setSelected(i < signed);
        }
    }
}
