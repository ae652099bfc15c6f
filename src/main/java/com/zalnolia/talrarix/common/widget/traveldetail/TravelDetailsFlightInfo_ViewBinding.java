/*
 * Connects a TravelDetailsFlightInfo instance to the views in its inflated layout, and later
 * disconnects them. The constructor looks up each view by resource id in source and stores it into
 * the matching field of target. It also attaches debounced click listeners to three views, and all
 * three forward to target.onViewClick, which must tell them apart by the view it receives. Three
 * private fields keep those clickable views so that unbind can detach their listeners after the
 * target's fields are nulled. unbind may run only once per instance, and a second call throws
 * IllegalStateException.
 */
package com.zalnolia.talrarix.common.widget.traveldetail;

import android.support.constraint.Group;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlFomatTextView;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.tendcloud.dot.DotOnclickListener;

/**
 * Generic in T so the same binding serves subclasses of TravelDetailsFlightInfo; it writes
 * target's fields directly, so they must be visible from this package.
 */
public class TravelDetailsFlightInfo_ViewBinding<T extends TravelDetailsFlightInfo> implements Unbinder {
    /**
     * Bound instance, set in the constructor and cleared at the end of unbind, which treats null
     * here as the already-unbound marker.
     */
    protected T target;

    /**
     * Raw view for tv_travel_details_checkin, held separately because unbind nulls the target
     * field before it resets this view's click listener.
     */
    private View viewTravelDetailsCheckin;

    private View viewDialogCheckinTime;

    /**
     * Only reference to the dialog_checkin_time_1 view: target has no field for it, so without
     * this unbind could not reach the view to remove its listener.
     */
    private View viewDialogCheckinTime1;

