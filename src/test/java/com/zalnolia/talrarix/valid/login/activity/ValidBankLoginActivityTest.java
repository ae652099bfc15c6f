/*
 * Opens the bank card check screen with validType 3 and fills the card number, name, ID number,
 * phone and SMS code fields. It then checks that next is enabled and that tapping it with no saved
 * user record does not throw.
 */
package com.zalnolia.talrarix.valid.login.activity;

import android.content.Intent;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.edittext.AirBankCardEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirCreditEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirPhoneEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirSimpleEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirValidCodeEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/** The bank card check of a login risk (validType 3). */
@RunWith(RobolectricTestRunner.class)
public class ValidBankLoginActivityTest {

    @Test
    public void submittingWithoutASavedUserRecordDoesNotCrash() {
        // The extra must be on the intent before setup, since setup creates the activity that
        // reads it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ValidBankLoginActivity.class).putExtra("validType", 3);
        ValidBankLoginActivity screen = Robolectric.buildActivity(ValidBankLoginActivity.class, intent).setup().get();
        ((AirBankCardEditText) screen.findViewById(R.id.et_bank_no)).setContentText("6222021234567890123");
        ((AirSimpleEditText) screen.findViewById(R.id.et_username)).setContentText("王芳");
        ((AirCreditEditText) screen.findViewById(R.id.et_credit_no)).setContentText("110101199003074477");
        ((AirPhoneEditText) screen.findViewById(R.id.et_user_phone)).setContentText("13912345678");
        ((AirValidCodeEditText) screen.findViewById(R.id.et_ems_valid)).setContentText("123456");

        // This checks that the five values set through setContentText count as filled for the next
        // button.
        assertTrue(screen.findViewById(R.id.btn_valid_next).isEnabled());
        // No assertion follows, so the test passes as long as submitting does not throw.
        screen.findViewById(R.id.btn_valid_next).performClick();
    }
}
