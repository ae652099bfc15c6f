/*
 * Robolectric tests of AirConnnectPersonEditText, the contact block. Each test signs a member in
 * through UserSession from a JSON string, builds the view directly in an activity with no
 * attributes, and reads its child views by id. The After method logs out, so the session does not
 * carry into other tests. The contrast test compares each text's current colour with the block's
 * ColorDrawable background, using the contrast helper from ChangeDateAddTravelActivityTest.
 */
package com.zalnolia.talrarix.ticketbook.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.user.UserSession;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.changedate.normal.activity.ChangeDateAddTravelActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The order confirm page's contact: a signed-in member sees the name field's hint and the button that picks a saved contact,
 * and the block's titles and the missing name's error read on its background (a contrast of 4.5 to 1 or more).
 */
@RunWith(RobolectricTestRunner.class)
public class ContactPersonFieldTest {

    @After
    public void tearDown() {
        // Logging out runs after every test, including one that fails partway through.
        UserSession.logout();
    }

    @Test
    public void memberSeesContactPickerAndNameHint() {
        // The JSON includes empty bigCustomInfo and userLabelInfo objects, along with an id, a
        // phone and an area code.
        UserSession.saveUserFromJson("{\"userId\":\"U1\",\"phone\":\"13612208099\",\"areaCode\":\"86\","
                + "\"bigCustomInfo\":{},\"userLabelInfo\":{}}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The view is built after sign-in, so it is set up for a signed-in member.
        AirConnnectPersonEditText field = new AirConnnectPersonEditText(activity, null);

        TextView picker = field.findViewById(R.id.tv_add_connect);
        assertFalse("the contact picker shows nothing to tap", TextUtils.isEmpty(picker.getText()));
        TextView name = field.findViewById(R.id.et_air_connect_person);
        assertFalse("the contact name field has no hint", TextUtils.isEmpty(name.getHint()));
    }

    @Test
    public void contactTitlesAndErrorReadOnTheBlock() {
        UserSession.saveUserFromJson("{\"userId\":\"U1\",\"phone\":\"13612208099\",\"areaCode\":\"86\","
                + "\"bigCustomInfo\":{},\"userLabelInfo\":{}}");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AirConnnectPersonEditText field = new AirConnnectPersonEditText(activity, null);
        field.setAirEditTextListener(activity);
        ((TextView) field.findViewById(R.id.et_air_connect_person)).setText("");
        // The cast assumes the block's background is a ColorDrawable; any other drawable makes
        // this line throw ClassCastException.
        int block = ((ColorDrawable) field.getBackground()).getColor();
        TextView[] texts = {field.findViewById(R.id.tv_add_connect), field.findViewById(R.id.et_phone).findViewById(R.id.tv_title),
                field.findViewById(R.id.et_connect_email).findViewById(R.id.tv_title), field.findViewById(R.id.tv_person_error_tip)};
        // validate() runs after the texts are collected but before they are read, so the person
        // error tip has its message by the time of the check.
        field.validate();
        for (TextView text : texts) {
            assertFalse(TextUtils.isEmpty(text.getText()));
            // The helper's result is a ratio of at least 1, and the assertion message shows the
            // ratio when the check fails.
            double contrast = ChangeDateAddTravelActivityTest.contrast(text.getCurrentTextColor(), block);
            assertTrue(text.getText() + " reads at " + contrast, contrast >= 4.5);
        }
    }
}
