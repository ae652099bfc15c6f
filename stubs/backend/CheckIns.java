/*
 * The backend stand-in's check-in (see Backend; ACCheckIn, for the normal and the elder UI): the
 * trips open for check-in of the signed-in user, or of a guest by name and ticket or certificate
 * number; a trip's check-in record; the seat map of the flight's aircraft for the ticket's cabin;
 * check-in with a chosen seat (the seat is taken, the ticket "CHECKED IN", a boarding pass made),
 * the boarding pass again, cancel (the seat is free again), whether the seat can still be changed
 * from the boarding pass and the seat changed there, the boarding passes of a trip again (with the
 * fellow travellers checked in with it), the boarding pass's verification seal (a picture of the
 * day's colour, served by the stand-in), the fellow travellers of the booking on the same flight and
 * a fellow traveller added by name and ticket or ID number, and the record of check-ins. An
 * international flight's passengers first give their passenger information (API): the document
 * booked is offered, and the one confirmed is checked (a passport valid past the flight, country
 * codes of the app's list, a birth date, a US address for a US flight) and kept on the ticket.
 * Check-in opens OPEN_DAYS before departure and closes CLOSE_MINUTES before it.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

public final class CheckIns {

    static final String OPEN = "OPEN FOR USE", CHECKED_IN = "CHECKED IN";
    static final int OPEN_DAYS = 15, CLOSE_MINUTES = 45;

    private CheckIns() {
    }

    static void register() {
        Backend.register("ACCheckIn", "neWgetConnectTravelTwo", CheckIns::mine);
        Backend.register("ACCheckIn", "neWgetConnectTravelUnloginTwo", CheckIns::guest);
        Backend.register("ACCheckIn", "neWgetConnectTravelloginTwo", CheckIns::guest);
        Backend.register("ACCheckIn", "connectTravelDetailCheckIn", CheckIns::detail);
        Backend.register("ACCheckIn", "querySeatChart", CheckIns::seatChart);
        Backend.register("ACCheckIn", "getEdiConnSeatChart", CheckIns::seatChart);
        Backend.register("ACCheckIn", "doConnectCheckIn", CheckIns::checkIn);
        Backend.register("ACCheckIn", "rePrintBoardPass", CheckIns::reprint);
        Backend.register("ACCheckIn", "cacelCheckIn", CheckIns::cancel);
        Backend.register("ACCheckIn", "doSYPR", CheckIns::seatChange);
        Backend.register("ACCheckIn", "neWgetCheckRecord", CheckIns::record);
        Backend.register("ACPaySelSeat", "handlingRecords", CheckIns::handling);
        Backend.register("ACCheckIn", "checkinUnionPaySeatGetTravel", CheckIns::union);
        Backend.register("ACCheckIn", "checkinUnionPaySeatGetTravelLogin", CheckIns::union);
        Backend.register("ACCheckIn", "checkinUnionPaySeatGetTravelUnLogin", CheckIns::union);
        Backend.register("ACCheckIn", "rePrintBoardPassSpeed", CheckIns::passes);
        Backend.register("ACCheckIn", "onceChooseSeat", CheckIns::changeSeat);
        Backend.register("ACCheckIn", "getVerificationSeal", CheckIns::seal);
        Backend.register("ACCheckIn", "connectGetDefaultFellowTraveler", CheckIns::fellows);
        Backend.register("ACCheckIn", "connectAddFellowTraveler", CheckIns::addFellow);
        Backend.register("ACCheckIn", "getApiQueryInfoConn", CheckIns::apiInfo);
        Backend.register("ACCheckIn", "doVerifyApiInfoMoreConn", CheckIns::verifyApi);
    }

    /** Whether the ticket's flight can be checked in now. */
    static boolean open(Orders.Ticket k) {
        LocalDateTime now = LocalDateTime.now();
        return now.isAfter(k.flight.dep.minusDays(OPEN_DAYS)) && now.isBefore(k.flight.dep.minusMinutes(CLOSE_MINUTES));
    }

    /** A ticket of the run by its number, whoever booked it, or null. */
    static Orders.Ticket ticket(String number) {
        for (Orders.Order o : Orders.all()) {
            if (o.status == Orders.CANCELLED) continue;
            for (Orders.Ticket k : o.tickets) if (k.number.equals(number)) return k;
        }
        return null;
    }

    /** The signed-in user's trips still to fly, each a list of one leg (newTravelList). */
    static JSONObject mine(Backend.Call call) throws Exception {
        if (call.user == null) return call.fail("04000001", "Please sign in");
        JSONArray list = new JSONArray();
        String name = "";
        for (Orders.Ticket k : Trips.upcoming(call.user)) {
            if (!OPEN.equals(k.status) && !CHECKED_IN.equals(k.status)) continue;
            list.put(new JSONArray().put(leg(k)));
            if (name.isEmpty()) name = k.passenger;
        }
        return call.ok().put("newTravelList", list).put("psrName", name).put("headPhoto", "");
    }

    /** A guest's trips: the passenger's name and the ticket or certificate number must match. */
    static JSONObject guest(Backend.Call call) throws Exception {
        String name = call.param("passengerName").replace(" ", "").replace("/", "");
        String cert = call.param("CertNO").trim();
        if (name.isEmpty() || cert.isEmpty()) return call.fail("03010001", "Please enter the passenger's name and ticket or certificate number");
        JSONArray list = new JSONArray();
        for (Orders.Order o : Orders.all()) {
            if (o.status == Orders.CANCELLED) continue;
            for (Orders.Ticket k : o.tickets) {
                boolean named = name.equalsIgnoreCase(k.passenger.replace(" ", ""));
                if (!named || !(k.hasNumber(cert) || cert.equalsIgnoreCase(k.idNo))) continue;
                if (!k.flight.arr.isAfter(LocalDateTime.now()) || !(OPEN.equals(k.status) || CHECKED_IN.equals(k.status))) continue;
                String flight = call.param("flightNum").toUpperCase();
                if (!flight.isEmpty() && !k.flight.number.endsWith(flight.replace(Flights.AIRLINE, ""))) continue;
                list.put(new JSONArray().put(leg(k)));
            }
        }
        if (list.length() == 0) return call.fail("03010002", "No trip found for this name and number");
        return call.ok().put("newTravelList", list).put("psrName", call.param("passengerName")).put("headPhoto", "");
    }

    /**
     * The check-in and seat service's trips (unionList, each leg marked "checkin"): the signed-in
     * user's own (or one of them, from the trip detail), or those a name and ticket or certificate number find.
     */
    static JSONObject union(Backend.Call call) throws Exception {
        boolean own = "Y".equals(call.param("specialEntrance"));   // the trip detail's: the user's ticket CertNO names
        JSONObject found = call.param("CertNO").isEmpty() || own ? mine(call) : guest(call);
        JSONArray groups = found.optJSONArray("newTravelList");
        for (int i = 0; own && groups != null && i < groups.length(); i++) {
            if (!groups.getJSONArray(i).getJSONObject(0).optString("tKTNumber").equals(call.param("CertNO"))) groups.remove(i--);
        }
        for (int i = 0; groups != null && i < groups.length(); i++) {
            for (int j = 0; j < groups.getJSONArray(i).length(); j++) groups.getJSONArray(i).getJSONObject(j).put("unionFlag", "checkin");
        }
        return groups == null ? found : found.put("unionList", groups);
    }

    /** One leg as the check-in list's map. */
    static JSONObject leg(Orders.Ticket k) throws Exception {
        Flights.Flight f = k.flight;
        return new JSONObject()
                .put("tKTNumber", k.number).put("tourIndex", "1").put("passengerName", k.passenger).put("certNO", k.idNo)
                .put("fromCity", f.org).put("toCity", f.dst).put("flightNumber", f.number).put("carryFlightNo", f.number)
                .put("companyCode", Flights.AIRLINE).put("tourDate", Flights.DAY.format(f.dep)).put("arriveDate", Flights.DAY.format(f.arr))
                .put("tourFromTime", Flights.TIME.format(f.dep).substring(0, 5)).put("tourToTime", Flights.TIME.format(f.arr).substring(0, 5))
                .put("fromTerminal", Trips.terminal(f.org)).put("toTerminal", Trips.terminal(f.dst))
                .put("formatTime", Flights.hours(f.minutes)).put("tourClass", k.cabin.bookingClass)
                .put("flightModel", f.aircraft).put("modelType", f.aircraft).put("isInter", inter(f))
                .put("status", k.status).put("seatNo", k.seat).put("ifOpen", open(k) ? "Y" : "N")
                .put("ediFlag", "false").put("connectFlag", "N").put("transferT", "");
    }

    /** The check-in record of the legs asked (travelList), with each passenger's state. */
    static JSONObject detail(Backend.Call call) throws Exception {
        JSONArray asked = call.params.optJSONArray("travelList");
        JSONArray records = new JSONArray();
        for (int i = 0; asked != null && i < asked.length(); i++) {
            Orders.Ticket k = ticket(asked.getJSONObject(i).optString("tKTNumber"));
            if (k == null) return call.fail("03010002", "No ticket " + asked.getJSONObject(i).optString("tKTNumber"));
            if (!open(k)) return call.fail("03010003", "Check-in for " + k.flight.number + " is not open");
            records.put(result(k));
        }
        if (records.length() == 0) return call.fail("03010002", "No trip given");
        return call.ok().put("reList", records);
    }

    /** A ticket's check-in record (CheckInResultModel) with its one passenger. */
    static JSONObject result(Orders.Ticket k) throws Exception {
        Flights.Flight f = k.flight;
        JSONObject passenger = new JSONObject()
                .put("tKTNumber", k.number).put("tourIndex", "1").put("psrName", k.passenger).put("psrEnName", k.passenger)
                .put("passengerEnName", k.passenger).put("certId", k.idNo).put("certType", k.docType).put("passengerType", k.type)
                .put("cabinType", k.cabin.bookingClass).put("tourClass", k.cabin.cabinClass)
                .put("seatNO", k.seat).put("asrSeat", "").put("pstCkiStatus", k.status).put("code", "00000000");
        if (CHECKED_IN.equals(k.status)) passenger.put("boardingPass", pass(k));
        return new JSONObject()
                .put("code", "00000000").put("tKTNumber", k.number).put("tourIndex", "1").put("realTourIndex", "1")
                .put("org", f.org).put("dst", f.dst).put("flightNO", f.number).put("carrFlightNO", f.number)
                .put("companyCode", Flights.AIRLINE).put("airlineCode", Flights.AIRLINE)
                .put("flightDate", Flights.DAY.format(f.dep)).put("tourDate", Flights.DAY.format(f.dep)).put("arriveDate", Flights.DAY.format(f.arr))
                .put("tourFromTime", Flights.TIME.format(f.dep).substring(0, 5)).put("tourToTime", Flights.TIME.format(f.arr).substring(0, 5))
                .put("boardingTime", Flights.TIME.format(f.dep.minusMinutes(40)).substring(0, 5)).put("boardingGateNumber", gate(f))
                .put("fromTerminal", Trips.terminal(f.org)).put("toTerminal", Trips.terminal(f.dst))
                .put("cabinType", k.cabin.bookingClass).put("cabin", k.cabin.cabinClass).put("cabinName", k.cabin.name)
                .put("tourClass", k.cabin.name).put("planeStyle", f.aircraft).put("fltTime", Flights.hours(f.minutes))
                .put("formatTime", Flights.hours(f.minutes)).put("isInter", inter(f)).put("ediFlag", "false").put("status", k.status)
                .put("seatNO", k.seat).put("passengers", new JSONArray().put(passenger));
    }

    /** "Y" when the flight leaves or reaches an airport abroad. */
    static String inter(Flights.Flight f) {
        return abroad(f, null) ? "Y" : "N";
    }

    /** Whether one end of the flight is abroad, or, with a country given, in that country. */
    private static boolean abroad(Flights.Flight f, String nation) {
        for (String code : new String[]{f.org, f.dst}) {
            Flights.Airport a = Flights.airports().get(code);
            if (a != null && (nation == null ? !a.domestic : nation.equals(a.nation))) return true;
        }
        return false;
    }

    static String gate(Flights.Flight f) {
        return String.valueOf(10 + Math.floorMod(f.id.hashCode(), 40));
    }

    // ---- the seat map ----

    /** Seat letters a row of the cabin has on the aircraft, "=" for an aisle. */
    static String columns(Flights.Flight f, String cabinClass) {
        boolean wide = f.km >= 4000;
        if ("Y".equals(cabinClass)) return wide ? "ABC=DEFG=HJK" : "ABC=DEF";
        return wide ? "A=DG=K" : "AC=DF";
    }

    /** The first row number of the cabin: first and business in front, economy from row 31. */
    static int firstRow(String cabinClass) {
        return "Y".equals(cabinClass) ? 31 : "J".equals(cabinClass) ? 11 : 1;
    }

    /** The seats of a cabin class on the flight (all its booking classes together). */
    static int seats(Flights.Flight f, String cabinClass) {
        int n = 0;
        for (Flights.Cabin c : f.cabins) if (c.cabinClass.equals(cabinClass)) n += c.seats;
        return n;
    }

    /** The seats of the cabin, row by row: "31A"... */
    static List<String> seatNumbers(Flights.Flight f, String cabinClass) {
        String cols = columns(f, cabinClass).replace("=", "");
        int rows = (seats(f, cabinClass) + cols.length() - 1) / cols.length();
        List<String> list = new ArrayList<>();
        for (int r = 0; r < rows; r++) for (char c : cols.toCharArray()) list.add((firstRow(cabinClass) + r) + "" + c);
        return list;
    }

    /** Whether a seat is taken: by a checked-in passenger of this run or by others before it. */
    static boolean taken(Flights.Flight f, String seat) {
        for (Orders.Order o : Orders.all()) {
            for (Orders.Ticket k : o.tickets) {
                if (k.flight.id.equals(f.id) && CHECKED_IN.equals(k.status) && seat.equals(k.seat)) return true;
            }
        }
        return Services.held(f, seat) || Math.floorMod((f.id + seat).hashCode(), 100) < 35;
    }

    /**
     * The seat map of the ticket's cabin (seatList of SeatWrapModel): "*" free, "." taken; the
     * plain map (ifPlaneType "N") where the old seat screen asks for no conversion (convert "0").
     */
    static JSONObject seatChart(Backend.Call call) throws Exception {
        Orders.Ticket k = ticket(call.param("tKTNumber"));
        if (k == null) return call.fail("03010002", "No ticket " + call.param("tKTNumber"));
        return call.ok().put("seatList", new JSONArray().put(cabinMap(k, k.cabin.cabinClass))).put("seatListDown", new JSONArray())
                .put("ifPlaneType", "0".equals(call.param("convert")) ? "N" : "Y").put("isShared", "N").put("passengerType", k.type).put("payMentMode", "1");
    }

    /**
     * One cabin of the ticket's flight as a seat map (SeatWrapModel); the ticket's own seat counts as free, and
     * the seats of economy's exit rows (PaidSeats.EXIT_ROWS) carry the exit mark "E".
     */
    static JSONObject cabinMap(Orders.Ticket k, String cabinClass) throws Exception {
        Flights.Flight f = k.flight;
        String cols = columns(f, cabinClass);
        JSONArray rows = new JSONArray();
        List<String> seats = seatNumbers(f, cabinClass);
        int width = cols.replace("=", "").length();
        for (int r = 0; r < seats.size() / width; r++) {
            String rowNo = String.valueOf(firstRow(cabinClass) + r);
            JSONArray row = new JSONArray();
            for (char c : cols.toCharArray()) {
                if (c == '=') {
                    row.put(new JSONObject().put("seatNO", "=").put("optional", "=").put("rownum", rowNo));
                    continue;
                }
                String seat = rowNo + c;
                boolean mine = seat.equals(k.seat);
                row.put(new JSONObject().put("seatNO", seat).put("colTitle", String.valueOf(c)).put("rownum", rowNo)
                        .put("optional", mine || !taken(f, seat) ? "*" : ".").put("seatLevel", cabinClass)
                        .put("exit", exitRow(cabinClass, r) ? "E" : ""));
            }
            rows.put(new JSONObject().put("rownum", rowNo).put("row", row));
        }
        return new JSONObject().put("tourClass", cabinClass).put("cols", cols).put("planeType", f.aircraft).put("rows", rows);
    }

    /** Whether the cabin's row, counted from its first, is an exit row: economy's rows of PaidSeats.EXIT_ROWS. */
    static boolean exitRow(String cabinClass, int row) {
        for (int exit : PaidSeats.EXIT_ROWS) if ("Y".equals(cabinClass) && row == exit) return true;
        return false;
    }

    // ---- check in, boarding pass, cancel ----

    /** Checks in each passenger given (passagerSeatInfos) on the seat chosen, or the first free one. */
    static JSONObject checkIn(Backend.Call call) throws Exception {
        JSONArray groups = call.params.optJSONArray("passagerSeatInfos");
        List<Object[]> chosen = new ArrayList<>();
        for (int i = 0; groups != null && i < groups.length(); i++) {
            JSONArray group = groups.getJSONArray(i);
            for (int j = 0; j < group.length(); j++) {
                JSONObject p = group.getJSONObject(j);
                Orders.Ticket k = ticket(p.optString("tKTNumber"));
                if (k == null) return call.fail("03010002", "No ticket " + p.optString("tKTNumber"));
                if (!OPEN.equals(k.status)) return call.fail("03020001", "Ticket " + k.number + " can't be checked in (" + k.status + ")");
                if (!open(k)) return call.fail("03010003", "Check-in for " + k.flight.number + " is not open");
                String seat = p.optString("seatNO").trim().toUpperCase();
                List<String> seats = seatNumbers(k.flight, k.cabin.cabinClass);
                if (seat.isEmpty()) {
                    for (String s : seats) if (!taken(k.flight, s) && !chosenSeat(chosen, k.flight, s)) { seat = s; break; }
                }
                if (!seats.contains(seat)) return call.fail("03020002", "Seat " + seat + " is not in your cabin");
                if (taken(k.flight, seat) || chosenSeat(chosen, k.flight, seat)) return call.fail("03020003", "Seat " + seat + " has been taken; please choose another");
                chosen.add(new Object[]{k, seat});
            }
        }
        if (chosen.isEmpty()) return call.fail("03010002", "No passenger given");
        JSONArray records = new JSONArray();
        for (Object[] c : chosen) {
            Orders.Ticket k = (Orders.Ticket) c[0];
            k.seat = (String) c[1];
            k.status = CHECKED_IN;
            records.put(result(k));
            Messages.record(call.user, Messages.TRAVEL, "Checked in: " + k.flight.number, k.passenger + " is checked in to flight "
                    + k.flight.number + " " + k.flight.org + "-" + k.flight.dst + ", seat " + k.seat + ".", "checkin", k.number);
        }
        return call.ok().put("reList", records).put("popMsg", "");
    }

    private static boolean chosenSeat(List<Object[]> chosen, Flights.Flight f, String seat) {
        for (Object[] c : chosen) if (((Orders.Ticket) c[0]).flight.id.equals(f.id) && seat.equals(c[1])) return true;
        return false;
    }

    /** A checked-in ticket's boarding pass (CheckInBPModel). */
    static JSONObject pass(Orders.Ticket k) throws Exception {
        Flights.Flight f = k.flight;
        int sequence = 1 + Math.floorMod((f.id + k.seat).hashCode(), 180);
        String boarding = Flights.TIME.format(f.dep.minusMinutes(40)).substring(0, 5), total = String.valueOf(k.fare + k.tax);
        return new JSONObject()
                .put("tkTNumber", k.number).put("tourIndex", "1").put("psrName", k.passenger).put("psrEnName", k.passenger)
                .put("passengerType", k.type).put("flightNO", f.number).put("fltNO", f.number).put("carrFlightNO", f.number)
                .put("flightDate", Flights.DAY.format(f.dep)).put("flightTime", Flights.MINUTE.format(f.dep))
                .put("arrivaldate", Flights.DAY.format(f.arr)).put("arrivaltime", Flights.TIME.format(f.arr).substring(0, 5))
                .put("org", f.org).put("dst", f.dst).put("fromTerminal", Trips.terminal(f.org)).put("toTerminal", Trips.terminal(f.dst))
                .put("seatNO", k.seat).put("cabinType", k.cabin.bookingClass).put("tourClass", k.cabin.name)
                .put("boardingGateNumber", gate(f)).put("boardingTime", boarding)
                .put("boardingTimeNew", boarding)
                .put("boardingNumber", String.format("%03d", sequence)).put("boardStream", String.format("%03d", sequence))
                .put("planeStyle", f.aircraft).put("fltTime", Flights.hours(f.minutes))
                .put("baseFare", String.valueOf(k.fare)).put("taxes", String.valueOf(k.tax)).put("totalFare", total)
                .put("totalFareNew", total)
                .put("currencyCode", "CNY").put("boardingPassType", "1").put("ediFlag", "false");
    }

    /** The boarding pass of a checked-in ticket again. */
    static JSONObject reprint(Backend.Call call) throws Exception {
        Orders.Ticket k = ticket(call.param("tKTNumber"));
        if (k == null) return call.fail("03010002", "No ticket " + call.param("tKTNumber"));
        if (!CHECKED_IN.equals(k.status)) return call.fail("03030001", "Ticket " + k.number + " is not checked in");
        return call.ok().put("boardingPass", pass(k));
    }

    /** Cancels a ticket's check-in: the seat is free again and the ticket open for use. */
    static JSONObject cancel(Backend.Call call) throws Exception {
        Orders.Ticket k = ticket(call.param("tKTNumber"));
        if (k == null) return call.fail("03010002", "No ticket " + call.param("tKTNumber"));
        if (!CHECKED_IN.equals(k.status)) return call.fail("03030001", "Ticket " + k.number + " is not checked in");
        if (!k.flight.dep.minusMinutes(CLOSE_MINUTES).isAfter(LocalDateTime.now())) return call.fail("03030002", "Check-in has closed; it can't be cancelled now");
        k.status = OPEN;
        k.seat = "";
        return call.ok().put("tKTNumber", k.number).put("isSuccess", "Y");
    }

    /**
     * Whether a checked-in ticket's seat can still be changed from its boarding pass (doSYPR): the
     * flight as the seat change reads it and the passenger (passagerBean), or isValidate "N" and why.
     */
    static JSONObject seatChange(Backend.Call call) throws Exception {
        Orders.Ticket k = ticket(call.param("tKTNumber"));
        if (k == null) return call.fail("03010002", "No ticket " + call.param("tKTNumber"));
        if (!CHECKED_IN.equals(k.status)) return call.ok().put("isValidate", "N").put("msg", "Ticket " + k.number + " is not checked in");
        if (!open(k)) return call.ok().put("isValidate", "N").put("msg", "Check-in for " + k.flight.number + " has closed; the seat can't be changed now");
        JSONObject answer = call.ok(), record = result(k);
        for (String key : new String[]{"tourClass", "tourFromTime", "tourToTime", "flightNO", "carrFlightNO", "flightDate",
                "boardingGateNumber", "toTerminal", "fltTime", "isInter"}) answer.put(key, record.get(key));
        return answer.put("isValidate", "Y").put("passagerBean", new JSONObject().put("tourIndex", "1").put("cardID", "").put("hostNum", ""));
    }

    /** The user's checked-in tickets (recordList), a page at a time. */
    static JSONObject record(Backend.Call call) throws Exception {
        if (call.user == null) return call.fail("04000001", "Please sign in");
        int size = Math.max(1, Flights.parseInt(call.param("pageSize")) == 0 ? 10 : Flights.parseInt(call.param("pageSize")));
        int skip = (Math.max(1, Flights.parseInt(call.param("pageNum"))) - 1) * size;
        JSONArray list = new JSONArray();
        for (Orders.Ticket k : Orders.tickets(call.user)) {
            if (!CHECKED_IN.equals(k.status) || skip-- > 0) continue;
            if (list.length() == size) break;
            Flights.Flight f = k.flight;
            JSONObject psr = new JSONObject().put("TKNUMBER", k.number).put("NAME", k.passenger).put("FLIGHTNO", f.number)
                    .put("CABINTYPE", k.cabin.bookingClass).put("SEATNO", k.seat).put("SELECTEDSEATNO", k.seat).put("CHECKCODE", "1");
            list.put(new JSONObject().put("fromCity", f.org).put("toCity", f.dst).put("departTime", Flights.MINUTE.format(f.dep))
                    .put("arriveTime", Flights.MINUTE.format(f.arr))
                    .put("carrFlightno", f.number).put("flightNo", f.number).put("seatNo", k.seat).put("checkinRecord", new JSONArray().put(psr)));
        }
        return call.ok().put("recordList", list);
    }

    /** The user's check-ins as handling records (checkSeatList): one "CHECK" row a checked-in ticket, newest page first. */
    static JSONObject handling(Backend.Call call) throws Exception {
        JSONObject rec = record(call);
        if (!rec.has("recordList")) return rec;
        JSONArray rows = new JSONArray(), list = rec.getJSONArray("recordList");
        for (int i = 0; i < list.length(); i++) {
            JSONObject r = list.getJSONObject(i), psr = r.getJSONArray("checkinRecord").getJSONObject(0);
            Orders.Ticket k = ticket(psr.getString("TKNUMBER"));
            psr.put("CARRFLIGHTNO", k.flight.number).put("TOURDATE", Flights.DAY.format(k.flight.date))
                    .put("DEPARR", k.flight.org + k.flight.dst).put("CHECKCODE", "Y");
            rows.put(r.put("CHECKSEATTYPE", "CHECK")
                    .put("tourClass", k.cabin.bookingClass).put("planeStyle", k.flight.aircraft).put("ifAC", "Y")
                    .put("formatTime", k.flight.minutes / 60 + "h" + k.flight.minutes % 60 + "m"));
        }
        return call.ok().put("checkSeatList", rows);
    }

    // ---- the boarding pass's extras, fellow travellers ----

    /** The order a ticket belongs to, or null. */
    static Orders.Order order(Orders.Ticket k) {
        for (Orders.Order o : Orders.all()) if (o.tickets.contains(k)) return o;
        return null;
    }

    /** A trip's boarding passes (reList of CheckInBPPModel): the ticket's, then those of its order checked in on the same flight. */
    static JSONObject passes(Backend.Call call) throws Exception {
        Orders.Ticket k = ticket(call.param("tKTNumber"));
        if (k == null) return call.fail("03010002", "No ticket " + call.param("tKTNumber"));
        if (!CHECKED_IN.equals(k.status)) return call.fail("03030001", "Ticket " + k.number + " is not checked in");
        JSONArray list = new JSONArray().put(new JSONObject().put("bpList", new JSONArray().put(pass(k))));
        for (Orders.Ticket other : order(k).tickets) {
            if (other != k && other.flight.id.equals(k.flight.id) && CHECKED_IN.equals(other.status)) {
                list.put(new JSONObject().put("bpList", new JSONArray().put(pass(other))));
            }
        }
        return call.ok().put("reList", list);
    }

    /** A checked-in passenger's new seat, chosen from the boarding pass while check-in is open: the new boarding pass. */
    static JSONObject changeSeat(Backend.Call call) throws Exception {
        Orders.Ticket k = ticket(call.param("tktNumber"));
        if (k == null) return call.fail("03010002", "No ticket " + call.param("tktNumber"));
        if (!CHECKED_IN.equals(k.status)) return call.fail("03030001", "Ticket " + k.number + " is not checked in");
        if (!open(k)) return call.fail("03010003", "Check-in for " + k.flight.number + " has closed; the seat can't be changed now");
        String seat = call.param("mseatNumber").trim().toUpperCase();
        if (seat.equals(k.seat)) return call.fail("03020004", "Seat " + seat + " is already yours");
        if (!seatNumbers(k.flight, k.cabin.cabinClass).contains(seat)) return call.fail("03020002", "Seat " + seat + " is not in your cabin");
        if (taken(k.flight, seat)) return call.fail("03020003", "Seat " + seat + " has been taken; please choose another");
        k.seat = seat;
        return call.ok().put("boardingPass", pass(k));
    }

    /** The colours of the seal, one a day of the week, so a pass shown on another day looks different. */
    private static final int[] SEAL = {0x1565C0, 0x2E7D32, 0xC62828, 0x6A1B9A, 0xEF6C00, 0x00838F, 0x4E342E};

    /**
     * The boarding pass's verification seal of a checked-in ticket: a picture in the colour of the
     * day, served by the stand-in; ifUpdate "Y" while the flight has not left, so the pass asks again.
     */
    static JSONObject seal(Backend.Call call) throws Exception {
        Orders.Ticket k = ticket(call.param("tktNo"));
        if (k == null || !CHECKED_IN.equals(k.status)) return call.fail("03030001", "No boarding pass for ticket " + call.param("tktNo"));
        java.time.DayOfWeek day = LocalDateTime.now().getDayOfWeek();
        String path = "/files/seal/" + day + ".png";
        if (!Backend.FILES.containsKey(path)) {
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(120, 120, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = image.createGraphics();
            g.setColor(java.awt.Color.WHITE);
            g.fillRect(0, 0, 120, 120);
            g.setColor(new java.awt.Color(SEAL[day.getValue() - 1]));
            g.fillOval(10, 10, 100, 100);
            g.dispose();
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", png);
            Backend.FILES.put(path, png.toByteArray());
        }
        return call.ok().put("img_url", Backend.start() + path).put("ifUpdate", k.flight.dep.isAfter(LocalDateTime.now()) ? "Y" : "N");
    }

    /** A ticket as the check-in passenger (CheckInPersonModel): one list a passenger, one item a leg. */
    static JSONArray person(Orders.Ticket k) throws Exception {
        return new JSONArray().put(new JSONObject().put("tKTNumber", k.number).put("tourIndex", "1").put("psrName", k.passenger)
                .put("passengerEnName", k.passenger).put("certNO", k.idNo).put("certId", k.idNo).put("certType", k.docType)
                .put("passengerType", k.type).put("cabinType", k.cabin.bookingClass).put("flightClass", k.cabin.cabinClass)
                .put("status", k.status).put("seatNO", k.seat).put("asrSeat", "").put("flightId", k.flight.id));
    }

    /** The tickets the request already names (passengerInfoList or passagerSeatInfos). */
    private static List<String> named(Backend.Call call, String key) {
        List<String> list = new ArrayList<>();
        JSONArray groups = call.params.optJSONArray(key);
        for (int i = 0; groups != null && i < groups.length(); i++) {
            JSONArray g = groups.optJSONArray(i);
            if (g != null && g.length() > 0) list.add(g.optJSONObject(0).optString("tKTNumber"));
        }
        return list;
    }

    /** The flight of the request's first leg (checkFlightInfo or checkFlightInfos) by its ticket. */
    private static Orders.Ticket leg(Backend.Call call, String key) {
        JSONArray legs = call.params.optJSONArray(key);
        return legs == null || legs.length() == 0 ? null : ticket(legs.optJSONObject(0).optString("tKTNumber"));
    }

    /** The fellow travellers (passengerInfos) of the booking: the other tickets of its order on the same flight, still to check in. */
    static JSONObject fellows(Backend.Call call) throws Exception {
        Orders.Ticket first = leg(call, "checkFlightInfo");
        if (first == null) return call.fail("03010002", "No trip given");
        List<String> chosen = named(call, "passengerInfoList");
        JSONArray list = new JSONArray();
        for (Orders.Ticket k : order(first).tickets) {
            if (k.flight.id.equals(first.flight.id) && OPEN.equals(k.status) && !chosen.contains(k.number)) list.put(person(k));
        }
        if (list.length() == 0) return call.fail("03040001", "No fellow travellers on this booking");
        return call.ok().put("passengerInfos", list);
    }

    /** A fellow traveller found by name and ticket or ID number on the same flight, to check in together (newPassengerInfo). */
    static JSONObject addFellow(Backend.Call call) throws Exception {
        Orders.Ticket first = leg(call, "checkFlightInfos");
        if (first == null) return call.fail("03010002", "No trip given");
        String name = call.param("psrName").replace(" ", "").replace("/", ""), cert = call.param("certNO").trim();
        if (name.isEmpty() || cert.isEmpty()) return call.fail("03010001", "Please enter the passenger's name and ticket or certificate number");
        for (Orders.Order o : Orders.all()) {
            if (o.status == Orders.CANCELLED) continue;
            for (Orders.Ticket k : o.tickets) {
                if (!k.flight.id.equals(first.flight.id) || !name.equalsIgnoreCase(k.passenger.replace(" ", ""))
                        || !(k.hasNumber(cert) || cert.equalsIgnoreCase(k.idNo))) continue;
                if (named(call, "passagerSeatInfos").contains(k.number)) return call.fail("03040002", k.passenger + " is already in this check-in");
                if (!OPEN.equals(k.status)) return call.fail("03020001", "Ticket " + k.number + " can't be checked in (" + k.status + ")");
                return call.ok().put("newPassengerInfo", person(k));
            }
        }
        return call.fail("03010002", "No passenger of this name and number on flight " + first.flight.number);
    }

    // ---- the passenger information (API) of an international flight ----

    private static final java.time.format.DateTimeFormatter COMPACT = java.time.format.DateTimeFormatter.ofPattern("yyMMdd");

    /** The passenger information of each leg asked (apiReqList): the document booked, the flight, and what the form must ask. */
    static JSONObject apiInfo(Backend.Call call) throws Exception {
        JSONArray asked = call.params.optJSONArray("apiReqList"), results = new JSONArray();
        for (int i = 0; asked != null && i < asked.length(); i++) {
            JSONArray people = asked.getJSONObject(i).optJSONArray("passengerInfos"), infos = new JSONArray();
            Orders.Ticket first = null;
            for (int j = 0; people != null && j < people.length(); j++) {
                Orders.Ticket k = ticket(people.getJSONObject(j).optString("tKTNumber"));
                if (k == null) return call.fail("03010002", "No ticket " + people.getJSONObject(j).optString("tKTNumber"));
                if (first == null) first = k;
                Flights.Flight f = k.flight;
                JSONObject d = k.apis;
                String surname = d.optString("SurnameEn", k.surname).toUpperCase(), given = d.optString("GivenNameEn", k.givenName).toUpperCase();
                infos.put(new JSONObject().put("org", f.org).put("dst", f.dst).put("airlineCode", Flights.AIRLINE).put("flightNumber", f.number)
                        .put("flightDate", Flights.DAY.format(f.dep)).put("carrAirlineCode", Flights.AIRLINE).put("carrflightNumber", f.number)
                        .put("hostNum", "").put("cabinType", k.cabin.bookingClass).put("tKTNumber", k.number)
                        .put("surName", surname).put("givenName", given).put("middleName", "").put("detrName", surname + "/" + given)
                        .put("docType", d.optString("DocType", k.docType)).put("docID", d.optString("DocNumber", k.idNo))
                        .put("birthDate", d.optString("DateOfBirth")).put("gender", d.optString("Gender"))
                        .put("expireDate", d.optString("DocExpirationDate")).put("docHolderNationality", d.optString("NationalityCountry"))
                        .put("docIssueCountry", d.optString("IssueCountry")).put("residenceCountry", d.optString("ResidenceCountry", d.optString("NationalityCountry")))
                        .put("transferInd", "N").put("primaryHolderInd", "N")
                        .put("stateCode", d.optString("StateCode")).put("cityName", d.optString("CityName"))
                        .put("postalCode", d.optString("PostalCode")).put("streetNmbr", d.optString("StreetNmbr")));
            }
            if (first == null) return call.fail("03010002", "No passenger given");
            // apiFlag tells the information given before (and kept) from the booking's
            results.put(new JSONObject().put("apiFlag", first.apis.has("verified") ? "1" : "0")
                    .put("americaAddressFlag", abroad(first.flight, "US") ? "true" : "false").put("ifContactVerity", "false")
                    .put("ifExpire", "Y").put("headPhoto", "").put("apiInfoList", infos));
        }
        if (results.length() == 0) return call.fail("03010002", "No trip given");
        return call.ok().put("apiResList", results);
    }

    /** The passenger information confirmed for each leg (apiList): checked, then kept on the tickets. */
    static JSONObject verifyApi(Backend.Call call) throws Exception {
        JSONArray legs = call.params.optJSONArray("apiList");
        List<Object[]> checked = new ArrayList<>();
        for (int i = 0; legs != null && i < legs.length(); i++) {
            JSONArray people = legs.getJSONArray(i);
            for (int j = 0; j < people.length(); j++) {
                JSONObject p = people.getJSONObject(j);
                Orders.Ticket k = ticket(p.optString("tKTNumber"));
                if (k == null) return call.fail("03010002", "No ticket " + p.optString("tKTNumber"));
                LocalDate born = compact(p.optString("birthDate"), true), expires = compact(p.optString("expireDate"), false);
                if (!"P".equals(p.optString("docType"))) return call.fail("03050001", "A passport is needed for flight " + k.flight.number);
                if (!p.optString("docID").matches("[A-Za-z0-9]{5,9}")) return call.fail("03050002", "A passport number has 5 to 9 letters and digits");
                if (expires == null || !expires.isAfter(k.flight.arr.toLocalDate())) return call.fail("03050003", "The passport must be valid after the flight's date");
                if (born == null || !born.isBefore(LocalDate.now())) return call.fail("03050004", "Please give the passenger's date of birth");
                if (!p.optString("gender").matches("[MF]")) return call.fail("03050005", "Please give the passenger's gender");
                for (String key : new String[]{"docHolderNationality", "docIssueCountry", "residenceCountry"}) {
                    if (!nation(p.optString(key))) return call.fail("03050006", "Please choose the nationality, the passport's country and the country of residence from the list");
                }
                if ("true".equals(p.optString("americaAddressFlag")) && (!NorthAmerica.state(p.optString("stateCode"))
                        || !p.optString("postalCode").matches("\\d{5}") || p.optString("cityName").isBlank() || p.optString("streetNmbr").isBlank())) {
                    return call.fail("03050007", "Please give the US address: a state, a city, a five-digit ZIP code and the street");
                }
                checked.add(new Object[]{k, p, born, expires});
            }
        }
        if (checked.isEmpty()) return call.fail("03010002", "No passenger given");
        for (Object[] c : checked) {
            Orders.Ticket k = (Orders.Ticket) c[0];
            JSONObject p = (JSONObject) c[1];
            k.apis.put("DocType", "P").put("DocNumber", p.optString("docID").toUpperCase()).put("Gender", p.optString("gender"))
                    .put("DateOfBirth", Flights.DAY.format((LocalDate) c[2])).put("DocExpirationDate", Flights.DAY.format((LocalDate) c[3]))
                    .put("NationalityCountry", p.optString("docHolderNationality")).put("IssueCountry", p.optString("docIssueCountry"))
                    .put("ResidenceCountry", p.optString("residenceCountry")).put("StateCode", p.optString("stateCode"))
                    .put("CityName", p.optString("cityName")).put("PostalCode", p.optString("postalCode"))
                    .put("StreetNmbr", p.optString("streetNmbr")).put("verified", true);
        }
        return call.ok();
    }

    /** A date the form sends as yyMMdd: a birth date in the past century when it would be in the future, an expiry in this one. */
    private static LocalDate compact(String s, boolean past) {
        try {
            LocalDate d = LocalDate.parse(s, COMPACT);
            return past && d.isAfter(LocalDate.now()) ? d.minusYears(100) : d;
        } catch (Exception e) {
            return null;
        }
    }

    /** Whether the code is a country of the app's list (nation_all.json). */
    private static boolean nation(String code) throws Exception {
        JSONArray list = Profiles.nations();
        for (int i = 0; i < list.length(); i++) if (list.getJSONObject(i).optString("nationalityId").equals(code)) return !code.isEmpty();
        return false;
    }
}
