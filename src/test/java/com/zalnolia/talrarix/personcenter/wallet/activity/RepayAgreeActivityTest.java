/*
 * Builds the auto-repayment agreement screen with an empty CreditPayBankModel under the "bankInfo"
 * extra. It then ticks its two agreement boxes in turn, checking after each tap that the button
 * tracks whether both are ticked. tick clicks the box nested inside a row and drains the main
 * looper, so any posted state change lands before the assertion.
 */
package com.zalnolia.talrarix.personcenter.wallet.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.wallet.CreditPayBankModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The auto-repay button follows both agreement boxes: only while both are ticked is it enabled. */
@RunWith(RobolectricTestRunner.class)
public class RepayAgreeActivityTest {

    @Test
    public void buttonNeedsBothAgreements() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RepayAgreeActivity.class)
                .putExtra("bankInfo", new CreditPayBankModel());
        RepayAgreeActivity activity = Robolectric.buildActivity(RepayAgreeActivity.class, intent).setup().get();
        View button = activity.findViewById(R.id.btn_auto_repay);

        tick(activity, R.id.cb_repay_agree_one);
        assertFalse(button.isEnabled());
        tick(activity, R.id.cb_repay_agree_two);
        assertTrue(button.isEnabled());
        // A second tap on the first box unticks it: the button must turn off again, so it follows
        // the boxes and doesn't stay on once enabled.
        tick(activity, R.id.cb_repay_agree_one);
        assertFalse(button.isEnabled());
    }

    /** A tap on the check box inside one agreement row, then the main looper. */
    private static void tick(RepayAgreeActivity activity, int row) {
        // Both rows use the same cb_agree id inside, so the box is looked up within its row.
        CheckBox box = activity.findViewById(row).findViewById(R.id.cb_agree);
        box.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
