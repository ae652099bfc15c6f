/*
 * The backend stand-in's seat selection before check-in (see Backend; ACPaySelSeat), from the
 * "All services" grid and a trip's services: whether a trip of the user's open tickets already has
 * a seat booked, the seat map of the ticket's cabin as check-in draws it (CheckIns.cabinMap), with
 * the seats that cost more (economy's first FRONT_ROWS rows ¥FRONT_PRICE, its exit rows
 * EXIT_ROWS ¥EXIT_PRICE; the rest free), the booking of a seat (refused when the seat is taken, when
 * the ticket is checked in, flown or refunded, or when check-in has closed; miles are not taken),
 * kept as a Services order of type 4 (a priced seat to pay, a free one booked; it holds the seat),
 * its bill (the order detail), its cancel while unpaid, and the miles a refund gives back (none
 * expire: no seat is paid in miles). The seat map seen from the booking, before a ticket exists,
 * is that flight's cabin of the booking class. All in memory, per user.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

public final class PaidSeats {

    static final int FRONT_ROWS = 3, FRONT_PRICE = 60, EXIT_PRICE = 90;
    /** Economy's exit rows, counted from its first row (31): rows 41 and 42. */
    static final int[] EXIT_ROWS = {10, 11};
    private static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private PaidSeats() {
    }

    static void register() {
        Backend.register("ACPaySelSeat", "getAvailableService", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            Orders.Ticket k = Services.ticket(call, call.param("ticketNo"));
            if (k == null) return call.fail("19000701", "This trip is not in your orders");
            Services.Booking b = booked(call, k);
            return call.ok().put("orderType", "1").put("registerNumber", b == null ? "" : b.number);
        });
        Backend.register("ACPaySelSeat", "qryClasses", PaidSeats::seatMap);
        Backend.register("ACPaySelSeat", "querySeatImgByPnr", PaidSeats::seatMap);
        Backend.register("ACPaySelSeat", "viewSeatmapByFlight", call -> {
            LocalDate day = LocalDate.parse(call.param("departureDate").isEmpty() ? LocalDate.now().toString() : call.param("departureDate"));
            String number = call.param("marketingCarrierAirlineId") + call.param("marketingCarrierFlightNumber");
            for (Flights.Flight f : Flights.schedule(call.param("departureAirportCode"), call.param("arrivalAirportCode"), day)) {
                if (!f.number.equals(number)) continue;
                Orders.Ticket k = new Orders.Ticket();
                k.flight = f;
                k.cabin = f.cabin(call.param("classOfService"));
                return call.ok().put("resultMap", new JSONObject().put("ifPlaneType", "Y").put("seatList", new JSONArray().put(priced(k))));
            }
            return call.fail("19000701", "No flight " + number + " on " + day);
        });
        Backend.register("ACPaySelSeat", "bookSeat", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            Orders.Ticket k = Services.ticket(call, call.param("ticketNo"));
            if (k == null) return call.fail("19000701", "This trip is not in your orders");
            String refused = refuse(call, k);
            if (refused != null) return call.fail("19000711", refused);
            String seat = call.param("seatLocation").trim().toUpperCase();
            if (!CheckIns.seatNumbers(k.flight, k.cabin.cabinClass).contains(seat)) return call.fail("03020002", "Seat " + seat + " is not in your cabin");
            if (taken(k.flight, seat)) return call.fail("03020003", "Seat " + seat + " has been taken; please choose another");
            int price = price(k, seat);
            if (price > 0 && "1".equals(call.param("payType"))) return call.fail("19000714", "Seats can't be paid with miles");
            if (Flights.parseInt(call.param("disMoney")) != price) return call.fail("19000712", "Seat " + seat + " now costs ¥" + price + ", please choose again");
            Services.Booking b = Services.book(call, k, 4, price, "Seat " + seat + ", " + k.flight.number);
            b.form = new JSONObject(call.params.toString()).put("NEW_SEAT", seat).put("SEAT_CLASS", k.cabin.name);
            Messages.record(call.user, "Seat booked", b.number + " " + b.description + (price > 0 ? ", ¥" + price + " to pay" : ""), b);
            return call.ok().put("reasult", new JSONObject().put("registerNumber", b.number).put("registerStatus", price > 0 ? "1" : "3"));
        });
        Backend.register("ACPaySelSeat", "qryBill", call -> {
            Services.Booking b = seatOrder(call, call.param("registerNumber"));
            if (b == null) return call.fail("19000707", "No such seat order");
            return call.ok().put("reasult", bill(b));
        });
        Backend.register("ACPaySelSeat", "cancelBookSeat", call -> cancel(call, call.param("registerNumber")));
        Backend.register("ACPaySelSeat", "cancelservice", call -> cancel(call, call.param("register_number")));
        Backend.register("ACPaySelSeat", "queryRefundMiles", call -> {
            Services.Booking b = seatOrder(call, call.param("tranFlow"));
            if (b == null) return call.fail("19000707", "No such seat order");
            return call.ok().put("shouldRefundMiles", "0").put("expiredMiles", "0");
        });
    }

    /** The ticket's cabin as a seat map with its priced seats, or the order it already has (orderDetailFlag "1"). */
    private static JSONObject seatMap(Backend.Call call) throws Exception {
        if (call.user == null) return call.fail("04000001", "Please sign in");
        Orders.Ticket k = Services.ticket(call, call.param("ticketNo"));
        if (k == null) return call.fail("19000701", "This trip is not in your orders");
        Services.Booking b = booked(call, k);
        if (b != null) return call.ok().put("orderDetailFlag", "1").put("orderDetail", new JSONObject().put("registerNumber", b.number).toString());
        String refused = refuse(call, k);
        if (refused != null) return call.fail("19000711", refused);
        JSONArray rules = new JSONArray()
                .put(new JSONObject().put("price", String.valueOf(FRONT_PRICE)).put("mileage", "0").put("hexSeatColor", "#1E88E5").put("seatColor", "1"))
                .put(new JSONObject().put("price", String.valueOf(EXIT_PRICE)).put("mileage", "0").put("hexSeatColor", "#F4511E").put("seatColor", "2"));
        JSONObject info = new JSONObject().put("ticketNo", k.number.replace("-", "")).put("trvlName", k.passenger).put("trvlType", k.type)
                .put("frequentTraveler", new JSONObject().put("cardNo", call.user.memberNo).put("level", call.user.tier));
        return call.ok().put("orderDetailFlag", "0").put("ifPlaneType", "Y").put("seatList", new JSONArray().put(priced(k)))
                .put("ruleSeats", "Y".equals(k.cabin.cabinClass) ? rules : new JSONArray()).put("ticketInfo", info)
                .put("uuid", k.number.replace("-", "") + "-" + k.flight.id).put("preCheckFlag", "0").put("payMentMode", "0")
                .put("isShared", "N").put("brRefundMsg", "");
    }

    /** CheckIns' seat map of the ticket's cabin, its priced free seats marked "$" (paid) and the seats booked here taken. */
    private static JSONObject priced(Orders.Ticket k) throws Exception {
        JSONObject map = CheckIns.cabinMap(k, k.cabin.cabinClass);
        JSONArray rows = map.getJSONArray("rows");
        for (int r = 0; r < rows.length(); r++) {
            JSONArray row = rows.getJSONObject(r).getJSONArray("row");
            for (int i = 0; i < row.length(); i++) {
                JSONObject s = row.getJSONObject(i);
                if (!"*".equals(s.optString("optional"))) continue;
                String seat = s.getString("seatNO");
                if (reserved(k.flight, seat)) s.put("optional", ".");
                int price = price(k, seat);
                if (price == 0 || ".".equals(s.optString("optional"))) continue;
                boolean exit = price == EXIT_PRICE;
                s.put("optional", "$").put("price", String.valueOf(price)).put("priceLevel", exit ? "2" : "1").put("mileage", "0")
                        .put("hexSeatColor", exit ? "#F4511E" : "#1E88E5").put("currency", "CNY").put("exit", exit ? "E" : "");
            }
        }
        return map;
    }

    /** A seat's price: economy's front rows and exit rows cost more, every other seat is free. */
    static int price(Orders.Ticket k, String seat) {
        if (!"Y".equals(k.cabin.cabinClass)) return 0;
        int row = Flights.parseInt(seat.replaceAll("\\D", "")) - CheckIns.firstRow("Y");
        for (int exit : EXIT_ROWS) if (row == exit) return EXIT_PRICE;
        return row < FRONT_ROWS ? FRONT_PRICE : 0;
    }

    /** Why the ticket can't have a seat chosen now, or null. */
    private static String refuse(Backend.Call call, Orders.Ticket k) {
        if (CheckIns.CHECKED_IN.equals(k.status)) return "Ticket " + k.number + " is checked in: its seat is " + k.seat;
        if (!CheckIns.OPEN.equals(k.status)) return "Ticket " + k.number + " can't have a seat chosen (" + k.status + ")";
        if (k.flight.dep.minusMinutes(CheckIns.CLOSE_MINUTES).isBefore(LocalDateTime.now())) return "Seat selection for " + k.flight.number + " has closed";
        if (booked(call, k) != null) return "Ticket " + k.number + " already has a seat booked";
        return null;
    }

    /** Whether a seat is taken: by check-in (CheckIns.taken) or by a seat order of any user not cancelled. */
    static boolean taken(Flights.Flight f, String seat) {
        return CheckIns.taken(f, seat) || reserved(f, seat);
    }

    private static boolean reserved(Flights.Flight f, String seat) {
        for (List<Services.Booking> l : Services.all().values()) {
            for (Services.Booking b : l) if (b.type == 4 && !b.cancelled && b.trip.flight.id.equals(f.id) && seat.equals(b.form.optString("NEW_SEAT"))) return true;
        }
        return false;
    }

    /** The ticket's seat order not cancelled, or null. */
    private static Services.Booking booked(Backend.Call call, Orders.Ticket k) {
        for (Services.Booking b : Services.of(call)) if (b.type == 4 && !b.cancelled && b.ticket.equals(k.number.replace("-", ""))) return b;
        return null;
    }

    private static Services.Booking seatOrder(Backend.Call call, String number) {
        Services.Booking b = Services.find(call, number);
        return b != null && b.type == 4 ? b : null;
    }

    /** A seat order's status as its detail reads it: "1" to pay, "3" booked (free or paid), "5" cancelled, "6" refunded. */
    static String status(Services.Booking b) {
        return b.refunded ? "6" : b.cancelled ? "5" : b.price == 0 || Backend.paid(b.number) ? "3" : "1";
    }

    /** Cancels a seat order while it is not paid (a free one too); the seat is free again. */
    private static JSONObject cancel(Backend.Call call, String number) throws Exception {
        if (call.user == null) return call.fail("04000001", "Please sign in");
        Services.Booking b = seatOrder(call, number);
        if (b == null) return call.fail("19000707", "No such seat order");
        if (Backend.paid(b.number)) return call.fail("19000713", "Seat order " + b.number + " is paid: ask for its refund");
        JSONObject answer = Services.cancel(call, b.number);
        if ("00000000".equals(answer.getString("code"))) b.form.put("cancelTime", LocalDateTime.now().format(STAMP));
        return answer;
    }

    /** The seat order's bill (SeatChoseDetailsModel). */
    private static JSONObject bill(Services.Booking b) throws Exception {
        Flights.Flight f = b.trip.flight;
        JSONObject p = b.form;
        String status = status(b);
        boolean open = f.dep.minusMinutes(CheckIns.CLOSE_MINUTES).isAfter(LocalDateTime.now());
        return new JSONObject().put("registerNumber", b.number).put("registerStatus", status).put("tranFlow", b.number)
                .put("seatType", b.price > 0 ? "P" : "F").put("emdFee", String.valueOf(b.price)).put("mileage", "0").put("mileageFlag", "0")
                .put("couponFee", "0").put("emdNo", Backend.paid(b.number) ? "999" + b.number : "").put("newSeat", p.optString("NEW_SEAT"))
                .put("trvlName", b.trip.passenger).put("trvlType", b.trip.type).put("ticketNo", b.ticket).put("certNum", b.trip.idNo).put("certType", b.trip.docType)
                .put("carrFlightNo", f.number).put("departCityCode", f.org).put("arriCityCode", f.dst)
                .put("departDate", Flights.DAY.format(f.dep)).put("departureTime", f.dep.format(HM))
                .put("arrivalDate", Flights.DAY.format(f.arr)).put("arrivalTime", f.arr.format(HM))
                .put("seatClass", b.trip.cabin.bookingClass).put("cabinClassString", b.trip.cabin.name).put("planeStyle", f.aircraft)
                .put("internationalFlag", domestic(f) ? "1" : "0").put("ifSelf", "1").put("preCheckIn", p.optString("preCheckIn"))
                .put("connectPerson", p.optString("connectPerson")).put("connectPhone", p.optString("connectPhone")).put("areaCode", p.optString("areaCode"))
                .put("creatDate", b.created.format(STAMP)).put("limitTime", b.created.plusMinutes(30).format(STAMP))
                .put("cancelTime", p.optString("cancelTime"))
                .put("refundFlag", "3".equals(status) && open ? "1" : "0").put("ifRefund", "0");
    }

    private static boolean domestic(Flights.Flight f) {
        Flights.Airport a = Flights.airports().get(f.org), d = Flights.airports().get(f.dst);
        return (a == null || a.domestic) && (d == null || d.domestic);
    }
}
