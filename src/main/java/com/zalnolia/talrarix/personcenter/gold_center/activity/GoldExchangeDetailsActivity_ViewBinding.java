/*
 * Binds the exchange-details button and list to views found by id, and routes button clicks
 * through a debouncing listener to the activity's onClick, wrapped in NBS click enter and exit
 * calls. The button view is kept in its own field so that unbind can detach that listener after
 * the activity fields are nulled; a second unbind throws.
 */
package com.zalnolia.talrarix.personcenter.gold_center.activity;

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

public class GoldExchangeDetailsActivity_ViewBinding implements Unbinder {
    private GoldExchangeDetailsActivity target;

    /**
     * Held only so that unbind can remove the click listener from the same view.
     */
    private View btnExchangeView;

    @UiThread
    public GoldExchangeDetailsActivity_ViewBinding(GoldExchangeDetailsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_exchange, "field 'btnExchange' and method 'onClick'");
        target.btnExchange = Utils.castView(view, R.id.btn_exchange, "field 'btnExchange'", AirButton.class);
        btnExchangeView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has run its next
        // pending task, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoldExchangeDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnExchange = null;
        target.recyclerView = null;

        btnExchangeView.setOnClickListener(null);
        btnExchangeView = null;
    }
}
