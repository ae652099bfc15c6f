/*
 * Connects DialogCouponCodeFragment to its layout. The constructor stores five views in the
 * fragment's fields and attaches debounced click listeners to six views, each of which calls the
 * fragment's onClick. tv_get_coupon_code and tv_coupon_dialog_confirm are both stored and
 * clickable, while iv_close, tv_cancel, tv_coupon_dialog_clear and iv_coupon_tip only receive
 * clicks. unbind clears the fields, detaches all six listeners and may run only once.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.edittext.EditTextField;
import com.zalnolia.talrarix.common.widget.line.EditLineView;

public class DialogCouponCodeFragment_ViewBinding implements Unbinder {
    private DialogCouponCodeFragment target;

    /**
     * These six references exist only so unbind can remove the listeners; the stored views live in
     * the fragment's own fields.
     */
    private View viewGetCouponCode;
    private View viewCouponDialogConfirm;
    private View viewClose;
    private View viewCancel;
    private View viewCouponDialogClear;
    private View viewCouponTip;

    @UiThread
    public DialogCouponCodeFragment_ViewBinding(final DialogCouponCodeFragment target, View source) {
        this.target = target;

        View view;
        // The cast must match the view type declared in the layout, here the app's EditTextField.
        target.et_coupon_code = Utils.findRequiredViewAsType(source, R.id.et_coupon_code, "field 'et_coupon_code'", EditTextField.class);
        view = Utils.findRequiredView(source, R.id.tv_get_coupon_code, "field 'tv_get_coupon_code' and method 'onClick'");
        target.tv_get_coupon_code = Utils.castView(view, R.id.tv_get_coupon_code, "field 'tv_get_coupon_code'", TextView.class);
        viewGetCouponCode = view;
        // After one click, further clicks on any debounced view are ignored until a reset posted
        // to the main thread runs. The instrumentation calls bracket the fragment's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();

            }
        });
        target.tv_coupon_status = Utils.findRequiredViewAsType(source, R.id.tv_coupon_status, "field 'tv_coupon_status'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_coupon_dialog_confirm, "field 'tv_coupon_dialog_confirm' and method 'onClick'");
        // The fragment switches this view's enabled state from afterTextChanged, so it needs both
        // the field and the click listener.
        target.tv_coupon_dialog_confirm = Utils.castView(view, R.id.tv_coupon_dialog_confirm, "field 'tv_coupon_dialog_confirm'", TextView.class);
        viewCouponDialogConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();

            }
        });
        // The underline that the fragment recolours for the focus, no-focus and error states.
        target.line_edit_text_bottom = Utils.findRequiredViewAsType(source, R.id.line_edit_text_bottom, "field 'line_edit_text_bottom'", EditLineView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();

            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();

            }
        });
        view = Utils.findRequiredView(source, R.id.tv_coupon_dialog_clear, "method 'onClick'");
        viewCouponDialogClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();

            }
        });
        view = Utils.findRequiredView(source, R.id.iv_coupon_tip, "method 'onClick'");
        viewCouponTip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();

            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogCouponCodeFragment target = this.target;
        // target is nulled first, so a second call throws IllegalStateException instead of
        // clearing the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Afterwards the fragment holds no references to the bound views.
        target.et_coupon_code = null;
        target.tv_get_coupon_code = null;
        target.tv_coupon_status = null;
        target.tv_coupon_dialog_confirm = null;
        target.line_edit_text_bottom = null;

        // Removing each listener before dropping its reference means later clicks on these views
        // no longer reach the fragment.
        viewGetCouponCode.setOnClickListener(null);
        viewGetCouponCode = null;
        viewCouponDialogConfirm.setOnClickListener(null);
        viewCouponDialogConfirm = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewCouponDialogClear.setOnClickListener(null);
        viewCouponDialogClear = null;
        viewCouponTip.setOnClickListener(null);
        viewCouponTip = null;
    }
}
