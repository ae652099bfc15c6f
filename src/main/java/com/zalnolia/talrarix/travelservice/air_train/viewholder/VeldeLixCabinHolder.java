/*
 * Fills one segment row of a flight or train itinerary from segments[index]. The row shows stop
 * stations, departure and arrival dates, times and places, the transfer wait, and a summary line
 * whose aircraft model part is a tappable link. The constructor renders everything once.
 * showDepartDateDesc is a separate call that writes a departure note. onLinkClick is registered as
 * the link callback and either opens the model's image page or shows an alert. The itemView
 * context must be an AppCompatActivity, because both the link setup and the alert cast it.
 */
package com.zalnolia.talrarix.travelservice.air_train.viewholder;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrarix.base.model.ticket_book.TicketStopModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.TimeFormatUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightSegModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.List;

public class VeldeLixCabinHolder implements TextLinkUtils.OnLinkClickListener {
    @BindView(R.id.tv_trans_time)
    TextView tv_trans_time;         // 转机时间
    @BindView(R.id.tv_depart_date)
    TextView tv_depart_date;        // 出发日期
    @BindView(R.id.tv_departdate_desc)
    TextView tv_departdate_desc;    // 出发日期描述
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;         // 出发时间
    @BindView(R.id.tv_start_city)
    TextView tv_start_city;         // 出发城市
    @BindView(R.id.tv_flight_info)
    TextView tv_flight_info;        // 航班详细信息
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;           // 到达时间
    @BindView(R.id.tv_end_city)
    TextView tv_end_city;           // 到达城市
    @BindView(R.id.tv_distance)
    TextView tv_distance;           // 出发与到达日期差
    @BindView(R.id.tv_trans_stop)
    TextView tv_trans_stop;         // 经停信息
    @BindView(R.id.rl_trans_stop)
    RelativeLayout rl_trans_stop;   // 经停信息布局
    @BindView(R.id.tv_direct_desc)
    TextView tv_direct_desc;        // 直飞说明
    @BindView(R.id.tv_veldelix_type)
    TextView tv_veldelix_type;      // 航班/车次类型

    private final Context context;
    /**
     * Kept after construction because onLinkClick reads its image fields when the link is tapped.
     */
    private final TicketFlightSegModel segment;

