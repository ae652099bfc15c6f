/*
 * Binds an order's journey segments, flight TicketModel rows and TrainModel rows, into one
 * RecyclerView using three layouts. Order-level data comes from the TicketDetailsModel given
 * through setTicketDetails, which bindTicketModel reads on every flight bind, so it must be set
 * before the list is shown. getItemType returns a layout resource id as the view type and
 * getLayoutId hands it straight back, so type and layout stay paired. Flight rows get a trip
 * label, stop list, transit line, times, carrier details and a link that opens
 * ObteRixDetailsActivity for that segment; train rows fill a smaller set of the same fields.
 */
package com.zalnolia.talrarix.personcenter.order.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import app.util.HtmlTextHelper;
import app.util.SpannedTextFactory;

import com.talrarix.base.model.order.TicketDetailsModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TimeFormatUtils;
import com.zalnolia.talrarix.common.widget.recycler.MultiAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.obterix.activity.ObteRixDetailsActivity;
import com.zalnolia.talrarix.model.ObteRixModel;

/**
 * @className TODTicketAdapter
 * @description - 订单详情-全程-票
 */
public class TODTicketAdapter extends MultiAdapter<Object> {
    /**
     * Passed to FlightTextUtils when formatting the flight info text.
     */
    private final AppCompatActivity activity;
    /**
     * Order-level data shared by all rows: round-trip mode, journey type and the train list.
     */
    private TicketDetailsModel ticketDetails;

    public TODTicketAdapter(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, Object o, int pos, int type) {
        if (o instanceof TicketDetailsModel.TicketModel) {
            bindTicketModel(holder, (TicketDetailsModel.TicketModel) o, pos);
        } else if (o instanceof TicketDetailsModel.TrainModel) {
            bindTrainModel(holder, (TicketDetailsModel.TrainModel) o, pos);
        }
    }

