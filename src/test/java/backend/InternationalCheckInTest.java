/*
 * Tests the passport step of an international check-in by driving the app's CheckInPresenter. Its
 * view is ApiScreen, an activity that only records what it is shown. The test registers a member
 * and books the first scheduled PEK to ICN flight with passport details. It then finds the issued
 * ticket and builds the leg and person models the presenter takes. loadApiInfo must deliver the
 * booked passport before submitPassengerCheck runs, because both submits pass the lists and the
 * info map that delivery stored. A second loadApiInfo after a successful submit shows what was
 * kept. setting and signOut bracket each test with the backend property, and await polls while
 * idling the main looper.
 */
package backend;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ServiceApi;
import app.checkin.CheckInPresenter;
import app.checkin.ui.CheckInSummaryView;
import app.lifecycle.ActivityLifecycleEvent;
import app.lifecycle.StateLiveData;
import app.prompt.PromptType;
import app.user.UserSession;

import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.model.checkin.CheckInFlightModel;
import com.zalnolia.talrarix.model.checkin.CheckInPersonModel;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import io.reactivex.Observable;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static backend.TripJobsTest.call;
import static backend.TripJobsTest.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** An international flight's passenger information at check-in, through the check-in's presenter against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InternationalCheckInTest {

    /** The passenger information screen, writing down what it is given. */
    public static class ApiScreen extends AppCompatActivity implements CheckInSummaryView {
        /**
         * states receives the list passed to showBaggageInfo; people and legs come from
         * showSummaryDetails. Each stays null until its callback runs, and the test waits on that.
         */
        List<Map<String, Object>> states, people, legs;
        /**
         * apiFlag stores showSummaryDetails' ticketNo argument, and tip stores the text of the
         * last tip dialog.
         */
        String apiFlag, tip;
        boolean summary;

        /**
         * The test only checks that this list is non-empty; the codes argument is dropped.
         */
        @Override public void showBaggageInfo(List<Map<String, Object>> data, List<String> code) { states = data; }
        @Override public void updateSeatStatus(boolean success, int msgId) { }
        @Override public void showSummaryDetails(String needPay, String ticketNo, String addressRequired, String contactRequired,
                                                 List<Map<String, Object>> personList, List<Map<String, Object>> extraList, String url) {
            // Stored under apiFlag because the test asserts on it, "0" before any passport check
            // and "1" after a passed one.
            apiFlag = ticketNo;
            people = personList;
            legs = extraList;
        }
        /**
         * Set only by showSummary, so it stays false while a submit is refused.
         */
        @Override public void showSummary() { summary = true; }
        @Override public void showSummaryError(String error) { }
        @Override public void showSummaryTip(String content) { }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showEmpty() { }
        @Override public void showTipDialog(PromptType type, String text) { tip = text; }
        @Override public void showPurchaseDialog(PromptType type, int dialogType, int requestCode) { }
        @Override public void showMileageDialog(PromptType type, int requestCode) { }
        @Override public void showConfirmDialog(String title, int requestCode, DialogConfirmFragment.ConfirmListener listener) { }
        @Override public void showMessageDialog(PromptType type, int requestCode, String serverMessage) { }
        @Override public void dismissDialog() { }
        @Override public AppCompatActivity getActivity3() { return this; }
        /**
         * Any call the presenter makes through createCall gets a StateLiveData over
         * Observable.never(), which never emits.
         */
        @Override public <T> StateLiveData<T> createCall(ActivityLifecycleEvent event) { return new StateLiveData<>(Observable.never()); }
    }

    @Before
    public void setting() {
        // Runs before each test, so every test talks to the backend through this property.
        System.setProperty(Backend.SETTING, Backend.start());
    }

    @After
    public void signOut() {
        UserSession.logout();
        System.clearProperty(Backend.SETTING);
    }

    /**
     * Polls up to 400 times, 50 ms apart, for about 20 seconds, and runs pending main-looper work
     * after each sleep. It fails with "no answer" if the condition is still false.
     */
    private static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("no answer", done.getAsBoolean());
    }

    @Test
    public void passportIsOfferedCheckedAndKept() throws Exception {
        // Eight random digits after 139, from 10000000 to 99999998, give an eleven-digit phone
        // that is unlikely to be registered already.
        String phone = "139" + (10000000 + (int) (Math.random() * 89999999));
        JSONObject user = call(ServiceApi.getInstance().register(map("phone", phone, "areaCode", "86", "password", "abc12345")));
        UserSession.saveUserFromJson(user.toString());
        // Three days ahead keeps the flight in the future. The first scheduled flight is taken.
        Flights.Flight flight = Flights.schedule("PEK", "ICN", LocalDate.now().plusDays(3)).get(0);
        // The APIS entry points at traveler T1 through TravelerIDRef and carries a passport valid
        // for five more years. This is the passport the check-in should offer back.
        JSONObject booked = call(ServiceApi.getInstance().subTicketOrder(map("searchId", flight.id, "contactUser", "Wang Fang", "contactPhone", phone,
                "travelers", List.of(map("AssociationID", "T1", "Surname", "Wang", "GivenName", "Fang", "Type", "ADT")),
                "APISs", List.of(map("TravelerIDRef", "T1", "SurnameEn", "WANG", "GivenNameEn", "FANG", "DocType", "P", "DocNumber", "E12345678",
                        "DateOfBirth", "1990-01-15", "Gender", "F", "NationalityCountry", "CN", "IssueCountry", "CN",
                        "DocExpirationDate", LocalDate.now().plusYears(5).toString())))));
        // The lookup is built directly as a backend call carrying the order id and the member's
        // session, and the first ticket is taken.
        Orders.Ticket ticket = Orders.find(new Backend.Call("", "", new JSONObject().put("orderId", booked.getString("orderId")),
                Accounts.session(user.getString("InfoId")))).tickets.get(0);
        // The check-in hands the international leg to the passenger information screen.
        assertEquals("Y", CheckIns.inter(ticket.flight));
        // The leg and person models carry only the fields the test fills: flight number and date,
        // route, ticket number, booking class and name.
        CheckInFlightModel leg = new CheckInFlightModel();
        leg.flightNO = flight.number;
        leg.flightDate = flight.date.toString();
        leg.org = "PEK";
        leg.dst = "ICN";
        CheckInPersonModel person = new CheckInPersonModel();
        person.tKTNumber = ticket.number;
        person.cabinType = ticket.cabin.bookingClass;
        person.psrName = "WANG/FANG";
        List<CheckInFlightModel> legs = List.of(leg);
        List<List<CheckInPersonModel>> people = List.of(List.of(person));

        ApiScreen screen = Robolectric.buildActivity(ApiScreen.class).setup().get();
        CheckInPresenter presenter = new CheckInPresenter();
        // The view must be attached before loading, since the presenter reports to it.
        presenter.attachView(screen);
        presenter.loadApiInfo(legs, people);
        // Once people arrives, its first entry is the booked traveler's passport info, and that
        // same map is edited and submitted below.
        await(() -> screen.people != null);
        Map<String, Object> info = screen.people.get(0);
        assertEquals("E12345678", info.get("docID"));
        assertEquals("WANG/FANG", info.get("detrName"));
        assertEquals("0", screen.apiFlag);
        assertFalse(screen.states.isEmpty());

        // A passport that runs out before the flight is refused with the stand-in's message.
        info.put("expireDate", flight.date.minusDays(1).toString());
        presenter.submitPassengerCheck(screen.legs, info, screen.people, "false", "", people, false);
        await(() -> screen.tip != null);
        // The tip text is the assertion message, so a mismatch shows what came back.
        assertTrue(screen.tip, screen.tip.contains("valid after"));
        assertFalse(screen.summary);

        // A complete one goes on to the seats, and is what the next check-in offers.
        info.put("expireDate", "2035-06-30");
        // The same map with a far-off expiry date now passes, and summary turns true.
        presenter.submitPassengerCheck(screen.legs, info, screen.people, "false", "", people, false);
        await(() -> screen.summary);
        // Clearing people makes the next wait see a fresh delivery rather than the old list.
        screen.people = null;
        presenter.loadApiInfo(legs, people);
        await(() -> screen.people != null);
        assertEquals("1", screen.apiFlag);
        // The new expiry date, not the booked one, comes back, so the submitted info was stored.
        assertEquals("2035-06-30", screen.people.get(0).get("expireDate"));
    }
}
