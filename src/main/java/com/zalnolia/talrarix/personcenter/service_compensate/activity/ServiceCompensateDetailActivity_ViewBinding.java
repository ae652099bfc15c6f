/*
 * Connects the detail activity's 21 layout views to its fields and clears them again on unbind.
 * The constructor looks each view up under source by id and casts it to the field's type, failing
 * at once if a view is absent or of another type. The layout must therefore contain every id
 * listed. No listeners are attached here; the activity sets its checkbox and button listeners
 * itself after binding.
 */
package com.zalnolia.talrarix.personcenter.service_compensate.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class ServiceCompensateDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; its null state is how a repeated unbind is
     * detected.
     */
    private ServiceCompensateDetailActivity target;

    @UiThread
    public ServiceCompensateDetailActivity_ViewBinding(ServiceCompensateDetailActivity target, View source) {
        this.target = target;

        // Each lookup is independent of the others, and its description string is used only in the
        // failure message.
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", androidx.appcompat.widget.Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        // tv_right is bound here even though the activity never reads it.
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
        target.tvFlightInformation = Utils.findRequiredViewAsType(source, R.id.tv_flight_information, "field 'tvFlightInformation'", TextView.class);
        target.tvTicketNumber = Utils.findRequiredViewAsType(source, R.id.tv_ticket_number, "field 'tvTicketNumber'", TextView.class);
        target.tvDepartureTime = Utils.findRequiredViewAsType(source, R.id.tv_departure_time, "field 'tvDepartureTime'", TextView.class);
        target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
        target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
        target.tvDepartureAirport = Utils.findRequiredViewAsType(source, R.id.tv_departure_airport, "field 'tvDepartureAirport'", TextView.class);
        target.tvArriveAirport = Utils.findRequiredViewAsType(source, R.id.tv_arrive_airport, "field 'tvArriveAirport'", TextView.class);
        target.tvFlightTime = Utils.findRequiredViewAsType(source, R.id.tv_flight_time, "field 'tvFlightTime'", TextView.class);
        target.tvPassengerName = Utils.findRequiredViewAsType(source, R.id.tv_passenger_name, "field 'tvPassengerName'", TextView.class);
        target.tvPassengerType = Utils.findRequiredViewAsType(source, R.id.tv_passenger_type, "field 'tvPassengerType'", TextView.class);
        // These two TitleContentLayout rows hold the credential and member card details that
        // refreshData fills.
        target.tlIdCard = Utils.findRequiredViewAsType(source, R.id.tl_id_card, "field 'tlIdCard'", TitleContentLayout.class);
        target.tlMwdIdCard = Utils.findRequiredViewAsType(source, R.id.tl_mwd_id_card, "field 'tlMwdIdCard'", TitleContentLayout.class);
        // The activity attaches its checked-change listener to cbRules in handleIntent, which
        // needs this field to be bound first.
        target.cbRules = Utils.findRequiredViewAsType(source, R.id.cb_rules, "field 'cbRules'", CheckBox.class);
        target.tvRules = Utils.findRequiredViewAsType(source, R.id.tv_rules, "field 'tvRules'", TextView.class);
        // btnGetAll is an AirButton; its enabled state and click listener are set later in
        // refreshData.
        target.btnGetAll = Utils.findRequiredViewAsType(source, R.id.btn_get_all, "field 'btnGetAll'", AirButton.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvCompensateTile = Utils.findRequiredViewAsType(source, R.id.tv_compensate_tile, "field 'tvCompensateTile'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceCompensateDetailActivity target = this.target;
        // A second call throws instead of quietly doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every bound field is set back to null, so the activity keeps no references into the
        // discarded view tree.
        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.tv_right = null;
        target.tvFlightInformation = null;
        target.tvTicketNumber = null;
        target.tvDepartureTime = null;
        target.tvDays = null;
        target.tvArriveTime = null;
        target.tvDepartureAirport = null;
        target.tvArriveAirport = null;
        target.tvFlightTime = null;
        target.tvPassengerName = null;
        target.tvPassengerType = null;
        target.tlIdCard = null;
        target.tlMwdIdCard = null;
        target.cbRules = null;
        target.tvRules = null;
        target.btnGetAll = null;
        target.recyclerView = null;
        target.tvCompensateTile = null;
    }
}
