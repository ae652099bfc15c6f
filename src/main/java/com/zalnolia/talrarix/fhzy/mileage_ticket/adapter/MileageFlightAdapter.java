/*
 * Renders the mile-redemption flight list. Each row shows times, airports with terminals, the day
 * difference, duration, the minimum combined mile price, the low-class cabin with its seat status
 * and a composed flight-info line. The first row also shows a trip-type header chosen from the
 * shared ticket model. buildFlightInfo builds the info line as one spanned text, appending
 * segments in a fixed order. Tapping the express or Wi-Fi description opens an HTML alert dialog.
 */
package com.zalnolia.talrarix.fhzy.mileage_ticket.adapter;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.util.SpannedTextFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.TimeFormatUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.mileage_ticket.MileageFlightModel;
import com.zalnolia.talrarix.model.mileage_ticket.BriroZaModel;
import com.zalnolia.talrarix.ticketbook.adapter.TicketFlightAdapter;

import java.util.List;

/**
 * 里程兑机票 列表
 */
public class MileageFlightAdapter extends BaseQuickAdapter<MileageFlightModel, BaseViewHolder> {
    private final AppCompatActivity activity;
    /**
     * Shared booking state, read for the trip type. The trip type picks the header text and
     * decides whether a tour suffix follows the price.
     */
    private final BriroZaModel ticketModel;

    public MileageFlightAdapter(AppCompatActivity activity, @Nullable List<MileageFlightModel> data, BriroZaModel ticketModel) {
        super(R.layout.cl_mileage_item_flight, data);
        this.activity = activity;
        this.ticketModel = ticketModel;
    }

