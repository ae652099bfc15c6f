/*
 * Checks the order search date screen in two cases. With a start later than the end typed into the
 * fields, the action bar's right button must hand back the pair swapped in the result intent. A
 * start passed in as an extra must show in the start field unchanged.
 */
package com.neu.airchina.order;

import android.content.Intent;
import android.widget.TextView;

import com.zalnolia.talrarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The finish button hands the chosen range back in order: a start later than the end is swapped. A range passed in shows as given. */
@RunWith(RobolectricTestRunner.class)
public class FindOrderActivityTest {

    @Test
    public void finishReturnsRangeInOrder() {
        FindOrderActivity activity = Robolectric.buildActivity(FindOrderActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.tv_start_time)).setText("2026-05-10");
        ((TextView) activity.findViewById(R.id.tv_end_time)).setText("2026-05-01");

        // The finish button sits in the action bar's custom view, not in the content view, so it
        // is looked up there.
        activity.getSupportActionBar().getCustomView().findViewById(R.id.tv_right).performClick();

        // Example: fields 2026-05-10 and 2026-05-01 come back as startTime 2026-05-01 and endTime
        // 2026-05-10.
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("2026-05-01", result.getStringExtra("startTime"));
        assertEquals("2026-05-10", result.getStringExtra("endTime"));
    }

    @Test
    public void passedStartFillsStartField() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindOrderActivity.class)
                .putExtra("start", "2026-02-01").putExtra("end", "2026-05-01");
        FindOrderActivity activity = Robolectric.buildActivity(FindOrderActivity.class, intent).setup().get();

        // Only the start field is checked; the end extra is passed so that the screen gets a whole
        // range.
        assertEquals("2026-02-01", ((TextView) activity.findViewById(R.id.tv_start_time)).getText().toString());
    }
}
