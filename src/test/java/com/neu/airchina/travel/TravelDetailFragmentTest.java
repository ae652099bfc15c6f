package com.neu.airchina.travel;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import backend.Backend;

import com.neu.airchina.common.UserManager;
import com.neu.talrarix.model.UserInfo;
import com.neu.talrarix.travel.airdata.FlightInfor;
import com.zalnolia.talrarix.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old trip detail of a PEK-SHA flight: its stage, an irregular flight's entry and the countdown to departure. */
@RunWith(RobolectricTestRunner.class)
public class TravelDetailFragmentTest {

    private final AtomicInteger answered = new AtomicInteger();

    @After
    public void tearDown() {
        UserManager.getInstance().setUserInfo(null);
        Backend.register("ACTrip", "newQripDetail", call -> call.ok());
        Backend.register("ACTrip", "qryTripDetail", call -> call.ok());
        Backend.register("ACNonVol", "qryRebookUserInfo", call -> call.ok());
        System.clearProperty("worklight.server.url");
        System.clearProperty(Backend.SETTING);
    }

    /** A flight open for check-in shows check-in as its stage (placing the stage icon threw a ClassCastException: its params were no FrameLayout's). */
    @Test
    public void aFlightOpenForCheckInShowsCheckInAsItsStage() throws Exception {
        TravelDetailActivity activity = open(coupon("0"), false);
        assertTrue(activity.findViewById(R.id.tv_travel_state_check_in).isSelected());
    }

    /** A regular flight shows no irregular-flight entry (it showed on every flight). */
    @Test
    public void aRegularFlightShowsNoIrregularEntry() throws Exception {
        TravelDetailActivity activity = open(coupon("0"), false);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_un_normal_flight).getVisibility());
    }

    /** An irregular flight shows its entry (moving the date to the left threw a ClassCastException: its params were no RelativeLayout's). */
    @Test
    public void anIrregularFlightShowsItsEntry() throws Exception {
        TravelDetailActivity activity = open(coupon("0"), true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_un_normal_flight).getVisibility());
    }

    /** The time left to departure goes down each second and ends at departure (it stood still and ticked forever). */
    @Test
    public void theCountdownToDepartureGoesDownEachSecond() throws Exception {
        TravelDetailActivity activity = open(coupon("50"), false);
        TextView left = activity.findViewById(R.id.tv_detail_time_desc);
        assertEquals("00:00:50", left.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00:00:48", left.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(49));
        assertEquals(" --", left.getText().toString());
    }

    private static JSONObject coupon(String countDown) throws Exception {
        return new JSONObject().put("departureAirportCode", "PEK").put("arrivalAirportCode", "SHA")
                .put("couponStatus", "C").put("isOpen", "N").put("isTakeOffArrive", "0").put("countDown", countDown)
                .put("departureDate", "2030-01-01").put("arrivalDate", "2030-01-01");
    }

    /** Opens the detail of a PEK-SHA trip whose detail query answers with this coupon, once its detail is shown. */
    private TravelDetailActivity open(JSONObject coupon, boolean irregular) throws Exception {
        JSONObject detail = new JSONObject().put("irregularFlight", irregular).put("ticketImageStatusBean", new JSONObject())
                .put("ticketImageList", new JSONArray().put(new JSONObject()
                        .put("ticketCouponList", new JSONArray().put(coupon))
                        .put("fareGroupList", new JSONArray().put(new JSONObject().put("currencyCode", "CNY")))));
        System.setProperty(Backend.SETTING, Backend.start());
        System.setProperty("worklight.server.url", System.getProperty(Backend.SETTING));
        // The detail query answers this coupon; the service page's trip query and the rebook query are refused.
        Backend.register("ACTrip", "newQripDetail", call -> answer(call.ok().put("msg", detail.toString())));
        Backend.register("ACTrip", "qryTripDetail", call -> answer(call.fail("99999999", "none")));
        Backend.register("ACNonVol", "qryRebookUserInfo", call -> answer(call.fail("99999999", "none")));
        UserInfo user = new UserInfo();
        user.setUserId("u1");
        UserManager.getInstance().setUserInfo(user);
        FlightInfor item = new FlightInfor();
        item.setDEPARTURECODE("PEK");
        item.setAIRPORTCODE("SHA");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TravelDetailActivity.class).putExtra("itemData", item);
        TravelDetailActivity activity = Robolectric.buildActivity(TravelDetailActivity.class, intent).setup().get();
        TextView cabin = activity.findViewById(R.id.tv_detail_cabin);
        // The detail, the rebook query and the service page's trip query are all answered first.
        for (int i = 0; i < 100 && (cabin.getText().length() == 0 || answered.get() < 3); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private JSONObject answer(JSONObject out) {
        answered.incrementAndGet();
        return out;
    }
}
