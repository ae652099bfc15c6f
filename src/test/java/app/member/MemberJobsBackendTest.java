/*
 * Drives member flows end to end against a backend started in-process once per class, through
 * ServiceApi, the presenters and real activities run by Robolectric. Before each test a new member
 * registers through the register screen with a phone number used by no earlier test, so lists
 * start empty. Screen stands in for the views and records whatever the presenters push to it.
 * await polls those records while running the main looper, because responses arrive on Rx threads
 * and their callbacks are posted back to it. The tests cover saved passengers, frequent flyer
 * cards, the mileage statement after an order, and coupons from exchange through the booking
 * confirm screen's coupon sheet.
 */
package app.member;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.widget.edittext.AirPasswordEditText;
import com.zalnolia.talrarix.model.CommonPassengerListModel;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.Result;
import com.zalnolia.talrarix.model.coupon.CouponModel;
import com.zalnolia.talrarix.model.mileage_bill.VelriMexModel;
import com.zalnolia.talrarix.personcenter.coupon.activity.CouponActivity;
import com.zalnolia.talrarix.personcenter.register.activity.RegisterSetPasswordActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookCabinActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookConfirmActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookFlightActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookQryActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.api.ServiceApi;
import app.common.UserSession;
import app.coupon3.CouponDetailView;
import app.coupon3.EquityCouponView;
import app.input.PassengerSelectView;
import app.lifecycle.ActivityLifecycleEvent;
import app.lifecycle.StateLiveData;
import app.net.BaseErrorObserver;
import app.prompt.PromptType;
import app.ticket.presenter.TicketOneSelfPresenter;
import personcenter.presenter.PassengerPresenter;
import app.velrimex.VelriMexTypePresenter;
import coupon.ui.CouponExchangePresenter;
import coupon.ui.CouponListPresenter;
import vallalio.view.VelriMexView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The member's own lists against the backend stand-in, through the app's presenters and transport. */
@RunWith(RobolectricTestRunner.class)
public class MemberJobsBackendTest {

    /** A screen of the member jobs, writing down what it is given. */
    public static class Screen extends AppCompatActivity implements PassengerSelectView, CouponDetailView, EquityCouponView, VelriMexView {
        /**
         * Each record stays null until the matching view call arrives, and the tests wait for it
         * to become non-null. Error codes, tip text and server messages all go into message.
         */
        List<PassengerModel> passengers;
        CouponModel added;
        List<CouponModel> coupons;
        List<VelriMexModel> bills;
        VelriMexModel billSum;
        String message;

        @Override public void showPassengerSelect(List<PassengerModel> list) { passengers = list; }
        @Override public void showPassengerMessage(String text) { message = text; }
        @Override public void showPassengerError(String codes) { message = codes; }
        @Override public void showCoupon(CouponModel coupon) { added = coupon; }
        @Override public void showCoupons(List<CouponModel> list) { coupons = list; }
        @Override public void showDrateVel(com.zalnolia.talrarix.model.DrateVelNoModel.DrateVelQryModel qry) { }
        @Override public void showBillDetail(VelriMexModel sum, List<VelriMexModel> list, String hint) { billSum = sum; bills = list; }
        @Override public void showEmpty4() { }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showEmpty() { }
        @Override public void showTipDialog(PromptType type, String text) { message = text; }
        @Override public void showPurchaseDialog(PromptType type, int dialogType, int requestCode) { }
        @Override public void showMileageDialog(PromptType type, int requestCode) { }
        @Override public void showConfirmDialog(String title, int requestCode, DialogConfirmFragment.ConfirmListener listener) { }
        @Override public void showMessageDialog(PromptType type, int requestCode, String serverMessage) { message = serverMessage; }
        @Override public void dismissDialog() { }
        /**
         * Presenters are given this activity itself.
         */
        @Override public AppCompatActivity getActivity3() { return this; }
        @Override public <T> StateLiveData<T> createCall(ActivityLifecycleEvent event) { return null; }
    }

    /**
     * Raised before each registration, so the first member registers as 13912345001 and every
     * later one uses a new number.
     */
    private static long phone = 13912345000L;

    @BeforeClass
    public static void startBackend() {
        backend.Backend.serve();
    }

