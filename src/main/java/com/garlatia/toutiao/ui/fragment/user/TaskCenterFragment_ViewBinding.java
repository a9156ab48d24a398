/*
 * Binds TaskCenterFragment's view fields and click handlers from the inflated layout, and undoes
 * this in unbind. The constructor looks up each required view by id and assigns it to the
 * fragment's field. Seven of those views get a DebouncingOnClickListener that forwards to a
 * fragment method, and the binding keeps them so unbind can detach their listeners. unbind nulls
 * the fragment's view fields, so fragment code that touches them must not run afterwards. A second
 * unbind throws.
 */
package com.garlatia.toutiao.ui.fragment.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.view.sign.SignWidget;

public class TaskCenterFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private TaskCenterFragment target;

  private View signInView;

  private View plantTreeView;

  private View zhuanpanView;

  private View weixinCashView;

  private View guaView;

  private View guakaView;

  private View zhuanpan2View;

  public TaskCenterFragment_ViewBinding(final TaskCenterFragment target, View source) {
    this.target = target;

    View view;
    // tv_sign_in is both the mTvSignIn field and the sign-in click target, so the same view is
    // kept in signInView.
    view = Utils.findRequiredView(source, R.id.tv_sign_in, "field 'mTvSignIn' and method 'clickSignIn'");
    target.mTvSignIn = Utils.castView(view, R.id.tv_sign_in, "field 'mTvSignIn'", TextView.class);
    signInView = view;
    // Butter Knife's debouncing listener ignores a click that arrives while another is still
    // pending, so quick repeated taps call clickSignIn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSignIn();
      }
    });
    // If the id is missing from the layout or the view has another type, the lookup throws instead
    // of leaving the field null.
    target.mTvSignDays = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_days, "field 'mTvSignDays'", TextView.class);
    target.mSignWidget = Utils.findRequiredViewAsType(source, R.id.sign_widget, "field 'mSignWidget'", SignWidget.class);
    target.mRvXL = Utils.findRequiredViewAsType(source, R.id.recycler_view_xl, "field 'mRvXL'", RecyclerView.class);
    target.mRvXS = Utils.findRequiredViewAsType(source, R.id.recycler_view_xs, "field 'mRvXS'", RecyclerView.class);
    target.mRvRC = Utils.findRequiredViewAsType(source, R.id.recycler_view_rc, "field 'mRvRC'", RecyclerView.class);
    target.mRvQT = Utils.findRequiredViewAsType(source, R.id.recycler_view_qt, "field 'mRvQT'", RecyclerView.class);
    target.ll_wx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'll_wx'", LinearLayout.class);
    target.ll_xyx = Utils.findRequiredViewAsType(source, R.id.ll_xyx, "field 'll_xyx'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_plant_tree, "method 'onPlantTree'");
    plantTreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlantTree(p0);
      }
    });
    // The wheel image opens the wheel page, as btn_zhuanpan below does.
    view = Utils.findRequiredView(source, R.id.iv_zhuanpan_bt, "method 'onClickZhuanPan'");
    zhuanpanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickZhuanPan();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weixin_get_cash, "method 'onClickGetCash'");
    weixinCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGetCash();
      }
    });
    // bt_gua opens the share-read dialog through onClickShareRead. The bt_guaka view below is the
    // one that calls onClickGuaGuaKa.
    view = Utils.findRequiredView(source, R.id.bt_gua, "method 'onClickShareRead'");
    guaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareRead();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_guaka, "method 'onClickGuaGuaKa'");
    guakaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGuaGuaKa();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zhuanpan, "method 'onClickZhuanPan2'");
    zhuanpan2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickZhuanPan2();
      }
    });
  }

  @Override
  public void unbind() {
    TaskCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated call fail the check above.
    this.target = null;

    target.mTvSignIn = null;
    target.mTvSignDays = null;
    target.mSignWidget = null;
    target.mRvXL = null;
    target.mRvXS = null;
    target.mRvRC = null;
    target.mRvQT = null;
    target.ll_wx = null;
    target.ll_xyx = null;

    // Removing each listener stops the views from holding a reference back to the fragment.
    signInView.setOnClickListener(null);
    signInView = null;
    plantTreeView.setOnClickListener(null);
    plantTreeView = null;
    zhuanpanView.setOnClickListener(null);
    zhuanpanView = null;
    weixinCashView.setOnClickListener(null);
    weixinCashView = null;
    guaView.setOnClickListener(null);
    guaView = null;
    guakaView.setOnClickListener(null);
    guakaView = null;
    zhuanpan2View.setOnClickListener(null);
    zhuanpan2View = null;
  }
}
