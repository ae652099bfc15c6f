/*
 * Checks that a meal choice left in the activity's static selectedMeal and selectedMealType is not
 * booked when the screen opens again. The test sets both before building the activity. Clicking
 * book must then show the twomeals_please toast and start nothing.
 */
package com.neu.airchina.orderservice;

import android.content.Intent;
import android.os.Bundle;

import com.zalnolia.talrarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A meal chosen on an earlier visit is not booked when the screen is opened again. */
@RunWith(RobolectricTestRunner.class)
public class TwoMealsActivityTest {

    @Test
    public void reopenedScreenAsksForAMeal() {
        // The last visit left its choice in the shared selection.
        Map<String, Object> earlier = new HashMap<>();
        earlier.put("EAT_NAME", "Braised beef");
        earlier.put("checkPosition", "0");
        // Static fields outlive any single activity, so setting them before the build stands for
        // the choice an earlier visit left.
        TwoMealsActivity.selectedMeal = earlier;
        TwoMealsActivity.selectedMealType = 2;

        Bundle extras = new Bundle();
        extras.putString("orgCity", "PEK");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TwoMealsActivity.class).putExtras(extras);
        TwoMealsActivity activity = Robolectric.buildActivity(TwoMealsActivity.class, intent).setup().get();

        activity.findViewById(R.id.tv_book_seafood).performClick();

        assertEquals(activity.getString(R.string.twomeals_please), ShadowToast.getTextOfLatestToast());
        // Null means the click started no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
