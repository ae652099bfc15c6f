/*
 * The backend stand-in's coupons (see Backend): the exchange codes it issues to each member (a ticket
 * coupon, a paid lounge coupon and an upgrade voucher a member, printed to its output as the SMS codes are, since it can't send them), the exchange of a
 * code into the member's coupons (ACCoupon/getCoupon, CouponAddActivity), and the member's coupons
 * by page (ACCoupon/qryMyCoupons: opr 1 unused, 2 used, 0 expired; a prize of the gold coin shop comes in too), a coupon's rules for its detail
 * (veriCoupon), the unused coupons of the product a booking asks for (qryUsableCoupons: ticket coupons when it names none)
 * and their use by an order (given back when the unpaid order is cancelled), a service's
 * usable coupons (queryUsableSsCpnCards: none, as no parking or delivery coupon is issued). A code it did not issue, or
 * one already exchanged, gets an error with its message, as does any promotion code (checkPCode: none is issued). The member's
 * equity cards (getWelneDorList) are bought, and no purchase is paid here, so none is held. In memory for the run.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Coupons {

    /** An issued code: the coupon it turns into, and to whom it went. */
    private static final class Issued {
        String userId, name, productType, amount;
        JSONObject coupon;
    }

    private static final Map<String, Issued> CODES = new ConcurrentHashMap<>();
    /** Per user id: the coupons exchanged. */
    private static final Map<String, List<JSONObject>> COUPONS = new ConcurrentHashMap<>();
    private static final Map<String, Boolean> GIVEN = new ConcurrentHashMap<>();

    private Coupons() {
    }

    static void register() {
        Backend.register("ACCoupon", "qryMyCoupons", Coupons::mine);
        Backend.register("ACCoupon", "getCoupon", Coupons::exchange);
        Backend.register("ACCoupon", "qryUsableCoupons", Coupons::usable);
        Backend.register("ACCoupon", "veriCoupon", Coupons::rules);
        Backend.register("ACCoupon", "checkPCode", Coupons::promotion);
        // A service's usable coupons (typeClass: 2 parking, 7 baggage delivery): the member's unused coupons of that product.
        Backend.register("ACCoupon", "queryUsableSsCpnCards", call -> {
            if (call.user == null) return Passengers.signIn(call);
            JSONArray list = new JSONArray();
            for (JSONObject c : of(call.user)) {
                if (state(c) == 1 && c.optString("productType").equals(call.param("typeClass"))) list.put(toUse(c));
            }
            return call.ok().put("resbean", list);
        });
        // The member's equity cards (a list under "msg"): a card is bought, and no purchase is ever paid here, so none is held.
        Backend.register("ACCoupon", "getWelneDorList", call -> {
            if (call.user == null) return Passengers.signIn(call);
            return call.ok().put("msg", new JSONArray());
        });
        Backend.register("ACCoupon", "getWelneDorDetail", call -> {
            if (call.user == null) return Passengers.signIn(call);
            return call.fail("06080001", "You hold no equity card " + call.param("registerNumber") + ".");
        });
    }

    /** A booking's promotion code (checkPCode): the stand-in issues none, so every code is refused. */
    private static JSONObject promotion(Backend.Call call) throws Exception {
        return call.fail("06070004", "The promotion code " + call.param("pccode") + " is not valid.");
    }

    /** The detail's rules of one of the member's coupons: what it takes off, its code and validity. */
    private static JSONObject rules(Backend.Call call) throws Exception {
        if (call.user == null) return Passengers.signIn(call);
        for (JSONObject c : of(call.user)) {
            if (!c.optString("couponCardCode").equals(call.param("couponCode"))) continue;
            JSONObject rules = new JSONObject().put("couponDescriptionFlag", true)
                    .put("couponDescription", c.optString("couponName") + ": ¥" + c.optString("couponCardAmount") + " off, for one use.")
                    .put("validStartDate", c.optString("couponStartDate")).put("validEndDate", c.optString("couponEndDate"))
                    .put("ruleMap", new JSONObject().put("coupon_exchange", "Exchanged from code " + c.optString("couponCardCode") + ".")
                            .put("coupon_other", "Valid " + c.optString("couponStartDate") + " to " + c.optString("couponEndDate") + "."));
            return call.ok().put("resbean", rules);
        }
        return call.fail("06070001", "The coupon code " + call.param("couponCode") + " is not valid.");
    }

    /** What a booking may use: the member's unused coupons of the product it asks for (productType; a ticket's 1 when none is named). */
    private static JSONObject usable(Backend.Call call) throws Exception {
        JSONArray list = new JSONArray();
        String product = call.param("productType").isEmpty() ? "1" : call.param("productType");
        if (call.user != null) {
            // as a booking's coupon (TicketCouponModel) names them
            for (JSONObject c : of(call.user)) if (usable(c, product)) list.put(toUse(c));
        }
        return call.ok().put("welneDorList", new JSONArray()).put("resbean", list);
    }

    /** A coupon as a booking or a service's order names it to be used (TicketCouponModel, CouponServiceUseableModel). */
    private static JSONObject toUse(JSONObject c) throws Exception {
        return new JSONObject(c.toString()).put("couponCode", c.optString("couponCardCode")).put("couponAmount", c.optString("couponCardAmount"))
                .put("couponType", c.optString("couponName")).put("validStartDate", c.optString("couponStartDate"))
                .put("validEndDate", c.optString("couponEndDate"));
    }

    /** A booking uses the member's usable ticket coupon of this code (ecId): it is marked used and returned, else null. */
    static JSONObject use(Accounts.Account user, String code) throws Exception {
        JSONObject c = usable(user, code, "1");
        return c == null ? null : use(c);
    }

    /** Marks the coupon used and returns it. */
    static JSONObject use(JSONObject c) throws Exception {
        return c.put("couponCardStatus", "2").put("usedDate", LocalDate.now().toString());
    }

    /** The member's unused coupon of this code and product, or null. */
    static JSONObject usable(Accounts.Account user, String code, String product) {
        for (JSONObject c : of(user)) if (usable(c, product) && c.optString("couponCardCode").equalsIgnoreCase(code)) return c;
        return null;
    }

    /** An unpaid order of the member that used this coupon was cancelled: the coupon is unused again. */
    static void giveBack(String userId, String code) throws Exception {
        for (JSONObject c : COUPONS.getOrDefault(userId, List.of())) {
            if (c.optString("couponCardCode").equals(code) && "2".equals(c.optString("couponCardStatus"))) {
                c.put("couponCardStatus", "1").remove("usedDate");
            }
        }
    }

    /** Whether the member holds a ticket coupon a booking may use (the price's showDiscountZone). */
    static boolean anyUsable(Accounts.Account user) {
        return anyUsable(user, "1");
    }

    /** Whether the member holds an unused coupon of this product (an upgrade voucher's 8). */
    static boolean anyUsable(Accounts.Account user, String product) {
        for (JSONObject c : of(user)) if (usable(c, product)) return true;
        return false;
    }

    /** An unused coupon of this product. */
    private static boolean usable(JSONObject c, String product) {
        return state(c) == 1 && product.equals(c.optString("productType"));
    }

    /** The member's coupons that are still to use (for the Mine tab's count). */
    public static int unused(Accounts.Account user) {
        int n = 0;
        for (JSONObject c : of(user)) if (state(c) == 1) n++;
        return n;
    }

    private static List<JSONObject> of(Accounts.Account user) {
        issue(user);
        return COUPONS.computeIfAbsent(user.userId, k -> new ArrayList<>());
    }

    /** The first time a member asks, the stand-in issues the member two codes and prints them. */
    private static void issue(Accounts.Account user) {
        if (GIVEN.putIfAbsent(user.userId, true) != null) return;
        StringBuilder line = new StringBuilder("coupon codes for member " + user.memberNo + ":");
        // An upgrade voucher (product 8) is spent whole on a voucher upgrade; it takes nothing off a price.
        String[][] kinds = {{"Ticket coupon", "1", "50"}, {"Paid lounge coupon", "14", "30"}, {"Upgrade voucher", "8", "0"}};
        for (String[] kind : kinds) {
            Issued issued = new Issued();
            issued.userId = user.userId;
            issued.name = kind[0];
            issued.productType = kind[1];
            issued.amount = kind[2];
            String code = Backend.hex(4).toUpperCase();
            CODES.put(code, issued);
            line.append(' ').append(code).append(" (").append(kind[0]).append("0".equals(kind[2]) ? ")" : ", " + kind[2] + " off)");
        }
        Backend.log(line.toString());
    }

    /** Gives the member a coupon (a prize of the gold coin shop), valid from today for 90 days; its code. */
    static String grant(Accounts.Account user, String name, String productType, String amount) throws Exception {
        return grant(user, name, productType, amount, LocalDate.now().plusDays(90));
    }

    /** Gives the member a coupon valid from today to the end date given (a bought voucher: its product's); its code. */
    static String grant(Accounts.Account user, String name, String productType, String amount, LocalDate end) throws Exception {
        String code = "G" + Backend.hex(4).toUpperCase();
        of(user).add(coupon(code, name, productType, amount, user).put("couponEndDate", end.toString()));
        return code;
    }

    /** 1 unused, 2 used, 0 expired, as the screen's pages ask for them. */
    private static int state(JSONObject c) {
        if ("2".equals(c.optString("couponCardStatus"))) return 2;
        return LocalDate.parse(c.optString("couponEndDate")).isBefore(LocalDate.now()) ? 0 : 1;
    }

    private static JSONObject mine(Backend.Call call) throws Exception {
        if (call.user == null) return Passengers.signIn(call);
        int opr = call.params.optInt("opr", 1);
        JSONArray page = new JSONArray();
        for (JSONObject c : of(call.user)) if (state(c) == opr) page.put(c);
        return call.ok().put("resbean", page);
    }

    private static JSONObject exchange(Backend.Call call) throws Exception {
        if (call.user == null) return Passengers.signIn(call);
        issue(call.user);
        String code = call.param("invitationCode").trim().toUpperCase();
        Issued issued = CODES.get(code);
        if (issued == null || !issued.userId.equals(call.user.userId)) {
            return call.fail("06070001", "The coupon code " + code + " is not valid.");
        }
        if (issued.coupon != null) return call.fail("06070002", "This coupon code has already been exchanged.");
        JSONObject c = coupon(code, issued.name, issued.productType, issued.amount, call.user);
        issued.coupon = c;
        of(call.user).add(c);
        // The exchange screen hands the coupon in "cpnList" back to the coupon list under this code.
        return call.fail("06070091", "Coupon added.").put("cpnList", new JSONArray().put(c));
    }

    /** An unused coupon of the member, valid from today for 90 days. */
    private static JSONObject coupon(String code, String name, String productType, String amount, Accounts.Account user) throws Exception {
        LocalDate today = LocalDate.now();
        return new JSONObject().put("couponCardCode", code).put("couponName", name)
                .put("couponCardAmount", amount).put("discountType", "1").put("productType", productType)
                .put("couponCardStatus", "1").put("redPointFlag", "1").put("qrCodeFlag", "0")
                .put("couponStartDate", today.toString()).put("couponEndDate", today.plusDays(90).toString())
                .put("memberNumber", user.memberNo).put("opr", 1);
    }
}
