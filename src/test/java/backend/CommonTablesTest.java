/*
 * Exercises the app's presenters and screens against the backend started in signIn. Each test
 * registers a new member, and Screen is a bare activity implementing the presenters' view
 * interfaces that only stores what it is shown. Tests poll its fields with await, which idles the
 * main looper between tries. Presenter tests cover special tickets, the low-fare calendar, city
 * pages and the enterprise lists; screen tests build real activities and dialogs, lay them out on
 * a fixed 1080x2340 window and read their views. The air-train helpers build on one another:
 * beijingToChengdu, then flightAndTrain, then airTrainBookingPage, then placeAirTrainOrder.
 */
package backend;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ServiceApi;
import app.elvovel.VipCustomersPresenter;
import app.lifecycle.ActivityLifecycleEvent;
import app.lifecycle.StateLiveData;
import app.main.FenvaVoPresenter;
import app.main.SpecialTicketPresenter;
import app.net.ResponseMap;
import app.prompt.PromptType;
import app.ticket.presenter.CalendarPresenter2;
import app.ticket2.TicketBookHelper;
import app.reference.ReferenceDataFacade;
import app.user.UserSession;
import app.veldelix.TrainPortPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.talrarix.base.model.order.FeeModel;
import com.talrarix.base.model.order.FeeTypeModel;
import com.talrarix.base.model.pay.PayRequestModel;
import com.talrarix.base.model.common.HomeFlightModel;
import com.talrarix.base.model.common.VeldeLixModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.changedate.normal.activity.ChangeDateAddTravelActivityTest;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.AppFileUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.city_impression.FenvaVoResModel;
import com.zalnolia.talrarix.model.city_impression.XiechengCityModel;
import com.zalnolia.talrarix.model.find.FinditemModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.personcenter.order.activity.TicketOrderActivity;
import com.zalnolia.talrarix.personcenter.order.activity.TicketOrderDetailsActivity;
import com.zalnolia.talrarix.unility.city_impression.adapter.XiechengCitySearchAdapter;
import com.zalnolia.talrarix.unility.city_impression.fragment.XiechengCityFragment;
import com.zalnolia.talrarix.unility.home.activity.HotCurrentActivity;
import com.zalnolia.talrarix.model.ticket_book.PelraVelModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightSegModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPriceRespModel;
import com.zalnolia.talrarix.model.air_train.TrainReturnModel;
import com.zalnolia.talrarix.model.ticket_book.TicketTrainCabinModel;
import com.zalnolia.talrarix.model.veldelix.VeldeLixBundleModel;
import com.zalnolia.talrarix.model.veldelix.VeldeLixQryModel;
import com.zalnolia.talrarix.model.veldelix.VeldeLixSelectModel;
import com.zalnolia.talrarix.model.veldelix.VeldeLixTravelModel;
import com.zalnolia.talrarix.travelservice.air_train.activity.VeldeLixBookActivity;
import com.zalnolia.talrarix.travelservice.air_train.activity.VeldeLixCabinActivity;
import com.zalnolia.talrarix.travelservice.air_train.activity.VeldeLixFlightActivity;
import com.zalnolia.talrarix.travelservice.air_train.activity.VeldeLixQryActivity;
import com.zalnolia.talrarix.travelservice.air_train.fragment.VeldeLixFragment;
import com.zalnolia.talrarix.travelservice.air_train.view.VeldeLixFlightView;

import org.json.JSONArray;
import org.json.JSONObject;
import cn.PayResultHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import pelravel.PelraVelHolder;
import ticket.TicketVeldeLixParams;

import static backend.TripJobsTest.call;
import static backend.TripJobsTest.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The common tables' jobs through the app's presenters to the stand-in: special tickets, the low fare calendar, a city page and its city list, the enterprise page, the air-train picker and its search. */
@RunWith(RobolectricTestRunner.class)
public class CommonTablesTest {

    /**
     * Built again before every test in signIn; presenters attach to it as their view, and its
     * fields hold what each showed.
     */
    private Screen screen;

    @Before
    public void signIn() throws Exception {
        // The backend setting is set before the registration call because that call goes through
        // ServiceApi.
        System.setProperty(Backend.SETTING, Backend.start());
        String phone = "139" + (10000000 + (int) (Math.random() * 89999999));
        // The member's JSON is saved straight from the registration answer, signing that member in
        // for the whole test.
        UserSession.saveUserFromJson(call(ServiceApi.getInstance().register(map("phone", phone, "areaCode", "86", "password", "abc12345"))).toString());
        screen = Robolectric.buildActivity(Screen.class).setup().get();
    }

    @After
    public void signOut() {
        UserSession.logout();
        System.clearProperty(Backend.SETTING);
    }

