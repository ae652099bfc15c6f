/*
 * The backend stand-in's member activities and the rules pages around them (ACActivity,
 * ACPhoenix, see Backend), from small reference tables below and the member's own data:
 *   - the member-only activities (ACPhoenix): their types, banners and the activities of a type
 *     open to the member's tier (a higher tier sees those of the tiers below too);
 *   - the mileage calculator's partner rows, miles by tier (appreciationCalculator);
 *   - the mileage extension (mileageExtensionRule, mileageExtensionSignUp,
 *     mileageExtensionHisSignupQuery): each tier's share of expiring miles that an extension keeps
 *     and for how many months; a member signs up once a year, the sign-up waits for the year's
 *     expiry (the stand-in's miles, all of this run's flights, expire in none of them);
 *   - the children a member registered (registration names the parent's card): their miles go to
 *     the parent once the parent applies, until the parent cancels (queryTransferred,
 *     applyOrCancelTransferred);
 *   - the student plan (isApplyStudentPlan): a member with a passport in the profile is offered the
 *     partner schools whose application window is open;
 *   - the flight search tips (windowString): the code fare search's notes, and for a trip the tips
 *     of its routes (entry rules abroad, documents at home);
 *   - compensation received (qryEvCompensationAndBalancesInfo): none, as every flight of the
 *     stand-in runs on time; so an irregular flight's rebooking is refused
 *     (ACElveLix/irregularFlightIndemnify);
 *   - carbon offsets: the rates of a voluntary offset (getEmissionsConvert) and the calculator by
 *     route, one way or return (offsetCalculatorSecond), on the rule the carbon offset order uses
 *     (Services: 9 kg a 100 km a passenger, 10 kg a yuan or 0.1 kg a mile);
 *   - partner-airline transfers (queryStarLeagueTransit*): the stand-in flies no partner's flights,
 *     so none is a partner connection;
 *   - an airport's page from the flight status (ACElveLix/airportFavorableInfos): its map, picture
 *     and the offers of its shops, ten a page.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Activities {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final String[] TIERS = {"Normal", "Silver", "Gold", "Platinum"};

    /** Member activity types: id, name. */
    private static final String[][] TYPES = {{"1", "Bonus miles"}, {"2", "Tier benefits"}};
    /** Member-only activities: id, type, the lowest tier index, months it runs, title. */
    static final String[][] MEMBER_ACTIVITIES = {
            {"M1", "1", "0", "2", "Members' day: 500 bonus miles on any booking"},
            {"M2", "2", "1", "3", "Silver: choose your seat free on every flight"},
            {"M3", "2", "2", "3", "Gold: lounge passes for a companion"},
            {"M4", "2", "3", "6", "Platinum: an upgrade voucher each quarter"},
    };
    /** The calculator's partners: id, title, miles for every tier ("" if by tier), then Platinum/Gold, Silver, Normal, child. */
    private static final String[][] PARTNERS = {
            {"C1", "Hotel stay, per night", "", "1000", "800", "500", "250"},
            {"C2", "Car rental, per day", "", "600", "400", "300", "0"},
            {"C3", "Airport lounge visit", "200", "", "", "", ""},
            {"C4", "Co-branded credit card, per 100 spent", "10", "", "", "", ""},
    };
    /** The share of expiring miles an extension keeps, and the months it adds, by tier. */
    private static final int[][] EXTENSION = {{50, 3}, {50, 6}, {100, 6}, {100, 12}};
    /** Partner schools of the student plan: code, name, city, months the application stays open. */
    private static final String[][] SCHOOLS = {
            {"S01", "Beijing Normal University", "Beijing", "2"},
            {"S02", "Sichuan University", "Chengdu", "1"},
            {"S03", "Fudan University", "Shanghai", "3"},
    };
    /** Airport shop offers: airport ("" every airport), name, offer, its trade in Chinese and English, where it is. */
    private static final String[][] SHOPS = {
            {"", "Talrarix Lounge Cafe", "A free coffee with your boarding pass", "餐饮", "Food and drink", "Airside, beside the lounge"},
            {"", "Duty Free Plaza", "10% off for members", "免税", "Duty free", "Airside, after security"},
            {"PEK", "Capital Noodle Bar", "A side dish free on any bowl", "餐饮", "Food and drink", "Departures, 3rd floor"},
            {"SHA", "Bund Books", "15% off travel guides", "书店", "Books", "Departures, near gate 20"},
            {"CTU", "Panda Gifts", "A postcard free with every purchase", "礼品", "Gifts", "Airside, near gate 12"},
    };

    /** Extension sign-ups of each member, newest first. */
    private static final Map<String, List<JSONObject>> SIGNUPS = new ConcurrentHashMap<>();
    /** The children whose miles go to their parent, by child member number: "Apply" while they do. */
    private static final Map<String, String> FORWARDS = new ConcurrentHashMap<>();

    private Activities() {
    }

    private static JSONObject signIn(Backend.Call call) {
        return call.fail("04000001", "Please sign in");
    }

    private static int level(Accounts.Account a) {
        for (int i = 0; i < TIERS.length; i++) if (TIERS[i].equalsIgnoreCase(Members.tier(a))) return i;
        return 0;
    }

    static void register() {
        Backend.register("ACPhoenix", "queryPhoenixActivityType", call -> {
            JSONArray list = new JSONArray();
            for (String[] t : TYPES) list.put(new JSONObject().put("ID", t[0]).put("TYPE_NAME_CODE", t[1]));
            return call.ok().put("typeList", list);
        });
        Backend.register("ACPhoenix", "queryPhoenixBanner", call -> {
            JSONArray list = new JSONArray();
            int sort = 0;
            for (String[] a : open(call, "0")) {
                list.put(new JSONObject().put("ID", a[0]).put("LINK_ID", a[0]).put("SORT", ++sort)
                        .put("BANNER_URL", Backend.start() + Community.picture("member-" + a[0], 690, 300, 0xB8860B))
                        .put("URL", "https://m.carrier.example/ac/assets/html/activity_area/activity_detail.jsp"));
            }
            return call.ok().put("typeList", list);
        });
        Backend.register("ACPhoenix", "queryActivityList", call -> {
            JSONArray list = new JSONArray();
            for (String[] a : open(call, call.param("activityType"))) {
                LocalDate end = LocalDate.now().plusMonths(Integer.parseInt(a[3]));
                String picture = Backend.start() + Community.picture("member-" + a[0], 690, 300, 0xB8860B);
                list.put(new JSONObject().put("ID", a[0]).put("ACTIVE_TYPE", a[1]).put("ACTIVE_TITLE", a[4])
                        .put("START_DATE", DAY.format(LocalDate.now().withDayOfMonth(1)))
                        .put("END_DATE", DAY.format(end.withDayOfMonth(end.lengthOfMonth())))
                        .put("NEW_SHORT_IMAGE", picture).put("NEW_HOME_IMG", picture).put("ACTIVE_IMAGE", picture));
            }
            return call.ok().put("activityList", list);
        });
        Backend.register("ACActivity", "appreciationCalculator", call -> {
            JSONArray list = new JSONArray();
            for (String[] p : PARTNERS) {
                list.put(new JSONObject().put("image", Community.picture("partner-" + p[0], 96, 96, 0x455A64)).put("title", p[1])
                        .put("all", p[2]).put("gold", p[3]).put("silver", p[4]).put("normal", p[5]).put("child", p[6]));
            }
            return call.ok().put("list", list);
        });
        Backend.register("ACActivity", "mileageExtensionRule", Activities::extensionRule);
        Backend.register("ACActivity", "mileageExtensionSignUp", call -> {
            if (call.user == null) return signIn(call);
            List<JSONObject> mine = SIGNUPS.computeIfAbsent(call.user.userId, k -> new CopyOnWriteArrayList<>());
            String year = String.valueOf(LocalDate.now().getYear());
            for (JSONObject s : mine) {
                if (s.optString("registrationDate").startsWith(year)) return call.fail("05020001", "You have signed up for this year's extension already");
            }
            int tier = level(call.user);
            LocalDate expiry = LocalDate.of(LocalDate.now().getYear(), 12, 31);
            mine.add(0, new JSONObject().put("registrationDate", DAY.format(LocalDate.now())).put("extensionCardLevel", Members.tier(call.user))
                    .put("extensionPrecent", EXTENSION[tier][0] + "%").put("extendedMonth", String.valueOf(EXTENSION[tier][1]))
                    .put("extensionMile", "0").put("extensionValidityEndDate", DAY.format(expiry.plusMonths(EXTENSION[tier][1])))
                    .put("extensionStatus", "0"));
            Messages.record(call.user, Messages.TICKET, "Mileage extension", "You signed up for the extension of miles expiring on "
                    + DAY.format(expiry) + ".", "", "");
            return call.ok();
        });
        Backend.register("ACActivity", "mileageExtensionHisSignupQuery", call -> {
            if (call.user == null) return signIn(call);
            String from = call.param("StartDate"), to = call.param("StopDate");
            JSONArray list = new JSONArray();
            for (JSONObject s : SIGNUPS.getOrDefault(call.user.userId, List.of())) {
                String month = s.optString("registrationDate").substring(0, 7);
                if ((from.isEmpty() || month.compareTo(from) >= 0) && (to.isEmpty() || month.compareTo(to) <= 0)) list.put(s);
            }
            return call.ok().put("ExtensionTransactionList", list);
        });
        Backend.register("ACActivity", "queryTransferred", call -> {
            if (call.user == null) return signIn(call);
            JSONArray list = new JSONArray();
            for (Accounts.Account c : Accounts.children(call.user)) {
                list.put(new JSONObject().put("evtaLorId", c.memberNo).put("evtaLorNum", c.memberNo)
                        .put("fwdLastName_CN", c.lastName).put("fwdFirstName_CN", c.firstName)
                        .put("fwdLastName", c.enLastName).put("fwdFirstName", c.enFirstName)
                        .put("fwdRelStatus", FORWARDS.getOrDefault(c.memberNo, "Cancel")));
            }
            return call.ok().put("evtaLorList", list);
        });
        Backend.register("ACActivity", "applyOrCancelTransferred", call -> {
            if (call.user == null) return signIn(call);
            String status = call.param("fwdRelStatus");
            if (!status.equals("Apply") && !status.equals("Cancel")) return call.fail("05030002", "Please apply or cancel");
            for (Accounts.Account c : Accounts.children(call.user)) {
                if (!c.memberNo.equals(call.param("memberId"))) continue;
                if (status.equals(FORWARDS.getOrDefault(c.memberNo, "Cancel"))) {
                    return call.fail("05030003", status.equals("Apply") ? "This child's miles go to you already" : "This child's miles don't go to you");
                }
                FORWARDS.put(c.memberNo, status);
                return call.ok();
            }
            return call.fail("05030001", "This child member is not registered under your card");
        });
        Backend.register("ACActivity", "isApplyStudentPlan", call -> {
            if (call.user == null) return signIn(call);
            if (call.param("identity_no").isEmpty()) {
                return call.fail("06010001", "Please add your passport to your documents before applying");
            }
            JSONArray colleges = new JSONArray();
            for (String[] s : SCHOOLS) {
                LocalDate end = LocalDate.now().plusMonths(Integer.parseInt(s[3]));
                colleges.put(new JSONObject().put("SCHOOL_CODE", s[0]).put("SCHOOL_NAME", s[1]).put("CITY", s[2]).put("ADDRESS", s[2])
                        .put("JOIN_SELECT_START", DAY.format(LocalDate.now().withDayOfMonth(1))).put("JOIN_SELECT_END", DAY.format(end))
                        .put("BUY_EQUITY_START", DAY.format(LocalDate.now().withDayOfMonth(1))).put("BUY_EQUITY_END", DAY.format(end))
                        .put("CONNECT_PERSON", "Student office").put("IMAGE_URL", ""));
            }
            return call.fail("06010002", "Choose your school to apply for the student plan").put("colleges", colleges);
        });
        Backend.register("ACActivity", "windowString", Activities::tips);
        Backend.register("ACActivity", "qryEvCompensationAndBalancesInfo", call -> call.user == null ? signIn(call)
                : call.ok().put("evCompensation", new JSONObject().put("compensationList", new JSONArray()).put("evNum", "0")
                .put("mileNum", "0").put("cashNum", "0")));
        Backend.register("ACElveLix", "irregularFlightIndemnify", call -> {
            Flights.Flight f = null;
            for (Flights.Flight x : Flights.byNumber(call.param("flightNO"), Flights.date(call.param("date"), LocalDate.now()))) f = x;
            return call.fail("10000002", f == null ? "No flight " + call.param("flightNO") + " on " + call.param("date")
                    : "Flight " + f.number + " on " + DAY.format(f.date) + " is on time; there is nothing to rebook");
        });
        Backend.register("ACActivity", "getEmissionsConvert", call -> call.ok().put("emdToCarbon", "10").put("mileageToCarbon", "0.1"));
        Backend.register("ACActivity", "offsetCalculatorSecond", call -> {
            String org = call.param("depAirport"), dst = call.param("arrAirport"), refused = Flights.refuse(org, dst);
            if (refused != null) return call.fail("19000701", refused);
            int people = Math.max(1, Flights.parseInt(call.param("peopleNum")));
            JSONArray legs = new JSONArray();
            String[][] route = "0".equals(call.param("arriveDepart")) ? new String[][]{{org, dst}} : new String[][]{{org, dst}, {dst, org}};
            for (String[] leg : route) {
                int kg = Flights.distance(leg[0], leg[1]) * 9 / 100 * people, fee = (kg + 9) / 10;
                legs.put(new JSONObject().put("org", leg[0]).put("dst", leg[1]).put("emissions", kg).put("emdFee", fee)
                        .put("emdFeeDec", String.valueOf(fee)).put("mileage", kg * 10).put("mileageDec", String.valueOf(kg * 10)));
            }
            return call.ok().put("content", legs);
        });
        Backend.register("ACActivity", "queryStarLeagueTransitByFlight", call -> call.fail("22021401",
                "Flights " + call.param("inboundFlightNumber") + " and " + call.param("outboundFlightNumber")
                        + " are no connection with a partner airline"));
        Backend.register("ACActivity", "queryStarLeagueTransit", call -> call.fail("22021401",
                "Flight " + call.param("airlineCode") + call.param("flightNumber") + " connects with no partner airline"));
        Backend.register("ACElveLix", "airportFavorableInfos", Activities::airport);
    }

    /** The member activities of a type ("0" every type) open to the caller's tier. */
    private static List<String[]> open(Backend.Call call, String type) {
        int tier = call.user == null ? 0 : level(call.user);
        List<String[]> out = new CopyOnWriteArrayList<>();
        for (String[] a : MEMBER_ACTIVITIES) {
            if (Integer.parseInt(a[2]) <= tier && (type.isEmpty() || type.equals("0") || type.equals(a[1]))) out.add(a);
        }
        return out;
    }

    private static JSONObject extensionRule(Backend.Call call) throws Exception {
        if (call.user == null) return signIn(call);
        JSONArray rules = new JSONArray();
        for (int i = 0; i < TIERS.length; i++) {
            rules.put(new JSONObject().put("MemberTierDEsc", TIERS[i]).put("MemberTier", TIERS[i].toUpperCase() + "CARD")
                    .put("MemberLifetimeTier", TIERS[i].toUpperCase()).put("ExtensionPercent", String.valueOf(EXTENSION[i][0]))
                    .put("ExtensionValidity", String.valueOf(EXTENSION[i][1])).put("RegistrationCycle", "Once a year"));
        }
        String year = String.valueOf(LocalDate.now().getYear());
        boolean signed = false;
        for (JSONObject s : SIGNUPS.getOrDefault(call.user.userId, List.of())) signed |= s.optString("registrationDate").startsWith(year);
        JSONObject mine = new JSONObject().put("NonExtendedMiles", String.valueOf(Members.mileage(call.user))).put("CurrExpireMileage", "0")
                .put("signupStatus", signed ? "1" : "0").put("date", year + "-12-31");
        return call.ok().put("ExtRuleList", rules).put("registrationMap", mine);
    }

    /** subType "5": the code fare search's note; else the tips of the trip's routes. */
    private static JSONObject tips(Backend.Call call) throws Exception {
        if ("5".equals(call.param("subType"))) {
            return call.ok().put("content", "Enter the fare code you were given (a company, group or event code) with your route and "
                    + "dates. Code fares are for the named traveller only and can't be combined with coupons.");
        }
        JSONArray segments = call.params.optJSONArray("segments");
        JSONArray list = new JSONArray();
        for (int i = 0; segments != null && i < segments.length(); i++) {
            JSONObject s = segments.getJSONObject(i);
            Flights.Airport org = Flights.airports().get(s.optString("org")), dst = Flights.airports().get(s.optString("dst"));
            if (org == null || dst == null) continue;
            if (!dst.domestic || !org.domestic) {
                Flights.Airport abroad = dst.domestic ? org : dst;
                list.put(new JSONObject().put("title", "Entry rules for " + abroad.city).put("content", "Check the passport, visa and "
                        + "health rules of " + abroad.city + " before you fly; the check-in counter may refuse travellers without them.")
                        .put("jumpUrl", "https://m.carrier.example/ac/c/invoke/entryRules@pg?airport=" + abroad.code));
            } else {
                list.put(new JSONObject().put("title", "Your ID for " + org.city + " - " + dst.city).put("content",
                        "Bring the ID card or passport you booked with; it is checked at security and at the gate.").put("jumpUrl", ""));
            }
        }
        return list.length() == 0 ? call.fail("00000007", "No travel tips").put("urlList", list) : call.ok().put("urlList", list);
    }

    /**
     * An airport's page: its pictures, its place ("longitude,latitude") and the shop offers there,
     * ten a page from page 1. The weather is a service the stand-in doesn't have: its fields stay empty.
     */
    private static JSONObject airport(Backend.Call call) throws Exception {
        String code = call.param("airport");
        Flights.Airport a = Flights.airports().get(code);
        if (a == null) return call.fail("08000003", "No such airport: " + code);
        int size = Flights.parseInt(call.param("pageSize")) > 0 ? Flights.parseInt(call.param("pageSize")) : 10;
        int skip = Math.max(0, Flights.parseInt(call.param("pageNo")) - 1) * size;
        JSONArray stores = new JSONArray();
        for (String[] s : SHOPS) {
            if (!s[0].isEmpty() && !s[0].equals(a.code) || skip-- > 0 || stores.length() == size) continue;
            stores.put(new JSONObject().put("airportCode", a.code).put("airportName", a.name).put("terminal", call.param("terminal"))
                    .put("storeName", s[1]).put("storeSp", s[2]).put("businessHours", "06:00-22:00").put("isOnline", "1")
                    .put("industry", s[3]).put("industyEn", s[4]).put("storeAddress", s[5]));
        }
        return call.ok().put("airportImg", Community.picture("airport-" + a.code, 690, 300, 0x37474F))
                .put("airportMapImg", Community.picture("airport-map-" + a.code, 690, 690, 0x90A4AE))
                .put("location", Double.isNaN(a.lat) ? "" : a.lon + "," + a.lat).put("airportStores", stores)
                .put("weather", new JSONObject().put("wind", "").put("description", "").put("h_Temperature", "").put("l_Temperature", ""));
    }
}