    /**
     * Appends segments in this order: carrier icon, carrier and flight number, express tag and
     * description, Wi-Fi icon and description, aircraft, stops, food, shared-flight label and
     * marketing label. An optional segment is skipped, or becomes its blank value, when its source
     * is blank.
     */
    private void buildFlightInfo(TextView view, MileageFlightModel item) {
        String carrier = item.carrier;
        String foot = StringUtils2.toSafeString(item.foodType);
        String markFlight = StringUtils2.toSafeString(item.airMacauLabel);
        String shareFlight = StringUtils2.toSafeString(item.shareCarrier);
        boolean share = !TextHelper.isBlankOrNull(shareFlight);
        String airCraft = item.airCraft;
        // A non-blank style is appended to the aircraft type, wrapped in parentheses by the
        // formatting helper.
        if (!TextHelper.isBlankOrNull(item.paneStyle)) {
            airCraft = airCraft + FlightTextUtils.wrapInParentheses(item.paneStyle);
        }

        MileageFlightModel.StopInfo stopInfo = item.stopInfo;
        StringBuffer stopPortName = new StringBuffer();
        // Stops are written as a separator and the change label, then the airport names joined by
        // commas; two stops give the label followed by "NameA,NameB".
        if (item.isHaveStopCity()) {
            stopPortName.append(" | " + this.activity.getString(R.string.ticket_need_to_change2) + "：");
            for (int i = 0; i < stopInfo.stopList.size(); i++) {
                if (i != 0) stopPortName.append(",");
                MileageFlightModel.StopListBean stopListBean = stopInfo.stopList.get(i);
                // Stop airport codes are turned into names through the app configuration.
                stopPortName.append(AppConfigHolder.getAppConfig().getAirportName(stopListBean.airport));
            }
        }
        boolean isNeedSpan = false;
        String expressFlightDesc = StringUtils2.toSafeString(item.expressFlightDesc);
        // The two leading spaces are kept even when no carrier icon is found.
        String flightInfoText = "  " + carrier + item.flightNo;
        int flightRes = ResourceUtils.getCompanyIconRes(mContext, carrier);
        SpannedTextFactory.SpanBuilder2 flightBuilder = TextBuilderUtils.fromSequence("");
        // A resource id of 0 means no icon is known for the carrier, so the icon placeholder
        // segment is left out.
        if (flightRes != 0) flightBuilder.setText("flightImage").setDrawableRes(flightRes);
        flightBuilder.setText(flightInfoText);
        if (item.isExpressFlight()) {
            TicketFlightAdapter.appendTalraRixGoTag(mContext, flightBuilder);
            if (!TextHelper.isBlankOrNull(expressFlightDesc)) {
                // The click span is attached only when the description is non-blank, and tapping
                // it shows the description as HTML in an alert.
                flightBuilder.setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        NBSActionInstrumentation.onClickEventEnter(widget, this);
                        DialogUtils.showAlert(activity,
                                new DialogInfoModel(expressFlightDesc)
                                        .setShowHtml(true));
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                // Records that a clickable span was added, so the link movement method is set on
                // the view only in that case.
                isNeedSpan = true;
            }
        }

        int resWifi = item.getWifiDrawableId();
        // A negative id means there is no Wi-Fi info; zero or above adds the icon after a
        // separator.
        if (resWifi >= 0) {
            flightBuilder.setText(" | ").setText("WifiId").setDrawableRes(resWifi, true);
            String wifiObtinfo = StringUtils2.toSafeString(item.netDes);
            String netPopup = StringUtils2.toSafeString(item.netPopup);
            if (!TextHelper.isBlankOrNull(wifiObtinfo)) {
                flightBuilder.setText(" ");
                // The description is tappable even when the popup text is blank; in that case the
                // tap does nothing beyond the instrumentation calls.
                flightBuilder.setText(wifiObtinfo).setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        NBSActionInstrumentation.onClickEventEnter(widget, this);
                        if (!TextHelper.isBlankOrNull(netPopup)) {
                            DialogUtils.showAlert(activity,
                                    new DialogInfoModel(netPopup)
                                            .setShowHtml(true));
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                isNeedSpan = true;
            }
        }

        if (!TextHelper.isBlankOrNull(airCraft)) {
            flightBuilder.setText(" | " + airCraft);
        }
        String sharePlaneText = share ? " | " + this.activity.getString(R.string.share_plane) : "";
        // When the marketing value is non-blank, a fixed translated label is shown rather than the
        // value itself. When it is blank, the blank value is appended as it is. Food, by contrast,
        // shows its own text after the separator.
        String marketFlight = TextHelper.isBlankOrNull(markFlight) ? markFlight : " | " + this.activity.getString(R.string.ticket_air_chinaexpress);
        String foodDisplay = TextHelper.isBlankOrNull(foot) ? foot : " | " + foot;
        flightBuilder.setText(stopPortName.toString())
                .setText(foodDisplay)
                .setText(sharePlaneText)
                .setText(marketFlight);
        if (isNeedSpan) {
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
        view.setText(flightBuilder.build());
    }

    @Override
    protected void convert(BaseViewHolder helper, MileageFlightModel item) {

        // Rows are recycled, so each block below sets or hides its views in every branch, and no
        // stale text from an earlier flight is left behind.
        TextView tvTripType = helper.getView(R.id.tvTripType);
        TextView tvTripTypeLabel = helper.getView(R.id.tvTripTypeLabel);
        TextView tvTripType2 = helper.getView(R.id.tvTripType2);
        View layTripType = helper.getView(R.id.layTripType);
        TextView tvDiffDay = helper.getView(R.id.tvDiffDay);
        TextView tvDepTime = helper.getView(R.id.tvDepTime);
        TextView tvOrgPort = helper.getView(R.id.tvOrgPort);
        TextView tvArrTime = helper.getView(R.id.tvArrTime);
        TextView tvDstPort = helper.getView(R.id.tvDstPort);
        TextView tvCabinMile = helper.getView(R.id.tvCabinMile);
        TextView tvModel = helper.getView(R.id.tvModel);
        TextView tvJourneyTime = helper.getView(R.id.tvJourneyTime);
        TextView tvCabinType = helper.getView(R.id.tvCabinType);
        TextView tvCity = helper.getView(R.id.tvCity);

        //第一行 行程类型
        if (helper.getAdapterPosition() == 0) {
            // Only the row at adapter position 0 shows the header: one-way text, round-trip text,
            // or a third text for any other trip type.
            if (ticketModel.isSingleTrip()) {
                tvTripType2.setText(R.string.ticket_airticket_owtrip);
            } else if (ticketModel.isGoBackTrip()) {
                tvTripType2.setText(activity.getString(R.string.ticket_airticket_growtrip));
            } else {
                tvTripType2.setText(activity.getString(R.string.ticket_me_mydest_txt));
            }
            tvTripTypeLabel.setVisibility(View.VISIBLE);
            tvTripType2.setVisibility(View.VISIBLE);
            tvTripType.setVisibility(View.VISIBLE);
            layTripType.setVisibility(View.VISIBLE);
        } else {
            tvTripTypeLabel.setVisibility(View.GONE);
            tvTripType2.setVisibility(View.GONE);
            tvTripType.setVisibility(View.GONE);
            layTripType.setVisibility(View.GONE);
        }
        //飞行时间
        tvJourneyTime.setText(TimeFormatUtils.formatMinutes(StringUtils2.toDisplayNumber(item.totalTime)));
        //经停
        if (item.isHaveStopCity()) {
            tvCity.setText(activity.getString(R.string.ticket_need_to_change2));
        } else {
            tvCity.setText("");
        }
        //是否是旅游票后缀
        String tourPriceSuffix = ticketModel.isSingleTrip() ? "" : activity.getString(R.string.ticket_enter_suffix_tour_ticket);
        // The cabin list keys the tour suffix on the end-cabin flag, but here it is added for
        // every trip that is not one-way. The price shown is the flight's minimum combined price.
        tvCabinMile.setText(Html.fromHtml(String.format(mContext.getString(R.string.cl_text_mile_price), "", item.minCombinedPrice, activity.getString(R.string.ticket_booking_mile), tourPriceSuffix)));
        //舱位+余座
        String seatNum = StringUtils2.toSafeString(item.seatNum);
        String cabinName = StringUtils2.toSafeString(item.lowClassName);
        // "A" appends the enough-seats label. Any other non-blank value, such as "4", appends the
        // remaining-seats text for 4. A blank value leaves just the cabin name.
        if ("A".equals(seatNum)) {
            cabinName = cabinName + " " + activity.getString(R.string.ticket_enough);
        } else if (!TextHelper.isBlankOrNull(seatNum)) {
            cabinName = cabinName + " " + activity.getString(R.string.ticket_remain_seats, seatNum);
        }
        tvCabinType.setText(cabinName);

        //飞机信息
        buildFlightInfo(tvModel, item);

        //出发时间
        tvDepTime.setText(StringUtils2.toSafeString(item.depTime));
        //到达时间
        tvArrTime.setText(StringUtils2.toSafeString(item.arriTime));
        //出发航站楼
        String orgPortCt = StringUtils2.toSafeString(item.depTerm);
        //到达航站楼
        String dstPortCt = StringUtils2.toSafeString(item.arriTerm);
        //出发机场
        String depPortV = StringUtils2.toSafeString(item.orgAirport);
        //到达机场
        String arrPortV = StringUtils2.toSafeString(item.dstAirport);
        // Each airport line is the configured display name, a space and the terminal, so a blank
        // terminal leaves a trailing space.
        tvOrgPort.setText(AppConfigHolder.getAppConfig().getAirportDisplayName(depPortV) + " " + orgPortCt);
        tvDstPort.setText(AppConfigHolder.getAppConfig().getAirportDisplayName(arrPortV) + " " + dstPortCt);
        /** 显示出发到达日期差 */
        String fltDepDate = StringUtils2.toSafeString(item.depDate);
        String fltArrDate = StringUtils2.toSafeString(item.arriDate);
        // The day-difference label appears only when the two dates differ and neither is "--";
        // same-day flights get an empty label.
        if (!fltDepDate.equals(fltArrDate) && !"--".equals(fltDepDate) && !"--".equals(fltArrDate)) {
            String diffDay = DateUtils.formatDayDifference(mContext, fltDepDate, fltArrDate);
            tvDiffDay.setText(diffDay);
        } else {
            tvDiffDay.setText("");
        }

    }
}
