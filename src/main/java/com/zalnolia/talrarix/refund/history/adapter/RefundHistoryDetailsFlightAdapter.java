/*
 * Binds a refund-history detail list in which each row is one of four kinds: a passenger header,
 * two flight-segment rows with different layouts, and a group row that only reacts to taps.
 * setNewData builds a map from credential id to display name out of the app configuration before
 * it hands the rows to the base adapter, and convert reads that map when it binds a passenger
 * header. The isInternal flag is fixed at construction and decides whether flight rows whose
 * airline is not "CA" show the operating-airline line. Taps on the ticket number, the
 * operating-airline row and the group row reach the base adapter's child-click listener.
 */
package com.zalnolia.talrarix.refund.history.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talrarix.base.model.common.CredentialModel;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.imageview.AirImageView;
import com.zalnolia.talrarix.model.refund.history.RefundHistoryDetailsModel;
import com.zalnolia.talrarix.model.refund.history.RefundHistoryTicketModel;

import java.util.HashMap;
import java.util.List;

public class RefundHistoryDetailsFlightAdapter extends BaseMultiItemQuickAdapter<RefundHistoryTicketModel, BaseViewHolder> {
    /**
     * Maps a credential id to its display name. It stays null until setNewData runs, and the
     * type-0 binding reads it.
     */
    private HashMap<String, Object> credentialTypes;
    /**
     * When true, flight rows whose airline code is not "CA" hide the operating-airline line
     * instead of showing their own airline on it.
     */
    private final boolean isInternal;

    public RefundHistoryDetailsFlightAdapter(List<RefundHistoryTicketModel> data, boolean isInternal) {
        super(data);
        this.isInternal = isInternal;
        // Each item's getItemType value picks one of these layouts, so these numbers must match
        // the cases in convert.
        addItemType(0, R.layout.layout_refund_user_header_item);
        addItemType(1, R.layout.layout_history_refund_details_info_item);
        addItemType(2, R.layout.layout_history_refund_details_flight_item);
        addItemType(3, R.layout.layout_refund_history_current_intact_group_item);
    }

