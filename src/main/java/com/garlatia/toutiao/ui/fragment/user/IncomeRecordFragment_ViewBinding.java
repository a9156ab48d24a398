/*
 * Fills IncomeRecordFragment's three public view fields by id from source and clears them again in
 * unbind. ButterKnife's findRequired calls throw when an id is missing from source or the view has
 * the wrong type.
 */
package com.garlatia.toutiao.ui.fragment.user;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlatia.toutiao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IncomeRecordFragment_ViewBinding implements Unbinder {
  private IncomeRecordFragment target;

  @UiThread
  public IncomeRecordFragment_ViewBinding(IncomeRecordFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyHolder = Utils.findRequiredView(source, R.id.empty_holder, "field 'mEmptyHolder'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IncomeRecordFragment target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so that it no longer holds the views.
    target.mRecyclerView = null;
    target.mEmptyHolder = null;
    target.refreshLayout = null;
  }
}
