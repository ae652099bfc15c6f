/*
 * Binds each flight segment of an itinerary to a timeline row. The segment's tripPositionFlag,
 * split on "-", gives a trip value, the segment's index within the trip and the trip's segment
 * count. These drive the timeline background, the stop-type label on a trip's first segment and
 * the instruction link on its last. Every bind reads tripType from the host activity's intent
 * extras. openSegmentDetail reads the per-trip lists from those extras, using the trip value as a
 * 1-based index. The row also shows stop stations, the previous segment's stop time, planned times
 * and airports, operating-airline details and a detail line with a clickable aircraft-model link.
 */
package com.zalnolia.talrarix.ticketbook.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.ticket2.TicketBookHelper;
import app.ticket3.MailingChecks;

import com.talrarix.base.model.ticket_book.TicketStopModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.TimeFormatUtils;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.ticket_book.PelraVelModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightSegModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.List;
import java.util.Map;

public class TicketDetailAdapter extends BaseQuickAdapter<TicketFlightSegModel, BaseViewHolder> {

    private final AppCompatActivity activity;

    public TicketDetailAdapter(AppCompatActivity activity, @Nullable List<TicketFlightSegModel> data) {
        super(R.layout.item_order_ticket, data);
        this.activity = activity;
    }

    /**
     * The position is 1-based, so trip 2 reads the second entry of both "flightTrips" and
     * "flightCabins". The extras must hold those lists and "webMapInfo", and each list needs at
     * least position entries.
     */
    public static void openSegmentDetail(AppCompatActivity activity, int position) {
        Bundle extras = activity.getIntent().getExtras();
        List<TicketFlightInfoModel> flightTrips = (List<TicketFlightInfoModel>) extras.getSerializable("flightTrips");
        List<PelraVelModel> flights = (List<PelraVelModel>) extras.getSerializable("flightCabins");
        Map<String, Object> appSearchInfo = (Map<String, Object>) extras.getSerializable("webMapInfo");
        PelraVelModel pelraVelModel = flights.get(position - 1);
        TicketFlightInfoModel ticketFlightInfoModel = flightTrips.get(position - 1);
        TicketBookHelper.openFfRules(activity, ticketFlightInfoModel.flightSegmentList, pelraVelModel, appSearchInfo);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TicketFlightSegModel listItem) {
        TextView tvStopInfo = baseViewHolder.getView(R.id.tv_stop_info);
        TextView tvOrderDate = baseViewHolder.getView(R.id.tv_order_date);
        TextView tvGoTime = baseViewHolder.getView(R.id.tv_go_time);
        TextView tvGoAirport = baseViewHolder.getView(R.id.tv_go_airport);
        TextView tvAirMacao = baseViewHolder.getView(R.id.tv_airMacao);
        TextView tvOrderSource = baseViewHolder.getView(R.id.tv_order_source);
        TextView tvOrderFlight = baseViewHolder.getView(R.id.tv_order_flight);
        TextView tvArriveTime = baseViewHolder.getView(R.id.tv_arrive_time);
        TextView tvArriveAirport = baseViewHolder.getView(R.id.tv_arrive_airport);
        TextView tvTotalTime = baseViewHolder.getView(R.id.tv_total_time);
        TextView tvStopType = baseViewHolder.getView(R.id.tv_stop_type);
        TextView tvStopTime = baseViewHolder.getView(R.id.tv_stop_time);
        RelativeLayout rlStationInfo = baseViewHolder.getView(R.id.rl_station_info);
        TextView tvSocial = baseViewHolder.getView(R.id.tv_social);
        TextView tvLine = baseViewHolder.getView(R.id.tv_line);
        RelativeLayout rlTime = baseViewHolder.getView(R.id.rl_time);

        List<TicketStopModel> stopStationList = listItem.stopStationList;
        // Intent extras are read on every bind and must be non-null. tripType selects how the
        // stop-type label is worded below.
        String tripType = activity.getIntent().getExtras().getString("tripType");
        // Stop stations are joined one per line, each as the airport name, the stop label and the
        // stop time. An empty or missing list hides the whole block.
        if (ListUtils.isNotEmpty(stopStationList)) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < stopStationList.size(); i++) {
                TicketStopModel item = stopStationList.get(i);
                if (i != 0) {
                    sb.append("\n");
                }
                String stopTime = StringUtils2.toSafeString(item.getStopTime());
                sb.append(AppConfigHolder.getAppConfig().getAirportName(item.getStopStation())).append(" ");
                sb.append(activity.getString(R.string.order_stop)).append(stopTime);
            }
            tvStopTime.setText(sb.toString());
            rlStationInfo.setVisibility(View.VISIBLE);
        } else {
            rlStationInfo.setVisibility(View.GONE);
        }
        // This default counts as a one-segment trip when the flag has fewer than three parts.
        int stopType = 1;
        String schedule = listItem.getTripPositionFlag();
        // A worked example: "2-1-3" gives schedule "2", first true, last false (1 is not 3) and
        // stopType 3. "2-3-3" gives last true. Fewer than three parts give schedule "", both flags
        // false and stopType 1. The flag must be non-null, and its third part must parse as an
        // int.
        String[] arr = schedule.split("-");

        boolean first = false;
        boolean last = false;
        if (arr.length >= 3) {
            schedule = arr[0];
            first = TextHelper.contentEquals3(arr[1], "1");
            last = TextHelper.contentEquals3(arr[1], arr[2]);
            stopType = Integer.parseInt(arr[2]);
        } else {
            schedule = "";
        }
        // 航班说明
        if (last && listItem.isShowInstruction()) {
            // The instruction link appears only on a trip's last segment, and only when the
            // segment asks for it.
            tvSocial.setVisibility(View.VISIBLE);
        } else {
            tvSocial.setVisibility(View.GONE);
        }

        // Hidden on every bind, because recycled rows may have shown it. Only two timeline
        // branches below turn it back on.
        tvLine.setVisibility(View.GONE);

        // position + 1 equal to getItemCount() marks the final row of the whole list, where the
        // timeline closes with the both-ends background.
        int position = baseViewHolder.getAdapterPosition();
        if (first) {//航段是一个行程的首个航段 一个行程时间轴设置
            if (getItemCount() == position + 1) {//航段是一个行程的最后航段是最后行程 需要改变整个阴影背景
                rlTime.setBackgroundResource(R.mipmap.order_list_right_outbound_both);
            } else {
                // A one-segment trip has index and count both 1, so it is first and last at once.
                // For example, "1-1-1" on a row that is not the final row gets the top background
                // plus the connecting line.
                if (stopType == 1) {
                    tvLine.setVisibility(View.VISIBLE);
                    rlTime.setBackgroundResource(R.mipmap.order_list_right_outbound_top);
                } else {//航段多大于1 阴影整个竖线
                    rlTime.setBackgroundResource(R.drawable.order_list_right_outbound);
                }
            }
        } else {//不是首个航段
            if (last) {//最后航段
                if (getItemCount() == position + 1) {//最后航段是全部航段 中的总的最后一个了.
                    rlTime.setBackgroundResource(R.mipmap.order_list_right_outbound_both);
                } else {//还有其他行程需要显示row 为竖线 设置第三个部分只算尾标
                    tvLine.setVisibility(View.VISIBLE);
                    rlTime.setBackgroundResource(R.drawable.order_list_right_outbound);
                }
            } else {//不是首段不是尾段
                rlTime.setBackgroundResource(R.drawable.order_list_right_outbound);
            }
        }
        // 时间轴 经停/中转
        if (first) {
            tvStopType.setVisibility(View.VISIBLE);
            // Trip type "1" always shows the transfer mark. Trip type "3" shows direct for
            // schedule "1" and connecting for anything else. Other trip types map schedule codes
            // through the branches that follow.
            if (TextHelper.contentEquals3("1", tripType)) {
                tvStopType.setText(activity.getString(R.string.transfer_mark));
            } else if (TextHelper.contentEquals3("3", tripType)) {
                if (TextHelper.contentEquals3(schedule, "1")) {
                    tvStopType.setText(activity.getString(R.string.multi_direct));
                } else {
                    tvStopType.setText(activity.getString(R.string.multi_connecting));
                }
            } else {
                if (TextHelper.contentEquals3(schedule, "1")) {//经停/中转标识 1:直达, 2:经停 3:联程即中转,4:过站,5:跨日
                    tvStopType.setText(activity.getString(R.string.direct_mark));
                } else if (TextHelper.contentEquals3(schedule, "2")) {
                    tvStopType.setText(activity.getString(R.string.stop_mark));
                } else if (TextHelper.contentEquals3(schedule, "3")) {
                    tvStopType.setText(activity.getString(R.string.connecting_mark));
                } else if (TextHelper.contentEquals3(schedule, "4")) {
                    tvStopType.setText(activity.getString(R.string.translate_mark));
                } else if (TextHelper.contentEquals3(schedule, "5")) {
                    tvStopType.setText(activity.getString(R.string.across_day_mark));
                } else {
                    tvStopType.setText("--");
                }
            }
            // A first segment has no preceding segment in its trip, so the stop-info line is
            // hidden.
            tvStopInfo.setVisibility(View.GONE);
        } else {
            tvStopType.setVisibility(View.INVISIBLE);
        }
        if (!first) {
            List<TicketFlightSegModel> data = getData();
            // Reads the row above, so a non-first row depends on the previous segment of the same
            // trip sitting directly before it in the data. A stop time recorded there is shown
            // here as a stop at this segment's departure airport.
            String lastStopTime = StringUtils2.toSafeString(data.get(position - 1).flightStopTime);
            if (!TextHelper.isBlankOrNull(lastStopTime)) {
                String code = listItem.flightDep;
                String name = AppConfigHolder.getAppConfig().getAirportName(code);
                tvStopInfo.setText(activity.getString(R.string.stop_airport) + "  " + name + " " + activity.getString(R.string.order_stop) + lastStopTime);
                tvStopInfo.setVisibility(View.VISIBLE);
            } else {
                tvStopInfo.setVisibility(View.GONE);
            }
        }

        // The departure date with its weekday, followed by the cabin name.
        tvOrderDate.setText(DateUtils.formatWithWeekday(activity, listItem.flightDepdatePlan) + " | " + listItem.getCabinIdName());
