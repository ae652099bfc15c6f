/*
 * Binds AirBusLayout's fourteen annotated fields to views found inside the source view, and
 * releases them on unbind. Each lookup is required, so a layout missing any of these ids fails at
 * bind time instead of leaving a null field. The constructor must run on the UI thread, and unbind
 * may be called only once per binding.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class AirBusLayout_ViewBinding implements Unbinder {
    private AirBusLayout target;

    @UiThread
    public AirBusLayout_ViewBinding(AirBusLayout target, View source) {
        this.target = target;

        // Typed lookups both find the view and check that it is the declared class before
        // assigning it.
        target.tvTicketDate = Utils.findRequiredViewAsType(source, R.id.tv_ticket_date, "field 'tvTicketDate'", TextView.class);
        target.tvDepartureTime = Utils.findRequiredViewAsType(source, R.id.tv_departure_time, "field 'tvDepartureTime'", TextView.class);
        target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
        target.tvDeparture = Utils.findRequiredViewAsType(source, R.id.tv_departure, "field 'tvDeparture'", TextView.class);
        target.tvArrive = Utils.findRequiredViewAsType(source, R.id.tv_arrive, "field 'tvArrive'", TextView.class);
        target.tvFlightTime = Utils.findRequiredViewAsType(source, R.id.tv_flight_time, "field 'tvFlightTime'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        // The divider fields are plain Views, so the untyped required lookup is enough and no cast
        // is involved.
        target.viewLineBus1 = Utils.findRequiredView(source, R.id.view_line_bus1, "field 'viewLineBus1'");
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TitleContentLayout.class);
        target.viewLineBus2 = Utils.findRequiredView(source, R.id.view_line_bus2, "field 'viewLineBus2'");
        target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tvContactPhone'", TitleContentLayout.class);
        target.viewLineBus3 = Utils.findRequiredView(source, R.id.view_line_bus3, "field 'viewLineBus3'");
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
        target.ivQrCodeDesc = Utils.findRequiredViewAsType(source, R.id.iv_qr_code_desc, "field 'ivQrCodeDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AirBusLayout target = this.target;
        // The target is read and cleared before its fields are nulled, so a repeated unbind throws
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTicketDate = null;
        target.tvDepartureTime = null;
        target.tvArriveTime = null;
        target.tvDeparture = null;
        target.tvArrive = null;
        target.tvFlightTime = null;
        target.ivArrow = null;
        target.viewLineBus1 = null;
        target.tvAddress = null;
        target.viewLineBus2 = null;
        target.tvContactPhone = null;
        target.viewLineBus3 = null;
        target.ivQrCode = null;
        target.ivQrCodeDesc = null;
    }
}
