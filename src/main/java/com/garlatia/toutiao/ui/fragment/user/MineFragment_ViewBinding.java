/*
 * Connects MineFragment to its inflated layout. The constructor looks up each required view by id,
 * stores seven of them in the fragment's fields, and attaches a click listener to twenty views,
 * each forwarding to one fragment handler. Every view that gets a listener is also kept in a field
 * of this object. unbind needs those fields to detach the listeners after it has nulled the
 * fragment's fields. unbind may run at most once; a second call throws.
 */
package com.garlatia.toutiao.ui.fragment.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garlatia.toutiao.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a second call.
   */
  private MineFragment target;

  /**
   * Each view field below holds one clickable bound view, kept only so that unbind can remove its
   * listener.
   */
  private View viewIconUser;

  private View viewTodayCoin;

  private View viewBlance;

  private View viewTotalMoney;

  private View viewWithdraw;

  private View viewInputCode;

  private View viewTudi;

  private View viewTxjl;

  private View viewSzmx;

  private View viewFxzq;

  private View viewInviteFriends;

  private View viewInviteWx;

  private View viewInvitePyq;

  private View viewCollection;

  private View viewHistory;

  private View viewSetting;

  private View viewEarnMoneyGuide;

  private View viewQa;

  private View viewFeedback;

  private View viewQq;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error. castView then checks that the view has the
    // expected type. The avatar is the only view that is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.iv_icon_user, "field 'mIconUser' and method 'onClickUserInfo'");
    target.mIconUser = Utils.castView(view, R.id.iv_icon_user, "field 'mIconUser'", SimpleDraweeView.class);
    viewIconUser = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserInfo();
      }
    });
    // These six text views are only stored and never given listeners, so unbind has nothing to
    // detach from them.
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvUserName'", TextView.class);
    target.mTvTodayGold = Utils.findRequiredViewAsType(source, R.id.tv_today_gold, "field 'mTvTodayGold'", TextView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mTvTotalRMB = Utils.findRequiredViewAsType(source, R.id.tv_total_rmb, "field 'mTvTotalRMB'", TextView.class);
    target.tv_inviteCode = Utils.findRequiredViewAsType(source, R.id.tv_inviteCode, "field 'tv_inviteCode'", TextView.class);
    target.tv_tudiNum = Utils.findRequiredViewAsType(source, R.id.tv_tudiNum, "field 'tv_tudiNum'", TextView.class);
    // The three money tiles share onWalletClick and pass the tapped view, which that handler
    // ignores.
    view = Utils.findRequiredView(source, R.id.ll_today_coin, "method 'onWalletClick'");
    viewTodayCoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWalletClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_blance, "method 'onWalletClick'");
    viewBlance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWalletClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_total_money, "method 'onWalletClick'");
    viewTotalMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWalletClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_withdraw, "method 'onWithDrawClick'");
    viewWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWithDrawClick(p0);
      }
    });
    // Five rows go to OnClick, which switches on the view id, so a new row bound this way also
    // needs a case there.
    view = Utils.findRequiredView(source, R.id.ll_inputCode, "method 'OnClick'");
    viewInputCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tudi, "method 'OnClick'");
    viewTudi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_txjl, "method 'OnClick'");
    viewTxjl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_szmx, "method 'OnClick'");
    viewSzmx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fxzq, "method 'OnClick'");
    viewFxzq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // From here on the handlers take no view argument, so they cannot tell which view was tapped.
    view = Utils.findRequiredView(source, R.id.iv_invide_friends, "method 'onClickInvite'");
    viewInviteFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInvite();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite_wx, "method 'onClickInviteWx'");
    viewInviteWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInviteWx();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite_pyq, "method 'onClickInvitePYQ'");
    viewInvitePyq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInvitePYQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onClickMyCollect'");
    viewCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMyCollect();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_history, "method 'onClickMyHistory'");
    viewHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMyHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onClickSetting'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetting();
      }
    });
    // The guide row calls a handler with no login check, while the ll_fxzq row above reaches the
    // same screen through OnClick behind one.
    view = Utils.findRequiredView(source, R.id.ll_earn_money_guide, "method 'onClickEarnGuide'");
    viewEarnMoneyGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEarnGuide();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qa, "method 'onClickQuestion'");
    viewQa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQuestion();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onClickFeedBack'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFeedBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq, "method 'onClickQQGroup'");
    viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQQGroup();
      }
    });
  }

  /**
   * Reads target into a local before clearing the field, so the fragment's fields can still be
   * nulled after this binding drops its own reference.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind finds target null and throws instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are nulled first, so the fragment no longer holds views from this
    // layout.
    target.mIconUser = null;
    target.mTvUserName = null;
    target.mTvTodayGold = null;
    target.mTvBalance = null;
    target.mTvTotalRMB = null;
    target.tv_inviteCode = null;
    target.tv_tudiNum = null;

    // Removing each listener drops the view's reference to the listener and, through it, to the
    // fragment. Each view field is then nulled as well.
    viewIconUser.setOnClickListener(null);
    viewIconUser = null;
    viewTodayCoin.setOnClickListener(null);
    viewTodayCoin = null;
    viewBlance.setOnClickListener(null);
    viewBlance = null;
    viewTotalMoney.setOnClickListener(null);
    viewTotalMoney = null;
    viewWithdraw.setOnClickListener(null);
    viewWithdraw = null;
    viewInputCode.setOnClickListener(null);
    viewInputCode = null;
    viewTudi.setOnClickListener(null);
    viewTudi = null;
    viewTxjl.setOnClickListener(null);
    viewTxjl = null;
    viewSzmx.setOnClickListener(null);
    viewSzmx = null;
    viewFxzq.setOnClickListener(null);
    viewFxzq = null;
    viewInviteFriends.setOnClickListener(null);
    viewInviteFriends = null;
    viewInviteWx.setOnClickListener(null);
    viewInviteWx = null;
    viewInvitePyq.setOnClickListener(null);
    viewInvitePyq = null;
    viewCollection.setOnClickListener(null);
    viewCollection = null;
    viewHistory.setOnClickListener(null);
    viewHistory = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewEarnMoneyGuide.setOnClickListener(null);
    viewEarnMoneyGuide = null;
    viewQa.setOnClickListener(null);
    viewQa = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
  }
}
