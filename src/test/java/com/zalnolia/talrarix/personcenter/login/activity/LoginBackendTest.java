/*
 * Runs the login, register, forgot-password and member-info screens against backend.Backend, which
 * is started once for the class, with their real requests going out through ServiceApi. Each test
 * starts and ends signed out, because UserSession is static and outlives a test. Requests finish
 * on Rx threads, so await polls a condition and idles the main looper between tries. SMS codes are
 * read by codeSentBy from what the backend prints, captured by swapping System.out around the
 * click. register skips to the set-password step with a ready-made form.
 */
package com.zalnolia.talrarix.personcenter.login.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxInstruction;
import com.zalnolia.talrarix.common.widget.edittext.AirEnglishNumberEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirPasswordEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirPhoneEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirValidCodeEditText;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.personcenter.member.activity.MemberBasicInfoActivity;
import com.zalnolia.talrarix.personcenter.register.activity.RegisterSetPasswordActivity;
import com.zalnolia.talrarix.unility.home.activity.HomeActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.api.ServiceApi;
import app.common.UserSession;
import app.util.PreferenceStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signing in against the backend stand-in (stubs/backend), through the login and register screens' own requests. */
@RunWith(RobolectricTestRunner.class)
public class LoginBackendTest {

    @BeforeClass
    public static void startBackend() {
        // Started once for the whole class; every test here relies on it answering.
        backend.Backend.serve();
    }

    @AfterClass
    public static void forgetBackend() {
        // Removes the URL properties after the class, so no later test class in the same JVM reads
        // them.
        System.clearProperty("backend.url");
        System.clearProperty("worklight.server.url");
        System.clearProperty("mobilepayment.url");
    }

    // The session is the app's static state, which outlives a test: each starts and ends signed out.
    @Before
    @After
    public void signedOut() {
        UserSession.logout();
    }

    @Test
    public void smsLoginTakesOnlyTheCodeSentToThePhone() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((AirPhoneEditText) login.findViewById(R.id.et_user_phone)).setContentText("13912340001");
        ((CheckBoxInstruction) login.findViewById(R.id.cb_agree_instruction)).setChecked(true);
        AirValidCodeEditText code = login.findViewById(R.id.et_ems_valid);
        String sent = codeSentBy(code, "13912340001");

        // Picks a code that can never equal the one sent: 111111 if the sent code happens to be
        // 000000, otherwise 000000.
        code.setContentText(sent.equals("000000") ? "111111" : "000000");
        click(login.findViewById(R.id.btn_login));
        // A fixed wait stands in for await here, since await can only wait for something to
        // happen, not for it to stay absent; the session must still be signed out.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(UserSession.isLoggedIn());

