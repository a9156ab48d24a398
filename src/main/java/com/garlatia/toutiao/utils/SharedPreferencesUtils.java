/*
 * Keeps the app's login token, user profile (stored as Gson JSON), ad type, launch switch and
 * guide version in one private SharedPreferences file. Every write uses apply(), so the new value
 * is visible to readers at once while the disk write finishes in the background.
 */
package com.garlatia.toutiao.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.garlatia.toutiao.MyApplication;
import com.garlatia.toutiao.bean.user.UserBean;
import com.google.gson.Gson;

/**
 * 本地存储：token、用户、开关等，存于同一个 SharedPreferences 文件
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "toutiao";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER = "user";
    private static final String KEY_AD_TYPE = "adType";
    private static final String KEY_OPEN_OR_CLOSE = "openOrClose";
    private static final String KEY_GUIDE_VERSION = "guideVersion";

    private static final SharedPreferencesUtils INSTANCE = new SharedPreferencesUtils();
    private final Gson mGson = new Gson();

    public static SharedPreferencesUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Uses the application-wide context from MyApplication, so these methods need no context from
     * the caller.
     */
    private SharedPreferences sp() {
        return sp(MyApplication.getConstantContext());
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public String getToken() {
        return sp().getString(KEY_TOKEN, null);
    }

    public void saveToken(String token) {
        sp().edit().putString(KEY_TOKEN, token).apply();
    }

    public void clearToken() {
        sp().edit().remove(KEY_TOKEN).apply();
    }

    public UserBean getUser() {
        // With no stored user, getString returns null and Gson's fromJson returns null for a null
        // string, so callers must handle a null user.
        return mGson.fromJson(sp().getString(KEY_USER, null), UserBean.class);
    }

    public void setUser(UserBean user) {
        sp().edit().putString(KEY_USER, mGson.toJson(user)).apply();
    }

    public void clearUser() {
        sp().edit().remove(KEY_USER).apply();
    }

    /**
     * The generic key methods share this file with the fixed keys above, so a caller passing a key
     * such as token would overwrite that entry.
     */
    public boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public void writeBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public void writeString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    //广告类型
    public String getAdType() {
        return sp().getString(KEY_AD_TYPE, null);
    }

    public void saveAdType(String adType) {
        sp().edit().putString(KEY_AD_TYPE, adType).apply();
    }

    //上线开关
    public String getOpenOrClose() {
        return sp().getString(KEY_OPEN_OR_CLOSE, null);
    }

    public void saveOpenOrClose(String value) {
        sp().edit().putString(KEY_OPEN_OR_CLOSE, value).apply();
    }

    //已显示过引导页的版本号，未显示过为空串
    public String getGuideVersion(Context context) {
        return sp(context).getString(KEY_GUIDE_VERSION, "");
    }

    /**
     * These two methods take an explicit context but open the same file as all the others.
     */
    public void setGuideVersion(Context context, String versionCode) {
        sp(context).edit().putString(KEY_GUIDE_VERSION, versionCode).apply();
    }
}
