/*
 * Runs the Mine tab's screens, presenters and ServiceApi requests under Robolectric against what
 * startBackend serves. Before each test, a newly registered member books one flight. Requests are
 * sent with an Answer observer and waited for by await, which alternates a short sleep with
 * draining the main looper until the observer holds a value or 150 rounds pass. Screens that
 * report to view interfaces are replaced by TripList or UpgradeOrders, whose fields record what
 * each callback received so the tests can poll for it. The state shared between tests is the
 * static phone counter and the signed-in UserSession, which setup and teardown reset.
 */
package app.api;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.edittext.AirPasswordEditText;
import com.zalnolia.talrarix.model.AirBusTransportExtraModel;
import com.zalnolia.talrarix.model.AirBusTransportModel;
import com.zalnolia.talrarix.model.BidUpgradeModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.upgrade.UpgradeBookModel;
import com.talrarix.base.model.seat.SeatWrapModel;
import app.upgrade3.UpgradeBookPresenter;
import app.upgrade3.PaymentCodePresenter;
import app.upgrade3.UpgradeOrderPresenter;
import com.talrarix.base.model.seat.SeatModel;
import com.talrarix.base.model.seat.SeatRowModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.special_serivce.upgrade.UpgradeOrderDetailsModel;
import upgradeorder.PaymentCodeView;
import upgradeorder.UpgradeOrderView;
import com.zalnolia.talrarix.model.CarbonOffsetDetailsModel;
import com.zalnolia.talrarix.model.CarbonOffsetServiceModel;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.InvoiceHisListModel;
import com.zalnolia.talrarix.model.InvoiceListModel;
import com.zalnolia.talrarix.model.MessageListModel;
import com.zalnolia.talrarix.model.MessageModel;
import com.zalnolia.talrarix.model.OrderBundleModel;
import com.zalnolia.talrarix.model.OrderListDropDownModel;
import com.zalnolia.talrarix.model.OrderListModel;
import com.zalnolia.talrarix.model.Result;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.model.TravelServiceApplyingModel;
import com.zalnolia.talrarix.model.SpecialServiceModel;
import com.zalnolia.talrarix.model.TravelServiceListEmptyModel;
import com.zalnolia.talrarix.model.TravelServiceListModel;
import com.zalnolia.talrarix.model.jalroza.JalroZaSearchModel;
import com.zalnolia.talrarix.model.jalroza.JalroZaDetailsModel;
import com.zalnolia.talrarix.model.jalroza.LowerReminderListModel;
import com.zalnolia.talrarix.pay.activity.PaymentActivity;
import com.talrarix.base.model.pay.PayRequestModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPayShowModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;
import com.zalnolia.talrarix.personcenter.order.activity.AllOrderActivity;
import com.zalnolia.talrarix.personcenter.order.activity.TicketOrderDetailsActivity;
import com.zalnolia.talrarix.personcenter.order.adapter.OrderListAdapter;
import com.zalnolia.talrarix.personcenter.order.adapter.TODTicketAdapter;
import com.zalnolia.talrarix.common.widget.recycler.title.TitleScrollListener;
import com.talrarix.base.model.order.TicketDetailsModel;
import com.talrarix.elder.common.model.travel.HomeTravelModel;
import com.talrarix.elder.home.ui.EHomeActivity;
import com.talrarix.elder.travel.activity.ETravelMessageActivity;
import com.talrarix.elder.travel.adapter.ETravelMessageAdapter;
import com.zalnolia.talrarix.personcenter.register.activity.RegisterSetPasswordActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.extra_package.GarreTraOrderDetailModel;
import java.util.List;

