/*
 * Wires a BookmarkTicketsOrderDetailLayout's view fields to the child views found under a supplied
 * root view, and releases them again. The constructor fills forty fields by id through Butter
 * Knife's Utils, so the inflated layout must contain every one of these ids with a matching view
 * class. unbind nulls the same forty fields and the stored target, and may run only once per
 * binding.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

/**
 * As an Unbinder, the instance itself is the handle for undoing these assignments.
 */
public class BookmarkTicketsOrderDetailLayout_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
     */
    private BookmarkTicketsOrderDetailLayout target;

    /**
     * Must run on the UI thread; source is the root searched for ids, and when the layout binds
     * itself it is that layout.
     */
    @UiThread
    public BookmarkTicketsOrderDetailLayout_ViewBinding(BookmarkTicketsOrderDetailLayout target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or its view is not of the given class, naming the
        // quoted field in the message. Fields assigned before the failing one stay set.
        target.orderTitleLayout = Utils.findRequiredViewAsType(source, R.id.order_title_layout, "field 'orderTitleLayout'", OrderTitleLayout.class);
        target.tlProductType = Utils.findRequiredViewAsType(source, R.id.tl_product_type, "field 'tlProductType'", TitleContentLayout.class);
        target.tlCoupon = Utils.findRequiredViewAsType(source, R.id.tl_coupon, "field 'tlCoupon'", TitleContentLayout.class);
        target.llAirNetworkContent = Utils.findRequiredViewAsType(source, R.id.ll_air_network_content, "field 'llAirNetworkContent'", LinearLayout.class);
        target.tlAmountActually = Utils.findRequiredViewAsType(source, R.id.tl_amount_actually, "field 'tlAmountActually'", TitleContentLayout.class);
        // tlOrg, tlDst, tlFlightNo, tlDate and tlElectronicTicketNumber are shared by the domestic
        // and souvenir row sets in the layout's bind methods.
        target.tlOrg = Utils.findRequiredViewAsType(source, R.id.tl_org, "field 'tlOrg'", TitleContentLayout.class);
        target.tlDst = Utils.findRequiredViewAsType(source, R.id.tl_dst, "field 'tlDst'", TitleContentLayout.class);
        target.tlFlightNo = Utils.findRequiredViewAsType(source, R.id.tl_flight_no, "field 'tlFlightNo'", TitleContentLayout.class);
        target.tlDate = Utils.findRequiredViewAsType(source, R.id.tl_date, "field 'tlDate'", TitleContentLayout.class);
        target.tlElectronicTicketNumber = Utils.findRequiredViewAsType(source, R.id.tl_electronic_ticket_number, "field 'tlElectronicTicketNumber'", TitleContentLayout.class);
        // tvAgreeProduceHint is the only view here whose visibility is set from outside, through
        // setAgreeHintVisible.
        target.tvAgreeProduceHint = Utils.findRequiredViewAsType(source, R.id.tv_agree_produce_hint, "field 'tvAgreeProduceHint'", TextView.class);
        target.tlFirstName = Utils.findRequiredViewAsType(source, R.id.tl_first_name, "field 'tlFirstName'", TitleContentLayout.class);
        target.tlFirstSeatNo = Utils.findRequiredViewAsType(source, R.id.tl_first_seat_no, "field 'tlFirstSeatNo'", TitleContentLayout.class);
        target.tlFirstVipCard = Utils.findRequiredViewAsType(source, R.id.tl_first_vip_card, "field 'tlFirstVipCard'", TitleContentLayout.class);
        target.tlFirstSeatLevel = Utils.findRequiredViewAsType(source, R.id.tl_first_seat_level, "field 'tlFirstSeatLevel'", TitleContentLayout.class);
        target.tlSouvenirOrgDst = Utils.findRequiredViewAsType(source, R.id.tl_souvenir_org_dst, "field 'tlSouvenirOrgDst'", TitleContentLayout.class);
        target.tlSouvenirTheCarrier = Utils.findRequiredViewAsType(source, R.id.tl_souvenir_the_carrier, "field 'tlSouvenirTheCarrier'", TitleContentLayout.class);
        target.tlSouvenirName = Utils.findRequiredViewAsType(source, R.id.tl_souvenir_name, "field 'tlSouvenirName'", TitleContentLayout.class);
        target.tlSouvenirSeatLevel = Utils.findRequiredViewAsType(source, R.id.tl_souvenir_seat_level, "field 'tlSouvenirSeatLevel'", TitleContentLayout.class);
        target.tlSouvenirDepartureDate = Utils.findRequiredViewAsType(source, R.id.tl_souvenir_departure_date, "field 'tlSouvenirDepartureDate'", TitleContentLayout.class);
        target.tlSouvenirReservationStatus = Utils.findRequiredViewAsType(source, R.id.tl_souvenir_reservation_status, "field 'tlSouvenirReservationStatus'", TitleContentLayout.class);
        target.tlSouvenirTicketType = Utils.findRequiredViewAsType(source, R.id.tl_souvenir_ticket_type, "field 'tlSouvenirTicketType'", TitleContentLayout.class);
        target.tlSouvenirFreeBagWeight = Utils.findRequiredViewAsType(source, R.id.tl_souvenir_free_bag_weight, "field 'tlSouvenirFreeBagWeight'", TitleContentLayout.class);
        target.tlSouvenirAirplaneType = Utils.findRequiredViewAsType(source, R.id.tl_souvenir_airplane_type, "field 'tlSouvenirAirplaneType'", TitleContentLayout.class);
        target.tlSouvenirAirplaneNo = Utils.findRequiredViewAsType(source, R.id.tl_souvenir_airplane_no, "field 'tlSouvenirAirplaneNo'", TitleContentLayout.class);
        target.tlSouvenirTicketPrice = Utils.findRequiredViewAsType(source, R.id.tl_souvenir_ticket_price, "field 'tlSouvenirTicketPrice'", TitleContentLayout.class);
        target.tlSouvenirDevelopmentFund = Utils.findRequiredViewAsType(source, R.id.tl_souvenir_development_fund, "field 'tlSouvenirDevelopmentFund'", TitleContentLayout.class);
        target.tlSouvenirExtFee = Utils.findRequiredViewAsType(source, R.id.tl_souvenir_ext_fee, "field 'tlSouvenirExtFee'", TitleContentLayout.class);
        target.tlSouvenirTotal = Utils.findRequiredViewAsType(source, R.id.tl_souvenir_total, "field 'tlSouvenirTotal'", TitleContentLayout.class);
        target.tlSouvenirContinuousTicket = Utils.findRequiredViewAsType(source, R.id.tl_souvenir_continuous_ticket, "field 'tlSouvenirContinuousTicket'", TitleContentLayout.class);
        target.tlSouvenirReservationRecordNo = Utils.findRequiredViewAsType(source, R.id.tl_souvenir_reservation_record_no, "field 'tlSouvenirReservationRecordNo'", TitleContentLayout.class);
        // The two commemorate rows receive the pieces of the bar-separated COMMEMORATE value.
        target.tlSouvenirCommemorate1 = Utils.findRequiredViewAsType(source, R.id.tl_souvenir_commemorate1, "field 'tlSouvenirCommemorate1'", TitleContentLayout.class);
        target.tlSouvenirCommemorate2 = Utils.findRequiredViewAsType(source, R.id.tl_souvenir_commemorate2, "field 'tlSouvenirCommemorate2'", TitleContentLayout.class);
        // Must be a TextView because the layout sets its text and compound drawables when toggling
        // the detail rows.
        target.tvHideShow = Utils.findRequiredViewAsType(source, R.id.tv_hide_show, "field 'tvHideShow'", TextView.class);
        // Found as a LinearLayout; any other view class under this id fails the type check.
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.clConnectName = Utils.findRequiredViewAsType(source, R.id.cl_connect_name, "field 'clConnectName'", TitleContentLayout.class);
        target.clConnectPhone = Utils.findRequiredViewAsType(source, R.id.cl_connect_phone, "field 'clConnectPhone'", TitleContentLayout.class);
        target.tvMailingAddress = Utils.findRequiredViewAsType(source, R.id.tv_mailing_address, "field 'tvMailingAddress'", TextView.class);
        target.llMailingAddress = Utils.findRequiredViewAsType(source, R.id.ll_mailing_address, "field 'llMailingAddress'", LinearLayout.class);
        // This is the last lookup; once it succeeds, every field the layout reads is non-null.
        target.llBaggageBottom = Utils.findRequiredViewAsType(source, R.id.ll_baggage_bottom, "field 'llBaggageBottom'", LinearLayout.class);
    }

    /**
     * CallSuper requires overrides to call this so that the fields are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        BookmarkTicketsOrderDetailLayout target = this.target;
        // A second unbind on the same instance throws here rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard above trips on any later call.
        this.target = null;

        // After this the layout's fields are null, so a later bindOrder or toggle on that layout
        // would dereference null views.
        target.orderTitleLayout = null;
        target.tlProductType = null;
        target.tlCoupon = null;
        target.llAirNetworkContent = null;
        target.tlAmountActually = null;
        target.tlOrg = null;
        target.tlDst = null;
        target.tlFlightNo = null;
        target.tlDate = null;
        target.tlElectronicTicketNumber = null;
        target.tvAgreeProduceHint = null;
        target.tlFirstName = null;
        target.tlFirstSeatNo = null;
        target.tlFirstVipCard = null;
        target.tlFirstSeatLevel = null;
        target.tlSouvenirOrgDst = null;
        target.tlSouvenirTheCarrier = null;
        target.tlSouvenirName = null;
        target.tlSouvenirSeatLevel = null;
        target.tlSouvenirDepartureDate = null;
        target.tlSouvenirReservationStatus = null;
        target.tlSouvenirTicketType = null;
        target.tlSouvenirFreeBagWeight = null;
        target.tlSouvenirAirplaneType = null;
        target.tlSouvenirAirplaneNo = null;
        target.tlSouvenirTicketPrice = null;
        target.tlSouvenirDevelopmentFund = null;
        target.tlSouvenirExtFee = null;
        target.tlSouvenirTotal = null;
        target.tlSouvenirContinuousTicket = null;
        target.tlSouvenirReservationRecordNo = null;
        target.tlSouvenirCommemorate1 = null;
        target.tlSouvenirCommemorate2 = null;
        target.tvHideShow = null;
        target.llContent = null;
        target.clConnectName = null;
        target.clConnectPhone = null;
        target.tvMailingAddress = null;
        target.llMailingAddress = null;
        target.llBaggageBottom = null;
    }
}
