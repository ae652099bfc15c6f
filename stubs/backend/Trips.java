/*
 * The backend stand-in's trips (see Backend): the Travel tab's trip list and trip detail
 * (ACTrip/getNewTripList, getNewTripDetail; the elder UI asks the same procedures and reads the
 * same keys) and the detail's services (getTripDetailLamp) show the tickets of the user's orders on flights not yet flown, by departure date.
 * A ticket's status is the one check-in, refund and change date leave on it.
 * The tab's history (ACTrip/qryHisTrips) lists the tickets flown (HISTORY, newest first) and the
 * refunded ones (INVALID); a flown ticket is open to rating (getHisTripEvaluate) until its survey is
 * asked for (ACActivity/getSurveyH5UrlNew, the same survey as Services' rate our service), and
 * getEvaluateTrip succeeds only while one is left to rate (the tab's point).
 * A trip booked by someone else is added to the tab by the passenger's ID or ticket number
 * (addTravel); a trip's messages are those the message centre holds about its ticket and order;
 * its reminder (addRemind) and its details sent by email (sendTripDetailEmail) are kept per user.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class Trips {

    private Trips() {
    }

    /** The tickets of others' orders each user added to their trips (addTravel), by userId. */
    static final Map<String, List<Orders.Ticket>> ADDED = new java.util.concurrent.ConcurrentHashMap<>();
    /** The trips the Trips tab listed to each user, by userId: ticket numbers (a trip not among them is new, Home). */
    static final Map<String, java.util.Set<String>> LISTED = new java.util.concurrent.ConcurrentHashMap<>();
    /** The trips each user asked to be reminded of, by userId: ticket numbers. */
    static final Map<String, java.util.Set<String>> REMINDED = new java.util.concurrent.ConcurrentHashMap<>();

    static void register() {
        Backend.register("ACTrip", "addTravel", Trips::add);
        Backend.register("ACTrip", "addRemind", call -> {
            Orders.Ticket k = ticket(call.user, call.param("ticketNumber"));
            if (k == null) return call.fail("06010001", "No trip with ticket " + call.param("ticketNumber"));
            REMINDED.computeIfAbsent(call.user.userId, u -> java.util.concurrent.ConcurrentHashMap.newKeySet()).add(k.number);
            return call.ok();
        });
        Backend.register("ACTrip", "queryMessageList", call -> {
            Orders.Ticket k = ticket(call.user, call.param("ticketNumber"));
            if (k == null) return call.fail("06010001", "No trip with ticket " + call.param("ticketNumber"));
            Orders.Order o = CheckIns.order(k);
            return call.ok().put("msgList", Messages.about(call, k.number, o.id).toString());
        });
        // the app takes "00000200" as sent
        Backend.register("ACTrip", "sendTripDetailEmail", call -> {
            Orders.Ticket k = ticket(call.user, call.param("ticketNo"));
            if (k == null) return call.fail("06010001", "No trip with ticket " + call.param("ticketNo"));
            if (!call.param("emailAddr").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return call.fail("06010002", "Please enter a valid email address");
            Messages.record(call.user, Messages.TRAVEL, "Trip sent by email", "The details of flight " + k.flight.number + " on "
                    + Flights.DAY.format(k.flight.dep) + " were sent to " + call.param("emailAddr") + ".", "", k.number);
            return call.fail("00000200", "The trip was sent to " + call.param("emailAddr"));
        });
        Backend.register("ACTrip", "getNewTripList", Trips::list);
        Backend.register("ACTrip", "getNewTripDetail", Trips::detail);
        Backend.register("ACTrip", "getTripDetailLamp", Trips::lamp);
        Backend.register("ACTrip", "qryHisTrips", Trips::history);
        Backend.register("ACTrip", "getHisTripEvaluate", call -> {
            JSONArray list = new JSONArray();
            // CO2STATE "0": a carbon offset is offered for trips still to fly (Services), not flown ones.
            for (Orders.Ticket k : flown(call.user)) {
                list.put(new JSONObject().put("TICKETNUMBER", k.number).put("COUPONNUMBER", "1")
                        .put("EVALUATE", Services.RATED.contains(k.number) ? "2" : "1").put("CO2STATE", "0"));
            }
            return call.ok().put("msg", list);
        });
        Backend.register("ACTrip", "getEvaluateTrip", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            for (Orders.Ticket k : flown(call.user)) if (!Services.RATED.contains(k.number)) return call.ok();
            return call.fail("00000001", "No trip to rate");
        });
        Backend.register("ACActivity", "getSurveyH5UrlNew", call -> {
            Orders.Ticket k = ticket(call.user, call.param("ticketNumber"));
            if (k == null || !flown(call.user).contains(k)) return call.fail("19000801", "No flown trip with ticket " + call.param("ticketNumber"));
            Services.RATED.add(k.number);
            return call.ok().put("surveyUrl", "https://m.carrier.example/ac/c/invoke/survey@pg?ticketNo=" + k.number);
        });
    }

    /** A user's tickets still to fly (not refunded), those added to the trips too, earliest first. */
    static List<Orders.Ticket> upcoming(Accounts.Account user) {
        List<Orders.Ticket> list = new ArrayList<>();
        for (Orders.Ticket k : held(user)) {
            if (k.flight.arr.isAfter(LocalDateTime.now()) && !Refunds.REFUNDED.equals(k.status)) list.add(k);
        }
        list.sort((a, b) -> a.flight.dep.compareTo(b.flight.dep));
        return list;
    }

    /** A user's tickets of orders not cancelled, then those added through Add trip, none twice. */
    static List<Orders.Ticket> held(Accounts.Account user) {
        List<Orders.Ticket> mine = Orders.tickets(user);
        if (user != null) for (Orders.Ticket k : ADDED.getOrDefault(user.userId, List.of())) if (!mine.contains(k)) mine.add(k);
        return mine;
    }

    /** A user's tickets flown (landed, not refunded), the latest first. */
    static List<Orders.Ticket> flown(Accounts.Account user) {
        List<Orders.Ticket> list = new ArrayList<>();
        for (Orders.Ticket k : Orders.tickets(user)) {
            if (!k.flight.arr.isAfter(LocalDateTime.now()) && !Refunds.REFUNDED.equals(k.status)) list.add(k);
        }
        list.sort((a, b) -> b.flight.dep.compareTo(a.flight.dep));
        return list;
    }

    /** The history by selectType: HISTORY the tickets flown, INVALID the refunded ones; pageNum from 1. */
    static JSONObject history(Backend.Call call) throws Exception {
        if (call.user == null) return call.fail("04000001", "Please sign in");
        List<Orders.Ticket> tickets = new ArrayList<>();
        if ("INVALID".equals(call.param("selectType"))) {
            for (Orders.Ticket k : Orders.tickets(call.user)) if (Refunds.REFUNDED.equals(k.status)) tickets.add(k);
            tickets.sort((a, b) -> b.flight.dep.compareTo(a.flight.dep));
        } else {
            tickets = flown(call.user);
        }
        int size = Math.max(1, Flights.parseInt(call.param("pageSize")) == 0 ? 10 : Flights.parseInt(call.param("pageSize")));
        int from = (Math.max(1, Flights.parseInt(call.param("pageNum"))) - 1) * size;
        JSONArray rows = new JSONArray();
        for (Orders.Ticket k : tickets.subList(Math.min(from, tickets.size()), Math.min(from + size, tickets.size()))) {
            boolean refunded = Refunds.REFUNDED.equals(k.status);
            rows.put(row(k).put("MONTH", Flights.DAY.format(k.flight.dep).substring(0, 7)).put("USERID", call.user.userId)
                    .put("COUPONSTATUS", refunded ? k.status : "USED/FLOWN").put("COUPONSTATUSMSG", refunded ? "Refunded" : "Flown")
                    .put("COLOR", "#616161"));
        }
        return call.ok().put("msg", rows);
    }

    /** The trips by departure date ("key"), each a list of tickets ("value"), and the count of them. */
    static JSONObject list(Backend.Call call) throws Exception {
        if (call.user == null) return call.fail("04000001", "Please sign in");
        Map<String, JSONArray> days = new TreeMap<>();
        int minutes = 0, km = 0;
        List<String> cities = new ArrayList<>();
        java.util.Set<String> listed = LISTED.computeIfAbsent(call.user.userId, u -> java.util.concurrent.ConcurrentHashMap.newKeySet());
        for (Orders.Ticket k : upcoming(call.user)) {
            listed.add(k.number);
            days.computeIfAbsent(Flights.DAY.format(k.flight.dep), d -> new JSONArray()).put(row(k));
            minutes += k.flight.minutes;
            km += k.flight.km;
            if (!cities.contains(k.flight.dst)) cities.add(k.flight.dst);
        }
        JSONArray trips = new JSONArray();
        for (Map.Entry<String, JSONArray> day : days.entrySet()) {
            // the elder Trips tab reads a day's key as its first trip's "yyyy-MM-dd HH:mm", the normal one as the day
            String key = "OD_AIR".equals(call.channel) ? day.getKey() + " " + day.getValue().getJSONObject(0).getString("DEPARTURETIME") : day.getKey();
            trips.put(new JSONObject().put("key", key).put("value", day.getValue()));
        }
        int count = 0;
        for (JSONArray day : days.values()) count += day.length();
        // MileageNo: the distance of those trips (the header's flight mileage), in km as each row's FLTDISTANCE
        JSONObject counts = new JSONObject().put("times", String.valueOf(count)).put("MileageNo", String.valueOf(km))
                .put("citys", String.valueOf(cities.size())).put("minutes", String.valueOf(minutes));
        return call.ok().put("tripList", trips).put("count", counts).put("evaluateFlag", false);
    }

    /** One ticket as the trip list's row (TravelListModel.ValueBean, the elder HomeTravelModel), with the counters and belt its detail gives. */
    static JSONObject row(Orders.Ticket k) throws Exception {
        Flights.Flight f = k.flight;
        boolean in = CheckIns.CHECKED_IN.equals(k.status);
        JSONObject gates = Flights.detail(f);
        return new JSONObject()
                .put("CKICOUNTER", gates.getString("ckiCounter")).put("BAGGAGE", gates.getString("baggage"))
                .put("TICKETNUMBER", k.number).put("COUPONNUMBER", "1").put("COUPONSTATUS", k.status)
                .put("COUPONSTATUSMSG", in ? "Checked in" : "Not checked in").put("COLOR", in ? "#2E7D32" : "#1976D2")
                .put("FIRSTLAMP", in ? "98" : "").put("SEATNO", k.seat).put("GATE", in ? CheckIns.gate(f) : "").put("BOARDING_PASS_FLAG", in ? "1" : "")
                .put("SURNAME", k.surname).put("GIVENNAME", k.givenName).put("CERTID", k.idNo).put("CERTTYPE", k.docType)
                .put("AIRLINECODE", Flights.AIRLINE).put("FLIGHTNUMBER", f.number.substring(2))
                .put("MCAIRLINECODE", Flights.AIRLINE).put("MCFLIGHTNUMBER", f.number.substring(2))
                .put("DEPARTURECODE", f.org).put("AIRPORTCODE", f.dst)
                .put("DEPARTUREDATE", Flights.DAY.format(f.dep)).put("DEPARTURETIME", Flights.TIME.format(f.dep).substring(0, 5))
                .put("AIRPORTDATE", Flights.DAY.format(f.arr)).put("AIRPORTTIME", Flights.TIME.format(f.arr).substring(0, 5))
                .put("DEPARTURETERMINAL", terminal(f.org)).put("ARRIVALTERMINAL", terminal(f.dst))
                .put("ISINTER", "0").put("CLASSOFSERVICE", k.cabin.bookingClass).put("CABINNAME", k.cabin.name)
                .put("FLIGHTMODEL", f.aircraft).put("FLTTIME", Flights.hours(f.minutes))
                .put("FLTDISTANCE", String.valueOf(f.km)).put("ISMEAL", f.minutes > 120 ? "Y" : "N")
                .put("MEALTYPE", f.minutes <= 120 ? "" : f.dep.getHour() < 10 ? "Breakfast" : f.dep.getHour() < 16 ? "Lunch" : "Dinner");
    }

    /** The services the trip detail lists (seat selection and check-in, change ticket, flight status); lamp enables those open to the ticket. */
    static final String SERVICES = "86,2,94";

    /** The trip detail's ticket (TicketImageBean: its one coupon) and the services open to it now (allServiceList; a refundable ticket's change (2) and refund (97)). */
    static JSONObject lamp(Backend.Call call) throws Exception {
        Orders.Ticket k = ticket(call.user, call.param("ticketNumber"));
        if (k == null) return call.fail("06010001", "No trip with ticket " + call.param("ticketNumber"));
        JSONObject image = ChangeDates.image(Refunds.order(k), k);
        JSONArray services = new JSONArray().put(new JSONObject().put("registerType", "94"));
        if (CheckIns.open(k) && (CheckIns.OPEN.equals(k.status) || CheckIns.CHECKED_IN.equals(k.status))) {
            services.put(new JSONObject().put("registerType", "86"));
        }
        if (Refunds.refundable(k)) {
            services.put(new JSONObject().put("registerType", "2")).put(new JSONObject().put("registerType", "97"));
        }
        // Extra baggage, open to a trip as the service's trip list (Services) offers it.
        if (Services.open(k)) services.put(new JSONObject().put("registerType", "14"));
        return call.ok().put("respBean", new JSONObject().put("subType", "0").put("ticketImageList", new JSONArray().put(image))
                .put("changeCouponList", image.getJSONArray("ticketCouponList"))).put("allServiceList", services);
    }

    /** The terminal of an airport, the one every answer names (booking, trips, orders, flight status). */
    static String terminal(String airport) {
        return "T" + (1 + Math.floorMod(airport.hashCode(), 2));
    }

    /** The ticket of the user's orders (or added to the trips) with this number, or null. */
    static Orders.Ticket ticket(Accounts.Account user, String number) {
        for (Orders.Ticket k : Orders.tickets(user)) if (k.number.equals(number)) return k;
        for (Orders.Ticket k : user == null ? List.<Orders.Ticket>of() : ADDED.getOrDefault(user.userId, List.of())) if (k.number.equals(number)) return k;
        return null;
    }

    /**
     * Adds to the user's trips the tickets still to fly, of any booking, whose passenger has the ID
     * number (type "0") or that have the ticket number (type "1"); msg lists them (or none).
     */
    static JSONObject add(Backend.Call call) throws Exception {
        if (call.user == null) return call.fail("04000001", "Please sign in");
        String number = call.param("certId").trim();
        if (number.isEmpty()) return call.fail("06020001", "Please enter the ID or ticket number");
        List<Orders.Ticket> added = ADDED.computeIfAbsent(call.user.userId, u -> new java.util.concurrent.CopyOnWriteArrayList<>());
        JSONArray rows = new JSONArray();
        for (Orders.Order o : Orders.all()) {
            if (o.status == Orders.CANCELLED) continue;
            for (Orders.Ticket k : o.tickets) {
                boolean match = "1".equals(call.param("type")) ? k.hasNumber(number) : number.equalsIgnoreCase(k.idNo);
                if (!match || !k.flight.arr.isAfter(LocalDateTime.now()) || Refunds.REFUNDED.equals(k.status)) continue;
                if (!added.contains(k) && !o.userId.equals(call.user.userId)) added.add(k);
                rows.put(row(k));
            }
        }
        if (rows.length() == 0) return call.fail("06020002", "No trip still to fly was found for " + number);
        return call.ok().put("msg", rows.toString());
    }

    /** A trip's detail: the flight (TravelDetailsModel), in tripDetailInfo (read by both UIs) the ticket and the flight's state, in fltDetailInfo its gates and belts as the flight status gives them. */
    static JSONObject detail(Backend.Call call) throws Exception {
        Orders.Ticket k = ticket(call.user, call.param("ticketNumber"));
        if (k == null) return call.fail("06010001", "No trip with ticket " + call.param("ticketNumber"));
        Flights.Flight f = k.flight;
        JSONObject out = call.ok()
                .put("ticketNo", k.number).put("passenger_name", k.passenger).put("flightNo", f.number)
                .put("org", f.org).put("dst", f.dst)
                .put("dstDate", Flights.DAY.format(f.dep)).put("dstTime", Flights.TIME.format(f.dep).substring(0, 5))
                .put("arrDate", Flights.DAY.format(f.arr)).put("arrTime", Flights.TIME.format(f.arr).substring(0, 5))
                .put("fromTerminal", terminal(f.org)).put("toTerminal", terminal(f.dst))
                .put("cabinName", k.cabin.name).put("planeStyle", f.aircraft).put("modelType", f.aircraft)
                .put("fltTime", Flights.hours(f.minutes)).put("fltDistance", String.valueOf(f.km))
                .put("planeCompany", Flights.AIRLINE).put("interFlag", "0");
        JSONObject elder = new JSONObject()
                .put("ticketNumber", k.number).put("surName", k.surname).put("givenName", k.givenName)
                .put("mcAirlineCode", Flights.AIRLINE).put("mcFlightNumber", f.number.substring(2))
                .put("departureDate", Flights.DAY.format(f.dep)).put("departureTime", Flights.TIME.format(f.dep).substring(0, 5))
                .put("arrivalDate", Flights.DAY.format(f.arr)).put("arrivalTime", Flights.TIME.format(f.arr).substring(0, 5))
                .put("depTerminal", terminal(f.org)).put("arrTerminal", terminal(f.dst))
                .put("cabinName", k.cabin.name).put("couponStatus", k.status).put("seatNo", k.seat)
                .put("planeStyle", f.aircraft).put("fltTime", String.valueOf(f.minutes)).put("fltDistance", String.valueOf(f.km))
                .put("cabinClassType", k.cabin.bookingClass).put("baseFareAmount", String.valueOf(k.fare)).put("currencyCode", "CNY")
                .put("isInter", "0").put("serviceLamp", SERVICES)
                // the carbon card: the passenger's CO2 for the distance (about 90 g a km), offsetting offered
                .put("isHaveCo2", "1").put("co2Number", String.valueOf(f.km * 9 / 100)).put("co2State", "1")
                // the flight's state now; a flight of the schedule is flown on time ("1", no delay)
                .put("flightStatus", Flights.status(f).getString("flightStatus")).put("flightType", "1").put("flyTime", "--");
        return out.put("tripDetailInfo", elder).put("fltDetailInfo", Flights.detail(f));
    }
}
