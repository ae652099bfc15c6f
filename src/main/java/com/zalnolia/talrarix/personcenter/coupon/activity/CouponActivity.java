/*
 * Shows the user's coupons on three swipeable pages (unused, used, expired), each a RecyclerView
 * fed by its own CouponAdapter, with an optional drop-down grid for filtering by coupon type.
 * handleIntent reads oprType, couponType and cardModel from the intent, then creates the
 * presenter, the pages, the tab navigator and the listeners. Page swipes, type picks, the exchange
 * result and refreshData all update the shared oprType and couponType fields before calling
 * presenter.useWelneDor. Its answer comes back through showCoupons and goes to the adapter that
 * matches oprType. Tapping "use" on an unused coupon routes by product type to another screen, and
 * exchanging a code runs through CouponAddActivity and returns via onActivityResult.
 */
package com.zalnolia.talrarix.personcenter.coupon.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.util.CouponClassUtils;

import com.talrarix.base.common.indicator.ViewPagerHelper;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.changedate.normal.activity.ChangeDateSelectTravelActivity;
import com.zalnolia.talrarix.common.adapter.ViewAdapter;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ObservableUtils;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.common.widget.status.ErrorView;
import com.zalnolia.talrarix.common.widget.status.LoadingView;
import com.zalnolia.talrarix.fhzy.upgrade_ticket.activity.DrateVelNoActivity;
import com.zalnolia.talrarix.find.buy_equity_card.activity.BuyWelneDorActivity;
import com.zalnolia.talrarix.find.double_subcard.activity.MelvoTiaActivity;
import com.zalnolia.talrarix.model.WelneDorModel;
import com.zalnolia.talrarix.model.DrateVelNoModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.coupon.CouponModel;
import com.zalnolia.talrarix.model.coupon.CouponTypeModel;
import com.zalnolia.talrarix.personcenter.coupon.adapter.CouponAdapter;
import com.zalnolia.talrarix.personcenter.coupon.adapter.CouponTypeAdapter;
import com.zalnolia.talrarix.personcenter.coupon.fragment.CouponAddSuccessFragment;
import com.zalnolia.talrarix.personcenter.coupon.fragment.DrateVelFragment;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookQryActivity;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceActivity;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceIntroduceActivity;
import com.zalnolia.talrarix.travelservice.upgrade_ticket.activity.DrateVelListActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;
import com.zalnolia.talrarix.valid.identity.activity.ValidIdentityActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import app.coupon3.EquityCouponPresenter;
import app.coupon3.EquityCouponView;

import io.reactivex.disposables.Disposable;

import coupon2.CouponUtils;

import travelservice.ServiceMenuRouter;

import app.user.UserSession;

import coupon.ui.CouponListPresenter;

import app.observer.SafeObserver;

import navigator.CommonNavigator;

import app.viewpager.indicator.NavigatorTitleAdapter;

/**
 * The presenter is created in handleIntent as a CouponListPresenter, so every method that uses
 * presenter needs handleIntent to have run first; showCoupons and showDrateVel are the
 * EquityCouponView callbacks through which results arrive.
 */
@NBSInstrumented
public class CouponActivity extends ActionBarActivity<EquityCouponPresenter> implements EquityCouponView {

    /**
     * These four views are filled by CouponActivity_ViewBinding, which throws if one of the ids is
     * missing from the layout, and they are set back to null by its unbind.
     */
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * This is the type-filter grid, not a coupon list; createCouponPage builds a separate local
     * RecyclerView of the same name for each page.
     */
    @BindView(R.id.recycler_view_coupon_types)
    RecyclerView recyclerView;
    /**
     * Container of the type grid; its current visibility is the state that onTypeToggleClick
     * flips.
     */
    @BindView(R.id.ll_coupon_types)
    LinearLayout llType;

    /**
     * Tab titles taken from presenter.getCouponCodes; showCoupons clears and refills this same
     * list rather than assigning a new one, then redraws the navigator.
     */
    private List<String> titles;
    /**
     * One adapter per page; the constructor values 1, 2 and 0 match the oprType values showCoupons
     * uses to pick the adapter, and only unusedAdapter gets the child click listener, so "use"
     * taps are handled on the unused page alone.
     */
    private CouponAdapter unusedAdapter;
    private CouponAdapter usedAdapter;
    private CouponAdapter expiredAdapter;
    private CouponTypeAdapter typeAdapter;
    /**
     * Pending 300 ms timer from onCouponTypeClick; it is disposed when a new type is picked and in
     * onDestroy.
     */
    private Disposable disposable;
    /**
     * Set by showDrateVel just before the identity check, and read when that check returns in
     * onActivityResult.
     */
    private DrateVelNoModel.DrateVelQryModel drateVelModel;