    /**
     * Binds one row according to its item type. Views are recycled between rows, so every branch
     * that can show a view also hides it in the opposite case and does not rely on the inflated
     * default.
     */
    @Override
    protected void convert(BaseViewHolder helper, RefundHistoryTicketModel item) {
        switch (item.getItemType()) {
            case 0:
                // The credential name is looked up in the map built by setNewData, keyed by the
                // blank-safe identity kind, and passes through StringUtils2.toSafeString. The
                // identity number passes through TextHelper.maskTail before it is displayed.
                helper.setText(R.id.tv_refund_credential_type, StringUtils2.toSafeString(credentialTypes.get(TextHelper.emptyIfBlank(item.getTicketBean().getIdentityKind()))))
                        .setText(R.id.tv_refund_credential_number, TextHelper.maskTail(TextHelper.emptyIfBlank(item.getTicketBean().getIdentityNo())))
                        .setText(R.id.tv_refund_passenger_name, TextHelper.emptyIfBlank(item.getTicketBean().getSurname()))
                        .setText(R.id.tv_ticket_number, TextHelper.emptyIfBlank(item.getTicketBean().getTicketNumber()))
                        .setText(R.id.tv_refund_passenger_type, getTicketTypeName(item.getTicketBean().getTicketType()));
                // The passenger-type badge is selected only for adults: "CHD" and "INF" leave it
                // unselected, and any other value, null included, counts as adult, which matches
                // getTicketTypeName.
                helper.getView(R.id.tv_refund_passenger_type).setSelected(!"CHD".equals(item.getTicketBean().getTicketType()) && !"INF".equals(item.getTicketBean().getTicketType()));
                // A tap on the ticket number is delivered to the adapter's child-click listener.
                helper.addOnClickListener(R.id.tv_ticket_number);
                break;
            case 1:
                RefundHistoryDetailsModel.TicketBean.RefundFlightInfosBean refundFlightInfosBean = item.getFlightInfosBean();
                // The date line is the departure date, a space, and the weekday name that
                // DateUtils derives from that same date. The chained calls also add the airport
                // names with the terminal joined by prefixSpace, a day-difference text from the
                // departure and arrival dates, and a flight summary built from the airline code
                // plus the flight number.
                helper.setText(R.id.tv_refund_start_date, refundFlightInfosBean.getDepartureDate() + " " + DateUtils.getWeekdayText(refundFlightInfosBean.getDepartureDate(), mContext.getResources()))
                        .setText(R.id.tv_refund_start_time, refundFlightInfosBean.getDepartureTime())
                        .setText(R.id.tv_refund_end_time, refundFlightInfosBean.getArrivalTime())
                        .setText(R.id.tv_start_name, AppConfigHolder.getAppConfig().getAirportName(refundFlightInfosBean.getDepartureAirportCode()) + TextHelper.prefixSpace(refundFlightInfosBean.getDepartureTerminal()))
                        .setText(R.id.tv_end_name, AppConfigHolder.getAppConfig().getAirportName(refundFlightInfosBean.getArrivalAirportCode()) + TextHelper.prefixSpace(refundFlightInfosBean.getArrivalTerminal()))
                        .setText(R.id.tv_refund_day_diff, DateUtils.formatDayDifference(mContext, refundFlightInfosBean.getDepartureDate(), refundFlightInfosBean.getArrivalDate()))
                        .setText(R.id.tv_flight_number_type, FlightTextUtils.buildFlightSummary(refundFlightInfosBean.getAirlineCode() + refundFlightInfosBean.getFlightNumber(), refundFlightInfosBean));

                // The logo resource is chosen from the airline code through
                // FlightTextUtils.getNetIconRes.
                AirImageView imageView = helper.getView(R.id.tv_airline_logo);
                imageView.setImageResource(FlightTextUtils.getNetIconRes(mContext, refundFlightInfosBean.getAirlineCode()));
                // The extra-info row and its icon are always hidden for this row type.
                helper.getView(R.id.layout_flight_extra).setVisibility(View.GONE);
                helper.getView(R.id.iv_flight_extra).setVisibility(View.GONE);
                // For "CA" flights the operating-airline line appears only when a different real
                // airline code is present. For example, airline "CA", real airline "ZZ" and flight
                // number "1234" show the configured name for "ZZ" and "ZZ1234".
                if ("CA".equals(refundFlightInfosBean.getAirlineCode())) {
                    // A blank or null real airline code, or one equal to "CA", leaves no other
                    // airline to show, so the line is hidden.
                    if (TextHelper.isBlankOrNull(refundFlightInfosBean.getRealAirlineCode()) || "CA".equals(refundFlightInfosBean.getRealAirlineCode())) {
                        helper.getView(R.id.layout_real_airline).setVisibility(View.GONE);
                        ((TextView) helper.getView(R.id.tv_real_airline_content)).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.layout_real_airline).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tv_real_airline_content).setVisibility(View.VISIBLE);
                        // The click is registered only on the branch that makes the line visible.
                        helper.addOnClickListener(R.id.layout_real_airline);
                        ((TextView) helper.getView(R.id.tv_real_airline_content)).setText(mContext.getString(R.string.ticket_detail_real_airline, AppConfigHolder.getAppConfig().getAirlineName(refundFlightInfosBean.getRealAirlineCode()), refundFlightInfosBean.getRealAirlineCode() + refundFlightInfosBean.getFlightNumber()));
                    }
                } else {
                    // Flights of other airlines show their own name and code on the line, unless
                    // the adapter was built with isInternal true.
                    if (isInternal) {
                        helper.getView(R.id.layout_real_airline).setVisibility(View.GONE);
                        ((TextView) helper.getView(R.id.tv_real_airline_content)).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.layout_real_airline).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tv_real_airline_content).setVisibility(View.VISIBLE);
                        helper.addOnClickListener(R.id.layout_real_airline);
                        ((TextView) helper.getView(R.id.tv_real_airline_content)).setText(mContext.getString(R.string.ticket_detail_real_airline, AppConfigHolder.getAppConfig().getAirlineName(refundFlightInfosBean.getAirlineCode()), refundFlightInfosBean.getAirlineCode() + refundFlightInfosBean.getFlightNumber()));
                    }
                }
                break;
            case 2:
                // This row shares most fields with type 1 but has no day-difference text and adds
                // a flight duration. Date and weekday are joined by two spaces here, and every
                // "--" is removed from the flight time, so a bare "--" shows as empty.
                RefundHistoryDetailsModel.TicketBean.RefundFlightInfosBean changeFlightInfosBean = item.getFlightInfosBean();
                helper.setText(R.id.tv_start_date, changeFlightInfosBean.getDepartureDate() + "  " + DateUtils.getWeekdayText(changeFlightInfosBean.getDepartureDate(), mContext.getResources()))
                        .setText(R.id.tv_start_time, changeFlightInfosBean.getDepartureTime())
                        .setText(R.id.tv_end_time, changeFlightInfosBean.getArrivalTime())
                        .setText(R.id.tv_start_name, AppConfigHolder.getAppConfig().getAirportName(changeFlightInfosBean.getDepartureAirportCode()) + TextHelper.prefixSpace(changeFlightInfosBean.getDepartureTerminal()))
                        .setText(R.id.tv_end_name, AppConfigHolder.getAppConfig().getAirportName(changeFlightInfosBean.getArrivalAirportCode()) + TextHelper.prefixSpace(changeFlightInfosBean.getArrivalTerminal()))
                        .setText(R.id.tv_flight_number_type, FlightTextUtils.buildFlightSummary(changeFlightInfosBean.getAirlineCode() + changeFlightInfosBean.getFlightNumber(), changeFlightInfosBean))
                        .setText(R.id.tv_flight_duration, TextHelper.emptyIfBlank(changeFlightInfosBean.getFlightTime()).replace("--", ""));
                ImageView imageView1 = helper.getView(R.id.tv_airline_logo);
                imageView1.setImageResource(FlightTextUtils.getNetIconRes(mContext, changeFlightInfosBean.getAirlineCode()));
                // The operating-airline line follows the same rules as type 1: for "CA" it shows
                // only a differing real airline, and for any other airline it depends on
                // isInternal.
                if ("CA".equals(changeFlightInfosBean.getAirlineCode())) {
                    if (TextHelper.isBlankOrNull(changeFlightInfosBean.getRealAirlineCode()) || "CA".equals(changeFlightInfosBean.getRealAirlineCode())) {
                        helper.getView(R.id.layout_real_airline).setVisibility(View.GONE);
                        ((TextView) helper.getView(R.id.tv_real_airline_content)).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.layout_real_airline).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tv_real_airline_content).setVisibility(View.VISIBLE);
                        helper.addOnClickListener(R.id.layout_real_airline);
                        ((TextView) helper.getView(R.id.tv_real_airline_content)).setText(mContext.getString(R.string.ticket_detail_real_airline, AppConfigHolder.getAppConfig().getAirlineName(changeFlightInfosBean.getRealAirlineCode()), changeFlightInfosBean.getRealAirlineCode() + changeFlightInfosBean.getFlightNumber()));
                    }
                } else {
                    if (isInternal) {
                        helper.getView(R.id.layout_real_airline).setVisibility(View.GONE);
                        ((TextView) helper.getView(R.id.tv_real_airline_content)).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.layout_real_airline).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tv_real_airline_content).setVisibility(View.VISIBLE);
                        helper.addOnClickListener(R.id.layout_real_airline);
                        ((TextView) helper.getView(R.id.tv_real_airline_content)).setText(mContext.getString(R.string.ticket_detail_real_airline, AppConfigHolder.getAppConfig().getAirlineName(changeFlightInfosBean.getAirlineCode()), changeFlightInfosBean.getAirlineCode() + changeFlightInfosBean.getFlightNumber()));
                    }
                }
                break;
            case 3:
                // The group row binds no data; it only registers a tap on its layout.
                helper.addOnClickListener(R.id.layout_current_intact);
                break;
        }
    }

    /**
     * Maps a ticket type code to its localized label: "CHD" gives the child string, "INF" the
     * infant string, and anything else, null included, the adult string.
     */
    public String getTicketTypeName(String type) {
        if ("CHD".equals(type)) {//儿童
            return mContext.getString(R.string.refactor_ticket_type_chd);
        } else if ("INF".equals(type)) {//婴儿
            return mContext.getString(R.string.refactor_ticket_type_inf);
        } else {//成人
            return mContext.getString(R.string.refactor_ticket_type_adt);
        }
    }


    /**
     * Fills the credential map before super.setNewData, so rows bound for the new data already
     * find their names. The map is rebuilt only while it is null or empty, so later calls reuse
     * it. An empty credential list leaves it empty, and it is rebuilt on the next call.
     */
    @Override
    public void setNewData(@Nullable List<RefundHistoryTicketModel> data) {
        if (credentialTypes == null || credentialTypes.isEmpty()) {
            credentialTypes = new HashMap<>();
            List<CredentialModel> credentialModels = AppConfigHolder.getAppConfig().getCredentialList();
            for (CredentialModel credentialModel : credentialModels) {
                // A repeated credentialId keeps the type of the last entry.
                credentialTypes.put(credentialModel.credentialId, credentialModel.credentialType);
            }
        }
        super.setNewData(data);
    }
}
