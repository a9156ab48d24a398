/*
 * The process-wide Application. It exposes itself and its context through static fields, installs
 * MultiDex in attachBaseContext, then initializes the UI, Mob, Bugly, ad and Fresco libraries in
 * onCreate. Login state lives in SharedPreferencesUtils, where the user and token methods read and
 * write it.
 */
package com.garlatia.toutiao;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.fn.adsdk.multiple.Ads;
import com.garlatia.toutiao.bean.user.UserBean;
import com.garlatia.toutiao.net.service.HttpHelper;
import com.garlatia.toutiao.utils.SharedPreferencesUtils;
import com.mob.MobSDK;
import com.tencent.bugly.crashreport.CrashReport;
import com.xuexiang.xui.XUI;

import java.util.List;

public class MyApplication extends Application {
    public static MyApplication instance;
    public static Context mContext;
    private List<String> mAllPackageName;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance and getConstantContext return null until these two lines run.
        instance = this;
        mContext = instance;
        XUI.init(this);
        initMob();
        initNet();
        // The last argument is Bugly's debug flag, set to true.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        Ads.init(this);
        initFresco();
    }

    /**
     * 初始化 Fresco 图片加载器
     */
    public boolean initFresco() {
        Fresco.initialize(this);
        // Returns false every time, whatever happens during Fresco initialization.
        return false;
    }

    private void initNet() {
        String token = SharedPreferencesUtils.getInstance().getToken();
        UserBean user = SharedPreferencesUtils.getInstance().getUser();
        if (!TextUtils.isEmpty(token) && user != null) {
            if (!TextUtils.isEmpty(user.getId())) {
            }
        }
    }


    /**
     * 初始化 mob
     */
    private void initMob() {
        MobSDK.init(this);
    }

    /**
     * Not named getUser: Context.getUser() (returning UserHandle) is public in the SDK 35 class
     * path, and a getUser() returning UserBean does not compile against it.
     */
    public UserBean getUserBean() {
        return SharedPreferencesUtils.getInstance().getUser();
    }

    public void setUser(UserBean userBean) {
        SharedPreferencesUtils.getInstance().setUser(userBean);
    }

    /**
     * The token is saved only when both values are non-empty; uid is checked but not stored.
     */
    public void updateTokenAndUid(String token, String uid) {
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(uid)) {
            SharedPreferencesUtils.getInstance().saveToken(token);
        }
    }

    /**
     * 退出登录后重置
     */
    public void clearUser() {

        // Both are cleared, so isLogin, which looks only at the stored user, returns false
        // afterwards.
        SharedPreferencesUtils.getInstance().clearToken();
        SharedPreferencesUtils.getInstance().clearUser();
    }

    public static Context getConstantContext() {
        return mContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // 将 MultiDex 应用于您的应用
        MultiDex.install(this);
    }

    public void setAllPackageName(List<String> allPackageName) {
        // The caller's list is kept by reference, so later changes to it show through
        // getAllPackageName.
        mAllPackageName = allPackageName;
    }

    public List<String> getAllPackageName() {
        return mAllPackageName;
    }

    public boolean isLogin() {

        // Being logged in here means only that a user object is stored; the token is not checked.
        return null != getUserBean();
    }

    /**
     * The link is the HttpHelper base URL plus a fixed download-page path.
     */
    public String getInviteUrl() {
       return  HttpHelper.getInstance().getBaseUrl() + "/static/download/index.html";
    }

    public void updateUser(UserBean userBean) {
        SharedPreferencesUtils.getInstance().setUser(userBean);
    }
}
