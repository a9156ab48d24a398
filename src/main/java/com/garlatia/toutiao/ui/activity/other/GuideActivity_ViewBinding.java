/*
 * Connects GuideActivity to its layout in ButterKnife style. The constructor looks up the view
 * pager, indicator and go button by id and stores them in the activity's fields. It routes clicks
 * on the button to onClickTvGo. unbind then clears those fields and the listener, and it may run
 * only once.
 */
package com.garlatia.toutiao.ui.activity.other;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlatia.toutiao.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View tvGoView;

    public GuideActivity_ViewBinding(GuideActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GuideActivity_ViewBinding(final GuideActivity target, View source) {
        this.target = target;

        View view;
        target.mVpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_view_pager, "field 'mVpViewPager'", ViewPager.class);
        target.mCircleIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'mCircleIndicator'", MagicIndicator.class);
        // findRequiredView throws if the id is missing, and castView throws if the view is not a
        // TextView.
        view = Utils.findRequiredView(source, R.id.tv_go, "field 'mTvGo' and method 'onClickTvGo'");
        target.mTvGo = Utils.castView(view, R.id.tv_go, "field 'mTvGo'", TextView.class);
        tvGoView = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTvGo();
            }
        });
    }

    @Override
    public void unbind() {
        GuideActivity target = this.target;
        // Clearing target here makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVpViewPager = null;
        target.mCircleIndicator = null;
        target.mTvGo = null;

        tvGoView.setOnClickListener(null);
        tvGoView = null;
    }
}
