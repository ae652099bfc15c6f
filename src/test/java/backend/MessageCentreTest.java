/*
 * Registers a new member, books a ticket, and then books an insurance policy, extra baggage and a
 * free seat against that ticket's number, keeping each booking's number. It then opens the message
 * centre on its third page and waits for a list of four laid-out rows. Each row's button is
 * checked for position and clicked, and the detail screen it starts yields the number it opened.
 * The four numbers must match the bookings in reverse.
 */
package backend;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ServiceApi;
import app.user.UserSession;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.viewpager.CustomViewPager;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.unility.message.center.activity.MessageCenterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static backend.TripJobsTest.call;
import static backend.TripJobsTest.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Messages > Passenger services: the messages of a booked ticket, of its insurance, its extra baggage and its seat. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")   // a phone's screen, room for the messages
public class MessageCentreTest {

    @After
    public void signOut() {
        // Runs after every test, so the next one starts with no session user and without the
        // backend setting.
        UserSession.logout();
        System.clearProperty(Backend.SETTING);
    }

    @Test
    public void eachMessagesViewOrderDetailsStandsUnderItAndOpensItsOwnOrder() throws Exception {
        System.setProperty(Backend.SETTING, Backend.start());
        // Makes an 11-digit number: the suffix runs from 10000000 to 99999998 because
        // Math.random() stays below 1, so each run registers a new member.
        String phone = "139" + (10000000 + (int) (Math.random() * 89999999));
        UserSession.saveUserFromJson(call(ServiceApi.getInstance().register(map("phone", phone, "areaCode", "86", "password", "abc12345"))).toString());
        Flights.Flight f = Flights.schedule("PEK", "CTU", LocalDate.now().plusDays(5)).get(0);
        String order = call(ServiceApi.getInstance().subTicketOrder(map("searchId", f.id, "contactPhone", phone,
                "travelers", List.of(map("Surname", "Zhao", "GivenName", "Min", "Type", "ADT"))))).getString("orderId");
        // Builds the ticket number from the order id minus its first character, so an id of A1234
        // would give 999-123401. The three later bookings all use this number.
        String ticket = "999-" + order.substring(1) + "01";
        String policy = call(ServiceApi.getInstance().subTicketOrder(map("onlyPnr", "4", "contactPhone", phone,
                "travelers", List.of(map("ticket_no", ticket)),
                "insurances", List.of(map("Premium_Amount", "30", "Repay_Amount", "400000"))))).getString("registerNumber");
        String bag = call(ServiceApi.getInstance().bookPayBaggageService(map("ticketNo", ticket, "connectPhone", phone, "packNum", "5KG")))
                .getJSONObject("result").getString("registerNumber");
        String free = "36C";   // a seat no one else holds on this day's flight, at no extra price
        // Tries 36C first, then walks on from 36A: i = 0 to 5 give 36A to 36F and i = 6 gives 37A,
        // so 36C is tried once more on the way. It stops at the first seat not taken.
        for (int i = 0; PaidSeats.taken(f, free); i++) free = (36 + i / 6) + "ABCDEF".substring(i % 6, i % 6 + 1);
        String seat = call(ServiceApi.getInstance().bookSeat(map("ticketNo", ticket, "seatLocation", free, "disMoney", "0")))
                .getJSONObject("reasult").getString("registerNumber");

        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        CustomViewPager pages = centre.findViewById(R.id.view_pager);
        pages.setCurrentItem(2);
        // The pages and the list's rows are built and laid out later, so the test waits until one
        // page's list holds exactly four laid-out rows.
        await(() -> passengerServices(pages) != null);
        RecyclerView list = passengerServices(pages);

        List<String> opened = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            View row = list.getChildAt(i);
            View button = row.findViewById(R.id.layout_title_content);
            // This compares positions inside the row, so the row must already be laid out, which
            // passengerServices has ensured.
            assertTrue("the button stands under its message's text",
                    row.findViewById(R.id.layout_container).getTop() >= row.findViewById(R.id.text_flag).getBottom());
            button.performClick();
            // getNextStartedActivity below removes the intent it returns, so each row's wait sees
            // only the screen that row's click started.
            await(() -> shadowOf(centre).peekNextStartedActivity() != null);
            Intent detail = shadowOf(centre).getNextStartedActivity();
            // Each click must add exactly one number, either from an OrderExtraModel extra or from
            // the plain string under registerNum. Any other extras are passed over.
            for (String key : detail.getExtras().keySet()) {
                if (detail.getExtras().get(key) instanceof OrderExtraModel) {
                    opened.add(((OrderExtraModel) detail.getExtras().get(key)).getREGISTER_NUMBER());
                } else if (key.equals("registerNum")) {   // the seat order's detail takes its number alone
                    opened.add(detail.getStringExtra(key));
                }
            }
        }
        assertEquals(List.of(seat, bag, policy, order), opened);   // the newest first
    }

    /** The tab's list once its four messages stand in it. */
    private static RecyclerView passengerServices(CustomViewPager pages) {
        for (int i = 0; i < pages.getChildCount(); i++) {
            RecyclerView list = pages.getChildAt(i).findViewById(R.id.recycle_view);
            // Both counts are needed: the adapter's count shows the data arrived, and the child
            // count shows the rows are laid out and can be read by index.
            if (list.getAdapter() != null && list.getAdapter().getItemCount() == 4 && list.getChildCount() == 4) return list;
        }
        return null;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Runs at most 400 rounds of 50 ms real sleep, about 20 seconds, each also moving the main
        // looper's clock by 50 ms. The assert after the loop fails the test if the condition never
        // held.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);   // frames (the list's layout) come as the clock moves on
        }
        assertTrue(done.getAsBoolean());
    }
}
