/*
 * Binds InvoiceDradeRaSelectFragment to its layout in the Butter Knife style. The constructor
 * finds the list, confirm button and title in the given root view, assigns them to the fragment's
 * fields, and routes clicks on confirm, iv_close and iv_dismiss to the fragment's onClick. unbind
 * reverses this by clearing the fields and detaching the listeners, and it may be called only
 * once.
 */
package com.zalnolia.talrarix.personcenter.invoice.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;

public class InvoiceDradeRaSelectFragment_ViewBinding implements Unbinder {
    private InvoiceDradeRaSelectFragment target;

    /**
     * Kept so unbind can detach the click listeners; iv_close and iv_dismiss have no field on the
     * fragment.
     */
    private View viewConfirm;
    private View viewClose;
    private View viewDismiss;

    @UiThread
    public InvoiceDradeRaSelectFragment_ViewBinding(final InvoiceDradeRaSelectFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // A required lookup, so a layout without this id makes binding fail here instead of
        // leaving the field null.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", AirButton.class);
        viewConfirm = view;
        // Each listener wraps the call in an instrumentation enter/exit pair, and onClick opens
        // its own pair too, so every click is recorded through two nested pairs. The debouncing
        // base filters rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
    }

    @Override
    @CallSuper
    public void unbind() {
        InvoiceDradeRaSelectFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of touching fields that were
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.btnConfirm = null;
        target.tvTitle = null;

        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewDismiss.setOnClickListener(null);
        viewDismiss = null;
    }
}
