/*
 * The backend stand-in's home page (see Backend; ACCommon/getLocalHomePage), put together from
 * what the other domain files hold for the run:
 *   - the banners: the Discover items for everyone on its carousel (Discover);
 *   - the notice bar: the home notices the member (or guest) sees (Discover);
 *   - the flash-sale block: the routes of the next sale not yet over, with the seconds to its start
 *     (or, while it is on, to its end) (Deals);
 *   - the hot cities: the popular cities of the app's airport list but the user's own, one
 *     airport each (Flights);
 *   - the recommended trips: from the user's city, the cheapest fare of the next month to each
 *     popular city, cheapest first, six at most (Tables' special tickets);
 *   - the message time: the newest unread message of the message centre (Messages);
 *   - the tab badges: a new trip, one the Trips tab has not listed yet (Trips), and an unpaid order
 *     still open to pay (Orders).
 * The stand-in has no background picture, so it names none and the tab keeps its default
 * background. Pictures are the plain placeholders the other files serve under /files/.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Set;

public final class Home {

    /** The analytics of the recommended trips count six places. */
    private static final int TRIPS = 6;

    private Home() {
    }

    static void register() {
        Backend.register("ACCommon", "getLocalHomePage", Home::page);
    }

    static JSONObject page(Backend.Call call) throws Exception {
        JSONArray banners = new JSONArray();
        for (String[] i : Discover.ITEMS) {
            if (i[3].isEmpty() || !i[2].isEmpty()) continue;
            String picture = Backend.start() + Discover.picture(i);
            banners.put(new JSONObject().put("ROW_NUM", banners.length() + 1).put("HOME_PAGE_TITLE", i[6]).put("HOME_PAGE_SUMMARY", i[7])
                    .put("HOME_PAGE_IMG_S", picture).put("HOME_PAGE_IMG_L", picture).put("IF_SIGN_UP", "3".equals(i[1]) ? "1" : "0")
                    .put("ORIGINAL_ADDRESS", "https://m.carrier.example/ac/c/invoke/discover@pg?id=" + i[0]).put("JUMP_PARAMS", ""));
        }
        JSONArray notices = new JSONArray();
        for (String[] n : Discover.notices(Discover.member(call))) {
            notices.put(new JSONObject().put("noticeId", n[0]).put("noticeTitle", n[2]).put("noticeContent", n[4]));
        }
        String city = call.param("city").isEmpty() ? "PEK" : call.param("city");
        JSONArray cities = new JSONArray();
        List<String> seen = new java.util.ArrayList<>(List.of(Flights.city(city)));
        for (Flights.Airport a : Flights.airports().values()) {
            if (!a.hot || seen.contains(a.city)) continue;
            seen.add(a.city);
            cities.put(new JSONObject().put("CITY_CODE", a.code).put("CITY_NAME", a.city).put("INTERNATIONAL_FLAG", a.domestic ? "1" : "2")
                    .put("IMG_URL", Backend.start() + Community.picture("city-" + a.code, 340, 220, a.domestic ? 0x00856F : 0xC7AC79)));
        }
        JSONArray trips = new JSONArray(), special = Tables.special(city, "", "");
        for (int i = 0; i < special.length() && trips.length() < TRIPS; i++) {
            Flights.Airport a = Flights.airports().get(special.getJSONObject(i).getString("DestiValueSan"));
            if (a != null && a.hot) trips.put(special.getJSONObject(i));
        }
        JSONObject out = call.ok().put("bannerList", banners).put("noticeMapList", notices).put("seckillGroupInfo", sale())
                .put("hotCityList", cities).put("preferenceList", trips)
                .put("backgroundimageInfo", new JSONObject().put("imageUrl", "").put("imageBigUrl", ""));
        if (call.user == null) return out.put("maxMsgTime", "0").put("newTripFlag", "0").put("unpaidFlag", "0");
        Set<String> listed = Trips.LISTED.getOrDefault(call.user.userId, Set.of());
        boolean newTrip = Trips.upcoming(call.user).stream().anyMatch(k -> !listed.contains(k.number));
        boolean unpaid = Orders.of(call.user).stream().anyMatch(o -> o.status == Orders.UNPAID && Orders.payMinutes(o) > 0);
        return out.put("maxMsgTime", String.valueOf(Messages.newestUnread(call.user)))
                .put("newTripFlag", newTrip ? "1" : "0").put("unpaidFlag", unpaid ? "1" : "0");
    }

    /** The next flash sale not yet over: its routes (secSkillList) and the seconds to its start, or to its end while it is on. */
    private static JSONObject sale() throws Exception {
        List<LocalDateTime> upcoming = Deals.upcoming();
        if (upcoming.isEmpty()) return new JSONObject();
        LocalDateTime start = upcoming.get(0);
        String id = "K" + start.format(Deals.ID);
        JSONArray routes = new JSONArray();
        for (String[] r : Deals.routes(start)) {
            Flights.Airport a = Flights.airports().get(r[1]);
            boolean domestic = a == null || a.domestic;
            routes.put(new JSONObject().put("ACTIVITY_ID", id).put("PRODUCT_ID", id + "-" + (routes.length() + 1)).put("DST", r[1])
                    .put("PRODUCT_PRICE_DES", String.valueOf(Deals.price(r))).put("INTERNATIONAL_FLAG", domestic ? "1" : "2")
                    .put("IMAGE_URL", Community.picture("city-" + r[1], 340, 220, domestic ? 0x00856F : 0xC7AC79)));
        }
        long toStart = Deals.seconds(start);
        return new JSONObject().put("countdown", String.valueOf(toStart > 0 ? toStart : Deals.seconds(start.plusMinutes(Deals.SALE_MINUTES))))
                .put("secSkillList", routes);
    }
}
