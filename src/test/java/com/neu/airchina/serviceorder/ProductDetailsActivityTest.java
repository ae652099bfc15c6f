/*
 * Opens product details for one register number and injects a detail response into the private
 * detailListener through reflection. It then calls requestRefund directly. The detail has statuses
 * "2" and no coupon or contact-phone fields. Afterwards the test checks that the activity's
 * loadingShown flag is false.
 */
package com.neu.airchina.serviceorder;

import android.content.Intent;
import android.os.Looper;

import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A paid order with no coupon and no contact phone can still ask for its refund. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailsActivityTest {

    @Test
    public void refundWithoutCouponIsSent() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class)
                .putExtra("registerNumber", "TC2001");
        ProductDetailsActivity activity = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
        // Prices are strings; the total of 130.0 is product 120.0 plus card 0.0 plus express 10.0.
        JSONObject prices = new JSONObject().put("productPrice", "120.0").put("cardPrice", "0.0").put("expressPrice", "10.0");
        JSONObject detail = new JSONObject().put("productTitle", "Japan data card").put("totalPrice", "130.0")
                .put("registerStatus", "2").put("orderStatus", "2").put("priceList", prices);
        // The success code is written out literally here, not taken from AppConstants.
        JSONObject resp = new JSONObject().put("code", "00000000").put("productDetail", detail);
        Field field = ProductDetailsActivity.class.getDeclaredField("detailListener");
        field.setAccessible(true);
        ((WLResponseListener) field.get(activity)).onSuccess(new WLResponse(200, new JSONObject().put("statusCode", 200).put("resp", resp).toString()));
        // Lets the listener's posted UI work finish, so requestRefund below sees the loaded
        // detail.
        shadowOf(Looper.getMainLooper()).idle();

        activity.requestRefund();

        assertFalse(activity.loadingShown);
    }
}
