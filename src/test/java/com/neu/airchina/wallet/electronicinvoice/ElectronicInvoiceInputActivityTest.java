/*
 * Signs in u1 and opens the invoice input screen with an invoice that holds only a ticket number
 * and an amount, so its international flag is never set. A title is typed and submit is clicked.
 * The test passes when the click runs without throwing and the screen is still open after the
 * looper is idled.
 */
package com.neu.airchina.wallet.electronicinvoice;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.neu.airchina.common.UserManager;
import com.neu.airchina.model.ElectronicInvoice;
import com.neu.talrarix.model.UserInfo;
import com.zalnolia.talrarix.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** An invoice record that came without an international flag can still be submitted. */
@RunWith(RobolectricTestRunner.class)
public class ElectronicInvoiceInputActivityTest {

    @After
    public void logout() {
        UserManager.getInstance().setUserInfo(null);
    }

    @Test
    public void submitsInvoiceWithoutInternationalFlag() {
        UserInfo user = new UserInfo();
        user.setUserId("u1");
        UserManager.getInstance().setUserInfo(user);
        // No setter for the international flag is called, and that unset field is the case under
        // test.
        ElectronicInvoice invoice = new ElectronicInvoice();
        invoice.setTicket_num("9991234567890");
        invoice.setJE("1280");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ElectronicInvoiceInputActivity.class).putExtra("ele_invoice", invoice);
        ElectronicInvoiceInputActivity activity = Robolectric.buildActivity(ElectronicInvoiceInputActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) activity.findViewById(R.id.et_ele_invoice_input_title)).setText("Acme Trading Ltd");
        activity.findViewById(R.id.btn_ele_invoice_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
    }
}
