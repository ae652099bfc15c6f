/*
 * Butter Knife binding for GarreTraApplyActivity. The constructor finds six views by id in the
 * source view and assigns them to the activity's fields, and unbind sets those fields back to
 * null. findRequiredViewAsType throws if a view is missing or has the wrong type, naming the field
 * in the message.
 */
package com.zalnolia.talrarix.travelservice.extra_package.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;

public class GarreTraApplyActivity_ViewBinding implements Unbinder {

    private GarreTraApplyActivity target;

    @UiThread
    public GarreTraApplyActivity_ViewBinding(GarreTraApplyActivity target, View source) {

        this.target = target;

        // Each view is looked up under the id and type declared on the matching @BindView field. A
        // layout change that drops or retypes a view makes this binding throw.
        target.tv_exit_baggage = Utils.findRequiredViewAsType(source, R.id.tv_exit_baggage, "field 'tv_exit_baggage'", AirHtmlTextView.class);
        target.tv_flight_info = Utils.findRequiredViewAsType(source, R.id.tv_flight_info, "field 'tv_flight_info'", AirHtmlTextView.class);
        target.tv_garretra_price = Utils.findRequiredViewAsType(source, R.id.tv_garretra_price, "field 'tv_garretra_price'", AirHtmlTextView.class);
        target.tv_passenger_name = Utils.findRequiredViewAsType(source, R.id.tv_passenger_name, "field 'tv_passenger_name'", AirHtmlTextView.class);
        target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", AirHtmlTextView.class);
        target.tv_applying_service = Utils.findRequiredViewAsType(source, R.id.tv_applying_service, "field 'tv_applying_service'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {

        GarreTraApplyActivity target = this.target;
        // target is cleared before the fields are, so a second unbind finds null and throws
        // instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_exit_baggage = null;
        target.tv_flight_info = null;
        target.tv_garretra_price = null;
        target.tv_passenger_name = null;
        target.tv_order_no = null;
        target.tv_applying_service = null;
    }
}
