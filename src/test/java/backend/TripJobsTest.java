package backend;

import app.api.ServiceApi;
import app.user.UserSession;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Flowable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Check-in, refund and change date of a booked order through the app's transport to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TripJobsTest {

    private String order;
    private String[] tickets;
    private Flights.Flight flight;

    static JSONObject call(Flowable<JSONObject> flow) throws Exception {
        AtomicReference<Object> out = new AtomicReference<>();
        flow.subscribe(out::set, out::set);
        for (int i = 0; i < 400 && out.get() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        if (out.get() instanceof Throwable) throw new AssertionError((Throwable) out.get());
        assertNotNull("no answer", out.get());
        return (JSONObject) out.get();
    }

    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) m.put((String) pairs[i], pairs[i + 1]);
        return m;
    }

    /** A new member, signed in, with an order of two adults on the day's first flight in ten days. */
    @Before
    public void signInAndBook() throws Exception {
        System.setProperty(Backend.SETTING, Backend.start());
        String phone = "139" + (10000000 + (int) (Math.random() * 89999999));
        JSONObject user = call(ServiceApi.getInstance().register(map("phone", phone, "areaCode", "86", "password", "abc12345")));
        UserSession.restoreUserInfo(user.toString());
        flight = Flights.schedule("PEK", "SHA", LocalDate.now().plusDays(10)).get(0);
        List<Object> travelers = List.of(map("Surname", "Wang", "GivenName", "Fang", "Type", "ADT"),
                map("Surname", "Li", "GivenName", "Lei", "Type", "ADT"));
        JSONObject booked = call(ServiceApi.getInstance().subTicketOrder(map("searchId", flight.id, "travelers", travelers,
                "contactUser", "Wang Fang", "contactPhone", phone)));
        order = booked.getString("orderId");
        List<Orders.Ticket> list = Orders.find(new Backend.Call("", "", new JSONObject().put("orderId", order),
                Accounts.session(user.getString("InfoId")))).tickets;
        tickets = new String[]{list.get(0).number, list.get(1).number};
    }

    /** The session and the setting are the app's static state: each test ends signed out, without the setting. */
    @After
    public void signOut() {
        UserSession.logout();
        System.clearProperty(Backend.SETTING);
    }

    /** The check-in's passengers as the seat screen sends them: one list a leg. */
    private static Object seat(String ticket, String seat) {
        return List.of(List.of(map("tKTNumber", ticket, "seatNO", seat, "tourIndex", "1")));
    }

    @Test
    public void checkInTakesTheChosenSeatUntilCancelled() throws Exception {
        JSONObject chart = call(ServiceApi.getInstance().querySeatChart(map("tKTNumber", tickets[0], "flightNO", flight.number)));
        String free = null;
        JSONArray rows = chart.getJSONArray("seatList").getJSONObject(0).getJSONArray("rows");
        for (int r = 0; r < rows.length() && free == null; r++) {
            JSONArray row = rows.getJSONObject(r).getJSONArray("row");
            for (int s = 0; s < row.length() && free == null; s++) {
                if ("*".equals(row.getJSONObject(s).getString("optional"))) free = row.getJSONObject(s).getString("seatNO");
            }
        }
        assertNotNull(free);
        JSONObject done = call(ServiceApi.getInstance().doConnectCheckIn(map("passagerSeatInfos", seat(tickets[0], free))));
        JSONObject pass = done.getJSONArray("reList").getJSONObject(0).getJSONArray("passengers").getJSONObject(0).getJSONObject("boardingPass");
        assertEquals(free, pass.getString("seatNO"));

        JSONObject same = call(ServiceApi.getInstance().doConnectCheckIn(map("passagerSeatInfos", seat(tickets[1], free))));
        assertEquals("03020003", same.getString("code"));

        assertEquals("00000000", call(ServiceApi.getInstance().cancelCheckIn(map("tKTNumber", tickets[0]))).getString("code"));
        JSONObject again = call(ServiceApi.getInstance().doConnectCheckIn(map("passagerSeatInfos", seat(tickets[1], free))));
        assertEquals("00000000", again.getString("code"));
    }

    @Test
    public void refundChargesTheFareFeeOnceAndKeepsARecord() throws Exception {
        Map<String, Object> ask = map("registerNumber", order, "feeTickets", List.of(map("ticketNo", tickets[0])));
        JSONObject fee = call(ServiceApi.getInstance().queryTicketRefundFee(ask)).getJSONArray("ticketFeeResp").getJSONObject(0);
        int fare = flight.lowest().fare;
        assertEquals(Flights.refundFee(flight.lowest()), fee.getInt("refundFee"));
        assertEquals(fare + flight.tax() - Flights.refundFee(flight.lowest()), fee.getInt("totalAmount"));

        assertEquals("00000000", call(ServiceApi.getInstance().refundTicketBack(ask)).getString("code"));
        assertEquals("07010090", call(ServiceApi.getInstance().refundTicketBack(ask)).getString("code"));
        JSONArray records = call(ServiceApi.getInstance().getRefundHistoryList(map("registerNumber", order))).getJSONArray("refundhHis");
        assertEquals(1, records.length());
    }

    @Test
    public void changeDateMovesTheTicketsToTheNewFlight() throws Exception {
        String day = LocalDate.now().plusDays(12).toString();
        JSONArray flights = call(ServiceApi.getInstance().doChangeSearchFlight(map("registerNumber", order, "depDate", day,
                "departureAirportCode", "PEK", "arrivalAirportCode", "SHA"))).getJSONArray("flightInfos");
        assertTrue(flights.length() > 0);
        String target = flights.getJSONObject(0).getString("id");
        assertEquals("00000000", call(ServiceApi.getInstance().doChangeCreateOrder(map("registerNumber", order, "flightId", target))).getString("code"));

        JSONArray trips = call(ServiceApi.getInstance().getNewTripList(map())).getJSONArray("tripList");
        assertEquals(1, trips.length());
        assertEquals(day, trips.getJSONObject(0).getString("key"));
        assertEquals(2, trips.getJSONObject(0).getJSONArray("value").length());
    }
}
