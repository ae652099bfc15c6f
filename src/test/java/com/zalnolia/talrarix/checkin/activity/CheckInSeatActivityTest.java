package com.zalnolia.talrarix.checkin.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.bottomsheet.CheckInExitSeatDialog;
import com.zalnolia.talrarix.model.checkin.CheckInFlightModel;
import com.zalnolia.talrarix.model.checkin.CheckInPersonModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Check-in seat choice: an exit row seat needs a passenger of 15 to 64 on the flight date. */
@RunWith(RobolectricTestRunner.class)
public class CheckInSeatActivityTest {

    @Test
    public void exitSeatAgeIsTakenOnTheFlightDate() {
        CheckInPersonModel fifteen = person("LI", "2007-03-01", null);
        CheckInPersonModel sixtyFive = person("MA", "1957-03-01", null);
        // No birthday given: it comes from the identity card, born 2007-03-02, so 14.
        CheckInPersonModel fourteen = person("WU", "", "110105200703020017");
        CheckInSeatActivity activity = start(fifteen, sixtyFive, fourteen);

        StringBuilder events = new StringBuilder();
        activity.validateBirthday(fifteen, recorder(events));
        assertEquals("doing;", events.toString());

        assertEquals("2007-03-02", activity.getBirthdayAt(2));
        activity.validateBirthday(fourteen, recorder(events));
        shadowOf(Looper.getMainLooper()).idle();
        // Refused: the passenger chooses again once the alert is closed.
        assertEquals("doing;", events.toString());
        Dialog alert = ShadowDialog.getLatestDialog();
        assertNotNull(alert);
        alert.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("doing;rechoose;", events.toString());

        events.setLength(0);
        activity.validateBirthday(sixtyFive, recorder(events));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("rechoose;", events.toString());

        events.setLength(0);
        CheckInPersonModel unknown = person("ZHAO", "", null);
        activity.validateBirthday(unknown, recorder(events));
        assertEquals("rechoose;", events.toString());
        assertTrue(!activity.isAgeInRange(""));
    }

    @Test
    public void aPaidSeatAsksBeforeAnotherSeatIsTaken() {
        CheckInPersonModel paid = person("LI", "1990-01-01", null);
        paid.asrSeat = "12C";
        paid.seatNO = "12C";
        paid.seatEmdFlag = "Y";
        paid.seatEmdTip = "12C is paid";
        CheckInSeatActivity activity = start(paid);

        activity.selectSeat(0, "14A", false);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertNotNull(alert);
        assertTrue(((TextView) alert.findViewById(R.id.tv_msginfo)).getText().toString().contains("12C is paid"));
    }

    private static CheckInSeatActivity start(CheckInPersonModel... persons) {
        CheckInFlightModel flight = new CheckInFlightModel();
        flight.flightDate = "2022-03-01";
        flight.org = "PEK";
        flight.dst = "SHA";
        flight.flightNO = "CA1501";
        List<List<CheckInPersonModel>> passengers = new ArrayList<>();
        for (CheckInPersonModel person : persons) {
            passengers.add(new ArrayList<>(Arrays.asList(person)));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckInSeatActivity.class)
                .putExtra("flightList", new ArrayList<>(Arrays.asList(flight)))
                .putExtra("passangerList", (ArrayList<List<CheckInPersonModel>>) passengers)
                .putExtra("sengmentIndex", 0);
        return Robolectric.buildActivity(CheckInSeatActivity.class, intent).setup().get();
    }

    private static CheckInPersonModel person(String name, String birthday, String idCard) {
        CheckInPersonModel person = new CheckInPersonModel();
        person.psrName = name;
        person.birthday = birthday;
        if (idCard != null) {
            person.certType = "C";
            person.certNO = idCard;
        }
        return person;
    }

    private static CheckInExitSeatDialog.ExitSeatListener recorder(StringBuilder events) {
        return new CheckInExitSeatDialog.ExitSeatListener() {
            @Override
            public void onDoing() {
                events.append("doing;");
            }

            @Override
            public void onReChoseSeat() {
                events.append("rechoose;");
            }

            @Override
            public void onCancel() {
                events.append("cancel;");
            }
        };
    }
}
