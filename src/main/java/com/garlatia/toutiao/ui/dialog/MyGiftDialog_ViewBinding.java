/*
 * Generated binding for MyGiftDialog. From the decor view it fills five view fields, among them a
 * RecyclerView list and a page label. It also wires three clicks: the close icon to close, tvUp to
 * up and tvNext to next. A missing required id, or a view of the wrong class, makes binding throw.
 * unbind nulls the fields, detaches the three listeners, and throws if called again.
 */
package com.garlatia.toutiao.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlatia.toutiao.R;

public class MyGiftDialog_ViewBinding implements Unbinder {
  private MyGiftDialog target;

  private View ivCloseView;

  private View tvUpView;

  private View tvNextView;

  @UiThread
  public MyGiftDialog_ViewBinding(MyGiftDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGiftDialog_ViewBinding(final MyGiftDialog target, View source) {
    this.target = target;

    View view;
    // iv_close is both a field and a click target: it is found once, cast to ImageView for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'close'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    // lvBody and tvPage are fields only and get no click handler.
    target.lvBody = Utils.findRequiredViewAsType(source, R.id.lvBody, "field 'lvBody'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvUp, "field 'tvUp' and method 'up'");
    target.tvUp = Utils.castView(view, R.id.tvUp, "field 'tvUp'", TextView.class);
    tvUpView = view;
    // All three listeners share ButterKnife's debounce, so after one fires, rapid further taps on
    // up or next are ignored until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.up();
      }
    });
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tvPage, "field 'tvPage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'next'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be nulled after the binding drops its own reference.
    MyGiftDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.lvBody = null;
    target.tvUp = null;
    target.tvPage = null;
    target.tvNext = null;

    // Each listener is detached before its reference is dropped, so the views no longer call into
    // the dialog.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvUpView.setOnClickListener(null);
    tvUpView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
