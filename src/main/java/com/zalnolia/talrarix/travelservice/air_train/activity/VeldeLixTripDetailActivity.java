package com.zalnolia.talrarix.travelservice.air_train.activity;

import android.app.Activity;
import android.os.Bundle;

import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.ticketbook.activity.TicketTripDetailActivity;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightSegModel;
import com.zalnolia.talrarix.travelservice.air_train.adapter.VeldeLixTripDetailAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Trip detail of an air-train booking: the ticket trip detail page with one card per flight or
 * train segment. The segments come from the booking extras' "flightTrips".
 */
public class VeldeLixTripDetailActivity extends TicketTripDetailActivity {

    /**
     * Opens the page with the booking screen's own extras, which must carry "flightTrips".
     */
    public static void startWithExtras(Activity activity, Bundle extras) {
        IntentUtils2.startActivityWithBundle(activity, VeldeLixTripDetailActivity.class, extras);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void setupRecycler() {
        // The segments of every trip are shown in order, flight and train alike.
        List<TicketFlightInfoModel> trips = (List<TicketFlightInfoModel>) getIntent().getExtras().getSerializable("flightTrips");
        List<TicketFlightSegModel> segments = new ArrayList<>();
        if (trips != null) {
            for (TicketFlightInfoModel trip : trips) {
                if (trip != null && trip.flightSegmentList != null) {
                    segments.addAll(trip.flightSegmentList);
                }
            }
        }
        recycle_view.setAdapter(new VeldeLixTripDetailAdapter(this, segments));
    }
}
