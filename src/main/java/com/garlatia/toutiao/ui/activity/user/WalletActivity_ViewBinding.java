/*
 * Connects WalletActivity to its layout. The constructor looks up the four required views by id,
 * stores them in the activity's fields, and routes taps on tv_withdraw to clickWithDraw through a
 * listener that drops rapid repeat taps. unbind reverses all of this and can be called only once.
 */
package com.garlatia.toutiao.ui.activity.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.activity.base.BaseTitleActivity_ViewBinding;

public class WalletActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private WalletActivity target;

  private View tvWithdrawView;

  public WalletActivity_ViewBinding(WalletActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mTvTotalRMB = Utils.findRequiredViewAsType(source, R.id.tv_total_rmb, "field 'mTvTotalRMB'", TextView.class);
    target.mTvTodayGold = Utils.findRequiredViewAsType(source, R.id.tv_today_gold, "field 'mTvTodayGold'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'clickWithDraw'");
    // Kept so that unbind can detach the click listener later.
    tvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWithDraw();
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // target is cleared first, so a second unbind call fails here instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBalance = null;
    target.mTvTotalRMB = null;
    target.mTvTodayGold = null;
    target.mRecyclerView = null;

    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;

    super.unbind();
  }
}
