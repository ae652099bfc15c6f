/*
 * Fills two text views in an inflated row with a summary of one flight: a leg flag, and an HTML
 * line with route, flight numbers, transfer, times and cabin. The constructor does all the work at
 * once. It binds the views, reads tripType from the activity's intent extras, and builds the line
 * from the first and last entries of the flight's segment list. The intent must carry extras and
 * the list must hold at least one segment; otherwise the calls here throw.
 */
package com.zalnolia.talrarix.ticketbook.view;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.EnvUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TimeFormatUtils;
import com.zalnolia.talrarix.model.ticket_book.PelraVelModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightSegModel;

import java.util.List;

public class FlightLastViewHoler {
    @BindView(2131365382)
    TextView tv_back_flag;

    @BindView(2131366312)
    TextView tv_go_flight_info;

    public FlightLastViewHoler(AppCompatActivity activity, View view, PelraVelModel cabinModel, TicketFlightInfoModel flightInfo, int index) {

        ButterKnife.bind(this, view);
        // When tripType equals "3", the flag uses a fixed string and the route prefix is left out.
        // Otherwise the flag is formatted with index and the line starts with the departure and
        // arrival airport names.
        String traveType= activity.getIntent().getExtras().getString("tripType");
        List<TicketFlightSegModel> segList = flightInfo.flightSegmentList;
        // With a single segment, firstModel and lastModel are the same object.
        TicketFlightSegModel firstModel = segList.get(0);
        TicketFlightSegModel lastModel = segList.get(segList.size() - 1);
        StringBuffer fLightInfo = new StringBuffer();

        if (StringUtils2.isEqual(traveType, "3")) {
            tv_back_flag.setText(activity.getString(2131822294));
        } else {
            tv_back_flag.setText(activity.getString(2131824769, index + ""));
            String startArp = AppConfigHolder.getInstance().getAirportName(firstModel.flightDep);
            String endArp = AppConfigHolder.getInstance().getAirportName(lastModel.flightArr);
            fLightInfo.append(startArp + "-" + endArp + " ");
        }
        fLightInfo.append(firstModel.flightNo);
        // The date is reformatted to MM-dd and the times from hour-minute-second to hour-minute.
        // The first segment's departure and the last segment's arrival frame the whole journey.
        String dateMMDD = DateUtils.parseString(firstModel.flightDepdatePlan, DateUtils.createDefaultDateFormat(), DateUtils.createFormat("MM-dd"));
        String timeStartHHMM = DateUtils.parseString(firstModel.flightDeptimePlan, DateUtils.createHourMinuteSecondFormat(), DateUtils.createHourMinuteFormat());
        String timeEndHHMM = DateUtils.parseString(lastModel.flightArrtimePlan, DateUtils.createHourMinuteSecondFormat(), DateUtils.createHourMinuteFormat());
        String cabinName;
        // In a Chinese locale, class name and cabin name are joined by "-" when both are present;
        // otherwise they are concatenated with blanks made safe, so a single present value shows
        // alone. Other locales show only the cabin name.
        if (EnvUtils.isChineseLocale()) {
            if (StringUtils2.isBlankOrNull(cabinModel.cabinClassName) || StringUtils2.isBlankOrNull(cabinModel.cabinName)) {
                cabinName = ObjectUtils.toSafeString(cabinModel.cabinClassName) + ObjectUtils.toSafeString(cabinModel.cabinName);
            } else {
                cabinName = cabinModel.cabinClassName + "-" + cabinModel.cabinName;
            }
        } else {
            cabinName = ObjectUtils.toSafeString(cabinModel.cabinName);
        }
        /*
         * 航班信息
         */
        String flightInfo1 = dateMMDD + " " + timeStartHHMM + " - " + timeEndHHMM;

        // With several segments, the other flight numbers follow, each after "·". Exactly 2
        // segments add the connecting airport (the first segment's arrival) and the transit time.
        // More segments add the stop count instead; 3 segments give " 2" plus a string. The times
        // then go on a new line via <br>.
        if (segList.size() >= 2) {
            for (int i = 1; i < segList.size(); i++) {
                fLightInfo.append("·" + segList.get(i).flightNo);
            }
            fLightInfo.append(" | " + activity.getString(2131825861) + (segList.size() == 2
                    ? (AppConfigHolder.getInstance().getAirportName(firstModel.flightArr) + " " + TimeFormatUtils.formatMinutes(flightInfo.transitShipmentTime))
                    : (" " + (segList.size() - 1) + activity.getString(2131821406))));
            fLightInfo.append("<br>" + flightInfo1);
           view.setBackgroundResource(R.color.transparent);
        }
        else {
            // With a single segment, the times stay on the same line after a " | " separator.
            fLightInfo.append(" | " + flightInfo1);
        }

        // A non-blank day-difference result is appended in small type right after the times; a
        // blank one adds nothing.
        String arriveDateStr = DateUtils.formatDayDifference(activity, firstModel.flightDepdatePlan, lastModel.flightArrdatePlan);
        if (!StringUtils2.isBlankOrNull(arriveDateStr)) {
            fLightInfo.append("<small>(" + arriveDateStr + ")</small>");
        }
        fLightInfo.append(" | " + cabinName);
        // The buffer is parsed as HTML, so the <br> and <small> tags added above take effect.
        tv_go_flight_info.setText(Html.fromHtml(fLightInfo.toString()));
    }


}
