/*
 * Binds InvoiceItinerarySelectFragment to its layout. The two AirButtons for mailing itinerary and
 * electronic invoice are stored in the fragment's fields. Those two buttons, plus iv_close,
 * iv_dismiss and cl_action, each get a click listener that forwards to the fragment's onClick.
 * Every lookup uses the required variant, so the layout must contain all five ids. unbind clears
 * the two fields, removes the five listeners and drops the target, and a second call throws.
 */
package com.zalnolia.talrarix.personcenter.invoice.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;

public class InvoiceItinerarySelectFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind. The constructor's listeners capture the final target parameter, not this
     * field, so only removing the listeners stops them.
     */
    private InvoiceItinerarySelectFragment target;

    /**
     * One field per clicked view so unbind can remove its listener; only the two button views are
     * also assigned to fragment fields.
     */
    private View viewMailingItinerary;
    private View viewElectronicInvoice;
    private View viewClose;
    private View viewDismiss;
    private View viewAction;

    @UiThread
    public InvoiceItinerarySelectFragment_ViewBinding(final InvoiceItinerarySelectFragment target, View source) {
        this.target = target;

        View view;
        // The message names both the field and the method, so a missing id reports everything that
        // depends on it.
        view = Utils.findRequiredView(source, R.id.btn_mailing_itinerary, "field 'btnMailingItinerary' and method 'onClick'");
        target.btnMailingItinerary = Utils.castView(view, R.id.btn_mailing_itinerary, "field 'btnMailingItinerary'", AirButton.class);
        viewMailingItinerary = view;
        // A click passes the debouncing filter, then runs the fragment's onClick inside an
        // instrumentation enter/exit pair.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_electronic_invoice, "field 'btnElectronicInvoice' and method 'onClick'");
        target.btnElectronicInvoice = Utils.castView(view, R.id.btn_electronic_invoice, "field 'btnElectronicInvoice'", AirButton.class);
        viewElectronicInvoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_dismiss, "method 'onClick'");
        viewDismiss = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // cl_action is wired to onClick but never stored on the fragment; how it is handled is
        // decided in the fragment's own onClick.
        view = Utils.findRequiredView(source, R.id.cl_action, "method 'onClick'");
        viewAction = view;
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
        InvoiceItinerarySelectFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the two button fields are cleared; the other three views were never assigned to the
        // fragment.
        target.btnMailingItinerary = null;
        target.btnElectronicInvoice = null;

        viewMailingItinerary.setOnClickListener(null);
        viewMailingItinerary = null;
        viewElectronicInvoice.setOnClickListener(null);
        viewElectronicInvoice = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewDismiss.setOnClickListener(null);
        viewDismiss = null;
        viewAction.setOnClickListener(null);
        viewAction = null;
    }
}
