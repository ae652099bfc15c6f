package com.zalnolia.talrarix.ticketbook.adapter;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.ticket_book.TicketFilterModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The time filter of the flight list: "unlimited" and the time ranges exclude each other, and the last choice stays on. */
@RunWith(RobolectricTestRunner.class)
public class FlightFilterAdapterTest {

    @Test
    public void unlimitedTimeExcludesTheRanges() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TicketFilterModel unlimited = new TicketFilterModel(activity.getString(R.string.text_unlimited), "time", true);
        TicketFilterModel morning = new TicketFilterModel("06:00-12:00", "1", "time");
        TicketFilterModel evening = new TicketFilterModel("18:00-24:00", "1", "time");
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new FlightFilterAdapter(new ArrayList<>(Arrays.asList(unlimited, morning, evening))));
        activity.setContentView(list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        click(list, 1);
        assertTrue(morning.isSelected);
        assertFalse(unlimited.isSelected);
        click(list, 1);
        assertTrue(morning.isSelected);
        click(list, 0);
        assertTrue(unlimited.isSelected);
        assertFalse(morning.isSelected);
    }

    private static void click(RecyclerView list, int position) {
        list.findViewHolderForLayoutPosition(position).itemView.performClick();
    }
}
