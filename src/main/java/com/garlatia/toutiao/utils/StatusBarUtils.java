/*
 * Switches an activity's status bar between transparent mode, with content drawn under the bar,
 * and the theme's dark primary colour. It does nothing below Android 5.0, where setStatusBarColor
 * does not exist.
 */
package com.garlatia.toutiao.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;

import com.garlatia.toutiao.R;

public class StatusBarUtils {

    /**
     * immerse 为 true 时状态栏透明、页面内容延伸到状态栏下；为 false 时恢复主题的状态栏颜色。
     */
    public static void immerse(Activity activity, boolean immerse) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        if (immerse) {
            window.setStatusBarColor(Color.TRANSPARENT);
            // LAYOUT_FULLSCREEN draws the layout behind the status bar, and LAYOUT_STABLE keeps
            // the reported insets fixed when the bars show or hide.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            window.setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
            // VISIBLE clears both layout flags, so content starts below the bar again.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }
}
