/*
 * The backend stand-in's common tables (ACCommon, ACMCommon, see Backend), worked out from the
 * schedule (Flights) and small reference tables below:
 *   - special tickets (ACMCommon/specialticket): from an airport, the cheapest fare of the next
 *     month to each city of the app's list (or to the one asked for, or through a transfer
 *     airport, the two legs' fares on one day), cheapest first;
 *   - the home page's extra block (ACCommon/getExternalHomePage): the signed-in user's open trips
 *     and the special tickets from the user's city (no hot service tiles nor mall goods: those are
 *     promotions);
 *   - the air-rail stations (ACCommon/getVeldeLixPortInfo): the app's airports, the main
 *     railway station of the cities the air-rail link serves and each city joining the two;
 *   - the air-rail search (ACFlight/getACEInfomationTwo with a trainReq): flights of the schedule
 *     and trains worked out from the route, through a transfer city of the link; the cabin page's
 *     seats of the train picked (ACFlight/getACEFlightSpaceTwo with a trainReq) and the booking
 *     page's price of its cabin (ACFlight/qryPriceTotal with a trainReq), the train an air-rail
 *     order books (Orders) and the results page's tips on the legs picked (ACFlight/queryTrainAndFlightMsg);
 *   - the versions of the app's own tables (ACCommon/hasUpgrade): the stand-in's tables are the
 *     ones the app bundles, so none is newer;
 *   - the enterprise customers' page (ACMCommon/queryBigCustomerList): its banners and offers, and
 *     for a member verified by company email the company's own entry;
 *   - the city pages (ACActivity/queryFenvaVo, ACCommon/CTripCityList): a city's sights, sorted
 *     by score or distance and paged, and the lowest fare there from the user's city; each city's
 *     search keys (its airport code and name as typed, "#" between them).
 * Pictures are plain placeholders, one solid colour each, served under /files/community/ (a city
 * page's own, dark enough for its white title).
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class Tables {

    /** The railway stations of the air-rail link: code, city, airport of the city. */
    private static final String[][] STATIONS = {
            {"BJP", "Beijing", "PEK"}, {"SHH", "Shanghai", "SHA"}, {"CDW", "Chengdu", "CTU"}, {"CQW", "Chongqing", "CKG"},
            {"GZQ", "Guangzhou", "CAN"}, {"HZH", "Hangzhou", "HGH"}, {"SZQ", "Shenzhen", "SZX"}, {"XAY", "Xi'an", "XIY"},
    };

    /** The sights of the city pages: airport of the city, country, name, latitude, longitude, score, reviews. */
    private static final String[][] SIGHTS = {
            {"PEK", "CN", "Forbidden City", "39.9163", "116.3972", "4.8", "12480"},
            {"PEK", "CN", "Temple of Heaven", "39.8822", "116.4066", "4.7", "8311"},
            {"PEK", "CN", "Summer Palace", "39.9999", "116.2755", "4.7", "9020"},
            {"SHA", "CN", "The Bund", "31.2400", "121.4900", "4.7", "15102"},
            {"SHA", "CN", "Yu Garden", "31.2272", "121.4921", "4.5", "6640"},
            {"CTU", "CN", "Giant Panda Breeding Base", "30.7383", "104.1466", "4.8", "10233"},
            {"CTU", "CN", "Wide and Narrow Alleys", "30.6697", "104.0590", "4.4", "7015"},
            {"XIY", "CN", "Xi'an City Wall", "34.2583", "108.9429", "4.7", "8870"},
            {"XIY", "CN", "Big Wild Goose Pagoda", "34.2190", "108.9640", "4.6", "6122"},
            {"HKG", "HK", "Victoria Peak", "22.2759", "114.1455", "4.6", "11020"},
            {"HKG", "HK", "Star Ferry Pier", "22.2936", "114.1686", "4.5", "5230"},
            {"HND", "JP", "Senso-ji", "35.7148", "139.7967", "4.6", "9804"},
            {"CDG", "FR", "Louvre Museum", "48.8606", "2.3376", "4.8", "14820"},
    };

    /** The enterprise customers' page: id, kind ("banner", "offer"), title, summary. */
    private static final String[][] ENTERPRISE = {
            {"K1", "banner", "Fly more, pay less", "Company fares on every domestic route for verified staff."},
            {"K2", "offer", "Company fares", "Up to 15% off economy fares when you book as a verified enterprise customer."},
            {"K3", "offer", "Priority check-in", "Business counters for staff of verified companies, in every cabin."},
            {"K4", "offer", "Flexible changes", "One free change of date on company fares."},
    };

    private Tables() {
    }

    static void register() {
        Backend.register("ACMCommon", "specialticket", call -> call.ok().put("result",
                special(call.param("airportCode"), call.param("destination"), "1".equals(call.param("specialTicketTrans"))
                        ? call.param("transnation") : "")));
        Backend.register("ACCommon", "getExternalHomePage", call -> {
            JSONArray trips = new JSONArray();
            if (call.user != null) for (Orders.Ticket k : Trips.upcoming(call.user)) trips.put(Trips.row(k));
            String city = call.param("city").isEmpty() ? "PEK" : call.param("city");
            JSONArray tickets = special(city, "", "");
            while (tickets.length() > 4) tickets.remove(tickets.length() - 1);
            return call.ok().put("tripList", trips).put("specialTicketList", tickets).put("serviceList", new JSONArray())
                    .put("goodsList", new JSONArray()).put("storeDate", Flights.DAY.format(LocalDate.now()));
        });
        Backend.register("ACCommon", "getVeldeLixPortInfo", call -> {
            // each airport and station, and each city as the picker's tabs list it (type "city"): its airport
            // (the station's, else its first) and its station ("PEK#BJP"), found by all their codes
            JSONArray china = new JSONArray(), abroad = new JSONArray();
            List<String> cities = new ArrayList<>();
            for (Flights.Airport a : Flights.airports().values()) {
                String[] find = (a.find + "#####").split("#", -1);
                JSONObject port = new JSONObject().put("par", a.code).put("airportCode", a.code).put("type", "airport")
                        .put("airPortName", a.name).put("shortAirportName", a.name).put("cityName", a.city).put("cityCode", a.city)
                        .put("sort", a.city.substring(0, 1).toUpperCase()).put("is_city", "0").put("is_display", "1")
                        .put("hot_city", "0").put("isOver", a.domestic ? "0" : "1").put("nationalityId", a.nation)
                        .put("nationalityName", find[5]).put("findCode", a.find);
                (a.domestic ? china : abroad).put(port);
                if (cities.contains(a.city)) continue;
                cities.add(a.city);
                String[] station = {"", a.city, a.code};
                for (String[] s : STATIONS) if (s[1].equals(a.city)) station = s;
                String codes = station[0];
                for (Flights.Airport b : Flights.airports().values()) if (b.city.equals(a.city)) codes = b.code + " " + codes;
                (a.domestic ? china : abroad).put(new JSONObject(port.toString()).put("type", "city").put("is_city", "1").put("hot_city", a.hot ? "1" : "0")
                        .put("par", station[0]).put("airportCode", station[2]).put("airPortName", a.city).put("shortAirportName", a.city)
                        .put("findCode", codes.trim() + "#" + a.city + "###" + a.nation + "#" + find[5]));
            }
            for (String[] s : STATIONS) {
                china.put(new JSONObject().put("par", s[0]).put("airportCode", s[2]).put("type", "trainport")
                        .put("airPortName", s[1] + " Railway Station").put("shortAirportName", s[1] + " Railway Station")
                        .put("cityName", s[1]).put("cityCode", s[1]).put("sort", s[1].substring(0, 1)).put("is_city", "0")
                        .put("is_display", "1").put("hot_city", "0").put("isOver", "0").put("nationalityId", "CN").put("nationalityName", "China")
                        .put("findCode", s[0] + "#" + s[1] + "#" + s[1] + " Railway Station##CN#China"));
            }
            return call.ok().put("internalTrainPorts", china.toString()).put("externalTrainPorts", abroad.toString());
        });
        Backend.register("ACCommon", "hasUpgrade", call -> {
            JSONArray tables = new JSONArray();
            for (String type : new String[]{"airport", "nation", "company", "credential"}) {
                tables.put(new JSONObject().put("type", type).put("time", "0"));
            }
            return call.ok().put("updatedatas", tables);
        });
        Backend.register("ACFlight", "queryTrainAndFlightMsg", Tables::transferTips);
        Backend.register("ACMCommon", "queryBigCustomerList", Tables::enterprise);
        Backend.register("ACActivity", "queryFenvaVo", Tables::city);
        Backend.register("ACCommon", "CTripCityList", call -> {
            JSONArray list = new JSONArray();
            List<String> seen = new ArrayList<>();
            for (String[] s : SIGHTS) if (!seen.contains(s[0])) seen.add(s[0]);
            seen.sort(Comparator.comparing(Flights::city));
            for (String code : seen) {
                String[] s = null;
                for (String[] x : SIGHTS) if (x[0].equals(code)) s = x;
                String name = Flights.city(code);
                list.put(new JSONObject().put("CITY_NAME", name).put("CITY_SORT", name.substring(0, 1).toUpperCase())
                        .put("FIND_CODE", String.join("#", s[0], name, name.toLowerCase(), name.toUpperCase())).put("NATIONAL_CODE", s[1]));
            }
            return call.ok().put("list", list);
        });
    }

    /**
     * The air-rail search (ACFlight/getACEInfomationTwo with a trainReq): the first leg (flights from
     * an airport, orgType "1", else trains) to a transfer city of the link, the one asked for or the
     * one nearest the rail leg's end; after the leg picked (flightSearchid, trainSearchid) the other leg
     * from that city on its date, leaving an hour after the pick arrives.
     */
    static JSONObject airRail(Backend.Call call) throws Exception {
        JSONObject req = call.params.optJSONObject("trainReq");
        String org = call.param("org"), dst = call.param("dst"), picked = req.optString("flightSearchid") + req.optString("trainSearchid");
        boolean second = !picked.isEmpty(), air = second ? !req.optString("trainSearchid").isEmpty() : "1".equals(req.optString("orgType"));
        LocalDate date = Flights.date(second ? req.optString("selectDate") : call.param("date"), null);
        if (date == null || date.isBefore(LocalDate.now())) return call.fail("01020001", "Please choose a departure date from today on");
        // the transfer cities nearest the rail leg's end first: the arrival when flying first, else the departure
        String[] end = station("1".equals(req.optString("orgType")) ? dst : org);
        List<String[]> vias = new ArrayList<>();
        for (String[] s : STATIONS) if (!s[1].equals(cityOf(org)) && !s[1].equals(cityOf(dst))) vias.add(s);
        vias.sort(Comparator.comparingInt(s -> end == null ? 0 : Flights.distance(s[2], end[2])));
        String[] via = station(req.optString("transCityCode", req.optString("trainFlightId")));
        if (via == null && vias.isEmpty()) return call.fail("01020135", "The air-rail link has no transfer between these cities");
        if (via == null) via = vias.get(0);
        JSONArray cities = new JSONArray();
        for (String[] s : vias) cities.put(new JSONObject().put("transCityCode", s[0]).put("stationName", s[1])
                .put("transSort", s[1].substring(0, 1)).put("transState", s == via ? "1" : "0"));
        String from = second ? (air ? via[2] : via[0]) : org, to = second ? dst : air ? via[2] : via[0];
        LocalDateTime after = second ? arrival(picked).plusHours(1) : date.atStartOfDay();
        JSONArray list = new JSONArray(), low = air ? Flights.lowPrices(from, to, date) : new JSONArray();
        if (air) {
            for (Flights.Flight f : Flights.schedule(from, to, date)) {
                JSONObject item = Flights.flightItem(f, 1);
                if (item != null && !f.dep.isBefore(after)) list.put(item);
            }
        } else if (station(from) != null && station(to) != null) {
            List<JSONObject> trains = trains(station(from), station(to), date);
            for (JSONObject t : trains) if (!LocalDateTime.parse(t.getString("dep")).isBefore(after)) list.put(t);
            for (int d = 0; d <= 3; d++) low.put(new JSONObject().put("go", Flights.DAY.format(date.plusDays(d)))
                    .put("price", trains.get(0).getString("lowPrice")).put("type", "0"));
        }
        JSONObject go = new JSONObject().put(air ? "flightInfomationList" : "trainInfomationList", list).put("lowPriceList", low)
                .put("trainFlightId", via[0]).put("today", Flights.DAY.format(date));
        if (!second) go.put("transferCityList", cities);
        return call.ok().put("goto", go);
    }

    /** The air-rail cabin page's seats of the train picked (trainSearchid): second class at its fare, first class at 1.6 times. */
    static JSONObject trainCabins(JSONObject req, JSONObject answer) throws Exception {
        JSONObject t = train(req.optString("trainSearchid"));
        if (t == null) return answer;
        int fare = Integer.parseInt(t.getString("lowPrice"));
        return answer.put("trainRemainTime", String.valueOf(Duration.between(LocalDateTime.now(), LocalDateTime.parse(t.getString("dep"))).toMillis()))
                .put("trainFFCabins", new JSONArray()
                        .put(new JSONObject().put("index", "1").put("ffcabinId", "O").put("cabinName", "Second class").put("price", String.valueOf(fare)).put("surplusTicket", "20"))
                        .put(new JSONObject().put("index", "2").put("ffcabinId", "M").put("cabinName", "First class").put("price", String.valueOf(fare * 8 / 5)).put("surplusTicket", "8")));
    }

    /**
     * The air-rail booking page's train in the price (ACFlight/qryPriceTotal with a trainReq): the
     * segment of the train picked (trainSearchid) in the cabin picked (trainIndex), its fare a
     * passenger type (half for a child) and the seats of a row the cabin's seat map shows.
     */
    static void trainPrice(JSONObject req, JSONObject price, int adults, int children) throws Exception {
        JSONObject t = train(req.optString("trainSearchid"));
        if (t == null) return;
        JSONObject seg = t.getJSONArray("flightSegmentList").getJSONObject(0);
        boolean first = "2".equals(req.optString("trainIndex"));
        String cls = first ? "M" : "O", name = first ? "First class" : "Second class";
        int fare = Integer.parseInt(t.getString("lowPrice")) * (first ? 8 : 5) / 5;
        price.put("trainSegmentList", new JSONArray().put(new JSONObject().put("id", t.getString("flightID")).put("tripId", t.getString("flightID"))
                        .put("flightNumber", seg.getString("flightNo")).put("originCode", seg.getString("flightDep")).put("destinationCode", seg.getString("flightArr"))
                        .put("departureDate", seg.getString("flightDepdatePlan") + " " + seg.getString("flightDeptimePlan").substring(0, 5))
                        .put("arrivalDate", seg.getString("flightArrdatePlan") + " " + seg.getString("flightArrtimePlan").substring(0, 5))
                        .put("bookingClass", cls).put("classDesc", cls).put("bookingClassName", name).put("cabinName", name).put("cabinClassName", name)
                        .put("totalFlightDuration", t.getString("totalTime")).put("goOrBack", "0").put("sequence", "1").put("indexTripAll", 1)))
                .put("trainTripList", new JSONObject().put("trainADT", trainFare("ADT", adults, fare)).put("trainCNN", trainFare("CNN", children, fare / 2)))
                .put("trainSeatList", new JSONArray(first ? "[\"A\",\"C\",\"\",\"D\",\"F\"]" : "[\"A\",\"B\",\"C\",\"\",\"D\",\"F\"]"));
    }

    /**
     * The train of an air-rail order (a segment of ACBuyTicket/subTicketOrder's trainFlights): the
     * booking page's price of it (trainPrice) for the train and cabin the segment names, or null if
     * no such train runs.
     */
    static JSONObject bookedTrain(JSONObject seg, int adults, int children) throws Exception {
        String id = seg.optString("Departure_AirportCode") + "_" + seg.optString("Arrival_AirportCode") + "_" + seg.optString("Departure_Date").replace("-", "")
                + "_" + seg.optString("Carrier_AirlineCode") + seg.optString("Carrier_FlightNumber");
        JSONObject price = new JSONObject();
        trainPrice(new JSONObject().put("trainSearchid", id).put("trainIndex", "M".equals(seg.optString("ClassOfService")) ? "2" : "1"), price, adults, children);
        return price.has("trainSegmentList") ? price : null;
    }

    /**
     * The air-rail results page's tips on the legs picked (ACFlight/queryTrainAndFlightMsg): each
     * leg's times and fare, and on the leg travelled first the time left to change to the other.
     */
    static JSONObject transferTips(Backend.Call call) throws Exception {
        Flights.Flight f = Flights.byId(call.param("flightSearchid"));
        JSONObject t = train(call.param("trainSearchid"));
        JSONObject out = call.ok();
        if (f == null || t == null) return out;
        JSONObject seg = t.getJSONArray("flightSegmentList").getJSONObject(0);
        LocalDateTime tDep = LocalDateTime.parse(t.getString("dep")), tArr = LocalDateTime.parse(t.getString("arr"));
        String[] from = station(seg.getString("flightDep")), to = station(seg.getString("flightArr"));
        String no = seg.getString("flightNo"), flight = f.number + " " + Flights.airportName(f.org) + " " + hm(f.dep) + " - " + Flights.airportName(f.dst) + " " + hm(f.arr)
                + " (" + span(f.dep, f.arr) + "), " + f.lowest().name + " from ¥" + f.lowest().fare + ".";
        String train = no + " " + from[1] + " Railway Station " + hm(tDep) + " - " + to[1] + " Railway Station " + hm(tArr)
                + " (" + span(tDep, tArr) + "), " + t.getString("lowClassName") + " ¥" + t.getString("lowPrice") + ".";
        if (!f.arr.isAfter(tDep)) {
            flight += " It lands " + span(f.arr, tDep) + " before " + no + " leaves " + from[1] + " Railway Station.";
        } else {
            train += " It arrives " + span(tArr, f.dep) + " before " + f.number + " leaves " + Flights.airportName(f.org) + ".";
        }
        return out.put("flightMsg", flight).put("trainMsg", train);
    }

    private static String hm(LocalDateTime t) {
        return Flights.DAY.format(t).substring(5) + " " + Flights.TIME.format(t).substring(0, 5);
    }

    private static String span(LocalDateTime a, LocalDateTime b) {
        return Flights.hours((int) Math.max(0, Duration.between(a, b).toMinutes()));
    }

    private static JSONObject trainFare(String type, int count, int fare) throws Exception {
        return new JSONObject().put("code", type).put("quantity", String.valueOf(count)).put("totalFareAmount", String.valueOf(fare))
                .put("baseFareAmount", String.valueOf(fare)).put("totalFareCurrency", "CNY").put("baseFareCurrency", "CNY").put("taxesFeesList", new JSONArray());
    }

    /** A train by its id (FROM_TO_yyyyMMdd_NUMBER), or null. */
    private static JSONObject train(String id) throws Exception {
        String[] p = id.split("_");
        if (p.length < 4 || station(p[0]) == null || station(p[1]) == null) return null;
        for (JSONObject t : trains(station(p[0]), station(p[1]), LocalDate.parse(p[2], DateTimeFormatter.BASIC_ISO_DATE))) {
            if (t.getString("flightID").equals(id)) return t;
        }
        return null;
    }

    /** A station's or an airport's city. */
    private static String cityOf(String code) {
        return station(code) != null ? station(code)[1] : Flights.city(code);
    }

    /** The link's station by its code or its city's airport code, or null. */
    private static String[] station(String code) {
        for (String[] s : STATIONS) if (s[0].equals(code) || s[2].equals(code)) return s;
        return null;
    }

    /** When the leg picked arrives: a flight of the schedule, or a train by its id (FROM_TO_yyyyMMdd_NUMBER). */
    private static LocalDateTime arrival(String id) throws Exception {
        Flights.Flight f = Flights.byId(id);
        if (f != null) return f.arr;
        String[] p = id.split("_");
        for (JSONObject t : trains(station(p[0]), station(p[1]), LocalDate.parse(p[2], DateTimeFormatter.BASIC_ISO_DATE))) {
            if (t.getString("flightID").equals(id)) return LocalDateTime.parse(t.getString("arr"));
        }
        return LocalDateTime.now();
    }

    /**
     * The high-speed trains between two stations on a day, worked out from the route: 4 to 6 a day
     * from about 07:00, at 250 km/h over the rail distance (a quarter longer than the cities' air
     * distance), second class at 0.46 a km.
     */
    private static List<JSONObject> trains(String[] from, String[] to, LocalDate date) throws Exception {
        List<JSONObject> day = new ArrayList<>();
        int route = Math.floorMod((from[0] + to[0]).hashCode(), 997), km = Flights.distance(from[2], to[2]) * 5 / 4;
        int minutes = (int) (Math.round((km / 250.0 * 60 + 20) / 5.0) * 5), count = 4 + route % 3, fare = (int) Math.round(km * 0.46);
        for (int i = 0; i < count; i++) {
            LocalDateTime dep = date.atTime(7, 0).plusMinutes(route % 12 * 5 + i * (14 * 60 / count)), arr = dep.plusMinutes(minutes);
            String number = "G" + (100 + route % 800 + i * 2), id = from[0] + "_" + to[0] + "_" + date.format(DateTimeFormatter.BASIC_ISO_DATE) + "_" + number;
            JSONObject seg = new JSONObject().put("searchId", id).put("flightNo", number).put("flightDep", from[0]).put("flightArr", to[0])
                    .put("flightDepdatePlan", Flights.DAY.format(dep)).put("flightDeptimePlan", Flights.TIME.format(dep))
                    .put("flightArrdatePlan", Flights.DAY.format(arr)).put("flightArrtimePlan", Flights.TIME.format(arr))
                    .put("totalTime", (minutes / 60) + "-" + (minutes % 60)).put("classDesc", "O").put("flightTerminal", "").put("flightHTerminal", "");
            day.add(new JSONObject().put("flightID", id).put("lowPrice", String.valueOf(fare)).put("lowClass", "O")
                    .put("lowClassName", "Second class").put("flightDeptimePlan", Flights.TIME.format(dep)).put("totalTime", String.valueOf(minutes))
                    .put("mileage", String.valueOf(km)).put("flightSegmentList", new JSONArray().put(seg))
                    .put("dep", dep.toString()).put("arr", arr.toString()));
        }
        return day;
    }

    /** The lowest fare of a route on a day (0 if nothing flies). */
    static int lowest(String org, String dst, LocalDate day) {
        int low = 0;
        for (Flights.Flight f : Flights.schedule(org, dst, day)) if (low == 0 || f.lowest().fare < low) low = f.lowest().fare;
        return low;
    }

    /** The cheapest day of the next month on a route: {day, fare}, or null. */
    private static Object[] cheapest(String org, String via, String dst) {
        Object[] best = null;
        for (int d = 1; d <= 30; d++) {
            LocalDate day = LocalDate.now().plusDays(d);
            int fare = via.isEmpty() ? lowest(org, dst, day) : lowest(org, via, day) == 0 || lowest(via, dst, day) == 0 ? 0
                    : lowest(org, via, day) + lowest(via, dst, day);
            if (fare > 0 && (best == null || fare < (int) best[1])) best = new Object[]{day, fare};
        }
        return best;
    }

    /** The special tickets from an airport: to one city or to each city of the list, cheapest first. */
    static JSONArray special(String org, String dst, String via) throws Exception {
        List<Object[]> found = new ArrayList<>();
        List<String> cities = new ArrayList<>();
        cities.add(Flights.city(org));
        for (Flights.Airport a : Flights.airports().values()) {
            if (!dst.isEmpty() && !a.code.equals(dst) || cities.contains(a.city) || a.code.equals(via)) continue;
            cities.add(a.city);
            Object[] best = cheapest(org, via, a.code);
            if (best != null) found.add(new Object[]{a, best[0], best[1]});
        }
        found.sort(Comparator.comparingInt(x -> (int) x[2]));
        JSONArray out = new JSONArray();
        for (Object[] x : found) {
            Flights.Airport a = (Flights.Airport) x[0];
            out.put(new JSONObject().put("OriginValue", Flights.city(org)).put("OriginValueSan", org)
                    .put("DestiValue", a.city).put("DestiValueSan", a.code).put("TransValueSan", via)
                    .put("Deptdate", Flights.DAY.format((LocalDate) x[1])).put("Amount", String.valueOf(x[2]))
                    .put("ImageUrl", Backend.start() + Community.picture("city-" + a.code, 340, 220, a.domestic ? 0x00856F : 0xC7AC79)));
        }
        return out;
    }

    /** The enterprise customers' page; a member verified by company email gets the company's entry first. */
    private static JSONObject enterprise(Backend.Call call) throws Exception {
        JSONArray banners = new JSONArray(), offers = new JSONArray(), own = new JSONArray();
        for (String[] k : ENTERPRISE) {
            String picture = Community.picture("enterprise-" + k[0], 690, 300, 0x1F4E79);
            JSONObject item = new JSONObject().put("ACTIVITYID", k[0]).put("TITLE", k[2]).put("SUMMARY", k[3]).put("FIND_TYPE", "1")
                    .put("IMAGEURL", picture).put("NEW_IMG_URL", picture).put("NEW_HOME_IMG", picture)
                    .put("URL", "https://m.carrier.example/ac/c/invoke/enterprise@pg?id=" + k[0]);
            (k[1].equals("banner") ? banners : offers).put(item);
        }
        if (call.user != null) {
            JSONObject cip = Members.cip(new Backend.Call("ACTrip", "cipAuthenticate", new JSONObject().put("qryType", "2"), call.user))
                    .optJSONObject("cipInfo");
            String company = cip == null ? "" : cip.optString("COMPANY_NAME");
            if (!company.isEmpty()) {
                own.put(new JSONObject().put("ACTIVITYID", "K0").put("TITLE", company + " travel desk")
                        .put("SUMMARY", "Your company's fares and benefits, verified for member " + call.user.memberNo + ".")
                        .put("FIND_TYPE", "1").put("URL", "https://m.carrier.example/ac/c/invoke/enterprise@pg?company=" + company));
            }
        }
        return call.ok().put("lunBoList", banners).put("list", offers).put("SFRZList", own);
    }

    /** A city page: its sights (sortType "1" by score, else by distance from the city centre), ten a page, and the lowest fare there. */
    private static JSONObject city(Backend.Call call) throws Exception {
        String code = call.param("national_code"), from = call.param("orgAirport").isEmpty() ? "PEK" : call.param("orgAirport");
        List<String[]> sights = new ArrayList<>();
        for (String[] s : SIGHTS) if (s[0].equals(code) || Flights.city(s[0]).equals(Flights.city(code))) sights.add(s);
        double lat = 0, lon = 0;
        for (String[] s : sights) {
            lat += Double.parseDouble(s[3]) / sights.size();
            lon += Double.parseDouble(s[4]) / sights.size();
        }
        double clat = lat, clon = lon;
        if ("1".equals(call.param("sortType"))) sights.sort(Comparator.comparing((String[] s) -> Double.parseDouble(s[5])).reversed());
        else sights.sort(Comparator.comparing(s -> km(clat, clon, s)));
        int size = Math.max(1, Flights.parseInt(call.param("pageSize")) == 0 ? 10 : Flights.parseInt(call.param("pageSize")));
        int skip = Math.max(0, Flights.parseInt(call.param("pageNo"))) * size;
        JSONArray list = new JSONArray();
        for (int i = skip; i < sights.size() && list.length() < size; i++) {
            String[] s = sights.get(i);
            String picture = Backend.start() + Community.picture("sight-" + s[2].replaceAll("\\W", ""), 400, 300, 0x8D6E63);
            list.put(new JSONObject().put("POI_NAME", s[2]).put("LATITUDE", s[3]).put("LONGITUDE", s[4]).put("COMMENT_SCORE", s[5])
                    .put("score", s[5]).put("COMMENT_NUM", s[6]).put("IMG_LIST", picture)
                    .put("distance", String.format("%.1f", km(clat, clon, s)))
                    .put("POI_URL", "https://m.carrier.example/ac/c/invoke/sight@pg?name=" + s[2].replace(' ', '+')));
        }
        JSONObject out = call.ok().put("scenicList", list).put("activityList", new JSONArray());
        if (skip == 0 && !sights.isEmpty()) {
            Object[] best = Flights.refuse(from, sights.get(0)[0]) == null ? cheapest(from, "", sights.get(0)[0]) : null;
            out.put("titleImageUrl", Backend.start() + Community.picture("city-title-" + sights.get(0)[0], 340, 220, 0x00695C));
            if (best != null) {
                out.put("lowPrice", String.valueOf(best[1])).put("lowPriceDate", Flights.DAY.format((LocalDate) best[0]))
                        .put("lowPriceOrg", from).put("lowPriceDst", sights.get(0)[0]);
            }
        }
        return out;
    }

    private static double km(double lat, double lon, String[] s) {
        double dy = (Double.parseDouble(s[3]) - lat) * 111, dx = (Double.parseDouble(s[4]) - lon) * 111 * Math.cos(Math.toRadians(lat));
        return Math.sqrt(dx * dx + dy * dy);
    }
}
