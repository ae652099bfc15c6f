/*
 * The backend stand-in's editorial content (see Backend): the airline's own news, stories,
 * events, boarding pass offers and notices, each a small reference table below, filtered and paged
 * by the request and the user's own data of the run:
 *   - the Discover tab (ACMCommon/queryBannerList, flag "0"): the carousel, the airline news,
 *     travel stories and popular events of the country asked (or of every country), with the reads
 *     and likes of this run (ACActivity/readAndPraise: one like a member); flag "1" gives the
 *     flight search page's banners (the carousel's items). The optional grid entries (key
 *     customers, upgrade coupons, equity products) are products the stand-in doesn't sell: off;
 *   - the boarding pass offers (ACActivity queryDengJiPaiType, queryDengJiPaiList,
 *     boardPassReadOrSend): by type, ten a page, and with "my trips" only those in the cities the
 *     user's open trips fly to;
 *   - the route map (ACCommon/getHomePageAirline): from each airport of the app's list, its
 *     flights to the popular cities (hot_city) of the list;
 *   - the home notices (ACCommon/queryImportantList): those for everyone, and for members those
 *     for members, newest first; the newest pops ("0") once for each member (a guest counts as one).
 * Offers and events run to the end of a month from today. Pictures are plain placeholders, one
 * solid colour each, served under /files/discover/.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class Discover {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    /** The Discover items: id, FIND_TYPE (1 news, 2 story, 3 event), country ("" all), on the carousel, months it runs, tag, title, summary. */
    static final String[][] ITEMS = {
            {"N1", "1", "", "Y", "3", "New route", "Talrarix flies Beijing to Paris daily", "Our A330 leaves Beijing Capital every evening for Paris from next month."},
            {"N2", "1", "", "", "2", "Service", "Check in from 48 hours before departure", "Online check-in now opens two days ahead on every flight."},
            {"N3", "1", "CN", "", "1", "Airport", "Through bags at Chengdu Tianfu", "Connecting bags go through to your last stop on one ticket."},
            {"N4", "1", "JP", "Y", "2", "New route", "A second daily flight to Tokyo", "More seats from Shanghai to Tokyo all winter."},
            {"S1", "2", "", "", "6", "", "A weekend of tea in Hangzhou", "Our crew's walk through the tea hills west of the lake."},
            {"S2", "2", "", "", "6", "", "Three days in Xi'an", "The city wall by bike and dumplings by night."},
            {"S3", "2", "KR", "", "6", "", "Seoul markets at dawn", "Where the cabin crew go for breakfast after a night flight."},
            {"E1", "3", "", "Y", "1", "Members", "Double miles week", "Fly any domestic route this month and earn double miles."},
            {"E2", "3", "CN", "", "2", "Family", "School holiday family fares", "Children fly at half the adult fare on domestic routes."},
            {"E3", "3", "", "", "3", "Contest", "The view from your window", "Share your best window-seat photo for a chance to win 10,000 miles."},
    };

    /** The boarding pass offer types (ACTIVITYTYPE, ACTIVITYNAME). */
    private static final String[][] OFFER_TYPES = {{"1", "Dining"}, {"2", "Shopping"}, {"3", "Hotels"}, {"4", "Sights"}};

    /** The boarding pass offers: id, type, airport of the city, months it runs, title. */
    private static final String[][] OFFERS = {
            {"B1", "1", "SHA", "2", "20% off at Harbour Noodle House"},
            {"B2", "2", "PEK", "3", "10% off at Old Lane Silk Shop"},
            {"B3", "3", "CTU", "2", "Late check-out at Bamboo Court Hotel"},
            {"B4", "4", "XIY", "1", "Two for one on city wall bikes"},
            {"B5", "1", "CAN", "3", "A free dessert at Pearl River Dim Sum"},
            {"B6", "4", "HKG", "2", "15% off the harbour night cruise"},
            {"B7", "3", "HND", "4", "Breakfast included at Sakura Gate Inn"},
            {"B8", "2", "CDG", "2", "A gift with any purchase at Left Bank Gallery"},
    };

    /** The home notices, newest first: id, for whom ("all", "member"), title, summary, content. */
    private static final String[][] NOTICES = {
            {"I2", "member", "Miles credit the day you fly", "Your flight's miles now show on your account the day it lands.",
                    "Miles for Talrarix flights are credited the day of the flight. Claims for other flights still take up to two weeks."},
            {"I1", "all", "Check-in closes 45 minutes before departure", "Please allow time for security at the airport.",
                    "Counters and online check-in close 45 minutes before departure on every flight. Bring a valid ID for each passenger."},
    };

    private static final Map<String, AtomicInteger> READS = new ConcurrentHashMap<>();
    /** Likes: "item/userId". */
    private static final Set<String> LIKES = ConcurrentHashMap.newKeySet();
    /** Notices already popped: "id/member" ("guest" for a guest). */
    private static final Set<String> SHOWN = ConcurrentHashMap.newKeySet();

    private Discover() {
    }

    static void register() {
        Backend.register("ACMCommon", "queryBannerList", Discover::find);
        Backend.register("ACActivity", "readAndPraise", call -> {
            String[] item = row(ITEMS, call.param("activityId"));
            if (item == null) return call.fail("08000001", "This item is no longer on Discover");
            if ("2".equals(call.param("clickType"))) {
                if (call.user == null) return call.fail("04000001", "Please sign in");
                LIKES.add(item[0] + "/" + call.user.userId);
            } else {
                READS.computeIfAbsent(item[0], k -> new AtomicInteger()).incrementAndGet();
            }
            return call.ok();
        });
        Backend.register("ACActivity", "queryDengJiPaiType", call -> {
            JSONArray types = new JSONArray();
            for (String[] t : OFFER_TYPES) types.put(new JSONObject().put("ACTIVITYTYPE", t[0]).put("ACTIVITYNAME", t[1]));
            return call.ok().put("typeList", types);
        });
        Backend.register("ACActivity", "queryDengJiPaiList", Discover::offers);
        // readOrSend "1": the offer was opened (its look count); "2" (a share) counts nothing shown.
        Backend.register("ACActivity", "boardPassReadOrSend", call -> {
            String[] offer = row(OFFERS, call.param("id"));
            if (offer == null) return call.fail("08000002", "This offer has ended");
            if ("1".equals(call.param("readOrSend"))) READS.computeIfAbsent(offer[0], k -> new AtomicInteger()).incrementAndGet();
            return call.ok();
        });
        Backend.register("ACCommon", "getHomePageAirline", Discover::routes);
        Backend.register("ACCommon", "queryImportantList", Discover::notices);
    }

    private static String[] row(String[][] table, String id) {
        for (String[] r : table) if (r[0].equals(id)) return r;
        return null;
    }

    /** The last day of the month so many months from now. */
    private static LocalDate until(String months) {
        LocalDate d = LocalDate.now().plusMonths(Integer.parseInt(months));
        return d.withDayOfMonth(d.lengthOfMonth());
    }

    /** The Discover tab (flag "0") or the flight search page's banners (flag "1"). */
    static JSONObject find(Backend.Call call) throws Exception {
        String country = call.param("countryCode");
        JSONArray top = new JSONArray();
        JSONArray[] lists = {new JSONArray(), new JSONArray(), new JSONArray()};
        for (String[] i : ITEMS) {
            if (!i[2].isEmpty() && !i[2].equalsIgnoreCase(country)) continue;
            String picture = picture(i);
            JSONObject item = new JSONObject().put("ACTIVITYID", i[0]).put("ACTIVITY_ID", i[0]).put("FIND_TYPE", i[1])
                    .put("IFTOP", i[3].isEmpty() ? "0" : "1").put("TAG", i[5]).put("TITLE", i[6]).put("SUMMARY", i[7])
                    .put("ENDTIME", DAY.format(until(i[4])) + " 23:59:59")
                    .put("URL", "https://m.carrier.example/ac/c/invoke/discover@pg?id=" + i[0])
                    .put("IMAGEURL", picture).put("NEW_IMG_URL", picture).put("NEW_HOME_IMG", picture).put("BOOKING_IMAGE", picture)
                    .put("READNUM", READS.containsKey(i[0]) ? READS.get(i[0]).get() : 0)
                    .put("PRAISENUM", LIKES.stream().filter(l -> l.startsWith(i[0] + "/")).count())
                    .put("ifPraise", call.user != null && LIKES.contains(i[0] + "/" + call.user.userId) ? "1" : "0").put("isJoin", "0");
            lists[Integer.parseInt(i[1]) - 1].put(item);
            if (!i[3].isEmpty()) top.put(item);
        }
        if ("1".equals(call.param("flag"))) return call.ok().put("messages", top);
        return call.ok().put("lunBoList", top).put("cuXiaoList", lists[0]).put("baoMingList", lists[1]).put("xingChengList", lists[2])
                .put("isShowBigCustomer", "0").put("isShowUpgradeCoupon", "0").put("isShowEquityProduct", "0");
    }

    /** The boarding pass offers of a type ("0" all), ten a page from page 0; if_trip "1" keeps the cities of the user's open trips. */
    static JSONObject offers(Backend.Call call) throws Exception {
        List<String> cities = new ArrayList<>();
        if (call.user != null) for (Orders.Ticket k : Trips.upcoming(call.user)) cities.add(Flights.city(k.flight.dst));
        boolean mine = "1".equals(call.param("if_trip"));
        String type = call.param("activityType");
        int size = Math.max(1, Flights.parseInt(call.param("pageSize")) == 0 ? 10 : Flights.parseInt(call.param("pageSize")));
        int skip = Math.max(0, Flights.parseInt(call.param("pageNo"))) * size;
        JSONArray list = new JSONArray();
        for (String[] o : OFFERS) {
            String city = Flights.city(o[2]);
            if (!type.isEmpty() && !type.equals("0") && !type.equals(o[1])) continue;
            if (mine && !cities.contains(city)) continue;
            if (skip-- > 0) continue;
            if (list.length() == size) break;
            list.put(new JSONObject().put("ID", o[0]).put("ACTIVE_TYPE", o[1]).put("ACTIVE_TITLE", o[4])
                    .put("SUMMARY", city + ": show your Talrarix boarding pass from the last 7 days.").put("CITY_NAME", city)
                    .put("START_DATE", DAY.format(LocalDate.now().withDayOfMonth(1))).put("END_DATE", DAY.format(until(o[3])))
                    .put("NEW_SHORT_IMAGE", Backend.start() + picture(o[0], 690, 300, 0x6A1B9A))
                    .put("LOOK_NUMBER", String.valueOf(READS.containsKey(o[0]) ? READS.get(o[0]).get() : 0)));
        }
        return call.ok().put("activityList", list);
    }

    /**
     * The route map: by airport code, the airport and its flights to the popular cities (one
     * airport each). The map pairs the fields its own way (TicketLineActivity builds each point as
     * LatLng(longitude field, latitude field)), so the longitude fields carry the latitude.
     */
    static JSONObject routes(Backend.Call call) throws Exception {
        Map<String, Flights.Airport> all = Flights.airports();
        JSONObject out = call.ok().put("prompt_info", "Direct Talrarix flights from your city; tap a city to book.");
        for (Flights.Airport org : all.values()) {
            JSONArray dst = new JSONArray();
            List<String> cities = new ArrayList<>();
            for (Flights.Airport a : all.values()) {
                if (!a.hot || a.city.equals(org.city) || cities.contains(a.city)) continue;
                cities.add(a.city);
                dst.put(new JSONObject().put("dstCityCode", a.code).put("dstCityName", a.city).put("dstAirportName", a.name)
                        .put("dstIamge", picture("city-" + a.code, 96, 96, a.domestic ? 0x00856F : 0xC7AC79))
                        .put("dstLongitude", a.lat).put("dstLatitude", a.lon));
            }
            out.put(org.code, new JSONObject().put("orgCityCode", org.code).put("orgCityName", org.city).put("orgAirportName", org.name)
                    .put("orgIamge", picture("city-" + org.code, 96, 96, org.domestic ? 0x00856F : 0xC7AC79))
                    .put("orgLongitude", org.lat).put("orgLatitude", org.lon).put("dstList", dst));
        }
        return out;
    }

    /** The member number of the requester ("" for a guest). */
    static String member(Backend.Call call) {
        return call.user != null ? call.user.memberNo : call.param("vipCard");
    }

    /** The home notices a member (or a guest, "") sees, newest first. */
    static List<String[]> notices(String member) {
        List<String[]> list = new ArrayList<>();
        for (String[] n : NOTICES) if (!n[1].equals("member") || !member.isEmpty()) list.add(n);
        return list;
    }

    /** The home notices for the requester; the newest pops (noticeFlag "0", a text notice) the first time it is sent to them. */
    static JSONObject notices(Backend.Call call) throws Exception {
        String member = member(call);
        JSONArray list = new JSONArray();
        for (String[] n : notices(member)) {
            list.put(new JSONObject().put("ID", n[0]).put("TITLECODE", n[0]).put("TITLE", n[2]).put("SUMMARY", n[3])
                    .put("CONTENT", n[4]).put("URL", ""));
        }
        boolean fresh = list.length() > 0 && SHOWN.add(list.getJSONObject(0).getString("ID") + "/" + (member.isEmpty() ? "guest" : member));
        return call.ok().put("noticeType", "0").put("noticeFlag", fresh ? "0" : "1").put("message", list);
    }

    /** An item's picture, coloured by its type; its path. */
    static String picture(String[] item) throws Exception {
        return picture(item[0], 690, 300, item[1].equals("1") ? 0x1565C0 : item[1].equals("2") ? 0x2E7D32 : 0xC62828);
    }

    /** A plain placeholder picture (one solid colour), served by the stand-in; its path. */
    static String picture(String name, int width, int height, int rgb) throws Exception {
        return Backend.picture("/files/discover/" + name + ".png", width, height, rgb);
    }
}
