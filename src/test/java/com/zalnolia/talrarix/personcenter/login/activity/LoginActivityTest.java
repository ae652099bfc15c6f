/*
 * Exercises LoginActivity with no backend involved: switching between SMS and password modes,
 * enabling the login button, the on-screen order of each field's parts, the local password length
 * check, and the agreement text's link. Every tap goes through click, which idles the main looper
 * so debounced handlers run. The field-order checks reuse helpers from
 * TicketOppChinaAddActivityTest and need visible(), so views are attached and shown. loading
 * treats a DialogLoading fragment as the sign that a request was sent.
 */
package com.zalnolia.talrarix.personcenter.login.activity;

import android.os.Looper;
import android.text.SpannedString;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.talrarix.base.ui.dialog.DialogLoading;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxInstruction;
import com.zalnolia.talrarix.common.widget.edittext.AirEnglishNumberEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirPasswordEditText;
import com.zalnolia.talrarix.ticketbook.activity.TicketOppChinaAddActivityTest;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login screen: its two modes (SMS code, name and password), its fields' order and the checks before a login is sent. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void switchingModesShowsTheOtherFieldsAndLoginNeedsBothOfThem() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AirEnglishNumberEditText name = login.findViewById(R.id.et_login_name);
        AirPasswordEditText password = login.findViewById(R.id.et_password);
        View button = login.findViewById(R.id.btn_login);

        // The screen opens in SMS mode. One tap hides the phone and code fields and shows the name
        // field, and the switch label then offers str_login_dynamic to switch back.
        click(login.findViewById(R.id.tv_change_login));
        assertEquals(View.GONE, login.findViewById(R.id.et_ems_valid).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.et_user_phone).getVisibility());
        assertEquals(View.VISIBLE, name.getVisibility());
        assertEquals(login.getString(R.string.str_login_dynamic), ((TextView) login.findViewById(R.id.tv_change_login)).getText().toString());

        name.setContentText("ZHANGSAN");
        // Login stays disabled until both the name and the password have text.
        assertFalse(button.isEnabled());
        password.setContentText("secret1");
        assertTrue(button.isEnabled());

        // Switching back to SMS mode clears both password-mode fields, so no typed name or
        // password carries over to a later switch.
        click(login.findViewById(R.id.tv_change_login));
        assertEquals(View.VISIBLE, login.findViewById(R.id.et_ems_valid).getVisibility());
        assertEquals(View.GONE, name.getVisibility());
        assertEquals("", name.getContentText());
        assertEquals("", password.getContentText());
    }

    @Test
    public void thePhoneFieldShowsItsTitleThenThePrefixBesideTheNumberThenTheLineThenTheError() {
        // visible() attaches the views to a window, which the order helpers rely on.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
        TicketOppChinaAddActivityTest.assertPhoneFieldInOrder(login.findViewById(R.id.et_user_phone));
    }

    @Test
    public void theCodeNameAndPasswordFieldsShowTheirTitleThenTheFieldThenTheLineThenTheError() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
        TicketOppChinaAddActivityTest.assertFieldInOrder(login.findViewById(R.id.et_ems_valid), R.id.tv_valid_code);
        assertFalse(login.findViewById(R.id.et_ems_valid).findViewById(R.id.pb_image).isShown());   // the spinner only while a code is asked for
        click(login.findViewById(R.id.tv_change_login));
        AirPasswordEditText password = login.findViewById(R.id.et_password);
        // A two-character password and showError bring up the password's error tip, so the order
        // check covers the error line too.
        password.setContentText("12");
        password.showError();
        TicketOppChinaAddActivityTest.assertFieldInOrder(login.findViewById(R.id.et_login_name), 0);
        TicketOppChinaAddActivityTest.assertFieldInOrder(password, R.id.iv_password_show);
    }

    @Test
    public void tooShortPasswordIsRefusedBeforeAnyRequest() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_change_login));
        ((AirEnglishNumberEditText) login.findViewById(R.id.et_login_name)).setContentText("ZHANGSAN");
        AirPasswordEditText password = login.findViewById(R.id.et_password);
        // Five characters is short enough to be refused by the screen's own check.
        password.setContentText("12345");
        ((CheckBoxInstruction) login.findViewById(R.id.cb_agree_instruction)).setChecked(true);

        click(login.findViewById(R.id.btn_login));

        TextView tip = password.findViewById(R.id.tv_error_tip);
        // The refusal shows in the password field's own error tip, not in a toast.
        assertEquals(login.getString(2131822606), tip.getText().toString());
        // No request was started: a request shows its loading dialog.
        assertFalse(loading(login));
    }

    @Test
    public void theAgreementsItineraryReceiptRulesLinkOpensTheRules() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView info = login.findViewById(R.id.tv_agree_info);
        // Collects every ClickableSpan over the whole agreement text; exactly one must be there.
        ClickableSpan[] links = new SpannedString(info.getText()).getSpans(0, info.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        // Clicking the span must start WebViewActivity, read from the shadow's queue of started
        // activities.
        links[0].onClick(info);
        assertEquals(WebViewActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * True only if a DialogLoading fragment is currently added to the activity's fragment manager.
     */
    private static boolean loading(LoginActivity login) {
        for (androidx.fragment.app.Fragment fragment : login.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogLoading) return true;
        }
        return false;
    }

    // Bound clicks are debounced until the main looper runs again.
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