    @AfterClass
    public static void forgetBackend() {
        // Removes these three server URL properties, so they do not carry into later test classes
        // in the same JVM.
        System.clearProperty("backend.url");
        System.clearProperty("worklight.server.url");
        System.clearProperty("mobilepayment.url");
    }

    @After
    public void signOut() {
        UserSession.logout();
    }

    /** A new member, registered and signed in through the register screen. */
    @Before
    public void newMember() throws Exception {
        // Logging out first means await(isLoggedIn) below can only pass through this registration.
        UserSession.logout();
        HashMap<String, Object> form = new HashMap<>();
        // Prefix increment, so the counter moves on before it is used.
        form.put("phone", "" + ++phone);
        form.put("areaCode", "86");
        form.put("EnlastName", "ZHAO");
        form.put("EnfirstName", "LEI");
        // The form goes in as a Serializable HashMap extra, the same way the earlier register step
        // hands it on.
        Intent intent = new Intent().putExtra("registerSetPasswordMap", form);
        RegisterSetPasswordActivity register = Robolectric.buildActivity(RegisterSetPasswordActivity.class, intent).setup().get();
        ((AirPasswordEditText) register.findViewById(R.id.et_set_password)).setContentText("pw1357");
        // Registration signs the member in when it succeeds, which is what the wait below detects.
        register.findViewById(R.id.btn_register).performClick();
        await(UserSession::isLoggedIn);
    }

    @Test
    public void bookingPicksFromTheCommonPassengersSavedAndDeleted() throws Exception {
        // Passengers come back in the order they were saved: WANG, then LIU.
        save("WANG", "FANG");
        save("LIU", "YANG");
        List<PassengerModel> listed = pick();
        assertEquals(2, listed.size());
        assertEquals("WANG", listed.get(0).getLastName());
        assertEquals("LIU", listed.get(1).getLastName());

        // A one-element array lets the anonymous observer, which can only capture effectively
        // final locals, hand its result back.
        Result[] done = new Result[1];
        ServiceApi.getInstance().deleteNewPassengers(screen(), listed.get(0).getPersonId(), new BaseErrorObserver<Result>(false, false) {
            @Override
            public void onSuccess(Result result) {
                done[0] = result;
            }
        });
        await(() -> done[0] != null);
        // Listing again through a new Screen shows that the delete reached the backend.
        listed = pick();
        assertEquals(1, listed.size());
        assertEquals("LIU", listed.get(0).getLastName());
    }

    /** The add form starts each passenger with an empty frequent flyer card entry; only a card given its number is kept and listed. */
    @Test
    public void aNewPassengerKeepsOnlyTheCardsGivenANumber() throws Exception {
        // Starts from the form's own passenger, which already holds one empty card entry, and adds
        // a second card that has a number.
        PassengerModel p = new PassengerPresenter().getCurrentPassenger();
        PassengerModel.CardInfosBean card = new PassengerModel.CardInfosBean();
        card.setFfcompanyCode("MU");
        card.setFfcardNo("610123456789");
        p.getCardInfos().add(card);
        save(p, "QIAN", "HUI");
        // as the passengers list of Mine asks for them
        CommonPassengerListModel[] listed = new CommonPassengerListModel[1];
        ServiceApi.getInstance().queryPassengerPage(screen(), 1, 1, 10, new BaseErrorObserver<CommonPassengerListModel>(false, false) {
            @Override
            public void onSuccess(CommonPassengerListModel model) {
                listed[0] = model;
            }
        });
        await(() -> listed[0] != null);
        // The new member has only this one passenger, so the first entry is it. Of its two card
        // entries only the numbered one is listed.
        List<PassengerModel.CardInfosBean> cards = listed[0].getPassengerInfos().get(0).getCardInfos();
        assertEquals(1, cards.size());
        assertEquals("610123456789", cards.get(0).getFfcardNo());
    }

