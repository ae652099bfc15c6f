/*
 * Registers a new member on the backend set up by Backend.start() and books a seat on a flight ten
 * days out. It then moves the order's creation time back forty minutes, so the first payment-mode
 * query must answer "05010002". Next it searches for a date change twelve days out, creates the
 * change order and reads its penalty. A second payment-mode query must then return "00000000" with
 * more than 25 minutes left, and the net-bank payment's order info must state that penalty as its
 * amount.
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

import static backend.TripJobsTest.call;
import static backend.TripJobsTest.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A change of date's pay step is a payment of its own, timed from the change, through the app's transport. */
@RunWith(RobolectricTestRunner.class)
public class ChangeDatePaymentTest {

    /**
     * Runs after the test, even one that fails, so the signed-in user and the backend setting do
     * not carry over into later test classes.
     */
    @After
    public void signOut() {
        UserSession.logout();
        System.clearProperty(Backend.SETTING);
    }

    @Test
    public void theChangeOfAnOldOrderCanBePaidForItsOwnPrice() throws Exception {
        // The setting must be in place before the first ServiceApi call, because Backend.start()'s
        // value is what the calls below use.
        System.setProperty(Backend.SETTING, Backend.start());
        // The suffix runs from 10000000 to 99999998, so it always has 8 digits and the phone
        // always has 11, for example "13910000000". Each run registers a different number.
        String phone = "139" + (10000000 + (int) (Math.random() * 89999999));
        JSONObject user = call(ServiceApi.getInstance().register(map("phone", phone, "areaCode", "86", "password", "abc12345")));
        UserSession.saveUserFromJson(user.toString());
        // Takes the first flight with at least one seat left in its lowest class; get() throws if
        // no flight that day has one.
        Flights.Flight f = Flights.schedule("PEK", "SHA", LocalDate.now().plusDays(10)).stream().filter(x -> x.seatsLeft(x.lowest()) >= 1).findFirst().get();
        String order = call(ServiceApi.getInstance().subTicketOrder(map("searchId", f.id, "contactUser", "Zhao Min", "contactPhone", phone,
                "travelers", List.of(map("Surname", "Zhao", "GivenName", "Min", "Type", "ADT"))))).getString("orderId");
        // The order was placed 40 minutes ago: its own half hour to pay is over.
        Orders.Order o = Orders.find(new Backend.Call("", "", new JSONObject().put("orderId", order), Accounts.session(user.getString("InfoId"))));
        // The found order is shifted, and the assertion after this relies on the backend seeing
        // the older creation time.
        o.created = o.created.minusMinutes(40);
        assertEquals("05010002", call(ServiceApi.getInstance().queryPaymentModeInfos(map("regNo", order))).getString("code"));

        String target = call(ServiceApi.getInstance().doChangeSearchFlight(map("registerNumber", order, "depDate", LocalDate.now().plusDays(12).toString(),
                "departureAirportCode", "PEK", "arrivalAirportCode", "SHA"))).getJSONArray("flightInfos").getJSONObject(0).getString("id");
        String penalty = call(ServiceApi.getInstance().doChangeCreateOrder(map("registerNumber", order, "flightId", target))).getString("penalty");

        JSONObject modes = call(ServiceApi.getInstance().queryPaymentModeInfos(map("regNo", order)));
        assertEquals("00000000", modes.getString("code"));
        // 25 * 60 is 1500, so the change's own payment window, counted from the change, must still
        // have more than 25 minutes of its length left.
        assertTrue(modes.getLong("remainingTime") > 25 * 60);
        String info = call(ServiceApi.getInstance().payByNetBank(map("orderId", order, "orderAmount", penalty, "banktype", "CPAY"))).getString("orderInfo");
        // The whole order info is the failure message, so a mismatch shows the amount that was
        // sent.
        assertTrue(info, info.contains("<orderAmount>" + penalty + "</orderAmount>"));
    }
}
