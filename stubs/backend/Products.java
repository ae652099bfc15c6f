/*
 * The backend stand-in's products beside tickets (see Backend): the double-city passes on sale (a
 * small reference table of Talrarix's passes: a route of the schedule flown as often as wanted for
 * three months, from the first of next month, priced from the route's distance; none sold, as the
 * app has no screen that buys one), and the exchange of an equity card by its exchange code, which
 * refuses every code, as no card with a code is issued.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;

public final class Products {

    /** The double-city passes: the two airports of each route. */
    private static final String[][] PASSES = {{"PEK", "SHA"}, {"PEK", "CAN"}, {"PEK", "CTU"}, {"SHA", "CTU"}, {"CAN", "CTU"}};

    private Products() {
    }

    static void register() {
        Backend.register("ACSerOrder", "getDoubleCityList", call -> {
            LocalDate start = LocalDate.now().withDayOfMonth(1).plusMonths(1), end = start.plusMonths(3).minusDays(1);
            JSONArray rows = new JSONArray();
            for (String[] p : PASSES) {
                String from = Flights.city(p[0]), to = Flights.city(p[1]);
                // about a yuan a km each way of a round trip a month, for the three months, less a tenth
                int price = Flights.distance(p[0], p[1]) * 2 * 3 * 9 / 10 / 10 * 10;
                rows.put(new JSONObject().put("DEPARTURE_AIRPORT", p[0]).put("DEPARTURE_AIRPORT_NAME", from).put("ARRIVAL_AIRPORT", p[1])
                        .put("ARRIVAL_AIRPORT_NAME", to).put("PRODUCT_PRICE", String.valueOf(price)).put("TRAVEL_START", Flights.DAY.format(start))
                        .put("TRAVEL_END", Flights.DAY.format(end)).put("NUMBER_ISSUED", "0").put("SEGMENT_TYPE", "RT").put("TYPE", "1")
                        .put("INTERNATIONAL_FLAG", "0").put("CORNER_LABEL", "")
                        .put("DESCRIBE", "Economy seats between " + from + " and " + to + ", both ways, as often as you like from "
                                + Flights.DAY.format(start) + " to " + Flights.DAY.format(end) + ". Book each flight with the pass up to 3 days ahead;"
                                + " the pass is for its holder only and is not refundable once a flight is booked with it."));
            }
            return call.ok().put("rows", rows).put("desc", "A double-city pass lets its holder fly one route in Economy as often as they like"
                    + " for three months. Each pass names its two cities and its dates; flights are booked with the pass like any ticket.");
        });
        Backend.register("ACSerOrder", "doExchangeCard", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            String code = call.param("invitation_code");
            if (code.isEmpty()) return call.fail("19082901", "Please enter the exchange code");
            return call.fail("19082902", "The exchange code " + code + " does not belong to any equity card");
        });
    }
}
