/*
 * Wires a BidUpgradeLayout's view fields to child views found under a supplied root view, and
 * later releases them. The constructor looks up each id with Butter Knife's Utils and assigns the
 * result straight into the target's package-visible fields, so the layout must already contain
 * every one of these ids. unbind reverses this by nulling the same fields and then the stored
 * target. A binding can be undone once, and a second unbind throws.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class BidUpgradeLayout_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind; null here is the flag that the fields have already been
     * cleared.
     */
    private BidUpgradeLayout target;

    /**
     * Each findRequiredViewAsType call throws if the id is absent under source or the view is not
     * of the given class, and the quoted field name goes into that error. One missing view aborts
     * the whole binding and leaves the target partly filled.
     */
    @UiThread
    public BidUpgradeLayout_ViewBinding(BidUpgradeLayout target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.clProductTicketNumber = Utils.findRequiredViewAsType(source, R.id.cl_product_ticket_number, "field 'clProductTicketNumber'", TitleContentLayout.class);
        target.clBidUpgradeFee = Utils.findRequiredViewAsType(source, R.id.cl_bid_upgrade_fee, "field 'clBidUpgradeFee'", TitleContentLayout.class);
        target.orderTitleLayout = Utils.findRequiredViewAsType(source, R.id.order_title_layout, "field 'orderTitleLayout'", OrderTitleLayout.class);
        target.clTicketDate = Utils.findRequiredViewAsType(source, R.id.cl_ticket_date, "field 'clTicketDate'", TitleContentLayout.class);
        target.tvDepartureTime = Utils.findRequiredViewAsType(source, R.id.tv_departure_time, "field 'tvDepartureTime'", TextView.class);
        target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
        target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
        target.tvDepartureAirport = Utils.findRequiredViewAsType(source, R.id.tv_departure_airport, "field 'tvDepartureAirport'", TextView.class);
        target.tvArriveAirport = Utils.findRequiredViewAsType(source, R.id.tv_arrive_airport, "field 'tvArriveAirport'", TextView.class);
        target.tvFlightTime = Utils.findRequiredViewAsType(source, R.id.tv_flight_time, "field 'tvFlightTime'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        target.tvFlightInformation = Utils.findRequiredViewAsType(source, R.id.tv_flight_information, "field 'tvFlightInformation'", TextView.class);
        // Looked up as a plain View with no type check, so any view class at this id is accepted.
        target.viewFlightLine = Utils.findRequiredView(source, R.id.view_flight_line, "field 'viewFlightLine'");
        target.tlPassengerName = Utils.findRequiredViewAsType(source, R.id.tl_passenger_name, "field 'tlPassengerName'", TitleContentLayout.class);
        target.tlOriginalClass = Utils.findRequiredViewAsType(source, R.id.tl_original_class, "field 'tlOriginalClass'", TitleContentLayout.class);
        target.tlNewClass = Utils.findRequiredViewAsType(source, R.id.tl_new_class, "field 'tlNewClass'", TitleContentLayout.class);
    }

    /**
     * CallSuper means an override must still call this, or the target's fields stay set.
     */
    @Override
    @CallSuper
    public void unbind() {
        BidUpgradeLayout target = this.target;
        // Reading into a local first lets the check and the clearing use one value; calling unbind
        // a second time lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.clProductTicketNumber = null;
        target.clBidUpgradeFee = null;
        target.orderTitleLayout = null;
        target.clTicketDate = null;
        target.tvDepartureTime = null;
        target.tvDays = null;
        target.tvArriveTime = null;
        target.tvDepartureAirport = null;
        target.tvArriveAirport = null;
        target.tvFlightTime = null;
        target.ivArrow = null;
        target.tvFlightInformation = null;
        target.viewFlightLine = null;
        target.tlPassengerName = null;
        target.tlOriginalClass = null;
        target.tlNewClass = null;
    }
}
