package com.zalnolia.talrarix.checkin.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.DialogAlertFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.model.checkin.CheckInFlightModel;
import com.zalnolia.talrarix.model.checkin.CheckInPersonModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The seat change screen shows its seat map (ll_parent) in the scroll view on screen below the header, and its
 * cancel check-in view, bound by number, reaches its case: it asks before cancelling. A seat picked on the map
 * asks to confirm the change to that seat; an exit-row seat for a passenger outside the age rule is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInChangeSeatActivityTest {

    @Test
    public void cancelCheckInAsksFirst() throws Exception {
        CheckInFlightModel flight = new CheckInFlightModel();
        flight.org = "PEK";
        flight.dst = "SHA";
        flight.carrFlightNO = "TX2464";
        // As launch() passes them: the flights and, per flight, the passengers checked in.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckInChangeSeatActivity.class)
                .putExtra("flightList", new ArrayList<>(Collections.singletonList(flight)))
                .putExtra("passangerList", new ArrayList<>(Collections.singletonList(
                        new ArrayList<>(Collections.singletonList(new CheckInPersonModel())))))
                .putExtra("sengmentIndex", 0);
        CheckInChangeSeatActivity activity = Robolectric.buildActivity(CheckInChangeSeatActivity.class, intent).setup().get();
        // The screen ignores the click while its first requests load; they fail here (no backend), let their answers land.
        for (int i = 0; i < 100 && activity.getImmersionEnabled(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The map's top lies inside what the scroll view shows of the page (it stood below the boarding pass's views).
        View map = activity.findViewById(R.id.ll_parent);
        Rect shown = new Rect();
        assertTrue("seat map's scroll view not on screen", activity.findViewById(R.id.nest_scroll_view).getGlobalVisibleRect(shown));
        int[] at = new int[2];
        map.getLocationOnScreen(at);
        assertTrue("seat map at y=" + at[1] + " outside " + shown, at[1] >= shown.top && at[1] < shown.bottom);

        // A plain seat picked on the map (no exit-row step) asks to confirm the change to it; its buttons answer that.
        activity.onSeatStateChanged("34C", "", 0, 0, false, "");
        shadowOf(Looper.getMainLooper()).idle();
        DialogConfirmFragment dialog = confirmDialog(activity);
        assertEquals("Change your seat to 34C?", ((TextView) dialog.getDialog().findViewById(R.id.tv_msginfo)).getText().toString());
        assertEquals("Confirm", ((TextView) dialog.getDialog().findViewById(R.id.tv_confirm)).getText().toString());
        assertEquals("Cancel", ((TextView) dialog.getDialog().findViewById(R.id.tv_cancle)).getText().toString());
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        // An exit-row seat for a passenger whose birthday gives no age from 15 to 64 is refused: the sentence is the
        // message, under the title, with the dialog's own button.
        activity.checkAgeBeforeExit(null);
        shadowOf(Looper.getMainLooper()).idle();
        DialogAlertFragment alert = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogAlertFragment) alert = (DialogAlertFragment) f;
        }
        assertNotNull("no age dialog", alert);
        assertEquals("Because of age restrictions this passenger cannot change seats.",
                ((TextView) alert.getDialog().findViewById(R.id.tv_msginfo)).getText().toString());
        assertEquals("Reminder", ((TextView) alert.getDialog().findViewById(R.id.tv_info_title)).getText().toString());
        assertEquals("OK", ((TextView) alert.getDialog().findViewById(R.id.tv_confirm)).getText().toString());
        alert.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.tv_checkin_boarding_pass_cancel_checkin).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        dialog = confirmDialog(activity);
        assertEquals(activity.getString(R.string.checkin_exit_seat_hint2),
                ((TextView) dialog.getDialog().findViewById(R.id.tv_msginfo)).getText().toString());
    }

    private static DialogConfirmFragment confirmDialog(CheckInChangeSeatActivity activity) {
        DialogConfirmFragment dialog = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogConfirmFragment) dialog = (DialogConfirmFragment) f;
        }
        assertNotNull("no confirm dialog", dialog);
        return dialog;
    }
}
