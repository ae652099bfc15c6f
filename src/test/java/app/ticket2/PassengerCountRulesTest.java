/*
 * Runs TicketBookHelper.validatePassengers against a Robolectric activity whose intent carries the
 * searched counts, the trip type and the dates. The chosen passengers and their counts travel in a
 * TicketOppCheckModel. A failed check is expected to show a dialog. lastAlert reads that dialog's
 * message view, and the test compares it with string resources from the same activity.
 */
package app.ticket2;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.ticket_book.TicketOppCheckModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Who may fly together on one booking: the chosen passengers against the search and the adult, child and infant rules. */
@RunWith(RobolectricTestRunner.class)
public class PassengerCountRulesTest {

    @Test
    public void childrenAndInfantsNeedGrownUps() {
        AppCompatActivity activity = booking("2", "1", "1");
        PassengerModel adult = passenger("ADT", 30, "1992-01-01");
        PassengerModel teen = passenger("ADT", 15, "2007-01-01");
        PassengerModel child = passenger("CNN", 8, "2014-01-01");
        PassengerModel infant = passenger("INF", 1, "2021-01-01");

        // One passenger of each type, within the searched 2, 1 and 1, passes.
        assertTrue(TicketBookHelper.validatePassengers(activity, check(1, 1, 1, adult, child, infant)));

        // An infant needs an adult of 18 or more.
        assertFalse(TicketBookHelper.validatePassengers(activity, check(1, 0, 1, teen, infant)));
        assertEquals(activity.getString(R.string.toast_has_more_inf), lastAlert());
        // With no adult at all, a different message is expected.
        assertFalse(TicketBookHelper.validatePassengers(activity, check(0, 0, 1, infant)));
        assertEquals(activity.getString(R.string.tip_lack_of_adult), lastAlert());
        // More children than were searched for.
        assertFalse(TicketBookHelper.validatePassengers(activity,
                check(1, 2, 0, adult, child, passenger("CNN", 5, "2017-01-01"))));
    }

    @Test
    public void aChildMustStayAChildOnTheReturnFlight() {
        AppCompatActivity activity = booking("1", "1", "0");
        PassengerModel adult = passenger("ADT", 30, "1992-01-01");
        // 11 when leaving, 12 on the way back.
        PassengerModel child = passenger("CNN", 11, "2010-03-05");
        assertFalse(TicketBookHelper.validatePassengers(activity, check(1, 1, 0, adult, child)));
        // The expected message carries the passenger's last and first names run together and the
        // leg number 2.
        assertEquals(activity.getString(R.string.tkt_pnr_34, "WANGFANG", 2), lastAlert());
    }

    private static AppCompatActivity booking(String adults, String children, String infants) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppCompatActivity.class)
                .putExtra("adtNumber", adults)
                .putExtra("childNumber", children)
                .putExtra("infNumber", infants)
                .putExtra("tripType", "2")
                .putExtra("startDate", "2022-03-01")
                .putExtra("backDate", "2022-03-10");
        // setup takes the activity through create, start and resume, so it is a live window for
        // dialogs and its intent holds the searched counts and dates.
        return Robolectric.buildActivity(AppCompatActivity.class, intent).setup().get();
    }

    private static TicketOppCheckModel check(int adults, int children, int infants, PassengerModel... passengers) {
        // The final true is the same for every check in these tests.
        return new TicketOppCheckModel(Arrays.asList(passengers), adults, children, infants, true);
    }

    private static PassengerModel passenger(String type, int age, String birthday) {
        PassengerModel passenger = new PassengerModel();
        passenger.setRealPassengerType(type);
        passenger.setRealAge(age);
        passenger.setBirthday(birthday);
        passenger.setLastName("WANG");
        passenger.setFirstName("FANG");
        return passenger;
    }

    private static String lastAlert() {
        // Idling the main looper runs any posted work first, so a dialog shown that way is already
        // recorded when ShadowDialog is asked for the latest one.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog alert = ShadowDialog.getLatestDialog();
        return ((TextView) alert.findViewById(R.id.tv_msginfo)).getText().toString();
    }
}
