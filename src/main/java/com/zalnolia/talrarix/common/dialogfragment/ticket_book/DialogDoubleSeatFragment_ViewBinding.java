/*
 * Wires the double-seat dialog's three fields and four click targets to its layout. Required
 * lookups throw IllegalStateException when an id is missing. The book button is both stored in a
 * field and given a click listener, while the close icon, close view and cancel button get
 * listeners only. Each listener is debounced and forwards to target.onClick, which branches on the
 * view id. unbind clears fields and listeners, and may run once.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.DialogTextView;

public class DialogDoubleSeatFragment_ViewBinding implements Unbinder {
    private DialogDoubleSeatFragment target;

    private View closeView;

    private View viewCloseView;

    private View cancelView;

    private View goBookView;

    @UiThread
    public DialogDoubleSeatFragment_ViewBinding(final DialogDoubleSeatFragment target, View source) {
        this.target = target;

        View view;
        // The tip view must be a DialogTextView or the lookup fails.
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", DialogTextView.class);
        target.cb_agree_instruction = Utils.findRequiredViewAsType(source, R.id.cb_agree_instruction, "field 'cb_agree_instruction'", CheckBox.class);
        // One lookup serves both the field and the click binding for the book button, and castView
        // checks its type.
        view = Utils.findRequiredView(source, R.id.btn_go_book, "field 'btn_go_book' and method 'onClick'");
        target.btn_go_book = Utils.castView(view, R.id.btn_go_book, "field 'btn_go_book'", Button.class);
        // Held so unbind can remove this listener later.
        goBookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // These three views have no field in the fragment, only a click binding; each view is kept
        // here so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.view_close, "method 'onClick'");
        viewCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
        cancelView = view;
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
        DialogDoubleSeatFragment target = this.target;
        // Guards against a second unbind, since target is nulled just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fragment fields are cleared first, then each listener is detached in the order it was
        // bound.
        target.tv_tip = null;
        target.cb_agree_instruction = null;
        target.btn_go_book = null;

        goBookView.setOnClickListener(null);
        goBookView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        viewCloseView.setOnClickListener(null);
        viewCloseView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
