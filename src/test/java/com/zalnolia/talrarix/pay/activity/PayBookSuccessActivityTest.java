/*
 * Empties the shared payment cache, then opens the payment-result page with a success model
 * carrying 30000 paid miles. The test checks that the order-details button is visible with its
 * resource text and that the use button is gone. A click on details must start the travel-service
 * details screen.
 */
package com.zalnolia.talrarix.pay.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.pay.PaySuccessModel;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.PaymentCache;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The page a purchase paid in miles ends on (OrderHelper.openPayResult: nothing left to pay in cash). */
@RunWith(RobolectricTestRunner.class)
public class PayBookSuccessActivityTest {

    @Test
    public void aMilesPurchaseOffersItsOrderDetailsAndNoUseButton() {
        // The cache is one shared instance, so clearing it first keeps data left by another test
        // from steering which buttons the page shows.
        PaymentCache.obtainInstance().clear();
        Intent intent = new Intent().putExtra("paySuccessModel", new PaySuccessModel(46, "2612180001", "0").setPayMileage(30000));
        PayBookSuccessActivity page = Robolectric.buildActivity(PayBookSuccessActivity.class, intent).setup().get();

        TextView details = page.findViewById(R.id.btn_order_detail);
        assertEquals(View.VISIBLE, details.getVisibility());
        assertEquals(page.getString(R.string.btn_order_detail), details.getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.btn_to_use).getVisibility());
        details.performClick();
        // Idling runs any click work posted to the main looper before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TravelServiceDetailsActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
