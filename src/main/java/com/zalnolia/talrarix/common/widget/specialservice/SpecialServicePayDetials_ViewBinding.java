/*
 * Injects the fifteen widgets of a SpecialServicePayDetials from a source view and nulls them on
 * unbind. The payment summary fills them straight after binding, so every id listed here has to
 * exist in the layout passed as rootView. A binding object unbinds once; a second call throws.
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

public class SpecialServicePayDetials_ViewBinding implements Unbinder {
    /**
     * Holds the instance whose fields are filled; unbind clears it first.
     */
    private SpecialServicePayDetials target;

    /**
     * Marked for the UI thread because it reads views from the source hierarchy.
     */
    @UiThread
    public SpecialServicePayDetials_ViewBinding(SpecialServicePayDetials target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from source or the view found is not of the
        // stated class. The quoted field name appears in that error.
        target.tv_pay_specials_service_name = Utils.findRequiredViewAsType(source, R.id.tv_pay_specials_service_name, "field 'tv_pay_specials_service_name'", TextView.class);
        target.tv_pay_specials_service_date = Utils.findRequiredViewAsType(source, R.id.tv_pay_specials_service_date, "field 'tv_pay_specials_service_date'", TextView.class);
        target.tv_pay_specials_service_cabin = Utils.findRequiredViewAsType(source, R.id.tv_pay_specials_service_cabin, "field 'tv_pay_specials_service_cabin'", TextView.class);
        target.tv_pay_specials_service_from_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_specials_service_from_time, "field 'tv_pay_specials_service_from_time'", TextView.class);
        target.tv_pay_specials_service_to_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_specials_service_to_time, "field 'tv_pay_specials_service_to_time'", TextView.class);
        target.tv_pay_specials_service_from_airport = Utils.findRequiredViewAsType(source, R.id.tv_pay_specials_service_from_airport, "field 'tv_pay_specials_service_from_airport'", TextView.class);
        target.tv_pay_specials_service_to_airport = Utils.findRequiredViewAsType(source, R.id.tv_pay_specials_service_to_airport, "field 'tv_pay_specials_service_to_airport'", TextView.class);
        // The airline logo is the only ImageView among these fields.
        target.iv_pay_specials_service_company = Utils.findRequiredViewAsType(source, R.id.iv_pay_specials_service_company, "field 'iv_pay_specials_service_company'", ImageView.class);
        target.tv_pay_specials_service_flight = Utils.findRequiredViewAsType(source, R.id.tv_pay_specials_service_flight, "field 'tv_pay_specials_service_flight'", TextView.class);
        target.tv_pay_specials_service_pass_name = Utils.findRequiredViewAsType(source, R.id.tv_pay_specials_service_pass_name, "field 'tv_pay_specials_service_pass_name'", TextView.class);
        // The two certificate fields are requested as AirTextView, so the layout must use that
        // class for both ids.
        target.tv_pay_specials_service_cert_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_specials_service_cert_type, "field 'tv_pay_specials_service_cert_type'", AirTextView.class);
        target.tv_pay_specials_service_cert_id = Utils.findRequiredViewAsType(source, R.id.tv_pay_specials_service_cert_id, "field 'tv_pay_specials_service_cert_id'", AirTextView.class);
        target.tv_pay_specials_service_format_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_specials_service_format_time, "field 'tv_pay_specials_service_format_time'", TextView.class);
        // This field is bound even though the payment summary hides it right after.
        target.tv_pay_specials_service_pass_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_specials_service_pass_type, "field 'tv_pay_specials_service_pass_type'", TextView.class);
        target.tv_pay_specials_service_day = Utils.findRequiredViewAsType(source, R.id.tv_pay_specials_service_day, "field 'tv_pay_specials_service_day'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialServicePayDetials target = this.target;
        // A repeated unbind is rejected instead of ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so later calls see the binding as released.
        this.target = null;

        // Nulling the fifteen fields drops the payment summary's references to the views.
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