    /**
     * The extra keys here must match those read in handleIntent; cardModel may be null for the
     * plain coupon list.
     */
    public static Intent createIntent(Context activity, int oprType, String couponType, WelneDorModel cardModel) {
        Intent intent = new Intent(activity, CouponActivity.class);
        intent.putExtra("oprType", oprType);
        intent.putExtra("couponType", couponType);
        intent.putExtra("cardModel", cardModel);
        return intent;
    }

    /**
     * Selects which list a query loads: the page listener sets 1 for unused, 2 for used and 0 for
     * expired, and handleIntent defaults it to 1.
     */
    private int oprType;
    private String couponType;//"0"全部优惠券，"1"机票类，"2"服务类，"4"会员类,"5"补偿类,"6"套票类
    /**
     * When non-null, handleIntent hides the exchange label, and with an empty couponType it titles
     * the screen with the card name and skips the type grid.
     */
    private WelneDorModel cardModel;
    private CommonNavigator navigator;

    /**
     * Builds one page around the given adapter; the 15 dp top padding with clipToPadding off
     * leaves a gap above the first item while still letting rows scroll through that area.
     */
    private View createCouponPage(final CouponAdapter adapter) {

        RecyclerView recyclerView = new RecyclerView(self());
        recyclerView.setPadding(0, DensityUtils.dpToPx(15.0F), 0, 0);
        recyclerView.setClipToPadding(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(adapter);
        if (cardModel != null) {//从权益卡进入时设置加载、空、错误状态视图
            adapter.setEmptyView(LoadingView.create(self()), EmptyView.createWithTextRes(self(), R.string.coupon_list_empty), ErrorView.create(self()));
        }
        return recyclerView;
    }

    /**
     * Called only when couponType is non-empty, so in card mode without a type the title has no
     * drop-down and typeAdapter stays null; the grid shows CouponUtils.getCouponTypes in three
     * columns and starts hidden.
     */
    private void initTypeView() {
        titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_drop_down, 0);
        titleView.setOnClickListener(this::onTypeToggleClick);
        findViewById(R.id.view_type_mask).setOnClickListener(this::onTypeMaskClick);

        typeAdapter = new CouponTypeAdapter();
        typeAdapter.setSelectedType(couponType);
        typeAdapter.setItemClickListener(this::onCouponTypeClick);
        typeAdapter.setData2(CouponUtils.getCouponTypes());
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(typeAdapter);
        // Hiding through setTypeVisible rather than setVisibility also sets the arrow icon and the
        // title text for the current couponType.
        setTypeVisible(View.GONE);
    }

    /**
     * CouponAddActivity.start uses request code 9872, so the exchanged coupon returns to
     * onActivityResult here.
     */
    private void onExchangeClick(View view) {
        AnalyticsUtils.trackEventSimple("CouponPage_Click", "优惠券页", "Coupon_Click", "兑换优惠券");
        CouponAddActivity.start(this);
    }

