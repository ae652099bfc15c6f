/*
 * The backend stand-in's wallet (see Backend): whether the signed-in user has opened the wallet
 * (ACPayWallet/checkIfOpenWallet for the Mine tab, qryWalletAccountInfos for the wallet screen),
 * opening it (ACPayWallet/doUserAuth, which the wallet screen calls once the user agrees: the
 * account is opened; the page address the screen then shows in its web view names the account on
 * this stand-in, which serves no page), the bound cards, and a recharge,
 * which is billing: it answers unpaid and the balance stays as it was. In memory for the run.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Wallets {

    /** One opened wallet. Money can't move here, so its balance stays 0.00. */
    private static final class Wallet {
        String accountId, opened;
        String balance = "0.00";
    }

    /** Per user id. */
    private static final Map<String, Wallet> WALLETS = new ConcurrentHashMap<>();

    private Wallets() {
    }

    static void register() {
        Backend.register("ACPayWallet", "checkIfOpenWallet", call -> {
            if (call.user == null) return Passengers.signIn(call);
            Wallet w = WALLETS.get(call.user.userId);
            // A member without a wallet has no account id and nothing in it.
            return call.ok().put("accountId", w == null ? "" : w.accountId).put("availableAmount", w == null ? "0.00" : w.balance)
                    .put("ifAuthed", w == null ? "0" : "1").put("ifHidden", "0").put("prepaidCardAvailableAmount", "0.00");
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
    }

    private static JSONObject info(Backend.Call call) throws Exception {
        if (call.user == null) return Passengers.signIn(call);
        Wallet w = WALLETS.get(call.user.userId);
        JSONObject answer = call.ok().put("ifAuthed", w == null ? "0" : "1").put("ifHidden", "Y").put("hiddenPrepaidCard", "Y")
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
