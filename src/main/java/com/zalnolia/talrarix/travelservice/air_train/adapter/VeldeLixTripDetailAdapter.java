/*
 * Binds one trip-detail card per TicketFlightSegModel, handling flight and train segments through
 * item.isTrain. convert fills the date, times, day difference and station names, then builds one
 * number line that TextLinkUtils renders with a callback into openModelImage. The detail link
 * opens the train seat instruction page or the flight segment detail. The activity passed to the
 * constructor supplies the strings, dialogs and navigation for every click path.
 */
package com.zalnolia.talrarix.travelservice.air_train.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.TimeFormatUtils;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightSegModel;
import com.zalnolia.talrarix.ticketbook.adapter.TicketDetailAdapter;
import com.zalnolia.talrarix.travelservice.air_train.viewholder.CabinTrainHolder;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.List;

public class VeldeLixTripDetailAdapter extends BaseQuickAdapter<TicketFlightSegModel, BaseViewHolder> {
    /**
     * Used as the context for formatting, string lookup, alerts and starting pages.
     */
    private final AppCompatActivity activity;

    public VeldeLixTripDetailAdapter(AppCompatActivity activity, @Nullable List<TicketFlightSegModel> data) {
        super(R.layout.item_air_train_trip_detail, data);
        this.activity = activity;
    }

    /**
     * The tag from the link callback is ignored. Both image fields must be non-blank; otherwise an
     * alert is shown and no page opens.
     */
    private void openModelImage(TicketFlightSegModel item, String tag) {
        if (TextHelper.isBlankOrNull(item.modelImageUrl) || TextHelper.isBlankOrNull(item.modelImageName)) {
            DialogUtils.showAlertMessage(activity, activity.getString(R.string.message_picturt_null_model));
            return;
        }
        // The address is the plain concatenation of the two fields; for example "base/" plus
        // "x.png" gives "base/x.png".
        WebViewModel model = new WebViewModel(item.modelImageUrl + item.modelImageName, activity.getString(R.string.model_image));
        WebViewActivity.start(activity, model);
    }

