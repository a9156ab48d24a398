/*
 * Frame layout that switches between its own content children and state pages for loading, empty,
 * failure and no network. setStateLayout registers a layout for each state. A page is inflated and
 * added the first time it is shown and reused after that, and registering a new layout drops the
 * old page. Showing a state makes only that page visible; showing content, or a state with no
 * layout, makes every non-state child visible. Tapping the failure or no-network page calls the
 * reload listener.
 */
package com.garlatia.toutiao.ui.view.loading;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 多状态布局：内容(布局里的子控件)、加载中、空数据、加载失败(点击重试)、无网络(点击重试)。
 * 状态页按设置的布局在第一次显示时加载。
 */
public class MultiStateView extends FrameLayout {
    /**
     * State keys start at 1 because showContent passes 0 to mean content.
     */
    protected static final int STATE_LOADING = 1;
    protected static final int STATE_EMPTY = 2;
    protected static final int STATE_FAIL = 3;
    protected static final int STATE_NONET = 4;

    private final SparseIntArray mLayouts = new SparseIntArray();
    private final SparseArray<View> mStateViews = new SparseArray<>();
    private onReLoadlistener mOnReLoadlistener;

    public interface onReLoadlistener {
        void onReload();
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void setStateLayout(int state, int layoutId) {
        mLayouts.put(state, layoutId);
        View old = mStateViews.get(state);
        if (old != null) {
            removeView(old);
            mStateViews.remove(state);
        }
    }

    public void setonReLoadlistener(onReLoadlistener listener) {
        mOnReLoadlistener = listener;
    }

    public void showContent() {
        showState(0);
    }

    public void showLoadingView() {
        showState(STATE_LOADING);
    }

    public void showEmptyView() {
        showState(STATE_EMPTY);
    }

    /**
     * 没有网络时显示无网络页，否则显示加载失败页
     */
    public void showErrorView() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // An active, connected network picks the failure page; a missing or unconnected network
        // picks the no-network page.
        showState(info != null && info.isConnected() ? STATE_FAIL : STATE_NONET);
    }

    private void showState(int state) {
        View stateView = getStateView(state);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Example: with two content children and an inflated loading page, showing loading
            // hides both children, while showing content hides the loading page and shows both
            // children.
            boolean visible = stateView == null ? mStateViews.indexOfValue(child) < 0 : child == stateView;
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    private View getStateView(int state) {
        View view = mStateViews.get(state);
        // A layout id of 0 means no layout was registered, so no page is built and null is
        // returned.
        if (view == null && mLayouts.get(state) != 0) {
            view = LayoutInflater.from(getContext()).inflate(mLayouts.get(state), this, false);
            if (state == STATE_FAIL || state == STATE_NONET) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnReLoadlistener != null) {
                            mOnReLoadlistener.onReload();
                        }
                    }
                });
            }
            mStateViews.put(state, view);
            addView(view);
        }
        return view;
    }
}
