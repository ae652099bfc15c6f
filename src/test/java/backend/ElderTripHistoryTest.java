/*
 * Checks that a member's flight from two days ago appears in the elder travel history screen. The
 * test starts the local backend, publishes its address through Backend.SETTING, registers and
 * signs in a fresh member, and books a past flight through ServiceApi. It then opens
 * ETravelHistoryActivity and polls its adapter until the first page arrives; the @After hook
 * undoes both the sign-in and the setting.
 */
package backend;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ServiceApi;
import app.user.UserSession;

import com.talrarix.base.common.recycler.RecyclerAdapter;
import com.talrarix.elder.R;
import com.talrarix.elder.travel.activity.ETravelHistoryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.util.List;

import static backend.TripJobsTest.call;
import static backend.TripJobsTest.map;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The elder UI's past trips, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ElderTripHistoryTest {

    /**
     * Runs after each test, so a later test in the same JVM starts signed out and without this
     * backend address.
     */
    @After
    public void signOut() {
        UserSession.logout();
        System.clearProperty(Backend.SETTING);
    }

    /** A member who flew two days ago finds that trip on the first page of the history. */
    @Test
    public void theFirstPageListsTheFlownTrip() throws Exception {
        System.setProperty(Backend.SETTING, Backend.start());
        // The random part lies in 10000000..99999998, so the number always has eleven digits
        // starting 139, and repeated runs rarely reuse a registered phone.
        String phone = "139" + (10000000 + (int) (Math.random() * 89999999));
        UserSession.saveUserFromJson(call(ServiceApi.getInstance().register(map("phone", phone, "areaCode", "86", "password", "abc12345"))).toString());
        Flights.Flight flight = Flights.schedule("PEK", "SHA", LocalDate.now().minusDays(2)).get(0);
        String order = call(ServiceApi.getInstance().subTicketOrder(map("searchId", flight.id, "contactPhone", phone,
                "travelers", List.of(map("Surname", "Zhou", "GivenName", "Li", "Type", "ADT"))))).getString("orderId");

        ActivityController<ETravelHistoryActivity> controller = Robolectric.buildActivity(ETravelHistoryActivity.class).setup();
        RecyclerAdapter<?, ?> trips = (RecyclerAdapter<?, ?>) ((RecyclerView) controller.get().findViewById(R.id.recycler_view)).getAdapter();
        // Polls up to 200 times, about ten seconds of sleeps, idling the main looper each round so
        // the history response's callbacks can fill the adapter.
        for (int i = 0; i < 200 && trips.getDataCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, trips.getDataCount());
        // The expected ticket number drops the order id's first character, prefixes 999- and
        // appends 01; an id A5 would give 999-501.
        assertEquals("999-" + order.substring(1) + "01", ((com.talrarix.elder.common.model.travel.HomeTravelModel) trips.getItem(0)).TICKETNUMBER);
        // Walks the activity through the rest of its lifecycle once the assertions pass.
        controller.pause().stop().destroy();
    }
}
