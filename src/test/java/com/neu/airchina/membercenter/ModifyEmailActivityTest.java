package com.neu.airchina.membercenter;

import android.view.View;

import com.zalnolia.talrarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** A member without a stored email opens the email screen: it starts, with no old-email row. */
@RunWith(RobolectricTestRunner.class)
public class ModifyEmailActivityTest {

    @Test
    public void opensWithoutAnOldEmail() {
        ModifyEmailActivity activity = Robolectric.buildActivity(ModifyEmailActivity.class).setup().get();

        assertEquals(View.GONE, activity.findViewById(R.id.ll_email_old).getVisibility());
    }
}
