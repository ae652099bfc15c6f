/*
 * Binds the invoice details screen. The constructor looks up every required view under the root
 * and stores eleven layouts and two buttons in the activity's fields. It attaches debounced
 * listeners to the send button, the edit button and the PDF view, and all three call the
 * activity's onClick. The PDF view gets a listener but no field. unbind clears the target once,
 * nulls the fields and removes the three listeners; a second call throws.
 */
package com.zalnolia.talrarix.personcenter.invoice.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.InvoiceTypeLayout;
import com.zalnolia.talrarix.common.widget.layout.PhoneShowLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

/**
 * 开票明细
 */

public class InvoiceDetailsActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind, and setting it to null is the only guard against a
     * second unbind.
     */
    private InvoiceDetailsActivity target;

    /**
     * Kept so unbind can still reach the clickable views, including the PDF view, which has no
     * field in the activity.
     */
    private View sendToView;
    private View editInvoiceView;
    private View pdfClickView;

    @UiThread
    public InvoiceDetailsActivity_ViewBinding(InvoiceDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with its field description if the id is absent from the inflated
        // layout, so the activity's layout must define all of these ids.
        target.clInvoiceMoney = Utils.findRequiredViewAsType(source, R.id.clInvoiceMoney,
                "field 'clInvoiceMoney'", TitleContentLayout.class);
        target.clInvoiceType = Utils.findRequiredViewAsType(source, R.id.clInvoiceType,
                "field 'clInvoiceType'", InvoiceTypeLayout.class);
        target.clInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.clInvoiceTitle,
                "field 'clInvoiceTitle'", TitleContentLayout.class);
        target.clTaxNumber = Utils.findRequiredViewAsType(source, R.id.clTaxNumber,
                "field 'clTaxNumber'", TitleContentLayout.class);
        target.clRegisterAddress = Utils.findRequiredViewAsType(source, R.id.clRegisterAddress,
                "field 'clRegisterAddress'", TitleContentLayout.class);
        target.clRegisterPhone = Utils.findRequiredViewAsType(source, R.id.clRegisterPhone,
                "field 'clRegisterPhone'", TitleContentLayout.class);
        target.clBankOfDeposit = Utils.findRequiredViewAsType(source, R.id.clBankOfDeposit,
                "field 'clBankOfDeposit'", TitleContentLayout.class);
        target.clBankCard = Utils.findRequiredViewAsType(source, R.id.clBankCard,
                "field 'clBankCard'", TitleContentLayout.class);
        target.clInvoiceOpenTime = Utils.findRequiredViewAsType(source, R.id.clInvoiceOpenTime,
                "field 'clInvoiceOpenTime'", TitleContentLayout.class);
        target.clEmail = Utils.findRequiredViewAsType(source, R.id.clEmail, "field 'clEmail'",
                TitleContentLayout.class);
        target.clPhone = Utils.findRequiredViewAsType(source, R.id.clPhone, "field 'clPhone'",
                PhoneShowLayout.class);
        // For clickable fields, the view is found once, cast for the field and reused for the
        // listener, so the field and its listener always sit on the same view.
        view = Utils.findRequiredView(source, R.id.btnSendTo, "field 'btnSendTo' and method 'onClick'");
        target.btnSendTo = Utils.castView(view, R.id.btnSendTo, "field 'btnSendTo'", AirButton.class);
        sendToView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnEditInvoice, "field 'btnEditInvoice' and method 'onClick'");
        target.btnEditInvoice = Utils.castView(view, R.id.btnEditInvoice, "field 'btnEditInvoice'",
                AirButton.class);
        editInvoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The PDF view is looked up only for its click. Its description names just the method,
        // since no field receives it.
        view = Utils.findRequiredView(source, R.id.pdfView, "method 'onClick'");
        pdfClickView = view;
        // As with the buttons, the listener forwards to onClick, which tells the PDF view apart by
        // its id.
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
        InvoiceDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeated call stops at the exception rather than failing
        // on the already-null views below.
        this.target = null;

        target.clInvoiceMoney = null;
        target.clInvoiceType = null;
        target.clInvoiceTitle = null;
        target.clTaxNumber = null;
        target.clRegisterAddress = null;
        target.clRegisterPhone = null;
        target.clBankOfDeposit = null;
        target.clBankCard = null;
        target.clInvoiceOpenTime = null;
        target.clEmail = null;
        target.clPhone = null;
        target.btnSendTo = null;
        target.btnEditInvoice = null;

        // Listeners are detached through the views kept in this binding, after the activity's
        // fields are cleared, so the views stop referencing the activity.
        sendToView.setOnClickListener(null);
        sendToView = null;
        editInvoiceView.setOnClickListener(null);
        editInvoiceView = null;
        pdfClickView.setOnClickListener(null);
        pdfClickView = null;
    }
}
