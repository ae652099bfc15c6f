package com.talrarix.elder.common.ui.view.edittext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The phone field takes as many digits as the area code it is given allows: 11 for China, up to 20 elsewhere. */
@RunWith(RobolectricTestRunner.class)
public class EPhoneEditTextTest {

    @Test
    public void aGivenAreaCodeOutsideChinaTakesItsLongerNumbers() {
        EPhoneEditText phone = new EPhoneEditText(RuntimeEnvironment.getApplication(), null);
        phone.setRalsaNex("62");
        phone.setContentText("812345678901");
        assertEquals("812345678901", phone.getContentText());
    }
}