    /**
     * Acts only on taps of the tv_coupon_use view, branching on the product type string; "3" and
     * any value not listed fall through with no action. For example, productType "2" with
     * componentRule "3" opens service type 86, while "2" with any other rule opens
     * TravelServiceActivity.
     */
    private void onCouponItemClick(RecyclerHolder mHolder, View w, CouponModel mObject, int itemPosition) {
        if (w.getId() == R.id.tv_coupon_use) {
            //服务券的rule=3时，按服务类型86打开
            if (StringUtils.contentEquals2(mObject.getProductType(), "1")) {
                AnalyticsUtils.trackEventWithValue("JPYDKEY1", "优惠券");
                TicketBookQryActivity.startFromContext(self());
            } else if (StringUtils.contentEquals2(mObject.getProductType(), "2")) {
                if (StringUtils.contentEquals2(mObject.getComponentRule(), "3")) {
                    ServiceMenuRouter.openServiceByType(self(), 86);
                } else {
                    TravelServiceActivity.start(self());
                }
            } else if (StringUtils.contentEquals2(mObject.getProductType(), "14")) {
                TravelServiceIntroduceActivity.startWithDefaults(self(), 53, true);
            } else if (StringUtils.contentEquals2(mObject.getProductType(), "3")) {
                //此类型不做处理
            } else if (StringUtils.contentEquals2(mObject.getProductType(), "4")) {
                // With a non-empty quota the upgrade dialog is shown at once from the coupon's
                // restricted value; otherwise the coupon goes to presenter.verifyCoupon.
                if (StringUtils.isNotEmpty(mObject.getQuota())) {
                    DrateVelFragment.showUpgradeDialog(self(), mObject.getListOfRestrictedValue().getRestrictedValue());
                } else {
                    presenter.verifyCoupon(mObject);
                }
            } else if (StringUtils.contentEquals2(mObject.getProductType(), "5")) {
                AnalyticsUtils.trackEventWithValue("JPYDKEY1", "优惠券");
                TicketBookQryActivity.startFromContext(self());
            } else if (StringUtils.contentEquals2(mObject.getProductType(), "6")) {
                TicketBookQryActivity.startFromContext(self());
            } else if (StringUtils.contentEquals2(mObject.getProductType(), "7")) {
                TicketBookQryActivity.startFromContext(self());
            } else if (StringUtils.contentEquals2(mObject.getProductType(), "8")) {
                ChangeDateSelectTravelActivity.startTravelSelectWithVoucher(self(), 0, null, "", "", true, true);
            } else if (StringUtils.contentEquals2(mObject.getProductType(), "9")) {
                MelvoTiaActivity.start(self());
            } else if (StringUtils.contentEquals2(mObject.getProductType(), "11")) {
                BuyWelneDorActivity.start(self());
            } else if (StringUtils.contentEquals2(mObject.getProductType(), "12")) {
                DrateVelListActivity.start(self());
            } else if (StringUtils.contentEquals2(mObject.getProductType(), "16")) {
                ServiceMenuRouter.openServiceByType(self(), 2);
            }
        }
    }

