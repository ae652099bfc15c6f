/*
 * Robolectric tests that drive the app's trip presenters against a backend started for each test,
 * and check what comes back. Each test attaches a presenter to one Screen activity, calls it, and
 * then polls with await until the view callback it expects has written its field. Setup starts the
 * backend, publishes its setting, registers a fresh member and builds the activity, in that order.
 * Tests that repeat a request clear the recorded field first, so the next await waits for the new
 * answer rather than the old one.
 */
package backend;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.aldatra.AldaTraPresenter;
import app.api.ServiceApi;
import app.lifecycle.ActivityLifecycleEvent;
import app.lifecycle.StateLiveData;
import app.presenter.order.OrderStatisticsPresenterImpl;
import app.presenter.order.TicketDetailsPresenter;
import app.prompt.PromptType;
import app.ticket.changedate.ConnectChangeDatePresenter;
import app.ticket.presenter.TicketOperationPresenter;
import app.ticket.presenter.UsAddressPresenter;
import app.travel.CertificatePresenter;
import app.upgrade3.UpgradeRefusePresenter;
import app.user.UserSession;

import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;
import com.zalnolia.talrarix.model.changedate.ConnectChangeDate;
import com.zalnolia.talrarix.model.kill.AldaTraCalendarModel;
import com.zalnolia.talrarix.model.kill.AldaTraModel;
import com.zalnolia.talrarix.model.OrderStatisticsModel;
import com.talrarix.base.model.order.TicketDetailsModel;
import com.zalnolia.talrarix.model.ticket_book.UsAddressModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static backend.TripJobsTest.call;
import static backend.TripJobsTest.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The trips group's answers through the app's presenters: flash deals, a trip added by its ticket, US addresses, the month's spending, the upgrade invitations' switch. */
@RunWith(RobolectricTestRunner.class)
public class TripsExtrasTest {

    /**
     * Rebuilt for each test; its fields hold only what this test's presenters have shown.
     */
    private Screen screen;
    /**
     * The signed-in member's phone, used as the contact phone when booking; the trip-adding test
     * reassigns it to a second member.
     */
    private String phone;

    @Before
    public void signIn() throws Exception {
        // Whatever Backend.start returns is published under Backend.SETTING first, ahead of
        // register's first service call.
        System.setProperty(Backend.SETTING, Backend.start());
        // Every test begins with a member of its own who has no orders.
        phone = register();
        screen = Robolectric.buildActivity(Screen.class).setup().get();
    }

    @After
    public void signOut() {
        // Undoes setup in reverse: the session ends before the backend setting is removed.
        UserSession.logout();
        System.clearProperty(Backend.SETTING);
    }

    /** A new member, signed in; the phone. */
    private static String register() throws Exception {
        // Math.random() in [0,1) times 89999999 truncates to 0..89999998, so the suffix is
        // 10000000..99999998: always eight digits, giving an eleven-digit phone that rarely
        // repeats between tests.
        String phone = "139" + (10000000 + (int) (Math.random() * 89999999));
        UserSession.saveUserFromJson(call(ServiceApi.getInstance().register(map("phone", phone, "areaCode", "86", "password", "abc12345"))).toString());
        return phone;
    }

    /** Books the member one ticket on the first flight of the route that day; the order's id. */
    private String book(String org, String dst, LocalDate date) throws Exception {
        // Takes the first flight of the route that day, so the route must have at least one.
        Flights.Flight f = Flights.schedule(org, dst, date).get(0);
        return call(ServiceApi.getInstance().subTicketOrder(map("searchId", f.id, "contactPhone", phone,
                "travelers", List.of(map("Surname", "Zhou", "GivenName", "Li", "Type", "ADT"))))).getString("orderId");
    }

