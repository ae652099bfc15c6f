package com.talrarix.elder.person_center.common.activity;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.elder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding a passenger in the elder UI: another ID is chosen from the select dialog and gets its own row; back with nothing typed leaves at once. */
@RunWith(RobolectricTestRunner.class)
public class EPassengerEditActivityTest {

    @Test
    public void anIdTypePickedInTheSelectDialogAddsItsRow() {
        EPassengerEditActivity activity = Robolectric.buildActivity(EPassengerEditActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView ids = activity.findViewById(R.id.rv_credential_view);
        assertEquals(1, ids.getAdapter().getItemCount());

        activity.findViewById(R.id.tv_add_new_id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog select = ShadowDialog.getLatestDialog();
        RecyclerView choices = select.findViewById(R.id.recycler_view);
        choices.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        choices.layout(0, 0, 1080, choices.getMeasuredHeight());
        choices.getChildAt(0).findViewById(R.id.rl_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, ids.getAdapter().getItemCount());
    }

    @Test
    public void backWithNothingChangedLeavesWithoutAsking() {
        EPassengerEditActivity activity = Robolectric.buildActivity(EPassengerEditActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));   // the unsaved-changes baseline is taken 200 ms on

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
    }
}
