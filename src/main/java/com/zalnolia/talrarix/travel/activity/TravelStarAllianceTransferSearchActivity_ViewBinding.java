/*
 * Finds the search activity's toolbar views, two flight-number inputs, two date rows and submit
 * button inside the given root, and assigns them to the activity's fields. Clicks on the date rows
 * and the submit button go through debouncing listeners to onViewClick. Those three views are also
 * held here so that unbind can remove their listeners. unbind clears everything once, and a second
 * call throws.
 */
package com.zalnolia.talrarix.travel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleInputLayout;

public class TravelStarAllianceTransferSearchActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already gone.
     */
    private TravelStarAllianceTransferSearchActivity target;
    /**
     * Views with listeners attached, held only so unbind can detach them.
     */
    private View outboundDateView;
    private View submitView;
    private View inboundDateView;

    /**
     * Each lookup is required and type-checked. A missing or mistyped view throws
     * IllegalStateException, and the description string names the field in the message.
     */
    @UiThread
    public TravelStarAllianceTransferSearchActivity_ViewBinding(TravelStarAllianceTransferSearchActivity travelStarAllianceTransferSearchActivity, View view) {
        this.target = travelStarAllianceTransferSearchActivity;
        travelStarAllianceTransferSearchActivity.tv_toolbar_title = Utils.findRequiredViewAsType(view, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        travelStarAllianceTransferSearchActivity.iv_toolbar_back = Utils.findRequiredViewAsType(view, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        travelStarAllianceTransferSearchActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        travelStarAllianceTransferSearchActivity.tl_inbound_flightnum = Utils.findRequiredViewAsType(view, R.id.tl_inbound_flightnum, "field 'tl_inbound_flightnum'", TitleInputLayout.class);
        travelStarAllianceTransferSearchActivity.tl_outbound_flightnum = Utils.findRequiredViewAsType(view, R.id.tl_outbound_flightnum, "field 'tl_outbound_flightnum'", TitleInputLayout.class);
        // The date rows and the submit button are both fields and click sources. Each is found
        // once as a View, cast for the field, and the same reference is reused for the listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.tl_inbound_flight_date, "field 'tl_inbound_flight_date' and method 'onViewClick'");
        travelStarAllianceTransferSearchActivity.tl_inbound_flight_date = Utils.castView(findRequiredView, R.id.tl_inbound_flight_date, "field 'tl_inbound_flight_date'", TitleContentLayout.class);
        this.inboundDateView = findRequiredView;
        // DebouncingOnClickListener ignores a click that arrives before its posted re-enable has
        // run. The NBS enter and exit calls bracket onViewClick so the instrumentation covers the
        // handler.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                NBSActionInstrumentation.onClickEventEnter(view2, this);
                travelStarAllianceTransferSearchActivity.onViewClick(view2);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tl_outbound_flight_date, "field 'tl_outbound_flight_date' and method 'onViewClick'");
        travelStarAllianceTransferSearchActivity.tl_outbound_flight_date = Utils.castView(findRequiredView2, R.id.tl_outbound_flight_date, "field 'tl_outbound_flight_date'", TitleContentLayout.class);
        this.outboundDateView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                NBSActionInstrumentation.onClickEventEnter(view2, this);
                travelStarAllianceTransferSearchActivity.onViewClick(view2);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.btn_submit, "field 'btn_submit' and method 'onViewClick'");
        travelStarAllianceTransferSearchActivity.btn_submit = Utils.castView(findRequiredView3, R.id.btn_submit, "field 'btn_submit'", Button.class);
        this.submitView = findRequiredView3;
        // All three listeners call onViewClick, which tells them apart by view id.
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                NBSActionInstrumentation.onClickEventEnter(view2, this);
                travelStarAllianceTransferSearchActivity.onViewClick(view2);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Sets to null the eight view fields filled by the constructor and removes the three
     * listeners.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        TravelStarAllianceTransferSearchActivity travelStarAllianceTransferSearchActivity = this.target;
        // target is set to null first, so a repeated call reaches the throw instead of touching
        // listener fields that are already null.
        if (travelStarAllianceTransferSearchActivity != null) {
            this.target = null;
            travelStarAllianceTransferSearchActivity.tv_toolbar_title = null;
            travelStarAllianceTransferSearchActivity.iv_toolbar_back = null;
            travelStarAllianceTransferSearchActivity.toolbar = null;
            travelStarAllianceTransferSearchActivity.tl_inbound_flightnum = null;
            travelStarAllianceTransferSearchActivity.tl_outbound_flightnum = null;
            travelStarAllianceTransferSearchActivity.tl_inbound_flight_date = null;
            travelStarAllianceTransferSearchActivity.tl_outbound_flight_date = null;
            travelStarAllianceTransferSearchActivity.btn_submit = null;
            // Each listener is detached before its reference is dropped, so the date rows and the
            // button stop calling into the activity.
            this.inboundDateView.setOnClickListener(null);
            this.inboundDateView = null;
            this.outboundDateView.setOnClickListener(null);
            this.outboundDateView = null;
            this.submitView.setOnClickListener(null);
            this.submitView = null;
            return;
        }
        // Reached only on a second unbind, since the constructor always sets target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
