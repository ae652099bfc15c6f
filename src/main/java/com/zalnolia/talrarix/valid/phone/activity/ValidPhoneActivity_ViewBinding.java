/*
 * Binds ValidPhoneActivity's phone display, SMS code layout, save button and customer-service text
 * to its fields. It routes save clicks, debounced and wrapped in instrumentation hooks, to the
 * activity's no-argument onClick. unbind nulls the fields and removes the save listener, and it
 * throws if it is called twice.
 */
package com.zalnolia.talrarix.valid.phone.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.PhoneShowLayout;
import com.zalnolia.talrarix.common.widget.layout.SmsCodeLayout;

public class ValidPhoneActivity_ViewBinding implements Unbinder {
    private ValidPhoneActivity target;
    /**
     * Kept so that unbind can remove the listener from the button after target.btnSave has been
     * nulled.
     */
    private View viewBtnSave;

    @UiThread
    public ValidPhoneActivity_ViewBinding(final ValidPhoneActivity target, View source) {
        this.target = target;

        View view;
        target.ilPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ilPhoneNumber, "field 'ilPhoneNumber'", PhoneShowLayout.class);
        target.ilSmsCode = Utils.findRequiredViewAsType(source, R.id.ilSmsCode, "field 'ilSmsCode'", SmsCodeLayout.class);
        // A required lookup, so a layout without btnSave throws here with the description in the
        // message.
        view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClick'");
        target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
        viewBtnSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Calls the no-argument onClick, which matches the activity's @OnClick method; the
                // clicked view is not passed on.
                target.onClick();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tvCustomerService = Utils.findRequiredViewAsType(source, R.id.tvCustomerService, "field 'tvCustomerService'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ValidPhoneActivity target = this.target;
        // Clearing this.target before the fields makes a repeated unbind fail on this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ilPhoneNumber = null;
        target.ilSmsCode = null;
        target.btnSave = null;
        target.tvCustomerService = null;

        // Removing the listener drops the reference the anonymous class holds to the activity.
        viewBtnSave.setOnClickListener(null);
        viewBtnSave = null;
    }
}
