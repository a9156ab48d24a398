/*
 * Connects seven clickable views inside a NewsShareDialog to its share and cancel methods, and can
 * later detach them. The one-argument constructor searches under the dialog window's decor view,
 * and the two-argument one does the real work. Each view is found by id, kept in a field of this
 * binding and given a debouncing click listener that calls one matching method on the target.
 * unbind may run only once: it drops the target, removes every listener and clears every stored
 * view.
 */
package com.garlatia.toutiao.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlatia.toutiao.R;

public class NewsShareDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how a second unbind is detected.
   */
  private NewsShareDialog target;

  /**
   * Each view field below is held only so unbind can remove its listener; none is written to the
   * dialog.
   */
  private View wxFriendShareIcon;
  private View wxCommentShareIcon;
  private View qqShareIcon;
  private View qzoneShareIcon;
  private View weiboShareIcon;
  private View systemShareIcon;
  private View cancelAction;

  public NewsShareDialog_ViewBinding(NewsShareDialog target) {
    // Needs the dialog's window to exist already, since the lookup starts from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NewsShareDialog_ViewBinding(final NewsShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so the layout must contain all seven ids; the
    // quoted text only names the bound method in that error message.
    view = Utils.findRequiredView(source, R.id.ll_wechat_friend_share_icon, "method 'shareToWx'");
    wxFriendShareIcon = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap starts one share, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToWx();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat_comment_share_icon, "method 'shareToWxPyq'");
    wxCommentShareIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToWxPyq();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq_share_icon, "method 'shareToQQ'");
    qqShareIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qzone_share_icon, "method 'shareToQZone'");
    qzoneShareIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToQZone();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weibo_share_icon, "method 'shareToWeibo'");
    weiboShareIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToWeibo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_system_share_icon, "method 'shareToSystem'");
    systemShareIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToSystem();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_action, "method 'cancelAction'");
    cancelAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelAction();
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind a second time fails here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the views from keeping the anonymous classes, and through them
    // the dialog, alive.
    wxFriendShareIcon.setOnClickListener(null);
    wxFriendShareIcon = null;
    wxCommentShareIcon.setOnClickListener(null);
    wxCommentShareIcon = null;
    qqShareIcon.setOnClickListener(null);
    qqShareIcon = null;
    qzoneShareIcon.setOnClickListener(null);
    qzoneShareIcon = null;
    weiboShareIcon.setOnClickListener(null);
    weiboShareIcon = null;
    systemShareIcon.setOnClickListener(null);
    systemShareIcon = null;
    cancelAction.setOnClickListener(null);
    cancelAction = null;
  }
}
