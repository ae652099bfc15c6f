/*
 * Opens ChangeDateSelectFlightActivity2 with a change window from 2026-03-10 to 2026-03-20 and
 * reads whether the previous-day and next-day controls can be clicked. An empty ticketCouponList
 * is supplied in the ticketImage extra. The previous control must be disabled and the next one
 * enabled.
 */
package com.neu.airchina.changedate;

import android.content.Intent;

import com.zalnolia.talrarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The neighbour days of the date bar can be tapped only while they lie inside [beginDate, endDate]. */
@RunWith(RobolectricTestRunner.class)
public class ChangeDateSelectFlightActivity2Test {

    @Test
    public void dayOutsideTheChangeRangeCannotBeChosen() {
        Map<String, Object> ticketImage = new HashMap<>();
        ticketImage.put("ticketCouponList", new ArrayList<Map<String, Object>>());
        // selectDate equals beginDate, the edge of the range: the day before, 2026-03-09, is
        // outside it, while 2026-03-11 is inside.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeDateSelectFlightActivity2.class)
                .putExtra("beginDate", "2026-03-10")
                .putExtra("endDate", "2026-03-20")
                .putExtra("selectDate", "2026-03-10")
                .putExtra("ticketImage", (Serializable) ticketImage);
        ChangeDateSelectFlightActivity2 activity =
                Robolectric.buildActivity(ChangeDateSelectFlightActivity2.class, intent).setup().get();

        // Clickability is read right after setup, with no looper idle, so the state must already
        // be set by the end of start-up.
        assertFalse(activity.findViewById(R.id.layout_pre).isClickable());
        assertTrue(activity.findViewById(R.id.layout_next).isClickable());
    }
}
