/*
 * Drives EPassengerEditActivity under Robolectric and idles the main looper after each action so
 * posted work and dialogs settle before the asserts. One test adds an ID row through the select
 * dialog, one presses back on an untouched form, and one opens the screen with four IDs, deletes
 * the second and checks the dates the remaining rows hold and show.
 */
package com.talrarix.elder.person_center.common.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.base.common.layout.DateLayout;
import com.talrarix.base.common.recycler.RecyclerHolder;
import com.talrarix.elder.R;
import com.talrarix.elder.common.model.passenger.PassengerEModel;
import com.talrarix.elder.person_center.common.adapter.PassengerIDAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding a passenger in the elder UI: another ID is chosen from the select dialog and gets its own row; an ID removed leaves the others' expiry dates as they were; back with nothing typed leaves at once. */
@RunWith(RobolectricTestRunner.class)
public class EPassengerEditActivityTest {

    @Test
    public void anIdTypePickedInTheSelectDialogAddsItsRow() {
        EPassengerEditActivity activity = Robolectric.buildActivity(EPassengerEditActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView ids = activity.findViewById(R.id.rv_credential_view);
        // A new passenger starts with a single ID row.
        assertEquals(1, ids.getAdapter().getItemCount());

        activity.findViewById(R.id.tv_add_new_id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog select = ShadowDialog.getLatestDialog();
        RecyclerView choices = select.findViewById(R.id.recycler_view);
        // RecyclerView only creates child views during layout, so the dialog's list is measured
        // and laid out by hand at 1080 px wide; without this getChildAt(0) would be null.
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

        // isFinishing is true once finish() has been called, so the back press closed the screen
        // directly.
        assertTrue(activity.isFinishing());
    }

    /**
     * Builds an identity entry of the given kind and expiry date, with a fixed number and
     * setAdd(true); a null validDate leaves the date unset.
     */
    private static PassengerEModel.IdentityInfosBean id(String kind, String validDate) {
        PassengerEModel.IdentityInfosBean id = new PassengerEModel.IdentityInfosBean();
        id.setIdentityKind(kind);
        id.setIdentityNo("E12345678");
        id.setIdentityValidDate(validDate);
        id.setAdd(true);
        return id;
    }

    @Test
    public void anIdRemovedLeavesTheOthersExpiryDates() {
        PassengerEModel passenger = new PassengerEModel();
        // The rows end up as 0: C, 1: P 2030-01-01, 2: TID 2031-06-30, 3: RP with no date.
        PassengerEModel.IdentityInfosBean passport = id("P", "2030-01-01"), taiwanPass = id("TID", "2031-06-30"), residence = id("RP", null);
        ArrayList<PassengerEModel.IdentityInfosBean> ids = new ArrayList<>();
        ids.add(id("C", null));
        ids.add(passport);
        ids.add(taiwanPass);
        ids.add(residence);
        passenger.setIdentityInfos(ids);
        // The cast picks the Parcelable overload of putExtra for the passenger.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EPassengerEditActivity.class).putExtra("data", (android.os.Parcelable) passenger);
        // visible() lets the list lay out, so findViewHolderForAdapterPosition(1) below finds a
        // bound holder instead of null.
        EPassengerEditActivity activity = Robolectric.buildActivity(EPassengerEditActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rv_credential_view);
        PassengerIDAdapter adapter = (PassengerIDAdapter) list.getAdapter();

        adapter.removeItem((RecyclerHolder) list.findViewHolderForAdapterPosition(1), adapter.getData().get(1));   // the passport's delete, confirmed
        shadowOf(Looper.getMainLooper()).idle();
        // A fresh layout rebinds the rows that moved up, so position 2's view shows what the
        // adapter now holds there.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());

        // Once the passport is gone, the Taiwan pass moves to index 1 and keeps its own 2031-06-30
        // date.
        assertEquals("2031-06-30", adapter.getData().get(1).getIdentityValidDate());
        DateLayout residenceDate = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.sl_card_date);
        // The residence permit, now at position 2, had no date, so its date field must stay empty
        // rather than show a neighbour's date.
        assertEquals("", residenceDate.getTextString());
    }
}
