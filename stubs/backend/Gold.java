/*
 * The backend stand-in's gold coin shop (see Backend; the coins themselves, the daily sign-in and
 * the tasks are the member centre's, Members): the prizes the coins buy, by type (a plain
 * reference table of the made-up airline), each with its stock; a redemption (doRedeemProduct)
 * spends the member's coins, takes one from the stock and is listed in the exchange record
 * (qryExchangeInfos); a ticket coupon prize comes into the member's coupons (Coupons). The medals
 * follow the days signed in (Bronze from the first, Silver from 7, Gold from 30), each unlocked
 * medal brings its avatar pendant; the member wears one medal and uses one pendant at a time
 * (updPendantInfo). No lucky draw runs in the app, so the winning record is empty. Pictures are
 * plain placeholders the stand-in serves under /files/gold/, named by path (the screens put each
 * after their picture host). In memory for the run.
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

public final class Gold {

    /** The prize types, as the shop's tabs show them: type, name, description, colour. */
    private static final String[][] TYPES = {
            {"1", "Coupons", "Ticket coupons for your next booking", "#EA311A"},
            {"2", "Limited offers", "A few of each, while they last", "#E49E47"},
            {"3", "Gift cards", "Cards for the in-flight shop", "#464089"},
            {"4", "Souvenirs", "Keepsakes of Talrarix", "#F78A35"},
    };
    /**
     * The prizes: id, type, name, face value (in yuan, which the tile puts after the currency; a
     * word for a prize of no money value, which the tile shows as it is), price in coins, stock,
     * limit per member (0: none), coupon amount (ticket coupons).
     */
    private static final String[][] PRIZES = {
            {"P101", "1", "Ticket coupon, 20 off", "20", "60", "200", "1", "20"},
            {"P102", "1", "Ticket coupon, 50 off", "50", "150", "100", "1", "50"},
            {"P201", "2", "Lounge pass, one visit", "Lounge", "300", "20", "1", ""},
            {"P301", "3", "In-flight shop gift card", "30", "120", "50", "0", ""},
            {"P401", "4", "Talrarix model plane", "", "500", "10", "1", ""},
    };
    /** The medals: id, name, days signed in to unlock it, colour. */
    private static final String[][] MEDALS = {
            {"M1", "Bronze signer", "1", "#8C5A3C"},
            {"M2", "Silver signer", "7", "#708090"},
            {"M3", "Gold signer", "30", "#B8860B"},
    };
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** What is left of each prize. */
    private static final Map<String, Integer> STOCK = new ConcurrentHashMap<>();
    /** Per user id: the prizes redeemed (prize id, date). */
    private static final Map<String, List<String[]>> EXCHANGES = new ConcurrentHashMap<>();
    /** Per user id: the medal worn and the pendant used ("" none; no entry: the highest medal unlocked). */
    private static final Map<String, String> WORN = new ConcurrentHashMap<>();
    private static final Map<String, String> USED = new ConcurrentHashMap<>();

    private Gold() {
    }

    static void register() {
        Backend.register("ACSignV30", "qryAwardedProductList", call -> {
            if (call.user == null) return Passengers.signIn(call);
            JSONArray list = new JSONArray();
            for (String[] p : PRIZES) list.put(prize(call.user, p));
            return call.ok().put("achieveCount", "" + Members.coinCount(call.user)).put("productInfos", list);
        });
        Backend.register("ACSignV30", "doRedeemProduct", Gold::redeem);
        Backend.register("ACSignV30", "qryExchangeInfos", call -> {
            if (call.user == null) return Passengers.signIn(call);
            JSONArray list = new JSONArray();
            List<String[]> mine = exchanges(call.user);
            for (int i = mine.size() - 1; i >= 0; i--) {
                String[] p = find(mine.get(i)[0]);
                list.put(new JSONObject().put("productName", p[2]).put("operDate", mine.get(i)[1]).put("imageUrl", picture(p[0], colour(p[1]))));
            }
            return call.ok().put("exchangeInfos", list);
        });
        Backend.register("ACSignV30", "qryLuckyList", call -> {
            if (call.user == null) return Passengers.signIn(call);
            return call.ok().put("prizeMapList", new JSONArray());
        });
        Backend.register("ACSignV30", "qryMedalInfos", call -> {
            if (call.user == null) return Passengers.signIn(call);
            JSONArray list = new JSONArray();
            int unlocked = 0;
            for (String[] m : MEDALS) {
                JSONObject medal = medal(call.user, m);
                if (medal.getString("ifUnlock").equals("1")) unlocked++;
                list.put(medal);
            }
            return call.ok().put("coinNum", "" + Members.coinCount(call.user)).put("unlockTotalNum", "" + unlocked).put("medalInfos", list);
        });
        Backend.register("ACSignV30", "qryPendantInfos", call -> {
            if (call.user == null) return Passengers.signIn(call);
            JSONArray list = new JSONArray();
            for (String[] m : MEDALS) {
                if (Members.signCount(call.user) < Integer.parseInt(m[2])) continue;
                list.put(new JSONObject().put("id", "F" + m[0]).put("pendantNo", "F" + m[0]).put("pendantName", m[1] + " frame")
                        .put("pendantShortName", m[1].split(" ")[0]).put("imageUrl", picture("F" + m[0], m[3]))
                        .put("ifUsed", ("F" + m[0]).equals(USED.get(call.user.userId)) ? "1" : "0")
                        .put("operDate", LocalDate.now().toString()).put("endDate", ""));
            }
            return call.ok().put("pendantInfos", list);
        });
        // operType: 11 use a pendant, 10 take it off; 21 wear a medal, 20 take it off.
        Backend.register("ACSignV30", "updPendantInfo", call -> {
            if (call.user == null) return Passengers.signIn(call);
            String type = call.param("operType"), id = type.startsWith("1") ? call.param("pendantId") : call.param("medalId");
            String[] medal = null;
            for (String[] m : MEDALS) if (id.equals(m[0]) || id.equals("F" + m[0])) medal = m;
            if (medal == null) return call.fail("04013003", "There is no such medal or pendant.");
            if (Members.signCount(call.user) < Integer.parseInt(medal[2])) {
                return call.fail("04013004", "Sign in on " + medal[2] + " days to unlock the " + medal[1] + " medal.");
            }
            Map<String, String> state = type.startsWith("1") ? USED : WORN;
            state.put(call.user.userId, type.endsWith("1") ? id : "");
            return call.ok();
        });
    }

    /** The prize types, for the gold coin centre's exchange tabs. */
    static JSONArray types() throws Exception {
        JSONArray list = new JSONArray();
        for (String[] t : TYPES) {
            list.put(new JSONObject().put("type", t[0]).put("productName", t[1]).put("productDesc", t[2]).put("colorValue", t[3])
                    .put("imageUrl", ""));
        }
        return list;
    }

    /** The medal the member wears, as the gold coin centre shows it; with no medal worn, only the days signed in and to the next medal. */
    static JSONObject wornMedal(Accounts.Account a) throws Exception {
        JSONObject none = null;
        for (String[] m : MEDALS) {
            JSONObject medal = medal(a, m);
            if (medal.getString("ifWear").equals("1")) return medal;
            if (none == null) none = new JSONObject().put("signTotalNum", medal.get("signTotalNum")).put("nextLevelDays", medal.get("nextLevelDays"));
        }
        return none;
    }

    private static JSONObject medal(Accounts.Account a, String[] m) throws Exception {
        int signs = Members.signCount(a), next = 0;
        String worn = WORN.get(a.userId);
        if (worn == null) {
            // Until the member chooses, the highest medal unlocked is worn.
            for (String[] o : MEDALS) if (signs >= Integer.parseInt(o[2])) worn = o[0];
        }
        for (String[] o : MEDALS) if (next == 0 && signs < Integer.parseInt(o[2])) next = Integer.parseInt(o[2]);
        boolean unlocked = signs >= Integer.parseInt(m[2]);
        return new JSONObject().put("medalId", m[0]).put("medalName", m[1]).put("medalNum", m[0])
                .put("description", "Sign in on " + m[2] + (m[2].equals("1") ? " day" : " days") + " to unlock.")
                .put("ifUnlock", unlocked ? "1" : "0").put("ifWear", unlocked && m[0].equals(worn) ? "1" : "0")
                .put("colorValue", m[3]).put("imageUrl", picture(m[0], m[3])).put("pendantUrl", picture("F" + m[0], m[3]))
                .put("cardImageUrl", "").put("signTotalNum", "" + signs).put("nextLevelDays", "" + (next == 0 ? signs : next));
    }

    private static JSONObject prize(Accounts.Account a, String[] p) throws Exception {
        int left = STOCK.getOrDefault(p[0], Integer.parseInt(p[5]));
        boolean limitReached = !p[6].equals("0") && taken(a, p[0]) >= Integer.parseInt(p[6]);
        boolean money = p[3].matches("\\d+");
        return new JSONObject().put("id", p[0]).put("productId", p[0]).put("type", p[1]).put("productName", p[2])
                .put("productFaceValue", money ? p[3] : "").put("productPrice", p[4]).put("discountPrice", p[4]).put("leftNum", "" + left)
                .put("limitPerson", p[6].equals("0") ? "" : "Limit " + p[6] + " per member")
                .put("productDesc", p[2] + " for " + p[4] + " coins.").put("productTypeName", find(p[1], TYPES)[1])
                .put("ifExchange", left > 0 && !limitReached ? "1" : "0").put("promotionFlag", "")
                .put("thumbnailTextFlag", p[1].equals("4") ? "2" : money ? "0" : "1").put("thumbnailText", money ? "" : p[3])
                .put("imageUrl", p[1].equals("4") ? picture(p[0], colour(p[1])) : "");
    }

    /** A redemption: the prize must be in stock, within its limit a member, and the member must hold its price in coins. */
    private static JSONObject redeem(Backend.Call call) throws Exception {
        if (call.user == null) return Passengers.signIn(call);
        String[] p = find(call.param("id"));
        if (p == null) return call.fail("04014001", "There is no such prize.");
        synchronized (STOCK) {
            int left = STOCK.getOrDefault(p[0], Integer.parseInt(p[5]));
            if (left <= 0) return call.fail("04014002", p[2] + " is sold out.");
            if (!p[6].equals("0") && taken(call.user, p[0]) >= Integer.parseInt(p[6])) {
                return call.fail("04014003", "You have already redeemed " + p[2] + ".");
            }
            if (!Members.spendCoins(call.user, Integer.parseInt(p[4]), "Redeemed: " + p[2])) {
                return call.fail("04014004", "You do not have enough coins for " + p[2] + ".");
            }
            STOCK.put(p[0], left - 1);
        }
        exchanges(call.user).add(new String[] {p[0], LocalDateTime.now().format(STAMP)});
        if (!p[7].isEmpty()) Coupons.grant(call.user, "Ticket coupon", "1", p[7]);
        Backend.log("member " + call.user.memberNo + " redeemed " + p[0] + " for " + p[4] + " coins");
        return call.ok().put("msg", "Redeemed: " + p[2] + ".");
    }

    private static int taken(Accounts.Account a, String prize) {
        int n = 0;
        for (String[] e : exchanges(a)) if (e[0].equals(prize)) n++;
        return n;
    }

    private static List<String[]> exchanges(Accounts.Account a) {
        return EXCHANGES.computeIfAbsent(a.userId, k -> new ArrayList<>());
    }

    private static String[] find(String id) {
        return find(id, PRIZES);
    }

    private static String[] find(String id, String[][] table) {
        for (String[] row : table) if (row[0].equals(id)) return row;
        return null;
    }

    private static String colour(String type) {
        return find(type, TYPES)[3];
    }

    /** A plain placeholder picture (one solid colour), served by the stand-in; its path, which the screens put after their picture host. */
    private static String picture(String name, String colour) throws Exception {
        return Backend.picture("/files/gold/" + name + ".png", 96, 96, java.awt.Color.decode(colour).getRGB() & 0xFFFFFF);
    }
}
