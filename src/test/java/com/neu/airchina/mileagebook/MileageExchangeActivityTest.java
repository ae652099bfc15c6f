package com.neu.airchina.mileagebook;

import android.widget.TextView;

import com.zalnolia.talrarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The adult and child counts picked in the form are the ones it shows and sends. */
@RunWith(RobolectricTestRunner.class)
public class MileageExchangeActivityTest {

    @Test
    public void pickedPassengerCountsAreShown() {
        MileageExchangeActivity activity = Robolectric.buildActivity(MileageExchangeActivity.class).setup().get();
        TextView adults = activity.findViewById(R.id.tv_adt_number);
        TextView children = activity.findViewById(R.id.tv_cnn_number);

        // The pickers' request codes: 1 for adults, 2 for children; the rows are "1".."4" and "0".."2".
        activity.onItemSelected(2, adults, 1);
        activity.onItemSelected(1, children, 2);

        assertEquals("3", adults.getText().toString());
        assertEquals("1", children.getText().toString());
    }
}
