/*
 * Generated binding for LuckyWalkRulesDialog that routes clicks on two views, iv_close and
 * bt_close, to the dialog's same close method. It fills no fields on the dialog. unbind clears
 * both listeners and throws on a second call.
 */
package com.garlatia.toutiao.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlatia.toutiao.R;

public class LuckyWalkRulesDialog_ViewBinding implements Unbinder {
  private LuckyWalkRulesDialog target;

  private View ivCloseView;

  private View btCloseView;

  @UiThread
  public LuckyWalkRulesDialog_ViewBinding(LuckyWalkRulesDialog target) {
    // Searches the dialog window's decor view, so content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckyWalkRulesDialog_ViewBinding(final LuckyWalkRulesDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    // A second view bound to the same method; each keeps its own listener reference, so unbind can
    // detach both.
    view = Utils.findRequiredView(source, R.id.bt_close, "method 'close'");
    btCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated unbind hits the check above and throws.
    target = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btCloseView.setOnClickListener(null);
    btCloseView = null;
  }
}
