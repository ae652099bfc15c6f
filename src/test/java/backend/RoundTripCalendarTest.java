/*
 * Opens the fare calendar for a CTU to CAN round trip going tomorrow and returning the day after.
 * It waits for the searched dates' cell to replace its "--" placeholder, taps that cell, and
 * checks the total against the two cheapest fares in the backend's schedule.
 */
package backend;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.ticketbook.activity.TicketLowerCalendarActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The round trip's fare calendar from the flight list: each outbound and return day's cell priced from the schedule. */
@RunWith(RobolectricTestRunner.class)
public class RoundTripCalendarTest {

    @After
    public void clearSetting() {
        System.clearProperty(Backend.SETTING);
    }

    private static int lowest(String org, String dst, LocalDate day) {
        // Takes the minimum over the day's flights of each flight's lowest fare. getAsInt throws
        // if the schedule is empty.
        return Flights.schedule(org, dst, day).stream().mapToInt(f -> f.lowest().fare).min().getAsInt();
    }

    @Test
    public void theCellOfTheSearchedDatesShowsTheRoundTripsFare() throws Exception {
        System.setProperty(Backend.SETTING, Backend.start());
        LocalDate go = LocalDate.now().plusDays(1), back = LocalDate.now().plusDays(2);
        TicketLowerCalendarActivity screen = Robolectric.buildActivity(TicketLowerCalendarActivity.class, new Intent()
                .putExtra("startDate", go.toString()).putExtra("backDate", back.toString())
                .putExtra("departCityCode", "CTU").putExtra("arriveCityCode", "CAN")).setup().get();
        RecyclerView grid = screen.findViewById(R.id.section_list);
        // the grid starts today: the searched dates are column 1 of row 2, 31 cells a row
        for (int i = 0; i < 200 && ((TextView) grid.findViewHolderForAdapterPosition(2 * 31 + 1).itemView.findViewById(R.id.tv_price))
                .getText().toString().equals("--"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        grid.findViewHolderForAdapterPosition(2 * 31 + 1).itemView.performClick();
        // For example, fares of 500 and 620 must show "¥1120".
        assertEquals("¥" + (lowest("CTU", "CAN", go) + lowest("CAN", "CTU", back)),
                ((TextView) screen.findViewById(R.id.tv_travel_price)).getText().toString());
    }
}
