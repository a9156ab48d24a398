/*
 * Gives a MultiStateView default layouts for its empty, fail, loading and no-network states, and
 * lets callers swap any of them through chained setters that each return the same view.
 */
package com.garlatia.toutiao.ui.view.loading;

import android.content.Context;
import android.util.AttributeSet;

import com.garlatia.toutiao.R;

/**
 * 带默认状态布局的 MultiStateView，可链式替换各状态布局后 build()。
 */
public class SimpleMultiStateView extends MultiStateView {

    public SimpleMultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The defaults are set in the constructor, so a view inflated from XML already has a
        // layout for every state before any caller replaces one.
        setEmptyResource(R.layout.view_empty)
                .setRetryResource(R.layout.new_view_retry)
                .setLoadingResource(R.layout.new_view_loading)
                .setNoNetResource(R.layout.view_nonet);
    }

    public SimpleMultiStateView setEmptyResource(int layoutId) {
        setStateLayout(STATE_EMPTY, layoutId);
        return this;
    }

    public SimpleMultiStateView setRetryResource(int layoutId) {
        setStateLayout(STATE_FAIL, layoutId);
        return this;
    }

    public SimpleMultiStateView setLoadingResource(int layoutId) {
        setStateLayout(STATE_LOADING, layoutId);
        return this;
    }

    public SimpleMultiStateView setNoNetResource(int layoutId) {
        setStateLayout(STATE_NONET, layoutId);
        return this;
    }

    /**
     * Only ends a setter chain; each setter has already applied its layout by the time this runs.
     */
    public SimpleMultiStateView build() {
        return this;
    }
}