    @Test
    public void specialTicketsAreTheCheapestDaysOfTheScheduleCheapestFirst() {
        SpecialTicketPresenter tickets = new SpecialTicketPresenter();
        tickets.attachView(screen);
        tickets.queryFlights(new HashMap<>(map("airportCode", "PEK", "destination", "", "transnation", "", "moreFlag", "1", "specialTicketTrans", "")));
        // The presenter answers asynchronously, so the test waits for showFlightList to fill
        // tickets before reading them.
        await(() -> screen.tickets != null);
        assertFalse(screen.tickets.isEmpty());
        // The amounts must never go down. last starts at 0, so a list of 380 then 420 passes,
        // while 420 then 380 fails at the second row.
        int last = 0;
        for (HomeFlightModel t : screen.tickets) {
            // No ticket may lead back to Beijing, the PEK city being searched from.
            assertFalse("Beijing".equals(t.DestiValue));      // not to the city itself
            assertTrue(Integer.parseInt(t.Amount) >= last);
            last = Integer.parseInt(t.Amount);
        }
        HomeFlightModel first = screen.tickets.get(0);
        LocalDate day = LocalDate.parse(first.Deptdate);
        // Starting at Integer.MAX_VALUE means an empty schedule leaves that value in place, and
        // the equality below then fails.
        int fare = Integer.MAX_VALUE;
        // The expected fare is the lowest of every flight's cheapest class that day to the first
        // ticket's destination.
        for (Flights.Flight f : Flights.schedule("PEK", first.DestiValueSan, day)) fare = Math.min(fare, f.lowest().fare);
        assertEquals(fare, Integer.parseInt(first.Amount));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theLowFareCalendarMarksItsCheapestDays() {
        CalendarPresenter2 calendar = new CalendarPresenter2();
        calendar.attachView(screen);
        calendar.queryFlightCalendar(new HashMap<>(map("org", "PEK", "dst", "CTU", "isTransOrg", "", "isTransDst", "")));
        await(() -> screen.calendar != null);
        // lowPrice is parsed as a double and then cut to an int, so a value such as "530.0"
        // becomes 530.
        int low = (int) Double.parseDouble(String.valueOf(screen.calendar.get("lowPrice")));
        // The day 40 days out must be a key in the map; if it is missing, day is null and reading
        // its price throws.
        Map<String, Object> day = (Map<String, Object>) screen.calendar.get(LocalDate.now().plusDays(40).toString());
        assertTrue(Integer.parseInt(String.valueOf(day.get("price"))) >= low);
        boolean marked = false;
        for (Object v : screen.calendar.values()) {
            // Only map entries whose type is "1" count as marked days, and each must cost exactly
            // the low price. Entries that are not maps, such as lowPrice itself, are skipped.
            if (v instanceof Map && "1".equals(((Map<String, Object>) v).get("type"))) {
                marked = true;
                assertEquals(low, Integer.parseInt(String.valueOf(((Map<String, Object>) v).get("price"))));
            }
        }
        // At least one day must be marked, or the loop's checks would pass without proving
        // anything.
        assertTrue(marked);
    }

    @Test
    public void aCityPageListsItsSightsByScoreAndItsLowestFare() {
        FenvaVoPresenter city = new FenvaVoPresenter();
        city.attachView(screen);
        city.loadFenvaVo(ResponseMap.empty().putString("national_code", "CTU").putString("pageNo", "0").putString("pageSize", "10")
                .putString("sortType", "1").putString("orgAirport", "PEK"), true);
        await(() -> screen.city != null);
        // With sortType "1" the first sight in the list is the one named here.
        assertEquals("Giant Panda Breeding Base", screen.city.scenicList.get(0).POI_NAME);
        assertEquals("PEK", screen.city.lowPriceOrg);
        assertEquals("CTU", screen.city.lowPriceDst);
        // Clearing city first means a leftover model cannot satisfy a later wait. The KMG request
        // only completes the test through onLoadFailed setting noCity.
        screen.city = null;
        city.loadFenvaVo(ResponseMap.empty().putString("national_code", "KMG").putString("pageNo", "0"), true);
        await(() -> screen.noCity);                         // a city with no page
    }

    /** The city pages' city list finds a city by its name as a user types it (only its airport code in capitals did). */
    @Test
    public void theCityListFindsACityByItsNameAsTyped() {
        // The dialog is shown under the tag "cities", which is how its fragment is found once the
        // looper has run.
        XiechengCityFragment.newInstance(null).showDialog(screen, "cities");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("cities")).getDialog();
        RecyclerView found = dialog.findViewById(R.id.recyclerview_search);
        // The nation list's adapter being set shows the city data has loaded, and only then does
        // typing have something to search.
        await(() -> ((RecyclerView) dialog.findViewById(R.id.recyclerview_nation)).getAdapter() != null);
        ((EditText) dialog.findViewById(R.id.et_search)).setText("Par");
        List<XiechengCityModel> cities = ((XiechengCitySearchAdapter) found.getAdapter()).getData();
        // "Par" must match exactly one city, and that city must be Paris.
        assertEquals(1, cities.size());
        assertEquals("Paris", cities.get(0).CITY_NAME);
    }

