/*
 * Binds a flight-information layout to a service trip with a carrier code, flight number, cabin
 * and same-day dates, then inspects the styled text of its flight line. Exactly one ImageSpan may
 * appear, and it must start at offset 0, so the icon comes first. The plain text after the span's
 * end must be the code and number, a bar, then the cabin, so the code appears only once.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** A service order's flight line: the airline's icon stands over its code, then the flight number and the cabin. */
@RunWith(RobolectricTestRunner.class)
public class TravelServiceFlightLayoutTest {

    @Test
    public void theFlightLineNamesTheCarrierOnceAfterItsIcon() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TravelServiceFlightLayout layout = new TravelServiceFlightLayout(activity);
        SpecialServiceInfoModel<Object> trip = new SpecialServiceInfoModel<>();
        trip.airlinecode = "TX";
        trip.flightNum = "7988";
        trip.cabinName = "Economy";
        trip.departure_date = "2026-12-21";
        trip.arrive_date = "2026-12-21";
        layout.setSpecialServiceData(trip, false);

        // The cast to Spanned fails if the line was set as plain text, which would itself mean the
        // icon is missing.
        Spanned line = (Spanned) ((TextView) layout.findViewById(R.id.tv_flight_information)).getText();
        ImageSpan[] icons = line.getSpans(0, line.length(), ImageSpan.class);
        assertEquals(1, icons.length);
        assertEquals(0, line.getSpanStart(icons[0]));
        // The characters under the span carry the image, so only the tail after the span's end is
        // compared with the expected "TX7988 | Economy".
        assertEquals("TX7988 | Economy", line.subSequence(line.getSpanEnd(icons[0]), line.length()).toString());
    }
}
