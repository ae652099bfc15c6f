/*
 * Drives the service-order features end to end against the Backend started in setup: carbon
 * offsets, upgrade vouchers paid in cash or miles, baggage services, car and insurance orders,
 * city cards and the bamboo account. Each test either builds real activities with Robolectric or
 * sends ServiceApi and GatewayRequest calls, then waits with await. Answers arrive on other
 * threads, so await sleeps and idles the main looper until a condition holds. signInAndBook runs
 * before every test: it registers a fresh member, saves the session and books the one ticket the
 * tests reuse. signOut clears the session and the backend setting, so no state carries into the
 * next test.
 */
package backend;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.GatewayRequest;
import app.net.ResponseMap;
import app.text.OrderHelper;
import app.user.UserSession;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.find.double_subcard.activity.MelvoTiaActivity;
import com.zalnolia.talrarix.model.CarbonOffsetDetailsModel;
import com.zalnolia.talrarix.model.DrateVelDetailsModel;
import com.zalnolia.talrarix.model.DrateVelListModel;
import com.zalnolia.talrarix.model.DrateVelModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.excess_baggage.PelraViaCalculatorResModel;
import com.zalnolia.talrarix.personcenter.coupon.activity.CouponActivity;
import com.zalnolia.talrarix.personcenter.feedback.activity.BookMarkTicketsFeedBackActivity;
import com.zalnolia.talrarix.personcenter.order.activity.ServiceOrderActivity;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceDetailsActivity;
import com.zalnolia.talrarix.travelservice.carbon_offset.activity.CarbonOffsetTravelListActivity;
import com.zalnolia.talrarix.travelservice.carbon_offset.adapter.CarbonOffsetTravelListAdapter;
import com.zalnolia.talrarix.travelservice.enjoy_flying.activity.RalviRioAccountDetailsActivity;
import com.zalnolia.talrarix.travelservice.enjoy_flying.activity.RalviRioMedalListActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static backend.TripJobsTest.call;
import static backend.TripJobsTest.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The carbon pages, baggage pages, service order actions and products among the service order jobs, on the app's screens and requests against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SerOrderJobsTest {

    /**
     * Bare activity used as the context for requests and as the launcher of order pages; the
     * intents it starts are read back from its shadow with getNextStartedActivity.
     */
    private AppCompatActivity screen;
    /**
     * The flight booked in setup; the car test books a second, cabin "C" seat on it, and the
     * baggage test reads its number and times.
     */
    private Flights.Flight flight;
    /**
     * The booked ticket's number in dashed form; the carbon requests strip the dash, and the
     * mileage bill is expected to list it as is.
     */
    private String ticket;

    /** A new member, signed in, with one Economy ticket on a flight in sixteen days (a route the other tests leave alone). */
    @Before
    public void signInAndBook() throws Exception {
        // Starts the backend and publishes the value start returns under Backend.SETTING; signOut
        // clears that property again.
        System.setProperty(Backend.SETTING, Backend.start());
        // Math.random() is in [0, 1), so the suffix runs from 10000000 to 99999998 and always has
        // eight digits, giving an eleven-digit phone such as 13912345678; a random number keeps
        // each test's member new.
        String phone = "139" + (10000000 + (int) (Math.random() * 89999999));
        JSONObject user = call(ServiceApi.getInstance().register(map("phone", phone, "areaCode", "86", "password", "abc12345")));
        UserSession.saveUserFromJson(user.toString());
        // Both the lowest cabin and cabin "C" must have a seat, because the car test books a "C"
        // seat on this same flight; get() throws if no flight on that day qualifies.
        flight = Flights.schedule("SHA", "CTU", LocalDate.now().plusDays(16)).stream()
                .filter(f -> f.seatsLeft(f.lowest()) >= 1 && f.seatsLeft(f.cabin("C")) >= 1).findFirst().get();
        String order = call(ServiceApi.getInstance().subTicketOrder(map("searchId", flight.id, "contactUser", "Wang Fang", "contactPhone", phone,
                "travelers", List.of(map("Surname", "Wang", "GivenName", "Fang", "Type", "ADT", "DocNumber", "110105198806051237"))))).getString("orderId");
        // Built from the order id: the first character is dropped, then "999-" is put in front and
        // "01" after it. An id of A1234 gives 999-123401.
        ticket = "999-" + order.substring(1) + "01";
        // setup() takes the activity through create, start and resume, so it can start other
        // activities and serve as a request context.
        screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void signOut() {
        UserSession.logout();
        System.clearProperty(Backend.SETTING);
    }

    @Test
    public void aTripLeavesTheOffsetListWhileItsOffsetIsOpenAndAnUnpaidOffsetIsCancelledOnce() throws Exception {
        // Exactly one coming trip, the ticket booked in setup, before any offset exists.
        assertEquals(1, tripsToOffset());
        // Integer maths, truncated: 1650 km gives 1650 * 9 / 100 = 148 kg.
        int kg = flight.km * 9 / 100;
        // (kg + 9) / 10 divides by ten and rounds up. For 148 kg that is 157 / 10 = 15, and for
        // 150 kg it is 15 too.
        ResponseMap made = await(new Answer<ResponseMap>() { }, o -> GatewayRequest.create("ACSerOrder", "createCarbonOrder")
                .addParam("tripList", List.of(map("ticketNumber", ticket.replace("-", "")))).addStringParam("connectPerson", "WANG FANG")
                .addIntParam("subEmdFee", (kg + 9) / 10).request(screen, o));
        // While the offset order is open, its trip drops out of the coming-trips tab.
        assertEquals(0, tripsToOffset());

        String number = made.getString("registerNumber");
        // The first cancel must succeed, because await turns a refusal into a failed assertion.
        await(new Answer<ResponseMap>() { }, o -> ServiceApi.getInstance().cancelCarbonOrder(screen, number, o));
        // The query reports status "5" for the cancelled order.
        assertEquals("5", await(new Answer<CarbonOffsetDetailsModel>() { }, o -> ServiceApi.getInstance().queryCarbonOrder(screen, number, o)).getRegisterStatus());
        // A second cancel of the same order is refused with a message containing "already
        // cancelled".
        assertTrue(refusal(o -> ServiceApi.getInstance().cancelCarbonOrder(screen, number, o)).contains("already cancelled"));
        // Once the offset is cancelled, the trip is offered for offsetting again.
        assertEquals(1, tripsToOffset());
    }

    /** An offset bought with the ticket (create type "4", as the booking sends it) shows its details on its order page; they were hidden. */
    @Test
    public void anOffsetBoughtWithTheTicketShowsItsDetailsOnItsOrderPage() throws Exception {
        // Same weight and fee rounding as the first carbon test.
        int kg = flight.km * 9 / 100;
        ResponseMap made = await(new Answer<ResponseMap>() { }, o -> GatewayRequest.create("ACSerOrder", "createCarbonOrder")
                .addParam("tripList", List.of(map("ticketNumber", ticket.replace("-", "")))).addStringParam("connectPerson", "WANG FANG")
                .addStringParam("createType", "4").addIntParam("subEmdFee", (kg + 9) / 10).request(screen, o));
        // Starts the order page from the bare activity; the next line picks up the intent it
        // launched and builds that page from it.
        OrderHelper.startOrderDetail(screen, new OrderExtraModel(54, made.getString("registerNumber")));
        AppCompatActivity page = Robolectric.buildActivity(TravelServiceDetailsActivity.class, shadowOf(screen).getNextStartedActivity()).setup().visible().get();
        ViewGroup details = page.findViewById(R.id.ll_details);
        // The details are filled in after the order query answers, so the test waits for the
        // single child row before checking that it is visible.
        await(() -> details.getChildCount() == 1);
        assertEquals(View.VISIBLE, details.getChildAt(0).getVisibility());
    }

    /** Feedback typed on a service order is not dropped at once by Back: the form asks first. */
    @Test
    public void backAsksBeforeDroppingTypedFeedback() {
        // The form opens for an order number taken as given; no order is created for it.
        BookMarkTicketsFeedBackActivity form = Robolectric.buildActivity(BookMarkTicketsFeedBackActivity.class,
                new Intent().putExtra("registerNumber", "1")).setup().visible().get();
        ((TextView) form.findViewById(R.id.et_feed_back_content)).setText("The car came late");
        // With text typed in, Back must leave the form open (not finishing), which shows the form
        // asks first instead of closing.
        form.onBackPressed();
        assertFalse(form.isFinishing());
    }

    /** The trips the offset list's first tab (coming trips) shows. */
    private int tripsToOffset() throws Exception {
        // isHistory false opens the list on the coming-trips tab; each call builds a fresh
        // activity, so every count reflects the backend's current state.
        CarbonOffsetTravelListActivity list = Robolectric.buildActivity(CarbonOffsetTravelListActivity.class,
                new Intent().putExtra("isHistory", false)).setup().visible().get();
        ViewPager pages = list.findViewById(R.id.view_pager);
        // The bottom layout becoming visible is the signal that the list has loaded; counting
        // before then could read an empty adapter.
        await(() -> list.findViewById(R.id.bottomLayout).getVisibility() == View.VISIBLE);
        // The ViewPager's first child is the coming-trips RecyclerView; the count is its adapter's
        // data size, not the number of views laid out.
        return ((CarbonOffsetTravelListAdapter) ((RecyclerView) pages.getChildAt(0)).getAdapter()).getData().size();
    }

    /** A voucher bought is issued only once paid: an unpaid order is refused a refund and cancelled, a paid one is refused the cancel and refunded, which takes its voucher back. */
    @Test
    public void aBoughtVoucherIsIssuedOnlyOncePaidAndItsRefundTakesItBack() throws Exception {
        // Both orders are bought in cash; they only differ in that one is marked paid later.
        String unpaid = buyVoucher("0"), paid = buyVoucher("0");
        // A refund is refused while the order is unpaid.
        assertTrue(refusal(o -> ServiceApi.getInstance().refundUpgradeCouponOrder(screen, unpaid, o)).contains("not paid"));
        // An unpaid order cancels, and no voucher was ever issued for it.
        await(new Answer<ResponseMap>() { }, o -> ServiceApi.getInstance().cancelUpgradeCouponOrder(screen, unpaid, o));
        assertFalse(holdsAVoucher());
        // Marks the order paid directly in the backend; no payment screen is used.
        Backend.setPaid(paid);
        assertTrue(holdsAVoucher());
        assertTrue(refusal(o -> ServiceApi.getInstance().cancelUpgradeCouponOrder(screen, paid, o)).contains("is paid"));
        await(new Answer<ResponseMap>() { }, o -> ServiceApi.getInstance().refundUpgradeCouponOrder(screen, paid, o));
        assertFalse(holdsAVoucher());
        // After the refund, the order query reports status "6".
        assertEquals("6", await(new Answer<DrateVelDetailsModel>() { }, o -> ServiceApi.getInstance().queryUpgradeCouponOrderInfo(screen, paid, o)).getREGISTER_STATUS());
    }

    /** A voucher order's fee sheet (its page's View details) shows a cash order's price, which read ¥ 0 as a miles order of "0" miles, and a miles order's miles. */
    @Test
    public void aVoucherOrdersFeeSheetShowsItsPriceOrItsMiles() throws Exception {
        // Each string joins the fee row and the payable row with a space, so both rows must show
        // the same amount: ¥ 600 for cash and 30000 miles for miles.
        assertEquals("¥ 600 ¥ 600", feeSheet(buyVoucher("0")));
        assertEquals("30000 miles 30000 miles", feeSheet(buyVoucher("1")));
    }

    /** The texts of the fee sheet's fee and payable rows, opened from the order's page. */
    private String feeSheet(String number) throws Exception {
        // Opens the voucher order's page and builds the activity it launched, as in the other page
        // tests.
        OrderHelper.startOrderDetail(screen, new OrderExtraModel(46, number));
        AppCompatActivity page = Robolectric.buildActivity(TravelServiceDetailsActivity.class, shadowOf(screen).getNextStartedActivity()).setup().visible().get();
        // The View details click listener is only attached once the order has loaded; clicking
        // earlier would do nothing.
        await(() -> page.findViewById(R.id.tv_view_details).hasOnClickListeners());
        page.findViewById(R.id.tv_view_details).performClick();
        // The fee sheet is a fragment found by its tag; it is added after the click, so the test
        // waits until the fragment manager holds it.
        await(() -> page.getSupportFragmentManager().findFragmentByTag("DrateVelFeeFragment") != null);
        View sheet = page.getSupportFragmentManager().findFragmentByTag("DrateVelFeeFragment").getView();
        return text(sheet.findViewById(R.id.cl_upgrade_ticket_fee), R.id.text_view_center2) + " " + text(sheet.findViewById(R.id.cl_amount_actually), R.id.text_view_center2);
    }

    /** A voucher order paid in miles as the member sees it: Service orders lists its miles (it read ¥ 0), its page tags it an upgrade voucher (it read a ticket discount voucher), and its voucher is in Coupons at once (it came with the order page), valid to the day the page gives (it was 90 days). */
    @Test
    public void aVoucherOrderPaidInMilesIsListedInMilesTaggedAnUpgradeVoucherAndValidAsItsPageSays() throws Exception {
        String number = buyVoucher("1");
        // Service orders lists this member's only service order, so the single otl_money_view
        // found is this order's.
        AppCompatActivity orders = Robolectric.buildActivity(ServiceOrderActivity.class).setup().visible().get();
        await(() -> orders.findViewById(R.id.otl_money_view) != null);
        // The money view must read the miles followed by the string resource the app appends, not
        // a cash amount.
        assertEquals("30000" + orders.getString(R.string.string_7f1109b6), text(orders.getWindow().getDecorView(), R.id.otl_money_view));

        // The arguments to createIntent are passed as given; the first pager child is the tab that
        // must hold exactly one coupon, the voucher just bought.
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class, CouponActivity.createIntent(screen, 1, "0", null)).setup().visible().get();
        ViewGroup unused = (ViewGroup) ((ViewGroup) coupons.findViewById(R.id.view_pager)).getChildAt(0);
        await(() -> unused.getChildCount() == 1);
        // The coupon's date text, whose end must match the validity date on the order page.
        String date = text(unused.getChildAt(0), R.id.tv_coupon_date);

        OrderHelper.startOrderDetail(screen, new OrderExtraModel(46, number));
        AppCompatActivity page = Robolectric.buildActivity(TravelServiceDetailsActivity.class, shadowOf(screen).getNextStartedActivity()).setup().visible().get();
        await(() -> page.findViewById(R.id.tv_coupon_status) != null);
        assertEquals(page.getString(R.string.txt_coupon_type_tip_4), text(page.getWindow().getDecorView(), R.id.tv_coupon_status));
        String validity = text(page.findViewById(R.id.tl_validity), R.id.text_view_center2);

        // Compares the last ten characters of the page's validity with the end of the coupon date,
        // so both must end in the same date; the coupon text is the assert message.
        assertTrue(date, date.endsWith(validity.substring(validity.length() - 10)));
    }

    /** Miles spent on a voucher lower the balance only, as an award's do: the qualifying miles keep them (they fell, and the tier with them) and the mileage bill lists them before the flight booked earlier. */
    @Test
    public void milesSpentOnAVoucherLowerTheBalanceOnlyAndShowInTheMileageBill() throws Exception {
        // The ticket was booked 22 minutes ago, on a flight of this year's bill.
        Orders.Order booked = Orders.of(Accounts.latest()).get(0);
        // Moving the creation time back puts the ticket strictly before the voucher purchase, so
        // the bill's order by time is known.
        booked.created = booked.created.minusMinutes(22);
        // Setting the flight to today makes the ticket fall in this year's bill, which the query
        // below asks for.
        booked.tickets.get(0).flight.date = LocalDate.now();
        buyVoucher("1");
        // Balance after spending the voucher's 30000 miles.
        int balance = call(ServiceApi.getInstance().callProcedure("ACAccount", "qryMileageSummary", map())).getInt("mileage");
        // Qualifying miles must still include the 30000 spent, so they exceed the balance by
        // exactly that amount.
        assertEquals(30000 + balance, call(ServiceApi.getInstance().callProcedure("ACAccount", "qryNextLevel", map())).getInt("UserQualifyingMiles"));
        // operType "-1", the current year and month "all" are sent as the query's parameters.
        JSONObject bill = call(ServiceApi.getInstance().queryStatementTxnType(map("operType", "-1", "year", "" + LocalDate.now().getYear(), "month", "all")));
        assertEquals("30000", bill.getJSONObject("StatementTxn").getString("mileMinus"));
        JSONArray lines = bill.getJSONObject("StatementTxn").getJSONArray("StatementTxnList");
        // The voucher spend is the first line and the ticket the second, which depends on the
        // creation time moved back above.
        assertEquals("Upgrade vouchers", lines.getJSONObject(0).getString("SubType"));
        assertEquals(ticket, lines.getJSONObject(1).getString("TxnId"));
    }

    /** Orders the shop's first voucher as its form sends it, in cash (payFlag 0) or miles (1, the member given them, with the code sent and the password); the order's number. */
    private String buyVoucher(String payFlag) throws Exception {
        // The shop's first product; its mileage price is the cost of a miles order.
        DrateVelModel product = await(new Answer<DrateVelListModel>() { }, o -> ServiceApi.getInstance().validUpgradeCoupon(screen, o)).getProductList().get(0);
        Accounts.Account me = Accounts.latest();
        // Gives the member exactly the product's mileage price, enough for one miles purchase.
        me.mileage = Integer.parseInt(product.getPRODUCT_MILEAGE_PRICE());
        // Only a miles order needs a verification code; codeSent captures the code that
        // Accounts.sendCode issues to the member's phone. A cash order sends an empty code.
        String code = "1".equals(payFlag) ? IdentityCheckTest.codeSent(me.phone, () -> Accounts.sendCode(new Backend.Call("", "", new JSONObject(Map.of("phone", me.phone)), me))) : "";
        // The order number comes back as register_number, and a refusal fails the calling test.
        return await(new Answer<ResponseMap>() { }, o -> GatewayRequest.create("ACSerOrder", "createUpgradecouponOrder")
                .addStringParam("product_code", product.getPRODUCT_CODE()).addStringParam("contact_person", "WANG FANG").addStringParam("payFlag", payFlag)
                .addStringParam("verificationCode", code).addStringParam("password", "abc12345").request(screen, o)).getString("register_number");
    }

    /** Whether the voucher upgrade lists the member's trips (it refuses a member holding no voucher). */
    private boolean holdsAVoucher() throws Exception {
        // This does not use await, because a refusal is an expected answer here, not a failure.
        Answer<ResponseMap> answer = new Answer<ResponseMap>() { };
        GatewayRequest.create("ACNonVol", "upgradeCouponPickUpTrip").request(screen, answer);
        await(() -> answer.value != null);
        // A GatewayException means the trip list was refused, so the member holds no voucher.
        return !(answer.value instanceof GatewayException);
    }

    /**
     * Collecting the booked-flight task's bubble must add an entry to the bamboo account, award a
     * badge, and count this year's ticket as one green step.
     */
    @Test
    public void aCollectedBubbleIsTheBambooAccountsEntryItsBadgeAndTheYearsTicketAGreenStep() throws Exception {
        // The task is received before its reward is collected; both calls use the same id.
        await(new Answer<ResponseMap>() { }, o -> GatewayRequest.create("ACSerOrder", "carbonEcologyReceiveTask").addStringParam("TASK_ID", "10000002").request(screen, o));
        await(new Answer<ResponseMap>() { }, o -> GatewayRequest.create("ACSerOrder", "carbonEcologyReceiveReward").addStringParam("ID", "10000002").request(screen, o));

        RalviRioAccountDetailsActivity account = Robolectric.buildActivity(RalviRioAccountDetailsActivity.class).setup().visible().get();
        ViewGroup rows = account.findViewById(R.id.recyclerView);
        // Waits for two account rows; the second is the entry created by the collected bubble.
        await(() -> rows.getChildCount() == 2);
        assertEquals("Book a flight", text(rows.getChildAt(1), R.id.tv_channel_source));
        // startsWith allows for any suffix after the +10.
        assertTrue(text(rows.getChildAt(1), R.id.tv_points).startsWith("+10"));

        RalviRioMedalListActivity badges = Robolectric.buildActivity(RalviRioMedalListActivity.class).setup().visible().get();
        ViewGroup medals = badges.findViewById(R.id.recycler_view);
        // Exactly one badge is listed after the collection.
        await(() -> medals.getChildCount() == 1);

        // The first green step for the current year counts the single ticket booked in setup.
        int tickets = await(new Answer<com.zalnolia.talrarix.model.enjoy_flying.RalviRioFootprintModel>() { },
                o -> ServiceApi.getInstance().getCarbonEcologyGreenSteps(screen, String.valueOf(LocalDate.now().getYear()), o)).getGREENSTEPLIST().get(0).getTASK_NUM();
        assertEquals(1, tickets);
    }

    @Test
    public void theBaggagePagesWorkOutTheFeeTheArrivalAndRefuseWhatTheyCantFind() throws Exception {
        // Request parameters for the overweight calculator, passed as strings; 35 is the total
        // weight asked about.
        ResponseMap ask = ResponseMap.empty().putString("departCity", "PEK").putString("arrivalCity", "SHA").putString("cabin", "3")
                .putString("memberCardLevel", "3").putString("passengerType", "ADT").putString("totalWeight", "35");
        PelraViaCalculatorResModel fee = await(new Answer<PelraViaCalculatorResModel>() { }, o -> ServiceApi.getInstance().calculateOverweightBaggage(screen, ask, o));
        // The free allowance for this request is 30, so the fee covers the weight above it.
        assertEquals("30", fee.weightFree);
        // Only a lower bound is checked, so the exact tariff can change without breaking the test.
        assertTrue(Integer.parseInt(fee.price) >= 25);

        // The departure day is formatted with Flights.DAY, and the expected arrival with
        // Flights.MINUTE, so both must match the backend's formats.
        ResponseMap arrival = await(new Answer<ResponseMap>() { }, o -> ServiceApi.getInstance().getBagToHomeArrDate(screen,
                ResponseMap.empty().putString("flightNo", flight.number).putString("deptDate", Flights.DAY.format(flight.dep)), o));
        assertEquals(flight.arr.format(Flights.MINUTE), arrival.getString("arrDate"));
        // An identity number the backend does not accept is refused with a message containing "not
        // valid".
        assertTrue(refusal(o -> ServiceApi.getInstance().validCardBagToHome(screen, "110105198806051238", o)).contains("not valid"));

        // A lookup for a file reference the backend holds no record of.
        JSONObject file = call(ServiceApi.getInstance().queryDelayBaggage(map("wtNum", "PEKTX12345", "name", "WANG")));
        // The answer carries code "19001102" for that lookup.
        assertEquals("19001102", file.getString("code"));
    }

    @Test
    public void anUnpaidExtraBaggageOrderIsCancelledAndACarOrdersCodeIsSentUntilItIsCancelled() throws Exception {
        // Books a 10 kg extra-baggage order for the setup ticket; it stays unpaid.
        JSONObject bag = call(ServiceApi.getInstance().bookPayBaggageService(map("ticketNo", ticket, "packNum", "10KG", "baggageWeight", "10", "connectPhone", "13912340000")));
        String number = bag.getJSONObject("result").getString("registerNumber");
        // Cancelling the unpaid order answers with code "00000000".
        assertEquals("00000000", call(ServiceApi.getInstance().cancelPayBaggageService(map("registerNumber", number))).getString("code"));
        // The cancelled order's detail then reports status "5".
        assertEquals("5", call(ServiceApi.getInstance().queryBaggageOrderDetail(map("registerNumber", number))).getJSONObject("result").getString("registerStatus"));

        // A second booking, in cabin "C" on the setup flight; the setup filter guarantees that
        // seat exists.
        String business = call(ServiceApi.getInstance().subTicketOrder(map("searchId", flight.id, "classDesc", "C", "contactPhone", "13912340000",
                "travelers", List.of(map("Surname", "Wang", "GivenName", "Fang", "Type", "ADT"))))).getString("orderId");
        // The car order takes the ticket number without a dash, built from the new order's id in
        // the same way as in setup.
        ResponseMap car = await(new Answer<ResponseMap>() { }, o -> GatewayRequest.create("ACSerOrder", "applyCarService")
                .addStringParam("ticketNo", "999" + business.substring(1) + "01").addStringParam("isSend", "S").addStringParam("carTypeCode", "SEDAN")
                .addStringParam("passengerAddress", "12 Jianguo Road").addStringParam("passengerMobilePhone", "13912340000").request(screen, o));
        String carOrder = car.getString("registerNumber");
        // While the car order is open, its check code is sent without refusal.
        await(new Answer<ResponseMap>() { }, o -> ServiceApi.getInstance().sendRegisterCheckCode(screen, carOrder, o));
        await(new Answer<ResponseMap>() { }, o -> GatewayRequest.create("ACSerOrder", "cancelOrder").addStringParam("orderNo", carOrder).request(screen, o));
        // After the cancel, sending the code is refused with a message containing "cancelled".
        assertTrue(refusal(o -> ServiceApi.getInstance().sendRegisterCheckCode(screen, carOrder, o)).contains("cancelled"));
    }

    @Test
    public void anInsuranceOrdersPageNamesItsInsuredPassengerAndFlight() throws Exception {
        // The insurance order refers to the existing ticket rather than booking a new flight; its
        // register number opens its page.
        String policy = call(ServiceApi.getInstance().subTicketOrder(map("onlyPnr", "4", "contactPhone", "13912340000", "travelers", List.of(map("ticket_no", ticket)),
                "insurances", List.of(map("Premium_Amount", "30", "Repay_Amount", "400000"))))).getString("registerNumber");
        OrderHelper.startOrderDetail(screen, new OrderExtraModel(50, policy));
        AppCompatActivity page = Robolectric.buildActivity(TravelServiceDetailsActivity.class, shadowOf(screen).getNextStartedActivity()).setup().visible().get();
        // Both the passenger block and the flight row are filled in asynchronously, so the test
        // waits for both before reading them.
        await(() -> page.findViewById(R.id.passenger_info_layout) != null && page.findViewById(R.id.tv_flight_info) != null);
        // Surname and given name appear joined with no space.
        assertEquals("WangFang", text(page.findViewById(R.id.passenger_info_layout), R.id.tv_passenger));
        assertEquals(View.GONE, page.findViewById(R.id.passenger_info_layout).findViewById(R.id.tl_mwd_id_card).getVisibility());   // no disabled officer's card here
        // The flight row must start with the flight's departure day in Flights.DAY format.
        assertTrue(text(page.findViewById(R.id.rv_travel), R.id.tv_flight_info).startsWith(Flights.DAY.format(flight.dep)));
        // the insurance block's title names its service (the order type it carries), it was blank
        assertEquals("Travel insurance", ((OrderTitleLayout) page.findViewById(R.id.order_title_layout)).getTitleView().getText().toString());
    }

    @Test
    public void theTwoCityCardsAreListedAndAnUnknownEquityCodeIsRefused() throws Exception {
        MelvoTiaActivity cards = Robolectric.buildActivity(MelvoTiaActivity.class).setup().visible().get();
        RecyclerView list = cards.findViewById(R.id.recycle_view);
        // Waits until the adapter holds five items; the first laid-out row must show the Beijing -
        // Shanghai route.
        await(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("Beijing - Shanghai", text(list.getChildAt(0), R.id.tv_route));

        // The refusal message must repeat the equity code that was sent.
        assertTrue(refusal(o -> ServiceApi.getInstance().exchangeCard(screen, ResponseMap.empty().putString("invitation_code", "TLX8842QW")
                .putString("check_exchange_user", "1"), o)).contains("TLX8842QW"));
    }

    /**
     * Reads a descendant's text; it throws if the id is absent or the view is not a TextView.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The answer to one request; each use is a subclass naming the type the answer is read as. */
    private abstract static class Answer<T> extends BaseErrorObserver<T> {
        /**
         * Null until a callback runs, then either the answer of type T or the GatewayException;
         * the await helpers poll this field.
         */
        Object value;

        /**
         * Answer is abstract, so each call site writes an empty anonymous subclass; super receives
         * the two false flags as given.
         */
        Answer() {
            super(false, false);
        }

        @Override
        public void onSuccess(T answer) {
            value = answer;
        }

        @Override
        public void onFailure(GatewayException e) {
            value = e;
        }
    }

    /**
     * Lets a call site pass the request as a lambda that receives the Answer, so await can create
     * the observer before sending.
     */
    private interface Request<T> {
        void send(Answer<T> answer);
    }

    /** Sends the request and runs the main looper until its answer; a refusal fails the test. */
    @SuppressWarnings("unchecked")
    private static <T> T await(Answer<T> answer, Request<T> request) throws Exception {
        request.send(answer);
        // If the value never arrives, the condition await fails after its roughly 15-second limit.
        await(() -> answer.value != null);
        // Rethrows a refusal as an AssertionError carrying the backend's message, so the test
        // fails with that message.
        if (answer.value instanceof GatewayException) throw new AssertionError(((GatewayException) answer.value).getMessage());
        // The cast is unchecked; the subclass's type argument names the type the caller expects.
        return (T) answer.value;
    }

    /** The message of a request the stand-in refuses; an answer fails the test. */
    private static String refusal(Request<ResponseMap> request) throws Exception {
        Answer<ResponseMap> answer = new Answer<ResponseMap>() { };
        request.send(answer);
        await(() -> answer.value != null);
        // If the request is answered instead, the test fails with "not refused".
        assertTrue("not refused", answer.value instanceof GatewayException);
        return ((GatewayException) answer.value).getMessage();
    }

    /** Runs the main looper until the condition holds; the requests run on Rx's own threads. */
    private static void await(Callable<Boolean> condition) throws Exception {
        // At most 150 rounds of 100 ms, about 15 seconds; each round idles the main looper so
        // callbacks posted by the request threads run.
        for (int i = 0; i < 150 && !condition.call(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // The condition is checked once more, so a timeout fails here instead of returning
        // quietly.
        assertTrue(condition.call());
    }
}
