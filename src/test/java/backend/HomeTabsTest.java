/*
 * Drives the home tabs' presenters against a backend and checks what they hand to their views.
 * Screen is an activity that implements every view interface and records, in a field per callback,
 * the last value it was given. Each test attaches a presenter to the screen, triggers a load, then
 * polls with await until that field is set before asserting. Before each test a backend is
 * started, a random member is registered and signed in, and the screen is built, so attachView
 * always comes after signIn. After each test the session is logged out and the setting cleared.
 * book orders a ticket for the member and derives its ticket number.
 */
package backend;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ServiceApi;
import app.lifecycle.ActivityLifecycleEvent;
import app.lifecycle.StateLiveData;
import app.main.AppDataPresenter;
import app.main.FhzyPresenter;
import app.main.FindPresenter;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;
import app.pelbetix.PelbeTixPresenter;
import app.prompt.PromptType;
import app.ticket.presenter.AirlinePresenter;
import app.trip.history.TripHistoryPresenter;
import app.user.UserSession;
import app.version.VersionPresenter;

import com.talrarix.base.model.common.DbUrlModel;
import com.talrarix.base.model.common.VersionModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.TitleImageLayout;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.model.FhzyModel;
import com.zalnolia.talrarix.model.TripHis;
import com.zalnolia.talrarix.model.ZhiYinMileageModel;
import com.zalnolia.talrarix.model.find.BoardingCourtresyModel;
import com.zalnolia.talrarix.model.find.BoardingCourtresyType;
import com.zalnolia.talrarix.model.find.FindItemVisibleModel;
import com.zalnolia.talrarix.model.find.FinditemModel;
import com.zalnolia.talrarix.model.home.HomeNoticeModel;
import com.zalnolia.talrarix.model.ticket_book.TicketAirlineModel;
import com.zalnolia.talrarix.model.travel.FlightTravelModel;
import com.zalnolia.talrarix.unility.home.fragment.FhzyFragment;

