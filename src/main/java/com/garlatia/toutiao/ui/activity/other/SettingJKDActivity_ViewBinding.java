/*
 * Connects SettingJKDActivity to its layout. The two-argument constructor finds six display views
 * by id and stores them in the activity's fields. It then finds eight clickable views and gives
 * each a debounced listener that passes the tapped view to the activity's single OnClick handler.
 * Those clickables are kept in this object so unbind can detach their listeners later. The base
 * binding is set up before this class's own lookups and cleared after them, and unbind may run
 * only once.
 */
package com.garlatia.toutiao.ui.activity.other;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.activity.base.BaseTitleActivity_ViewBinding;

public class SettingJKDActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
    /**
     * The bound activity. unbind sets this to null, which marks the binding as cleared so that a
     * second unbind call fails.
     */
    private SettingJKDActivity target;

    /**
     * Each of these holds one clickable view found in the constructor. It is kept only so unbind
     * can remove that view's listener and drop the reference.
     */
    private View viewUserInfoLayout;
    private View viewBindPhone;
    private View viewPrivacyProtocolLayout;
    private View viewConcealPolicyLayout;
    private View viewAboutUsLayout;
    private View viewClearCacheLayout;
    private View viewCheckUpdateLayout;
    private View viewZhuxiao;

    public SettingJKDActivity_ViewBinding(SettingJKDActivity settingJKDActivity) {
        // Searches from the window's decor view, so the ids are resolved against the activity's
        // whole view tree and the content must already be set.
        this(settingJKDActivity, settingJKDActivity.getWindow().getDecorView());
    }

    public SettingJKDActivity_ViewBinding(final SettingJKDActivity target, View source) {
        // The base binding runs first, so the views it binds are in place before this class fills
        // in the settings screen's own views.
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the stated type, and the
        // quoted text names the field in that error.
        target.image_setting_user_header = Utils.findRequiredViewAsType(source, R.id.image_setting_user_header, "field 'image_setting_user_header'", SimpleDraweeView.class);
        target.tv_setting_user_nick = Utils.findRequiredViewAsType(source, R.id.tv_setting_user_nick, "field 'tv_setting_user_nick'", TextView.class);
        target.tv_setting_user_code = Utils.findRequiredViewAsType(source, R.id.tv_setting_user_code, "field 'tv_setting_user_code'", TextView.class);
        target.tv_setting_mobile_text = Utils.findRequiredViewAsType(source, R.id.tv_setting_mobile_text, "field 'tv_setting_mobile_text'", TextView.class);
        target.tv_setting_clear_chache_sub = Utils.findRequiredViewAsType(source, R.id.tv_setting_clear_chache_sub, "field 'tv_setting_clear_chache_sub'", TextView.class);
        target.tv_check_app_update_sub = Utils.findRequiredViewAsType(source, R.id.tv_check_app_update_sub, "field 'tv_check_app_update_sub'", TextView.class);

        View view;

        // All eight clickables share one handler, so OnClick must tell them apart by the view it
        // receives, for example by its id.
        view = Utils.findRequiredView(source, R.id.ll_setting_user_info_layout, "method 'OnClick'");
        viewUserInfoLayout = view;
        // The debouncing listener ignores a tap that lands before the previous click has finished
        // being handled, so a rapid double tap reaches OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bindPhone, "method 'OnClick'");
        viewBindPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting_privacy_protocol_layout, "method 'OnClick'");
        viewPrivacyProtocolLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting_conceal_policy_layout, "method 'OnClick'");
        viewConcealPolicyLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting_about_us_layout, "method 'OnClick'");
        viewAboutUsLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting_clear_cache_layout, "method 'OnClick'");
        viewClearCacheLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting_check_update_layout, "method 'OnClick'");
        viewCheckUpdateLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // The last clickable is wired exactly like the rows above. It is the eighth view that
        // unbind must clear.
        view = Utils.findRequiredView(source, R.id.tv_zhuxiao, "method 'OnClick'");
        viewZhuxiao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local first, so the field can be nulled right away while the
        // activity's own fields can still be cleared below.
        SettingJKDActivity target = this.target;
        // A repeated unbind fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields lets the views be collected even if the activity
        // object lives on. Code that reads these fields after unbind gets null.
        target.image_setting_user_header = null;
        target.tv_setting_user_nick = null;
        target.tv_setting_user_code = null;
        target.tv_setting_mobile_text = null;
        target.tv_setting_clear_chache_sub = null;
        target.tv_check_app_update_sub = null;

        // Removing each listener drops the anonymous object that refers to the activity, so the
        // view no longer keeps the activity reachable.
        viewUserInfoLayout.setOnClickListener(null);
        viewUserInfoLayout = null;
        viewBindPhone.setOnClickListener(null);
        viewBindPhone = null;
        viewPrivacyProtocolLayout.setOnClickListener(null);
        viewPrivacyProtocolLayout = null;
        viewConcealPolicyLayout.setOnClickListener(null);
        viewConcealPolicyLayout = null;
        viewAboutUsLayout.setOnClickListener(null);
        viewAboutUsLayout = null;
        viewClearCacheLayout.setOnClickListener(null);
        viewClearCacheLayout = null;
        viewCheckUpdateLayout.setOnClickListener(null);
        viewCheckUpdateLayout = null;
        viewZhuxiao.setOnClickListener(null);
        viewZhuxiao = null;

        // The base binding is cleared last, the reverse of the order used in the constructor.
        super.unbind();
    }
}
