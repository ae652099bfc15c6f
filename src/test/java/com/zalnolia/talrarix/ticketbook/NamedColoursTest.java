/*
 * Checks that two colour resources render with the ARGB values their names spell out. The flight
 * list is built from a one-way search intent a week ahead so that its toolbar gets its background.
 * A DateAdapter is then driven by hand for one day marked chosen: its view holder is created in a
 * bare FrameLayout parent and bound at position 0.
 */
package com.zalnolia.talrarix.ticketbook;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.FrameLayout;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.ticket_book.TicketCalendarModel;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookFlightActivity;
import com.zalnolia.talrarix.ticketbook.adapter.DateAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Colours named by their value hold it: the flight list's top band (ToolbarUtils, c_fafafa) and the low-fare calendar's chosen day under its red text (DateAdapter, color_red_fbebea). */
@RunWith(RobolectricTestRunner.class)
public class NamedColoursTest {

    @Test
    public void topBandAndChosenDayShowTheColoursTheirNamesGive() {
        // LocalDate.toString gives the ISO yyyy-MM-dd form that the intent and the calendar model
        // are given.
        String date = LocalDate.now().plusDays(7).toString();
        TicketBookFlightActivity list = Robolectric.buildActivity(TicketBookFlightActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TicketBookFlightActivity.class).putExtra("tripType", "1")
                        .putExtra("startDate", date).putExtra("departCityCode", "PEK").putExtra("arriveCityCode", "CTU")
                        .putExtra("adtNumber", "1").putExtra("childNumber", "0").putExtra("infNumber", "0")).setup().get();
        // The toolbar background must be a plain ColorDrawable; 0xFFFAFAFA is c_fafafa at full
        // opacity.
        assertEquals(0xFFFAFAFA, ((ColorDrawable) list.findViewById(R.id.toolbar).getBackground()).getColor());

        TicketCalendarModel chosen = new TicketCalendarModel(date);
        // isSelect "1" marks the day as chosen, the case in which the red-tinted background is
        // expected.
        chosen.isSelect = "1";
        DateAdapter days = new DateAdapter(List.of(chosen), list);
        // The FrameLayout only serves as the parent for inflation; view type 0 is passed.
        DateAdapter.ViewHolder day = days.onCreateViewHolder(new FrameLayout(list), 0);
        days.onBindViewHolder(day, 0);
        assertEquals(0xFFFBEBEA, ((ColorDrawable) day.dateText.getBackground()).getColor());
    }
}
