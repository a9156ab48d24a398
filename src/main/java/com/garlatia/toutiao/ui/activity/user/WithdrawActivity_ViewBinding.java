/*
 * Connects WithdrawActivity to its layout. The constructor looks up each required view by id,
 * checks its type and assigns the matching activity field. It routes taps on four views to
 * onClickRequestWithdrawals, onMyMoneyClick, onClickWechat and onClickAlipay, through listeners
 * that drop rapid repeat taps. The four clickable views are kept in fields so unbind can detach
 * their listeners after clearing every field it set. unbind can run only once and hands off to the
 * base binding last.
 */
package com.garlatia.toutiao.ui.activity.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.activity.base.BaseTitleActivity_ViewBinding;

public class WithdrawActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private WithdrawActivity target;

  private View tvRequestView;

  private View withdrawRecordsView;

  private View wechatView;

  private View alipayView;

  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Uses the window's decor view as the root, so the layout must already be in place; a missing
    // id makes the required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEtPayNumber = Utils.findRequiredViewAsType(source, R.id.et_pay_username, "field 'mEtPayNumber'", EditText.class);
    target.mEtRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'mEtRealName'", EditText.class);
    target.mTvCanWithdrawalsMoney = Utils.findRequiredViewAsType(source, R.id.tv_can_withdrawals_money, "field 'mTvCanWithdrawalsMoney'", TextView.class);
    View view;
    // tv_request is both a field and a click target, so it is found once as a View. castView then
    // checks that it is a TextView before assigning it to mTvRequest.
    view = Utils.findRequiredView(source, R.id.tv_request, "field 'mTvRequest' and method 'onClickRequestWithdrawals'");
    target.mTvRequest = Utils.castView(view, R.id.tv_request, "field 'mTvRequest'", TextView.class);
    tvRequestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRequestWithdrawals();
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ll_alipay = Utils.findRequiredViewAsType(source, R.id.ll_alipay, "field 'll_alipay'", LinearLayout.class);
    target.ll_wechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'll_wechat'", LinearLayout.class);
    // v_alipay is assigned as a plain View because the activity only changes its visibility.
    target.v_alipay = Utils.findRequiredView(source, R.id.v_alipay, "field 'v_alipay'");
    target.rl_wechat_show = Utils.findRequiredViewAsType(source, R.id.rl_wechat_show, "field 'rl_wechat_show'", LinearLayout.class);
    target.ll_alipay_show = Utils.findRequiredViewAsType(source, R.id.ll_alipay_show, "field 'll_alipay_show'", LinearLayout.class);
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'mIvUserIcon'", SimpleDraweeView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.mTvWithDrawNum = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_num, "field 'mTvWithDrawNum'", TextView.class);
    target.rv_pyq = Utils.findRequiredViewAsType(source, R.id.rv_pyq, "field 'rv_pyq'", RecyclerView.class);
    // The remaining three targets are click-only, so no activity field is assigned; only the view
    // is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.tv_withdrawdes_records, "method 'onMyMoneyClick'");
    withdrawRecordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyMoneyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wechat, "method 'onClickWechat'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWechat();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_alipay, "method 'onClickAlipay'");
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAlipay();
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // target is nulled before anything else, so a second unbind call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPayNumber = null;
    target.mEtRealName = null;
    target.mTvCanWithdrawalsMoney = null;
    target.mTvRequest = null;
    target.rv = null;
    target.ll_alipay = null;
    target.ll_wechat = null;
    target.v_alipay = null;
    target.rl_wechat_show = null;
    target.ll_alipay_show = null;
    target.mIvUserIcon = null;
    target.tv_nickname = null;
    target.mTvWithDrawNum = null;
    target.rv_pyq = null;

    // Detaching the listeners stops these views from calling into the released activity.
    tvRequestView.setOnClickListener(null);
    tvRequestView = null;
    withdrawRecordsView.setOnClickListener(null);
    withdrawRecordsView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;

    // The base binding is released last, after this class's own references.
    super.unbind();
  }
}
