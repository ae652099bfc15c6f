/*
 * Opens the card detail screen with a BusinessBankModel under the "businessBankModel" extra and
 * checks how the number and auto-repay flag render. It then hands showResponse a response carrying
 * a redirect URL, as the unbind request's answer would. It checks that the card's ids are copied
 * onto that same object and that a web page activity is started.
 */
package com.zalnolia.talrarix.personcenter.wallet.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talrarix.base.model.pay.BusinessBankModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.wallet.WalletResponseModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A wallet bank card: its masked number and auto-repayment flag, and the unbind hand-over to the bank's page. */
@RunWith(RobolectricTestRunner.class)
public class WalletBankDetailActivityTest {

    @Test
    public void cardShowsOnlyItsLastDigitsAndUnbindCarriesTheCard() {
        BusinessBankModel card = new BusinessBankModel();
        // The number arrives already masked; the screen regroups it with two spaces between
        // groups: "****1234" shows as "****  ****  ****  1234".
        card.cardNo = "****1234";
        card.paymentCodeName = "ICBC";
        // "1" is the value under which the auto-repay flag is expected to show.
        card.autoRepayment = "1";
        card.bindId = "B77";
        card.accountId = "A5";
        card.bankName = "ICBC";
        card.yeeBankCode = "ICBC";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WalletBankDetailActivity.class)
                .putExtra("businessBankModel", card);
        WalletBankDetailActivity detail = Robolectric.buildActivity(WalletBankDetailActivity.class, intent).setup().get();

        assertEquals("****  ****  ****  1234", ((TextView) detail.findViewById(R.id.tv_bank_number)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_auto_flag).getVisibility());

        WalletResponseModel redirect = new WalletResponseModel();
        redirect.redirectUrl = "https://bank.example/unbind";
        // The asserts below read bindId and accountId back from this same object, so showResponse
        // must write the card's ids into the model it is given.
        detail.showResponse(redirect);
        assertEquals("B77", redirect.bindId);
        assertEquals("A5", redirect.accountId);
        // Robolectric records started intents instead of launching them; this reads the first one.
        assertEquals(WebViewActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
