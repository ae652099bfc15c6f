/*
 * Checks the parameter maps that PayUtil builds from one order for each payment channel. It also
 * checks how a card channel code becomes a bank type and a card kind, through createBankParams and
 * PaymentTypeResolver.getBankType.
 */
package app.booking3;

import com.talrarix.base.model.pay.PayRequestModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/** Building a payment: the request each channel sends for an order, and the bank type a card channel asks for. */
@RunWith(RobolectricTestRunner.class)
public class PayUtilTest {

    @Test
    public void eachChannelBuildsItsOwnRequest() {
        // One order, reused for every channel below. Its amount has a fractional part, so the
        // tests can show which channels keep it.
        PayRequestModel order = new PayRequestModel("R1001", "1280.5", "TICKET", null);

        Map<String, Object> union = PayUtil.createUnionPayParams(order);
        assertEquals("R1001", union.get("orderId"));
        // The union pay map drops the fraction: "1280.5" is sent as "1280". The balance map below
        // keeps "1280.5" unchanged.
        assertEquals("1280", union.get("orderAmount"));
        assertEquals("CPAY", union.get("banktype"));

        Map<String, Object> balance = PayUtil.createBalancePayParams(order);
        assertEquals("XPAY", balance.get("banktype"));
        assertEquals("yue", balance.get("bankcode"));
        assertEquals("1280.5", balance.get("orderAmount"));
        assertEquals("APAY", PayUtil.createAlipayParams(order).get("banktype"));
    }

    @Test
    public void cardChannelsMapToTheBankTypeAndCardKind() {
        // Channel code "JPAY" is sent as bank type "MPAY" with card kind "debit", and is marked as
        // the default with "1".
        Map<String, Object> debit = PayUtil.createBankParams("JPAY");
        assertEquals("MPAY", debit.get("bankType"));
        assertEquals("debit", debit.get("creditCardType"));
        assertEquals("1", debit.get("ifDefault"));

        // "CYBS" keeps its own code as the bank type and has no card kind, only an empty string.
        Map<String, Object> foreign = PayUtil.createBankParams("CYBS");
        assertEquals("CYBS", foreign.get("bankType"));
        assertEquals("", foreign.get("creditCardType"));

        assertEquals("credit", PayUtil.createBankParams("MPAY").get("creditCardType"));
        // A null channel gives an empty bank type, not null.
        assertEquals("", PaymentTypeResolver.getBankType(null));
    }
}