    /**
     * Opens the grid if it is hidden and closes it if it is showing.
     */
    private void onTypeToggleClick(View w) {
        setTypeVisible(llType.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * A tap on the mask behind the grid always closes it.
     */
    private void onTypeMaskClick(View w) {
        setTypeVisible(View.GONE);
    }

    /**
     * The picked type is highlighted at once, but couponType and the query change only when the
     * 300 ms timer fires; "1" and "8" are logged under the same label, and types with no branch
     * are not logged.
     */
    private void onCouponTypeClick(RecyclerHolder holder, final CouponTypeModel model, int position) {
        typeAdapter.setSelectedType(model.getCouponType());

        if (StringUtils.contentEquals2("0", model.getCouponType())) {
            AnalyticsUtils.trackEventSimple("CouponPage_Click", "优惠券页",
                    "Coupon_Click", "全部类型");
        } else if (StringUtils.contentEquals2("1", model.getCouponType()) || StringUtils.contentEquals2("8", model.getCouponType())) {
            AnalyticsUtils.trackEventSimple("CouponPage_Click", "优惠券页",
                    "Coupon_Click", "机票类");
        } else if (StringUtils.contentEquals2("2", model.getCouponType())) {
            AnalyticsUtils.trackEventSimple("CouponPage_Click", "优惠券页",
                    "Coupon_Click", "服务类");
        } else if (StringUtils.contentEquals2("4", model.getCouponType())) {
            AnalyticsUtils.trackEventSimple("CouponPage_Click", "优惠券页",
                    "Coupon_Click", "会员类");
        } else if (StringUtils.contentEquals2("5", model.getCouponType())) {
            AnalyticsUtils.trackEventSimple("CouponPage_Click", "优惠券页",
                    "Coupon_Click", "补偿类");
        } else if (StringUtils.contentEquals2("6", model.getCouponType())) {
            AnalyticsUtils.trackEventSimple("CouponPage_Click", "优惠券页",
                    "Coupon_Click", "套票类");
        }

        // Cancelling the earlier timer means only the last of several quick picks runs a query;
        // picking "2" and then "5" within 300 ms loads "5" only.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        //延迟300毫秒后切换类型并重新查询
        disposable = ObservableUtils.subscribeSafely(this, Flowable.timer(300L, TimeUnit.MILLISECONDS), new SafeObserver() {

            @Override
            public void onNext(Object ob) {
                // couponType must be set before useWelneDor and setTypeVisible, since both read
                // the field, the second for the title text.
                couponType = model.getCouponType();
                presenter.useWelneDor(oprType, couponType, cardModel);
                setTypeVisible(View.GONE);
            }
        });
    }

    /**
     * oprType is left unchanged, so after an exchange the currently shown page reloads under the
     * "all" type, and loadEquityCoupons runs as in refreshData.
     */
    private void onAddSuccessDismiss(DialogInterface dialog) {
        //兑换成功后切回全部类型并刷新
        couponType = "0";
        titleView.setText(CouponClassUtils.getClassTitleRes("0"));
        presenter.loadEquityCoupons();
        presenter.useWelneDor(oprType, couponType, cardModel);
    }

    /**
     * @param oprType    过滤已使用/未使用/已过期优惠券
     * @param couponType 过滤优惠券的type
     * @param cardModel  查询关联的优惠券
     */
    public static void startForResult(Activity activity, int oprType, String couponType, WelneDorModel cardModel) {
        // When not logged in, the user is sent to login instead and this screen is not opened.
        if (UserSession.isLogin()) {
            // 9872 is also the request code of CouponAddActivity.start, which is how this class's
            // own onActivityResult recognises the exchange result.
            activity.startActivityForResult(createIntent(activity, oprType, couponType, cardModel), 9872);
        } else {
            LoginActivity.startLoginForResult(activity);
        }
    }

    public static void start(Activity activity, int oprType, String couponType) {
        startForResult(activity, oprType, couponType, null);
    }

    /**
     * Opens on the unused list with all coupon types.
     */
    public static void start(Activity activity) {
        startForResult(activity, 1, "0", null);
    }

    /**
     * The empty couponType is kept by handleIntent because a card is given, so the screen shows
     * the card name and no type grid.
     */
    public static void startWithCard(Activity activity, WelneDorModel mObject) {
        startForResult(activity, 1, "", mObject);
    }

    /**
     * Besides showing or hiding the grid, this swaps the arrow icon, hides the exchange label
     * while the grid is open and resets the title from couponType in both cases.
     */
    private void setTypeVisible(int visible) {
        if (visible == View.VISIBLE) {
            llType.setVisibility(View.VISIBLE);
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_drop, 0);
            rightLabelView.setVisibility(View.GONE);
            titleView.setText(CouponClassUtils.getClassTitleRes(couponType));
        } else {
            llType.setVisibility(View.GONE);
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_drop_down, 0);
            rightLabelView.setVisibility(View.VISIBLE);
            titleView.setText(CouponClassUtils.getClassTitleRes(couponType));
        }
    }

