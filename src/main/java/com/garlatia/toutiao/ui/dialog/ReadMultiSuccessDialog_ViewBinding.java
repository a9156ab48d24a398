/*
 * Fills ReadMultiSuccessDialog's four view fields from its layout and sends clicks on the close
 * icon to its close method. unbind clears those fields and the listener, and may run only once.
 */
package com.garlatia.toutiao.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlatia.toutiao.R;

public class ReadMultiSuccessDialog_ViewBinding implements Unbinder {
  private ReadMultiSuccessDialog target;

  /**
   * Kept so unbind can remove the click listener; the dialog itself holds the same view as
   * mIconClose.
   */
  private View iconCloseView;

  public ReadMultiSuccessDialog_ViewBinding(ReadMultiSuccessDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReadMultiSuccessDialog_ViewBinding(final ReadMultiSuccessDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.mTvGoldNum = Utils.findRequiredViewAsType(source, R.id.text_gold_num, "field 'mTvGoldNum'", TextView.class);
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.native_ad_container, "field 'mAdContainer'", ViewGroup.class);
    target.mAdShow = Utils.findRequiredViewAsType(source, R.id.ad_show, "field 'mAdShow'", ViewGroup.class);
    // One lookup serves both the field and the click binding; castView then checks that it is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.icon_close, "field 'mIconClose' and method 'close'");
    target.mIconClose = Utils.castView(view, R.id.icon_close, "field 'mIconClose'", ImageView.class);
    iconCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the dialog's fields be cleared after this.target is already null.
    ReadMultiSuccessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGoldNum = null;
    target.mAdContainer = null;
    target.mAdShow = null;
    target.mIconClose = null;

    // Detaches the listener so the view no longer refers back to the dialog.
    iconCloseView.setOnClickListener(null);
    iconCloseView = null;
  }
}
