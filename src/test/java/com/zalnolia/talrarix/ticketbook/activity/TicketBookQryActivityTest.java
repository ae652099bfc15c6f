/*
 * Robolectric tests of the flight search form. One fills the city pair, presses the query button
 * and checks the intent it starts. The other signs a member in through UserSession before the form
 * is built and signs them out afterwards, so later tests start with no session.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.content.Intent;
import android.os.Looper;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirCitySelectTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.UserSession;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The flight search form as a new user opens it: a plain search goes out as the type the form starts with. */
@RunWith(RobolectricTestRunner.class)
public class TicketBookQryActivityTest {

    @Test
    public void plainSearchGoesOutOneWay() {
        // setup() takes the activity through create, start and resume, so the views exist and can
        // be found by id.
        TicketBookQryActivity form = Robolectric.buildActivity(TicketBookQryActivity.class).setup().get();
        ((AirCitySelectTextView) form.findViewById(R.id.tv_city_start_end)).setCities("PEK", "PVG");
        form.findViewById(R.id.btn_query).performClick();
        // Effects of the click that were posted to the main looper run here, before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent search = shadowOf(form).getNextStartedActivity();
        assertEquals(TicketBookFlightActivity.class.getName(), search.getComponent().getClassName());
        // A form left at the trip type it starts with sends tripType "1" and an empty backDate, so
        // no return date goes out.
        assertEquals("1", search.getStringExtra("tripType"));
        assertEquals("", search.getStringExtra("backDate"));
    }

    @Test
    public void signedInMemberOpensTheDiscountTicketForm() {
        UserSession.saveUserFromJson("{\"userId\":\"U1\",\"ifKV\":\"0\"}");
        // The session is shared across the process, so the finally block clears it even when an
        // assertion fails.
        try {
            TicketBookQryActivity form = Robolectric.buildActivity(TicketBookQryActivity.class).setup().get();
            // The link text is empty; this test only checks which activity the click starts.
            form.onLinkClick("");
            assertEquals(TicketPMwdActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        } finally {
            UserSession.setCurrentUser(null);
        }
    }
}
