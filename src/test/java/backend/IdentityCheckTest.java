/*
 * Drives two identity screens under Robolectric against the backend whose setting Backend.start()
 * returns, which each test stores as a system property. The first test registers a random phone
 * and has the SMS check screen send a code, which codeSent reads back from captured standard
 * output. It then checks that a wrong code leaves the screen open and the right one finishes it
 * with a phoneupdate token. That token then lets the account move to a second phone. The second
 * test registers a member born thirty years ago and follows face verification to its alert. Both
 * tests wait with await, which runs main-looper work between polls.
 */
package backend;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;
import app.user.UserSession;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.dialogfragment.valid.FaceAlertFragment;
import com.zalnolia.talrarix.common.dialogfragment.valid.FaceValidFragment;
import com.zalnolia.talrarix.common.widget.layout.SmsCodeLayout;
import com.zalnolia.talrarix.model.Result;
import com.zalnolia.talrarix.valid.identity.activity.ValidIdentityActivity;
import com.zalnolia.talrarix.valid.phone.activity.ValidPhoneActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.TripJobsTest.call;
import static backend.TripJobsTest.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The identity check by SMS (the phone change's, the transferee's) on its screen, and the change of phone it opens. */
@RunWith(RobolectricTestRunner.class)
public class IdentityCheckTest {

    @After
    public void signOut() {
        // Runs after every test, pass or fail, so the next test starts with no saved user and no
        // backend setting left over from this one.
        UserSession.logout();
        System.clearProperty(Backend.SETTING);
    }

    /**
     * Polls up to 150 times, 100 ms apart, for about 15 seconds in all, and stops at once if the
     * condition already holds. Idling the main looper after each sleep runs the callbacks the app
     * posted, so screen updates become visible. The final assertTrue fails the test if the
     * condition is still false.
     */
    private static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 150 && !condition.call(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }

