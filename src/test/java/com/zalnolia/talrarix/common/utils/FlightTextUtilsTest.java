package com.zalnolia.talrarix.common.utils;

import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The flight line of the trip and service screens: the airline's icon, then the flight number once. */
@RunWith(RobolectricTestRunner.class)
public class FlightTextUtilsTest {

    @Test
    public void flightNumberShownOnceAfterTheAirlineIcon() {
        SpannableStringBuilder text = FlightTextUtils.buildFlightInfoSpan("TX4461", null, "Business", "Airbus ", "A320", null, null, null);
        ImageSpan[] icons = text.getSpans(0, text.length(), ImageSpan.class);
        assertEquals(1, icons.length);
        assertEquals(0, text.getSpanStart(icons[0]));
        assertEquals("TX4461 | Business | Airbus A320", text.subSequence(text.getSpanEnd(icons[0]), text.length()).toString());
    }

    /** The change-date flight rows and the trip cards show a flight's minutes as days, hours and minutes. */
    @Test
    public void durationCarriesItsUnits() {
        assertEquals("1h55m", FlightTextUtils.formatDuration("115"));
        assertEquals("1d2h5m", FlightTextUtils.formatDuration("1565"));
    }
}