import app.carbon.offset.CarbonOffsetSubmitPresenter;
import app.carbon.view.CarbonOffsetDetailView;
import app.common.UserSession;
import app.network2.ElderApiService;
import app.booking3.AppTypeManager;
import carbon.CarbonOffsetHelper;
import app.jalroza.view.JalroZaSearchView;
import app.jalroza.view.JalroZaDetailsView;
import app.lowprice2.LowPriceDetailsPresenter;
import app.lowprice2.LowPriceSearchPresenter;
import app.order2.TravelServiceListView;
import app.prompt.PromptType;
import app.upgrade.UpgradeView;
import app.upgrade2.BidUpgradePresenter;
import presenter.TravelServiceListPresenterImpl;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.GatewayRequest;
import app.net.ResponseMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab's messages, invoices and a travel service, through the app's requests (ServiceApi) to the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineBackendTest {

    /**
     * The field is static, so it survives JUnit's new instance per test. Setup pre-increments it,
     * so each registration in a run uses a different value, the first being 13912341001.
     */
    private static long phone = 13912341000L;
    /**
     * A bare activity built after sign-in; it serves only as the Context that the ServiceApi and
     * GatewayRequest calls take.
     */
    private AppCompatActivity screen;

    /**
     * Runs once before all tests; the requests below go to what backend.Backend.serve starts.
     */
    @BeforeClass
    public static void startBackend() {
        backend.Backend.serve();
    }

    /**
     * Removes the three URL system properties after the class's last test, so they don't carry
     * over into later classes in the same JVM.
     */
    @AfterClass
    public static void forgetBackend() {
        System.clearProperty("backend.url");
        System.clearProperty("worklight.server.url");
        System.clearProperty("mobilepayment.url");
    }

    /**
     * Signing out after each test lets the next registration start from no session.
     */
    @After
    public void signOut() {
        UserSession.logout();
    }

    /** A new member, signed in through the register screen, who has booked one flight. */
    @Before
    public void memberWithAnOrder() throws Exception {
        // Setup also signs out first, so a session left behind by an earlier test can't be
        // mistaken for this registration's sign-in.
        UserSession.logout();
        HashMap<String, Object> form = new HashMap<>();
        // Pre-increment: the value is raised before use, so no two tests register the same number.
        form.put("phone", String.valueOf(++phone));
        form.put("areaCode", "86");
        form.put("EnlastName", "WANG");
        form.put("EnfirstName", "FANG");
        RegisterSetPasswordActivity register = Robolectric.buildActivity(RegisterSetPasswordActivity.class,
                new Intent().putExtra("registerSetPasswordMap", form)).setup().get();
        ((AirPasswordEditText) register.findViewById(R.id.et_set_password)).setContentText("pw1357");
        // The click sends the registration asynchronously; sign-in shows up only later, through
        // UserSession.
        register.findViewById(R.id.btn_register).performClick();
        // Polls up to 150 rounds, about 7.5 s of sleeps, for the session. The assert after it
        // turns a timeout into a failure here rather than in the requests that follow.
        for (int i = 0; i < 150 && !UserSession.isLoggedIn(); i++) idle();
        assertTrue(UserSession.isLoggedIn());
        screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        // Searches for one adult flying PEK to CTU six days ahead, so the date is in the future
        // whatever day the test runs.
        ResponseMap flights = call(GatewayRequest.create("ACFlight", "getACEInfomationTwo").addStringParam("org", "PEK")
                .addStringParam("dst", "CTU").addStringParam("date", LocalDate.now().plusDays(6).toString()).addStringParam("adt", "1"));
        // Takes the first outbound flight from the answer's goto map; its flightID is the searchId
        // the booking needs.
        String flightId = flights.getMap("goto").getResponseList("flightInfomationList").get(0).getString("flightID");
        ResponseMap traveler = ResponseMap.empty().putString("AssociationID", "T1").putString("Type", "ADT")
                .putString("Surname", "WANG").putString("GivenName", "FANG");
        // Books that flight in class Y for the one traveler. This is the single order the tests
        // count as 1 and expect to find first in the lists.
        call(GatewayRequest.create("ACBuyTicket", "subTicketOrder").addStringParam("searchId", flightId).addStringParam("classDesc", "Y")
                .addParam("travelers", Collections.singletonList(traveler)).addStringParam("contactPhone", "13912349999"));
    }

    @Test
    public void theOrderPlacedIsAMessageThatCanBeReadAndDeleted() throws Exception {
        // The order placed in setup yields exactly one message in this query.
        MessageListModel list = await(new Answer<MessageListModel>() { }, o -> ServiceApi.getInstance().queryMessageListByVarietyNew(screen, 0, 10, 2, o));
        assertEquals(1, list.getResbean().size());
        MessageModel placed = list.getResbean().get(0);
        assertEquals("1", placed.getIfRead());
        // The message's first jump entry resolves to the order detail target.
        ResponseMap target = await(new Answer<ResponseMap>() { },
                o -> ServiceApi.getInstance().queryMessageSkipParam(screen, placed.getMsgid(), 2, placed.getJumpList().get(0), o));
        assertEquals("orderDetail", target.getString("skipType"));

        // Deletes by id. The Result is awaited so the next query runs only after the delete has
        // been answered.
        await(new Answer<Result>() { }, o -> ServiceApi.getInstance().deleteMessageByVariety(screen, Collections.singletonList(placed.getMsgid()), "1", 2, o));
        list = await(new Answer<MessageListModel>() { }, o -> ServiceApi.getInstance().queryMessageListByVarietyNew(screen, 0, 10, 2, o));
        // The same query as before now returns no messages.
        assertTrue(list.getResbean().isEmpty());
    }

    /**
     * blockingFirst waits on the calling thread, so no looper polling is needed; the 1 is the
     * unpaid order from setup.
     */
    @Test
    public void theMemberSummaryCountsTheOrderStillToPay() {
        // the Mine tabs' ticket order badge (EMineFragment.onPersonalInfoLoaded)
        assertEquals(1, ElderApiService.INSTANCE.qryMileageSummary(UserSession.getCurrentUser()).blockingFirst().getPreOrderSum());
    }

    /** My orders: the order's card under its title row, the order types folded until the title is tapped, a type chosen filters the list. */
    @Test
    public void theOrderListShowsTheOrdersCardAndFoldsItsTypesUnderTheTitle() throws Exception {
        // visible() attaches the window, so isShown reflects real visibility.
        AllOrderActivity orders = Robolectric.buildActivity(AllOrderActivity.class).setup().visible().get();
        // The status view exists only once the list has loaded and bound its first card.
        for (int i = 0; i < 150 && orders.findViewById(R.id.otl_status_view) == null; i++) idle();
        TextView status = orders.findViewById(R.id.otl_status_view);
        assertEquals("To be paid", status.getText().toString());
        assertTrue(status.isShown());
        View types = orders.findViewById(R.id.rv);
        // The type list starts folded.
        assertFalse(types.isShown());

        orders.findViewById(R.id.tv_toolbar_title).performClick();
        assertTrue(types.isShown());
        // One idle lets the type list bind its holders before position 1 is looked up.
        idle();
        ((RecyclerView) types).findViewHolderForAdapterPosition(1).itemView.performClick();   // Tickets
        // Runs a fixed 20 rounds, about a second of sleeps, without polling a condition; both the
        // fold and the new title are checked after it.
        for (int i = 0; i < 20; i++) idle();
        assertFalse(types.isShown());
        assertEquals("Tickets", ((TextView) orders.findViewById(R.id.tv_toolbar_title)).getText().toString());
    }

    /** My orders: a standby order (register type 21) whose price has cents shows that price. */
    @Test
    public void theOrderListShowsAStandbyOrdersPriceWithCents() {
        // Built directly from JSON with no request: type 21, status 1 and a price with two
        // decimals.
        OrderListModel standby = JsonUtils.fromJson("{\"REGISTER_TYPE\":21,\"REGISTER_STATUS\":\"1\",\"ACCEPT_DATE\":\"2026-01-05 10:00\",\"TOTALPRICE\":\"1290.50\"}", OrderListModel.class);
        // The scroll listener gets throwaway views; only the adapter's rows are checked.
        OrderListAdapter adapter = new OrderListAdapter(new TitleScrollListener<>(new View(screen), new TextView(screen)));
        adapter.setData2(new ArrayList<>(Collections.singletonList(standby)));
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(adapter);
        // Measuring and laying out the RecyclerView by hand makes it create and bind holders;
        // without that, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2340);
        TextView money = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.otl_money_view);
        // The text must end in 1290.5, so 1290.50 is shown without its trailing zero; the text
        // itself is the failure message.
        assertTrue(money.getText().toString(), money.getText().toString().endsWith("1290.5"));
    }

    /** The order detail scrolls: its last rows (the contact) come up above the bar of the order's buttons. */
    @Test
    public void theOrderDetailScrollsItsLastRowsAboveTheButtons() throws Exception {
        // The first order of the unfiltered list is the one booked in setup, and its register
        // number opens the detail.
        OrderListModel order = await(new Answer<OrderListDropDownModel>() { },
                o -> ServiceApi.getInstance().queryNewOrderList(screen, new OrderBundleModel(), "0", 1, 10, o)).getOrderList().get(0);
        TicketOrderDetailsActivity detail = Robolectric.buildActivity(TicketOrderDetailsActivity.class,
                new Intent().putExtra("data", OrderExtraModel.createTicket(order.getREGISTER_NUMBER()))).setup().get();
        View contact = detail.findViewById(R.id.contact_layout), bar = detail.findViewById(R.id.bottom_layout);
        // The bottom bar turns visible once the detail has loaded, which is when the contact rows
        // are there to measure.
        for (int i = 0; i < 150 && bar.getVisibility() != View.VISIBLE; i++) idle();

        // Walks from the contact row up through each ancestor that is a View, scrolling every one
        // that can still scroll down, so nested scrollers are all pushed toward their end.
        for (View v = contact; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.canScrollVertically(1)) v.scrollBy(0, 100000);   // as a finger drags it to the end
        }
        int[] contactAt = new int[2], barAt = new int[2];
        contact.getLocationInWindow(contactAt);
        bar.getLocationInWindow(barAt);
        // The check uses window coordinates. With the contact's top at 1800 and a height of 200,
        // its bottom at 2000 must not pass the bar's top, for example 2100.
        assertTrue(contactAt[1] + contact.getHeight() <= barAt[1]);
    }

    /** The order detail's Ticket rules open the rules page of the one-way order placed, for its flight's route. */
    @Test
    public void theOrderDetailsTicketRulesOpenTheOneWayOrdersRules() throws Exception {
        OrderListModel order = await(new Answer<OrderListDropDownModel>() { },
                o -> ServiceApi.getInstance().queryNewOrderList(screen, new OrderBundleModel(), "0", 1, 10, o)).getOrderList().get(0);
        TicketOrderDetailsActivity detail = Robolectric.buildActivity(TicketOrderDetailsActivity.class,
                new Intent().putExtra("data", OrderExtraModel.createTicket(order.getREGISTER_NUMBER()))).setup().get();
        View bar = detail.findViewById(R.id.bottom_layout);
        for (int i = 0; i < 150 && bar.getVisibility() != View.VISIBLE; i++) idle();

        detail.findViewById(R.id.ticket_rules).performClick();
        // getNextStartedActivity takes the intent that the click started off the queue.
        Intent rules = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), rules.getComponent().getClassName());
        String url = ((WebViewModel) rules.getSerializableExtra("webviewInfo")).getUrl();
        // The URL carries the route as JSON text, and the checks require an empty backOrg for this
        // one-way order.
        assertTrue(url, url.contains("\"org\":\"PEK\"") && url.contains("\"dst\":\"CTU\"") && url.contains("\"backOrg\":\"\""));
    }

    /** The order detail's flights: the sixth leg of a multi-city order is labelled with its number. */
    @Test
    public void theOrderDetailLabelsTheSixthLegOfAMultiCityOrder() {
        TicketDetailsModel order = new TicketDetailsModel();
        // The value 4 is set as it stands; the test checks only the label the adapter derives for
        // the sixth row.
        order.setRoundTrip(4);
        List<Object> legs = new ArrayList<>();
        // Six empty legs are added; their content doesn't matter, only their positions.
        for (int i = 0; i < 6; i++) legs.add(new TicketDetailsModel.TicketModel());
        TODTicketAdapter adapter = new TODTicketAdapter(screen);
        adapter.setTicketDetails(order);
        adapter.setData2(legs);
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(adapter);
        // A height of 100000 pixels leaves room for all six rows, so position 5 is laid out and
        // has a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        // Position 5 is the sixth leg, and its label must read 6.
        View sixth = list.findViewHolderForAdapterPosition(5).itemView;
        assertEquals("6", ((TextView) sixth.findViewById(R.id.tv_trip_type)).getText().toString());
    }

    /** The pay step of the order placed: the toolbar's back icon stands once, not again in the list's header under it. */
    @Test
    public void thePayStepShowsTheBackIconOnce() throws Exception {
        OrderListModel order = await(new Answer<OrderListDropDownModel>() { },
                o -> ServiceApi.getInstance().queryNewOrderList(screen, new OrderBundleModel(), "0", 1, 10, o)).getOrderList().get(0);
        // The intent carries the order's number and total from the list query.
        Intent intent = new Intent(screen, PaymentActivity.class).putExtra("payRequestModel",
                new PayRequestModel(order.getREGISTER_NUMBER(), order.getTOTALPRICE(), "1", new TicketPayShowModel()));
        ShadowChoreographer.setPaused(true);   // frames come as the clock moves on: the loading dialog's plane turns endlessly
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, intent).setup().visible().get();
        View list = pay.findViewById(R.id.recycler_view);
        // Waits until the payment list is on screen.
        for (int i = 0; i < 150 && !list.isShown(); i++) idle();
        // Moves the paused clock on by one second, so the posts and frames due in that time run
        // before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(pay.findViewById(R.id.tv_pay_money).isShown());
        // Counts the shown back icons across the whole window; a second icon in the list header
        // would make this 2.
        assertEquals(1, shown(pay.getWindow().getDecorView(), R.id.base_back_icon));
    }

    /** How many views with this id the screen shows. */
    private static int shown(View v, int id) {
        // A view counts only if its id matches and isShown holds, which needs the view and all its
        // ancestors visible; a hidden header icon adds 0.
        int n = v.getId() == id && v.isShown() ? 1 : 0;
        // Recurses into each child of a ViewGroup; for a plain View the loop ends at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) n += shown(((ViewGroup) v).getChildAt(i), id);
        return n;
    }

    /** The elder trip's messages list the order placed, its row shown under the toolbar. */
    @Test
    public void theElderTripsMessagesShowTheOrderPlaced() throws Exception {
        // Takes the first value of the first trip group from the elder API, synchronously, through
        // blockingFirst.
        HomeTravelModel trip = ElderApiService.INSTANCE.getNewTripList().blockingFirst().getTripList().get(0).getValue().get(0);
        ETravelMessageActivity messages = Robolectric.buildActivity(ETravelMessageActivity.class,
                new Intent().putExtra("homeTravelModel", trip)).setup().get();
        ETravelMessageAdapter rows = (ETravelMessageAdapter) messages.getBinding().recyclerView.getAdapter();
        // Polls the adapter's data count, which fills once the messages request is answered.
        for (int i = 0; i < 150 && rows.getDataCount() == 0; i++) idle();
        assertEquals(1, rows.getDataCount());
        // A child view shows that the row was laid out, not just held as data.
        assertTrue(messages.getBinding().recyclerView.getChildCount() > 0);
    }

    /** The elder Trips tab: the trip's card shows its day and departure time. */
    @Test
    public void theElderTripsCardShowsTheDayAndTime() throws Exception {
        // The app type is global state; the finally block restores NORMAL, so a failure here
        // doesn't leave later tests in elder mode.
        AppTypeManager.setAppType("ELDER");   // as EHomeActivity.launch does
        try {
            EHomeActivity home = Robolectric.buildActivity(EHomeActivity.class).setup().visible().get();
            home.findViewById(R.id.rb_travel).performClick();
            // The date view exists only once the Trips tab has loaded its card.
            for (int i = 0; i < 150 && home.findViewById(R.id.tv_travel_date) == null; i++) idle();
            TextView day = home.findViewById(R.id.tv_travel_date);
            assertTrue(day.isShown());
            // The pattern is two digits, a dash, two digits, a space, then hours and minutes; the
            // text itself is the failure message.
            assertTrue(day.getText().toString(), day.getText().toString().matches("\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        } finally {
            AppTypeManager.setAppType("NORMAL");
        }
    }

    @Test
    public void anInvoiceRequestedForATicketMovesToTheHistory() throws Exception {
        // The open invoice list holds just the ticket from setup.
        ArrayList<InvoiceListModel> open = await(new Answer<ArrayList<InvoiceListModel>>() { },
                o -> ServiceApi.getInstance().queryRegisterList(screen, "", 6, 1, 10, o));
        assertEquals(1, open.size());
        InvoiceListModel ticket = open.get(0);
        // There is one row per ticket: JE carries the ticket's fee and TICKET its number.
        ResponseMap request = ResponseMap.empty().putString("JE", ticket.getFEE()).putString("TICKET", ticket.getTICKETEMD());
        // Requests the invoice for that row, with a buyer name in GMF_MC.
        call(GatewayRequest.create("ACOrder", "makeMultiInvoice").addStringParam("GMF_MC", "Fang Wang")
                .addParam("TICKETS", Collections.singletonList(request)));

        ArrayList<InvoiceHisListModel> history = await(new Answer<ArrayList<InvoiceHisListModel>>() { },
                o -> ServiceApi.getInstance().queryInvoiceHistory(screen, "", 6, 1, 10, o));
        // The history now holds the one ticket, matched by its ticket number.
        assertEquals(1, history.size());
        assertEquals(ticket.getTICKETEMD(), history.get(0).getTICKETEMD());
        // The open list is now empty, so the ticket has moved rather than appearing in both lists.
        assertTrue(await(new Answer<ArrayList<InvoiceListModel>>() { },
                o -> ServiceApi.getInstance().queryRegisterList(screen, "", 6, 1, 10, o)).isEmpty());
    }

    /** Baggage tracking (register type 90) lists the member's open trips. */
    @Test
    public void baggageTrackingListsTheOpenTrips() throws Exception {
        TravelServiceListModel trips = await(new Answer<TravelServiceListModel>() { }, o -> ServiceApi.getInstance().queryBagList(screen, 90, o));
        // getList is read only after initData has run with the same type code the query used.
        trips.initData(90, false);
        assertEquals(1, trips.getList().size());
        // The open trip is the setup flight, arriving at CTU.
        assertEquals("CTU", trips.getList().get(0).getArrivalairportname());
    }

    @Test
    public void theAirportBusBookedForATripIsAServiceOrder() throws Exception {
        // Trip list for type 30; as above, initData runs before getList.
        TravelServiceListModel trips = await(new Answer<TravelServiceListModel>() { }, o -> ServiceApi.getInstance().queryPickUpTrip(screen, 30, o));
        trips.initData(30, false);
        TravelModel trip = trips.getList().get(0);
        // Bus lines for the trip; the first entry of getLineInfoBS is the one checked as the line
        // to the airport.
        AirBusTransportExtraModel lines = await(new Answer<AirBusTransportExtraModel>() { }, o -> ServiceApi.getInstance().queryBusLineInfo(screen, trip, o));
        AirBusTransportModel toAirport = lines.getLineInfoBS().get(0);
        // Its destination city must equal the trip's departure airport.
        assertEquals(trip.getDepartureairportname(), toAirport.getDesCity());
        // The first transport of that line is chosen, as a tap on it would.
        toAirport.setSelectModel(toAirport.getTransportInfoBeans().get(0));
        CommonContactsModel contact = new CommonContactsModel();
        contact.setContactPhone("13912349999");
        TravelServiceApplyingModel booked = await(new Answer<TravelServiceApplyingModel>() { },
                o -> ServiceApi.getInstance().applyBusService(screen, trip, toAirport, contact, o));

        // SERVICE filters the order list to service orders; the flight order from setup must not
        // appear, which is why the count must be exactly 1.
        OrderBundleModel query = new OrderBundleModel().setRegisterType("SERVICE");
        OrderListDropDownModel orders = await(new Answer<OrderListDropDownModel>() { },
                o -> ServiceApi.getInstance().queryNewOrderList(screen, query, "0", 1, 10, o));
        assertEquals(1, orders.getOrderList().size());
        assertEquals(booked.getRegisterNumber(), orders.getOrderList().get(0).getREGISTER_NUMBER());
        // The service order carries a non-empty description.
        assertFalse(orders.getOrderList().get(0).getSERVICE_DES().isEmpty());
    }

    @Test
    public void extraBaggageBookedForATripOpensAsItsOrderDetail() throws Exception {
        TravelServiceListModel trips = await(new Answer<TravelServiceListModel>() { }, o -> ServiceApi.getInstance().queryPickUpTrip(screen, 30, o));
        trips.initData(30, false);
        TravelModel trip = trips.getList().get(0);
        HashMap<String, Object> form = new HashMap<>();
        form.put("ticketNo", trip.getTicketNumber());
        form.put("packNum", "10KG");
        form.put("connectPerson", "Wang Fang");
        form.put("connectPhone", "13912349999");
        // Books 10KG of extra baggage for the trip's ticket, synchronously; result holds the new
        // registerNumber and totalFee.
        org.json.JSONObject booked = ServiceApi.getInstance().bookPayBaggageService(form).blockingFirst().getJSONObject("result");
        HashMap<String, Object> ask = new HashMap<>();
        ask.put("registerNumber", booked.getString("registerNumber"));
        // as GarreTraOrderPresenter.loadOrderDetail reads it for GarreTraOrderDetailActivity
        GarreTraOrderDetailModel detail = JsonUtils.parseObject(ServiceApi.getInstance().queryBaggageOrderDetail(ask).blockingFirst()
                .optString("result"), GarreTraOrderDetailModel.class);
        // The new order's status reads "1", and its fee matches the booking's totalFee.
        assertEquals("1", detail.registerStatus);
        assertEquals(booked.getString("totalFee"), detail.emdFee);
        // The segment's carrier flight number is the airline code and the flight number joined: XX
        // with 123 gives XX123.
        assertEquals(trip.getAirlinecode() + trip.getFlightnumber(), detail.getSegmentList().get(0).getCarrFlightNo());
    }

    @Test
    public void aTripsCarbonOffsetIsWorkedOutFromItsRouteAndOrderedForItsFee() throws Exception {
        TravelServiceListModel trips = await(new Answer<TravelServiceListModel>() { }, o -> ServiceApi.getInstance().queryPickUpTrip(screen, 54, o));
        trips.initData(54, false);
        TravelModel trip = trips.getList().get(0);
        CarbonOffsetServiceModel offset = new CarbonOffsetServiceModel();
        offset.setCreateType(CarbonOffsetServiceModel.HISTORY_TRIP);
        // Works out the trip's emissions into offset asynchronously; the poll waits until
        // subEmissions is non-zero.
        CarbonOffsetHelper.openCarbonOffset(screen, trip, offset);
        for (int i = 0; i < 150 && offset.getSubEmissions() == 0; i++) idle();
        int kg = (int) offset.getSubEmissions();
        // kg is truncated to an int and must exceed 100 for this route.
        assertTrue(kg > 100);
        // The fee rounds kg / 10 up: 123 kg gives (123 + 9) / 10 = 13, while 120 kg gives exactly
        // 12.
        assertEquals((kg + 9) / 10, trip.getEmdFee());

        // A TripList serves as the confirm screen's CarbonOffsetDetailView.
        TripList confirm = Robolectric.buildActivity(TripList.class).setup().get();
        CarbonOffsetSubmitPresenter presenter = new CarbonOffsetSubmitPresenter();
        presenter.attachView(confirm);
        CommonContactsModel contact = new CommonContactsModel();
        contact.setContactLastName("WANG FANG");
        contact.setContactPhone("13912349999");
        // Orders the offset for the single trip with a contact; the new order's number arrives
        // through showDetailsError.
        presenter.loadCarbonOffsetServices(new ArrayList<>(Collections.singletonList(trip)), offset, contact);
        for (int i = 0; i < 150 && confirm.carbonOrder == null; i++) idle();
        CarbonOffsetDetailsModel order = await(new Answer<CarbonOffsetDetailsModel>() { },
                o -> ServiceApi.getInstance().queryCarbonOrder(screen, confirm.carbonOrder, o));
        // The stored order's fee is the same rounded-up figure, as a string.
        assertEquals(String.valueOf((kg + 9) / 10), order.getEmdFee());
    }

    @Test
    public void aWheelchairAskedForATripOfTheServiceListIsOneServiceOrder() throws Exception {
        // The TripList records the list the presenter shows for type 38.
        TripList list = Robolectric.buildActivity(TripList.class).setup().get();
        TravelServiceListPresenterImpl presenter = new TravelServiceListPresenterImpl();
        presenter.attachView(list);
        presenter.loadTravelServiceList(38);
        for (int i = 0; i < 150 && list.trips == null; i++) idle();
        TravelModel trip = list.trips.getList().get(0);
        assertEquals("1", trip.getFiter_flag());
        CommonContactsModel contact = new CommonContactsModel();
        contact.setContactPhone("13912349999");
        // The first order is awaited and must succeed.
        ResponseMap made = await(new Answer<ResponseMap>() { },
                o -> ServiceApi.getInstance().createSixSpecialOrder(screen, 38, trip, new SpecialServiceModel(), contact, o));

        // The identical order is sent again without await, because await would throw on the
        // failure this repeat is expected to get.
        Answer<ResponseMap> again = new Answer<ResponseMap>() { };
        ServiceApi.getInstance().createSixSpecialOrder(screen, 38, trip, new SpecialServiceModel(), contact, again);
        for (int i = 0; i < 150 && again.value == null; i++) idle();
        // The repeat ends in a GatewayException.
        assertTrue(again.value instanceof GatewayException);
        OrderListDropDownModel orders = await(new Answer<OrderListDropDownModel>() { },
                o -> ServiceApi.getInstance().queryNewOrderList(screen, new OrderBundleModel().setRegisterType("38"), "0", 1, 10, o));
        // Only one order of type 38 exists, and it is the first one made.
        assertEquals(1, orders.getOrderList().size());
        assertEquals(made.getString("registerNumber"), orders.getOrderList().get(0).getREGISTER_NUMBER());
    }

    @Test
    public void aBidForTheCabinAboveIsAServiceOrderToPayUntilCancelled() throws Exception {
        TripList list = Robolectric.buildActivity(TripList.class).setup().get();
        TravelServiceListPresenterImpl trips = new TravelServiceListPresenterImpl();
        trips.attachView(list);
        trips.loadTravelServiceList(36);
        for (int i = 0; i < 150 && list.trips == null; i++) idle();
        TravelModel trip = list.trips.getList().get(0);
        assertEquals("1", trip.getUpgFlag());
        BidUpgradeModel bid = new BidUpgradeModel();
        // Bids the trip's high price, which the placed order's total must then equal.
        bid.setBidUpgradePrice(trip.getHighPrice());
        CommonContactsModel contact = new CommonContactsModel();
        contact.setContactLastName("WANG");
        contact.setContactPhone("13912349999");
        BidUpgradePresenter presenter = new BidUpgradePresenter();
        presenter.attachView(list);
        while (shadowOf(list).getNextStartedActivity() != null) idle(); // the register screen's own starts
        // Starts the bid; the next started activity is then expected to be the payment screen.
        presenter.loadUpgrade(trip, bid, contact);
        // peek leaves the intent queued, so getNextStartedActivity below still returns it.
        for (int i = 0; i < 150 && shadowOf(list).peekNextStartedActivity() == null; i++) idle();
        assertEquals(PaymentActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        OrderBundleModel bids = new OrderBundleModel().setRegisterType("36");
        OrderListModel placed = await(new Answer<OrderListDropDownModel>() { },
                o -> ServiceApi.getInstance().queryNewOrderList(screen, bids, "0", 1, 10, o)).getOrderList().get(0);
        assertEquals(trip.getHighPrice(), placed.getTOTALPRICE());
        // Placed and still unpaid, the order reads status "1".
        assertEquals("1", placed.getREGISTER_STATUS());
        // Cancels the bid; its list entry then reads "5".
        await(new Answer<ResponseMap>() { }, o -> ServiceApi.getInstance().cancelCotendOrder(screen, placed.getREGISTER_NUMBER(), o));
        assertEquals("5", await(new Answer<OrderListDropDownModel>() { },
                o -> ServiceApi.getInstance().queryNewOrderList(screen, bids, "0", 1, 10, o)).getOrderList().get(0).getREGISTER_STATUS());
    }

    @Test
    public void aCabinUpgradeOffersTheCabinAboveAtTheFareDifferenceWithItsSeatMap() throws Exception {
        TripList list = Robolectric.buildActivity(TripList.class).setup().get();
        TravelServiceListPresenterImpl trips = new TravelServiceListPresenterImpl();
        trips.attachView(list);
        trips.loadTravelServiceList(36);
        for (int i = 0; i < 150 && list.trips == null; i++) idle();
        TravelModel trip = list.trips.getList().get(0);
        SpecialServiceInfoModel<UpgradeBookModel> upgrade = new SpecialServiceInfoModel<>();
        upgrade.special_model = new UpgradeBookModel();
        upgrade.special_model.flightnumber = trip.getFlightnumber();
        upgrade.ticket_num = trip.getTicketNumber();
        upgrade.departure_date = trip.getDeparturedate();
        UpgradeBookPresenter presenter = new UpgradeBookPresenter();
        presenter.attachView(list);
        // The upgrade info is loaded first, because the seat query below is sent with that result
        // set on the model.
        presenter.queryUpgradeInfo(upgrade);
        for (int i = 0; i < 150 && list.upgrade == null; i++) idle();
        // The first available cabin's upgrade price equals the trip's high price.
        assertEquals(trip.getHighPrice(), list.upgrade.getAvailableCabins().get(0).getUpPrice());
        upgrade.special_model.upgradeInfoModel = list.upgrade;
        presenter.queryUpgradeSeats(upgrade);
        for (int i = 0; i < 150 && list.upgradeSeats == null; i++) idle();
        // At least one seat map comes back.
        assertFalse(list.upgradeSeats.isEmpty());
    }

    @Test
    public void anUnpaidUpgradeOrderCancelsAndAPaidOneIsRefundedFreeingItsSeat() throws Exception {
        // UpgradeOrders is also a TripList, so one screen serves the trip list, the upgrade
        // queries and the order detail.
        UpgradeOrders list = Robolectric.buildActivity(UpgradeOrders.class).setup().get();
        TravelServiceListPresenterImpl trips = new TravelServiceListPresenterImpl();
        trips.attachView(list);
        trips.loadTravelServiceList(36);
        for (int i = 0; i < 150 && list.trips == null; i++) idle();
        TravelModel trip = list.trips.getList().get(0);
        SpecialServiceInfoModel<UpgradeBookModel> upgrade = new SpecialServiceInfoModel<>();
        upgrade.special_model = new UpgradeBookModel();
        upgrade.special_model.flightnumber = trip.getFlightnumber();
        upgrade.ticket_num = trip.getTicketNumber();
        upgrade.departure_date = trip.getDeparturedate();
        UpgradeBookPresenter book = new UpgradeBookPresenter();
        book.attachView(list);
        book.queryUpgradeInfo(upgrade);
        for (int i = 0; i < 150 && list.upgrade == null; i++) idle();
        upgrade.special_model.upgradeInfoModel = list.upgrade;
        book.queryUpgradeSeats(upgrade);
        for (int i = 0; i < 150 && list.upgradeSeats == null; i++) idle();
        String seat = null;
        // Picks the first seat of the first map whose optional mark is "*"; the seat == null check
        // keeps the first match. The same seat is reused for every order below.
        for (SeatRowModel row : list.upgradeSeats.get(0).getRows()) for (SeatModel s : row.getRow()) if (seat == null && "*".equals(s.getOptional())) seat = s.getSeatNO();

        // The detail's cancel of an unpaid order: it reads cancelled ("5").
        UpgradeOrderPresenter orders = new UpgradeOrderPresenter();
        orders.attachView(list);
        // orderUpgrade fails the test unless the answer's code matches, so each later reuse of the
        // same seat needs the order to be accepted.
        String cancelled = orderUpgrade(trip, list.upgrade, seat);
        // Cancels the unpaid order from the detail; refreshOrder sets refreshed when that is done.
        orders.loadOrderByNumber(cancelled);
        for (int i = 0; i < 150 && !list.refreshed; i++) idle();
        assertEquals("5", upgradeOrder(orders, list, cancelled).getRegState());

        // The seat is free again; the new order can't be refunded while unpaid.
        String paid = orderUpgrade(trip, list.upgrade, seat);
        // Sent without await, since await would throw on the expected failure.
        Answer<ResponseMap> refused = new Answer<ResponseMap>() { };
        ServiceApi.getInstance().refundUpgradeOrder(screen, paid, refused);
        for (int i = 0; i < 150 && refused.value == null; i++) idle();
        assertTrue(refused.value instanceof GatewayException);

        // Paid (a test's own call), it offers its refund; refunded, it reads "6" and the seat is free again.
        backend.Backend.setPaid(paid);
        // Once paid, the detail's refund flag reads "1".
        assertEquals("1", upgradeOrder(orders, list, paid).getRefundFlag());
        // list.order is the detail that the call above has just loaded.
        assertEquals("3", list.order.getRegState());
        PaymentCodePresenter refund = new PaymentCodePresenter();
        refund.attachView(list);
        // The refund goes through the payment code query; showPaymentCode records the name it
        // reports.
        refund.queryPaymentCode(paid);
        for (int i = 0; i < 150 && list.refundedTo == null; i++) idle();
        // Once refunded, the order reads "6".
        assertEquals("6", upgradeOrder(orders, list, paid).getRegState());
        // Ordering the same seat a third time must pass orderUpgrade's code check.
        orderUpgrade(trip, list.upgrade, seat);
    }

    /** The upgrade order's confirm (UpgradeConfirmDialog's request): the cabin above, the seat, paid in cash. */
    private String orderUpgrade(TravelModel trip, UpgradeBookModel.UpgradeInfoModel info, String seat) {
        // The keys are those the confirm dialog's request sends; the cabin and the price come from
        // the first available cabin.
        HashMap<String, Object> params = new HashMap<>();
        params.put("flightNumber", trip.getFlightnumber());
        params.put("certNo", trip.getCertid());
        params.put("seniorCabin", info.getAvailableCabins().get(0).getToCabin());
        params.put("seniorSeat", seat);
        params.put("upPrice", info.getAvailableCabins().get(0).getUpPrice());
        params.put("payType", "1");
        // blockingFirst waits on this thread, so no looper polling is needed.
        org.json.JSONObject answer = ServiceApi.getInstance().addUpgFltOrder(params).blockingFirst();
        // The whole answer is the failure message; any code other than the expected one fails the
        // order.
        assertEquals(answer.toString(), "00000000", answer.optString("code"));
        // Here msg is an object that holds orderNum, not text.
        return answer.optJSONObject("msg").optString("orderNum");
    }

    /**
     * Loads one order's detail into list.order and waits until it arrives.
     */
    private UpgradeOrderDetailsModel upgradeOrder(UpgradeOrderPresenter orders, UpgradeOrders list, String number) throws Exception {
        OrderExtraModel extra = new OrderExtraModel();
        extra.setREGISTER_NUMBER(number);
        // Cleared first, so the poll waits for this load and can't return an earlier order.
        list.order = null;
        orders.loadOrderDetails(extra);
        for (int i = 0; i < 150 && list.order == null; i++) idle();
        return list.order;
    }

    @Test
    public void aPriceReminderSetIsListedWithTheRoutesLowestFare() throws Exception {
        // This local TripList hides the screen field within this test.
        TripList screen = Robolectric.buildActivity(TripList.class).setup().get();
        LowPriceSearchPresenter presenter = new LowPriceSearchPresenter();
        presenter.attachView(screen);
        JalroZaSearchModel route = new JalroZaSearchModel();
        route.setTripType(0);
        route.setDep_code("PEK");
        route.setArr_code("CTU");
        route.setDep_date(LocalDate.now().plusDays(6).toString());
        route.setPrice("0,900"); // above the day's lowest fare on any weekday (Fridays and Sundays cost more)
        // Sets the reminder; the screen records the reminder list it is shown.
        presenter.queryLowPrice(route);
        for (int i = 0; i < 150 && screen.reminders == null; i++) idle();
        assertEquals(1, screen.reminders.size());
        assertEquals("PEK", screen.reminders.get(0).getORG());
        assertEquals("0,900", screen.reminders.get(0).getPRICE());
        // The route's current price is a positive whole number.
        assertTrue(Integer.parseInt(screen.reminders.get(0).getNOWPRICE()) > 0);

        // Its detail: the flights of its date at or below the price set.
        LowPriceDetailsPresenter details = new LowPriceDetailsPresenter();
        details.attachView(screen);
        details.loadDetail(screen.reminders.get(0));
        for (int i = 0; i < 150 && screen.detail == null; i++) idle();
        // The detail covers only the reminder's date.
        assertEquals(Collections.singletonList(route.getDep_date()), screen.detail.getDatas());
        assertFalse(screen.detail.getItems().isEmpty());
        for (JalroZaDetailsModel.JalroZaItem f : screen.detail.getItems()) {
            assertEquals(route.getDep_date(), f.getDEPDATE());
            // Every flight is at or below 900, the figure after the comma in the price set.
            assertTrue(Integer.parseInt(f.getPRICE()) <= 900);
        }
    }

    /** A screen of the Mine jobs (a service's trip list, the price reminder), writing down what it is shown. */
    public static class TripList extends AppCompatActivity implements TravelServiceListView, JalroZaSearchView, UpgradeView, JalroZaDetailsView, CarbonOffsetDetailView, contract.UpgradeSeatView {
        /**
         * Set by the view callbacks below; the tests poll these fields for non-null to know that
         * an answer arrived.
         */
        TravelServiceListModel trips;
        UpgradeBookModel.UpgradeInfoModel upgrade;
        List<SeatWrapModel> upgradeSeats;

        /**
         * Only the callbacks whose results the tests read store anything; the rest have empty
         * bodies.
         */
        @Override public void onUpgradeInfoLoaded(UpgradeBookModel.UpgradeInfoModel info) { upgrade = info; }
        @Override public void showSeatList(List<SeatWrapModel> seats, String cabin) { upgradeSeats = seats; }
        @Override public void showSeatMaps(org.json.JSONObject primary, org.json.JSONObject secondary, String cabin) { }
        @Override public void showError(String msg) { }
        @Override public void openPayment(SpecialServiceInfoModel<UpgradeBookModel> model) { }
        @Override public void showUpgradeConfirm(String mileage) { }
        @Override public void showFlightInfo() { }
        @Override public void showAlertAndFinish(String msg) { }
        @Override public void showSeatChoseConfirm(String message, String cabinClass) { }
        @Override public void expandBottomSheet() { }
        @Override public void openRefulshOrder(SpecialServiceInfoModel<UpgradeBookModel> model) { }
        /**
         * Set by showDetailsError, which receives the carbon order's number.
         */
        String carbonOrder;

        @Override public void showDetailsError(String orderNumber) { carbonOrder = orderNumber; }
        List<LowerReminderListModel> reminders;
        JalroZaDetailsModel detail;

        @Override public void showDetails(JalroZaDetailsModel model) { detail = model; }

        @Override public void showSearchResult(JalroZaSearchModel model, List<LowerReminderListModel> list) { reminders = list; }
        @Override public void showOptions(String type, String[] price) { }

        @Override public void showTravelServiceList(TravelServiceListModel model) { trips = model; }
        @Override public void showEmptyTravelService(TravelServiceListEmptyModel emptyModel) { }
        @Override public void showListLoading() { }
        @Override public void hideListLoading() { }
        @Override public void showListError(String exception) { }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showEmpty() { }
        @Override public void showTipDialog(PromptType type, String text) { }
        @Override public void showPurchaseDialog(PromptType type, int dialogType, int requestCode) { }
        @Override public void showMileageDialog(PromptType type, int requestCode) { }
        @Override public void showConfirmDialog(String title, int requestCode, com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment.ConfirmListener listener) { }
        @Override public void showMessageDialog(PromptType type, int requestCode, String serverMessage) { }
        @Override public void dismissDialog() { }
        /**
         * The screen itself is handed back as the activity.
         */
        @Override public AppCompatActivity getActivity3() { return this; }
        /**
         * Returns a StateLiveData over an Observable that never emits or completes.
         */
        @Override public <T> app.lifecycle.StateLiveData<T> createCall(app.lifecycle.ActivityLifecycleEvent event) { return new app.lifecycle.StateLiveData<>(io.reactivex.Observable.never()); }
    }

    /** The upgrade order's detail and refund screens, writing down what they are shown. */
    public static class UpgradeOrders extends TripList implements UpgradeOrderView, PaymentCodeView {
        /**
         * Recorded by the callbacks of the order detail and refund screens; upgradeOrder clears
         * order before each load.
         */
        UpgradeOrderDetailsModel order;
        boolean refreshed;
        String refundedTo;

        @Override public void showOrderDetail(UpgradeOrderDetailsModel o) { order = o; }
        @Override public void refreshOrder() { refreshed = true; }
        /**
         * Only the payment code name is kept, as the sign that the refund answer arrived.
         */
        @Override public void showPaymentCode(String lastFourCardNo, String paymentCodeName) { refundedTo = paymentCodeName; }
    }

    /** The answer to one request; each use is a subclass naming the type the answer is read as. */
    private abstract static class Answer<T> extends BaseErrorObserver<T> {
        /**
         * Holds either the successful answer or the GatewayException; null means no answer yet.
         */
        Object value;

        Answer() {
            super(false, false);
        }

        @Override
        public void onSuccess(T answer) {
            // A null success value looks the same as no answer, so await fails on it after its
            // rounds.
            value = answer;
        }

        @Override
        public void onFailure(GatewayException e) {
            value = e;
        }
    }

    /**
     * Lets each test pass the request as a lambda that takes the Answer to send it with.
     */
    private interface Request<T> {
        void send(Answer<T> answer);
    }

    /**
     * Sends a raw gateway request with screen as the context and waits for its ResponseMap.
     */
    private ResponseMap call(GatewayRequest request) throws Exception {
        return await(new Answer<ResponseMap>() { }, o -> request.request(screen, o));
    }

    /** Sends the request and runs the main looper until its answer; a failure fails the test. */
    @SuppressWarnings("unchecked")
    private <T> T await(Answer<T> answer, Request<T> request) throws Exception {
        request.send(answer);
        // Polls up to 150 rounds; an answer already set inside send skips the loop.
        for (int i = 0; i < 150 && answer.value == null; i++) idle();
        // A gateway failure becomes an AssertionError that carries the gateway's message.
        if (answer.value instanceof GatewayException) throw new AssertionError(((GatewayException) answer.value).getMessage());
        // A value still null after 150 rounds means no answer came, which fails here.
        assertTrue(answer.value != null);
        // Unchecked cast: a value that is not a GatewayException was set by onSuccess of this
        // Answer<T>.
        return (T) answer.value;
    }

    private static void idle() throws InterruptedException {
        // The sleep gives the request's background work time to post its answer to the main
        // looper.
        Thread.sleep(50);
        // Robolectric runs main looper tasks only when told to; this runs every task queued so
        // far.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
