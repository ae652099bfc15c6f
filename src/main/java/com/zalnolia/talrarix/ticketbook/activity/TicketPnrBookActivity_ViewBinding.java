/*
 * Connects the views of the booking activity's layout to the activity's fields and sends taps on
 * four views to the activity's single onClick(View) method. The constructor looks up each view by
 * id in the given source view, checks its type and stores it on the target. For each clickable
 * view it also keeps the View in a private field, so that unbind() can later detach the listener.
 * unbind() may run only once; it clears the target's fields and the listeners, so neither side
 * keeps the other reachable.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxInstruction;
import com.zalnolia.talrarix.ticketbook.view.AirConnnectPersonEditText;
import com.zalnolia.talrarix.ticketbook.view.PnrItineraryButton;
import com.zalnolia.talrarix.ticketbook.view.TicketPnrPassengerLayout;

public class TicketPnrBookActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(); a null value marks the bindings as already cleared.
     */
    private TicketPnrBookActivity target;
    /**
     * Views with click listeners are kept here because the target fields are not enough: two of
     * the four are never stored on the target, and unbind() needs each one to remove its listener.
     */
    private View viewIvToolbarRight;
    private View viewTvPayConfirm;
    private View viewTvToolbarRight;
    private View viewRlTicketFee;

    @UiThread
    public TicketPnrBookActivity_ViewBinding(final TicketPnrBookActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing from source or the view
        // has another type. A layout change that drops or retypes one of these views therefore
        // fails here at bind time rather than later as a null field.
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        // Looked up once as a plain View and then cast, so the same instance both fills the field
        // and receives the listener.
        viewIvToolbarRight = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onClick'");
        target.iv_toolbar_right = Utils.castView(viewIvToolbarRight, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
        // The debouncing listener ignores further taps until the main thread has processed the one
        // just handled. The instrumentation enter and exit calls bracket the activity's handler,
        // so its time is recorded as one click event.
        viewIvToolbarRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.layout_ticket_passenger = Utils.findRequiredViewAsType(source, R.id.layout_ticket_passenger, "field 'layout_ticket_passenger'", TicketPnrPassengerLayout.class);
        target.et_connect_person = Utils.findRequiredViewAsType(source, R.id.et_connect_person, "field 'et_connect_person'", AirConnnectPersonEditText.class);
        target.layout_ticket_itinerary = Utils.findRequiredViewAsType(source, R.id.layout_ticket_itinerary, "field 'layout_ticket_itinerary'", PnrItineraryButton.class);
        viewTvPayConfirm = Utils.findRequiredView(source, R.id.tv_pay_confirm, "field 'tv_pay_confirm' and method 'onClick'");
        target.tv_pay_confirm = Utils.castView(viewTvPayConfirm, R.id.tv_pay_confirm, "field 'tv_pay_confirm'", TextView.class);
        viewTvPayConfirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_pay_info = Utils.findRequiredViewAsType(source, R.id.tv_pay_info, "field 'tv_pay_info'", TextView.class);
        target.ll_flight_info = Utils.findRequiredViewAsType(source, R.id.ll_flight_info, "field 'll_flight_info'", LinearLayout.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        target.layout_bottom = Utils.findRequiredView(source, R.id.layout_bottom, "field 'layout_bottom'");
        target.iv_blue_arrow = Utils.findRequiredViewAsType(source, R.id.iv_blue_arrow, "field 'iv_blue_arrow'", ImageView.class);
        target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
        target.cb_agree_instruction = Utils.findRequiredViewAsType(source, R.id.cb_agree_instruction, "field 'cb_agree_instruction'", CheckBoxInstruction.class);
        target.layout_root_view = Utils.findRequiredViewAsType(source, R.id.layout_root_view, "field 'layout_root_view'", RelativeLayout.class);
        // Only a listener is attached; rl_trip_info is not stored on the target, so this private
        // field is its only reference here.
        viewTvToolbarRight = Utils.findRequiredView(source, R.id.rl_trip_info, "method 'onClick'");
        viewTvToolbarRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Same for tv_passenger_detail. All four listeners forward to the one target.onClick, so
        // any distinction between them can only come from v.getId().
        viewRlTicketFee = Utils.findRequiredView(source, R.id.tv_passenger_detail, "method 'onClick'");
        viewRlTicketFee.setOnClickListener(new DebouncingOnClickListener() {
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
        TicketPnrBookActivity target = this.target;
        // Clearing this.target before the rest means a second call fails fast with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the target from holding on to views it no longer uses.
        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.iv_toolbar_right = null;
        target.layout_ticket_passenger = null;
        target.et_connect_person = null;
        target.layout_ticket_itinerary = null;
        target.tv_pay_confirm = null;
        target.tv_pay_info = null;
        target.ll_flight_info = null;
        target.ll_content = null;
        target.layout_bottom = null;
        target.iv_blue_arrow = null;
        target.scroll_view = null;
        target.cb_agree_instruction = null;
        target.layout_root_view = null;

        // The anonymous listeners capture the target, so a view that outlived the binding would
        // still call into it if its listener were left in place.
        viewIvToolbarRight.setOnClickListener(null);
        viewIvToolbarRight = null;
        viewTvPayConfirm.setOnClickListener(null);
        viewTvPayConfirm = null;
        viewTvToolbarRight.setOnClickListener(null);
        viewTvToolbarRight = null;
        viewRlTicketFee.setOnClickListener(null);
        viewRlTicketFee = null;
    }
}
