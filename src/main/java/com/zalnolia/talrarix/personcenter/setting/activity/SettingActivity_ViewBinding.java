/*
 * Binds SettingActivity's views and clicks: the constructor finds each view by id in source,
 * assigns it to the matching activity field, and gives the nine clickable rows a debouncing
 * listener that forwards to SettingActivity.onClick between NBS enter and exit calls. Each
 * clickable view is also kept in a private field so unbind can remove its listener. unbind then
 * nulls every activity field and may be called only once, since a second call throws.
 */
package com.zalnolia.talrarix.personcenter.setting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirSimpleTextView;
import com.zalnolia.talrarix.common.widget.textview.SimpleTextView;
import com.zalnolia.talrarix.common.widget.togglebutton.AirMsgPushButton;
import com.zalnolia.talrarix.common.widget.togglebutton.AirRecommendButton;
import com.zalnolia.talrarix.common.widget.togglebutton.AirTravelProtectButton;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind, which uses the null value to detect a repeated call.
     */
    private SettingActivity target;
    /**
     * Clickable views kept only so unbind can remove their listeners; the views without listeners
     * are not stored here.
     */
    private View viewLanguage;
    private View viewClearCache;
    private View viewSafeSetting;
    private View viewFunctionIntroduction;
    private View viewLoginOut;
    private View viewScore;
    private View viewAboutUs;
    private View viewPrivate;
    private View viewNewVersion;

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        // Reused for each clickable view so it can be both cast into a field and given a listener.
        View view;
        // ButterKnife's findRequiredViewAsType throws IllegalStateException naming the field when
        // the id is missing or the view has another type, so a layout change fails at bind time,
        // not later.
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        // The description names both the field and onClick so a missing view reports both uses.
        view = Utils.findRequiredView(source, R.id.tv_language, "field 'tv_language' and method 'onClick'");
        target.tv_language = Utils.castView(view, R.id.tv_language, "field 'tv_language'", AirSimpleTextView.class);
        viewLanguage = view;
        // ButterKnife's DebouncingOnClickListener ignores clicks while a flag shared by all such
        // listeners is off and re-enables it by posting to the main thread, so a quick double tap
        // on any of these rows fires once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Passes the clicked view, whose id is what SettingActivity.onClick switches on.
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The push toggle has no click binding, so it is not kept for unbind.
        target.tv_push_setting = Utils.findRequiredViewAsType(source, R.id.tv_push_setting, "field 'tv_push_setting'", AirMsgPushButton.class);
        view = Utils.findRequiredView(source, R.id.tv_safe_setting, "field 'tv_safe_setting' and method 'onClick'");
        target.tv_safe_setting = Utils.castView(view, R.id.tv_safe_setting, "field 'tv_safe_setting'", SimpleTextView.class);
        viewSafeSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_function_introduction, "field 'tv_function_introduction' and method 'onClick'");
        target.tv_function_introduction = Utils.castView(view, R.id.tv_function_introduction, "field 'tv_function_introduction'", SimpleTextView.class);
        viewFunctionIntroduction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Binding the logout row's listener works even when handleIntent later hides the row; a
        // hidden view receives no taps.
        view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'tv_login_out' and method 'onClick'");
        target.tv_login_out = Utils.castView(view, R.id.tv_login_out, "field 'tv_login_out'", TextView.class);
        viewLoginOut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clear_cache, "field 'tv_clear_cache' and method 'onClick'");
        target.tv_clear_cache = Utils.castView(view, R.id.tv_clear_cache, "field 'tv_clear_cache'", AirSimpleTextView.class);
        viewClearCache = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Neither toggle button gets a listener here, so only their fields are set.
        target.button_travel = Utils.findRequiredViewAsType(source, R.id.button_travel, "field 'button_travel'", AirTravelProtectButton.class);
        target.button_recommend = Utils.findRequiredViewAsType(source, R.id.button_recommend, "field 'button_recommend'", AirRecommendButton.class);
        // tv_score has no field in the activity, so only its click is bound and the view is kept
        // solely for unbind.
        view = Utils.findRequiredView(source, R.id.tv_score, "method 'onClick'");
        viewScore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Same pattern as tv_score: click only, no activity field.
        view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'onClick'");
        viewAboutUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_private, "method 'onClick'");
        viewPrivate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Last binding; after the constructor returns, all nine listener fields are non-null,
        // which unbind relies on.
        view = Utils.findRequiredView(source, R.id.tv_new_version, "method 'onClick'");
        viewNewVersion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local and clears the field before anything else, so a second
        // unbind throws instead of touching released views.
        SettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Dropping the activity's references lets its views be released even if this binding
        // object is still held elsewhere.
        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.tv_language = null;
        target.tv_push_setting = null;
        target.tv_safe_setting = null;
        target.tv_function_introduction = null;
        target.tv_login_out = null;
        target.tv_clear_cache = null;
        target.button_travel = null;
        target.button_recommend = null;

        // Each listener is removed before its reference is dropped; this cannot hit null because
        // findRequiredView throws in the constructor rather than storing a missing view.
        viewLanguage.setOnClickListener(null);
        viewLanguage = null;
        viewSafeSetting.setOnClickListener(null);
        viewSafeSetting = null;
        viewFunctionIntroduction.setOnClickListener(null);
        viewFunctionIntroduction = null;
        viewLoginOut.setOnClickListener(null);
        viewLoginOut = null;
        viewClearCache.setOnClickListener(null);
        viewClearCache = null;
        viewScore.setOnClickListener(null);
        viewScore = null;
        viewAboutUs.setOnClickListener(null);
        viewAboutUs = null;
        viewPrivate.setOnClickListener(null);
        viewPrivate = null;
        viewNewVersion.setOnClickListener(null);
        viewNewVersion = null;
    }
}
