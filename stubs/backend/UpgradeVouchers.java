/*
 * The backend stand-in's voucher upgrade (see Backend; Upgrade options > upgrade by voucher): a
 * member holding an unused upgrade voucher (a coupon of product 8, exchanged from the code Coupons
 * issues) gets their open tickets not yet flown (ACNonVol upgradeCouponPickUpTrip; with ifInsert,
 * the ticket found by ID or ticket number, flight and date), a member holding none is refused with
 * code 21061802, on which the app offers to buy one; the cabins a picked ticket may take
 * (upgradeCouponCheckCabin: the cabin right above its own while it has seats, a higher one refused
 * with its reason); the upgrade order (upgradeCouponCreateOrder), which spends the voucher and moves
 * the ticket into that cabin of the same flight at no charge, answering the ticket order's number.
 * All in memory, on Orders' tickets and Coupons' coupons.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDateTime;
import java.util.List;

public final class UpgradeVouchers {

    /** The coupons' product type of an upgrade voucher (the booking page asks its coupons with it). */
    static final String VOUCHER = "8";

    private UpgradeVouchers() {
    }

    static void register() {
        Backend.register("ACNonVol", "upgradeCouponPickUpTrip", UpgradeVouchers::trips);
        Backend.register("ACNonVol", "upgradeCouponCheckCabin", UpgradeVouchers::cabins);
        Backend.register("ACNonVol", "upgradeCouponCreateOrder", UpgradeVouchers::create);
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

    private static Orders.Order order(Orders.Ticket k) {
        for (Orders.Order o : Orders.all()) if (o.tickets.contains(k)) return o;
        return null;
    }

    /** The cabin right above the ticket's own on its flight (a voucher takes a ticket one cabin up), or null. */
    static Flights.Cabin above(Orders.Ticket k) {
        Flights.Cabin above = null;
        for (Flights.Cabin c : k.flight.cabins) {
            if (c.cabinClass.equals(k.cabin.cabinClass)) return above;
            above = c;
        }
        return null;
    }

    /** The member's open tickets as the change screens list them (or the one looked up), when the member holds a voucher. */
    private static JSONObject trips(Backend.Call call) throws Exception {
        if (call.user == null) return call.fail("04000001", "Please sign in");
        if (!holds(call.user)) {
            return call.fail("21061802", "You hold no upgrade voucher. A voucher takes one ticket to the cabin above at no charge. Buy one?");
        }
        JSONArray list = new JSONArray();
        if ("1".equals(call.param("ifInsert"))) {
            String number = call.param("certNo"), flight = call.param("flightNo").replace(Flights.AIRLINE, "");
            for (Orders.Order o : Orders.all()) {
                if (o.status == Orders.CANCELLED) continue;
                for (Orders.Ticket k : o.tickets) {
                    if (open(k) && (k.hasNumber(number) || k.idNo.equalsIgnoreCase(number)) && k.flight.number.equals(Flights.AIRLINE + flight)
                            && Flights.DAY.format(k.flight.dep).equals(call.param("flt_date"))) list.put(ChangeDates.image(o, k));
                }
            }
            if (list.length() == 0) return call.fail("21061804", "No open ticket of " + number + " on " + call.param("flightNo") + " on " + call.param("flt_date"));
        } else {
            for (Orders.Order o : Orders.of(call.user)) {
                if (o.status == Orders.CANCELLED) continue;
                for (Orders.Ticket k : o.tickets) if (open(k) && above(k) != null) list.put(ChangeDates.image(o, k));
            }
        }
        return call.ok().put("msg", new JSONObject().put("ticketImageList", list));
    }

    /** The cabins above the picked ticket's: the one right above may be taken while it has seats. */
    private static JSONObject cabins(Backend.Call call) throws Exception {
        if (call.user == null) return call.fail("04000001", "Please sign in");
        Orders.Ticket k = open(call.param("ticketNumber"));
        if (k == null) return call.fail("21061805", "Ticket " + call.param("ticketNumber") + " can no longer be upgraded");
        Flights.Cabin next = above(k);
        if (next == null) return call.fail("21061806", "Ticket " + k.number + " already flies in the top cabin of " + k.flight.number);
        JSONArray list = new JSONArray();
        for (Flights.Cabin c : k.flight.cabins) {
            if (c.cabinClass.equals(k.cabin.cabinClass)) break;
            int left = k.flight.seatsLeft(c);
            String reason = c != next ? "A voucher upgrades to the cabin right above, " + next.name : left < 1 ? "The " + c.name + " cabin is full" : "";
            list.put(new JSONObject().put("upgdCabbinId", c.bookingClass).put("newCabin", c.bookingClass).put("newCabinName", c.name)
                    .put("cabinNum", String.valueOf(left)).put("ifCanSelect", reason.isEmpty() ? "Y" : "N").put("refuseSelectReason", reason));
        }
        Orders.Order o = order(k);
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
        Flights.Cabin next = above(k);
        if (next == null || !next.bookingClass.equals(cabin)) return call.fail("21061808", "A voucher upgrades ticket " + k.number + " only to the cabin right above");
        if (k.flight.seatsLeft(next) < 1) return call.fail("21061809", "The " + next.name + " cabin of " + k.flight.number + " is full");
        Coupons.use(voucher);
        String from = k.cabin.name;
        ChangeDates.move(List.of(k), k.flight, next);
        Orders.Order o = order(k);
        Messages.record(call.user, Messages.ORDER, "Upgraded by voucher", "Ticket " + k.number + " " + k.flight.number + ": " + from + " to " + next.name
                + ", voucher " + voucher.optString("couponCardCode"), "orderDetail", o.id + "||1|");
        return call.ok().put("msg", o.id).put("registerNumber", o.id)
                .put("refundMsg", "Ticket " + k.number + " now flies " + next.name + " on " + k.flight.number + "; upgrade voucher " + voucher.optString("couponCardCode") + " used.");
    }
}
