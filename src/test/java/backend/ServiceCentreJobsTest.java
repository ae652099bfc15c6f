/*
 * Runs three travel-service screens on Robolectric against the Backend: rating a trip's service,
 * verifying a member by company email, and the carbon task centre with its bamboo bubbles and step
 * count. signInAndBook runs before each test, registering a fresh member and booking an adult and
 * a child ticket on one flight; signOut clears the session and the backend setting afterwards.
 * Answers come back on other threads, so await polls a condition while idling the main looper. The
 * step-count test drives the step sensor through Robolectric's shadows and changes the JVM's
 * default time zone, restoring it in a finally block.
 */
package backend;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ServiceApi;
import app.user.UserSession;
import app.util.StepCounter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.EmailLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.TSAuthModel;
import com.zalnolia.talrarix.model.TravelServiceItemModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.travelservice.auth.activity.TSAuthActivity;
import com.zalnolia.talrarix.travelservice.auth.activity.TSAuthDetailsActivity;
import com.zalnolia.talrarix.travelservice.auth.activity.TSAuthIntroActivity;
import com.zalnolia.talrarix.travelservice.auth.activity.TSAuthSuccessActivity;
import com.zalnolia.talrarix.travelservice.enjoy_flying.activity.RalviRioCenterActivity;
import com.zalnolia.talrarix.travelservice.service_comment.activity.ServiceCommentActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import travelservice.ServiceMenuRouter;

