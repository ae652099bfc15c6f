/*
 * Shows two connecting-ticket passengers on the first step of the change of date, picks the
 * second, and taps Next. The people are parsed from JSON and pushed straight into
 * showConnectPersons. The pick goes through the adapter's item click listener, and Next is found
 * in the adapter's footer. The started activity's "model" extra must carry the picked passenger's
 * record locator.
 */
package com.zalnolia.talrarix.changedate.normal.activity;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.changedate.normal.adapter.ConnectChangeDateSelectPersonAdapter;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;
import com.zalnolia.talrarix.model.changedate.ConnectChangeDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The change of date's first step on a connecting ticket: whose ticket is changed. */
@RunWith(RobolectricTestRunner.class)
public class ChangeDateSelectPersonActivityTest {

    /** With two passengers, Next opens the ticket of the passenger picked, not the first one's. */
    @Test
    public void nextOpensThePickedPassengersTicket() {
        // Each passenger has one ticket with its own record locator, so the result shows which one
        // Next used.
        List<ConnectChangeDate> people = JsonUtils.parseArrayList("[{\"surname\":\"LI\",\"ticketImageList\":[{\"recordLocator\":\"PNR001\"}]},"
                + "{\"surname\":\"WANG\",\"ticketImageList\":[{\"recordLocator\":\"PNR002\"}]}]", ConnectChangeDate.class);
        ChangeDateSelectPersonActivity activity = Robolectric.buildActivity(ChangeDateSelectPersonActivity.class).setup().get();
        // The list is handed to the screen directly, so the test does not depend on a request.
        activity.showConnectPersons(people);
        // Lets the adapter's posted updates finish before the list and its footer are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view_refund_select_person);
        ConnectChangeDateSelectPersonAdapter adapter = (ConnectChangeDateSelectPersonAdapter) list.getAdapter();

        // Picks position 1 (WANG) through the adapter's listener; the view argument is null.
        adapter.getOnItemClickListener().onItemClick(adapter, null, 1);
        // Next sits in the adapter's footer, not in the activity layout.
        adapter.getFooterLayout().findViewById(R.id.btn_bottom_next).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        // PNR002 belongs to WANG; PNR001 would mean the first passenger's ticket was opened.
        assertEquals("PNR002", ((ChangeDateTravelModel) next.getSerializableExtra("model")).getRecordLocator());
    }
}
