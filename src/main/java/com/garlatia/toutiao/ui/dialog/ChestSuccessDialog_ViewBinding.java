/*
 * Generated binding for ChestSuccessDialog. It fills the dialog's close-icon and gold-count fields
 * from the decor view and routes btn_action clicks to up. unbind nulls those fields, detaches the
 * listener, and throws if called a second time.
 */
package com.garlatia.toutiao.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlatia.toutiao.R;

public class ChestSuccessDialog_ViewBinding implements Unbinder {
  private ChestSuccessDialog target;

  private View btnActionView;

  @UiThread
  public ChestSuccessDialog_ViewBinding(ChestSuccessDialog target) {
    // The one-argument form searches the dialog's whole decor view, so it only works after content
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChestSuccessDialog_ViewBinding(final ChestSuccessDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.mIconClose = Utils.findRequiredViewAsType(source, R.id.icon_close, "field 'mIconClose'", ImageView.class);
    target.mTvGoldNum = Utils.findRequiredViewAsType(source, R.id.text_gold_num, "field 'mTvGoldNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_action, "method 'up'");
    btnActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.up();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first, so the dialog's fields can still be cleared after the binding drops
    // its own reference.
    ChestSuccessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconClose = null;
    target.mTvGoldNum = null;

    btnActionView.setOnClickListener(null);
    btnActionView = null;
  }
}
