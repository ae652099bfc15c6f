/*
 * Binds the six views this subclass adds on top of those bound by
 * BaseRefulshOrderActivity_ViewBinding. The constructor calls super first and then assigns each
 * view found by id to the activity's field; any missing id throws. unbind nulls those six fields
 * and then calls super.unbind.
 */
package com.zalnolia.talrarix.travelservice.seatchose.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.BaseRefulshOrderActivity_ViewBinding;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;

public class SeatChoseRefulshOrderActivity_ViewBinding extends BaseRefulshOrderActivity_ViewBinding {
    /**
     * Kept apart from the base binding's own target so this class can detect a repeated unbind on
     * its own.
     */
    private SeatChoseRefulshOrderActivity target;

    @UiThread
    public SeatChoseRefulshOrderActivity_ViewBinding(SeatChoseRefulshOrderActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tv_register_flight_info = Utils.findRequiredViewAsType(source, R.id.tv_register_flight_info, "field 'tv_register_flight_info'", AirHtmlTextView .class);
        target.tv_seat_num = Utils.findRequiredViewAsType(source, R.id.tv_seat_num, "field 'tv_seat_num'", AirHtmlTextView .class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", AirHtmlTextView .class);
        target.tv_use_name = Utils.findRequiredViewAsType(source, R.id.tv_use_name, "field 'tv_use_name'", AirHtmlTextView .class);
        target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", AirHtmlTextView .class);
        target.tv_applying_service = Utils.findRequiredViewAsType(source, R.id.tv_applying_service, "field 'tv_applying_service'", TextView.class);}


    @Override
    public void unbind() {
        SeatChoseRefulshOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is nulled before the fields, so a second call throws here before super.unbind
        // runs again.
        this.target = null;

        target.tv_register_flight_info = null;
        target.tv_seat_num = null;
        target.tv_price = null;
        target.tv_use_name = null;
        target.tv_order_no = null;
        target.tv_applying_service = null;

        // The base bindings are released last, after this class's fields.
        super.unbind();}

}
