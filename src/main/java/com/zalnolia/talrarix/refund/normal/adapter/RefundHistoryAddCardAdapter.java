/*
 * Shows a refund history as one mixed list. Each RefundHistoryTicketModel declares an item type: 0
 * for a passenger card, 1 for a flight card, 2 for a journey card. convert fills the matching
 * layout. Passenger cards turn the identity kind into a credential name through credentialTypes, a
 * map built from the app config's credential list when setNewData runs. Flight and journey cards
 * share the airport, flight info and operating-carrier logic, and differ in date spacing, duration
 * source and which extra views are shown.
 */
package com.zalnolia.talrarix.refund.normal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talrarix.base.model.common.CredentialModel;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.imageview.AirImageView;
import com.zalnolia.talrarix.model.refund.history.RefundHistoryDetailsModel;
import com.zalnolia.talrarix.model.refund.history.RefundHistoryTicketModel;

import java.util.HashMap;
import java.util.List;

public class RefundHistoryAddCardAdapter extends BaseMultiItemQuickAdapter<RefundHistoryTicketModel, BaseViewHolder> {

    /**
     * Maps credential id to credential type name. It stays null until setNewData fills it, so
     * type-0 rows need their data to come through setNewData before they bind.
     */
    private HashMap<String, Object> credentialTypes;

