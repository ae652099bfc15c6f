/*
 * Binds the toolbar, the five input fields, the tip text and the next button of
 * ValidBankUpgradeActivity's layout to its fields. Clicks on the toolbar's right icon and on the
 * next button go through debounced listeners, wrapped in instrumentation hooks, to the activity's
 * onClick(View), which switches on the view id. Every lookup is required, so a missing id or a
 * wrong widget type throws while the binding is built. unbind must run exactly once: it nulls
 * every field and removes both listeners.
 */
package com.zalnolia.talrarix.valid.upgrade_ticket.activity;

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
import com.zalnolia.talrarix.common.widget.edittext.AirBankCardEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirCreditEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirPhoneEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirSimpleEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirValidCodeEditText;

public class ValidBankUpgradeActivity_ViewBinding implements Unbinder {
    private ValidBankUpgradeActivity target;
    /**
     * These references outlive the activity's fields so that unbind can still reach the views
     * carrying listeners.
     */
    private View viewIvToolbarRight;
    private View viewBtnValidNext;

    @UiThread
    public ValidBankUpgradeActivity_ViewBinding(final ValidBankUpgradeActivity target, View source) {
        this.target = target;

        View view;
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        // The right icon is found as a plain View, kept for the listener, and then cast to
        // ImageView for the typed field.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onClick'");
        target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
        viewIvToolbarRight = view;
        // DebouncingOnClickListener drops rapid repeated clicks, so a double tap on the next
        // button submits once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Passes the clicked view so the activity's switch can pick the branch by id; the
                // exit hook is skipped if onClick throws.
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        // The input fields are bound by concrete widget type, so swapping a widget class in the
        // layout makes this cast throw.
        target.et_bank_no = Utils.findRequiredViewAsType(source, R.id.et_bank_no, "field 'et_bank_no'", AirBankCardEditText.class);
        target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", AirSimpleEditText.class);
        target.et_credit_no = Utils.findRequiredViewAsType(source, R.id.et_credit_no, "field 'et_credit_no'", AirCreditEditText.class);
        target.et_user_phone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'et_user_phone'", AirPhoneEditText.class);
        target.et_ems_valid = Utils.findRequiredViewAsType(source, R.id.et_ems_valid, "field 'et_ems_valid'", AirValidCodeEditText.class);
        target.tv_bankvalid_tip = Utils.findRequiredViewAsType(source, R.id.tv_bankvalid_tip, "field 'tv_bankvalid_tip'", TextView.class);
        // The next button uses the same find, keep and listen steps as the right icon and shares
        // the onClick(View) handler.
        view = Utils.findRequiredView(source, R.id.btn_valid_next, "field 'btn_valid_next' and method 'onClick'");
        target.btn_valid_next = Utils.castView(view, R.id.btn_valid_next, "field 'btn_valid_next'", Button.class);
        viewBtnValidNext = view;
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
        ValidBankUpgradeActivity target = this.target;
        // After the first unbind, target is null, so any later call throws here before touching
        // any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.iv_toolbar_right = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.et_bank_no = null;
        target.et_username = null;
        target.et_credit_no = null;
        target.et_user_phone = null;
        target.et_ems_valid = null;
        target.tv_bankvalid_tip = null;
        target.btn_valid_next = null;

        // Removing the listeners drops the anonymous classes' captured reference to the activity,
        // so the views no longer keep it alive.
        viewIvToolbarRight.setOnClickListener(null);
        viewIvToolbarRight = null;
        viewBtnValidNext.setOnClickListener(null);
        viewBtnValidNext = null;
    }
}