    private void bindTicketModel(RecyclerHolder holder, TicketDetailsModel.TicketModel item, int pos) {
        // The round-trip mode picks the trip label; values outside 0 to 4 hide it.
        int roundTrip = ticketDetails.getRoundTrip();
        switch (roundTrip) {
            case 0:
                // In mode 0 the label is shown only when the order also contains trains.
                if (ListUtils.isNotEmpty(ticketDetails.getTrainList())) {
                    holder.setText3(R.id.tv_trip_type, holder.getString5(R.string.only_train));
                    holder.setVisibility3(R.id.tv_trip_type, View.VISIBLE);
                } else {
                    holder.setVisibility3(R.id.tv_trip_type, View.GONE);
                }
                break;
            case 1:
                // Modes 1 and 2 both read the segment's direction, where "go" and "go1" count as
                // outbound and "back" and "back1" as return, but take their labels from different
                // string resources; any other direction hides the label.
                if (StringUtils.contentEquals2(item.getGoOrBack(), "go") || StringUtils.contentEquals2(item.getGoOrBack(), "go1")) {
                    holder.setText3(R.id.tv_trip_type, holder.getContext().getString(R.string.text_go));
                    holder.setVisibility3(R.id.tv_trip_type, View.VISIBLE);
                } else if (StringUtils.contentEquals2(item.getGoOrBack(), "back") || StringUtils.contentEquals2(item.getGoOrBack(), "back1")) {
                    holder.setText3(R.id.tv_trip_type, holder.getContext().getString(R.string.txt_005_050));
                    holder.setVisibility3(R.id.tv_trip_type, View.VISIBLE);
                } else {
                    holder.setVisibility3(R.id.tv_trip_type, View.GONE);
                }
                break;
            case 2:
                if (StringUtils.contentEquals2(item.getGoOrBack(), "go") || StringUtils.contentEquals2(item.getGoOrBack(), "go1")) {//往返程去
                    holder.setText3(R.id.tv_trip_type, holder.getString5(R.string.text_go_to_travel_ticket));
                    holder.setVisibility3(R.id.tv_trip_type, View.VISIBLE);
                } else if (StringUtils.contentEquals2(item.getGoOrBack(), "back") || StringUtils.contentEquals2(item.getGoOrBack(), "back1")) {//往返程回
                    holder.setText3(R.id.tv_trip_type, holder.getString5(R.string.text_go_to_travel_ticket2));
                    holder.setVisibility3(R.id.tv_trip_type, View.VISIBLE);
                } else {
                    holder.setVisibility3(R.id.tv_trip_type, View.GONE);
                }
                break;
            case 3:
                holder.setVisibility3(R.id.tv_trip_type, View.GONE);
                break;
            case 4:
                // Mode 4 labels by list position: positions 0 to 4 use fixed string resources, and
                // later ones fall back to the 1-based number, so position 5 shows "6".
                if (pos == 0) {//第一个行程单
                    holder.setTextRes(R.id.tv_trip_type, R.string.text_itinerary);
                } else if (pos == 1) {//第二个行程单
                    holder.setTextRes(R.id.tv_trip_type, R.string.txt_005_049);
                } else if (pos == 2) {//第三个行程单
                    holder.setTextRes(R.id.tv_trip_type, R.string.txt_005_054);
                } else if (pos == 3) {//第四个行程单
                    holder.setTextRes(R.id.tv_trip_type, R.string.txt_005_016);
                } else if (pos == 4) {//第五个行程单
                    holder.setTextRes(R.id.tv_trip_type, R.string.txt_005_017);
                } else {
                    holder.setText3(R.id.tv_trip_type, String.valueOf(pos + 1));
                }
                holder.setVisibility3(R.id.tv_trip_type, View.VISIBLE);
                break;
            default:
                holder.setVisibility3(R.id.tv_trip_type, View.GONE);
                break;
        }
        View layoutStops = holder.getView(R.id.llt_stops);
        // The null check lets row layouts without the stop container skip this block.
        if(layoutStops != null){
            if (item.getStopStationList() == null || item.getStopStationList().isEmpty()) {
                layoutStops.setVisibility(View.GONE);
            } else {
                // Each stop contributes one line of airport name, stop text and formatted stop
                // time, with a newline only between entries, so two stops give two lines and no
                // trailing break.
                SpannedTextFactory.SpanBuilder2 builder = SpannedTextFactory.create("");
                for (int i = 0; i < item.getStopStationList().size(); i++) {
                    TicketDetailsModel.StopStationModel stopStationModel = item.getStopStationList().get(i);
                    builder.setText(AppConfigHolder.getAppConfig().getAirportName(stopStationModel.getStopStation()))
                            .setText(" ")
                            .setText(holder.getString5(R.string.text_stop))
                            .setText(" ")
                            .setText(TimeFormatUtils.formatMinutes(stopStationModel.getStopTime()));
                    if (i < item.getStopStationList().size() - 1) {
                        builder.setText("\n");
                    }
                }
                holder.setText3(R.id.tv_stops, builder.build());
                layoutStops.setVisibility(View.VISIBLE);
            }
        }
        // Transit text is suppressed in mode 4 even when a connecting city is present.
        if (roundTrip != 4 && StringUtils.isNotEmpty(item.getConnectingCity())) {
            holder.setVisibility3(R.id.tv_transit, View.VISIBLE);
            holder.setText3(R.id.tv_transit, holder.getFormattedString(R.string.transit_xt, AppConfigHolder.getAppConfig().getCityName(item.getConnectingCity()), TimeFormatUtils.formatMinutes(item.getConnectingTime())));
        } else {
            holder.setVisibility3(R.id.tv_transit, View.GONE);
        }
        // The date line appends the weekday name computed from the same departure date string.
        holder.setText3(R.id.tv_time, item.getDepartureDate() + " " + DateUtils.getWeekdayNamesNow(item.getDepartureDate(), holder.getContext()));
        holder.setText3(R.id.tv_departure_city, AppConfigHolder.getAppConfig().getAirportName(item.getDepartureAirport()) + StringUtils2.formatTerminal(item.getOrgTerminal()));
        holder.setText3(R.id.tv_destination_city, AppConfigHolder.getAppConfig().getAirportName(item.getArrivalAirport()) + StringUtils2.formatTerminal(item.getDstTerminal()));
        holder.setText3(R.id.tv_departure_time, item.getDepartureTimeFormat());
        holder.setText3(R.id.tv_arrival_time, item.getArrivalTimeFormat());
        // When the order contains any train, the flight duration is blanked on flight rows too.
        if (ListUtils.isNotEmpty(ticketDetails.getTrainList())) {
            holder.setText3(R.id.tv_time_flown, "");
        } else {
            holder.setText3(R.id.tv_time_flown, DateUtils.formatMinutesDhm(item.getFltTime()));
        }
        // Journey type "2" is used in two exclusive ways: if the layout has the tv view it gets
        // the international e-ticket text, otherwise "2" is passed into getFlightInfoModel; in
        // every other case the model receives an empty journey type.
        if (StringUtils.contentEquals2(ticketDetails.getJourneyType(), "2") && holder.getView(R.id.tv) != null) {
            holder.setTextRes(R.id.tv, R.string.international_flight_electronic_ticket);
        }
        final String journeyType = StringUtils.contentEquals2(ticketDetails.getJourneyType(), "2") && holder.getView(R.id.tv) == null ? ticketDetails.getJourneyType() : "";
        FlightTextUtils.setFlightInfoText(activity, holder.getTextView(R.id.tv_flight_info), item.getFlightInfoModel(journeyType));
        if (StringUtils.isNotEmpty(item.getRealflightcom())
                && !StringUtils.contentEquals2(item.getRealflightcom(), "CA")//非国航
                && !StringUtils.contentEquals2(ticketDetails.getJourneyType(), "2")) {
            holder.setVisibility3(R.id.tv_realFlight, View.VISIBLE);
            // Company and number are joined only when a number exists, so "XX" with "123" gives
            // "XX123", while a missing number leaves the flight part empty and the airline name
            // still appears.
            final String flight = StringUtils.isNotEmpty(item.getRealflightnum()) ? item.getRealflightcom() + item.getRealflightnum() : "";
            holder.setText3(R.id.tv_realFlight, holder.getFormattedString(R.string.hint_lower_order_realFlightNum, AppConfigHolder.getAppConfig().getAirlineName(item.getRealflightcom()), flight));
        } else {
            holder.setVisibility3(R.id.tv_realFlight, View.GONE);
        }
        // The hint listener is attached on every bind, but the icon is visible only when
        // getIfShare is true.
        holder.setOnClickListener2(R.id.iv_real_flight_tip, view -> {
            showRealFlightHint(holder, view);
        });
        holder.setVisibility3(R.id.iv_real_flight_tip, item.getIfShare() ? View.VISIBLE : View.GONE);
        holder.setText3(R.id.tv_date, DateUtils.formatDayDifference(holder.getContext(), item.getDepartureDate(), item.getArrivalDate()));
        // The link text is formatted with an empty argument and coloured #5C99FF; tapping it
        // builds a query from this segment's airports, departure date, carrier and flight number
        // and starts the details screen for a result from the holder's activity.
        HtmlTextHelper.setTextWithLinks(holder.getTextView(R.id.tv_flight_dynamics), holder.getFormattedString(R.string.text_flight_dynamics_xxx, ""),
                Color.parseColor("#5C99FF"), true, (s, i) -> {
                    final ObteRixModel.ObteRixBean obteRixBean = new ObteRixModel.ObteRixBean();
                    obteRixBean.setOrg(item.getDepartureAirport());
                    obteRixBean.setDst(item.getArrivalAirport());
                    obteRixBean.setDate(item.getDepartureDate());
                    obteRixBean.setCompanyId(item.getFlightCom());
                    obteRixBean.setFlightNum(item.getFlightNumber());
                    ObteRixDetailsActivity.startForResult(holder.getActivity(), obteRixBean, "0", false);
                    return null;
                });
        // The flight-change notice and the dynamics link each show only when their own flag equals
        // "1".
        holder.setVisible(R.id.tv_flight_change, StringUtils.contentEquals2(item.getFlightChangeFlag(), "1"));
        holder.setVisible(R.id.tv_flight_dynamics, StringUtils.contentEquals2(item.getObteRixFlag(), "1"));
    }

