/*
 * Robolectric test that opens the group price-detail dialog in a bare activity and checks the rows
 * it builds in the ticket-info list. Its arguments are two passengers of type CHD, an 800 ticket
 * price, and a tax model with an empty ADT list and one CNN entry. The arguments bundle is filled
 * and attached before showIn, and the main looper is idled so the fragment's view exists before it
 * is queried.
 */
package com.zalnolia.talrarix.common.dialogfragment.group;

import android.os.Bundle;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.ticket_group.GroupTaxModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The group booking's price detail: each passenger type booked gets its row. */
@RunWith(RobolectricTestRunner.class)
public class DialogGroupDetailFragmentTest {

    @Test
    public void groupOfChildrenOnlyShowsTheChildRow() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ArrayList<PassengerModel> passengers = new ArrayList<>();
        // Both passengers share the real type CHD, and the assertions below expect one row for the
        // pair, not one row per passenger.
        for (int i = 0; i < 2; i++) {
            PassengerModel child = new PassengerModel();
            child.setRealPassengerType("CHD");
            passengers.add(child);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("selectTicketPrice", 800);
        // The tax JSON keys child taxes under CNN while the passengers carry CHD, so the test
        // covers those two codes meeting.
        bundle.putParcelable("payPriceInfo", JsonUtils.fromJson("{\"ADT\":[],\"CNN\":[{\"taxFeeType\":\"CN\",\"taxFeePrice\":\"50\"}]}", GroupTaxModel.class));
        bundle.putSerializable("passengerInfo", passengers);
        DialogGroupDetailFragment dialog = new DialogGroupDetailFragment();
        dialog.setArguments(bundle);
        dialog.showIn(activity, "DialogGroupDetailFragment");
        // Showing the dialog only queues a fragment transaction; idling the main looper runs it,
        // so getView() below has a view to return.
        shadowOf(Looper.getMainLooper()).idle();

        LinearLayout rows = dialog.getView().findViewById(R.id.ll_ticket_info);
        // Exactly one row is expected, and its person-type text must equal the string the activity
        // resolves from that raw resource id.
        assertEquals(1, rows.getChildCount());
        assertEquals(activity.getString(2131821309), ((TextView) rows.getChildAt(0).findViewById(R.id.tv_person_type)).getText().toString());
    }
}
