/*
 * Binds the dialog's two buttons, list and title views into DialogTCLJFragment fields. Both button
 * clicks go to the same target.onClick, which tells them apart by the view passed in. unbind
 * undoes all of this.
 */
package com.zalnolia.talrarix.common.dialogfragment.home;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

/**
 * ButterKnife binding for DialogTCLJFragment.
 * Lookup fails on a missing id or a view of the wrong type.
 */
public class DialogTCLJFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which marks the binding as cleared.
     */
    private DialogTCLJFragment target;

    /**
     * Kept so unbind can remove the click listeners.
     */
    private View btnCancelView;
    private View btnConfirmView;

    @UiThread
    public DialogTCLJFragment_ViewBinding(final DialogTCLJFragment target, View source) {
        this.target = target;

        View view;
        // The description string only appears in the exception message when the view is missing.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onClick'");
        target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
        btnCancelView = view;
        // The debouncing listener guards against double taps by ignoring further clicks until it
        // is re-enabled on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The instrumentation enter and exit calls bracket the handler, so the tap is
                // recorded around it.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
        target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
        target.tv_info_title = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tv_info_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogTCLJFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_cancel = null;
        target.btn_confirm = null;
        target.recycle_view = null;
        target.tv_info_title = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // call into the fragment.
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
