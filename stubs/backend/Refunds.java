/*
 * The backend stand-in's refunds (see Backend; ACRefund): the refundable tickets of the user's
 * orders, all and by passenger (refundEntrance, refundEntranceNew), one ticket found by its number,
 * passenger and flight date (refundEntranceHand, the wrong-ticket refund's query) with the code sent
 * to its order's phone (a guest goes on with that ticket alone), a refund's detail (with the reasons a whole trip is refunded for), the fee worked out from the fare
 * (Flights.refundFee: half the fare on the saver class, a tenth on the others; taxes come back
 * whole), the submission that marks the tickets "REFUNDED" (their order refunded, or partly) and keeps a refund record, and the
 * records with their detail (the elder UI reads the same list and detail).
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class Refunds {

    /** Where a refund's money goes: back the way it was paid (the result page and the record detail say so). */
    private static final String REFUND_TO = "Original payment";

    static final String REFUNDED = "REFUNDED";

    /** The reasons a whole trip is refunded for (optionId, description, proof asked, notes, pictures): 1 is the app's illness refund. */
    private static final String[][] REASONS = {
            {"1", "Illness", "the doctor's diagnosis", "The refund is reviewed with the diagnosis.", "5"},
            {"2", "Flight changed by the airline", "", "The refund is reviewed against the flight's changes.", "0"}};

    /** One refund of some tickets of an order. */
    static final class Refund {
        String flowNo, orderId, userId;
        LocalDateTime applied;
        final List<Orders.Ticket> tickets = new ArrayList<>();
        int fare, tax, fee;
    }

    private static final Map<String, Refund> REFUNDS = new LinkedHashMap<>();
    /** The tickets a guest's refund query found, once the code sent to the order's phone was given. */
    private static final java.util.Set<Orders.Ticket> QUERIED = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private static final AtomicLong SERIAL = new AtomicLong();
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private Refunds() {
    }

    static void register() {
        Backend.register("ACRefund", "refundEntrance", Refunds::entrance);
        Backend.register("ACRefund", "refundEntranceNew", Refunds::entrance);
        Backend.register("ACRefund", "refundEntranceHand", Refunds::byHand);
        Backend.register("ACRefund", "qryRefundTicketDetail", Refunds::detail);
        Backend.register("ACRefund", "ticketRefundFee", Refunds::fee);
        Backend.register("ACRefund", "ticketRefundBack", Refunds::submit);
        Backend.register("ACRefund", "getRefundHistoryList", Refunds::history);
        Backend.register("ACRefund", "getRefundHistoryDetail", Refunds::historyDetail);
    }

    /** A ticket can be refunded while it is open for use and its flight has not left. */
    static boolean refundable(Orders.Ticket k) {
        return CheckIns.OPEN.equals(k.status) && k.flight.dep.isAfter(LocalDateTime.now());
    }

    /** The order a ticket belongs to. */
    static Orders.Order order(Orders.Ticket k) {
        for (Orders.Order o : Orders.all()) if (o.tickets.contains(k)) return o;
        return null;
    }

    /** The user's tickets (a guest's: those a refund query found) whose numbers the request names anywhere in its params. */
    static List<Orders.Ticket> named(Backend.Call call) {
        String text = call.params.toString();
        List<Orders.Ticket> list = new ArrayList<>();
        for (Orders.Ticket k : call.user != null ? Orders.tickets(call.user) : QUERIED) if (text.contains(k.number)) list.add(k);
        return list;
    }

    /** A ticket as the refund screens' ticket (RefundTravelModel) with its one flight. */
    static JSONObject travel(Orders.Ticket k) throws Exception {
        Flights.Flight f = k.flight;
        JSONObject flight = new JSONObject()
                .put("ticketNo", k.number).put("couponNumber", "1").put("couponStatus", k.status)
                .put("carrierAirlineCode", Flights.AIRLINE).put("carrierFlightNumber", f.number.substring(2))
                .put("departureDate", Flights.DAY.format(f.dep)).put("departureTime", Flights.TIME.format(f.dep).substring(0, 5))
                .put("departureCity", Flights.city(f.org)).put("departureAirportCode", f.org).put("departureAirPort", Flights.airportName(f.org))
                .put("departureTerminal", Trips.terminal(f.org))
                .put("arrivalDate", Flights.DAY.format(f.arr)).put("arrivalTime", Flights.TIME.format(f.arr).substring(0, 5))
                .put("arrivalCity", Flights.city(f.dst)).put("arrivalAirportCode", f.dst).put("arrivalAirPort", Flights.airportName(f.dst))
                .put("arrivalTerminal", Trips.terminal(f.dst)).put("ifConn", "N");
        return new JSONObject().put("ticketNo", k.number).put("roundTrip", String.valueOf(order(k).roundTrip)).put("ifJFPT", "0")
                .put("flightInfos", new JSONArray().put(flight));
    }

    /** The ticket a refund query (access "0") names by its number, passenger's ID and name and flight date, or null. */
    static Orders.Ticket typed(Backend.Call call) {
        String name = call.param("cus_name").replaceAll("[\\s/]", "");
        for (Orders.Order o : Orders.all()) {
            for (Orders.Ticket k : o.tickets) {
                if (o.status != Orders.CANCELLED && k.hasNumber(call.param("ticket_no")) && k.idNo.equalsIgnoreCase(call.param("certid").trim())
                        && k.passenger.replaceAll("[\\s/]", "").equalsIgnoreCase(name) && Flights.DAY.format(k.flight.dep).equals(call.param("flight_date"))) return k;
            }
        }
        return null;
    }

    /** The refund query: the phone of the ticket's order that the code to go on is sent to (phoneList). */
    static JSONObject byHand(Backend.Call call) throws Exception {
        Orders.Ticket k = typed(call);
        if (k == null) return call.fail("07010003", "No ticket matches this ticket number, ID number, passenger name and flight date");
        if (!refundable(k)) return call.fail("07010001", "Ticket " + k.number + " can't be refunded");
        return call.ok().put("phoneList", new JSONArray().put(new JSONObject().put("areaCode", "86").put("phone", order(k).contactPhone)));
    }

    /** The refundable tickets of the user's orders (refundTicketList), and by passenger (personNameList); the refund query's
     *  ticket alone, once the code sent to its order's phone is given. */
    static JSONObject entrance(Backend.Call call) throws Exception {
        if ("0".equals(call.param("access"))) {
            JSONObject refused = byHand(call);
            if (!"00000000".equals(refused.optString("code"))) return refused;
            Orders.Ticket k = typed(call);
            String wrong = !order(k).contactPhone.equals(call.param("phone")) ? "The code goes to the order's phone" : Accounts.checkCode(call, call.param("vericode"));
            if (wrong != null) return call.fail("04010009", wrong);
            QUERIED.add(k);
            return call.ok().put("personNameList", new JSONArray().put(new JSONObject().put("personName", k.passenger)
                    .put("refundTicketList", new JSONArray().put(travel(k))))).put("refundTicketList", new JSONArray().put(travel(k))).put("result", "0");
        }
        if (call.user == null) return call.fail("04000001", "Please sign in");
        Map<String, JSONArray> people = new LinkedHashMap<>();
        JSONArray all = new JSONArray();
        for (Orders.Ticket k : Orders.tickets(call.user)) {
            if (!refundable(k)) continue;
            people.computeIfAbsent(k.passenger, p -> new JSONArray()).put(travel(k));
            all.put(travel(k));
        }
        if (all.length() == 0) return call.fail("07010001", "None of your tickets can be refunded");
        JSONArray persons = new JSONArray();
        for (Map.Entry<String, JSONArray> p : people.entrySet()) {
            persons.put(new JSONObject().put("personName", p.getKey()).put("refundTicketList", p.getValue()));
        }
        return call.ok().put("personNameList", persons).put("refundTicketList", all).put("result", "0");
    }

    /** The refund's detail (refund: TicketRefundBean) for the tickets asked. */
    static JSONObject detail(Backend.Call call) throws Exception {
        List<Orders.Ticket> tickets = named(call);
        if (tickets.isEmpty()) return call.fail("07010002", "No such ticket");
        Orders.Order o = order(tickets.get(0));
        JSONArray infos = new JSONArray();
        for (Orders.Ticket k : tickets) {
            Flights.Flight f = k.flight;
            JSONObject flight = new JSONObject().put("flightNumber", f.number.substring(2)).put("airlineCode", Flights.AIRLINE)
                    .put("departureDate", Flights.DAY.format(f.dep)).put("departureTime", Flights.TIME.format(f.dep).substring(0, 5))
                    .put("arrivalDate", Flights.DAY.format(f.arr)).put("arrivalTime", Flights.TIME.format(f.arr).substring(0, 5))
                    .put("departureAirportCode", f.org).put("arrivalAirportCode", f.dst).put("couponNumber", "1")
                    .put("couponStatus", k.status).put("departureTerminal", Trips.terminal(f.org)).put("arrivalTerminal", Trips.terminal(f.dst))
                    .put("fromCityName", Flights.city(f.org)).put("toCityName", Flights.city(f.dst)).put("specialStatus", "0");
            infos.put(new JSONObject().put("ticketNumber", k.number).put("personName", k.passenger).put("surname", k.passenger)
                    .put("identityNo", k.idNo).put("identityKind", k.docType).put("ticketType", k.type).put("personId", k.number)
                    .put("registerNumber", o.id).put("isInter", "0").put("newRefundFlightInfos", new JSONArray().put(flight)));
        }
        JSONObject bean = new JSONObject().put("registerNumber", o.id).put("access", "1").put("phone", o.contactPhone)
                .put("connect_person", o.contact).put("connect_phone", o.contactPhone).put("newRefundTicketInfos", infos);
        JSONArray reasons = new JSONArray();
        for (String[] r : REASONS) {
            reasons.put(new JSONObject().put("optionId", r[0]).put("description", r[1]).put("pictureDes", r[2])
                    .put("lastDes", r[3]).put("pictureCount", r[4]));
        }
        bean.put("switchOptionList", reasons);
        return call.ok().put("refund", bean).put("ifTolerantRefund", "N");
    }

    /** The fee of each ticket asked: fare and taxes back, less the fee the fare's rules set. */
    static JSONObject fee(Backend.Call call) throws Exception {
        List<Orders.Ticket> tickets = named(call);
        if (tickets.isEmpty()) return call.fail("07010002", "No such ticket");
        JSONArray fees = new JSONArray();
        // the sums by passenger type (the airport fee is 50 a ticket, the rest of the tax is fuel), as Orders.detail splits them
        JSONObject byType = new JSONObject();
        for (String type : new String[]{"ADT", "CHD", "INF"}) {
            byType.put(type, new JSONObject().put("count", "0").put("ticketShouldAmountSum", 0).put("cnAmountSum", 0)
                    .put("yqAmountSum", 0).put("otherTaxexAmountSum", 0).put("insuranceAmountSum", 0));
        }
        for (Orders.Ticket k : tickets) {
            if (!refundable(k)) return call.fail("07010090", "Ticket " + k.number + " can't be refunded (" + k.status + ")");
            int fee = Flights.refundFee(k.cabin);
            fees.put(new JSONObject().put("ticketNo", k.number).put("surname", k.passenger).put("ticketType", k.type)
                    .put("ticketAmount", k.fare).put("taxexAmount", k.tax).put("refundFee", fee)
                    .put("insuranceAmount", 0).put("totalAmount", k.fare + k.tax - fee).put("ticketShouldAmount", k.fare - fee));
            JSONObject sum = byType.optJSONObject(k.type);
            if (sum == null) continue;
            sum.put("count", String.valueOf(Integer.parseInt(sum.getString("count")) + 1))
                    .put("ticketShouldAmountSum", sum.getInt("ticketShouldAmountSum") + k.fare - fee)
                    .put("cnAmountSum", sum.getInt("cnAmountSum") + 50).put("yqAmountSum", sum.getInt("yqAmountSum") + k.tax - 50);
        }
        return call.ok().put("ticketFeeResp", fees).put("auditChildFeeResp", byType).put("refundFeeFlag", "0").put("subType", "0")
                .put("irrFlag", "0").put("flightFlag", "0").put("refuseFlag", "0");
    }

    /** Refunds the tickets asked: they are marked refunded and a refund record is kept. */
    static JSONObject submit(Backend.Call call) throws Exception {
        if (call.user == null) return call.fail("04000001", "Please sign in");
        List<Orders.Ticket> tickets = named(call);
        if (tickets.isEmpty()) return call.fail("07010002", "No such ticket");
        for (Orders.Ticket k : tickets) {
            if (!refundable(k)) return call.fail("07010090", "Ticket " + k.number + " can't be refunded (" + k.status + ")");
        }
        Refund r = new Refund();
        r.flowNo = "R" + order(tickets.get(0)).id + String.format("%03d", SERIAL.incrementAndGet());
        r.orderId = order(tickets.get(0)).id;
        r.userId = call.user.userId;
        r.applied = LocalDateTime.now();
        for (Orders.Ticket k : tickets) {
            k.status = REFUNDED;
            Flights.SOLD.merge(k.flight.id + "/" + k.cabin.bookingClass, -1, Integer::sum);
            r.tickets.add(k);
            r.fare += k.fare;
            r.tax += k.tax;
            r.fee += Flights.refundFee(k.cabin);
        }
        synchronized (REFUNDS) {
            REFUNDS.put(r.flowNo, r);
        }
        Orders.Order o = order(tickets.get(0));
        o.status = o.tickets.stream().allMatch(k -> REFUNDED.equals(k.status)) ? Orders.REFUNDED : Orders.PART_REFUNDED;
        Messages.record(call.user, Messages.ORDER, "Refund " + r.flowNo + " applied", "Your refund of " + r.tickets.size()
                + " ticket(s) of order " + r.orderId + " has been applied for.", "qryRefundApplyDetail", r.flowNo + "|" + r.orderId + "||");
        // msg is the notice the refund's result page shows at its top.
        return call.ok().put("msg", "Refund " + r.flowNo + " of " + r.tickets.size()
                        + " ticket(s) applied for; the money goes back the way you paid.")
                .put("applyFlowNo", r.flowNo).put("registerNumber", r.orderId).put("paymentCodeName", REFUND_TO);
    }

    static List<Refund> mine(Accounts.Account user) {
        List<Refund> list = new ArrayList<>();
        synchronized (REFUNDS) {
            for (Refund r : REFUNDS.values()) if (user != null && r.userId.equals(user.userId)) list.add(0, r);
        }
        return list;
    }

    /** The user's refunds, newest first (refundhHis): the page asked (pageIndex from 1, pageSize rows), all without a page size. */
    static JSONObject history(Backend.Call call) throws Exception {
        if (call.user == null) return call.fail("04000001", "Please sign in");
        JSONArray list = new JSONArray();
        int size = Flights.parseInt(call.param("pageSize"));
        int skip = (Math.max(1, Flights.parseInt(call.param("pageIndex"))) - 1) * size;
        for (Refund r : mine(call.user)) {
            if (!call.param("registerNumber").isEmpty() && !call.param("registerNumber").equals(r.orderId)) continue;
            if (skip-- > 0) continue;   // a row of an earlier page
            if (size > 0 && list.length() == size) break;
            Orders.Ticket k = r.tickets.get(0);
            Flights.Flight f = k.flight;
            JSONObject row = new JSONObject().put("registerNumber", r.orderId).put("applyFlowNo", r.flowNo).put("refundFlowNo", r.flowNo)
                    .put("personCount", String.valueOf(r.tickets.size())).put("insuranceCount", "0")
                    .put("shouldRefundSum", String.valueOf(r.fare + r.tax - r.fee))
                    .put("firstPassengerName", k.passenger).put("airlineCode", Flights.AIRLINE).put("flightNumber", f.number.substring(2))
                    .put("departureAirportCode", f.org).put("arrivalAirportCode", f.dst)
                    .put("dep_airport_desc", Flights.airportName(f.org)).put("arr_airport_desc", Flights.airportName(f.dst))
                    .put("departureDate", Flights.DAY.format(f.dep)).put("departureTime", Flights.TIME.format(f.dep).substring(0, 5))
                    .put("arrivalDate", Flights.DAY.format(f.arr)).put("arrivalTime", Flights.TIME.format(f.arr).substring(0, 5))
                    .put("departureTerminal", Trips.terminal(f.org)).put("arrivalTerminal", Trips.terminal(f.dst))
                    .put("classOfService", k.cabin.bookingClass).put("cabinName", k.cabin.name)
                    .put("applyDate", r.applied.format(STAMP)).put("refundStatus", "1");
            // the normal UI's row lists the flight under refundFlightInfos
            list.put(row.put("refundFlightInfos", new JSONArray().put(new JSONObject(row.toString()))));
        }
        return call.ok().put("refundhHis", list);
    }

    /** One refund's detail: when, the amounts and the tickets. */
    static JSONObject historyDetail(Backend.Call call) throws Exception {
        Refund found = null;
        for (Refund r : mine(call.user)) {
            if (r.flowNo.equals(call.param("applyFlowNo")) || (found == null && r.orderId.equals(call.param("registerNumber")))) found = r;
        }
        if (found == null) return call.fail("07010003", "No such refund");
        JSONArray tickets = new JSONArray();
        for (Orders.Ticket k : found.tickets) {
            tickets.put(new JSONObject().put("ticketNumber", k.number).put("surname", k.passenger).put("ticketType", k.type)
                    .put("identityNo", k.idNo).put("identityKind", k.docType).put("airlineCode", Flights.AIRLINE)
                    .put("flightNumber", k.flight.number.substring(2)).put("departureAirportCode", k.flight.org)
                    .put("arrivalAirportCode", k.flight.dst).put("departureDate", Flights.DAY.format(k.flight.dep))
                    .put("arrivalDate", Flights.DAY.format(k.flight.arr))
                    .put("refundFlightInfos", new JSONArray().put(new JSONObject().put("airlineCode", Flights.AIRLINE)
                            .put("flightNumber", k.flight.number.substring(2)).put("departureAirportCode", k.flight.org)
                            .put("arrivalAirportCode", k.flight.dst).put("departureDate", Flights.DAY.format(k.flight.dep))
                            .put("departureTime", Flights.TIME.format(k.flight.dep).substring(0, 5))
                            .put("arrivalDate", Flights.DAY.format(k.flight.arr)).put("arrivalTime", Flights.TIME.format(k.flight.arr).substring(0, 5))
                            .put("departureTerminal", Trips.terminal(k.flight.org)).put("arrivalTerminal", Trips.terminal(k.flight.dst)).put("cabinName", k.cabin.name)
                            .put("flightTime", Flights.hours(k.flight.minutes)).put("planeStyle", k.flight.aircraft))));
        }
        JSONObject fee = new JSONObject().put("ticketAmount", found.fare).put("taxexAmount", found.tax)
                .put("refundFee", found.fee).put("totalAmount", found.fare + found.tax - found.fee)
                .put("ticketRefundFee", String.valueOf(found.fee)).put("shouldRefundSum", found.fare + found.tax - found.fee);
        // the refund's steps so far: applied for, awaiting review (no refund time until it is done)
        JSONArray steps = new JSONArray().put(new JSONObject().put("applyResult", "Refund applied").put("eventType", "1")
                .put("current_remark", "Refund applied").put("log_date", found.applied.format(STAMP)).put("refund_display_state", "Awaiting review"));
        return call.ok().put("applyFlowNo", found.flowNo).put("registerNumber", found.orderId)
                .put("applyDate", found.applied.format(STAMP)).put("execDate", "")
                .put("status", steps).put("refundStatus", "1").put("refundType", "0").put("paymentCodeName", REFUND_TO)
                .put("feeInfo", fee).put("ticket", tickets);
    }
}
