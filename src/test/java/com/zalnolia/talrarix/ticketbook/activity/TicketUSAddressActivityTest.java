/*
 * Robolectric test of the US address list for a member who has no addresses. It shows an empty
 * address list and drains the main looper so the view tree settles. It then walks the whole decor
 * view for every view with the fabAdd id, clicks each one in turn, and checks that each click
 * starts TicketUSAddActivity.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.zalnolia.talrarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The US address list of a member who has none yet: each Add address button on it opens the add form. */
@RunWith(RobolectricTestRunner.class)
public class TicketUSAddressActivityTest {

    @Test
    public void everyAddButtonOfAnEmptyListOpensTheAddForm() {
        TicketUSAddressActivity list = Robolectric.buildActivity(TicketUSAddressActivity.class).setup().get();
        list.showUsAddresses(new ArrayList<>());
        shadowOf(Looper.getMainLooper()).idle();
        List<View> adds = new ArrayList<>();
        collect(list.getWindow().getDecorView(), adds);
        // At least one button must be found; otherwise the loop below would pass without checking
        // anything.
        assertEquals(false, adds.isEmpty());
        for (View add : adds) {
            add.performClick();
            // getNextStartedActivity removes the intent it returns, so each click is checked on
            // its own intent.
            android.content.Intent next = shadowOf(list).getNextStartedActivity();
            assertNotNull("an Add address button that opens nothing", next);
            assertEquals(TicketUSAddActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    /**
     * Unlike the name collector in the add-passenger test, this walk has no isShown check, so it
     * also keeps hidden views with the fabAdd id.
     */
    private static void collect(View view, List<View> adds) {
        if (view.getId() == R.id.fabAdd) adds.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), adds);
        }
    }
}
