/*
 * Runs one end-to-end scenario against a backend started in-process, with the setting returned by
 * Backend.start() stored under Backend.SETTING. A fresh account is registered, a flight with room
 * for two is found, and an adult and a child are ordered on it. The unaccompanied-minor booking is
 * then tried three times: the child's ticket, the same ticket again, and the adult's ticket. The
 * @After method clears the session and the setting, so each run starts signed out.
 */
package backend;

import app.api.ServiceApi;
import app.user.UserSession;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

import static backend.TripJobsTest.call;
import static backend.TripJobsTest.map;
import static org.junit.Assert.assertEquals;

/** The unaccompanied minor service booked through the app's transport: a child's ticket once, an adult's never. */
@RunWith(RobolectricTestRunner.class)
public class UnaccompaniedMinorTest {

    @After
    public void signOut() {
        UserSession.logout();
        System.clearProperty(Backend.SETTING);
    }

    @Test
    public void aChildsTicketIsBookedOnceAndAnAdultsRefused() throws Exception {
        System.setProperty(Backend.SETTING, Backend.start());
        // Math.random() times 89999999, cast to int, gives 0 to 89999998; adding 10000000 makes an
        // eight-digit suffix from 10000000 to 99999998, so each run registers a new phone number.
        String phone = "139" + (10000000 + (int) (Math.random() * 89999999));
        UserSession.saveUserFromJson(call(ServiceApi.getInstance().register(map("phone", phone, "areaCode", "86", "password", "abc12345"))).toString());
        // Searches from 10 to 59 days ahead in order and takes the first flight with at least two
        // seats at its lowest fare, one for each traveller; get() throws if no day has such a
        // flight.
        Flights.Flight f = IntStream.range(10, 60).boxed().flatMap(d -> Flights.schedule("PEK", "SHA", LocalDate.now().plusDays(d)).stream()).filter(x -> x.seatsLeft(x.lowest()) >= 2).findFirst().get();
        String order = call(ServiceApi.getInstance().subTicketOrder(map("searchId", f.id, "contactUser", "Zhao Min", "contactPhone", phone,
                "travelers", List.of(map("Surname", "Zhao", "GivenName", "Min", "Type", "ADT"), map("Surname", "Zhao", "GivenName", "Xiaoyu", "Type", "CHD"))))).getString("orderId");
        // Both ticket numbers drop the order id's first character. The test takes suffix 01 as the
        // adult's and 02 as the child's, the same order as the travellers in the order above.
        String adult = "999" + order.substring(1) + "01", child = "999" + order.substring(1) + "02";
        Map<String, Object> form = map("TICKET_NO", child, "CONNECT_PERSON", "Zhao Min", "CONNECT_PHONE", phone, "SETOFF_NAME_CN", "赵敏", "PICKUP_NAME_CN", "钱芳");

        JSONObject booked = call(ServiceApi.getInstance().bookUmChild(form));
        assertEquals("00000000", booked.getString("code"));
        // The identical form sent a second time must not return the success code, so one child's
        // ticket holds only one booking.
        assertEquals("19000706", call(ServiceApi.getInstance().bookUmChild(form)).getString("code"));
        form.put("TICKET_NO", adult);
        // Only the ticket number changes, so this refusal comes from the ticket being the adult
        // traveller's.
        assertEquals("19000704", call(ServiceApi.getInstance().bookUmChild(form)).getString("code"));
    }
}
