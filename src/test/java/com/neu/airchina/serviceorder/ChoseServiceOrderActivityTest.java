/*
 * Builds the service-type chooser and finds rows by their label text rather than by a fixed
 * position, so a change in the list's order does not break the test. Special meals must open
 * SpecialFoodListActivity with REGISTER_TYPE "24" and its label as title. The transit lounge must
 * open the shared ServiceOrderActivity with "8".
 */
package com.neu.airchina.serviceorder;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.neu.airchina.serviceorder.specialfood.SpecialFoodListActivity;
import com.zalnolia.talrarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A tapped service type opens its own order list with its register type; the rest share ServiceOrderActivity. */
@RunWith(RobolectricTestRunner.class)
public class ChoseServiceOrderActivityTest {

    @Test
    public void typeChoosesOrderScreen() {
        ChoseServiceOrderActivity activity = Robolectric.buildActivity(ChoseServiceOrderActivity.class).setup().get();

        // getNextStartedActivity removes the intent it returns, so the second tap reads its own
        // intent and not the first one again.
        Intent meals = tap(activity, activity.getString(R.string.special_meals));
        assertEquals(SpecialFoodListActivity.class.getName(), meals.getComponent().getClassName());
        assertEquals("24", meals.getStringExtra("REGISTER_TYPE"));
        assertEquals(activity.getString(R.string.special_meals), meals.getStringExtra("title"));

        Intent lounge = tap(activity, activity.getString(R.string.transit_lounge));
        assertEquals(ServiceOrderActivity.class.getName(), lounge.getComponent().getClassName());
        assertEquals("8", lounge.getStringExtra("REGISTER_TYPE"));
    }

    /** Taps the row showing label and returns the intent it started. */
    private static Intent tap(ChoseServiceOrderActivity activity, String label) {
        ListView list = activity.findViewById(R.id.lv_chose_service_order);
        ListAdapter adapter = list.getAdapter();
        int position = 0;
        while (!label.equals(adapter.getItem(position))) position++;
        // performItemClick calls the list's item-click listener with the row view, the position
        // and the position again as the id; the view comes fresh from getView and is not attached.
        list.performItemClick(adapter.getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }
}
