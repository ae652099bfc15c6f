/*
 * Connects each view field of BigSpacePayDetials to its id under a source view and later clears
 * them. The constructor resolves every id with a type check and assigns it to the target field;
 * unbind nulls those same fields and the target reference. A second unbind throws, so each
 * instance supports a single bind and unbind cycle.
 */
package com.zalnolia.talrarix.common.widget.specialservice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;

public class BigSpacePayDetials_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the bindings as already cleared.
     */
    private BigSpacePayDetials target;

    @UiThread
    public BigSpacePayDetials_ViewBinding(BigSpacePayDetials target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view is not of the given
        // class; the quoted field name only appears in that error message.
        target.tv_pay_specials_service_name = Utils.findRequiredViewAsType(source, R.id.tv_pay_specials_service_name, "field 'tv_pay_specials_service_name'", TextView.class);
        target.tv_pay_specials_service_date = Utils.findRequiredViewAsType(source, R.id.tv_pay_specials_service_date, "field 'tv_pay_specials_service_date'", TextView.class);
        target.tv_pay_specials_service_cabin = Utils.findRequiredViewAsType(source, R.id.tv_pay_specials_service_cabin, "field 'tv_pay_specials_service_cabin'", TextView.class);
        target.tv_pay_specials_service_from_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_specials_service_from_time, "field 'tv_pay_specials_service_from_time'", TextView.class);
        target.tv_pay_specials_service_to_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_specials_service_to_time, "field 'tv_pay_specials_service_to_time'", TextView.class);
        target.tv_pay_specials_service_from_airport = Utils.findRequiredViewAsType(source, R.id.tv_pay_specials_service_from_airport, "field 'tv_pay_specials_service_from_airport'", TextView.class);
        target.tv_pay_specials_service_to_airport = Utils.findRequiredViewAsType(source, R.id.tv_pay_specials_service_to_airport, "field 'tv_pay_specials_service_to_airport'", TextView.class);
        target.iv_pay_specials_service_company = Utils.findRequiredViewAsType(source, R.id.iv_pay_specials_service_company, "field 'iv_pay_specials_service_company'", ImageView.class);
        target.tv_pay_specials_service_flight = Utils.findRequiredViewAsType(source, R.id.tv_pay_specials_service_flight, "field 'tv_pay_specials_service_flight'", TextView.class);
        target.tv_pay_specials_service_pass_name = Utils.findRequiredViewAsType(source, R.id.tv_pay_specials_service_pass_name, "field 'tv_pay_specials_service_pass_name'", TextView.class);
        // The two document views must be AirTextView in the layout, matching the field types they
        // are assigned to.
        target.tv_pay_specials_service_cert_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_specials_service_cert_type, "field 'tv_pay_specials_service_cert_type'", AirTextView.class);
        target.tv_pay_specials_service_cert_id = Utils.findRequiredViewAsType(source, R.id.tv_pay_specials_service_cert_id, "field 'tv_pay_specials_service_cert_id'", AirTextView.class);
        target.tv_pay_specials_service_format_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_specials_service_format_time, "field 'tv_pay_specials_service_format_time'", TextView.class);
        target.tv_pay_specials_service_pass_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_specials_service_pass_type, "field 'tv_pay_specials_service_pass_type'", TextView.class);
        target.tv_pay_specials_service_day = Utils.findRequiredViewAsType(source, R.id.tv_pay_specials_service_day, "field 'tv_pay_specials_service_day'", TextView.class);
    }

    /**
     * Overriding subclasses must call this so the target fields are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Local copy lets the field be cleared first while the old target is still reachable for
        // nulling its views.
        BigSpacePayDetials target = this.target;
        // A second call fails fast rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the target's references to the views, so the details object no
        // longer keeps the view tree reachable.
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
    }
}
