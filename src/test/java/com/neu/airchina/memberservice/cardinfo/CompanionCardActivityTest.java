/*
 * Checks, under Robolectric, that the companion card screen draws a QR code for a signed-in Gold
 * member even when the packed card info has an empty valid date. The member is placed on the
 * shared UserManager before the activity is built. The after-method clears it, so later tests
 * start signed out.
 */
package com.neu.airchina.memberservice.cardinfo;

import android.content.Intent;
import android.widget.ImageView;

import com.neu.airchina.common.UserManager;
import com.neu.talrarix.model.UserInfo;
import com.zalnolia.talrarix.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class CompanionCardActivityTest {

    @After
    public void logout() {
        UserManager.getInstance().setUserInfo(null);
    }

    @Test
    public void goldCardWithoutValidDateStillShowsQrCode() {
        UserInfo user = new UserInfo();
        user.setUserId("u1");
        user.setPrimaryTierName("Gold");
        UserManager.getInstance().setUserInfo(user);
        // lastName, firstName, card number, validDate (empty here), startDate, airline code:
        // as the member page packs it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanionCardActivity.class)
                .putExtra("info", "ZHANG,SAN,123456789012,,2020-01-01,CA");

        // setup() drives the activity through create, start and resume, so the QR image has to be
        // set by the time the screen is first shown.
        CompanionCardActivity activity = Robolectric.buildActivity(CompanionCardActivity.class, intent).setup().get();

        // A non-null drawable means an image was put into the view; an empty ImageView returns
        // null here.
        assertNotNull(((ImageView) activity.findViewById(R.id.qr_code)).getDrawable());
    }
}
