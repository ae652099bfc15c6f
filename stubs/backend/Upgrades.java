/*
 * The backend stand-in's bid upgrade (see Backend), from the "All services" grid: what a trip's
 * flight offers (a ticket may bid for the cabin above its own while that cabin has seats and the
 * flight leaves more than 24 hours later; the bid is the fare difference between the two cabins),
 * the bid order (kept as a Services order of type 36, so it shows in the service orders), its
 * detail, its cancel while it waits for payment, and its pay step (Orders' pay modes hand over to
 * Services; it stays unpaid); the cabin upgrade's trip by ID and flight number, its cabin above at
 * the fare difference, the seat map of that cabin, and its order (a Services order of type 3, paid in
 * cash, unpaid, holding its seat; its cancel while unpaid frees the seat; once paid, which only a test
 * can mark, its refund frees the seat too); whether the member turned down the upgrade invitations
 * sent by SMS ("1", off until turned on). All in memory, per user.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

public final class Upgrades {

    private static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private Upgrades() {
    }

    /** The members who turned down the upgrade invitations by SMS, by userId. */
    private static final java.util.Set<String> REFUSED = java.util.concurrent.ConcurrentHashMap.newKeySet();

    static void register() {
        Backend.register("ACUpgFlt", "queryUpgUesrSmsReceiveStatus", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            return call.ok().put("ifRefuse", REFUSED.contains(call.user.userId) ? "1" : "0");
        });
        Backend.register("ACUpgFlt", "updateUpgUesrSmsReceiveStatus", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            if (!call.param("ifRefuse").matches("[01]")) return call.fail("19000720", "Unknown setting " + call.param("ifRefuse"));
            if ("1".equals(call.param("ifRefuse"))) REFUSED.add(call.user.userId);
            else REFUSED.remove(call.user.userId);
            return call.ok().put("ifRefuse", call.param("ifRefuse"));
        });
        Backend.register("ACUpgFlt", "createCotendOrder", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            Orders.Ticket trip = Services.ticket(call, call.param("ticketNo"));
            if (trip == null) return call.fail("19000701", "This trip is not in your orders");
            if (bid(call, trip) != null) return call.fail("19000710", "Ticket " + trip.number + " already has an upgrade bid waiting for payment");
            Flights.Cabin above = above(trip);
            String refused = refuse(trip, above);
            if (refused != null) return call.fail("19000711", refused);
            if (call.param("applyName").isEmpty()) return call.fail("19000703", "Please enter the contact's name");
            if (call.param("travelerPhoneNum").isEmpty()) return call.fail("19000703", "Please enter the contact's phone number");
            int price = above.fare - trip.fare;
            if (Flights.parseInt(call.param("price")) != price) return call.fail("19000712", "The upgrade price of this flight is now ¥" + price + ", please bid again");
            Services.Booking b = Services.book(call, trip, 36, price, "Upgrade bid " + trip.cabin.name + " to " + above.name + ", " + trip.flight.number);
            // The order list's "Upgraded to" line; a copy, so the request itself stays as it came.
            b.form = new JSONObject(call.params.toString()).put("NEW_SEAT", above.name).put("SEAT_CLASS", above.bookingClass);
            Messages.record(call.user, "Upgrade bid placed", b.number + " " + b.description, b);
            return call.ok().put("registerNumber", b.number);
        });
        Backend.register("ACUpgFlt", "queryCotendOrderInfo", call -> {
            Services.Booking b = Services.find(call, call.param("register_number"));
            if (b == null) return call.fail("19000707", "No such service order");
            Flights.Flight f = b.trip.flight;
            Flights.Cabin above = above(b.trip);
            JSONObject p = b.form;
            JSONArray axis = new JSONArray().put(new JSONObject().put("describe", "Bid placed: ¥" + b.price).put("time", b.created.format(STAMP)));
            if (b.cancelled) axis.put(new JSONObject().put("describe", "Bid cancelled").put("time", p.optString("cancelTime")));
            return call.ok().put("contendOrderInfo", new JSONObject().put("registerNumber", b.number).put("orderId", b.number)
                    .put("registerStatus", Services.status(b)).put("emdFee", String.valueOf(b.price))
                    .put("creatDate", b.created.format(STAMP)).put("limitTime", b.created.plusMinutes(30).format(STAMP))
                    .put("cancelTime", p.optString("cancelTime")).put("ticketNo", b.ticket).put("trvlName", b.trip.passenger)
                    .put("trvlType", b.trip.type).put("certNum", b.trip.idNo).put("certType", b.trip.docType)
                    .put("carrFlightNo", f.number).put("departCityCode", f.org).put("arriCityCode", f.dst)
                    .put("departDate", Flights.DAY.format(f.dep)).put("departureTime", f.dep.format(HM))
                    .put("arrivalDate", Flights.DAY.format(f.arr)).put("arrivalTime", f.arr.format(HM))
                    .put("orgTerminal", "").put("dstTerminal", "").put("planeStyle", f.aircraft)
                    .put("formatTime", f.minutes / 60 + "h" + f.minutes % 60 + "m")
                    .put("oldSeatClass", b.trip.cabin.bookingClass).put("oldSeatClassName", b.trip.cabin.name)
                    .put("seatClass", above == null ? "" : above.bookingClass).put("seatClassName", above == null ? "" : above.name)
                    .put("connectPerson", p.optString("applyName")).put("connectPhone", p.optString("travelerPhoneNum"))
                    .put("areaCode", p.optString("areaCode")).put("connect_email", p.optString("travelerEmail"))
                    .put("timeAxis", axis));
        });
        // The cabin upgrade (type 3): the trip found by its ID number and flight number; its booking is the upgrade web page.
        Backend.register("ACUpgFlt", "upgradeEntranceForH5", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            Orders.Ticket k = open(call, call.param("certNumber"), call.param("flightNumber"));
            if (k != null) {
                Flights.Flight f = k.flight;
                if (above(k) == null) return call.fail("19000711", "Flight " + f.number + " has no cabin above " + k.cabin.name);
                return call.ok().put("msg", new JSONArray().put(new JSONObject().put("userId", call.user.userId).put("certType", k.docType)
                        .put("certId", k.idNo).put("passengerName", k.passenger).put("ticketNumber", k.number.replace("-", ""))
                        .put("carrierAirlineCode", f.number.substring(0, 2)).put("flightNumber", f.number.substring(2)).put("cabinName", k.cabin.name)
                        .put("departureAirportCode", f.org).put("arrivalAirportCode", f.dst).put("oldCabin", k.cabin.bookingClass)
                        .put("departureDate", Flights.DAY.format(f.dep)).put("departureTime", f.dep.format(HM))
                        .put("arrivalDate", Flights.DAY.format(f.arr)).put("arrivalTime", f.arr.format(HM)).put("ifOrderExist", "0")).toString());
            }
            return call.fail("19000701", "No open trip on flight " + call.param("flightNumber") + " with that ID number");
        });
        // The cabin upgrade's booking: the cabin above the ticket's at the fare difference, its seat map, the order (type 3) to pay.
        Backend.register("ACUpgFlt", "qryPsrFltInfoByCert", call -> {
            Orders.Ticket k = Services.ticket(call, call.param("ticketNumber"));
            if (k == null) return call.fail("19000701", "No open trip on flight " + call.param("flightNumber") + " with that ID number");
            Flights.Cabin above = above(k);
            if (above == null || k.flight.seatsLeft(above) == 0) return call.fail("19101001", "Flight " + k.flight.number + " has no seat to upgrade to");
            Flights.Flight f = k.flight;
            return call.ok().put("msg", new JSONObject().put("upgFltInfos", new JSONArray().put(new JSONObject()
                    .put("airlineCode", f.number.substring(0, 2)).put("flightNumber", f.number.substring(2)).put("flightDate", Flights.DAY.format(f.dep))
                    .put("departureAirport", f.org).put("arrivalAirport", f.dst).put("psrName", k.passenger).put("oldCabin", k.cabin.bookingClass)
                    .put("oldCabinName", k.cabin.name).put("oldSeat", k.seat).put("availableCabins", new JSONArray().put(new JSONObject()
                            .put("toCabin", above.bookingClass).put("toCabinName", above.name).put("upPrice", String.valueOf(above.fare - k.fare)))))));
        });
        Backend.register("ACUpgFlt", "upgFltQuerySeatChart", call -> {
            Orders.Ticket k = Services.ticket(call, call.param("tKTNumber"));
            if (k == null || above(k) == null) return call.fail("19101001", "No upgrade for ticket " + call.param("tKTNumber"));
            return call.ok().put("seatList", new JSONArray().put(CheckIns.cabinMap(k, above(k).cabinClass)))
                    .put("ifPlaneType", "Y").put("isShared", "N").put("toCabinName", above(k).name);
        });
        // Upgrades are paid in cash only: no mileage price.
        Backend.register("ACUpgFlt", "upgradMileageToCash", call -> call.fail("19000714", "Upgrades can't be paid with miles"));
        Backend.register("ACUpgFlt", "addUpgFltOrder", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            Orders.Ticket k = open(call, call.param("certNo"), call.param("flightNumber"));
            Flights.Cabin above = k == null ? null : above(k);
            if (above == null || !above.bookingClass.equals(call.param("seniorCabin"))) return call.fail("19101001", "This trip can't be upgraded to cabin " + call.param("seniorCabin"));
            String seat = call.param("seniorSeat");
            if (!seat.isEmpty() && (!CheckIns.seatNumbers(k.flight, above.cabinClass).contains(seat) || CheckIns.taken(k.flight, seat)))
                return call.fail("19000715", "Seat " + seat + " is not free in " + above.name);
            int price = above.fare - k.fare;
            if (Flights.parseInt(call.param("upPrice")) != price) return call.fail("19000712", "The upgrade price of this flight is now ¥" + price);
            Services.Booking b = Services.book(call, k, 3, price, "Upgrade " + k.cabin.name + " to " + above.name + (seat.isEmpty() ? "" : " seat " + seat) + ", " + k.flight.number);
            b.form = new JSONObject(call.params.toString()).put("NEW_SEAT", seat).put("SEAT_CLASS", above.bookingClass);
            Messages.record(call.user, "Upgrade ordered", b.number + " " + b.description, b);
            return call.ok().put("msg", new JSONObject().put("orderNum", b.number));
        });
        // "100": waiting for payment.
        Backend.register("ACUpgFlt", "getOrderDetailByOrderNum", call -> {
            Services.Booking b = Services.find(call, call.param("orderNum"));
            if (b == null) return call.fail("19000707", "No such service order");
            return call.ok().put("msg", new JSONObject().put("orderStatus", b.cancelled ? "5" : "100").put("upPrice", String.valueOf(b.price)));
        });
        Backend.register("ACUpgFlt", "qryOrderDetailByNO", call -> {
            Services.Booking b = Services.find(call, call.param("orderNum"));
            if (b == null) return call.fail("19000707", "No such service order");
            Flights.Flight f = b.trip.flight;
            JSONObject p = b.form;
            return call.ok().put("msg", new JSONObject().put("regNum", b.number).put("regState", Services.status(b)).put("acceptDate", b.created.format(STAMP))
                    .put("payTimeLimit", b.created.plusMinutes(30).format(STAMP)).put("upPrice", String.valueOf(b.price)).put("oldEmdFee", String.valueOf(b.price))
                    .put("payType", p.optString("payType")).put("seniorCabin", p.optString("seniorCabin")).put("seniorSeat", p.optString("seniorSeat"))
                    .put("toCabinName", above(b.trip) == null ? "" : above(b.trip).name).put("oldCabin", b.trip.cabin.bookingClass).put("oldCabinName", b.trip.cabin.name)
                    .put("flightNo", f.number.substring(2)).put("formatTime", Flights.hours(f.minutes)).put("departure_airport", f.org).put("arrival_airport", f.dst)
                    .put("departure_date", Flights.DAY.format(f.dep)).put("departure_time", f.dep.format(HM))
                    .put("arrival_date", Flights.DAY.format(f.arr)).put("arrival_time", f.arr.format(HM))
                    .put("passengerName", b.trip.passenger).put("identity_no", b.trip.idNo).put("identity_kind", b.trip.docType).put("ticket_no", b.ticket)
                    .put("connectName", b.trip.passenger).put("contactInfo", p.optString("contactInfo")).put("areaCode", p.optString("areaCode"))
                    .put("refundFlag", "3".equals(Services.status(b)) ? "1" : "0").put("refundTime", p.optString("refundTime")).toString());
        });
        // The refund of a paid upgrade order: it reads refunded ("6"), its seat is free again and the fare goes back the way it was paid.
        Backend.register("ACUpgFlt", "refundUpgOrder", call -> {
            Services.Booking b = Services.find(call, call.param("registerNumber"));
            if (b == null || b.type != 3) return call.fail("19000707", "No such upgrade order");
            if (!"3".equals(Services.status(b))) return call.fail("19000716", "Only a paid upgrade order can be refunded");
            b.cancelled = b.refunded = true;
            b.form.put("refundTime", LocalDateTime.now().format(STAMP));
            Messages.record(call.user, "Upgrade refunded", b.number + " " + b.description + ", ¥" + b.price, b);
            return call.ok().put("refundInfo", new JSONObject().put("lastFourCardNo", "").put("paymentCodeName", "Net bank"));
        });
        // "0": the ticket has no upgrade order yet (the upgrade page makes one); else its upgrade order, open.
        Backend.register("ACUpgFlt", "checkTicketCouponStatus", call -> {
            Services.Booking b = null;
            for (Services.Booking o : call.user == null ? List.<Services.Booking>of() : Services.of(call)) {
                if (o.type == 3 && !o.cancelled && o.ticket.equals(call.param("ticketNumber").replace("-", ""))) b = o;
            }
            return call.ok().put("msg", new JSONObject().put("orderNumber", b == null ? "0" : b.number).put("registerNumber", b == null ? "" : b.number));
        });
        // The upgrade order's cancel while it waits for payment: it reads cancelled and its seat is free again.
        Backend.register("ACUpgFlt", "cancelUpgFltOrder", call -> Services.cancel(call, call.param("orderNum")));
        Backend.register("ACUpgFlt", "cancelCotendOrder", call -> {
            Services.Booking b = Services.find(call, call.param("register_number"));
            if (b == null) return call.fail("19000707", "No such service order");
            if (b.cancelled) return call.fail("19000713", "Only a bid waiting for payment can be cancelled");
            b.cancelled = true;
            b.form.put("cancelTime", LocalDateTime.now().format(STAMP));
            Messages.record(call.user, "Upgrade bid cancelled", b.number + " " + b.description, b);
            return call.ok();
        });
    }

    /** The trip row's upgrade state: "1" a bid can be placed (at highPrice), "2" a bid waits for payment; none when nothing is offered. */
    static void offer(Backend.Call call, Orders.Ticket trip, JSONObject row) throws Exception {
        Flights.Cabin above = above(trip);
        Services.Booking b = bid(call, trip);
        if (b != null) {
            row.put("upgFlag", "2").put("register_number", b.number);
        } else if (refuse(trip, above) == null) {
            row.put("upgFlag", "1").put("highPrice", String.valueOf(above.fare - trip.fare)).put("cabinAfter", above.bookingClass)
                    .put("currencyCode", "CNY");
        }
    }

    /** The user's open trip on the flight (its number with or without the airline) by the passenger's ID number, or null. */
    private static Orders.Ticket open(Backend.Call call, String idNo, String flight) {
        for (Orders.Ticket k : Orders.tickets(call.user)) {
            if (k.idNo.equalsIgnoreCase(idNo) && k.flight.number.endsWith(flight.toUpperCase()) && k.flight.dep.isAfter(LocalDateTime.now())
                    && !Refunds.REFUNDED.equals(k.status)) return k;
        }
        return null;
    }

    /** The cabin above the ticket's on its flight (Economy to Business, Business to First), or null. */
    static Flights.Cabin above(Orders.Ticket trip) {
        List<Flights.Cabin> cabins = trip.flight.cabins;
        for (int i = 1; i < cabins.size(); i++) {
            if (cabins.get(i).cabinClass.equals(trip.cabin.cabinClass)) return cabins.get(i - 1);
        }
        return null;
    }

    /** Why the trip can't bid for an upgrade, or null. */
    private static String refuse(Orders.Ticket trip, Flights.Cabin above) {
        if (above == null) return "Flight " + trip.flight.number + " has no cabin above " + trip.cabin.name;
        if (Duration.between(LocalDateTime.now(), trip.flight.dep).toHours() < 24) return "Upgrade bids close 24 hours before departure";
        if (trip.flight.seatsLeft(above) == 0) return "The " + above.name + " cabin of flight " + trip.flight.number + " is full";
        return null;
    }

    /** The trip's upgrade bid waiting for payment, or null. */
    private static Services.Booking bid(Backend.Call call, Orders.Ticket trip) {
        for (Services.Booking b : Services.of(call)) {
            if (b.type == 36 && b.trip == trip && !b.cancelled) return b;
        }
        return null;
    }
}
