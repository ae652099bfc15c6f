/*
 * Builds an order holding six empty legs and binds the row at position 5 of ETODTicketAdapter into
 * a holder made for that row's view type. It then checks the segment label that row shows. The
 * adapter is given both the order (setTicketDetails) and the leg list (setData) before any row is
 * bound.
 */
package com.talrarix.elder.order.adapter;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talrarix.base.common.recycler.RecyclerHolder;
import com.talrarix.base.model.order.TicketDetailsModel;
import com.talrarix.elder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The elder order details' flights: a multi-city order labels each leg. */
@RunWith(RobolectricTestRunner.class)
public class ETODTicketAdapterTest {

    @Test
    public void sixthLegOfAMultiCityOrderShowsItsNumber() {
        TicketDetailsModel order = new TicketDetailsModel();
        order.setRoundTrip(4);
        List<TicketDetailsModel.TicketModel> legs = new ArrayList<>();
        for (int i = 0; i < 6; i++) legs.add(new TicketDetailsModel.TicketModel());
        ETODTicketAdapter adapter = new ETODTicketAdapter();
        adapter.setTicketDetails(order);
        adapter.setData(legs);
        // An Activity context gives the parent the activity's theme, which the row layout inflates
        // against.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);

        RecyclerHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(5));
        adapter.onBindViewHolder(holder, 5);
        // Labels count from one: position 5, the sixth leg, must read "6".
        assertEquals("6", ((TextView) holder.itemView.findViewById(R.id.tv_segment)).getText().toString());
    }
}