    @Test
    public void mileageRecordListsTheTicketsOfTheOrders() throws Exception {
        Map<String, Object> search = new HashMap<>();
        search.put("org", "PEK");
        search.put("dst", "CTU");
        // A date five days out, in ISO form, so the flight is bookable.
        search.put("date", LocalDate.now().plusDays(5).toString());
        search.put("adt", "1");
        // blockingFirst waits on the test thread. The first outbound flight of the search is the
        // one ordered.
        JSONObject flight = ServiceApi.getInstance().getAceInfomation(search).blockingFirst()
                .getJSONObject("goto").getJSONArray("flightInfomationList").getJSONObject(0);
        Map<String, Object> order = new HashMap<>();
        order.put("searchId", flight.getString("flightID"));
        Map<String, Object> trip = new HashMap<>();
        trip.put("go", "x;Y");
        order.put("tripInfo", trip);
        Map<String, Object> traveler = new HashMap<>();
        traveler.put("SurnameEn", "ZHAO");
        traveler.put("GivenNameEn", "LEI");
        order.put("travelers", java.util.Collections.singletonList(traveler));
        JSONObject placed = ServiceApi.getInstance().subTicketOrder(order).blockingFirst();
        // "00000000" is the success code here. On failure, the whole response is shown as the
        // message.
        assertEquals(placed.toString(), "00000000", placed.getString("code"));

        Screen screen = screen();
        VelriMexTypePresenter presenter = new VelriMexTypePresenter();
        presenter.attachView(screen);
        Map<String, Object> params = new HashMap<>();
        params.put("operType", "-1");
        // The year is taken from the flight date, so an order made just before New Year is still
        // found.
        params.put("year", "" + LocalDate.now().plusDays(5).getYear());
        params.put("month", "all");
        presenter.loadStatement(params);
        await(() -> screen.bills != null);
        assertEquals(1, screen.bills.size());
        int miles = Integer.parseInt(screen.bills.get(0).getConsumptionPoints());
        // With a single order there is one bill, and its points equal the statement's total.
        assertTrue(miles > 1000);
        assertEquals("" + miles, screen.billSum.getMileSum());
    }

    @Test
    public void couponAddedByItsCodeJoinsTheList() throws Exception {
        Screen screen = screen();
        CouponListPresenter list = new CouponListPresenter();
        list.attachView(screen);
        // The backend prints the member's coupon codes. Standard out is captured so the code can
        // be read back, and it is restored in finally even if the wait fails.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            list.useWelneDor(1, "0", null);
            await(() -> screen.coupons != null);
        } finally {
            System.setOut(out);
        }
        assertEquals(0, screen.coupons.size());
        // Reads the first code after "coupon codes for member <id>: ".
        Matcher m = Pattern.compile("coupon codes for member \\S+: (\\w+)").matcher(printed.toString());
        assertTrue(m.find());