// 计划起飞时间
        tvGoTime.setText(DateUtils.parseString(listItem.flightDeptimePlan, DateUtils.createHourMinuteSecondFormat(), DateUtils.createHourMinuteFormat()));
// 计划降落时间
        tvArriveTime.setText(DateUtils.parseString(listItem.flightArrtimePlan, DateUtils.createHourMinuteSecondFormat(), DateUtils.createHourMinuteFormat()));

        String startDate = listItem.flightDepdatePlan;
        String endDate = listItem.flightArrdatePlan;
        // The day difference is shown only when arrival falls on another date and neither date is
        // the "--" placeholder. startDate must be non-null for equals.
        if (!startDate.equals(endDate) && !"--".equals(startDate) && !"--".equals(endDate)) {
            //设置跨天日期格式
            tvTotalTime.setText(DateUtils.formatDayDifference(activity, startDate, endDate));
        } else {
            //相同日期不显示
            tvTotalTime.setText("");
        }
        // Terminals become empty strings when missing and are appended after the airport names.
        String goTerminal = StringUtils2.toSafeString(listItem.flightTerminal);
        String arrTerminal = StringUtils2.toSafeString(listItem.flightHTerminal);
// 计划起飞机场
        tvGoAirport.setText(AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(listItem.flightDep)) + " " + goTerminal);
