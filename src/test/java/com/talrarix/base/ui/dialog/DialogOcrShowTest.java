/*
 * Opens DialogOcrShow on a picture path where no file exists, taps confirm, and waits for a toast.
 * It checks that the toast carries the image-parsing-failed text. It also checks that neither the
 * DialogOcrShow nor the DialogLoading fragment is left attached.
 */
package com.talrarix.base.ui.dialog;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.talrarix.base.R;
import com.talrarix.base.model.ocr.OcrModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The crop step of the ID scan, which sends the cropped picture for recognition. */
@RunWith(RobolectricTestRunner.class)
public class DialogOcrShowTest {

    /** Confirming a picture that can't be read says so and closes, the loading spinner with it, instead of leaving the spinner over the screen. */
    @Test
    public void aPictureThatCantBeReadSaysSoAndCloses() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        OcrModel model = new OcrModel();
        // Nothing is written to this path, so the recognition step has no picture to read.
        model.setFilePath(activity.getCacheDir() + "/missing.jpg");
        // The callback only returns Unit.INSTANCE, which is how Java completes a Kotlin lambda
        // returning Unit. The test watches the toast and fragments instead.
        DialogOcrShow.Companion.show(activity, model, result -> Unit.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        // This tag is also what the last assertions use to show the dialog was removed.
        DialogFragment crop = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DialogOcrShow");
        assertNotNull(crop);

        crop.getDialog().findViewById(R.id.iv_confirm).performClick();
        // Polls up to 100 rounds of a 50 ms real sleep plus a 50 ms looper advance, about five
        // seconds in all. The sleep gives work on other threads time to finish, and idleFor runs
        // whatever they post back.
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // One last idle runs the dismissals queued after the toast, before the fragment lookups.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull("no message", ShadowToast.getLatestToast());
        assertEquals(activity.getString(R.string.image_parsing_failed_hint),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("DialogOcrShow"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("DialogLoading"));
    }
}