    @Test
    public void aFlashDealIsRemindedOnceBeforeItsSaleAndItsDatesOpenOnlyDuringIt() {
        AldaTraPresenter deals = new AldaTraPresenter();
        deals.attachView(screen);
        deals.loadTickets(map());
        await(() -> screen.sales != null);
        AldaTraModel later = null;
        for (AldaTraModel s : screen.sales) if (Integer.parseInt(s.ACTIVITY_START_MI) > 0) later = s;
        assertTrue(deals.getProductDesc().contains("Flash deal"));
        AldaTraModel.FFJBean route = later.FFJ.get(0);
        // The route starts without a reminder, so the reminder set below is new.
        assertEquals("0", route.isWarned);

        Map<String, Object> ask = map("activityId", later.ACTIVITY_ID, "flightid", route.flightid, "org", route.org, "dst", route.dst, "round_trip", route.round_trip);
        // The refusal arrives through a dialog callback, which fills error; calendar must stay
        // unset.
        deals.loadCalendar(ask);   // not on sale yet: no dates
        await(() -> screen.error != null);
        assertNull(screen.calendar);
        screen.error = null;
        deals.queryPrice(ask, 0);
        await(() -> screen.reminded != null);
        // showKillError records its title, and a successful reminder reports the route's flight id
        // there.
        assertEquals(route.flightid, screen.reminded);
        deals.queryPrice(ask, 0);   // once a route
        await(() -> screen.error != null);
        // Cleared so the await below waits for a fresh listing rather than passing on the first
        // one.
        screen.sales = null;
        deals.loadTickets(map());
        await(() -> screen.sales != null);
        for (AldaTraModel s : screen.sales) if (s.ACTIVITY_ID.equals(later.ACTIVITY_ID)) assertEquals("1", s.FFJ.get(0).isWarned);
    }

    @Test
    public void aTripBookedByAnotherIsAddedByItsTicketNumber() throws Exception {
        // The first member books; the ticket number is built from the order id by dropping its
        // first character and adding "01", so an id "O481516234" gives "999-48151623401".
        String order = book("PEK", "CTU", LocalDate.now().plusDays(6));
        phone = register();   // a second member adds the first one's trip
        CertificatePresenter trips = new CertificatePresenter();
        trips.attachView(screen);
        // A ticket number that matches no order is refused, and no trip list is shown.
        trips.loadCertificateList("1", "999-000000000");
        await(() -> screen.error != null);
        assertNull(screen.trips);
        trips.loadCertificateList("1", "999-" + order.substring(1) + "01");
        await(() -> screen.trips != null);
        assertEquals(1, screen.trips.size());
        // The trip shows up in the backend's upcoming trips for Accounts.latest(), not only on the
        // screen.
        assertEquals(1, Trips.upcoming(Accounts.latest()).size());
    }

    @Test
    public void anOrdersDetailChangesTheDateOfItsOwnOpenTickets() throws Exception {
        String order = book("PEK", "SHA", LocalDate.now().plusDays(4));
        ConnectChangeDatePresenter change = new ConnectChangeDatePresenter();
        change.attachView(screen);
        // Right ticket number with an order number that is not its own: refused.
        change.queryConnectChangeDates("999-" + order.substring(1) + "01", "", "O000000000");
        await(() -> screen.error != null);
        // The same ticket with its own order is accepted, and its one open ticket is offered for a
        // date change.
        change.queryConnectChangeDates("999-" + order.substring(1) + "01", "", order);
        await(() -> screen.changeable != null);
        assertEquals(1, screen.changeable.size());
        assertEquals("999-" + order.substring(1) + "01", screen.changeable.get(0).getTicketNumber());
    }

