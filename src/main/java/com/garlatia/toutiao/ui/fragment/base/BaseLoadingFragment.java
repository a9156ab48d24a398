/*
 * Page with loading states: getContentView inflates a layout holding a SimpleMultiStateView, and
 * initView finds that view and shows the loading state. Subclasses call showEmpty or showSuccess
 * when data arrives. Both need initView to have run, because the state view is null before then.
 */
package com.garlatia.toutiao.ui.fragment.base;

import android.view.View;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.view.loading.SimpleMultiStateView;

/**
 * 带加载状态的页面：先显示加载中，数据回来后显示内容或空页面。
 */
public class BaseLoadingFragment extends BaseFragment {
    protected SimpleMultiStateView mSimpleMultiStateView;

    @Override
    protected View getContentView() {
        return inflatLayout(R.layout.fragment_base_loading);
    }

    @Override
    protected void initView() {
        super.initView();
        mSimpleMultiStateView = getView().findViewById(R.id.SimpleMultiStateView);
        mSimpleMultiStateView.showLoadingView();
    }

    public void showEmpty() {
        mSimpleMultiStateView.showEmptyView();
    }

    public void showSuccess() {
        mSimpleMultiStateView.showContent();
    }
}
