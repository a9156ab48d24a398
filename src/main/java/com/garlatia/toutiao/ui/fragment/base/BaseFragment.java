/*
 * Base for the app's fragments, built on RxFragment so requests can be tied to the fragment
 * lifecycle. onCreateView keeps the inflater and container, asks the subclass for its root view
 * through getContentView, and binds annotated fields on that view. onViewCreated then runs
 * initView and initData in that order. inflatLayout works only from onCreateView onward, because
 * it uses the stored inflater. The login, user and toast helpers forward to the hosting
 * BaseActivity or the application instance.
 */
package com.garlatia.toutiao.ui.fragment.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.garlatia.toutiao.MyApplication;
import com.garlatia.toutiao.bean.user.UserBean;
import com.garlatia.toutiao.ui.activity.base.BaseActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * Fragment 基类：getContentView 给出布局并绑定控件，随后 initView、initData。
 */
public abstract class BaseFragment extends RxFragment {
    /**
     * initView 执行完后为 true，视图销毁后复位
     */
    protected boolean isInitialed;

    private LayoutInflater mInflater;
    private ViewGroup mContainer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mInflater = inflater;
        mContainer = container;
        View view = getContentView();
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // The flag is set between the two hooks, so initView sees false and initData sees true.
        isInitialed = true;
        initData();
    }

    @Override
    public void onDestroyView() {
        isInitialed = false;
        super.onDestroyView();
    }

    protected abstract View getContentView();

    protected View inflatLayout(int layoutId) {
        return mInflater.inflate(layoutId, mContainer, false);
    }

    protected void initView() {
    }

    protected void initData() {
    }

    public BaseActivity getBaseActivity() {
        // The cast throws ClassCastException if the host activity is not a BaseActivity, and every
        // helper below that uses it fails with it.
        return (BaseActivity) getActivity();
    }

    public void checkLogin(BaseActivity.CheckLoginCallBack callBack) {
        getBaseActivity().checkLogin(callBack);
    }

    public boolean isLogin() {
        return MyApplication.getInstance().isLogin();
    }

    public UserBean getUserBean() {
        return MyApplication.getInstance().getUserBean();
    }

    public void toast(String msg) {
        getBaseActivity().toast(msg);
    }
}
