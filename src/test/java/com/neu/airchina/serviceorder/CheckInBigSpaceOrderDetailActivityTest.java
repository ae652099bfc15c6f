/*
 * Opens the order detail for one register number, then reaches the private detailListener through
 * reflection. It feeds the listener a success response, as if the server had answered. The payload
 * carries status "6", which the test treats as having no label. After the looper runs, the order
 * number must show and the status must equal the empty string resource.
 */
package com.neu.airchina.serviceorder;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.neu.airchina.common.AppConstants;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;
import com.zalnolia.talrarix.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** An order whose status the app has no label for still shows its detail, with the empty status label. */
@RunWith(RobolectricTestRunner.class)
public class CheckInBigSpaceOrderDetailActivityTest {

    @Test
    public void newStatusShowsDetail() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckInBigSpaceOrderDetailActivity.class)
                .putExtra("registerNumber", "KJ1001");
        CheckInBigSpaceOrderDetailActivity activity = Robolectric.buildActivity(CheckInBigSpaceOrderDetailActivity.class, intent).setup().get();
        // The inner object is the payload; its code is the app's success constant, so the listener
        // takes its success path.
        JSONObject resp = new JSONObject().put("code", AppConstants.SUCCESS_CODE).put("registerNumber", "KJ1001")
                .put("registerStatus", "6").put("departure_date", "2026-05-01");
        Field field = CheckInBigSpaceOrderDetailActivity.class.getDeclaredField("detailListener");
        field.setAccessible(true);
        ((WLResponseListener) field.get(activity)).onSuccess(new WLResponse(200, new JSONObject().put("statusCode", 200).put("resp", resp).toString()));
        // Runs the UI updates the listener posted to the main thread before the views are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("KJ1001", ((TextView) activity.findViewById(R.id.tv_orderNumber)).getText().toString());
        assertEquals(activity.getString(R.string.empty), ((TextView) activity.findViewById(R.id.tv_orderStatus)).getText().toString());
    }
}
