/*
 * The backend stand-in's voucher upgrade (see Backend; Upgrade options > upgrade by voucher): a
 * member holding an unused upgrade voucher (a coupon of product 8, exchanged from the code Coupons
 * issues) gets their open tickets not yet flown (ACNonVol upgradeCouponPickUpTrip; with ifInsert,
 * the ticket found by ID or ticket number, flight and date), a member holding none is refused with
 * code 21061802, on which the app offers to buy one; the cabins a picked ticket may take
 * (upgradeCouponCheckCabin: the cabin right above its own while it has seats, a higher one refused
 * with its reason); the upgrade order (upgradeCouponCreateOrder), which spends the voucher and moves
 * the ticket into that cabin of the same flight at no charge, answering the ticket order's number.
 * The voucher shop (ACSerOrder validUpgradecoupon: its products with the stock left; createUpgradecouponOrder:
 * a service order of type 46 to Payment; paid with miles, on the SMS code sent to the member's phone and the password,
 * the miles come off the member's balance (not its qualifying miles, as an award's; Members) and the order is paid, a member short of them refused) and its order's page
 * (queryUpgradeCouponOrderInfo, the list's row, cancelUpgradeCouponOrder while unpaid, refundUpgradeCouponOrder once
 * paid and no voucher of it used); a bought order's vouchers are issued only once it is paid (in cash only a test marks it so), valid until the end date its product gives; the refund of one paid in miles gives them back.
 * All in memory, on Orders' tickets, Services' orders and Coupons' coupons.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class UpgradeVouchers {

    /** The coupons' product type of an upgrade voucher (the booking page asks its coupons with it). */
    static final String VOUCHER = "8";

    /** The vouchers on sale: code, name, vouchers in it, price (CNY), price in miles, stock. */
    private static final String[][] PRODUCTS = {{"UC01", "Upgrade voucher", "1", "600", "30000", "200"},
            {"UC03", "Upgrade vouchers, pack of 3", "3", "1500", "75000", "100"}};
    /** The vouchers' orders not cancelled nor refunded, by product. */
    private static final Map<String, AtomicInteger> SOLD = new ConcurrentHashMap<>();

    private UpgradeVouchers() {
    }

    static void register() {
        Backend.register("ACNonVol", "upgradeCouponPickUpTrip", UpgradeVouchers::trips);
        Backend.register("ACNonVol", "upgradeCouponCheckCabin", UpgradeVouchers::cabins);
        Backend.register("ACNonVol", "upgradeCouponCreateOrder", UpgradeVouchers::create);
        Backend.register("ACSerOrder", "validUpgradecoupon", UpgradeVouchers::products);
        Backend.register("ACSerOrder", "createUpgradecouponOrder", UpgradeVouchers::buy);
        Backend.register("ACSerOrder", "queryUpgradeCouponOrderInfo", UpgradeVouchers::info);
        Backend.register("ACSerOrder", "cancelUpgradeCouponOrder", UpgradeVouchers::cancel);
        Backend.register("ACSerOrder", "refundUpgradeCouponOrder", UpgradeVouchers::refund);
    }

    /** The vouchers on sale (DrateVelModel), valid a year from today, with the stock not yet sold. */
    private static JSONObject products(Backend.Call call) throws Exception {
        JSONArray list = new JSONArray();
        for (String[] p : PRODUCTS) {
            int left = Integer.parseInt(p[5]) - SOLD.computeIfAbsent(p[0], k -> new AtomicInteger()).get();
            list.put(new JSONObject().put("PRODUCT_CODE", p[0]).put("PRODUCT_CODE_EXTENT", p[0]).put("BATCH_CODE", p[0] + LocalDate.now().getYear())
                    .put("PRODUCT_TYPE_NAME", p[1]).put("COUPON_NUM", p[2]).put("PRODUCT_PRICE", p[3]).put("PRODUCT_MILEAGE_PRICE", p[4])
                    .put("CACHE_REMAIN_NUM", String.valueOf(left)).put("START_DATE", LocalDate.now().toString())
                    .put("VALIDITY_END_DATE", validUntil(LocalDate.now()).toString()).put("isSelf", "1"));
        }
        return call.ok().put("data", new JSONObject().put("banner_image", "").put("productList", list));
    }

    /** The last day a voucher bought on this day is valid (the shop's product, its order and the vouchers issued). */
    private static LocalDate validUntil(LocalDate bought) {
        return bought.plusYears(1);
    }

    /** The member's voucher orders paid in miles and not refunded: the miles they took (Members' balance and mileage bill). */
    static List<Services.Booking> inMiles(Accounts.Account user) {
        return Services.all().getOrDefault(user.userId, List.of()).stream().filter(b -> b.type == 46 && b.paidInMiles && !b.refunded).toList();
    }

    /** A voucher order (registerType 46) of the product asked, priced as the shop lists it, unpaid until Payment. */
    private static JSONObject buy(Backend.Call call) throws Exception {
        if (call.user == null) return call.fail("04000001", "Please sign in");
        String[] product = null;
        for (String[] p : PRODUCTS) if (p[0].equals(call.param("product_code"))) product = p;
        if (product == null) return call.fail("24000001", "No such upgrade voucher on sale");
        AtomicInteger sold = SOLD.computeIfAbsent(product[0], k -> new AtomicInteger());
        if (sold.get() >= Integer.parseInt(product[5])) return call.fail("24000002", "The " + product[1] + " is sold out");
        boolean miles = "1".equals(call.param("payFlag"));
        if (miles) {
            int cost = Integer.parseInt(product[4]), held = Members.mileage(call.user);
            if (held < cost) return call.fail("24000003", "The " + product[1] + " costs " + cost + " miles; you have " + held + ".");
            String wrong = Accounts.checkCode(new Backend.Call(call.adapter, call.procedure, new JSONObject().put("phone", call.user.phone), call.user), call.param("verificationCode"));
            if (wrong != null) return call.fail("04010009", wrong);
            if (call.user.password.isEmpty() || !call.user.password.equals(call.param("password"))) return call.fail("04010002", "The password is wrong.");
        }
        sold.incrementAndGet();
        Services.Booking b = Services.book(call, null, 46, miles ? 0 : Integer.parseInt(product[3]), product[1]);
        b.form = new JSONObject(call.params.toString()).put("product", new JSONArray(product)).put("mileage", miles ? product[4] : "0");
        // Paid with miles, the order is paid at once (the app shows its success page, no Payment) and its vouchers issued.
        b.paidInMiles = miles;
        issue(call);
        Messages.record(call.user, "Upgrade voucher ordered", b.number + " " + b.description, b);
        return call.ok().put("register_number", b.number);
    }

    /** The member's voucher order by the number sent, or null. */
    private static Services.Booking order(Backend.Call call) {
        Services.Booking b = Services.find(call, call.param("register_number"));
        return b == null || b.type != 46 ? null : b;
    }

    /** Issues the vouchers of the member's paid voucher orders not issued yet (the codes kept on the order). */
    private static void issue(Backend.Call call) throws Exception {
        for (Services.Booking b : Services.of(call)) {
            if (b.type != 46 || b.cancelled || b.refunded || !Services.paid(b) || b.form.has("codes")) continue;
            JSONArray codes = new JSONArray();
            for (int i = 0; i < b.form.getJSONArray("product").getInt(2); i++) codes.put(Coupons.grant(call.user, "Upgrade voucher", VOUCHER, "0", validUntil(b.created.toLocalDate())));
            b.form.put("codes", codes);
        }
    }

    /** Whether a voucher of this order was spent. */
    private static boolean spent(Backend.Call call, Services.Booking b) {
        JSONArray codes = b.form.optJSONArray("codes");
        for (int i = 0; codes != null && i < codes.length(); i++) if (Coupons.usable(call.user, codes.optString(i), VOUCHER) == null) return true;
        return false;
    }

    /** The voucher order's page (DrateVelDetailsModel): the product, its status, the contact, the vouchers once paid. */
    private static JSONObject info(Backend.Call call) throws Exception {
        if (call.user == null) return call.fail("04000001", "Please sign in");
        issue(call);
        Services.Booking b = order(call);
        if (b == null) return call.fail("19000707", "No such service order");
        return call.ok().put("orderInfo", row(b).put("REFUND_FLAG", b.form.has("codes") && !spent(call, b) ? "1" : "0"));
    }

    /** A voucher order as the list's row and the detail read it. */
    static JSONObject row(Services.Booking b) throws Exception {
        JSONArray product = b.form.getJSONArray("product");
        JSONArray codes = b.form.optJSONArray("codes");
        String status = Services.status(b), created = b.created.toLocalDate().toString(), time = b.created.withNano(0).toString().replace('T', ' ');
        // The fee sheet takes any MILEAGE for an order paid in miles; a cash order's fee is OLD_EMD_FEE, the product's price.
        int miles = b.form.optInt("mileage");
        return new JSONObject().put("REGISTER_NUMBER", b.number).put("ORDER_ID", b.number).put("REGISTER_TYPE", 46).put("REGISTER_STATUS", status)
                .put("ORDER_STATUS", status).put("SERVICE_DES", b.description).put("COUPON_DES", b.description).put("PRODUCT_CODE", product.getString(0))
                .put("COUPON_NUM", product.getString(2)).put("PRODUCT_PRICE", String.valueOf(b.price)).put("TOTALPRICE", String.valueOf(b.price))
                .put("MILEAGE", miles > 0 ? String.valueOf(miles) : "").put("MILEAGE_FLAG", miles > 0 ? 1 : 0).put("OLD_EMD_FEE", miles > 0 ? "" : product.getString(3)).put("DEPARTURE_DATE", created).put("START_DATE", created)
                .put("SERVICE_DATE", validUntil(b.created.toLocalDate()).toString()).put("CREATE_DATE", time).put("ACCEPT_DATE", time)
                .put("PAY_LIMIT_TIME", b.created.plusMinutes(30).withNano(0).toString().replace('T', ' ')).put("CANCEL_DATE", b.form.optString("cancelTime"))
                .put("CONNECT_NAME", b.form.optString("contact_person")).put("AREA_CODE", b.form.optString("area_code"))
                .put("CONNECT_PHONE", b.form.optString("contact_phone")).put("IS_SELF", "1").put("INVOICEFLAG", "0")
                .put("COUPON_CARD_STATUS", codes == null ? "" : "4").put("COUPON_CARD_CODES", codes == null ? "" : codes.join(",").replace("\"", ""));
    }

    /** Cancels an unpaid voucher order; its stock is on sale again. */
    private static JSONObject cancel(Backend.Call call) throws Exception {
        if (call.user == null) return call.fail("04000001", "Please sign in");
        Services.Booking b = order(call);
        if (b == null) return call.fail("19000707", "No such service order");
        if (Services.paid(b)) return call.fail("19000713", "Voucher order " + b.number + " is paid: ask for its refund");
        if (!b.cancelled) SOLD.get(b.form.getJSONArray("product").getString(0)).decrementAndGet();
        b.form.put("cancelTime", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        return Services.cancel(call, b.number);
    }

    /** Refunds a paid voucher order none of whose vouchers was spent; its vouchers are taken back. */
    private static JSONObject refund(Backend.Call call) throws Exception {
        if (call.user == null) return call.fail("04000001", "Please sign in");
        issue(call);
        Services.Booking b = order(call);
        if (b == null) return call.fail("19000707", "No such service order");
        if (!Services.paid(b) || b.refunded) return call.fail("19000714", "Voucher order " + b.number + " is not paid, so there is nothing to refund");
        if (spent(call, b)) return call.fail("19000715", "A voucher of order " + b.number + " is already used");
        JSONArray codes = b.form.getJSONArray("codes");
        for (int i = 0; i < codes.length(); i++) Coupons.use(Coupons.usable(call.user, codes.getString(i), VOUCHER));
        b.refunded = true;
        SOLD.get(b.form.getJSONArray("product").getString(0)).decrementAndGet();
        Messages.record(call.user, "Upgrade voucher refunded", b.number + " " + b.description, b);
        return call.ok();
    }

    /** Whether the member holds an upgrade voucher not yet used. */
    private static boolean holds(Accounts.Account user) {
        return Coupons.anyUsable(user, VOUCHER);
    }

    /** An open ticket of an order not cancelled whose flight has not left, by its number, or null. */
    private static Orders.Ticket open(String number) {
        for (Orders.Order o : Orders.all()) {
            if (o.status == Orders.CANCELLED) continue;
            for (Orders.Ticket k : o.tickets) if (k.hasNumber(number) && open(k)) return k;
        }
        return null;
    }

    private static boolean open(Orders.Ticket k) {
        return CheckIns.OPEN.equals(k.status) && k.flight.dep.isAfter(LocalDateTime.now());
    }

    /** The member's open tickets as the change screens list them (or the one looked up), when the member holds a voucher. */
    private static JSONObject trips(Backend.Call call) throws Exception {
        if (call.user == null) return call.fail("04000001", "Please sign in");
        issue(call);
        if (!holds(call.user)) {
            return call.fail("21061802", "You hold no upgrade voucher. A voucher takes one ticket to the cabin above at no charge. Buy one?");
        }
        JSONArray list = new JSONArray();
        if ("1".equals(call.param("ifInsert"))) {
            Orders.Ticket k = ChangeDates.typed(call.param("certNo"), call.param("flightNo"), call.param("flt_date"));
            if (k != null) list.put(ChangeDates.image(CheckIns.order(k), k));
            if (list.length() == 0) return call.fail("21061804", "No open ticket of " + call.param("certNo") + " on " + call.param("flightNo") + " on " + call.param("flt_date"));
        } else {
            for (Orders.Order o : Orders.of(call.user)) {
                if (o.status == Orders.CANCELLED) continue;
                for (Orders.Ticket k : o.tickets) if (open(k) && Upgrades.above(k) != null) list.put(ChangeDates.image(o, k));
            }
        }
        return call.ok().put("msg", new JSONObject().put("ticketImageList", list));
    }

    /** The cabins above the picked ticket's: the one right above may be taken while it has seats. */
    private static JSONObject cabins(Backend.Call call) throws Exception {
        if (call.user == null) return call.fail("04000001", "Please sign in");
        Orders.Ticket k = open(call.param("ticketNumber"));
        if (k == null) return call.fail("21061805", "Ticket " + call.param("ticketNumber") + " can no longer be upgraded");
        Flights.Cabin next = Upgrades.above(k);
        if (next == null) return call.fail("21061806", "Ticket " + k.number + " already flies in the top cabin of " + k.flight.number);
        JSONArray list = new JSONArray();
        for (Flights.Cabin c : k.flight.cabins) {
            if (c.cabinClass.equals(k.cabin.cabinClass)) break;
            int left = k.flight.seatsLeft(c);
            String reason = c != next ? "A voucher upgrades to the cabin right above, " + next.name : left < 1 ? "The " + c.name + " cabin is full" : "";
            list.put(new JSONObject().put("upgdCabbinId", c.bookingClass).put("newCabin", c.bookingClass).put("newCabinName", c.name)
                    .put("cabinNum", String.valueOf(left)).put("ifCanSelect", reason.isEmpty() ? "Y" : "N").put("refuseSelectReason", reason));
        }
        Orders.Order o = CheckIns.order(k);
        return call.ok().put("upgCabinList", list).put("oldCabbinId", k.cabin.bookingClass).put("isShared", "0")
                .put("pnr", o == null ? "" : o.id).put("ifUseUpgCoupon", "Y")
                .put("upgradeCouponMsg", "Use one upgrade voucher to move ticket " + k.number + " to " + next.name + " on " + k.flight.number + "?");
    }

    /** Spends the voucher named (couponNo) and moves the ticket sent into the upgraded cabin (its changed coupon's cabin). */
    private static JSONObject create(Backend.Call call) throws Exception {
        if (call.user == null) return call.fail("04000001", "Please sign in");
        JSONArray people = call.params.optJSONArray("generateOrderTicketNumberBean");
        if (people == null || people.length() != 1) return call.fail("21061807", "One upgrade voucher upgrades one ticket");
        JSONObject voucher = Coupons.usable(call.user, call.param("couponNo"), VOUCHER);
        if (voucher == null) return call.fail("21061803", "Please choose an upgrade voucher you hold");
        JSONObject p = people.getJSONObject(0);
        Orders.Ticket k = open(p.optString("ticketNumber"));
        if (k == null) return call.fail("21061805", "Ticket " + p.optString("ticketNumber") + " can no longer be upgraded");
        String cabin = "";
        JSONArray legs = p.optJSONArray("generateOrderCouponBeanList");
        for (int i = 0; legs != null && i < legs.length(); i++) {
            if ("Y".equals(legs.getJSONObject(i).optString("couponChangeStatus"))) cabin = legs.getJSONObject(i).optString("cabin");
        }
        Flights.Cabin next = Upgrades.above(k);
        if (next == null || !next.bookingClass.equals(cabin)) return call.fail("21061808", "A voucher upgrades ticket " + k.number + " only to the cabin right above");
        if (k.flight.seatsLeft(next) < 1) return call.fail("21061809", "The " + next.name + " cabin of " + k.flight.number + " is full");
        Coupons.use(voucher);
        String from = k.cabin.name;
        ChangeDates.move(List.of(k), k.flight, next);
        Orders.Order o = CheckIns.order(k);
        Messages.record(call.user, Messages.ORDER, "Upgraded by voucher", "Ticket " + k.number + " " + k.flight.number + ": " + from + " to " + next.name
                + ", voucher " + voucher.optString("couponCardCode"), "orderDetail", o.id + "||1|");
        return call.ok().put("msg", o.id).put("registerNumber", o.id)
                .put("refundMsg", "Ticket " + k.number + " now flies " + next.name + " on " + k.flight.number + "; upgrade voucher " + voucher.optString("couponCardCode") + " used.");
    }
}