    @Test
    public void anOrdersItineraryIsSentToAValidAddressOnly() throws Exception {
        TicketDetailsModel detail = new TicketDetailsModel();
        detail.setOrderNumber(book("PEK", "SHA", LocalDate.now().plusDays(4)));
        TicketDetailsPresenter order = new TicketDetailsPresenter();
        order.attachView(screen);
        // An address with nothing after the @ is refused through a dialog fragment tagged
        // "AlertDialog", not through showTipDialog.
        order.loadRefundDetail(detail, "zhou.li@");
        await(() -> screen.getSupportFragmentManager().findFragmentByTag("AlertDialog") != null);   // the refusal's dialog
        assertFalse(screen.emailed);
        order.loadRefundDetail(detail, "zhou.li@example.com");
        // showEmpty9 is the only callback that sets emailed.
        await(() -> screen.emailed);
    }

    @Test
    public void aUsAddressIsKeptOnlyWithAFiveDigitZip() {
        TicketOperationPresenter edit = new TicketOperationPresenter();
        edit.attachView(screen);
        // A four-digit ZIP is refused with a message naming the ZIP.
        edit.submitRefundOrder(map("stateCode", "CA", "cityName", "San Jose", "postCode", "9511", "address", "1 Main St"));
        await(() -> screen.error != null);
        assertTrue(screen.error.contains("ZIP"));
        edit.submitRefundOrder(map("stateCode", "CA", "cityName", "San Jose", "postCode", "95110", "address", "1 Main St"));
        // saved is set by hideStatusLoading, which ends the save request.
        await(() -> screen.saved);
        UsAddressPresenter list = new UsAddressPresenter();
        list.attachView(screen);
        list.loadUsAddresses(map());
        await(() -> screen.addresses != null);
        // Only the five-digit address was kept, so the list has exactly one entry.
        assertEquals(1, screen.addresses.size());
        assertEquals("95110", screen.addresses.get(0).POST_CODE);
    }

    @Test
    public void theMonthsSpendingCountsThePaidOrdersOnly() throws Exception {
        String order = book("PEK", "SHA", LocalDate.now().plusDays(4));
        // LocalDate.toString is ISO yyyy-MM-dd, so the first seven characters are the year and
        // month.
        String month = LocalDate.now().toString().substring(0, 7);
        OrderStatisticsPresenterImpl statistics = new OrderStatisticsPresenterImpl();
        statistics.attachView(screen);
        statistics.loadStatistics(month);
        await(() -> screen.spent != null);
        // A booked but unpaid order counts as no payment.
        assertEquals("0", screen.spent.getPayCount());
        Backend.setPaid(order);
        screen.spent = null;
        statistics.loadStatistics(month);
        await(() -> screen.spent != null);
        assertEquals("1", screen.spent.getPayCount());
        int total = 0;
        // The expected fee is the order's own total from Orders.all; if no order matches, it stays
        // 0.
        for (Orders.Order o : Orders.all()) if (o.id.equals(order)) total = o.total;
        assertEquals(String.valueOf(total), screen.spent.getTotalFee());
    }

    @Test
    public void theUpgradeInvitationsTurnedDownAreReadBack() {
        UpgradeRefusePresenter invitations = new UpgradeRefusePresenter();
        invitations.attachView(screen);
        invitations.queryRefuseStatus();
        await(() -> screen.refuse != null);
        // A new member has not turned the invitations down.
        assertEquals("0", screen.refuse);
        invitations.switchRefuseStatus("1");
        await(() -> screen.refused);
        // Cleared so the second query's answer is the one compared.
        screen.refuse = null;
        invitations.queryRefuseStatus();
        await(() -> screen.refuse != null);
        assertEquals("1", screen.refuse);
    }

