/*
 * The backend stand-in's ticket services of the "All services" grid (see Backend): the wrong
 * ticket service's ticket, looked up by ticket number and the passenger's ID number with its flight
 * (ACFlight getTicketDetailed), and the free refund of a mistaken booking, open for a day after the
 * order was placed (ACRefund ifTolerantRefund: the minutes left); the flight delay certificate
 * (ACFlight newCheckMibeRio), which the schedule's flights, all flown on time, never earn; and
 * whether a child may fly alone on a route with the unaccompanied minor service (ACOrder isSupportUm).
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;

public final class TicketServices {

    /** The hours after booking in which a mistaken booking is refunded in full. */
    static final int TOLERANT_HOURS = 24;

    private TicketServices() {
    }

    static void register() {
        Backend.register("ACFlight", "getTicketDetailed", TicketServices::ticket);
        Backend.register("ACRefund", "ifTolerantRefund", TicketServices::tolerant);
        Backend.register("ACFlight", "newCheckMibeRio", TicketServices::delay);
        Backend.register("ACOrder", "isSupportUm", call -> {
            String refused = Flights.refuse(call.param("org"), call.param("dst"));
            if (refused != null) return call.fail("01020001", refused);
            boolean abroad = !Flights.airports().get(call.param("org")).domestic || !Flights.airports().get(call.param("dst")).domestic;
            return call.ok().put("isSupportUm", "1").put("umDesc", "Children aged 5 to 11 may fly alone on "
                    + Flights.city(call.param("org")) + "-" + Flights.city(call.param("dst")) + " with our unaccompanied minor service, "
                    + "booked after the ticket under Young traveller service; its fee is " + (abroad ? "higher on international flights" : "set by the flight time") + ".");
        });
    }

    /** A ticket of the run by number whose passenger has the ID number, or null. */
    private static Orders.Ticket find(String number, String idNo) {
        Orders.Ticket k = CheckIns.ticket(number.trim());
        return k != null && k.idNo.equalsIgnoreCase(idNo.trim()) ? k : null;
    }

    /** The ticket (WrongTicketModel): its passenger's name and ID number, its booking and its flight; the flight and date asked must be its own. */
    static JSONObject ticket(Backend.Call call) throws Exception {
        Orders.Ticket k = find(call.param("ticketNo"), call.param("docNumber"));
        if (k == null) return call.fail("01030001", "No ticket " + call.param("ticketNo") + " with that ID number");
        Flights.Flight f = k.flight;
        if (!call.param("flightNo").isEmpty() && !f.number.equalsIgnoreCase(call.param("flightNo").replace(" ", "")))
            return call.fail("01030002", "Ticket " + k.number + " is not for flight " + call.param("flightNo"));
        if (!call.param("date").isEmpty() && !call.param("date").equals(Flights.DAY.format(f.dep)))
            return call.fail("01030002", "Ticket " + k.number + " is not for " + call.param("date"));
        if (!f.dep.isAfter(LocalDateTime.now())) return call.fail("01030003", "Flight " + f.number + " has left");
        JSONObject flight = new JSONObject().put("airlineCode", Flights.AIRLINE).put("flightNumber", f.number.substring(2))
                .put("departureAirportCode", f.org).put("arrivalAirportCode", f.dst)
                .put("departureDate", Flights.DAY.format(f.dep)).put("departureTime", Flights.TIME.format(f.dep).substring(0, 5))
                .put("arrivalDate", Flights.DAY.format(f.arr)).put("arrivalTime", Flights.TIME.format(f.arr).substring(0, 5))
                .put("departureTerminal", Trips.terminal(f.org)).put("arrivalTerminal", Trips.terminal(f.dst))
                .put("classOfService", k.cabin.bookingClass).put("classOfServiceName", k.cabin.name).put("couponStatus", k.status)
                .put("toalTime", Flights.hours(f.minutes)).put("meal", f.minutes >= 120 ? "Y" : "N");
        return call.ok().put("isNI", "N").put("pnr", CheckIns.order(k).id).put("surname", k.surname).put("givenname", k.givenName)
                .put("pnrCerNow", k.idNo).put("ticketNumbers", k.number).put("flightList", new JSONArray().put(flight));
    }

    /**
     * The mistaken booking's free refund: the ticket must be open and its order placed less than a
     * day ago; remainingTime is the minutes left of that day.
     */
    static JSONObject tolerant(Backend.Call call) throws Exception {
        Orders.Ticket k = CheckIns.ticket(call.param("ticket_no"));
        if (k == null) return call.fail("07010002", "No ticket " + call.param("ticket_no"));
        if (!Refunds.refundable(k)) return call.fail("07010090", "Ticket " + k.number + " can't be refunded (" + k.status + ")");
        long left = TOLERANT_HOURS * 60 - Duration.between(CheckIns.order(k).created, LocalDateTime.now()).toMinutes();
        if (left <= 0) return call.fail("07030098", "A mistaken booking is refunded in full within " + TOLERANT_HOURS
                + " hours of booking; ticket " + k.number + " was booked earlier. Please use the normal refund.");
        return call.ok().put("remainingTime", left);
    }

    /** The delay certificate of a passenger's flight: found by flight, date and ticket or ID number and name; on-time flights earn none. */
    static JSONObject delay(Backend.Call call) throws Exception {
        String number = call.param("flightNo").toUpperCase().replace(" ", "");
        LocalDate date = Flights.date(call.param("departDate"), null);
        if (number.isEmpty() || date == null) return call.fail("01610001", "Please enter the flight number and date");
        String name = (call.param("surName") + call.param("firstName")).replace(" ", "");
        String id = call.param("ticketOrIndentity").trim();
        for (Orders.Order o : Orders.all()) {
            for (Orders.Ticket k : o.tickets) {
                Flights.Flight f = k.flight;
                if (!f.number.equals(number) || !f.date.equals(date) || !name.equalsIgnoreCase(k.passenger.replace(" ", ""))
                        || !(k.hasNumber(id) || id.equalsIgnoreCase(k.idNo))) continue;
                if (f.dep.isAfter(LocalDateTime.now())) return call.fail("01610003", "Flight " + f.number + " on " + date + " has not left yet");
                return call.fail("01610004", "Flight " + f.number + " on " + date + " left and landed on time; there is no delay to certify");
            }
        }
        return call.fail("01610002", "No passenger of this name and number on flight " + number + " on " + call.param("departDate"));
    }
}
