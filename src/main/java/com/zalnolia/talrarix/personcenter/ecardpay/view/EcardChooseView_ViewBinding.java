/*
 * Looks up the filter bar's three texts by ID and gives each one a debounced, instrumented click
 * listener that forwards to the view's onClick. onClick picks the picker to open by view ID.
 * unbind clears the three fields, detaches the three listeners, and throws if it runs a second
 * time.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.DrawableCenterTextView;

public class EcardChooseView_ViewBinding implements Unbinder {
    private EcardChooseView target;

    /**
     * Held so unbind can detach the listeners installed below.
     */
    private View historyDateView;
    private View historyBusinessView;
    private View historyCardView;

    @UiThread
    public EcardChooseView_ViewBinding(final EcardChooseView target, View source) {
        this.target = target;

        View view;
        // Each text is fetched once as a View, cast into its field, then reused for its listener;
        // a missing ID or wrong type throws with the field named.
        view = Utils.findRequiredView(source, R.id.tv_history_date, "field 'tv_history_date' and method 'onClick'");
        target.tv_history_date = Utils.castView(view, R.id.tv_history_date, "field 'tv_history_date'", DrawableCenterTextView.class);
        historyDateView = view;
        // The debouncing listener suppresses a second click delivered before the first is handled,
        // so one double tap does not open a picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_history_business, "field 'tv_history_business' and method 'onClick'");
        target.tv_history_business = Utils.castView(view, R.id.tv_history_business, "field 'tv_history_business'", DrawableCenterTextView.class);
        historyBusinessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_history_card, "field 'tv_history_card' and method 'onClick'");
        target.tv_history_card = Utils.castView(view, R.id.tv_history_card, "field 'tv_history_card'", DrawableCenterTextView.class);
        historyCardView = view;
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
        EcardChooseView target = this.target;
        // target is set to null before the fields, so a second unbind fails here instead of
        // touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_history_date = null;
        target.tv_history_business = null;
        target.tv_history_card = null;

        // Removing the listeners drops the anonymous classes' captured reference to the view.
        historyDateView.setOnClickListener(null);
        historyDateView = null;
        historyBusinessView.setOnClickListener(null);
        historyBusinessView = null;
        historyCardView.setOnClickListener(null);
        historyCardView = null;
    }
}
