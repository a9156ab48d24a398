/*
 * Generated binding for JionGrupDialog, reached from BaseDialog.setContentView. Clicks on
 * dialog_login_cancle call joinCancle, and clicks on dialog_login_go call joinSure. Both views are
 * required, so binding throws if the layout lacks either id. unbind detaches both listeners and
 * can only run once.
 */
package com.garlatia.toutiao.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlatia.toutiao.R;

public class JionGrupDialog_ViewBinding implements Unbinder {
  private JionGrupDialog target;

  private View dialogLoginCancleView;

  private View dialogLoginGoView;

  @UiThread
  public JionGrupDialog_ViewBinding(JionGrupDialog target) {
    // Searches the dialog window's decor view, so content has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JionGrupDialog_ViewBinding(final JionGrupDialog target, View source) {
    this.target = target;

    View view;
    // The quoted description is only used in the exception message when the view is missing.
    view = Utils.findRequiredView(source, R.id.dialog_login_cancle, "method 'joinCancle'");
    dialogLoginCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.joinCancle();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_login_go, "method 'joinSure'");
    dialogLoginGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.joinSure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Only the target reference and the two listeners are cleared, because this dialog has no
    // bound fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    dialogLoginCancleView.setOnClickListener(null);
    dialogLoginCancleView = null;
    dialogLoginGoView.setOnClickListener(null);
    dialogLoginGoView = null;
  }
}
