/*
 * Opens the system settings page where the user can enable notifications for a package. This is
 * the notification settings page on Android 8.0 and later, and the app details page before that.
 */
package com.garlatia.toutiao.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public class Utils {

    /**
     * 打开本应用的通知设置页；系统版本较低时打开应用详情页。
     */
    public static void openPush(Context context, String packageName) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + packageName));
        }
        context.startActivity(intent);
    }
}
