/*
 * Checks that the pay page opens for a hotel order passed with an id and amount but no product.
 * After start and an idle of the main looper, its pay tip must show string_bt_time_tip as plain
 * text.
 */
package com.neu.airchina.pay;

import android.content.Intent;
import android.os.Looper;
import android.text.Html;
import android.widget.TextView;

import com.zalnolia.talrarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A hotel order opens the pay page even when it comes without its product, with the plain pay time tip. */
@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {

    @Test
    public void hotelOrderWithoutProductOpens() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class)
                .putExtra("orderId", "W1").putExtra("orderAmount", "300")
                .putExtra("isFromOrderDetails", true).putExtra("isFromWowoyou", true);
        // No product extra is given; setup() completing without an exception is part of what the
        // test shows.
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The tip resource holds HTML, so the expected side is passed through Html.fromHtml and
        // both are compared as plain strings.
        assertEquals(Html.fromHtml(activity.getString(R.string.string_bt_time_tip)).toString(),
                ((TextView) activity.findViewById(R.id.tv_pay_tip)).getText().toString());
    }
}
