/*
 * Builds the service description screen with no intent extras, so it has no order, then idles the
 * main looper. It then clicks the left area of its base action bar's custom view, and the screen
 * must be finishing afterwards.
 */
package com.neu.talrarix.servicemanage;

import android.os.Looper;

import com.zalnolia.talrarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Opened without an order, the screen still closes through the action bar's back area. */
@RunWith(RobolectricTestRunner.class)
public class ServiceDescriptionActivityTest {

    @Test
    public void actionBarBackClosesScreenOpenedWithoutOrder() {
        ServiceDescriptionActivity activity = Robolectric.buildActivity(ServiceDescriptionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.getBaseActionBar().getCustomView().findViewById(R.id.layout_actionbar_left).performClick();

        assertTrue(activity.isFinishing());
    }
}
