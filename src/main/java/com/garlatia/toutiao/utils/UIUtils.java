/*
 * Small UI helpers: screen width, pixel-to-dp conversion, opening a QQ group join link, and a
 * one-second guard against repeated withdraw taps.
 */
package com.garlatia.toutiao.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

public class UIUtils {
    private static long sLastTXClickTime;

    public static int getScreenWidth() {
        // Reads system resources, so the value is the display width in pixels regardless of any
        // context.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int px2dip(Context context, float px) {
        // Adding 0.5 before the cast rounds to the nearest value: 31 px at density 2 gives 15.5 +
        // 0.5 = 16.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 通过手机QQ加入QQ群，key 为群的 key；没有可用的手机QQ时提示。
     */
    public static void joinQQGroup(Context context, String key) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.INSTANCE.show("未安装手机QQ或安装的版本不支持");
        }
    }

    /**
     * 提现防连点：距上次点击不足 1 秒返回 false，否则返回 true；每次点击都记下时间。
     */
    public static boolean isTXClickAllowed() {
        long now = System.currentTimeMillis();
        boolean allowed = now - sLastTXClickTime >= 1000;
        // The time is stored even when a tap is refused, so taps every half second stay blocked
        // until a full second passes without one.
        sLastTXClickTime = now;
        return allowed;
    }
}
