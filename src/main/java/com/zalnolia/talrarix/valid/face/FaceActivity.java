/*
 * Runs face liveness detection on top of FaceLiveActivity and returns the best-scoring captured
 * face to the screen that started it. A fragment starts it with request code 13. When the
 * inherited completion callback reports success, the source images are sorted by the score held in
 * their map keys, and the top image's Base64 string is stored in the IntentUtils singleton. The
 * activity then finishes with RESULT_OK and an empty intent. Each lifecycle override wraps its
 * super call with NBS instrumentation hooks, one before and one after, in a fixed order.
 */
package com.zalnolia.talrarix.valid.face;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.ui.utils.IntentUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.lorsalor.visitor.sdkagent.FaceLiveActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class FaceActivity extends FaceLiveActivity {

    /**
     * Calling startActivityForResult on the fragment sends the result to that fragment's
     * onActivityResult rather than only to its host activity.
     */
    public static void launchFromFragment(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), FaceActivity.class);
        fragment.startActivityForResult(intent, 13);
    }

    @Override
    public void onLivenessCompletion(FaceStatusNewEnum status, String message,
                                     HashMap<String, ImageInfo> base64ImageCropMap,
                                     HashMap<String, ImageInfo> base64ImageSrcMap, int score) {
        // The base class handles completion first, so this override acts only after the inherited
        // handling has run.
        super.onLivenessCompletion(status, message, base64ImageCropMap, base64ImageSrcMap,
                score);
        // The screen finishes only on OK with the inherited mIsCompletion flag set; any other
        // status leaves the activity open.
        if (status == FaceStatusNewEnum.OK && mIsCompletion) {
            finishWithBestImage(base64ImageCropMap, base64ImageSrcMap);
        } else if(status==FaceStatusNewEnum.DetectRemindCodeTimeout){

        }
    }

    private void finishWithBestImage(HashMap<String, ImageInfo> bestMap, HashMap<String, ImageInfo> imageMap) {
        if (bestMap != null && bestMap.size() > 0) {
            Collections.sort(new ArrayList<>(bestMap.entrySet()), FaceActivity::compareFaceEntriesByScore);
        }

        String faceImage = null;
        // With a null or empty source map, faceImage stays null, and that null is passed to
        // IntentUtils while the result is still RESULT_OK.
        if (imageMap != null && imageMap.size() > 0) {
            List<Map.Entry<String, ImageInfo>> sortedList = new ArrayList<>(imageMap.entrySet());
            Collections.sort(sortedList, FaceActivity::compareLivenessEntriesByScore);
            // After the descending sort, index 0 holds the entry with the highest score.
            faceImage = sortedList.get(0).getValue().getBase64();
        }
        IntentUtils.getInstance().setBitmap(faceImage);
        // The result intent has no extras, so the caller must read the image from IntentUtils.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Splits each key on "_" and parses the third token as a float, comparing the second entry's
     * score to the first's so that the order is descending. For keys "a_b_0.9" and "a_b_0.7",
     * 0.7.compareTo(0.9) is negative, so the 0.9 entry sorts first. A key with fewer than three
     * tokens throws ArrayIndexOutOfBoundsException, and a non-numeric third token throws
     * NumberFormatException.
     */
    private static int compareFaceEntriesByScore(Map.Entry<String, ImageInfo> o1,
                                                 Map.Entry<String, ImageInfo> o2) {
        String score1 = o1.getKey().split("_")[2];
        String score2 = o2.getKey().split("_")[2];
        Float scoreFloat2 = Float.valueOf(score2);
        return scoreFloat2.compareTo(Float.valueOf(score1));
    }

    /**
     * Uses the same key format and descending order as compareFaceEntriesByScore;
     * finishWithBestImage applies it to the source-image map to choose the returned image.
     */
    private static int compareLivenessEntriesByScore(Map.Entry<String, ImageInfo> o1,
                                                     Map.Entry<String, ImageInfo> o2) {
        String score1 = o1.getKey().split("_")[2];
        String score2 = o2.getKey().split("_")[2];
        Float scoreFloat2 = Float.valueOf(score2);
        return scoreFloat2.compareTo(Float.valueOf(score1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the creation work falls inside the traced
        // span.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i, this.getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The state monitor learns of the start before super.onStart runs, and the start-end hook
        // runs after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
