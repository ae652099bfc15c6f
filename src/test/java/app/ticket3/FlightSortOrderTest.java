/*
 * Checks the comparators that order the flight list and the group price tiers by sorting small
 * lists and reading the resulting order back. Each test sorts the same list several times, so
 * every sort starts from the order the previous one left. Because Collections.sort is stable, that
 * earlier order decides ties. The helper flight parses a flight from search-style JSON with a
 * given price, departure, duration and segment count, then sets the shared flag and a one-letter
 * ID. The helper names reads the list back as a string of those IDs.
 */
package app.ticket3;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketZjDescModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The sort keys of the flight list: price, departure, duration, stops, shared flights last. */
@RunWith(RobolectricTestRunner.class)
public class FlightSortOrderTest {

    @Test
    public void priceSortTogglesAndKeepsTheEarlierOrderOnTies() {
        List<TicketFlightInfoModel> flights = new ArrayList<>(Arrays.asList(
                flight("A", "1200", "07:00:00", "150", 1, null),
                flight("B", "800", "09:30:00", "130", 1, null),
                flight("C", "800", "06:15:00", "140", 1, null)));
        DepartureTimeComparator timeSorter = new DepartureTimeComparator();
        LowPriceComparator priceSorter = new LowPriceComparator();
        // As the flight list sorts by price: departure time breaks ties.
        Collections.sort(flights, timeSorter);
        // After the time sort the order is C (06:15), A (07:00), B (09:30). A stable price sort
        // then keeps C before B at 800 and puts A at 1200 last, giving "CBA".
        Collections.sort(flights, priceSorter);
        assertEquals("CBA", names(flights));

        // Toggling reverses the price order: A at 1200 comes first, and the tied C and B keep
        // their order from "CBA".
        priceSorter.toggleOrder();
        Collections.sort(flights, priceSorter);
        assertEquals("ACB", names(flights));

        // A toggled time sort puts the latest departure first: B 09:30, A 07:00, C 06:15.
        timeSorter.toggleOrder();
        Collections.sort(flights, timeSorter);
        assertEquals("BAC", names(flights));

        TotalTimeComparator durationSorter = new TotalTimeComparator();
        // Ascending total time: B 130, C 140, A 150 minutes.
        Collections.sort(flights, durationSorter);
        assertEquals("BCA", names(flights));
    }

    @Test
    public void directFlightsFirstThenSharedFlightsLast() {
        List<TicketFlightInfoModel> flights = new ArrayList<>(Arrays.asList(
                flight("A", "500", "08:00:00", "300", 2, null),
                flight("B", "500", "08:00:00", "240", 2, null),
                flight("C", "900", "08:00:00", "150", 1, "2"),
                flight("D", "900", "08:00:00", "160", 1, "1")));
        // The two flights with a null shared flag stay first in their earlier order, then D with
        // "1" comes before C with "2".
        Collections.sort(flights, new SharedComparator());
        assertEquals("ABDC", names(flights));
        // Equal stops: the shorter connection first; fewer segments always first.
        Collections.sort(flights, new SegmentCountComparator());
        // From "ABDC", the one-segment D and C keep their order ahead of the two-segment flights,
        // and B (240 minutes) comes before A (300).
        assertEquals("DCBA", names(flights));
    }

    @Test
    public void groupPriceTiersSortByAmount() {
        // The booking's tiers for several travellers, as the price answer lists them.
        List<TicketZjDescModel> tiers = new ArrayList<>();
        for (String price : new String[] {"1000", "200", "80"}) {
            TicketZjDescModel tier = new TicketZjDescModel();
            tier.setPrice(price);
            tiers.add(tier);
        }
        // Sorting the strings as text would give "1000", "200", "80", so expecting 80 first shows
        // the tiers are compared as numbers.
        Collections.sort(tiers, new PriceComparator());
        assertEquals("80", tiers.get(0).getPrice());
        assertEquals("200", tiers.get(1).getPrice());
        assertEquals("1000", tiers.get(2).getPrice());
    }

    /**
     * The segments count becomes that many empty objects in flightSegmentList, for example 2 gives
     * "{},{}". isShared and flightID are not in the JSON, so they are set on the parsed object.
     */
    private static TicketFlightInfoModel flight(String name, String price, String departure, String minutes, int segments, String shared) {
        StringBuilder segmentList = new StringBuilder();
        for (int i = 0; i < segments; i++) {
            segmentList.append(i == 0 ? "{}" : ",{}");
        }
        // As the flight search answers them.
        TicketFlightInfoModel flight = JsonUtils.fromJson("{\"lowPrice\":\"" + price + "\",\"flightDeptimePlan\":\"" + departure
                + "\",\"totalTime\":\"" + minutes + "\",\"flightSegmentList\":[" + segmentList + "]}", TicketFlightInfoModel.class);
        flight.isShared = shared;
        flight.flightID = name;
        return flight;
    }

    /**
     * The IDs are joined in list order, so "CBA" means C is first.
     */
    private static String names(List<TicketFlightInfoModel> flights) {
        StringBuilder names = new StringBuilder();
        for (TicketFlightInfoModel flight : flights) {
            names.append(flight.flightID);
        }
        return names.toString();
    }
}
