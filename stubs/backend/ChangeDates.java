/*
 * The backend stand-in's date change (see Backend; ACAMR): which tickets of an order can move to
 * another date (qryChangeAvailability: each passenger with their legs, a segment's id is its
 * ticket number), the flights of the same route on the new date from Flights' schedule
 * (doChangeSearchFlight), the price of the move (qryChangePrice: the fare difference of the same
 * booking class, never below nothing, plus the change fee the booking's cabin rules quote,
 * Flights.changeFee) and the change order (doChangeCreateOrder) that moves the
 * passengers' tickets of that route to the new flight. The signed-in user's open tickets as the
 * change screens list them (ACNonVol unionTicketRevalidationEntrance: one ticket image a ticket,
 * its coupon the leg), the check that a picked ticket may move (getTicketRevalidationTime: open
 * and not yet flown) and whether the user books through a partner agency (ifXieCheng: never here);
 * from an order's detail, the tickets of that order alone (ACOrder orderDetailRevalidationEntrance).
 * The normal UI's change screens then ask, for the picked ticket (ACNonVol): the route's flights on
 * the new date (queryFlights), the cabins of the flight picked with what the move costs
 * (queryFlightCabins), the price check (ticketRevalidationCheckPrice) and the change order
 * (newTicketConfirmPayment), which moves the ticket as doChangeCreateOrder does. A change's price
 * is then due as a payment of its own under the order's number, timed from the change (Orders'
 * pay step). The ordinary upgrade (ifUPG "Y") runs through the same screens on the ticket's own
 * flight: a ticket with a cabin above its own is let through (a top cabin is refused), its flight
 * is the one flight offered, the cabins above its own are listed, and the order is priced at the
 * fare difference alone, without a change fee. Flight numbers go without the carrier, which the
 * screens put before them.
 * Add trip finds another's open ticket by ticket or ID number, flight and date (getRevaCode: the
 * code is sent to its booking's phone); given that code (or uuid "gold" from a Gold or Platinum
 * member) unionTicketRevalidationEntrance lists it and it joins the user's trips and change list,
 * to be changed (and the change paid) as one's own.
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
        Backend.register("ACNonVol", "getRevaCode", ChangeDates::revaCode);
        Backend.register("ACOrder", "orderDetailRevalidationEntrance", ChangeDates::ofOrder);
        Backend.register("ACNonVol", "getTicketRevalidationTime", ChangeDates::revalidate);
        Backend.register("ACNonVol", "ifXieCheng", call -> call.ok().put("ifXC", "N"));
        Backend.register("ACNonVol", "queryFlights", ChangeDates::flights);
        Backend.register("ACNonVol", "queryFlightCabins", ChangeDates::flightCabins);
        Backend.register("ACNonVol", "ticketRevalidationCheckPrice", ChangeDates::checkPrice);
        Backend.register("ACNonVol", "newTicketConfirmPayment", ChangeDates::confirm);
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
                legs.put(new JSONObject().put("id", k.number).put("seqId", k.number).put("flightNo", f.number.substring(2)).put("carrier", Flights.AIRLINE)
                        .put("classCode", k.cabin.bookingClass).put("cabinName", k.cabin.name).put("cabinDes", k.cabin.name)
                        .put("changeDate", Flights.DAY.format(f.dep)).put("changeStartDate", Flights.DAY.format(LocalDate.now()))
                        .put("changeEndDate", Flights.DAY.format(LocalDate.now().plusDays(180)))
                        .put("changeStatus", can ? "Y" : "N").put("isIrr", "N")
                        .put("depInfo", place(f.org, f.dep)).put("arriInfo", place(f.dst, f.arr)));
            }
            people.put(new JSONObject().put("id", p.getKey()).put("name", first.passenger).put("lastName", first.surname)
                    .put("firstName", first.givenName).put("pType", first.type).put("cType", first.docType).put("certNo", first.idNo)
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
            list.put(new JSONObject().put("index", i++).put("id", f.id).put("flightNo", f.number.substring(2)).put("carrier", Flights.AIRLINE)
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

    /** The move's price for the tickets: fare difference (none back when cheaper) and change fee (none for an upgrade on the same flight). */
    static int[] cost(List<Orders.Ticket> tickets, Flights.Flight f, Flights.Cabin c) {
        int difference = 0, fee = 0;
        for (Orders.Ticket k : tickets) {
            int fare = "CHD".equals(k.type) ? c.fare / 2 / 10 * 10 : c.fare;
            difference += Math.max(0, fare - k.fare);
            fee += f.id.equals(k.flight.id) ? 0 : Flights.changeFee(k.cabin);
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
        move(tickets, f, c);
        o.total += cost[0];
        due(o, cost[0] + cost[1]);
        return call.ok().put("registerNumber", o.id).put("penalty", String.valueOf(cost[0] + cost[1]))
                .put("refundMsg", "Your ticket now flies " + f.number + " on " + Flights.DAY.format(f.dep));
    }

    /** A change's price is a payment of its own, due from the change on (Orders' pay step times it from then). */
    static void due(Orders.Order o, int amount) {
        if (amount <= 0) return;
        o.changeDue = amount;
        o.changed = LocalDateTime.now();
    }

    /** Moves the tickets to the flight's cabin: the old seats are freed, the new ones taken. */
    static void move(List<Orders.Ticket> tickets, Flights.Flight f, Flights.Cabin c) {
        for (Orders.Ticket k : tickets) {
            Flights.SOLD.merge(k.flight.id + "/" + k.cabin.bookingClass, -1, Integer::sum);
            k.fare = Math.max(k.fare, "CHD".equals(k.type) ? c.fare / 2 / 10 * 10 : c.fare);
            k.flight = f;
            k.cabin = c;
            k.seat = "";
            Flights.SOLD.merge(f.id + "/" + c.bookingClass, 1, Integer::sum);
        }
    }

    /** The user's tickets (of orders not cancelled, then those added to the trips) still open for use and not yet flown, each as a ticket image of one coupon. */
    static JSONObject tickets(Backend.Call call) throws Exception {
        if (call.user == null) return call.fail("04000001", "Please sign in");
        if (!call.param("uuid").isEmpty()) return typedTicket(call);
        JSONArray list = new JSONArray();
        for (Orders.Ticket k : Trips.held(call.user)) {
            Flights.Flight f = k.flight;
            if (!CheckIns.OPEN.equals(k.status) || !f.dep.isAfter(LocalDateTime.now())) continue;
            list.put(image(CheckIns.order(k), k));
        }
        return call.ok().put("msg", new JSONObject().put("ticketImageList", list));
    }

    /** The open ticket not yet flown, of any booking, with this ticket or passenger's ID number on the flight (with or without the carrier) and date, or null. */
    static Orders.Ticket typed(String number, String flight, String date) {
        for (Orders.Order o : Orders.all()) {
            if (o.status == Orders.CANCELLED) continue;
            for (Orders.Ticket k : o.tickets) {
                Flights.Flight f = k.flight;
                if ((k.hasNumber(number) || number.trim().equalsIgnoreCase(k.idNo)) && Flights.DAY.format(f.dep).equals(date)
                        && (f.number.equalsIgnoreCase(flight.trim()) || f.number.substring(2).equals(flight.trim()))
                        && CheckIns.OPEN.equals(k.status) && f.dep.isAfter(LocalDateTime.now())) return k;
            }
        }
        return null;
    }

    /** Add trip's check: the code sent to the phone of the typed ticket's booking, answered as the app asks for it (08026063). */
    static JSONObject revaCode(Backend.Call call) throws Exception {
        Orders.Ticket k = typed(call.param("cert_no"), call.param("flt_no"), call.param("flt_date"));
        if (k == null) return call.fail("08010006", "No ticket still to fly matches this ID or ticket number, flight number and date");
        String phone = CheckIns.order(k).contactPhone;
        Accounts.sendCode(new Backend.Call("ACVeriCode", "sendSMSVeriCode", new JSONObject().put("phone", phone).put("areaCode", "86"), call.user));
        return call.fail("08026063", "A verification code was sent to the phone of this booking")
                .put("areaCode", "86").put("phone", phone).put("uuid", java.util.UUID.randomUUID().toString());
    }

    /** Add trip's ticket, given the code sent to its booking's phone (or "gold" from a Gold or Platinum member): listed, and added to the user's trips. */
    static JSONObject typedTicket(Backend.Call call) throws Exception {
        Orders.Ticket k = typed(call.param("certNo"), call.param("flightNo"), call.param("flt_date"));
        if (k == null) return call.fail("08010006", "No ticket still to fly matches this ID or ticket number, flight number and date");
        Orders.Order o = CheckIns.order(k);
        boolean gold = "gold".equals(call.param("uuid")) && List.of("Gold", "Platinum").contains(Members.tier(call.user));
        String wrong = gold ? null : !o.contactPhone.equals(call.param("phone")) ? "The code goes to the phone of this booking" : Accounts.checkCode(call, call.param("vericode"));
        if (wrong != null) return call.fail("04010009", wrong);
        List<Orders.Ticket> added = Trips.ADDED.computeIfAbsent(call.user.userId, u -> new java.util.concurrent.CopyOnWriteArrayList<>());
        if (!o.userId.equals(call.user.userId) && !added.contains(k)) added.add(k);
        return call.ok().put("msg", new JSONObject().put("ticketImageList", new JSONArray().put(image(o, k))));
    }

    /** The open tickets of the order named (those of ticketNumbers, where given) whose flight has not left, as tickets() lists them. */
    static JSONObject ofOrder(Backend.Call call) throws Exception {
        if (call.user == null) return call.fail("04000001", "Please sign in");
        Orders.Order o = Orders.find(call);
        if (o == null || o.status == Orders.CANCELLED) return call.fail("05010001", "No such order " + call.param("orderNumber"));
        JSONArray list = new JSONArray();
        for (Orders.Ticket k : o.tickets) {
            if (!call.param("ticketNumbers").isEmpty() && !call.param("ticketNumbers").contains(k.number)) continue;
            if (CheckIns.OPEN.equals(k.status) && k.flight.dep.isAfter(LocalDateTime.now())) list.put(image(o, k));
        }
        if (list.length() == 0) return call.fail("05010005", "No ticket of order " + o.id + " can change its date now");
        return call.ok().put("msg", new JSONObject().put("ticketImageList", list));
    }

    /** A ticket as a ticket image of its one coupon (the change date's and the trip detail's TicketImageListBean). */
    static JSONObject image(Orders.Order o, Orders.Ticket k) throws Exception {
        Flights.Flight f = k.flight;
        JSONObject coupon = new JSONObject().put("couponNumber", "1").put("couponStatus", k.status).put("isOpen", "N")
                .put("couponChangeStatus", "Y").put("isSelectChangeDate", "Y")
                .put("carrierAirlineCode", Flights.AIRLINE).put("operatingAirlineCode", Flights.AIRLINE)
                .put("carrierFlightNumber", f.number.substring(2)).put("flightNo", f.number).put("cabinClassType", k.cabin.bookingClass).put("classOfService", k.cabin.bookingClass).put("cabinDes", k.cabin.name)
                .put("departureAirportCode", f.org).put("departureAirportName", Flights.airportName(f.org)).put("departureTerminal", Trips.terminal(f.org))
                .put("departureDate", Flights.DAY.format(f.dep)).put("departureTime", Flights.TIME.format(f.dep).substring(0, 5))
                .put("arrivalAirportCode", f.dst).put("arrivalAirportName", Flights.airportName(f.dst)).put("arrivalTerminal", Trips.terminal(f.dst))
                .put("arrivalDate", Flights.DAY.format(f.arr)).put("arrivalTime", Flights.TIME.format(f.arr).substring(0, 5))
                .put("planeSize", f.aircraft).put("flightTime", Flights.hours(f.minutes)).put("pnrNo", o.id).put("ifConn", "N").put("irrStatus", "2");
        return new JSONObject().put("ticketNumber", k.number).put("surname", k.surname).put("givenName", k.givenName)
                .put("docName", k.passenger).put("certId", k.idNo).put("certType", k.docType).put("travelerType", "CHD".equals(k.type) ? "0" : "1")
                .put("origin", f.org).put("destination", f.dst).put("isInter", "N").put("validatingCarrier", Flights.AIRLINE)
                .put("recordLocator", o.id).put("pnr", o.id).put("registerNumber", o.id).put("tktIssueDate", Flights.DAY.format(o.created))
                .put("fareGroupList", new JSONArray().put(new JSONObject().put("baseFareAmount", String.valueOf(k.fare)).put("currencyCode", "CNY")
                        .put("taxesAmount", String.valueOf(k.tax)).put("total", String.valueOf(k.fare + k.tax))))
                .put("ticketCouponList", new JSONArray().put(coupon));
    }

    /** A picked ticket may move while it is open and its flight has not left: from today for half a year; an upgrade (ifUPG "Y") needs a cabin above the ticket's. */
    static JSONObject revalidate(Backend.Call call) throws Exception {
        String text = call.params.toString();
        for (Orders.Order o : Orders.all()) {
            for (Orders.Ticket k : o.tickets) {
                if (!text.contains("\"" + k.number + "\"")) continue;
                if (!CheckIns.OPEN.equals(k.status) || !k.flight.dep.isAfter(LocalDateTime.now()))
                    return call.fail("08010003", "This ticket can no longer be changed");
                if ("Y".equals(call.param("ifUPG")) && Upgrades.above(k) == null)
                    return call.fail("08010007", "Flight " + k.flight.number + " has no cabin above " + k.cabin.name + " to upgrade to");
                return call.ok().put("msg", new JSONObject().put("specialCode", "00000000").put("ifContinue", "N").put("quickFlag", "N")
                        .put("beginDate", Flights.DAY.format(LocalDate.now())).put("endDate", Flights.DAY.format(LocalDate.now().plusDays(180)))
                        .put("selectDate", Flights.DAY.format(k.flight.dep)));
            }
        }
        return call.fail("08010006", "No such ticket");
    }

    // ---- the normal UI's change screens (ACNonVol): the picked ticket's flights, cabins, price and order ----

    /** The order of the ticket with this number that the user holds (of their orders or added to their trips), or null. */
    static Orders.Order holder(Backend.Call call, String number) {
        Orders.Ticket k = Trips.ticket(call.user, number);
        return k == null ? null : CheckIns.order(k);
    }

    /** The route's flights on the date picked (selectDate) for the ticket sent, each at the fare of the ticket's booking class, with the time left until it departs (remainTime, in milliseconds); for an upgrade (ifUPG "Y") the ticket's own flight alone, at the cabin above. */
    static JSONObject flights(Backend.Call call) throws Exception {
        JSONArray images = call.params.optJSONArray("ticketImageBean");
        Orders.Ticket k = images == null || images.length() == 0 ? null : Trips.ticket(call.user, images.getJSONObject(0).optString("ticketNumber"));
        if (k == null || !CheckIns.OPEN.equals(k.status)) return call.fail("08010003", "This ticket can no longer be changed");
        LocalDate date = Flights.date(call.param("selectDate"), null);
        if (date == null || date.isBefore(LocalDate.now())) return call.fail("08010002", "Please choose a date from today on");
        JSONArray list = new JSONArray();
        boolean upgrade = "Y".equals(call.param("ifUPG"));
        for (Flights.Flight f : upgrade ? List.of(k.flight) : Flights.schedule(k.flight.org, k.flight.dst, date)) {
            Flights.Cabin c = upgrade ? Upgrades.above(k) : f.cabin(k.cabin.bookingClass);
            int left = c == null ? 0 : f.seatsLeft(c);
            if (!f.dep.isAfter(LocalDateTime.now()) || f.id.equals(k.flight.id) != upgrade || left < 1) continue;
            list.put(new JSONObject().put("flightId", f.id).put("catchId", f.id).put("serialNo", "1").put("lowPrice", String.valueOf(c.fare))
                    .put("ticketNum", left < 10 ? String.valueOf(left) : "A")
                    .put("flightSegmentList", new JSONArray().put(Flights.segment(f, c).put("flightNo", f.number.substring(2))
                            .put("formatTime", String.valueOf(f.minutes)).put("planeSize", Flights.wide(f.aircraft) ? "1" : "0").put("planeStyle", f.aircraft).put("solutionType", "NORMAL")
                            .put("remainTime", Flights.remainTime(f)))));
        }
        JSONArray taxes = new JSONArray().put(new JSONObject().put("taxFeeType", "CN").put("taxFeeName", "Airport fee").put("taxFeePrice", "50"))
                .put(new JSONObject().put("taxFeeType", "YQ").put("taxFeeName", "Fuel surcharge").put("taxFeePrice", String.valueOf(k.tax - 50)));
        return call.ok().put("msg", new JSONObject().put("flightInfomationList", list).put("taxesFeesList", taxes).put("ticketType", "1"));
    }

    /** The cabins of the flight picked with seats left, each with what the move costs the ticket sent (adultTickets); on the ticket's own flight (an upgrade) only those above its cabin (the list runs from the top). */
    static JSONObject flightCabins(Backend.Call call) throws Exception {
        Flights.Flight f = Flights.byId(call.param("flightId"));
        JSONArray adults = call.params.optJSONArray("adultTickets");
        Orders.Ticket k = adults == null || adults.length() == 0 ? null : Trips.ticket(call.user, adults.getJSONObject(0).optString("ticketNo"));
        if (f == null || !f.dep.isAfter(LocalDateTime.now()) || k == null) return call.fail("08010004", "This flight is no longer on sale; please search again");
        JSONArray list = new JSONArray();
        for (Flights.Cabin c : f.cabins) {
            if (f.id.equals(k.flight.id) && c.cabinClass.equals(k.cabin.cabinClass)) break;
            int left = f.seatsLeft(c);
            if (left < 1) continue;
            int[] cost = cost(List.of(k), f, c);
            JSONObject fee = new JSONObject().put("ticketNo", k.number).put("passengerType", k.type).put("solutionType", "NORMAL").put("ifChangeTicket", "N")
                    .put("cabinFee", String.valueOf(c.fare)).put("cabinDifFee", String.valueOf(cost[0])).put("cabinCounterFee", String.valueOf(cost[1]));
            list.put(new JSONObject().put("index", String.valueOf(list.length() + 1)).put("cabinClass", c.bookingClass).put("ffCabinId", c.bookingClass)
                    .put("cabinName", c.name).put("cabinDes", c.name).put("price", String.valueOf(c.fare)).put("priceCurrency", "CNY")
                    .put("cabinDifFee", String.valueOf(cost[0] + cost[1])).put("surplusTicket", left < 10 ? String.valueOf(left) : "A")
                    .put("solutionType", "NORMAL").put("freeBaggageAllow", c.cabinClass.equals("Y") ? "20KG" : "40KG")
                    .put("changeText", "Date change fee " + cost[1]).put("cabinFeeInfo", new JSONArray().put(fee)));
        }
        return call.ok().put("msg", list);
    }

    /** The changed leg (changeState "Y") of a price check: its flight by searchId and its cabin, or null. */
    static Object[] changedLeg(JSONArray coupons) {
        for (int i = 0; coupons != null && i < coupons.length(); i++) {
            JSONObject leg = coupons.optJSONObject(i);
            Flights.Flight f = leg != null && "Y".equals(leg.optString("changeState")) ? Flights.byId(leg.optString("searchId")) : null;
            if (f != null) return new Object[]{f, f.cabin(leg.optString("cabin"))};
        }
        return null;
    }

    /** The price of moving the ticket to the changed leg: fare difference and change fee, both paid now. */
    static JSONObject checkPrice(Backend.Call call) throws Exception {
        Orders.Ticket k = Trips.ticket(call.user, call.param("ticketNumber"));
        Object[] leg = changedLeg(call.params.optJSONArray("checkPricingCouponBeans"));
        if (k == null || leg == null) return call.fail("08010004", "This flight is no longer on sale; please search again");
        Flights.Cabin c = (Flights.Cabin) leg[1];
        int[] cost = cost(List.of(k), (Flights.Flight) leg[0], c);
        return call.ok().put("msg", new JSONObject().put("ticketNo", k.number).put("serialNo", "1").put("fareNumber", "1").put("solutionType", "NORMAL")
                .put("baseFare", String.valueOf(c.fare)).put("taxes", 0).put("differFare", String.valueOf(cost[0]))
                .put("reissueFee", String.valueOf(cost[1])).put("penalty", cost[0] + cost[1]).put("totalPrice", String.valueOf(cost[0] + cost[1])));
    }

    /**
     * The change order: each ticket sent moves to the flight of its changed coupon (couponChangeStatus
     * "Y": route, date, carrier and number) in the cabin asked; the answer's msg is the order to pay.
     */
    static JSONObject confirm(Backend.Call call) throws Exception {
        JSONArray people = call.params.optJSONArray("generateOrderTicketNumberBean");
        if (people == null || people.length() == 0) return call.fail("08010006", "No such ticket");
        Orders.Order o = null;
        Flights.Flight f = null;
        int due = 0;
        for (int i = 0; i < people.length(); i++) {
            JSONObject p = people.getJSONObject(i);
            Orders.Ticket k = Trips.ticket(call.user, p.optString("ticketNumber"));
            o = holder(call, p.optString("ticketNumber"));
            if (k == null || o == null || !CheckIns.OPEN.equals(k.status)) return call.fail("08010003", "This ticket can no longer be changed");
            JSONArray coupons = p.optJSONArray("generateOrderCouponBeanList");
            for (int j = 0; coupons != null && j < coupons.length(); j++) {
                JSONObject leg = coupons.getJSONObject(j);
                if (!"Y".equals(leg.optString("couponChangeStatus"))) continue;
                f = null;
                LocalDate date = Flights.date(leg.optString("departureDate"), LocalDate.now().minusDays(1));
                for (Flights.Flight g : Flights.schedule(leg.optString("departureAirport"), leg.optString("arrivalAirport"), date))
                    if (g.number.equals(leg.optString("carrierCode") + leg.optString("flightNumber"))) f = g;
                if (f == null || !f.dep.isAfter(LocalDateTime.now())) return call.fail("08010004", "This flight is no longer on sale; please search again");
                Flights.Cabin c = f.cabin(leg.optString("cabin"));
                if (f.seatsLeft(c) < 1) return call.fail("08010005", "Not enough seats left on " + f.number);
                int[] cost = cost(List.of(k), f, c);
                o.total += cost[0];
                due += cost[0] + cost[1];
                move(List.of(k), f, c);
            }
        }
        if (f == null) return call.fail("08010002", "Please choose the new flight");
        due(o, due);
        o.changer = call.user.userId;
        return call.ok().put("msg", o.id).put("registerNumber", o.id)
                .put("refundMsg", "Your ticket now flies " + f.number + " on " + Flights.DAY.format(f.dep));
    }
}
