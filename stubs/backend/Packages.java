/*
 * The backend stand-in's free trips (see Backend), from the "All services" grid: packaged round
 * trips on the flight schedule (Flights), out on the day's first flight from the hub to a few of
 * the app's airports and back on the first flight a few days later, on sale for a range of dates.
 * A package's price is the two flights' fares of one cabin; the catalogue shows the lowest economy
 * price of its range. It answers the catalogue, a package's options on a date (and a return date of
 * the traveller's choosing) with the price of each day, the round trip calendar, and the options'
 * taxes and baggage (ACOrder); the order goes through the ticket booking
 * (Orders, subTicketOrder with the option's "teamInfo"), which reads its legs from here.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public final class Packages {

    private static final String HUB = "PEK";
    /** The packages' destinations, as the airport list names them. */
    private static final String[] TO = {"PVG", "CAN", "KMG", "XMN", "BKK", "ICN"};
    /** Days from the outbound to the return flight. */
    private static final int STAY = 4;
    /** The range of outbound dates on sale: from a week ahead, for a month. */
    private static final int AHEAD = 7, DAYS = 30;
    private static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");

    private Packages() {
    }

    static void register() {
        Backend.register("ACOrder", "getTeamProduct", Packages::products);
        Backend.register("ACOrder", "getTeamProductDetail", Packages::detail);
        Backend.register("ACOrder", "getTeamTax", Packages::tax);
        Backend.register("ACOrder", "getTeamCalendar", Packages::calendar);
    }

    static LocalDate begin() {
        return LocalDate.now().plusDays(AHEAD);
    }

    /** The package's two flights for an outbound date: the day's first each way, or null. */
    static Flights.Flight[] pair(String dst, LocalDate date) {
        return pair(dst, date, date.plusDays(STAY));
    }

    /** The same for a return date of the traveller's own choosing. */
    static Flights.Flight[] pair(String dst, LocalDate date, LocalDate back) {
        List<Flights.Flight> go = Flights.schedule(HUB, dst, date), home = Flights.schedule(dst, HUB, back);
        return go.isEmpty() || home.isEmpty() ? null : new Flights.Flight[]{go.get(0), home.get(0)};
    }

    static int price(Flights.Flight[] pair, String cabin) {
        return pair[0].cabin(cabin).fare + pair[1].cabin(cabin).fare;
    }

    /** The catalogue: one product a destination (productId "HUB-DST"). */
    static JSONObject products(Backend.Call call) throws Exception {
        if (call.user == null) return call.fail("04000001", "Please sign in");
        JSONArray list = new JSONArray();
        LocalDate begin = begin(), end = begin.plusDays(DAYS - 1);
        for (String dst : TO) {
            if (Flights.refuse(HUB, dst) != null) continue;
            int low = Integer.MAX_VALUE;
            for (LocalDate d = begin; !d.isAfter(end); d = d.plusDays(1)) low = Math.min(low, price(pair(dst, d), "Y"));
            Flights.Flight[] first = pair(dst, begin);
            list.put(new JSONObject()
                    .put("productId", HUB + "-" + dst)
                    .put("org", HUB).put("dst", dst)
                    .put("goFlightNo", first[0].number).put("backFlightNo", first[1].number)
                    .put("goTime", HM.format(first[0].dep)).put("backTime", HM.format(first[1].dep))
                    .put("price", String.valueOf(low))
                    .put("travelStarDate", Flights.DAY.format(begin)).put("travelEndDate", Flights.DAY.format(end))
                    .put("titleBig", Flights.city(HUB) + " - " + Flights.city(dst) + ", " + (STAY + 1) + " days")
                    .put("titleSmall", "Out on " + first[0].number + ", back on " + first[1].number + " " + STAY + " days later")
                    .put("productDesc", "Round trip flights; the stay is yours to plan")
                    .put("priceDesc", "Price a person, taxes extra")
                    .put("flag", Flights.airports().get(dst).domestic ? "1" : "2")
                    .put("roundTrip", "2"));
        }
        return call.ok().put("productList", list).put("productPop", "");
    }

    /** A package's options (one a cabin) on the date asked, or the first of its range, and each day's lowest price. */
    static JSONObject detail(Backend.Call call) throws Exception {
        String dst = call.param("productId").replace(HUB + "-", "");
        if (Flights.refuse(HUB, dst) != null || !call.param("productId").startsWith(HUB + "-")) return call.fail("01020117", "This package is no longer on sale");
        LocalDate begin = begin(), end = begin.plusDays(DAYS - 1);
        LocalDate date = Flights.date(call.param("date"), begin);
        if (date.isBefore(begin) || date.isAfter(end)) return call.fail("01020117", "The package flies out between " + begin + " and " + end);
        JSONArray days = new JSONArray();
        for (LocalDate d = begin; !d.isAfter(end); d = d.plusDays(1)) {
            days.put(new JSONObject().put("go", Flights.DAY.format(d)).put("price", String.valueOf(price(pair(dst, d), "Y"))));
        }
        // the round trip calendar's pick names its return date (backdate)
        LocalDate home = Flights.date(call.param("backdate"), date.plusDays(STAY));
        if (!home.isAfter(date)) return call.fail("01020117", "The return flight must be after the outbound one");
        Flights.Flight[] pair = pair(dst, date, home);
        JSONArray options = new JSONArray();
        for (String cabin : new String[]{"Y", "C"}) {
            Flights.Cabin go = pair[0].cabin(cabin), back = pair[1].cabin(cabin);
            int left = Math.min(pair[0].seatsLeft(go), pair[1].seatsLeft(back));
            if (left == 0) continue;
            options.put(new JSONObject()
                    .put("id", pair[0].id + "|" + pair[1].id + "|" + cabin)
                    .put("roundTrip", "2")
                    .put("price", String.valueOf(price(pair, cabin)))
                    .put("seat", cabin).put("seatName", go.name)
                    .put("seatNum", String.valueOf(left)).put("seatNumShow", "1")
                    .put("ffType", "1")
                    .put("minPurchase", "").put("minPurchaseNum", "1")
                    .put("maxPurchaseNum", "9").put("maxPurchaseNumChd", "4")
                    .put("flightSegmentList", new JSONArray().put(segment(pair[0], go)))
                    .put("backFlightSegmentList", new JSONArray().put(segment(pair[1], back))));
        }
        return call.ok().put("goBegin", Flights.DAY.format(begin)).put("goEnd", Flights.DAY.format(end))
                .put("date", Flights.DAY.format(date)).put("lowPrice", days).put("flightList", options);
    }

    /**
     * The round trip calendar: each outbound date of the range against each return date (from the day
     * after the range starts to the stay after it ends), the economy price of the pair; "" where the
     * return is not after the outbound. The list runs through the outbound dates for each return date.
     */
    static JSONObject calendar(Backend.Call call) throws Exception {
        String dst = call.param("productId").replace(HUB + "-", "");
        if (Flights.refuse(HUB, dst) != null || !call.param("productId").startsWith(HUB + "-")) return call.fail("01020117", "This package is no longer on sale");
        LocalDate begin = begin(), end = begin.plusDays(DAYS - 1), backEnd = end.plusDays(STAY);
        JSONArray days = new JSONArray();
        for (LocalDate back = begin.plusDays(1); !back.isAfter(backEnd); back = back.plusDays(1)) {
            int home = Flights.schedule(dst, HUB, back).get(0).cabin("Y").fare;
            for (LocalDate go = begin; !go.isAfter(end); go = go.plusDays(1)) {
                String price = back.isAfter(go) ? String.valueOf(Flights.schedule(HUB, dst, go).get(0).cabin("Y").fare + home) : "";
                days.put(new JSONObject().put("go", Flights.DAY.format(go)).put("back", Flights.DAY.format(back)).put("price", price));
            }
        }
        return call.ok().put("goBegin", Flights.DAY.format(begin)).put("goEnd", Flights.DAY.format(end))
                .put("backBegin", Flights.DAY.format(begin.plusDays(1))).put("backEnd", Flights.DAY.format(backEnd))
                .put("dateList", days);
    }

    static JSONObject segment(Flights.Flight f, Flights.Cabin c) throws Exception {
        return new JSONObject()
                .put("org", f.org).put("dst", f.dst)
                .put("departDate", Flights.DAY.format(f.dep)).put("departTime", HM.format(f.dep))
                .put("arriveDate", Flights.DAY.format(f.arr)).put("arriveTime", HM.format(f.arr))
                .put("flightNo", f.number).put("seat", c.bookingClass).put("cabinIdName", c.name)
                .put("flightNoType", c.cabinClass)
                .put("flightModel", f.aircraft).put("totalTime", Flights.hours(f.minutes))
                .put("departTerminal", Trips.terminal(f.org))
                .put("arrTerminal", Trips.terminal(f.dst))
                .put("travelFlag", "1").put("operatingAirline", Flights.OPERATOR)
                .put("planeCompanyName", f.aircraft.startsWith("A") ? "Airbus" : "Boeing");
    }

    /** An option's legs from its id ("GO|BACK|CABIN"), as Orders books them; empty when off sale. */
    static List<Object[]> legs(String id) {
        List<Object[]> legs = new ArrayList<>();
        String[] p = id.split("\\|");
        if (p.length != 3) return legs;
        for (int i = 0; i < 2; i++) {
            Flights.Flight f = Flights.byId(p[i]);
            if (f == null) return new ArrayList<>();
            legs.add(new Object[]{f, f.cabin(p[2])});
        }
        return legs;
    }

    /** An option's taxes a passenger (each leg's airport fee and fuel surcharge) and each leg's free baggage. */
    static JSONObject tax(Backend.Call call) throws Exception {
        List<Object[]> legs = legs(call.param("id"));
        if (legs.isEmpty()) return call.fail("01020117", "This package is no longer on sale");
        int fee = 0, fuel = 0;
        JSONArray bag = new JSONArray();
        for (Object[] leg : legs) {
            Flights.Flight f = (Flights.Flight) leg[0];
            Flights.Cabin c = (Flights.Cabin) leg[1];
            fee += 50;
            fuel += f.tax() - 50;
            bag.put(new JSONObject().put("flightNo", f.number).put("baggag", c.cabinClass.equals("Y") ? "20KG" : "40KG"));
        }
        JSONArray taxes = new JSONArray()
                .put(new JSONObject().put("taxFeeType", "CN").put("taxFeeName", "Airport fee").put("taxFeePrice", String.valueOf(fee)))
                .put(new JSONObject().put("taxFeeType", "YQ").put("taxFeeName", "Fuel surcharge").put("taxFeePrice", String.valueOf(fuel)));
        return call.ok().put("id", call.param("id")).put("productId", call.param("productId"))
                .put("price", call.param("price")).put("seat", ((Flights.Cabin) legs.get(0)[1]).bookingClass)
                .put("ADT", taxes).put("CNN", taxes).put("bag", bag);
    }
}
