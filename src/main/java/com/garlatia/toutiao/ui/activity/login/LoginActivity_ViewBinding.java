/*
 * Connects three views in the login layout to LoginActivity's click handlers through ButterKnife's
 * debouncing listeners. Each bound view is kept in a field so unbind can detach its listener.
 * unbind may run only once: it clears target first, and a second call throws
 * IllegalStateException.
 */
package com.garlatia.toutiao.ui.activity.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlatia.toutiao.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View view7f090195;

    private View view7f090201;

    private View view7f090482;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // With no root given, the search starts at the window's decor view, so the content must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout. The quoted text names the
        // handler in that error.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickBack'");
        view7f090195 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_login, "method 'onClickWeixin'");
        view7f090201 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickWeixin();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_code, "method 'clickLoginCode'");
        view7f090482 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickLoginCode();
            }
        });
    }

    @Override
    public void unbind() {
        // The null target marks bindings already cleared.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each listener releases the anonymous classes that hold the activity.
        view7f090195.setOnClickListener(null);
        view7f090195 = null;
        view7f090201.setOnClickListener(null);
        view7f090201 = null;
        view7f090482.setOnClickListener(null);
        view7f090482 = null;
    }
}
