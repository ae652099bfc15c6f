/*
 * Checks two behaviours of PayResultHelper under Robolectric. With a request in the PaymentCache
 * singleton, navigateAfterPay must start the activity named by its comeFromActivity, with both
 * clear-top and single-top flags so an existing instance in the task is brought back.
 * addTripAndPassengerViews builds trip rows from a request's show model into a given layout, and
 * every stop station must be listed even when there are fewer stop times than stations. The @After
 * method empties the cache between tests.
 */
package cn;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talrarix.base.model.pay.PayRequestModel;
import com.talrarix.base.model.pay.PayShowBaseModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.ticket_book.TicketPayShowModel;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceDetailsActivity;

import app.common.PaymentCache;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Leaving the payment of a service order goes back to the order detail it came from. */
@RunWith(RobolectricTestRunner.class)
public class PayResultHelperTest {

    @After
    public void clearRequest() {
        // PaymentCache is process-wide; without this reset a later test would still find this
        // request.
        PaymentCache.obtainInstance().setRequest(null);
    }

    @Test
    public void leavingAPaymentReturnsToTheDetailInTheTask() {
        PayRequestModel request = new PayRequestModel("121590001", "1854", "36", null);
        request.comeFromActivity = TravelServiceDetailsActivity.class.getName();
        PaymentCache.obtainInstance().setRequest(request);
        Activity payment = Robolectric.buildActivity(Activity.class).setup().get();

        PayResultHelper.navigateAfterPay(payment);

        Intent next = shadowOf(payment).getNextStartedActivity();
        assertEquals(TravelServiceDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Masking with both flags checks that each one is set while ignoring any other flags the
        // helper adds.
        int top = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        assertEquals(top, next.getFlags() & top);
    }

    @Test
    public void aStopWhoseStopTimeIsMissingIsStillListed() {
        PayShowBaseModel.TripModel trip = new PayShowBaseModel.TripModel(1, 1, 1);
        // Two stations but a single stop time, so the second station has no time of its own.
        trip.stopStation = "SHA,CAN";
        trip.setStopTime("60");
        trip.departDate = "2027-01-10";
        trip.arriveDate = "2027-01-10";
        TicketPayShowModel show = new TicketPayShowModel();
        show.tripInfoList = Arrays.asList(trip);
        AppCompatActivity payment = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LinearLayout trips = new LinearLayout(payment);

        PayResultHelper.addTripAndPassengerViews(payment, new PayRequestModel(null, null, null, show), trips);

        TextView stops = trips.findViewById(R.id.tv_trans_stop);
        // One line per station, so SHA and CAN give two lines.
        assertEquals(2, stops.getText().toString().split("\n").length);
    }
}