    /**
     * 构造方法
     *
     * @param itemView        view
     * @param segments        航段数据
     * @param index           当前航段
     * @param isFlight        是否为航班
     * @param transferMinutes 转机时间
     */
    public VeldeLixCabinHolder(View itemView, List<TicketFlightSegModel> segments, int index, boolean isFlight, String transferMinutes) {
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
        segment = segments.get(index);

        // Each stop becomes the station name, the stop label and the stop time, one stop per line,
        // so two stops give a single newline between them. With no stops the whole stop block is
        // hidden.
        List<TicketStopModel> stopStations = segment.stopStationList;
        if (ListUtils.isNotEmpty(stopStations)) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < stopStations.size(); i++) {
                TicketStopModel ticketStopModel = stopStations.get(i);
                if (i != 0) {
                    stringBuilder.append("\n");
                }
                String time = StringUtils2.toSafeString(ticketStopModel.getStopTime());
                stringBuilder.append(AppConfigHolder.getAppConfig().getStationName(ticketStopModel.getStopStation())
                        + " " + context.getString(R.string.stop_time) + time);
            }
            tv_trans_stop.setText(stringBuilder.toString());
            rl_trans_stop.setVisibility(View.VISIBLE);
        } else {
            rl_trans_stop.setVisibility(View.GONE);
        }

        // Flights clear the info text's drawables and then show the operating airline's icon;
        // trains get a fixed train icon instead.
        if (isFlight) {
            tv_flight_info.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            ResourceUtils.setCompanyIconToView(context, segment.operatingAirline, tv_flight_info);
            tv_veldelix_type.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_airline, 0, 0, 0);
            tv_veldelix_type.setBackgroundResource(R.drawable.flight_cabin_item_flight);
            tv_veldelix_type.setText(R.string.flight_number);
        } else {
            tv_veldelix_type.setBackgroundResource(R.drawable.booking_main_bg_train);
            tv_veldelix_type.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_airline_cyan, 0, 0, 0);
            tv_flight_info.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_trans_train, 0, 0, 0);
            tv_veldelix_type.setText(R.string.train_number);
        }

        // The first segment has no preceding leg, so no wait is shown and its connect time is left
        // untouched.
        if (index == 0) {
            tv_trans_time.setVisibility(View.GONE);
        } else {
            if (!TextHelper.isBlankOrNull(transferMinutes)) {
                String content = context.getString(R.string.stay_time) + "  " + transferMinutes;
                tv_trans_time.setText(content);
                tv_trans_time.setVisibility(View.VISIBLE);
            } else {
                tv_trans_time.setVisibility(View.GONE);
            }
            // Written back into the shared segment model even when blank, so later readers of the
            // segment see the wait passed in here.
            segment.setConnectTime(transferMinutes);
        }

        String dateText = DateUtils.formatWithWeekday(context, segment.flightDepdatePlan);
        tv_depart_date.setText(dateText);
        tv_start_time.setText(DateUtils.parseString(segment.flightDeptimePlan, DateUtils.createHourMinuteSecondFormat(), DateUtils.createHourMinuteFormat()));
        tv_end_time.setText(DateUtils.parseString(segment.flightArrtimePlan, DateUtils.createHourMinuteSecondFormat(), DateUtils.createHourMinuteFormat()));
        String beginDate = segment.flightDepdatePlan;
        String endDate = segment.flightArrdatePlan;
        // A day difference is shown only when the two dates differ; equal dates, or "--" on either
        // side, leave it empty. beginDate must be non-null, since equals is called on it.
        if (beginDate.equals(endDate) || "--".equals(beginDate) || "--".equals(endDate)) {
            tv_distance.setText("");
        } else {
            tv_distance.setText(DateUtils.formatDayDifference(context, beginDate, endDate));
        }

        String startTerminal = StringUtils2.toSafeString(segment.flightTerminal);
        String endTerminal = StringUtils2.toSafeString(segment.flightHTerminal);
        // Train segments pass true to getPlaceName and flights pass false. The terminal follows
        // after a space and is empty when absent.
        tv_start_city.setText(AppConfigHolder.getAppConfig().getPlaceName(StringUtils2.toSafeString(segment.flightDep), !isFlight) + " " + startTerminal);
        tv_end_city.setText(AppConfigHolder.getAppConfig().getPlaceName(StringUtils2.toSafeString(segment.flightArr), !isFlight) + " " + endTerminal);

        String totalTime = StringUtils2.toDisplayNumber(segment.totalTime);
        String totalTimeText = TimeFormatUtils.formatHourMinute(totalTime);
        String foodType = StringUtils2.toSafeString(segment.foodType);
        String macauLabel = StringUtils2.toSafeString(segment.airMacauLabel);
        String plainModel = StringUtils2.toSafeString(segment.flightModel);
        String companyName = StringUtils2.toSafeString(segment.planeCompanyName);
        String modelType = StringUtils2.toSafeString(segment.flightModelType);

        // Without an aircraft model there is no model part, and so no link text in the line.
        String modelPart = TextHelper.isBlankOrNull(plainModel) ? "" :
                " | " + TextLinkUtils.formatCallbackText(companyName + plainModel
                        + FlightTextUtils.wrapInParentheses(modelType));
        // For example, with flight number XX1, company C, model M and type T, the line is "XX1 | "
        // followed by the link-formatted "CM" plus T wrapped by wrapInParentheses. Flights then
        // add the duration. The Macau label and the food type follow when present, each after " |
        // ".
        String planeModelText = segment.flightNo + modelPart;
        if (isFlight) {
            planeModelText += " | " + totalTimeText;
        }
        if (!TextHelper.isBlankOrNull(macauLabel)) {
            planeModelText += " | " + context.getString(R.string.macau_label);
        }
        if (!TextHelper.isBlankOrNull(foodType)) {
            planeModelText += " | " + foodType;
        }

        // Registers this holder as the callback, so a tap on the model part lands in onLinkClick.
        TextLinkUtils.getInstance().setLinkTextWithCallback((AppCompatActivity) context, tv_flight_info, planeModelText, this);

        // Only the last segment shows the direct-flight note, and the note is taken from the first
        // segment. Elsewhere the view keeps the visibility set by the layout.
        if (index == segments.size() - 1 && !TextHelper.isBlankOrNull(segments.get(0).directDesc)) {
            tv_direct_desc.setText(StringUtils2.toSafeString(segments.get(0).directDesc));
            tv_direct_desc.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The argument is normalized by toDisplayNumber and must then parse as a long, or parseLong
     * throws. sameDay picks the this_day template over after_stop. Either template is filled with
     * the formatted duration and rendered as HTML.
     */
    public void showDepartDateDesc(String minute, boolean sameDay) {
        minute = StringUtils2.toDisplayNumber(minute);
        long millis = Long.parseLong(minute);
        String text = context.getString(R.string.after_stop);
        if (sameDay) {
            text = context.getString(R.string.this_day);
        }
        text = String.format(text, DateUtils.formatDurationHours(millis, context));
        tv_departdate_desc.setText(Html.fromHtml(text));
    }

    @Override
    public void onLinkClick(String data) {
        // Both the image URL and the image name are required, and the page address is their plain
        // concatenation. The tapped link's data is not used.
        if (TextHelper.isBlankOrNull(segment.modelImageUrl) || TextHelper.isBlankOrNull(segment.modelImageName)) {
            DialogUtils.showAlertMessage((AppCompatActivity) context, context.getString(R.string.illustrated_view_is_not_available_at_the_moment));
        } else {
            WebViewModel webViewModel = new WebViewModel(segment.modelImageUrl + segment.modelImageName,
                    context.getString(R.string.flight_map));
            WebViewActivity.start(context, webViewModel);
        }
    }
}
