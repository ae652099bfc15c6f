/*
 * The backend stand-in's wallet (see Backend): whether the signed-in user has opened the wallet
 * (ACPayWallet/checkIfOpenWallet for the Mine tab, qryWalletAccountInfos for the wallet screen),
 * opening it (ACPayWallet/doUserAuth, which the wallet screen calls once the user agrees: the
 * account is opened; the page address the screen then shows in its web view names the account on
 * this stand-in, which serves no page), the bound cards, and a recharge,
 * which is billing: it answers unpaid and the balance stays as it was. In memory for the run.
 *
 * The prepaid cards of the wallet (the prepaid card "0D" and the travel card "0E"): their amounts
 * for sale, an order to buy cards or to recharge (doCreatePrepaidcardOrder), kept unpaid (billing)
 * until cancelled and listed by month and status with its detail; as no order is ever paid, the
 * member holds no card, so the balances stay 0.00, the card and transaction lists are empty and a
 * card number to activate is refused. The wallet's account detail (queryNewAccountDetail) lists
 * no movement for the same reason. An order's number is all digits, as the payment screen reads it
 * (it sorts the ways to pay by the number as an integer).
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class Wallets {

    /** One opened wallet. Money can't move here, so its balance stays 0.00. */
    private static final class Wallet {
        String accountId, opened;
        String balance = "0.00";
    }

    /** Per user id. */
    private static final Map<String, Wallet> WALLETS = new ConcurrentHashMap<>();
    /** Per user id: the prepaid card orders, as the order screens read them (PrepaidOrderModel). */
    private static final Map<String, List<JSONObject>> CARD_ORDERS = new ConcurrentHashMap<>();
    private static final AtomicLong SERIAL = new AtomicLong(7000);
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The fixed amounts of a card for sale, in yuan; any other amount from 100 to 5,000. */
    private static final int[] CARD_VALUES = {500, 1000, 2000};
    /** The most one order may hold. */
    private static final int MAX_ORDER = 50000;

    private Wallets() {
    }

    static void register() {
        Backend.register("ACPayWallet", "checkIfOpenWallet", call -> {
            if (call.user == null) return Passengers.signIn(call);
            Wallet w = WALLETS.get(call.user.userId);
            // A member without a wallet has no account id and nothing in it.
            return call.ok().put("accountId", w == null ? "" : w.accountId).put("availableAmount", w == null ? "0.00" : w.balance)
                    .put("ifAuthed", w == null ? "0" : "1").put("ifHidden", "0").put("prepaidCardAvailableAmount", "0.00")
                    .put("hiddenPrepaidCard", "N");
        });
        Backend.register("ACPayWallet", "qryWalletAccountInfos", Wallets::info);
        Backend.register("ACPayWallet", "doUserAuth", Wallets::open);
        Backend.register("ACPayWallet", "qryUserCardList", call -> {
            if (call.user == null) return Passengers.signIn(call);
            return call.ok().put("cardList", new JSONArray());
        });
        Backend.register("ACPayWallet", "doRecharge", call -> {
            if (call.user == null) return Passengers.signIn(call);
            return call.fail("09000001", "The recharge of " + call.param("amount")
                    + " was not paid, so the wallet balance is unchanged.");
        });

        Backend.register("ACPayWallet", "qryPrepaidcardHomeInfo", call -> {
            if (call.user == null) return Passengers.signIn(call);
            Wallet w = WALLETS.get(call.user.userId);
            return call.ok().put("accountId", w == null ? "" : w.accountId).put("totalAvailableBalance", "0.00").put("ifHidden", "0")
                    .put("talrarixDCardInfo", card("0D")).put("talrarixECardInfo", card("0E"));
        });
        Backend.register("ACPayWallet", "qryRechargeAmountInfos", call -> {
            if (call.user == null) return Passengers.signIn(call);
            return call.ok().put("prepaidCard0DInfos", amounts("0D")).put("prepaidCard0EInfos", amounts("0E"))
                    .put("ddGiftInfos", new JSONArray()).put("eeGiftInfos", new JSONArray()).put("maxOrderValue", "" + MAX_ORDER);
        });
        Backend.register("ACPayWallet", "doCreatePrepaidcardOrder", Wallets::cardOrder);
        Backend.register("ACPayWallet", "qryOrderList", call -> {
            if (call.user == null) return Passengers.signIn(call);
            // The app always names card type 0D here: the list holds the orders of both cards.
            JSONArray list = new JSONArray();
            String status = call.param("queryStatus"), month = call.param("queryMonth");
            for (JSONObject o : cardOrders(call.user)) {
                if (!status.isEmpty() && !status.equals(o.optString("registerStatus"))) continue;
                if (!month.isEmpty() && !o.optString("acceptDate").replace("-", "").startsWith(month)) continue;
                list.put(o);
            }
            return call.ok().put("orderList", page(list, call.params.optInt("pageNo", 0), call.params.optInt("pageSize", 10)));
        });
        Backend.register("ACPayWallet", "qryPrepaidcardOrderDetail", call -> {
            JSONObject o = cardOrder(call.user, call.param("registerNumber"));
            if (o == null) return call.fail("09010001", "There is no such card order.");
            // Only a paid purchase could be refunded; none is paid here.
            return call.ok().put("orderInfo", o).put("refundFlag", "N").put("ifHaveRefundInfo", "0");
        });
        Backend.register("ACPayWallet", "cancelSaleOrderInfo", call -> {
            JSONObject o = cardOrder(call.user, call.param("registerNumber"));
            if (o == null) return call.fail("09010001", "There is no such card order.");
            if (!"1".equals(o.optString("registerStatus"))) return call.fail("09010002", "Only an order still to pay can be cancelled.");
            o.put("registerStatus", "2").put("registerStatusDesc", "Cancelled");
            return call.ok();
        });
        // No order is ever paid (billing), so the member holds no card and nothing has moved.
        Backend.register("ACPayWallet", "qryPrepaidcardInfos", call -> {
            if (call.user == null) return Passengers.signIn(call);
            return call.ok().put("cardList", new JSONArray());
        });
        Backend.register("ACPayWallet", "qryTransRecordInfos", call -> {
            if (call.user == null) return Passengers.signIn(call);
            return call.ok().put("transRecordInfos", new JSONArray());
        });
        Backend.register("ACPayWallet", "qryCardHistoryInfos", call -> {
            if (call.user == null) return Passengers.signIn(call);
            return call.ok().put("cardDetailInfos", new JSONArray());
        });
        Backend.register("ACPayWallet", "qryPreActivateCardInfo", call -> {
            if (call.user == null) return Passengers.signIn(call);
            if (call.param("cardNo").trim().isEmpty() || call.param("cardPassword").isEmpty()) {
                return call.fail("09020001", "Please enter the card number and its password.");
            }
            return call.fail("09020002", "No prepaid card has the number " + call.param("cardNo").trim() + " and this password.");
        });
        Backend.register("ACPayWallet", "queryNewAccountDetail", call -> {
            if (call.user == null) return Passengers.signIn(call);
            if (!WALLETS.containsKey(call.user.userId)) return call.fail("09000002", "Please open the wallet first.");
            return call.ok().put("resultInfos", new JSONArray().put(new JSONObject().put("month", call.param("queryMonth"))
                    .put("accountInfos", new JSONArray()))).put("nextQueryMonth", "");
        });
    }

    /** A card of the wallet as its home screen reads it: the member holds none, so nothing is on it. */
    private static JSONObject card(String type) throws Exception {
        return new JSONObject().put("cardType", type).put("balance", "0.00").put("availableBalance", "0.00");
    }

    /** The amounts a card of this type is sold or recharged for: the fixed ones, then any amount in the range. */
    private static JSONArray amounts(String type) throws Exception {
        JSONArray list = new JSONArray();
        for (int v : CARD_VALUES) {
            list.put(new JSONObject().put("id", type + v).put("cardType", type).put("cardValue", "" + v)
                    .put("cardValueCode", type + "-" + v).put("realPayPrize", "" + v));
        }
        return list.put(new JSONObject().put("id", type + "-ANY").put("cardType", type).put("cardValue", "")
                .put("cardValueCode", type + "-ANY").put("minCardValue", "100").put("maxCardValue", "5000"));
    }

    private static List<JSONObject> cardOrders(Accounts.Account a) {
        return CARD_ORDERS.computeIfAbsent(a.userId, k -> new ArrayList<>());
    }

    /** The member's card order of this number, or null. */
    static JSONObject cardOrder(Accounts.Account a, String number) {
        if (a == null) return null;
        for (JSONObject o : cardOrders(a)) if (o.optString("registerNumber").equals(number)) return o;
        return null;
    }

    /** The card order a payment call names, or null. */
    static JSONObject cardOrderOf(Backend.Call call) {
        for (String key : new String[]{"orderId", "registerNumber", "regNo", "orderNo"}) {
            JSONObject o = cardOrder(call.user, call.param(key));
            if (o != null) return o;
        }
        return null;
    }

    /**
     * The payment screen's steps for a card order: its ways to pay (modes), else the payment
     * module's order info. Billing: the payment never completes, so the order stays to be paid.
     */
    static JSONObject pay(Backend.Call call, boolean modes) throws Exception {
        JSONObject o = cardOrderOf(call);
        LocalDateTime due = LocalDateTime.parse(o.getString("pleasePayTime"), STAMP);
        long left = Math.max(0, java.time.Duration.between(LocalDateTime.now(), due).getSeconds());
        String number = o.getString("registerNumber");
        if (!"1".equals(o.optString("registerStatus")) || left == 0) return call.fail("05010002", "Order " + number + " can no longer be paid");
        if (!modes) {
            return call.ok().put("orderInfo", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><CpPay><merId>STANDIN</merId><merOrderNo>" + number
                    + "</merOrderNo><merDate>" + due.format(DateTimeFormatter.BASIC_ISO_DATE) + "</merDate><orderAmount>"
                    + o.optString("orderTotalPrices") + "</orderAmount></CpPay>");
        }
        JSONArray list = new JSONArray();
        for (String way : new String[]{"CPAY", "APAY"}) {
            list.put(new JSONObject().put("PAY_ID", way).put("PAY_TYPE", way.equals("CPAY") ? "Net bank" : "Alipay").put("PAY_FLAG", "Y")
                    .put("ORDER_ID", number).put("PAY_MAX_LIMIT", MAX_ORDER).put("LANGUAGE_TYPE", "en"));
        }
        return call.ok().put("remainingTime", left).put("noTimeLimitFlag", "0").put("orderList", list);
    }

    private static JSONArray page(JSONArray all, int pageNo, int size) {
        JSONArray page = new JSONArray();
        for (int i = pageNo * size; i < Math.min(all.length(), (pageNo + 1) * size); i++) page.put(all.opt(i));
        return page;
    }

    /** An order to buy prepaid cards or to recharge one: an amount for sale, a count, within the limit of an order. */
    private static JSONObject cardOrder(Backend.Call call) throws Exception {
        if (call.user == null) return Passengers.signIn(call);
        if (!WALLETS.containsKey(call.user.userId)) return call.fail("09000002", "Please open the wallet first.");
        JSONObject product = call.params.optJSONObject("productInfo");
        if (product == null) return call.fail("09010003", "Please choose an amount.");
        String type = product.optString("cardType");
        int value = product.optInt("cardValue", 0), count = product.optInt("cardCount", 0);
        if (!type.equals("0D") && !type.equals("0E")) return call.fail("09010003", "Please choose a card.");
        if (value < 100 || value > 5000) return call.fail("09010004", "Please enter an amount between 100 and 5000.");
        if (count < 1) return call.fail("09010005", "Please choose how many cards.");
        if (value * count > MAX_ORDER) return call.fail("09010006", "One order can hold at most " + MAX_ORDER + ".");
        JSONObject contact = call.params.optJSONObject("connectInfo");
        if (contact == null) contact = new JSONObject();
        String total = value * count + ".00";
        boolean buy = "BUY".equals(call.param("orderType"));
        JSONObject o = new JSONObject().put("registerNumber", String.valueOf(SERIAL.incrementAndGet())).put("accountId", WALLETS.get(call.user.userId).accountId)
                .put("orderType", buy ? "BUY" : "CHARGE").put("orderTypeDesc", buy ? "Card purchase" : "Recharge")
                .put("registerStatus", "1").put("registerStatusDesc", "To be paid").put("acceptDate", LocalDateTime.now().format(STAMP))
                .put("pleasePayTime", LocalDateTime.now().plusMinutes(30).format(STAMP)).put("orderTotalPrices", total)
                .put("ifGift", "0").put("giftInfos", new JSONArray()).put("ifInvoice", "Y".equals(call.param("ifInvoice")) ? "1" : "0")
                .put("productInfo", new JSONObject().put("cardType", type).put("cardNum", "" + count).put("unitPrize", value + ".00")
                        .put("cardFee", value + ".00").put("totalFee", total))
                .put("connectInfo", new JSONObject().put("connectPerson", contact.optString("connectPerson"))
                        .put("areCode", contact.optString("areCode")).put("connectPhone", contact.optString("connectPhone")).put("email", contact.optString("email")));
        cardOrders(call.user).add(0, o);
        return call.ok().put("registerNumber", o.getString("registerNumber"));
    }

    private static JSONObject info(Backend.Call call) throws Exception {
        if (call.user == null) return Passengers.signIn(call);
        Wallet w = WALLETS.get(call.user.userId);
        JSONObject answer = call.ok().put("ifAuthed", w == null ? "0" : "1").put("ifHidden", "Y").put("hiddenPrepaidCard", "N")
                .put("ifopenCredit", "0").put("prepaidCardAvailableBalance", "0.00").put("bankCardNum", "0")
                .put("cpnCount", "" + Coupons.unused(call.user)).put("evNum", "0")
                .put("accountId", w == null ? "" : w.accountId);
        if (w != null) {
            answer.put("accountInfo", new JSONObject().put("balance", w.balance).put("freezeAmount", "0.00")
                    .put("availableAmount", w.balance));
            answer.put("userInfo", new JSONObject().put("name", call.user.lastName + call.user.firstName)
                    .put("credentialsType", call.user.credentialType).put("credentialsNo", call.user.credentialNum)
                    .put("status", "1").put("registerTime", w.opened));
        }
        return answer;
    }

    /** The user agreed to open the wallet: the account is opened. */
    private static JSONObject open(Backend.Call call) throws Exception {
        if (call.user == null) return Passengers.signIn(call);
        Wallet w = WALLETS.computeIfAbsent(call.user.userId, k -> {
            Wallet n = new Wallet();
            n.accountId = "W" + call.user.memberNo;
            n.opened = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            return n;
        });
        Backend.log("wallet " + w.accountId + " opened for member " + call.user.memberNo);
        return call.ok().put("accountId", w.accountId)
                .put("redirectUrl", System.getProperty(Backend.SETTING, "") + "/wallet/" + w.accountId);
    }
}
