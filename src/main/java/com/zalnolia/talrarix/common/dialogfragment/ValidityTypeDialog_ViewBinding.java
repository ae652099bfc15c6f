/*
 * Connects a ValidityTypeDialog to four clickable views of its layout, none of which goes into a
 * dialog field. Each view gets a listener that forwards to the dialog's onClick, which then
 * switches on the view id. The view references are kept here only so unbind can detach those
 * listeners. unbind may run once and throws on a second call.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class ValidityTypeDialog_ViewBinding implements Unbinder {
    /**
     * Held until unbind, where nulling it marks the bindings as cleared.
     */
    private ValidityTypeDialog target;

    private View validForeverView;
    private View selectDateView;
    private View dismissIconView;
    private View dismissAreaView;

    @UiThread
    public ValidityTypeDialog_ViewBinding(final ValidityTypeDialog target, View source) {
        this.target = target;

        View view;
        // The description names only the method because no field receives this view;
        // findRequiredView throws with that text if the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_valid_orever, "method 'onClick'");
        validForeverView = view;
        // The debouncing listener drops a click that follows too closely on an earlier one, so a
        // fast double tap does not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_date, "method 'onClick'");
        selectDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Binding order does not matter here, since every listener forwards to the same onClick.
        view = Utils.findRequiredView(source, R.id.iv_dismiss, "method 'onClick'");
        dismissIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.view_dismiss, "method 'onClick'");
        dismissAreaView = view;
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
        // The null check turns a second unbind into an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // The dialog has no bound fields to clear, so unbind only detaches the four listeners.
        validForeverView.setOnClickListener(null);
        validForeverView = null;
        selectDateView.setOnClickListener(null);
        selectDateView = null;
        dismissIconView.setOnClickListener(null);
        dismissIconView = null;
        dismissAreaView.setOnClickListener(null);
        dismissAreaView = null;
    }
}
