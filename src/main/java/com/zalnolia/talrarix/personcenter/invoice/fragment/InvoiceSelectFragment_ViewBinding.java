/*
 * Binds InvoiceSelectFragment to its layout. The list and confirm button are stored in the
 * fragment's fields, and confirm, iv_close, iv_dismiss and cl_action each forward clicks to the
 * fragment's onClick. The list and all four click targets are required lookups. unbind clears the
 * two fields and the four listeners, and it can run only once.
 */
package com.zalnolia.talrarix.personcenter.invoice.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;

public class InvoiceSelectFragment_ViewBinding implements Unbinder {
    /**
     * The listeners use the final constructor parameter, so nulling this field in unbind does not
     * affect them; only removing the listeners does.
     */
    private InvoiceSelectFragment target;

    private View viewConfirm;
    private View viewClose;
    private View viewDismiss;
    private View viewAction;

    @UiThread
    public InvoiceSelectFragment_ViewBinding(final InvoiceSelectFragment target, View source) {
        this.target = target;

        View view;
        // The list gets no click handler, so only its field is bound.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", AirButton.class);
        viewConfirm = view;
        // Debounced listener. Its instrumentation enter/exit wraps the fragment's onClick, which
        // opens its own nested pair.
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
        // Setting the listener makes cl_action clickable, so taps on it are consumed by onClick,
        // which does nothing for this id.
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
        InvoiceSelectFragment target = this.target;
        // Reading target and then nulling it first makes a repeat call throw rather than touch
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.btnConfirm = null;

        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewDismiss.setOnClickListener(null);
        viewDismiss = null;
        viewAction.setOnClickListener(null);
        viewAction = null;
    }
}
