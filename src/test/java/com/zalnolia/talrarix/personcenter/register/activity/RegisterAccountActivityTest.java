/*
 * Covers the first two registration steps, RegisterAccountActivity and
 * RegisterAccountInfoActivity, which hand a HashMap to each other under "registerAccountMap". The
 * first test reopens the account step with earlier data. It calls showPaymentResult directly with
 * a server answer, so no request is made, and reads the map handed on from the next started
 * intent. The other tests check when the next button is enabled and which handed-on names the
 * details step fills in.
 */
package com.zalnolia.talrarix.personcenter.register.activity;

import android.content.Intent;
import android.view.View;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxInstruction;
import com.zalnolia.talrarix.common.widget.edittext.AirPhoneEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirValidCodeEditText;
import com.zalnolia.talrarix.common.widget.edittext.RegisterChineseEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registration, first step: the phone and SMS code, the agreement, and the hand-over to the member details step. */
@RunWith(RobolectricTestRunner.class)
public class RegisterAccountActivityTest {

    @Test
    public void comingBackKeepsTheEarlierDataAndPassesItOnWithTheServersAnswer() {
        HashMap<String, Object> earlier = new HashMap<>();
        earlier.put("phone", "13800001111");
        earlier.put("areaCode", "86");
        earlier.put("vericode", "old");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterAccountActivity.class)
                .putExtra("registerAccountMap", earlier);
        RegisterAccountActivity register = Robolectric.buildActivity(RegisterAccountActivity.class, intent).setup().get();

        assertEquals("13800001111", ((AirPhoneEditText) register.findViewById(R.id.et_user_phone)).getContentText());
        // Data from an earlier pass means the agreement was already accepted, so the checkbox
        // opens agreed.
        assertTrue(((CheckBoxInstruction) register.findViewById(R.id.cb_agree_instruction)).isAgreed());

        Map<String, Object> answer = new HashMap<>();
        answer.put("vericode", "new");
        answer.put("token", "t1");
        // The answer is merged into the earlier map: vericode "new" replaces "old", token is
        // added, and an areaCodeId key appears beside the phone.
        register.showPaymentResult(answer);

        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(RegisterAccountInfoActivity.class.getName(), next.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Map<String, Object> passed = (Map<String, Object>) next.getSerializableExtra("registerAccountMap");
        assertEquals("13800001111", passed.get("phone"));
        assertEquals("new", passed.get("vericode"));
        assertEquals("t1", passed.get("token"));
        assertTrue(passed.containsKey("areaCodeId"));
    }

    @Test
    public void nextNeedsPhoneCodeAndAgreement() {
        RegisterAccountActivity register = Robolectric.buildActivity(RegisterAccountActivity.class).setup().get();
        View next = register.findViewById(R.id.btn_register_next);
        CheckBoxInstruction agree = register.findViewById(R.id.cb_agree_instruction);

        ((AirPhoneEditText) register.findViewById(R.id.et_user_phone)).setContentText("13800001111");
        ((AirValidCodeEditText) register.findViewById(R.id.et_ems_valid)).setContentText("123456");
        // A phone and a code alone leave next disabled until the agreement is checked.
        assertFalse(next.isEnabled());

        agree.setChecked(true);
        assertTrue(next.isEnabled());

        ((AirValidCodeEditText) register.findViewById(R.id.et_ems_valid)).setContentText("");
        // Clearing the code disables next again, even with the agreement still checked.
        assertFalse(next.isEnabled());
    }

    @Test
    public void theDetailsStepTakesOnlyTheChineseNamesHandedOn() {
        HashMap<String, Object> handed = new HashMap<>();
        handed.put("lastName", "Li");
        // lastName "Li" is Latin and is dropped, while firstName "小雨" is Chinese and fills the
        // given-name field.
        handed.put("firstName", "小雨");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterAccountInfoActivity.class)
                .putExtra("registerAccountMap", handed);
        RegisterAccountInfoActivity info = Robolectric.buildActivity(RegisterAccountInfoActivity.class, intent).setup().get();

        assertEquals("", ((RegisterChineseEditText) info.findViewById(R.id.et_chinese_surname)).getContentText());
        assertEquals("小雨", ((RegisterChineseEditText) info.findViewById(R.id.et_chinese_givename)).getContentText());
    }
}
