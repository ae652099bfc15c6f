/*
 * Points the payment server URL at a closed loopback port and runs PaymentResultQueryTask from a
 * plain activity. It then checks that the activity finishes with RESULT_OK and a ResultInfo whose
 * respCode is 9801.
 */
package com.valbedor.mobilepayment;

import android.app.Activity;
import android.os.Looper;

import com.valbedor.mobilepayment.global.AsyGlobalInfo;
import com.valbedor.mobilepayment.global.ResultInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The payment result query hands "not paid" back to the caller when the payment server does not answer. */
@RunWith(RobolectricTestRunner.class)
public class PaymentResultQueryTaskTest {

    @Test
    public void noAnswerFromServerReturnsNetworkTimeout() throws Exception {
        // Nothing listens on port 1 of the loopback.
        AsyGlobalInfo.httpURL = "http://localhost:1";
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        PaymentResultQueryTask task = new PaymentResultQueryTask(activity);
        task.execute();
        // get waits up to 30 seconds for the background work; idling the main looper then runs any
        // main-thread callback the task queued before the asserts read the activity.
        task.get(30, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ResultInfo info = (ResultInfo) shadowOf(activity).getResultIntent().getSerializableExtra("resultInfo");
        assertEquals("9801", info.respCode);
    }
}
