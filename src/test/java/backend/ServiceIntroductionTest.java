/*
 * Registers a new member, then asks the service-introduction presenter for the status of register
 * type 51 three times: before any booking, after a booking to NRT, and after a booking to SHA.
 * Each answer is read off a recording activity. Each status call builds its own screen and polls
 * the main looper until the presenter reports. A second test starts the special-service form
 * straight from an intent whose trip offers a single pet option, then checks the radio buttons the
 * form draws. The session and the backend property are static, so both are cleared after every
 * test.
 */
package backend;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.Nullable;

import app.api.ServiceApi;
import app.order.detail.RegisterTypePresenter;
import app.order2.ResultView;
import app.user.UserSession;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.KeyValueModel;
import com.zalnolia.talrarix.model.Result;
import com.zalnolia.talrarix.model.SpecialServiceModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.travelservice.special_service.activity.SpecialServiceActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static backend.TripJobsTest.call;
import static backend.TripJobsTest.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A service's introduction greys its button (ACSerOrder/buttonIfGrayness) from the member's trips, through its presenter. */
@RunWith(RobolectricTestRunner.class)
public class ServiceIntroductionTest {

    /** The introduction, writing down the status it is given. */
    public static class IntroScreen extends TripJobsTest.OrderListScreen implements ResultView {
        /**
         * The last answer handed to showResult. It may be null, which is why the separate shown
         * flag exists.
         */
        Result result;
        boolean shown;

        /**
         * Sets shown even for a null result. The polling in status then stops at once, and its
         * assertNotNull reports "no status" instead of waiting out the whole loop.
         */
        @Override public void showResult(@Nullable Result result) { this.result = result; shown = true; }
    }

    @After
    public void signOut() {
        UserSession.logout();
        System.clearProperty(Backend.SETTING);
    }

    /**
     * Builds a new screen for every query, so an answer from an earlier call cannot end this
     * call's wait.
     */
    private static Result status(int registerType) throws Exception {
        IntroScreen screen = Robolectric.buildActivity(IntroScreen.class).setup().get();
        RegisterTypePresenter presenter = new RegisterTypePresenter();
        presenter.attachView(screen);
        presenter.loadResult(registerType);
        // Polls at most 150 times with 100 ms sleeps, about 15 seconds in all. The main looper is
        // idled each round so the presenter's posted result is delivered.
        for (int i = 0; i < 150 && !screen.shown; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no status", screen.result);
        return screen.result;
    }

    private static void book(String org, String dst, String phone) throws Exception {
        // Takes the first flight ten days ahead whose cheapest cabin still has a seat. get()
        // throws NoSuchElementException if that day has none.
        Flights.Flight f = Flights.schedule(org, dst, LocalDate.now().plusDays(10)).stream().filter(x -> x.seatsLeft(x.lowest()) >= 1).findFirst().get();
        // The contact phone is the registered member's own number.
        call(ServiceApi.getInstance().subTicketOrder(map("searchId", f.id, "contactUser", "Zhao Min", "contactPhone", phone,
                "travelers", List.of(map("Surname", "Zhao", "GivenName", "Min", "Type", "ADT")))));
    }

    @Test
    public void petsAreGreyedUntilTheMemberHasADomesticTrip() throws Exception {
        System.setProperty(Backend.SETTING, Backend.start());
        // Eleven digits: "139" plus a number from 10000000 to 99999998. For example, a random 0.5
        // adds 44999999 and gives "13954999999".
        String phone = "139" + (10000000 + (int) (Math.random() * 89999999));
        JSONObject user = call(ServiceApi.getInstance().register(map("phone", phone, "areaCode", "86", "password", "abc12345")));
        UserSession.saveUserFromJson(user.toString());

        // Before any booking the answer carries the code 19000702. After the NRT booking it keeps
        // that code and its message must mention domestic. Only after the SHA booking does the
        // answer report success.
        assertEquals("19000702", status(51).getCode());
        book("PEK", "NRT", phone);
        Result abroad = status(51);
        assertEquals("19000702", abroad.getCode());
        assertTrue(abroad.getMsg(), abroad.getMsg().contains("domestic"));
        book("PEK", "SHA", phone);
        assertTrue(status(51).isSuccessful());
    }

    /** A flight offering one way for pets opens the pet form with that way chosen and no second choice (it crashed reading a second). */
    @Test
    public void aFlightWithOnePetWayOpensThePetFormWithItChosen() {
        TravelModel trip = new TravelModel();
        // A mutable list with exactly one key and value, so the form has one option and no second
        // to read.
        trip.setSixSpecialList(new ArrayList<>(List.of(new KeyValueModel("PETC", "Pet in the cabin"))));
        Intent asked = new Intent(RuntimeEnvironment.getApplication(), SpecialServiceActivity.class)   // as TravelServiceListActivity starts it
                .putExtra("registerType", 51).putExtra("travelModel", trip).putExtra("serviceModel", new SpecialServiceModel());
        SpecialServiceActivity form = Robolectric.buildActivity(SpecialServiceActivity.class, asked).setup().get();
        RadioButton cabin = form.findViewById(R.id.rbtn_animal_one);
        assertEquals("Pet in the cabin", cabin.getText().toString());
        assertTrue(cabin.isChecked());
        // The second radio button is hidden, not filled with text.
        assertEquals(View.GONE, form.findViewById(R.id.rbtn_animal_two).getVisibility());
    }
}
