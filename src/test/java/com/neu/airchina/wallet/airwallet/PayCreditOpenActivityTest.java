/*
 * Opens the credit pay form with a credit map holding a name, a mobile number, a credential number
 * and two bound cards. It then opens the card dialog from the bank account row and picks the
 * dialog's second item. The main looper is idled after each step, so the dialog and the chosen
 * card are in place before the next step runs.
 */
package com.neu.airchina.wallet.airwallet;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zalnolia.talrarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The card shown on the credit pay form is the card picked in the card dialog. */
@RunWith(RobolectricTestRunner.class)
public class PayCreditOpenActivityTest {

    @Test
    public void pickedCardIsShown() {
        List<Map<String, Object>> cards = new ArrayList<>();
        cards.add(card("Bank of Beijing", "****1234", "b1"));
        cards.add(card("China Merchants Bank", "****5678", "b2"));
        HashMap<String, Object> creditMapInfo = new HashMap<>();
        creditMapInfo.put("name", "Li Wei");
        creditMapInfo.put("mobile", "13612360001");
        creditMapInfo.put("credentialsNo", "110101199001011234");
        creditMapInfo.put("cardList", cards);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayCreditOpenActivity.class).putExtra("creditMapInfo", creditMapInfo);
        PayCreditOpenActivity activity = Robolectric.buildActivity(PayCreditOpenActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.constraintlayout_bank_account).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Item 1 is the second card, China Merchants Bank with cardNo ****5678.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();

        // The expected label is the bank name followed, in brackets, by the digits 5678 taken from
        // ****5678.
        assertEquals("China Merchants Bank (5678)", ((TextView) activity.findViewById(R.id.tv_select_card_name)).getText().toString());
    }

    /**
     * Builds one card map; only paymentCodeName and cardNo feed the expected label here, while
     * bindId is carried along unchecked.
     */
    private static Map<String, Object> card(String bank, String cardNo, String bindId) {
        Map<String, Object> card = new HashMap<>();
        card.put("paymentCodeName", bank);
        card.put("cardNo", cardNo);
        card.put("bindId", bindId);
        return card;
    }
}
