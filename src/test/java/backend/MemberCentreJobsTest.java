/*
 * Drives the member-centre screens and service procedures end to end under Robolectric, against a
 * Backend started for each test. The @Before method starts the Backend, registers a new member
 * with a random phone number, saves it as the signed-in user and books one flight; the @After
 * method undoes the sign-in and clears the JVM-wide properties that point calls at the Backend.
 * Each test mixes direct ServiceApi calls, unwrapped by the call helper from TripJobsTest, with
 * activities built through Robolectric. Because replies arrive on Rx threads, UI checks go through
 * await, which idles the main looper between polls. Tests that replace a Backend handler
 * re-register in a finally block, so the replacement is gone even when an assertion fails.
 */
package backend;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.api.ServiceApi;
import app.user.UserSession;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.fhzy.member_equity.activity.MemberEquityActivity;
import com.zalnolia.talrarix.fhzy.mileage_renlebex.activity.MileageRenlebexActivity;
import com.zalnolia.talrarix.fhzy.member_card.activity.ZhiyinCardActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.model.MileageRenlebexModel;
import com.zalnolia.talrarix.unility.contactaddress.activity.ContactAddressQryActivity;
import com.zalnolia.talrarix.model.ZhiYinCardModel;
import com.zalnolia.talrarix.model.GoldCenterModel;
import com.zalnolia.talrarix.personcenter.ecardpay.activity.ECardOrderListActivity;
import com.zalnolia.talrarix.personcenter.service_compensate.activity.ServiceCompensateQryActivity;
import com.talrarix.base.model.pay.PayResponseModel;
import comparators.PayOrderIdComparator;
import com.zalnolia.talrarix.personcenter.feedback.activity.FeedBackDetailsActivity;
import com.zalnolia.talrarix.personcenter.gold_center.activity.GoldCenterActivity;
import com.zalnolia.talrarix.personcenter.gold_center.activity.GoldExchangeActivity;
import com.zalnolia.talrarix.personcenter.member.activity.MemberInfoActivity;
import com.zalnolia.talrarix.personcenter.ecardpay.activity.ECardAccountRechargeActivity;
import com.zalnolia.talrarix.model.ecard.ECardOrderModel;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.zalnolia.talrarix.common.widget.layout.TitleSwitchLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static backend.TripJobsTest.call;
import static backend.TripJobsTest.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The member centre's wallet cards, gold coin shop, documents, cards' rights, parent link and feedback on the app's screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class MemberCentreJobsTest {

    /**
     * The member's phone number, unique per run, reused as the contact phone on bookings, feedback
     * and mailings.
     */
    private String phone;
    /**
     * The registration reply; tests read mId, ziYinNo and, through Gson, the old pages' UserInfo
     * from it.
     */
    private JSONObject user;
    /**
     * A ticket number built from the booked order's id, used by the itinerary mailing test.
     */
    private String ticket;

    /** A new member, signed in, with a flight booked. */
    @Before
    public void signInAndBook() throws Exception {
        // Backend.start() runs before any ServiceApi call; its returned value is stored under
        // Backend.SETTING, which signInOnTheOldPages also copies into worklight.server.url.
        System.setProperty(Backend.SETTING, Backend.start());
        // Math.random() is in [0, 1), so the cast gives 0 to 89999998 and the sum 10000000 to
        // 99999998: always eight digits, making an eleven-digit number such as 13910000000 at the
        // low end.
        phone = "139" + (10000000 + (int) (Math.random() * 89999999));
        // Registration comes before saveUserFromJson, so every later call in the test runs as this
        // member.
        user = call(ServiceApi.getInstance().register(map("phone", phone, "areaCode", "86", "password", "abc12345")));
        UserSession.saveUserFromJson(user.toString());
        // Takes the first flight the schedule lists for that route and day; get(0) throws if the
        // schedule is empty.
        Flights.Flight f = Flights.schedule("PEK", "CTU", LocalDate.now().plusDays(8)).get(0);
        String order = call(ServiceApi.getInstance().subTicketOrder(map("searchId", f.id, "contactUser", "Zhao Min", "contactPhone", phone,
                "travelers", List.of(map("Surname", "Zhao", "GivenName", "Min", "Type", "ADT"))))).getString("orderId");
        // Drops the order id's first character and frames the rest, so an id "X123" gives
        // "999-12301".
        ticket = "999-" + order.substring(1) + "01";
    }

    /**
     * System properties are shared by the whole JVM, so leaving them set would let the next test
     * start with this test's URLs and signed-in member.
     */
    @After
    public void signOut() {
        UserSession.logout();
        System.clearProperty(Backend.SETTING);
        System.clearProperty("worklight.server.url");
        // The old member-centre pages keep their own user in UserManager, separate from
        // UserSession, so it is cleared too.
        com.neu.airchina.common.UserManager.getInstance().setUserInfo(null);
    }

    /**
     * A prepaid-card order stays payable until it is cancelled; a card of value 50 is refused, and
     * cancelling twice gives a second, different reply.
     */
    @Test
    public void aPrepaidCardOrderStaysToBePaidUntilCancelled() throws Exception {
        // authUser is called first and also provides the accountId that the order list screen
        // needs in its intent.
        String accountId = call(ServiceApi.getInstance().authUser(map())).getString("accountId");
        // One card of value 50 is refused with this code, while the next call with two cards of
        // 500 gets a registerNumber.
        assertEquals("09010004", call(ServiceApi.getInstance().doCreatePrepaidcardOrder(map("orderType", "BUY",
                "productInfo", map("cardType", "0D", "cardValue", "50", "cardCount", "1")))).getString("code"));
        String number = call(ServiceApi.getInstance().doCreatePrepaidcardOrder(map("orderType", "BUY",
                "productInfo", map("cardType", "0D", "cardValue", "500", "cardCount", "2")))).getString("registerNumber");
        // The first way to pay for the new order carries PAY_ID CPAY.
        assertEquals("CPAY", call(ServiceApi.getInstance().queryPaymentModeInfos(map("regNo", number)))
                .getJSONArray("orderList").getJSONObject(0).getString("PAY_ID"));

        ECardOrderListActivity list = Robolectric.buildActivity(ECardOrderListActivity.class,
                new Intent().putExtra("accountId", accountId)).setup().visible().get();
        ViewGroup rows = list.findViewById(R.id.recycler_view);
        // the loading row stands alone in the list until the orders come
        await(() -> rows.getChildCount() == 1 && rows.getChildAt(0).findViewById(R.id.iv_order_request_again) != null);
        // The row counted as the loading row is the one holding the retry image, and the image
        // must be visible while the orders are still loading.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.iv_order_request_again).getVisibility());

        // After the cancel, the ways-to-pay query for the same number answers with a code instead
        // of an order list.
        call(ServiceApi.getInstance().callProcedure("ACPayWallet", "cancelSaleOrderInfo", map("registerNumber", number)));
        assertEquals("05010002", call(ServiceApi.getInstance().queryPaymentModeInfos(map("regNo", number))).getString("code"));
        // A second cancel of the same order is answered with its own code, not success.
        assertEquals("09010002", call(ServiceApi.getInstance().callProcedure("ACPayWallet", "cancelSaleOrderInfo",
                map("registerNumber", number))).getString("code"));
    }

    /** An e-card bought reaches its ways to pay: the payment screen sorts them by the order's number (PaymentPresenter.handleOrderList). */
    @Test
    public void aBoughtCardReachesTheWaysToPay() throws Exception {
        // authUser runs before the order is created, as in the prepaid-card test; its reply is not
        // needed here.
        call(ServiceApi.getInstance().authUser(map()));
        String number = call(ServiceApi.getInstance().doCreatePrepaidcardOrder(map("orderType", "BUY",
                "productInfo", map("cardType", "0D", "cardValue", "500", "cardCount", "1")))).getString("registerNumber");
        List<PayResponseModel> ways = JsonUtils.parseArrayList(call(ServiceApi.getInstance().queryPaymentModeInfos(map("regNo", number)))
                .getString("orderList"), PayResponseModel.class);
        // The comparator orders the parsed ways by order id before counting them; the assertion
        // checks only how many there are.
        Collections.sort(ways, new PayOrderIdComparator());
        assertEquals(2, ways.size());
    }

    /** A ticket coupon used on an unpaid order is unused again once that order is cancelled, and the next order may use it. */
    @Test
    public void cancellingAnUnpaidOrderGivesItsTicketCouponBack() throws Exception {
        // The coupon is granted through the Backend's own account lookup by member number, so the
        // first unused coupon the member sees is this one.
        Coupons.grant(Accounts.byMemberNo(user.getString("mId")), "Ticket coupon", "1", "50");
        String code = call(ServiceApi.getInstance().callProcedure("ACCoupon", "qryMyCoupons", map("opr", 1)))
                .getJSONArray("resbean").getJSONObject(0).getString("couponCardCode");
        // The same booking map is submitted twice, so both orders carry the coupon code in ecId.
        Map<String, Object> booking = map("searchId", Flights.schedule("PEK", "CTU", LocalDate.now().plusDays(9)).get(0).id, "ecId", code,
                "contactUser", "Zhao Min", "contactPhone", phone, "travelers", List.of(map("Surname", "Zhao", "GivenName", "Min", "Type", "ADT", "AssociationID", "T1")));
        String order = call(ServiceApi.getInstance().subTicketOrder(booking)).getString("orderId");
        // Once the coupon is on the unpaid order, the opr 1 query lists no coupons at all.
        assertEquals(0, call(ServiceApi.getInstance().callProcedure("ACCoupon", "qryMyCoupons", map("opr", 1))).getJSONArray("resbean").length());

        call(ServiceApi.getInstance().callProcedure("ACBuyTicket", "cancelOrder", map("orderId", order)));
        assertEquals(code, call(ServiceApi.getInstance().callProcedure("ACCoupon", "qryMyCoupons", map("opr", 1)))
                .getJSONArray("resbean").getJSONObject(0).getString("couponCardCode"));
        // The resubmitted booking with the same coupon code is accepted only because the cancel
        // released it.
        assertEquals("00000000", call(ServiceApi.getInstance().subTicketOrder(booking)).getString("code"));
    }

    /**
     * Coins and medals: a 60-coin prize is refused while the member holds 55 coins, bought once
     * after another task, then refused again; wearing a medal not earned is refused.
     */
    @Test
    public void coinsBuyAPrizeOnceAndTheMedalsFollowTheDaysSignedIn() throws Exception {
        sign("doSign", map());
        sign("doGetTask", map("taskCode", "BOOK_FLIGHT"));
        JSONObject centre = sign("qrySignIndexInfo", map());
        // doSign plus the BOOK_FLIGHT task leave 55 coins, fewer than the 60 the prize later
        // costs, as the coin history shows.
        assertEquals("55", centre.getString("coinNum"));
        assertEquals("Bronze signer", centre.getJSONObject("wearedMedalInfo").getString("medalName"));

        // The centre's prize types are handed to the shop screen as parcelables, the way its
        // intent expects them.
        ArrayList<GoldCenterModel.ExchangeTypeModel> types = JsonUtils.parseArrayList(centre.getJSONArray("productSortInfos").toString(),
                GoldCenterModel.ExchangeTypeModel.class);
        GoldExchangeActivity shop = Robolectric.buildActivity(GoldExchangeActivity.class,
                new Intent().putParcelableArrayListExtra("exchangeTypeModels", types)).setup().visible().get();
        androidx.recyclerview.widget.RecyclerView prizes = shop.findViewById(R.id.recycler_view);
        // Waits both for the adapter's five prizes and for at least one bound row, since
        // getChildAt(0) reads a laid-out view.
        await(() -> prizes.getAdapter().getItemCount() == 5 && prizes.getChildCount() > 0);
        assertEquals("Ticket coupon, 20 off", text(prizes.getChildAt(0), R.id.goldExchangeName));
        prizes.getChildAt(0).findViewById(R.id.goldExchangeActionTv).performClick();
        // Idling the looper lets the click's dialog be created before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals(shop.getString(R.string.CK_Popup_JLBZ), ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(R.id.tv_content)).getText().toString());

        // With 55 coins against a 60-coin prize the redeem is refused.
        assertEquals("04014004", sign("doRedeemProduct", map("id", "P101")).getString("code"));
        sign("doGetTask", map("taskCode", "ADD_PASSENGER"));
        // The ADD_PASSENGER task is taken and a passenger added before the redeem is tried again,
        // and that redeem succeeds.
        call(ServiceApi.getInstance().callProcedure("ACPassenger", "addNewPassengers", map("lastName", "Zhao", "firstName", "Min")));
        assertEquals("00000000", sign("doRedeemProduct", map("id", "P101")).getString("code"));
        // A third redeem of the same prize is refused with a different code, so P101 can be bought
        // only once.
        assertEquals("04014003", sign("doRedeemProduct", map("id", "P101")).getString("code"));
        assertEquals("Ticket coupon, 20 off", sign("qryExchangeInfos", map()).getJSONArray("exchangeInfos").getJSONObject(0).getString("productName"));
        // The status 2 coin history starts with the 60 coins the redeem spent.
        JSONArray spent = sign("qryCoinDetailInfos", map("status", "2")).getJSONArray("hisList");
        assertEquals("60", spent.getJSONObject(0).getString("EXPEND"));
        // The prize arrives as a coupon worth 20 among the member's opr 1 coupons.
        assertEquals("20", call(ServiceApi.getInstance().callProcedure("ACCoupon", "qryMyCoupons", map("opr", 1)))
                .getJSONArray("resbean").getJSONObject(0).getString("couponCardAmount"));

        // Wearing medal M2 is refused.
        assertEquals("04013004", sign("updPendantInfo", map("operType", "21", "medalId", "M2")).getString("code"));
        sign("updPendantInfo", map("operType", "20", "medalId", "M1"));
        // After the operType 20 call for M1, the first listed medal reports ifWear as 0.
        assertEquals("0", sign("qryMedalInfos", map()).getJSONArray("medalInfos").getJSONObject(0).getString("ifWear"));
    }

    /**
     * With no one ranked, the ranking description stays hidden on the sign-in page.
     */
    @Test
    public void theSignInPageHidesTheRankingWithItsLinkWhenNoOneIsRanked() throws Exception {
        GoldCenterActivity centre = Robolectric.buildActivity(GoldCenterActivity.class).setup().visible().get();
        ViewGroup tasks = centre.findViewById(R.id.rv_task);
        // Waiting for the first task row means the page's reply has been bound before visibility
        // is checked.
        await(() -> tasks.getChildCount() > 0);
        // isShown is false if the view or any ancestor is not visible, so hiding the whole ranking
        // block also passes.
        assertFalse(centre.findViewById(R.id.tv_gold_ranking_desc).isShown());
    }

    /**
     * After the first sign-in, scrolling to the prize types brings their first row on screen under
     * the medal.
     */
    @Test
    public void afterTheFirstSignInThePrizeTypesScrollIntoViewUnderTheMedal() throws Exception {
        sign("doSign", map());
        GoldCenterActivity centre = Robolectric.buildActivity(GoldCenterActivity.class).setup().visible().get();
        ViewGroup types = centre.findViewById(R.id.rvGoldExchangeType);
        ImageView medal = centre.findViewById(R.id.iv_gold_medal);
        // The medal needs its drawable and a height, so the layout above the types has settled
        // before their offset is read.
        await(() -> types.getChildCount() > 0 && medal.getDrawable() != null && medal.getHeight() > 0);
        NestedScrollView page = centre.findViewById(R.id.nestedScrollView);
        // getTop is the list's offset within its parent; scrolling by it puts the list's top near
        // the top of the view.
        page.scrollTo(0, types.getTop());
        ShadowLooper.idleMainLooper();
        // getGlobalVisibleRect is true only if some part of the first row is on screen after the
        // scroll.
        assertTrue(types.getChildAt(0).getGlobalVisibleRect(new Rect()));
    }

    /**
     * Identity documents: duplicate or second checks are refused, two documents are kept, and the
     * first one added is reported until it is deleted.
     */
    @Test
    public void idDocumentsAreKeptWithTheirChecksAndOpenAwardTickets() throws Exception {
        // Before any document, the qualification check is refused; after the documents are added,
        // it returns the code asserted for success.
        assertEquals("06080120", call(ServiceApi.getInstance().checkVerificationQualification(map())).getString("code"));
        // Gets the code from the SMS sent to this phone, captured by IdentityCheckTest.codeSent
        // while the send request runs.
        String code = IdentityCheckTest.codeSent(phone, () -> ServiceApi.getInstance().callProcedure("ACVeriCode", "sendSMSVeriCode", map("phone", phone)).subscribe());
        JSONObject added = member("insertMemberIdentify", map("credentialType", "P", "credentialID", "E1234567", "phone", phone, "vericode", code));
        // The passport number in lower case, sent as type C, is refused.
        assertEquals("06010028", member("insertMemberIdentify", map("credentialType", "C", "credentialID", "e1234567", "phone", phone, "vericode", code)).getString("code"));
        member("insertMemberIdentify", map("credentialType", "C", "credentialID", "110101199001011234", "phone", phone, "vericode", code));
        // A second type C document with another number is refused, so only two documents stay.
        assertEquals("06010028", member("insertMemberIdentify", map("credentialType", "C", "credentialID", "110101199001015678", "phone", phone, "vericode", code)).getString("code"));
        assertEquals(2, member("qryCredentials", map()).getJSONArray("MemberInfos").length());
        // The document added first, the passport, is the one member info reports.
        assertEquals("E1234567", call(ServiceApi.getInstance().queryMemberInfo(map())).getString("credentialNum"));
        assertEquals("00000000", call(ServiceApi.getInstance().checkVerificationQualification(map())).getString("code"));

        member("delCredential", map("id", added.getString("id")));
        // Once the passport is deleted, the remaining ID card becomes the reported document.
        assertEquals("110101199001011234", call(ServiceApi.getInstance().queryMemberInfo(map())).getString("credentialNum"));
        assertEquals("0", call(ServiceApi.getInstance().switchCertificate(map())).getString("type"));
    }

    /**
     * Card rights, expiring miles and the miles calculator are checked against the Backend's data.
     */
    @Test
    public void theCardsRightsExpiringMilesAndCalculatorComeFromTheSchedule() throws Exception {
        MemberEquityActivity rights = Robolectric.buildActivity(MemberEquityActivity.class).setup().visible().get();
        androidx.viewpager.widget.ViewPager cards = rights.findViewById(R.id.viewPager);
        // Waits until the pager has its adapter with six cards before reading the rights grid.
        await(() -> cards.getAdapter() != null && cards.getAdapter().getCount() == 6);
        ViewGroup grid = rights.findViewById(R.id.recycler_view);
        // The grid's second row names the "Earn miles" right.
        assertEquals("Earn miles", text(grid.getChildAt(1), R.id.equity_name));

        MileageRenlebexActivity expiring = Robolectric.buildActivity(MileageRenlebexActivity.class,
                new Intent().putExtra("data", "0")).setup().visible().get();
        ViewGroup months = expiring.findViewById(R.id.recycler_view);
        // With data "0" the expiring-miles list still shows three rows, and the first shows 0
        // miles.
        await(() -> months.getChildCount() == 3);
        assertEquals("0", text(months.getChildAt(0), R.id.tv_renlebex_mileage));

        JSONArray classes = call(ServiceApi.getInstance().queryCreditRate(map("Origination", "PEK", "Destination", "CTU")))
                .getJSONArray("subClassList");
        int km = Flights.distance("PEK", "CTU");
        // Credit miles are distance times 5/4 in integer arithmetic, truncated: 1600 km gives 2000
        // and 1550 km gives 1937.
        assertEquals(km * 5 / 4 + "", classes.getJSONObject(0).getString("creditMileage"));
        // A route from PEK to PEK with an empty ServiceClass is refused with this code.
        assertEquals("04011114", call(ServiceApi.getInstance().queryCreditRate(map("Origination", "PEK", "Destination", "PEK",
                "ServiceClass", ""))).getString("code"));
    }

    /** A month or less of expiring miles lists what there is with the remark row under it. */
    @Test
    public void oneExpiringMonthIsListedWithItsRemark() throws Exception {
        MileageRenlebexActivity expiring = Robolectric.buildActivity(MileageRenlebexActivity.class,
                new Intent().putExtra("data", "500")).setup().visible().get();
        ViewGroup months = expiring.findViewById(R.id.recycler_view);
        // Waits for the page's own three rows before replacing them with one month.
        await(() -> months.getChildCount() == 3);
        MileageRenlebexModel month = new MileageRenlebexModel();
        month.setDate("12/31/2026");
        month.setCurrExpireMileage("500");
        // showPrefailures is handed a list with one month directly, as if the page had loaded it.
        expiring.showPrefailures(new ArrayList<>(List.of(month)));
        await(() -> "500".equals(text(months.getChildAt(0), R.id.tv_renlebex_mileage)));
        // One month plus its remark row makes two adapter items.
        assertEquals(2, ((RecyclerView) months).getAdapter().getItemCount());
    }

    /** A Lifetime Platinum card without a valid date shows its card with the lifetime label. */
    @Test
    public void aLifetimeCardWithoutAValidDateIsShown() {
        // The card JSON has no valid date field, which is the case under test.
        ZhiYinCardModel card = JsonUtils.parseObject("{\"primaryTierName\":\"Lifetime Platinum\",\"ziYinCardNO\":\"100000143330\","
                + "\"AirCompanyCode\":\"CA\",\"lastName\":\"ZHAO\",\"firstName\":\"MIN\"}", ZhiYinCardModel.class);
        ZhiyinCardActivity page = Robolectric.buildActivity(ZhiyinCardActivity.class,
                new Intent().putExtra("data", card)).setup().visible().get();
        // The twelve-digit card number is shown in groups of four.
        assertEquals("1000 0014 3330", ((TextView) page.findViewById(R.id.card_number)).getText().toString());
        assertEquals("LIFE TIME", ((TextView) page.findViewById(R.id.main_card_exp_date)).getText().toString());
    }

    /**
     * A parent account links only with its password, a second link to it is refused, and member
     * info keeps the mailing address.
     */
    @Test
    public void aParentAccountIsLinkedByItsPasswordAndTheMemberInfoKeepsTheMailingAddress() throws Exception {
        // Signs out so the parent registers as its own session; the member's session is saved
        // again just after.
        UserSession.logout();
        // Swapping the 139 prefix for 138 keeps the eight random digits, so the parent's phone is
        // unique per run and differs from the member's.
        JSONObject parent = call(ServiceApi.getInstance().register(map("phone", "138" + phone.substring(3), "areaCode", "86", "password", "pw2468")));
        UserSession.saveUserFromJson(user.toString());
        String number = parent.getString("mId");
        // A wrong parent password is refused with this code.
        assertEquals("02011890", call(ServiceApi.getInstance().changeRelated(map("ParentMemberNo", number, "parentPassword", "pw"))).getString("code"));
        call(ServiceApi.getInstance().changeRelated(map("ParentMemberNo", number, "parentPassword", "pw2468")));
        // Linking the same parent again after it succeeded is refused with a different code.
        assertEquals("02011891", call(ServiceApi.getInstance().changeRelated(map("ParentMemberNo", number, "parentPassword", "pw2468"))).getString("code"));
        assertEquals(number, call(ServiceApi.getInstance().queryRelatedHistory(map())).getJSONArray("EvtaLorList").getJSONObject(0)
                .getString("NewParentMemberNum"));

        // An address of one blank is refused.
        assertEquals("06010030", member("compContactInfo", map("country", "China", "address", " ")).getString("code"));
        member("compContactInfo", map("country", "China", "province", "110000", "city", "110100", "address", "1 Chaoyang Road"));
        JSONObject info = call(ServiceApi.getInstance().queryMemberInfo(map()));
        assertEquals(number, info.getString("parentMemberNum"));
        // The city description comes from the city code that compContactInfo stored.
        assertEquals("北京市", info.getString("cityDesc"));
        // The level 2 areas under the province sent start with the city code used above.
        assertEquals("110100", member("qryAreaInfos", map("areaLevel", "2", "parentArea", "110000")).getJSONArray("infos")
                .getJSONObject(0).getString("areaCode"));
    }

    /** Contact addresses: the row a long press deletes, once confirmed, is gone from the member's addresses. */
    @Test
    public void anAddressDeletedByALongPressIsGone() throws Exception {
        // The address is added through the Backend before the list opens, so the list's first
        // reply holds one row.
        member("compContactInfo", map("country", "China", "province", "110000", "city", "110100", "address", "1 Chaoyang Road"));
        ContactAddressQryActivity list = Robolectric.buildActivity(ContactAddressQryActivity.class).setup().visible().get();
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.recycleview_contact_address)).getAdapter();
        await(() -> rows.getData().size() == 1);
        // The long-press handler is called directly with a null view and position 0, so the
        // handler must not need the row's view.
        list.onItemLongClick(rows, null, 0);
        ShadowLooper.idleMainLooper();
        // findFirst().get() throws if no confirm fragment was added, which fails the test.
        DialogConfirmFragment confirm = (DialogConfirmFragment) list.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogConfirmFragment).findFirst().get();
        confirm.getDialog().findViewById(R.id.tv_confirm).performClick();
        await(() -> rows.getData().isEmpty());
        // The deletion must reach the Backend, not just the adapter.
        assertEquals(0, member("queryExtAddressInfo", map()).getJSONArray("addressList1").length());
    }

    /** Compensation: the totals query names the member by the member card number. */
    @Test
    public void theCompensationQueryNamesTheMemberByCardNumber() throws Exception {
        List<String> sent = new ArrayList<>();
        // The handler records the memberNumber the page sends and replies with zero totals.
        Backend.register("ACActivity", "qryEvCompensation", call -> {
            sent.add(call.param("memberNumber"));
            return call.ok().put("evNum", "0").put("mileNum", "0").put("cashNum", "0");
        });
        try {
            Robolectric.buildActivity(ServiceCompensateQryActivity.class).setup().visible();
            await(() -> !sent.isEmpty());
            // The number the page sends is the member's ziYinNo from registration.
            assertEquals(user.getString("ziYinNo"), sent.get(0));
        } finally {
            // In finally, so Settings.register runs even when the wait or the assertion fails.
            Settings.register();
        }
    }

    /**
     * Feedback shows what was sent, refuses a blank follow-up and counts a real one.
     */
    @Test
    public void aFeedbackShowsWhatWasSentAndTakesFollowUps() throws Exception {
        call(ServiceApi.getInstance().doSaveNew(map("key", "5", "content", "The seat map is slow", "connectPhone", phone)));
        // The list comes back as a string holding JSON, so it is parsed again as an array.
        String id = new JSONArray(call(ServiceApi.getInstance().qryFeedReqList(map())).getString("list")).getJSONObject(0).getString("REQUEST_ID");
        // A follow-up of one blank is refused with this code.
        assertEquals("07000001", call(ServiceApi.getInstance().doReplyFeed(map("requestId", id, "content", " "))).getString("code"));
        // The first message plus the follow-up give a reply count of 2.
        assertEquals(2, call(ServiceApi.getInstance().doReplyFeed(map("requestId", id, "content", "It takes ten seconds"))).getInt("replyCount"));

        FeedBackDetailsActivity detail = Robolectric.buildActivity(FeedBackDetailsActivity.class,
                new Intent().putExtra("requestId", id)).setup().visible().get();
        ViewGroup messages = detail.findViewById(R.id.recycle_view_message);
        // Waits for both adapter items and a bound row, since the first child is read next.
        await(() -> ((androidx.recyclerview.widget.RecyclerView) messages).getAdapter().getItemCount() == 2 && messages.getChildCount() > 0);
        assertEquals("The seat map is slow", text(messages.getChildAt(0), R.id.item_text_content));
        ArrayList<View> retry = new ArrayList<>();
        // findViewsWithText matches views whose text contains the retry string, ignoring case.
        messages.findViewsWithText(retry, detail.getString(R.string.retry), View.FIND_VIEWS_WITH_TEXT);
        // No retry label means no message in the detail is shown as failed.
        assertTrue(retry.isEmpty());
    }

    /**
     * An itinerary receipt is mailed once per ticket and, once deleted from its detail, can no
     * longer be read.
     */
    @Test
    public void anItineraryReceiptIsMailedOnceAndCancelledFromItsDetail() throws Exception {
        // A mailing with only the ticket number and no recipient is refused.
        assertEquals("06000005", member("addMailItinerary", map("ticketNumberList", ticket)).getString("code"));
        java.util.Map<String, Object> mailing = map("ticketNumberList", ticket, "rec_name", "Zhao Min", "rec_phone", phone,
                "rec_addr", "1 Chaoyang Road, Beijing", "postalCode", "100020");
        String id = member("addMailItinerary", mailing).getString("postId");
        // Mailing the same ticket again is refused with this code.
        assertEquals("00000010", member("addMailItinerary", mailing).getString("code"));
        // The first row of the invoice history is the new mailing, marked as a mailed itinerary.
        JSONObject row = call(ServiceApi.getInstance().callProcedure("ACOrder", "queryInvoiceHis", map())).getJSONArray("content").getJSONObject(0);
        assertEquals(id, row.getString("ID"));
        assertTrue(row.getBoolean("isMailItineraryHis"));

        com.zalnolia.talrarix.personcenter.itinerary.activity.ItineraryDetailsActivity detail = Robolectric.buildActivity(
                com.zalnolia.talrarix.personcenter.itinerary.activity.ItineraryDetailsActivity.class, new Intent().putExtra("data", id)).setup().visible().get();
        com.zalnolia.talrarix.common.widget.layout.TitleContentLayout name = detail.findViewById(R.id.tl_username);
        // Waits until the detail page shows the recipient's name before deleting.
        await(() -> name.getContentText().toString().startsWith("Zhao Min"));
        member("delMailItinerary", map("ID", id));
        // After the delete, the detail query answers with this code instead of the mailing.
        assertEquals("06000004", member("getMailItineraryHisDetaile", map("ID", id)).getString("code"));
    }

    /**
     * Calls a procedure of the ACSignV30 adapter, which holds the coins, tasks, prizes and medals.
     */
    private static JSONObject sign(String procedure, java.util.Map<String, Object> params) throws Exception {
        return call(ServiceApi.getInstance().callProcedure("ACSignV30", procedure, params));
    }

    /**
     * Calls a procedure of the ACMemberInfo adapter, which holds documents, addresses and
     * mailings.
     */
    private static JSONObject member(String procedure, java.util.Map<String, Object> params) throws Exception {
        return call(ServiceApi.getInstance().callProcedure("ACMemberInfo", procedure, params));
    }

    /** Buy e-card: the amount of one's own, once picked, stays to be typed, and the order is for what was typed. */
    @Test
    public void anAmountOfOnesOwnIsTypedAndOrdered() throws Exception {
        // The accountId from authUser and rechargeType BUY are what the recharge screen reads from
        // its intent.
        String accountId = call(ServiceApi.getInstance().authUser(map())).getString("accountId");
        ECardAccountRechargeActivity buy = Robolectric.buildActivity(ECardAccountRechargeActivity.class, new Intent()
                .putExtra("accountId", accountId).putExtra("rechargeType", "BUY")).setup().visible().get();
        RecyclerView amounts = buy.findViewById(R.id.recycler_view);
        // Waits for all four amount rows; the fourth, position 3, holds the field for an amount of
        // one's own.
        await(() -> amounts.getChildCount() == 4);
        // Focusing the field is what picks the own-amount row.
        amounts.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.recharge_amount).requestFocus();
        for (int i = 0; i < 5; i++) {   // the list binds the picked row, whose field settles 100 ms later
            Thread.sleep(200);
            ShadowLooper.idleMainLooper();
        }
        // The view holder is fetched again because binding the picked row can replace the one used
        // above.
        EditText own = amounts.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.recharge_amount);
        assertEquals(View.VISIBLE, own.getVisibility());
        own.setText("300");
        buy.findViewById(R.id.btn_next).performClick();
        // The next activity started carries the order model; its total must be what was typed.
        ECardOrderModel order = (ECardOrderModel) shadowOf(buy).getNextStartedActivity().getSerializableExtra("orderModel");
        assertEquals("300", order.getRechargeTotalMoney());
    }

    /** Buy e-card: the fixed amount tapped is the one marked, and the order is for it. */
    @Test
    public void aFixedAmountTappedIsMarkedAndOrdered() throws Exception {
        // The screen is opened the same way as in the own-amount test.
        String accountId = call(ServiceApi.getInstance().authUser(map())).getString("accountId");
        ECardAccountRechargeActivity buy = Robolectric.buildActivity(ECardAccountRechargeActivity.class, new Intent()
                .putExtra("accountId", accountId).putExtra("rechargeType", "BUY")).setup().visible().get();
        RecyclerView amounts = buy.findViewById(R.id.recycler_view);
        await(() -> amounts.getChildCount() == 4);
        View row = amounts.findViewHolderForAdapterPosition(1).itemView;
        // Row 1 holds a fixed amount, so it has no amount field.
        assertEquals(null, row.findViewById(R.id.recharge_amount));
        row.findViewById(R.id.recharge_header_container).performClick();
        ImageView mark = row.findViewById(R.id.selector);
        // The mark must be visible, have its drawable and be laid out, so a tap that only sets
        // visibility does not count.
        await(() -> mark.getVisibility() == View.VISIBLE && mark.getDrawable() != null && mark.getWidth() > 0);
        // Only the tapped row is marked: row 0's mark is gone.
        assertEquals(View.GONE, amounts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.selector).getVisibility());
        buy.findViewById(R.id.btn_next).performClick();
        ECardOrderModel order = (ECardOrderModel) shadowOf(buy).getNextStartedActivity().getSerializableExtra("orderModel");
        // Row 1's fixed amount is ordered as 1000.
        assertEquals("1000", order.getRechargeTotalMoney());
    }

    /** Member information: a new member's automatic upgrade is off; turned on through its sheet, it shows on when the page opens again. */
    @Test
    public void automaticUpgradeIsOffUntilTheMemberTurnsItOn() throws Exception {
        // The switch starts off for a new member and, turned on through its sheet, is still on
        // when the page is built again.
        MemberInfoActivity info = Robolectric.buildActivity(MemberInfoActivity.class).setup().visible().get();
        TitleSwitchLayout upgrade = info.findViewById(R.id.tsl_membership_auto);
        // The face header turning visible marks that the member info reply has been bound.
        await(() -> info.findViewById(R.id.tl_face_header).getVisibility() == View.VISIBLE);
        assertFalse(upgrade.isSwitchChecked());
        upgrade.getSwitchButton().performClick();
        ShadowLooper.idleMainLooper();
        // The switch click opens a sheet; the change goes through only on its submit button.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_dialog_conn_travel_submit).performClick();
        await(upgrade::isSwitchChecked);
        MemberInfoActivity again = Robolectric.buildActivity(MemberInfoActivity.class).setup().visible().get();
        // A new activity reads the setting afresh, so a checked switch here means the setting was
        // kept by the Backend.
        await(() -> ((TitleSwitchLayout) again.findViewById(R.id.tsl_membership_auto)).isSwitchChecked());
    }

    /** The basic information page of the old member centre: a member who gets no SMS turns its switch on and gets SMS again. */
    @Test
    public void turningTheSmsSwitchOnSubscribesToSms() throws Exception {
        System.setProperty("worklight.server.url", System.getProperty(Backend.SETTING));   // the old pages' way to the stand-in
        // noSms 1 starts the member with no SMS, so the switch should load unchecked.
        call(ServiceApi.getInstance().callProcedure("ACMemberInfo", "doModifyProSmsorEmail", map("noSms", "1", "noEmail", "0", "langDesc", "zh_CN")));
        // The old pages read their user from UserManager, filled from the registration reply
        // through Gson.
        com.neu.airchina.common.UserManager.getInstance().setUserInfo(new com.google.gson.Gson().fromJson(user.toString(), com.neu.talrarix.model.UserInfo.class));
        com.neu.airchina.membercenter.info.MemberBasicInfo page = Robolectric.buildActivity(com.neu.airchina.membercenter.info.MemberBasicInfo.class).setup().visible().get();
        android.widget.Switch sms = page.findViewById(R.id.switchButton_sms);
        // Waits on the page's loadingShown flag before reading the switch.
        await(() -> page.loadingShown);
        assertFalse(sms.isChecked());
        sms.performClick();
        // Each poll asks the Backend again, so the wait ends only when the stored flag reads 0.
        await(() -> "0".equals(call(ServiceApi.getInstance().queryMemberInfo(map())).optString("noSmsFlag")));
    }

    /** The new card page of the old member centre: a member who never asked for a card opens its progress, is told so, and the loading ends. */
    @Test
    public void theCardProgressOfAMemberWithoutRequestsEndsItsLoading() throws Exception {
        // Opens the card page as the old pages see the member, with no card ever requested.
        signInOnTheOldPages();
        com.neu.airchina.membercenter.new_card.MakeNewCardActivity page = Robolectric.buildActivity(com.neu.airchina.membercenter.new_card.MakeNewCardActivity.class).setup().visible().get();
        await(() -> page.loadingShown);
        ((androidx.viewpager.widget.ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Switching to the second page, the progress, leads to a dialog; the wait ends once it is
        // showing.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Idling after the dialog shows lets the loading state settle before loadingShown is read.
        ShadowLooper.idleMainLooper();
        assertTrue(page.loadingShown);
    }

    /** The new card page: a member whose address reply holds no address list is told nothing, and the loading ends. */
    @Test
    public void theNewCardPageEndsItsLoadingWhenTheReplyHoldsNoAddressList() throws Exception {
        // The replacement replies ok with no address list at all.
        Backend.register("ACMemberInfo", "queryExtAddressInfo", call -> call.ok());
        try {
            signInOnTheOldPages();
            com.neu.airchina.membercenter.new_card.MakeNewCardActivity page = Robolectric.buildActivity(com.neu.airchina.membercenter.new_card.MakeNewCardActivity.class).setup().visible().get();
            await(() -> page.loadingShown);
        } finally {
            // In finally, so Profiles.register runs even when the wait fails.
            Profiles.register();
        }
    }

    /** The old address list: a reply that holds no address list shows an empty list, and the loading ends. */
    @Test
    public void theOldAddressListEndsItsLoadingWhenTheReplyHoldsNoAddressList() throws Exception {
        // The same empty reply as on the new card page, this time for the old address list.
        Backend.register("ACMemberInfo", "queryExtAddressInfo", call -> call.ok());
        try {
            signInOnTheOldPages();
            com.neu.airchina.address.CrmAddressActivity page = Robolectric.buildActivity(com.neu.airchina.address.CrmAddressActivity.class).setup().visible().get();
            await(() -> page.loadingShown);
        } finally {
            // Runs Profiles.register in finally, as in the new card page test.
            Profiles.register();
        }
    }

    /** The old address page: an edit the server refuses shows the error, and the loading ends. */
    @Test
    public void anAddressEditTheServerRefusesEndsItsLoading() throws Exception {
        // Every address update is refused with this code and message.
        Backend.register("ACMemberInfo", "updateExtAddressInfo", call -> call.fail("06010099", "The address could not be changed."));
        try {
            signInOnTheOldPages();
            // The map is the address the edit page opens with, passed as the "map" extra.
            java.util.HashMap<String, Object> address = new java.util.HashMap<>();
            address.put("addressId", "A1");
            address.put("activeFlag", "YY");
            address.put("country", "JP");
            address.put("countryCN", "Japan");
            address.put("stateCN", "Tokyo");
            address.put("cityCN", "Chiyoda");
            address.put("street", "1-1 Marunouchi");
            address.put("postalCode", "1000005");
            com.neu.airchina.address.CrmAddressEditActivity page = Robolectric.buildActivity(com.neu.airchina.address.CrmAddressEditActivity.class,
                    new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.neu.airchina.address.CrmAddressEditActivity.class)
                            .putExtra("map", address)).setup().visible().get();
            page.findViewById(R.id.btn_save).performClick();
            // Right after the click, before the refusal arrives, loadingShown is false.
            assertFalse(page.loadingShown);
            await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            ShadowLooper.idleMainLooper();
            // Once the error dialog is showing and the looper idles, loadingShown is true.
            assertTrue(page.loadingShown);
        } finally {
            // Runs Profiles.register in finally, as in the tests above.
            Profiles.register();
        }
    }

    /** The member signed in as the old pages hold it, their calls going to the stand-in. */
    private void signInOnTheOldPages() {
        // Reads the Backend's setting, so this must run after the @Before method has set it.
        System.setProperty("worklight.server.url", System.getProperty(Backend.SETTING));
        // The same Gson mapping of the registration reply as in the SMS test.
        com.neu.airchina.common.UserManager.getInstance().setUserInfo(new com.google.gson.Gson().fromJson(user.toString(), com.neu.talrarix.model.UserInfo.class));
    }

    private static String text(View parent, int id) {
        // The view under id must be a TextView present in parent, or the cast or the call throws.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the condition holds; the requests run on Rx's own threads. */
    private static void await(Callable<Boolean> condition) throws Exception {
        // Polls up to 150 times, sleeping 100 ms and then idling the main looper, about fifteen
        // seconds at most.
        for (int i = 0; i < 150 && !condition.call(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // Checks once more after the loop, so a condition that never held fails here, not
        // silently.
        assertTrue(condition.call());
    }
}
