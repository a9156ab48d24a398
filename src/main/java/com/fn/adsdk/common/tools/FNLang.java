/*
 * Static helpers that read the context's display metrics for screen size in pixels or dp, and join
 * values into one toast message shown through FNToast.
 */
package com.fn.adsdk.common.tools;

import android.content.Context;

public class FNLang {

    /**
     * A null args array returns without any toast, while an empty array still shows an empty
     * message; each value is appended with a trailing space, so showMsg(ctx, "a", 1) builds "a 1 "
     * and then trims it to "a 1", and a null element appears as "null".
     */
    public static void showMsg(Context context, Object... args) {
        if (args == null) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (Object value : args) {
            builder.append(value).append(" ");
        }
        // 去掉末尾多余的空格
        if (builder.length() > 0) {
            builder.setLength(builder.length() - 1);
        }
        FNToast.show(context, builder.toString());
    }

    public static int getWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The screen height in dp: getHeightPixels divided by the density. getWidthDpi does the same
     * for the width.
     */
    public static int getHeightDpi(Context context) {
        return (int) (context.getResources().getDisplayMetrics().heightPixels / context.getResources().getDisplayMetrics().density);
    }
    public static int getHeightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getWidthDpi(Context context) {
        // The int cast truncates, so 1080 px at density 2.75 gives 392.7 and returns 392.
        return (int) (context.getResources().getDisplayMetrics().widthPixels / context.getResources().getDisplayMetrics().density);
    }
}
