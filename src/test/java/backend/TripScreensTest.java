package backend;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ServiceApi;
import app.util.AppUtil;
import app.user.UserSession;

import com.zalnolia.talrarix.R;
import com.talrarix.base.common.behavior.GaoDeBottomSheetBehavior;
import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.elder.common.model.travel.HomeTravelModel;
import com.talrarix.elder.travel.activity.ETravelDetailsActivity;
import com.zalnolia.talrarix.checkin.activity.CheckInAddPersonListActivity;
import com.zalnolia.talrarix.checkin.activity.CheckInAddPersonQueryActivity;
import com.zalnolia.talrarix.checkin.activity.CheckInBoardingPassActivity;
import com.zalnolia.talrarix.checkin.activity.CheckInSeatActivity;
import com.zalnolia.talrarix.checkin.activity.CheckInSeatOldActivity;
import com.zalnolia.talrarix.checkin.activity.CheckInSuccessListActivity;
import com.zalnolia.talrarix.changedate.normal.activity.ChangeDateBookActivity;
import com.zalnolia.talrarix.changedate.normal.activity.ChangeDateSelectCabinActivity;
import com.zalnolia.talrarix.changedate.normal.activity.ChangeDateSelectTravelActivity;
import com.zalnolia.talrarix.changedate.normal.activity.ChangeDateTypeSelectActivity;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.talrarix.base.model.checkin.CheckInResultModel;
import com.zalnolia.talrarix.checkin.activity.base.BaseCheckInSeatActivity;
import com.zalnolia.talrarix.common.utils.PreferenceUtils2;
import com.zalnolia.talrarix.model.travel.TravelDetailsQryModel;
import com.zalnolia.talrarix.pay.activity.PaymentActivity;
import com.zalnolia.talrarix.travel.activity.AddNewTravelActivity;
import com.zalnolia.talrarix.travel.activity.TravelDetailsActivity;
import com.zalnolia.talrarix.refund.normal.activity.RefundSelectSengmentActivity;
import com.zalnolia.talrarix.travel.activity.TravelDetailsServiceActivity;
import com.zalnolia.talrarix.travelservice.carbon_offset.activity.CarbonOffsetConfirmActivity;
import com.zalnolia.talrarix.travelservice.flightdelaycertificate.activity.MibeRioSearchActivity;
import com.zalnolia.talrarix.travelservice.upgrade_ticket.activity.DrateVelConfirmActivity;
import com.zalnolia.talrarix.travelservice.upgrade_ticket.activity.DrateVelListActivity;
import com.zalnolia.talrarix.unility.home.activity.HomeActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import order.status.OrderStatusHelper;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import static backend.TripJobsTest.call;
import static backend.TripJobsTest.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Trips tab, a trip's detail and its seat page, for a member holding a ticket on tomorrow's first Beijing-Chengdu flight. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class TripScreensTest {

    private String ticket;

    @Before
    public void signInAndBook() throws Exception {
        System.setProperty(Backend.SETTING, Backend.start());
        String phone = "139" + (10000000 + (int) (Math.random() * 89999999));
        JSONObject user = call(ServiceApi.getInstance().register(map("phone", phone, "areaCode", "86", "password", "abc12345")));
        PreferenceUtils2.putString("lastLoginName", phone);
        UserSession.saveUserFromJson(user.put("password", Base64.encodeToString("abc12345".getBytes(), Base64.NO_WRAP)).toString());
        Flights.Flight f = Flights.schedule("PEK", "CTU", LocalDate.now().plusDays(1)).get(0);
        String order = call(ServiceApi.getInstance().subTicketOrder(map("searchId", f.id, "contactPhone", phone,
                "travelers", List.of(map("Surname", "Sun", "GivenName", "Yue", "Type", "ADT"))))).getString("orderId");
        ticket = "999-" + order.substring(1) + "01";
    }

    @After
    public void signOut() {
        UserSession.logout();
        System.clearProperty(Backend.SETTING);
    }

    /** The first date's mark takes its 24dp (it took the screen's width, pushing the trip down); Add a trip under the trips reads so and opens its page. */
    @Test
    public void theTripsTabShowsTheDateMarkAndAddATrip() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        home.findViewById(R.id.rb_travel).performClick();
        await(() -> home.findViewById(R.id.iv_today) != null);
        assertEquals(72, home.findViewById(R.id.iv_today).getWidth());
        RecyclerView list = home.findViewById(R.id.list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        await(() -> added(list) != null);
        added(list).performClick();
        assertEquals(AddNewTravelActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** The trip card's belt (BAGGAGE) is labelled the baggage carousel, as Home's card labels it (it read baggage allowance). */
    @Test
    public void theTripCardLabelsTheBeltAsTheCarousel() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        home.findViewById(R.id.rb_travel).performClick();
        await(() -> home.findViewById(R.id.tv_add_baggage1) != null);
        assertFalse(((TextView) home.findViewById(R.id.tv_add_baggage1)).getText().toString().isEmpty());
        assertEquals(home.getString(R.string.label_baggage_carousel), ((TextView) home.findViewById(R.id.tv_baggage)).getText().toString());
    }

    /** The whole detail scrolls in its sheet, which shows half the screen: the services, the carbon and ticket blocks, mail, More services and the certificate have a size there and open their pages. */
    @Test
    public void theTripDetailScrollsToItsServicesAndOpensThem() throws Exception {
        TravelDetailsActivity detail = detail();
        View sheet = detail.nest_scroll_view;
        assertTrue(sheet.getHeight() - sheet.getTranslationY() > sheet.getHeight() / 3f);
        for (int id : new int[]{R.id.recycler_view_travel_details_service, R.id.view_air_c_plan, R.id.ticket_info_layout,
                R.id.tv_send_travel_emails, R.id.tv_more_services, R.id.btn_flight_delay_cancellation}) {
            View v = detail.findViewById(id);
            assertTrue(v.getHeight() > 0 && isInside(v, sheet));
        }
        assertEquals(TravelDetailsServiceActivity.class.getName(), opened(detail, detail.findViewById(R.id.tv_more_services)));
        assertEquals(MibeRioSearchActivity.class.getName(), opened(detail, detail.findViewById(R.id.btn_flight_delay_cancellation)));
    }

    /** More services: Extra baggage and Refund are open to the trip not yet flown and open their pages (their cells were grey and did nothing). */
    @Test
    public void moreServicesOpensExtraBaggageAndRefundForTheTrip() throws Exception {
        TravelDetailsActivity detail = detail();
        detail.findViewById(R.id.tv_more_services).performClick();
        TravelDetailsServiceActivity more = Robolectric.buildActivity(TravelDetailsServiceActivity.class, next(detail)).setup().visible().get();
        assertEquals(WebViewActivity.class.getName(), opened(more, cell(more, 14)));
        assertEquals(RefundSelectSengmentActivity.class.getName(), opened(more, cell(more, 97)));
    }

    private static View cell(TravelDetailsServiceActivity more, int service) {
        RecyclerView cells = more.findViewById(R.id.recyclerView);
        for (int i = 0; i < cells.getChildCount(); i++) {
            TextView name = cells.getChildAt(i).findViewById(R.id.tv_state_message);
            if (name != null && OrderStatusHelper.getServiceText(more, service, true).contentEquals(name.getText())) return cells.getChildAt(i);
        }
        return null;
    }

    /** The carbon card's Offset now: the confirm page shows its Offset now, which with a contact and the rules agreed orders the offset and opens its payment. */
    @Test
    public void theCarbonCardsOffsetNowOrdersTheOffset() throws Exception {
        TravelDetailsActivity detail = detail();
        View offsetNow = detail.findViewById(R.id.tv_to_donate);
        await(offsetNow::hasOnClickListeners);   // once the flight's offset offer came
        while (shadowOf(detail).getNextStartedActivity() != null) {
            // what opened before
        }
        offsetNow.performClick();
        Intent confirm = next(detail);
        CarbonOffsetConfirmActivity page = Robolectric.buildActivity(CarbonOffsetConfirmActivity.class, confirm).setup().visible().get();
        View offset = page.findViewById(R.id.btn_to_donate);
        assertTrue(offset.getHeight() > 0);
        ((TextView) page.findViewById(R.id.contact_add_contact_layout).findViewById(R.id.title_input_layout_input)).setText("Sun Yue");
        ((CompoundButton) page.findViewById(R.id.cb_rules)).setChecked(true);
        assertEquals(PaymentActivity.class.getName(), opened(page, offset));
    }

    /** Seat selection and check-in from the detail: the seat page's Add fellow traveller reads so and opens its page. */
    @Test
    public void theSeatPagesAddFellowTravellerOpensItsPage() throws Exception {
        TravelDetailsActivity detail = detail();
        RecyclerView services = detail.findViewById(R.id.recycler_view_travel_details_service);
        while (shadowOf(detail).getNextStartedActivity() != null) {
            // what opened before
        }
        services.getChildAt(0).performClick();
        Intent seats = next(detail);
        Class<? extends BaseCheckInSeatActivity> type = Class.forName(seats.getComponent().getClassName()).asSubclass(BaseCheckInSeatActivity.class);
        BaseCheckInSeatActivity page = Robolectric.buildActivity(type, seats).create().get();
        TextView add = page.findViewById(R.id.tv_add_travel);
        assertEquals("Add companions", add.getText().toString());
        assertEquals(CheckInAddPersonListActivity.class.getName(), opened(page, add));
    }

    /** The elder trip detail's sheet opens on half the screen's height over the map (the height it was given was the screen's width). */
    @Test
    public void theElderTripDetailSheetOpensOnHalfTheScreen() throws Exception {
        HomeTravelModel trip = new HomeTravelModel();
        trip.TICKETNUMBER = ticket;
        AppUtil.onConfigurationChanged(RuntimeEnvironment.getApplication().getResources().getConfiguration());   // the size kept from other tests' screens
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ETravelDetailsActivity.class).putExtra("homeTravelModel", trip);
        View sheet = sheet(Robolectric.buildActivity(ETravelDetailsActivity.class, open).setup().visible().get().getWindow().getDecorView());
        assertTrue(GaoDeBottomSheetBehavior.from(sheet).getHalfExpandedHeight() > sheet.getRootView().getHeight() / 3);
    }

    /** The More popup's Share reads the flight's texts from the flight card and offers the share panel. */
    @Test
    public void theTripDetailSharesFromItsMorePopup() throws Exception {
        TravelDetailsActivity detail = detail();
        detail.iv_toolbar_right.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_share).performClick();
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_item_title) != null);
    }

    /** Add companions: the name and ticket or ID fields show and take input, and Add finds a companion booked on the same flight. */
    @Test
    public void addCompanionsFindsAFellowTravellerOnTheFlight() throws Exception {
        Flights.Flight f = Flights.schedule("PEK", "CTU", LocalDate.now().plusDays(1)).get(0);
        String order = call(ServiceApi.getInstance().subTicketOrder(map("searchId", f.id, "contactPhone", "13600000001",
                "travelers", List.of(map("Surname", "Li", "GivenName", "Na", "Type", "ADT"))))).getString("orderId");
        TravelDetailsActivity detail = detail();
        ((RecyclerView) detail.findViewById(R.id.recycler_view_travel_details_service)).getChildAt(0).performClick();
        Intent seats = next(detail);
        BaseCheckInSeatActivity page = Robolectric.buildActivity(Class.forName(seats.getComponent().getClassName())
                .asSubclass(BaseCheckInSeatActivity.class), seats).create().get();
        page.findViewById(R.id.tv_add_travel).performClick();
        // with no fellow traveller on the booking the list closes and the seat page opens the query with the same trip
        Intent asked = next(page).setClass(page, CheckInAddPersonQueryActivity.class);
        CheckInAddPersonQueryActivity query = Robolectric.buildActivity(CheckInAddPersonQueryActivity.class, asked).setup().visible().get();
        TextLayout name = query.findViewById(R.id.tl_selected_member_name), number = query.findViewById(R.id.tl_voucher_no);
        assertTrue(name.getHeight() > 0 && name.getTextHint().length() > 0 && number.getHeight() > 0 && number.getTextHint().length() > 0);
        name.setTextText("LiNa");
        number.setTextText("999-" + order.substring(1) + "01");
        query.findViewById(R.id.btn_add).performClick();
        await(query::isFinishing);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(query).getResultCode());
    }

    /** Check-in with a companion: the companion added stands under the first passenger, the seat popup has a size, each takes a seat from it, Submit can go, and the companion can be taken off again. */
    @Test
    public void aCompanionAddedTakesASeatFromTheSeatPopup() throws Exception {
        Flights.Flight f = Flights.schedule("PEK", "CTU", LocalDate.now().plusDays(1)).get(0);
        String order = call(ServiceApi.getInstance().subTicketOrder(map("searchId", f.id, "contactPhone", "13600000001",
                "travelers", List.of(map("Surname", "Li", "GivenName", "Na", "Type", "ADT"))))).getString("orderId");
        TravelDetailsActivity detail = detail();
        ((RecyclerView) detail.findViewById(R.id.recycler_view_travel_details_service)).getChildAt(0).performClick();
        Intent seats = next(detail).setClass(detail, CheckInSeatActivity.class);   // the page a phone with 1.2 GB free opens
        BaseCheckInSeatActivity page = Robolectric.buildActivity(CheckInSeatActivity.class, seats).setup().visible().get();
        ViewGroup map = page.findViewById(R.id.ll_parent);
        await(() -> map.getChildCount() > 0 && map.getChildAt(0).getHeight() > 0);
        page.findViewById(R.id.tv_add_travel).performClick();
        shadowOf(page).receiveResult(next(page), 100, null);   // no fellow traveller on the booking: the list closes, the query opens
        Intent asked = next(page);
        CheckInAddPersonQueryActivity query = Robolectric.buildActivity(CheckInAddPersonQueryActivity.class, asked).setup().visible().get();
        ((TextLayout) query.findViewById(R.id.tl_selected_member_name)).setTextText("LiNa");
        ((TextLayout) query.findViewById(R.id.tl_voucher_no)).setTextText("999-" + order.substring(1) + "01");
        query.findViewById(R.id.btn_add).performClick();
        await(query::isFinishing);
        shadowOf(page).receiveResult(asked, shadowOf(query).getResultCode(), shadowOf(query).getResultIntent());
        RecyclerView rows = page.findViewById(R.id.recycler_view_checkin_passanger);
        await(() -> rows.getChildCount() == 2 && rows.getChildAt(1).getBottom() <= rows.getHeight());
        Orders.Ticket mine = CheckIns.ticket(ticket);
        List<String> free = CheckIns.seatNumbers(mine.flight, mine.cabin.cabinClass).stream().filter(s -> !CheckIns.taken(mine.flight, s)).collect(Collectors.toList());
        for (int passenger : new int[]{1, 0}) {   // a seat tapped on the map, then the popup's row of the passenger
            page.onSeatStateChanged(free.get(passenger), "", 540, 1200, false, "");
            android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing() && popup.getWidth() > 0 && popup.getHeight() > 0);
            ((ViewGroup) popup.getContentView()).getChildAt(passenger + 1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(free.get(passenger), ((TextView) rows.getChildAt(passenger).findViewById(R.id.tvSeat)).getText().toString());
        }
        assertTrue(page.findViewById(R.id.btn_checkin_submit).isEnabled());
        rows.getChildAt(1).findViewById(R.id.iv_checkin_pass_del).performClick();   // the companion taken off again
        await(() -> rows.getChildCount() == 1);
    }

    /** Change date's Select trip: once the trips come, the ticket's number, flight and Change date stand clear of the placeholder rows' grey bars (bound over a shimmer that ran on), and no flight row offers an Add flight of its own. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the bars drawn as on a phone
    public void theChangeDateTripListShowsTheTicketClearOfItsPlaceholder() throws Exception {
        List<Runnable> io = new java.util.concurrent.CopyOnWriteArrayList<>();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(io::add));   // requests answer when the test says, after a frame, as the network does
        try {
            ChangeDateSelectTravelActivity page = Robolectric.buildActivity(ChangeDateSelectTravelActivity.class).setup().visible().get();
            ViewGroup list = page.findViewById(R.id.recycler_view_checkin_travel);
            await(() -> {
                if (!io.isEmpty()) io.remove(0).run();
                return texts(list).stream().anyMatch(t -> t instanceof AirTextView && ((AirTextView) t).animator != null);   // the placeholder rows
            });
            String number = page.getString(R.string.str_electronic) + ticket;
            await(() -> {
                while (!io.isEmpty()) io.remove(0).run();
                return texts(list).stream().anyMatch(t -> number.contentEquals(t.getText()));
            });
            for (TextView t : texts(list)) {
                assertTrue(t.getText() + " under a grey bar", t.getWidth() == 0 || t.getHeight() == 0 || covered(t) < 0.5);
            }
            assertNull("a flight row's own Add flight", list.findViewById(R.id.btn_add_travel));   // the page's own stays the one
        } finally {
            RxJavaPlugins.reset();
        }
    }

    /** Upgrade options > Upgrade with a voucher: the member's ticket listed, its cabin above taken, the voucher chosen and the upgrade confirmed: the ticket flies Business and the voucher is used. */
    @Test
    public void theVoucherUpgradeSpendsTheVoucherOnTheTicket() throws Exception {
        java.io.PrintStream out = System.out;
        java.io.ByteArrayOutputStream printed = new java.io.ByteArrayOutputStream();
        System.setOut(new java.io.PrintStream(printed, true));
        try {
            call(ServiceApi.getInstance().queryUsableCoupons(map("productType", "8")));   // the member's codes, printed
        } finally {
            System.setOut(out);
        }
        java.util.regex.Matcher code = java.util.regex.Pattern.compile("(\\w+) \\(Upgrade voucher").matcher(printed.toString());
        assertTrue(code.find());
        call(ServiceApi.getInstance().callProcedure("ACCoupon", "getCoupon", map("invitationCode", code.group(1))));

        ChangeDateTypeSelectActivity options = Robolectric.buildActivity(ChangeDateTypeSelectActivity.class).setup().visible().get();
        options.findViewById(R.id.llUpgradeVoucherUpgrade).performClick();
        ChangeDateSelectTravelActivity trips = Robolectric.buildActivity(ChangeDateSelectTravelActivity.class, next(options)).setup().visible().get();
        ViewGroup list = trips.findViewById(R.id.recycler_view_checkin_travel);
        await(() -> texts(list).stream().anyMatch(t -> (trips.getString(R.string.str_electronic) + ticket).contentEquals(t.getText())));
        texts(list).stream().filter(t -> t.getId() == R.id.click_text_tv_pos).findFirst().get().performClick();
        ChangeDateBookActivity book = Robolectric.buildActivity(ChangeDateBookActivity.class, next(trips)).setup().visible().get();
        await(() -> ((TextView) book.findViewById(R.id.tv_change_date_coupon_content)).getText().toString().startsWith("1"));
        book.findViewById(R.id.tv_change_date_coupon_selector).performClick();
        await(() -> dialogView(book, R.id.recycle_view) != null && ((RecyclerView) dialogView(book, R.id.recycle_view)).findViewHolderForAdapterPosition(0) != null);
        ((RecyclerView) dialogView(book, R.id.recycle_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        dialogView(book, R.id.tv_coupon_dialog_confirm).performClick();
        await(() -> "Upgrade voucher".contentEquals(((TextView) book.findViewById(R.id.tv_change_date_coupon_content)).getText()));
        ((CompoundButton) book.findViewById(R.id.cb_agree)).setChecked(true);
        book.findViewById(R.id.tv_seat_chose_book_submit).performClick();
        await(() -> dialogView(book, R.id.tv_confirm) != null);
        // the order's plane loading (DialogPlaneLoading) loops its clouds for ever: drawn as a phone draws them, not by the
        // host's own animation runner, which would spin on them in every later idle
        org.robolectric.shadows.ShadowView.setUseRealViewAnimations(true);
        try {
            dialogView(book, R.id.tv_confirm).performClick();
            next(book);   // the order's answer lands: its loading closes and the result page opens
        } finally {
            org.robolectric.shadows.ShadowView.setUseRealViewAnimations(false);
        }
        Accounts.Account member = Accounts.session(UserSession.getUserInfo().getInfoId());
        assertEquals("Business", Trips.ticket(member, ticket).cabin.name);
        assertNull(Coupons.usable(member, code.group(1), "8"));   // the voucher used
    }

    /** A member holding no upgrade voucher is told so on the voucher upgrade's trip list, with the offer to buy one. */
    @Test
    public void theVoucherUpgradeRefusesAMemberWithoutAVoucher() throws Exception {
        ChangeDateSelectTravelActivity trips = Robolectric.buildActivity(ChangeDateSelectTravelActivity.class,
                ChangeDateSelectTravelActivity.createIntent(RuntimeEnvironment.getApplication(), 0, null, "", "", true, true, false)).setup().visible().get();
        await(() -> dialogView(trips, R.id.tv_msginfo) != null);
        assertTrue(((TextView) dialogView(trips, R.id.tv_msginfo)).getText().toString().startsWith("You hold no upgrade voucher"));
    }

    /** A view of a dialog fragment the screen shows, or null. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T dialogView(androidx.fragment.app.FragmentActivity screen, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            View v = f.getView() != null ? f.getView().findViewById(id) : null;
            if (v == null && f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null) {
                v = ((androidx.fragment.app.DialogFragment) f).getDialog().findViewById(id);
            }
            if (v != null) return (T) v;
        }
        return null;
    }

    /** The share of the view's pixels its drawing covers: a few for a text, all for a placeholder's bar. */
    private static double covered(View v) {
        Bitmap shot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(shot));
        int[] pixels = new int[v.getWidth() * v.getHeight()];
        shot.getPixels(pixels, 0, v.getWidth(), 0, 0, v.getWidth(), v.getHeight());
        return java.util.Arrays.stream(pixels).filter(p -> Color.alpha(p) > 0).count() / (double) pixels.length;
    }

    private static List<TextView> texts(View v) {
        if (v instanceof TextView) return List.of((TextView) v);
        List<TextView> all = new java.util.ArrayList<>();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) all.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return all;
    }

    /**
     * The voucher shop the refusal's Upgrade opens: a voucher picked opens paid in cash (miles may be chosen, a member short of
     * them told how many more, and cash again); bought, it goes to Payment, and its order waits unpaid in the service orders.
     */
    @Test
    public void theVoucherShopBuysAVoucherToPayment() throws Exception {
        DrateVelListActivity shop = Robolectric.buildActivity(DrateVelListActivity.class).setup().visible().get();
        RecyclerView products = shop.findViewById(R.id.recyclerView);
        await(() -> products.getChildCount() > 0);
        products.getChildAt(0).findViewById(R.id.btn_item_coca_cola_upgrade_ticket_confirm).performClick();
        DrateVelConfirmActivity form = Robolectric.buildActivity(DrateVelConfirmActivity.class, next(shop)).setup().visible().get();
        CompoundButton cash = form.findViewById(R.id.rbtn_cash_pay);
        TextView amount = form.findViewById(R.id.tv_amount_actually);
        String price = amount.getText().toString();
        assertTrue(cash.isChecked());
        assertEquals(form.getString(R.string.label_pay_with_cash), cash.getText().toString());
        form.findViewById(R.id.rbtn_mileage_pay).performClick();
        assertFalse(price.equals(amount.getText().toString()));
        assertEquals(form.getString(R.string.seat_chose_mileage_less, "0"), ((TextView) form.findViewById(R.id.tv_mileage_less)).getText().toString());
        cash.performClick();
        assertEquals(price, amount.getText().toString());
        ((TextView) form.findViewById(R.id.contact_add_contact_layout).findViewById(R.id.title_input_layout_input)).setText("Sun Yue");
        ((CompoundButton) form.findViewById(R.id.cb_rules)).setChecked(true);
        assertEquals(PaymentActivity.class.getName(), opened(form, form.findViewById(R.id.btn_buy)));
        JSONObject row = call(ServiceApi.getInstance().callProcedure("ACOrder", "newOrderList", map("registerType", "46"))).getJSONArray("orderList").getJSONObject(0);
        assertEquals("1", row.getString("REGISTER_STATUS"));
        assertEquals(((TextView) products.getChildAt(0).findViewById(R.id.tv_item_upgrade_ticket_list_type)).getText().toString(), row.getString("SERVICE_DES"));
    }

    /** Paid with miles, a voucher is bought on the code sent to the member's phone and the password: its miles are taken, the order is paid and the success page opens. */
    @Test
    public void theVoucherShopSellsAVoucherForMiles() throws Exception {
        String phone = "139" + (10000000 + (int) (Math.random() * 89999999));
        UserSession.saveUserFromJson(call(ServiceApi.getInstance().register(map("phone", phone, "areaCode", "86", "password", "246810"))).put("mileage", "30000").toString());
        Accounts.latest().mileage = 30000;
        DrateVelListActivity shop = Robolectric.buildActivity(DrateVelListActivity.class).setup().visible().get();
        RecyclerView products = shop.findViewById(R.id.recyclerView);
        await(() -> products.getChildCount() > 0);
        products.getChildAt(0).findViewById(R.id.btn_item_coca_cola_upgrade_ticket_confirm).performClick();
        DrateVelConfirmActivity form = Robolectric.buildActivity(DrateVelConfirmActivity.class, next(shop)).setup().visible().get();
        ((TextView) form.findViewById(R.id.contact_add_contact_layout).findViewById(R.id.title_input_layout_input)).setText("Sun Yue");
        ((CompoundButton) form.findViewById(R.id.cb_rules)).setChecked(true);
        form.findViewById(R.id.rbtn_mileage_pay).performClick();
        form.findViewById(R.id.btn_buy).performClick();
        await(() -> dialogView(form, R.id.il_sms_code) != null);
        com.zalnolia.talrarix.common.widget.layout.SmsCodeLayout sms = dialogView(form, R.id.il_sms_code);
        sms.setInputText(IdentityCheckTest.codeSent(phone, () -> sms.findViewById(R.id.image_button).performClick()));
        ((View) dialogView(form, R.id.btn_confirm)).performClick();
        await(() -> dialogView(form, R.id.pwd_edit_dialog) != null);
        ViewGroup pwd = dialogView(form, R.id.pwd_edit_dialog);
        for (int i = 0; i < pwd.getChildCount(); i++) if (pwd.getChildAt(i) instanceof android.widget.EditText) ((TextView) pwd.getChildAt(i)).setText("246810");
        assertEquals(com.zalnolia.talrarix.pay.activity.PayBookSuccessActivity.class.getName(), next(form).getComponent().getClassName());
        assertEquals(0, Members.mileage(Accounts.latest()));
        JSONObject row = call(ServiceApi.getInstance().callProcedure("ACOrder", "newOrderList", map("registerType", "46"))).getJSONArray("orderList").getJSONObject(0);
        assertEquals("3", row.getString("REGISTER_STATUS"));
    }

    /** Upgrade options > Upgrade cabin: the ticket's own flight offers only the cabin above its own, at the fare difference, and the order form asks that difference. */
    @Test
    public void theOrdinaryUpgradeOffersTheCabinAboveAtTheFareDifference() throws Exception {
        Orders.Ticket k = Orders.all().stream().flatMap(o -> o.tickets.stream()).filter(t -> t.number.equals(ticket)).findFirst().get();
        int difference = k.flight.cabin("C").fare - k.fare;
        android.app.Activity cabins = upgrade();
        RecyclerView list = cabins.findViewById(R.id.recycler_view_change_date_cabin);
        await(() -> texts(list).stream().anyMatch(t -> t.getId() == R.id.cabin_title_text_view && t.getText().length() > 0));
        assertEquals(List.of("Business(C)"), texts(list).stream().filter(t -> t.getId() == R.id.cabin_title_text_view).map(t -> t.getText().toString()).collect(Collectors.toList()));
        assertEquals("¥ " + difference, ((TextView) list.getChildAt(0).findViewById(R.id.tv_fee_change)).getText().toString());

        list.getChildAt(0).findViewById(R.id.ticket_surplus_text_view).performClick();
        android.app.Activity book = Robolectric.buildActivity(ChangeDateBookActivity.class, next(cabins)).setup().visible().get();
        assertEquals("¥" + difference + ".0", ((TextView) book.findViewById(R.id.tv_price)).getText().toString());   // no change fee on top
    }

    /** A ticket already in its flight's top cabin is refused with the stand-in's message when picked for an upgrade. */
    @Test
    public void theOrdinaryUpgradeRefusesATicketInTheTopCabin() throws Exception {
        Orders.Ticket k = Orders.all().stream().flatMap(o -> o.tickets.stream()).filter(t -> t.number.equals(ticket)).findFirst().get();
        k.cabin = k.flight.cabin("C");
        ChangeDateSelectTravelActivity trips = upgradeTrips();
        trips.findViewById(R.id.recycler_view_checkin_travel).findViewById(R.id.click_text_tv_pos).performClick();
        String message = "Flight " + k.flight.number + " has no cabin above Business to upgrade to";
        await(() -> dialogView(trips, message, R.id.tv_confirm) != null);
    }

    /** The voucher shop's Buy now with the contact given and the rules not ticked asks for the rules first and buys nothing. */
    @Test
    public void theVoucherShopAsksToAgreeToTheRulesFirst() throws Exception {
        DrateVelListActivity shop = Robolectric.buildActivity(DrateVelListActivity.class).setup().visible().get();
        RecyclerView products = shop.findViewById(R.id.recyclerView);
        await(() -> products.getChildCount() > 0);
        products.getChildAt(0).findViewById(R.id.btn_item_coca_cola_upgrade_ticket_confirm).performClick();
        DrateVelConfirmActivity form = Robolectric.buildActivity(DrateVelConfirmActivity.class, next(shop)).setup().visible().get();
        ((TextView) form.findViewById(R.id.contact_add_contact_layout).findViewById(R.id.title_input_layout_input)).setText("Sun Yue");
        form.findViewById(R.id.btn_buy).performClick();
        assertEquals("Please read and agree to the upgrade voucher rules first.",
                ((TextView) org.robolectric.shadows.ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    /** Upgrade options > Upgrade cabin: the page listing the member's tickets, once the ticket has come. */
    private ChangeDateSelectTravelActivity upgradeTrips() throws Exception {
        ChangeDateTypeSelectActivity types = Robolectric.buildActivity(ChangeDateTypeSelectActivity.class).setup().visible().get();
        types.findViewById(R.id.llOrdinaryUpgrades).performClick();
        ChangeDateSelectTravelActivity trips = Robolectric.buildActivity(ChangeDateSelectTravelActivity.class, next(types)).setup().visible().get();
        String number = trips.getString(R.string.str_electronic) + ticket;
        await(() -> texts(trips.findViewById(R.id.recycler_view_checkin_travel)).stream().anyMatch(t -> number.contentEquals(t.getText())));
        return trips;
    }

    /** The cabin page the ticket's Select opens on the upgrade's trip list. */
    private android.app.Activity upgrade() throws Exception {
        ChangeDateSelectTravelActivity trips = upgradeTrips();
        trips.findViewById(R.id.recycler_view_checkin_travel).findViewById(R.id.click_text_tv_pos).performClick();
        return Robolectric.buildActivity(ChangeDateSelectCabinActivity.class, next(trips)).setup().visible().get();
    }

    /** The old seat page (a phone with under 1.2 GB free) shows its seat map and settles: its overview's resize asked for a new layout on every layout pass. */
    @Test
    public void theOldSeatPageShowsItsMapAndSettles() throws Exception {
        TravelDetailsActivity detail = detail();
        ((RecyclerView) detail.findViewById(R.id.recycler_view_travel_details_service)).getChildAt(0).performClick();
        Intent seats = next(detail).setClass(detail, CheckInSeatOldActivity.class);
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);   // a frame only as the clock moves, so a layout loop ends here
        try {
            BaseCheckInSeatActivity page = Robolectric.buildActivity(CheckInSeatOldActivity.class, seats).setup().visible().get();
            ViewGroup map = page.findViewById(R.id.ll_parent);
            await(() -> map.getChildCount() > 0 && map.getChildAt(0).getHeight() > 0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));   // a few frames more
            assertFalse(page.getWindow().getDecorView().isLayoutRequested());
        } finally {
            org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Two passengers checked in: each passenger row of the check-in record offers its Boarding pass, which opens the pass. */
    @Test
    public void eachPassengerCheckedInOpensItsBoardingPass() throws Exception {
        Flights.Flight f = Flights.schedule("PEK", "CTU", LocalDate.now().plusDays(1)).get(0);
        String order = call(ServiceApi.getInstance().subTicketOrder(map("searchId", f.id, "contactPhone", "13600000001",
                "travelers", List.of(map("Surname", "Li", "GivenName", "Na", "Type", "ADT"))))).getString("orderId");
        org.json.JSONArray records = new org.json.JSONArray();
        for (String number : new String[]{ticket, "999-" + order.substring(1) + "01"}) {   // as the check-in answers them
            Orders.Ticket k = CheckIns.ticket(number);
            k.seat = number.equals(ticket) ? "31A" : "31B";
            k.status = CheckIns.CHECKED_IN;
            records.put(CheckIns.result(k));
        }
        TravelDetailsActivity detail = detail();
        CheckInSuccessListActivity.start(detail, JsonUtils.parseArrayList(records.toString(), CheckInResultModel.class));
        CheckInSuccessListActivity list = Robolectric.buildActivity(CheckInSuccessListActivity.class, next(detail)).setup().visible().get();
        android.widget.ExpandableListView rows = list.findViewById(R.id.elv_checkin_success_list);
        for (int group = 0; group < 2; group++) {
            View row = rows.getChildAt(rows.getFlatListPosition(android.widget.ExpandableListView.getPackedPositionForChild(group, 0)) - rows.getFirstVisiblePosition());
            TextView pass = row.findViewById(R.id.tv_checkin_boardingpass);
            assertTrue(pass.getText().length() > 0 && pass.getHeight() > 0);
            assertEquals(CheckInBoardingPassActivity.class.getName(), opened(list, pass));
        }
    }

    /** The boarding pass's Cancel check-in asks with the button that cancels named for it and, confirmed, cancels: the ticket is open again and the page says so, then closes. */
    @Test
    public void theBoardingPassCancelsItsCheckIn() throws Exception {
        Orders.Ticket k = CheckIns.ticket(ticket);
        k.seat = "31A";
        k.status = CheckIns.CHECKED_IN;
        TravelDetailsActivity detail = detail();
        CheckInSuccessListActivity.start(detail, JsonUtils.parseArrayList(new org.json.JSONArray().put(CheckIns.result(k)).toString(), CheckInResultModel.class));
        CheckInSuccessListActivity list = Robolectric.buildActivity(CheckInSuccessListActivity.class, next(detail)).setup().visible().get();
        android.widget.ExpandableListView rows = list.findViewById(R.id.elv_checkin_success_list);
        rows.getChildAt(rows.getFlatListPosition(android.widget.ExpandableListView.getPackedPositionForChild(0, 0)) - rows.getFirstVisiblePosition())
                .findViewById(R.id.tv_checkin_boardingpass).performClick();
        CheckInBoardingPassActivity pass = Robolectric.buildActivity(CheckInBoardingPassActivity.class, next(list)).setup().visible().get();
        await(() -> pass.findViewById(R.id.tv_cancel_checkin) != null && pass.findViewById(R.id.tv_cancel_checkin).isShown());
        pass.findViewById(R.id.tv_cancel_checkin).performClick();
        String question = pass.getString(R.string.string_dialog_confirm_cancel_checkin), done = pass.getString(R.string.string_checkin_cancel_successfully);
        await(() -> dialogView(pass, question, R.id.tv_confirm) != null);
        // tv_confirm runs onConfirm, which cancels the check-in; tv_cancle keeps it
        assertEquals("Cancel check-in", ((TextView) dialogView(pass, question, R.id.tv_confirm)).getText().toString());
        assertEquals("Keep check-in", ((TextView) dialogView(pass, question, R.id.tv_cancle)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();   // a moment between two taps
        dialogView(pass, question, R.id.tv_confirm).performClick();   // "Cancel check-in"
        await(() -> CheckIns.OPEN.equals(k.status) && dialogView(pass, done, R.id.tv_confirm) != null);
        shadowOf(Looper.getMainLooper()).idle();
        dialogView(pass, done, R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pass.isFinishing());
    }

    /** The view of the dialog shown on the screen with that message. */
    private static View dialogView(androidx.appcompat.app.AppCompatActivity screen, String message, int id) {
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            android.app.Dialog d = f instanceof androidx.fragment.app.DialogFragment ? ((androidx.fragment.app.DialogFragment) f).getDialog() : null;
            TextView text = d != null && d.isShowing() ? d.getWindow().getDecorView().findViewById(R.id.tv_msginfo) : null;
            if (text != null && text.getText().toString().equals(message)) return d.getWindow().getDecorView().findViewById(id);
        }
        return null;
    }

    private TravelDetailsActivity detail() throws Exception {
        TravelDetailsQryModel query = new TravelDetailsQryModel();
        query.ticketNumber = ticket;
        query.departName = "PEK";   // the airports as the Trips tab hands them on
        query.arrivalName = "CTU";
        TravelDetailsActivity detail = Robolectric.buildActivity(TravelDetailsActivity.class,
                TravelDetailsActivity.buildIntent(RuntimeEnvironment.getApplication(), query)).setup().visible().get();
        RecyclerView services = detail.findViewById(R.id.recycler_view_travel_details_service);
        // the details, then the ticket (the flight state's button takes its tap with it)
        await(() -> services.getChildCount() > 0 && detail.findViewById(R.id.tv_unnormal_flight).hasOnClickListeners());
        return detail;
    }

    /** The class of the screen a tap on the view opens. */
    private static String opened(android.app.Activity screen, View v) throws Exception {
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // what opened before
        }
        shadowOf(Looper.getMainLooper()).idle();   // a moment between two taps
        v.performClick();
        return next(screen).getComponent().getClassName();
    }

    /** The next screen of the app the screen starts (the calendar permission's request is the system's). */
    private static Intent next(android.app.Activity screen) throws Exception {
        Intent[] found = new Intent[1];
        await(() -> {
            for (Intent i = shadowOf(screen).getNextStartedActivity(); i != null && found[0] == null; i = shadowOf(screen).getNextStartedActivity()) {
                if (i.getComponent() != null) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The view the bottom sheet behaviour moves. */
    private static View sheet(View v) {
        if (v.getLayoutParams() instanceof CoordinatorLayout.LayoutParams
                && ((CoordinatorLayout.LayoutParams) v.getLayoutParams()).getBehavior() instanceof GaoDeBottomSheetBehavior) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = sheet(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static boolean isInside(View v, View parent) {
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) if (p == parent) return true;
        return false;
    }

    /** The Trips list's Add a trip, once laid out. */
    private static View added(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View c = group.getChildAt(i);
            if (c instanceof TextView && "Add a trip".contentEquals(((TextView) c).getText())) return c;
            if (c instanceof ViewGroup && added((ViewGroup) c) != null) return added((ViewGroup) c);
        }
        return null;
    }

    static void await(BooleanSupplier shown) throws InterruptedException {
        for (int i = 0; i < 200 && !shown.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("nothing shown", shown.getAsBoolean());
    }
}
