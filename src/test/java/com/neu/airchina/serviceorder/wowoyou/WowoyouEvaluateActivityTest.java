/*
 * Drives the evaluation screen under Robolectric with an order map that holds only
 * REGISTER_NUMBER, and checks where the submit button leads. The click helper runs each click and
 * then idles the main looper, so any dialog it causes is already shown when the latest dialog's
 * text is read. The upload test points the backend.url system property at a closed local port and
 * polls until the failure message appears. It clears the property afterwards, so later tests in
 * the same JVM see no leftover setting.
 */
package com.neu.airchina.serviceorder.wowoyou;

import android.app.Dialog;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.zalnolia.talrarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An evaluation is sent only with a star rating and a comment: each missing one is asked for first; a failed photo upload is reported; a gallery photo outlives the screen. */
@RunWith(RobolectricTestRunner.class)
public class WowoyouEvaluateActivityTest {

    @Test
    public void submitNeedsRatingThenComment() {
        HashMap<String, Object> order = new HashMap<>();
        order.put("REGISTER_NUMBER", "R1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WowoyouEvaluateActivity.class)
                .putExtra("order", order);
        WowoyouEvaluateActivity activity = Robolectric.buildActivity(WowoyouEvaluateActivity.class, intent).setup().get();

        // With nothing chosen, the rating is the first check that fails, so the latest dialog
        // carries the rating prompt.
        click(activity, R.id.btn_wowoyou_evaluate_submit);
        assertEquals("请先选择评分", message());

        // Clicking ll_start_3 sets a rating, so the next submit gets past that check and stops at
        // the empty comment instead.
        click(activity, R.id.ll_start_3);
        click(activity, R.id.btn_wowoyou_evaluate_submit);
        assertEquals("请输入您的评价", message());
    }

    @Test
    public void leavingKeepsAPhotoPickedFromTheGallery() throws Exception {
        HashMap<String, Object> order = new HashMap<>();
        order.put("REGISTER_NUMBER", "R1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WowoyouEvaluateActivity.class)
                .putExtra("order", order);
        ActivityController<WowoyouEvaluateActivity> controller = Robolectric.buildActivity(WowoyouEvaluateActivity.class, intent).setup();
        File photo = File.createTempFile("gallery", ".jpg");
        photo.deleteOnExit();

        // Feeds a gallery pick straight into onActivityResult with a file Uri, as the picker would
        // return it, then runs the full pause, stop and destroy teardown.
        controller.get().onActivityResult(WowoyouEvaluateActivity.REQUEST_PICK, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        controller.pause().stop().destroy();

        // The temp file is removed only by deleteOnExit when the JVM ends, so if it still exists
        // here, the screen's teardown left it in place.
        assertTrue(photo.exists());
    }

    @Test
    public void aFailedPhotoUploadIsReported() throws Exception {
        HashMap<String, Object> order = new HashMap<>();
        order.put("REGISTER_NUMBER", "R1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WowoyouEvaluateActivity.class)
                .putExtra("order", order);
        WowoyouEvaluateActivity activity = Robolectric.buildActivity(WowoyouEvaluateActivity.class, intent).setup().get();
        File photo = File.createTempFile("gallery", ".jpg");
        photo.deleteOnExit();
        activity.onActivityResult(WowoyouEvaluateActivity.REQUEST_PICK, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        click(activity, R.id.ll_start_3);
        ((TextView) activity.findViewById(R.id.et_wowoyou_evaluate)).setText("Quiet room");
        System.setProperty("backend.url", "http://127.0.0.1:1");   // nothing listens: the upload fails
        try {
            click(activity, R.id.btn_wowoyou_evaluate_submit);
            // Polls up to 200 times at 50 ms, about ten seconds, and idles the looper each time so
            // results posted from the upload reach the main thread. It uses shownMessage because
            // no dialog may exist yet.
            for (int i = 0; i < 200 && !"图片上传失败".equals(shownMessage()); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            System.clearProperty("backend.url");
        }

        assertEquals("图片上传失败", shownMessage());
    }

    private static void click(WowoyouEvaluateActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String shownMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog == null ? null : (TextView) dialog.findViewById(android.R.id.message);
        return text == null ? null : text.getText().toString();
    }

    /**
     * Unlike shownMessage, this throws if no dialog has been shown or the dialog has no message
     * view, which fails the test at once.
     */
    private static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
