/*
 * Binds the two TextViews of TicketRegisterZhiyinLayout and routes their clicks to its onClick,
 * and later undoes both. The constructor looks up each view by id and stores it on the target. It
 * also keeps its own reference to each view so unbind can detach the listener, and unbind may run
 * only once.
 */
package com.zalnolia.talrarix.ticketbook.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class TicketRegisterZhiyinLayout_ViewBinding implements Unbinder {
    private TicketRegisterZhiyinLayout target;

    /**
     * Kept apart from the target's fields so unbind can still remove listeners after those fields
     * are nulled.
     */
    private View viewRegisterTitle;
    private View viewRegisterZhiyin;

    @UiThread
    public TicketRegisterZhiyinLayout_ViewBinding(TicketRegisterZhiyinLayout target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field and the method if the id is
        // missing from the inflated layout.
        view = Utils.findRequiredView(source, R.id.tv_register_title, "field 'tv_register_title' and method 'onClick'");
        target.tv_register_title = Utils.castView(view, R.id.tv_register_title, "field 'tv_register_title'", TextView.class);
        viewRegisterTitle = view;
        // ButterKnife's debouncing listener ignores further clicks until it re-enables itself
        // after a click, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register_zhiyin, "field 'tv_register_zhiyin' and method 'onClick'");
        target.tv_register_zhiyin = Utils.castView(view, R.id.tv_register_zhiyin, "field 'tv_register_zhiyin'", TextView.class);
        viewRegisterZhiyin = view;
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
        TicketRegisterZhiyinLayout target = this.target;
        // A second unbind throws here instead of failing on the already-null view references
        // below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first means this binding no longer holds the layout.
        this.target = null;

        target.tv_register_title = null;
        target.tv_register_zhiyin = null;

        viewRegisterTitle.setOnClickListener(null);
        viewRegisterTitle = null;
        viewRegisterZhiyin.setOnClickListener(null);
        viewRegisterZhiyin = null;
    }
}