// 计划降落机场
        tvArriveAirport.setText(AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(listItem.flightArr)) + " " + arrTerminal);

        // 华夏
        boolean isHuaXia = listItem.isHuaXia();
// 实际运营航空公司:
        if (TextHelper.isBlankOrNull(listItem.operatingAirline)) {
            // A blank operating airline and "CA" are handled the same way. The source label's
            // text, icon and background are cleared and the operating-flight line is hidden, so a
            // recycled row shows no codeshare details.
            tvOrderSource.setText("");
            tvOrderSource.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tvOrderSource.setBackgroundResource(0);
            tvOrderFlight.setVisibility(View.GONE);
        } else if (TextHelper.contentEquals3(listItem.operatingAirline, "CA")) {
            tvOrderSource.setText("");
            tvOrderSource.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tvOrderSource.setBackgroundResource(0);
            tvOrderFlight.setVisibility(View.GONE);
        } else {
            String name = StringUtils2.toSafeString(listItem.operatingAirline);
            String operatingAirlineName = AppConfigHolder.getAppConfig().getAirlineName(name);
            String flightNo = StringUtils2.toSafeString(listItem.realFlightNo);
            String realFlightNo = flightNo;
            // The operating line shows the airline name joined to the real flight number. The
            // resource's second argument is left empty.
            String cooperation = activity.getString(R.string.order_flight_holder, operatingAirlineName + realFlightNo, "");
            tvOrderFlight.setText(cooperation);
            tvOrderFlight.setVisibility(View.VISIBLE);
            // For register type 3 classes, or isHuaXia segments, the source label is cleared but
            // the operating line stays visible. For isHuaXia segments the operating line is also
            // hidden.
            if (MailingChecks.isRegisterType3(listItem.classDesc) || isHuaXia) {
                tvOrderSource.setText("");
                tvOrderSource.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvOrderSource.setBackgroundResource(0);
                if (isHuaXia) {
                    tvOrderFlight.setVisibility(View.GONE);
                }
            }

        }
        //航班详情展示
        String totalTime = TimeFormatUtils.formatHourMinute(StringUtils2.toDisplayNumber(listItem.totalTime));
        String foodType = StringUtils2.toSafeString(listItem.foodType);

        String airMacauLabel = StringUtils2.toSafeString(listItem.airMacauLabel);

        // The aircraft-model part is added only when flightModel is non-blank. It is company name
        // plus model plus the model type in parentheses, then passed through formatCallbackText
        // before the " | " separator.
        String flightModel = StringUtils2.toSafeString(listItem.flightModel);
        String flightModelType = StringUtils2.toSafeString(listItem.flightModelType);
        String planeCompanyName = StringUtils2.toSafeString(listItem.planeCompanyName);

        String flightInfo = "";
        if (!TextHelper.isBlankOrNull(flightModel)) {
            flightInfo = planeCompanyName + flightModel + FlightTextUtils.wrapInParentheses(flightModelType);
            flightInfo = TextLinkUtils.formatCallbackText(flightInfo);
            flightInfo = " | " + flightInfo;
        }
        // The detail line is built in this order: flight number, then the model part, then the
        // airMacao_information text when a label exists, then the duration (always present), then
        // the food type when present. All parts are separated by " | ".
        String flightDetail = listItem.flightNo + flightInfo;
        if (!TextHelper.isBlankOrNull(airMacauLabel)) {
            flightDetail = flightDetail + " | " + activity.getString(R.string.airMacao_information);
        }

        flightDetail = flightDetail + " | " + totalTime;


        if (!TextHelper.isBlankOrNull(foodType)) {
            flightDetail = flightDetail + " | " + foodType;
        }
        // Tapping the link text calls openModelImage for this segment.
        TextLinkUtils.getInstance().setLinkTextWithCallback(activity, tvAirMacao,
                flightDetail, (s) -> openModelImage(listItem, s));
        // The operating airline's icon is attached to the same detail line.
        ResourceUtils.setCompanyIconToView(activity, listItem.operatingAirline, tvAirMacao);


        // A tap on the source label always shows the same alert, whatever that label currently
        // shows.
        tvOrderSource.setOnClickListener((View v) -> showUnavailableTip(v));
        // schedule is copied into an effectively final local for the lambda. The link is visible
        // only on last segments, whose flags had three parts, so pos holds the flag's first part.
        String pos = schedule;
        tvSocial.setOnClickListener((View v) -> onInstructionClick(pos, v));
    }


    /**
     * 打开机型图
     *
     * @param itemData 航班信息
     */
    private void openModelImage(TicketFlightSegModel itemData, String s) {
        // The page address is modelImageUrl joined directly to modelImageName. If either is blank,
        // a prompt is shown instead of opening the web view.
        if (TextHelper.isBlankOrNull(itemData.modelImageUrl)
                || TextHelper.isBlankOrNull(itemData.modelImageName)) {
            DialogUtils.showAlertMessage(activity, activity.getString(R.string.ticket_model_image_prompt));
        } else {
            WebViewModel model = new WebViewModel(itemData.modelImageUrl + itemData.modelImageName,
                    activity.getString(R.string.aircraft_type_diagram));
            WebViewActivity.start(activity, model);
        }
    }

    /**
     * 显示提示
     */
    private void showUnavailableTip(View view) {
        DialogUtils.showAlertMessage(activity, activity.getString(R.string.ticket_provide_seat_discount));
    }

    /**
     * 航班说明的点击事件
     *
     * @param position 行程标记
     * @param view     view
     */
    private void onInstructionClick(String position, View view) {
        // The trip value must parse as an int. openSegmentDetail then reads the entries at that
        // value minus one.
        openSegmentDetail(activity, Integer.parseInt(position));
    }
}
