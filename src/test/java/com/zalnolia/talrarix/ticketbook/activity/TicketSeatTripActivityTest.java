/*
 * Robolectric test of the seat choice list for one flight segment with two passengers. It builds a
 * TicketPassengerSeatModel and, for each passenger, a SpecialServiceInfoModel whose
 * TicketSeatModel marks "1A,11A," as taken, and passes both as intent extras. It then clicks a row
 * to open the seat web page and delivers a picked seat back through newIntent on the same
 * controller, checking the taken list at each step.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.ticket_book.SeatNoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketBookTripSegModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPassengerSeatModel;
import com.zalnolia.talrarix.model.ticket_book.TicketSeatModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Two passengers of one flight, holding seats 1A and 11A. */
@RunWith(RobolectricTestRunner.class)
public class TicketSeatTripActivityTest {

    /** The first passenger's seat 1A, dropped from the taken seats to pick again, leaves the other's 11A taken, before and after the pick. */
    @Test
    public void changingSeatOneAKeepsElevenATaken() throws Exception {
        TicketBookTripSegModel seg = new TicketBookTripSegModel();
        // Both segment times use the form yyyy-MM-dd HH:mm.
        seg.departureDate = "2026-05-01 08:00";
        seg.arrivalDate = "2026-05-01 11:00";
        TicketPassengerSeatModel seats = new TicketPassengerSeatModel(seg);
        ArrayList<SpecialServiceInfoModel> infos = new ArrayList<>();
        // Passenger, seat and service info are appended in step, so index 0 holds 1A and index 1
        // holds 11A in all three lists.
        for (String seatNo : new String[]{"1A", "11A"}) {
            seats.passengerModelList.add(new PassengerModel());
            seats.passengerSeatList.add(new SeatNoModel(seatNo, "N"));
            SpecialServiceInfoModel info = new SpecialServiceInfoModel();
            // The ticketSeatModel field is written by reflection on the declared field, so its
            // access modifier does not matter.
            java.lang.reflect.Field f = SpecialServiceInfoModel.class.getDeclaredField("ticketSeatModel");
            f.setAccessible(true);
            // Every seat in the taken list is followed by a comma, so "1A,11A," marks two seats as
            // taken.
            f.set(info, new TicketSeatModel().setSelectSeatNo(seatNo).setDefaultUnSelectSeats("1A,11A,"));
            infos.add(info);
        }
        Intent intent = new Intent().putExtra("seatRequestInfo", infos).putExtra("ticketPassengerSeatModels", seats);
        ActivityController<TicketSeatTripActivity> controller = Robolectric.buildActivity(TicketSeatTripActivity.class, intent).setup();
        // The looper is drained so the RecyclerView has bound its rows before a view holder is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = controller.get().findViewById(R.id.recycle_view);
        // findViewHolderForAdapterPosition returns null for a row that is not bound, so this
        // relies on the idle above.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        WebViewModel web = (WebViewModel) shadowOf(controller.get()).getNextStartedActivity().getSerializableExtra("webviewInfo");
        // The seat page receives the info with 1A taken out of the taken list, so "1A,11A,"
        // becomes "11A,".
        assertEquals("11A,", ((SpecialServiceInfoModel) web.mObject).getTicketSeatModel().getDefaultUnSelectSeats());
        // newIntent delivers the picked seat 2C as a SeatNoModel under "seatSelectInfo", the way
        // the seat page's answer arrives.
        controller.newIntent(new Intent().putExtra("seatSelectInfo", (java.io.Serializable) new SeatNoModel("2C", "N", 0, 0, "")));
        // After the pick, the other passenger's info lists 11A and the new 2C as taken, each
        // followed by a comma.
        assertEquals("11A,2C,", infos.get(1).getTicketSeatModel().getDefaultUnSelectSeats());
        // The activity is taken down so it does not outlive the test.
        controller.pause().stop().destroy();
    }
}