    @Override
    protected void handleIntent(Intent intent) {
        // A missing oprType falls back to 1, the unused list.
        oprType = intent.getIntExtra("oprType", 1);
        couponType = intent.getStringExtra("couponType");
        cardModel = intent.getParcelableExtra("cardModel");

        // Only a null or empty type with no card becomes "0"; with a card, an empty type stays
        // empty, which decides the title branch below.
        if (StringUtils.isEmptyOrNull(couponType) && cardModel == null) {
            couponType = "0";//全部类型
        }

        // The presenter must exist before getCouponCodes below and before any listener can call
        // useWelneDor.
        presenter = new CouponListPresenter();

        // In card mode the label gets empty text and is hidden, so the exchange action is not
        // offered.
        rightLabelView.setText(cardModel == null ? getString(R.string.coupon_activity_exchange) : "");
        rightLabelView.setOnClickListener(this::onExchangeClick);
        rightLabelView.setVisibility(cardModel == null ? View.VISIBLE : View.GONE);

        // Example: start(activity) gives oprType 1, couponType "0" and no card, so the fixed
        // coupon title and the type grid are used; startWithCard gives "" with a card, so the card
        // name becomes the title.
        if (StringUtils.isNotEmpty(couponType)) {
            setTitleRes(R.string.title_coupon);
            initTypeView();
        } else {
            setTitleText(cardModel.getCARDNAME());
        }
        titles = new ArrayList<>();
        titles.addAll(presenter.getCouponCodes(couponType, cardModel));

        List<View> pages = new ArrayList<>();
        // The assignment inside the argument creates each adapter before createCouponPage uses it;
        // the order of these pages fixes positions 0, 1 and 2, which the page listener maps to
        // oprType 1, 2 and 0.
        pages.add(createCouponPage(unusedAdapter = new CouponAdapter(1)));
        unusedAdapter.setChildClickListener(this::onCouponItemClick);
        pages.add(createCouponPage(usedAdapter = new CouponAdapter(2)));
        pages.add(createCouponPage(expiredAdapter = new CouponAdapter(0)));
        viewPager.setAdapter(new ViewAdapter(pages, titles));
        // A limit of 3 keeps all three pages alive, so data already loaded into an adapter stays
        // on screen after swiping away and back.
        viewPager.setOffscreenPageLimit(3);
        // Each swipe sets oprType before querying so that showCoupons routes the answer to the
        // page now shown.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The NBS enter and exit calls bracket the whole handler so the instrumentation
                // times it as one page-selected action.
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                if (position == 0) {
                    AnalyticsUtils.trackEventSimple("CouponPage_Click", "优惠券页",
                            "Coupon_Click", "未使用");
                    oprType = 1;
                    presenter.useWelneDor(oprType, couponType, cardModel);
                } else if (position == 1) {
                    AnalyticsUtils.trackEventSimple("CouponPage_Click", "优惠券页",
                            "Coupon_Click", "已使用");
                    oprType = 2;
                    presenter.useWelneDor(oprType, couponType, cardModel);
                } else if (position == 2) {
                    AnalyticsUtils.trackEventSimple("CouponPage_Click", "优惠券页",
                            "Coupon_Click", "已过期");
                    oprType = 0;
                    presenter.useWelneDor(oprType, couponType, cardModel);
                }
                NBSActionInstrumentation.onPageSelectedExit();
            }
        });

        // Adjust mode spreads the tabs across the width; the title adapter reads from viewPager,
        // and ViewPagerHelper.bind keeps the indicator in step with swipes.
        navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new NavigatorTitleAdapter(viewPager));
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected void refreshData() {
        presenter.loadEquityCoupons();
        presenter.useWelneDor(oprType, couponType, cardModel);
    }

    /**
     * Request code 9872 with RESULT_OK and data is the exchange result, whose "data" extra
     * CouponAddActivity.showCoupon sets; cancelled results or a missing intent do nothing, and
     * dismissing the dialog calls onAddSuccessDismiss.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 9872 && resultCode == Activity.RESULT_OK &&
                data != null) {
            CouponModel model = data.getParcelableExtra("data");
            CouponAddSuccessFragment.showSuccessDialog(getSupportFragmentManager(),
                    model, this::onAddSuccessDismiss);
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            AnalyticsUtils.trackEventWithValue("SCZJYZA", "升级券");
            // Uses drateVelModel stored by showDrateVel before the identity check.
            DrateVelNoActivity.launch(this, drateVelModel);
        }
    }

    @Override
    public void onBackPressed() {
        AnalyticsUtils.trackEventSimple("CouponPage_Click", "优惠券页",
                "Head_Click", "返回");
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Disposing here keeps a pending type-switch timer from firing onNext on a destroyed
        // activity and its views.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        super.onDestroy();
    }

    @Override
    public void showDrateVel(DrateVelNoModel.DrateVelQryModel mObject) {
        if (TextHelper.contentEquals3(mObject.ifWallet, "1")) {
            WebViewModel model = new WebViewModel(mObject.url, true);
            model.mObject = mObject;
            WebViewActivity.start(self(), model);
        } else {
            drateVelModel = mObject;
            ValidIdentityActivity.startByType(self(), 1, 10002, 7);
        }
    }

    @Override
    public void showCoupons(List<CouponModel> data) {
        // Data goes to the adapter of the current oprType, so oprType must be set before each
        // presenter.useWelneDor call.
        if (oprType == 1) {
            unusedAdapter.setData2(data);
        } else if (oprType == 2) {
            usedAdapter.setData2(data);
        } else if (oprType == 0) {
            expiredAdapter.setData2(data);
        }
        titles.clear();
        titles.addAll(presenter.getCouponCodes(couponType, cardModel));
        navigator.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_coupon;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {

        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());

        super.onRestart();

        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {

        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());

        super.onResume();

        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
