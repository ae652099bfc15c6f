/*
 * Fills ResetPwdActivity's old, new and repeat password fields, with the repeat differing from the
 * new password only in its last character, then presses submit. Both new fields must end up empty
 * and the mismatch message must be the latest toast. The old password is filled so that the
 * mismatch, not an empty field, is what stops the submit.
 */
package com.neu.airchina.membercenter.info;

import android.os.Looper;
import android.widget.EditText;

import com.zalnolia.talrarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Submit with a repeated password that differs from the new one: nothing is sent, both fields are cleared. */
@RunWith(RobolectricTestRunner.class)
public class ResetPwdActivityTest {

    @Test
    public void mismatchedRepeatClearsBothFields() {
        ResetPwdActivity activity = Robolectric.buildActivity(ResetPwdActivity.class).setup().get();
        EditText newPassword = activity.findViewById(R.id.et_mi_newpassword);
        EditText repeatPassword = activity.findViewById(R.id.et_mi_reppassword);
        ((EditText) activity.findViewById(R.id.et_mi_hispassword)).setText("old123");
        newPassword.setText("abc12345");
        repeatPassword.setText("abc12346");

        activity.findViewById(R.id.bt_mi_go).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("", newPassword.getText().toString());
        assertEquals("", repeatPassword.getText().toString());
        // Compared with the activity's string resource, so the check holds in any locale.
        assertEquals(activity.getString(R.string.mi_rep_new_not_same), ShadowToast.getTextOfLatestToast());
    }
}
