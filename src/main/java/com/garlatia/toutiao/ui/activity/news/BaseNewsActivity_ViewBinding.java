/*
 * Wires BaseNewsActivity to its views. Seven fields are filled from views found by id under the
 * source, and four clickable views are routed to the activity's click methods. The four view
 * fields keep those clickable views so that unbind can remove their listeners. Unbind then clears
 * every field and refuses a second call.
 */
package com.garlatia.toutiao.ui.activity.news;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.view.MyDonutProgress;

public class BaseNewsActivity_ViewBinding implements Unbinder {
    private BaseNewsActivity target;

    /**
     * These clickable views are kept only so that unbind can detach their listeners.
     */
    private View view2131296517;
    private View view2131296961;
    private View view2131296546;
    private View view2131296702;

    public BaseNewsActivity_ViewBinding(BaseNewsActivity target) {
        // The decor view spans the whole window, so ids anywhere in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public BaseNewsActivity_ViewBinding(final BaseNewsActivity target, View source) {
        this.target = target;

        target.mCbCollection = Utils.findRequiredViewAsType(source, R.id.cb_collection, "field 'mCbCollection'", CheckBox.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
        target.mFlCountDownPro = Utils.findRequiredViewAsType(source, R.id.fl_pro, "field 'mFlCountDownPro'", FrameLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.donut_progress, "field 'mProgressBar'", MyDonutProgress.class);
        target.mIconReward = Utils.findRequiredViewAsType(source, R.id.iv_reward_logo, "field 'mIconReward'", ImageView.class);
        target.mTvRewardError = Utils.findRequiredViewAsType(source, R.id.text_reward_error, "field 'mTvRewardError'", TextView.class);

        // One local is reused for each click target: the view is found, stored in its field, and
        // then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.et_conmment, "method 'onClickInputComment'");
        view2131296517 = view;
        // DebouncingOnClickListener drops a click that comes right after an accepted one, so a
        // quick double tap runs onClickInputComment once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickInputComment();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_comment, "method 'onClickComment'");
        view2131296961 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickComment();
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_collection, "method 'onClickCollection'");
        view2131296546 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCollection();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClickShare'");
        view2131296702 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickShare();
            }
        });
    }

    @Override
    public void unbind() {
        BaseNewsActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of touching views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.mCbCollection = null;
        target.mRecyclerView = null;
        target.mTvCommentCount = null;
        target.mFlCountDownPro = null;
        target.mProgressBar = null;
        target.mIconReward = null;
        target.mTvRewardError = null;

        // Listeners are removed before the stored views are released, so those views stop calling
        // into the activity.
        view2131296517.setOnClickListener(null);
        view2131296517 = null;
        view2131296961.setOnClickListener(null);
        view2131296961 = null;
        view2131296546.setOnClickListener(null);
        view2131296546 = null;
        view2131296702.setOnClickListener(null);
        view2131296702 = null;
    }
}
