/*
 * Wires a TreeFragment to its views: the constructor finds the balance and today text views and
 * the gain button in the source view, and routes gain clicks to onClickGain. The binding holds the
 * target until unbind clears every reference it set. unbind may run only once; a second call
 * throws IllegalStateException because target is already null.
 */
package com.garlatia.toutiao.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlatia.toutiao.R;

public class TreeFragment_ViewBinding implements Unbinder {
  private TreeFragment target;

  private View gainView;

  public TreeFragment_ViewBinding(final TreeFragment target, View source) {
    this.target = target;

    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mTvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'mTvToday'", TextView.class);
    gainView = Utils.findRequiredView(source, R.id.bt_gain, "method 'onClickGain'");
    gainView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGain();
      }
    });
  }

  @Override
  public void unbind() {
    TreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBalance = null;
    target.mTvToday = null;

    gainView.setOnClickListener(null);
    gainView = null;
  }
}
