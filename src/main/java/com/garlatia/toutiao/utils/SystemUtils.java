/*
 * Reads the app's own version code and name from PackageManager, and measures or empties the
 * internal cache directory by walking it recursively.
 */
package com.garlatia.toutiao.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.Locale;

/**
 * 应用版本信息与缓存
 */
public class SystemUtils {

    public static String getVersionCode(Context context) {
        return String.valueOf(getPackageInfo(context).versionCode);
    }

    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The checked lookup failure is rethrown unchecked, so the public getters need no try
            // block.
            throw new IllegalStateException(e);
        }
    }

    /** 缓存大小，如 "0.3M" */
    public static String getCacheSize(Context context) {
        // Bytes are divided down to megabytes with one decimal, so 314572 bytes gives 0.3M. The
        // default locale may print a comma as the decimal separator.
        return String.format(Locale.getDefault(), "%.1fM", size(context.getCacheDir()) / 1024f / 1024f);
    }

    /** 清除缓存：删除缓存目录下的内容，目录本身保留 */
    public static void clearCache(Context context) {
        delete(context.getCacheDir());
    }

    private static long size(File file) {
        File[] children = file.listFiles();
        // listFiles returns null for a plain file, so the recursion ends with that file's length.
        // A directory that cannot be listed also counts only its own length.
        if (children == null) return file.length();
        long sum = 0;
        for (File child : children) sum += size(child);
        return sum;
    }

    private static void delete(File dir) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // Each child is emptied before delete() is called on it, because File.delete removes
            // only empty directories. The starting directory itself is never deleted.
            delete(child);
            child.delete();
        }
    }
}