    /**
     * Train segments open the seat instruction page, and any other segment opens the segment
     * detail with the fixed argument 1.
     */
    private void onCabinClick(TicketFlightSegModel item, View view) {
        if (item.isTrain()) {
            CabinTrainHolder.openInstructionPage(activity);
        } else {
            TicketDetailAdapter.openSegmentDetail(activity, 1);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketFlightSegModel item) {
        TextView tvStartEndFlight = helper.getView(R.id.tvStartEndFlight);
        TextView flightStartTime = helper.getView(R.id.tvFlightTimeLeft);
        TextView airportLeft = helper.getView(R.id.tvAirportLeft);
        TextView flightNum = helper.getView(R.id.tvFlightNum);
        TextView flightEndTime = helper.getView(R.id.tvFlightTimeRight);
        TextView airportRight = helper.getView(R.id.tvAirportRight);
        TextView allTime = helper.getView(R.id.tvAllTime);
        TextView textView = helper.getView(R.id.mTvMeal);
        TextView mLookDetail = helper.getView(R.id.mLookDetail);
        TextView mTvDay = helper.getView(R.id.mTvDay);
        RelativeLayout layout = helper.getView(R.id.llLayout);

        // Only the card at adapter position 0 gets the first-card background and the day label.
        boolean isFirst = helper.getAdapterPosition() == 0;
        if (isFirst) {
            layout.setBackgroundResource(R.drawable.bg_class_first);
            mTvDay.setVisibility(View.VISIBLE);
        } else {
            layout.setBackgroundResource(R.drawable.bg_transit_cabin);
            mTvDay.setVisibility(View.GONE);
        }

        boolean isTrain = item.isTrain();
        String serverClass = item.getCabinIdName();
        String flightDepDate = DateUtils.formatWithWeekday(activity, item.flightDepdatePlan);

        // Flight cards append the cabin name to the date. Train cards add it to the number line
        // instead.
        flightDepDate = isTrain ? flightDepDate : (flightDepDate + " | " + serverClass);
        tvStartEndFlight.setText(flightDepDate);

        String beginTime = item.flightDeptimePlan;
        String arriveTime = item.flightArrtimePlan;
        // The planned times are reparsed from hour-minute-second format into hour-minute format.
        beginTime = DateUtils.parseString(beginTime, DateUtils.createHourMinuteSecondFormat(), DateUtils.createHourMinuteFormat());
        arriveTime = DateUtils.parseString(arriveTime, DateUtils.createHourMinuteSecondFormat(), DateUtils.createHourMinuteFormat());

        flightStartTime.setText(beginTime);
        flightEndTime.setText(arriveTime);

        String start = item.flightDepdatePlan;
        String end = item.flightArrdatePlan;

        // start.equals needs a non-null departure date. The same date, or a "--" placeholder on
        // either side, leaves the day-difference text empty.
        if (start.equals(end) || "--".equals(start) || "--".equals(end)) {
            allTime.setText("");
        } else {
            allTime.setText(DateUtils.formatDayDifference(activity, start, end));
        }

        String dTerminal = StringUtils2.toSafeString(item.flightTerminal);
        String aTerminal = StringUtils2.toSafeString(item.flightHTerminal);

        // isTrain is passed to formatStationName, and a blank terminal leaves a trailing space.
        airportLeft.setText(AppConfigHolder.getAppConfig().formatStationName(StringUtils2.toSafeString(item.flightDep), isTrain) + " " + dTerminal);
        airportRight.setText(AppConfigHolder.getAppConfig().formatStationName(StringUtils2.toSafeString(item.flightArr), isTrain) + " " + aTerminal);

        // The duration text comes from totalTime through toDisplayNumber and formatHourMinute.
        String flightHourText = TimeFormatUtils.formatHourMinute(StringUtils2.toDisplayNumber(item.totalTime));
        String mealType = StringUtils2.toSafeString(item.foodType);
        String ringLabel = StringUtils2.toSafeString(item.airMacauLabel);
        String model = StringUtils2.toSafeString(item.flightModel);
        String modelType = StringUtils2.toSafeString(item.flightModelType);
        String planeName = StringUtils2.toSafeString(item.planeCompanyName);
        String planeType = "";

        // The aircraft part is added only when a model is present. It is built from the company
        // name, the model and the wrapped model type, run through formatCallbackText, and then
        // prefixed with the separator.
        if (!TextHelper.isBlankOrNull(model)) {
            planeType = planeName + model + FlightTextUtils.wrapInParentheses(modelType);
            planeType = " | " + TextLinkUtils.formatCallbackText(planeType);
        }

        String flightNo = item.flightNo;

        // Train example: number "G1" with cabin "2nd" becomes "G1 | 2nd". A flight line is the
        // number, then the aircraft part, then the two_circle_flight string when ringLabel is
        // non-blank, then the duration, then the meal type when non-blank, each after " | ".
        if (item.isTrain()) {
            flightNo += " | " + serverClass;
        } else {
            flightNo += planeType;
            if (!TextHelper.isBlankOrNull(ringLabel)) {
                flightNo += " | " + activity.getString(R.string.two_circle_flight);
            }
            flightNo += " | " + flightHourText;
            if (!TextHelper.isBlankOrNull(mealType)) {
                flightNo += " | " + mealType;
            }
        }

        // Whatever tag arrives, the callback opens the model image of this card's own segment.
        TextLinkUtils.getInstance().setLinkTextWithCallback(activity, flightNum, flightNo, tag -> openModelImage(item, tag));

        // Both branches set the link text, the label and the left drawable, so a recycled card
        // never keeps the other kind's values.
        if (!item.isTrain()) {
            mLookDetail.setText(R.string.air_model_in_flight_service);
            textView.setText(R.string.trans_into_flight);
            flightNum.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            mLookDetail.setText(R.string.look_seat_instruction);
            textView.setText(R.string.car_number_start);
            flightNum.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_air_train_blank, 0, 0, 0);
        }

        ResourceUtils2.setCompanyIconToView(activity, item.operatingAirline, flightNum);

        // Reinstalled on each bind so the click refers to this card's item.
        mLookDetail.setOnClickListener(view -> onCabinClick(item, view));
    }
}
