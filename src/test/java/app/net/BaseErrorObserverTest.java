/*
 * Drives BaseErrorObserver from two sides: throwables go into onError and values into onNext, and
 * the result is read either from the GatewayException list a Recorder subclass collects or from
 * the dialog that Robolectric's ShadowDialog records. The two boolean constructor arguments and
 * the target activity decide whether a prompt is shown. An observer built with (false, true) and
 * given an activity shows the network text, while one from createNoOp is checked to show no dialog
 * at all. Before the dialog is looked up, the main looper is idled.
 */
package app.net;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ResUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** How a gateway request's failure reaches the screen: one GatewayException with the user's text. */
@RunWith(RobolectricTestRunner.class)
public class BaseErrorObserverTest {

    /** Records what onFailure hears; onSuccess throws for the value "bad". */
    static class Recorder extends BaseErrorObserver<String> {
        /**
         * Filled in call order, so index i in the assertions is the i-th call that reached
         * onFailure.
         */
        final List<GatewayException> failures = new ArrayList<>();

        Recorder() {
            super(false, false);
        }

        @Override
        public void onSuccess(String value) {
            // Throwing here makes a failure inside onSuccess itself, which the observer turns into
            // a GatewayException with the busy text; that is the sixth recorded entry.
            if ("bad".equals(value)) throw new IllegalStateException(value);
        }

        @Override
        public void onFailure(GatewayException e) {
            failures.add(e);
        }
    }

    /**
     * Depth-first walk of the view tree for a TextView whose text equals the string exactly,
     * because the dialog's layout is reached only through its decor view.
     */
    private static boolean containsText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (containsText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void unreachableServerShowsTheNetworkPrompt() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BaseErrorObserver<ResponseMap> observer = new BaseErrorObserver<ResponseMap>(false, true) {
            @Override
            public void onSuccess(ResponseMap value) {
            }
        };
        observer.setTarget(activity);

        // Idling afterwards runs any work queued on the main looper before the latest dialog is
        // read.
        observer.onError(new UnknownHostException("m.carrier.example"));
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(containsText(dialog.getWindow().getDecorView(), ResUtils.getString(R.string.prompt_29)));
    }

    @Test
    public void eachThrowableBecomesOneUserMessage() {
        String network = ResUtils.getString(R.string.prompt_29);
        String busy = ResUtils.getString(R.string.prompt_30);
        Recorder recorder = new Recorder();

        UnknownHostException noHost = new UnknownHostException();
        recorder.onError(noHost);
        recorder.onError(new SocketException());
        recorder.onError(new NullPointerException());
        IllegalStateException other = new IllegalStateException();
        recorder.onError(other);
        GatewayException own = new GatewayException("座位已满");
        recorder.onError(own);
        recorder.onNext("bad");
        recorder.onNext("good");

        // Seven calls give six entries because onNext with "good" does not throw and so records
        // nothing.
        assertEquals(6, recorder.failures.size());
        // Host, socket and null-pointer failures all map to the network text, and the first keeps
        // the original throwable as its cause.
        assertEquals(network, recorder.failures.get(0).getMessage());
        assertSame(noHost, recorder.failures.get(0).getCause());
        assertEquals(network, recorder.failures.get(1).getMessage());
        assertEquals(network, recorder.failures.get(2).getMessage());
        // Any other throwable maps to the busy text, again with the original kept as cause.
        assertEquals(busy, recorder.failures.get(3).getMessage());
        assertSame(other, recorder.failures.get(3).getCause());
        // A GatewayException passes through as the very same object, so its own message reaches
        // the user unchanged.
        assertSame(own, recorder.failures.get(4));
        assertEquals(busy, recorder.failures.get(5).getMessage());
    }

    @Test
    public void withoutPopupAFailureShowsNothing() {
        // createNoOp gives an observer that shows nothing on failure, so no dialog is recorded.
        BaseErrorObserver<ResponseMap> quiet = BaseErrorObserver.createNoOp();
        quiet.onError(new UnknownHostException());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
