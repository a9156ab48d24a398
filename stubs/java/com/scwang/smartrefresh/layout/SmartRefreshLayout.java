// Stand-in for SmartRefreshLayout 1.x (not served by any registry): a layout around one list. Pulling down at the
// list's top refreshes; reaching the list's end (by scrolling, or pulling up when it cannot scroll further) loads
// more. Each stays in progress until finishRefresh / finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int mTouchSlop;
    private final int mTriggerDistance;
    private boolean mEnableRefresh = true;
    private OnRefreshLoadMoreListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshing;
    private boolean mLoading;
    private RecyclerView mList;
    private float mDownY;
    private boolean mDragging;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                loadMore();
            }
        }
    };

    /**
     * Only the XML constructor exists here, whereas the library can also be built in code from a
     * Context alone.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        mRefreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        mLoading = false;
        return this;
    }

    /**
     * No header is shown while refreshing, and the content springs back as soon as it is released.
     * The library keeps a header open with its own animation until finishRefresh, which here only
     * clears the flag.
     */
    private void refresh() {
        if (mEnableRefresh && mRefreshListener != null && !mRefreshing && !mLoading) {
            mRefreshing = true;
            mRefreshListener.onRefresh(this);
        }
    }

    /**
     * No footer is shown while loading, and the list itself gains nothing until the listener adds
     * data.
     */
    private void loadMore() {
        if (mLoadMoreListener != null && !mLoading && !mRefreshing) {
            mLoading = true;
            mLoadMoreListener.onLoadMore(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mList = findList(this);
        if (mList != null) {
            mList.removeOnScrollListener(mScrollListener);
            mList.addOnScrollListener(mScrollListener);
        }
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView list = findList(group.getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    private View content() {
        return mList != null ? mList : getChildAt(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            mDragging = startsDrag(ev.getY() - mDownY);
        }
        return mDragging;
    }

    /** A pull down at the top (refresh) or up at the end (load more), past the touch slop. */
    private boolean startsDrag(float dy) {
        return getChildCount() > 0
                && ((dy > mTouchSlop && mEnableRefresh && mRefreshListener != null && !content().canScrollVertically(-1))
                || (dy < -mTouchSlop && mLoadMoreListener != null && !content().canScrollVertically(1)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (mDragging || (mDragging = startsDrag(dy))) {
                    getChildAt(0).setTranslationY(dy / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    getChildAt(0).setTranslationY(0);
                    mDragging = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        if (dy >= mTriggerDistance) {
                            refresh();
                        } else if (dy <= -mTriggerDistance) {
                            loadMore();
                        }
                    }
                }
                break;
        }
        return true;
    }
}
