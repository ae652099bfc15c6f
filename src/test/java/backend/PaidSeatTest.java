/*
 * Drives the paid seat flow against the test backend from Backend.start(). A newly registered
 * member books a ticket on a PEK to CAN flight, and SeatChoosePresenter loads that ticket's seat
 * map into SeatScreen, a stub view that only records what the presenter hands it. Seats are picked
 * from the recorded map by their optional marker, and the booking requests that
 * SeatChoseBookPresenter builds are sent straight through ServiceApi: first for a taken seat, then
 * for a paid one. Reloading the seat options afterwards must lead to the order view instead of the
 * map. await pumps the main looper so that presenter results posted there can arrive.
 */
package backend;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ServiceApi;
import app.lifecycle.ActivityLifecycleEvent;
import app.lifecycle.StateLiveData;
import app.prompt.PromptType;
import app.seat.SeatChoosePresenter;
import app.seat.SeatChoseBookPresenter;
import app.user.UserSession;

import com.talrarix.base.model.seat.SeatLegendModel;
import com.talrarix.base.model.seat.SeatModel;
import com.talrarix.base.model.seat.SeatWrapModel;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.seat_chose.OptionalServiceBean;
import com.zalnolia.talrarix.model.special_serivce.seat_chose.SeatChoseBookModel;
import com.zalnolia.talrarix.model.special_serivce.seat_chose.TicketInfoBean;

import contract.SeatChoseSeatView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.List;
import java.util.function.BooleanSupplier;

import static backend.TripJobsTest.call;
import static backend.TripJobsTest.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The paid seat selection through the app's presenters: the seat map with its priced seats, a taken seat refused, a paid seat booked to pay and then opened as its order. */
@RunWith(RobolectricTestRunner.class)
public class PaidSeatTest {

    /** The seat map and booking screens, writing down what they are given. */
    public static class SeatScreen extends AppCompatActivity implements SeatChoseSeatView {
        /**
         * Each field stays null until the presenter calls the matching view method: seats and
         * ticket come from showFlightSeats, order from showOrderDetails. The test's await
         * conditions poll for exactly these fields.
         */
        List<SeatWrapModel> seats;
        TicketInfoBean ticket;
        String order;

        /**
         * Only the seat list and the ticket info are kept. The legend, uuid and mode arguments are
         * not used by the test.
         */
        @Override public void showFlightSeats(List<SeatWrapModel> list, List<SeatLegendModel> legend, TicketInfoBean info, String uuid, boolean auto, String mode, String t, String shared) { seats = list; ticket = info; }
        @Override public void showOrderDetails(String registerNumber) { order = registerNumber; }
        /**
         * Throwing makes an unexpected presenter route fail the test at once, instead of leaving
         * await to time out.
         */
        @Override public void showPremiumSeats(OptionalServiceBean bean, boolean auto, String mode, String t, String shared) { throw new AssertionError("no seat map"); }
        @Override public void expandSheet() { }
        @Override public void showLoadingState() { }
        @Override public void showFlightInfo() { }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showEmpty() { }
        /**
         * Tip and server message dialogs fail the test with their text, so an error from the
         * presenter or the backend surfaces with its message.
         */
        @Override public void showTipDialog(PromptType type, String text) { throw new AssertionError(text); }
        @Override public void showPurchaseDialog(PromptType type, int dialogType, int requestCode) { }
        @Override public void showMileageDialog(PromptType type, int requestCode) { }
        @Override public void showConfirmDialog(String title, int requestCode, DialogConfirmFragment.ConfirmListener listener) { }
        @Override public void showMessageDialog(PromptType type, int requestCode, String serverMessage) { throw new AssertionError(serverMessage); }
        @Override public void dismissDialog() { }
        @Override public AppCompatActivity getActivity3() { return this; }
        /**
         * The returned StateLiveData wraps an observable that never emits.
         */
        @Override public <T> StateLiveData<T> createCall(ActivityLifecycleEvent event) { return new StateLiveData<>(io.reactivex.Observable.never()); }
    }

    @After
    public void signOut() {
        UserSession.logout();
        System.clearProperty(Backend.SETTING);
    }

