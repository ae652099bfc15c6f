/*
 * Robolectric test that opens the electronic compensation dialog through its static show helper,
 * types an amount, presses confirm and checks the integer the callback receives. The callback
 * writes into a one-element array seeded with -1, so an untouched value shows the callback never
 * ran.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnolia.talrarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The electronic compensation voucher amount: a decimal amount is typed and confirmed. */
@RunWith(RobolectricTestRunner.class)
public class DialogEleCompensateFragmentTest {

    @Test
    public void decimalAmountIsTypedAndConfirmed() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        int[] used = {-1};
        DialogEleCompensateFragment.show(activity, money -> used[0] = money, 200, 50, 2, 0);
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ((DialogEleCompensateFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("DialogEleCompensateFragment")).getView();

        EditText amount = dialog.findViewById(R.id.et_ele_money);
        // A lone decimal point is typed first and then replaced by 20.0, and the confirm must
        // report 20, so the text "20.0" arrives as the integer 20.
        amount.setText(".");
        amount.setText("20.0");
        dialog.findViewById(R.id.tv_coupon_dialog_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(20, used[0]);
    }
}
