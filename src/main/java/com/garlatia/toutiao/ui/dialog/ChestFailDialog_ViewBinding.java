/*
 * Generated ButterKnife binding, reached when BaseDialog.setContentView calls ButterKnife.bind on
 * a ChestFailDialog. It wires clicks on the btn_action view to the dialog's up method, and unbind
 * detaches that listener again.
 */
package com.garlatia.toutiao.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlatia.toutiao.R;

public class ChestFailDialog_ViewBinding implements Unbinder {
  private ChestFailDialog target;

  private View btnActionView;

  @UiThread
  public ChestFailDialog_ViewBinding(ChestFailDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChestFailDialog_ViewBinding(final ChestFailDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no btn_action view; the quoted text only feeds that exception's
    // message.
    view = Utils.findRequiredView(source, R.id.btn_action, "method 'up'");
    btnActionView = view;
    // Debounced: after one click fires, further debounced clicks are ignored until the main thread
    // runs the re-enable it posted.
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
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnActionView.setOnClickListener(null);
    btnActionView = null;
  }
}
