/*
 * Connects ChildRegisterPasswordActivity's view fields and click handler to a layout tree. The
 * constructor finds each required view by id and assigns it to the matching field. The toolbar
 * right icon and the register button also get debouncing listeners that forward clicks to
 * target.onClick. unbind, allowed once, nulls the fields, removes both listeners and clears the
 * target.
 */
package com.zalnolia.talrarix.fhzy.child_area.activity;

import android.view.View;
import android.widget.Button;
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
import com.zalnolia.talrarix.common.widget.edittext.AirPasswordEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirSimpleEditText;

public class ChildRegisterPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a later unbind sees this and throws.
     */
    private ChildRegisterPasswordActivity target;

    /**
     * Kept only so unbind can detach the listeners set on these two views.
     */
    private View toolbarRightView;
    private View registerView;

    /**
     * Must run on the UI thread; any missing or mistyped view throws, naming the field in the
     * message.
     */
    @UiThread
    public ChildRegisterPasswordActivity_ViewBinding(final ChildRegisterPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Fetched as a plain View so the same reference can be cast into the field and also
        // receive the listener.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onClick'");
        target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
        toolbarRightView = view;
        // Rapid repeat taps are suppressed, so one burst of clicks reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });;
        target.et_user_account = Utils.findRequiredViewAsType(source, R.id.et_user_account, "field 'et_user_account'", AirSimpleEditText.class);
        target.et_set_password = Utils.findRequiredViewAsType(source, R.id.et_set_password, "field 'et_set_password'", AirPasswordEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onClick'");
        target.btn_register = Utils.castView(view, R.id.btn_register, "field 'btn_register'", Button.class);
        registerView = view;
        // The register button's listener also forwards to onClick, which dispatches on the view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });;
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChildRegisterPasswordActivity target = this.target;
        // Fails fast on a second call instead of dereferencing fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.iv_toolbar_right = null;
        target.et_user_account = null;
        target.et_set_password = null;
        target.btn_register = null;
        target.tv_toolbar_title = null;

        // Removing the listeners breaks the views' references to the activity held by the
        // anonymous listener classes.
        toolbarRightView.setOnClickListener(null);
        toolbarRightView = null;
        registerView.setOnClickListener(null);
        registerView = null;
    }
}
