package com.neu.airchina.serviceorder.wowoyou;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zalnolia.talrarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** An evaluation is sent only with a star rating and a comment: each missing one is asked for first. */
@RunWith(RobolectricTestRunner.class)
public class WowoyouEvaluateActivityTest {

    @Test
    public void submitNeedsRatingThenComment() {
        HashMap<String, Object> order = new HashMap<>();
        order.put("REGISTER_NUMBER", "R1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WowoyouEvaluateActivity.class)
                .putExtra("order", order);
        WowoyouEvaluateActivity activity = Robolectric.buildActivity(WowoyouEvaluateActivity.class, intent).setup().get();

        click(activity, R.id.btn_wowoyou_evaluate_submit);
        assertEquals("请先选择评分", message());

        click(activity, R.id.ll_start_3);
        click(activity, R.id.btn_wowoyou_evaluate_submit);
        assertEquals("请输入您的评价", message());
    }

    private static void click(WowoyouEvaluateActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
