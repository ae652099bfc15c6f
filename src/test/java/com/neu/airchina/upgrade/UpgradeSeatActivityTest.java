/*
 * Signs in u1 and opens the upgrade screen for flight CA1501 from PEK to SHA through its intent
 * extras. It then uses reflection to answer the private flightInfoListener with a success body.
 * The body nests msg as a JSON object holding one upgrade segment whose availableCabins array is
 * empty. After the main looper is idled, the business upgrade option must be gone. An exception
 * from onSuccess would fail the test, which is how the screen staying up is checked.
 */
package com.neu.airchina.upgrade;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.UserManager;
import com.neu.talrarix.model.UserInfo;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;
import com.zalnolia.talrarix.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A flight with no cabin left to upgrade to offers no cabin, and the screen stays up. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeSeatActivityTest {

    @After
    public void logout() {
        UserManager.getInstance().setUserInfo(null);
    }

    @Test
    public void flightWithoutUpgradeCabinsOffersNone() throws Exception {
        UserInfo user = new UserInfo();
        user.setUserId("u1");
        UserManager.getInstance().setUserInfo(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpgradeSeatActivity.class)
                .putExtra("airlinecode", "CA").putExtra("flightnumber", "1501")
                .putExtra("departuredate", "2026-12-28").putExtra("org", "PEK").putExtra("dst", "SHA")
                .putExtra("certtype", "NI").putExtra("certid", "110101199001011234").putExtra("ticketNo", "9991234567890");
        UpgradeSeatActivity activity = Robolectric.buildActivity(UpgradeSeatActivity.class, intent).setup().get();

        // The segment matches the flight in the intent extras field for field, so its empty
        // availableCabins is the only case under test.
        JSONObject segment = new JSONObject().put("airlineCode", "CA").put("flightNumber", "1501")
                .put("flightDate", "2026-12-28").put("departureAirport", "PEK").put("arrivalAirport", "SHA")
                .put("availableCabins", new JSONArray());
        JSONObject body = new JSONObject().put("statusCode", "200").put("resp", new JSONObject()
                .put("code", AppConstants.SUCCESS_CODE)
                .put("msg", new JSONObject().put("upgFltInfos", new JSONArray().put(segment))));
        Field listener = UpgradeSeatActivity.class.getDeclaredField("flightInfoListener");
        listener.setAccessible(true);
        ((WLResponseListener) listener.get(activity)).onSuccess(new WLResponse(200, body.toString()));
        shadowOf(Looper.getMainLooper()).idle();

        // The check is GONE rather than INVISIBLE, so the option must take no space at all.
        assertEquals(View.GONE, activity.findViewById(R.id.rb_seat_business_upgrade).getVisibility());
    }
}
