/*
 * Shows one train journey segment in a layout inflated into this ConstraintLayout: a date row,
 * departure and arrival stations and times, the travel duration, and an info line with a train
 * icon, the train number and an optional seat class. The constructor inflates and binds the child
 * views, then reads a styleable flag to decide whether the date row carries a status label. Four
 * fill methods accept different order, change and refund models. Each writes the same views,
 * differing in which getters it reads and whether times are formatted here or shown as given.
 * Callers pick the method that matches their model after construction.
 */
package com.zalnolia.talrarix.common.widget.train;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.reference.ReferenceDataFacade;

import app.util.SpannedTextFactory;
import app.util.DateUtils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.air_train.TrainChangeCabinModel;
import com.zalnolia.talrarix.model.air_train.TrainChangeSegmentModel;
import com.zalnolia.talrarix.model.air_train.TrainOrderDetailsModel;
import com.zalnolia.talrarix.model.air_train.TrainRefundDetailsModel;
import com.zalnolia.talrarix.model.air_train.TrainRefundPassengerModel;

public class TrainSegmentLayout extends ConstraintLayout {

    /**
     * The views below are assigned by ButterKnife.bind in the constructor and are null until it
     * returns.
     */
    @BindView(R.id.cl_ticket_date)
    TitleContentLayout clTicketDate;
    @BindView(R.id.tv_departure_time)
    TextView tvDepartureTime;
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.tv_arrive_time)
    TextView tvArriveTime;
    @BindView(R.id.tv_departure_airport)
    TextView tvDepartureAirport;
    @BindView(R.id.tv_arrive_airport)
    TextView tvArriveAirport;
    @BindView(R.id.tv_flight_time)
    TextView tvFlightTime;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_flight_information)
    TextView tvFlightInformation;

    public TrainSegmentLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrainSegmentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with attachToRoot true makes the layout's views children of this view, which
        // must happen before ButterKnife.bind looks them up by id.
        LayoutInflater.from(context).inflate(R.layout.layout_train_segment, this, true);
        ButterKnife.bind(this);

        // Index 0 is the first attribute of the TrainSegmentLayout styleable, and the default of
        // true means a layout that omits it still shows the status label. The TypedArray is
        // recycled right after the read, as the platform requires, and is not touched afterwards.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TrainSegmentLayout);
        boolean isShowStatus = a.getBoolean(0, true);
        a.recycle();
        if (isShowStatus) {
            clTicketDate.setContentText(R.string.label_to_be_checked_in);
        } else {
            // With the flag off the content text is cleared, leaving only the date title that the
            // fill methods set.
            clTicketDate.setContentText("");
        }
    }

    /**
     * Fills the views from an order-details model, passing times through DateUtils.toHourMinute
     * and formatting the run time as a count of minutes. The info line joins the carrier code
     * directly to the flight number: carrier "G", number "1234" and seat class "Second" yield the
     * icon, a space, then "G1234 | Second". An empty seat class drops the " | " part entirely.
     */
    public void setData(TrainOrderDetailsModel model) {
        clTicketDate.setTitleText(DateUtils.formatDateWithWeekday(model.getDEPARTURE_DATE()));
        tvDepartureAirport.setText(model.getDEPARTURE_AIRPORT_NAME());
        tvDepartureTime.setText(DateUtils.toHourMinute(model.getDEPARTURE_TIME()));
        tvArriveAirport.setText(model.getARRIVAL_AIRPORT_NAME());
        tvArriveTime.setText(DateUtils.toHourMinute(model.getARRIVAL_TIME()));
        tvFlightTime.setText(DateUtils.formatMinutesDuration(model.getRUNMINUTE()));
        // The 12dp icon size is converted to pixels, so its pixel size follows the screen density.
        SpannableStringBuilder builder = SpannedTextFactory.create("image")
                .setDrawableRes(R.drawable.ic_train_line, true, DensityUtils.dpToPx(12.0F))
                .setText(" ")
                .setText(model.getCARRIER_CODE())
                .setText(TextHelper.emptyIfBlank(model.getFLIGHT_NO()))
                .setText(StringUtils.isNotEmpty(model.getSEAT_CLASS()) ? " | " + model.getSEAT_CLASS() : "")
                .build();
        tvFlightInformation.setText(builder);
    }

    /**
     * Fills the views from a change segment plus its chosen cabin. cabinModel may be null, in
     * which case the seat part is left off and only the train code follows the icon.
     */
    public void setChangeData(TrainChangeSegmentModel changeSegmentModel, TrainChangeCabinModel cabinModel) {
        clTicketDate.setTitleText(DateUtils.formatDateWithWeekday(changeSegmentModel.getStartDate()));
        tvDepartureAirport.setText(changeSegmentModel.getFromStationName());
        tvDepartureTime.setText(DateUtils.toHourMinute(changeSegmentModel.getStartTime()));
        tvArriveAirport.setText(changeSegmentModel.getToStationName());
        tvArriveTime.setText(DateUtils.toHourMinute(changeSegmentModel.getArriveTime()));
        // Travel time here goes through formatClockAsDuration, not the minute-count formatter used
        // for order details.
        tvFlightTime.setText(DateUtils.formatClockAsDuration(changeSegmentModel.getTravelTime()));
        SpannableStringBuilder builder = SpannedTextFactory.create("image")
                .setDrawableRes(R.drawable.ic_train_line, true, DensityUtils.dpToPx(12.0F))
                .setText(" ")
                .setText(TextHelper.emptyIfBlank(changeSegmentModel.getTrainCode()))
                .setText(cabinModel != null && StringUtils.isNotEmpty(cabinModel.getSeatTypeName()) ? " | " + cabinModel.getSeatTypeName() : "")
                .build();
        tvFlightInformation.setText(builder);
    }

    /**
     * Refund-passenger times and travel time are set exactly as the model holds them, with no
     * formatting, so the model must already carry display strings.
     */
    public void setData(TrainRefundPassengerModel item) {
        clTicketDate.setTitleText(DateUtils.formatDateWithWeekday(item.getDepartureDate()));
        tvDepartureAirport.setText(item.getDepartureAirportName());
        tvDepartureTime.setText(item.getDepartureTime());
        tvArriveAirport.setText(item.getArrivalAirportName());
        tvArriveTime.setText(item.getArrivalTime());
        tvFlightTime.setText(item.getTravelTime());
        SpannableStringBuilder builder = SpannedTextFactory.create("image")
                .setDrawableRes(R.drawable.ic_train_line, true, DensityUtils.dpToPx(12.0F))
                .setText(" ")
                .setText(TextHelper.emptyIfBlank(item.getTrainNumber()))
                .setText(StringUtils.isNotEmpty(item.getCabinName()) ? " | " + item.getCabinName() : "")
                .build();
        tvFlightInformation.setText(builder);
    }

    /**
     * Refund details carry station codes rather than names, so both names are looked up through
     * ReferenceDataFacade. Times are formatted, but travel time is shown as given.
     */
    public void setData(TrainRefundDetailsModel item) {
        clTicketDate.setTitleText(DateUtils.formatDateWithWeekday(item.getDepartureDate()));
        tvDepartureAirport.setText(ReferenceDataFacade.instance.getAirportName(item.getDepartureAirportCode(), true));
        tvDepartureTime.setText(DateUtils.toHourMinute(item.getDepartureTime()));
        tvArriveAirport.setText(ReferenceDataFacade.instance.getAirportName(item.getArrivalAirportCode(), true));
        tvArriveTime.setText(DateUtils.toHourMinute(item.getArrivalTime()));
        tvFlightTime.setText(item.getTravelTime());
        SpannableStringBuilder builder = SpannedTextFactory.create("image")
                .setDrawableRes(R.drawable.ic_train_line, true, DensityUtils.dpToPx(12.0F))
                .setText(" ")
                .setText(TextHelper.emptyIfBlank(item.getTrainNumber()))
                .setText(StringUtils.isNotEmpty(item.getCabinName()) ? " | " + item.getCabinName() : "")
                .build();
        tvFlightInformation.setText(builder);
    }
}
