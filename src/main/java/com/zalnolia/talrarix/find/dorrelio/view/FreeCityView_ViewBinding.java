/*
 * Binds FreeCityView's fields to views looked up by id in source and wires clicks on the two city
 * texts and the two close icons to target.onClick. Every listener wraps that call in the
 * instrumentation enter and exit calls. The four clicked views are kept in fields only so unbind
 * can detach their listeners. unbind nulls the target's fields and can run once; a second call
 * throws.
 */
package com.zalnolia.talrarix.find.dorrelio.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;

public class FreeCityView_ViewBinding implements Unbinder {

    /**
     * Becomes null in unbind and serves as the marker that bindings are already cleared.
     */
    private FreeCityView target;

    /**
     * Kept, along with the three fields below, only so unbind can remove the click listener.
     */
    private View viewStartCity;

    private View viewEndCity;

    private View viewCloseStart;

    private View viewCloseEnd;

    @UiThread
    public FreeCityView_ViewBinding(final FreeCityView target,
            View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the message names both the field and the
        // onClick method that depend on it.
        view = Utils.findRequiredView(source, R.id.tv_start_city, "field 'tv_start_city' and method " + "'onClick'");
        target.tv_start_city = Utils.castView(view, R.id.tv_start_city, "field 'tv_start_city'", MarqueeTextView.class);
        viewStartCity = view;
        // The debouncing listener drops repeated clicks that arrive before it re-enables itself,
        // so fast taps do not open the picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_city, "field 'tv_end_city' and method " + "'onClick'");
        target.tv_end_city = Utils.castView(view, R.id.tv_end_city, "field 'tv_end_city'", MarqueeTextView.class);
        viewEndCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close_start, "field 'iv_close_start' and method " + "'onClick'");
        target.iv_close_start = Utils.castView(view, R.id.iv_close_start, "field 'iv_close_start'", ImageView.class);
        viewCloseStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Looked up with type checking in one step because no listener is attached to this view.
        target.iv_exchange_city = Utils.findRequiredViewAsType(source, R.id.iv_exchange_city, "field 'iv_exchange_city'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_close_end, "field 'iv_close_end' and method " + "'onClick'");
        target.iv_close_end = Utils.castView(view, R.id.iv_close_end, "field 'iv_close_end'", ImageView.class);
        viewCloseEnd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Clears the target before anything else, so any later call fails the null check and throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        FreeCityView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.tv_start_city = null;
            target.tv_end_city = null;
            target.iv_close_start = null;
            target.iv_exchange_city = null;
            target.iv_close_end = null;

            // Detaching the listeners stops these views from keeping the target reachable through
            // its anonymous click handlers.
            viewStartCity.setOnClickListener(null);
            viewStartCity = null;
            viewEndCity.setOnClickListener(null);
            viewEndCity = null;
            viewCloseStart.setOnClickListener(null);
            viewCloseStart = null;
            viewCloseEnd.setOnClickListener(null);
            viewCloseEnd = null;
        }
    }
}