        code.setContentText(sent);
        click(login.findViewById(R.id.btn_login));
        // The real code then signs in, and the session records the phone it came through.
        await(UserSession::isLoggedIn);
        assertEquals("13912340001", UserSession.getPhone());
    }

    @Test
    public void loginPhoneIsCheckedAndSentUnderThePrefixShownFirst() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AirPhoneEditText phone = login.findViewById(R.id.et_user_phone);
        assertEquals("+86", ((TextView) phone.findViewById(R.id.tv_phone_area)).getText().toString());
        AirValidCodeEditText code = login.findViewById(R.id.et_ems_valid);
        // Seven digits are refused when a code is asked for, and the refusal shows in the phone
        // field's error tip.
        phone.setContentText("1361220");
        click(code.findViewById(R.id.tv_valid_code));
        assertEquals(login.getString(2131823694), ((TextView) phone.findViewById(R.id.tv_error_tip)).getText().toString());

        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            phone.setContentText("13612205099");
            click(code.findViewById(R.id.tv_valid_code));
            // The code goes to the number under +86, the prefix the field shows on opening.
            await(() -> printed.toString().contains("SMS to +86 13612205099: your verification code is "));
        } finally {
            System.setOut(out);
        }
    }

    @Test
    public void areaPickerRowGivesTheCountrysLettersBesideItsCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.et_user_phone).findViewById(R.id.tv_phone_area));
        ViewGroup list = login.getSupportFragmentManager().findFragmentByTag("PhoneAreaFragment").getView()
                .findViewById(R.id.recyclerview_nation);
        // Measuring and laying out at an exact 1080 by 2340 px makes the list create its row
        // views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2340);
        // Row 0 is the grid of countries; row 1 is the first country of the list.
        View row = list.getChildAt(1);
        // The first country row pairs its dialling code with the name followed by its letters in
        // brackets.
        assertEquals("+43", ((TextView) row.findViewById(R.id.tv_phone_area_item_code)).getText().toString());
        assertEquals("Austria (AT)", ((TextView) row.findViewById(R.id.tv_country_info_item_name)).getText().toString());
    }

    @Test
    public void registeredMemberSignsInWithThePassword() throws Exception {
        HashMap<String, Object> form = new HashMap<>();
        form.put("phone", "13912340002");
        form.put("areaCode", "86");
        form.put("EnlastName", "CHEN");
        form.put("EnfirstName", "LIN");
        // Registration leaves the member signed in; the member number is read before the logout
        // clears the session.
        register(form, "pw2468");
        String memberNo = UserSession.getZiYinNo();
        UserSession.logout();
        backend.Accounts.latest().mileage = 40000;   // the member reached Silver since

        signInWithPassword(memberNo, "pw2468");
        await(UserSession::isLoggedIn);
        // The localized name is the last name followed directly by the first name: "CHEN" + "LIN".
        assertEquals("CHENLIN", UserSession.getLocalizedName());
        assertEquals("Silver", UserSession.getPrimaryTierName());
    }

    @Test
    public void newMemberStaysSignedInWhenHomeSignsInAgain() throws Exception {
        HashMap<String, Object> form = new HashMap<>();
        form.put("phone", "13912340004");
        form.put("areaCode", "86");
        PreferenceStore.putString("lastLoginName", "");   // no one has signed in with a password here (the store outlives a test)
        register(form, "pw1357");
        // Kept so the next step can tell a new sign-in from the session register left behind.
        String session = UserSession.getInfoId();

        // Home signs in again with the session's password and no login name (none was typed).
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Home has signed in again once the session is signed in under a different info id.
        await(() -> UserSession.isLoggedIn() && !session.equals(UserSession.getInfoId()));
        // The session's own login parameters are copied with the password changed by one digit,
        // and the backend's answer code for them is compared.
        Map<String, Object> wrong = new HashMap<>(UserSession.getLoginParams());
        wrong.put("password", "pw1358");
        assertEquals("04010002", ServiceApi.getInstance().login(wrong).blockingFirst().optString("code"));
    }

    @Test
    public void basicInformationShowsTheNationalityRegisteredWith() throws Exception {
        HashMap<String, Object> form = new HashMap<>();
        form.put("phone", "13912340005");
        form.put("areaCode", "86");
        form.put("nationality", "CN");
        register(form, "pw3579");
        MemberBasicInfoActivity info = Robolectric.buildActivity(MemberBasicInfoActivity.class).setup().get();
        TitleContentLayout nationality = info.findViewById(R.id.tl_nationality);
        // The member registered with "CN", and the basic information screen shows it as "China"
        // once its request has answered.
        await(() -> "China".equals(String.valueOf(nationality.getContentText())));
    }

    @Test
    public void smsMadeMemberSetsAPasswordThroughForgotPassword() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((AirPhoneEditText) login.findViewById(R.id.et_user_phone)).setContentText("13912340003");
        ((CheckBoxInstruction) login.findViewById(R.id.cb_agree_instruction)).setChecked(true);
        AirValidCodeEditText code = login.findViewById(R.id.et_ems_valid);
        // Signing in by SMS makes a member for the phone without any password.
        code.setContentText(codeSentBy(code, "13912340003"));
        click(login.findViewById(R.id.btn_login));
        await(UserSession::isLoggedIn);
        UserSession.logout();

        // The phone's SMS code lets its member set a password, which then signs in.
        LoginForgetPasswordActivity forgot = Robolectric.buildActivity(LoginForgetPasswordActivity.class,
                new Intent().putExtra("rePwdType", 1)).setup().get();
        ((AirPhoneEditText) forgot.findViewById(R.id.et_user_phone)).setContentText("13912340003");
        AirValidCodeEditText check = forgot.findViewById(R.id.et_ems_valid);
        check.setContentText(codeSentBy(check, "13912340003"));
        // Checking the code starts the next screen; its intent is passed on to
        // LoginRePasswordActivity below, so that screen gets the extras the forgot screen set.
        click(forgot.findViewById(R.id.btn_valid_next));
        await(() -> shadowOf(forgot).peekNextStartedActivity() != null);
        LoginRePasswordActivity reset = Robolectric.buildActivity(LoginRePasswordActivity.class,
                shadowOf(forgot).getNextStartedActivity()).setup().get();
        ((AirPasswordEditText) reset.findViewById(R.id.et_password)).setContentText("135790");
        click(reset.findViewById(R.id.btn_password_confirm));
        await(() -> shadowOf(reset).peekNextStartedActivity() != null);

        // The phone number serves as the login name for the password sign-in.
        signInWithPassword("13912340003", "135790");
        await(UserSession::isLoggedIn);
    }

    /** Registers the form's member through the set-password screen, the register steps' last; signed in after. */
    private static void register(HashMap<String, Object> form, String password) throws Exception {
        // The form goes in under "registerSetPasswordMap", the key the set-password screen reads
        // its earlier steps' data from.
        Intent intent = new Intent().putExtra("registerSetPasswordMap", form);
        RegisterSetPasswordActivity register = Robolectric.buildActivity(RegisterSetPasswordActivity.class, intent).setup().get();
        ((AirPasswordEditText) register.findViewById(R.id.et_set_password)).setContentText(password);
        click(register.findViewById(R.id.btn_register));
        await(UserSession::isLoggedIn);
    }

    /** The code that the field's "get code" sends to the phone, read where the user reads it: the stand-in's output. */
    private static String codeSentBy(AirValidCodeEditText field, String phone) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            // The finally restores System.out even if the wait fails, so other tests keep their
            // console.
            click(field.findViewById(R.id.tv_valid_code));
            await(() -> printed.toString().contains(phone + ": your verification code is "));
        } finally {
            System.setOut(out);
        }
        // The code is the six digits right after the phone's message; the phone is inserted into
        // the pattern as is, which works because it holds only digits.
        Matcher m = Pattern.compile(phone + ": your verification code is (\\d{6})").matcher(printed.toString());
        assertTrue(m.find());
        return m.group(1);
    }

    private static void signInWithPassword(String name, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_change_login));
        ((AirEnglishNumberEditText) login.findViewById(R.id.et_login_name)).setContentText(name);
        ((AirPasswordEditText) login.findViewById(R.id.et_password)).setContentText(password);
        ((CheckBoxInstruction) login.findViewById(R.id.cb_agree_instruction)).setChecked(true);
        click(login.findViewById(R.id.btn_login));
    }

    /** Runs the main looper until the condition holds; the requests run on Rx's own threads. */
    private static void await(Callable<Boolean> condition) throws Exception {
        // The condition is tried before every sleep, so one that already holds costs no wait; at
        // most 150 tries of 100 ms each, about 15 s.
        for (int i = 0; i < 150 && !condition.call(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The last try is asserted, so a condition that never holds fails the test instead of
        // hanging it.
        assertTrue(condition.call());
    }

    // Bound clicks are debounced until the main looper runs again.
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
