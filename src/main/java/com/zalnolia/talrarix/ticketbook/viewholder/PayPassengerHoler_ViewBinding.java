/*
 * Attaches PayPassengerHoler's six TextView fields to the views with matching ids under source,
 * and nulls them on unbind.
 */
package com.zalnolia.talrarix.ticketbook.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class PayPassengerHoler_ViewBinding implements Unbinder {
    private PayPassengerHoler target;

    @UiThread
    public PayPassengerHoler_ViewBinding(PayPassengerHoler target, View source) {
        this.target = target;

        // Each lookup fails at once, naming the quoted field, when the id is missing or the view
        // is not a TextView.
        target.tv_passenger_name = Utils.findRequiredViewAsType(source, R.id.tv_passenger_name, "field 'tv_passenger_name'", TextView.class);
        target.tv_passenger_type = Utils.findRequiredViewAsType(source, R.id.tv_passenger_type, "field 'tv_passenger_type'", TextView.class);
        target.tv_passenger_cardno = Utils.findRequiredViewAsType(source, R.id.tv_passenger_cardno, "field 'tv_passenger_cardno'", TextView.class);
        target.tv_pmwd_no = Utils.findRequiredViewAsType(source, R.id.tv_pmwd_no, "field 'tv_pmwd_no'", TextView.class);
        target.tv_passenger_ffcardno = Utils.findRequiredViewAsType(source, R.id.tv_passenger_ffcardno, "field 'tv_passenger_ffcardno'", TextView.class);
        target.tv_oneprice_twoseat = Utils.findRequiredViewAsType(source, R.id.tv_oneprice_twoseat, "field 'tv_oneprice_twoseat'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayPassengerHoler target = this.target;
        // A repeated unbind throws, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once the fields are cleared, this object cannot bind the holder again; a new binding
        // instance is needed.
        target.tv_passenger_name = null;
        target.tv_passenger_type = null;
        target.tv_passenger_cardno = null;
        target.tv_pmwd_no = null;
        target.tv_passenger_ffcardno = null;
        target.tv_oneprice_twoseat = null;
    }
}
