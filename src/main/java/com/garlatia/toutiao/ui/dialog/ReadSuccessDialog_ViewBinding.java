/*
 * Fills ReadSuccessDialog's seven view fields from its layout and wires two clicks. The close icon
 * calls close, and the video-number text calls alertAd. unbind clears the fields and both
 * listeners, and a second call throws.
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

public class ReadSuccessDialog_ViewBinding implements Unbinder {
  private ReadSuccessDialog target;

  /**
   * Holds the same view as the dialog's mIconClose, so that unbind can detach its listener.
   */
  private View iconCloseView;

  /**
   * The video-number text is never given to the dialog; this field exists only so unbind can
   * remove its listener.
   */
  private View textVideoNumView;

  public ReadSuccessDialog_ViewBinding(ReadSuccessDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReadSuccessDialog_ViewBinding(final ReadSuccessDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has the wrong type, so the layout must
    // contain all eight ids.
    target.mTvGoldNum = Utils.findRequiredViewAsType(source, R.id.text_gold_num, "field 'mTvGoldNum'", TextView.class);
    target.mTvGoldNumMulti = Utils.findRequiredViewAsType(source, R.id.text_gold_num_multi, "field 'mTvGoldNumMulti'", TextView.class);
    target.mTvGainHint = Utils.findRequiredViewAsType(source, R.id.text_gain_hint, "field 'mTvGainHint'", TextView.class);
    target.mTvMultiple = Utils.findRequiredViewAsType(source, R.id.text_multiple, "field 'mTvMultiple'", TextView.class);
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.native_ad_container, "field 'mAdContainer'", ViewGroup.class);
    target.mAdShow = Utils.findRequiredViewAsType(source, R.id.ad_show, "field 'mAdShow'", ViewGroup.class);
    // A single lookup feeds both the field and the click binding, and castView checks for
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
    // Bound for its click only; any view type is accepted.
    view = Utils.findRequiredView(source, R.id.text_video_num, "method 'alertAd'");
    textVideoNumView = view;
    // Debouncing keeps a quick double tap from calling alertAd twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alertAd();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the dialog's fields can still be cleared once this.target is null.
    ReadSuccessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGoldNum = null;
    target.mTvGoldNumMulti = null;
    target.mTvGainHint = null;
    target.mTvMultiple = null;
    target.mAdContainer = null;
    target.mAdShow = null;
    target.mIconClose = null;

    // Removing both listeners stops the views from holding the dialog through the anonymous
    // classes.
    iconCloseView.setOnClickListener(null);
    iconCloseView = null;
    textVideoNumView.setOnClickListener(null);
    textVideoNumView = null;
  }
}
