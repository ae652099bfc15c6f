/*
 * Binds and releases the four extra views of UpgradeRefulshOrderActivity on top of the views its
 * base binding already handles. The constructor lets the base bind first, then looks up each id in
 * source and casts it to the declared widget type. unbind clears those same fields and then lets
 * the base clear its own. A second unbind call throws, because the stored target is nulled on the
 * first call.
 */
package com.zalnolia.talrarix.travelservice.upgrade.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.BaseRefulshOrderActivity_ViewBinding;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;

public class UpgradeRefulshOrderActivity_ViewBinding extends BaseRefulshOrderActivity_ViewBinding {
    private UpgradeRefulshOrderActivity target;

    @UiThread
    public UpgradeRefulshOrderActivity_ViewBinding(UpgradeRefulshOrderActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or has another view type;
        // the quoted field name is used in that message.
        target.tv_register_flight_info = Utils.findRequiredViewAsType(source, R.id.tv_register_flight_info, "field 'tv_register_flight_info'", AirHtmlTextView.class);
        target.tv_seat_num = Utils.findRequiredViewAsType(source, R.id.tv_seat_num, "field 'tv_seat_num'", AirHtmlTextView.class);
        target.tv_depart_time = Utils.findRequiredViewAsType(source, R.id.tv_depart_time, "field 'tv_depart_time'", AirHtmlTextView.class);
        target.tv_applying_service = Utils.findRequiredViewAsType(source, R.id.tv_applying_service, "field 'tv_applying_service'", TextView.class);
    }

    @Override
    public void unbind() {
        UpgradeRefulshOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_register_flight_info = null;
        target.tv_seat_num = null;
        target.tv_depart_time = null;
        target.tv_applying_service = null;

        // The base class is unbound last, after this class's fields are cleared.
        super.unbind();
    }
}
