/*
 * Binds the six detail views of MoreSeatRefulshActivity by id on top of what the base binding
 * sets, and clears them again on unbind in the reverse layering: own fields first, then the
 * base's.
 */
package com.zalnolia.talrarix.travelservice.more_seat.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.BaseRefulshOrderActivity_ViewBinding;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;

public class MoreSeatRefulshActivity_ViewBinding extends BaseRefulshOrderActivity_ViewBinding {
    private MoreSeatRefulshActivity target;

    @UiThread
    public MoreSeatRefulshActivity_ViewBinding(MoreSeatRefulshActivity target, View source) {
        // The base binding runs first, so the inherited views are set before this class's own.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
        // missing under source or the view has another type, so binding stops at the first such
        // view.
        target.tv_register_flight_info = Utils.findRequiredViewAsType(source, R.id.tv_register_flight_info, "field 'tv_register_flight_info'", AirHtmlTextView.class);
        target.tv_seat_num = Utils.findRequiredViewAsType(source, R.id.tv_seat_num, "field 'tv_seat_num'", AirHtmlTextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", AirHtmlTextView.class);
        target.tv_use_name = Utils.findRequiredViewAsType(source, R.id.tv_use_name, "field 'tv_use_name'", AirHtmlTextView.class);
        target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", AirHtmlTextView.class);
        target.tv_applying_service = Utils.findRequiredViewAsType(source, R.id.tv_applying_service, "field 'tv_applying_service'", TextView.class);
    }

    @Override
    public void unbind() {
        MoreSeatRefulshActivity target = this.target;
        // unbind works once; a second call throws because target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_register_flight_info = null;
        target.tv_seat_num = null;
        target.tv_price = null;
        target.tv_use_name = null;
        target.tv_order_no = null;
        target.tv_applying_service = null;

        // The base fields are cleared last, after this class's own.
        super.unbind();
    }
}
