/*
 * Exercises the screen for adding a check-in companion by hand. The intent carries a one-flight
 * list and a list of person groups, as start() passes them. type() writes into the EditText inside
 * a form field and idles the looper so text listeners run. The first test follows the submit
 * button's enabled state as the name and certificate fields fill and clear. The second ticks a
 * listed passenger, switches to the ticket tab, types a person and submits. It expects that the
 * ticked row is not returned as the result.
 */
package com.zalnolia.talrarix.checkin.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.checkin.CheckInFlightModel;
import com.zalnolia.talrarix.model.checkin.CheckInPersonModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Adding a companion by hand: the submit button follows the name and certificate fields, both needed; a person typed
 * on the ticket tab is what submit takes, not a row ticked on the list tab before.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInAddPersonActivityTest {

    @Test
    public void submitNeedsNameAndCertificate() {
        CheckInFlightModel flight = new CheckInFlightModel();
        // Sets isInter to "N" on the flight, the only field set before the screen opens.
        flight.isInter = "N";
        // As start() passes them: the trip's flights and the groups of people already checking in.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckInAddPersonActivity.class)
                .putExtra("flight", new ArrayList<>(Collections.singletonList(flight)))
                .putExtra("person", new ArrayList<>(Collections.singletonList(
                        new ArrayList<>(Collections.singletonList(new CheckInPersonModel())))));
        CheckInAddPersonActivity activity = Robolectric.buildActivity(CheckInAddPersonActivity.class, intent).setup().get();
        View submit = activity.findViewById(R.id.bt_dialog_conn_travel_submit);

        // A name alone must leave submit disabled.
        type(activity, R.id.et_checkin_add_person_name, "ZHANG/SAN");
        assertFalse(submit.isEnabled());
        type(activity, R.id.et_checkin_add_person_cert, "E12345678");
        assertTrue(submit.isEnabled());
        // Clearing the name after both fields were filled must disable submit again.
        type(activity, R.id.et_checkin_add_person_name, "");
        assertFalse(submit.isEnabled());
    }

    @Test
    public void typedPersonWinsOverRowTickedBefore() {
        CheckInFlightModel flight = new CheckInFlightModel();
        flight.isInter = "N";
        CheckInPersonModel saved = new CheckInPersonModel();
        // A saved passenger with a name different from the one typed later, so returning it would
        // show up in the result.
        saved.psrName = "LI/SI";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckInAddPersonActivity.class)
                .putExtra("flight", new ArrayList<>(Collections.singletonList(flight)))
                .putExtra("person", new ArrayList<>(Collections.singletonList(
                        new ArrayList<>(Collections.singletonList(new CheckInPersonModel())))));
        CheckInAddPersonActivity activity = Robolectric.buildActivity(CheckInAddPersonActivity.class, intent).setup().get();
        // The trip's other passengers listed, one ticked; then the ticket tab, where a person is typed.
        activity.showPassengerList(new ArrayList<>(Collections.singletonList(
                new ArrayList<>(Collections.singletonList(saved)))));
        // Ticks row 0 of the shown list through the screen's own click handler; the adapter view
        // and row view are null.
        activity.onItemClick(null, null, 0);
        // Switches to the ticket tab, where the name and certificate fields are typed.
        activity.findViewById(R.id.ll_add_for_tiecket).performClick();
        type(activity, R.id.et_checkin_add_person_name, "ZHANG/SAN");
        type(activity, R.id.et_checkin_add_person_cert, "E12345678");

        activity.findViewById(R.id.bt_dialog_conn_travel_submit).performClick();
        // Posted work from the submit click runs before the result is read.
        shadowOf(Looper.getMainLooper()).idle();
        // No result and no finish means the ticked row was not sent back; the test does not check
        // what the screen does with the typed person.
        assertNull("the ticked row was returned instead of the typed person", shadowOf(activity).getResultIntent());
        assertFalse(activity.isFinishing());
    }

    private static void type(CheckInAddPersonActivity activity, int field, String text) {
        // The field id names a wrapper view; the text goes into its inner EditText.
        EditText content = activity.findViewById(field).findViewById(R.id.EditTextField_content);
        content.setText(text);
        // Idling lets text watchers posted to the main looper update the submit button before the
        // next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
