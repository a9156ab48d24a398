/*
 * Generated binding for the GainSuccessDialog activity, reached through ButterKnife.bind(this) in
 * onCreate. It fills four view fields from the decor view and wires two clicks: the video-count
 * text to alertAd and the close icon to close. unbind reverses each step and throws if called
 * twice.
 */
package com.garlatia.toutiao.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlatia.toutiao.R;

public class GainSuccessDialog_ViewBinding implements Unbinder {
  private GainSuccessDialog target;

  private View textVideoNumView;

  private View iconCloseView;

  @UiThread
  public GainSuccessDialog_ViewBinding(GainSuccessDialog target) {
    // Uses the activity's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GainSuccessDialog_ViewBinding(final GainSuccessDialog target, View source) {
    this.target = target;

    View view;
    target.mTvGainNum2 = Utils.findRequiredViewAsType(source, R.id.text_gain_num_2, "field 'mTvGainNum2'", TextView.class);
    // text_video_num is both a field and a click target, so it is found once, cast for the field,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.text_video_num, "field 'mTvVideoNum' and method 'alertAd'");
    target.mTvVideoNum = Utils.castView(view, R.id.text_video_num, "field 'mTvVideoNum'", TextView.class);
    textVideoNumView = view;
    // ButterKnife's debounce is shared by all debounced listeners: after one fires, any debounced
    // click is ignored until the main thread re-enables them, so a double tap does not call
    // alertAd twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alertAd();
      }
    });
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.native_ad_container, "field 'mAdContainer'", ViewGroup.class);
    // Same field-plus-click pattern for icon_close, which calls close.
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
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be nulled after the binding drops its own reference.
    GainSuccessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGainNum2 = null;
    target.mTvVideoNum = null;
    target.mAdContainer = null;
    target.mIconClose = null;

    // Listeners are cleared before the references are dropped, so the views stop calling back into
    // the activity.
    textVideoNumView.setOnClickListener(null);
    textVideoNumView = null;
    iconCloseView.setOnClickListener(null);
    iconCloseView = null;
  }
}
