/*
 * The backend stand-in's ticket orders (see Backend): the coupons usable on a booking, the order
 * submission (ACBuyTicket/subTicketOrder) that books seats on Flights' schedule and stores an order
 * with its passengers, tickets and ticket numbers (an air-rail order its train too, Tables), the payment modes, bank cards and the net-bank
 * order info handed to the payment module (ACPayWallet, ACPayByNetBank), and the order list, pending
 * order, detail (an air-rail order's with its train and the train's fares; a guest's too, by the contact phone and its SMS code) and cancel (ACOrder,
 * ACBuyTicket/cancelOrder, an award order by mileageCancel, its miles given back, a ticket coupon it used unused again), the month's statistics of the paid
 * orders, an order taken off the list once cancelled or refunded, its itinerary sent by email to a
 * valid address (recorded as a message). Payment is billing: the payment
 * stand-in answers unpaid, so an order stays unpaid ("1") until cancelled ("5") or refunded (Refunds);
 * nothing here marks it paid. A change of date's price (ChangeDates) is paid under the order's
 * number as a payment of its own: its amount, timed from the change. All in memory for the run.
 *
 * Other domain files (trips, check-in, refund, change date) read the orders through Orders.of(user)
 * and the tickets through Orders.tickets(user); a Ticket's status and seat are theirs to change.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class Orders {

    /** Order status as the app's order screens read it (4 refunded, 7 partly refunded). */
    public static final int UNPAID = 1, REFUNDED = 4, CANCELLED = 5, PART_REFUNDED = 7;

    /** One passenger's ticket for one leg. */
    public static final class Ticket {
        public String number, passenger, surname, givenName, type, idNo, docType;
        public Flights.Flight flight;
        public Flights.Cabin cabin;
        public int fare, tax;
        /** "OPEN FOR USE" until another job (check-in, refund, change) moves it on. */
        public String status = "OPEN FOR USE";
        public String seat = "";
        /** Whether the order's ticket coupon was taken off this ticket's fare (IfEcPay). */
        public boolean ecPay;
        /** Paid with miles (an award ticket, Awards): it earns none. */
        public boolean award;
        /** The traveller's document as booked (the booking's APISs entry), and as check-in's API check last took it. */
        public JSONObject apis = new JSONObject();

        /** Whether a number as a user types it, with or without the dash after the airline's three digits, is this ticket's. */
        public boolean hasNumber(String typed) {
            return number.replace("-", "").equals(typed.trim().replace("-", ""));
        }
    }

    /** One ticket order of a user. */
    public static final class Order {
        public String id, userId, contact, contactPhone;
        public int status = UNPAID;
        public LocalDateTime created;
        public int total;
        /** The ticket coupon the order used (its name, code and the amount it took off), if any. */
        public String couponName = "", couponCode = "";
        public int couponAmount;
        /** A change of date still to pay: its fare difference and fee, when it was made (null for none) and by whom (userId; Add trip lets another make it). */
        public int changeDue;
        public LocalDateTime changed;
        public String changer = "";
        public final List<Ticket> tickets = new ArrayList<>();
        /** Taken off the order list by the user (deleteOrder); a cancelled or refunded order only. */
        public boolean deleted;
        /** The trip as the order screens read it (roundTrip): 0 one way, 1 round trip, 4 multi-city. */
        public int roundTrip;
        /** An air-rail order's train as the booking's price gave it (a trainSegmentList entry; null for none) and its fares, in the total. */
        public JSONObject train;
        public int trainTotal;
        /** Its fares a passenger type as the price gave them (trainTripList: trainADT, trainCNN). */
        public JSONObject trainFares;
    }

    private static final Map<String, Order> ORDERS = new ConcurrentHashMap<>();
    private static final AtomicLong SERIAL = new AtomicLong();
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private Orders() {
    }

    /** The orders of a user, newest first. */
    public static List<Order> of(Accounts.Account user) {
        List<Order> list = new ArrayList<>();
        if (user == null) return list;
        for (Order o : ORDERS.values()) if (o.userId.equals(user.userId)) list.add(o);
        list.sort((a, b) -> b.id.compareTo(a.id));
        return list;
    }

    /** Every order of the run, of all users (a guest's check-in finds its ticket among them). */
    public static List<Order> all() {
        return new ArrayList<>(ORDERS.values());
    }

    /** The tickets of a user's orders that are not cancelled. */
    public static List<Ticket> tickets(Accounts.Account user) {
        List<Ticket> list = new ArrayList<>();
        for (Order o : of(user)) if (o.status != CANCELLED) list.addAll(o.tickets);
        return list;
    }

    static void register() {
        Backend.register("ACBuyTicket", "subTicketOrder", Orders::submit);
        Backend.register("ACPayWallet", "qryPaymentModeInfos", Orders::payModes);
        Backend.register("ACPayByNetBank", "qryBankCards", Orders::banks);
        Backend.register("ACPayByNetBank", "payByNetBank", Orders::payByNetBank);
        Backend.register("ACOrder", "newOrderList", Orders::list);
        Backend.register("ACOrder", "pendingOrder", Orders::pending);
        Backend.register("ACOrder", "newOrderDetail", Orders::detail);
        Backend.register("ACBuyTicket", "cancelOrder", Orders::cancel);
        Backend.register("ACBuyTicket", "mileageCancel", Orders::cancel);
        Backend.register("ACOrder", "billStatistic", Orders::statistic);
        Backend.register("ACOrder", "sendOrderEmail", call -> {
            Order o = find(call);
            if (o == null) return call.fail("05010001", "No such order");
            String to = call.param("emailAddress").trim();
            if (!to.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return call.fail("05010006", "Please enter a valid email address");
            Messages.record(call.user, Messages.ORDER, "Order sent by email", "The itinerary of order " + o.id + " was sent to " + to + ".", "", o.id);
            return call.ok();
        });
        Backend.register("ACOrder", "deleteOrder", call -> {
            Order o = find(call);
            if (o == null) return call.fail("05010001", "No such order");
            if (o.status != CANCELLED && o.status != REFUNDED) return call.fail("05010004", "Order " + o.id + " can be deleted once it is cancelled or refunded");
            o.deleted = true;
            return call.ok();
        });
    }

    /**
     * The booking: with onlyPnr "1" the app checks the legs first (their trip segments back);
     * otherwise the order is made: each traveller needs a name, the seats must still be there, and
     * each passenger gets one ticket a leg.
     */
    static JSONObject submit(Backend.Call call) throws Exception {
        if ("4".equals(call.param("onlyPnr"))) return Services.insure(call);
        if (call.user == null) return call.fail("04000001", "Please sign in to book");
        // a free trip (Packages) names its option in teamInfo
        List<Object[]> legs = call.params.has("teamInfo") ? Packages.legs(call.params.getJSONObject("teamInfo").optString("id")) : Flights.legs(call);
        if (legs.isEmpty()) return call.fail("01010002", "This flight is no longer on sale; please search again");
        JSONArray travelers = call.params.optJSONArray("travelers");
        if (travelers == null) travelers = call.params.optJSONArray("passengerList"); // the elder UI's name
        if (travelers == null || travelers.length() == 0) return call.fail("01010001", "Please add a passenger");
        for (int i = 0; i < travelers.length(); i++) {
            JSONObject t = travelers.getJSONObject(i);
            if (name(t).isEmpty()) return call.fail("01010001", "Passenger " + (i + 1) + " has no name");
        }
        for (Object[] leg : legs) {
            Flights.Flight f = (Flights.Flight) leg[0];
            Flights.Cabin c = (Flights.Cabin) leg[1];
            if (f.seatsLeft(c) < travelers.length()) return call.fail("01010068", "Not enough seats left on " + f.number + "; please search again");
        }
        // an air-rail booking names its train in trainFlights
        JSONArray rail = call.params.optJSONArray("trainFlights");
        JSONObject train = rail == null || rail.length() == 0 ? null : Tables.bookedTrain(rail.getJSONObject(0), 1, 1);
        if (rail != null && rail.length() > 0 && train == null) return call.fail("01010002", "This train is no longer on sale; please search again");
        JSONArray segs = new JSONArray();
        for (int i = 0; i < legs.size(); i++) segs.put(Flights.tripSegment((Flights.Flight) legs.get(i)[0], (Flights.Cabin) legs.get(i)[1], i));
        if ("1".equals(call.param("onlyPnr"))) return call.ok().put("tripSegmentList", segs);

        Order o = open(call.user);
        o.contact = call.param("contactUser");
        o.contactPhone = call.param("contactPhone");
        // a multi-city booking names its cities (multiCity) and may fly more than two legs
        o.roundTrip = legs.size() == 1 ? 0 : call.params.has("multiCity") || legs.size() > 2 ? 4 : 1;
        o.train = train == null ? null : train.getJSONArray("trainSegmentList").getJSONObject(0);
        o.trainFares = train == null ? null : train.getJSONObject("trainTripList");
        String payer = ecPayer(call.params, travelers);
        JSONObject coupon = call.param("ecId").isEmpty() || payer.isEmpty() ? null : Coupons.use(call.user, call.param("ecId"));
        if (!call.param("ecId").isEmpty() && !payer.isEmpty() && coupon == null) return call.fail("06070003", "The coupon " + call.param("ecId") + " can't be used for this booking");
        for (int i = 0; i < travelers.length(); i++) {
            JSONObject t = travelers.getJSONObject(i);
            for (Object[] leg : legs) {
                Ticket k = new Ticket();
                k.flight = (Flights.Flight) leg[0];
                k.cabin = (Flights.Cabin) leg[1];
                k.surname = first(t.optString("Surname"), t.optString("SurnameEn"));
                k.givenName = first(t.optString("GivenName"), t.optString("GivenNameEn"));
                k.passenger = name(t);
                k.type = t.optString("Type", "ADT");
                k.idNo = first(document(call.params, t.optString("AssociationID"), "DocNumber"), t.optString("DocNumber"));
                k.docType = first(document(call.params, t.optString("AssociationID"), "DocType"), t.optString("DocType"));
                k.apis = apis(call.params, t.optString("AssociationID"));
                // a package (teamInfo) has one price for every passenger type, as its options answer
                k.fare = "CHD".equals(k.type) && !call.params.has("teamInfo") ? k.cabin.fare / 2 / 10 * 10 : k.cabin.fare;
                k.tax = k.flight.tax();
                k.number = "999-" + o.id.substring(1) + String.format("%02d", o.tickets.size() + 1);
                if (coupon != null && o.couponName.isEmpty() && payer.equals(t.optString("AssociationID"))) {
                    k.ecPay = true;
                    o.couponName = coupon.optString("couponName");
                    o.couponCode = coupon.optString("couponCardCode");
                    o.couponAmount = Math.min(k.fare, coupon.optInt("couponCardAmount"));
                    k.fare -= o.couponAmount;
                }
                o.tickets.add(k);
                o.total += k.fare + k.tax;
                Flights.SOLD.merge(k.flight.id + "/" + k.cabin.bookingClass, 1, Integer::sum);
            }
            // the train's fare of the passenger's type (a child's for a child; an infant's seat is free)
            String type = t.optString("Type", "ADT");
            if (train != null && !"INF".equals(type)) o.trainTotal += trainFare(o, type);
        }
        o.total += o.trainTotal;
        keep(o);
        Messages.record(call.user, Messages.ORDER, "Order " + o.id + " placed", "Your order " + o.id + " is waiting for payment.", "orderDetail", o.id + "||1|");
        JSONObject answer = call.ok().put("orderId", o.id).put("orderType", "1").put("tripSegmentList", segs)
                .put("totalPrice", String.valueOf(o.total));
        // the air-rail booking's parts, as the payment page reads them: one order holds both
        if (o.train != null) answer.put("trainReturn", new JSONObject().put("flightOrderId", o.id).put("trainOrderId", o.id)
                .put("allPrice", String.valueOf(o.total)).put("flightPrice", String.valueOf(o.total - o.trainTotal))
                .put("trainPrice", String.valueOf(o.trainTotal)).put("trainNo", o.train.getString("flightNumber")).put("normalMsg", new JSONArray()));
        return answer;
    }

    /** A new order of the user under the next number, kept once its tickets are in (keep): a booking or an award order (Awards). */
    static Order open(Accounts.Account user) {
        Order o = new Order();
        o.id = LocalDate.now().format(DateTimeFormatter.ofPattern("MMdd")) + String.format("%05d", SERIAL.incrementAndGet());
        o.userId = user.userId;
        o.created = LocalDateTime.now();
        return o;
    }

    static void keep(Order o) {
        ORDERS.put(o.id, o);
    }

    private static String name(JSONObject t) {
        String cn = (t.optString("Surname") + t.optString("GivenName")).trim();
        String en = (t.optString("SurnameEn") + " " + t.optString("GivenNameEn")).trim();
        return cn.isEmpty() ? en : cn;
    }

    /**
     * The traveller whose fare the ticket coupon comes off (on the first leg): the one the booking's fares mark
     * IfEcPay "1", or the first where it sends no fares (the elder booking); "" for none.
     */
    private static String ecPayer(JSONObject params, JSONArray travelers) throws Exception {
        JSONArray fares = params.optJSONArray("fares");
        if (fares == null) return travelers.getJSONObject(0).optString("AssociationID");
        for (int i = 0; i < fares.length(); i++) {
            JSONObject f = fares.optJSONObject(i);
            if (f != null && "1".equals(f.optString("IfEcPay"))) return f.optString("TravelerIDRef");
        }
        return "";
    }

    /** The passenger's travel document's field (DocNumber, DocType) from APISs, or "" (the elder UI sends it on the traveller). */
    private static String document(JSONObject params, String ref, String key) {
        return apis(params, ref).optString(key);
    }

    /** The booking's document entry (APISs) of the traveller, or an empty one. */
    private static JSONObject apis(JSONObject params, String ref) {
        JSONArray apis = params.optJSONArray("APISs");
        for (int i = 0; apis != null && i < apis.length(); i++) {
            JSONObject a = apis.optJSONObject(i);
            if (a != null && ref.equals(a.optString("TravelerIDRef"))) return a;
        }
        return new JSONObject();
    }

    private static String first(String a, String b) {
        return a.isEmpty() ? b : a;
    }

    /** The user's order by the number any of the app's calls sends it under, or null. */
    static Order find(Backend.Call call) {
        for (String key : new String[]{"orderId", "orderNumber", "regNo", "registerNumber", "orderNo"}) {
            Order o = ORDERS.get(call.param(key));
            if (o != null && call.user != null && (o.userId.equals(call.user.userId) || o.changed != null && call.user.userId.equals(o.changer))) return o;
            // a guest's query: the order's contact phone and the SMS code sent to it
            if (o != null && call.user == null && o.contactPhone.equals(call.param("personPhone"))
                    && Accounts.checkCode(call, call.param("vericode")) == null) return o;
        }
        return null;
    }

    /** Minutes left to pay: an order waits half an hour. */
    static long payMinutes(Order o) {
        return payMinutes(o.created);
    }

    /** Minutes left of the half hour a payment waits from the time given. */
    static long payMinutes(LocalDateTime from) {
        return Math.max(0, 30 - java.time.Duration.between(from, LocalDateTime.now()).toMinutes());
    }

    /** The ways to pay an unpaid order: net bank (CPAY) and Alipay (APAY). */
    static JSONObject payModes(Backend.Call call) throws Exception {
        Order o = find(call);
        Services.Booking service = Services.find(call, call.param("regNo"), call.param("orderId"), call.param("registerNumber"), call.param("orderNo"));
        if (o == null && service != null) return Services.payModes(call, service);
        if (o == null && Wallets.cardOrderOf(call) != null) return Wallets.pay(call, true);
        if (o == null) return call.fail("05010001", "No such order");
        // A change of date still to pay is a payment of its own, timed from the change.
        long left = o.changed != null ? payMinutes(o.changed) : o.status == UNPAID ? payMinutes(o) : 0;
        if (left == 0) return call.fail("05010002", "Order " + o.id + " can no longer be paid");
        JSONArray list = new JSONArray();
        for (String pay : new String[]{"CPAY", "APAY"}) {
            list.put(new JSONObject().put("PAY_ID", pay).put("PAY_TYPE", pay.equals("CPAY") ? "Net bank" : "Alipay").put("PAY_FLAG", "Y")
                    .put("ORDER_ID", o.id).put("PAY_MAX_LIMIT", 50000).put("LANGUAGE_TYPE", "en"));
        }
        return call.ok().put("remainingTime", left * 60).put("noTimeLimitFlag", "0").put("orderList", list);
    }

    /** The user's saved bank cards for net-bank payment: none are saved in this run. */
    static JSONObject banks(Backend.Call call) throws Exception {
        return call.ok().put("banks", new JSONArray()).put("bankType", call.param("banktype"));
    }

    /** The payment module's order info (its XML: merchant, order number, date, amount). */
    static JSONObject payByNetBank(Backend.Call call) throws Exception {
        Order o = find(call);
        Services.Booking service = Services.find(call, call.param("regNo"), call.param("orderId"), call.param("registerNumber"), call.param("orderNo"));
        if (o == null && service != null) return Services.payByNetBank(call, service);
        if (o == null && Wallets.cardOrderOf(call) != null) return Wallets.pay(call, false);
        if (o == null) return call.fail("05010001", "No such order");
        if (o.changed == null && o.status != UNPAID) return call.fail("05010002", "Order " + o.id + " can no longer be paid");
        String info = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><CpPay><merId>STANDIN</merId><merOrderNo>" + o.id
                + "</merOrderNo><merDate>" + o.created.format(DateTimeFormatter.BASIC_ISO_DATE) + "</merDate><orderAmount>"
                + (o.changed != null ? o.changeDue : o.total) + "</orderAmount></CpPay>";
        return call.ok().put("orderInfo", info);
    }

    /** The order list, newest first, a page at a time; orderStatus "1" (the elder's "DZF") keeps the unpaid ones,
     *  "DCP" and "YWC" (awaiting ticketing, completed) stand for "2" and "3"; "QB" keeps all. */
    static JSONObject list(Backend.Call call) throws Exception {
        if (call.user == null) return call.fail("04000001", "Please sign in");
        if (Services.isService(call.param("registerType"))) return Services.orders(call);
        JSONArray list = new JSONArray();
        Order one = find(call);
        List<Order> orders = one != null ? List.of(one) : of(call.user);
        String status = Map.of("DZF", "1", "DCP", "2", "YWC", "3").getOrDefault(call.param("orderStatus"), call.param("orderStatus"));
        int size = Math.max(1, Flights.parseInt(call.param("pageSize")) == 0 ? 10 : Flights.parseInt(call.param("pageSize")));
        int page = Math.max(1, Flights.parseInt(call.param("pageNo")));
        int skip = (page - 1) * size;
        for (Order o : orders) {
            if (o.deleted || !status.isEmpty() && status.matches("\\d+") && !status.equals(String.valueOf(o.status))) continue;
            if (skip-- > 0) continue;
            if (list.length() == size) break;
            list.put(row(o));
        }
        return call.ok().put("orderList", list).put("ifDropDown", "0");
    }

    /** An order as the order list's row model (OrderListModel) holds it. */
    static JSONObject row(Order o) throws Exception {
        Ticket first = o.tickets.get(0);
        Flights.Flight f = first.flight;
        JSONArray travel = new JSONArray();
        List<String> seen = new ArrayList<>();
        for (Ticket k : o.tickets) {
            if (seen.contains(k.flight.id)) continue;
            seen.add(k.flight.id);
            travel.put(new JSONObject()
                    .put("FLIGHT_NO", k.flight.number.substring(2)).put("CARRIER_CODE", Flights.AIRLINE)
                    .put("DEPARTURE_AIRPORT", k.flight.org).put("ARRIVAL_AIRPORT", k.flight.dst)
                    .put("DEPARTUREAIRPORTNAME", Flights.airportName(k.flight.org))
                    .put("ARRIVALAIRPORTNAME", Flights.airportName(k.flight.dst))
                    .put("DEPARTURE_DATE", Flights.DAY.format(k.flight.dep)).put("DEPARTURE_TIME", hm(k.flight.dep))
                    .put("ARRIVAL_DATE", Flights.DAY.format(k.flight.arr)).put("ARRIVAL_TIME", hm(k.flight.arr))
                    .put("SEAT_CLASS", k.cabin.bookingClass).put("CABINNAME", k.cabin.name)
                    .put("TRAVEL_ORDER", String.valueOf(seen.size())));
        }
        List<String> names = new ArrayList<>();
        for (Ticket k : o.tickets) if (!names.contains(k.passenger)) names.add(k.passenger);
        JSONObject row = new JSONObject();
        // an air-rail order's train beside its flight (RELA_ORDER_TYPE 56), the one travelled first first (SHOWFIRST)
        if (o.train != null) row.put("RELA_ORDER_TYPE", "56").put("SHOWFIRST", trainFirst(o)).put("TRAINLIST", new JSONArray().put(train(o)));
        return row
                .put("REGISTER_NUMBER", o.id).put("ORDER_ID", o.id).put("REGISTER_TYPE", 1).put("ORDER_TYPE", "1")
                .put("ORDER_STATUS", String.valueOf(o.status)).put("REGISTER_STATUS", String.valueOf(o.status))
                .put("ACCEPT_DATE", o.created.format(STAMP))
                .put("TOTALPRICE", String.valueOf(o.total))
                .put("IFCANCEL", o.status == UNPAID ? "1" : "0")
                .put("FLIGHT_NO", f.number.substring(2)).put("CARRIER_CODE", Flights.AIRLINE)
                .put("ORG", f.org).put("DST", f.dst)
                .put("DEPARTURE_AIRPORT", f.org).put("ARRIVAL_AIRPORT", f.dst)
                .put("DEPNAME", Flights.city(f.org)).put("ARRNAME", Flights.city(f.dst))
                .put("DEPARTURE_DATE", Flights.DAY.format(f.dep)).put("DEPARTURE_TIME", hm(f.dep))
                .put("ARRIVAL_DATE", Flights.DAY.format(f.arr)).put("ARRIVAL_TIME", hm(f.arr))
                .put("FLIGHT_DATE", Flights.DAY.format(f.dep))
                .put("SEAT_CLASS", first.cabin.bookingClass)
                .put("PASSENGER_NAME", String.join(",", names))
                .put("TRAVELLIST", travel);
    }

    /** An air-rail order's train fare for a passenger type as the price gave it (a child's for a child). */
    private static int trainFare(Order o, String type) throws Exception {
        return o.trainFares.getJSONObject("ADT".equals(type) ? "trainADT" : "trainCNN").getInt("totalFareAmount");
    }

    /** Whether an air-rail order's train leaves before its flight ("1") or after it ("0"). */
    private static String trainFirst(Order o) throws Exception {
        return LocalDateTime.parse(o.train.getString("departureDate").replace(' ', 'T')).isBefore(o.tickets.get(0).flight.dep) ? "1" : "0";
    }

    /** An air-rail order's train as the order list's row (OrderTrainModel) and the detail (TicketDetailsModel.TrainModel) read it. */
    private static JSONObject train(Order o) throws Exception {
        String no = o.train.getString("flightNumber"), dep = o.train.getString("departureDate"), arr = o.train.getString("arrivalDate");
        return new JSONObject().put("CARRIER_CODE", no.substring(0, 1)).put("FLIGHT_NO", no.substring(1))
                .put("DEPARTURE_AIRPORT", o.train.getString("originCode")).put("ARRIVAL_AIRPORT", o.train.getString("destinationCode"))
                .put("DEPARTURE_DATE", dep.substring(0, 10)).put("DEPARTURE_TIME", dep.substring(11) + ":00")
                .put("ARRIVAL_DATE", arr.substring(0, 10)).put("ARRIVAL_TIME", arr.substring(11) + ":00")
                .put("SEAT_CLASS", o.train.getString("cabinName")).put("TOTALPRICE", o.trainTotal).put("TRAVEL_FEE", o.trainTotal)
                .put("REGISTER_NUMBER", o.id).put("MAIN_ORDERNO", o.id);
    }

    private static String hm(LocalDateTime t) {
        return t.toLocalTime().toString().substring(0, 5);
    }

    /** The newest unpaid order of the user, if any (the home screen's reminder). */
    static JSONObject pending(Backend.Call call) throws Exception {
        for (Order o : of(call.user)) {
            if (o.status == UNPAID && payMinutes(o) > 0) {
                return call.ok().put("orderNumber", o.id).put("registerNumber", o.id).put("orderId", o.id)
                        .put("orderPrices", String.valueOf(o.total)).put("remainingTime", payMinutes(o) * 60 * 1000)
                        .put("flightNumber", o.tickets.get(0).flight.number).put("orderList", new JSONArray().put(row(o)));
            }
        }
        return call.ok();
    }

    /** An order's detail, in "resbean" (TicketDetailsModel): status, price, legs, passengers. */
    static JSONObject detail(Backend.Call call) throws Exception {
        Order o = find(call);
        if (o == null) return call.fail("05010001", "No such order");
        JSONArray legs = new JSONArray();
        List<String> seen = new ArrayList<>();
        for (Ticket k : o.tickets) {
            if (seen.contains(k.flight.id)) continue;
            seen.add(k.flight.id);
            Flights.Flight f = k.flight;
            JSONArray travelers = new JSONArray();
            for (Ticket p : o.tickets) {
                if (!p.flight.id.equals(f.id)) continue;
                travelers.put(new JSONObject()
                        .put("lastName", p.surname).put("firstName", p.givenName).put("personName", p.passenger)
                        .put("ticketNumber", p.number).put("travelTicketNumber", p.number)
                        .put("identifyNo", p.idNo).put("identifyId", p.docType).put("travelType", p.type)
                        .put("classOfService", p.cabin.bookingClass).put("ticketSeat", p.seat)
                        .put("couponStatus", p.status).put("travelOrder", String.valueOf(seen.size())).put("ifEcPay", p.ecPay ? "1" : "0")
                        .put("travelStatus", Refunds.REFUNDED.equals(p.status) ? 6 : 0));
            }
            legs.put(new JSONObject()
                    .put("flightNumber", f.number.substring(2)).put("flightCom", Flights.AIRLINE).put("planeCompany", Flights.AIRLINE)
                    .put("planeCompanyName", f.aircraft.startsWith("A") ? "Airbus " : "Boeing ")
                    .put("departureAirport", f.org).put("arrivalAirport", f.dst)
                    .put("departureCity", Flights.city(f.org)).put("arrivalCity", Flights.city(f.dst))
                    .put("departureDate", Flights.DAY.format(f.dep)).put("departureTime", Flights.TIME.format(f.dep))
                    .put("arrivalDate", Flights.DAY.format(f.arr)).put("arrivalTime", Flights.TIME.format(f.arr))
                    .put("orgTerminal", Trips.terminal(f.org))
                    .put("dstTerminal", Trips.terminal(f.dst))
                    .put("planeStyle", f.aircraft).put("fltTime", String.valueOf(f.minutes))
                    .put("seatlevel", k.cabin.bookingClass).put("seatleveldescription", k.cabin.name).put("seatleveldescriptionPayPage", k.cabin.name)
                    .put("goOrBack", seen.size() == 1 ? "go" : "back").put("travelOrder", String.valueOf(seen.size()))
                    .put("travelerlist", travelers));
        }
        // The fees a passenger type pays for the whole trip (fare, airport fee, fuel), with the count; an air-rail order's train fare too (TRAINFEE).
        JSONArray fees = new JSONArray(), trainFees = new JSONArray();
        for (String type : new String[]{"ADT", "CHD"}) {
            int count = 0, fare = 0, fuel = 0, airport = 0, coupon = 0;
            for (Ticket k : o.tickets) {
                if (!k.type.equals(type)) continue;
                count++;
                fare += k.fare;
                if (k.ecPay) coupon = o.couponAmount;
                airport += 50;
                fuel += k.tax - 50;
            }
            if (count == 0) continue;
            int people = count / seen.size();
            fees.put(new JSONObject().put("passengerType", type).put("spendType", "WASQ").put("spendFee", (fare + coupon) / people - coupon).put("count", people))
                    .put(new JSONObject().put("passengerType", type).put("spendType", "CN").put("spendFee", airport / people))
                    .put(new JSONObject().put("passengerType", type).put("spendType", "YQ").put("spendFee", fuel / people));
            if (o.train != null) trainFees.put(new JSONObject().put("passengerType", type).put("spendType", "TRAINFEE").put("count", people)
                    .put("spendFee", trainFare(o, type)));
        }
        Flights.Flight f = o.tickets.get(0).flight;
        JSONObject bean = new JSONObject()
                .put("orderNumber", o.id).put("orderStatus", o.status).put("orderType", 1).put("subType", "0")
                .put("orderPrices", o.total).put("acceptDate", o.created.format(STAMP))
                .put("couponName", o.couponName).put("couponAmount", o.couponAmount)
                .put("pleasePayTime", o.status == UNPAID ? o.created.plusMinutes(30).format(STAMP) : "")
                .put("connectPerson", o.contact).put("connectPhone", o.contactPhone)
                .put("departureAirport", f.org).put("arrivalAirport", f.dst)
                .put("roundTrip", o.roundTrip).put("internationalFlag", 0).put("showFirst", "0")
                .put("openforrefund", false).put("openforchange", false).put("openforcheckin", false)
                .put("openforuse", o.status == UNPAID).put("printTicketFlag", o.tickets.stream().anyMatch(k -> k.award) ? "3" : "0")
                .put("refundFlag", Refunds.mine(call.user).stream().anyMatch(r -> r.orderId.equals(o.id)) ? "1" : "0").put("changeFlag", "0")
                .put("ticketList", legs).put("feeList", fees);
        // an air-rail order's train beside its legs, the one travelled first first (showFirst)
        if (o.train != null) bean.put("trainList", new JSONArray().put(train(o).put("RUNMINUTE", o.train.getString("totalFlightDuration"))))
                .put("trainFeeList", trainFees).put("showFirst", trainFirst(o));
        return call.ok().put("resbean", bean);
    }

    /** Cancels an unpaid order and frees its seats (an award ticket's miles go back to the member). */
    static JSONObject cancel(Backend.Call call) throws Exception {
        Order o = find(call);
        if (o == null) return call.fail("05010001", "No such order");
        if (o.status != UNPAID) return call.fail("05010003", "Order " + o.id + " can't be cancelled");
        o.status = CANCELLED;
        for (Ticket k : o.tickets) {
            Flights.SOLD.merge(k.flight.id + "/" + k.cabin.bookingClass, -1, Integer::sum);
            if (k.award && call.user != null) Awards.release(call.user, k);
        }
        Coupons.giveBack(o.userId, o.couponCode);
        return call.ok().put("orderId", o.id);
    }

    /**
     * The month's spending (countInfo): the orders placed that month that were paid (none but those
     * a test marks, as payment stays unpaid), their total by order type (1 tickets, else the
     * service's type) and the distance flown on the paid tickets.
     */
    static JSONObject statistic(Backend.Call call) throws Exception {
        if (call.user == null) return call.fail("04000001", "Please sign in");
        String month = call.param("year") + "-" + (call.param("month").length() == 1 ? "0" : "") + call.param("month");
        Map<Integer, Integer> fees = new java.util.TreeMap<>(Map.of(1, 0)), km = new java.util.TreeMap<>(Map.of(1, 0));
        int count = 0;
        for (Order o : of(call.user)) {
            if (!o.created.toString().startsWith(month) || !Backend.paid(o.id)) continue;
            count++;
            fees.merge(1, o.total, Integer::sum);
            for (Ticket k : o.tickets) km.merge(1, k.flight.km, Integer::sum);
        }
        for (Services.Booking b : Services.of(call)) {
            if (!b.created.toString().startsWith(month) || !Backend.paid(b.number)) continue;
            count++;
            fees.merge(b.type, b.price, Integer::sum);
        }
        JSONArray feeList = new JSONArray(), mileList = new JSONArray();
        for (Map.Entry<Integer, Integer> e : fees.entrySet()) feeList.put(new JSONObject().put("REGISTER_TYPE", e.getKey()).put("FEE", e.getValue()));
        for (Map.Entry<Integer, Integer> e : km.entrySet()) mileList.put(new JSONObject().put("REGISTER_TYPE", e.getKey()).put("FEE", e.getValue()));
        int total = fees.values().stream().mapToInt(Integer::intValue).sum();
        return call.ok().put("countInfo", new JSONObject().put("payCount", String.valueOf(count)).put("totalFee", String.valueOf(total))
                .put("totalmile", String.valueOf(km.get(1))).put("feeList", feeList).put("mileList", mileList));
    }
}
