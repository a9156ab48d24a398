/*
 * Connects MainActivity's bottom bar and ViewPager fields to views found by id under a source
 * view; the one-argument constructor uses the activity window's decor view as that source.
 */
package com.garlatia.toutiao.ui.activity.main;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.view.bottomnavigationbar.BottomNavigationBar;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // The required lookup fails when the id is missing or the view has another type, and the
        // field description names the culprit.
        target.mBottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_nav_bar, "field 'mBottomNavigationBar'", BottomNavigationBar.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // Clearing target on the first call makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBottomNavigationBar = null;
        target.mViewPager = null;
    }
}
