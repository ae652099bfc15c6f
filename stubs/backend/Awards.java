/*
 * The backend stand-in's award tickets (see Backend): flights of Flights' schedule paid with miles
 * (ACRewardTicket). A cabin class's award costs miles by the distance's zone (economy 8,000 up to
 * 800 km, 12,000 up to 2,000, 20,000 up to 4,000, 35,000 up to 7,000, else 50,000; business twice,
 * first three times; a child half), plus the leg's taxes in cash. A flight holds a few award seats
 * a class (from the flight, at most the seats left), less the awards booked in the run. It answers
 * the search (a leg's flights with their cabins and the fortnight's days with award seats; the
 * return or second leg after the first is chosen), the date calendars (one way and round trip: the
 * days with award seats), the price check of the cabins chosen and the order: on the member's
 * password, the miles are taken from the member's account and the order stands among the member's
 * ticket orders with its taxes to pay (unpaid, as every payment here); a member short of the miles
 * is refused. Award tickets earn no miles.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Awards {

    /** Award seats booked in the run, by flight id and booking class. */
    private static final Map<String, Integer> AWARDED = new ConcurrentHashMap<>();

    private Awards() {
    }

    static void register() {
        Backend.register("ACRewardTicket", "newsearchFlight", Awards::search);
        Backend.register("ACRewardTicket", "searchOWlowPriceList", Awards::oneWayCalendar);
        Backend.register("ACRewardTicket", "searchRTlowPriceList", Awards::roundTripCalendar);
        Backend.register("ACRewardTicket", "newconfirmTPrice", Awards::price);
        Backend.register("ACRewardTicket", "newcreateOrder", Awards::order);
    }

    /** The miles one adult pays for a cabin class on a leg of this distance. */
    static int miles(int km, String cabinClass) {
        int economy = km <= 800 ? 8000 : km <= 2000 ? 12000 : km <= 4000 ? 20000 : km <= 7000 ? 35000 : 50000;
        return "F".equals(cabinClass) ? economy * 3 : "J".equals(cabinClass) ? economy * 2 : economy;
    }

    /** The miles a passenger of this type ("CHD" a child, half) pays for a cabin class on a leg of this distance. */
    static int miles(int km, String cabinClass, String passengerType) {
        int m = miles(km, cabinClass);
        return "CHD".equals(passengerType) ? m / 2 : m;
    }

    /** The award cabins of a flight: one a class (the saver class K is no award cabin). */
    static List<Flights.Cabin> cabins(Flights.Flight f) {
        List<Flights.Cabin> list = new ArrayList<>();
        for (Flights.Cabin c : f.cabins) if (!"K".equals(c.bookingClass)) list.add(c);
        return list;
    }

    /** The award seats left in a cabin of a flight. */
    static int seats(Flights.Flight f, Flights.Cabin c) {
        int quota = Math.floorMod((f.id + "/" + c.bookingClass).hashCode(), "F".equals(c.cabinClass) ? 3 : "J".equals(c.cabinClass) ? 4 : 7);
        return Math.max(0, Math.min(f.seatsLeft(c), quota - AWARDED.getOrDefault(f.id + "/" + c.bookingClass, 0)));
    }

    /** A cabin by the id the search gave it ("FLIGHT_ID~CLASS"): the flight and the cabin, or null. */
    static Object[] leg(String id) {
        Flights.Flight f = Flights.byId(id);
        String[] p = id.split("~");
        if (f == null || p.length != 2) return null;
        for (Flights.Cabin c : cabins(f)) if (c.bookingClass.equals(p[1])) return new Object[]{f, c};
        return null;
    }

    /** Whether the class the search asks for ("X" economy, "O" business and first, else any) is this cabin's. */
    private static boolean asked(String cabin, Flights.Cabin c) {
        return "X".equals(cabin) ? "Y".equals(c.cabinClass) : !"O".equals(cabin) || !"Y".equals(c.cabinClass);
    }

    /**
     * The award search: the outbound (operType "0") from orgCity to dstCity on leaveDate, with the
     * days around it; after the first leg is chosen (operType "1", its cabin in cabinId) the return
     * (dstCity to orgCity on returnDate) or the multi-city second leg (orgCity1 to dstCity1 on
     * leaveDate1). A cabin's combinedPrice is the whole trip's miles in that class.
     */
    static JSONObject search(Backend.Call call) throws Exception {
        boolean second = "1".equals(call.param("operType"));
        boolean multi = "MT".equals(call.param("queryTripType")), oneWay = "OW".equals(call.param("queryTripType"));
        String org = call.param("orgCity"), dst = call.param("dstCity");
        LocalDate date = Flights.date(call.param("leaveDate"), null);
        Object[] first = second ? leg(call.param("cabinId")) : null;
        if (second && first == null) return call.fail("01010002", "The first flight chosen is no longer on sale; please search again");
        if (second) {
            date = Flights.date(multi ? call.param("leaveDate1") : call.param("returnDate"), null);
            String o = org;
            org = multi ? call.param("orgCity1") : dst;
            dst = multi ? call.param("dstCity1") : o;
        }
        String refused = Flights.refuse(org, dst);
        if (refused != null) return call.fail("01020001", refused);
        if (date == null) return call.fail("01020001", "Please choose the departure date");
        if (date.isBefore(LocalDate.now())) return call.fail("01020001", "The date " + date + " is in the past");
        int people = Math.max(1, Flights.parseInt(call.param("adultTravelers")) + Flights.parseInt(call.param("childTravelers")));
        // the other leg's distance prices the whole trip on the outbound
        int otherKm = second || oneWay ? 0 : multi ? Flights.distance(call.param("orgCity1"), call.param("dstCity1")) : Flights.distance(dst, org);
        JSONArray list = new JSONArray();
        for (Flights.Flight f : Flights.schedule(org, dst, date)) {
            JSONArray cabins = new JSONArray();
            int low = Integer.MAX_VALUE, index = 0;
            Flights.Cabin lowCabin = null;
            for (Flights.Cabin c : cabins(f)) {
                if (!asked(call.param("cabin"), c)) continue;
                int left = seats(f, c), legMiles = miles(f.km, c.cabinClass);
                int trip = legMiles + (first != null ? miles(((Flights.Flight) first[0]).km, ((Flights.Cabin) first[1]).cabinClass)
                        : otherKm > 0 ? miles(otherKm, c.cabinClass) : 0);
                boolean open = left >= people;
                if (open && trip < low) {
                    low = trip;
                    lowCabin = c;
                }
                String rule = c.name + " award: " + legMiles + " miles an adult on " + f.number + ", half for a child, with the taxes of CNY "
                        + f.tax() + " paid in cash.";
                cabins.put(new JSONObject().put("id", f.id + "~" + c.bookingClass).put("classCode", c.bookingClass)
                        .put("classCodeFull", c.name).put("classCodeIndex", String.valueOf(++index))
                        .put("sectionalPrice", String.valueOf(legMiles)).put("combinedPrice", String.valueOf(trip))
                        .put("tax", String.valueOf(f.tax())).put("promotionId", "AWARD-" + c.bookingClass)
                        .put("seatNum", String.valueOf(left)).put("ifVaild", open ? "1" : "0")
                        .put("adultBaggage", "Y".equals(c.cabinClass) ? "20KG" : "40KG").put("childBaggage", "Y".equals(c.cabinClass) ? "20KG" : "40KG")
                        .put("ticketRuleDesc_EN", rule).put("ticketRuleDesc_ZH", rule).put("ticketRuleDesc_JA", rule).put("ticketRuleDesc_KO", rule));
            }
            if (lowCabin == null) continue;
            list.put(new JSONObject().put("id", f.id).put("txnId", f.org + "_" + f.dst + "_" + Flights.DAY.format(date).replace("-", ""))
                    .put("flightNo", f.number.substring(Flights.AIRLINE.length())).put("carrier", Flights.AIRLINE)
                    .put("orgAirport", f.org).put("dstAirport", f.dst).put("orgCity", f.org).put("dstCity", f.dst)
                    .put("orgCityName", Flights.city(f.org)).put("dstCityName", Flights.city(f.dst))
                    .put("orgAirportName", Flights.airportName(f.org)).put("dstAirportName", Flights.airportName(f.dst))
                    .put("depDate", Flights.DAY.format(f.dep)).put("depTime", Flights.MINUTE.format(f.dep).substring(11))
                    .put("arriDate", Flights.DAY.format(f.arr)).put("arriTime", Flights.MINUTE.format(f.arr).substring(11))
                    .put("depTerm", Trips.terminal(f.org)).put("arriTerm", Trips.terminal(f.dst))
                    .put("airCraft", f.aircraft).put("planeSizeId", Flights.wide(f.aircraft) ? "2" : "1")
                    .put("totalTime", String.valueOf(f.minutes)).put("flightTime", Flights.hours(f.minutes))
                    .put("foodType", f.minutes > 120 ? "Meal" : "Snack").put("remainTime", returnDays(f))
                    .put("minCombinedPrice", String.valueOf(low)).put("lowClassName", lowCabin.name)
                    .put("seatNum", String.valueOf(seats(f, lowCabin))).put("cabins", cabins));
        }
        JSONObject answer = call.ok().put("travelTip", "");
        if (second) return answer.put("incomingFlightInfos", list);
        return answer.put("departureFlightInfos", list).put("lowPriceList", strip(org, dst, date, people, call.param("cabin")));
    }

    /** The days within which the award's return may fly after this flight: up to the last day the return calendar offers, a year from today. */
    static String returnDays(Flights.Flight f) {
        return String.valueOf(ChronoUnit.DAYS.between(f.dep.toLocalDate(), LocalDate.now().plusYears(1)));
    }

    /** The result page's date strip: the sixteen days it shows around the date, each with award seats ("A") or none ("0"). */
    static JSONArray strip(String org, String dst, LocalDate date, int people, String cabin) throws Exception {
        LocalDate today = LocalDate.now(), start = today;
        if (date.minusDays(7).isAfter(today)) start = date.plusDays(7).isAfter(today.plusYears(1)) ? today.plusYears(1).minusDays(15) : date.minusDays(7);
        JSONArray days = new JSONArray();
        for (int d = 0; d < 16; d++) {
            LocalDate day = start.plusDays(d);
            days.put(new JSONObject().put("date", Flights.DAY.format(day)).put("hasTicket", open(org, dst, day, people, cabin) ? "A" : "0"));
        }
        return days;
    }

    /** Whether any flight of the day has award seats for the passengers in the class asked. */
    static boolean open(String org, String dst, LocalDate day, int people, String cabin) {
        for (Flights.Flight f : Flights.schedule(org, dst, day)) {
            for (Flights.Cabin c : cabins(f)) if (asked(cabin, c) && seats(f, c) >= people) return true;
        }
        return false;
    }

    /** The days from one date to another with award seats, keyed by date as the calendars read them. */
    static JSONObject days(String org, String dst, LocalDate from, LocalDate to) throws Exception {
        JSONObject days = new JSONObject();
        for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
            days.put(Flights.DAY.format(day), new JSONObject().put("hasTicket", open(org, dst, day, 1, "") ? "A" : "0"));
        }
        return days;
    }

    /** The one-way date calendar: each day of the year ahead. */
    static JSONObject oneWayCalendar(Backend.Call call) throws Exception {
        String refused = Flights.refuse(call.param("org"), call.param("dst"));
        if (refused != null) return call.fail("01020001", refused);
        JSONObject answer = call.ok();
        JSONObject days = days(call.param("org"), call.param("dst"), LocalDate.now(), LocalDate.now().plusYears(1));
        for (String day : days.keySet()) answer.put(day, days.get(day));
        return answer;
    }

    /**
     * A round trip's calendar ("RT"): with the return date given (the result page's, where only the
     * outbound moves), the outbound days up to it; else, the outbound day being chosen, the return
     * days from it for the year ahead.
     */
    static JSONObject roundTripCalendar(Backend.Call call) throws Exception {
        String org = call.param("org"), dst = call.param("dst");
        String refused = Flights.refuse(org, dst);
        if (refused != null) return call.fail("01020001", refused);
        LocalDate today = LocalDate.now(), back = Flights.date(call.param("backDate"), null);
        LocalDate go = Flights.date(call.param("date"), today);
        JSONObject rt = back != null ? days(org, dst, today, back) : days(dst, org, go.isBefore(today) ? today : go, today.plusYears(1));
        return call.ok().put("RT", rt);
    }

    /** The legs of the cabins chosen (cabins: the ids the search gave), in order. */
    private static List<Object[]> legs(Backend.Call call) {
        List<Object[]> legs = new ArrayList<>();
        JSONArray ids = call.params.optJSONArray("cabins");
        for (int i = 0; ids != null && i < ids.length(); i++) {
            Object[] leg = leg(ids.optString(i));
            if (leg != null) legs.add(leg);
        }
        return legs;
    }

    /** The price check (MileagePriceModel): the miles and taxes an adult and a child pay, and the route. */
    static JSONObject price(Backend.Call call) throws Exception {
        List<Object[]> legs = legs(call);
        if (legs.isEmpty()) return call.fail("01010002", "This flight is no longer on sale; please search again");
        int miles = 0, tax = 0;
        JSONArray route = new JSONArray();
        for (Object[] leg : legs) {
            Flights.Flight f = (Flights.Flight) leg[0];
            Flights.Cabin c = (Flights.Cabin) leg[1];
            if (seats(f, c) == 0) return call.fail("01010068", "No award seats are left on " + f.number + "; please search again");
            miles += miles(f.km, c.cabinClass);
            tax += f.tax();
            route.put(new JSONObject().put("id", f.id).put("sequence", String.valueOf(route.length() + 1))
                    .put("airline", Flights.AIRLINE).put("flightNo", f.number.substring(Flights.AIRLINE.length()))
                    .put("cabinCode", c.bookingClass).put("mileageFare", String.valueOf(miles(f.km, c.cabinClass)))
                    .put("org", new JSONObject().put("airport", f.org).put("airportName", Flights.airportName(f.org)).put("cityName", Flights.city(f.org)))
                    .put("dst", new JSONObject().put("airport", f.dst).put("airportName", Flights.airportName(f.dst)).put("cityName", Flights.city(f.dst)))
                    .put("departure", new JSONObject().put("date", Flights.DAY.format(f.dep)).put("time", Flights.MINUTE.format(f.dep).substring(11)))
                    .put("arrival", new JSONObject().put("date", Flights.DAY.format(f.arr)).put("time", Flights.MINUTE.format(f.arr).substring(11)))
                    .put("depTerm", Trips.terminal(f.org)).put("arriTerm", Trips.terminal(f.dst))
                    .put("flightTime", Flights.hours(f.minutes)).put("aircraft", new JSONObject().put("aircraftType", f.aircraft))
                    .put("adultBaggage", "Y".equals(c.cabinClass) ? "20KG" : "40KG"));
        }
        return call.ok().put("txnId", call.param("txnId")).put("lineType", legs.size() == 1 ? "OW" : "RT").put("route", route)
                .put("adultFare", fare(miles, tax, legs.size())).put("childFare", fare(miles / 2, tax, legs.size()));
    }

    /** One passenger type's fare: its miles and its taxes (the airport fee CN and the fuel surcharge YQ). */
    private static JSONObject fare(int miles, int tax, int legs) throws Exception {
        return new JSONObject().put("fare", "0").put("mileageFare", miles).put("taxTotal", tax)
                .put("cn", String.valueOf(50 * legs)).put("yq", String.valueOf(tax - 50 * legs)).put("otax", "0");
    }

    /**
     * The award order: a name for each passenger, award seats for them all, the miles the trip costs
     * (worked out here, not taken from the request) and then the member's password; the miles come
     * off the member's account and the order (its tickets paid with miles) waits for its taxes.
     */
    static JSONObject order(Backend.Call call) throws Exception {
        if (call.user == null) return call.fail("04029988", "Please sign in again to redeem your miles");
        List<Object[]> legs = legs(call);
        if (legs.isEmpty()) return call.fail("01010002", "This flight is no longer on sale; please search again");
        JSONArray passengers = call.params.optJSONArray("passengers");
        if (passengers == null || passengers.length() == 0) return call.fail("01010001", "Please add a passenger");
        int miles = 0;
        for (int i = 0; i < passengers.length(); i++) {
            JSONObject p = passengers.getJSONObject(i);
            if ((p.optString("lastName") + p.optString("firstName")).isBlank()) return call.fail("01010001", "Passenger " + (i + 1) + " has no name");
            for (Object[] leg : legs) miles += miles(((Flights.Flight) leg[0]).km, ((Flights.Cabin) leg[1]).cabinClass, p.optString("passengerType"));
        }
        for (Object[] leg : legs) {
            Flights.Flight f = (Flights.Flight) leg[0];
            if (seats(f, (Flights.Cabin) leg[1]) < passengers.length()) return call.fail("01010068", "Not enough award seats are left on " + f.number + "; please search again");
        }
        int held = Members.mileage(call.user);
        if (held < miles) return call.fail("04029001", "This award needs " + miles + " miles; you have " + held + ".");
        if (call.user.password.isEmpty() || !call.user.password.equals(call.param("password"))) {
            return call.fail("04010002", call.user.password.isEmpty() ? "Please set a password first: sign in with it to redeem your miles." : "The password is wrong.");
        }
        Orders.Order o = Orders.open(call.user);
        JSONObject contact = call.params.optJSONObject("contact");
        o.contact = contact == null ? "" : contact.optString("name");
        o.contactPhone = contact == null ? "" : contact.optString("phone");
        o.roundTrip = legs.size() == 1 ? 0 : "MT".equals(call.param("voyageType")) ? 4 : 1;
        for (int i = 0; i < passengers.length(); i++) {
            JSONObject p = passengers.getJSONObject(i);
            for (Object[] leg : legs) {
                Orders.Ticket k = new Orders.Ticket();
                k.flight = (Flights.Flight) leg[0];
                k.cabin = (Flights.Cabin) leg[1];
                k.surname = p.optString("lastName");
                k.givenName = p.optString("firstName");
                k.passenger = "CN".equals(p.optString("nameType")) ? k.surname + k.givenName : (k.surname + " " + k.givenName).trim();
                k.type = p.optString("passengerType", "ADT");
                k.idNo = p.optString("certNo");
                k.docType = p.optString("certType");
                k.award = true;
                k.tax = k.flight.tax();
                k.number = "999-" + o.id.substring(1) + String.format("%02d", o.tickets.size() + 1);
                o.tickets.add(k);
                o.total += k.tax;
                Flights.SOLD.merge(k.flight.id + "/" + k.cabin.bookingClass, 1, Integer::sum);
                AWARDED.merge(k.flight.id + "/" + k.cabin.bookingClass, 1, Integer::sum);
            }
        }
        Orders.keep(o);
        Messages.record(call.user, Messages.ORDER, "Award order " + o.id + " placed", miles + " miles were redeemed for order " + o.id
                + "; its taxes of CNY " + o.total + " wait for payment.", "orderDetail", o.id + "||1|");
        return call.ok().put("registerNumber", o.id).put("orderId", o.id).put("totalMiles", String.valueOf(miles));
    }

    /** A cancelled award ticket gives the flight its award seat back (its miles come back with the order cancelled, Members). */
    static void release(Accounts.Account member, Orders.Ticket k) {
        AWARDED.merge(k.flight.id + "/" + k.cabin.bookingClass, -1, Integer::sum);
    }
}
