/*
 * Robolectric test of FlightFilterAdapter's time choices. It takes the default filter list from
 * DialogFilterFragment, binds it to a RecyclerView that is laid out by hand so its rows get view
 * holders, and clicks rows by layout position. After each click it reads isSelected on the same
 * model objects the adapter was given.
 */
package com.zalnolia.talrarix.ticketbook.adapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogFilterFragment;
import com.zalnolia.talrarix.model.ticket_book.TicketFilterModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The time filter of the flight list: "unlimited" and the time ranges exclude each other, and the last choice stays on. */
@RunWith(RobolectricTestRunner.class)
public class FlightFilterAdapterTest {

    @Test
    public void unlimitedTimeExcludesTheRanges() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The dialog's default list: a time header, "unlimited" (chosen), then the four time ranges.
        List<TicketFilterModel> filters = DialogFilterFragment.buildTimeAndPlaneFilters(activity, null);
        // By the order of the default list, index 1 is "unlimited" and index 3 is the first time
        // range after it.
        TicketFilterModel unlimited = filters.get(1);
        TicketFilterModel morning = filters.get(3);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new FlightFilterAdapter(filters));
        activity.setContentView(list);
        // The list is measured and laid out directly at 1080 by 1920, so its rows exist without
        // waiting for a frame.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        // Picking a range turns "unlimited" off.
        click(list, 3);
        assertTrue(morning.isSelected);
        assertFalse(unlimited.isSelected);
        // A second click on the chosen range leaves it on rather than clearing it, so the last
        // choice stays on.
        click(list, 3);
        assertTrue(morning.isSelected);
        // Picking "unlimited" again turns the range off.
        click(list, 1);
        assertTrue(unlimited.isSelected);
        assertFalse(morning.isSelected);
    }

    private static void click(RecyclerView list, int position) {
        // findViewHolderForLayoutPosition returns null for a row that is not laid out; every
        // position used here fits on the 1920-pixel list.
        list.findViewHolderForLayoutPosition(position).itemView.performClick();
    }
}