    /**
     * target is final because the anonymous listeners capture it. Each lookup throws
     * IllegalStateException when source lacks the id or the view has another type, and the error
     * quotes the given description, so a layout missing any of these ids fails here rather than
     * later.
     */
    public TravelDetailsFlightInfo_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused scratch variable for the three views that receive click listeners.
        View view;
        target.tv_ticket_no = Utils.findRequiredViewAsType(source, R.id.tv_ticket_no, "field 'tv_ticket_no'", TextView.class);
        target.tv_start_state = Utils.findRequiredViewAsType(source, R.id.tv_start_state, "field 'tv_start_state'", TextView.class);
        target.tv_end_state = Utils.findRequiredViewAsType(source, R.id.tv_end_state, "field 'tv_end_state'", TextView.class);
        target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
        target.tv_flight_time = Utils.findRequiredViewAsType(source, R.id.tv_flight_time, "field 'tv_flight_time'", TextView.class);
        target.tv_end_plan_time = Utils.findRequiredViewAsType(source, R.id.tv_end_plan_time, "field 'tv_end_plan_time'", TextView.class);
        target.tv_start_plan_time = Utils.findRequiredViewAsType(source, R.id.tv_start_plan_time, "field 'tv_start_plan_time'", TextView.class);
        target.tv_checkin_time = Utils.findRequiredViewAsType(source, R.id.tv_checkin_time, "field 'tv_checkin_time'", AirHtmlFomatTextView.class);
        target.tv_checkin_time_1 = Utils.findRequiredViewAsType(source, R.id.tv_checkin_time_1, "field 'tv_checkin_time_1'", AirHtmlFomatTextView.class);
        // Looked up as a plain View first so the same object can get a listener; castView then
        // checks that it is an AirTextView before storing it in the typed field.
        view = Utils.findRequiredView(source, R.id.tv_travel_details_checkin, "field 'tv_travel_details_checkin' and method 'onViewClick'");
        target.tv_travel_details_checkin = Utils.castView(view, R.id.tv_travel_details_checkin, "field 'tv_travel_details_checkin'", AirTextView.class);
        viewTravelDetailsCheckin = view;
        // DebouncingOnClickListener drops a click that arrives before its shared enable flag is
        // reset, so a fast double tap calls onViewClick once, and near-simultaneous taps on two of
        // these views also yield one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The enter and exit calls bracket each forwarded click, and the handler runs
                // between them.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.group_travel_details_student = Utils.findRequiredViewAsType(source, R.id.group_travel_details_student, "field 'group_travel_details_student'", Group.class);
        target.tv_travel_details_student_status = Utils.findRequiredViewAsType(source, R.id.tv_travel_details_student_status, "field 'tv_travel_details_student_status'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // dialog_checkin_time is stored as a plain View, so no type check is made for it.
        view = Utils.findRequiredView(source, R.id.dialog_checkin_time, "field 'dialog_checkin_time' and method 'onViewClick'");
        target.dialog_checkin_time = view;
        viewDialogCheckinTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_from_city = Utils.findRequiredViewAsType(source, R.id.tv_from_city, "field 'tv_from_city'", AirTextView.class);
        target.tv_to_city = Utils.findRequiredViewAsType(source, R.id.tv_to_city, "field 'tv_to_city'", AirTextView.class);
        target.tv_travel_details_progress = Utils.findRequiredViewAsType(source, R.id.tv_travel_details_progress, "field 'tv_travel_details_progress'", TextView.class);
        target.tv_start_local_time = Utils.findRequiredViewAsType(source, R.id.tv_start_local_time, "field 'tv_start_local_time'", TextView.class);
        target.tv_end_local_time = Utils.findRequiredViewAsType(source, R.id.tv_end_local_time, "field 'tv_end_local_time'", TextView.class);
        target.tv_dep_temp = Utils.findRequiredViewAsType(source, R.id.tv_dep_temp, "field 'tv_dep_temp'", TextView.class);
        target.tv_dep_tianqi = Utils.findRequiredViewAsType(source, R.id.tv_dep_tianqi, "field 'tv_dep_tianqi'", TextView.class);
        target.tv_arr_tianqi = Utils.findRequiredViewAsType(source, R.id.tv_arr_tianqi, "field 'tv_arr_tianqi'", TextView.class);
        target.iv_dep_tianqi = Utils.findRequiredViewAsType(source, R.id.iv_dep_tianqi, "field 'iv_dep_tianqi'", TextView.class);
        target.tv_arr_temp = Utils.findRequiredViewAsType(source, R.id.tv_arr_temp, "field 'tv_arr_temp'", TextView.class);
        target.group_chekcin_status = Utils.findRequiredViewAsType(source, R.id.group_chekcin_status, "field 'group_chekcin_status'", Group.class);
        target.group_checkin_gate = Utils.findRequiredViewAsType(source, R.id.group_checkin_gate, "field 'group_checkin_gate'", Group.class);
        target.tv_flight_details_hint = Utils.findRequiredViewAsType(source, R.id.tv_flight_details_hint, "field 'tv_flight_details_hint'", AirTextView.class);
        target.group_flight_info = Utils.findRequiredViewAsType(source, R.id.group_flight_info, "field 'group_flight_info'", Group.class);
        target.tv_package_num = Utils.findRequiredViewAsType(source, R.id.tv_package_num, "field 'tv_package_num'", TextView.class);
        target.tv_package_status = Utils.findRequiredViewAsType(source, R.id.tv_package_status, "field 'tv_package_status'", TextView.class);
        target.tv_travel_details_seat_num = Utils.findRequiredViewAsType(source, R.id.tv_travel_details_seat_num, "field 'tv_travel_details_seat_num'", TextView.class);
        // line_travel_details and cl_chekcin_parent are also kept as plain Views without a type
        // check.
        target.line_travel_details = Utils.findRequiredView(source, R.id.line_travel_details, "field 'line_travel_details'");
        target.cl_chekcin_parent = Utils.findRequiredView(source, R.id.cl_chekcin_parent, "field 'cl_chekcin_parent'");
        target.iv_arr_tianqi = Utils.findRequiredViewAsType(source, R.id.iv_arr_tianqi, "field 'iv_arr_tianqi'", TextView.class);
        target.tv_checkin_gate_other = Utils.findRequiredViewAsType(source, R.id.tv_checkin_gate_other, "field 'tv_checkin_gate_other'", AirTextView.class);
        target.tv_arr_gate_other = Utils.findRequiredViewAsType(source, R.id.tv_arr_gate_other, "field 'tv_arr_gate_other'", AirTextView.class);
        target.tv_board_gate = Utils.findRequiredViewAsType(source, R.id.tv_board_gate, "field 'tv_board_gate'", AirTextView.class);
        target.tv_arr_package = Utils.findRequiredViewAsType(source, R.id.tv_arr_package, "field 'tv_arr_package'", AirTextView.class);
        target.tv_arr_gate = Utils.findRequiredViewAsType(source, R.id.tv_arr_gate, "field 'tv_arr_gate'", AirTextView.class);
        target.tv_checkin_gate = Utils.findRequiredViewAsType(source, R.id.tv_checkin_gate, "field 'tv_checkin_gate'", AirTextView.class);
        // Bound only for its click, so the description mentions just the method and nothing is
        // written to target.
        view = Utils.findRequiredView(source, R.id.dialog_checkin_time_1, "method 'onViewClick'");
        viewDialogCheckinTime1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the null check and the clearing below work on one value even though
        // this.target is reset at the end.
        T target = this.target;
        // A second unbind on the same instance lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Nulling every view field drops target's references to the layout's views, and any target
        // code reading them after unbind sees null.
        target.tv_ticket_no = null;
        target.tv_start_state = null;
        target.tv_end_state = null;
        target.tv_start_time = null;
        target.tv_end_time = null;
        target.tv_distance = null;
        target.tv_flight_time = null;
        target.tv_end_plan_time = null;
        target.tv_start_plan_time = null;
        target.tv_checkin_time = null;
        target.tv_checkin_time_1 = null;
        target.tv_travel_details_checkin = null;
        target.group_travel_details_student = null;
        target.tv_travel_details_student_status = null;
        target.progressBar = null;
        target.dialog_checkin_time = null;
        target.tv_from_city = null;
        target.tv_to_city = null;
        target.tv_travel_details_progress = null;
        target.tv_start_local_time = null;
        target.tv_end_local_time = null;
        target.tv_dep_temp = null;
        target.tv_dep_tianqi = null;
        target.tv_arr_tianqi = null;
        target.iv_dep_tianqi = null;
        target.tv_arr_temp = null;
        target.group_chekcin_status = null;
        target.group_checkin_gate = null;
        target.tv_flight_details_hint = null;
        target.group_flight_info = null;
        target.tv_package_num = null;
        target.tv_package_status = null;
        target.tv_travel_details_seat_num = null;
        target.line_travel_details = null;
        target.cl_chekcin_parent = null;
        target.iv_arr_tianqi = null;
        target.tv_checkin_gate_other = null;
        target.tv_arr_gate_other = null;
        target.tv_board_gate = null;
        target.tv_arr_package = null;
        target.tv_arr_gate = null;
        target.tv_checkin_gate = null;

        // Listeners are replaced through the private view fields, not target's fields, which are
        // already null; this also removes the anonymous listeners that capture target.
        viewTravelDetailsCheckin.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewTravelDetailsCheckin = null;
        viewDialogCheckinTime.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewDialogCheckinTime = null;
        viewDialogCheckinTime1.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewDialogCheckinTime1 = null;

        // Marks this binding as spent so that another unbind call throws.
        this.target = null;
    }
}
