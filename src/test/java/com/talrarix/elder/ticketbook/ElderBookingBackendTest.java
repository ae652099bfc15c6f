package com.talrarix.elder.ticketbook;

import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.network2.ElderApiService;
import app.util.TimeFormatUtils;

import com.talrarix.base.model.common.AirPortModel;
import com.talrarix.elder.R;
import com.talrarix.elder.common.model.ticketbook.ETicketTripModel;
import com.talrarix.elder.common.model.ticketbook.TicketEBookModel;
import com.talrarix.elder.common.model.unity.PasswordEModel;
import com.talrarix.elder.databinding.ActivityEticketbookConfirmBinding;
import com.talrarix.elder.dialog.password.DialogPassword;
import com.talrarix.elder.ticketbook.ui.ETicketQryActivity;
import com.talrarix.elder.ticketbook.ui.ETicketTripActivity;

import com.talrarix.elder.common.model.ticketbook.TFlightEModel;
import com.talrarix.elder.common.model.ticketbook.TicketEFlightModel;
import com.talrarix.elder.common.model.ticketbook.TicketPriceRespModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;
import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The elder UI's one-way search and the price of the cabin it books, through its own requests, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ElderBookingBackendTest {

    @After
    public void tearDown() {
        System.clearProperty(Backend.SETTING);
    }

    @Test
    public void oneWaySearchFindsFlightsAndPricesTheChosenCabin() {
        System.setProperty(Backend.SETTING, Backend.start());
        TicketEFlightModel flights = searchOneWay();

        assertEquals("00000000", flights.getCode());
        List<TFlightEModel> list = flights.getGoto().getFlightInfomationList();
        assertFalse(list.isEmpty());

        // as TConfirmPresenter asks the price of a one-way cabin: the search id and the cabin's classDesc
        Map<String, Object> price = new HashMap<>();
        price.put("searchId", list.get(0).getFlightSegmentList().get(0).getSearchId());
        price.put("classDesc", "C");
        price.put("adt", "1");
        TicketPriceRespModel answer = ElderApiService.INSTANCE.queryPriceTotal(price).blockingFirst();

        assertEquals("C", answer.getCountPrice().getClassDesc());
    }

    @Test
    public void tripDetailsShowEachSegmentsFlightTime() {
        System.setProperty(Backend.SETTING, Backend.start());
        TFlightEModel flight = searchOneWay().getGoto().getFlightInfomationList().get(0);
        TicketEBookModel book = new TicketEBookModel(new AirPortModel(), new AirPortModel(), "", "");
        book.getFlightInfoModels().add(flight);
        // as ETicketConfirmActivity opens the trip details with the searched segments
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ETicketTripActivity.class)
                .putExtra("tripModel", new ETicketTripModel(book, new HashMap<>(), flight.getFlightSegmentList()));
        ETicketTripActivity activity = Robolectric.buildActivity(ETicketTripActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        String line = ((TextView) list.getChildAt(0).findViewById(R.id.tv_flight_info)).getText().toString();
        // the flight's whole minutes, as the flight list shows them
        String time = TimeFormatUtils.INSTANCE.formatMinutes(flight.getTotalTime());
        assertFalse(time.equals("0m"));
        assertTrue(line, line.endsWith("| " + time));
    }

    /** The order page's bar (Submit order and the total) stands at the page's foot, the order above it (it stood at the top under the back button). */
    @Test
    public void theOrderPagesTotalStandsAtItsFoot() {
        ActivityEticketbookConfirmBinding page = ActivityEticketbookConfirmBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        page.getRoot().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        page.getRoot().layout(0, 0, 1080, 2340);
        View bar = page.includeBottom.getRoot(), order = (View) page.scrollView.getParent();
        assertEquals(2340, bar.getBottom());
        assertTrue(order.getTop() >= page.toolbar.getRoot().getBottom() && order.getBottom() <= bar.getTop());
    }

    /**
     * The mileage payment's password dialog as the system brings it back when its screen is recreated (a new instance
     * from its arguments, without the callback) closes: six digits typed there went nowhere, though it closed as if taken.
     */
    @Test
    public void passwordDialogBroughtBackWithoutItsCallbackCloses() {
        ETicketQryActivity activity = Robolectric.buildActivity(ETicketQryActivity.class).setup().visible().get();
        DialogPassword.DialogLauncher.show(activity, new PasswordEModel("Payment password", "", "100"), password -> Unit.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        DialogPassword shown = (DialogPassword) activity.getSupportFragmentManager().findFragmentByTag("DialogPassword");
        DialogPassword restored = new DialogPassword();
        restored.setArguments(shown.getArguments());
        shown.dismiss();
        restored.showIn(activity, "DialogPassword");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("DialogPassword"));
    }

    /** The one-way search TFlightPresenter sends. */
    private static TicketEFlightModel searchOneWay() {
        Map<String, Object> search = new HashMap<>();
        search.put("org", "PEK");
        search.put("dst", "PVG");
        search.put("date", LocalDate.now().plusDays(3).toString());
        search.put("adt", "1");
        return ElderApiService.INSTANCE.getECabinInfo(search).blockingFirst();
    }
}
