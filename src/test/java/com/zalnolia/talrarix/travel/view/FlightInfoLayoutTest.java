/*
 * Runs two Robolectric checks on trip-detail flight views, each hosted in a bare
 * AppCompatActivity. The first binds a FlightInfoLayout with a trip that has a seat number and
 * checks which rows are on screen. The second binds a FlightStatusLayout for an irregular flight
 * whose ticket image list is empty, then taps the irregular-flight label. Each test builds its own
 * activity and models, so the two tests share no state.
 */
package com.zalnolia.talrarix.travel.view;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.travel.TicketImageBean;
import com.zalnolia.talrarix.model.travel.TravelDetailsModel;
import com.zalnolia.talrarix.model.travel.TravelDetailsQryModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The trip detail's flight card: a trip with a seat shows the seated block, not the baggage block's rows. */
@RunWith(RobolectricTestRunner.class)
public class FlightInfoLayoutTest {

    @Test
    public void seatedTripHidesTheBaggageBlock() {
        // setup() takes the activity through create, start and resume, so the card attached by
        // setContentView sits in a shown window; isShown below is false for a view that is not
        // attached or that has a hidden parent.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FlightInfoLayout card = new FlightInfoLayout(activity, null);
        activity.setContentView(card);
        TravelDetailsModel.TripDetailInfoBean trip = new TravelDetailsModel.TripDetailInfoBean();
        trip.setSeatNo("35B");
        TravelDetailsModel details = new TravelDetailsModel();
        details.setTripDetailInfo(trip);

        // The query model is empty and the third argument null, so the seat number in the trip
        // detail is what the test relies on to pick the seated block.
        card.bind(new TravelDetailsQryModel(), details, null);

        assertTrue(card.findViewById(R.id.tv_check_in_status_left_2).isShown());
        assertFalse(card.findViewById(R.id.tv_seat_status_name_1).isShown());
        assertFalse(card.findViewById(R.id.tv_check_in_status_name_1).isShown());
    }

    @Test
    public void irregularFlightWithoutTicketImagesIgnoresTheTap() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FlightStatusLayout status = new FlightStatusLayout(activity, null);
        activity.setContentView(status);
        TravelDetailsModel.TripDetailInfoBean trip = new TravelDetailsModel.TripDetailInfoBean();
        trip.setFlightType("1");
        trip.setIrregularFlight(true);
        TravelDetailsModel details = new TravelDetailsModel();
        details.setTripDetailInfo(trip);
        TicketImageBean images = new TicketImageBean();
        images.setRespBean(new TicketImageBean.RespBeanBean());
        images.getRespBean().setTicketImageList(new ArrayList<>());

        // Data is bound first and the image bean is set after it, which is the order this test
        // exercises; nothing is asserted after the click, so the test passes as long as the tap on
        // the label does not throw.
        status.bindData(new TravelDetailsQryModel(), details, null);
        status.setTicketImageBean(images);

        assertTrue(status.findViewById(R.id.tv_unnormal_flight).isShown());
        status.findViewById(R.id.tv_unnormal_flight).performClick();
    }
}
