package com.talrarix.elder.ticketbook.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.talrarix.base.model.common.AirPortModel;
import com.talrarix.elder.R;
import com.talrarix.elder.common.model.ticketbook.TicketEBookModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The elder flight list: what it shows between one search and the next. */
@RunWith(RobolectricTestRunner.class)
public class ETicketFlightActivityTest {

    @After
    public void tearDown() {
        System.clearProperty(Backend.SETTING);
    }

    /** A day with no flights shows its message; searching again (another day, a retry) takes it away before the new list comes. */
    @Test
    public void aNewSearchTakesAwayTheNoFlightsMessage() {
        System.setProperty(Backend.SETTING, Backend.start());
        AirPortModel pek = new AirPortModel(), pvg = new AirPortModel();
        pek.par = "PEK";
        pvg.par = "PVG";
        Intent intent = new Intent().putExtra("flightInfo", new TicketEBookModel(pek, pvg, LocalDate.now().plusDays(3).toString(), ""));
        ETicketFlightActivity activity = Robolectric.buildActivity(ETicketFlightActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.showEmpty("No flights on this day");
        activity.reload();
        assertEquals(View.GONE, activity.findViewById(R.id.tv_empty_flight).getVisibility());
    }
}
