/*
 * Looks up each detail-screen widget of JalneRexDetails by its resource id in the given root view
 * and stores it on the activity, after the base binding has run. Lookups go through ButterKnife's
 * Utils, so a missing id or a view of the wrong class fails with an exception while the binding is
 * built, naming the field from the description string. After unbind() the activity's view fields
 * are null, so code that touches them must not run past that point.
 */
package com.neu.airchina.serviceorder.jalnerex;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

/**
 * Binds every view field of JalneRexDetails from the inflated layout. unbind() clears the same
 * fields again so the activity no longer holds the view tree.
 */
public class JalneRexDetails_ViewBinding<T extends JalneRexDetails> extends BaseButterknifeActivity_ViewBinding<T> {
    /**
     * Marked for the main thread, as it reads views out of the inflated hierarchy.
     */
    @UiThread
    public JalneRexDetails_ViewBinding(T t, View view) {
        // Super runs first so the base class's bindings are in place before the detail fields are
        // filled.
        super(t, view);
        // Each call searches view for the id, casts the match to the given class and throws
        // IllegalStateException with the quoted field description if either step fails, so a
        // layout change that drops or retypes one of these ids breaks the screen at bind time
        // rather than later.
        t.tv_order_contact = Utils.findRequiredViewAsType(view, R.id.tv_order_contact, "field 'tv_order_contact'", TextView.class);
        t.tv_contace_phone = Utils.findRequiredViewAsType(view, R.id.tv_contace_phone, "field 'tv_contace_phone'", TextView.class);
        t.tv_upgrade_details_order_time = Utils.findRequiredViewAsType(view, R.id.tv_upgrade_details_order_time, "field 'tv_upgrade_details_order_time'", TextView.class);
        t.tv_upgrade_details_flight_number = Utils.findRequiredViewAsType(view, R.id.tv_upgrade_details_flight_number, "field 'tv_upgrade_details_flight_number'", TextView.class);
        t.tv_upgrade_details_flight_week = Utils.findRequiredViewAsType(view, R.id.tv_upgrade_details_flight_week, "field 'tv_upgrade_details_flight_week'", TextView.class);
        t.tv_upgrade_details_start_time = Utils.findRequiredViewAsType(view, R.id.tv_upgrade_details_start_time, "field 'tv_upgrade_details_start_time'", TextView.class);
        t.tv_upgrade_details_end_time = Utils.findRequiredViewAsType(view, R.id.tv_upgrade_details_end_time, "field 'tv_upgrade_details_end_time'", TextView.class);
        t.tv_upgrade_details_flight_org = Utils.findRequiredViewAsType(view, R.id.tv_upgrade_details_flight_org, "field 'tv_upgrade_details_flight_org'", TextView.class);
        t.tv_upgrade_details_flight_dst = Utils.findRequiredViewAsType(view, R.id.tv_upgrade_details_flight_dst, "field 'tv_upgrade_details_flight_dst'", TextView.class);
        t.tv_upgrade_details_name = Utils.findRequiredViewAsType(view, R.id.tv_upgrade_details_name, "field 'tv_upgrade_details_name'", TextView.class);
        t.tv_upgrade_details_seat_price = Utils.findRequiredViewAsType(view, R.id.tv_upgrade_details_seat_price, "field 'tv_upgrade_details_seat_price'", TextView.class);
        t.tv_upgrade_details_seat_number = Utils.findRequiredViewAsType(view, R.id.tv_upgrade_details_seat_number, "field 'tv_upgrade_details_seat_number'", TextView.class);
        // The pay controls use Button and LinearLayout as the target class, so their layout
        // entries must be of those types or a subclass.
        t.btn_upgrade_details_pay = Utils.findRequiredViewAsType(view, R.id.btn_upgrade_details_pay, "field 'btn_upgrade_details_pay'", Button.class);
        t.layout_upgrade_details_pay = Utils.findRequiredViewAsType(view, R.id.layout_upgrade_details_pay, "field 'layout_upgrade_details_pay'", LinearLayout.class);
        t.tv_upgrade_details_order_state = Utils.findRequiredViewAsType(view, R.id.tv_upgrade_details_order_state, "field 'tv_upgrade_details_order_state'", TextView.class);
        t.tv_upgrade_details_order_number = Utils.findRequiredViewAsType(view, R.id.tv_upgrade_details_order_number, "field 'tv_upgrade_details_order_number'", TextView.class);
        t.tv_order_detail_zonge = Utils.findRequiredViewAsType(view, R.id.tv_order_detail_zonge, "field 'tv_order_detail_zonge'", TextView.class);
        t.tv_upgrade_details_cert_no = Utils.findRequiredViewAsType(view, R.id.tv_upgrade_details_cert_no, "field 'tv_upgrade_details_cert_no'", TextView.class);
    }

    /**
     * Clears the eighteen fields set by the constructor, after the base unbind.
     */
    @Override
    public void unbind() {
        // The target is captured into a local before super.unbind() runs, so the fields below are
        // cleared on that reference whatever the base class does with its own state.
        JalneRexDetails jalneRexDetails = (JalneRexDetails) this.target;
        super.unbind();
        // Nulling each field lets the view tree be collected while the activity object lives on;
        // any access after this point sees null.
        jalneRexDetails.tv_order_contact = null;
        jalneRexDetails.tv_contace_phone = null;
        jalneRexDetails.tv_upgrade_details_order_time = null;
        jalneRexDetails.tv_upgrade_details_flight_number = null;
        jalneRexDetails.tv_upgrade_details_flight_week = null;
        jalneRexDetails.tv_upgrade_details_start_time = null;
        jalneRexDetails.tv_upgrade_details_end_time = null;
        jalneRexDetails.tv_upgrade_details_flight_org = null;
        jalneRexDetails.tv_upgrade_details_flight_dst = null;
        jalneRexDetails.tv_upgrade_details_name = null;
        jalneRexDetails.tv_upgrade_details_seat_price = null;
        jalneRexDetails.tv_upgrade_details_seat_number = null;
        jalneRexDetails.btn_upgrade_details_pay = null;
        jalneRexDetails.layout_upgrade_details_pay = null;
        jalneRexDetails.tv_upgrade_details_order_state = null;
        jalneRexDetails.tv_upgrade_details_order_number = null;
        jalneRexDetails.tv_order_detail_zonge = null;
        jalneRexDetails.tv_upgrade_details_cert_no = null;
    }
}
