/*
 * Wires the seventeen fields of ChagneDateOneTripPayDetials to views in the layout passed as
 * source, and releases them again. The constructor must run before the panel writes to any field.
 * unbind must run at most once, after which every field is null. Each lookup reports the field's
 * description when the id is missing or the view has the wrong type, so layout and field types
 * must stay in step.
 */
package com.zalnolia.talrarix.common.widget.changedate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;

public class ChagneDateOneTripPayDetials_ViewBinding implements Unbinder {
    /**
     * The bound panel; set in the constructor and cleared by unbind so the binding stops
     * referencing it.
     */
    private ChagneDateOneTripPayDetials target;

    /**
     * Needs the UI thread because it reads views from the source hierarchy.
     */
    @UiThread
    public ChagneDateOneTripPayDetials_ViewBinding(ChagneDateOneTripPayDetials target, View source) {
        this.target = target;

        // The lookups are independent of one another, and their order has no effect on the result;
        // adding a field needs a matching lookup here and a matching null in unbind.
        target.tv_pay_specials_service_name = Utils.findRequiredViewAsType(source, R.id.tv_pay_specials_service_name, "field 'tv_pay_specials_service_name'", TextView.class);
        target.tv_pay_specials_service_date = Utils.findRequiredViewAsType(source, R.id.tv_pay_specials_service_date, "field 'tv_pay_specials_service_date'", TextView.class);
        target.tv_pay_specials_service_cabin = Utils.findRequiredViewAsType(source, R.id.tv_pay_specials_service_cabin, "field 'tv_pay_specials_service_cabin'", TextView.class);
        target.tv_pay_specials_service_from_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_specials_service_from_time, "field 'tv_pay_specials_service_from_time'", TextView.class);
        target.tv_pay_specials_service_to_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_specials_service_to_time, "field 'tv_pay_specials_service_to_time'", TextView.class);
        target.tv_pay_specials_service_from_airport = Utils.findRequiredViewAsType(source, R.id.tv_pay_specials_service_from_airport, "field 'tv_pay_specials_service_from_airport'", TextView.class);
        target.tv_pay_specials_service_to_airport = Utils.findRequiredViewAsType(source, R.id.tv_pay_specials_service_to_airport, "field 'tv_pay_specials_service_to_airport'", TextView.class);
        // The airline icon is checked as ImageView, so the layout view with this id must be an
        // ImageView or a subclass.
        target.iv_pay_specials_service_company = Utils.findRequiredViewAsType(source, R.id.iv_pay_specials_service_company, "field 'iv_pay_specials_service_company'", ImageView.class);
        target.tv_pay_specials_service_flight = Utils.findRequiredViewAsType(source, R.id.tv_pay_specials_service_flight, "field 'tv_pay_specials_service_flight'", TextView.class);
        target.tv_pay_specials_service_pass_name = Utils.findRequiredViewAsType(source, R.id.tv_pay_specials_service_pass_name, "field 'tv_pay_specials_service_pass_name'", TextView.class);
        // Both certificate fields must resolve to AirTextView, the custom text view type, not just
        // TextView.
        target.tv_pay_specials_service_cert_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_specials_service_cert_type, "field 'tv_pay_specials_service_cert_type'", AirTextView.class);
        target.tv_pay_specials_service_cert_id = Utils.findRequiredViewAsType(source, R.id.tv_pay_specials_service_cert_id, "field 'tv_pay_specials_service_cert_id'", AirTextView.class);
        target.tv_pay_specials_service_format_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_specials_service_format_time, "field 'tv_pay_specials_service_format_time'", TextView.class);
        target.tv_pay_specials_service_pass_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_specials_service_pass_type, "field 'tv_pay_specials_service_pass_type'", TextView.class);
        target.tv_pay_specials_service_day = Utils.findRequiredViewAsType(source, R.id.tv_pay_specials_service_day, "field 'tv_pay_specials_service_day'", TextView.class);
        // The card title and number views are required even though the panel may keep them hidden,
        // because a required lookup fails for an absent id.
        target.tv_pay_zhiyin_card_title = Utils.findRequiredViewAsType(source, R.id.tv_pay_zhiyin_card_title, "field 'tv_pay_zhiyin_card_title'", TextView.class);
        target.tv_pay_zhiyin_card = Utils.findRequiredViewAsType(source, R.id.tv_pay_zhiyin_card, "field 'tv_pay_zhiyin_card'", TextView.class);
    }

    /**
     * Subclasses overriding unbind must call this version so the fields and the target reference
     * are released.
     */
    @Override
    @CallSuper
    public void unbind() {
        ChagneDateOneTripPayDetials target = this.target;
        // Guards against a double release: the first call nulls target, and any later call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field lets the views be collected once the panel's layout is discarded,
        // even if the panel object lives on.
        target.tv_pay_specials_service_name = null;
        target.tv_pay_specials_service_date = null;
        target.tv_pay_specials_service_cabin = null;
        target.tv_pay_specials_service_from_time = null;
        target.tv_pay_specials_service_to_time = null;
        target.tv_pay_specials_service_from_airport = null;
        target.tv_pay_specials_service_to_airport = null;
        target.iv_pay_specials_service_company = null;
        target.tv_pay_specials_service_flight = null;
        target.tv_pay_specials_service_pass_name = null;
        target.tv_pay_specials_service_cert_type = null;
        target.tv_pay_specials_service_cert_id = null;
        target.tv_pay_specials_service_format_time = null;
        target.tv_pay_specials_service_pass_type = null;
        target.tv_pay_specials_service_day = null;
        target.tv_pay_zhiyin_card_title = null;
        target.tv_pay_zhiyin_card = null;
    }
}
