/*
 * Opens the order search screen with start and end extras and checks, right after setup, that each
 * value lands in its own text view. Swapped fields would fail both checks.
 */
package com.neu.airchina.serviceorder.wowoyou;

import android.content.Intent;
import android.widget.TextView;

import com.zalnolia.talrarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The range passed in shows in its own fields: the start date in the start field. */
@RunWith(RobolectricTestRunner.class)
public class FindWowoyouOrderActivityTest {

    @Test
    public void passedRangeFillsBothFields() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindWowoyouOrderActivity.class)
                .putExtra("start", "2026-05-01").putExtra("end", "2026-05-10");
        FindWowoyouOrderActivity activity = Robolectric.buildActivity(FindWowoyouOrderActivity.class, intent).setup().get();

        // The values are compared exactly as passed, so any reformatting of the dates on screen
        // would fail too.
        assertEquals("2026-05-01", ((TextView) activity.findViewById(R.id.tv_start_time)).getText().toString());
        assertEquals("2026-05-10", ((TextView) activity.findViewById(R.id.tv_end_time)).getText().toString());
    }
}
