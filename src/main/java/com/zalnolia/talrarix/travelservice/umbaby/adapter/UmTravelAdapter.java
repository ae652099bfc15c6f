/*
 * Fills each itinerary row of a BaseQuickAdapter list from a SpecialServiceUmTravelModel. convert
 * looks up every view of the row by id and writes the departure and arrival times, dates and
 * airports with terminals, the airline summary and the hyphenated ticket number. It also shows or
 * hides the two not-supported views together. The Activity passed to the constructor is used on
 * every bind for resource strings, weekday and day-difference formatting and the airline icon.
 */
package com.zalnolia.talrarix.travelservice.umbaby.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceUmTravelModel;

import java.util.List;

/**
 * Binds one itinerary row of the dravofen-minor list; each row shows flight times, airports,
 * the ticket number and an optional not-supported message.
 */
public class UmTravelAdapter extends BaseQuickAdapter<SpecialServiceUmTravelModel, BaseViewHolder> {

    /**
     * Kept for the adapter's lifetime and read in every convert call for strings, date formatting
     * and the airline icon.
     */
    private Activity activity;

    /**
     * Hands the row layout id to the base adapter; data may be null, as the annotation allows.
     */
    public UmTravelAdapter(Activity activity, @Nullable List<SpecialServiceUmTravelModel> data) {
        super(2131560094, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialServiceUmTravelModel item) {
        TextView tv_vno = helper.getView(2131367527);
        TextView tv_day = helper.getView(2131365925);
        TextView tv_fhn = helper.getView(2131366200);
        TextView tv_time = helper.getView(2131365926);
        TextView tv_intime = helper.getView(2131365368);
        TextView tv_inday = helper.getView(2131365979);
        TextView tv_support = helper.getView(2131367002);
        MarqueeTextView tv_port = helper.getView(2131365921);
        MarqueeTextView tv_inport = helper.getView(2131365359);
        TextView tv_flight = helper.getView(2131366211);
        TextView tv_supported = helper.getView(2131366761);

        // The length guard below keeps substring(0, 3) from throwing, so values shorter than three
        // characters are shown unchanged; for example, 7812345678901 is shown as 781-2345678901.
        String attn = StringUtils2.toSafeString(item.ticketNumber);
        // insert a dash after the three-digit airline prefix
        if (attn.length() >= 3) attn = attn.substring(0, 3) + "-" + attn.substring(3);
        tv_vno.setText(activity.getString(2131825679) + " " + attn);
        // The date text is followed by the weekday name that DateUtils derives from the same
        // departure date string.
        tv_day.setText(item.departuredate + " " + DateUtils.getWeekdayNamesNow(item.departuredate, activity));
        tv_time.setText(item.departuretime);
        tv_port.setText(AppConfigHolder.getAppConfig().getAirportName(item.departureairportname) + StringUtils2.toSafeString(item.departureterminal));
        ResourceUtils.setCompanyIconToView(activity, item.airlinecode, tv_flight);
        tv_intime.setText(item.arrivaltime);
        tv_inport.setText(AppConfigHolder.getAppConfig().getAirportName(item.arrivalairportname) + StringUtils2.toSafeString(item.arrivalterminal));
        // This view shows a value DateUtils derives from both the departure and the arrival date,
        // using the Activity for formatting.
        tv_inday.setText(DateUtils.formatDayDifference(activity, item.departuredate, item.arrivaldate));
        tv_fhn.setText(StringUtils2.toSafeString(item.formatTime));
        tv_flight.setText(FlightTextUtils.buildFlightSummary(item.getFlightNum(), item));
        ResourceUtils.setCompanyIconToView(activity, item.airlinecode, tv_flight);
        // Both not-supported views share one visibility: a blank message hides the pair with GONE
        // so they take no space, and any other message fills tv_support and shows both. Visibility
        // is set in both branches because recycled holders keep whatever state the previous row
        // left on them.
        String notSupportMsg = StringUtils2.toSafeString(item.notSupportmsg);
        if (TextHelper.isBlankOrNull(notSupportMsg)) {
            tv_support.setVisibility(View.GONE);
            tv_supported.setVisibility(View.GONE);
        } else {
            tv_support.setText(notSupportMsg);
            tv_support.setVisibility(View.VISIBLE);
            tv_supported.setVisibility(View.VISIBLE);
        }
    }
}
