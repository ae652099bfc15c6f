/*
 * Binds a TravelDetailsFlightImpression to views found under a source view and routes clicks on
 * tv_more_ele to the target's onViewClick. The constructor looks up each id as a required view,
 * assigns it to the matching field on the target, and attaches a debouncing click listener to the
 * more-element view. unbind reverses this by nulling every bound field and removing that listener,
 * and it may be called only once per binding.
 */
package com.zalnolia.talrarix.common.widget.flightdyn;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class TravelDetailsFlightImpression_ViewBinding implements Unbinder {
    private TravelDetailsFlightImpression target;

    /**
     * Kept here so unbind can still detach the click listener after the target's tv_more_ele field
     * has been nulled.
     */
    private View moreEleView;

    @UiThread
    public TravelDetailsFlightImpression_ViewBinding(TravelDetailsFlightImpression target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_more_ele, "field 'tv_more_ele' and method 'onViewClick'");
        target.tv_more_ele = view;
        moreEleView = view;
        // The anonymous listener captures the target, so the view holds a reference to it until
        // unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Each click is bracketed by the instrumentation's enter and exit calls, with the
                // target's handler running between them.
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onViewClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
        target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
        target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
        target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
        target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", TextView.class);
        target.tv_6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv_6'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelDetailsFlightImpression target = this.target;
        // this.target is nulled right after this check, so a second unbind reaches this line with
        // null and throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_more_ele = null;
        target.tv_1 = null;
        target.tv_2 = null;
        target.tv_3 = null;
        target.tv_4 = null;
        target.tv_5 = null;
        target.tv_6 = null;

        moreEleView.setOnClickListener(null);
        moreEleView = null;
    }
}