import static backend.TripJobsTest.call;
import static backend.TripJobsTest.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rate our service, the enterprise customer verification and the carbon task centre, on the app's screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServiceCentreJobsTest {

    /**
     * The first ticket of the setup order; the rate test expects the survey link to end with it.
     */
    private String ticket;

    /** A new member, signed in, with an adult's and a child's ticket booked. */
    @Before
    public void signInAndBook() throws Exception {
        // Publishes the started backend under Backend.SETTING; signOut clears it.
        System.setProperty(Backend.SETTING, Backend.start());
        // Random eleven-digit phone starting 139, as in the service-order tests, so each run
        // registers a new member.
        String phone = "139" + (10000000 + (int) (Math.random() * 89999999));
        JSONObject user = call(ServiceApi.getInstance().register(map("phone", phone, "areaCode", "86", "password", "abc12345")));
        UserSession.saveUserFromJson(user.toString());
        // Needs two seats in the lowest cabin, one for each traveller; get() throws if no flight
        // that day has them.
        Flights.Flight f = Flights.schedule("PEK", "SHA", LocalDate.now().plusDays(10)).stream().filter(x -> x.seatsLeft(x.lowest()) >= 2).findFirst().get();
        String order = call(ServiceApi.getInstance().subTicketOrder(map("searchId", f.id, "contactUser", "Zhao Min", "contactPhone", phone,
                "travelers", List.of(map("Surname", "Zhao", "GivenName", "Min", "Type", "ADT"), map("Surname", "Zhao", "GivenName", "Xiaoyu", "Type", "CHD"))))).getString("orderId");
        // Dropping the order id's first character and adding "999-" and "01" gives the first
        // ticket number, for example A1234 becoming 999-123401.
        ticket = "999-" + order.substring(1) + "01";
    }

    @After
    public void signOut() {
        UserSession.logout();
        System.clearProperty(Backend.SETTING);
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void aTripsRateButtonOpensItsSurveyAndTheTripIsThenRated() throws Exception {
        ServiceCommentActivity screen = Robolectric.buildActivity(ServiceCommentActivity.class).setup().visible().get();
        ViewGroup list = screen.findViewById(R.id.recycle_view_service_comment);
        // One row per booked ticket, the adult's and the child's.
        await(() -> list.getChildCount() == 2);
        assertEquals("Not rated", text(list.getChildAt(0), R.id.tv_review_status));
        list.getChildAt(0).findViewById(R.id.btn_review).performClick();
        // The survey is started for a result, so the test waits with peek and then takes the
        // request, intent included.
        await(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        Intent survey = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(WebViewActivity.class.getName(), survey.getComponent().getClassName());
        assertTrue(((WebViewModel) survey.getSerializableExtra("webviewInfo")).getUrl().endsWith("ticketNo=" + ticket));

        // Delivering RESULT_OK stands for the survey closing after it was filled in; the list then
        // reloads and the row must turn to "Rated" with its button disabled.
        shadowOf(screen).receiveResult(survey, Activity.RESULT_OK, null);
        await(() -> "Rated".equals(text(list.getChildAt(0), R.id.tv_review_status)));
        assertFalse(list.getChildAt(0).findViewById(R.id.btn_review).isEnabled());
    }

    @Test
    public void aCompanyEmailVerifiesTheMemberForItsCompany() throws Exception {
        // A bare activity serves as the menu's host; the screens the router opens are read from
        // its shadow.
        AppCompatActivity grid = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The item id is passed as given; an unverified member is routed to the intro screen.
        ServiceMenuRouter.handleServiceItem(grid, new TravelServiceItemModel(220));
        await(() -> shadowOf(grid).peekNextStartedActivity() != null);
        Intent intro = shadowOf(grid).getNextStartedActivity();
        assertEquals(TSAuthIntroActivity.class.getName(), intro.getComponent().getClassName());

        TSAuthActivity form = Robolectric.buildActivity(TSAuthActivity.class, new Intent(grid, TSAuthActivity.class)
                .putExtra("data", (TSAuthModel) intro.getParcelableExtra("data"))).setup().visible().get();
        EmailLayout email = form.findViewById(R.id.il_enterprise_email);
        // An address with nothing after the @ must be rejected on the form itself.
        email.setInputText("zhaomin@");
        ((CheckBox) form.findViewById(R.id.cb_rules)).setChecked(true);
        form.findViewById(R.id.btn_auth).performClick();
        // One idle is enough here, because the rejection happens on the main thread and no request
        // is sent; nothing may be started.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(form).peekNextStartedActivity());

        email.setInputText("zhaomin@acme.com");
        // With a complete address and the rules accepted, the request succeeds and the success
        // screen opens.
        form.findViewById(R.id.btn_auth).performClick();
        await(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(TSAuthSuccessActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());

        // The same menu item, now for a verified member, routes to the details screen instead of
        // the intro.
        ServiceMenuRouter.handleServiceItem(grid, new TravelServiceItemModel(220));
        await(() -> shadowOf(grid).peekNextStartedActivity() != null);
        Intent details = shadowOf(grid).getNextStartedActivity();
        assertEquals(TSAuthDetailsActivity.class.getName(), details.getComponent().getClassName());
        TSAuthDetailsActivity shown = Robolectric.buildActivity(TSAuthDetailsActivity.class, details).setup().get();
        // The details screen shows the company name the backend holds for the verified address.
        assertEquals("ACME", ((TitleContentLayout) shown.findViewById(R.id.cl_company_name)).getContentText().toString());
    }

    @Test
    public void aBookedFlightsTaskIsReceivedOnceAndItsBambooCollected() throws Exception {
        RalviRioCenterActivity centre = Robolectric.buildActivity(RalviRioCenterActivity.class).setup().visible().get();
        ViewGroup tasks = centre.findViewById(R.id.rvTask);
        // Three task rows; the first, for the booked flight, can be received, and the second is
        // still to do.
        await(() -> tasks.getChildCount() == 3);
        assertEquals("Receive", text(tasks.getChildAt(0), R.id.tv_finish));
        assertEquals("To do", text(tasks.getChildAt(1), R.id.tv_finish));
        // Receiving the task shows a floating bubble worth 10 and turns the row to "Received".
        tasks.getChildAt(0).findViewById(R.id.tv_finish).performClick();
        View bubble = centre.findViewById(R.id.llFloat1);
        await(() -> bubble.getVisibility() == View.VISIBLE && "Received".equals(text(tasks.getChildAt(0), R.id.tv_finish)));
        assertEquals("x10", text(bubble, R.id.tvNumber));

        // Collecting the bubble adds its 10 to the bamboo count shown at the top.
        bubble.performClick();
        await(() -> "10".equals(((TextView) centre.findViewById(R.id.tvHaveBamboo)).getText().toString()));
    }

    /** The carbon centre counts today's steps on the step sensor; when the day changes while it counts (here a traveller
     *  lands in a time zone a day ahead), the new day's count starts again from 0. */
    @Test
    public void theCentresStepCountStartsAgainOnANewDay() throws Exception {
        // The default zone is JVM-wide; it is saved so the finally block can restore it for every
        // later test.
        TimeZone zone = TimeZone.getDefault();
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Robolectric offers no step counter unless one is added, and the centre only counts steps
        // with the activity-recognition permission granted.
        Sensor steps = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(steps);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        ActivityController<RalviRioCenterActivity> centre = null;
        try {
            // Etc zone names invert the sign: Etc/GMT+12 is UTC-12, the earliest local date.
            TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT+12"));
            centre = Robolectric.buildActivity(RalviRioCenterActivity.class).setup();
            List<Long> counts = new ArrayList<>();
            // Every count the StepCounter reports is recorded in order.
            StepCounter.addStepListener((count, canUpdateUI) -> counts.add(count));
            // The readings are cumulative totals since boot; 1000 and then 1500 on the same day
            // give a day's count of 1500 - 1000 = 500.
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(steps, new float[]{1000}).setTimestamp(1).build());
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(steps, new float[]{1500}).setTimestamp(2).build());
            // Etc/GMT-14 is UTC+14, 26 hours ahead of the previous zone, so the local date always
            // changes whatever the real time is.
            TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT-14"));
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(steps, new float[]{1600}).setTimestamp(3).build());
            // Four values for three events. After the day changes, the reading of 1600 yields 0
            // and is not counted as 100 more steps from the previous day's total.
            assertEquals(List.of(0L, 0L, 500L, 0L), counts);
        } finally {
            TimeZone.setDefault(zone);
            // Destroying the centre lets it release the sensor; centre is null only if building it
            // threw.
            if (centre != null) centre.destroy();
        }
    }

    /**
     * Reads a descendant's text; it throws if the id is absent or the view is not a TextView.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the condition holds; the requests run on Rx's own threads. */
    private static void await(Callable<Boolean> condition) throws Exception {
        // At most 150 rounds of 100 ms, about 15 seconds, idling the main looper each time so
        // callbacks from the request threads run; the last check turns a timeout into a failure.
        for (int i = 0; i < 150 && !condition.call(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.call());
    }
}
