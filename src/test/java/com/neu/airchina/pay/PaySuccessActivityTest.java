/*
 * Checks that clicking the red package entry on the payment success screen starts WebViewActivity.
 * A member with userId U1 is set on the shared UserManager before start, and the after-method
 * clears it.
 */
package com.neu.airchina.pay;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.webview.WebViewActivity;
import com.neu.talrarix.model.UserInfo;
import com.zalnolia.talrarix.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The red package entry a payment brings opens the red package page. */
@RunWith(RobolectricTestRunner.class)
public class PaySuccessActivityTest {

    @After
    public void signOut() {
        UserManager.getInstance().setUserInfo(null);
    }

    @Test
    public void redPackageOpensItsPage() {
        // Gson fills only userId; every other UserInfo field keeps its default.
        UserManager.getInstance().setUserInfo(new Gson().fromJson("{\"userId\":\"U1\"}", UserInfo.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaySuccessActivity.class).putExtra("orderId", "O1");
        PaySuccessActivity activity = Robolectric.buildActivity(PaySuccessActivity.class, intent).setup().get();
        // Idling runs the work posted while the screen started, so the entry is ready before the
        // click.
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.tv_red_package).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        // Mapping a null intent to null turns "nothing started" into an assertion failure rather
        // than a NullPointerException.
        assertEquals(WebViewActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }
}
