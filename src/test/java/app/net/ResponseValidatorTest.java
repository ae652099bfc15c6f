/*
 * Exercises ResponseValidator, a predicate over a JSON response. test returns true for code
 * "00000000" and false otherwise, and on false it asks its CommonView to show a DIALOG tip. The
 * two recording views turn each showTipDialog call into a "TYPE:text" string, so the assertions
 * read the exact prompt sequence. The tip text is the response's msg when present, a generic
 * no-message string when msg is absent, and a server-error string when code is missing. Other
 * constructors add accepted key/value pairs that let a non-success code pass, a listener with a
 * code map that takes mapped codes away from the dialog, and a flag that silences prompts.
 */
package app.net;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.lifecycle.ActivityLifecycleEvent;
import app.lifecycle.StateLiveData;
import app.mvp.CommonView;
import app.prompt.PromptType;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.model.KeyValueModel;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The check every rx request passes: a success code goes on, any other code is told to the screen. */
@RunWith(RobolectricTestRunner.class)
public class ResponseValidatorTest {

    /** A screen that writes down the prompts it is asked to show. */
    public static class RecordingScreen extends AppCompatActivity implements CommonView {
        /**
         * Holds prompts in arrival order; tests call remove(0) after each check so the next check
         * starts from an empty list.
         */
        final List<String> prompts = new ArrayList<>();

        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showEmpty() { }
        @Override public void showTipDialog(PromptType type, String text) { prompts.add(type + ":" + text); }
        @Override public void showPurchaseDialog(PromptType type, int dialogType, int requestCode) { }
        /**
         * Records the text of the string resource named by requestCode, not the number itself.
         */
        @Override public void showMileageDialog(PromptType type, int requestCode) { prompts.add(type + ":" + getString(requestCode)); }
        @Override public void showConfirmDialog(String title, int requestCode, DialogConfirmFragment.ConfirmListener listener) { }
        @Override public void showMessageDialog(PromptType type, int requestCode, String serverMessage) { }
        @Override public void dismissDialog() { }
        /**
         * Returns itself because here the activity is the screen; the fragment version returns its
         * host instead.
         */
        @Override public AppCompatActivity getActivity3() { return this; }
        @Override public <T> StateLiveData<T> createCall(ActivityLifecycleEvent event) { return null; }
    }

    /** A screen's fragment that writes down the prompts it is asked to show. */
    public static class RecordingFragment extends Fragment implements CommonView {
        final List<String> prompts = new ArrayList<>();

        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showEmpty() { }
        @Override public void showTipDialog(PromptType type, String text) { prompts.add(type + ":" + text); }
        @Override public void showPurchaseDialog(PromptType type, int dialogType, int requestCode) { }
        @Override public void showMileageDialog(PromptType type, int requestCode) { }
        @Override public void showConfirmDialog(String title, int requestCode, DialogConfirmFragment.ConfirmListener listener) { }
        @Override public void showMessageDialog(PromptType type, int requestCode, String serverMessage) { }
        @Override public void dismissDialog() { }
        /**
         * The cast needs the fragment to be attached to an AppCompatActivity, which the fragment
         * test does before validating.
         */
        @Override public AppCompatActivity getActivity3() { return (AppCompatActivity) getActivity(); }
        @Override public <T> StateLiveData<T> createCall(ActivityLifecycleEvent event) { return null; }
    }

    private RecordingScreen screen;

    @Before
    public void setUp() {
        // Built without setup(), so the activity is never taken through its lifecycle; it serves
        // only as a CommonView and a source of strings.
        screen = Robolectric.buildActivity(RecordingScreen.class).get();
    }

    @Test
    public void successPassesAndAFailureShowsTheServerMessage() throws Exception {
        ResponseValidator<JSONObject> validator = new ResponseValidator<>(screen);

        assertTrue(validator.test(new JSONObject("{\"code\":\"00000000\",\"data\":{}}")));
        assertFalse(validator.test(new JSONObject("{\"code\":\"10020001\",\"msg\":\"航班已起飞\"}")));
        // Same failing code without msg, so the second prompt is the generic no-message string.
        assertFalse(validator.test(new JSONObject("{\"code\":\"10020001\"}")));

        assertEquals(2, screen.prompts.size());
        assertEquals("DIALOG:航班已起飞", screen.prompts.get(0));
        assertEquals("DIALOG:" + screen.getString(R.string.common_request_no_message), screen.prompts.get(1));
    }

    @Test
    public void aFailureWithoutMessageOnAFragmentShowsTheGenericText() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecordingFragment fragment = new RecordingFragment();
        // commitNow attaches the fragment synchronously, so getActivity already returns the host
        // when the validator runs.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "screen").commitNow();

        assertFalse(new ResponseValidator<>(fragment).test(new JSONObject("{\"code\":\"10020001\"}")));

        assertEquals(Collections.singletonList("DIALOG:" + activity.getString(R.string.common_request_no_message)), fragment.prompts);
    }

    @Test
    public void missingCodeAcceptedFieldsListenerAndSilentMode() throws Exception {
        // A response with no code field counts as failure and prompts the serve_error string,
        // which differs from the no-message case.
        assertFalse(new ResponseValidator<>(screen).test(new JSONObject("{\"msg\":\"x\"}")));
        assertEquals("DIALOG:" + screen.getString(R.string.serve_error), screen.prompts.remove(0));

        List<KeyValueModel> accepted = Collections.singletonList(new KeyValueModel("status", "WAIT"));
        // With this accepted list, a response whose status equals WAIT passes even though its code
        // is 3.
        ResponseValidator<JSONObject> withAccepted = new ResponseValidator<>(screen, "", accepted);
        assertTrue(withAccepted.test(new JSONObject("{\"code\":\"3\",\"status\":\"WAIT\"}")));
        // A status other than the accepted value fails and falls back to the usual msg prompt.
        assertFalse(withAccepted.test(new JSONObject("{\"code\":\"3\",\"status\":\"DONE\",\"msg\":\"m\"}")));
        assertEquals("DIALOG:m", screen.prompts.remove(0));

        List<String> heard = new ArrayList<>();
        ResponseValidator<JSONObject> withListener = new ResponseValidator<>(screen,
                (code, object) -> heard.add(code), Collections.singletonMap("20001", "handled"));
        // Code 20001 is in the map, so the listener gets it and no prompt is shown; 20002 is not
        // mapped, so it prompts b and the listener hears nothing.
        assertFalse(withListener.test(new JSONObject("{\"code\":\"20001\",\"msg\":\"a\"}")));
        assertFalse(withListener.test(new JSONObject("{\"code\":\"20002\",\"msg\":\"b\"}")));
        assertEquals(Collections.singletonList("20001"), heard);
        assertEquals("DIALOG:b", screen.prompts.remove(0));

        // The false flag stops the validator from prompting, while it still rejects code 5.
        assertFalse(new ResponseValidator<>(screen, false).test(new JSONObject("{\"code\":\"5\",\"msg\":\"c\"}")));
        assertTrue(screen.prompts.isEmpty());
    }
}