    /** Runs the send, and reads the code where the user reads it: the stand-in's output. */
    static String codeSent(String phone, Runnable send) throws Exception {
        // The code is taken from printed output, so System.out is swapped for an autoflushing
        // buffer before the send. The finally block puts the real stream back even when the wait
        // fails.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            send.run();
            // Waits until the full prefix for this phone appears, so output printed for other
            // phones does not end the wait early.
            await(() -> printed.toString().contains(phone + ": your verification code is "));
        } finally {
            System.setOut(out);
        }
        // Takes exactly six digits after the prefix. For example, a line reading the phone, then
        // ": your verification code is 482913", yields "482913".
        Matcher m = Pattern.compile(phone + ": your verification code is (\\d{6})").matcher(printed.toString());
        assertTrue(m.find());
        return m.group(1);
    }

    @Test
    public void aWrongCodeIsRefusedAndTheRightOneLetsThePhoneChange() throws Exception {
        // Each test stores the value Backend.start() returns under Backend.SETTING, and signOut
        // clears it.
        System.setProperty(Backend.SETTING, Backend.start());
        // The random part is from 10000000 to 99999998, so it always has eight digits and the
        // phone eleven. For example, 0.5 gives 44999999 + 10000000 = 54999999, which makes
        // "13954999999". This keeps repeated registrations from meeting the same phone.
        String phone = "139" + (10000000 + (int) (Math.random() * 89999999));
        JSONObject user = call(ServiceApi.getInstance().register(map("phone", phone, "areaCode", "86", "password", "abc12345")));
        UserSession.saveUserFromJson(user.toString());

        // setup() takes the screen through create, start and resume, so its views can be found and
        // clicked at once.
        ValidPhoneActivity check = Robolectric.buildActivity(ValidPhoneActivity.class,
                ValidPhoneActivity.createIntent(RuntimeEnvironment.getApplication(), 4, true)).setup().get();
        SmsCodeLayout sms = check.findViewById(R.id.ilSmsCode);
        // Tapping the layout's send button triggers the send whose printed code codeSent returns.
        String code = codeSent(phone, () -> sms.findViewById(R.id.image_button).performClick());
        // Picks a code certain to differ from the sent one: "111111" if the real code is "000000",
        // otherwise "000000".
        sms.setInputText(code.equals("000000") ? "111111" : "000000");
        // Lets the input change settle on the main looper before save is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        check.findViewById(R.id.btnSave).performClick();
        // A refusal is seen as a fragment whose class is named AlertDialog; the assertFalse below
        // shows the screen stays open.
        await(() -> check.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.getClass().getSimpleName().equals("AlertDialog")));
        assertFalse(check.isFinishing());

        // Same screen, now with the sent code, which must finish it.
        sms.setInputText(code);
        shadowOf(Looper.getMainLooper()).idle();
        check.findViewById(R.id.btnSave).performClick();
        // Finishing alone is not enough: the result must be RESULT_OK and carry the token the
        // phone change needs.
        await(check::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
        String token = shadowOf(check).getResultIntent().getStringExtra("phoneupdate");

        // The change of phone then takes the code sent to the new phone.
        String newPhone = "138" + phone.substring(3);
        // newPhone keeps the same eight random digits under a 138 prefix, for example 13954999999
        // becomes 13854999999, so it always differs from the registered phone. The send's own
        // result and error are ignored because the code is read from output.
        String newCode = codeSent(newPhone, () -> ServiceApi.getInstance().sendBusinessVeriCode(
                map("phone", newPhone, "areaCode", "86", "businessType", "9")).subscribe(x -> { }, e -> { }));
        // Holds whichever callback fires first, a Result or a GatewayException, so a single wait
        // covers both outcomes.
        AtomicReference<Object> changed = new AtomicReference<>();
        ServiceApi.getInstance().updatePhoneOrEmail(check, new ResponseMap().putString("type", "1").putString("phone", newPhone)
                .putString("areaCode", "86").putString("veriCode", newCode).putString("phoneupdate", token),
                new BaseErrorObserver<Result>(false, false) {
                    @Override public void onSuccess(Result result) { changed.set(result); }
                    @Override public void onFailure(GatewayException e) { changed.set(e); }
                });
        await(() -> changed.get() != null);
        // The message is the stored object's text, so a failure shows the GatewayException that
        // came back.
        assertTrue(String.valueOf(changed.get()), changed.get() instanceof Result);
        // Checks the session on the backend's side, not just the reply.
        assertEquals(newPhone, Accounts.session(user.getString("InfoId")).phone);
    }

    /** Face verification (Mine > Verify identity) of a member of 30, born on the day given at register, asks no guardian. */
    @Test
    public void anAdultsFaceCheckGoesOnWithoutTheGuardianQuestion() throws Exception {
        System.setProperty(Backend.SETTING, Backend.start());
        String phone = "139" + (10000000 + (int) (Math.random() * 89999999));
        // The birthday is exactly thirty years before today, in month/day/year form, so the member
        // is an adult on any run date.
        String born = LocalDate.now().minusYears(30).format(DateTimeFormatter.ofPattern("MM/dd/yyyy"));
        JSONObject user = call(ServiceApi.getInstance().register(map("phone", phone, "areaCode", "86", "password", "abc12345",
                "lastName", "王", "firstName", "芳", "credentialType", "C", "credentialNum", "110101199603070015", "birthday", born)));
        UserSession.saveUserFromJson(user.toString());

        // No intent is needed; the screen loads the signed-in member's info itself.
        ValidIdentityActivity screen = Robolectric.buildActivity(ValidIdentityActivity.class).setup().get();
        View face = screen.findViewById(R.id.tl_face_verification);
        // the member info is in (the screen hides its empty view) and the face row takes a tap
        await(() -> screen.findViewById(R.id.ll_empty).getVisibility() == View.GONE && face.isEnabled());
        face.performClick();
        // The verification dialog is found by its class's simple name used as the tag.
        await(() -> screen.getSupportFragmentManager().findFragmentByTag(FaceValidFragment.class.getSimpleName()) != null);
        ((FaceValidFragment) screen.getSupportFragmentManager().findFragmentByTag(FaceValidFragment.class.getSimpleName()))
                .getView().findViewById(R.id.btn_next).performClick();
        await(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FaceAlertFragment));
        // Reaching FaceAlertFragment with no DialogConfirmFragment on the stack means no guardian
        // question was asked.
        assertFalse(screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogConfirmFragment));
    }
}
