/*
 * Checks the city mileage screen's handling of a success reply that has no list. The test takes
 * the activity's private responseListener by reflection and calls onSuccess with a 200 reply whose
 * resp holds only the success code. After idling the main looper, it expects the query failed
 * toast.
 */
package com.neu.airchina.mileage;

import android.os.Looper;

import com.neu.airchina.common.AppConstants;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;
import com.zalnolia.talrarix.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A city mileage query whose success reply carries no list tells the user the query failed. */
@RunWith(RobolectricTestRunner.class)
public class FenmeTroActivityTest {

    @Test
    public void successReplyWithoutListShowsQueryFailed() throws Exception {
        FenmeTroActivity activity = Robolectric.buildActivity(FenmeTroActivity.class).setup().get();
        JSONObject resp = new JSONObject().put("code", AppConstants.SUCCESS_CODE);
        // resp sits inside an outer object with statusCode 200; resp has the success code and no
        // list field, which is the case under test.
        JSONObject body = new JSONObject().put("statusCode", 200).put("resp", resp);
        Field field = FenmeTroActivity.class.getDeclaredField("responseListener");
        field.setAccessible(true);
        ((WLResponseListener) field.get(activity)).onSuccess(new WLResponse(200, body.toString()));
        // Idling runs anything the listener posted to the main thread, so the toast exists before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.query_city_mileage_fail), ShadowToast.getTextOfLatestToast());
    }
}
