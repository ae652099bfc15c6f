/*
 * Shows one bus or airport shuttle trip: date and weekday, times, cities, trip duration, pickup
 * address, contact phone and an optional QR code. Every displayed value takes the first non-empty
 * of a flight-style getter and a bus-style getter, so one layout serves either shape of
 * TripsModel. setTrip must run after construction, which inflates the layout and binds the fields;
 * the showDetail flag controls whether the address, phone and QR rows appear.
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

import app.util.QrCodeUtil;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils3;
import com.zalnolia.talrarix.common.utils.PhoneUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils3;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.AirTransportModel;

public class AirBusLayout extends ConstraintLayout {
    @BindView(R.id.tv_ticket_date)
    TextView tvTicketDate;
    @BindView(R.id.tv_departure_time)
    TextView tvDepartureTime;
    @BindView(R.id.tv_arrive_time)
    TextView tvArriveTime;
    @BindView(R.id.tv_departure)
    TextView tvDeparture;
    @BindView(R.id.tv_arrive)
    TextView tvArrive;
    @BindView(R.id.tv_flight_time)
    TextView tvFlightTime;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.view_line_bus1)
    View viewLineBus1;
    @BindView(R.id.tv_address)
    TitleContentLayout tvAddress;
    @BindView(R.id.view_line_bus2)
    View viewLineBus2;
    @BindView(R.id.tv_contact_phone)
    TitleContentLayout tvContactPhone;
    @BindView(R.id.view_line_bus3)
    View viewLineBus3;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.iv_qr_code_desc)
    TextView ivQrCodeDesc;

    public AirBusLayout(Context context) {
        this(context, null);
    }

    public AirBusLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation has to come before ButterKnife.bind, because binding looks up views that only
     * exist once the layout has been attached to this view.
     */
    public AirBusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_air_insurance_bus, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Uses the same fallback as the displayed phone text, so the number passed to PhoneUtils is
     * the one the user sees.
     */
    private void copyContactPhone(AirTransportModel.TripsModel trip, View v) {
        String phone = StringUtils.firstNonEmpty(trip.getProviderContact(), trip.getBusProviderContact());
        PhoneUtils.onNumberClick(getContext(), phone);
    }

    @SuppressLint("SetTextI18n")
    public void setTrip(AirTransportModel.TripsModel trip, boolean showDetail) {
        // The same date fallback is computed twice: once for the text and once to derive the
        // weekday name appended after a space.
        tvTicketDate.setText(StringUtils.firstNonEmpty(trip.getSendDate(), trip.getTakeBusDate()) + " " + DateUtils.getWeekdayNamesNow(StringUtils.firstNonEmpty(trip.getSendDate(), trip.getTakeBusDate()), getContext()));

        tvDepartureTime.setText(StringUtils.firstNonEmpty(trip.getSendTime(), trip.getBusSendTime()));
        tvArriveTime.setText(StringUtils.firstNonEmpty(trip.getArrivedTime(), trip.getBusArriveTime()));

        tvDeparture.setText(StringUtils.firstNonEmpty(trip.getOriCity(), trip.getBusOriCityName()));
        tvArrive.setText(StringUtils.firstNonEmpty(trip.getDesCity(), trip.getBusDesCityName()));
        // Duration falls back in three steps: formatTake, then formatBusTake, then takeMinutes
        // passed through trimTrailingZeros and formatMinutesDhm.
        tvFlightTime.setText(StringUtils.firstNonEmpty(trip.getFormatTake(), StringUtils.firstNonEmpty(trip.getFormatBusTake(),
                DateUtils.formatMinutesDhm(TextHelper.trimTrailingZeros(trip.getTakeMinutes())))));
        tvAddress.setContentText(trip.getTicAddress());
        tvContactPhone.setContentText(StringUtils.firstNonEmpty(trip.getProviderContact(), trip.getBusProviderContact()));
        tvContactPhone.getContentView().setOnClickListener(v -> copyContactPhone(trip, v));
        // The address row, both dividers and the phone row share one condition, so with an empty
        // ticket address the phone row stays hidden even if a number exists.
        ViewUtils3.setViewsVisibility(showDetail && StringUtils.isNotEmpty(trip.getTicAddress()) ? View.VISIBLE : View.GONE, viewLineBus1, tvAddress, viewLineBus2, tvContactPhone);
        // The QR image is generated at 130 x 130 dp only when details are requested and a code is
        // present; otherwise its divider, image and caption are all hidden.
        if (showDetail && StringUtils.isNotEmpty(trip.getQrCode())) {
            QrCodeUtil.showQrCode(ivQrCode, trip.getQrCode(), DensityUtils3.dpToPx(getContext(), 130.0F), DensityUtils3.dpToPx(getContext(), 130.0F));
            ViewUtils3.setViewsVisibility(View.VISIBLE, viewLineBus3, ivQrCode, ivQrCodeDesc);
        } else {
            ViewUtils3.setViewsVisibility(View.GONE, viewLineBus3, ivQrCode, ivQrCodeDesc);
        }
    }
}
