/*
 * Runs a PhoneLayout through TextLayout.validate(true, ...) with numbers on both sides of the
 * length limit, first under the layout's starting area code and then under 852. The shows helper
 * checks that the wrong-phone message appears only while the number fails.
 */
package com.talrarix.base.common.layout;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrarix.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The phone field of the member forms, checked with TextLayout.validate(true, ...) before a submit. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLayoutTest {

    @Test
    public void phoneLengthFollowsTheAreaCode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PhoneLayout phone = new PhoneLayout(activity, null);
        // The message is resolved from resources, so the expected text follows the test's locale.
        String error = activity.getString(R.string.please_input_right_phone);

        // Ten digits fail under the starting area code, and eleven pass and hide the message
        // again.
        phone.setTextText("1391234567");
        assertFalse(TextLayout.validate(true, phone));
        assertTrue(shows(phone, error));
        phone.setTextText("13912345678");
        assertTrue(TextLayout.validate(true, phone));
        assertFalse(shows(phone, error));

        // Outside China six to twenty digits pass.
        phone.setAreaCodeText("852");
        // Five digits fail and six pass under 852, which is the lower end of the range.
        phone.setTextText("12345");
        assertFalse(TextLayout.validate(true, phone));
        phone.setTextText("123456");
        assertTrue(TextLayout.validate(true, phone));
    }

    /**
     * Only direct children are scanned, so a message nested deeper would not count. A hidden
     * TextView or inexact text does not match either.
     */
    private static boolean shows(ViewGroup layout, String text) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof TextView && child.getVisibility() == View.VISIBLE
                    && text.equals(((TextView) child).getText().toString())) {
                return true;
            }
        }
        return false;
    }
}
