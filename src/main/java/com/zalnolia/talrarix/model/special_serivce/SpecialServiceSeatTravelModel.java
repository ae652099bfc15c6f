/*
 * Extends the special-service segment with a seatFlag and builds one styled line that describes
 * the flight.
 */
package com.zalnolia.talrarix.model.special_serivce;

import app.util.SpannedTextFactory;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;

public class SpecialServiceSeatTravelModel extends SpecialServiceTravelModel {
    public String seatFlag;//座位展示标志

    public CharSequence getFlightInfoOfSeat() {
        // Starts with the icon for airlinecode, then the code joined to the number; for example,
        // "XX" and "123" give "XX123".
        SpannedTextFactory.SpanBuilder2 builder = TextBuilderUtils.fromAirlineIcon(airlinecode).setText(airlinecode + flightnumber);
        if (StringUtils.isNotEmpty(netFlag)) {
            // Only the netFlag values "W" and "I" add a space and then "wifi" with a drawable, and
            // the two differ only in which drawable is used. Any other value adds nothing.
            if ("W".equals(netFlag)) {
                builder.setText(" ");
                builder.setText("wifi").setDrawableRes(R.drawable.unflight_wifi_f, true);
            } else if ("I".equals(netFlag)) {
                builder.setText(" ");
                builder.setText("wifi").setDrawableRes(R.drawable.flight_wifi_h_wifi, true);
            }
        }

        if (StringUtils.isNotEmpty(getCabinName())) {
            builder.setText(" | ").setText(getCabinName());
        }

        // The plane section appears when the company name or the plane style is present. The size
        // name in brackets is added only inside this section, so it never shows alone.
        if (StringUtils.isNotEmpty(getPlaneCompanyName()) || StringUtils.isNotEmpty(getPlaneStyle())) {
            builder.setText(" | ").setText(TextHelper.emptyIfBlank(getPlaneCompanyName()))
                    .setText(TextHelper.emptyIfBlank(getPlaneStyle()));
            if (StringUtils.isNotEmpty(getPlaneSizeName())) {
                builder.setText("(").setText(getPlaneSizeName()).setText(")");
            }
        }

        // The meal and baggage sections also appear only when non-empty, each after " | ". The
        // baggage section puts "package" with the baggage drawable before the allowance.
        if (StringUtils.isNotEmpty(getMealCodeName())) {
            builder.setText(" | ").setText(getMealCodeName());
        }
        if (StringUtils.isNotEmpty(getBaggageAllowance())) {
            builder.setText(" | ").setText("package").setDrawableRes(R.drawable.common_baggage_icon).setText(" " + getBaggageAllowance());
        }

        return builder.build();
    }
}
