/*
 * Wires DynmicsFlightAttractionsInfo to its layout. The constructor finds the RecyclerView field
 * and attaches a debounced click listener to the "more" text, which forwards to onViewClick.
 * unbind reverses both steps, clearing the field and removing the listener, and throws if it is
 * called twice.
 */
package com.zalnolia.talrarix.common.widget.flightdyn;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class DynmicsFlightAttractionsInfo_ViewBinding implements Unbinder {
    private DynmicsFlightAttractionsInfo target;

    /**
     * Kept so that unbind can remove the listener from the same view it was set on.
     */
    private View clickView;

    @UiThread
    public DynmicsFlightAttractionsInfo_ViewBinding(final DynmicsFlightAttractionsInfo target, View source) {
        this.target = target;

        View view;
        target.rec_attr_content = Utils.findRequiredViewAsType(source, R.id.rec_attr_content, "field 'rec_attr_content'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_travel_details_more, "method 'onViewClick'");
        clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The enter and exit calls bracket onViewClick, so the instrumentation sees the
                // whole handler.
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                target.onViewClick(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DynmicsFlightAttractionsInfo target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind hit the exception above.
        this.target = null;

        target.rec_attr_content = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
