/*
 * The backend stand-in's travel services (see Backend), from the "All services" grid: the user's
 * open trips a service can be booked for (the tickets of Orders not yet flown), whether a trip
 * already has that service, what the airport bus offers for the trip's flight, the booking, kept
 * as a service order and listed in the service orders (Orders' newOrderList with a service
 * registerType hands over to orders()). Services the code shows only as web pages stay pages.
 * All in memory, per user.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class Services {

    private static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /** A booked service: its type (registerType), the ticket it is for and what was booked. */
    private static final class Booking {
        String number, ticket, description;
        int type, price;
        Orders.Ticket trip;
        LocalDateTime created;
    }

    private static final Map<String, List<Booking>> BY_USER = new ConcurrentHashMap<>();
    private static final AtomicLong SERIAL = new AtomicLong();

    private Services() {
    }

    static void register() {
        Backend.register("ACSerOrder", "geOpenTrip", Services::trips);
        Backend.register("ACSerOrder", "pickUpTrip", Services::trips);
        Backend.register("ACSerOrder", "ifBookThcaService", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            Orders.Ticket trip = ticket(call, call.param("TICKET_NO"));
            if (trip == null) return call.fail("19000701", "This trip is not in your orders");
            int type = call.params.optInt("REGISTER_TYPE");
            JSONObject service = new JSONObject().put("register_TYPE", String.valueOf(type)).put("service_STATUS", "0")
                    .put("serviceCode", type == 30 ? "BUS" : "");
            for (Booking b : of(call)) {
                if (b.type == type && b.ticket.equals(trip.number)) service.put("service_STATUS", "13").put("register_NUMBER", b.number);
            }
            return call.ok().put("serviceList", new JSONArray().put(service));
        });
        Backend.register("ACSerOrder", "findBusLineInfoList", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            Orders.Ticket trip = ticket(call, call.param("ticketNo"));
            if (trip == null) return call.fail("19000701", "This trip is not in your orders");
            Flights.Flight f = trip.flight;
            // Drop-off buses reach the departure airport 2-3 hours before the flight; pick-up
            // buses leave the arrival airport 30-90 minutes after it lands.
            JSONObject toAirport = line(f.org, Flights.city(f.org), f.dep.minusMinutes(180 + 50), 50, "S");
            JSONObject fromAirport = line(f.dst, Flights.city(f.dst), f.arr.plusMinutes(30), 50, "R");
            return call.ok().put("lineInfoBS", new JSONArray().put(toAirport)).put("lineInfoBR", new JSONArray().put(fromAirport));
        });
        Backend.register("ACSerOrder", "applyBusAndTrainService", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            Orders.Ticket trip = ticket(call, call.param("ticketNo"));
            if (trip == null) return call.fail("19000701", "This trip is not in your orders");
            if (call.param("busNumber").isEmpty()) return call.fail("19000702", "Please choose a bus");
            if (call.param("mobilePhone").isEmpty()) return call.fail("19000703", "Please enter the contact's phone number");
            Booking b = new Booking();
            b.number = "S" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyMMdd")) + String.format("%05d", SERIAL.incrementAndGet());
            b.type = call.params.optInt("serviceType", 30);
            b.ticket = trip.number;
            b.trip = trip;
            b.price = Flights.parseInt(call.param("busPrice"));
            b.description = call.param("busOriCity") + " - " + call.param("busDesCity") + " " + call.param("busNumber")
                    + " " + call.param("takeBusDate") + " " + call.param("busSendTime");
            b.created = LocalDateTime.now();
            of(call).add(0, b);
            Messages.record(call.user, Messages.TICKET, "Airport bus booked", b.description, "", "");
            return call.ok().put("registerNumber", b.number).put("register_number", b.number).put("orderNo", b.number)
                    .put("transportType", "BUS");
        });
    }

    /** A service type asked for in the order list: "SERVICE" (all) or a number other than a ticket's 1. */
    static boolean isService(String registerType) {
        return "SERVICE".equals(registerType) || registerType.matches("\\d+") && !"1".equals(registerType) && !"0".equals(registerType);
    }

    /** The service orders as the order list's rows (OrderListModel), all or of one type or number. */
    static JSONObject orders(Backend.Call call) throws Exception {
        if (call.user == null) return call.fail("04000001", "Please sign in");
        String type = call.param("registerType"), number = call.param("orderNumber");
        JSONArray rows = new JSONArray();
        for (Booking b : of(call)) {
            if (!number.isEmpty() && !number.equals(b.number)) continue;
            if (number.isEmpty() && !"SERVICE".equals(type) && !type.equals(String.valueOf(b.type))) continue;
            Flights.Flight f = b.trip.flight;
            rows.put(new JSONObject().put("REGISTER_NUMBER", b.number).put("ORDER_ID", b.number)
                    .put("REGISTER_TYPE", b.type).put("ORDER_STATUS", "1").put("REGISTER_STATUS", "1")
                    .put("SERVICE_DES", b.description).put("ACCEPT_DATE", b.created.format(STAMP))
                    .put("TOTALPRICE", String.valueOf(b.price)).put("TICKET_NO", b.ticket)
                    .put("PASSENGER_NAME", b.trip.passenger).put("FLIGHT_NO", f.number)
                    .put("DEPARTURE_AIRPORT", f.org).put("ARRIVAL_AIRPORT", f.dst)
                    .put("DEPARTURE_DATE", Flights.DAY.format(f.dep)).put("DEPARTURE_TIME", f.dep.format(HM))
                    .put("ARRIVAL_DATE", Flights.DAY.format(f.arr)).put("ARRIVAL_TIME", f.arr.format(HM)));
        }
        return call.ok().put("orderList", rows).put("ifDropDown", "0");
    }

    /** The user's trips not yet flown, one group a ticket, as TravelModel. */
    private static JSONObject trips(Backend.Call call) throws Exception {
        if (call.user == null) return call.fail("04000001", "Please sign in");
        JSONArray groups = new JSONArray();
        for (Orders.Ticket k : Orders.tickets(call.user)) {
            if (k.flight.dep.isBefore(LocalDateTime.now())) continue;
            Flights.Flight f = k.flight;
            groups.put(new JSONArray().put(new JSONObject()
                    .put("ticketNumber", k.number).put("surname", k.surname).put("givenname", k.givenName)
                    .put("certid", k.idNo).put("certtype", "NI").put("trvlType", k.type)
                    .put("airlinecode", f.number.substring(0, 2)).put("flightnumber", f.number.substring(2))
                    .put("departureairportname", f.org).put("arrivalairportname", f.dst)
                    .put("departuredate", Flights.DAY.format(f.dep)).put("departuretime", f.dep.format(HM))
                    .put("arrivaldate", Flights.DAY.format(f.arr)).put("arrivaltime", f.arr.format(HM))
                    .put("cabin", k.cabin.bookingClass).put("cabinNameNew", k.cabin.name)
                    .put("couponnumber", "1").put("couponstatus", k.status).put("isInter", "0")
                    .put("registerType", call.params.optInt("registerType"))));
        }
        return call.ok().put("msg", groups).put("msgDesc", groups.length() == 0 ? "No open trip to book this service for" : "");
    }

    /** One airport bus line with three buses, 30 minutes apart from the first. */
    private static JSONObject line(String airport, String city, LocalDateTime first, int minutes, String pickType) throws Exception {
        boolean toAirport = "S".equals(pickType);
        JSONArray buses = new JSONArray();
        for (int i = 0; i < 3; i++) {
            LocalDateTime go = first.plusMinutes(30L * i);
            buses.put(new JSONObject().put("transportNo", "B" + airport + (toAirport ? "1" : "2") + i)
                    .put("transportType", "BUS").put("sendDate", Flights.DAY.format(go)).put("sendTime", go.format(HM))
                    .put("arrivedTime", go.plusMinutes(minutes).format(HM)).put("takeMinutes", String.valueOf(minutes))
                    .put("formatTake", minutes + "min").put("payPrice", String.valueOf(minutes / 2 * 2)));
        }
        String station = city + " Station";
        return new JSONObject().put("oriCity", toAirport ? station : airport).put("desCity", toAirport ? airport : station)
                .put("oriShow", toAirport ? station : Flights.airportName(airport))
                .put("desShow", toAirport ? Flights.airportName(airport) : station)
                .put("serDate", Flights.DAY.format(first)).put("providerName", city + " Airport Bus")
                .put("providerContact", "").put("pickType", pickType).put("transportInfoBeans", buses);
    }

    private static Orders.Ticket ticket(Backend.Call call, String number) {
        for (Orders.Ticket k : Orders.tickets(call.user)) if (k.number.equals(number)) return k;
        return null;
    }

    private static List<Booking> of(Backend.Call call) {
        return BY_USER.computeIfAbsent(call.user.userId, k -> new CopyOnWriteArrayList<>());
    }
}
