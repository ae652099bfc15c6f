/*
 * The backend stand-in's date change (see Backend; ACAMR): which tickets of an order can move to
 * another date (qryChangeAvailability: each passenger with their legs, a segment's id is its
 * ticket number), the flights of the same route on the new date from Flights' schedule
 * (doChangeSearchFlight), the price of the move (qryChangePrice: the fare difference of the same
 * booking class, never below nothing, plus the change fee, a fifth of the fare on the saver class
 * and a twentieth on the others) and the change order (doChangeCreateOrder) that moves the
 * passengers' tickets of that route to the new flight. The signed-in user's open tickets as the
 * change screens list them (ACNonVol unionTicketRevalidationEntrance: one ticket image a ticket,
 * its coupon the leg), the check that a picked ticket may move (getTicketRevalidationTime: open
 * and not yet flown) and whether the user books through a partner agency (ifXieCheng: never here).
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ChangeDates {

    private ChangeDates() {
    }

    static void register() {
        Backend.register("ACAMR", "qryChangeAvailability", ChangeDates::availability);
        Backend.register("ACAMR", "doChangeSearchFlight", ChangeDates::search);
        Backend.register("ACAMR", "qryChangePrice", ChangeDates::price);
        Backend.register("ACAMR", "doChangeCreateOrder", ChangeDates::create);
        Backend.register("ACNonVol", "unionTicketRevalidationEntrance", ChangeDates::tickets);
        Backend.register("ACNonVol", "getTicketRevalidationTime", ChangeDates::revalidate);
        Backend.register("ACNonVol", "ifXieCheng", call -> call.ok().put("ifXC", "N"));
    }

    static int changeFee(Orders.Ticket k) {
        return "K".equals(k.cabin.bookingClass) ? k.fare / 5 : k.fare / 20;
    }

    /** The order's tickets by passenger (the passenger id is "P" and the passenger's place). */
    static Map<String, List<Orders.Ticket>> passengers(Orders.Order o) {
        Map<String, List<Orders.Ticket>> map = new LinkedHashMap<>();
        List<String> names = new ArrayList<>();
        for (Orders.Ticket k : o.tickets) {
            if (!names.contains(k.passenger)) names.add(k.passenger);
            map.computeIfAbsent("P" + (names.indexOf(k.passenger) + 1), p -> new ArrayList<>()).add(k);
        }
        return map;
    }

    static JSONObject place(String airport, LocalDateTime t) throws Exception {
        return new JSONObject().put("airport", airport).put("airportName", Flights.airportName(airport))
                .put("city", airport).put("cityName", Flights.city(airport))
                .put("date", Flights.DAY.format(t)).put("time", Flights.TIME.format(t).substring(0, 5)).put("term", Trips.terminal(airport));
    }

    /** An order's passengers and their legs, each leg open for a change until its flight leaves. */
    static JSONObject availability(Backend.Call call) throws Exception {
        Orders.Order o = Orders.find(call);
        if (o == null) return call.fail("08010001", "No such order");
        JSONArray people = new JSONArray();
        for (Map.Entry<String, List<Orders.Ticket>> p : passengers(o).entrySet()) {
            JSONArray legs = new JSONArray();
            Orders.Ticket first = p.getValue().get(0);
            for (Orders.Ticket k : p.getValue()) {
                Flights.Flight f = k.flight;
                boolean can = CheckIns.OPEN.equals(k.status) && f.dep.isAfter(LocalDateTime.now());
                legs.put(new JSONObject().put("id", k.number).put("seqId", k.number).put("flightNo", f.number).put("carrier", Flights.AIRLINE)
                        .put("classCode", k.cabin.bookingClass).put("cabinName", k.cabin.name).put("cabinDes", k.cabin.name)
                        .put("changeDate", Flights.DAY.format(f.dep)).put("changeStartDate", Flights.DAY.format(LocalDate.now()))
                        .put("changeEndDate", Flights.DAY.format(LocalDate.now().plusDays(180)))
                        .put("changeStatus", can ? "Y" : "N").put("isIrr", "N")
                        .put("depInfo", place(f.org, f.dep)).put("arriInfo", place(f.dst, f.arr)));
            }
            people.put(new JSONObject().put("id", p.getKey()).put("name", first.passenger).put("lastName", first.surname)
                    .put("firstName", first.givenName).put("pType", first.type).put("cType", "NI").put("certNo", first.idNo)
                    .put("ticketNum", first.number).put("mobile", o.contactPhone).put("segment", legs));
        }
        return call.ok().put("registerNumber", o.id).put("jfptOrderNo", "").put("flag", "1").put("token", o.id)
                .put("orderDate", Flights.DAY.format(o.created)).put("passenger", people);
    }

    /** The tickets of the order on the route asked: by segment ids or, failing them, by the route. */
    static List<Orders.Ticket> moving(Orders.Order o, Backend.Call call, String org, String dst) {
        List<Orders.Ticket> list = new ArrayList<>();
        String text = call.params.toString();
        for (Orders.Ticket k : o.tickets) {
            if (k.flight.org.equals(org) && k.flight.dst.equals(dst) && CheckIns.OPEN.equals(k.status)) list.add(k);
        }
        List<Orders.Ticket> named = new ArrayList<>();
        for (Map.Entry<String, List<Orders.Ticket>> p : passengers(o).entrySet()) {
            if (!text.contains("\"" + p.getKey() + "\"")) continue;
            for (Orders.Ticket k : p.getValue()) if (list.contains(k)) named.add(k);
        }
        return named.isEmpty() ? list : named;
    }

    /** The route's flights on the new date, each with the seats left in the ticket's booking class. */
    static JSONObject search(Backend.Call call) throws Exception {
        Orders.Order o = Orders.find(call);
        if (o == null) return call.fail("08010001", "No such order");
        String org = call.param("departureAirportCode"), dst = call.param("arrivalAirportCode");
        LocalDate date = Flights.date(call.param("depDate"), null);
        if (date == null || date.isBefore(LocalDate.now())) return call.fail("08010002", "Please choose a date from today on");
        List<Orders.Ticket> tickets = moving(o, call, org, dst);
        if (tickets.isEmpty()) return call.fail("08010003", "No ticket of this order can be changed on this route");
        String cabin = first(call.param("changeCabin"), tickets.get(0).cabin.bookingClass);
        JSONArray list = new JSONArray();
        int i = 0;
        for (Flights.Flight f : Flights.schedule(org, dst, date)) {
            if (!f.dep.isAfter(LocalDateTime.now()) || f.id.equals(tickets.get(0).flight.id)) continue;
            Flights.Cabin c = f.cabin(cabin);
            if (f.seatsLeft(c) < tickets.size()) continue;
            list.put(new JSONObject().put("index", i++).put("id", f.id).put("flightNo", f.number).put("carrier", Flights.AIRLINE)
                    .put("deptAirport", f.org).put("arriAirport", f.dst)
                    .put("deptDate", Flights.DAY.format(f.dep)).put("deptTime", Flights.TIME.format(f.dep).substring(0, 5))
                    .put("arriDate", Flights.DAY.format(f.arr)).put("arriTime", Flights.TIME.format(f.arr).substring(0, 5))
                    .put("deptTerm", Trips.terminal(f.org)).put("arriTerm", Trips.terminal(f.dst))
                    .put("planeStyle", f.aircraft).put("aircraftType", f.aircraft).put("flightTime", Flights.hours(f.minutes))
                    .put("ifSupportMilePay", "N")
                    .put("cabin", new JSONObject().put("id", c.bookingClass).put("classCode", c.bookingClass)
                            .put("cabinName", c.name).put("cabinDes", c.name).put("seatNum", String.valueOf(f.seatsLeft(c)))));
        }
        return call.ok().put("flightInfos", list);
    }

    private static String first(String a, String b) {
        return a.isEmpty() ? b : a;
    }

    /** The move's price for the tickets: fare difference (none back when cheaper) and change fee. */
    static int[] cost(List<Orders.Ticket> tickets, Flights.Flight f, Flights.Cabin c) {
        int difference = 0, fee = 0;
        for (Orders.Ticket k : tickets) {
            int fare = "CHD".equals(k.type) ? c.fare / 2 / 10 * 10 : c.fare;
            difference += Math.max(0, fare - k.fare);
            fee += changeFee(k);
        }
        return new int[]{difference, fee};
    }

    static JSONObject price(Backend.Call call) throws Exception {
        Orders.Order o = Orders.find(call);
        if (o == null) return call.fail("08010001", "No such order");
        Flights.Flight f = Flights.byId(call.param("flightId"));
        if (f == null) return call.fail("08010004", "This flight is no longer on sale; please search again");
        List<Orders.Ticket> tickets = moving(o, call, f.org, f.dst);
        if (tickets.isEmpty()) return call.fail("08010003", "No ticket of this order can be changed on this route");
        int[] cost = cost(tickets, f, f.cabin(first(call.param("cabinId"), tickets.get(0).cabin.bookingClass)));
        JSONObject info = new JSONObject().put("token", o.id).put("totalTaxDifference", "0")
                .put("totalCashChangeFee", String.valueOf(cost[0] + cost[1])).put("cashChangeFee", String.valueOf(cost[1]))
                .put("fareDifference", String.valueOf(cost[0])).put("totalMileageChangeFee", "0").put("mileageChangeFee", "0");
        return call.ok().put("priceInfo", info);
    }

    /** Moves the tickets to the new flight: the old seats are freed, the new ones taken. */
    static JSONObject create(Backend.Call call) throws Exception {
        Orders.Order o = Orders.find(call);
        if (o == null) return call.fail("08010001", "No such order");
        Flights.Flight f = Flights.byId(call.param("flightId"));
        if (f == null || !f.dep.isAfter(LocalDateTime.now())) return call.fail("08010004", "This flight is no longer on sale; please search again");
        List<Orders.Ticket> tickets = moving(o, call, f.org, f.dst);
        if (tickets.isEmpty()) return call.fail("08010003", "No ticket of this order can be changed on this route");
        Flights.Cabin c = f.cabin(first(call.param("cabinId"), tickets.get(0).cabin.bookingClass));
        if (f.seatsLeft(c) < tickets.size()) return call.fail("08010005", "Not enough seats left on " + f.number);
        int[] cost = cost(tickets, f, c);
        for (Orders.Ticket k : tickets) {
            Flights.SOLD.merge(k.flight.id + "/" + k.cabin.bookingClass, -1, Integer::sum);
            k.fare = Math.max(k.fare, "CHD".equals(k.type) ? c.fare / 2 / 10 * 10 : c.fare);
            k.flight = f;
            k.cabin = c;
            k.seat = "";
            Flights.SOLD.merge(f.id + "/" + c.bookingClass, 1, Integer::sum);
        }
        o.total += cost[0];
        return call.ok().put("registerNumber", o.id).put("penalty", String.valueOf(cost[0] + cost[1]))
                .put("refundMsg", "Your ticket now flies " + f.number + " on " + Flights.DAY.format(f.dep));
    }

    /** The user's tickets (of orders not cancelled) still open for use and not yet flown, each as a ticket image of one coupon. */
    static JSONObject tickets(Backend.Call call) throws Exception {
        if (call.user == null) return call.fail("04000001", "Please sign in");
        JSONArray list = new JSONArray();
        for (Orders.Order o : Orders.of(call.user)) {
            if (o.status == Orders.CANCELLED) continue;
            for (Orders.Ticket k : o.tickets) {
                Flights.Flight f = k.flight;
                if (!CheckIns.OPEN.equals(k.status) || !f.dep.isAfter(LocalDateTime.now())) continue;
                JSONObject coupon = new JSONObject().put("couponNumber", "1").put("couponStatus", k.status).put("isOpen", "N")
                        .put("couponChangeStatus", "Y").put("isSelectChangeDate", "Y")
                        .put("carrierAirlineCode", Flights.AIRLINE).put("operatingAirlineCode", Flights.AIRLINE)
                        .put("carrierFlightNumber", f.number).put("flightNo", f.number).put("cabinClassType", k.cabin.bookingClass).put("classOfService", k.cabin.bookingClass).put("cabinDes", k.cabin.name)
                        .put("departureAirportCode", f.org).put("departureAirportName", Flights.airportName(f.org)).put("departureTerminal", Trips.terminal(f.org))
                        .put("departureDate", Flights.DAY.format(f.dep)).put("departureTime", Flights.TIME.format(f.dep).substring(0, 5))
                        .put("arrivalAirportCode", f.dst).put("arrivalAirportName", Flights.airportName(f.dst)).put("arrivalTerminal", Trips.terminal(f.dst))
                        .put("arrivalDate", Flights.DAY.format(f.arr)).put("arrivalTime", Flights.TIME.format(f.arr).substring(0, 5))
                        .put("planeSize", f.aircraft).put("flightTime", Flights.hours(f.minutes)).put("pnrNo", o.id).put("ifConn", "N").put("irrStatus", "2");
                list.put(new JSONObject().put("ticketNumber", k.number).put("surname", k.surname).put("givenName", k.givenName)
                        .put("docName", k.passenger).put("certId", k.idNo).put("certType", "NI").put("travelerType", "CHD".equals(k.type) ? "0" : "1")
                        .put("origin", f.org).put("destination", f.dst).put("isInter", "N").put("validatingCarrier", Flights.AIRLINE)
                        .put("recordLocator", o.id).put("pnr", o.id).put("registerNumber", o.id).put("tktIssueDate", Flights.DAY.format(o.created))
                        .put("fareGroupList", new JSONArray().put(new JSONObject().put("baseFareAmount", String.valueOf(k.fare)).put("currencyCode", "CNY")
                                .put("taxesAmount", String.valueOf(k.tax)).put("total", String.valueOf(k.fare + k.tax))))
                        .put("ticketCouponList", new JSONArray().put(coupon)));
            }
        }
        return call.ok().put("msg", new JSONObject().put("ticketImageList", list));
    }

    /** A picked ticket may move while it is open and its flight has not left: from today for half a year. */
    static JSONObject revalidate(Backend.Call call) throws Exception {
        String text = call.params.toString();
        for (Orders.Order o : Orders.all()) {
            for (Orders.Ticket k : o.tickets) {
                if (!text.contains("\"" + k.number + "\"")) continue;
                if (!CheckIns.OPEN.equals(k.status) || !k.flight.dep.isAfter(LocalDateTime.now()))
                    return call.fail("08010003", "This ticket can no longer be changed");
                return call.ok().put("msg", new JSONObject().put("specialCode", "00000000").put("ifContinue", "N").put("quickFlag", "N")
                        .put("beginDate", Flights.DAY.format(LocalDate.now())).put("endDate", Flights.DAY.format(LocalDate.now().plusDays(180)))
                        .put("selectDate", Flights.DAY.format(k.flight.dep)));
            }
        }
        return call.fail("08010006", "No such ticket");
    }
}
