/*
 * Base activity for screens. onCreate inflates the subclass layout and binds views, then calls
 * initView and afterwards initData, so views are ready before data loading starts. It also offers
 * a progress dialog, toasts, user access through the application object and status-bar immersion.
 * checkLogin stores a one-shot callback and opens the login screen for a result; onActivityResult
 * consumes that callback once.
 */
package com.garlatia.toutiao.ui.activity.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.garlatia.toutiao.MyApplication;
import com.garlatia.toutiao.bean.user.UserBean;
import com.garlatia.toutiao.ui.activity.login.LoginActivity;
import com.garlatia.toutiao.utils.StatusBarUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * 所有页面的基类：设置布局、绑定控件，再依次调用 initView 和 initData。
 */
public abstract class BaseActivity extends RxAppCompatActivity {
    /**
     * Request code matched in onActivityResult to recognise the login screen's result.
     */
    private static final int REQUEST_LOGIN = 1001;

    private ProgressDialog mProgressDialog;
    /**
     * 等待登录结果的回调，登录页返回后清空
     */
    private CheckLoginCallBack mCheckLoginCallBack;

    public interface CheckLoginCallBack {
        void loginSuccess();

        void loginFailed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent, so the root's own layout params from XML are dropped; the
        // same view is then passed to initView.
        View root = getLayoutInflater().inflate(getContentLayout(), null);
        setContentView(root);
        // Must run after setContentView so annotated fields find their views, and before initView,
        // which may use them.
        ButterKnife.bind(this);
        initView(root, savedInstanceState);
        initData();
    }

    public abstract int getContentLayout();

    protected abstract void initView(View root, Bundle savedInstanceState);

    protected void initData() {
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showDialog() {
        // Created once and reused, so repeated showDialog calls show the same dialog.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("加载中...");
        }
        mProgressDialog.show();
    }

    public void dismissDialog() {
        // Does nothing if showDialog was never called.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    public MyApplication getMyApplication() {
        // The cast requires MyApplication to be the declared application class; otherwise it
        // throws ClassCastException.
        return (MyApplication) getApplication();
    }

    public UserBean getUserBean() {
        return getMyApplication().getUserBean();
    }

    public void updateUser(UserBean userBean) {
        getMyApplication().updateUser(userBean);
    }

    public void clearUser() {
        getMyApplication().clearUser();
    }

    /**
     * 沉浸式状态栏：view 为顶在状态栏下的标题栏，会加上状态栏高度的上边距；传 null 则取消沉浸。
     */
    public void setStatusBarImmersive(View view) {
        StatusBarUtils.immerse(this, view != null);
        if (view != null) {
            // Looks up the system status bar height by resource name; if it is not found, id is 0
            // and no padding is added.
            int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
            // Adds to the current top padding rather than setting it, so each call stacks another
            // status-bar height, for example 24 px and then 48 px extra.
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    /**
     * 已登录直接回调 loginSuccess；否则打开登录页，登录成功(RESULT_OK)回调 loginSuccess，其他结果回调 loginFailed。
     */
    public void checkLogin(CheckLoginCallBack callBack) {
        if (getMyApplication().isLogin()) {
            callBack.loginSuccess();
            return;
        }
        // Replaces any callback still pending, so only the latest checkLogin hears the result.
        mCheckLoginCallBack = callBack;
        startActivityForResult(new Intent(this, LoginActivity.class), REQUEST_LOGIN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, or a result with no pending callback, are ignored here.
        if (requestCode == REQUEST_LOGIN && mCheckLoginCallBack != null) {
            CheckLoginCallBack callBack = mCheckLoginCallBack;
            // Cleared before the callback runs, so a callback that calls checkLogin again can
            // register a new one without it being wiped.
            mCheckLoginCallBack = null;
            if (resultCode == RESULT_OK) {
                callBack.loginSuccess();
            } else {
                // Any result other than RESULT_OK, including a cancel from the back button, counts
                // as a failure.
                callBack.loginFailed();
            }
        }
    }
}
