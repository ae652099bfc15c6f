/*
 * The backend stand-in's common tables (ACCommon, ACMCommon, see Backend), worked out from the
 * schedule (Flights) and small reference tables below:
 *   - special tickets (ACMCommon/specialticket): from an airport, the cheapest fare of the next
 *     month to each city of the app's list (or to the one asked for, or through a transfer
 *     airport, the two legs' fares on one day), cheapest first;
 *   - the home page's extra block (ACCommon/getExternalHomePage): the signed-in user's open trips
 *     and the special tickets from the user's city (no hot service tiles nor mall goods: those are
 *     promotions);
 *   - the air-rail stations (ACCommon/getVeldeLixPortInfo): the app's airports and the main
 *     railway station of the cities the air-rail link serves;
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

import java.time.LocalDate;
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
            JSONArray china = new JSONArray(), abroad = new JSONArray();
            for (Flights.Airport a : Flights.airports().values()) {
                (a.domestic ? china : abroad).put(new JSONObject().put("par", a.code).put("airportCode", a.code).put("type", "airport")
                        .put("airPortName", a.name).put("shortAirportName", a.name).put("cityName", a.city).put("cityCode", a.city)
                        .put("sort", a.city.substring(0, 1).toUpperCase()).put("is_city", "0").put("is_display", "1")
                        .put("hot_city", "1").put("isOver", a.domestic ? "0" : "1"));
            }
            for (String[] s : STATIONS) {
                china.put(new JSONObject().put("par", s[0]).put("airportCode", s[2]).put("type", "trainport")
                        .put("airPortName", s[1] + " Railway Station").put("shortAirportName", s[1] + " Railway Station")
                        .put("cityName", s[1]).put("cityCode", s[1]).put("sort", s[1].substring(0, 1)).put("is_city", "0")
                        .put("is_display", "1").put("hot_city", "0").put("isOver", "0"));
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
