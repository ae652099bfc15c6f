/*
 * Before each test, books a real order for a new member: two adult tickets on a PEK–SHA flight.
 * Each test then drives check-in, refund, change of date, the order list or a travel service
 * against the started backend. Some go straight through ServiceApi flows using call(); others go
 * through the app's presenters and activities. Presenter tests attach small recording activities
 * (OrderListScreen and its subclasses) and poll their fields while idling the main looper, where
 * posted results run. The static helpers call, map and await are shared with the other test
 * classes in this package. The order and ticket numbers come from the backend's Orders store, so
 * assertions can compare them with what screens show; every test ends signed out with the backend
 * property cleared.
 */
package backend;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ServiceApi;
import app.lifecycle.ActivityLifecycleEvent;
import app.network2.ElderApiService;
import app.lifecycle.StateLiveData;
import app.order3.OrderDropDownView;
import app.refund4.RefundJsonView;
import app.refund5.RefundSubmitPresenter;
import app.presenter.order.OrderListPresenter;
import app.prompt.PromptType;
import app.order.detail.TravelServicePresenter;
import app.order2.PassengerInfoView;
import app.transport2.AirTransportPresenter;
import app.voucher.ServiceListPresenter;
import app.voucher.VoucherOrderPresenter;
import app.voucher.VoucherProductPresenter;
import app.user.UserSession;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.changedate.normal.activity.ChangeDateAddTravelActivity;
import com.zalnolia.talrarix.changedate.normal.activity.ChangeDateSelectTravelActivity;
import com.zalnolia.talrarix.changedate.normal.view.ChangeDateFlightLayout;
import com.zalnolia.talrarix.common.bottomsheet.DialogChangeDadeSmsDialog;
import com.zalnolia.talrarix.common.widget.edittext.AirEditText;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.AirTransportModel;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.OrderBundleModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.model.home.HomePageExtraModel;
import com.zalnolia.talrarix.model.travel.TravelDetailsModel;
import com.zalnolia.talrarix.model.travel.TravelListModel;
import com.zalnolia.talrarix.model.air_network.AirNetWorkVoucherProductModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;
import com.zalnolia.talrarix.model.changedate.FlightInfomationListBean;
import com.zalnolia.talrarix.model.refund.RefundConnectModel;
import com.zalnolia.talrarix.model.refund.RefundFeeInfo;
import com.zalnolia.talrarix.model.refund.TicketRefundBean;
import com.zalnolia.talrarix.refund.normal.activity.RefundSuccessActivity;
import com.zalnolia.talrarix.refund.normal.activity.RefundTravelActivity;
import com.zalnolia.talrarix.refund.history.activity.RefundHistoryListActivity;
import com.zalnolia.talrarix.personcenter.order.activity.TicketOrderDetailsActivity;
import com.zalnolia.talrarix.refund.normal.activity.RefundInfoActivity;
import com.zalnolia.talrarix.refund.normal.activity.RefundQueryActivity;
import com.talrarix.base.common.behavior.MyBottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.talrarix.base.common.layout.DateLayout;
import com.talrarix.elder.common.model.checkin.CheckInHistoryModel;
import com.talrarix.elder.checkin.activity.ECheckInTravelListActivity;
import com.talrarix.elder.checkin.adapter.ECheckInChangeSeatAdapter;
import com.talrarix.base.model.checkin.PersonModel;
import com.talrarix.elder.common.model.checkin.CheckInQueryModel;
import app.checkin2.TravelListNavigator;
import com.talrarix.base.common.layout.TextLayout;
import com.zalnolia.talrarix.refund.normal.activity.RefundSelectSengmentActivity;
import com.zalnolia.talrarix.refund.view.RefundPersonLayout;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceSuccessActivity;
import com.zalnolia.talrarix.model.OrderListDropDownModel;
import com.zalnolia.talrarix.model.OrderListModel;

import contract.AirNetworkView;
import contract.AirNetworkVoucherConfirmView;
import contract.AirNetworkVoucherSelectView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.IntStream;

