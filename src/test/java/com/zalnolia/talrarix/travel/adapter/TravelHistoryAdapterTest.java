/*
 * Robolectric tests of TravelHistoryAdapter on past trips. Each test sets a RecyclerView as the
 * activity's content, supplies rows through setNewData, then measures and lays the list out at
 * 1080 by 5000 so every row gets a view holder, and reads row views by layout position. The
 * adapter is given a map from ticket number, a dash and the coupon number to that trip's rating
 * state, or null when there are no states. The trip() and evaluate() helpers build the data.
 */
package com.zalnolia.talrarix.travel.adapter;

import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.TripHis;
import com.zalnolia.talrarix.model.TripHisEvaluate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The past trips list: a month header where the month changes, rating and carbon buttons as each trip allows. */
@RunWith(RobolectricTestRunner.class)
public class TravelHistoryAdapterTest {

    @Test
    public void monthHeadersAndRatingButtons() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ArrayMap<String, TripHisEvaluate> evaluations = new ArrayMap<>();
        // The key "T1-1" is ticket T1 and coupon 1, matching trip("T1", "1", ...), so the first
        // row has EVALUATE "1" and CO2STATE "0".
        evaluations.put("T1-1", evaluate("1", "0"));
        // "T3-2" gives the third row a state of "0" and "0". T2 has no entry, so the second row
        // has no state.
        evaluations.put("T3-2", evaluate("0", "0"));
        TravelHistoryAdapter adapter = new TravelHistoryAdapter(R.layout.item_past_layout, evaluations);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        TripHis shared = trip("T1", "1", "2022-03-20");
        // The carrier code and flight number are set only on the first trip, and only its actual
        // flight number row is expected to show.
        shared.CARRIERAIRLINECODE = "SH";
        shared.CARRIERFLIGHTNUMBER = "4021";
        // The trips are in falling date order: two in March 2022, then one in February 2022.
        adapter.setNewData(Arrays.asList(shared, trip("T2", "1", "2022-03-02"), trip("T3", "2", "2022-02-11")));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);

        View first = row(list, 0);
        // The header text is the trip's MONTH, "2022-03" for 2022-03-20.
        assertEquals("2022-03", text(first, R.id.tv_time));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_time).getVisibility());
        // Row 1 is in the same month as row 0, so its header is hidden; row 2 begins February, so
        // its header shows.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_time).getVisibility());
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.tv_time).getVisibility());
        assertEquals("2022-02", text(row(list, 2), R.id.tv_time));

        // Rated trip: rating open, no carbon offset.
        assertTrue(first.findViewById(R.id.tv_evaluate).isEnabled());
        // With EVALUATE "1" and CO2STATE "0", the carbon button is hidden.
        assertEquals(View.GONE, first.findViewById(R.id.tv_co2).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_actual_flight_number).getVisibility());
        // Trip without an answer yet: the buttons show but can't be used.
        View second = row(list, 1);
        // T2-1 has no entry in the map, so its buttons are shown but disabled.
        assertEquals(View.VISIBLE, second.findViewById(R.id.tv_evaluate).getVisibility());
        assertFalse(second.findViewById(R.id.tv_evaluate).isEnabled());
        assertFalse(second.findViewById(R.id.tv_co2).isEnabled());
        assertEquals(View.GONE, second.findViewById(R.id.tv_actual_flight_number).getVisibility());
        // Nothing allowed: no rating area.
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.tv_score).getVisibility());
    }

    @Test
    public void tripWithoutTerminalsShowsTheAirportAlone() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A null map is accepted when no row needs a rating state.
        TravelHistoryAdapter adapter = new TravelHistoryAdapter(R.layout.item_past_layout, null);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        TripHis withTerminals = trip("T1", "1", "2022-03-20");
        TripHis noTerminals = trip("T2", "1", "2022-03-02");
        // Only the second trip loses both terminals; the first keeps T3 and T2 from trip().
        noTerminals.DEPARTURETERMINAL = null;
        noTerminals.ARRIVALTERMINAL = null;
        adapter.setNewData(Arrays.asList(withTerminals, noTerminals));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);

        String departure = text(row(list, 0), R.id.tv_boarding_place);
        String arrival = text(row(list, 0), R.id.tv_land_place);
        // The first row's departure text ends with its terminal T3.
        assertTrue(departure.endsWith("T3"));
        // Dropping the two characters of "T3" from the first row's text must leave exactly the
        // second row's text, so the terminal follows the airport with no separator, and a trip
        // without terminals shows the airport alone.
        assertEquals(departure.substring(0, departure.length() - 2), text(row(list, 1), R.id.tv_boarding_place));
        // The arrival side is checked the same way with T2.
        assertEquals(arrival.substring(0, arrival.length() - 2), text(row(list, 1), R.id.tv_land_place));
    }

    private static TripHis trip(String ticket, String coupon, String date) {
        TripHis trip = new TripHis();
        trip.TICKETNUMBER = ticket;
        trip.COUPONNUMBER = coupon;
        trip.DEPARTUREDATE = date;
        // MONTH is the first seven characters of the date, so "2022-03-20" gives "2022-03".
        trip.MONTH = date.substring(0, 7);
        trip.MCAIRLINECODE = "CA";
        trip.MCFLIGHTNUMBER = "1501";
        trip.DEPARTURECODE = "PEK";
        trip.AIRPORTCODE = "SHA";
        // Every trip built here has terminals T3 and T2 unless the test clears them.
        trip.DEPARTURETERMINAL = "T3";
        trip.ARRIVALTERMINAL = "T2";
        return trip;
    }

    private static TripHisEvaluate evaluate(String evaluate, String co2) {
        TripHisEvaluate state = new TripHisEvaluate();
        state.setEVALUATE(evaluate);
        state.setCO2STATE(co2);
        return state;
    }

    private static View row(RecyclerView list, int position) {
        // Returns null for a row that is not laid out; the 5000-pixel layout above holds every row
        // these tests use.
        return list.findViewHolderForLayoutPosition(position).itemView;
    }

    private static String text(View row, int id) {
        // The id must name a TextView in the row; otherwise the cast throws.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