        CouponExchangePresenter exchange = new CouponExchangePresenter();
        exchange.attachView(screen);
        // An unknown code leaves nothing to wait for, so the test sleeps and runs the looper, then
        // checks that nothing was added.
        exchange.queryCoupon("NOSUCHCODE");
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.added);

        exchange.queryCoupon(m.group(1));
        await(() -> screen.added != null);
        assertEquals(m.group(1), screen.added.getCouponCardCode());
        list.loadEquityCoupons();
        // Resetting the record makes the next wait see only the reload, not the earlier empty
        // list.
        screen.coupons = null;
        list.useWelneDor(1, "0", null);
        await(() -> screen.coupons != null);
        assertEquals(1, screen.coupons.size());

        // The coupon screen's first page shows it, and its Use button opens the flight search.
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class,
                CouponActivity.createIntent(screen, 1, "0", null)).setup().visible().get();
        // The first page of the pager, which lists the coupon, is expected to hold exactly one
        // item.
        ViewGroup unused = (ViewGroup) ((ViewGroup) coupons.findViewById(R.id.view_pager)).getChildAt(0);
        await(() -> unused.getChildCount() == 1);
        unused.getChildAt(0).findViewById(R.id.tv_coupon_use).performClick();
        // The Use button starts the flight search activity.
        assertEquals(TicketBookQryActivity.class.getName(), shadowOf(coupons).getNextStartedActivity().getComponent().getClassName());

        // Chosen on the booking's confirm (its coupon sheet's list), it lowers what is paid by its ¥50.
        save("LI", "WEI");
        TicketBookConfirmActivity confirm = confirmOfTheFirstFlight("PEK", "PVG");
        // The form scrolls as one with its coupon block, down to Add passenger.
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.layout_coupon_info).getVisibility());
        NestedScrollView form = confirm.findViewById(R.id.scroll_view);
        View add = confirm.findViewById(R.id.tv_add_passenger);
        // Turns Add passenger's bounds into the scroll view's coordinates and scrolls its top into
        // view. The visibility check then shows the coupon block scrolls with the form.
        Rect at = new Rect();
        add.getDrawingRect(at);
        form.offsetDescendantRectToMyCoords(add, at);
        form.scrollTo(0, at.top);
        assertTrue(add.getGlobalVisibleRect(at));
        // onActivityResult is not public, so reflection calls it as the picker's return would.
        Method result = TicketBookConfirmActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        ArrayList<PassengerModel> chosen = new ArrayList<>(pick());
        chosen.get(0).setRealPassengerType("ADT"); // as the passenger picker sets it
        // Request code 4 with a "passengerList" extra mimics the passenger picker returning.
        result.invoke(confirm, 4, Activity.RESULT_OK, new Intent().putExtra("passengerList", chosen));
        TextView offered = confirm.findViewById(R.id.tv_coupon_select_info);
        // Waits until the coupon row's text begins with "1".
        await(() -> offered.getText().toString().startsWith("1"));
        double before = confirm.getPayableTotal();
        View sheet = couponSheet(confirm);
        ((ViewGroup) sheet.findViewById(R.id.recycle_view)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        sheet.findViewById(R.id.tv_coupon_dialog_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The delta is 0: the payable total must be exactly 50 less.
        assertEquals(before - 50, confirm.getPayableTotal(), 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the total counts up to its new value
        // With a total of 1280.0, for example, the label must read "Total ¥1230 (coupon -50)". The
        // int cast drops any fraction.
        assertEquals("Total ¥" + (int) (before - 50) + " (coupon -50)", ((TextView) confirm.findViewById(R.id.tv_pay_info)).getText().toString());

        // Opened again, the sheet shows "Do not use the coupon", which drops it (the full price again), and its Close, which closes it.
        View drop = couponSheet(confirm).findViewById(R.id.btn_coupon_code_confirm);
        assertTrue(drop.getGlobalVisibleRect(at));
        drop.performClick();
        // Dropping the coupon brings back exactly the earlier total.
        await(() -> confirm.getPayableTotal() == before);
        View close = couponSheet(confirm).findViewById(R.id.iv_close);
        assertTrue(close.getGlobalVisibleRect(at));
        close.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Once Close is clicked and the looper runs, no fragment with the sheet's tag remains.
        assertNull(confirm.getSupportFragmentManager().findFragmentByTag("DialogTCouponAndCodeFragment"));

        // On its code tab, a code the stand-in never issued is refused under the field, its Confirm on the sheet.
        View codes = couponSheet(confirm);
        ((ViewPager) codes.findViewById(R.id.view_pager)).setCurrentItem(1);
        ((TextView) codes.findViewById(R.id.et_coupon_code)).setText("NOSUCH99");
        View check = codes.findViewById(R.id.tv_coupon_dialog_confirm);
        // Running the looper first lets the tab switch settle before Confirm's visibility is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(check.getGlobalVisibleRect(at));
        check.performClick();
        TextView status = codes.findViewById(R.id.tv_coupon_status);
        await(() -> status.getText().toString().contains("not valid"));
    }

    /** A passenger the confirm screen's add page saves and returns, not among the saved ones the screen opened with, is taken without a crash. */
    @Test
    public void aPassengerBackFromTheAddPageDoesNotCrashTheConfirm() throws Exception {
        // A fresh confirm screen, opened before this passenger is saved, so the passenger is not
        // among the ones the screen started with.
        TicketBookConfirmActivity confirm = confirmOfTheFirstFlight("PEK", "PVG");
        PassengerModel p = new PassengerModel();
        p.setCnLastName("\u674e");
        p.setCnFirstName("\u4f1f");
        p.setPassengerPhone("13800138000");
        PassengerModel.IdentityInfosBean card = new PassengerModel.IdentityInfosBean();
        card.setIdentityKind("C");
        card.setIdentityNo("110101199003074477");
        p.setIdentityInfos(new ArrayList<>(Collections.singletonList(card)));
        save(p, "LI", "WEI");
        // The copy read back from the backend carries the identity id it assigned, which the
        // original p does not have.
        PassengerModel added = pick().get(0);
        added.setRealPassengerType("ADT"); // as the add page sets it
        added.setSelectCardId(added.getIdentityInfos().get(0).getIdentityId());
        Method result = TicketBookConfirmActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        // Request code 8 with a "passengerModel" extra mimics the add page returning. The cast
        // picks the Parcelable overload of putExtra.
        result.invoke(confirm, 8, Activity.RESULT_OK, new Intent().putExtra("passengerModel", (Parcelable) added));
        shadowOf(Looper.getMainLooper()).idle();
        // After the result is handled, the confirm activity is still running rather than
        // finishing.
        assertFalse(confirm.isFinishing());
    }

    /** The order form's coupon sheet, opened by its coupon row. */
    private static View couponSheet(TicketBookConfirmActivity confirm) {
        // Each call clicks the row again and runs the looper so the dialog fragment is added, then
        // looks the fragment up by its tag.
        confirm.findViewById(R.id.rl_coupon_chose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return confirm.getSupportFragmentManager().findFragmentByTag("DialogTCouponAndCodeFragment").getView();
    }

    /** A one-way search's first flight and its first cabin, booked up to the confirm screen as a user taps them. */
    private static TicketBookConfirmActivity confirmOfTheFirstFlight(String org, String dst) throws Exception {
        // A one-way search ("1") seven days out, for one adult and no children or infants.
        Intent search = new Intent(RuntimeEnvironment.getApplication(), TicketBookFlightActivity.class)
                .putExtra("tripType", "1").putExtra("startDate", LocalDate.now().plusDays(7).toString())
                .putExtra("departCityCode", org).putExtra("arriveCityCode", dst)
                .putExtra("adtNumber", "1").putExtra("childNumber", "0").putExtra("infNumber", "0");
        TicketBookFlightActivity flights = Robolectric.buildActivity(TicketBookFlightActivity.class, search).setup().visible().get();
        ViewGroup list = flights.findViewById(R.id.recycle_view);
        await(() -> list.getChildCount() > 0);
        // Clicking the first flight starts the cabin screen. Its intent is taken from the shadow
        // and built here, since Robolectric does not launch it.
        list.getChildAt(0).performClick();
        TicketBookCabinActivity cabins = Robolectric.buildActivity(TicketBookCabinActivity.class,
                shadowOf(flights).getNextStartedActivity()).setup().visible().get();
        // The cabin row exists only once the cabins have loaded.
        await(() -> cabins.findViewById(R.id.flight_cabin_rl) != null);
        cabins.findViewById(R.id.flight_cabin_rl).performClick();
        // peek leaves the intent in place so that get can take it below.
        await(() -> shadowOf(cabins).peekNextStartedActivity() != null);
        TicketBookConfirmActivity confirm = Robolectric.buildActivity(TicketBookConfirmActivity.class,
                shadowOf(cabins).getNextStartedActivity()).setup().visible().get();
        // The screen counts as ready once its price response has loaded.
        await(() -> confirm.getPriceResp() != null);
        return confirm;
    }

    private static Screen screen() {
        // A new Screen each time, so every record on it starts null.
        return Robolectric.buildActivity(Screen.class).setup().get();
    }

    private void save(String lastName, String firstName) throws Exception {
        PassengerModel p = new PassengerModel();
        // A passenger with a name only: an empty identity list and no card entries.
        p.setIdentityInfos(new ArrayList<>());
        save(p, lastName, firstName);
    }

    private void save(PassengerModel p, String lastName, String firstName) throws Exception {
        p.setLastName(lastName);
        p.setFirstName(firstName);
        // Every saved passenger is an adult.
        p.setPassengerType("ADT");
        Result[] done = new Result[1];
        ServiceApi.getInstance().savePassenger(screen(), p, new BaseErrorObserver<Result>(false, false) {
            @Override
            public void onSuccess(Result result) {
                done[0] = result;
            }
        });
        await(() -> done[0] != null);
    }

    /** The passengers booking offers to pick from. */
    private List<PassengerModel> pick() throws Exception {
        Screen screen = screen();
        TicketOneSelfPresenter presenter = new TicketOneSelfPresenter();
        presenter.attachView(screen);
        // An empty query asks for all of the member's saved passengers.
        presenter.queryTicketOneSelf(new HashMap<>());
        await(() -> screen.passengers != null);
        return screen.passengers;
    }

    /** Runs the main looper until the condition holds; the requests run on Rx's own threads. */
    private static void await(Callable<Boolean> condition) throws Exception {
        // Up to 150 rounds of 100 ms, about 15 seconds. The final assert fails the test if the
        // condition still does not hold.
        for (int i = 0; i < 150 && !condition.call(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }
}