import flight.dynamics.presenter.FavoriteFlightPresenter;
import flight.dynamics.presenter.FlightSearchPresenter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static backend.TripJobsTest.call;
import static backend.TripJobsTest.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tabs' answers (Discover, followed flights, past trips' rating, Member tab, settings) through the app's presenters to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    /**
     * Rebuilt in signIn before each test. JUnit creates a new test instance per method, so no
     * recorded answer survives into another test.
     */
    private Screen screen;
    /**
     * The signed-in member's phone, reused by book as the order's contact phone.
     */
    private String phone;

    /** A new member, signed in. */
    @Before
    public void signIn() throws Exception {
        // Started first, so the registration and every presenter call go to this backend.
        System.setProperty(Backend.SETTING, Backend.start());
        phone = "139" + (10000000 + (int) (Math.random() * 89999999));
        UserSession.saveUserFromJson(call(ServiceApi.getInstance().register(map("phone", phone, "areaCode", "86", "password", "abc12345"))).toString());
        // Built only after the session is saved, so presenters attached to it act as this member.
        screen = Robolectric.buildActivity(Screen.class).setup().get();
    }

    @After
    public void signOut() {
        UserSession.logout();
        System.clearProperty(Backend.SETTING);
    }

    /** Books the member one ticket on the first flight of the route that day; its ticket number. */
    private String book(String org, String dst, LocalDate date) throws Exception {
        // Uses the first flight the schedule lists for that route and date. The test fails with an
        // index error if the day has none.
        Flights.Flight f = Flights.schedule(org, dst, date).get(0);
        String order = call(ServiceApi.getInstance().subTicketOrder(map("searchId", f.id, "contactPhone", phone,
                "travelers", List.of(map("Surname", "Zhou", "GivenName", "Li", "Type", "ADT"))))).getString("orderId");
        // The ticket number is derived from the order id. For orderId "O12345" the first character
        // is dropped and "01" appended, giving "999-1234501".
        return "999-" + order.substring(1) + "01";
    }

    @Test
    public void theNewsOfTheCountryAskedCountThisMembersLike() throws Exception {
        FindPresenter find = new FindPresenter();
        find.attachView(screen);
        // The country code selects the news. The answer arrives through showFindData, which stores
        // its airline list as news.
        find.loadFindItems("JP");
        await(() -> screen.news != null);
        List<String> ids = new ArrayList<>();
        for (FinditemModel n : screen.news) ids.add(n.getACTIVITYID());
        assertTrue(ids.contains("N4"));
        assertFalse(ids.contains("N3"));   // a news item of China only

        int likes = screen.news.get(0).getPRAISENUM();
        // Reports a like, as type "2", on the first item. news is cleared so the later await waits
        // for a new answer, not the old one.
        find.reportClick("2", screen.news.get(0).getACTIVITYID());
        screen.news = null;
        // Twenty idles, each at least 50 ms, let the click request finish before the reload asks
        // again.
        for (int i = 0; i < 20; i++) idle();
        find.loadFindItems("JP");
        await(() -> screen.news != null);
        // The first item's count must be one above its earlier value, and the member's own praise
        // flag must be "1".
        assertEquals(likes + 1, screen.news.get(0).getPRAISENUM());
        assertEquals("1", screen.news.get(0).getIfPraise());
    }

    @Test
    public void aBannerShowsThePictureItsImageUrlNames() throws Exception {
        // Replaces the banner handler with one returning a single banner whose IMAGEURL is a
        // relative path. The finally block puts back Discover::find, so later tests get the usual
        // banners.
        Backend.register("ACMCommon", "queryBannerList", call -> call.ok()
                .put("lunBoList", new JSONArray().put(new JSONObject().put("ACTIVITYID", "N9").put("IMAGEURL", "/files/n9.png"))));
        try {
            FindPresenter find = new FindPresenter();
            find.attachView(screen);
            find.loadFindItems("CN");
            await(() -> screen.pictures != null);
            // The presenter must turn the relative path into a full URL on the app's host before
            // passing it on as a picture.
            assertEquals(List.of("https://m.travel.example:9062/files/n9.png"), screen.pictures);
        } finally {
            Backend.register("ACMCommon", "queryBannerList", Discover::find);
        }
    }

    @Test
    public void myTripsKeepTheOffersOfTheCitiesTheyFlyTo() throws Exception {
        book("PEK", "CTU", LocalDate.now().plusDays(5));
        PelbeTixPresenter offers = new PelbeTixPresenter();
        offers.attachView(screen);
        // Lists the offers for type "0". With one trip booked to Chengdu, only that city's offer
        // comes back.
        offers.loadActivities("0", 0, true);
        await(() -> screen.offers != null);
        assertEquals(1, screen.offers.size());
        assertEquals("Chengdu", screen.offers.get(0).getCITY_NAME());

        // Cleared, so the await below waits for the type "4" answer.
        screen.offers = null;
        offers.loadActivities("4", 0, false);
        await(() -> screen.offers != null);
        assertFalse(screen.offers.isEmpty());
        // Every offer in a filtered list must carry the requested type.
        for (BoardingCourtresyModel o : screen.offers) assertEquals("4", o.getACTIVE_TYPE());
    }

    @Test
    public void theNewestNoticePopsOnceForAMember() {
        // the elder home asks first (its own transport), the normal home then finds it shown
        com.talrarix.base.model.common.HomeNoticeModel elder = app.network2.ElderApiService.INSTANCE
                .queryImportantList(map("userId", UserSession.getUserId(), "vipCard", UserSession.getUserInfo().getZiYinNo(), "phone", phone)).blockingFirst();
        assertEquals("0", elder.getNoticeFlag());
        assertEquals("I2", elder.getMessage().get(0).getID());   // the members' notice is the newest
        AppDataPresenter home = new AppDataPresenter();
        home.attachView(screen);
        home.loadHomeNotice("");
        await(() -> screen.notice != null);
        // The same newest notice is now reported with flag "1", while both messages still come
        // back.
        assertEquals("1", screen.notice.noticeFlag);
        assertEquals(2, screen.notice.message.size());
    }

    @Test
    public void theRouteMapFliesFromTheCityToOtherPopularCities() {
        AirlinePresenter routes = new AirlinePresenter();
        routes.attachView(screen);
        // The answer reaches showAirline. The destinations must include CTU, and must leave out
        // PKX and KMG.
        routes.loadTicketAirline("PEK");
        await(() -> screen.routes != null);
        assertEquals("PEK", screen.routes.getOrgCityCode());
        List<String> cities = new ArrayList<>();
        for (TicketAirlineModel.DstList d : screen.routes.getDstList()) cities.add(d.getDstCityCode());
        assertTrue(cities.contains("CTU"));
        assertFalse(cities.contains("PKX"));   // Beijing's other airport
        assertFalse(cities.contains("KMG"));   // not a popular city
    }

    @Test
    public void aFollowedFlightIsListedUntilUnfollowed() throws Exception {
        Flights.Flight f = Flights.schedule("PEK", "SHA", LocalDate.now().plusDays(3)).get(0);
        // A mutable copy, since the presenter may write the new state into the row.
        Map<String, Object> row = new HashMap<>(map("flightNO", f.number, "flightDep", "PEK", "flightArr", "SHA", "isFav", "0"));
        FlightSearchPresenter search = new FlightSearchPresenter();
        search.attachView(screen);
        // The answer arrives through onPageFailed, which Screen records as favState. Asking to
        // follow a row marked "0" must answer "1".
        search.setFavoriteState(row, f.date.toString(), 0);
        await(() -> screen.favState != null);
        assertEquals("1", screen.favState);

        FavoriteFlightPresenter followed = new FavoriteFlightPresenter();
        followed.attachView(screen);
        // showList stores the followed groups. Each group holds its flights under "list", so the
        // cast below unpacks the first group's first flight.
        followed.loadFavoriteFlights();
        await(() -> screen.followed != null);
        assertEquals(1, screen.followed.size());
        @SuppressWarnings("unchecked")
        Map<String, Object> listed = ((List<Map<String, Object>>) screen.followed.get(0).get("list")).get(0);
        assertEquals(f.number, listed.get("flightNO"));
        assertEquals("1", listed.get("isFav"));

        // Unfollowing answers through showEmptyState, which sets unfollowed. followed is cleared
        // so the reload's answer is awaited afresh.
        followed.cancelFavorite(listed);
        await(() -> screen.unfollowed);
        screen.followed = null;
        followed.loadFavoriteFlights();
        await(() -> screen.followed != null);
        assertTrue(screen.followed.isEmpty());
    }

    @Test
    public void aFlownTripIsOpenToRatingUntilItsSurveyIsAskedFor() throws Exception {
        // A flight two days back counts as flown, and its ticket number is kept for the checks
        // below.
        String ticket = book("PEK", "SHA", LocalDate.now().minusDays(2));
        book("PEK", "CTU", LocalDate.now().plusDays(4));   // still to fly: not in the past trips
        Answer point = new Answer();
        // Answer captures either the success map or the failure, so the await can stop on either
        // outcome.
        ServiceApi.getInstance().getEvaluateTrip(screen, point);
        await(() -> point.value != null);
        assertTrue(point.value instanceof ResponseMap);   // the past trips tab shows its point

        TripHistoryPresenter history = new TripHistoryPresenter();
        history.attachView(screen);
        history.loadTripHistory(10, 1, UserSession.getUserInfo().getUserId(), "HISTORY");
        // Waits for both the trip list and the ratings map, since they may arrive in separate
        // answers.
        await(() -> screen.trips != null && !history.getEvaluates().isEmpty());
        assertEquals(1, screen.trips.size());
        assertEquals(ticket, screen.trips.get(0).TICKETNUMBER);
        // Ratings are keyed by ticket number plus "-1". Before any survey, the flown trip's value
        // is "1".
        assertEquals("1", history.getEvaluates().get(ticket + "-1").getEVALUATE());

        history.loadSurvey(screen.trips.get(0));
        await(() -> screen.survey != null);
        assertTrue(screen.survey.endsWith(ticket));
        // Cleared, so the next await waits for ratings loaded after the survey request.
        history.getEvaluates().clear();
        history.loadTripHistory(10, 1, UserSession.getUserInfo().getUserId(), "HISTORY");
        await(() -> !history.getEvaluates().isEmpty());
        // Once the survey has been asked for, the rating reads "2", and the rating request now
        // fails with a GatewayException.
        assertEquals("2", history.getEvaluates().get(ticket + "-1").getEVALUATE());
        Answer none = new Answer();
        ServiceApi.getInstance().getEvaluateTrip(screen, none);
        await(() -> none.value != null);
        assertTrue(none.value instanceof GatewayException);
    }

    @Test
    public void theMallListsTheGoodsTheMembersMilesPayFor() throws Exception {
        FhzyPresenter member = new FhzyPresenter();
        member.attachView(screen);
        // bindData stores the member tab's model. A new member gets one activity and no goods yet.
        member.loadFhzy();
        await(() -> screen.member != null);
        assertEquals(1, screen.member.getActivityList().size());   // a Normal member's activities
        assertTrue(screen.member.getZhiyinMallModels().isEmpty());  // no miles yet

        // A long-haul booking gives the member miles, after which mall goods appear.
        book("PEK", "LHR", LocalDate.now().plusDays(8));
        screen.member = null;
        member.loadFhzy();
        await(() -> screen.member != null);
        List<FhzyModel.ZhiyinMallModel> goods = screen.member.getZhiyinMallModels();
        assertFalse(goods.isEmpty());
        // Each good's price, parsed from its interval string, must not exceed the mileage of the
        // latest account.
        for (FhzyModel.ZhiyinMallModel g : goods) assertTrue(Integer.parseInt(g.getGoodsStorePriceInterval()) <= Members.mileage(Accounts.latest()));
    }

    @Test
    public void theMemberTabShowsTheGoodsToAMemberWithMiles() throws Exception {
        book("PEK", "LHR", LocalDate.now().plusDays(9));
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        // added and shown as HomeActivity shows its tabs
        FhzyFragment tab = new FhzyFragment();
        // Attached to the activity's content view under the "air_fhzy" tag and shown, so the
        // fragment runs its own load as it starts.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab, "air_fhzy").show(tab).commit();
        await(() -> {
            ViewGroup goods = home.findViewById(R.id.rv_zy_mall);
            return goods != null && goods.getChildCount() > 0;
        });
        TitleImageLayout first = (TitleImageLayout) ((ViewGroup) home.findViewById(R.id.rv_zy_mall)).getChildAt(0);
        // The first mall row must be the good with the lowest price.
        assertEquals("Amenity kit", first.getTitleView().getText().toString());   // the cheapest good first
    }

    @Test
    public void aSwitchTurnedOnIsReadBackBySettings() throws Exception {
        VersionPresenter settings = new VersionPresenter();
        settings.attachView(screen);
        // onJsonLoaded stores the user's switches. personalCode starts at "0".
        settings.loadUserInfo();
        await(() -> screen.switches != null);
        assertEquals("0", screen.switches.optString("personalCode"));
        // Turns on the personal switch directly through the API. Settings must then read it back
        // as "1" while travelCode stays "0".
        call(ServiceApi.getInstance().changePersonalProtect(map("userId", UserSession.getUserId(), "flag", "1")));
        screen.switches = null;
        settings.loadUserInfo();
        await(() -> screen.switches != null);
        assertEquals("1", screen.switches.optString("personalCode"));
        assertEquals("0", screen.switches.optString("travelCode"));
    }

    /** Runs the main looper until the screen has been shown what the condition waits for. */
    private static void await(BooleanSupplier shown) {
        // Gives up after 200 idles, each sleeping at least 50 ms, so a condition never met fails
        // after about ten seconds.
        for (int i = 0; i < 200 && !shown.getAsBoolean(); i++) idle();
        assertTrue("nothing shown", shown.getAsBoolean());
    }

    private static void idle() {
        try {
            // The sleep gives network threads time to answer, and the idle then runs the callbacks
            // they posted to the main thread.
            Thread.sleep(50);
        } catch (InterruptedException e) {
            // Wrapped in an unchecked exception, so await and the test lambdas need not declare
            // InterruptedException.
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The answer of a gateway request: its map, or the failure. */
    private static final class Answer extends BaseErrorObserver<ResponseMap> {
        /**
         * Stays null until the request answers. It then holds a ResponseMap or a GatewayException,
         * which tests tell apart with instanceof.
         */
        Object value;

        Answer() {
            super(false, false);
        }

        @Override
        public void onSuccess(ResponseMap answer) {
            value = answer;
        }

        @Override
        public void onFailure(GatewayException e) {
            value = e;
        }
    }

    /** The screens of the home tabs' jobs, writing down what they are shown. */
    public static class Screen extends AppCompatActivity implements home.view.FindView, courtesy.PelbeTixView, ui.HomeView,
            app.input.TicketAirlineView, obterix.ObteRixPageView, obterix.ObteRixSummaryView, travel.TravelHistoryView,
            home.view.FhzyView, version.VersionView {
        /**
         * Each field stays null until its callback runs. Tests reset a field to null before
         * reloading, so await sees only the new answer.
         */
        List<FinditemModel> news;
        List<String> pictures;
        List<BoardingCourtresyModel> offers;
        HomeNoticeModel notice;
        TicketAirlineModel routes;
        String favState;
        List<Map<String, Object>> followed;
        boolean unfollowed;
        List<TripHis> trips;
        String survey;
        FhzyModel member;
        JSONObject switches;

        /**
         * Only the picture list and the airline items are kept, the latter as news.
         */
        @Override public void showFindData(List<String> images, List<FinditemModel> banners, List<FinditemModel> airline,
                                           List<FinditemModel> stories, List<FinditemModel> events, FindItemVisibleModel visible) { pictures = images; news = airline; }
        @Override public void showCourtesyModels(List<BoardingCourtresyModel> list) { offers = list; }
        @Override public void showCourtesyTypes(List<BoardingCourtresyType> types) { }
        @Override public void onNoticeReceived(HomeNoticeModel model) { notice = model; }
        @Override public void showAirline(TicketAirlineModel airline) { routes = airline; }
        @Override public void showAirlineError(String code) { }
        /**
         * Records the favourite state the search presenter reports back.
         */
        @Override public void onPageFailed(int position, String isFav) { favState = isFav; }
        @Override public void showPage(List<Map<String, Object>> page) { }
        @Override public void showList(List<Map<String, Object>> list) { followed = list; }
        /**
         * The only signal an unfollow sends, so the flag is what the test waits on.
         */
        @Override public void showEmptyState() { unfollowed = true; }
        @Override public void showDetail(Map<String, Object> flight) { }
        @Override public void showSummary(Map<String, Object> flight) { }
        @Override public void showTripHistory(List<TripHis> data) { trips = data; }
        @Override public void showEvaluates() { }
        @Override public void showSurvey(String url) { survey = url; }
        @Override public void showList() { }
        @Override public void showShadowList() { }
        @Override public void bindData(FhzyModel model) { member = model; }
        @Override public void refreshUserInfo() { }
        @Override public void setMileageInfo(ZhiYinMileageModel model) { }
        @Override public void onJsonLoaded(JSONObject json) { switches = json; }
        @Override public void showVersion(VersionModel model) { }
        @Override public void showNoUpdate() { }
        @Override public void showMessageDialog(String msg) { }
        @Override public void downloadUrls(List<DbUrlModel> dbList) { }
        @Override public void showFlightModelButton(FlightTravelModel.FlightModelInfo info) { }
        @Override public void hideFlightModelButton() { }
        @Override public void onVersionChecked(VersionModel model) { }
        @Override public void openWebUrl(String url) { }
        @Override public void onUserJson(JSONObject object) { }
        @Override public void onPushMessage(String message) { }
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
         * Backed by Observable.never(), which emits nothing, so a request routed through
         * createCall never answers this screen.
         */
        @Override public <T> StateLiveData<T> createCall(ActivityLifecycleEvent event) { return new StateLiveData<>(io.reactivex.Observable.never()); }
    }
}
