/*
 * Checks that the book button on an unpaid baggage order opened from the order list starts the
 * service order payment screen with that order's number. The activity gets only registerNumber.
 * Its private orderDetail is then replaced by reflection with a bean whose status is "1" and fee
 * "100".
 */
package com.neu.airchina.orderservice;

import android.content.Intent;
import android.os.Looper;

import com.neu.airchina.servicemanage.ServiceOrderPayActivity;
import com.neu.talrarix.model.data.paypackage.PackageOrderDetailBean;
import com.zalnolia.talrarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** An unpaid baggage order opened from the order list goes on to payment. */
@RunWith(RobolectricTestRunner.class)
public class PackageOrderDetailActivityTest {

    @Test
    public void unpaidOrderFromListOpensPayment() throws Exception {
        // The order list passes the order number only, no booking bundle.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PackageOrderDetailActivity.class)
                .putExtra("registerNumber", "P100200");
        PackageOrderDetailActivity activity = Robolectric.buildActivity(PackageOrderDetailActivity.class, intent).setup().get();
        PackageOrderDetailBean order = new PackageOrderDetailBean();
        order.registerNumber = "P100200";
        // registerStatus "1" is the unpaid state this test relies on to send the click on to
        // payment.
        order.registerStatus = "1";
        order.emdFee = "100";
        Field field = PackageOrderDetailActivity.class.getDeclaredField("orderDetail");
        field.setAccessible(true);
        field.set(activity, order);

        activity.findViewById(R.id.btn_package_book).performClick();
        // Idling runs any posted work, so a start done from the main looper is recorded before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        // With nothing started, next is null, and the line below fails with a
        // NullPointerException, not an assertion message.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ServiceOrderPayActivity.class.getName(), next.getComponent().getClassName());
        // orderId in the packageBookInfo bundle must equal the number passed in, though no booking
        // bundle came with the intent.
        assertEquals("P100200", next.getBundleExtra("packageBookInfo").getString("orderId"));
    }
}
