/*
 * Binds LuckyWalkActivity's five view fields to their layout ids on top of the base title binding.
 * It also clears those fields again on unbind.
 */
package com.garlatia.toutiao.ui.activity.other;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.activity.base.BaseTitleActivity_ViewBinding;
import com.garlatia.toutiao.ui.view.luckwalk.LuckyContainerView;
import com.garlatia.toutiao.ui.view.luckwalk.Luckywalk;

public class LuckyWalkActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
    private LuckyWalkActivity target;

    public LuckyWalkActivity_ViewBinding(LuckyWalkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LuckyWalkActivity_ViewBinding(LuckyWalkActivity target, View source) {
        // The base binding runs first, so the title views are bound before this screen's fields.
        super(target, source);

        this.target = target;

        // Each lookup throws if its id is missing or the view is not of the given class.
        target.mLwView = Utils.findRequiredViewAsType(source, R.id.lwView, "field 'mLwView'", Luckywalk.class);
        target.mBtGift = Utils.findRequiredViewAsType(source, R.id.btGift, "field 'mBtGift'", Button.class);
        target.mBtStart = Utils.findRequiredViewAsType(source, R.id.btStart, "field 'mBtStart'", Button.class);
        target.mBtRule = Utils.findRequiredViewAsType(source, R.id.btRule, "field 'mBtRule'", Button.class);
        target.mLvContainer = Utils.findRequiredViewAsType(source, R.id.lvContainer, "field 'mLvContainer'", LuckyContainerView.class);
    }

    @Override
    public void unbind() {
        LuckyWalkActivity target = this.target;
        // A second unbind throws here, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLwView = null;
        target.mBtGift = null;
        target.mBtStart = null;
        target.mBtRule = null;
        target.mLvContainer = null;

        // This screen's fields are cleared before the base binding releases its own views.
        super.unbind();
    }
}