    /** A city page's title stands on its picture and reads there (it stood under it, white on the page's ground). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCityPagesTitleReadsOnItsPicture() {
        Intent intent = new Intent(screen, HotCurrentActivity.class).putExtra("type", "2").putExtra("data", "CDG").putExtra("title", "Paris");
        HotCurrentActivity page = Robolectric.buildActivity(HotCurrentActivity.class, intent).setup().visible().get();
        ImageView picture = page.findViewById(R.id.iv_image_bg);
        TextView title = page.findViewById(R.id.tv_image_title);
        // Waits for the picture to be loaded and laid out, since its visible rectangle and pixels
        // are read next.
        await(() -> picture.getDrawable() != null && picture.getHeight() > 0);
        Rect on = new Rect(), at = new Rect();
        // Both views must be on screen, and the title's on-screen rectangle must lie wholly inside
        // the picture's.
        assertTrue(picture.getGlobalVisibleRect(on) && title.getGlobalVisibleRect(at) && on.contains(at));
        Bitmap drawn = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        picture.draw(new Canvas(drawn));
        // The picture's pixel under the title's centre, converted from screen position to the
        // picture's own position by subtracting its left and top.
        int ground = drawn.getPixel(at.centerX() - on.left, at.centerY() - on.top);
        // The title colour against that pixel must reach a contrast of at least 4.5 to 1, using
        // the contrast helper from ChangeDateAddTravelActivityTest.
        assertTrue(ChangeDateAddTravelActivityTest.contrast(title.getCurrentTextColor(), ground) >= 4.5);
    }

    @Test
    public void aMemberVerifiedByCompanyEmailGetsTheCompanysEntry() throws Exception {
        VipCustomersPresenter page = new VipCustomersPresenter();
        page.attachView(screen);
        page.loadFindItems();
        await(() -> screen.own != null);
        // Before verification the member has no company entry, while the general offers list
        // already has items.
        assertTrue(screen.own.isEmpty());
        assertFalse(screen.offers.isEmpty());
        // Verifies the member through the company email procedure; the reload after it must then
        // give exactly one company entry, with the title prefix checked below.
        call(ServiceApi.getInstance().callProcedure("ACTrip", "cipAuthenticate", map("qryType", "1", "company_email", "li@acme.example")));
        // Reset so the next wait cannot pass on the first load's list.
        screen.own = null;
        page.loadFindItems();
        await(() -> screen.own != null);
        assertEquals(1, screen.own.size());
        assertTrue(screen.own.get(0).getTITLE().startsWith("ACME"));
    }

    @Test
    public void anEnterpriseBannerShowsThePictureItsImageUrlNames() throws Exception {
        // Replaces the backend's answer to queryBigCustomerList with one banner whose IMAGEURL is
        // a relative path. The picture list must give that path joined to the app's base address.
        Backend.register("ACMCommon", "queryBigCustomerList", call -> call.ok()
                .put("lunBoList", new JSONArray().put(new JSONObject().put("ACTIVITYID", "K9").put("IMAGEURL", "/files/k9.png"))));
        try {
            VipCustomersPresenter page = new VipCustomersPresenter();
            page.attachView(screen);
            page.loadFindItems();
            await(() -> screen.pictures != null);
            assertEquals(List.of("https://m.carrier.example:9062/files/k9.png"), screen.pictures);
        } finally {
            // In a finally block, so the replaced answer is undone even when the assertion fails.
            Tables.register();   // the stand-in's own answers again
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void theAirTrainPickerGivesCitiesByTabAndByCodeAndTheirSearchFliesToATransferCity() throws Exception {
        // Loads the train ports and waits for the domestic list, which the picker below reads its
        // cities from.
        new TrainPortPresenter().loadTrainPorts();
        await(() -> !ReferenceDataFacade.instance.getDomesticTrains().isEmpty());
        List<VeldeLixModel> picked = new ArrayList<>();
        // Opens the picker, which adds each city picked to picked.
        VeldeLixFragment.start(screen, new VeldeLixSelectModel(true, 0), picked::add);
        // One second of main-looper time lets the dialog fragment be added and show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog dialog = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("VeldeLixFragment")).getDialog();
        // The dialog's window is measured and laid out at the phone's full size, so row views and
        // their bottoms can be read.
        layOut(dialog.getWindow().getDecorView());
        RecyclerView list = dialog.findViewById(R.id.recyclerview_nation);
        // Position 1 of the nation list is the tab's first city, and its code must be Beijing's
        // pair.
        VeldeLixModel tab = (VeldeLixModel) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(1);
        assertEquals("PEK#BJP", tab.getVeldeLixPar());      // the tab's first city: Beijing's airport and station
        // The row at position 2 must end within the list's height, so it shows in the list and is
        // not pushed below it by the header.
        assertTrue(list.getLayoutManager().findViewByPosition(2).getBottom() <= list.getHeight());     // cities show under the header
        ((EditText) dialog.findViewById(R.id.et_search)).setText("cdw");
        RecyclerView search = dialog.findViewById(R.id.recyclerview_search);
        VeldeLixModel found = (VeldeLixModel) ((BaseQuickAdapter<?, ?>) search.getAdapter()).getItem(0);
        assertEquals("Chengdu", found.getCityName());
        // Laid out again so the search list's first row view exists for findViewByPosition.
        layOut(dialog.getWindow().getDecorView());
        assertEquals("City", ((TextView) search.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_status)).getText().toString());
        // Searches the air-train trip from the tab's city to the found city three days out. The
        // outbound answer sits under "goto".
        JSONObject go = call(ServiceApi.getInstance().getAceInfomation(TicketVeldeLixParams.buildTrainOrderParams(new VeldeLixBundleModel(
                new VeldeLixQryModel(new VeldeLixTravelModel(tab, found, LocalDate.now().plusDays(3).toString()))), new HashMap<>()))).getJSONObject("goto");
        JSONObject flight = go.getJSONArray("flightInfomationList").getJSONObject(0).getJSONArray("flightSegmentList").getJSONObject(0);
        assertEquals("PEK", flight.getString("flightDep"));
        // The first flight's arrival city must be the first transfer city's station name.
        assertEquals(Flights.city(flight.getString("flightArr")), go.getJSONArray("transferCityList").getJSONObject(0).getString("stationName"));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void theAirTrainSearchWaitsForBothCitiesAndShowsTheFlightBesideTheTrain() {
        VeldeLixQryActivity query = Robolectric.buildActivity(VeldeLixQryActivity.class).setup().get();
        // Search stays disabled while no cities have been picked.
        assertFalse(query.findViewById(R.id.btn_query).isEnabled());
        new TrainPortPresenter().loadTrainPorts();
        await(() -> !ReferenceDataFacade.instance.getDomesticTrains().isEmpty());
        Map<String, VeldeLixModel> cities = new HashMap<>();
        // Keeps only models with isVeldeLix set, and the first one for each city name, since
        // putIfAbsent ignores later duplicates.
        for (VeldeLixModel m : ReferenceDataFacade.instance.getTrainList()) if (m.isVeldeLix()) cities.putIfAbsent(m.getCityName(), m);
        VeldeLixBundleModel trip = new VeldeLixBundleModel(new VeldeLixQryModel(new VeldeLixTravelModel(cities.get("Beijing"), cities.get("Chengdu"), LocalDate.now().plusDays(3).toString())));
        VeldeLixFlightActivity page = Robolectric.buildActivity(VeldeLixFlightActivity.class, new Intent().putExtra("veldelixModel", trip)).setup().get();
        VeldeLixFlightView train = page.findViewById(R.id.layout_flight_right);
        // The train list fills asynchronously; the window is laid out only once it has rows.
        await(() -> !train.getFlightModels().isEmpty());
        layOut(page.getWindow().getDecorView());
        // The train column must have a visible rectangle on the laid-out screen.
        assertTrue(train.getGlobalVisibleRect(new Rect()));
        String total = ((TextView) page.findViewById(R.id.tv_pay_info)).getText().toString();
        // The total reads either "Total ¥" plus digits, or "Total - -".
        assertTrue(total, total.matches("Total (¥\\d+|- -)"));     // the journey's total, or none before a pick
    }

    @Test
    public void theAirTrainCabinPagesFlightCardShowsItsCabin() {
        PelraVelModel cabin = new PelraVelModel();
        cabin.pcName = "Economy saver";
        TicketFlightInfoModel flight = new TicketFlightInfoModel();
        // An empty segment list, which the holder is given along with the cabin.
        flight.flightSegmentList = new ArrayList<>();
        View card = View.inflate(screen, R.layout.layout_ticket_cabin, null);     // as CabinInfoHolder lays each of the flight's cabins
        // The holder fills the card it is given, so its text is read from card afterwards.
        new PelraVelHolder(screen, card, cabin, flight);
        assertEquals("Economy saver", ((TextView) card.findViewById(R.id.item_cabin_zj_tv)).getText().toString());
    }

    @Test
    public void theAirTrainBookingPageShowsTheTrainInTheCabinPickedFromItsPrice() throws Exception {
        // Cabin index 1 books the train's first class.
        VeldeLixBookActivity page = airTrainBookingPage(1);
        // The booking page's flight info holds the train in its second child.
        TextView train = ((ViewGroup) page.findViewById(R.id.ll_flight_info)).getChildAt(1).findViewById(R.id.tv_cabin_id);
        assertTrue(train.getText().toString(), train.getText().toString().contains("First class"));
    }

    /** An air-train order books the train of trainFlights beside the flight: its amount is both, and its payment lists the flight and the train. */
    @Test
    public void theAirTrainOrderHoldsTheTrainAndItsPaymentListsTheFlightAndTheTrain() throws Exception {
        VeldeLixBookActivity page = airTrainBookingPage(0);
        VeldeLixBundleModel trip = (VeldeLixBundleModel) page.getIntent().getSerializableExtra("veldelixModel");
        TicketFlightSegModel flight = trip.getGoFlightInfo().flightSegmentList.get(0), rail = trip.getGoTrainInfo().flightSegmentList.get(0);
        TicketPriceRespModel price = page.getPriceResp();
        JSONObject placed = placeAirTrainOrder(page);
        TrainReturnModel parts = JsonUtils.parseObject(placed.getString("trainReturn"), TrainReturnModel.class);
        // The order's allPrice must be the flight total plus the train's adult fare. For example,
        // 1280 + 553 gives "1833"; parseInt requires both to be whole numbers.
        int both = Integer.parseInt(price.getTotalPriceAmount()) + Integer.parseInt(price.trainTripList.trainADT.getOnlyTotalFareAmount());
        assertEquals(String.valueOf(both), parts.allPrice);
        TextView title = new TextView(page), line = new TextView(page);
        LinearLayout more = new LinearLayout(page);
        // Builds the payment confirmation model from the placed order and lets fillTripViews write
        // the title, the first trip line and extra rows.
        PayResultHelper.fillTripViews(TicketBookHelper.buildConfirmPayShowModel(page, placed.getString("orderId"), parts), title, line, more, page);
        // The first line must begin with the flight number, and the first extra row with the train
        // number labelled "Train".
        assertTrue(line.getText().toString(), line.getText().toString().startsWith(flight.flightNo));
        String second = ((TextView) more.getChildAt(0).findViewById(R.id.text_value)).getText().toString();
        assertTrue(second, second.startsWith(rail.flightNo));
        assertEquals("Train", ((TextView) more.getChildAt(0).findViewById(R.id.text_name)).getText().toString());
    }

