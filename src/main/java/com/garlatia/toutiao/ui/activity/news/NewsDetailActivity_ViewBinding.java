/*
 * Extends the base binding, which first connects the views shared with the base activity. It then
 * assigns the multi-state view and connects the back button to onClickBack and the option button,
 * which opens the font dialog. unbind clears its own fields and listeners before the base clears
 * the shared ones.
 */
package com.garlatia.toutiao.ui.activity.news;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.view.loading.SimpleMultiStateView;

public class NewsDetailActivity_ViewBinding extends BaseNewsActivity_ViewBinding {
  private NewsDetailActivity target;

  private View navBackView;

  private View tvRightOptionView;

  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup, so a layout without SimpleMultiStateView fails here. The activity's null
    // checks never see a missing view when bound this way.
    target.mSimpleMultiStateView = Utils.findRequiredViewAsType(source, R.id.SimpleMultiStateView, "field 'mSimpleMultiStateView'", SimpleMultiStateView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'onClickBack'");
    navBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_option, "method 'onClickoption'");
    tvRightOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickoption();
      }
    });
  }

  @Override
  public void unbind() {
    NewsDetailActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSimpleMultiStateView = null;

    navBackView.setOnClickListener(null);
    navBackView = null;
    tvRightOptionView.setOnClickListener(null);
    tvRightOptionView = null;

    // Runs last, so the base binding clears its shared fields after this class has released its
    // own.
    super.unbind();
  }
}
