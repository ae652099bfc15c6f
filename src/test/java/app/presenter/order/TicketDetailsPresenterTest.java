/*
 * Tests TicketDetailsPresenter through a RecordingView that keeps the three models handed to
 * showTicketFees. loadInvoice reads the JSON in an OrderExtraModel's DATA, shows the parsed ticket
 * with its fee breakdown, and leaves DATA empty. getPassengers builds a passenger list from a
 * TicketDetailsModel, either splitting one ticket-number field or gathering numbers across
 * segments depending on roundTrip. It returns null when the ticket list is empty.
 */
package app.presenter.order;

import androidx.appcompat.app.AppCompatActivity;

import app.lifecycle.ActivityLifecycleEvent;
import app.lifecycle.StateLiveData;
import app.order3.OrderExtraView;
import app.prompt.PromptType;

import com.talrarix.base.model.order.FeeModel;
import com.talrarix.base.model.order.TicketDetailsModel;
import com.talrarix.base.model.order.TicketFeeModel;
import com.talrarix.base.model.order.TrainFeeModel;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.InvoiceItineraryTicketModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.changedate.MileageChangeDateAvailabilityModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The ticket order detail: fees from the order the list handed on, passengers with their ticket numbers. */
@RunWith(RobolectricTestRunner.class)
public class TicketDetailsPresenterTest {

    /** The detail screen, writing down what it is given. */
    static class RecordingView implements OrderExtraView {
        /**
         * Built but not set up; it is only returned from getActivity3 for code that needs an
         * activity.
         */
        final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        TicketDetailsModel ticket;
        TicketFeeModel fees;
        TrainFeeModel trainFees;

        /**
         * Stores all three arguments so the assertions can read exactly what the presenter passed.
         */
        @Override public void showTicketFees(TicketDetailsModel ticket, TicketFeeModel fee, TrainFeeModel train) {
            this.ticket = ticket;
            this.fees = fee;
            this.trainFees = train;
        }
        @Override public void showChangeDateAvailability(MileageChangeDateAvailabilityModel result) { }
        @Override public void showInvoiceItineraries(ArrayList<InvoiceItineraryTicketModel> list, OrderExtraModel orderExtra, TicketDetailsModel ticket) { }
        @Override public void showEmpty9() { }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showEmpty() { }
        @Override public void showTipDialog(PromptType type, String text) { }
        @Override public void showPurchaseDialog(PromptType type, int dialogType, int requestCode) { }
        @Override public void showMileageDialog(PromptType type, int requestCode) { }
        @Override public void showConfirmDialog(String title, int requestCode, DialogConfirmFragment.ConfirmListener listener) { }
        @Override public void showMessageDialog(PromptType type, int requestCode, String serverMessage) { }
        @Override public void dismissDialog() { }
        @Override public AppCompatActivity getActivity3() { return activity; }
        @Override public <T> StateLiveData<T> createCall(ActivityLifecycleEvent event) { return null; }
    }

    private TicketDetailsPresenter presenter;
    private RecordingView view;

    @Before
    public void setUp() {
        presenter = new TicketDetailsPresenter();
        view = new RecordingView();
        // The view is attached before any call, because the presenter reports to the view it
        // holds.
        presenter.attachView(view);
    }

    @Test
    public void orderDataHandedOnShowsItsFeesOnce() {
        OrderExtraModel order = new OrderExtraModel();
        // Four adult lines: fare WASQ 1000 with count 1, CN 50, YQ 20 and SEATFEE 100, adding up
        // to orderPrices 1170.
        order.setDATA("{\"resbean\":{\"orderNumber\":\"A100\",\"orderPrices\":1170.0,\"feeList\":["
                + "{\"passengerType\":\"ADT\",\"spendType\":\"WASQ\",\"spendFee\":1000.0,\"count\":1},"
                + "{\"passengerType\":\"ADT\",\"spendType\":\"CN\",\"spendFee\":50.0},"
                + "{\"passengerType\":\"ADT\",\"spendType\":\"YQ\",\"spendFee\":20.0},"
                + "{\"passengerType\":\"ADT\",\"spendType\":\"SEATFEE\",\"spendFee\":100.0}]}}");

        presenter.loadInvoice(order);

        assertEquals("A100", view.ticket.getOrderNumber());
        // DATA is emptied once it has been read.
        assertEquals("", order.getDATA());
        List<FeeModel> adult = view.fees.getAdtFeeModels();
        // Two adult entries, not four: WASQ is shown as JPF, CN and YQ merge into one JJ_RY_FJF
        // entry of 50 + 20 = 70, and SEATFEE goes elsewhere.
        assertEquals(2, adult.size());
        assertEquals("JPF", adult.get(0).getType());
        assertEquals(1000.0, adult.get(0).getFee(), 0.0);
        assertEquals("JJ_RY_FJF", adult.get(1).getType());
        assertEquals(70.0, adult.get(1).getFee(), 0.0);
        // The seat fee sits in its own list and keeps its type name.
        assertEquals("SEATFEE", view.fees.getTsFeeModels().get(0).getType());
        // Only the WASQ line carries count, so the adult count is 1.
        assertEquals(1, view.fees.getAdtCount());
        // The order has no train fees, so that model arrives with an empty adult list rather than
        // as null.
        assertTrue(view.trainFees.getAdtFeeModels().isEmpty());
    }

    @Test
    public void passengersGetTheirTicketNumbers() {
        // roundTrip 1 with one segment whose ticketNumber holds two numbers joined by //.
        TicketDetailsModel oneWay = JsonUtils.fromJson("{\"roundTrip\":1,\"ticketList\":[{\"travelerlist\":["
                + "{\"ticketNumber\":\"999-1//999-2\"}]}]}", TicketDetailsModel.class);
        List<TicketDetailsModel.PassengerModel> passengers = presenter.getPassengers(oneWay);
        // Not folded, and the joined field is split into two entries, the second being 999-2.
        assertFalse(passengers.get(0).isFold());
        assertEquals(2, passengers.get(0).getTicketNumberModels().size());
        assertEquals("999-2", passengers.get(0).getTicketNumberModels().get(1).getTicketNumber());

        // roundTrip 4 over three segments, each giving the passenger one travelTicketNumber, the
        // middle one empty.
        TicketDetailsModel multi = JsonUtils.fromJson("{\"roundTrip\":4,\"ticketList\":["
                + "{\"departureAirport\":\"PEK\",\"arrivalAirport\":\"SHA\",\"travelerlist\":[{\"travelTicketNumber\":\"999-1\"}]},"
                + "{\"departureAirport\":\"SHA\",\"arrivalAirport\":\"CAN\",\"travelerlist\":[{\"travelTicketNumber\":\"\"}]},"
                + "{\"departureAirport\":\"CAN\",\"arrivalAirport\":\"PEK\",\"travelerlist\":[{\"travelTicketNumber\":\"999-3\"}]}]}",
                TicketDetailsModel.class);
        passengers = presenter.getPassengers(multi);
        // This passenger is folded, and the empty number is dropped, so three segments yield two
        // numbers with 999-3 second.
        assertTrue(passengers.get(0).isFold());
        assertEquals(2, passengers.get(0).getTicketNumberModels().size());
        assertEquals("999-3", passengers.get(0).getTicketNumberModels().get(1).getTicketNumber());

        // An empty ticketList with no roundTrip gives null, not an empty list.
        assertNull(presenter.getPassengers(JsonUtils.fromJson("{\"ticketList\":[]}", TicketDetailsModel.class)));
    }
}
