package com.zalnolia.talrarix.ticketbook.view;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import com.zalnolia.talrarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;

/** The order confirm page's itinerary: with no mailing address yet, the address row that opens the address choice still says what it does. */
@RunWith(RobolectricTestRunner.class)
public class ItineraryAddressRowTest {

    @Test
    public void emptyAddressRowAsksForMailingAddress() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TicketItineraryButton itinerary = new TicketItineraryButton(activity, null);

        TextView address = itinerary.findViewById(R.id.tv_itinerary_address);
        assertFalse("the address row shows nothing to tap", TextUtils.isEmpty(address.getHint()));
    }
}
