/*
 * Opens the coupon picker with one coupon, which is also the one passed as selected, presses
 * Confirm, and checks that the picker closes and the callback got that coupon. The callback is
 * picked::add, so each hand-back adds one entry, and exactly one is expected.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.app.Dialog;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.coupon.CouponModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The coupon picker of a service's pay sheet. */
@RunWith(RobolectricTestRunner.class)
public class CouponSelectorFragmentTest {

    @Test
    public void confirmClosesThePickerAndHandsBackTheCoupon() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CouponModel coupon = new CouponModel();
        coupon.setCouponName("Parking coupon");
        coupon.setProductType("1");
        ArrayList<CouponModel> coupons = new ArrayList<>();
        coupons.add(coupon);
        List<CouponModel> picked = new ArrayList<>();

        // show8 takes the activity, the list, the same coupon again and the callback; the dialog
        // appears only once the main looper runs.
        CouponSelectorFragment.show8(activity, coupons, coupon, picked::add);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Both checks run after the looper idles, so a dismiss or callback that was posted has
        // already run.
        assertFalse(dialog.isShowing());
        assertEquals(1, picked.size());
        assertEquals("Parking coupon", picked.get(0).getCouponName());
    }
}
