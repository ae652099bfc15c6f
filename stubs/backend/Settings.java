/*
 * The backend stand-in's settings and the rest of the Mine tab (see Backend): feedback (its
 * kinds, submit, the user's history, a feedback's messages: what was submitted, then the user's
 * follow-ups, text or a picture, at most 25) and account cancellation (what to confirm first, the
 * password check, the cancellation itself: the account and its sessions are gone, so the user is
 * signed out), the low price reminders (the range of fares to pick a price from, set, list,
 * a reminder's flights below its price, delete) and compensation: its totals and the query by
 * trip. The stand-in's flights all run on time, so a trip is owed none. The settings' two
 * switches, personalised recommendations and travel protection (ACActivity queryPersonalProtect,
 * changePersonalProtect, changeTravelProtect), off until the member turns them on. All in memory, per user.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class Settings {

    /** The kinds of feedback (FeedBackModel KEY, VALUE): the app's own job groups. */
    private static final String[][] KINDS = {
            {"1", "Booking and payment"}, {"2", "Check-in and seats"}, {"3", "Refunds and changes"},
            {"4", "Membership and mileage"}, {"5", "The app"}, {"6", "Other"}};

    private static final Map<String, List<JSONObject>> FEEDBACK = new ConcurrentHashMap<>();
    /** Per feedback (REQUEST_ID): the user's follow-ups, oldest first. */
    private static final Map<String, List<JSONObject>> REPLIES = new ConcurrentHashMap<>();
    private static final Map<String, List<JSONObject>> REMINDERS = new ConcurrentHashMap<>();
    /** Each member's switches: "personalCode" (recommendations) and "travelCode" (travel protection), "1" on. */
    private static final Map<String, Map<String, String>> SWITCHES = new ConcurrentHashMap<>();
    private static final AtomicLong SERIAL = new AtomicLong();

    private Settings() {
    }

    static void register() {
        Backend.register("ACActivity", "queryPersonalProtect", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            Map<String, String> on = SWITCHES.getOrDefault(call.user.userId, Map.of());
            return call.ok().put("personalCode", on.getOrDefault("personalCode", "0")).put("travelCode", on.getOrDefault("travelCode", "0"));
        });
        Backend.register("ACActivity", "changePersonalProtect", call -> setSwitch(call, "personalCode"));
        Backend.register("ACActivity", "changeTravelProtect", call -> setSwitch(call, "travelCode"));
        Backend.register("ACFeedback", "queryFeedTypeList", call -> {
            JSONArray list = new JSONArray();
            for (String[] k : KINDS) list.put(new JSONObject().put("KEY", k[0]).put("VALUE", k[1]));
            return call.ok().put("list", list.toString()).put("redFlag", false);
        });
        Backend.register("ACFeedback", "doSaveNew", call -> {
            String content = call.param("content").trim();
            if (content.isEmpty()) return call.fail("07000001", "Please describe your feedback");
            if (call.param("connectPhone").isEmpty() && call.param("connectEmail").isEmpty()) {
                return call.fail("07000002", "Please leave a phone number or an email address");
            }
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            list(call).add(0, new JSONObject().put("REQUEST_ID", "F" + SERIAL.incrementAndGet()).put("CONTENT", content)
                    .put("CREATE_TIME", now).put("SUBMIT_TIME", now).put("REPLY_COUNT", "0").put("RED_FLAG", "0")
                    .put("RW", kind(call.param("key"))));
            return call.ok();
        });
        Backend.register("ACFeedback", "qryFeedReqList", call -> {
            List<JSONObject> all = list(call);
            int size = Math.max(1, call.params.optInt("pageSize", 10)), page = Math.max(1, call.params.optInt("pageNum", 1));
            JSONArray rows = new JSONArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                rows.put(new JSONObject(all.get(i).toString()).put("TOTAL_COUNT", String.valueOf(all.size())));
            }
            return call.ok().put("list", rows.toString());
        });
        Backend.register("ACFeedback", "qryFeedReplyList", call -> {
            JSONObject request = feedback(call);
            if (request == null) return call.fail("07000003", "There is no such feedback");
            JSONArray rows = new JSONArray().put(new JSONObject().put("ID", request.getString("REQUEST_ID")).put("CONTENT_TYPE", "1")
                    .put("CONTENT", request.getString("CONTENT")).put("REPLY_TIME", request.getString("CREATE_TIME"))
                    .put("SHOW_FLAG", "1").put("IF_VALID", "1").put("RW", "1"));
            for (JSONObject r : REPLIES.getOrDefault(request.getString("REQUEST_ID"), List.of())) rows.put(r);
            return call.ok().put("list", rows.toString());
        });
        // A follow-up of the user's to one of their feedbacks (SHOW_FLAG "1": sent); a picture comes as its uploaded address.
        Backend.register("ACFeedback", "doReplyFeed", call -> {
            JSONObject request = feedback(call);
            if (request == null) return call.fail("07000003", "There is no such feedback");
            boolean picture = !call.param("ImageUrl").isEmpty();
            String content = picture ? call.param("ImageUrl") : call.param("content").trim();
            if (content.isEmpty()) return call.fail("07000001", "Please describe your feedback");
            List<JSONObject> replies = REPLIES.computeIfAbsent(request.getString("REQUEST_ID"), k -> new CopyOnWriteArrayList<>());
            if (replies.size() + 1 >= 25) return call.fail("07000004", "This feedback takes no more messages");
            replies.add(new JSONObject().put("ID", "R" + SERIAL.incrementAndGet()).put("CONTENT_TYPE", picture ? "2" : "1")
                    .put("CONTENT", content).put("REPLY_TIME", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()))
                    .put("SHOW_FLAG", "1").put("IF_VALID", "1").put("RW", String.valueOf(replies.size() + 2)));
            request.put("REPLY_COUNT", String.valueOf(replies.size()));
            return call.ok().put("replyCount", replies.size() + 1);
        });
        Backend.register("ACLowRemind", "addLowPriceReminder", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            if (call.param("org").isEmpty() || call.param("dst").isEmpty() || call.param("org").equals(call.param("dst"))) {
                return call.fail("09000001", "Please choose two different cities");
            }
            if (call.param("godate").isEmpty()) return call.fail("09000002", "Please choose the travel date");
            reminders(call).add(0, new JSONObject().put("LOWPRICEID", "L" + SERIAL.incrementAndGet())
                    .put("USER_ID", call.user.userId).put("ORG", call.param("org")).put("DST", call.param("dst"))
                    .put("GODATE", call.param("godate")).put("BACKDATE", call.param("backdate"))
                    .put("TRIP_TYPE", call.param("tripType")).put("PRICE", call.param("price")).put("IS_DONE", "0")
                    .put("NOWPRICE", fare(call) > 0 ? String.valueOf(fare(call)) : ""));
            return call.ok().put("items", new JSONArray(reminders(call)).toString());
        });
        Backend.register("ACLowRemind", "getPriceRange", call -> {
            if (call.param("org").isEmpty() || call.param("dst").isEmpty() || call.param("org").equals(call.param("dst"))) {
                return call.fail("09000001", "Please choose two different cities");
            }
            int low = fare(call);
            if (low <= 0) return call.fail("09000003", "No flights on the dates chosen");
            JSONArray range = new JSONArray();
            for (int step = 5; step <= 10; step++) range.put(String.valueOf(low * step / 100 * 10));
            return call.ok().put("nowLowPrice", String.valueOf(low)).put("priceRange", range.toString());
        });
        Backend.register("ACLowRemind", "getLowPriceReminder", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            return call.ok().put("items", new JSONArray(reminders(call)).toString());
        });
        Backend.register("ACLowRemind", "getLowPriceDetails", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            for (JSONObject r : reminders(call)) {
                if (!r.optString("LOWPRICEID").equals(call.param("lowPriceId"))) continue;
                String[] price = r.optString("PRICE").split(",");
                int below = Flights.parseInt(price[price.length - 1]);
                boolean round = !r.optString("BACKDATE").isEmpty();
                int back = round ? lowest(r.optString("DST"), r.optString("ORG"), r.optString("BACKDATE")) : 0;
                // The flights of each departure date (with the return's lowest fare on a round trip) that are below the price set.
                JSONArray items = new JSONArray(), dates = new JSONArray();
                String[] ends = r.optString("GODATE").split(",");
                java.time.LocalDate from = Flights.date(ends[0], null), to = Flights.date(ends[ends.length - 1], from);
                for (java.time.LocalDate d = from; d != null && !d.isAfter(to); d = d.plusDays(1)) {
                    dates.put(Flights.DAY.format(d));
                    for (Flights.Flight f : Flights.schedule(r.optString("ORG"), r.optString("DST"), d)) {
                        Flights.Cabin c = f.lowest();
                        if (below > 0 && c.fare + back > below) continue;
                        items.put(new JSONObject().put("FLIGHTNO", f.number).put("FLIGHT_MODEL", f.aircraft)
                                .put("ORG", f.org).put("DST", f.dst).put("DEPDATE", Flights.DAY.format(f.dep))
                                .put("DEPTIME", Flights.MINUTE.format(f.dep).substring(11)).put("ARRDATE", Flights.DAY.format(f.arr))
                                .put("ARRTIME", Flights.MINUTE.format(f.arr).substring(11)).put("PRICE", String.valueOf(c.fare + back))
                                .put("LOWCLASSNAME", c.name).put("TICKET_NUM", String.valueOf(f.seatsLeft(c)))
                                .put("TRIP_TYPE", r.optString("TRIP_TYPE")).put("BACKDATE", r.optString("BACKDATE").split(",")[0]));
                    }
                }
                return call.ok().put("jalroZa", r).put("items", items).put("historyItems", new JSONArray()).put("datas", dates);
            }
            return call.fail("09000004", "This reminder has been deleted");
        });
        Backend.register("ACLowRemind", "deteleLowPriceReminder", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            reminders(call).removeIf(r -> r.optString("LOWPRICEID").equals(call.param("lowPriceId")));
            return call.ok();
        });
        Backend.register("ACActivity", "qryEvCompensation", call -> call.ok()
                .put("evNum", "0").put("mileNum", "0").put("cashNum", "0").put("showHomeETCVFlag", "0"));
        Backend.register("ACActivity", "getEvReceiveActivateInfo", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            // The query form puts its own carrier code before the typed number: the number part names the flight.
            String flight = call.param("flightCode").replaceAll("\\D", "");
            for (Orders.Ticket k : Orders.tickets(call.user)) {
                if (k.hasNumber(call.param("ticketCode")) && k.flight.number.replaceAll("\\D", "").equals(flight)) {
                    return call.fail("10000002", "Flight " + k.flight.number + " on " + Flights.DAY.format(k.flight.dep)
                            + " is on time; no compensation is due");
                }
            }
            return call.fail("10000001", "No ticket " + call.param("ticketCode") + " on flight " + call.param("flightCode")
                    + " in your orders");
        });
        Backend.register("ACAccount", "userCancelCheck", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            JSONArray confirm = new JSONArray().put("Your mileage (" + Members.mileage(call.user) + ") will be lost")
                    .put("Your orders and trips can no longer be seen in the app")
                    .put("Your member number " + call.user.memberNo + " can't be used again");
            JSONArray blocking = new JSONArray();
            for (Orders.Order o : Orders.of(call.user)) {
                if (o.status == Orders.UNPAID) blocking.put("Order " + o.id + " is waiting for payment");
            }
            return call.ok().put("confirmList", confirm).put("bankList", blocking);
        });
        Backend.register("ACMemberInfo", "userCancelCheckPassWord", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            if (call.user.password.isEmpty()) return call.fail("04010010", "This account has no password yet; set one with Forgot password on the sign-in screen");
            if (!call.user.password.equals(call.param("password"))) return call.fail("04010002", "The password is wrong");
            return call.ok();
        });
        Backend.register("ACAccount", "userCancelSubmit", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            Accounts.remove(call.user);
            return call.fail("00181027", "Your account " + call.user.memberNo + " has been cancelled");
        });
    }

    /** The lowest fare of the trip asked for (out, and back where a return date is given), or 0. */
    private static JSONObject setSwitch(Backend.Call call, String name) throws Exception {
        if (call.user == null) return call.fail("04000001", "Please sign in");
        String flag = call.param("flag");
        if (!flag.equals("0") && !flag.equals("1")) return call.fail("07000010", "Please turn the switch on or off");
        SWITCHES.computeIfAbsent(call.user.userId, k -> new ConcurrentHashMap<>()).put(name, flag);
        return call.ok().put("flag", flag);
    }

    private static int fare(Backend.Call call) {
        int low = lowest(call.param("org"), call.param("dst"), call.param("godate"));
        if (!call.param("backdate").isEmpty()) low += lowest(call.param("dst"), call.param("org"), call.param("backdate"));
        return low;
    }

    /** The lowest fare between the two airports over the dates given ("date" or "from,to"), or 0. */
    private static int lowest(String org, String dst, String dates) {
        String[] ends = dates.split(",");
        java.time.LocalDate from = Flights.date(ends[0], null), to = Flights.date(ends[ends.length - 1], from);
        int low = 0;
        for (java.time.LocalDate d = from; d != null && !d.isAfter(to); d = d.plusDays(1)) {
            for (Flights.Flight f : Flights.schedule(org, dst, d)) if (low == 0 || f.lowest().fare < low) low = f.lowest().fare;
        }
        return low;
    }

    private static List<JSONObject> reminders(Backend.Call call) {
        return REMINDERS.computeIfAbsent(call.user.userId, k -> new CopyOnWriteArrayList<>());
    }

    private static String kind(String key) {
        for (String[] k : KINDS) if (k[0].equals(key)) return k[1];
        return key;
    }

    /** The signed-in user's feedback; feedback without a user is kept under "". */
    /** The user's feedback the call names (requestId), or null. */
    private static JSONObject feedback(Backend.Call call) {
        for (JSONObject f : list(call)) if (f.optString("REQUEST_ID").equals(call.param("requestId"))) return f;
        return null;
    }

    private static List<JSONObject> list(Backend.Call call) {
        return FEEDBACK.computeIfAbsent(call.user == null ? "" : call.user.userId, k -> new CopyOnWriteArrayList<>());
    }
}
