/*
 * The backend stand-in's flight schedule (see Backend): a few flights a day between any two airports
 * of the app's airport list (src/main/res/raw/airport_enus.json, coordinates from
 * airport_coordinate.json), worked out from the route and the date: flight numbers, times from the
 * distance, aircraft, cabins, seats left (less those Orders has sold) and fares. It answers the
 * one-way, round-trip and multi-city searches with their price calendars (ACFlight; a round trip's
 * outbound and return pairs too) and the date calendar's
 * fares (ACCommon/qryLowCalendar), the cabins of a flight,
 * the price total of a booking, and the flight status by number and by route (ACElveLix), for the
 * normal and the elder UI alike.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Flights {

    static final String AIRLINE = "TX";
    /** The operating carrier the flights send: none, as the app reads a flight that is no code-share. */
    static final String OPERATOR = "";
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");
    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /** An airport of the app's list: code, city, name, country, its search words (code#city#name#short#country#country name), position (NaN when the list has none). */
    static final class Airport {
        String code, city, name, nation, find;
        double lat = Double.NaN, lon = Double.NaN;
        boolean domestic = true;
        /** A popular city of the list (hot_city "1"), which the route map flies to. */
        boolean hot;
    }

    /** One cabin of a flight: class letter, booking class, name, seats and the adult fare. */
    static final class Cabin {
        String cabinClass, bookingClass, name;
        int seats, fare;
    }

    /** One flight of the schedule on one date. */
    static final class Flight {
        String id, number, org, dst, aircraft;
        LocalDate date;
        LocalDateTime dep, arr;
        int km, minutes;
        final List<Cabin> cabins = new ArrayList<>();

        Cabin cabin(String bookingClass) {
            for (Cabin c : cabins) if (c.bookingClass.equals(bookingClass) || c.cabinClass.equals(bookingClass)) return c;
            return cabins.get(cabins.size() - 1);
        }

        /** The cheapest cabin with a seat left, as the search offers it (the cheapest of all when none has). */
        Cabin lowest() {
            Cabin low = null;
            for (Cabin c : cabins) if (seatsLeft(c) > 0 && (low == null || c.fare < low.fare)) low = c;
            if (low == null) for (Cabin c : cabins) if (low == null || c.fare < low.fare) low = c;
            return low;
        }

        int seatsLeft(Cabin c) {
            return Math.max(0, c.seats - load(this, c) - SOLD.getOrDefault(id + "/" + c.bookingClass, 0));
        }

        int tax() {
            return 50 + (km > 800 ? 60 : 30);
        }
    }

    /** Seats Orders has sold, by flight id and booking class. */
    static final Map<String, Integer> SOLD = new ConcurrentHashMap<>();
    /** The flights each user follows, by userId: "NUMBER/yyyy-MM-dd/ORG". */
    private static final Map<String, List<String>> FOLLOWED = new ConcurrentHashMap<>();

    private static Map<String, Airport> airports;

    private Flights() {
    }

    // ---- the schedule ----

    /** The app's airports by code; read once from the bundled lists. */
    static synchronized Map<String, Airport> airports() {
        if (airports != null) return airports;
        Map<String, Airport> all = new LinkedHashMap<>();
        try {
            JSONObject lists = new JSONObject(read("airport_enus.json", "{}"));
            for (String key : new String[]{"internalAirports", "externalAirports"}) {
                JSONArray list = lists.optJSONArray(key);
                for (int i = 0; list != null && i < list.length(); i++) {
                    JSONObject a = list.getJSONObject(i);
                    Airport airport = new Airport();
                    airport.code = a.optString("par");
                    airport.city = a.optString("cityName", airport.code);
                    airport.name = a.optString("airPortName", airport.city);
                    airport.domestic = key.startsWith("internal");
                    airport.hot = "1".equals(a.optString("hot_city"));
                    airport.nation = a.optString("nationalityId");
                    airport.find = a.optString("findCode", airport.code + "#" + airport.city + "#" + airport.name + "##" + airport.nation + "#");
                    if (!airport.code.isEmpty()) all.put(airport.code, airport);
                }
            }
            JSONArray places = new JSONArray(read("airport_coordinate.json", "[]"));
            for (int i = 0; i < places.length(); i++) {
                JSONObject p = places.getJSONObject(i);
                Airport airport = all.get(p.optString("airportCode"));
                if (airport != null) {
                    airport.lat = parse(p.optString("latitude"));
                    airport.lon = parse(p.optString("longitude"));
                }
            }
        } catch (Exception e) {
            Backend.log("airport list unreadable: " + e);
        }
        airports = all;
        return all;
    }

    private static String read(String name, String none) throws Exception {
        Path path = Paths.get("src/main/res/raw", name);
        return Files.exists(path) ? new String(Files.readAllBytes(path), StandardCharsets.UTF_8) : none;
    }

    private static double parse(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** Null when the route is one the schedule flies, else the reason it is not. */
    static String refuse(String org, String dst) {
        if (org.isEmpty() || dst.isEmpty()) return "Please choose the departure and arrival cities";
        if (org.equals(dst)) return "The departure and arrival cities must differ";
        Map<String, Airport> all = airports();
        if (!all.isEmpty() && (!all.containsKey(org) || !all.containsKey(dst))) return "No flights serve " + org + "-" + dst;
        return null;
    }

    static String city(String code) {
        Airport a = airports().get(code);
        return a == null ? code : a.city;
    }

    static String airportName(String code) {
        Airport a = airports().get(code);
        return a == null ? code : a.name;
    }

    /** Great-circle distance of the route in km; a figure from the codes when a position is missing. */
    static int distance(String org, String dst) {
        Airport a = airports().get(org), b = airports().get(dst);
        if (a != null && b != null && !Double.isNaN(a.lat + a.lon + b.lat + b.lon)) {
            double p1 = Math.toRadians(a.lat), p2 = Math.toRadians(b.lat);
            double dp = p2 - p1, dl = Math.toRadians(b.lon - a.lon);
            double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
            return (int) Math.round(6371 * 2 * Math.asin(Math.sqrt(h)));
        }
        String pair = org.compareTo(dst) < 0 ? org + dst : dst + org;
        return 400 + Math.floorMod(pair.hashCode(), 2600);
    }

    private static int hash(String s) {
        int h = 17;
        for (char c : s.toCharArray()) h = h * 31 + c;
        return Math.floorMod(h ^ (h >>> 13), 1_000_003);
    }

    /** The flights of a route on a date, by departure time. */
    static List<Flight> schedule(String org, String dst, LocalDate date) {
        List<Flight> day = new ArrayList<>();
        if (refuse(org, dst) != null) return day;
        int route = hash(org + "-" + dst);
        int km = distance(org, dst);
        int count = 2 + route % 3 + (km > 5000 ? -1 : 0);
        if (date.getDayOfWeek() == DayOfWeek.FRIDAY || date.getDayOfWeek() == DayOfWeek.SUNDAY) count++;
        int minutes = (int) (Math.round((km / 800.0 * 60 + 35) / 5.0) * 5);
        int first = 6 * 60 + 30 + (route % 12) * 5;
        int span = 15 * 60;
        for (int i = 0; i < count; i++) {
            Flight f = new Flight();
            f.org = org;
            f.dst = dst;
            f.date = date;
            f.km = km;
            f.minutes = minutes;
            f.number = AIRLINE + (1000 + (route % 2000) * 4 + i);
            f.dep = date.atStartOfDay().plusMinutes(first + span * i / count);
            f.arr = f.dep.plusMinutes(minutes);
            f.id = org + "_" + dst + "_" + DAY.format(date).replace("-", "") + "_" + f.number;
            f.aircraft = km < 1800 ? "A320" : km < 4000 ? "B737-800" : km < 7000 ? "A330-300" : "B777-300ER";
            int economy = economyFare(km, date, i, count);
            if (km >= 4000) add(f, "F", "F", "First", 8, economy * 9 / 2);
            add(f, "J", "C", "Business", km < 4000 ? 8 : 30, economy * 14 / 5);
            add(f, "Y", "Y", "Economy", km < 1800 ? 150 : km < 4000 ? 162 : 260, economy);
            add(f, "Y", "K", "Economy saver", 24, economy * 7 / 10 / 10 * 10);
            day.add(f);
        }
        return day;
    }

    private static void add(Flight f, String cabinClass, String bookingClass, String name, int seats, int fare) {
        Cabin c = new Cabin();
        c.cabinClass = cabinClass;
        c.bookingClass = bookingClass;
        c.name = name;
        c.seats = seats;
        c.fare = fare;
        f.cabins.add(c);
    }

    /**
     * The economy fare: from the distance, dearer on Fridays and Sundays, at the day's first and last
     * flights and close to departure, cheaper well ahead.
     */
    static int economyFare(int km, LocalDate date, int index, int count) {
        double fare = 180 + km * 0.62;
        if (date.getDayOfWeek() == DayOfWeek.FRIDAY || date.getDayOfWeek() == DayOfWeek.SUNDAY) fare *= 1.15;
        if (index == 0 || index == count - 1) fare *= 0.9;
        long ahead = ChronoUnit.DAYS.between(LocalDate.now(), date);
        if (ahead < 3) fare *= 1.3;
        else if (ahead > 30) fare *= 0.85;
        return (int) (Math.round(fare / 10) * 10);
    }

    /** Seats already taken on the flight before this run's sales, from the flight and the cabin. */
    static int load(Flight f, Cabin c) {
        return c.seats * (40 + hash(f.id + c.bookingClass) % 58) / 100;
    }

    /** A flight of the schedule by its id ("ORG_DST_yyyyMMdd_NUMBER"), or null. */
    static Flight byId(String id) {
        String key = id.split("~")[0];
        String[] p = key.split("_");
        if (p.length != 4) return null;
        try {
            LocalDate date = LocalDate.parse(p[2], DateTimeFormatter.BASIC_ISO_DATE);
            for (Flight f : schedule(p[0], p[1], date)) if (f.id.equals(key)) return f;
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /** The flights with this number on a date, over every route of the list. */
    static List<Flight> byNumber(String number, LocalDate date) {
        List<Flight> found = new ArrayList<>();
        String n = number.toUpperCase().replace(" ", "");
        // The app names its own carrier "CA" (the elder search's default code): these are its flights.
        if (n.startsWith("CA")) n = n.substring(2);
        if (!n.startsWith(AIRLINE)) n = AIRLINE + n;
        for (String org : airports().keySet()) {
            for (String dst : airports().keySet()) {
                if (org.equals(dst)) continue;
                int route = hash(org + "-" + dst);
                String base = AIRLINE + (1000 + (route % 2000) * 4);
                if (!n.substring(0, n.length() - 1).equals(base.substring(0, base.length() - 1))) continue;
                for (Flight f : schedule(org, dst, date)) if (f.number.equals(n)) found.add(f);
            }
        }
        return found;
    }

    static LocalDate date(String text, LocalDate none) {
        try {
            return LocalDate.parse(text.trim().substring(0, 10));
        } catch (Exception e) {
            return none;
        }
    }

    // ---- the answers ----

    static void register() {
        Backend.register("ACFlight", "getACEInfomationTwo", Flights::search);
        Backend.register("ACFlight", "getACEGapInfomationTwo", Flights::search);
        Backend.register("ACFlight", "getRtCalendar", Flights::calendar);
        Backend.register("ACFlight", "getTwoRtTCalendar", Flights::calendar);
        Backend.register("ACCommon", "qryLowCalendar", Flights::lowCalendar);
        Backend.register("ACFlight", "getACEFlightSpaceTwo", Flights::cabins);
        Backend.register("ACFlight", "getACEGapFlightSpaceTwo", Flights::cabins);
        Backend.register("ACFlight", "qryPriceTotal", Flights::priceTotal);
        Backend.register("ACElveLix", "queryFlightByFlightNo", Flights::statusByNumber);
        Backend.register("ACElveLix", "queryFlightByDeAtr", Flights::statusByRoute);
        // Its one caller, the elder status details of the app's own carrier, reads the status page.
        Backend.register("ACElveLix", "queryFlightDetailVer6", Flights::statusPage);
        Backend.register("ACElveLix", "queryFltStatusTracking", Flights::statusDetail);
        Backend.register("ACElveLix", "queryFlightFifoVer6", Flights::statusPage);
        Backend.register("ACElveLix", "addOrCencelFavFlight", Flights::follow);
        Backend.register("ACElveLix", "queryFavFlightListVer6", Flights::followed);
        // A followed flight's details (a row of the follow list) read the status page.
        Backend.register("ACElveLix", "queryFavFlightDetailVer6", Flights::statusPage);
    }

    /**
     * A search: the second leg of a round trip (istworeq "2") flies back on the return date; the
     * answer holds the flights ("goto") and a week of lowest fares around the date.
     */
    static JSONObject search(Backend.Call call) throws Exception {
        if (call.params.has("trainReq")) return Tables.airRail(call);
        boolean back = "2".equals(call.param("istworeq"));
        String org = call.param("org"), dst = call.param("dst");
        LocalDate date = date(call.param("date"), null);
        if (back) {
            org = first(call.param("twoOrg"), call.param("dst"));
            dst = first(call.param("twokDst"), call.param("org"));
            int shift = Math.max(0, parseInt(call.param("isAutoQuery")));
            LocalDate backDate = date(call.param("backDate"), null);
            if (backDate != null) date = backDate.plusDays(shift);
        }
        // a multi-city search's third leg on (istworeq "3", ...) flies on that leg's date in multiCity
        JSONArray multi = call.params.optJSONArray("multiCity");
        int leg = parseInt(call.param("istworeq"));
        if (multi != null && leg > 2 && leg <= multi.length()) date = date(multi.getJSONObject(leg - 1).optString("date"), date);
        String refused = refuse(org, dst);
        if (refused != null) return call.fail("01020001", refused);
        if (date == null) return call.fail("01020001", "Please choose the departure date");
        if (date.isBefore(LocalDate.now())) return call.fail("01020001", "The date " + date + " is in the past");
        int people = Math.max(1, parseInt(call.param("adt")) + parseInt(call.param("cnn")));
        // a return leg's search id ("ID~OUTBOUND~CABIN") names the outbound picked and its cabin: the round trip's price and order read both from it
        String outbound = back && byId(call.param("onesearchId")) != null ? "~" + call.param("onesearchId") + "~" + call.param("classDesc") : "";
        JSONArray list = new JSONArray();
        for (Flight f : schedule(org, dst, date)) {
            JSONObject item = flightItem(f, people);
            if (item != null && !outbound.isEmpty()) item.getJSONArray("flightSegmentList").getJSONObject(0).put("searchId", f.id + outbound);
            // the segment's place as the trip list reads it: trip (1 out, 2 back), segment, segments of the trip
            if (item != null) item.getJSONArray("flightSegmentList").getJSONObject(0).put("tripPositionFlag", (back ? "2" : "1") + "-1-1");
            if (item != null) list.put(item);
        }
        JSONObject go = new JSONObject()
                .put("flightInfomationList", list)
                .put("lowPriceList", lowPrices(org, dst, date))
                .put("isGap", "0")
                // the flights fly the route searched: no leg by land or from another city's airport
                .put("transport", "0")
                .put("ticketNoOfNine", "")
                .put("today", DAY.format(date))
                .put("pre", DAY.format(date.minusDays(1)))
                .put("next", DAY.format(date.plusDays(1)));
        if (list.length() == 0) go.put("flightMsg", "No seats left on " + date);
        return call.ok().put("goto", go).put("onesearchId", org + "_" + dst + "_" + DAY.format(date).replace("-", ""));
    }

    private static String first(String a, String b) {
        return a.isEmpty() ? b : a;
    }

    static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The currencies the list and cabins show a fare in besides yuan, and a yuan in each: the rates of the app's own sample cabin answer (TrainCabinPresenter: 520 yuan = 82.28 USD, 75.14 EUR, 62.32 GBP, 811.70 SEK, 100679 KRW, 9497 JPY). */
    static final String[] CURRENCIES = {"usd", "eur", "gbp", "sek", "krw", "jpy"};
    static final double[] PER_YUAN = {82.28 / 520, 75.14 / 520, 62.32 / 520, 811.70 / 520, 100679.0 / 520, 9497.0 / 520};

    /** Puts the fare in each of those currencies ("usd_price" ...), won and yen in whole units. */
    static JSONObject prices(JSONObject item, int fare) throws Exception {
        for (int i = 0; i < CURRENCIES.length; i++) {
            double amount = fare * PER_YUAN[i];
            item.put(CURRENCIES[i] + "_price", i < 4 ? String.format(Locale.ROOT, "%.2f", amount) : String.valueOf(Math.round(amount)));
        }
        return item;
    }

    /** One flight of the list, or null when too few seats are left for the passengers. */
    static JSONObject flightItem(Flight f, int people) throws Exception {
        Cabin low = null;
        for (Cabin c : f.cabins) if (f.seatsLeft(c) >= people && (low == null || c.fare < low.fare)) low = c;
        if (low == null) return null;
        JSONObject seg = segment(f, low);
        int left = f.seatsLeft(low);
        return prices(new JSONObject(), low.fare)
                .put("flightID", f.id)
                .put("lowPrice", String.valueOf(low.fare))
                .put("lowClass", low.bookingClass)
                .put("lowClassName", low.name)
                .put("lowClassnum", left < 10 ? String.valueOf(left) : "A")
                .put("ticketNum", left < 10 ? String.valueOf(left) : "")
                .put("pcName", low.name)
                .put("flightDeptimePlan", TIME.format(f.dep))
                .put("operatingAirline", OPERATOR)
                .put("isShared", "0")
                .put("mileage", String.valueOf(f.km))
                .put("totalTime", String.valueOf(f.minutes))
                .put("iszj", "0")
                .put("isCombination", "0")
                .put("flightSegmentList", new JSONArray().put(seg));
    }

    /** The flight as the app's segment model (TicketFlightSegModel) holds it. */
    static JSONObject segment(Flight f, Cabin c) throws Exception {
        return new JSONObject()
                .put("searchId", f.id)
                .put("flightNo", f.number)
                .put("realFlightNo", f.number)
                .put("flightDep", f.org)
                .put("flightArr", f.dst)
                .put("flightDepdatePlan", DAY.format(f.dep))
                .put("flightDeptimePlan", TIME.format(f.dep))
                .put("flightArrdatePlan", DAY.format(f.arr))
                .put("flightArrtimePlan", TIME.format(f.arr))
                .put("flightTerminal", Trips.terminal(f.org))
                .put("flightHTerminal", Trips.terminal(f.dst))
                .put("flightModel", f.aircraft)
                .put("flightModelType", wide(f.aircraft) ? "Wide-body" : "Narrow-body")
                .put("modelFlag", wide(f.aircraft) ? "1" : "0")
                .put("planeCompanyName", f.aircraft.startsWith("A") ? "Airbus " : "Boeing ")
                .put("flightCompany", AIRLINE)
                .put("operatingAirline", OPERATOR)
                .put("isDirect", "0")
                .put("isShared", "0")
                .put("hasFood", f.minutes >= 120 ? "1" : "0")
                .put("hasWifi", f.km >= 4000 ? "1" : "0")
                .put("totalTime", (f.minutes / 60) + "-" + (f.minutes % 60))
                .put("sequence", "1")
                .put("sequenceID", "1")
                .put("classDesc", c.bookingClass)
                .put("ffcabinId", c.bookingClass)
                .put("freeBaggageAllow", c.cabinClass.equals("Y") ? "20KG" : "40KG");
    }

    /** A wide-body (twin-aisle) aircraft: A330, A350, B777, B787; the A320 and B737 are narrow-bodies. */
    static boolean wide(String aircraft) {
        return aircraft.matches("A3[35].*|B7[78].*");
    }

    /** A flight time as the trip and check-in screens show it, e.g. 2h35m. */
    static String hours(int minutes) {
        return (minutes / 60) + "h" + (minutes % 60 == 0 ? "" : (minutes % 60) + "m");
    }

    /** The lowest economy fare of each day from three days before to three after. */
    static JSONArray lowPrices(String org, String dst, LocalDate date) throws Exception {
        JSONArray days = new JSONArray();
        for (int d = -3; d <= 3; d++) {
            LocalDate day = date.plusDays(d);
            if (day.isBefore(LocalDate.now())) continue;
            int low = Integer.MAX_VALUE;
            for (Flight f : schedule(org, dst, day)) low = Math.min(low, f.lowest().fare);
            if (low == Integer.MAX_VALUE) continue;
            days.put(new JSONObject().put("go", DAY.format(day)).put("price", String.valueOf(low)).put("type", "0"));
        }
        return days;
    }

    /** A month of lowest fares from the date asked for (round trips: outbound plus return a few days on). */
    static JSONObject calendar(Backend.Call call) throws Exception {
        String org = call.param("org"), dst = call.param("dst");
        String refused = refuse(org, dst);
        if (refused != null) return call.fail("01020001", refused);
        LocalDate from = date(call.param("date"), LocalDate.now());
        if (from.isBefore(LocalDate.now())) from = LocalDate.now();
        JSONArray days = new JSONArray();
        for (int d = 0; d < 30; d++) {
            LocalDate day = from.plusDays(d);
            int low = Integer.MAX_VALUE;
            for (Flight f : schedule(org, dst, day)) low = Math.min(low, f.lowest().fare);
            days.put(new JSONObject().put("go", DAY.format(day)).put("date", DAY.format(day)).put("price", String.valueOf(low)));
        }
        JSONObject answer = call.ok().put("lowPriceList", days).put("calendar", days);
        LocalDate back = date(call.param("backDate"), null);
        if (back != null) answer.put("RT", roundTrips(org, dst, from, back));
        return answer;
    }

    /**
     * A round trip's calendar (RT): each outbound day of the 31 shown around the date with each
     * return day of the 31 around the return date, not before it, priced at the two days' lowest
     * fares; the cheapest pair is marked (type "1").
     */
    static JSONArray roundTrips(String org, String dst, LocalDate go, LocalDate back) throws Exception {
        Map<LocalDate, Integer> out = lowFares(org, dst, go), home = lowFares(dst, org, back);
        int cheapest = Integer.MAX_VALUE;
        for (LocalDate o : out.keySet()) for (LocalDate h : home.keySet()) if (!h.isBefore(o)) cheapest = Math.min(cheapest, out.get(o) + home.get(h));
        JSONArray pairs = new JSONArray();
        for (LocalDate o : out.keySet()) {
            for (LocalDate h : home.keySet()) {
                if (h.isBefore(o)) continue;
                int price = out.get(o) + home.get(h);
                pairs.put(new JSONObject().put("go", DAY.format(o)).put("back", DAY.format(h))
                        .put("price", String.valueOf(price)).put("type", price == cheapest ? "1" : "0"));
            }
        }
        return pairs;
    }

    /** The lowest fare of each of the 31 days a round trip's calendar shows for a date: from 15 days before, not before today, nor past a year on. */
    static Map<LocalDate, Integer> lowFares(String org, String dst, LocalDate date) {
        LocalDate today = LocalDate.now(), start = date.minusDays(15).isBefore(today) ? today : date.minusDays(15);
        if (start.plusDays(30).isAfter(today.plusYears(1))) start = today.plusYears(1).minusDays(31);
        Map<LocalDate, Integer> days = new LinkedHashMap<>();
        for (int d = 0; d <= 30; d++) for (Flight f : schedule(org, dst, start.plusDays(d))) days.merge(start.plusDays(d), f.lowest().fare, Math::min);
        return days;
    }

    /**
     * The date calendar's fares (ACCommon/qryLowCalendar): each day's lowest fare for half a year
     * from today, keyed by date, the lowest of them marked (type "1"), and that lowest as "lowPrice".
     */
    static JSONObject lowCalendar(Backend.Call call) throws Exception {
        String org = call.param("org"), dst = call.param("dst");
        String refused = refuse(org, dst);
        if (refused != null) return call.fail("01020001", refused);
        Map<String, Integer> days = new LinkedHashMap<>();
        for (int d = 0; d < 180; d++) {
            LocalDate day = LocalDate.now().plusDays(d);
            for (Flight f : schedule(org, dst, day)) days.merge(DAY.format(day), f.lowest().fare, Math::min);
        }
        int lowest = days.values().stream().min(Integer::compare).orElse(0);
        JSONObject answer = call.ok().put("lowPrice", String.valueOf(lowest));
        for (Map.Entry<String, Integer> day : days.entrySet()) {
            answer.put(day.getKey(), new JSONObject().put("price", String.valueOf(day.getValue()))
                    .put("type", day.getValue() == lowest ? "1" : "0"));
        }
        return answer;
    }

    /** The cabins of one flight, each with its fare, seats left and rules. */
    static JSONObject cabins(Backend.Call call) throws Exception {
        Flight f = byId(call.param("flightID"));
        if (f == null) f = byId(call.param("searchId"));
        if (f == null) return call.fail("01010002", "This flight is no longer on sale; please search again");
        int people = Math.max(1, parseInt(call.param("adultNum")) + parseInt(call.param("childNum")));
        JSONArray list = new JSONArray();
        int index = 0;
        for (Cabin c : f.cabins) {
            int left = f.seatsLeft(c);
            index++;
            boolean open = left >= people;
            list.put(prices(new JSONObject(), c.fare)
                    .put("index", open ? "1" : "5")
                    .put("ffcabinId", c.bookingClass)
                    .put("ffcabin", c.bookingClass)
                    .put("classDesc", c.bookingClass)
                    .put("cabinClass", c.cabinClass)
                    .put("cabinName", c.name)
                    .put("pcName", c.name)
                    .put("cabinClassName", c.name)
                    .put("price", String.valueOf(c.fare))
                    .put("surplusTicket", String.valueOf(left))
                    .put("cabinFf", left < 10 ? String.valueOf(left) : "A")
                    .put("psgrType", "0")
                    .put("iszj", "0")
                    .put("registerType", "0")
                    .put("isGap", "0")
                    .put("airportFee", "50")
                    .put("oilFee", String.valueOf(f.tax() - 50))
                    .put("refundPrice", String.valueOf(refundFee(c)))
                    .put("refounText", "Refund fee " + refundFee(c) + " before departure")
                    .put("changeText", "Date change fee " + changeFee(c))
                    .put("freeBaggageAllow", c.cabinClass.equals("Y") ? "20KG" : "40KG")
                    .put("cabinLevel", String.valueOf(index)));
        }
        JSONArray segs = new JSONArray().put(segment(f, f.lowest()));
        JSONObject answer = call.ok().put("FFCabins", list).put("flightSegmentList", segs)
                .put("oneIndex", call.param("oneindex").isEmpty() ? "1" : call.param("oneindex"))
                .put("publishPrice", String.valueOf(f.cabin("Y").fare))
                .put("remainTime", remainTime(f))
                .put("randomInt", String.valueOf(hash(f.id) % 1000));
        return call.params.has("trainReq") ? Tables.trainCabins(call.params.getJSONObject("trainReq"), answer) : answer;
    }

    /** The time left until the flight departs, in milliseconds, as the cabin page and change of date's list format it. */
    static String remainTime(Flight f) {
        return String.valueOf(Duration.between(LocalDateTime.now(), f.dep).toMillis());
    }

    static int refundFee(Cabin c) {
        return c.bookingClass.equals("K") ? c.fare / 2 : c.fare / 10;
    }

    /** The fee of a change of date, which the cabin's rules quote and the change charges: half the refund fee. */
    static int changeFee(Cabin c) {
        return refundFee(c) / 2;
    }

    /** A booking's legs from multiIndex, from checkPriceMap.tripInfo ("ORG_DST;CABIN;") or, failing that, the search ids. */
    static List<Object[]> legs(Backend.Call call) throws Exception {
        List<Object[]> legs = new ArrayList<>();
        // a multi-city booking names each leg's search id and cabin in multiIndex
        JSONArray multi = call.params.optJSONArray("multiIndex");
        for (int i = 0; multi != null && i < multi.length(); i++) {
            Flight f = byId(multi.getJSONObject(i).optString("searchId"));
            if (f != null) legs.add(new Object[]{f, f.cabin(multi.getJSONObject(i).optString("classDesc"))});
        }
        if (!legs.isEmpty()) return legs;
        JSONObject trip = call.params.optJSONObject("checkPriceMap");
        trip = trip == null ? call.params.optJSONObject("tripInfo") : trip.optJSONObject("tripInfo");
        String[] ids = {first(call.param("searchIdGapGo"), call.param("searchId")), call.param("searchIdGapBack")};
        String[] specs = trip == null ? new String[]{"", ""} : new String[]{trip.optString("go"), trip.optString("back")};
        String[] round = ids[0].split("~");
        if (round.length == 3 && byId(round[1]) != null && byId(round[0]) != null) {
            // a round trip names its return leg, whose search id carries the outbound and its cabin (see search)
            Flight go = byId(round[1]), back = byId(round[0]);
            String cabin = specs[1].contains(";") ? specs[1].split(";")[1] : call.param("classDesc");
            legs.add(new Object[]{go, go.cabin(round[2])});
            legs.add(new Object[]{back, back.cabin(cabin.isEmpty() ? back.lowest().bookingClass : cabin)});
            // a multi-city booking's third leg comes as searchIdGapBack, its cabin in the third of "flights"
            Flight more = byId(call.param("searchIdGapBack"));
            JSONArray flights = call.params.optJSONArray("flights");
            if (more != null && !more.id.equals(go.id) && !more.id.equals(back.id)) {
                legs.add(new Object[]{more, more.cabin(flights != null && flights.length() > 2 ? flights.getJSONObject(2).optString("ClassOfService") : "")});
            }
            return legs;
        }
        for (int i = 0; i < 2; i++) {
            Flight f = byId(ids[i]);
            // the elder booking names its one-way cabin by classDesc alone
            String cabin = specs[i].contains(";") ? specs[i].split(";")[1] : trip == null && i == 0 ? call.param("classDesc") : "";
            if (f == null && i == 1 && !specs[1].isEmpty()) f = byId(call.param("searchId"));
            if (f != null) legs.add(new Object[]{f, f.cabin(cabin.isEmpty() ? f.lowest().bookingClass : cabin)});
        }
        return legs;
    }

    /** The price of the chosen cabins for the passengers asked: fares, taxes and the total. */
    static JSONObject priceTotal(Backend.Call call) throws Exception {
        List<Object[]> legs = legs(call);
        if (legs.isEmpty()) return call.fail("01010002", "This flight is no longer on sale; please search again");
        int adults = Math.max(1, parseInt(first(call.param("adultNum"), call.param("adt"))));
        int children = parseInt(first(call.param("childNum"), call.param("cnn")));
        int fare = 0, tax = 0;
        JSONArray segs = new JSONArray();
        for (int i = 0; i < legs.size(); i++) {
            Flight f = (Flight) legs.get(i)[0];
            Cabin c = (Cabin) legs.get(i)[1];
            fare += c.fare;
            tax += f.tax();
            segs.put(tripSegment(f, c, i));
        }
        int childFare = fare / 2 / 10 * 10;
        int total = adults * (fare + tax) + children * (childFare + tax);
        JSONObject price = new JSONObject()
                .put("tripId", legs.get(0)[0] instanceof Flight ? ((Flight) legs.get(0)[0]).id : "")
                .put("classDesc", ((Cabin) legs.get(0)[1]).bookingClass)
                .put("tripSegmentList", segs)
                .put("totalPriceAmount", String.valueOf(total))
                .put("totalPriceCurrency", "CNY")
                .put("zj_number", "0")
                .put("iszj", "0")
                .put("showDiscountZone", call.user != null && Coupons.anyUsable(call.user) ? "1" : "0")
                .put("passengerInfos", new JSONObject()
                        .put("ADT", person(adults, fare, tax))
                        .put("CNN", person(children, childFare, tax)))
                .put("tripList", new JSONObject()
                        .put("ADT", fares("ADT", adults, fare, tax))
                        .put("CNN", fares("CNN", children, childFare, tax)));
        if (call.params.has("trainReq")) Tables.trainPrice(call.params.getJSONObject("trainReq"), price, adults, children);
        return call.ok().put("CountPrice", price).put("totalPriceAmount", String.valueOf(total));
    }

    private static JSONObject person(int count, int fare, int tax) throws Exception {
        return new JSONObject().put("number", String.valueOf(count)).put("price", String.valueOf(fare))
                .put("ticketPrice", String.valueOf(fare)).put("tax", String.valueOf(tax))
                .put("totalPrice", String.valueOf(fare + tax));
    }

    /** One passenger type's fare as the booking screen reads it (TicketPersonModel): the total with taxes, the fare, each tax. */
    private static JSONObject fares(String type, int count, int fare, int tax) throws Exception {
        JSONArray taxes = new JSONArray()
                .put(new JSONObject().put("taxFeeType", "CN").put("taxFeeName", "Airport fee").put("taxFeePrice", "50"))
                .put(new JSONObject().put("taxFeeType", "YQ").put("taxFeeName", "Fuel surcharge").put("taxFeePrice", String.valueOf(tax - 50)));
        return new JSONObject().put("code", type).put("quantity", String.valueOf(count))
                .put("totalFareAmount", String.valueOf(fare + tax)).put("baseFareAmount", String.valueOf(fare))
                .put("totalFareCurrency", "CNY").put("baseFareCurrency", "CNY").put("taxesFeesList", taxes);
    }

    /** A leg as the booking's trip segment model (TicketBookTripSegModel) holds it. */
    static JSONObject tripSegment(Flight f, Cabin c, int i) throws Exception {
        return new JSONObject()
                .put("id", f.id)
                .put("tripId", f.id)
                .put("flightNumber", f.number)
                .put("marketingAirline", AIRLINE)
                .put("operatingAirline", OPERATOR)
                .put("originCode", f.org)
                .put("destinationCode", f.dst)
                .put("departureDate", MINUTE.format(f.dep))
                .put("arrivalDate", MINUTE.format(f.arr))
                .put("equipmentCode", f.aircraft)
                .put("bookingClass", c.bookingClass)
                .put("bookingClassName", c.name)
                .put("cabinClass", c.cabinClass)
                .put("cabinName", c.name)
                .put("cabinClassName", c.name)
                .put("classDesc", c.bookingClass)
                .put("flightTerminal", Trips.terminal(f.org))
                .put("flightHTerminal", Trips.terminal(f.dst))
                .put("totalFlightDuration", String.valueOf(f.minutes))
                .put("numberOfStops", "0")
                .put("goOrBack", String.valueOf(i))
                .put("sequence", String.valueOf(i + 1))
                .put("indexTripAll", i + 1)
                .put("freeBaggageAllow", c.cabinClass.equals("Y") ? "20KG" : "40KG");
    }

    // ---- flight status ----

    static JSONObject statusByNumber(Backend.Call call) throws Exception {
        String number = first(call.param("flightNO"), call.param("flightNo"));
        if (number.isEmpty()) return call.fail("01020001", "Please enter a flight number");
        LocalDate date = date(call.param("date"), LocalDate.now());
        JSONArray list = new JSONArray();
        for (Flight f : byNumber(number, date)) list.put(mark(status(f), call.user));
        if (list.length() == 0) return call.fail("00000001", "No flight " + number.toUpperCase() + " on " + date);
        return call.ok().put("flights", list);
    }

    static JSONObject statusByRoute(Backend.Call call) throws Exception {
        String org = call.param("org"), dst = call.param("dst");
        String refused = refuse(org, dst);
        if (refused != null) return call.fail("01020001", refused);
        LocalDate date = date(call.param("date"), LocalDate.now());
        JSONArray list = new JSONArray();
        for (Flight f : schedule(org, dst, date)) list.put(mark(status(f), call.user));
        return call.ok().put("flights", list);
    }

    static JSONObject statusDetail(Backend.Call call) throws Exception {
        String number = first(call.param("flightNO"), first(call.param("flightNo"), call.param("fltNo")));
        LocalDate date = date(first(call.param("date"), call.param("flightDate")), LocalDate.now());
        String org = first(call.param("org"), call.param("flightDep"));
        for (Flight f : byNumber(number, date)) {
            if (!org.isEmpty() && !org.equals(f.org)) continue;
            JSONObject s = status(f);
            return call.ok().put("flightInfo", s).put("flights", new JSONArray().put(s)).put("detail", s).put("info", track(f));
        }
        return call.fail("00000001", "No flight " + number + " on " + date);
    }

    /** The tracking page's steps so far, the latest first: scheduled, boarding, departed, arrived, each at its time. */
    static JSONArray track(Flight f) throws Exception {
        LocalDateTime now = LocalDateTime.now();
        Object[][] steps = {{"Scheduled", f.dep.minusDays(1), f.org}, {"Boarding", f.dep.minusMinutes(40), f.org},
                {"Departed", f.dep, f.org}, {"Arrived", f.arr, f.dst}};
        java.util.LinkedList<JSONObject> list = new java.util.LinkedList<>();
        for (Object[] step : steps) {
            LocalDateTime at = (LocalDateTime) step[1];
            if (at.isAfter(now) && !list.isEmpty()) break;
            list.addFirst(new JSONObject().put("desc", step[0]).put("detail", airportName((String) step[2])).put("time", MINUTE.format(at)));
        }
        return new JSONArray(list);
    }

    /**
     * A flight's status page by company code and number on a date (scheduledFlightDetail): the
     * sections the details screen binds: times and state, gates and belts, then aircraft and route.
     */
    static JSONObject statusPage(Backend.Call call) throws Exception {
        String no = call.param("flightNO");
        String number = no.matches("[A-Za-z]{2}.*") ? no : call.param("companyCode") + no;
        if (number.isEmpty()) return call.fail("01020001", "Please enter a flight number");
        LocalDate date = date(call.param("date"), LocalDate.now());
        for (Flight f : byNumber(number, date)) {
            if (!call.param("org").isEmpty() && !call.param("org").equals(f.org)) continue;
            LocalDateTime now = LocalDateTime.now();
            JSONObject base = mark(status(f), call.user).put("type", "fltBaseInfo")
                    .put("departTime", MINUTE.format(f.dep).substring(11)).put("arrivateTime", MINUTE.format(f.arr).substring(11))
                    .put("departDate", DAY.format(f.dep)).put("arrivateDate", DAY.format(f.arr))
                    .put("depDate", DAY.format(f.dep)).put("dstDate", DAY.format(f.arr))
                    .put("departTimeStatus", now.isBefore(f.dep) ? "Scheduled departure" : "Departed")
                    .put("arrivateTimeStatus", now.isBefore(f.arr) ? "Expected arrival" : "Arrived")
                    .put("depTimePlanAllDes", "Planned " + MINUTE.format(f.dep).substring(11))
                    .put("arrTimePlanAllDes", "Planned " + MINUTE.format(f.arr).substring(11))
                    .put("mistiming", "On time").put("distence", String.valueOf(f.km));
            return call.ok().put("scheduledFlightDetail", new JSONArray().put(base).put(detail(f)).put(model(f)).put(plan(f)));
        }
        return call.fail("00000001", "No flight " + number.toUpperCase() + " on " + date);
    }

    /** The gates and belts section of a status page (the trip detail sends it too): counters, gate, carousel and the weather at both ends. */
    static JSONObject detail(Flight f) throws Exception {
        return Weather.put(new JSONObject().put("type", "fltDetailInfo")
                .put("flightDep", f.org).put("flightArr", f.dst)
                .put("flightTerminal", Trips.terminal(f.org)).put("flightHTerminal", Trips.terminal(f.dst))
                .put("isAirportInfoShow_Dep", airports().containsKey(f.org) ? "1" : "0")
                .put("isAirportInfoShow_Arr", airports().containsKey(f.dst) ? "1" : "0")
                .put("ckiCounter", (char) ('A' + hash(f.id) % 12) + " counters").put("gate", CheckIns.gate(f))
                .put("baggage", "Belt " + (1 + hash(f.id + "belt") % 20)).put("notice", new JSONArray()), f);
    }

    /** The aircraft section of a status page: each cabin with its seats and layout, its pitch, and the meal served. */
    static JSONObject model(Flight f) throws Exception {
        boolean wide = f.km >= 4000;
        JSONArray classes = new JSONArray();
        for (Cabin c : f.cabins) {
            String layout = c.cabinClass.equals("Y") ? (wide ? "3-3-3" : "3-3") : c.cabinClass.equals("F") ? "1-2-1" : (wide ? "2-2-2" : "2-2");
            String pitch = c.cabinClass.equals("Y") ? "31 in" : c.cabinClass.equals("F") ? "78 in" : (wide ? "60 in" : "38 in");
            JSONArray seats = new JSONArray()
                    .put(new JSONObject().put("type", "placement").put("desc", c.seats + " seats").put("seatPlace", layout))
                    .put(new JSONObject().put("type", "pitch").put("desc", "Seat pitch").put("size", pitch).put("img", ""));
            JSONObject meal = new JSONObject().put("name", f.minutes > 120 ? "Meal" : "Snack").put("img", "");
            classes.put(new JSONObject().put("cls", c.name).put("seatInfo", seats).put("list", new JSONArray().put(meal)));
        }
        return new JSONObject().put("type", "fltModelInfo").put("planeModel", f.aircraft)
                .put("classDesc", classes).put("moveInfos", new JSONArray());
    }

    /** The route section of a status page: points from departure to arrival ("longitude,latitude;..."), time and progress. */
    static JSONObject plan(Flight f) throws Exception {
        Airport a = airports().get(f.org), b = airports().get(f.dst);
        StringBuilder points = new StringBuilder();
        if (a != null && b != null && !Double.isNaN(a.lat + a.lon + b.lat + b.lon)) {
            for (int i = 0; i <= 10; i++) {
                if (i > 0) points.append(';');
                points.append(a.lon + (b.lon - a.lon) * i / 10).append(',').append(a.lat + (b.lat - a.lat) * i / 10);
            }
        }
        return new JSONObject().put("type", "newfltPlanInfo").put("flightPlan", new JSONObject().put("coordinate", points.toString()))
                .put("fltDuration", hours(f.minutes)).put("flightNowStation", status(f).getString("flightNowStation"));
    }

    /** A status row with whether the user follows its flight (isFav "1"). */
    static JSONObject mark(JSONObject row, Accounts.Account user) throws Exception {
        List<String> mine = user == null ? null : FOLLOWED.get(user.userId);
        String key = row.getString("flightNO") + "/" + row.getString("flightDate") + "/" + row.getString("flightDep");
        return row.put("isFav", mine != null && mine.contains(key) ? "1" : "0");
    }

    /**
     * Follows (type "add") or unfollows ("cancel") a flight by number, date and origin; a flight
     * can be followed until it lands. The new state goes back in isFav.
     */
    static JSONObject follow(Backend.Call call) throws Exception {
        if (call.user == null) return call.fail("04000001", "Please sign in to follow a flight");
        String number = call.param("flightNO"), org = call.param("org");
        LocalDate date = date(call.param("date"), null);
        Flight f = null;
        for (Flight x : date == null ? new ArrayList<Flight>() : byNumber(number, date)) if (org.isEmpty() || org.equals(x.org)) f = x;
        if (f == null) return call.fail("00000001", "No flight " + number.toUpperCase() + " on " + call.param("date"));
        List<String> mine = FOLLOWED.computeIfAbsent(call.user.userId, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
        String key = f.number + "/" + DAY.format(f.date) + "/" + f.org;
        if ("cancel".equals(call.param("type"))) {
            mine.remove(key);
            return call.ok().put("isFav", "0");
        }
        if (!LocalDateTime.now().isBefore(f.arr)) return call.fail("01030001", f.number + " has landed; only a flight still to land can be followed");
        if (!mine.contains(key)) mine.add(key);
        return call.ok().put("isFav", "1");
    }

    /** The flights the user follows, by departure, a page (currentPage from 0) grouped by date ("list" of status rows). */
    static JSONObject followed(Backend.Call call) throws Exception {
        List<Flight> flights = new ArrayList<>();
        for (String key : call.user == null ? new ArrayList<String>() : FOLLOWED.getOrDefault(call.user.userId, new ArrayList<>())) {
            String[] k = key.split("/");
            for (Flight f : byNumber(k[0], LocalDate.parse(k[1]))) if (f.org.equals(k[2])) flights.add(f);
        }
        flights.sort((a, b) -> a.dep.compareTo(b.dep));
        int size = parseInt(call.param("pageSize")) > 0 ? parseInt(call.param("pageSize")) : 10;
        int from = Math.max(0, parseInt(call.param("currentPage"))) * size;
        Map<String, JSONArray> days = new LinkedHashMap<>();
        for (Flight f : flights.subList(Math.min(from, flights.size()), Math.min(from + size, flights.size()))) {
            days.computeIfAbsent(DAY.format(f.date), d -> new JSONArray()).put(mark(status(f), call.user));
        }
        JSONArray groups = new JSONArray();
        for (Map.Entry<String, JSONArray> d : days.entrySet()) groups.put(new JSONObject().put("date", d.getKey()).put("list", d.getValue()));
        return call.ok().put("ScheduledFavFlightList", groups).put("totalRows", String.valueOf(flights.size()));
    }

    /**
     * The state of a flight now: scheduled, boarding, in the air (with how far it has come) or
     * arrived; a flight of the schedule is flown on time.
     */
    static JSONObject status(Flight f) throws Exception {
        LocalDateTime now = LocalDateTime.now();
        String flag, text;
        double progress = 0;
        if (now.isBefore(f.dep.minusMinutes(40))) {
            flag = "1";
            text = "Scheduled";
        } else if (now.isBefore(f.dep)) {
            flag = "2";
            text = "Boarding";
        } else if (now.isBefore(f.arr)) {
            flag = "4";
            text = "In flight";
            progress = 100.0 * Duration.between(f.dep, now).toMinutes() / f.minutes;
        } else {
            flag = "0";
            text = "Arrived";
        }
        boolean past = !now.isBefore(f.dep);
        return new JSONObject()
                .put("flightNO", f.number)
                .put("companyCode", AIRLINE)
                .put("flightDep", f.org)
                .put("flightArr", f.dst)
                .put("flightDepAirport", airportName(f.org))
                .put("flightArrAirport", airportName(f.dst))
                .put("flightDeptimePlan", MINUTE.format(f.dep))
                .put("flightArrtimePlan", MINUTE.format(f.arr))
                .put("flightDeptimeReal", past ? MINUTE.format(f.dep) : "")
                .put("flightArrtimeReal", now.isBefore(f.arr) ? "" : MINUTE.format(f.arr))
                .put("flightTerminal", Trips.terminal(f.org))
                .put("flightHTerminal", Trips.terminal(f.dst))
                .put("flightModel", f.aircraft)
                .put("flightStatus", text)
                .put("flightStatusFlag", flag)
                .put("fltProStatus", "On time")
                .put("flightNowStation", String.valueOf(Math.round(progress)))
                .put("date", DAY.format(f.date))
                .put("flightDate", DAY.format(f.date))
                .put("canFavFlag", now.isBefore(f.arr) ? "1" : "0")
                .put("isFav", "0")
                .put("isBook", now.isBefore(f.dep) ? "1" : "0");
    }
}
