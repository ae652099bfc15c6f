/*
 * Registers a member and books a three-leg multi-city order, using the cheapest cabin of the first
 * flight on each leg. It then asks for the order's detail as the order screens do, through
 * queryNewOrderDetail and an observer. The test polls the main looper until the detail arrives. It
 * then checks the trip kind and, leg by leg, what TicketDetailsConverter builds for the pay step.
 */
package backend;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import app.text.TicketDetailsConverter;
import app.user.UserSession;

import com.talrarix.base.model.order.TicketDetailsModel;
import com.talrarix.base.model.pay.PayShowBaseModel;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static backend.TripJobsTest.call;
import static backend.TripJobsTest.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** An order's detail as the order screens read it, and the pay step it hands on. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailJobsTest {

    @After
    public void signOut() {
        // Runs after the test so no session user or backend setting is left for the next one.
        UserSession.logout();
        System.clearProperty(Backend.SETTING);
    }

    /** A multi-city order of three legs: the detail names it multi-city and its pay step lists each leg in its own place. */
    @Test
    public void multiCityDetailPaysWithItsThreeLegs() throws Exception {
        System.setProperty(Backend.SETTING, Backend.start());
        String phone = "139" + (10000000 + (int) (Math.random() * 89999999));
        JSONObject user = call(ServiceApi.getInstance().register(map("phone", phone, "areaCode", "86", "password", "abc12345")));
        UserSession.saveUserFromJson(user.toString());
        // Four airports make three legs, route[i] to route[i + 1]: PEK to SHA, SHA to CAN, then
        // CAN to PEK.
        String[] route = {"PEK", "SHA", "CAN", "PEK"};
        List<Object> legs = new ArrayList<>();
        String[] cabins = new String[3];
        for (int i = 0; i < 3; i++) {
            // Departures 10, 12 and 14 days ahead keep the three legs in date order.
            Flights.Flight f = Flights.schedule(route[i], route[i + 1], LocalDate.now().plusDays(10 + 2 * i)).get(0);
            legs.add(map("searchId", f.id, "classDesc", f.lowest().bookingClass));
            // Keeps the cabin name to compare later with the pay step's cabinName for the same
            // leg.
            cabins[i] = f.lowest().name;
        }
        String order = call(ServiceApi.getInstance().subTicketOrder(map("multiIndex", legs,
                "travelers", List.of(map("Surname", "Zhao", "GivenName", "Min", "Type", "ADT")),
                "contactUser", "Zhao Min", "contactPhone", phone))).getString("orderId");

        ResponseMap ask = ResponseMap.empty();
        ask.putString("orderNumber", order);
        // onSuccess fills this holder, and the loop below reads it until it is set.
        AtomicReference<TicketDetailsModel> detail = new AtomicReference<>();
        ServiceApi.getInstance().queryNewOrderDetail(Robolectric.buildActivity(AppCompatActivity.class).setup().get(), ask, new BaseErrorObserver<TicketDetailsModel>(false, false) {
            @Override
            public void onSuccess(TicketDetailsModel model) {
                detail.set(model);
            }
        });
        // Runs up to 400 rounds of 50 ms, about 20 seconds, each also running whatever the main
        // looper has queued.
        for (int i = 0; i < 400 && detail.get() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull("no order detail", detail.get());
        assertEquals(Integer.valueOf(4), detail.get().getRoundTrip());

        List<PayShowBaseModel.TripModel> trips = TicketDetailsConverter.toTicketPayShow(detail.get()).tripInfoList;
        assertEquals(3, trips.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(route[i], trips.get(i).departCity);
            // Each leg's flag is its 1-based position followed by -1-1, so the first leg gives
            // 1-1-1 and the third gives 3-1-1.
            assertEquals((i + 1) + "-1-1", trips.get(i).getTripPositionFlag());
            assertEquals(cabins[i], trips.get(i).cabinName);
        }
    }
}