    /**
     * Polls up to 400 times with 50 ms sleeps, about 20 seconds, and idles the main looper each
     * round so posted callbacks run. It fails with "no answer" if the condition is still false at
     * the end.
     */
    private static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("no answer", done.getAsBoolean());
    }

    /** The seat of the map in the given state ("$" paid, "." taken) nearest the front. */
    private static SeatModel seat(List<SeatWrapModel> map, String optional) {
        // Returns the first seat in list order (cabins, then rows, then seats) whose marker
        // matches, or null when there is none.
        for (SeatWrapModel cabin : map) for (com.talrarix.base.model.seat.SeatRowModel row : cabin.getRows()) for (SeatModel s : row.getRow()) if (optional.equals(s.getOptional())) return s;
        return null;
    }

    @Test
    public void aPaidSeatIsBookedToPayAndATakenOneRefused() throws Exception {
        System.setProperty(Backend.SETTING, Backend.start());
        // The suffix ranges from 10000000 to 99999998, so the result is always an 11-digit number
        // beginning with 139, and repeated runs are unlikely to register the same member.
        String phone = "139" + (10000000 + (int) (Math.random() * 89999999));
        UserSession.saveUserFromJson(call(ServiceApi.getInstance().register(map("phone", phone, "areaCode", "86", "password", "abc12345"))).toString());
        // a route and day the other tests leave alone, so its flights keep their seats
        Flights.Flight f = Flights.schedule("PEK", "CAN", LocalDate.now().plusDays(11)).stream().filter(x -> x.seatsLeft(x.lowest()) >= 1).findFirst().get();
        String order = call(ServiceApi.getInstance().subTicketOrder(map("searchId", f.id, "contactUser", "Sun Li", "contactPhone", phone,
                "travelers", List.of(map("Surname", "Sun", "GivenName", "Li", "Type", "ADT"))))).getString("orderId");
        SpecialServiceInfoModel<SeatChoseBookModel> trip = new SpecialServiceInfoModel<>();
        // The ticket number is "999", then the order id without its first character, then "01".
        // For example, an order "X123" gives "99912301".
        trip.ticket_num = "999" + order.substring(1) + "01";
        // The flight number is split after its second character: "CA1234" gives airline "CA" and
        // flight "1234".
        trip.airlinecode = f.number.substring(0, 2);
        trip.flightNum = f.number.substring(2);
        trip.departure_code = f.org;
        trip.arrive_code = f.dst;
        trip.departure_date = Flights.DAY.format(f.dep);
        trip.cabin = f.lowest().bookingClass;

        SeatScreen screen = Robolectric.buildActivity(SeatScreen.class).setup().get();
        SeatChoosePresenter map = new SeatChoosePresenter();
        map.attachView(screen);
        // The answer arrives asynchronously through showFlightSeats, which is what the following
        // await waits for.
        map.loadSeatOptions(trip);
        await(() -> screen.seats != null);
        // The map's ticket info must carry the ticket number that was asked for, tying the seats
        // to this ticket.
        assertEquals(trip.ticket_num, screen.ticket.ticketNo);
        SeatModel paid = seat(screen.seats, "$"), taken = seat(screen.seats, ".");
        // The first seat marked "$" must be priced "60".
        assertEquals("60", paid.getPrice());
        assertNotNull(taken);

        // The booking screen's request (its presenter builds it; its plane loading dialog never settles on the host):
        // first the taken seat, refused, then the paid one, kept to pay.
        trip.special_model = new SeatChoseBookModel(screen.ticket);
        // The same model is reused for both requests: seatNum and price are overwritten before
        // each call.
        SeatChoseBookPresenter book = new SeatChoseBookPresenter();
        trip.special_model.seatNum = taken.getSeatNO();
        trip.special_model.price = "0";
        // The taken seat is asked for at price "0", and the refusal is recognised by its answer
        // code alone.
        JSONObject refused = call(ServiceApi.getInstance().bookSeat(book.buildBookParams(trip, "", "Sun Li", phone, "86", true, "0", "")));
        assertEquals("03020003", refused.getString("code"));
        trip.special_model.seatNum = paid.getSeatNO();
        trip.special_model.price = paid.getPrice();
        // A successful answer nests the order under "reasult". Its registerNumber is later
        // compared with the order the seat map opens.
        JSONObject booked = call(ServiceApi.getInstance().bookSeat(book.buildBookParams(trip, "", "Sun Li", phone, "86", true, "0", ""))).getJSONObject("reasult");
        assertEquals("1", booked.getString("registerStatus"));

        // The ticket now has its seat order: the seat map opens the order instead.
        map.loadSeatOptions(trip);
        await(() -> screen.order != null);
        assertEquals(booked.getString("registerNumber"), screen.order);
    }
}
