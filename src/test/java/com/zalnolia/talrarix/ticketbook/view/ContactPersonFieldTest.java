package com.zalnolia.talrarix.ticketbook.view;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import app.user.UserSession;

import com.zalnolia.talrarix.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;

/** The order confirm page's contact: a signed-in member sees the name field's hint and the button that picks a saved contact. */
@RunWith(RobolectricTestRunner.class)
public class ContactPersonFieldTest {

    @After
    public void tearDown() {
        UserSession.logout();
    }

    @Test
    public void memberSeesContactPickerAndNameHint() {
        UserSession.restoreUserInfo("{\"userId\":\"U1\",\"phone\":\"13612208099\",\"areaCode\":\"86\","
                + "\"bigCustomInfo\":{},\"userLabelInfo\":{}}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AirConnnectPersonEditText field = new AirConnnectPersonEditText(activity, null);

        TextView picker = field.findViewById(R.id.tv_add_connect);
        assertFalse("the contact picker shows nothing to tap", TextUtils.isEmpty(picker.getText()));
        TextView name = field.findViewById(R.id.et_air_connect_person);
        assertFalse("the contact name field has no hint", TextUtils.isEmpty(name.getHint()));
    }
}
