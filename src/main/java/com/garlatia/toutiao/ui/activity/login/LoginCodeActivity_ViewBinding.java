/*
 * Fills LoginCodeActivity's five view fields and attaches click handlers to five views through
 * ButterKnife's debouncing listeners. Three of the views are both a field and a click target.
 * nav_back and btn_login are only click targets, and the two edit fields have no listener. Every
 * clicked view is kept here so unbind can detach it. unbind also nulls the activity's view fields,
 * so activity code that runs afterwards must not touch them. A second unbind throws
 * IllegalStateException.
 */
package com.garlatia.toutiao.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlatia.toutiao.R;

public class LoginCodeActivity_ViewBinding implements Unbinder {
  private LoginCodeActivity target;

  private View view7f090193;

  private View view7f090194;

  private View view7f0904a9;

  private View view7f090278;

  private View view7f09009d;

  public LoginCodeActivity_ViewBinding(LoginCodeActivity target) {
    // Searching from the decor view requires the activity's content to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public LoginCodeActivity_ViewBinding(final LoginCodeActivity target, View source) {
    this.target = target;

    View view;
    // This throws if the view is missing or is not an EditText.
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEdtPhone'", EditText.class);
    target.mEdtSms = Utils.findRequiredViewAsType(source, R.id.edit_sms, "field 'mEdtSms'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_phone, "field 'mIvClearPhone' and method 'clear'");
    // One lookup serves both the field and the click binding. castView checks the type.
    target.mIvClearPhone = Utils.castView(view, R.id.iv_clear_phone, "field 'mIvClearPhone'", ImageView.class);
    view7f090193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so clear can switch on its id. The SMS icon below does the
        // same.
        target.clear(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_sms, "field 'mIvClearSms' and method 'clear'");
    target.mIvClearSms = Utils.castView(view, R.id.iv_clear_sms, "field 'mIvClearSms'", ImageView.class);
    view7f090194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_sms, "field 'mTvSendSms' and method 'sendSms'");
    target.mTvSendSms = Utils.castView(view, R.id.tv_send_sms, "field 'mTvSendSms'", TextView.class);
    view7f0904a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendSms();
      }
    });
    // This view is bound only for clicks and gets no activity field.
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'onClickNavBack'");
    view7f090278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNavBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'doLogin'");
    view7f09009d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doLogin();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the activity reachable for clearing its fields after this.target is
    // nulled.
    LoginCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtPhone = null;
    target.mEdtSms = null;
    target.mIvClearPhone = null;
    target.mIvClearSms = null;
    target.mTvSendSms = null;

    // Detaching each listener releases the anonymous classes that hold the activity.
    view7f090193.setOnClickListener(null);
    view7f090193 = null;
    view7f090194.setOnClickListener(null);
    view7f090194 = null;
    view7f0904a9.setOnClickListener(null);
    view7f0904a9 = null;
    view7f090278.setOnClickListener(null);
    view7f090278 = null;
    view7f09009d.setOnClickListener(null);
    view7f09009d = null;
  }
}