    /**
     * Train rows fill the same view ids as flight rows from the train model's fields, with the
     * trip label fixed to the train string.
     */
    private void bindTrainModel(RecyclerHolder holder, TicketDetailsModel.TrainModel item, int pos) {
        holder.setText3(R.id.tv_trip_type, holder.getString5(R.string.train));
        // The fully qualified app.util.DateUtils is needed because the imported DateUtils name
        // refers to another class, which still formats the day difference below.
        holder.setText3(R.id.tv_time, app.util.DateUtils.formatDateWithWeekday(item.getDEPARTURE_DATE()));
        holder.setText3(R.id.tv_departure_city, item.getDEPARTURE_AIRPORT_NAME());
        holder.setText3(R.id.tv_destination_city, item.getARRIVAL_AIRPORT_NAME());
        holder.setText3(R.id.tv_departure_time, app.util.DateUtils.toHourMinute(item.getDEPARTURE_TIME()));
        holder.setText3(R.id.tv_arrival_time, app.util.DateUtils.toHourMinute(item.getARRIVAL_TIME()));
        holder.setText3(R.id.tv_time_flown, "");//无飞行时长
        holder.setText3(R.id.tv_date, DateUtils.formatDayDifference(holder.getContext(), item.getDEPARTURE_DATE(), item.getARRIVAL_DATE()));
        // Builds an icon-led span of a 12dp drawable, a space, carrier code and train number, then
        // " | " and the seat class only when one exists; carrier "A", number "12" and class "X"
        // give the icon followed by " A12 | X".
        holder.setText3(R.id.tv_flight_info, SpannedTextFactory.create("image").setDrawableRes(R.drawable.ic_item_tod_train_flight_info, true, DensityUtils.dpToPx(12.0F)).setText(" ").setText(StringUtils2.emptyIfBlank(item.getCARRIER_CODE())).setText(StringUtils2.emptyIfBlank(item.getFLIGHT_NO())).setText(StringUtils.isNotEmpty(item.getSEAT_CLASS()) ? " | " + item.getSEAT_CLASS() : "").build());
    }


