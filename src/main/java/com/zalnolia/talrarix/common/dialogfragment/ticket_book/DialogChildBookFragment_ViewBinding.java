/*
 * Connects DialogChildBookFragment to its inflated layout. The constructor looks up each required
 * view, stores the two TextViews in the fragment's fields and attaches debounced click listeners
 * that call the fragment's onClick. unbind reverses this by clearing the fields and detaching the
 * listeners, and it may run only once per binding.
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

public class DialogChildBookFragment_ViewBinding implements Unbinder {
    private DialogChildBookFragment target;

    /**
     * Kept only so unbind can detach the click listeners; the fragment itself holds just the two
     * TextView fields.
     */
    private View viewChildBook;
    private View viewClose;
    private View viewCancel;
    private View viewUsaCanadaSkip;

    @UiThread
    public DialogChildBookFragment_ViewBinding(final DialogChildBookFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_child_book, "field 'tv_child_book' and method 'onClick'");
        target.tv_child_book = Utils.castView(view, R.id.tv_child_book, "field 'tv_child_book'", TextView.class);
        viewChildBook = view;
        // After one click, DebouncingOnClickListener ignores further clicks on any debounced view
        // until a reset posted to the main thread runs, so a quick double tap reaches onClick
        // once. The instrumentation enter and exit calls bracket the fragment's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();

            }
        });
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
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
        view = Utils.findRequiredView(source, R.id.tv_usa_canada_skip, "method 'onClick'");
        viewUsaCanadaSkip = view;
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
        DialogChildBookFragment target = this.target;
        // target is nulled first, so a second call throws IllegalStateException instead of
        // touching views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_child_book = null;
        target.tv_tip = null;

        // Removing each listener before dropping its reference means later clicks on these views
        // no longer reach the fragment.
        viewChildBook.setOnClickListener(null);
        viewChildBook = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewUsaCanadaSkip.setOnClickListener(null);
        viewUsaCanadaSkip = null;
    }
}