import io.reactivex.Flowable;
import javax.imageio.ImageIO;
import travel.base.ElvonixFlightView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Check-in, refund, change date and travel services of a booked order through the app's transport to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TripJobsTest {

    /**
     * The id subTicketOrder returned for this test's booking.
     */
    private String order;
    /**
     * The order's two ticket numbers, in the order Orders.find lists them.
     */
    private String[] tickets;
    /**
     * The booked flight; its fare, tax, times and number feed the expected values.
     */
    private Flights.Flight flight;

    /**
     * Subscribes once and stores either a value or the error in out. It then polls up to 400 times
     * with 50 ms sleeps, about 20 seconds, idling the main looper so work posted there runs. An
     * error becomes an AssertionError carrying it, and no answer at all fails with "no answer".
     * The JSON is returned as is, so callers check any code field themselves.
     */
    static JSONObject call(Flowable<JSONObject> flow) throws Exception {
        AtomicReference<Object> out = new AtomicReference<>();
        // Both the value and the error callbacks write the same reference; polling stops at the
        // first non-null content.
        flow.subscribe(out::set, out::set);
        for (int i = 0; i < 400 && out.get() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        if (out.get() instanceof Throwable) throw new AssertionError((Throwable) out.get());
        assertNotNull("no answer", out.get());
        return (JSONObject) out.get();
    }

    /**
     * Builds a HashMap from alternating keys and values: map("a", 1, "b", 2) gives {a=1, b=2}.
     * Keys must be Strings, or the cast throws. An odd count throws ArrayIndexOutOfBoundsException
     * when the last key looks for its value, and a repeated key keeps its last value.
     */
    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) m.put((String) pairs[i], pairs[i + 1]);
        return m;
    }

    /** A new member, signed in, with an order of two adults on the first flight from ten days on whose cheapest cabin stays open after them. */
    @Before
    public void signInAndBook() throws Exception {
        // Stores the started backend under Backend.SETTING before the first API call.
        System.setProperty(Backend.SETTING, Backend.start());
        String phone = "139" + (10000000 + (int) (Math.random() * 89999999));
        JSONObject user = call(ServiceApi.getInstance().register(map("phone", phone, "areaCode", "86", "password", "abc12345")));
        UserSession.saveUserFromJson(user.toString());
        // Walks days 10 through 59 ahead in order and stops at the first flight with more than two
        // seats left in its cheapest cabin. get() throws if no such flight exists.
        flight = IntStream.range(10, 60).boxed().flatMap(d -> Flights.schedule("PEK", "SHA", LocalDate.now().plusDays(d)).stream())
                .filter(f -> f.seatsLeft(f.lowest()) > 2).findFirst().get();
        List<Object> travelers = List.of(map("Surname", "Wang", "GivenName", "Fang", "Type", "ADT"),
                map("Surname", "Li", "GivenName", "Lei", "Type", "ADT"));
        // The member's own phone is the booking's contact phone, which the change-date test later
        // looks up.
        JSONObject booked = call(ServiceApi.getInstance().subTicketOrder(map("searchId", flight.id, "travelers", travelers,
                "contactUser", "Wang Fang", "contactPhone", phone)));
        order = booked.getString("orderId");
        // Reads the tickets directly from the backend's Orders store with the member's session,
        // not through an API. The first two numbers are kept, in that order.
        List<Orders.Ticket> list = Orders.find(new Backend.Call("", "", new JSONObject().put("orderId", order),
                Accounts.session(user.getString("InfoId")))).tickets;
        tickets = new String[]{list.get(0).number, list.get(1).number};
    }

    /** The session and the setting are the app's static state: each test ends signed out, without the setting. */
    @After
    public void signOut() {
        UserSession.logout();
        System.clearProperty(Backend.SETTING);
    }

    /** The check-in's passengers as the seat screen sends them: one list a leg. */
    private static Object seat(String ticket, String seat) {
        return List.of(List.of(map("tKTNumber", ticket, "seatNO", seat, "tourIndex", "1")));
    }

    @Test
    public void checkInTakesTheChosenSeatUntilCancelled() throws Exception {
        // Asks for the seat chart of the first ticket's flight.
        JSONObject chart = call(ServiceApi.getInstance().querySeatChart(map("tKTNumber", tickets[0], "flightNO", flight.number)));
        String free = null;
        JSONArray rows = chart.getJSONArray("seatList").getJSONObject(0).getJSONArray("rows");
        // Scans row by row for the first seat whose optional field is "*". Both loops stop once
        // one is found, and the assertNotNull below fails if the chart has none.
        for (int r = 0; r < rows.length() && free == null; r++) {
            JSONArray row = rows.getJSONObject(r).getJSONArray("row");
            for (int s = 0; s < row.length() && free == null; s++) {
                if ("*".equals(row.getJSONObject(s).getString("optional"))) free = row.getJSONObject(s).getString("seatNO");
            }
        }
        assertNotNull(free);
        // Checks the first ticket into that seat. The boarding pass comes back under
        // reList[0].passengers[0].
        JSONObject done = call(ServiceApi.getInstance().doConnectCheckIn(map("passagerSeatInfos", seat(tickets[0], free))));
        JSONObject pass = done.getJSONArray("reList").getJSONObject(0).getJSONArray("passengers").getJSONObject(0).getJSONObject("boardingPass");
        assertEquals(free, pass.getString("seatNO"));
        // The expected value is the cheapest fare plus tax, as a string: a fare of 800 and tax of
        // 50 give "850".
        assertEquals(String.valueOf(flight.lowest().fare + flight.tax()), pass.getString("totalFareNew"));   // the pass's reference fare
        // The expected boarding time is the first five characters of the TIME-formatted moment 40
        // minutes before departure.
        assertEquals(Flights.TIME.format(flight.dep.minusMinutes(40)).substring(0, 5), pass.getString("boardingTimeNew"));   // its boarding time
        // The seat change from the boarding pass (doSYPR) opens for the checked-in ticket only.
        assertEquals("Y", ElderApiService.INSTANCE.doSYPR(map("tKTNumber", tickets[0])).blockingFirst().getString("isValidate"));
        assertEquals("N", ElderApiService.INSTANCE.doSYPR(map("tKTNumber", tickets[1])).blockingFirst().getString("isValidate"));

        // The second ticket asking for the same seat gets the code 03020003.
        JSONObject same = call(ServiceApi.getInstance().doConnectCheckIn(map("passagerSeatInfos", seat(tickets[1], free))));
        assertEquals("03020003", same.getString("code"));

        // Once the first check-in is cancelled, the same request for the second ticket is
        // accepted.
        assertEquals("00000000", call(ServiceApi.getInstance().cancelCheckIn(map("tKTNumber", tickets[0]))).getString("code"));
        JSONObject again = call(ServiceApi.getInstance().doConnectCheckIn(map("passagerSeatInfos", seat(tickets[1], free))));
        assertEquals("00000000", again.getString("code"));
    }

    /** A checked-in trip: Home's card offers its boarding pass, and Home's card and the trip detail give the counters, gate and carousel the flight status gives. */
    @Test
    public void aCheckedInTripOffersItsPassOnHomeAndItsGatesInItsDetail() throws Exception {
        // Only the first ticket is checked in, so only its Home card may carry the pass flag.
        call(ServiceApi.getInstance().doConnectCheckIn(map("passagerSeatInfos", seat(tickets[0], ""))));
        HomePageExtraModel home = JsonUtils.parseObject(call(ServiceApi.getInstance().getExternalHomePage(map())).toString(), HomePageExtraModel.class);
        TravelDetailsModel.FltDetailInfoBean detail = JsonUtils.parseObject(call(ServiceApi.getInstance().getTripDetail(
                map("ticketNumber", tickets[0]))).toString(), TravelDetailsModel.class).getFltDetailInfo();
        // Every card must show the pass flag exactly when it holds the checked-in ticket, and must
        // carry the same counter and baggage values as the trip detail.
        for (TravelListModel.ValueBean card : home.tripList) {
            assertEquals(card.TICKETNUMBER.equals(tickets[0]), "1".equals(card.BOARDING_PASS_FLAG));
            assertEquals(detail.getCkiCounter(), card.CKICOUNTER);
            assertEquals(detail.getBaggage(), card.BAGGAGE);
        }
        // The flight number is sent without its first two characters, with the company code passed
        // separately. The second entry of scheduledFlightDetail is the one compared.
        JSONObject status = call(ServiceApi.getInstance().queryFlightFifoVer6(map("companyCode", "TX", "flightNO", flight.number.substring(2),
                "date", flight.date.toString()))).getJSONArray("scheduledFlightDetail").getJSONObject(1);
        assertEquals(status.getString("ckiCounter"), detail.getCkiCounter());
        assertEquals(status.getString("gate"), detail.getGate());
        assertEquals(status.getString("baggage"), detail.getBaggage());
    }

    /** The elder check-in record (as ECheckInHistoryPresenter reads it): the passenger with the seat, and the arrival time. */
    @Test
    public void theElderCheckInRecordShowsThePassengersSeatAndTheArrival() throws Exception {
        JSONObject done = call(ServiceApi.getInstance().doConnectCheckIn(map("passagerSeatInfos", seat(tickets[0], ""))));
        String seat = done.getJSONArray("reList").getJSONObject(0).getJSONArray("passengers").getJSONObject(0).getJSONObject("boardingPass").getString("seatNO");
        // Read through the elder API service directly, blocking on the first emission: page 1,
        // five records, with the filter flag Y.
        JSONObject answer = ElderApiService.INSTANCE.getCheckRecord(map("pageNum", "1", "pageSize", "5", "ifFilter", "Y")).blockingFirst();
        // The first record must be the trip just checked in, since this member has no other.
        CheckInHistoryModel record = app.common.JsonUtils.parseList(answer.optString("recordList"), CheckInHistoryModel.class).get(0);
        assertEquals(Flights.TIME.format(flight.arr).substring(0, 5), record.getArrivalTimeText());
        // The seat is compared by suffix, since the seat text carries other text before the seat
        // number.
        assertTrue(record.getCheckinRecord().get(0).getPersonSeatText().toString().endsWith(seat));
    }

    /** The elder check-in list of a two-adult order scrolls to the second ticket's check-in button, whose seat page keeps its seat sheet, on its white ground, below the legend (the boarding pass's change of seat too), and to Find your trip under the list. */
    @Test
    public void theElderCheckInListReachesTheSecondTicketsSeatPageAndFindYourTrip() throws Exception {
        Robolectric.buildActivity(OrderListScreen.class).setup();   // the screen the list is opened from
        ECheckInTravelListActivity list = Robolectric.buildActivity(ECheckInTravelListActivity.class, TravelListNavigator.createTravelListIntent(
                RuntimeEnvironment.getApplication(), new CheckInQueryModel())).setup().visible().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        await(() -> rows.getChildCount() == 3);   // the passenger's header and the two tickets
        // Each button asks its parents to scroll it onto the screen, as a focused view would, and
        // then at least part of it must be visible.
        for (View button : new View[]{rows.getChildAt(2).findViewById(R.id.btn_transact), list.findViewById(R.id.btn_search_the_trip)}) {
            button.requestRectangleOnScreen(new Rect(0, 0, button.getWidth(), button.getHeight()), true);
            assertTrue(button.getGlobalVisibleRect(new Rect()));
        }
        // its check-in's seat page: the seat sheet stands at the bottom, below the legend (it covered it)
        View seatPage = LayoutInflater.from(list).inflate(R.layout.activity_e_check_in_seat, null);
        // Measured and laid out at exactly 1080 by 2340 pixels, so positions can be compared
        // without attaching the view to a window.
        seatPage.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        seatPage.layout(0, 0, 1080, 2340);
        // The header is the first child of the sheet's parent. The sheet must start at or below
        // the header's bottom.
        View sheet = seatPage.findViewById(R.id.cl_bottom_sheet), header = ((ViewGroup) sheet.getParent()).getChildAt(0);
        assertTrue(sheet.getTop() >= header.getBottom());
        assertEquals(255, sheet.getBackground().getAlpha());   // its white ground hides the map (the list's loading pulse had faded every white colour ground)
        View map = seatPage.findViewById(R.id.nest_scroll_view);   // the seat map ends on the page, so its last rows scroll into view
        // The seat map must start below the header and end within its parent's height.
        assertTrue(map.getTop() >= header.getBottom() && map.getBottom() <= ((View) map.getParent()).getHeight());
        // the boarding pass's change of seat finds its sheets' behaviours (the page closed at once without them)
        View changeSeat = LayoutInflater.from(list).inflate(R.layout.activity_e_check_in_change_seat, null);
        assertNotNull(MyBottomSheetBehavior.from(changeSeat.findViewById(R.id.cl_bottom_sheet)));
        // BottomSheetBehavior.from throws if the view's layout params carry no bottom-sheet
        // behaviour, so reaching the next line proves the boarding-pass sheet has one.
        assertNotNull(BottomSheetBehavior.from(changeSeat.findViewById(R.id.ll_bottom_sheet_boarding_pass)));
        // and its passenger row, with the name and seat its adapter sets, stands on the seat sheet on the page (it lay below the screen)
        PersonModel person = new PersonModel();
        person.setPsrName("WangFang");
        person.setSeatNO("34C");
        RecyclerView passengers = changeSeat.findViewById(R.id.recycler_view_checkin_passanger);
        passengers.setLayoutManager(new LinearLayoutManager(list));
        // The adapter gets one group holding one person, with position 0.
        passengers.setAdapter(new ECheckInChangeSeatAdapter(R.layout.item_e_checkin_change_seat, new ArrayList<>(List.of(new ArrayList<>(List.of(person)))), 0));
        changeSeat.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        changeSeat.layout(0, 0, 1080, 2340);
        for (String shown : new String[]{"WangFang", "34C"}) {
            ArrayList<View> found = new ArrayList<>();
            // FIND_VIEWS_WITH_TEXT matches any view whose text contains the string, ignoring case,
            // so exactly one view may contain each value, and that view must be visible.
            changeSeat.findViewsWithText(found, shown, View.FIND_VIEWS_WITH_TEXT);
            assertEquals(1, found.size());
            assertTrue(shown, found.get(0).getGlobalVisibleRect(new Rect()));
        }
    }

    /** Check-in's "Find your trip" takes the ticket number as its 13 digits too, without the dash. */
    @Test
    public void findYourTripTakesTheTicketNumberWithoutItsDash() throws Exception {
        // The dash is removed from the ticket number, so "999-1234567890" becomes "9991234567890".
        // The flight number again loses its first two characters.
        JSONObject found = call(ServiceApi.getInstance().getConnectTravelUnloginTwo(map("passengerName", "WangFang",
                "CertNO", tickets[0].replace("-", ""), "flightNum", flight.number.substring(2))));
        assertEquals(tickets[0], found.getJSONArray("newTravelList").getJSONArray(0).getJSONObject(0).getString("tKTNumber"));
    }

    @Test
    public void refundChargesTheFareFeeOnceAndKeepsARecord() throws Exception {
        // One request for one ticket, reused for the fee query and both refund attempts.
        Map<String, Object> ask = map("registerNumber", order, "feeTickets", List.of(map("ticketNo", tickets[0])));
        JSONObject fee = call(ServiceApi.getInstance().queryTicketRefundFee(ask)).getJSONArray("ticketFeeResp").getJSONObject(0);
        int fare = flight.lowest().fare;
        assertEquals(Flights.refundFee(flight.lowest()), fee.getInt("refundFee"));
        // totalAmount is fare plus tax minus the refund fee: a fare of 1000, tax of 50 and fee of
        // 100 give 950.
        assertEquals(fare + flight.tax() - Flights.refundFee(flight.lowest()), fee.getInt("totalAmount"));
        // Mileage while both tickets still count.
        int miles = call(ServiceApi.getInstance().callProcedure("ACAccount", "qryMileageSummary", map())).getInt("mileage");

        assertEquals("00000000", call(ServiceApi.getInstance().refundTicketBack(ask)).getString("code"));
        // the refunded ticket's miles no longer count: the other ticket's are left
        assertEquals(miles / 2, call(ServiceApi.getInstance().callProcedure("ACAccount", "qryMileageSummary", map())).getInt("mileage"));
        // A second refund of the same ticket gets the code 07010090, and the history keeps just
        // one record.
        assertEquals("07010090", call(ServiceApi.getInstance().refundTicketBack(ask)).getString("code"));
        JSONArray records = call(ServiceApi.getInstance().getRefundHistoryList(map("registerNumber", order))).getJSONArray("refundhHis");
        assertEquals(1, records.length());
        // under review: no refund time yet
        assertEquals("", call(ServiceApi.getInstance().getRefundHistoryDetail(map("applyFlowNo",
                records.getJSONObject(0).getString("applyFlowNo")))).getString("execDate"));
    }

    @Test
    public void refundResultTitlesTheAmountToBeRefunded() throws Exception {
        JSONObject answer = call(ServiceApi.getInstance().queryTicketRefundFee(map("registerNumber", order, "feeTickets", List.of(map("ticketNo", tickets[0])))));
        RefundFeeInfo fee = JsonUtils.parseObject(answer.toString(), RefundFeeInfo.class);
        fee.calculatePrice();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RefundSuccessActivity.class)
                .putExtra("model", new RefundConnectModel()).putExtra("bean", new TicketRefundBean()).putExtra("info", fee);
        View row = Robolectric.buildActivity(RefundSuccessActivity.class, intent).setup().get().findViewById(R.id.tv_refund_fee);
        assertEquals("Refund amount", text(row, R.id.tv_title));
        // "¥" followed by the amount as a double: a fare of 1000, tax of 50 and fee of 100 give
        // "¥950.0".
        assertEquals("¥" + (double) (flight.lowest().fare + flight.tax() - Flights.refundFee(flight.lowest())), text(row, R.id.tv_content));
    }

    /** The refund list's toolbar label, above four tickets, opens the refund history. */
    @Test
    public void theRefundListsToolbarLabelOpensTheHistory() throws Exception {
        // A second order, on the next day's flight with two more travellers, gives the member at
        // least four tickets to list.
        Flights.Flight next = Flights.schedule("PEK", "SHA", flight.date.plusDays(1)).stream().filter(f -> f.seatsLeft(f.lowest()) > 1).findFirst().get();
        call(ServiceApi.getInstance().subTicketOrder(map("searchId", next.id, "contactUser", "Wang Fang", "contactPhone", "13912345678", "travelers",
                List.of(map("Surname", "Zhao", "GivenName", "Min", "Type", "ADT"), map("Surname", "Sun", "GivenName", "Li", "Type", "ADT")))));
        RefundTravelActivity list = Robolectric.buildActivity(RefundTravelActivity.class).setup().visible().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Waits on the adapter's count rather than on children, because rows below the screen are
        // not laid out.
        await(() -> rows.getAdapter().getItemCount() >= 4);
        ArrayList<View> label = new ArrayList<>();
        // Searches the whole window, so a label in the toolbar is found as well as one in the
        // content.
        list.getWindow().getDecorView().findViewsWithText(label, list.getString(R.string.txt_refund_download_detail), View.FIND_VIEWS_WITH_TEXT);
        assertTrue(label.get(0).getGlobalVisibleRect(new Rect()));
        label.get(0).performClick();
        // getNextStartedActivity removes the intent it returns. A null here means the tap started
        // nothing.
        Intent started = shadowOf(list).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(RefundHistoryListActivity.class.getName(), started.getComponent().getClassName());
    }

    /** The refund list open, the wrong-ticket refund brings it back to the top in its own mode: its title and the trip search. */
    @Test
    public void theRefundListReopenedForAWrongTicketTakesThatMode() throws Exception {
        ActivityController<RefundTravelActivity> controller = Robolectric.buildActivity(RefundTravelActivity.class).setup().visible();
        // newIntent hands the extra to the activity that already exists, as reopening it on top
        // would.
        controller.newIntent(new Intent().putExtra("ifWrong", true));
        RefundTravelActivity list = controller.get();
        ArrayList<View> title = new ArrayList<>();
        list.getWindow().getDecorView().findViewsWithText(title, list.getString(R.string.txt_mistake_refund), View.FIND_VIEWS_WITH_TEXT);
        assertFalse("no wrong-ticket title", title.isEmpty());
        assertTrue(title.get(0).getGlobalVisibleRect(new Rect()));
        // The trip search button must show in this mode.
        assertEquals(View.VISIBLE, list.findViewById(R.id.btn_search_the_trip).getVisibility());
    }

    @Test
    public void refundPagesNameThePassengerAsTheTicketDoes() throws Exception {
        JSONObject refund = call(ServiceApi.getInstance().fetchRefundTicketDetail(map("ticketNumber", tickets[0], "access", "1"))).getJSONObject("refund");
        TicketRefundBean bean = JsonUtils.parseObject(refund.toString(), TicketRefundBean.class);
        RefundPersonLayout person = new RefundPersonLayout(RuntimeEnvironment.getApplication(), null);
        // Fills the layout from the first ticket's info. The name must read as surname followed by
        // given name with no space, as booked.
        person.setData(bean.getNewRefundTicketInfos().get(0));
        assertEquals("WangFang", text(person, R.id.tv_person_name));
    }

    /** The wrong-ticket refund's query, as a guest: its ticket number and passenger name fields say what they take; a ticket number
     *  nothing was booked under is refused with a message; the ticket as booked (number, ID, name, flight date) asks for the code
     *  sent to its order's phone. */
    @Test
    public void theRefundQueryFindsTheTicketAsBookedAndAsksForTheCodeSentToItsOrdersPhone() throws Exception {
        // A second booking of the same flight by this member, for one passenger with a Chinese ID
        // document. Its order id is used to build the ticket number below.
        String booked = call(ServiceApi.getInstance().subTicketOrder(map("searchId", flight.id, "contactUser", "Zhao Min", "contactPhone", "13912345678",
                "travelers", List.of(map("Surname", "赵", "GivenName", "敏", "Type", "ADT", "DocType", "C", "DocNumber", "110105199003071234"))))).getString("orderId");
        // Signed out, so the query runs as a guest.
        UserSession.logout();
        RefundQueryActivity query = Robolectric.buildActivity(RefundQueryActivity.class, new Intent().putExtra("ifWrong", true)).setup().visible().get();
        TextLayout ticket = query.findViewById(R.id.tl_voucher_no), name = query.findViewById(R.id.tl_passenger_name);
        // The two titles and hints are joined into one string, so a single assertion covers all
        // four texts.
        assertEquals("Ticket number: Please enter the ticket number. Passenger name: Please enter the passenger's name.",
                ticket.getTitleView().getText() + ": " + ticket.getTextView().getHint() + " " + name.getTitleView().getText() + ": " + name.getTextView().getHint());
        ((TextLayout) query.findViewById(R.id.tl_id_number)).setTextText("110105199003071234");
        ((TextLayout) query.findViewById(R.id.tl_passenger_name)).setTextText("赵敏");
        ((DateLayout) query.findViewById(R.id.tl_date)).setDate(Flights.DAY.format(flight.dep));
        ((TextLayout) query.findViewById(R.id.tl_voucher_no)).setTextText(tickets[0]);
        // The first order's ticket number does not belong to this ID and name, so the submit ends
        // in the error dialog below.
        query.findViewById(R.id.btn_submit).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        assertEquals("No ticket matches this ticket number, ID number, passenger name and flight date",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());

        ((TextLayout) query.findViewById(R.id.tl_voucher_no)).setTextText("999-" + booked.substring(1) + "01");
        query.findViewById(R.id.btn_submit).performClick();
        // Waits for the code dialog, which is added under the tag SmsDialog.
        await(() -> query.getSupportFragmentManager().findFragmentByTag("SmsDialog") != null);
        View code = query.getSupportFragmentManager().findFragmentByTag("SmsDialog").requireView();
        // The order's phone is shown with its area code and grouped three, four, four:
        // "13912345678" becomes "+86 139 1234 5678".
        assertEquals("+86 139 1234 5678", text(code.findViewById(R.id.il_phone_number), R.id.text_view_center2));
    }

    /** Change date's Add trip, by another member: a ticket nothing was booked under is refused with a message; the booked ticket's
     *  number, flight and date bring the dialog for the code sent to its booking's phone, and that code lists the ticket to change;
     *  Change date opened again then lists it among the member's own. */
    @Test
    public void anotherMemberAddsTheTicketWithTheCodeSentToItsBookingsPhone() throws Exception {
        // The phone the member's order was booked with, read from the backend before a different
        // member signs in.
        String bookingPhone = Orders.all().stream().filter(o -> o.id.equals(order)).findFirst().get().contactPhone;
        // A "138" prefix with the same eight-digit scheme as the other test phones.
        String phone = "138" + (10000000 + (int) (Math.random() * 89999999));
        UserSession.saveUserFromJson(call(ServiceApi.getInstance().register(map("phone", phone, "areaCode", "86", "password", "abc12345"))).toString());
        ChangeDateAddTravelActivity add = Robolectric.buildActivity(ChangeDateAddTravelActivity.class,
                ChangeDateAddTravelActivity.createIntent(RuntimeEnvironment.getApplication(), false, false, false, false)).setup().visible().get();
        View submit = add.findViewById(R.id.bt_dialog_conn_travel_submit);
        ViewGroup page = (ViewGroup) submit.getParent();
        // Among their shared parent's children, the flight number field must come before Submit.
        assertTrue("the flight number above Submit", page.indexOfChild(add.findViewById(R.id.et_checkin_add_travel_flightNo)) < page.indexOfChild(submit));
        ((AirEditText) add.findViewById(R.id.et_checkin_add_travel_date)).setContentText(Flights.DAY.format(flight.dep));
        ((AirEditText) add.findViewById(R.id.et_checkin_add_travel_flightNo)).setContentText(flight.number);
        ((AirEditText) add.findViewById(R.id.et_checkin_add_travel_cert)).setContentText("999-2189999999");
        // This first submit carries a ticket number nothing was booked under.
        submit.performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_msginfo) != null);
        assertEquals("No ticket still to fly matches this ID or ticket number, flight number and date",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msginfo)).getText().toString());

        ((AirEditText) add.findViewById(R.id.et_checkin_add_travel_cert)).setContentText(tickets[0]);
        // codeSent performs the click and returns the code that went to bookingPhone, so the test
        // can type it into the dialog.
        String code = IdentityCheckTest.codeSent(bookingPhone, () -> submit.performClick());
        await(() -> ShadowDialog.getLatestDialog() instanceof DialogChangeDadeSmsDialog);
        android.app.Dialog sms = ShadowDialog.getLatestDialog();
        ((AirEditText) sms.findViewById(R.id.et_checkin_add_travel_verify)).setContentText(code);
        sms.findViewById(R.id.btn_doing).performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below can
        // still read it.
        await(() -> shadowOf(add).peekNextStartedActivity() != null);
        Intent listed = shadowOf(add).getNextStartedActivity();
        assertEquals(ChangeDateSelectTravelActivity.class.getName(), listed.getComponent().getClassName());
        // The extra is a list of ChangeDateTravelModel whose first entry must be the first ticket.
        assertEquals(tickets[0], ((List<ChangeDateTravelModel>) listed.getSerializableExtra("travel")).get(0).getTicketNumber());

        View again = Robolectric.buildActivity(ChangeDateSelectTravelActivity.class).setup().visible().get().findViewById(R.id.recycler_view_checkin_travel);
        // The expected cell text is the str_electronic label followed by the ticket number.
        String number = add.getString(R.string.str_electronic) + tickets[0];   // Change date opened anew lists the added ticket, not Add trip
        // Waits until the new screen has bound a cell_text_name that reads exactly that text.
        await(() -> again.findViewById(R.id.cell_text_name) != null && number.equals(text(again, R.id.cell_text_name)));
    }

    /** The whole trip refunded: Next offers the stand-in's reasons, and the one chosen is the refund page's reason. */
    @Test
    public void aWholeTripRefundGoesOnWithTheReasonChosen() throws Exception {
        JSONObject refund = call(ServiceApi.getInstance().fetchRefundTicketDetail(map("ticketNumber", tickets[0], "access", "1"))).getJSONObject("refund");
        // Picks the reason at index 1 of Next's menu; its description must become the page's
        // reason.
        RefundInfoActivity info = wholeTripRefundPage(refund, 1);
        assertEquals(refund.getJSONArray("switchOptionList").getJSONObject(1).getString("description"),
                ((TextView) info.findViewById(R.id.tv_refund_reason)).getText().toString());
    }

    /** Illness (option id 1) chosen: the refund page names illness as the reason, asks for the ill passenger's ticket, and
     *  Submit waits for the papers. */
    @Test
    public void anIllnessRefundPageGivesIllnessAsTheReason() throws Exception {
        JSONObject refund = call(ServiceApi.getInstance().fetchRefundTicketDetail(map("ticketNumber", tickets[0], "access", "1"))).getJSONObject("refund");
        // The first option's id is "1", and index 0 in the menu picks it.
        assertEquals("1", refund.getJSONArray("switchOptionList").getJSONObject(0).getString("optionId"));
        RefundInfoActivity info = wholeTripRefundPage(refund, 0);
        assertEquals("Refund reason: illness of the passenger", ((TextView) info.findViewById(R.id.tv_refund_reason)).getText().toString());
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_injured_passengers).getVisibility());
        // Submit stays disabled while no papers are attached.
        assertFalse(info.findViewById(R.id.tv_seat_chose_book_submit).isEnabled());
    }

    /** The refund page the segment page opens for the first ticket, the whole trip switched on and reason N picked from Next's menu. */
    private RefundInfoActivity wholeTripRefundPage(JSONObject refund, int reason) throws Exception {
        TicketRefundBean bean = JsonUtils.parseObject(refund.toString(), TicketRefundBean.class);
        // Only the first ticket is selected for refund.
        bean.setSelectRefundInfos(bean.getNewRefundTicketInfos().subList(0, 1));
        RefundSelectSengmentActivity segments = Robolectric.buildActivity(RefundSelectSengmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RefundSelectSengmentActivity.class).putExtra("bean", bean)).setup().get();
        ExpandableListView list = segments.findViewById(R.id.recycler_view_refund_select_person);
        ViewGroup page = (ViewGroup) list.getParent();   // the page holds no Next of its own beside the list's (one stood below it, doing nothing)
        for (int i = 0; i < page.getChildCount(); i++) assertNotEquals(R.id.nextButton, page.getChildAt(i).getId());
        // The footer is the adapter's last view, created with getView rather than taken from the
        // list's children.
        View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        ((CompoundButton) footer.findViewById(R.id.agreementSwitch)).setChecked(true);
        footer.findViewById(R.id.nextButton).performClick();
        // The reasons menu is in the latest dialog shown.
        RecyclerView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_menu);
        // measure(0, 0) passes unspecified size specs. The layout then gives the list 1080 by 1920
        // pixels, so its view holders are bound and findViewHolderForAdapterPosition finds one.
        reasons.measure(0, 0);
        reasons.layout(0, 0, 1080, 1920);
        reasons.findViewHolderForAdapterPosition(reason).itemView.performClick();
        Intent next = null;
        // Polls up to 400 times with 50 ms sleeps for the started refund page. Each returned
        // intent is removed, and the loop ends at the first one.
        for (int i = 0; i < 400 && next == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            next = shadowOf(segments).getNextStartedActivity();
        }
        assertNotNull("no refund page", next);
        // The refund page is built from that same intent, so it sees the extras the segment page
        // chose.
        return Robolectric.buildActivity(RefundInfoActivity.class, next).setup().get();
    }

    /** An order whose tickets are all refunded: its detail shows Refund details, which open its refunds. */
    @Test
    public void aRefundedOrdersDetailShowsItsRefundDetails() throws Exception {
        // Both tickets go in one request, so the whole order is refunded.
        call(ServiceApi.getInstance().refundTicketBack(map("registerNumber", order, "refundApplyTickets",
                List.of(map("ticketNo", tickets[0]), map("ticketNo", tickets[1])))));
        TicketOrderDetailsActivity detail = Robolectric.buildActivity(TicketOrderDetailsActivity.class,
                new Intent().putExtra("data", OrderExtraModel.createTicket(order))).setup().get();
        View refunds = detail.findViewById(R.id.cl_refund_details);
        // Up to 150 rounds of 50 ms for the refund section to show once the detail has loaded.
        for (int i = 0; i < 150 && !refunds.isShown(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(refunds.isShown());
        refunds.performClick();
        assertEquals(RefundHistoryListActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changeDateFlightTellsTheTimeLeftUntilItDeparts() throws Exception {
        // Searches flights for the first ticket twelve days ahead and uses the first flight of the
        // answer.
        JSONObject answer = call(ServiceApi.getInstance().queryFlights(map("ticketImageBean", List.of(map("ticketNumber", tickets[0])),
                "selectDate", LocalDate.now().plusDays(12).toString())));
        FlightInfomationListBean picked = JsonUtils.parseObject(answer.getJSONObject("msg").getJSONArray("flightInfomationList").getJSONObject(0).toString(),
                FlightInfomationListBean.class);
        ChangeDateFlightLayout card = new ChangeDateFlightLayout(RuntimeEnvironment.getApplication(), null);
        card.setData(picked.getFlightSegmentList().get(0));
        // The day count is 11 or 12 depending on the departure time of day relative to now; the
        // hours may be any number.
        assertTrue(text(card, R.id.tv_accordingTakeOff), text(card, R.id.tv_accordingTakeOff).matches("Departs in 1[12]d \\d+h"));
    }

    /**
     * Casts the found view to TextView. A missing id or a different view type throws.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void changeDateMovesTheTicketsToTheNewFlight() throws Exception {
        // LocalDate.toString gives the ISO form, the same form the trip list's key is compared
        // against below.
        String day = LocalDate.now().plusDays(12).toString();
        JSONArray flights = call(ServiceApi.getInstance().doChangeSearchFlight(map("registerNumber", order, "depDate", day,
                "departureAirportCode", "PEK", "arrivalAirportCode", "SHA"))).getJSONArray("flightInfos");
        assertTrue(flights.length() > 0);
        String target = flights.getJSONObject(0).getString("id");
        assertEquals("00000000", call(ServiceApi.getInstance().doChangeCreateOrder(map("registerNumber", order, "flightId", target))).getString("code"));

        // After the change the member has a single trip date, the new day, holding both tickets.
        JSONArray trips = call(ServiceApi.getInstance().getNewTripList(map())).getJSONArray("tripList");
        assertEquals(1, trips.length());
        assertEquals(day, trips.getJSONObject(0).getString("key"));
        assertEquals(2, trips.getJSONObject(0).getJSONArray("value").length());
    }

    /** The order list screen, writing down the list it is given. */
    public static class OrderListScreen extends AppCompatActivity implements OrderDropDownView {
        /**
         * The last drop-down model delivered; it stays null until the presenter answers.
         */
        OrderListDropDownModel shown;

        @Override public void showDropDown(OrderListDropDownModel list, int page, int size) { shown = list; }
        /**
         * A load error becomes an AssertionError carrying its cause, instead of leaving shown null
         * until the poll runs out.
         */
        @Override public void showDropDownError(Throwable exception, int page, int size) { throw new AssertionError(exception); }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showEmpty() { }
        @Override public void showTipDialog(PromptType type, String text) { }
        @Override public void showPurchaseDialog(PromptType type, int dialogType, int requestCode) { }
        @Override public void showMileageDialog(PromptType type, int requestCode) { }
        @Override public void showConfirmDialog(String title, int requestCode, DialogConfirmFragment.ConfirmListener listener) { }
        @Override public void showMessageDialog(PromptType type, int requestCode, String serverMessage) { }
        @Override public void dismissDialog() { }
        @Override public AppCompatActivity getActivity3() { return this; }
        @Override public <T> StateLiveData<T> createCall(ActivityLifecycleEvent event) { return null; }
    }

    @Test
    public void orderListHoldsTheBookedOrderUnpaid() throws Exception {
        OrderListScreen screen = Robolectric.buildActivity(OrderListScreen.class).setup().get();
        OrderListPresenter presenter = new OrderListPresenter();
        presenter.attachView(screen);
        // Asks for order records with register type "1", order status left empty, and a page size
        // of 10, which leaves room for more than the one order expected.
        presenter.loadBundle(new OrderBundleModel().setType(OrderBundleModel.ORDER_RECORD).setRegisterType("1").setOrderStatus(""), 0, 1, 10, false);
        // Up to 400 rounds of 50 ms, idling the main looper so the presenter's result is
        // delivered.
        for (int i = 0; i < 400 && screen.shown == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull("no order list", screen.shown);
        List<OrderListModel> orders = screen.shown.getOrderList();
        assertEquals(1, orders.size());
        assertEquals(order, orders.get(0).getREGISTER_NUMBER());
        // The status is compared with Orders.UNPAID as a string.
        assertEquals(String.valueOf(Orders.UNPAID), orders.get(0).getORDER_STATUS());
    }

    /** The in-flight Wi-Fi screen, writing down the pictures it is given. */
    public static class WifiScreen extends OrderListScreen implements AirNetworkView {
        List<String> pictures;

        /**
         * Keeps only the primary URLs; the alternates are ignored.
         */
        @Override public void showImageUrls(List<String> imageUrls, List<String> altImageUrls) { pictures = imageUrls; }
    }

    @Test
    public void wifiScreenShowsOnePictureForTheBookedFlight() throws Exception {
        WifiScreen screen = Robolectric.buildActivity(WifiScreen.class).setup().get();
        ServiceListPresenter presenter = new ServiceListPresenter();
        presenter.attachView(screen);
        presenter.loadImageUrls();
        for (int i = 0; i < 400 && screen.pictures == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull("no pictures", screen.pictures);
        assertEquals(1, screen.pictures.size());
        // The one picture's URL must contain the booked flight's number.
        assertTrue(screen.pictures.get(0).contains(flight.number));
    }

    /** The Wi-Fi pass list and its order confirm, writing down the passes and the order number they are given. */
    public static class WifiOrderScreen extends OrderListScreen implements AirNetworkVoucherSelectView, AirNetworkVoucherConfirmView {
        ArrayList<AirNetWorkVoucherProductModel> passes;
        /**
         * The order id navigateToPayment receives once the pass order is placed.
         */
        String order;

        @Override public void showProducts(ArrayList<AirNetWorkVoucherProductModel> models) { passes = models; }
        @Override public void navigateToPayment(boolean isMileage, AirNetWorkVoucherProductModel product, String orderId) { order = orderId; }
    }

    @Test
    public void wifiPassOfEachTicketIsPricedByTheFlyingHoursAndOrdered() throws Exception {
        WifiOrderScreen screen = Robolectric.buildActivity(WifiOrderScreen.class).setup().get();
        VoucherProductPresenter passes = new VoucherProductPresenter();
        passes.attachView(screen);
        passes.loadVoucherProducts();
        await(() -> screen.passes != null);
        // One pass per ticket, so two passes for two tickets.
        assertEquals(2, screen.passes.size());
        // Ten per started hour of flight, with minutes rounded up: 130 minutes give (130 + 59) /
        // 60 = 3, so "30".
        assertEquals(String.valueOf((flight.minutes + 59) / 60 * 10), screen.passes.get(0).PRICE);

        CommonContactsModel contact = new CommonContactsModel();
        contact.setContactLastName("Wang");
        contact.setContactFirstName("Fang");
        contact.setAreaCode("86");
        contact.setContactPhone("13900002612");
        VoucherOrderPresenter order = new VoucherOrderPresenter();
        order.attachView(screen);
        order.submitVoucherOrder(false, screen.passes.get(0), contact, "", "");
        await(() -> screen.order != null);
        // The order number must be exactly nine digits.
        assertTrue(screen.order.matches("\\d{9}"));
    }

    /** The air and ground transfer's lines and its contact form, writing down the lines they are given. */
    /** A refund of one ticket: Next goes on to the refund page, whose breakdown (the ticket's share here) scrolls into view under the estimate. */
    @Test
    public void aRefundPageScrollsToItsBreakdown() throws Exception {
        JSONObject refund = call(ServiceApi.getInstance().fetchRefundTicketDetail(map("ticketNumber", tickets[0], "access", "1"))).getJSONObject("refund");
        TicketRefundBean bean = JsonUtils.parseObject(refund.toString(), TicketRefundBean.class);
        // Selects only the first ticket, as wholeTripRefundPage does.
        bean.setSelectRefundInfos(bean.getNewRefundTicketInfos().subList(0, 1));
        RefundSelectSengmentActivity segments = Robolectric.buildActivity(RefundSelectSengmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RefundSelectSengmentActivity.class).putExtra("bean", bean)).setup().get();
        ExpandableListView list = segments.findViewById(R.id.recycler_view_refund_select_person);
        // Next is tapped without switching the agreement on.
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).findViewById(R.id.nextButton).performClick();
        await(() -> shadowOf(segments).peekNextStartedActivity() != null);
        RefundInfoActivity info = Robolectric.buildActivity(RefundInfoActivity.class, shadowOf(segments).getNextStartedActivity()).setup().visible().get();
        TextView ticket = info.findViewById(R.id.tv_refund_adt_fee_ticket);
        // "RMB" followed by the fare minus the fee, as a double, with no tax: a fare of 1000 and
        // fee of 100 give "RMB900.0".
        assertEquals("RMB" + (double) (flight.lowest().fare - Flights.refundFee(flight.lowest())), ticket.getText().toString());
        // The label is the first child of the amount's parent.
        assertEquals("Ticket price refunded (after fee)", ((TextView) ((ViewGroup) ticket.getParent()).getChildAt(0)).getText().toString());
        assertEquals(View.GONE, info.findViewById(R.id.et_refund_misoperation_reason).getVisibility());   // until the last reason is picked
        assertEquals(View.GONE, info.findViewById(R.id.et_refund_ticket_remark).getVisibility());   // a voluntary refund sends no remark
        assertEquals(View.GONE, info.findViewById(R.id.ll_injured_passengers).getVisibility());
        // Scrolls the amount onto the screen, then at least part of it must be visible.
        ticket.requestRectangleOnScreen(new Rect(0, 0, ticket.getWidth(), ticket.getHeight()), true);
        assertTrue(ticket.getGlobalVisibleRect(new Rect()));
    }

    public static class RefundScreen extends OrderListScreen implements RefundJsonView {
        /**
         * Written on whatever thread delivers the answer and read on the test thread, so it is
         * volatile.
         */
        volatile Thread answeredOn;

        /**
         * Records only which thread delivered the answer.
         */
        @Override public void onJsonResult(String uuid, JSONObject json) { answeredOn = Thread.currentThread(); }
    }

    /** A refund sent with a voucher picture: the picture is uploaded and the refund's answer reaches the screen on the main thread. */
    @Test
    public void aRefundWithAVoucherPictureAnswersTheScreenOnTheMainThread() throws Exception {
        JSONObject refund = call(ServiceApi.getInstance().fetchRefundTicketDetail(map("ticketNumber", tickets[0], "access", "1"))).getJSONObject("refund");
        TicketRefundBean bean = JsonUtils.parseObject(refund.toString(), TicketRefundBean.class);
        bean.setSelectRefundInfos(bean.getNewRefundTicketInfos().subList(0, 1));
        JSONObject answer = call(ServiceApi.getInstance().queryTicketRefundFee(map("registerNumber", order, "feeTickets", List.of(map("ticketNo", tickets[0])))));
        RefundFeeInfo fee = JsonUtils.parseObject(answer.toString(), RefundFeeInfo.class);
        // A real 40 by 30 PNG on disk, whose path is the uploaded voucher.
        File voucher = File.createTempFile("voucher", ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", voucher);
        RefundScreen screen = Robolectric.buildActivity(RefundScreen.class).setup().get();
        RefundSubmitPresenter submit = new RefundSubmitPresenter();
        submit.attachView(screen);
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);   // a frame only as the clock moves: the loading plane flies on
        try {
            submit.requestRefundWithPictures(new RefundConnectModel(), bean, fee, null, List.of(voucher.getPath()));
            for (int i = 0; i < 400 && screen.answeredOn == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));   // the shown loader's frames pass with the clock
            }
            assertNotNull("no answer", screen.answeredOn);
            // The answer must have been delivered on the main looper's thread.
            assertEquals(Looper.getMainLooper().getThread(), screen.answeredOn);
        } finally {
            // Unpaused in finally because the paused state is static and would carry over into
            // later tests.
            org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        }
    }

    public static class TransferScreen extends OrderListScreen implements ElvonixFlightView, PassengerInfoView {
        /**
         * The lines showFlights receives; the title is ignored.
         */
        List<AirTransportModel> lines;

        @Override public void showFlights(List<AirTransportModel> flightList, String title) { lines = flightList; }
    }

    @Test
    public void transferBusRunsBetweenTheAirportAndTheCityAndIsBooked() throws Exception {
        TransferScreen screen = Robolectric.buildActivity(TransferScreen.class).setup().get();
        TravelModel trip = new TravelModel();
        // The trip carries only the first ticket's number.
        trip.setTicketNumber(tickets[0]);
        AirTransportPresenter lines = new AirTransportPresenter();
        lines.attachView(screen);
        lines.loadTravel(trip);
        await(() -> screen.lines != null);
        // The first line's first trip must run from the arrival airport's name to the arrival
        // city's station.
        AirTransportModel pickUp = screen.lines.get(0);
        AirTransportModel.TripsModel bus = pickUp.getTripsModels().get(0);
        assertEquals(Flights.airportName(flight.dst), bus.getOriCity());
        assertEquals(Flights.city(flight.dst) + " Station", bus.getDesCity());

        // The chosen trip is set on the line before the order is placed.
        pickUp.setTripsModel(bus);
        CommonContactsModel contact = new CommonContactsModel();
        contact.setContactLastName("Wang");
        contact.setContactFirstName("Fang");
        contact.setContactPhone("13900002612");
        TravelServicePresenter apply = new TravelServicePresenter();
        apply.attachView(screen);
        apply.savePassengerInfo(15, trip, pickUp, contact);
        // Waits until the success screen's start is queued; peek keeps the intent for the read
        // below.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent done = shadowOf(screen).getNextStartedActivity();
        assertEquals(TravelServiceSuccessActivity.class.getName(), done.getComponent().getClassName());
        // The order number carried in extraModel must be nine digits.
        assertTrue(((OrderExtraModel) done.getParcelableExtra("extraModel")).getREGISTER_NUMBER().matches("\\d{9}"));
    }

    /**
     * Shared with the other test classes. It runs up to 400 rounds of a 50 ms sleep and a
     * main-looper idle, then calls the condition once more, and that call must return true.
     * Exceptions thrown by the condition propagate to the test.
     */
    static void await(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400 && !condition.call(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.call());
    }
}
