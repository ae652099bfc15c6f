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

/** The flight card of the extra baggage confirm (TravelServiceFlightLayout.setSpecialServiceData). */
@RunWith(RobolectricTestRunner.class)
public class TravelServiceFlightLayoutTest {

    @Test
    public void theFlightNumberFollowsTheAirlinesIconOnce() {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TravelServiceFlightLayout card = new TravelServiceFlightLayout(screen);
        SpecialServiceInfoModel<Object> trip = new SpecialServiceInfoModel<>();
        trip.airlinecode = "TX";
        trip.flightNum = "TX4460";
        trip.departure_date = "2026-12-17";
        trip.arrive_date = "2026-12-17";
        card.setSpecialServiceData(trip, false);

        Spanned text = (Spanned) ((TextView) card.findViewById(R.id.tv_flight_information)).getText();
        ImageSpan[] icons = text.getSpans(0, text.length(), ImageSpan.class);
        assertEquals(1, icons.length);
        assertEquals("TX", text.subSequence(text.getSpanStart(icons[0]), text.getSpanEnd(icons[0])).toString());
        assertEquals("TX4460", text.subSequence(text.getSpanEnd(icons[0]), text.length()).toString());
    }
}