    public RefundHistoryAddCardAdapter(List<RefundHistoryTicketModel> data) {
        super(data);
        // These type values must match what RefundHistoryTicketModel.getItemType returns; convert
        // binds nothing for types other than 0, 1 and 2.
        addItemType(0, R.layout.item_cash_refund_champion_passenger);
        addItemType(1, R.layout.item_refund_flight);
        addItemType(2, R.layout.item_cash_refund_journey_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundHistoryTicketModel item) {
        switch (item.getItemType()) {
            case 0:
                // The credential label is looked up in credentialTypes by identity kind, and
                // StringUtils2.toSafeString turns the found value into the shown text.
                helper.setText(R.id.tv_certificate_and_ticket_type, StringUtils2.toSafeString(credentialTypes.get(TextHelper.emptyIfBlank(item.getTicketBean().getIdentityKind()))))
                        .setText(R.id.tv_refund_travel_card, TextHelper.emptyIfBlank(item.getTicketBean().getIdentityNo()))
                        .setText(R.id.tv_refund_passenger_name, TextHelper.emptyIfBlank(item.getTicketBean().getSurname()))
                        .setText(R.id.tv_cash_refund_champion_passenger_ticket_number, TextHelper.emptyIfBlank(item.getTicketBean().getTicketNumber()))
                        .setText(R.id.tv_refund_adult_or_child_or_infant, ("ADT".equals(item.getTicketBean().getTicketType())) ? mContext.getString(R.string.txt_common_champion_adult) : mContext.getString(R.string.txt_common_child));
                // The selected state is true only for "ADT", so the layout's selector can style
                // adult and child tags differently.
                helper.getView(R.id.tv_refund_adult_or_child_or_infant).setSelected("ADT".equals(item.getTicketBean().getTicketType()));
                // Registers the ticket number view for the adapter's child click callback, so the
                // host's listener receives taps on it.
                helper.addOnClickListener(R.id.tv_cash_refund_champion_passenger_ticket_number);
                break;
            case 1:
                // Type-1 rows take airport names from the app config by airport code. The duration
                // line is computed by DateUtils from the departure and arrival dates, not read
                // from the bean.
                RefundHistoryDetailsModel.TicketBean.RefundFlightInfosBean refundFlightInfosBean = item.getFlightInfosBean();
                // Terminals pass through emptyIfBlank, as in type 2.
                helper.setText(R.id.tv_refund_flight_start_date, refundFlightInfosBean.getDepartureDate() + " " + DateUtils.getWeekdayText(refundFlightInfosBean.getDepartureDate(), mContext.getResources()))
                        .setText(R.id.tv_refund_flight_start_time, refundFlightInfosBean.getDepartureTime())
                        .setText(R.id.tv_refund_flight_end_time, refundFlightInfosBean.getArrivalTime())
                        .setText(R.id.tv_refund_flight_start_airport, AppConfigHolder.getAppConfig().getAirportName(refundFlightInfosBean.getDepartureAirportCode()) + TextHelper.emptyIfBlank(refundFlightInfosBean.getDepartureTerminal()))
                        .setText(R.id.tv_refund_flight_end_airport, AppConfigHolder.getAppConfig().getAirportName(refundFlightInfosBean.getArrivalAirportCode()) + TextHelper.emptyIfBlank(refundFlightInfosBean.getArrivalTerminal()))
                        .setText(R.id.tv_refund_flight_duration, DateUtils.formatDayDifference(mContext, refundFlightInfosBean.getDepartureDate(), refundFlightInfosBean.getArrivalDate()))
                        .setText(R.id.tv_refund_flight_flight_info, FlightTextUtils.buildFlightSummary(refundFlightInfosBean.getAirlineCode() + refundFlightInfosBean.getFlightNumber(), refundFlightInfosBean));
                // Maps the airline code to an icon resource id. Case 2 reuses this variable
                // because all switch cases share one scope.
                int drawableId = ResourceUtils2.getCompanyIconRes(mContext, refundFlightInfosBean.getAirlineCode());
                ((AirImageView) helper.getView(R.id.ivAirLineIcon)).setImageResource(drawableId);
                // When the airline code equals "CA" the operating-carrier row is hidden. Otherwise
                // it shows a text naming the real carrier, then that carrier's code followed by
                // the flight number.
                if ("CA".equals(refundFlightInfosBean.getAirlineCode())) {
                    helper.getView(R.id.ll_cash_refund_operator).setVisibility(View.GONE);
                    ((TextView) helper.getView(R.id.tv_cash_refund_operator)).setVisibility(View.GONE);
                } else {
                    // Both views are set back to visible because a recycled holder may still carry
                    // GONE from an earlier row.
                    helper.getView(R.id.ll_cash_refund_operator).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_cash_refund_operator).setVisibility(View.VISIBLE);
                    ((TextView) helper.getView(R.id.tv_cash_refund_operator)).setText("该航班由" + AppConfigHolder.getAppConfig().getAirlineName(refundFlightInfosBean.getRealAirlineCode()) + "实际承运 " + refundFlightInfosBean.getRealAirlineCode() + refundFlightInfosBean.getFlightNumber());
                }
                break;
            case 2:
                // Journey cards put two spaces between date and weekday, and their duration comes
                // from the bean's flight time instead of a date calculation.
                RefundHistoryDetailsModel.TicketBean.RefundFlightInfosBean info = item.getFlightInfosBean();
                helper.setText(R.id.tv_cash_refund_journey_history_start_date, info.getDepartureDate() + "  " + DateUtils.getWeekdayText(info.getDepartureDate(), mContext.getResources()))
                        .setText(R.id.tv_cash_refund_journey_history_start_time, info.getDepartureTime())
                        .setText(R.id.tv_cash_refund_journey_history_end_time, info.getArrivalTime())
                        .setText(R.id.tv_refund_flight_start_airport, AppConfigHolder.getAppConfig().getAirportName(info.getDepartureAirportCode()) + TextHelper.emptyIfBlank(info.getDepartureTerminal()))
                        .setText(R.id.tv_refund_flight_end_airport, AppConfigHolder.getAppConfig().getAirportName(info.getArrivalAirportCode()) + TextHelper.emptyIfBlank(info.getArrivalTerminal()))
                        .setText(R.id.tv_refund_flight_flight_info, FlightTextUtils.buildFlightSummary(info.getAirlineCode() + info.getFlightNumber(), info))
                        .setText(R.id.tv_flight_time, TextHelper.emptyIfBlank(info.getFlightTime()));
                // Same icon lookup as case 1, but the view is cast to ImageView here.
                drawableId = ResourceUtils2.getCompanyIconRes(mContext, info.getAirlineCode());
                ((ImageView) helper.getView(R.id.ivAirLineIcon)).setImageResource(drawableId);
                // Same operating-carrier rule as case 1.
                if ("CA".equals(info.getAirlineCode())) {
                    helper.getView(R.id.ll_cash_refund_operator).setVisibility(View.GONE);
                    ((TextView) helper.getView(R.id.tv_cash_refund_operator)).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.ll_cash_refund_operator).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_cash_refund_operator).setVisibility(View.VISIBLE);
                    ((TextView) helper.getView(R.id.tv_cash_refund_operator)).setText("该航班由" + AppConfigHolder.getAppConfig().getAirlineName(info.getRealAirlineCode()) + "实际承运 " + info.getRealAirlineCode() + info.getFlightNumber());

                }
                // The journey layout's point-code views are hidden for every row of this type.
                helper.getView(R.id.tvPointCodeDuration).setVisibility(View.GONE);
                helper.getView(R.id.tvStartPointCode).setVisibility(View.GONE);
                helper.getView(R.id.tvEndPointCode).setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void setNewData(@Nullable List<RefundHistoryTicketModel> data) {
        // The map is built once and then kept while it has entries; an empty credential list
        // leaves it empty, so the next setNewData tries again.
        if (credentialTypes == null || credentialTypes.isEmpty()) {
            credentialTypes = new HashMap<>();
            for (CredentialModel credential : AppConfigHolder.getAppConfig().getCredentialList()) {
                credentialTypes.put(credential.credentialId, credential.credentialType);
            }
        }
        // The base implementation runs only after the map exists, so rows bound from this data can
        // look up credential names.
        super.setNewData(data);
    }
}
