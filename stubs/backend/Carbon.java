/*
 * The backend stand-in's carbon pages (see Backend): the trips a member may still offset (coming
 * and flown tickets without an offset order), the cancel of an offset not yet paid and the refund
 * of a paid one (only a test marks it paid); and the carbon ecology pages beside its task centre
 * (Services): the bamboo account by month, a year's green steps and the badges earned. The offsets
 * are Services' orders of type 54; all in memory, per user.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Carbon {

    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyyMM");
    /** The badges of carbon ecology and the bamboo each takes. */
    private static final String[] BADGES = {"Seedling", "Sapling", "Forest guardian"};
    private static final int[] BADGE_BAMBOO = {5, 15, 30};
    /** The carbon a green step saves: an electronic ticket saves a printed one (grams). */
    private static final int E_TICKET_GRAMS = 15;

    private Carbon() {
    }

    static void register() {
        // The trips to offset: coming ones ("trip") and flown ones ("msg"), each with its CO2 and price.
        Backend.register("ACSerOrder", "getCarbonHisTrip", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            JSONArray coming = new JSONArray(), flown = new JSONArray();
            for (Orders.Ticket k : Orders.tickets(call.user)) {
                if (Refunds.REFUNDED.equals(k.status) || offset(call, k.number) != null) continue;
                JSONObject row = Services.tripRow(k, 54).put("emissions", kg(k)).put("emdFee", (kg(k) + 9) / 10).put("mileage", kg(k) * 10)
                        .put("emdFeeDec", "0").put("mileageDec", "0").put("departureterminal", Trips.terminal(k.flight.org))
                        .put("arrivalterminal", Trips.terminal(k.flight.dst));
                (k.flight.dep.isAfter(LocalDateTime.now()) ? coming : flown).put(row);
            }
            return call.ok().put("trip", coming).put("msg", flown);
        });
        Backend.register("ACSerOrder", "carbonOrderCancel", call -> {
            Services.Booking b = Services.find(call, call.param("registerNumber"));
            if (b != null && b.type == 54 && Backend.paid(b.number)) return call.fail("19000713", "Offset " + b.number + " is paid: ask for its refund");
            if (b == null || b.type != 54) return call.fail("19000707", "No such service order");
            JSONObject out = Services.cancel(call, b.number);
            if ("00000000".equals(out.optString("code"))) b.form.put("cancelTime", LocalDateTime.now().format(STAMP));
            return out;
        });
        // A paid offset is refunded in the way it was paid: cash, or the miles it took (none of them expired).
        Backend.register("ACSerOrder", "queryRefundMiles", call -> {
            Services.Booking b = Services.find(call, call.param("registerNumber"));
            if (b == null || b.type != 54 || !Backend.paid(b.number) || b.refunded) return call.fail("19000707", "No paid offset " + call.param("registerNumber"));
            return call.ok().put("shouldRefundMiles", String.valueOf(b.price == 0 ? b.form.optInt("emissions") * 10 : 0)).put("expiredMiles", "0");
        });
        Backend.register("ACSerOrder", "carbonOrderRefund", call -> {
            Services.Booking b = Services.find(call, call.param("registerNumber"));
            if (b == null || b.type != 54) return call.fail("19000707", "No such service order");
            if (!Backend.paid(b.number) || b.cancelled) return call.fail("19000713", "Offset " + b.number + " is not paid: cancel it instead");
            if (b.refunded) return call.fail("19000712", "Offset " + b.number + " is already refunded");
            b.refunded = true;
            Messages.record(call.user, "Carbon offset refunded", b.number + " " + b.description, b);
            return call.ok();
        });
        // The bamboo account: each collected bubble ("1" income) under a label row for its month with the month's totals;
        // OPER_TYPE "1" income only, "2" spending (donations, which the app does not offer), "0" both; paged by pageNo and pageSize.
        Backend.register("ACSerOrder", "carbonEcologyDetail", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            Services.Ecology e = Services.ECOLOGY.computeIfAbsent(call.user.userId, k -> new Services.Ecology());
            List<Map.Entry<String, LocalDateTime>> entries = new ArrayList<>(e.collectedAt.entrySet());
            entries.sort((a, b) -> b.getValue().compareTo(a.getValue()));
            JSONArray rows = new JSONArray();
            String month = "";
            for (Map.Entry<String, LocalDateTime> x : "2".equals(call.param("OPER_TYPE")) ? List.<Map.Entry<String, LocalDateTime>>of() : entries) {
                int task = java.util.Arrays.asList(Services.TASK_IDS).indexOf(x.getKey());
                if (!x.getValue().format(MONTH).equals(month)) {
                    month = x.getValue().format(MONTH);
                    int income = 0;
                    for (Map.Entry<String, LocalDateTime> y : entries) {
                        if (y.getValue().format(MONTH).equals(month)) income += Services.TASK_BAMBOO[java.util.Arrays.asList(Services.TASK_IDS).indexOf(y.getKey())];
                    }
                    rows.put(new JSONObject().put("TYPE", "1").put("OPER_MONTH", month).put("INCOME", String.valueOf(income)).put("EXPEND", "0"));
                }
                rows.put(new JSONObject().put("TYPE", "0").put("OPER_TYPE", 1).put("OPER_NUM", String.valueOf(Services.TASK_BAMBOO[task]))
                        .put("TASK_ID", x.getKey()).put("TASK_NAME", Services.TASKS[task]).put("MAKE_DATE", x.getValue().format(STAMP)).put("OPER_MONTH", month));
            }
            int size = Math.max(1, Flights.parseInt(call.param("pageSize"))), from = (Math.max(1, Flights.parseInt(call.param("pageNo"))) - 1) * size;
            JSONArray page = new JSONArray();
            for (int i = from; i < rows.length() && i < from + size; i++) page.put(rows.get(i));
            return call.ok().put("content", new JSONObject().put("curMonth", LocalDate.now().format(MONTH)).put("lastMonth", month).put("detailList", page));
        });
        // A year's green steps: the electronic tickets of the orders made that year and the offsets paid that year, in grams of CO2.
        Backend.register("ACSerOrder", "carbonEcologyGreenSteps", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            int year = Flights.parseInt(call.param("OPER_YEAR")), tickets = 0, offsetGrams = 0;
            for (Orders.Order o : Orders.of(call.user)) if (o.created.getYear() == year) tickets += o.tickets.size();
            List<Services.Booking> offsets = paid(call.user.userId, year);
            for (Services.Booking b : offsets) offsetGrams += b.form.optInt("emissions") * 1000;
            JSONArray steps = new JSONArray();
            if (tickets > 0) steps.put(step("E1", "Electronic tickets", tickets, tickets * E_TICKET_GRAMS, year));
            if (!offsets.isEmpty()) steps.put(step("E2", "Carbon offsets", offsets.size(), offsetGrams, year));
            return call.ok().put("content", new JSONObject().put("CARBON_SUM", tickets * E_TICKET_GRAMS + offsetGrams + "g").put("GREENSTEPLIST", steps));
        });
        // The badges the bamboo collected has earned; "first" where the member reached it before any other member.
        Backend.register("ACSerOrder", "carbonEcologyUserMedal", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            JSONArray medals = new JSONArray();
            for (int i = 0; i < BADGES.length; i++) {
                LocalDateTime mine = reached(call.user.userId, BADGE_BAMBOO[i]);
                if (mine == null) continue;
                boolean first = true;
                for (String other : Services.ECOLOGY.keySet()) {
                    LocalDateTime theirs = reached(other, BADGE_BAMBOO[i]);
                    if (!other.equals(call.user.userId) && theirs != null && theirs.isBefore(mine)) first = false;
                }
                medals.put(new JSONObject().put("HONORARY_TITLE", BADGES[i]).put("THRESHOLD_VALUE", String.valueOf(BADGE_BAMBOO[i]))
                        .put("USER_LEVEL", String.valueOf(i + 1)).put("THE_FIRST", first ? "1" : "0")
                        .put("MEDAL_URL", Backend.picture("/files/carbon/badge-" + (i + 1) + ".png", 160, 160, new int[]{0x9CCC65, 0x43A047, 0x1B5E20}[i])));
            }
            return call.ok().put("content", new JSONObject().put("medalDetail", medals));
        });
    }

    /** One passenger's CO2 for a ticket's flight, about 90 g a km. */
    static int kg(Orders.Ticket k) {
        return k.flight.km * 9 / 100;
    }

    /** The user's offset order not cancelled that holds the ticket, or null. */
    static Services.Booking offset(Backend.Call call, String ticket) {
        for (Services.Booking b : Services.of(call)) {
            if (b.type != 54 || b.cancelled) continue;
            for (Orders.Ticket k : trips(call, b)) if (k.hasNumber(ticket)) return b;
        }
        return null;
    }

    /** The tickets an offset order is for (its request's trip list). */
    static List<Orders.Ticket> trips(Backend.Call call, Services.Booking b) {
        List<Orders.Ticket> list = new ArrayList<>();
        JSONArray trips = b.form.optJSONArray("tripList");
        for (int i = 0; trips != null && i < trips.length(); i++) {
            JSONObject trip = trips.optJSONObject(i);
            Orders.Ticket k = trip == null ? null : Services.ticket(call, trip.optString("ticketNumber"));
            if (k != null) list.add(k);
        }
        if (list.isEmpty()) list.add(b.trip);
        return list;
    }

    /** A user's paid offsets not refunded, of one year (0: all). */
    private static List<Services.Booking> paid(String userId, int year) {
        List<Services.Booking> list = new ArrayList<>();
        for (Services.Booking b : Services.all().getOrDefault(userId, List.of())) {
            if (b.type == 54 && Backend.paid(b.number) && !b.refunded && (year == 0 || b.created.getYear() == year)) list.add(b);
        }
        return list;
    }

    /** When the user's collected bamboo first reached the amount, or null. */
    private static LocalDateTime reached(String userId, int bamboo) {
        Services.Ecology e = Services.ECOLOGY.get(userId);
        if (e == null) return null;
        List<Map.Entry<String, LocalDateTime>> entries = new ArrayList<>(e.collectedAt.entrySet());
        entries.sort(Map.Entry.comparingByValue());
        int sum = 0;
        for (Map.Entry<String, LocalDateTime> x : entries) {
            sum += Services.TASK_BAMBOO[java.util.Arrays.asList(Services.TASK_IDS).indexOf(x.getKey())];
            if (sum >= bamboo) return x.getValue();
        }
        return null;
    }

    private static JSONObject step(String id, String name, int times, int grams, int year) throws Exception {
        return new JSONObject().put("TASK_ID", id).put("TASK_NAME", name + " (" + times + ")").put("TASK_NUM", times).put("CARBON_NUM", grams)
                .put("TASK_YEAR", String.valueOf(year));
    }
}