    /**
     * The holder's context is cast to FragmentActivity, so rows must be bound under such an
     * activity for this hint to open.
     */
    private static void showRealFlightHint(RecyclerHolder holder, View view) {
        DialogUtils.showSimpleDialog((FragmentActivity) holder.getContext(), holder.getString5(R.string.hint_real_flight));
    }

    @Override
    protected int getItemType(Object o) {
        if (o instanceof TicketDetailsModel.TicketModel) {
            // A list of exactly one element uses the compact item_tod_ticket layout only when that
            // element has no stops; with stops, or with more than one element, flight rows use
            // item_tod_ticket_with_sole.
            if (getData().size() == 1) {//只有一段航程
                final TicketDetailsModel.TicketModel next = (TicketDetailsModel.TicketModel) getItem(0);
                if (next.getStopStationList() == null || next.getStopStationList().isEmpty()) {//无经停站
                    return R.layout.item_tod_ticket;
                } else {
                    return R.layout.item_tod_ticket_with_sole;
                }
            }
            return R.layout.item_tod_ticket_with_sole;
        } else if (o instanceof TicketDetailsModel.TrainModel) {
            return R.layout.item_tod_ticket_with_train;
        } else {
            return 0;
        }
    }

    @Override
    protected int getLayoutId(int type) {
        return type;
    }

    /**
     * Only stores the reference; it triggers no rebind of rows already shown.
     */
    public void setTicketDetails(TicketDetailsModel ticketDetails) {
        this.ticketDetails = ticketDetails;
    }
}
