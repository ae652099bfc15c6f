/*
 * Runs flight searches through FlightGoPresenter and the ServiceApi transport, against a backend
 * launched by Backend.start(). The value that Backend.start() returns is put in the system
 * property Backend.SETTING before each search, and the property is cleared after each test. A
 * recording view takes the presenter's callbacks. search attaches that view, fires the query and
 * pumps the Robolectric main looper until flights or an error arrive. One test checks a one-way
 * result against its route and date. The other chains an outbound search, a return search that
 * carries the outbound's search id, and a price query on the return id, then reads the priced
 * legs.
 */
package app.ticket.presenter;

import androidx.appcompat.app.AppCompatActivity;

import app.input.TicketSearchView;
import app.lifecycle.ActivityLifecycleEvent;
import app.lifecycle.StateLiveData;
import app.prompt.PromptType;

import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.model.kill.AldaTraCalendarModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightRespModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightSegModel;
import com.zalnolia.talrarix.model.ticket_book.TicketTrainRecommendModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.api.ServiceApi;
import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The flight search, through the app's presenter and transport, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FlightGoPresenterTest {

    /** The flight list screen, writing down what it is given. */
    static class RecordingView implements TicketSearchView {
        /**
         * Set by showFlightInfo; a non-null value ends the polling loop in search.
         */
        TicketFlightRespModel flights;
        /**
         * Holds the last message from any error-like callback: error, notice, tip or server
         * message. A non-null value also ends the wait, and it serves as the failure text when no
         * flights arrived.
         */
        String error;

        @Override public void showFlightInfo(TicketFlightRespModel data) { flights = data; }
        @Override public void showFlightError(String message) { error = message; }
        @Override public void showTrainRecommend(String orgCode, String arrCode, List<TicketTrainRecommendModel> trains) { }
        /**
         * A notice is stored as an error, so a search that ends in a notice stops the polling loop
         * instead of running to the limit.
         */
        @Override public void showFlightNotice(String notice) { error = notice; }
        @Override public void showFlightStatus(String status, int flightDayCount) { }
        @Override public void showFlightJson(JSONObject response) { }
        @Override public void showFlightCount(int flightCount) { }
        @Override public void showKillCalendar(AldaTraCalendarModel calendar) { }
        @Override public void showFlightLoading() { }
        @Override public void hideFlightLoading() { }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showEmpty() { }
        @Override public void showTipDialog(PromptType type, String text) { error = text; }
        @Override public void showPurchaseDialog(PromptType type, int dialogType, int requestCode) { }
        @Override public void showMileageDialog(PromptType type, int requestCode) { }
        @Override public void showConfirmDialog(String title, int requestCode, DialogConfirmFragment.ConfirmListener listener) { }
        @Override public void showMessageDialog(PromptType type, int requestCode, String serverMessage) { error = serverMessage; }
        @Override public void dismissDialog() { }
        /**
         * Returns a new Robolectric activity on each call; the view keeps no reference to it.
         */
        @Override public AppCompatActivity getActivity3() { return Robolectric.buildActivity(AppCompatActivity.class).get(); }
        @Override public <T> StateLiveData<T> createCall(ActivityLifecycleEvent event) { return null; }
    }

    /**
     * Sets the backend property, attaches a new presenter to a new view and runs queryGoBack. It
     * then polls at most 400 times, 50 ms apart (about 20 seconds). Each pass idles the main
     * looper so that callbacks posted there get delivered. It returns when flights or an error
     * arrive, or after the limit with both still null.
     */
    private RecordingView search(Map<String, Object> params) throws InterruptedException {
        System.setProperty(Backend.SETTING, Backend.start());
        FlightGoPresenter presenter = new FlightGoPresenter();
        RecordingView view = new RecordingView();
        presenter.attachView(view);
        presenter.queryGoBack(params, true);
        for (int i = 0; i < 400 && view.flights == null && view.error == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return view;
    }

    @After
    public void clearSetting() {
        // Removes the property that search set, so later tests do not inherit the backend setting.
        System.clearProperty(Backend.SETTING);
    }

    @Test
    public void oneWaySearchListsTheDaysFlightsOfTheRoute() throws Exception {
        // Ten days ahead keeps the search date in the future on whatever day the test runs.
        String date = LocalDate.now().plusDays(10).toString();
        Map<String, Object> params = new HashMap<>();
        params.put("org", "PEK");
        params.put("dst", "SHA");
        params.put("date", date);
        params.put("adt", "1");
        RecordingView view = search(params);

        // The error text is the assertion message, so a search without flights reports what the
        // view was told instead.
        assertNotNull(view.error, view.flights);
        List<TicketFlightInfoModel> flights = view.flights.mTicketGoModel.flightInfomationList;
        assertFalse(flights.isEmpty());
        for (TicketFlightInfoModel f : flights) {
            TicketFlightSegModel seg = f.flightSegmentList.get(0);
            assertEquals("PEK", seg.flightDep);
            assertEquals("SHA", seg.flightArr);
            assertEquals(date, seg.flightDepdatePlan);
            // lowPrice is a string. A non-numeric price makes parseInt throw instead of failing
            // the assertion.
            assertTrue(Integer.parseInt(f.lowPrice) > 0);
        }
    }

    /** The booking prices a round trip with the return leg's search id alone: the price must still hold the outbound picked. */
    @Test
    public void roundTripPriceHoldsTheOutboundAndTheReturn() throws Exception {
        LocalDate date = LocalDate.now().plusDays(10);
        Map<String, Object> params = new HashMap<>();
        params.put("org", "PEK");
        params.put("dst", "SHA");
        params.put("date", date.toString());
        params.put("adt", "1");
        // The first flight of the one-way search gives the outbound search id that the second
        // search refers to.
        String outbound = search(params).flights.mTicketGoModel.flightInfomationList.get(0).flightSegmentList.get(0).searchId;
        // These keys turn the same map into the second search. They add a return date three days
        // on, the outbound's search id and the outbound cabin "C", which the priced first leg is
        // later expected to carry.
        params.put("istworeq", "2");
        params.put("backDate", date.plusDays(3).toString());
        params.put("onesearchId", outbound);
        params.put("classDesc", "C");
        String back = search(params).flights.mTicketGoModel.flightInfomationList.get(0).flightSegmentList.get(0).searchId;

        Map<String, Object> price = new HashMap<>();
        price.put("searchId", back);
        price.put("classDesc", "Y");
        price.put("adt", "1");
        AtomicReference<Object> out = new AtomicReference<>();
        // The value and the error go into the same reference, so an error also ends the wait. The
        // cast below then fails with a ClassCastException rather than a timeout.
        ServiceApi.getInstance().qryPriceTotal(price).subscribe(out::set, out::set);
        // The same bounded polling as in search: up to 400 passes of 50 ms, idling the main looper
        // each time.
        for (int i = 0; i < 400 && out.get() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // The price for the return id alone must hold both legs: first the PEK outbound in cabin C
        // from the search, then the SHA return in cabin Y from this request.
        JSONArray legs = ((JSONObject) out.get()).getJSONObject("CountPrice").getJSONArray("tripSegmentList");
        assertEquals(2, legs.length());
        assertEquals("PEK", legs.getJSONObject(0).getString("originCode"));
        assertEquals("C", legs.getJSONObject(0).getString("bookingClass"));
        assertEquals("SHA", legs.getJSONObject(1).getString("originCode"));
        assertEquals("Y", legs.getJSONObject(1).getString("bookingClass"));
    }
}
