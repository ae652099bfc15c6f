/*
 * Connects the view fields of TravelFlightHomeLayout to the views under a source view, and
 * releases those references on unbind. ButterKnife.bind(this) in the layout's constructor reaches
 * this class, passing the layout as both target and source, so lookups search the inflated
 * children. Each lookup is required, so a missing id or, for typed fields, a view of the wrong
 * class fails during construction, not later in bindFlight. After unbind every field is null again
 * and the instance cannot be unbound twice.
 */
package com.zalnolia.talrarix.travel.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarix.base.common.ui.textview.MarqueeTextView;
import com.zalnolia.talrarix.R;

public class TravelFlightHomeLayout_ViewBinding implements Unbinder {
    /**
     * Holds the layout until unbind; null afterwards marks the binding as cleared.
     */
    private TravelFlightHomeLayout target;

    @UiThread
    public TravelFlightHomeLayout_ViewBinding(TravelFlightHomeLayout target, View source) {
        this.target = target;

        // view_bg and line_first are plain View fields, so they use the untyped lookup without a
        // class check.
        target.view_bg = Utils.findRequiredView(source, R.id.view_bg, "field 'view_bg'");
        // The quoted field description goes into the error raised when the id is missing or the
        // view has another class.
        target.tv_flight_status = Utils.findRequiredViewAsType(source, R.id.tv_flight_status, "field 'tv_flight_status'", TextView.class);
        target.tv_right_pic = Utils.findRequiredViewAsType(source, R.id.tv_right_pic, "field 'tv_right_pic'", TextView.class);
        target.tv_flight_date = Utils.findRequiredViewAsType(source, R.id.tv_flight_date, "field 'tv_flight_date'", TextView.class);
        target.tv_ticket_no = Utils.findRequiredViewAsType(source, R.id.tv_ticket_no, "field 'tv_ticket_no'", TextView.class);
        target.tv_flight_distance = Utils.findRequiredViewAsType(source, R.id.tv_flight_distance, "field 'tv_flight_distance'", TextView.class);
        target.tv_flight_time = Utils.findRequiredViewAsType(source, R.id.tv_flight_time, "field 'tv_flight_time'", TextView.class);
        target.tv_depart_time = Utils.findRequiredViewAsType(source, R.id.tv_depart_time, "field 'tv_depart_time'", TextView.class);
        target.tv_arrive_time = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tv_arrive_time'", TextView.class);
        target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
        target.tv_depart_airport = Utils.findRequiredViewAsType(source, R.id.tv_depart_airport, "field 'tv_depart_airport'", MarqueeTextView.class);
        target.tv_arrive_airport = Utils.findRequiredViewAsType(source, R.id.tv_arrive_airport, "field 'tv_arrive_airport'", MarqueeTextView.class);
        target.tv_code_share = Utils.findRequiredViewAsType(source, R.id.tv_code_share, "field 'tv_code_share'", TextView.class);
        target.tv_code_share_desc = Utils.findRequiredViewAsType(source, R.id.tv_code_share_desc, "field 'tv_code_share_desc'", TextView.class);
        target.line_first = Utils.findRequiredView(source, R.id.line_first, "field 'line_first'");
        // These fields are typed MarqueeTextView, so the layout must declare that exact view class
        // for each of these ids or this lookup fails.
        target.tv_check_in_counters_title = Utils.findRequiredViewAsType(source, R.id.tv_check_in_counters_title, "field 'tv_check_in_counters_title'", MarqueeTextView.class);
        target.tv_gate_title = Utils.findRequiredViewAsType(source, R.id.tv_gate_title, "field 'tv_gate_title'", MarqueeTextView.class);
        target.tv_baggage_turntable_title = Utils.findRequiredViewAsType(source, R.id.tv_baggage_turntable_title, "field 'tv_baggage_turntable_title'", MarqueeTextView.class);
        target.tv_arrive_gate_title = Utils.findRequiredViewAsType(source, R.id.tv_arrive_gate_title, "field 'tv_arrive_gate_title'", MarqueeTextView.class);
        target.tv_seat_number_title = Utils.findRequiredViewAsType(source, R.id.tv_seat_number_title, "field 'tv_seat_number_title'", MarqueeTextView.class);
        target.tv_check_in_counters = Utils.findRequiredViewAsType(source, R.id.tv_check_in_counters, "field 'tv_check_in_counters'", MarqueeTextView.class);
        target.tv_gate = Utils.findRequiredViewAsType(source, R.id.tv_gate, "field 'tv_gate'", MarqueeTextView.class);
        target.tv_baggage_turntable = Utils.findRequiredViewAsType(source, R.id.tv_baggage_turntable, "field 'tv_baggage_turntable'", MarqueeTextView.class);
        target.tv_arrive_gate = Utils.findRequiredViewAsType(source, R.id.tv_arrive_gate, "field 'tv_arrive_gate'", MarqueeTextView.class);
        target.tv_seat_number = Utils.findRequiredViewAsType(source, R.id.tv_seat_number, "field 'tv_seat_number'", MarqueeTextView.class);
        target.tv_gate_desc = Utils.findRequiredViewAsType(source, R.id.tv_gate_desc, "field 'tv_gate_desc'", MarqueeTextView.class);
        target.tv_check_in_counters_desc = Utils.findRequiredViewAsType(source, R.id.tv_check_in_counters_desc, "field 'tv_check_in_counters_desc'", MarqueeTextView.class);
        target.tv_baggage_turntable_desc = Utils.findRequiredViewAsType(source, R.id.tv_baggage_turntable_desc, "field 'tv_baggage_turntable_desc'", MarqueeTextView.class);
        target.tv_arrive_gate_desc = Utils.findRequiredViewAsType(source, R.id.tv_arrive_gate_desc, "field 'tv_arrive_gate_desc'", MarqueeTextView.class);
        // fl_bottom and iv_boarding_pass are the container and icon that bindFlight shows or hides
        // from the boarding pass flag.
        target.fl_bottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'fl_bottom'", FrameLayout.class);
        target.iv_boarding_pass = Utils.findRequiredViewAsType(source, R.id.iv_boarding_pass, "field 'iv_boarding_pass'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelFlightHomeLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields are nulled, so a second call fails at the check
        // above even if this one ends partway.
        this.target = null;

        // Every bound field is set back to null here, so any bindFlight call after unbind will hit
        // null views.
        target.view_bg = null;
        target.tv_flight_status = null;
        target.tv_right_pic = null;
        target.tv_flight_date = null;
        target.tv_ticket_no = null;
        target.tv_flight_distance = null;
        target.tv_flight_time = null;
        target.tv_depart_time = null;
        target.tv_arrive_time = null;
        target.tv_distance = null;
        target.tv_depart_airport = null;
        target.tv_arrive_airport = null;
        target.tv_code_share = null;
        target.tv_code_share_desc = null;
        target.line_first = null;
        target.tv_check_in_counters_title = null;
        target.tv_gate_title = null;
        target.tv_baggage_turntable_title = null;
        target.tv_arrive_gate_title = null;
        target.tv_seat_number_title = null;
        target.tv_check_in_counters = null;
        target.tv_gate = null;
        target.tv_baggage_turntable = null;
        target.tv_arrive_gate = null;
        target.tv_seat_number = null;
        target.tv_gate_desc = null;
        target.tv_check_in_counters_desc = null;
        target.tv_baggage_turntable_desc = null;
        target.tv_arrive_gate_desc = null;
        target.fl_bottom = null;
        target.iv_boarding_pass = null;
    }
}
