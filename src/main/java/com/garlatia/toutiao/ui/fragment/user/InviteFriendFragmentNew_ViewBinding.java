/*
 * Binds InviteFriendFragmentNew's three TextViews by id and routes clicks on iv_invite to
 * onClickInviteNow and clicks on tv_copy to onClickCopy. DebouncingOnClickListener lets only one
 * click through until the next frame, so a rapid double tap calls the handler once. The clicked
 * views are kept in the two view fields so that unbind can detach their listeners. unbind also
 * nulls the text fields and throws if it is called a second time.
 */
package com.garlatia.toutiao.ui.fragment.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlatia.toutiao.R;

public class InviteFriendFragmentNew_ViewBinding implements Unbinder {
  private InviteFriendFragmentNew target;

  /**
   * Keeps the iv_invite view so that unbind can remove its listener.
   */
  private View view2131296677;

  /**
   * Keeps the tv_copy view for the same reason.
   */
  private View view2131297353;

  @UiThread
  public InviteFriendFragmentNew_ViewBinding(final InviteFriendFragmentNew target, View source) {
    this.target = target;

    View view;
    target.mTvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'mTvInviteCode'", TextView.class);
    target.mTvInviteCoin = Utils.findRequiredViewAsType(source, R.id.tv_invite_coin, "field 'mTvInviteCoin'", TextView.class);
    target.mTvInviteCount = Utils.findRequiredViewAsType(source, R.id.tv_invite_count, "field 'mTvInviteCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_invite, "method 'onClickInviteNow'");
    view2131296677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInviteNow();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClickCopy'");
    view2131297353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCopy();
      }
    });
  }

  @Override
  public void unbind() {
    InviteFriendFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvInviteCode = null;
    target.mTvInviteCoin = null;
    target.mTvInviteCount = null;

    // Each listener is detached before the reference is dropped, so a later click cannot reach the
    // unbound fragment.
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131297353.setOnClickListener(null);
    view2131297353 = null;
  }
}
