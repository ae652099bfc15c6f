/*
 * The backend stand-in's travel services (see Backend), from the "All services" grid: the user's
 * open trips a service can be booked for (the tickets of Orders not yet flown; a service's
 * introduction greys its button where none can take it), whether a trip
 * already has that service, what the airport bus and the air-rail link offer for the trip's
 * flight, the special services (wheelchairs, hearing or visual assistance, bassinet, pets,
 * concierge) with the rules the flight sets for them, each booking kept as a service order, listed
 * in the service orders (Orders' newOrderList with a service registerType hands over to orders(),
 * by type and status tab) with its detail,the other services a trip offers (newInfoDetail), extra baggage (its allowance, the weights or pieces on sale, the booking, its cancel while unpaid),
 * the premium car to or from the airport (First and Business tickets; its code sent to the contact), the carbon offset of a trip's flight, in-flight Wi-Fi (its pictures, a pass a flight, the order), the trips open to rating our service (the survey is a web page), the carbon ecology task centre (tasks done by the user's actions pay bamboo), the unaccompanied minor service (its fee from the route, the booking), the cancel of an order not yet paid, and a priced one's pay step (Orders' pay modes hand over to payModes() and
 * payByNetBank(); it stays unpaid). Services the code shows only as web pages stay pages.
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
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyy-MM");
    /** The tickets whose service survey was opened (rated; Trips' history rates through it too). */
    static final java.util.Set<String> RATED = ConcurrentHashMap.newKeySet();

    /** A booked service: its type (registerType), the ticket it is for, what was booked (the request's form). */
    static final class Booking {
        String number, ticket, description;
        int type, price;
        boolean cancelled, refunded, paidInMiles;
        Orders.Ticket trip;
        LocalDateTime created;
        JSONObject form;
    }

    /** The special services (one form, sixSpecialCreateOrder): wheelchairs 37, 38, 40, hearing 39, visual 41, bassinet 42, pets 51, concierge 58, wheelchair reason 59. */
    static boolean isSpecial(int type) {
        return type >= 37 && type <= 42 || type == 51 || type == 58 || type == 59;
    }

    /** Why the trip's flight can't take a special service, or null: requests close 24 hours before departure, a bassinet needs a wide-body aircraft, a pet a domestic flight. */
    static String refuseSpecial(int type, Flights.Flight f) {
        if (f.dep.minusHours(24).isBefore(LocalDateTime.now())) return "Requests close 24 hours before departure";
        if (type == 42 && !f.aircraft.matches("A33.*|A35.*|B77.*|B78.*|B74.*")) return "The " + f.aircraft + " of this flight has no bassinet positions";
        if (type == 51 && !domestic(f)) return "Pets travel on domestic flights only";
        return null;
    }

    private static final Map<String, List<Booking>> BY_USER = new ConcurrentHashMap<>();
    private static final AtomicLong SERIAL = new AtomicLong();

    private Services() {
    }

    static void register() {
        Backend.register("ACSerOrder", "geOpenTrip", Services::trips);
        Backend.register("ACSerOrder", "pickUpTrip", Services::trips);
        // Baggage tracking (register type 90) asks its trips without a type.
        Backend.register("ACTrip", "qryBagList", call -> {
            call.params.put("registerType", 90);
            return trips(call);
        });
        // A service's introduction (RegisterTypePresenter): its button is greyed for a signed-in member none of whose open
        // trips the service can be booked for, by the rules the trip list applies; a guest signs in first, and a service
        // the introduction opens elsewhere than the trip list (a page, a search, an upgrade, a seat) is never greyed.
        Backend.register("ACSerOrder", "buttonIfGrayness", call -> {
            int type = call.params.optInt("registerType");
            if (call.user == null || List.of(3, 23, 34, 47, 54, 86, 89, 99, 666, 1101).contains(type)) return call.ok();
            JSONArray groups = trips(call).optJSONArray("msg");
            String why = "You have no trip not yet flown to book this service for.";
            for (int i = 0; groups != null && i < groups.length(); i++) {
                JSONObject row = groups.getJSONArray(i).getJSONObject(0);
                if ("0".equals(row.optString("ploungeFlag"))) why = "Your " + row.optString("cabinNameNew") + " tickets include the lounge.";
                else if (!"0".equals(row.optString("fiter_flag")) && !"-5".equals(row.optString("popCode"))) return call.ok();
                else why = row.optString("notSupportmsg", why);
            }
            return call.fail("19000702", why);
        });
        // The trip found by ticket number and ID number (TravelServiceQueryActivity, per service).
        Backend.register("ACTrip", "getTicketImageOtherServiceNew", Services::trips);
        Backend.register("ACSerOrder", "pickUpTripByTicketNo", Services::trips);
        Backend.register("ACUpgFlt", "pickUpTripByTicketNo", Services::trips);
        // Rate our service: each ticket of the user's orders by month, open to rating ("1") until its survey is asked for
        // ("2", rated); the survey itself is a web page.
        Backend.register("ACActivity", "getSurveyOldTKT", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            JSONArray rows = new JSONArray();
            for (Orders.Ticket k : Orders.tickets(call.user)) {
                boolean rated = RATED.contains(k.number);
                rows.put(Trips.row(k).put("MONTH", k.flight.dep.format(MONTH)).put("EVALUATE", rated ? "2" : "1")
                        .put("COUPONSTATUSMSG", rated ? "Rated" : "Not rated").put("COLOR", rated ? "#9E9E9E" : "#2E7D32"));
            }
            return call.ok().put("msg", rows);
        });
        Backend.register("ACActivity", "getSurveyH5UrlToAllSer", call -> {
            Orders.Ticket k = call.user == null ? null : ticket(call, call.param("ticketNo"));
            if (k == null) return call.fail("19000801", "No trip with ticket " + call.param("ticketNo"));
            RATED.add(k.number);
            return call.ok().put("surveyUrl", "https://m.carrier.example/ac/c/invoke/survey@pg?ticketNo=" + k.number);
        });
        Backend.register("ACSerOrder", "ifBookThcaService", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            Orders.Ticket trip = ticket(call, call.param("TICKET_NO"));
            if (trip == null) return call.fail("19000701", "This trip is not in your orders");
            int type = call.params.optInt("REGISTER_TYPE");
            // A transit lounge or hotel is for a connection, which a ticket of one direct flight
            // has not; the car to the aircraft comes with First and Business tickets.
            if (type == 8) return call.fail("02210455", "Transit lounges are for connecting journeys");
            if (type == 7) return call.fail("19000701", "Flight " + trip.flight.number + " is a direct flight: transit hotels are for connecting journeys");
            if (type == 6 && "Y".equals(trip.cabin.cabinClass)) return call.fail("19000701", "The car to the aircraft comes with First and Business tickets; yours is " + trip.cabin.name);
            if (type == 524) {
                // Meals: the special meals (registerType 24) of the flight, asked for by IATA code.
                JSONObject meal = new JSONObject().put("register_TYPE", "24").put("service_STATUS", "0").put("passengertype", trip.type)
                        .put("avmeallist", specialMeals(trip.flight).toString());
                Booking b = booked(call, 24, trip.number);
                if (b != null) meal.put("service_STATUS", "13").put("register_NUMBER", b.number);
                return call.ok().put("oneMeal", "N").put("twoMeal", "Y").put("selectMeal", "N").put("moreMeal", "N")
                        .put("serviceList", new JSONArray().put(meal));
            }
            JSONObject service = new JSONObject().put("register_TYPE", String.valueOf(type)).put("service_STATUS", "0")
                    .put("serviceCode", type == 30 ? "BUS" : "");
            for (Booking b : of(call)) {
                if (b.type == type && b.ticket.equals(trip.number.replace("-", "")) && !(type == 6 && b.cancelled)) service.put("service_STATUS", "13").put("register_NUMBER", b.number);
            }
            return call.ok().put("serviceList", new JSONArray().put(service));
        });
        Backend.register("ACSerOrder", "newInfoDetail", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            Orders.Ticket trip = ticket(call, call.param("TICKET_NO"));
            if (trip == null) return call.fail("19000701", "This trip is not in your orders");
            // The other services of the trip's flight (success pages): "10" to ask for, "13" booked with its number;
            // meals from 90 minutes of flight, the paid lounge for Economy; parking, hotel and overseas internet are pages.
            JSONArray list = new JSONArray();
            for (int type : new int[]{24, 53, 50, 30, 31, 15, 38, 17, 19, 16}) {
                if (type == 24 && trip.flight.minutes < 90 || type == 53 && !"Y".equals(trip.cabin.cabinClass)) continue;
                Booking b = booked(call, type, trip.number);
                list.put(new JSONObject().put("REGISTER_TYPE", String.valueOf(type)).put("SERVICE_STATUS", b == null ? "10" : "13")
                        .put("REGISTER_NUMBER", b == null ? "" : b.number).put("PASSENGER_NAME", trip.passenger).put("TRVLTYPE", trip.type)
                        .put("SEAT_CLASS", trip.cabin.cabinClass).put("SEAT_NAME", trip.cabin.name).put("serviceCode", type == 30 ? "BUS" : type == 31 ? "TRAIN" : ""));
            }
            return call.ok().put("serviceList", list);
        });
        // Extra baggage (registerType 14): the ticket's free allowance (by weight at home, by piece abroad)
        // and the extra baggage already bought for it.
        Backend.register("ACPayBaggage", "getBaggageAvailable", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            Orders.Ticket trip = ticket(call, call.param("ticketNo"));
            if (trip == null) return call.fail("19000701", "This trip is not in your orders");
            return call.ok().put("available", trip.flight.dep.minusHours(2).isAfter(LocalDateTime.now()) ? "Y" : "N");
        });
        Backend.register("ACPayBaggage", "queryFreeBaggage", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            Orders.Ticket trip = ticket(call, call.param("ticketNumber"));
            if (trip == null) return call.fail("19000701", "This trip is not in your orders");
            boolean kg = domestic(trip.flight);
            JSONArray bought = new JSONArray();
            for (Booking b : of(call)) {
                if (b.type == 14 && !b.cancelled && b.ticket.equals(trip.number.replace("-", ""))) bought.put(new JSONObject().put("REGISTER_NUMBER", b.number)
                        .put("BAGGAGE_TYPE", kg ? "KG" : "PC").put("BAGGAGE_WEIGHT", b.form.optString("weight")).put("REGISTER_STATUS", "1")
                        .put("ACCEPT_DATE", b.created.format(STAMP)).put("DEPARTURE_DATE", Flights.DAY.format(trip.flight.dep)).put("DEPARTURE_TIME", trip.flight.dep.format(HM)));
            }
            return call.ok().put("baggageType", kg ? "KG" : "PC").put("baggageWeight", "Y".equals(trip.cabin.cabinClass) ? (kg ? "20" : "23") : (kg ? "30" : "32"))
                    .put("baggageNum", kg ? "" : "Y".equals(trip.cabin.cabinClass) ? "1" : "2").put("segmentList", new JSONArray().put(tripRow(trip, 14))).put("list", bought);
        });
        // The extra baggage on sale: by weight at home (5 kg steps at 10 a kg, more on a long flight), by piece abroad.
        Backend.register("ACPayBaggage", "getBaggageStepPrice", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            Orders.Ticket trip = ticket(call, call.param("ticketNo"));
            if (trip == null) return call.fail("19000701", "This trip is not in your orders");
            Flights.Flight f = trip.flight;
            int perKg = baggageFee(f, true), piece = baggageFee(f, false);
            JSONArray steps = new JSONArray();
            for (int kg = 5; kg <= 20; kg += 5) {
                steps.put(new JSONObject().put("weight", String.valueOf(kg)).put("weightUnit", "KG").put("disMoney", String.valueOf(kg * perKg))
                        .put("bgIndex", String.valueOf(kg / 5)).put("uuid", trip.number + "-" + kg).put("description", kg + "KG").put("mileageMoney", ""));
            }
            boolean kg = domestic(f);
            return call.ok().put("baggageType", kg ? "KG" : "PC").put("weight", kg ? "5" : "23").put("weightUnit", "KG").put("baggageWeight", kg ? "5" : "23")
                    .put("disMoney", String.valueOf(kg ? 5 * perKg : piece)).put("description", kg ? "5KG" : "1").put("uuid", trip.number)
                    .put("mileageMoney", "").put("interFlag", kg ? "0" : "1").put("airlineCode", f.number.substring(0, 2)).put("weightFeeList", kg ? steps : new JSONArray())
                    .put("segmentList", new JSONArray().put(new JSONObject().put("carrFlightNo", f.number).put("departCityCode", f.org).put("arriCityCode", f.dst)
                            .put("departDate", Flights.DAY.format(f.dep)).put("departTime", f.dep.format(HM)).put("arriDate", Flights.DAY.format(f.arr))
                            .put("arriTime", f.arr.format(HM)).put("serviceClass", trip.cabin.bookingClass)));
        });
        Backend.register("ACPayBaggage", "bookPayBaggageService", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            Orders.Ticket trip = ticket(call, call.param("ticketNo"));
            if (trip == null) return call.fail("19000701", "This trip is not in your orders");
            if (call.param("connectPhone").isEmpty()) return call.fail("04029988", "Please enter the contact's phone number");
            // the step bought ("15KG" by weight, "1" piece abroad), priced as getBaggageStepPrice offers it
            int amount = Flights.parseInt(call.param("packNum").replaceAll("\\D", ""));
            int price = amount * baggageFee(trip.flight, domestic(trip.flight));
            String weight = call.param("baggageWeight");
            Booking b = book(call, trip, 14, price, "Extra baggage " + amount + (domestic(trip.flight) ? " kg" : " piece"));
            b.form.put("weight", weight);
            Messages.record(call.user, "Extra baggage ordered", b.number + " " + trip.flight.number + " " + b.description, b);
            return call.ok().put("result", new JSONObject().put("registerNumber", b.number).put("registerStatus", "1")
                    .put("description", b.description).put("totalFee", String.valueOf(price)).put("totalNumber", "1").put("payType", "money"));
        });
        // An extra baggage order not paid is cancelled; it stays listed as cancelled and the trip may buy again.
        Backend.register("ACPayBaggage", "cancelPayBaggageService", call -> {
            Booking b = find(call, call.param("registerNumber"));
            if (b == null || b.type != 14) return call.fail("19000707", "No such service order");
            if (paid(b)) return call.fail("19000713", "Extra baggage order " + b.number + " is paid: ask for its refund");
            return cancel(call, b.number);
        });
        // An extra baggage order's detail (GarreTraOrderDetailModel): the fee, the weight, the contact, the trip's one segment.
        Backend.register("ACPayBaggage", "queryBagOrderDetail", call -> {
            Booking b = find(call, call.param("registerNumber"));
            if (b == null || b.type != 14) return call.fail("19000707", "No such service order");
            Flights.Flight f = b.trip.flight;
            JSONObject seg = new JSONObject().put("carrFlightNo", f.number).put("departCityCode", f.org).put("arriCityCode", f.dst)
                    .put("departDate", Flights.DAY.format(f.dep)).put("departureTime", f.dep.format(HM)).put("arrivalDate", Flights.DAY.format(f.arr))
                    .put("arrivalTime", f.arr.format(HM)).put("seatClass", b.trip.cabin.bookingClass).put("cabinName", b.trip.cabin.name);
            return call.ok().put("result", new JSONObject().put("registerNumber", b.number).put("registerStatus", status(b))
                    .put("payTimeLimit", b.created.plusMinutes(30).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
                    .put("emdFee", String.valueOf(b.price)).put("oldEmdFee", String.valueOf(b.price)).put("mileageFlag", "0").put("refundFlag", "0")
                    .put("packNum", b.description.replace("Extra baggage ", "")).put("ticketNo", b.ticket).put("trvlName", b.trip.passenger)
                    .put("identityNo", b.trip.idNo).put("connectPerson", b.form.optString("connectPerson")).put("areaCode", b.form.optString("areaCode"))
                    .put("connectPhone", b.form.optString("connectPhone")).put("creatDate", b.created.format(STAMP)).put("segmentList", new JSONArray().put(seg)));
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
        Backend.register("ACSerOrder", "findTrainLineInfoList", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            Orders.Ticket trip = ticket(call, call.param("ticketNo"));
            if (trip == null) return call.fail("19000701", "This trip is not in your orders");
            Flights.Flight f = trip.flight;
            // Trains reach the departure airport's station 2-3 hours before the flight and leave the
            // arrival airport's station 40-100 minutes after it lands; the ride is a tenth of the city's name length in quarter hours.
            return call.ok().put("ifCTUTrain", "N")
                    .put("lineInfoTS", new JSONArray().put(railLine(f.org, f.dep.minusMinutes(170), true)))
                    .put("lineInfoTR", new JSONArray().put(railLine(f.dst, f.arr.plusMinutes(40), false)));
        });
        Backend.register("ACSerOrder", "applyBusAndTrainService", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            Orders.Ticket trip = ticket(call, call.param("ticketNo"));
            if (trip == null) return call.fail("19000701", "This trip is not in your orders");
            boolean rail = call.params.optInt("serviceType", 30) == 31;
            if (!rail && call.param("busNumber").isEmpty()) return call.fail("19000702", "Please choose a bus");
            if (rail && call.param("trainNumber").isEmpty()) return call.fail("19000702", "Please choose a train");
            if (call.param("mobilePhone").isEmpty()) return call.fail("19000703", "Please enter the contact's phone number");
            Booking b = book(call, trip, rail ? 31 : 30, Flights.parseInt(call.param(rail ? "trainPrice" : "busPrice")),
                    rail ? call.param("trainOriCity") + " - " + call.param("trainDesCity") + " " + call.param("trainNumber")
                            + " " + call.param("takeTrainDate") + " " + call.param("trainSendTime")
                            : call.param("busOriCity") + " - " + call.param("busDesCity") + " " + call.param("busNumber")
                            + " " + call.param("takeBusDate") + " " + call.param("busSendTime"));
            Messages.record(call.user, rail ? "Air-rail link booked" : "Airport bus booked", b.description, b);
            return call.ok().put("registerNumber", b.number).put("register_number", b.number).put("orderNo", b.number)
                    .put("transportType", rail ? call.param("transportType") : "BUS");
        });
        // Premium car service: a car to the departure airport (S) and from the arrival airport (R) for First and Business tickets
        Backend.register("ACSerOrder", "getCarServiceCity", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            Orders.Ticket trip = ticket(call, call.param("ticketNo"));
            if (trip == null) return call.fail("19000701", "This trip is not in your orders");
            if ("Y".equals(trip.cabin.cabinClass)) return call.fail("19000710", "The car service comes with First and Business tickets");
            Flights.Flight f = trip.flight;
            JSONArray cars = new JSONArray().put(carProduct(f, f.org, "S")).put(carProduct(f, f.dst, "R"));
            return call.ok().put("productOfCarAndGuideList", cars).put("noticeList", new JSONArray().put(new JSONObject()
                    .put("SERVICENAME", "Premium car service").put("SERVICECODE", "CAR").put("SERVICEINFO",
                            "One car a ticket, within the airport city's districts; book 24 hours ahead; the driver waits 30 minutes")));
        });
        Backend.register("ACSerOrder", "applyCarService", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            Orders.Ticket trip = ticket(call, call.param("ticketNo"));
            if (trip == null) return call.fail("19000701", "This trip is not in your orders");
            if ("Y".equals(trip.cabin.cabinClass)) return call.fail("19000710", "The car service comes with First and Business tickets");
            String send = call.param("isSend"), car = call.param("carTypeCode");
            if (!"S".equals(send) && !"R".equals(send)) return call.fail("19000702", "Please choose pick-up or drop-off");
            if (!"SEDAN".equals(car) && !"MPV".equals(car)) return call.fail("19000702", "Please choose a car type");
            if (call.param("passengerAddress").replace("null", "").isEmpty()) return call.fail("19000703", "Please enter the address");
            if (call.param("passengerMobilePhone").isEmpty()) return call.fail("19000703", "Please enter the contact's phone number");
            Booking had = booked(call, 6, trip.number);
            if (had != null && !had.cancelled) return call.fail("19000704", "This trip already has a car booked");
            // The order list shows the description as the user's end of the ride, the airport as the other.
            Booking b = book(call, trip, 6, 0, call.param("passengerAddress"));
            Messages.record(call.user, "Premium car booked", b.number + " " + ("S".equals(send) ? "Drop-off at " + Flights.airportName(trip.flight.org)
                    : "Pick-up at " + Flights.airportName(trip.flight.dst)) + ", " + call.param("passengerTime") + ", " + b.description, b);
            return call.ok().put("registerNumber", b.number).put("orderNo", b.number);
        });
        // The car order's detail (TwoCabinCarDetailsModel): the ride as booked, its contact and the flight; cancelled through cancelOrder.
        Backend.register("ACSerOrder", "getCarserviceByOrderNo", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            Booking b = find(call, call.param("orderNo"), call.param("registerNumber"));
            if (b == null) return call.fail("19000707", "No such service order");
            JSONObject p = b.form;
            String time = p.optString("passengerTime");
            return call.ok().put("fltInfo", flightInfo(b)).put("orderInfo", new JSONObject().put("registerNumber", b.number).put("orderNo", b.number)
                    .put("orderStatus", status(b)).put("creatTime", b.created.format(STAMP)).put("ifSelf", "1").put("pickUpType", p.optString("isSend"))
                    .put("serviceTime", time.length() > 16 ? time.substring(0, 16) : time).put("passengerAddress", b.description)
                    .put("connectName", p.optString("personName")).put("areaCode", p.optString("internationalAreaCode"))
                    .put("connectPhone", p.optString("passengerMobilePhone")).put("email", p.optString("passengerEmail")).put("memo", p.optString("memo")));
        });
        Backend.register("ACSerOrder", "cancelOrder", call -> cancel(call, call.param("orderNo")));
        // The car order's code for the driver, sent to its contact's phone (printed: the stand-in sends no SMS), the same code each time.
        Backend.register("ACSerOrder", "sendCheckCode", call -> {
            Booking b = find(call, call.param("registerNumber"));
            if (b == null || b.type != 6) return call.fail("19000707", "No such service order");
            if (b.cancelled) return call.fail("19000712", "Service order " + b.number + " is cancelled");
            if (b.form.optString("checkCode").isEmpty()) b.form.put("checkCode", String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000)));
            Backend.log("SMS to " + b.form.optString("passengerMobilePhone") + ": the code of your premium car order " + b.number + " is " + b.form.optString("checkCode"));
            return call.ok();
        });
        Backend.register("ACSerOrder", "getPaidLounge", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            Orders.Ticket trip = ticket(call, call.param("ticketNumber"));
            if (trip == null) return call.fail("19000701", "This trip is not in your orders");
            if (!"Y".equals(trip.cabin.cabinClass)) return call.fail("19000708", "Your " + trip.cabin.name + " ticket already includes the lounge");
            return call.ok().put("loungeInfo", new JSONObject().put("isBack", "0").put("shareFlag", "0")
                    .put("interFlag", domestic(trip.flight) ? "0" : "1").put("passengerName", trip.passenger)
                    .put("passengerIdNumber", trip.idNo).put("currencyCode", "CNY").put("loungeInfoList", lounges(trip.flight)));
        });
        Backend.register("ACSerOrder", "createLoungeOrder", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            Orders.Ticket trip = ticket(call, call.param("ticketNumber"));
            if (trip == null) return call.fail("19000701", "This trip is not in your orders");
            if (call.param("connectPerson").isEmpty()) return call.fail("19000703", "Please enter the contact's name");
            if (call.param("connectPhone").isEmpty()) return call.fail("19000703", "Please enter the contact's phone number");
            // With a coupon (payFlag 2) the price paid is the lounge's less the member's unused lounge coupon (14) of that code.
            JSONObject coupon = call.param("couponCode").isEmpty() ? null : Coupons.usable(call.user, call.param("couponCode"), "14");
            if (!call.param("couponCode").isEmpty() && coupon == null) return call.fail("06070003", "The coupon " + call.param("couponCode") + " can't be used for this lounge");
            int off = coupon == null ? 0 : coupon.optInt("couponCardAmount");
            JSONArray lounges = lounges(trip.flight);
            JSONObject lounge = null;
            for (int i = 0; i < lounges.length(); i++) {
                if (String.valueOf(Math.max(0, lounges.getJSONObject(i).getInt("actualPayPrice") - off)).equals(call.param("payPrice"))) lounge = lounges.getJSONObject(i);
            }
            if (lounge == null) return call.fail("19000709", "The lounge price has changed, please choose again");
            if (coupon != null) {
                Coupons.use(coupon);
                call.params.put("fee", lounge.getString("actualPayPrice")).put("couponName", coupon.optString("couponName")).put("couponMoney", String.valueOf(off));
            }
            Booking b = book(call, trip, 53, Flights.parseInt(call.param("payPrice")), lounge.getString("loungeName") + ", " + lounge.getString("specificLocation"));
            Messages.record(call.user, "Lounge booked", b.number + " " + b.description, b);
            return call.ok().put("registerNumber", b.number);
        });
        Backend.register("ACSerOrder", "getLoungeOrderInfo", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            Booking b = find(call, call.param("registerNumber"));
            if (b == null) return call.fail("19000707", "No such service order");
            String[] lounge = b.description.split(", ", 2);
            JSONObject p = b.form;
            return call.ok().put("fltInfo", flightInfo(b)).put("orderInfo", new JSONObject().put("serviceType", "53")
                    .put("registerNumber", b.number).put("orderNo", b.number).put("ticketNo", b.ticket).put("passengerName", b.trip.passenger)
                    .put("passengerIdNumber", b.trip.idNo).put("passengerIdType", b.trip.docType).put("orderStatus", status(b)).put("IF_VALID", "1")
                    .put("PAIDLOUNGE_NAME", lounge[0]).put("PAIDLOUNGE_POSITION", lounge.length > 1 ? lounge[1] : "")
                    .put("SERVICE_DATE", Flights.DAY.format(b.trip.flight.dep)).put("fee", p.optString("fee", String.valueOf(b.price)))
                    .put("paymentAmount", String.valueOf(b.price)).put("creatTime", b.created.format(STAMP))
                    .put("payTimeLimit", b.created.plusMinutes(30).format(STAMP)).put("connectName", p.optString("connectPerson"))
                    .put("connectPhone", p.optString("connectPhone")).put("email", p.optString("connectEmail"))
                    .put("areaCode", p.optString("countryCode")).put("REFUND_FLAG", "0")
                    .put("COUPONFLAG", p.has("couponMoney") ? "YES" : "0").put("couponName", p.optString("couponName")).put("couponMoney", p.optString("couponMoney")));
        });
        // Carbon offset (registerType 54): one passenger's CO2 for the route, about 90 g a km as the trip card counts it,
        // offset for ¥1 each 10 kg begun or 10 miles a kg; one order for the trips chosen (the history list may pick several),
        // for the first trip's ticket, its cash pay step unpaid; a trip offset by an order not cancelled is not offset again.
        Backend.register("ACActivity", "offsetCalculator", call -> {
            String org = call.param("depAirport"), dst = call.param("arrAirport"), refused = Flights.refuse(org, dst);
            if (refused != null) return call.fail("19000701", refused);
            int kg = Flights.distance(org, dst) * 9 / 100 * Math.max(1, Flights.parseInt(call.param("peopleNum")));
            return call.ok().put("emissions", kg).put("emdFee", (kg + 9) / 10).put("mileage", kg * 10);
        });
        Backend.register("ACSerOrder", "createCarbonOrder", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            JSONArray trips = call.params.optJSONArray("tripList");
            List<Orders.Ticket> chosen = new java.util.ArrayList<>();
            for (int i = 0; trips != null && i < trips.length(); i++) {
                Orders.Ticket k = ticket(call, trips.getJSONObject(i).optString("ticketNumber"));
                if (k == null) return call.fail("19000701", "This trip is not in your orders");
                chosen.add(k);
            }
            if (chosen.isEmpty()) return call.fail("19000701", "This trip is not in your orders");
            if (call.param("connectPerson").isEmpty()) return call.fail("19000703", "Please enter the contact's name");
            int kg = 0, fee = 0;
            for (Orders.Ticket k : chosen) {
                kg += Carbon.kg(k);
                fee += (Carbon.kg(k) + 9) / 10;
            }
            boolean miles = "1".equals(call.param("isMileage"));
            if (Flights.parseInt(call.param(miles ? "subMileage" : "subEmdFee")) != (miles ? kg * 10 : fee)) return call.fail("19000709", "The offset price has changed, please try again");
            Booking b = Carbon.offset(call, chosen.get(0).number);
            for (Orders.Ticket k : chosen) {
                if (Carbon.offset(call, k.number) != b) return call.fail("19000706", "Ticket " + k.number + " is already offset by order " + Carbon.offset(call, k.number).number);
            }
            if (b == null) {
                StringBuilder flights = new StringBuilder();
                for (Orders.Ticket k : chosen) flights.append(", ").append(k.flight.number);
                b = book(call, chosen.get(0), 54, miles ? 0 : fee, kg + "kg CO2" + flights);
                b.form = new JSONObject(call.params.toString()).put("emissions", kg);
                Messages.record(call.user, "Carbon offset ordered", b.number + " " + b.description, b);
            }
            return call.ok().put("registerNumber", b.number);
        });
        Backend.register("ACSerOrder", "queryCarbonOrder", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            Booking b = find(call, call.param("registerNumber"));
            if (b == null || b.type != 54) return call.fail("19000707", "No such service order");
            JSONObject p = b.form;
            int kg = p.optInt("emissions");
            JSONArray segments = new JSONArray();
            for (Orders.Ticket k : Carbon.trips(call, b)) segments.put(tripRow(k, 54).put("emissions", Carbon.kg(k)).put("emdFee", b.price == 0 ? 0 : (Carbon.kg(k) + 9) / 10));
            // A paid offset can be refunded ("1"), in cash or in the miles it took.
            boolean paid = paid(b) && !b.refunded;
            return call.ok().put("result", new JSONObject().put("registerNumber", b.number).put("registerStatus", status(b))
                    .put("emdFee", String.valueOf(b.price)).put("emissions", String.valueOf(kg)).put("mileage", b.price == 0 ? kg * 10 : 0)
                    .put("createType", p.optString("createType")).put("creatDate", b.created.format(STAMP))
                    .put("limitTime", b.created.plusMinutes(30).format(STAMP)).put("cancelTime", p.optString("cancelTime"))
                    .put("connectPerson", p.optString("connectPerson")).put("connectPhone", p.optString("connectPhone"))
                    .put("areaCode", p.optString("connectAreaCode")).put("invoiceFlag", "N").put("refundFlag", paid ? "1" : "0")
                    .put("mileageFlag", b.price == 0 ? "1" : "0").put("segmentList", segments));
        });
        // The task centre of carbon ecology: tasks done by the user's own actions (a flight booked, a carbon offset, a trip
        // rated) can be received ("0"; "1" not done yet, "2" received); a received task leaves its bamboo as a bubble
        // (receiveList) that the user collects into the bamboo held.
        Backend.register("ACSerOrder", "carbonEcologyList", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            Ecology e = ECOLOGY.computeIfAbsent(call.user.userId, k -> new Ecology());
            JSONArray tasks = new JSONArray(), bubbles = new JSONArray();
            for (int i = 0; i < TASKS.length; i++) {
                String id = TASK_IDS[i], status = e.received.contains(id) ? "2" : taskDone(call, i) ? "0" : "1";
                tasks.put(new JSONObject().put("TASK_ID", id).put("TASK_NAME", TASKS[i]).put("TASK_STATUS", status)
                        .put("NUM_TO_RECEIVE", String.valueOf(TASK_BAMBOO[i])).put("operName", "0".equals(status) ? "Receive" : "1".equals(status) ? "To do" : "Received")
                        .put("TASK_DES", new JSONArray().put(new JSONObject().put("content", "Earn {countNum} bamboo").put("countNum", String.valueOf(TASK_BAMBOO[i])))));
                if (e.received.contains(id) && !e.collected.contains(id)) {
                    bubbles.put(new JSONObject().put("ID", id).put("TASK_ID", id).put("TASK_NAME", TASKS[i]).put("RECEIVE_SUM", TASK_BAMBOO[i]));
                }
            }
            int bamboo = 0;
            for (String id : e.collected) bamboo += TASK_BAMBOO[java.util.Arrays.asList(TASK_IDS).indexOf(id)];
            return call.ok().put("content", new JSONObject().put("taskList", tasks).put("receiveList", bubbles)
                    .put("userHaveBamboo", String.valueOf(bamboo))
                    .put("userMedal", new JSONObject().put("HONORARY_TITLE", bamboo >= 30 ? "Forest guardian" : "Seedling").put("MEDAL_URL", "")));
        });
        Backend.register("ACSerOrder", "carbonEcologyReceiveTask", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            Ecology e = ECOLOGY.computeIfAbsent(call.user.userId, k -> new Ecology());
            int i = java.util.Arrays.asList(TASK_IDS).indexOf(call.param("TASK_ID"));
            if (i < 0) return call.fail("19000901", "No such task");
            if (e.received.contains(TASK_IDS[i])) return call.fail("19000902", "This task was already received");
            if (!taskDone(call, i)) return call.fail("19000903", "Finish the task first: " + TASKS[i]);
            e.received.add(TASK_IDS[i]);
            return call.ok();
        });
        Backend.register("ACSerOrder", "carbonEcologyReceiveReward", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            Ecology e = ECOLOGY.computeIfAbsent(call.user.userId, k -> new Ecology());
            if (!e.received.contains(call.param("ID")) || !e.collected.add(call.param("ID"))) return call.fail("19000904", "No bamboo to collect");
            e.collectedAt.put(call.param("ID"), LocalDateTime.now());
            return call.ok();
        });
        Backend.register("ACSerOrder", "queryNewMealInfo", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            Orders.Ticket trip = null;
            for (Orders.Ticket k : Orders.tickets(call.user)) if (k.flight.number.equals(call.param("fltno"))) trip = k;
            if (trip == null) return call.fail("19000701", "Flight " + call.param("fltno") + " is not in your trips");
            JSONArray meals = specialMeals(trip.flight), list = new JSONArray();
            for (int i = 0; i < meals.length(); i++) {
                JSONObject m = meals.getJSONObject(i);
                list.put(new JSONObject().put("MEAL_TYPE", m.getString("code")).put("MEAL_ID", m.getString("code")).put("MEAL_NAME", m.getString("name"))
                        .put("MEAL_DES", m.getString("name") + " (" + m.getString("code") + "), ordered up to 24 hours before departure")
                        .put("MEAL_CATAGORY_ID", "SP").put("MEAL_CATAGORY_NAME", "Special meals").put("BOOK_FLAG", "1").put("MEAL_IMG", ""));
            }
            return call.ok().put("serviceList", new JSONArray().put(new JSONObject().put("bigId", "SP").put("bigName", "Special meals").put("list", list)));
        });
        Backend.register("ACSerOrder", "makeSpMeal", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            Orders.Ticket trip = ticket(call, call.param("ticketNo"));
            if (trip == null) return call.fail("19000701", "This trip is not in your orders");
            if (trip.flight.dep.minusHours(24).isBefore(LocalDateTime.now())) return call.fail("19000705", "Special meals close 24 hours before departure");
            String meal = null;
            JSONArray meals = specialMeals(trip.flight);
            for (int i = 0; i < meals.length(); i++) if (meals.getJSONObject(i).getString("code").equals(call.param("serverCode"))) meal = meals.getJSONObject(i).getString("name");
            if (meal == null) return call.fail("19000710", "Flight " + trip.flight.number + " does not offer the meal " + call.param("serverCode"));
            if (booked(call, 24, trip.number) != null) return call.fail("19000706", "A special meal is already ordered for ticket " + trip.number);
            Booking b = book(call, trip, 24, 0, meal + " (" + call.param("serverCode") + ")");
            Messages.record(call.user, "Special meal ordered", trip.flight.number + " " + b.description, b);
            return call.ok().put("registerNumber", b.number).put("register_number", b.number).put("orderNo", b.number);
        });
        Backend.register("ACSerOrder", "qrySpMealOrder", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            Booking b = find(call, call.param("register_number"));
            if (b == null) return call.fail("19000707", "No such service order");
            JSONObject p = b.form;
            // One detail a meal order, as the list the detail screen reads.
            return call.ok().put("content", new JSONArray().put(new JSONObject().put("fltInfo", flightInfo(b))
                    .put("connectMap", new JSONObject().put("connect_name", p.optString("connName")).put("connect_phone", p.optString("connPhone"))
                            .put("connect_email", p.optString("connEmail")).put("areaCode", p.optString("areaCode")))
                    .put("orderDetail", new JSONObject().put("register_number", b.number).put("orderStatus", "1").put("creatTime", b.created.format(STAMP)))
                    .put("orderList", new JSONArray().put(new JSONObject().put("MEAL_NAME", b.description).put("PASSENGER_NAME", b.trip.passenger)
                            .put("TRAVEL_STATUS", 1).put("MEAL_IMG", "")))));
        });
        Backend.register("ACOrder", "getNewInsuranceOrderDetail", Services::insurance);
        Backend.register("ACSerOrder", "findLineList", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            Orders.Ticket trip = ticket(call, call.param("ticketNo"));
            if (trip == null) return call.fail("19000701", "This trip is not in your orders");
            Flights.Flight f = trip.flight;
            // No Chengdu air-rail note: the screen shows one for any text given here.
            return call.ok().put("ifCTUTrain", "")
                    .put("lineInfoBS", new JSONArray().put(line(f.org, Flights.city(f.org), f.dep.minusMinutes(180 + 50), 50, "S")))
                    .put("lineInfoBR", new JSONArray().put(line(f.dst, Flights.city(f.dst), f.arr.plusMinutes(30), 50, "R")))
                    .put("lineInfoTS", new JSONArray().put(railLine(f.org, f.dep.minusMinutes(170), true)))
                    .put("lineInfoTR", new JSONArray().put(railLine(f.dst, f.arr.plusMinutes(40), false)));
        });
        Backend.register("ACSerOrder", "applyBusAndTrainAndAirTrans", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            Orders.Ticket trip = ticket(call, call.param("ticketNo"));
            if (trip == null) return call.fail("19000701", "This trip is not in your orders");
            boolean rail = call.params.optInt("serviceType") == 31;
            String number = call.param(rail ? "trainNumber" : "busNumber");
            if (number.isEmpty()) return call.fail("19000702", rail ? "Please choose a train" : "Please choose a bus");
            if (call.param("mobilePhone").isEmpty()) return call.fail("19000703", "Please enter the contact's phone number");
            Booking b = book(call, trip, 15, Flights.parseInt(call.param(rail ? "trainPrice" : "busPrice")),
                    call.param(rail ? "trainOriCity" : "busOriCity") + " - " + call.param(rail ? "trainDesCity" : "busDesCity") + " " + number
                            + " " + call.param(rail ? "takeTrainDate" : "takeBusDate") + " " + call.param(rail ? "trainSendTime" : "busSendTime"));
            Messages.record(call.user, "Air and ground transfer booked", b.description, b);
            return call.ok().put("registerNumber", b.number).put("register_number", b.number).put("orderNo", b.number)
                    .put("transportType", call.param("transportType"));
        });
        Backend.register("ACSerOrder", "queryOrderDetail", Services::transportDetail);
        Backend.register("ACSerOrder", "sixSpecialCreateOrder", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            Orders.Ticket trip = ticket(call, call.param("ticketNo"));
            if (trip == null) return call.fail("19000701", "This trip is not in your orders");
            int type = call.params.optInt("serviceType");
            if (!isSpecial(type)) return call.fail("19000704", "No such special service");
            String refused = refuseSpecial(type, trip.flight);
            if (refused != null) return call.fail("19000705", refused);
            if (booked(call, type, trip.number) != null) return call.fail("19000706", "This service is already requested for ticket " + trip.number);
            if (call.param("connectPhone").isEmpty()) return call.fail("19000703", "Please enter the contact's phone number");
            Booking b = book(call, trip, type, 0,
                    first(call.param("serviceDes"), call.param("petType"), call.param("serviceTypeCode")));
            Messages.record(call.user, "Special service requested", b.number + " " + trip.flight.number + " " + b.description, b);
            return call.ok().put("registerNumber", b.number).put("speSvSeq", b.number);
        });
        // The unaccompanied minor service (registerType 21): its fee for the trip's route (the child's
        // date of birth must be the one the ID number holds), the booking, paid through the pay step.
        Backend.register("ACSerOrder", "queryUMFee", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            Orders.Ticket trip = ticket(call, call.param("ticket_no"));
            if (trip == null) return call.fail("19000701", "This trip is not in your orders");
            String born = bornOn(trip.idNo);
            if (born != null && !born.equals(call.param("birth_date"))) return call.fail("19000711", "The date of birth " + call.param("birth_date") + " does not match ID number " + trip.idNo);
            return call.ok().put("umfee", String.valueOf(umFee(trip.flight))).put("if_supportzybs", "0");
        });
        Backend.register("ACSerOrder", "bookUMChild", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            Orders.Ticket trip = ticket(call, call.param("TICKET_NO"));
            if (trip == null) return call.fail("19000701", "This trip is not in your orders");
            if ("ADT".equals(trip.type)) return call.fail("19000704", "Ticket " + trip.number + " is an adult's");
            Booking old = booked(call, 21, trip.number);
            if (old != null && !old.cancelled) return call.fail("19000706", "The unaccompanied minor service is already requested for ticket " + trip.number);
            if (call.param("CONNECT_PHONE").isEmpty()) return call.fail("19000703", "Please enter the contact's phone number");
            Booking b = book(call, trip, 21, umFee(trip.flight), "Unaccompanied minor " + trip.passenger + ", from "
                    + first(call.param("SETOFF_NAME_CN"), call.param("SETOFF_NAME")) + " to " + first(call.param("PICKUP_NAME_CN"), call.param("PICKUP_NAME")));
            Messages.record(call.user, "Unaccompanied minor service requested", b.number + " " + trip.flight.number + " " + trip.passenger, b);
            return call.ok().put("registerNumber", b.number).put("channel", call.param("CHANNEL"));
        });
        // Cancelling a service order that is not yet paid (each service's own call): it stays listed, cancelled.
        // In-flight Wi-Fi (registerType 67): the screen's pictures, one a flight of the user's open trips (plain placeholders,
        // green domestic, gold international; phone "M", pad "L"); a pass for each open trip, ¥10 each flying hour begun or
        // 100 miles a yuan, valid from departure to arrival; the order is for the trip's ticket, its cash pay step unpaid.
        Backend.register("ACMemberInfo", "getOnBoardWiFi", call -> {
            JSONArray phone = new JSONArray(), pad = new JSONArray();
            java.util.Set<Flights.Flight> flights = new java.util.LinkedHashSet<>();
            for (Orders.Ticket k : call.user == null ? List.<Orders.Ticket>of() : wifiTrips(call)) flights.add(k.flight);
            for (Flights.Flight f : flights) {
                phone.put(picture(f, 1080, 1920));
                pad.put(picture(f, 2048, 1536));
            }
            return call.ok().put("M", phone.toString()).put("L", pad.toString());
        });
        Backend.register("ACSerOrder", "qryWifiProductList", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            JSONArray list = new JSONArray();
            for (Orders.Ticket k : wifiTrips(call)) {
                Flights.Flight f = k.flight;
                int price = (f.minutes + 59) / 60 * 10;
                list.put(new JSONObject().put("PRODUCT_ID", k.number.replace("-", "")).put("PRODUCT_TYPE", domestic(f) ? "0" : "1")
                        .put("PRICE", String.valueOf(price)).put("PRODUCT_MILE", String.valueOf(price * 100))
                        .put("PRODUCT_NAME", "Wi-Fi on " + f.number + " " + Flights.city(f.org) + "-" + Flights.city(f.dst))
                        .put("PRODUCT_DES", f.number + " " + f.org + "-" + f.dst).put("PRODUCT_ITEM", k.number)
                        .put("PRODUCT_INFO", k.passenger + ", the whole flight").put("START_TIME", f.dep.format(STAMP)).put("END_TIME", f.arr.format(STAMP)));
            }
            return call.ok().put("data", list);
        });
        Backend.register("ACSerOrder", "createWifiOrder", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            Orders.Ticket trip = ticket(call, call.param("productId"));
            if (trip == null || !wifiTrips(call).contains(trip)) return call.fail("19000701", "This trip has no Wi-Fi pass on sale");
            if (call.param("connectPerson").isEmpty()) return call.fail("19000703", "Please enter the contact's name");
            if (call.param("connectPhone").isEmpty()) return call.fail("19000703", "Please enter the contact's phone number");
            int price = (trip.flight.minutes + 59) / 60 * 10;
            if (Flights.parseInt(call.param("productPrice")) != price) return call.fail("19000709", "The Wi-Fi price has changed, please choose again");
            Booking b = book(call, trip, 67, price, "Wi-Fi, " + trip.flight.number + " " + trip.flight.org + "-" + trip.flight.dst);
            Messages.record(call.user, "In-flight Wi-Fi ordered", b.number + " " + b.description, b);
            return call.ok().put("extOrderNo", b.number);
        });
        Backend.register("ACSerOrder", "wifiOrderDetail", call -> {
            Booking b = find(call, call.param("registerNumber"));
            if (b == null || b.type != 67) return call.fail("19000707", "No such service order");
            Flights.Flight f = b.trip.flight;
            return call.ok().put("orderMap", new JSONObject().put("REGISTER_NUMBER", b.number).put("ORDER_ID", b.number)
                    .put("ACCEPT_DATE", b.created.format(STAMP)).put("REGISTER_STATUS", status(b)).put("REGISTER_TYPE", "67")
                    .put("CONNECT_PERSON", b.form.optString("connectPerson")).put("CONNECT_PHONE", b.form.optString("connectPhone"))
                    .put("SERVICE_DES", b.description).put("EMD_FEE", String.valueOf(b.price)).put("MILEAGE_FLAG", "0").put("MILEAGE", "0")
                    .put("START_DATE", f.dep.format(STAMP)).put("SERVICE_DATE", f.arr.format(STAMP)).put("VIP_CARD", b.form.optString("vipCard"))
                    .put("SERVICE_ITEM", b.form.optString("productDes")).put("SERVICE_POSITION", b.form.optString("productInfo"))
                    .put("ISCANCEL", b.cancelled ? "0" : "1").put("ISREFUND", "0").put("IS_RECEIPT", "0").put("COUNTRY_CODE", b.form.optString("conAreaCode"))
                    .put("payTimeLimit", b.created.plusMinutes(30).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))));
        });
        Backend.register("ACSerOrder", "cancelWifiCouOrder", call -> cancel(call, call.param("registerNumber")));
        Backend.register("ACSerOrder", "cancelsv", call -> cancel(call, call.param("speSvSeq")));
        Backend.register("ACSerOrder", "paidLoungeCancel", call -> cancel(call, call.param("registerNumber")));
        Backend.register("ACSerOrder", "cancelpayUMEMD", call -> cancel(call, call.param("register_number")));
        Backend.register("ACSerOrder", "querybookedsvBySpeSvSeq", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            Booking b = find(call, call.param("speSvSeq"), call.param("registerNumber"));
            if (b == null) return call.fail("19000707", "No such service order");
            Flights.Flight f = b.trip.flight;
            return call.ok().put("REGISTER_NUMBER", b.number).put("SPESVSEQ", b.number).put("SERVICETYPE", String.valueOf(b.type))
                    .put("REGISTER_STATUS", b.cancelled ? 5 : b.price > 0 ? 0 : 1).put("TICKETNO", b.ticket).put("TRAVELLERNAME", b.trip.passenger)
                    .put("IDNUM", b.trip.idNo).put("TRAVELLERIDTYPE", b.trip.docType).put("FLIGHTNO", f.number).put("CABIN", b.trip.cabin.bookingClass)
                    .put("DEPARTAIRPORT", f.org).put("ARRIVEAIRPORT", f.dst).put("FLIGHTDATE", Flights.DAY.format(f.dep))
                    .put("DEPDATE", f.dep.format(STAMP)).put("ARRDATE", f.arr.format(STAMP)).put("MAKEDATE", b.created.format(STAMP))
                    .put("CONTACTNAME", b.form.optString("connectName")).put("CONTACTPHONE", b.form.optString("connectPhone"))
                    .put("CONTACTEMAIL", b.form.optString("connectEmail")).put("COUNTRY_CODE", b.form.optString("countryCode"))
                    .put("USER_ID", call.user.userId).put("IF_VALID", "1").put("serviceDes", b.description).put("SEND_NUM", "0")
                    .put("orderInfo", new JSONObject().put("ifSelf", "1")).put("ticketImageFlightDetailBean", tripRow(b.trip, b.type));
        });
    }

    /** A service type asked for in the order list: "SERVICE" (all) or a number other than a ticket's 1. */
    static boolean isService(String registerType) {
        return "SERVICE".equals(registerType) || registerType.matches("\\d+") && !"1".equals(registerType) && !"0".equals(registerType);
    }

    /** The service orders as the order list's rows (OrderListModel), all or of one type or number. */
    static JSONObject orders(Backend.Call call) throws Exception {
        if (call.user == null) return call.fail("04000001", "Please sign in");
        String type = call.param("registerType"), number = call.param("orderNumber"), status = call.param("orderStatus");
        JSONArray rows = new JSONArray();
        for (Booking b : of(call)) {
            if (!number.isEmpty() && !number.equals(b.number)) continue;
            // The list's tabs: a priced booking waits for its payment, a free one is booked, a cancelled one is neither; a refunded one (a paid upgrade's) is refunded.
            if (status.matches("DZF|JXZ|DCP") && (b.price == 0 || b.cancelled) || status.matches("BLCG|YYD|YWC") && (b.price > 0 || b.cancelled)
                    || status.matches("YTD|YTK") && !b.refunded || status.equals("YQX") && (!b.cancelled || b.refunded)) continue;
            if (number.isEmpty() && !"SERVICE".equals(type) && !type.equals(String.valueOf(b.type))) continue;
            if (b.type == 46) {
                rows.put(UpgradeVouchers.row(b));
                continue;
            }
            Flights.Flight f = b.trip.flight;
            rows.put(new JSONObject().put("REGISTER_NUMBER", b.number).put("ORDER_ID", b.number)
                    .put("REGISTER_TYPE", b.type).put("ORDER_STATUS", status(b)).put("REGISTER_STATUS", status(b))
                    .put("SERVICE_DES", b.description).put("ACCEPT_DATE", b.created.format(STAMP)).put("IS_SEND", b.form.optString("isSend"))
                    .put("TOTALPRICE", String.valueOf(b.price)).put("TICKET_NO", b.ticket)
                    .put("PASSENGER_NAME", b.trip.passenger).put("FLIGHT_NO", f.number)
                    .put("DEPARTURE_AIRPORT", f.org).put("ARRIVAL_AIRPORT", f.dst)
                    .put("DEPARTURE_DATE", Flights.DAY.format(f.dep)).put("DEPARTURE_TIME", f.dep.format(HM))
                    .put("ARRIVAL_DATE", Flights.DAY.format(f.arr)).put("ARRIVAL_TIME", f.arr.format(HM))
                    .put("INSURANCENUM", "1").put("PAIDLOUNGE_NAME", b.description.split(", ")[0])
                    .put("NEW_SEAT", b.form.optString("NEW_SEAT")).put("SEAT_CLASS", b.form.optString("SEAT_CLASS"))
                    .put("FLIGHT_INFO", Flights.city(f.org) + "-" + Flights.city(f.dst) + " " + Flights.DAY.format(f.dep) + " " + f.number)
                    .put("TRAVELLIST", new JSONArray().put(new JSONObject().put("DEPARTURE_AIRPORT", f.org).put("ARRIVAL_AIRPORT", f.dst)
                            .put("DEPARTURE_DATE", Flights.DAY.format(f.dep)).put("CARRIER_CODE", f.number.substring(0, 2)).put("FLIGHT_NO", f.number.substring(2)))));
            if (b.type == 21) minorDetail(b, rows.getJSONObject(rows.length() - 1));
        }
        return call.ok().put("orderList", rows).put("ifDropDown", "0");
    }

    /** A service order's status as the details and the list read it: "1" booked or waiting for its payment, "3" paid (at Payment, which only a test marks so, or in miles), "5" cancelled, "6" refunded. */
    static String status(Booking b) {
        return b.refunded ? "6" : b.cancelled ? "5" : paid(b) ? "3" : "1";
    }

    /** Paid: at Payment (only a test marks it so) or in miles when ordered. */
    static boolean paid(Booking b) {
        return b.paidInMiles || Backend.paid(b.number);
    }

    /** An unaccompanied minor order's detail (DravofenDetailsModel, read from its order list row): the child, who hands over and who meets, the contact, the fee. */
    private static void minorDetail(Booking b, JSONObject row) throws Exception {
        JSONObject p = b.form;
        JSONObject setoff = new JSONObject(), pickup = new JSONObject();
        for (String k : new String[]{"NAME_CN", "NAME", "RELATION", "PHONE", "AREA_CODE", "IDENTITY_KIND", "IDENTITY_NO", "ADDRESS"}) {
            setoff.put("SETOFF_" + k, p.optString("SETOFF_" + k));
            pickup.put("PICKUP_" + k, p.optString("PICKUP_" + k));
        }
        row.put("orderDetail", new JSONObject().put("orderStatus", status(b)).put("register_number", b.number).put("creatTime", b.created.format(STAMP)).put("ORDERTYPE", "21"))
                .put("passengerMap", new JSONObject().put("PASSENGER_NAME", b.trip.passenger).put("GENDER", p.optString("GENDER")).put("IDENTITY_NO", b.trip.idNo)
                        .put("TICKET_NO", b.ticket).put("IDENTITY_KIND", p.optString("IDENTITY_KIND")).put("TRAVEL_AGE", p.optString("TRAVEL_AGE")).put("BIRTHDAY", p.optString("BIRTHDAY")))
                .put("setoffMap", setoff).put("pickupMap", pickup).put("SETOFF_CHECK", p.optString("SETOFF_CHECK")).put("PICKUP_CHECK", p.optString("PICKUP_CHECK"))
                .put("connectMap", new JSONObject().put("connect_name", p.optString("CONNECT_PERSON")).put("connect_phone", p.optString("CONNECT_PHONE"))
                        .put("connect_email", p.optString("CONNECT_EMAIL")).put("areaCode", p.optString("CONNECT_AREA_CODE")))
                .put("fltInfo", flightInfo(b)).put("orderInfo", new JSONObject().put("ifSelf", "1")).put("EMD_FEE", String.valueOf(b.price))
                .put("PAY_LIMIT_TIME", b.created.plusMinutes(30).format(STAMP)).put("REFUND_FLAG", "0").put("SEND_NUM", "0").put("TOTAL_SEND", "0")
                .put("USER_ID", b.form.optString("USER_ID")).put("CHANNEL", 0);
    }

    /** A trip (ticket) as the service screens' TravelModel reads it. */
    static JSONObject tripRow(Orders.Ticket k, int type) throws Exception {
        Flights.Flight f = k.flight;
        return new JSONObject()
                .put("ticketNumber", k.number.replace("-", "")).put("surname", k.surname).put("givenname", k.givenName)
                .put("certid", k.idNo).put("certtype", k.docType).put("trvlType", k.type)
                .put("airlinecode", f.number.substring(0, 2)).put("flightnumber", f.number.substring(2))
                .put("departureairportname", f.org).put("arrivalairportname", f.dst)
                .put("departuredate", Flights.DAY.format(f.dep)).put("departuretime", f.dep.format(HM))
                .put("arrivaldate", Flights.DAY.format(f.arr)).put("arrivaltime", f.arr.format(HM))
                .put("cabin", k.cabin.bookingClass).put("cabinNameNew", k.cabin.name)
                .put("couponnumber", "1").put("couponstatus", k.status).put("isInter", domestic(f) ? "0" : "1")
                .put("registerType", type);
    }

    /** A ticket a service may still be booked for: not yet flown nor refunded. */
    static boolean open(Orders.Ticket k) {
        return k.flight.dep.isAfter(LocalDateTime.now()) && !Refunds.REFUNDED.equals(k.status);
    }

    /** The user's trips not yet flown nor refunded, one group a ticket, as TravelModel. */
    private static JSONObject trips(Backend.Call call) throws Exception {
        if (call.user == null) return call.fail("04000001", "Please sign in");
        JSONArray groups = new JSONArray();
        String wanted = call.param("ticketNumber").replaceAll("\\D", ""), id = call.param("certId");
        for (Orders.Ticket k : Orders.tickets(call.user)) {
            if (!open(k)) continue;
            if (!wanted.isEmpty() && (!k.number.replaceAll("\\D", "").equals(wanted) || !k.idNo.equalsIgnoreCase(id))) continue;
            Flights.Flight f = k.flight;
            groups.put(new JSONArray().put(tripRow(k, call.params.optInt("registerType"))));
            int type = call.params.optInt("registerType");
            JSONObject row = groups.getJSONArray(groups.length() - 1).getJSONObject(0);
            if (type == 36) Upgrades.offer(call, k, row);
            if (type == 50) {
                Booking b = booked(call, 50, k.number);
                row.put("insuranceFlag", b == null ? "1" : "2").put("register_number", b == null ? "" : b.number).put("insuranceId", b == null ? "" : b.number);
            }
            if (type == 21) {
                // An unaccompanied minor: "-6" a child's ticket goes on to the form; a code the screen has no step for ("-5") shows the reason.
                boolean child = !"ADT".equals(k.type);
                // "-3": the service is already requested for this trip; the screen offers its order.
                Booking b = booked(call, 21, k.number);
                if (b != null && !b.cancelled) row.put("popCode", "-3").put("register_number", b.number);
                else row.put("popCode", child ? "-6" : "-5").put("notSupportmsg", child ? "" : "The unaccompanied minor service is for children travelling alone; ticket " + k.number + " is an adult's");
                continue;
            }
            if (!isSpecial(type)) {
                // "1": the service can be asked for this trip; "2": it is booked (its order number).
                Booking b = booked(call, type == 524 ? 24 : type, k.number);
                if ((type == 6 || type == 14 || type == 53) && b != null && b.cancelled) b = null; // a cancelled car, extra baggage or lounge is booked again
                if (type != 50) row.put("fiter_flag", b == null ? "1" : "2").put("register_number", b == null ? "" : b.number);
                // A paid lounge: "1" to buy, "2" bought, "0" a First or Business ticket's lounge is included.
                if (type == 53) row.put("ploungeFlag", b != null ? "2" : "Y".equals(k.cabin.cabinClass) ? "1" : "0");
                // Extra baggage: "5" to choose, "8" bought (its button opens what was bought).
                if (type == 14) row.put("buyFlag", b != null ? "8" : "5");
                continue;
            }
            Booking b = booked(call, type, k.number);
            String refused = refuseSpecial(type, f);
            row.put("fiter_flag", b != null ? "2" : refused == null ? "1" : "0").put("notSupportmsg", refused == null ? "" : refused)
                    .put("sixOrderNum", b == null ? "" : b.number);
            if (type == 40) row.put("sixSpecialList", options("WCBD", "Dry cell battery wheelchair", "WCBW", "Wet cell battery wheelchair", "WCLB", "Lithium battery wheelchair"));
            if (type == 51) row.put("sixSpecialList", options("PETC", "Pet in the cabin", "AVIH", "Pet in the hold"));
        }
        if (!wanted.isEmpty() && groups.length() == 0) return call.fail("19000701", "No open trip with ticket " + call.param("ticketNumber") + " and that ID number");
        return call.ok().put("msg", groups).put("msgDesc", groups.length() == 0 ? "No open trip to book this service for" : "");
    }

    /** A new service order of the user for a trip (none for a bought voucher), from the request's form. */
    static Booking book(Backend.Call call, Orders.Ticket trip, int type, int price, String description) {
        Booking b = new Booking();
        // Numeric, as the pay screen sorts its orders by number: MMdd, a 9 (ticket orders have a 0 there) and a serial.
        b.number = LocalDateTime.now().format(DateTimeFormatter.ofPattern("MMdd")) + "9" + String.format("%04d", SERIAL.incrementAndGet());
        b.type = type;
        b.ticket = trip == null ? "" : trip.number.replace("-", "");
        b.trip = trip;
        b.price = price;
        b.description = description;
        b.created = LocalDateTime.now();
        b.form = call.params;
        of(call).add(0, b);
        return b;
    }

    private static Booking booked(Backend.Call call, int type, String ticket) {
        for (Booking b : of(call)) if (b.type == type && b.ticket.equals(ticket.replace("-", ""))) return b;
        return null;
    }

    /** The user's service order by any of the numbers given, or null. */
    static Booking find(Backend.Call call, String... numbers) {
        if (call.user == null) return null;
        for (Booking b : of(call)) for (String n : numbers) if (b.number.equals(n)) return b;
        return null;
    }

    private static String first(String... texts) {
        for (String t : texts) if (!t.isEmpty()) return t;
        return "";
    }

    private static JSONArray options(String... pairs) throws Exception {
        JSONArray list = new JSONArray();
        for (int i = 0; i < pairs.length; i += 2) list.put(new JSONObject().put("key", pairs[i]).put("value", pairs[i + 1]));
        return list;
    }

    /** An air-rail line between the airport's city station and the airport: three trains, 40 minutes apart. */
    private static JSONObject railLine(String airport, LocalDateTime first, boolean toAirport) throws Exception {
        String city = Flights.city(airport), station = city + " Railway Station";
        int minutes = 30 + 15 * (city.length() % 4);
        JSONArray trains = new JSONArray();
        for (int i = 0; i < 3; i++) {
            LocalDateTime go = first.plusMinutes(40L * i);
            trains.put(new JSONObject().put("transportType", "TRAIN").put("trainNo", "G" + (7000 + Math.floorMod(airport.hashCode(), 900) + i * 2 + (toAirport ? 0 : 1)))
                    .put("trainOriCityCode", toAirport ? city : airport).put("trainOriCityName", toAirport ? station : Flights.airportName(airport))
                    .put("trainDesCityCode", toAirport ? airport : city).put("trainDesCityName", toAirport ? Flights.airportName(airport) : station)
                    .put("takeTrainDate", Flights.DAY.format(go)).put("trainSendTime", go.format(HM))
                    .put("trainArriveTime", go.plusMinutes(minutes).format(HM)).put("takeTrainMinutes", String.valueOf(minutes))
                    .put("formatTrainTake", minutes + "min").put("trainPrice", String.valueOf(minutes)).put("trainPayPrice", String.valueOf(minutes))
                    .put("trainProviderName", city + " Railway").put("trainProviderContact", "").put("isShowBus", false));
        }
        return new JSONObject().put("oriCityName", toAirport ? station : Flights.airportName(airport)).put("oriCityCode", toAirport ? city : airport)
                .put("desCityName", toAirport ? Flights.airportName(airport) : station).put("desCityCode", toAirport ? airport : city)
                .put("serDate", Flights.DAY.format(first)).put("serType", "TRAIN").put("serCount", String.valueOf(trains.length())).put("busAndTrainInfoList", trains);
    }

    /** The special meals a flight loads (IATA codes): none under 90 minutes; kosher on international flights only. */
    private static JSONArray specialMeals(Flights.Flight f) throws Exception {
        JSONArray list = new JSONArray();
        if (f.minutes < 90) return list;
        String[] meals = {"VGML", "Vegetarian vegan meal", "AVML", "Asian vegetarian meal", "MOML", "Muslim meal", "DBML", "Diabetic meal",
                "LFML", "Low fat meal", "CHML", "Child meal", "KSML", "Kosher meal"};
        for (int i = 0; i < meals.length; i += 2) {
            if (meals[i].equals("KSML") && domestic(f)) continue;
            list.put(new JSONObject().put("code", meals[i]).put("name", meals[i + 1]));
        }
        return list;
    }

    /** Extra baggage's price: a kg at home (10, and 2 more a flight hour) or a piece abroad (200, and 50 more an hour). */
    private static int baggageFee(Flights.Flight f, boolean byKg) {
        return byKg ? 10 + f.minutes / 60 * 2 : 200 + f.minutes / 60 * 50;
    }

    /** The unaccompanied minor service's fee: 200 at home, 500 abroad, and 50 more a flight hour. */
    private static int umFee(Flights.Flight f) {
        return (domestic(f) ? 200 : 500) + f.minutes / 60 * 50;
    }

    /** The date of birth an 18-character resident ID number holds (yyyy-MM-dd), or null for another document. */
    static String bornOn(String idNo) {
        if (!idNo.matches("\\d{17}[\\dXx]")) return null;
        return idNo.substring(6, 10) + "-" + idNo.substring(10, 12) + "-" + idNo.substring(12, 14);
    }

    /** Cancels the user's service order that waits for its payment or is free; a cancelled one stays listed as such. */
    static JSONObject cancel(Backend.Call call, String number) throws Exception {
        if (call.user == null) return call.fail("04000001", "Please sign in");
        Booking b = find(call, number);
        if (b == null) return call.fail("19000707", "No such service order");
        if (b.cancelled) return call.fail("19000712", "Service order " + b.number + " is already cancelled");
        b.cancelled = true;
        if (b.type == 53 && b.form.has("couponMoney")) Coupons.giveBack(call.user.userId, b.form.optString("couponCode"));
        Messages.record(call.user, "Service order cancelled", b.number + " " + b.description, b);
        return call.ok();
    }

    private static boolean domestic(Flights.Flight f) {
        Flights.Airport a = Flights.airports().get(f.org), b = Flights.airports().get(f.dst);
        return (a == null || a.domestic) && (b == null || b.domestic);
    }

    /** The departure airport's paid lounges: a domestic flight pays 200 or 300, an international one 400 or 600; both open two hours before the flight. */
    private static JSONArray lounges(Flights.Flight f) throws Exception {
        int base = domestic(f) ? 200 : 400;
        String city = Flights.city(f.org), terminal = Trips.terminal(f.org);
        JSONArray list = new JSONArray();
        String[][] kinds = {{"1", "Premium Lounge", "2"}, {"2", "Business Lounge", "3"}};
        for (String[] k : kinds) {
            list.put(new JSONObject().put("loungeId", f.org + k[0]).put("weekPriceInfoId", f.org + k[0] + f.dep.getDayOfWeek().getValue())
                    .put("loungeName", city + " " + k[1]).put("specificLocation", "Terminal " + terminal + ", after security, gate area " + k[0])
                    .put("actualPayPrice", String.valueOf(base * Integer.parseInt(k[2]) / 2)).put("currencyCode", "CNY")
                    .put("availableTime", f.dep.minusHours(2).format(HM) + "-" + f.dep.format(HM)).put("openTime", "05:30-23:00")
                    .put("loungeRegisterType", "53").put("URL", "").put("PAIDLOUNGE_IMAGE", ""));
        }
        return list;
    }

    /** The flight of a booking as the details read it (fltInfo). */
    private static JSONObject flightInfo(Booking b) throws Exception {
        Flights.Flight f = b.trip.flight;
        return new JSONObject().put("ticketNo", b.ticket).put("flightNo", f.number).put("org", f.org).put("dst", f.dst)
                .put("dstDate", Flights.DAY.format(f.dep)).put("dstTime", f.dep.format(HM))
                .put("arrDate", Flights.DAY.format(f.arr)).put("arrTime", f.arr.format(HM)).put("passenger_name", b.trip.passenger);
    }

    /** A bus or rail booking's detail (AirTransportDetailsModel): what was booked, the contact, the order, the flight. */
    private static JSONObject transportDetail(Backend.Call call) throws Exception {
        if (call.user == null) return call.fail("04000001", "Please sign in");
        Booking b = find(call, call.param("orderNo"), call.param("registerNumber"));
        if (b == null) return call.fail("19000707", "No such service order");
        JSONObject p = b.form;
        boolean rail = b.type == 31 || p.optInt("serviceType") == 31;
        JSONObject info = new JSONObject().put("transportType", rail ? "TRAIN" : "BUS").put("pickType", p.optString("pickType"))
                .put("transportNo", p.optString(rail ? "trainNumber" : "busNumber")).put("oriCity", p.optString(rail ? "trainOriCity" : "busOriCity"))
                .put("desCity", p.optString(rail ? "trainDesCity" : "busDesCity")).put("sendDate", p.optString(rail ? "takeTrainDate" : "takeBusDate"))
                .put("sendTime", p.optString(rail ? "trainSendTime" : "busSendTime")).put("arrivedTime", p.optString(rail ? "trainArriveTime" : "busArriveTime"))
                .put("takeMinutes", p.optString(rail ? "takeTrainMinutes" : "takeBusMinutes")).put("price", String.valueOf(b.price))
                .put("payPrice", String.valueOf(b.price)).put("takeBusDate", p.optString("takeBusDate")).put("busSendTime", p.optString("busSendTime"))
                .put("takeTrainDate", p.optString("takeTrainDate")).put("trainSendTime", p.optString("trainSendTime")).put("trainNo", p.optString("trainNumber"));
        return call.ok().put("orderInfo", info).put("fltInfo", flightInfo(b))
                .put("connectMap", new JSONObject().put("connect_name", p.optString("contactName")).put("connect_phone", p.optString("mobilePhone"))
                        .put("connect_email", p.optString("mail")).put("areaCode", p.optString("areaCode")))
                .put("orderDetail", new JSONObject().put("orderStatus", b.price > 0 ? "0" : "1").put("registerNumber", b.number)
                        .put("orderNo", b.number).put("creatTime", b.created.format(STAMP)));
    }

    /** Flight insurance (ACBuyTicket/subTicketOrder with onlyPnr "4", handed over by Orders): one policy a flight of the ticket, at the premium the app sends. */
    static JSONObject insure(Backend.Call call) throws Exception {
        if (call.user == null) return call.fail("04000001", "Please sign in");
        JSONArray travelers = call.params.optJSONArray("travelers"), insurances = call.params.optJSONArray("insurances");
        Orders.Ticket trip = travelers == null || travelers.length() == 0 ? null : ticket(call, travelers.getJSONObject(0).optString("ticket_no"));
        if (trip == null) return call.fail("19000701", "This trip is not in your orders");
        if (booked(call, 50, trip.number) != null) return call.fail("19000706", "Ticket " + trip.number + " is already insured");
        if (call.param("contactPhone").isEmpty()) return call.fail("19000703", "Please enter the contact's phone number");
        int premium = 0;
        for (int i = 0; insurances != null && i < insurances.length(); i++) premium += Flights.parseInt(insurances.getJSONObject(i).optString("Premium_Amount"));
        Booking b = book(call, trip, 50, premium, "Flight accident insurance, cover " + (insurances == null || insurances.length() == 0 ? "" : insurances.getJSONObject(0).optString("Repay_Amount")));
        Messages.record(call.user, "Insurance ordered", trip.flight.number + " " + b.number, b);
        return call.ok().put("registerNumber", b.number).put("orderId", b.number);
    }

    /** An insurance order's detail (AirInsuranceDetailsModel), unpaid until the payment that never completes. */
    static JSONObject insurance(Backend.Call call) throws Exception {
        if (call.user == null) return call.fail("04000001", "Please sign in");
        Booking b = find(call, call.param("orderNumber"), call.param("passengerInsuranceId"));
        if (b == null) return call.fail("19000707", "No such service order");
        JSONObject p = b.form;
        return call.ok().put("msg", new JSONObject().put("registerNumber", b.number).put("registerType", "50").put("registerStatus", status(b))
                .put("orderPrices", String.valueOf(b.price)).put("acceptDate", b.created.format(STAMP))
                .put("pleasePaytime", b.created.plusMinutes(30).format(STAMP)).put("connectPerson", p.optString("contactUser"))
                .put("connectPhone", p.optString("contactPhone")).put("userId", call.user.userId).put("travelNum", "1").put("cusNum", "1")
                .put("internationalFlag", domestic(b.trip.flight) ? "0" : "1").put("insuranceNum", "1").put("refundFalg", "0")
                // The insurer's pay page (a web page; the payment never completes).
                .put("insurancePayUrl", "https://m.carrier.example/ac/c/invoke/insurancePay@pg?registerNumber=" + b.number)
                .put("travelerList", new JSONArray().put(insured(b))));
    }

    /** The insured passenger of an insurance order (AirInsurancePassengerModel) with the flight of the ticket it covers. */
    private static JSONObject insured(Booking b) throws Exception {
        Orders.Ticket k = b.trip;
        Flights.Flight f = k.flight;
        JSONObject flight = new JSONObject().put("travelNumber", k.number).put("flightNumber", f.number)
                .put("departureAirport", f.org).put("arrivalAirport", f.dst)
                .put("departureDate", Flights.DAY.format(f.dep)).put("departureTime", Flights.TIME.format(f.dep))
                .put("arrivalDate", Flights.DAY.format(f.arr)).put("arrivalTime", Flights.TIME.format(f.arr))
                .put("ffName", k.cabin.name).put("insuranceStatus", "00");
        return new JSONObject().put("lastName", k.surname).put("firstName", k.givenName).put("travelType", k.type)
                .put("identifyId", k.docType).put("identifyNo", k.idNo).put("ticketList", new JSONArray().put(flight));
    }

    /** A priced service order's ways to pay (the shape of Orders' pay modes): net bank and Alipay. */
    static JSONObject payModes(Backend.Call call, Booking b) throws Exception {
        JSONArray list = new JSONArray();
        for (String pay : new String[]{"CPAY", "APAY"}) {
            list.put(new JSONObject().put("PAY_ID", pay).put("PAY_TYPE", pay.equals("CPAY") ? "Net bank" : "Alipay").put("PAY_FLAG", "Y")
                    .put("ORDER_ID", b.number).put("PAY_MAX_LIMIT", 50000).put("LANGUAGE_TYPE", "en"));
        }
        long left = Math.max(0, 30 - java.time.Duration.between(b.created, LocalDateTime.now()).toMinutes());
        if (b.price == 0 || left == 0 || b.cancelled) return call.fail("05010002", "Order " + b.number + " can no longer be paid");
        return call.ok().put("remainingTime", left * 60).put("noTimeLimitFlag", "0").put("orderList", list);
    }

    /** The payment module's order info of a service order; the payment itself never completes (billing). */
    static JSONObject payByNetBank(Backend.Call call, Booking b) throws Exception {
        if (b.price == 0 || b.cancelled) return call.fail("05010002", "Order " + b.number + " can no longer be paid");
        String info = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><CpPay><merId>STANDIN</merId><merOrderNo>" + b.number
                + "</merOrderNo><merDate>" + b.created.format(DateTimeFormatter.BASIC_ISO_DATE) + "</merDate><orderAmount>"
                + b.price + "</orderAmount></CpPay>";
        return call.ok().put("orderInfo", info);
    }

    /** The car product at one airport of the trip's flight: the airport city's districts (city, then three parts), two car types. */
    private static JSONObject carProduct(Flights.Flight f, String airport, String send) throws Exception {
        String city = Flights.city(airport);
        JSONArray districts = new JSONArray();
        for (String part : new String[]{"Centre", "North", "South"}) districts.put(new JSONObject().put("code", airport + part.charAt(0)).put("name", city + " " + part));
        JSONObject area = new JSONObject().put("code", airport).put("name", city).put("listS", new JSONArray()
                .put(new JSONObject().put("code", airport).put("name", city).put("listS", districts)));
        JSONObject line = new JSONObject().put("id", "L" + airport + send).put("transportAreaName", city).put("transportAreaCode", airport)
                .put("flightCityAreaCode", airport).put("flightCityName", city).put("areaInfo", new JSONArray().put(area))
                .put("carInfo", new JSONArray().put(new JSONObject().put("carTypeCode", "SEDAN").put("carTypeName", "Sedan, 4 seats"))
                        .put(new JSONObject().put("carTypeCode", "MPV").put("carTypeName", "Business van, 6 seats")));
        JSONObject product = new JSONObject().put("isSend", send).put("isCIP", "0").put("productId", "CAR" + airport + send)
                .put("productRuleId", "R" + airport + send).put("productCode", "CAR").put("serviceCityName", city).put("serviceCityCode", airport)
                .put("segOrMul", "SEG").put("transportLines", new JSONArray().put(line));
        return new JSONObject().put("flightNo", f.number).put("depDate", Flights.DAY.format(f.dep)).put("arivalTime", f.arr.format(STAMP))
                .put("origCityCode", f.org).put("destCityCode", f.dst)
                .put("airLineCode", f.number.substring(0, 2)).put("name", Flights.airportName(airport)).put("code", airport).put("productInfoNew", product);
    }

    /** One airport bus line with three buses, 30 minutes apart from the first. */
    private static JSONObject line(String airport, String city, LocalDateTime first, int minutes, String pickType) throws Exception {
        boolean toAirport = "S".equals(pickType);
        String station = city + " Station", from = toAirport ? station : Flights.airportName(airport), to = toAirport ? Flights.airportName(airport) : station;
        JSONArray buses = new JSONArray();
        for (int i = 0; i < 3; i++) {
            LocalDateTime go = first.plusMinutes(30L * i);
            buses.put(new JSONObject().put("transportNo", "B" + airport + (toAirport ? "1" : "2") + i)
                    .put("transportType", "BUS").put("sendDate", Flights.DAY.format(go)).put("sendTime", go.format(HM))
                    .put("arrivedTime", go.plusMinutes(minutes).format(HM)).put("takeMinutes", String.valueOf(minutes))
                    .put("formatTake", minutes + "min").put("payPrice", String.valueOf(minutes / 2 * 2)).put("oriCity", from).put("desCity", to));
        }
        return new JSONObject().put("oriCity", toAirport ? station : airport).put("desCity", toAirport ? airport : station)
                .put("oriCityCode", toAirport ? station : airport).put("desCityCode", toAirport ? airport : station).put("serType", "BUS")
                .put("oriShow", toAirport ? station : Flights.airportName(airport))
                .put("oriCityName", toAirport ? station : Flights.airportName(airport)).put("desCityName", toAirport ? Flights.airportName(airport) : station)
                .put("desShow", toAirport ? Flights.airportName(airport) : station).put("realOriCity", from).put("realDesCity", to)
                .put("serDate", Flights.DAY.format(first)).put("providerName", city + " Airport Bus")
                .put("providerContact", "").put("pickType", pickType).put("transportInfoBeans", buses);
    }

    /** The carbon ecology tasks, their ids and the bamboo each pays. */
    static final String[] TASKS = {"Book a flight", "Offset a flight's carbon", "Rate our service"};
    static final String[] TASK_IDS = {"10000002", "10000003", "10000004"};
    static final int[] TASK_BAMBOO = {10, 20, 5};

    /** A user's received tasks and the bubbles collected of them, with when each was collected. */
    static final class Ecology {
        final java.util.Set<String> received = ConcurrentHashMap.newKeySet();
        final java.util.Set<String> collected = ConcurrentHashMap.newKeySet();
        final Map<String, LocalDateTime> collectedAt = new ConcurrentHashMap<>();
    }

    static final Map<String, Ecology> ECOLOGY = new ConcurrentHashMap<>();

    /** Whether the user's own actions did task i: a ticket booked, a carbon offset ordered, a trip's survey opened. */
    static boolean taskDone(Backend.Call call, int i) {
        if (i == 0) return !Orders.tickets(call.user).isEmpty();
        if (i == 1) return of(call).stream().anyMatch(b -> b.type == 54 && !b.cancelled);
        return Orders.tickets(call.user).stream().anyMatch(k -> RATED.contains(k.number));
    }

    /** The user's ticket by its number, with or without the dash after the airline's three digits. */
    static Orders.Ticket ticket(Backend.Call call, String number) {
        for (Orders.Ticket k : Orders.tickets(call.user)) if (k.hasNumber(number)) return k;
        return null;
    }

    /** The user's open trips (not flown nor refunded) without a Wi-Fi order not cancelled. */
    private static List<Orders.Ticket> wifiTrips(Backend.Call call) {
        List<Orders.Ticket> list = new java.util.ArrayList<>();
        for (Orders.Ticket k : Orders.tickets(call.user)) {
            Booking b = booked(call, 67, k.number);
            if (open(k) && (b == null || b.cancelled)) list.add(k);
        }
        return list;
    }

    /** A plain placeholder picture of a flight's Wi-Fi (one solid colour), served by the stand-in; its address. */
    private static String picture(Flights.Flight f, int width, int height) throws Exception {
        return Backend.start() + Backend.picture("/files/wifi/" + f.number + "-" + width + ".png", width, height, domestic(f) ? 0x00856F : 0xC7AC79);
    }

    /** Whether an open upgrade order (type 3) of any user holds the seat on the flight. */
    static boolean held(Flights.Flight f, String seat) {
        for (List<Booking> l : BY_USER.values()) for (Booking b : l) if (b.type == 3 && !b.cancelled && b.trip.flight.id.equals(f.id) && seat.equals(b.form.optString("NEW_SEAT"))) return true;
        return false;
    }

    /** Every user's service orders, by user id. */
    static Map<String, List<Booking>> all() {
        return BY_USER;
    }

    static List<Booking> of(Backend.Call call) {
        return BY_USER.computeIfAbsent(call.user.userId, k -> new CopyOnWriteArrayList<>());
    }
}
