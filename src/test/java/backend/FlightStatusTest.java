/*
 * Exercises the flight status API calls and screens, standard and elder, against the local
 * backend. Each test starts the backend and stores its address in Backend.SETTING, then derives
 * its expected values from Flights.schedule, which the backend's answers are built to match. API
 * tests call ServiceApi or ElderApiService through TripJobsTest.call and read the JSON. Screen
 * tests build activities with Robolectric, then sleep and idle the main looper until asynchronous
 * data lands before asserting on views, adapters or the next started intent.
 */
package backend;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ServiceApi;
import app.ticket.ui.WeatherHelper;
import app.network2.ElderApiService;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.neu.airchina.elvelix.RouteActivity;
import com.talrarix.elder.common.model.flight_dynamics.AirportStoresBean;
import com.talrarix.elder.common.model.flight_dynamics.ObteRixAirportModel;
import com.talrarix.elder.common.model.flight_dynamics.ObteRixBean;
import com.talrarix.elder.flight_dynamics.adapter.EObteRixResultAdapter;
import com.talrarix.elder.flight_dynamics.ui.EFlightStatusTrackActivity;
import com.talrarix.elder.flight_dynamics.ui.EObteRixResultActivity;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.ObteRixModel;
import com.zalnolia.talrarix.obterix.activity.FlightStatusTrackActivity;
import com.zalnolia.talrarix.obterix.activity.ObteRixAirportActivity;
import com.zalnolia.talrarix.obterix.activity.ObteRixDetailsActivity;
import com.zalnolia.talrarix.obterix.activity.ObteRixResultActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static backend.TripJobsTest.call;
import static backend.TripJobsTest.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A flight's status page by its number, as the flight status screens ask it, through the app's transport to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FlightStatusTest {

    /**
     * Clears the backend address after every test; only the route map test sets further global
     * state, and it restores that itself.
     */
    @After
    public void clearSetting() {
        System.clearProperty(Backend.SETTING);
    }

    @Test
    public void statusByNumberIsTheScheduledFlightsPage() throws Exception {
        System.setProperty(Backend.SETTING, Backend.start());
        Flights.Flight flight = Flights.schedule("PEK", "SHA", LocalDate.now().plusDays(2)).get(0);
        // The flight number minus its first two characters is sent with companyCode TX given
        // separately; the date is the flight's LocalDate in ISO form.
        Map<String, Object> ask = map("companyCode", "TX", "flightNO", flight.number.substring(2), "date", flight.date.toString());
        JSONArray page = call(ServiceApi.getInstance().queryFlightFifoVer6(ask)).getJSONArray("scheduledFlightDetail");
        // Entry 0 of the page is the base-info block holding the planned departure, formatted with
        // Flights.MINUTE; entry 1 carries the arrival airport.
        assertEquals("fltBaseInfo", page.getJSONObject(0).getString("type"));
        assertEquals(Flights.MINUTE.format(flight.dep), page.getJSONObject(0).getString("flightDeptimePlan"));
        assertEquals("SHA", page.getJSONObject(1).getString("flightArr"));
        // Reusing the same map with a number that matches no scheduled flight makes the backend
        // answer with a non-success code instead of a page.
        ask.put("flightNO", "0001");
        assertEquals("00000001", call(ServiceApi.getInstance().queryFlightFifoVer6(ask)).getString("code"));
    }

    /** The status page gives the weather of each end for its month, in the form the details screen reads. */
    @Test
    public void statusPageGivesEachEndsWeatherOfTheMonth() throws Exception {
        System.setProperty(Backend.SETTING, Backend.start());
        // Mid-January and mid-July of next year keep both dates in the future and give one cold
        // and one warm case: -9C, 8C and Overcast against 22C, 32C and Thunderstorms.
        for (int month : new int[]{1, 7}) {
            Flights.Flight flight = Flights.schedule("PEK", "SHA", LocalDate.of(LocalDate.now().getYear() + 1, month, 15)).get(0);
            Map<String, Object> ask = map("companyCode", "TX", "flightNO", flight.number.substring(2), "date", flight.date.toString());
            // The weather fields sit on entry 1 of the page, alongside the gate data.
            JSONObject gates = call(ServiceApi.getInstance().queryFlightFifoVer6(ask)).getJSONArray("scheduledFlightDetail").getJSONObject(1);
            assertEquals(month == 1 ? "-9C" : "22C", gates.getString("flightDepLWeather"));
            assertEquals(month == 1 ? "8C" : "32C", gates.getString("flightArrHWeather"));
            // The raw description code is checked through WeatherHelper, the same mapping the
            // details screen uses to turn it into text.
            assertEquals(month == 1 ? "Overcast" : "Thunderstorms",
                    WeatherHelper.getWeatherDescription(RuntimeEnvironment.getApplication(), gates.getString("flightArrWeatherDes")));
        }
    }

    /** An airport's page names each shop's trade in Chinese and English and where it is. */
    @Test
    public void airportPageNamesEachShopsTradeAndPlace() throws Exception {
        System.setProperty(Backend.SETTING, Backend.start());
        // The raw JSON answer is parsed with the app's JsonUtils into the model the airport screen
        // reads, so field names must line up with ObteRixAirportModel.
        ObteRixAirportModel page = JsonUtils.parseObject(call(ServiceApi.getInstance().airportFavorableInfos(map("airport", "PEK"))).toString(), ObteRixAirportModel.class);
        assertTrue(page.getAirportStores().size() > 0);
        for (AirportStoresBean shop : page.getAirportStores()) {
            // Every character of the Chinese trade must be Han script, while the English trade
            // allows only letters and spaces; the address must not be empty.
            assertTrue(shop.getIndustry().matches("\\p{IsHan}+") && shop.getIndustyEn().matches("[A-Za-z ]+") && !shop.getStoreAddress().isEmpty());
        }
    }

    /** The details screen labels the counters, gate and carousel, and its departure city opens the departure airport's page. */
    @Test
    public void detailsDepartureCityOpensTheAirportPage() throws Exception {
        System.setProperty(Backend.SETTING, Backend.start());
        Flights.Flight flight = Flights.schedule("PEK", "CTU", LocalDate.now().plusDays(1)).get(0);
        ObteRixModel.ObteRixBean bean = new ObteRixModel.ObteRixBean();
        bean.setFlightNum(flight.number);
        bean.setDate(flight.date.toString());
        ObteRixDetailsActivity screen = Robolectric.buildActivity(ObteRixDetailsActivity.class,
                ObteRixDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), bean, "0", false)).setup().get();
        // The departure city view is both the signal that details have loaded, because its text
        // stays empty until then, and the control tapped at the end.
        View city = screen.findViewById(R.id.cl_flight_dyn_baseinfo).findViewById(R.id.tv_start_city);
        for (int i = 0; i < 200 && ((TextView) city).getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the check-in counters, boarding gate and baggage carousel each stand under their label (they had none)
        android.view.ViewGroup card = (android.view.ViewGroup) city.getParent();
        // Each pair holds a value view id and its label string. The label is expected as the value
        // view's previous sibling in the same parent as the city view.
        for (int[] row : new int[][]{{R.id.tv_checkin_gate, R.string.label_check_in_counters}, {R.id.tv_board_gate, R.string.label_boarding_gate}, {R.id.tv_arr_package, R.string.label_baggage_carousel}}) {
            assertEquals(screen.getString(row[1]), String.valueOf(((TextView) card.getChildAt(card.indexOfChild(card.findViewById(row[0])) - 1)).getText()));
        }
        // Tapping the departure city must start the airport page; getNextStartedActivity returns
        // the intent recorded by Robolectric without launching it.
        city.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ObteRixAirportActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The elder details of the app's own carrier ask by "CA" and the number (queryFlightDetailVer6) and read the status page. */
    @Test
    public void elderDetailsOfTheOwnCarrierAreTheStatusPage() throws Exception {
        System.setProperty(Backend.SETTING, Backend.start());
        Flights.Flight flight = Flights.schedule("PEK", "SHA", LocalDate.now().plusDays(2)).get(0);
        // The elder call takes the full number with CA in place of the first two characters, plus
        // the route's two airports.
        Map<String, Object> ask = map("flightNO", "CA" + flight.number.substring(2), "org", "PEK", "dst", "SHA", "date", flight.date.toString());
        JSONArray page = call(ElderApiService.INSTANCE.queryFlightDetailVer6(ask)).getJSONArray("scheduledFlightDetail");
        assertEquals(Flights.MINUTE.format(flight.dep), page.getJSONObject(0).getString("flightDeptimePlan"));
    }

    /** The elder status by route: its results screen asks the route's flights on the day and lists them. */
    @Test
    public void elderStatusByRouteListsTheFlights() throws Exception {
        System.setProperty(Backend.SETTING, Backend.start());
        LocalDate day = LocalDate.now().plusDays(1);
        ObteRixBean route = new ObteRixBean();
        // Type 1 with org and dst asks by route rather than by flight number.
        route.setType(1);
        route.setOrg("CTU");
        route.setDst("CAN");
        route.setDate(day.toString());
        EObteRixResultActivity screen = Robolectric.buildActivity(EObteRixResultActivity.class,
                new Intent().putExtra("data", route)).setup().get();
        EObteRixResultAdapter list = (EObteRixResultAdapter) screen.getBinding().recyclerViewObteRixResult.getAdapter();
        // Loops until the first page of route results reaches the adapter, with a cap of about ten
        // seconds.
        for (int i = 0; i < 200 && list.getDataCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The list must hold every scheduled CTU to CAN flight for the day, in schedule order,
        // since item 0 must match the schedule's first.
        assertEquals(Flights.schedule("CTU", "CAN", day).size(), list.getDataCount());
        assertEquals(Flights.schedule("CTU", "CAN", day).get(0).number, list.getItem(0).get("flightNO"));
        // the list has its room on the screen: its first row shows
        assertTrue(screen.getBinding().recyclerViewObteRixResult.getChildCount() > 0);
    }

    /** The route result's Next day stands on screen under the flights' list and turns the page to the next day. */
    @Test
    public void routeResultsNextDayShowsTheNextDay() throws Exception {
        System.setProperty(Backend.SETTING, Backend.start());
        LocalDate day = LocalDate.now().plusDays(1);
        ObteRixModel.ObteRixBean route = new ObteRixModel.ObteRixBean();
        route.setType(1);
        route.setOrg("PEK");
        route.setDst("SHA");
        route.setDate(day.toString());
        ActivityController<ObteRixResultActivity> controller = Robolectric.buildActivity(ObteRixResultActivity.class,
                new Intent().putExtra("bean", route)).create();
        // Only create has run here, so the list has no rows yet and this lookup cannot land on a
        // loading row's copy of the id.
        View next = controller.get().findViewById(R.id.iv_next_day);   // the screen's own, before the list's loading rows (which show one too)
        ObteRixResultActivity screen = controller.start().postCreate(null).resume().visible().get();
        // A tvCompany view appears only once a flight row is bound, so the wait ends after the
        // result list is filled.
        for (int i = 0; i < 200 && screen.findViewById(R.id.tvCompany) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Rect seen = new Rect();
        // getGlobalVisibleRect returns false when the view is entirely off screen or clipped away,
        // and a zero height would mean it takes no room.
        assertTrue(next.getGlobalVisibleRect(seen) && seen.height() > 0);
        next.performClick();
        // Dropping the first five characters of the ISO day yyyy-MM-dd leaves MM-dd, the form the
        // current-day label starts with.
        String nextDay = day.plusDays(1).toString().substring(5);
        assertTrue(screen.tv_current_day.getText().toString().startsWith(nextDay));
    }

    /** The details screen's flight plan opens the tracking screen: yesterday's flight lists its four steps, the latest first. */
    @Test
    public void trackingListsTheStepsSoFar() throws Exception {
        System.setProperty(Backend.SETTING, Backend.start());
        Flights.Flight flight = Flights.schedule("PEK", "SHA", LocalDate.now().minusDays(1)).get(0);
        // The plan is copied into a HashMap so it can go into the intent as a Serializable extra.
        HashMap<String, Object> plan = new HashMap<>(map("flightNO", flight.number, "org", "PEK", "dst", "SHA",
                "date", flight.date.toString(), "depTer", "T1", "arrTer", "T2", "state", "0"));
        FlightStatusTrackActivity screen = Robolectric.buildActivity(FlightStatusTrackActivity.class,
                new Intent().putExtra("item", plan)).setup().get();
        BaseQuickAdapter<?, ?> steps = (BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(R.id.recycler_view_flight_dyn_track)).getAdapter();
        // Waits until the track steps arrive; for yesterday's flight the backend returns all four
        // steps, with Arrived first.
        for (int i = 0; i < 200 && steps.getData().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(4, steps.getData().size());
        assertEquals("Arrived", ((Map<?, ?>) steps.getData().get(0)).get("desc"));
    }

    /** The elder tracking screen of a flight whose track comes as null (no track data) shows no steps, only the departure city at the foot. */
    @Test
    public void elderTrackingWithNoTrackShowsTheDepartureCity() throws Exception {
        System.setProperty(Backend.SETTING, Backend.start());
        Flights.Flight flight = Flights.schedule("PEK", "SHA", LocalDate.now().minusDays(1)).get(0);
        HashMap<String, Object> plan = new HashMap<>(map("flightNO", flight.number, "org", "PEK", "dst", "SHA",
                "date", flight.date.toString(), "state", "0"));
        EFlightStatusTrackActivity screen = Robolectric.buildActivity(EFlightStatusTrackActivity.class,
                new Intent().putExtra("item", plan)).setup().visible().get();
        RecyclerView steps = screen.findViewById(com.talrarix.elder.R.id.recycler_view_flight_dyn_track);
        // Waits for at least two items, meaning the screen's own track answer has loaded, before
        // the null summary below replaces it.
        for (int i = 0; i < 200 && (steps.getAdapter() == null || steps.getAdapter().getItemCount() < 2); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Calling the callback directly with null, then idling, runs the screen's no-track path on
        // the main looper. That path leaves one row, whose text must be the departure city.
        screen.onSummaryLoaded(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, steps.getAdapter().getItemCount());
        assertEquals(screen.getDepartureCity(), ((TextView) steps.getChildAt(0).findViewById(com.talrarix.elder.R.id.tv_item_flight_track)).getText().toString());
    }

    /** A signed-in member's route map of a followed flight asks the favourite route on the member's user id. */
    @Test
    public void followedRouteIsAskedOnTheMembersUserId() throws Exception {
        System.setProperty(Backend.SETTING, Backend.start());
        System.setProperty("worklight.server.url", System.getProperty(Backend.SETTING));   // the old pages' way to the stand-in
        JSONObject user = call(ServiceApi.getInstance().register(map("phone", "139" + (10000000 + (int) (Math.random() * 89999999)),
                "areaCode", "86", "password", "abc12345")));
        // The older pages read the member from this UserManager, so the registered user's JSON is
        // mapped into its UserInfo with Gson.
        com.neu.airchina.common.UserManager.getInstance().setUserInfo(new com.google.gson.Gson().fromJson(user.toString(), com.neu.talrarix.model.UserInfo.class));
        List<String> sent = new ArrayList<>();
        // Replaces the handler for this service and procedure with one that records each request's
        // user_id and answers ok, so the test can see what the route map sent.
        Backend.register("ACElveLix", "qryFavFlightLine", call -> {
            sent.add(call.param("user_id"));
            return call.ok();
        });
        // The finally block puts back a handler that only answers ok, and drops the user and the
        // server property, even when an assertion fails.
        try {
            Flights.Flight flight = Flights.schedule("PEK", "SHA", LocalDate.now().plusDays(1)).get(0);
            // The focus page with the flight's number, date and airports is the followed-flight
            // route map, which asks for the favourite route while it is being set up.
            Robolectric.buildActivity(RouteActivity.class, new Intent().putExtra("page", "focus").putExtra("number", flight.number)
                    .putExtra("dateTime", flight.date.toString()).putExtra("flightDep", "PEK").putExtra("flightArr", "SHA")).setup();
            for (int i = 0; i < 200 && sent.isEmpty(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The first recorded request must carry the id the backend assigned at registration.
            assertEquals(user.getString("userId"), sent.get(0));
        } finally {
            Backend.register("ACElveLix", "qryFavFlightLine", call -> call.ok());
            com.neu.airchina.common.UserManager.getInstance().setUserInfo(null);
            System.clearProperty("worklight.server.url");
        }
    }
}
