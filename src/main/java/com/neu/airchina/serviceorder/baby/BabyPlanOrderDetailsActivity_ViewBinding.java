/*
 * Binds the details screen's list, scroll view and passenger, applicant, ticket and flight text
 * views to public fields of the activity. The constructor finds each view in the source hierarchy
 * by resource id, checks its type and stores it on the target. unbind reverses this by setting the
 * same fields back to null. The base binding class does its part first in the constructor and runs
 * its own unbind before these fields are cleared.
 */
package com.neu.airchina.serviceorder.baby;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.neu.airchina.ui.customlistview.NoScrollListView;
import com.zalnolia.talrarix.R;

public class BabyPlanOrderDetailsActivity_ViewBinding<T extends BabyPlanOrderDetailsActivity> extends BaseButterknifeActivity_ViewBinding<T> {
    @UiThread
    public BabyPlanOrderDetailsActivity_ViewBinding(T target, View source) {
        // The base class binds its views before this class fills in the ones specific to this
        // screen.
        super(target, source);

        // Each lookup is required: a missing id or a view of another type fails at bind time, and
        // the quoted field name is passed in for the error text.
        target.lv_baby_plan_order_details = Utils.findRequiredViewAsType(source, R.id.lv_baby_plan_order_details, "field 'lv_baby_plan_order_details'", NoScrollListView.class);
        target.babyPlanSV = Utils.findRequiredViewAsType(source, R.id.sv_baby_plan, "field 'babyPlanSV'", ScrollView.class);

        // Passenger, applicant and ticket-number fields that the details screen fills in.
        target.tv_baby_plan_passanger_name = Utils.findRequiredViewAsType(source, R.id.tv_baby_plan_passanger_name, "field 'tv_baby_plan_passanger_name'", TextView.class);
        target.tv_baby_plan_passanger_card = Utils.findRequiredViewAsType(source, R.id.tv_baby_plan_passanger_card, "field 'tv_baby_plan_passanger_card'", TextView.class);
        target.tv_baby_plan_apply_name = Utils.findRequiredViewAsType(source, R.id.tv_baby_plan_apply_name, "field 'tv_baby_plan_apply_name'", TextView.class);
        target.tv_baby_plan_apply_passanger_card = Utils.findRequiredViewAsType(source, R.id.tv_baby_plan_apply_passanger_card, "field 'tv_baby_plan_apply_passanger_card'", TextView.class);
        target.tv_baby_plan_ticket_num = Utils.findRequiredViewAsType(source, R.id.tv_baby_plan_ticket_num, "field 'tv_baby_plan_ticket_num'", TextView.class);

        // These flight-row ids are the same ones the apply screen binds, so both screens can use
        // one flight-summary layout block.
        target.tv_dep_date = Utils.findRequiredViewAsType(source, R.id.tv_dep_date, "field 'tv_dep_date'", TextView.class);
        target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        target.tv_flight_no = Utils.findRequiredViewAsType(source, R.id.tv_flight_no, "field 'tv_flight_no'", TextView.class);
        target.tv_start_airport = Utils.findRequiredViewAsType(source, R.id.tv_start_airport, "field 'tv_start_airport'", TextView.class);
        target.tv_end_airport = Utils.findRequiredViewAsType(source, R.id.tv_end_airport, "field 'tv_end_airport'", TextView.class);
        target.tv_end_time_space = Utils.findRequiredViewAsType(source, R.id.tv_end_time_space, "field 'tv_end_time_space'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so the clearing below does not
        // depend on this.target after the base class has run.
        BabyPlanOrderDetailsActivity target = this.target;

        super.unbind();

        // Every field bound in the constructor is set back to null here, so any code that runs
        // later sees null instead of a view that is gone.
        target.lv_baby_plan_order_details = null;
        target.babyPlanSV = null;
        target.tv_baby_plan_passanger_name = null;
        target.tv_baby_plan_passanger_card = null;
        target.tv_baby_plan_apply_name = null;
        target.tv_baby_plan_apply_passanger_card = null;
        target.tv_baby_plan_ticket_num = null;
        target.tv_dep_date = null;
        target.tv_start_time = null;
        target.tv_end_time = null;
        target.tv_flight_no = null;
        target.tv_start_airport = null;
        target.tv_end_airport = null;
        target.tv_end_time_space = null;
    }
}