    /** An air-train order's detail lists its flight and its train, and its fee sheet the train's fare under Rail. */
    @Test
    public void theAirTrainOrdersDetailAndFeeSheetShowTheFlightAndTheTrain() throws Exception {
        VeldeLixBookActivity page = airTrainBookingPage(0);
        String rail = ((VeldeLixBundleModel) page.getIntent().getSerializableExtra("veldelixModel")).getGoTrainInfo().flightSegmentList.get(0).flightNo;
        // The train's adult fare as a double, because the fee row's value is compared with ==
        // below.
        double fare = Double.parseDouble(page.getPriceResp().trainTripList.trainADT.getOnlyTotalFareAmount());
        String order = placeAirTrainOrder(page).getString("orderId");
        TicketOrderDetailsActivity detail = Robolectric.buildActivity(TicketOrderDetailsActivity.class,
                new Intent().putExtra("data", OrderExtraModel.createTicket(order))).setup().get();
        RecyclerView legs = detail.findViewById(R.id.ticket_view);
        // The detail must list exactly two legs; position 0 must be labelled as the flight, and
        // position 1 must name the train.
        await(() -> legs.getAdapter().getItemCount() == 2);
        layOut(detail.getWindow().getDecorView());
        String train = ((TextView) legs.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_flight_info)).getText().toString();
        assertTrue(train, train.contains(rail));
        assertEquals("Flight", ((TextView) legs.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_trip_type)).getText().toString());
        // Tapping the details link opens the fee sheet, tagged TODFeeFragment, once the looper
        // runs.
        detail.findViewById(R.id.tv_view_details).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog fees = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("TODFeeFragment")).getDialog();
        List<?> rows = ((RecyclerAdapter<?, ?>) ((RecyclerView) fees.findViewById(R.id.recycler_view)).getAdapter()).getData();
        // The fee rows must hold a group headed "Rail" and a TRAINFEE row equal to the train's
        // fare.
        assertTrue(rows.stream().anyMatch(r -> r instanceof FeeTypeModel && ((FeeTypeModel) r).getName().equals("Rail")));
        assertTrue(rows.stream().anyMatch(r -> r instanceof FeeModel && "TRAINFEE".equals(((FeeModel) r).getType()) && ((FeeModel) r).getFee() == fare));
        call(ServiceApi.getInstance().callProcedure("ACBuyTicket", "cancelOrder", map("orderId", order)));     // its seats back for this flight's other bookings
    }

    /** On a fresh start (the air-train page not opened) the order list's train row names its stations, and paying from the list names the flight's cities beside the train. */
    @Test
    public void theOrderListsTrainRowNamesItsStationsOnAFreshStart() throws Exception {
        String order = placeAirTrainOrder(airTrainBookingPage(0)).getString("orderId");
        // as a new run: no stations fetched (the downloaded table gone, the tables read again) and none looked up yet
        for (String table : new String[]{"veldelix_china_cn.json", "veldelix_over_cn.json"}) new File(screen.getFilesDir(), table).delete();
        ReferenceDataFacade.instance.clearTrains();
        ReferenceDataFacade.instance.getTrainList().clear();
        Field looked = ReferenceDataFacade.class.getDeclaredField("trainCache");
        looked.setAccessible(true);
        ((Map<?, ?>) looked.get(ReferenceDataFacade.instance)).clear();
        TicketOrderActivity orders = Robolectric.buildActivity(TicketOrderActivity.class).setup().visible().get();
        await(() -> orders.findViewById(R.id.tv_org) != null);
        // Goes from the first tv_org up two parents, then takes child 1 and its tv_org, which the
        // test reads as the train row's origin.
        TextView from = ((ViewGroup) orders.findViewById(R.id.tv_org).getParent().getParent()).getChildAt(1).findViewById(R.id.tv_org);
        // The station name must end with "Railway Station" once it has been looked up.
        await(() -> from.getText().toString().endsWith("Railway Station"));
        orders.findViewById(R.id.btn_to_pay).performClick();
        // Tapping pay starts the payment screen; its intent carries the PayRequestModel whose show
        // object is rendered next.
        await(() -> shadowOf(orders).peekNextStartedActivity() != null);
        PayRequestModel pay = (PayRequestModel) shadowOf(orders).getNextStartedActivity().getSerializableExtra("payRequestModel");
        TextView title = new TextView(orders), flight = new TextView(orders);
        LinearLayout train = new LinearLayout(orders);
        PayResultHelper.fillTripViews(pay.showObject, title, flight, train, orders);
        // The flight line must name Beijing as the origin city, and exactly one extra row must be
        // added for the train.
        assertTrue(flight.getText().toString(), flight.getText().toString().contains(" Beijing-"));
        assertEquals(1, train.getChildCount());
        call(ServiceApi.getInstance().callProcedure("ACBuyTicket", "cancelOrder", map("orderId", order)));
    }

    /** A station table downloaded anew is what the station list gives once the tables are read again (it gave the table read first). */
    @Test
    public void theStationListGivesTheNewTableOnceTheTablesAreReadAgain() {
        // Newtown must be absent before the table below is written into the app's private files.
        assertFalse(ReferenceDataFacade.instance.getTrainList().stream().anyMatch(m -> "Newtown".equals(m.getCityName())));
        AppFileUtils.writePrivateText("[{\"par\": \"NTW\", \"type\": \"trainport\", \"cityName\": \"Newtown\", \"is_display\": \"1\"}]", "veldelix_china_cn.json");
        // clearTrains makes getTrainList read the tables again, so the new table's Newtown must
        // now be listed.
        ReferenceDataFacade.instance.clearTrains();
        assertTrue(ReferenceDataFacade.instance.getTrainList().stream().anyMatch(m -> "Newtown".equals(m.getCityName())));
        // The table is deleted and the lists cleared again, so later tests read the original
        // tables.
        new File(screen.getFilesDir(), "veldelix_china_cn.json").delete();
        ReferenceDataFacade.instance.clearTrains();
    }

    /** Picking a train and going on shows the tips on the legs picked, the flight's with the time to change to the train, over the button that goes on. */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void pickingATrainShowsTheTransferTipsOfTheLegsPicked() throws Exception {
        VeldeLixFlightActivity page = Robolectric.buildActivity(VeldeLixFlightActivity.class, new Intent().putExtra("veldelixModel", beijingToChengdu())).setup().get();
        VeldeLixFlightView trains = page.findViewById(R.id.layout_flight_right);
        // Waits for trains to be listed, then checks the page title and lays the window out so
        // list rows can be tapped.
        await(() -> !trains.getFlightModels().isEmpty());
        assertEquals("Flight", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        layOut(page.getWindow().getDecorView());
        ((RecyclerView) trains.findViewById(R.id.recycle_view_flight)).findViewHolderForAdapterPosition(1).itemView.performClick();
        page.findViewById(R.id.tv_next).performClick();
        await(() -> page.getSupportFragmentManager().findFragmentByTag("DialogVeldelixTip") != null);
        Dialog tips = ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("DialogVeldelixTip")).getDialog();
        layOut(tips.getWindow().getDecorView());
        String flightTips = ((TextView) tips.findViewById(R.id.textview)).getText().toString();
        // The tip text must contain "before " plus the picked model's first segment number plus "
        // leaves".
        assertTrue(flightTips, flightTips.contains("before " + trains.getSelectedModel().flightSegmentList.get(0).flightNo + " leaves"));
        // After layout the continue button must have a real height, so it is not squeezed out
        // under the tips.
        assertTrue(tips.findViewById(R.id.btn_sure).getHeight() > 0);
    }

    /** The cabin page scrolls down to the train's seat classes: First class, brought into sight and tapped, is picked, priced in the total and handed on to booking. */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void theAirTrainCabinPageScrollsToTheTrainsFirstClassAndPicksIt() throws Exception {
        VeldeLixCabinActivity page = Robolectric.buildActivity(VeldeLixCabinActivity.class, new Intent().putExtra("veldelixModel", flightAndTrain())).setup().get();
        // Waits until the train's first-class row exists, then lays the window out before
        // scrolling to it.
        await(() -> page.findViewById(R.id.rl_cabin_two) != null);
        layOut(page.getWindow().getDecorView());
        View first = page.findViewById(R.id.rl_cabin_two);
        // Asks for the row's whole rectangle to be shown at once, with no animation.
        first.requestRectangleOnScreen(new Rect(0, 0, first.getWidth(), first.getHeight()), true);     // a finger's scroll brings it into sight
        layOut(page.getWindow().getDecorView());
        Rect seen = new Rect();
        // The row's visible height must equal its full height, so it must be wholly in sight.
        assertTrue(first.getGlobalVisibleRect(seen) && seen.height() == first.getHeight());
        first.performClick();
        String flight = ((TextView) page.findViewById(R.id.tv_cabin_tag)).getText().toString(), train = ((TextView) page.findViewById(R.id.tv_cabin_price_two)).getText().toString();
        // Every non-digit is stripped from both prices and the numbers added. For example, "¥560"
        // and "¥93" give 653, so the pay info must end with "¥653".
        int total = Integer.parseInt(flight.replaceAll("\\D", "")) + Integer.parseInt(train.replaceAll("\\D", ""));
        assertTrue(((TextView) page.findViewById(R.id.tv_pay_info)).getText().toString().endsWith("¥" + total));
        page.findViewById(R.id.tv_pay_confirm).performClick();
        // Confirming starts booking; its intent's bundle must name First class as the train cabin.
        VeldeLixBundleModel booked = (VeldeLixBundleModel) shadowOf(page).getNextStartedActivity().getSerializableExtra("veldelixModel");
        assertEquals("First class", booked.getGoTrainCabinInfo().cabinName);
    }

    /** The results page's transfer control names the transfer city, and its picker is titled for it. */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void theAirTrainTransferControlAndItsPickerNameTheTransferCity() {
        VeldeLixFlightActivity page = Robolectric.buildActivity(VeldeLixFlightActivity.class, new Intent().putExtra("veldelixModel", beijingToChengdu())).setup().get();
        VeldeLixFlightView trains = page.findViewById(R.id.layout_flight_right);
        await(() -> !trains.getFlightModels().isEmpty());
        TextView transfer = page.findViewById(R.id.tv_right_left);
        // The control's text must be "Transfer: " followed by a non-space character, so a city is
        // named.
        assertTrue(transfer.getText().toString(), transfer.getText().toString().matches("Transfer: \\S.*"));
        transfer.performClick();
        // Tapping the control must open the dialog tagged SelectorDialogFragment, whose title is
        // then checked.
        await(() -> page.getSupportFragmentManager().findFragmentByTag("SelectorDialogFragment") != null);
        Dialog picker = ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("SelectorDialogFragment")).getDialog();
        assertEquals("Transfer city", ((TextView) picker.findViewById(R.id.tv_title)).getText().toString());
    }

    /** The air-train order of the booking page's flight and train for one adult, as placed. */
    private static JSONObject placeAirTrainOrder(VeldeLixBookActivity page) throws Exception {
        // Reads the trip and price the booking page was opened with, so the order matches what the
        // page shows.
        VeldeLixBundleModel trip = (VeldeLixBundleModel) page.getIntent().getSerializableExtra("veldelixModel");
        TicketFlightSegModel flight = trip.getGoFlightInfo().flightSegmentList.get(0), rail = trip.getGoTrainInfo().flightSegmentList.get(0);
        TicketPriceRespModel price = page.getPriceResp();
        return call(ServiceApi.getInstance().subTicketOrder(map("searchId", flight.searchId,
                "checkPriceMap", map("tripInfo", map("go", flight.flightDep + "_" + flight.flightArr + ";" + price.classDesc + ";")),
                "travelers", List.of(map("Surname", "周", "GivenName", "明远", "Type", "ADT", "AssociationID", "T1")),
                "trainFlights", List.of(map("Departure_AirportCode", rail.flightDep, "Arrival_AirportCode", rail.flightArr, "Departure_Date", rail.flightDepdatePlan,
                        "Carrier_AirlineCode", rail.flightNo.substring(0, 1), "Carrier_FlightNumber", rail.flightNo.substring(1),
                        "ClassOfService", price.trainSegmentList.get(0).bookingClass)))));
    }

    /** Beijing to Chengdu by air and rail, three days on, between the picker's cities. */
    private static VeldeLixBundleModel beijingToChengdu() {
        // Loads the ports and waits, so the train list below is filled before cities are taken
        // from it.
        new TrainPortPresenter().loadTrainPorts();
        await(() -> !ReferenceDataFacade.instance.getDomesticTrains().isEmpty());
        Map<String, VeldeLixModel> cities = new HashMap<>();
        // The first model per city name among isVeldeLix entries; get returns null if Beijing or
        // Chengdu is absent.
        for (VeldeLixModel m : ReferenceDataFacade.instance.getTrainList()) if (m.isVeldeLix()) cities.putIfAbsent(m.getCityName(), m);
        return new VeldeLixBundleModel(new VeldeLixQryModel(new VeldeLixTravelModel(cities.get("Beijing"), cities.get("Chengdu"), LocalDate.now().plusDays(3).toString())));
    }

    /** The air-train booking page of the first flight's first cabin and the first train after it, in the train's cabin given (0 second class, 1 first), priced. */
    private VeldeLixBookActivity airTrainBookingPage(int trainCabin) throws Exception {
        VeldeLixBundleModel trip = flightAndTrain();
        // Asks for the trip's cabins and parses the answer into the flight's cabins and the
        // train's cabins.
        TicketTrainCabinModel cabins = JsonUtils.parseObject(call(ServiceApi.getInstance().getFlightSpace(TicketVeldeLixParams.buildFlightParams(trip))).toString(), TicketTrainCabinModel.class);
        // Always the flight's first cabin; the train's cabin is the index given, so 0 and 1 must
        // both exist.
        trip.setGoAirCabinInfo(cabins.FFCabins.get(0));
        trip.setGoTrainCabinInfo(cabins.trainFFCabins.get(trainCabin));
        // open starts the booking page from screen, and the intent it starts is used to build the
        // activity under test.
        VeldeLixBookActivity.open(screen, trip);
        VeldeLixBookActivity page = Robolectric.buildActivity(VeldeLixBookActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        // Waits for the page's price answer, then idles so the views it fills are up to date.
        await(() -> page.getPriceResp() != null);
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /** Beijing to Chengdu by the first flight and the first train after it, as the results page hands them on. */
    private static VeldeLixBundleModel flightAndTrain() throws Exception {
        VeldeLixBundleModel trip = beijingToChengdu();
        // The first search gives the flights and the trainFlightId that the train search needs.
        JSONObject go = call(ServiceApi.getInstance().getAceInfomation(TicketVeldeLixParams.buildTrainOrderParams(trip, new HashMap<>()))).getJSONObject("goto");
        trip.setGoFlightInfo(JsonUtils.parseObject(go.getJSONArray("flightInfomationList").getJSONObject(0).toString(), TicketFlightInfoModel.class));
        TicketFlightSegModel flight = trip.getGoFlightInfo().flightSegmentList.get(0);
        // The second search passes the first flight's search id, its planned arrival and the
        // trainFlightId as the transfer city code, so the trains found follow that flight.
        JSONObject on = call(ServiceApi.getInstance().getAceInfomation(TicketVeldeLixParams.buildTrainOrderParams(trip,
                map("flightSearchid", flight.searchId, "selectDate", flight.flightArrdatePlan, "transCityCode", go.getString("trainFlightId"))))).getJSONObject("goto");
        trip.setGoTrainInfo(JsonUtils.parseObject(on.getJSONArray("trainInfomationList").getJSONObject(0).toString(), TicketFlightInfoModel.class));
        trip.getGoTrainInfo().setTrain(true);     // as the results page marks the train picked
        return trip;
    }

    /** Lays a window out on the phone's 1080x2340 screen. */
    private static void layOut(View v) {
        // EXACTLY specs force the full 1080x2340 size whatever the views ask for; layout then
        // places the window at the origin.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 2340);
    }

    /**
     * Up to 300 tries, 50 ms apart, about 15 seconds, idling the main looper after each sleep so
     * posted answers are delivered. If the condition still fails, the test fails with "nothing
     * shown".
     */
    private static void await(BooleanSupplier shown) {
        for (int i = 0; i < 300 && !shown.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt ends the wait by failing with an unchecked exception, since the
                // helper declares none.
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("nothing shown", shown.getAsBoolean());
    }

    /** The screens of the tables' jobs, writing down what they are shown. */
    public static class Screen extends AppCompatActivity implements contract.FlightListView, app.input.TicketInfoView,
            contract.LoadMoreView, app.elvovel.VipCustomersView {
        List<HomeFlightModel> tickets;
        Map<String, Object> calendar;
        FenvaVoResModel city;
        boolean noCity;
        List<FinditemModel> offers, own;
        List<String> pictures;

        @Override public void showFlightList(List<HomeFlightModel> flights) { tickets = flights; }
        @Override public void showTicketInfo(Map<String, Object> map) { calendar = map; }
        @Override public void showCityData(FenvaVoResModel model) { city = model; }
        @Override public void onLoadMoreFailed() { }
        /**
         * Sets the flag that the KMG city page waits for.
         */
        @Override public void onLoadFailed() { noCity = true; }
        /**
         * Banner items are dropped; the image addresses, the offers and the company entries are
         * kept.
         */
        @Override public void showFindItems(List<String> urls, List<FinditemModel> banners, List<FinditemModel> list, List<FinditemModel> company) {
            pictures = urls;
            offers = list;
            own = company;
        }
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
        /**
         * Wraps Observable.never(), which never emits, so a call made through this view never
         * completes.
         */
        @Override public <T> StateLiveData<T> createCall(ActivityLifecycleEvent event) { return new StateLiveData<>(io.reactivex.Observable.never()); }
    }
}
