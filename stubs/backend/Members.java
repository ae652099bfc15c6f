/*
 * The backend stand-in's member centre (see Backend), in memory for the run:
 *   - mileage: each ticket of the member's orders that are not cancelled (Orders.tickets) earns its
 *     flight's distance in km, times 150% in first, 125% in business, 100% in economy and 50% in the
 *     saver class K; the mileage record (ACReset queryTransactionType, queryStatementTxnType,
 *     queryStatementTxn) lists those tickets, and the total adds to the account's own mileage; an
 *     award ticket is listed as the miles it took (Awards), off the balance but not the qualifying miles,
 *     and counts no qualifying segment, as is an upgrade voucher bought in miles (UpgradeVouchers); a
 *     refunded ticket counts no more;
 *   - the tier follows the qualifying miles and segments: Silver from 40,000 miles or 25 segments,
 *     Gold from 80,000 or 40, Platinum from 160,000 or 90 (the member card, ACAccount/qryNextLevel,
 *     ACElectronicmonthly/getAvailableUnavailableMileage with the rights of the tier);
 *   - transferees, who may use the member's miles (ACMileage qryNewAlieneeInfos, add, delete);
 *   - the gold coin centre (ACSignV30): a daily sign-in, once a day, whose coins grow over a run of
 *     seven days, and tasks that pay their coins once received and done (a common passenger, a
 *     transferee, a flight booked), and the record of the coins earned and spent (qryCoinDetailInfos;
 *     the shop that spends them and the medals are Gold's);
 *   - a transferee's details and documents changed (updateAndAddAlieneeInfos, updNewAlieneeInfos);
 *   - each member card with its rights (memberRightsQuery); the mileage calculator gives what each
 *     booking class of a route earns (creditRateQuery); a ticket's miles expire three years after its
 *     flight (the record, the next six months' expiring miles: ACElectronicmonthly/getMonthsAvailable);
 *   - mileage claims (ACMileage alternateMileageApply): a claim names one of the member's own tickets
 *     by its number and is kept under review ("Dealing"), listed by status (qryAlternateMileage); the
 *     claim form's airlines (the stand-in's own) and cabins (its booking classes);
 *   - the enterprise customer verification by company email (ACTrip cipAuthenticate);
 *   - the Member tab's page (ACElectronicmonthly/getPhoenixHomePage): the member-only activities of
 *     the member's tier and those below (also its banners), the mall goods the member's miles pay
 *     for, cheapest first, and the monthly magazine of the last three months; no expired miles to
 *     extend and no card offer to pop. Activities and goods are the small tables below.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

public final class Members {

    private static final String[] TIERS = {"Normal", "Silver", "Gold", "Platinum"};
    /** Each tier as the member card shows it in Chinese (currMLevel, nextMLevel). */
    private static final String[] TIERS_ZH = {"普通", "银卡", "金卡", "白金卡"};
    private static final int[] TIER_MILES = {0, 40000, 80000, 160000};
    private static final int[] TIER_SEGMENTS = {0, 25, 40, 90};
    /** Each tier's card as the member card names it. */
    private static final String[] CARDS = {"Standard Card", "Silver Card", "Gold Card", "Platinum Card"};
    /** The member rights: group, right, what it gives, the lowest tier that has it. */
    private static final String[][] RIGHTS = {
            {"Miles", "Earn miles", "Every flight you take earns miles by its distance and cabin.", "0"},
            {"Miles", "Mileage awards", "Pay for tickets and upgrades with your miles.", "0"},
            {"Airport", "Priority check-in", "Check in at the priority counters.", "1"},
            {"Airport", "Extra baggage", "Check one more bag free of charge.", "1"},
            {"Airport", "Lounge access", "Wait for your flight in our lounges.", "2"},
            {"Airport", "Priority boarding", "Board before the other passengers of your cabin.", "2"},
            {"Miles", "Upgrade awards", "Two free upgrades to the cabin above each year.", "3"},
    };
    /** Coins of the 1st..7th day of a run of daily sign-ins. */
    private static final int[] SIGN_COINS = {5, 5, 10, 10, 15, 15, 30};
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** A gold coin task: what it pays and when it is done. */
    private static final class Task {
        final String code, name, desc, screen;
        final int coins;
        final Predicate<Accounts.Account> done;

        /** screen: the app's activity (below its package) where the task is done, where its Go leads. */
        Task(String code, String name, String desc, int coins, String screen, Predicate<Accounts.Account> done) {
            this.code = code;
            this.name = name;
            this.desc = desc;
            this.coins = coins;
            this.screen = screen;
            this.done = done;
        }
    }

    private static final Task[] TASKS = {
            new Task("ADD_PASSENGER", "Add a common passenger", "Save a passenger you book for", 20,
                    "personcenter.common.activity.CommonInfoActivity",
                    a -> !Passengers.of(a).isEmpty()),
            new Task("ADD_TRANSFEREE", "Name a transferee", "Name someone who may use your miles", 20,
                    "fhzy.transferee.activity.TransfereeManagerActivity",
                    a -> !transferees(a).isEmpty()),
            new Task("BOOK_FLIGHT", "Book a flight", "Place a ticket order", 50, "ticketbook.activity.TicketBookQryActivity", a -> !Orders.tickets(a).isEmpty()),
    };

    /** A member's gold coin state. */
    private static final class Coins {
        final List<LocalDate> signed = new ArrayList<>();
        final Set<String> received = new LinkedHashSet<>();
        final Set<String> paid = new LinkedHashSet<>();
        /** What the coins were earned for: date, reason, coins; newest last. */
        final List<String[]> record = new ArrayList<>();
        int total;
        String remindTime = "";
        String ifOpen = "0";
    }

    /** The mall's goods: id, name, price in miles. */
    private static final String[][] GOODS = {
            {"G1", "Amenity kit", "800"}, {"G2", "Travel pillow", "1500"}, {"G3", "Model aircraft A330", "5000"},
            {"G4", "Noise-cancelling headphones", "30000"}};

    private static final Map<String, Coins> COINS = new ConcurrentHashMap<>();
    private static final Map<String, List<JSONObject>> TRANSFEREES = new ConcurrentHashMap<>();
    private static final Map<String, List<JSONObject>> CLAIMS = new ConcurrentHashMap<>();
    /** The company each verified enterprise customer was verified for. */
    private static final Map<String, String> COMPANIES = new ConcurrentHashMap<>();
    private static final AtomicLong SERIAL = new AtomicLong(5000);
    private static final DateTimeFormatter US_DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy");

    private Members() {
    }

    static void register() {
        Backend.register("ACReset", "queryTransactionType", call -> call.ok().put("StatementTxnTypeList",
                new JSONArray().put(new JSONObject().put("type", "Earned").put("subType", new JSONArray().put("Flights;1")))));
        Backend.register("ACReset", "queryStatementTxnType", Members::statement);
        Backend.register("ACReset", "queryStatementTxn", Members::statementEntry);
        Backend.register("ACElectronicmonthly", "getAvailableUnavailableMileage", call -> {
            if (call.user == null) return Passengers.signIn(call);
            return call.ok().put("crmUserLevel", tier(call.user)).put("userLevel", tier(call.user))
                    .put("memberNumber", call.user.memberNo).put("mileage", "" + mileage(call.user))
                    .put("CurrExpireMileage", "0").put("infos", new JSONArray().put(rights(call.user)));
        });
        Backend.register("ACAccount", "qryNextLevel", Members::nextLevel);
        Backend.register("ACElectronicmonthly", "getPhoenixHomePage", Members::homePage);
        Backend.register("ACTrip", "cipAuthenticate", Members::cip);

        Backend.register("ACMileage", "qryNewAlieneeInfos", Members::transfereeList);
        Backend.register("ACMileage", "addNewAlieneeInfos", call -> {
            if (call.user == null) return Passengers.signIn(call);
            return addTransferee(call, call.params);
        });
        Backend.register("ACMileage", "addNewAlieneeInfoList", call -> {
            if (call.user == null) return Passengers.signIn(call);
            JSONArray list = call.params.optJSONArray("alieneeInfoList");
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject answer = addTransferee(call, list.getJSONObject(i));
                if (!"00000000".equals(answer.optString("code"))) return answer;
            }
            return call.ok();
        });
        Backend.register("ACMileage", "delNewAlieneeInfos", call -> {
            if (call.user == null) return Passengers.signIn(call);
            if (!transferees(call.user).removeIf(t -> t.optString("alieneeId").equals(call.param("alieneeId")))) {
                return call.fail("05010002", "This transferee is no longer in your list.");
            }
            return call.ok().put("msg", "Transferee deleted.");
        });

        Backend.register("ACCommon", "mileageSupplementqueryCompanys", call -> call.ok().put("companys", new JSONArray()
                .put(new JSONObject().put("companyId", Flights.AIRLINE).put("companyName", "Talrarix").put("sort", "1"))));
        Backend.register("ACMemberInfo", "getCabins", call -> {
            JSONArray infos = new JSONArray();
            for (String[] c : new String[][] {{"F", "First"}, {"C", "Business"}, {"Y", "Economy"}, {"K", "Economy saver"}}) {
                infos.put(new JSONObject().put("CABIN_TYPE", c[0]).put("CABIN_DESC", c[1] + " (" + c[0] + ")"));
            }
            return call.ok().put("infos", infos);
        });
        Backend.register("ACMileage", "alternateMileageApply", Members::claim);
        Backend.register("ACMileage", "qryAlternateMileage", call -> {
            if (call.user == null) return Passengers.signIn(call);
            JSONArray records = new JSONArray();
            for (JSONObject c : CLAIMS.getOrDefault(call.user.userId, new ArrayList<>())) {
                if (c.optString("STATUS").equals(call.param("status"))) records.put(c);
            }
            return call.ok().put("records", records);
        });

        Backend.register("ACSignV30", "qrySignIndexInfo", call -> {
            if (call.user == null) return Passengers.signIn(call);
            return center(call, call.ok());
        });
        Backend.register("ACSignV30", "doSign", Members::sign);
        Backend.register("ACSignV30", "qryCoinDetailInfos", Members::coinRecord);
        Backend.register("ACSignV30", "doGetTask", call -> {
            if (call.user == null) return Passengers.signIn(call);
            for (Task t : TASKS) {
                if (t.code.equals(call.param("taskCode"))) {
                    coins(call.user).received.add(t.code);
                    return call.ok().put("msg", "Task received: " + t.name + ".");
                }
            }
            return call.fail("04013001", "There is no such task.");
        });
        Backend.register("ACSignV30", "doRemindUser", call -> {
            if (call.user == null) return Passengers.signIn(call);
            Coins c = coins(call.user);
            c.ifOpen = call.param("operType").equals("1") ? "1" : "0";
            c.remindTime = call.param("remindTime");
            return call.ok().put("ifOpen", c.ifOpen);
        });

        Backend.register("ACPersonalCenter", "creditRateQuery", Members::credit);
        // The miles that expire at the end of each of the next six months: a ticket's miles last three years from its flight.
        Backend.register("ACElectronicmonthly", "getMonthsAvailable", call -> {
            if (call.user == null) return Passengers.signIn(call);
            JSONArray months = new JSONArray();
            for (int i = 0; i < 6; i++) {
                LocalDate end = LocalDate.now().plusMonths(i).withDayOfMonth(1).plusMonths(1).minusDays(1);
                int expiring = 0;
                for (Orders.Ticket t : Orders.tickets(call.user)) {
                    LocalDate expiry = t.flight.date.plusYears(3);
                    if (expiry.getYear() == end.getYear() && expiry.getMonth() == end.getMonth()) expiring += miles(t);
                }
                months.put(new JSONObject().put("Date", US_DATE.format(end)).put("CurrExpireMileage", "" + expiring));
            }
            return call.ok().put("CurrExpireMileageList", months);
        });
        Backend.register("ACMileage", "updateAndAddAlieneeInfos", Members::editTransferee);
        // A transferee's document removed; a transferee keeps at least one.
        Backend.register("ACMileage", "updNewAlieneeInfos", call -> {
            if (call.user == null) return Passengers.signIn(call);
            JSONObject t = transferee(call.user, call.param("alieneeId"));
            if (t == null) return call.fail("05010002", "This transferee is no longer in your list.");
            JSONArray docs = t.getJSONArray("CredentialInfos");
            for (int i = 0; i < docs.length(); i++) {
                if (!docs.getJSONObject(i).optString("CredentialId").equals(call.param("credentialId"))) continue;
                if (docs.length() == 1) return call.fail("05010004", "A transferee keeps at least one document.");
                docs.remove(i);
                return call.ok();
            }
            return call.fail("05010005", "This document is no longer on file.");
        });
        // Every card's rights, in the order of the member levels (a junior card below the tiers, the lifetime card above them).
        Backend.register("ACMemberInfo", "memberRightsQuery", call -> {
            JSONArray infos = new JSONArray().put(tierRights("Junior", "Junior Card", 0));
            for (int i = 0; i < TIERS.length; i++) infos.put(tierRights(TIERS[i], CARDS[i], i));
            return call.ok().put("infos", infos.put(tierRights("Lifetime Platinum", "Lifetime Platinum Card", TIERS.length - 1)));
        });
    }

    /** The miles a ticket earns (an award ticket or a refunded one none). */
    private static int miles(Orders.Ticket t) {
        return t.award || Refunds.REFUNDED.equals(t.status) ? 0 : t.flight.km * rate(t.cabin.bookingClass) / 100;
    }

    /** The share of the distance a booking class earns, in percent. */
    private static int rate(String bookingClass) {
        switch (bookingClass) {
            case "F":
                return 150;
            case "C":
                return 125;
            case "K":
                return 50;
            default:
                return 100;
        }
    }

    /**
     * The mileage calculator (creditRateQuery): what each booking class the route sells earns, or
     * the one asked for; every class counts one qualifying segment, whatever the member's tier.
     */
    private static JSONObject credit(Backend.Call call) throws Exception {
        String org = call.param("Origination"), dst = call.param("Destination"), asked = call.param("ServiceClass").trim();
        String date = call.param("FlightDate");
        List<Flights.Flight> flights = Flights.schedule(org, dst, date.matches("\\d{4}-\\d{2}-\\d{2}") ? LocalDate.parse(date) : LocalDate.now());
        String refused = Flights.refuse(org, dst);
        if (flights.isEmpty()) return call.fail("04011114", refused != null ? refused : "No flights serve " + org + "-" + dst);
        JSONArray classes = new JSONArray();
        for (Flights.Cabin c : flights.get(0).cabins) {
            if (!asked.isEmpty() && !asked.equals(c.bookingClass)) continue;
            int km = flights.get(0).km;
            classes.put(new JSONObject().put("cabin", c.bookingClass).put("cabinTypeName", c.name).put("cabinLevelFlag", c.cabinClass)
                    .put("mileage", "" + km).put("mileageRate", rate(c.bookingClass) + "%").put("creditMileage", "" + km * rate(c.bookingClass) / 100)
                    .put("creditSegNum", "1").put("qualifiedFlg", "Y"));
        }
        if (classes.length() == 0) return call.fail("04011114", "This route sells no booking class " + asked + ".");
        return call.ok().put("subClassList", classes).put("tipsClassical", "Miles are the flight's distance times the class's share.");
    }

    /** The account's mileage: its own and what its tickets earned, less what its award tickets and its vouchers bought in miles took. */
    public static int mileage(Accounts.Account a) {
        int sum = qualifying(a);
        for (Orders.Ticket t : Orders.tickets(a)) sum -= redeemed(t);
        for (Services.Booking b : UpgradeVouchers.inMiles(a)) sum -= b.form.optInt("mileage");
        return sum;
    }

    /** The qualifying (and lifetime) miles: the account's own and what its tickets earned; an award does not lower them. */
    private static int qualifying(Accounts.Account a) {
        int sum = a.mileage;
        for (Orders.Ticket t : Orders.tickets(a)) sum += miles(t);
        return sum;
    }

    /** The miles an award ticket took (another ticket or a refunded one none). */
    private static int redeemed(Orders.Ticket t) {
        return t.award && !Refunds.REFUNDED.equals(t.status) ? Awards.miles(t.flight.km, t.cabin.cabinClass, t.type) : 0;
    }

    /** The qualifying segments: the member's tickets but its awards and those refunded. */
    private static int segments(Accounts.Account a) {
        return (int) Orders.tickets(a).stream().filter(t -> !t.award && !Refunds.REFUNDED.equals(t.status)).count();
    }

    private static int level(Accounts.Account a) {
        int miles = qualifying(a), segments = segments(a), level = 0;
        for (int i = 1; i < TIERS.length; i++) if (miles >= TIER_MILES[i] || segments >= TIER_SEGMENTS[i]) level = i;
        return Math.max(level, indexOf(a.tier));
    }

    /** The member's tier with the rights it gives, grouped (the equity model of the member centre). */
    private static JSONObject rights(Accounts.Account a) throws Exception {
        int level = level(a);
        return tierRights(TIERS[level], CARDS[level], level);
    }

    private static int indexOf(String tier) {
        for (int i = 0; i < TIERS.length; i++) if (TIERS[i].equals(tier)) return i;
        return 0;
    }

    /** The tier the account holds. */
    public static String tier(Accounts.Account a) {
        return TIERS[level(a)];
    }

    /** The gold coins the member holds, once the tasks done are paid. */
    public static int coinCount(Accounts.Account a) {
        Coins c = coins(a);
        synchronized (c) {
            for (Task t : TASKS) {
                if (c.received.contains(t.code) && !c.paid.contains(t.code) && t.done.test(a)) {
                    c.paid.add(t.code);
                    c.total += t.coins;
                    c.record.add(new String[] {LocalDate.now().toString(), t.name, "" + t.coins});
                    Backend.log("member " + a.memberNo + " done task " + t.code + ": +" + t.coins + " coins");
                }
            }
            return c.total;
        }
    }

    /** Spends the member's coins (the gold coin shop); false when the member holds fewer. */
    static boolean spendCoins(Accounts.Account a, int coins, String reason) {
        Coins c = coins(a);
        synchronized (c) {
            if (coinCount(a) < coins) return false;
            c.total -= coins;
            c.record.add(new String[] {LocalDate.now().toString(), reason, "-" + coins});
            return true;
        }
    }

    /** The days the member has signed in. */
    static int signCount(Accounts.Account a) {
        return coins(a).signed.size();
    }

    private static Coins coins(Accounts.Account a) {
        return COINS.computeIfAbsent(a.userId, k -> new Coins());
    }

    private static JSONObject statement(Backend.Call call) throws Exception {
        if (call.user == null) return Passengers.signIn(call);
        String year = call.param("year"), month = call.param("month"), type = call.param("operType");
        List<JSONObject> list = new ArrayList<>();
        int sum = 0, minus = 0;
        if (type.isEmpty() || type.equals("-1") || type.equals("1")) {
            for (Orders.Order o : Orders.of(call.user)) {
                if (o.status == Orders.CANCELLED) continue;
                for (Orders.Ticket t : o.tickets) {
                    // An award ticket is the miles it took, spent on the day it was ordered (no flight earned under type 1).
                    if (t.award && type.equals("1") || Refunds.REFUNDED.equals(t.status)) continue;
                    LocalDate d = t.award ? o.created.toLocalDate() : t.flight.date;
                    if (!year.equals("" + d.getYear())) continue;
                    if (!month.equals("all") && !month.isEmpty() && Integer.parseInt(month) != d.getMonthValue()) continue;
                    int m = t.award ? redeemed(t) : miles(t);
                    if (t.award) minus += m; else sum += m;
                    list.add(new JSONObject().put("TxnId", t.number).put("Type", t.award ? "Redeemed" : "Earned")
                            .put("SubType", t.award ? "Award tickets" : "Flights").put("SubTypeID", t.award ? "" : "1")
                            .put("Desc", t.flight.number + " " + t.flight.org + "-" + t.flight.dst + " " + t.passenger)
                            .put("TxnDate", d.toString()).put("ProcessDate", o.created.format(STAMP))
                            .put("MathFlag", t.award ? "-" : "+").put("ConsumptionPoints", "" + m).put("RegularPoints", "" + miles(t))
                            .put("RegularSegs", t.award ? "0" : "1").put("ExpirationDate", d.plusYears(3).toString()).put("ImageUrl", ""));
                }
            }
        }
        // A voucher bought in miles is the miles it took, spent on the day it was ordered, as an award is.
        for (Services.Booking b : type.isEmpty() || type.equals("-1") ? UpgradeVouchers.inMiles(call.user) : List.<Services.Booking>of()) {
            LocalDate d = b.created.toLocalDate();
            if (!year.equals("" + d.getYear()) || !month.equals("all") && !month.isEmpty() && Integer.parseInt(month) != d.getMonthValue()) continue;
            minus += b.form.optInt("mileage");
            list.add(new JSONObject().put("TxnId", b.number).put("Type", "Redeemed").put("SubType", "Upgrade vouchers").put("SubTypeID", "")
                    .put("Desc", b.description + " " + b.number).put("TxnDate", d.toString()).put("ProcessDate", b.created.format(STAMP))
                    .put("MathFlag", "-").put("ConsumptionPoints", b.form.optString("mileage")).put("RegularPoints", "0").put("RegularSegs", "0")
                    .put("ImageUrl", ""));
        }
        // One record, newest first: every line by the time it was processed (the time each row shows).
        list.sort(Comparator.comparing((JSONObject l) -> l.optString("ProcessDate")).reversed());
        return call.ok().put("StatementTxn", new JSONObject().put("StatementTxnList", new JSONArray(list))
                .put("mileSum", "" + sum).put("mileMinus", "" + minus).put("OverflowFlg", "N"));
    }

    /** The detail rows of one entry of the record (a ticket, a voucher order paid in miles). */
    private static JSONObject statementEntry(Backend.Call call) throws Exception {
        if (call.user == null) return Passengers.signIn(call);
        for (Orders.Ticket t : Orders.tickets(call.user)) {
            if (!t.number.equals(call.param("TxnId"))) continue;
            JSONArray rows = new JSONArray();
            String[][] pairs = {{"Ticket", t.number}, {"Passenger", t.passenger},
                    {"Flight", t.flight.number + " " + t.flight.org + "-" + t.flight.dst},
                    {"Date", t.flight.date.toString()}, {"Class", t.cabin.name + " (" + t.cabin.bookingClass + ")"},
                    {"Distance", t.flight.km + " km"}, t.award ? new String[] {"Miles redeemed", "" + redeemed(t)} : new String[] {"Miles earned", "" + miles(t)}};
            for (String[] p : pairs) rows.put(new JSONObject().put("title", p[0]).put("desc", p[1]));
            return call.ok().put("descMapList", rows);
        }
        for (Services.Booking b : UpgradeVouchers.inMiles(call.user)) {
            if (!b.number.equals(call.param("TxnId"))) continue;
            return call.ok().put("descMapList", new JSONArray().put(new JSONObject().put("title", "Voucher order").put("desc", b.number))
                    .put(new JSONObject().put("title", "Product").put("desc", b.description))
                    .put(new JSONObject().put("title", "Miles redeemed").put("desc", b.form.optString("mileage"))));
        }
        return call.fail("05000001", "There is no such entry in your mileage record.");
    }

    /** The Member tab's page for the signed-in member (FhzyModel). */
    private static JSONObject homePage(Backend.Call call) throws Exception {
        if (call.user == null) return Passengers.signIn(call);
        int level = level(call.user), miles = mileage(call.user);
        LocalDate today = LocalDate.now();
        JSONArray activities = new JSONArray(), banners = new JSONArray(), goods = new JSONArray(), months = new JSONArray();
        for (String[] a : Activities.MEMBER_ACTIVITIES) {
            if (Integer.parseInt(a[2]) > level) continue;
            LocalDate end = today.plusMonths(Integer.parseInt(a[3]));
            String picture = Backend.start() + Discover.picture(a[0], 690, 300, 0xB8860B);
            activities.put(new JSONObject().put("ID", a[0]).put("ACTIVE_TYPE", "1").put("ACTIVE_TITLE", a[4])
                    .put("START_DATE", today.withDayOfMonth(1).toString()).put("END_DATE", end.withDayOfMonth(end.lengthOfMonth()).toString())
                    .put("NEW_HOME_IMG", picture));
            banners.put(new JSONObject().put("ID", a[0]).put("LINK_ID", a[0]).put("BANNER_TYPE", "1").put("BANNER_URL", picture)
                    .put("URL", "https://m.carrier.example/ac/assets/html/activity_area/activity_detail.jsp"));
        }
        List<String[]> affordable = new ArrayList<>();
        for (String[] g : GOODS) if (Integer.parseInt(g[2]) <= miles) affordable.add(g);
        affordable.sort((x, y) -> Integer.parseInt(x[2]) - Integer.parseInt(y[2]));
        for (String[] g : affordable) {
            goods.put(new JSONObject().put("goodsName", g[1]).put("goodsStorePriceInterval", g[2])
                    .put("goodsImageServer", Backend.start() + Discover.picture(g[0], 300, 300, 0x37474F))
                    .put("goodsUrl", "https://m.carrier.example/ac/mall/goods@pg?id=" + g[0]));
        }
        for (int i = 0; i < 3; i++) {
            String month = today.minusMonths(i).toString().substring(0, 7);
            months.put(new JSONObject().put("month", month).put("picture_desc", "Talrarix Monthly " + month)
                    .put("picture_ur", Discover.picture("monthly-" + month, 240, 320, 0x00695C))
                    .put("jump_url", "https://m.carrier.example/ac/assets/monthly/" + month + ".pdf"));
        }
        return call.ok().put("activityList", activities).put("banner", banners).put("goodsList", goods.toString())
                .put("infos", months).put("ifExtension", "0").put("ifPop", "0");
    }

    private static JSONObject nextLevel(Backend.Call call) throws Exception {
        if (call.user == null) return Passengers.signIn(call);
        Accounts.Account a = call.user;
        int level = level(a), miles = qualifying(a), segments = segments(a);
        int next = Math.min(level + 1, TIERS.length - 1);
        return call.ok().put("currMLevel", TIERS_ZH[level]).put("currMLevelName", TIERS[level])
                .put("nextMLevel", TIERS_ZH[next]).put("nextMLevelName", TIERS[next])
                .put("UserQualifyingMiles", "" + miles).put("UserQualifyingSegement", "" + segments)
                .put("TotalQualifyingMiles", "" + TIER_MILES[next]).put("TotalQualifyingSegement", "" + TIER_SEGMENTS[next])
                .put("differMiles", "" + Math.max(0, TIER_MILES[next] - miles))
                .put("differSegement", "" + Math.max(0, TIER_SEGMENTS[next] - segments))
                .put("CurrExpireMileage", "0").put("NextExpireMileage", "0")
                // No lifetime card is earned here: the lifetime level is the first tier, over all the miles.
                .put("MaxAirLineDesc", TIERS[0]).put("MaxLifetimeMileage", "" + miles);
    }

    /**
     * Enterprise customer verification by qryType: "2" the member's name, card and company, verified
     * ("1") or not; "1" verifies by a company email (the company is its domain's name); "4" cancels
     * it; "5" the wait before another try (none).
     */
    static JSONObject cip(Backend.Call call) throws Exception {
        if (call.user == null) return Passengers.signIn(call);
        String email = call.param("company_email").trim();
        switch (call.param("qryType")) {
            case "1":
                if (!email.matches("[^@\\s]+@[\\w-]+(\\.[\\w-]+)+")) return call.fail("18000030", "Please enter a valid company email");
                String domain = email.substring(email.indexOf('@') + 1);
                COMPANIES.put(call.user.userId, domain.substring(0, domain.indexOf('.')).toUpperCase());
                return call.ok();
            case "4":
                COMPANIES.remove(call.user.userId);
                return call.ok();
            case "5":
                return call.ok().put("countdown", 0);
            default:
                String company = COMPANIES.get(call.user.userId);
                return call.ok().put("cipInfo", new JSONObject().put("NAMECN", call.user.lastName + call.user.firstName)
                        .put("COMPANY_NAME", company == null ? "" : company).put("VIP_CARD", call.user.memberNo)
                        .put("AUTHENTICATION_FLAG", company == null ? "0" : "1"));
        }
    }

    static List<JSONObject> transferees(Accounts.Account a) {
        return TRANSFEREES.computeIfAbsent(a.userId, k -> new ArrayList<>());
    }

    private static JSONObject transfereeList(Backend.Call call) throws Exception {
        if (call.user == null) return Passengers.signIn(call);
        Accounts.Account a = call.user;
        // The member's own documents are those of her member info (Profiles), each under its id there.
        JSONArray ownCredentials = new JSONArray();
        for (JSONObject d : Profiles.documents(a)) {
            ownCredentials.put(new JSONObject().put("CredentialId", d.getString("id")).put("CredentialNumber", d.optString("credentialID"))
                    .put("CredentialType", d.optString("credentialType")).put("CredentialTypeDesc", d.optString("credentialType"))
                    .put("identityValidDate", d.optString("identityValidDate")).put("validityType", d.optString("validityType"))
                    .put("passportCountry", d.optString("passportCountry")));
        }
        JSONObject self = new JSONObject().put("alieneeId", "").put("mainCardNo", a.memberNo)
                .put("cnLastName", a.lastName).put("cnFirstName", a.firstName).put("lastName", a.enLastName)
                .put("firstName", a.enFirstName).put("phone", a.phone).put("areaCode", a.areaCode)
                .put("birthDay", Accounts.birthday(a)).put("nationality", a.nationality)
                .put("gender", a.gender).put("userLevel", tier(a)).put("applyDate", "").put("startDate", "").put("CredentialInfos", ownCredentials);
        return call.ok().put("oneselfInfo", self).put("AlieneeInfoInfos", new JSONArray(transferees(a)));
    }

    /** A transferee as the add screens send one: names, contact and one document. */
    private static JSONObject addTransferee(Backend.Call call, JSONObject in) throws Exception {
        String number = in.optString("certificateNo").trim();
        if (in.optString("lastName").isEmpty() && in.optString("cnLastName").isEmpty() || number.isEmpty()) {
            return call.fail("05010001", "Please give the transferee's name and document number.");
        }
        List<JSONObject> list = transferees(call.user);
        for (JSONObject t : list) {
            if (t.getJSONArray("CredentialInfos").getJSONObject(0).optString("CredentialNumber").equalsIgnoreCase(number)) {
                return call.fail("05010003", "A transferee with this document is already in your list.");
            }
        }
        JSONObject credential = new JSONObject().put("CredentialId", "" + SERIAL.incrementAndGet())
                .put("CredentialNumber", number).put("CredentialType", in.optString("certificateKind"))
                .put("CredentialTypeDesc", in.optString("certificateKind"))
                .put("identityValidDate", in.optString("identityValidDate")).put("validityType", in.optString("validityType"))
                .put("passportCountry", in.optString("passportCountry"));
        JSONObject t = new JSONObject().put("alieneeId", "T" + SERIAL.incrementAndGet())
                .put("lastName", in.optString("lastName")).put("firstName", in.optString("firstName"))
                .put("cnLastName", in.optString("cnLastName")).put("cnFirstName", in.optString("cnFirstName"))
                .put("mainCardNo", in.optString("mainCardNo")).put("birthDay", in.optString("birthday"))
                .put("gender", in.optString("gender")).put("nationality", in.optString("nationality"))
                .put("phone", in.optString("phone")).put("areaCode", in.optString("areaCode"))
                .put("areaCodeCountry", in.optString("areaCodeCountry")).put("status", "1").put("statusDesc", "Valid")
                // The list reads its dates as MM/dd/yyyy; the miles may be used from the day of the request.
                .put("applyDate", US_DATE.format(LocalDate.now())).put("startDate", US_DATE.format(LocalDate.now()))
                .put("CredentialInfos", new JSONArray().put(credential));
        list.add(t);
        return call.ok().put("msg", "Transferee added.").put("alieneeId", t.getString("alieneeId"));
    }

    /** A mileage claim for one of the member's tickets, kept under review. */
    private static JSONObject claim(Backend.Call call) throws Exception {
        if (call.user == null) return Passengers.signIn(call);
        String number = call.param("TicketNumber").replaceAll("[\\s-]", "");
        for (Orders.Ticket t : Orders.tickets(call.user)) {
            if (!t.number.replace("-", "").equals(number)) continue;
            JSONObject c = new JSONObject().put("ID", "M" + SERIAL.incrementAndGet()).put("TICKET_NO", t.number)
                    .put("STATUS", "Dealing").put("AIRLINE_CODE", call.param("AirlineCode"))
                    .put("FLIGHT_NO", call.param("FlightNum")).put("DEPARTURE_DATE", call.param("DepartureDate"))
                    .put("DEPARTURE_CITY", call.param("Origin")).put("ARRIVAL_CITY", call.param("Destination"))
                    .put("SEAT_CLASS", call.param("BookingClass")).put("SEAT_NUM", call.param("SeatNum"))
                    .put("MEMBER_ID", call.user.memberNo).put("USER_ID", call.user.userId).put("IMAGE_URL", "")
                    .put("UPLOAD_DATE", LocalDateTime.now().format(STAMP));
            CLAIMS.computeIfAbsent(call.user.userId, k -> new ArrayList<>()).add(c);
            return call.ok().put("msg", "Your claim for ticket " + t.number + " is under review.");
        }
        return call.fail("05020001", "None of your tickets has the number " + call.param("TicketNumber") + ".");
    }

    /** Days signed in a row up to the given day. */
    private static int run(Coins c, LocalDate upTo) {
        int n = 0;
        for (LocalDate d = upTo; c.signed.contains(d); d = d.minusDays(1)) n++;
        return n;
    }

    private static JSONObject sign(Backend.Call call) throws Exception {
        if (call.user == null) return Passengers.signIn(call);
        Coins c = coins(call.user);
        LocalDate today = LocalDate.now();
        int add;
        synchronized (c) {
            if (c.signed.contains(today)) return call.fail("04013002", "You have already signed in today.");
            add = SIGN_COINS[run(c, today.minusDays(1)) % SIGN_COINS.length];
            c.signed.add(today);
            c.total += add;
            c.record.add(new String[] {today.toString(), "Daily sign-in", "" + add});
        }
        Backend.log("member " + call.user.memberNo + " signed in on " + today + ": +" + add + " coins");
        return center(call, call.ok().put("addCoinNum", "" + add));
    }

    /**
     * The coins' record, newest first, each month under a row of its totals (TYPE "1"): status "1"
     * (pending) none, as coins come into the balance when earned; "2" (released) or any other all; one page holds it all.
     */
    private static JSONObject coinRecord(Backend.Call call) throws Exception {
        if (call.user == null) return Passengers.signIn(call);
        Coins c = coins(call.user);
        coinCount(call.user);
        JSONArray rows = new JSONArray();
        if (call.params.optInt("pageNo", 1) <= 1) {
            List<String[]> record = new ArrayList<>();
            String status = call.param("status");
            synchronized (c) {
                if (!status.equals("1")) record.addAll(c.record);
            }
            String month = "";
            for (int i = record.size() - 1; i >= 0; i--) {
                String[] r = record.get(i);
                String m = r[0].substring(0, 7).replace("-", "");
                if (!m.equals(month)) {
                    month = m;
                    int income = 0, expend = 0;
                    for (String[] o : record) {
                        if (!o[0].substring(0, 7).replace("-", "").equals(m)) continue;
                        if (o[2].startsWith("-")) expend -= Integer.parseInt(o[2]);
                        else income += Integer.parseInt(o[2]);
                    }
                    rows.put(new JSONObject().put("TYPE", "1").put("OPERMONTH", m).put("INCOME", "" + income).put("EXPEND", "" + expend));
                }
                rows.put(new JSONObject().put("TYPE", "0").put("COINTYPE", r[2].startsWith("-") ? "2" : "1").put("RULE_NAME", r[1])
                        .put("OPERDATE", r[0]).put("COMMNUM", Math.abs(Integer.parseInt(r[2]))).put("OPERMONTH", m));
            }
        }
        return call.ok().put("hisList", rows).put("lastMonth", "");
    }

    /** The gold coin centre as the screen reads it. */
    private static JSONObject center(Backend.Call call, JSONObject answer) throws Exception {
        Accounts.Account a = call.user;
        Coins c = coins(a);
        int total = coinCount(a);
        LocalDate today = LocalDate.now();
        boolean signedToday = c.signed.contains(today);
        int streak = run(c, signedToday ? today : today.minusDays(1));
        // The week of the run: the days signed so far, then today and the days to come.
        int done = signedToday ? (streak - 1) % SIGN_COINS.length + 1 : streak % SIGN_COINS.length;
        JSONArray week = new JSONArray();
        for (int i = 0; i < SIGN_COINS.length; i++) {
            boolean isToday = signedToday ? i == done - 1 : i == done;
            week.put(new JSONObject().put("ruleId", "" + (i + 1)).put("ruleName", "Day " + (i + 1))
                    .put("coinNum", "" + SIGN_COINS[i]).put("sendDesc", "+" + SIGN_COINS[i])
                    .put("ifSign", i < done ? "1" : "0").put("ifToday", isToday ? "1" : "0"));
        }
        JSONArray tasks = new JSONArray();
        for (Task t : TASKS) {
            if (c.paid.contains(t.code)) continue;
            tasks.put(new JSONObject().put("taskId", t.code).put("taskCode", t.code).put("taskName", t.name)
                    .put("taskDesc", t.desc).put("coinNum", "" + t.coins).put("operMethod", "ADD").put("operName", "Go")
                    .put("jumpInfo", new JSONObject().put("controller", "native"))
                    .put("webInfoJson", new JSONObject().put("intentString", t.screen).put("needLogin", "Y").toString())
                    .put("ifReceiveTask", c.received.contains(t.code) ? "Y" : "N"));
        }
        int signs = c.signed.size();
        JSONObject medalInfo = Gold.wornMedal(a);
        return answer.put("ifTodySign", signedToday ? "1" : "0").put("continuousSignNum", "" + streak)
                .put("signTotalNum", "" + signs).put("coinNum", "" + total).put("ifOpen", c.ifOpen)
                .put("remindTime", c.remindTime).put("ifNewHead", "0").put("signInfos", week).put("taskList", tasks)
                .put("productSortInfos", Gold.types()).put("rankList", new JSONArray())
                .put("wearedMedalInfo", medalInfo).put("currentMedalInfo", medalInfo)
                .put("timeStamp", LocalDateTime.now().format(STAMP));
    }

    /** A member level with the rights of tier level, grouped (the equity model of the member centre). */
    private static JSONObject tierRights(String memberLevel, String card, int level) throws Exception {
        Map<String, JSONArray> groups = new java.util.LinkedHashMap<>();
        for (String[] r : RIGHTS) {
            if (Integer.parseInt(r[3]) > level) continue;
            groups.computeIfAbsent(r[0], g -> new JSONArray()).put(new JSONObject().put("name", r[1]).put("iconContent", r[2]));
        }
        JSONArray list = new JSONArray();
        for (Map.Entry<String, JSONArray> g : groups.entrySet()) {
            list.put(new JSONObject().put("name", g.getKey()).put("rightBeanList", g.getValue()));
        }
        return new JSONObject().put("memberLevel", memberLevel).put("levelNameNew", card).put("memberRightBeanList", list);
    }

    private static JSONObject transferee(Accounts.Account a, String id) {
        for (JSONObject t : transferees(a)) if (t.optString("alieneeId").equals(id)) return t;
        return null;
    }

    /**
     * A transferee's details changed and documents added or changed, each document answered on its own (identityList).
     * The member herself is listed with alieneeId "" (oneselfInfo) and sent back with it and her own card number
     * (ffcardNo): her documents are those of her member info.
     */
    private static JSONObject editTransferee(Backend.Call call) throws Exception {
        if (call.user == null) return Passengers.signIn(call);
        if (call.param("alieneeId").isEmpty() && call.param("ffcardNo").equals(call.user.memberNo)) return Profiles.editOwn(call);
        JSONObject t = transferee(call.user, call.param("alieneeId"));
        if (t == null) return call.fail("05010002", "This transferee is no longer in your list.");
        if (call.param("lastName").isEmpty() && call.param("cnLastName").isEmpty()) {
            return call.fail("05010001", "Please give the transferee's name and document number.");
        }
        for (String[] f : new String[][] {{"lastName", "lastName"}, {"firstName", "firstName"}, {"cnLastName", "cnLastName"},
                {"cnFirstName", "cnFirstName"}, {"birthDay", "birthday"}, {"gender", "gender"}, {"nationality", "nationalityId"},
                {"phone", "phone"}, {"areaCode", "areaCode"}, {"areaCodeCountry", "areaCodeCountry"}}) {
            t.put(f[0], call.param(f[1]));
        }
        JSONArray docs = t.getJSONArray("CredentialInfos"), answers = new JSONArray();
        JSONArray identities = call.params.optJSONArray("identityList");
        for (int i = 0; identities != null && i < identities.length(); i++) {
            JSONObject in = identities.getJSONObject(i);
            String number = in.optString("certificateNo").trim();
            JSONObject doc = null;
            boolean taken = number.isEmpty();
            for (int j = 0; j < docs.length(); j++) {
                JSONObject d = docs.getJSONObject(j);
                if (d.optString("CredentialId").equals(in.optString("credentialId"))) doc = d;
                else taken |= d.optString("CredentialNumber").equalsIgnoreCase(number);
            }
            if (taken) {
                answers.put(call.fail("05010003", number.isEmpty() ? "Please give the document number." : "The document " + number + " is already on file."));
                continue;
            }
            if (doc == null || "ADD".equals(in.optString("credentialOperation"))) {
                doc = new JSONObject().put("CredentialId", "" + SERIAL.incrementAndGet());
                docs.put(doc);
            }
            doc.put("CredentialNumber", number).put("CredentialType", in.optString("certificateKind"))
                    .put("CredentialTypeDesc", in.optString("certificateKind")).put("identityValidDate", in.optString("identityValidDate"))
                    .put("validityType", in.optString("validityType")).put("passportCountry", in.optString("passportCountry"));
            answers.put(call.ok());
        }
        return call.ok().put("identityList", answers);
    }
}
