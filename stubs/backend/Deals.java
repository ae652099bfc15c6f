/*
 * The backend stand-in's flash deals (see Backend; ACFlight getAllSecondskill, getSecondskillStart,
 * addSeckillPush): three sales a day, at 10:00, 14:00 and 20:00 for an hour each, every one
 * offering a few routes of a small reference table at about a third of the economy fare, to
 * travel from a week to five weeks ahead. The list shows the sales not yet over with the time to
 * their start and end; a route's travel dates (a calendar, a grid of outbound and return dates for
 * a round trip, Fridays and Sundays left out) open while its sale is on; a signed-in user asks to be
 * reminded of a sale not yet started, once a route. All in memory for the run.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Deals {

    /** The hours the day's sales start at; each runs for SALE_MINUTES. */
    static final int[] HOURS = {10, 14, 20};
    static final int SALE_MINUTES = 60;
    /** The routes on sale (origin, destination, OW or RT), a sale taking three from its place in the day on. */
    private static final String[][] ROUTES = {
            {"PEK", "CTU", "OW"}, {"SHA", "KMG", "RT"}, {"CAN", "XIY", "OW"}, {"PEK", "HKG", "RT"},
            {"HGH", "CKG", "OW"}, {"SZX", "TAO", "OW"}, {"PVG", "ICN", "RT"}, {"WUH", "XMN", "OW"},
    };
    private static final String RULES = "Flash deal fares are for Economy seats on the route shown, one way or round trip, "
            + "for travel within the dates shown (Fridays and Sundays excepted). Seats at each fare are limited. "
            + "A flash deal ticket can't be changed; a refund returns the taxes only.";
    static final DateTimeFormatter ID = DateTimeFormatter.ofPattern("yyyyMMddHH");

    /** The routes each user asked to be reminded of, by userId: product ids. */
    private static final Map<String, Set<String>> REMINDERS = new ConcurrentHashMap<>();

    private Deals() {
    }

    static void register() {
        Backend.register("ACFlight", "getAllSecondskill", Deals::sales);
        Backend.register("ACFlight", "getSecondskillStart", Deals::dates);
        Backend.register("ACFlight", "addSeckillPush", Deals::remind);
    }

    /** The start of the sale an activity id names (yyyyMMddHH), or null. */
    static LocalDateTime start(String activityId) {
        try {
            LocalDateTime t = LocalDateTime.parse(activityId.substring(1) + "00", DateTimeFormatter.ofPattern("yyyyMMddHHmm"));
            for (int h : HOURS) if (h == t.getHour()) return t;
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /** The sales of today and tomorrow not yet over, the three soonest. */
    static List<LocalDateTime> upcoming() {
        List<LocalDateTime> list = new ArrayList<>();
        LocalDateTime now = LocalDateTime.now();
        for (int day = 0; day < 2; day++) {
            for (int h : HOURS) {
                LocalDateTime t = LocalDate.now().plusDays(day).atTime(h, 0);
                if (t.plusMinutes(SALE_MINUTES).isAfter(now) && list.size() < 3) list.add(t);
            }
        }
        return list;
    }

    /** The routes a sale offers: three of the table, from the sale's place in the day. */
    static List<String[]> routes(LocalDateTime start) {
        int from = 0;
        for (int i = 0; i < HOURS.length; i++) if (HOURS[i] == start.getHour()) from = i * 3 + start.getDayOfYear();
        List<String[]> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) list.add(ROUTES[(from + i) % ROUTES.length]);
        return list;
    }

    /** The flash fare of a route: about a third of its economy fare well ahead, in tens. */
    static int price(String[] route) {
        int km = Flights.distance(route[0], route[1]);
        int fare = Flights.economyFare(km, LocalDate.now().plusDays(20), 1, 3) * 3 / 10 / 10 * 10;
        return "RT".equals(route[2]) ? fare * 2 : fare;
    }

    static long seconds(LocalDateTime t) {
        return Math.max(0, Duration.between(LocalDateTime.now(), t).getSeconds());
    }

    /** The sales not yet over (body: AldaTraModel list), each with its routes (FFJ) and the user's reminders. */
    static JSONObject sales(Backend.Call call) throws Exception {
        Set<String> reminded = call.user == null ? Set.of() : REMINDERS.getOrDefault(call.user.userId, Set.of());
        JSONArray body = new JSONArray();
        for (LocalDateTime start : upcoming()) {
            String id = "K" + start.format(ID);
            JSONArray routes = new JSONArray();
            int n = 0;
            for (String[] r : routes(start)) {
                String product = id + "-" + (++n);
                routes.put(new JSONObject().put("flightid", product).put("org", r[0]).put("dst", r[1]).put("round_trip", r[2])
                        .put("flag", r[2].equals("OW") ? "1" : "2").put("price", String.valueOf(price(r)))
                        .put("godate", Flights.DAY.format(LocalDate.now().plusDays(7))).put("backenddate", Flights.DAY.format(LocalDate.now().plusDays(35)))
                        .put("isWarned", reminded.contains(product) ? "1" : "0"));
            }
            body.put(new JSONObject().put("ACTIVITY_ID", id).put("ISSTA", seconds(start) > 0 ? "0" : "1")
                    .put("ACTIVITY_START_TIME", start.format(DateTimeFormatter.ofPattern("MM-dd HH:mm")))
                    .put("ACTIVITY_END_TIME", start.plusMinutes(SALE_MINUTES).format(DateTimeFormatter.ofPattern("MM-dd HH:mm")))
                    .put("ACTIVITY_START_MI", String.valueOf(seconds(start)))
                    .put("ACTIVITY_END_MI", String.valueOf(seconds(start.plusMinutes(SALE_MINUTES))))
                    .put("END_DATE_ANDR", start.plusMinutes(SALE_MINUTES).format(Flights.MINUTE)).put("ACTIVITY_URL", "").put("FFJ", routes));
        }
        return call.ok().put("body", body.toString()).put("productDesc", RULES);
    }

    /** The route a product id names in its sale ("K yyyyMMddHH - n"), or null. */
    static String[] route(String product) {
        int dash = product.indexOf('-');
        LocalDateTime start = dash < 0 ? null : start(product.substring(0, dash));
        int n = dash < 0 ? 0 : Flights.parseInt(product.substring(dash + 1));
        return start == null || n < 1 || n > 3 ? null : routes(start).get(n - 1);
    }

    /** Why a sale's route can't be had now, or null while it is on. */
    private static String closed(Backend.Call call) {
        LocalDateTime start = start(call.param("activityId"));
        String[] r = route(call.param("flightid"));
        if (start == null || r == null || !call.param("flightid").startsWith(call.param("activityId"))) return "No such flash deal";
        if (seconds(start) > 0) return "This flash deal starts at " + start.format(DateTimeFormatter.ofPattern("HH:mm"));
        if (seconds(start.plusMinutes(SALE_MINUTES)) == 0) return "This flash deal has ended";
        return null;
    }

    /** The travel dates of a route on sale (body: AldaTraCalendarModel), its fare code, and for a round trip the fares of each pair of dates. */
    static JSONObject dates(Backend.Call call) throws Exception {
        String refused = closed(call);
        if (refused != null) return call.fail("01010067", refused);
        String[] r = route(call.param("flightid"));
        LocalDate first = LocalDate.now().plusDays(7), last = LocalDate.now().plusDays(35);
        boolean rt = "RT".equals(r[2]);
        // a round trip's grid: a week of outbound dates, returns from three to nine days later
        LocalDate goEnd = rt ? first.plusDays(7) : last, backFirst = first.plusDays(3), backEnd = backFirst.plusDays(7);
        List<String> except = new ArrayList<>();
        for (LocalDate d = first; d.isBefore(backEnd.isAfter(last) ? backEnd : last); d = d.plusDays(1)) {
            if (d.getDayOfWeek() == java.time.DayOfWeek.FRIDAY || d.getDayOfWeek() == java.time.DayOfWeek.SUNDAY) except.add(Flights.DAY.format(d));
        }
        JSONArray prices = new JSONArray();
        for (LocalDate back = backFirst; rt && back.isBefore(backEnd); back = back.plusDays(1)) {
            for (LocalDate go = first; go.isBefore(goEnd); go = go.plusDays(1)) {
                boolean open = !back.isBefore(go) && !except.contains(Flights.DAY.format(go)) && !except.contains(Flights.DAY.format(back));
                prices.put(new JSONObject().put("go", Flights.DAY.format(go)).put("back", Flights.DAY.format(back))
                        .put("price", open ? String.valueOf(price(r)) : ""));
            }
        }
        JSONObject body = new JSONObject().put("ID", call.param("flightid")).put("ROUND_TRIP", r[2]).put("ISSTA", "1")
                .put("TC_CODE", "FD" + call.param("flightid").replace("-", ""))
                .put("GO_TRAVEL_BEGIN_DATE", Flights.DAY.format(first)).put("GO_TRAVEL_END_DATE", Flights.DAY.format(goEnd))
                .put("BACK_TRAVEL_BEGIN_DATE", rt ? Flights.DAY.format(backFirst) : "").put("BACK_TRAVEL_END_DATE", rt ? Flights.DAY.format(backEnd) : "")
                .put("GO_EXCEPT_TRAVEL_DATE", String.join(",", except)).put("BACK_EXCEPT_TRAVEL_DATE", rt ? String.join(",", except) : "")
                .put("priceList", prices);
        return call.ok().put("body", body.toString());
    }

    /** A reminder of a sale not yet started, for a signed-in user, once a route. */
    static JSONObject remind(Backend.Call call) throws Exception {
        if (call.user == null) return call.fail("04000001", "Please sign in to be reminded");
        LocalDateTime start = start(call.param("activityId"));
        if (start == null || route(call.param("flightid")) == null) return call.fail("01010067", "No such flash deal");
        if (seconds(start) == 0) return call.fail("01010068", "This flash deal has already started");
        Set<String> mine = REMINDERS.computeIfAbsent(call.user.userId, k -> ConcurrentHashMap.newKeySet());
        if (!mine.add(call.param("flightid"))) return call.fail("01010069", "You will already be reminded of this deal");
        return call.ok().put("msg", "We will remind you when the sale starts at " + start.format(DateTimeFormatter.ofPattern("HH:mm")));
    }
}
