/*
 * Opens the mailing-address editor with a fully filled address in which only the postcode differs
 * between the two tests, then presses save through click(). With a postcode, the screen finishes
 * with RESULT_OK and returns a model in the "data" extra. Without one, the save button is disabled
 * and a click leaves the screen open. open() builds the address and the intent, and click()
 * follows each press with a looper drain.
 */
package com.zalnolia.talrarix.personcenter.common.activity;

import android.app.Activity;
import android.content.Intent;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.CommonMailingModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A mailing address added without a member password is kept on the device and handed back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class MailingEditActivityTest {

    @Test
    public void addressIsHandedBackWithAnIdAndTheFullAddress() {
        MailingEditActivity edit = open("100020");
        click(edit.findViewById(R.id.btn_save));

        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        CommonMailingModel saved = shadowOf(edit).getResultIntent().getParcelableExtra("data");
        // open() sets no id, so a non-empty one shows that an id is given on saving.
        assertFalse(saved.getAddressId().isEmpty());
        // The full address is province, city, district and street joined without separators; the
        // province and city both appear even though they read the same.
        assertEquals("北京市北京市朝阳区建国路1号", saved.getAddressInfo());
        assertEquals("13912345678", saved.getContactPhone());
        // open() does not set the default flag, and it comes back as "0".
        assertEquals("0", saved.getIsDefault());
    }

    @Test
    public void addressWithoutPostcodeCannotBeSaved() {
        MailingEditActivity edit = open("");
        assertFalse(edit.findViewById(R.id.btn_save).isEnabled());
        // The click is still sent to the disabled button, to check that it neither saves nor
        // finishes the screen.
        click(edit.findViewById(R.id.btn_save));
        assertFalse(edit.isFinishing());
    }

    // Bound clicks are debounced until the main looper runs again.
    private static void click(android.view.View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static MailingEditActivity open(String postcode) {
        CommonMailingModel address = new CommonMailingModel();
        address.setContactLastName("张三");
        address.setAreaCode("86");
        address.setContactPhone("13912345678");
        address.setProvince("北京市");
        address.setProvinceCode("110000");
        address.setCity("北京市");
        address.setCityCode("110100");
        address.setRegion("朝阳区");
        address.setRegionCode("110105");
        address.setAddressDetial("建国路1号");
        address.setAddressZipCode(postcode);
        // The cast picks the Parcelable overload of putExtra, in case the model also matches
        // another overload.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MailingEditActivity.class).putExtra("data", (android.os.Parcelable) address);
        return Robolectric.buildActivity(MailingEditActivity.class, intent).setup().get();
    }
}
