/*
 * Feeds already-decoded JSON answers into RequestManager.sendJsonRequest and sendWithCallback and
 * watches three outputs: the callback events in heard, the latest toast, and a DialogAlert
 * fragment on the current activity. An answer without acExpand reaches the callback directly.
 * Through sendWithCallback, an acExpand toast is shown and the callback records nothing, while an
 * alert of type 0 both reaches the callback and opens the alert fragment. Type 1 with an empty
 * alert also reaches the callback. In neither test does onComplete appear in heard.
 */
package app.network;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talrarix.base.model.network.RequestModel;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A decrypted gateway answer on its way to the caller: the server may attach a prompt (acExpand) to it. */
@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {

    private final RequestModel model = new RequestModel.Builder().adapterName("ACOrder").procedureName("list").build();
    /**
     * A new list per test, since JUnit creates a fresh test instance for each test method.
     */
    private final List<String> heard = new ArrayList<>();

    private final Callback<JSONObject> callback = new Callback<JSONObject>() {
        @Override
        public void onSuccess(JSONObject response) {
            heard.add("success:" + response.optString("code"));
        }

        @Override
        public void onComplete() {
            heard.add("complete");
        }
    };

    @Before
    public void setUp() {
        // Creates and starts an activity, which the alert check later reaches through
        // BaseApp.currentActivity.
        Robolectric.buildActivity(AppCompatActivity.class).setup();
    }

    @Test
    public void plainAnswerGoesStraightToTheCaller() throws Exception {
        RequestManager.sendJsonRequest(model, new JSONObject("{\"code\":\"00000000\"}"), callback);
        assertEquals(List.of("success:00000000"), heard);
    }

    @Test
    public void attachedPrompts() throws Exception {
        RequestManager.sendWithCallback(model, new JSONObject("{\"code\":\"1\",\"acExpand\":{\"toast\":{\"message\":\"已为您刷新\"}}}"), callback);
        // Idling runs queued main-thread work so the toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView toastText = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("已为您刷新", toastText.getText().toString());
        assertTrue(heard.isEmpty());

        RequestManager.sendWithCallback(model, new JSONObject("{\"code\":\"2\",\"acExpand\":{\"type\":\"0\","
                + "\"alert\":{\"message\":\"行李额已变更\",\"confirm\":\"OK\"}}}"), callback);
        // Checked before idling: the callback has already fired, while the alert fragment is
        // looked up only after the looper runs.
        assertEquals(List.of("success:2"), heard);
        shadowOf(Looper.getMainLooper()).idle();
        AppCompatActivity current = (AppCompatActivity) app.base.BaseApp.currentActivity();
        assertNotNull(current.getSupportFragmentManager().findFragmentByTag("DialogAlert"));

        RequestManager.sendWithCallback(model, new JSONObject("{\"code\":\"3\",\"acExpand\":{\"type\":\"1\",\"alert\":{}}}"), callback);
        // Type 1 with an empty alert still passes the answer on; no dialog is checked for it.
        assertEquals(List.of("success:2", "success:3"), heard);
    }
}
