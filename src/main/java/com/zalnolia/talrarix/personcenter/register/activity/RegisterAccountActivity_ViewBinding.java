/*
 * Looks up the activity's views by id and fills its fields. It also attaches click listeners to
 * the right toolbar icon and the next button; each listener calls target.onClick between
 * instrumentation enter and exit calls. Every lookup is required, so the constructor fails if the
 * source view lacks any of the ids. unbind undoes the work: it nulls every field and detaches both
 * listeners, and it may run only once.
 */
package com.zalnolia.talrarix.personcenter.register.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxInstruction;
import com.zalnolia.talrarix.common.widget.edittext.AirPhoneEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirValidCodeEditText;

public class RegisterAccountActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards marks the bindings as cleared.
     */
    private RegisterAccountActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View view2131363600;
    private View view2131362222;

    @UiThread
    public RegisterAccountActivity_ViewBinding(final RegisterAccountActivity target, View source) {
        this.target = target;

        View view;
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // One lookup serves both the field and the click binding, so both refer to the same view.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onClick'");
        target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
        view2131363600 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.et_user_phone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'et_user_phone'", AirPhoneEditText.class);
        target.et_ems_valid = Utils.findRequiredViewAsType(source, R.id.et_ems_valid, "field 'et_ems_valid'", AirValidCodeEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_register_next, "field 'btn_register_next' and method 'onClick'");
        target.btn_register_next = Utils.castView(view, R.id.btn_register_next, "field 'btn_register_next'", Button.class);
        view2131362222 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.cb_agree_instruction = Utils.findRequiredViewAsType(source, R.id.cb_agree_instruction, "field 'cb_agree_instruction'", CheckBoxInstruction.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterAccountActivity target = this.target;
        // A second unbind throws here because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding views after unbinding.
        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.iv_toolbar_right = null;
        target.et_user_phone = null;
        target.et_ems_valid = null;
        target.btn_register_next = null;
        target.cb_agree_instruction = null;

        // Removing the listeners drops their references to the activity held in target.
        view2131363600.setOnClickListener(null);
        view2131363600 = null;
        view2131362222.setOnClickListener(null);
        view2131362222 = null;
    }
}
