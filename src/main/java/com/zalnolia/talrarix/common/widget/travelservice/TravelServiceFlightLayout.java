/*
 * Fills one flight card (date row, departure and arrival times, airports with terminals, duration,
 * flight details, day offset, passenger name and an optional card row) from one of several model
 * types, using views inflated and bound in the constructor. Each bind method copies model fields
 * into those views and calls setPassengerCardVisible to decide whether the card row shows and how
 * large the name row's text is. Most bind methods hide the card while writing and show it again at
 * the end. A styleable boolean read once at construction decides whether the divider and both
 * passenger rows start visible. setSpecialServiceData neither checks for null nor changes this
 * view's own visibility.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.SpannableBuilder;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.CheckInChoseSeatRecordModel;
import com.zalnolia.talrarix.model.ZaldaRixDetailsModel;
import com.zalnolia.talrarix.model.TravelDetailsModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.model.checkin.CheckInBigSpaceDetails;
import com.zalnolia.talrarix.model.special_serivce.TalviRixModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;

import app.text.OrderHelper;
import app.util.TextFormatUtils;

public class TravelServiceFlightLayout extends ConstraintLayout {
    /**
     * Views bound by ButterKnife.bind in the constructor through the generated binding class; they
     * are set to null again when that binding is unbound.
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
    @BindView(R.id.view_flight_line)
    View viewFlightLine;
    @BindView(R.id.tl_passenger_name)
    TitleContentLayout tlPassengerName;
    @BindView(R.id.tl_passenger_card)
    TitleContentLayout tlPassengerCard;

    public TravelServiceFlightLayout(Context context) {
        this(context, null);
    }

    public TravelServiceFlightLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TravelServiceFlightLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the inflated children become children of this view; this must
        // happen before ButterKnife.bind, whose required lookups search this view and would throw
        // if no children were there yet.
        LayoutInflater.from(context).inflate(R.layout.layout_ticket_flight, this, true);
        ButterKnife.bind(this);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TravelServiceFlightLayout);
        // Reads the first attribute of the TravelServiceFlightLayout styleable by index; the
        // default true keeps the divider and passenger rows visible when the attribute is absent.
        boolean showFlightLine = array.getBoolean(0, true);
        array.recycle();
        // Runs after binding because it touches bound views; a later setPassengerName or
        // setPassengerCardVisible(true) can still show single rows again.
        setFlightSectionVisible(showFlightLine);
    }

    /**
     * Also forces the name row visible, even if the flight section was hidden at construction.
     */
    public void setPassengerName(String title, String content) {
        tlPassengerName.setTitleText(title);
        tlPassengerName.setContentText(content);
        tlPassengerName.setVisibility(VISIBLE);
    }

    /**
     * Sets the card row's text and shrinks the name row to 14 so both rows match, the same size
     * setPassengerCardVisible(true) uses.
     */
    public void setPassengerCardInfo(String title, String content) {
        tlPassengerCard.setTitleText(title);
        tlPassengerCard.setContentText(content);

        tlPassengerName.setTitleAndContentSize(14, 14);
        tlPassengerCard.setVisibility(VISIBLE);
    }

    /**
     * The name row uses size 14 beside the card row and 15 when it stands alone; requestLayout
     * makes the text size change and the card row's GONE state take effect in the next layout
     * pass.
     */
    public void setPassengerCardVisible(boolean visible) {
        if (visible) {
            tlPassengerName.setTitleAndContentSize(14, 14);
            tlPassengerCard.setVisibility(VISIBLE);
        } else {
            tlPassengerName.setTitleAndContentSize(15, 15);
            tlPassengerCard.setVisibility(GONE);
        }
        requestLayout();
    }

    /**
     * Toggles the divider and both passenger rows together; it does not change sizes, unlike
     * setPassengerCardVisible.
     */
    public void setFlightSectionVisible(boolean visible) {
        if (visible) {
            viewFlightLine.setVisibility(VISIBLE);
            tlPassengerName.setVisibility(VISIBLE);
            tlPassengerCard.setVisibility(VISIBLE);
        } else {
            viewFlightLine.setVisibility(GONE);
            tlPassengerName.setVisibility(GONE);
            tlPassengerCard.setVisibility(GONE);
        }
    }

    public void setPassengerNameTitle(String title) {
        tlPassengerName.setTitleText(title);
    }

    /**
     * A null model returns early and leaves the previous content and visibility as they were.
     */
    @SuppressLint("SetTextI18n")
    public void setTravelModel(TravelDetailsModel travelModel){
        if(travelModel == null)
            return;
        // Hidden while fields are written and shown again at the end, so the card appears only
        // after it is fully filled.
        setVisibility(GONE);
        clTicketDate.setTitleText(travelModel.getDepartureDateFormat(getContext()));
        tvDepartureTime.setText(travelModel.getDstTime());
        tvArriveTime.setText(travelModel.getArrTime());
        // Airport name and terminal are joined with no separator, so any spacing must come from
        // the terminal value.
        tvDepartureAirport.setText(travelModel.getDepartureAirPort() + travelModel.getFromTerminal());
        tvArriveAirport.setText(travelModel.getArrivalAirPort() + travelModel.getToTerminal());
        tvFlightTime.setText(travelModel.getFormatTime());
        tvFlightInformation.setText(travelModel.getFlightInfo());

        tlPassengerName.setContentText(travelModel.getPassenger_name());
        tlPassengerCard.setContentText(travelModel.getVipCard());
        // The card row shows only when the VIP card text is non-empty; its content is set first so
        // a visible row is never stale.
        setPassengerCardVisible(StringUtils.isNotEmpty(travelModel.getVipCard()));

        // The day-offset label comes from the departure and arrival dates, for arrivals on a later
        // day.
        tvDays.setText(FlightTextUtils.getDayOffsetText(getContext(), travelModel.getDstDate(), travelModel.getArrDate()));
        setVisibility(VISIBLE);
    }

    @SuppressLint("SetTextI18n")
    public void setData(CheckInChoseSeatRecordModel.CheckInModel checkInModel) {
        if (checkInModel == null)
            return;
        setVisibility(GONE);

        String arr = "--";
        String date = "";
        String time = "--";
        // Needs at least 16 characters: for a value shaped "yyyy-MM-dd HH:mm", substring(0, 10)
        // gives the date and substring(11, 16) gives HH:mm, skipping the separator at index 10.
        // Shorter or empty input leaves date "" and time "--".
        if (StringUtils.isNotEmpty(checkInModel.getDepartTime()) && checkInModel.getDepartTime().length() >= 16) {
            date = checkInModel.getDepartTime().substring(0, 10);
            time = checkInModel.getDepartTime().substring(11, 16);
        }
        // Only the HH:mm part of the arrival is used; without it the arrival shows "--".
        if (StringUtils.isNotEmpty(checkInModel.getArriveTime()) && checkInModel.getArriveTime().length() >= 16) {
            arr = checkInModel.getArriveTime().substring(11, 16);
        }
        clTicketDate.setTitleText(FlightTextUtils.formatDateWithWeekday(getContext(), date));
        tvDepartureTime.setText(time);
        tvArriveTime.setText(arr);
        tvDepartureAirport.setText(checkInModel.getDepartureAirPort() + StringUtils2.formatTerminal(checkInModel.getFromTerminal()));
        tvArriveAirport.setText(checkInModel.getArrivalAirPort() + StringUtils2.formatTerminal(checkInModel.getToTerminal()));
        tvFlightTime.setText(checkInModel.getFormatTime());
        tvFlightInformation.setText(checkInModel.getFlightInfo());
        // No arrival date is parsed here, so the day label is cleared instead of keeping the value
        // from an earlier bind.
        tvDays.setText("");
        setPassengerCardVisible(false);
        setVisibility(VISIBLE);
    }

    @SuppressLint("SetTextI18n")
    public void setTravelModel(TravelModel travelModel) {
        if (travelModel == null)
            return;
        setVisibility(GONE);
        if (OrderHelper.isTransitRegisterType(travelModel.getRegisterType())) {
            clTicketDate.setContentText(R.string.transit_office);
            tlPassengerName.setTitleText(R.string.affiliated_personnel);
        } else {
            clTicketDate.setContentText(R.string.station_registration);
            tlPassengerName.setTitleText(R.string.passenger_name);
        }
        clTicketDate.setTitleText(travelModel.getDepartureDateFormat(getContext()));
        tvDepartureTime.setText(travelModel.getDeparturetime());
        tvArriveTime.setText(travelModel.getArrivaltime());
        tvDepartureAirport.setText(travelModel.getDepartureAirPort() + travelModel.getDepartureterminal());
        tvArriveAirport.setText(travelModel.getArrivalAirPort() + travelModel.getArrivalterminal());
        tvFlightTime.setText(travelModel.getFormatTime());
        tvFlightInformation.setText(travelModel.getFlightInfo());
        tlPassengerName.setContentText(travelModel.getPassengerName());
        // This model has no card number, so the card row is always hidden.
        setPassengerCardVisible(false);
        tvDays.setText(FlightTextUtils.getDayOffsetText(getContext(), travelModel.getDeparturedate(), travelModel.getArrivaldate()));
        setVisibility(VISIBLE);
    }

    @SuppressLint("SetTextI18n")
    public void setSpecialServiceData(SpecialServiceInfoModel specialServiceInfoModel, boolean visible) {
        clTicketDate.setTitleText(FlightTextUtils.formatDateWithWeekday(getContext(), specialServiceInfoModel.departure_date));
        tvDepartureTime.setText(TextHelper.nullToEmpty(specialServiceInfoModel.departure_time));
        tvArriveTime.setText(TextHelper.nullToEmpty(specialServiceInfoModel.arrive_time));
        tvDays.setText(DateUtils.formatDayDifference(getContext(), specialServiceInfoModel.departure_date, specialServiceInfoModel.arrive_date));
        // Airports are given as codes here and turned into display names through the shared config
        // holder; null terminals become empty text.
        tvDepartureAirport.setText(AppConfigHolder.getInstance().getAirportName(specialServiceInfoModel.departure_code) + TextHelper.nullToEmpty(specialServiceInfoModel.departure_terminal));
        tvArriveAirport.setText(AppConfigHolder.getInstance().getAirportName(specialServiceInfoModel.arrive_code) + TextHelper.nullToEmpty(specialServiceInfoModel.arrive_terminal));
        // The flight text is a spannable that starts with the airline's icon, followed by the
        // summary built from the flight number and the model.
        tvFlightInformation.setText(SpannableBuilder.fromAirlineIcon(specialServiceInfoModel.airlinecode).setText(FlightTextUtils.buildFlightSummary(specialServiceInfoModel.getFlightNum(), specialServiceInfoModel)).build());
        tlPassengerName.setContentText(TextHelper.nullToEmpty(specialServiceInfoModel.getPassengerName()));
        // The duration is written only when present; otherwise the previous text stays.
        if (!TextHelper.isEmpty(specialServiceInfoModel.formatTime))
            tvFlightTime.setText(specialServiceInfoModel.formatTime);
        // setPassengerCardVisible runs first to set the sizes and hide the row; when visible, the
        // row is filled with the certificate number passed through maskCenter.
        setPassengerCardVisible(visible);
        if (visible) {
            setPassengerCardInfo(
                    getContext().getString(R.string.certificate_num),
                    TextFormatUtils.maskCenter(specialServiceInfoModel.cert_num));
        }
    }

    @SuppressLint("SetTextI18n")
    public void setData(TalviRixModel.TicketModel result) {
        if (result == null)
            return;
        setVisibility(GONE);
        clTicketDate.setTitleText(result.getDepartureDateFormat(getContext()));
        tvDepartureTime.setText(result.getDeparturetime());
        tvArriveTime.setText(result.getArrivaltime());
        tvDepartureAirport.setText(result.getDepartureAirPort() + result.getDepartureterminal());
        tvArriveAirport.setText(result.getArrivalAirPort() + result.getArrivalterminal());
        tvFlightTime.setText(result.getFormatTime());
        tvFlightInformation.setText(result.getFlightInfo());
        tlPassengerName.setContentText(result.getName());
        tlPassengerCard.setContentText(result.getMemberNumber());
        setPassengerCardVisible(StringUtils.isNotEmpty(result.getMemberNumber()));
        tvDays.setText(FlightTextUtils.getDayOffsetText(getContext(), result.getDeparturedate(), result.getArrivaldate()));
        setVisibility(VISIBLE);
    }

    @SuppressLint("SetTextI18n")
    public void setData(CheckInBigSpaceDetails flightModel) {
        if (flightModel == null) {
            setVisibility(GONE);
            return;
        }
        clTicketDate.setTitleText(FlightTextUtils.formatDateWithWeekday(getContext(), flightModel.getDeparture_date()));
        tvDepartureTime.setText(flightModel.getDeparture_time());
        tvArriveTime.setText(flightModel.getArrival_time());
        tvDepartureAirport.setText(AppConfigHolder.getInstance().getAirportName(flightModel.getOrg()) + flightModel.getOrg_terminal());
        tvArriveAirport.setText(AppConfigHolder.getInstance().getAirportName(flightModel.getDst()) + flightModel.getDst_terminal());
        tvFlightTime.setText(flightModel.getFormatTime());
        // The flight details span is built from the flight number, network flag, cabin, airline,
        // plane type, plane size, meal and baggage allowance, in that order.
        tvFlightInformation.setText(FlightTextUtils.buildFlightInfoSpan(flightModel.getFlight_no(),
                flightModel.netFlag,
                flightModel.getCabinName(), flightModel.getPlaneCompanyName(), flightModel.getPlaneStyle(),
                flightModel.getPlaneSizeName(), flightModel.getMealCodeName(), flightModel.baggageAllowance));
        tlPassengerName.setContentText(flightModel.getPassenger_name());
        setPassengerCardVisible(false);
        tvDays.setText(FlightTextUtils.getDayOffsetText(getContext(),
                flightModel.getDeparture_date(), flightModel.getArrival_date()));
        setVisibility(VISIBLE);
    }

    @SuppressLint("SetTextI18n")
    public void setData(ZaldaRixDetailsModel model) {
        if (model == null) {
            setVisibility(GONE);
            return;
        }
        clTicketDate.setTitleText(FlightTextUtils.formatDateWithWeekday(getContext(), model.getDepartureDate()));
        tvDepartureTime.setText(model.getDepartureTime());
        tvArriveTime.setText(model.getArrivalTime());
        tvDepartureAirport.setText(AppConfigHolder.getInstance().getAirportName(model.getDepartureAirport()) + model.getOrgTerminal());
        tvArriveAirport.setText(AppConfigHolder.getInstance().getAirportName(model.getArrivalAirport()) + model.getDstTerminal());
        tvFlightTime.setText(model.getFormatTime());
        // This model supplies no network flag or baggage allowance, so both are passed as null to
        // the shared span builder.
        tvFlightInformation.setText(FlightTextUtils.buildFlightInfoSpan(model.getFlightNo(), null,
                model.getCabinName(), model.getPlaneCompany(), model.getPlaneStyleName(),
                model.getPlaneSize(), model.getMealCodeName(), null));
        tlPassengerName.setContentText(model.getPassengerName());
        setPassengerCardVisible(false);
        tvDays.setText(FlightTextUtils.getDayOffsetText(getContext(),
                model.getDepartureDate(), model.getArrivalDate()));
        setVisibility(VISIBLE);
    }
}
