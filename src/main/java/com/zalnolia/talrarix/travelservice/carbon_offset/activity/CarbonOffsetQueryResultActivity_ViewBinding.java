/*
 * Binds the nine view fields of CarbonOffsetQueryResultActivity to views under a root view by id,
 * and clears them in unbind. Every lookup is required and throws if an id is missing or the view
 * has the wrong type, so the layout must contain all nine. After unbind the activity holds no
 * references to these views. unbind may run only once.
 */
package com.zalnolia.talrarix.travelservice.carbon_offset.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class CarbonOffsetQueryResultActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which lets a second unbind be detected.
     */
    private CarbonOffsetQueryResultActivity target;

    /**
     * Call on the UI thread with the inflated layout as source.
     */
    @UiThread
    public CarbonOffsetQueryResultActivity_ViewBinding(CarbonOffsetQueryResultActivity target, View source) {
        this.target = target;

        target.tvDepartureAirport = Utils.findRequiredViewAsType(source, R.id.tv_departure_airport, "field 'tvDepartureAirport'", TextView.class);
        target.tvArrivalAirport = Utils.findRequiredViewAsType(source, R.id.tv_arrival_airport, "field 'tvArrivalAirport'", TextView.class);
        target.tvFlightInfo = Utils.findRequiredViewAsType(source, R.id.tv_flight_info, "field 'tvFlightInfo'", TextView.class);
        target.tvCarbonEmission = Utils.findRequiredViewAsType(source, R.id.tv_carbon_emission, "field 'tvCarbonEmission'", TextView.class);
        // tvCarbonEmissionTips is bound as an ImageView, not a TextView; the type declared in the
        // activity must match or the assignment will not compile.
        target.tvCarbonEmissionTips = Utils.findRequiredViewAsType(source, R.id.tv_carbon_emission_tips, "field 'tvCarbonEmissionTips'", ImageView.class);
        target.tlEquivalentMoney = Utils.findRequiredViewAsType(source, R.id.tl_equivalent_money, "field 'tlEquivalentMoney'", TitleContentLayout.class);
        target.clEquivalentMileage = Utils.findRequiredViewAsType(source, R.id.cl_equivalent_mileage, "field 'clEquivalentMileage'", TitleContentLayout.class);
        target.btnToDonate = Utils.findRequiredViewAsType(source, R.id.btn_to_donate, "field 'btnToDonate'", AirButton.class);
        target.tvCustomAmountDonation = Utils.findRequiredViewAsType(source, R.id.tv_custom_amount_donation, "field 'tvCustomAmountDonation'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarbonOffsetQueryResultActivity target = this.target;
        // A second unbind throws because this.target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the same nine fields set in the constructor; keep both lists in step when adding
        // a view.
        target.tvDepartureAirport = null;
        target.tvArrivalAirport = null;
        target.tvFlightInfo = null;
        target.tvCarbonEmission = null;
        target.tvCarbonEmissionTips = null;
        target.tlEquivalentMoney = null;
        target.clEquivalentMileage = null;
        target.btnToDonate = null;
        target.tvCustomAmountDonation = null;
    }
}
