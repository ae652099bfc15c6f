/*
 * Shows one flight-and-passenger summary card inside a constraint layout. Construction inflates
 * layout_flight_payment into this view and has ButterKnife fill the annotated fields, so setModel
 * works only after a constructor has finished. setModel acts only when the model's parsed service
 * type is 36. In that case it casts the attached showObject to BidUpgradeDetailsModel and copies
 * its dates, times, airports, flight details, passenger data and masked certificate into the bound
 * views. Airport and certificate type names are looked up in the shared app config.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrarix.base.model.pay.PayRequestModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils3;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.BidUpgradeDetailsModel;

import order.status.OrderStatusHelper;

public class FlightPaymentLayout extends ConstraintLayout {
    /**
     * Bound fields are package-private because the generated binding class in this package assigns
     * them directly. They stay null until ButterKnife.bind runs in the constructor.
     */
    @BindView(R.id.tv_travel_service_title)
    TextView tvTravelServiceTitle;
    @BindView(R.id.tv_ticket_date)
    TextView tvTicketDate;
    @BindView(R.id.tv_cabin_seat_name)
    TextView tvCabinSeatName;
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
    @BindView(R.id.tv_passengerName)
    TextView tvPassengerName;
    @BindView(R.id.tv_passenger_type)
    TextView tvPassengerType;
    @BindView(R.id.tl_idNumber)
    TitleContentLayout tlIdNumber;

    public FlightPaymentLayout(Context context) {
        // Passes null attributes; the two-argument constructor then forwards them with a zero
        // default style.
        this(context, null);
    }

    @SuppressLint("SetTextI18n")
    public void setModel(PayRequestModel model) {
        final int type = TextHelper.parseIntOrZero(model.serviceType);
        // Any other parsed type skips the whole block, so a reused card keeps its earlier text and
        // visibility.
        if (type == 36) {
            // Throws ClassCastException when showObject is not a BidUpgradeDetailsModel.
            BidUpgradeDetailsModel showObject = (BidUpgradeDetailsModel) model.showObject;
            tvTravelServiceTitle.setText(OrderStatusHelper.getServiceText(getContext(), type));
            tvTicketDate.setText(FlightTextUtils.formatDateWithWeekday(getContext(), showObject.getDepartDate()));
            tvCabinSeatName.setText(showObject.getOldSeatClassName());
            tvDepartureTime.setText(showObject.getDepartureTime());
            tvArriveTime.setText(showObject.getArrivalTime());
            // Airport name and terminal are joined with no separator: a name "X" and a terminal
            // "T2" give "XT2".
            tvDepartureAirport.setText(AppConfigHolder.getAppConfig().getAirportName(showObject.getDepartCityCode()) +
                    showObject.getOrgTerminal());
            tvArriveAirport.setText(AppConfigHolder.getAppConfig().getAirportName(showObject.getArriCityCode()) +
                    showObject.getDstTerminal());
            tvFlightTime.setText(showObject.getFormatTime());
            tvFlightInformation.setText(showObject.getFlightInfo());
            // The day-offset text comes from the depart and arrival dates, not from the times
            // shown above.
            tvDays.setText(FlightTextUtils.getDayOffsetText(getContext(), showObject.getDepartDate(),
                    showObject.getArrivalDate()));

            tvPassengerName.setText(showObject.getTrvlName());

            // The style is applied first, and the label is then hidden entirely when the passenger
            // type is empty.
            ViewUtils3.setStatusStyle(tvPassengerType, showObject.getTrvlType());
            tvPassengerType.setVisibility(StringUtils.isNotEmpty(showObject.getTrvlType()) ? VISIBLE : GONE);

            // The title is the certificate type name resolved through the app config. The content
            // is the certificate number passed through maskTail.
            tlIdNumber.setTitleAndContent(AppConfigHolder.getAppConfig().getCertTypeName(showObject.getCertType()), TextHelper.maskTail(showObject.getCertNum()));
        }
    }

    public FlightPaymentLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlightPaymentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true, the inflated contents become children of this view. Binding must
        // follow, because the bound ids exist only after inflation.
        LayoutInflater.from(context).inflate(R.layout.layout_flight_payment, this, true);
        ButterKnife.bind(this);
    }
}