    /** Runs the main looper until the screen has been shown what the condition waits for. */
    private static void await(BooleanSupplier shown) {
        // The condition is checked before each round, so a value already shown returns at once;
        // otherwise up to 200 rounds of about 50 ms each.
        for (int i = 0; i < 200 && !shown.getAsBoolean(); i++) {
            try {
                // The sleep leaves time for the request off the main thread before the looper runs
                // what it queued.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a failure instead of being ignored.
                throw new IllegalStateException(e);
            }
            // Runs the main looper's queued tasks, which is where presenter results reach the
            // Screen's callbacks.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A condition still false after the last round fails the test with "nothing shown".
        assertTrue("nothing shown", shown.getAsBoolean());
    }

    /** The screens of these jobs, writing down what they are shown. */
    public static class Screen extends AppCompatActivity implements aldatra.AldaTraView, app.trip.view.MileageRecordView,
            app.input.UsAddressView, app.input.TicketStatusView, app.order3.OrderStatisticsView, contract.UpgradeSmsInvitationsView,
            contract.ChangeDateSelectPersonView, app.order3.OrderExtraView {
        /**
         * Each field keeps the last value its callback received; null or false means that callback
         * has not been called since the last reset.
         */
        List<AldaTraModel> sales;
        AldaTraCalendarModel calendar;
        String reminded;
        String error;
        List<Map<String, Object>> trips;
        List<UsAddressModel> addresses;
        boolean saved;
        OrderStatisticsModel spent;
        String refuse;
        boolean refused;
        List<ChangeDateTravelModel> changeable;
        boolean emailed;

        /**
         * The flash-deal presenter reports a reminder through this callback, so its title is
         * stored as the reminded route.
         */
        @Override public void showKillError(String title, int type, String content) { reminded = title; }
        @Override public void showKillTickets(List<AldaTraModel> list) { sales = list; }
        @Override public void showCalendar(AldaTraCalendarModel model) { calendar = model; }
        @Override public void showMileageRecords(List<Map<String, Object>> list) { trips = list; }
        @Override public void showUsAddresses(List<UsAddressModel> list) { addresses = list; }
        @Override public void showStatusLoading() { }
        /**
         * showStatusLoading does nothing; only the end of loading marks the address as saved.
         */
        @Override public void hideStatusLoading() { saved = true; }
        @Override public void showStatistics(String month, OrderStatisticsModel model) { spent = model; }
        @Override public void showRefuseStatus(String status) { refuse = status; }
        @Override public void showRefuseSuccess() { refused = true; }
        @Override public void showConnectPersons(List<ConnectChangeDate> list) { }
        @Override public void showTravelModels(List<ChangeDateTravelModel> list) { changeable = list; }
        @Override public void showTicketFees(TicketDetailsModel ticket, com.talrarix.base.model.order.TicketFeeModel fee, com.talrarix.base.model.order.TrainFeeModel train) { }
        @Override public void showChangeDateAvailability(com.zalnolia.talrarix.model.changedate.MileageChangeDateAvailabilityModel result) { }
        @Override public void showInvoiceItineraries(java.util.ArrayList<com.zalnolia.talrarix.model.InvoiceItineraryTicketModel> list, com.zalnolia.talrarix.model.OrderExtraModel extra, TicketDetailsModel ticket) { }
        @Override public void showEmpty9() { emailed = true; }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showEmpty() { }
        /**
         * Tip dialogs and server-message dialogs both land in error, so a test cannot tell them
         * apart.
         */
        @Override public void showTipDialog(PromptType type, String text) { error = text; }
        @Override public void showPurchaseDialog(PromptType type, int dialogType, int requestCode) { }
        @Override public void showMileageDialog(PromptType type, int requestCode) { }
        @Override public void showConfirmDialog(String title, int requestCode, DialogConfirmFragment.ConfirmListener listener) { }
        /**
         * Stores the server's message, which the ZIP test searches for "ZIP".
         */
        @Override public void showMessageDialog(PromptType type, int requestCode, String serverMessage) { error = serverMessage; }
        @Override public void dismissDialog() { }
        /**
         * Presenters that ask for an activity are given this Screen.
         */
        @Override public AppCompatActivity getActivity3() { return this; }
        /**
         * Hands back a StateLiveData over Observable.never(), a stream that emits nothing and
         * never completes.
         */
        @Override public <T> StateLiveData<T> createCall(ActivityLifecycleEvent event) { return new StateLiveData<>(io.reactivex.Observable.never()); }
    }
}
