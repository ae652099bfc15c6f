/*
 * Lets the user pick a new cabin for one ticket coupon during a date change, then sends the flow
 * on to booking, to a price check, or to revalidating another coupon. handleIntent reads the
 * travel model and coupon index, builds the cabin adapter and asks the presenter for upgrade
 * options. The view callbacks showCheckError, showCheckComplete and showUpgradeOptions fill the
 * page. A cabin tap stores the choice on the current coupon and picks the next step from the
 * model's flags. Presenter answers come back through showCheckPrice, showRevalidation and
 * showCheckResult. travelModel and segmentIndex are shared by every step, and travelModel is
 * changed in place.
 */
package com.zalnolia.talrarix.changedate.normal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.ticket.changedate.ChangeDateCheckPresenter;
import app.util.PriceFormatter;
import app.ui.popup.BasePopupWindow;

import com.talrarix.base.air.AirRouter;
import com.talrarix.base.model.base.ShareModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.changedate.normal.adapter.ChangeDateCabinAdapter;
import com.zalnolia.talrarix.changedate.normal.view.ChangeDateFlightLayout;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.UrlBuilder;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateCabinModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateCheckPriceModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateRevalidationModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;
import com.zalnolia.talrarix.model.changedate.FlightInfomationListBean;
import com.zalnolia.talrarix.model.changedate.TicketCouponListBean;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.shadowadapter.CabinShadowAdapter;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import contract.ChangeDateCabinView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.analytics.changedate.ChangeDateTracker;

/**
 * 客票变更－舱位选择页面
 *
 */
@NBSInstrumented
public class ChangeDateSelectCabinActivity extends MvpBaseActivity<ChangeDateCheckPresenter> implements ChangeDateCabinView {

    @BindView(R.id.change_date_flight_layout)
    ChangeDateFlightLayout change_date_flight_layout;
    @BindView(R.id.recycler_view_change_date_cabin)
    RecyclerView recycler_view_change_date_cabin;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.iv_toolbar_right)
    public ImageView iv_toolbar_right;

    @BindView(R.id.app_bar_layout)
    public View app_bar_layout;
    /**
     * Only showCheckComplete attaches this adapter to the list, so until then the list shows
     * whatever adapter was set last.
     */
    ChangeDateCabinAdapter cabinAdapter;
    /**
     * Read from the "model" extra and then changed in place (chosen cabins, change dates, coupon
     * flags, upgrade coupon fields). The same object goes to the presenter and to
     * ChangeDateBookActivity. goSelectFlight passes on a JSON copy instead.
     */
    private ChangeDateTravelModel travelModel;
    /**
     * Position in travelModel's ticket coupon list of the coupon edited here. It comes from the
     * "index" extra and defaults to 0.
     */
    private int segmentIndex;
    /**
     * Read from the intent and used only as an argument to queryUpgradeOptions.
     */
    private boolean noFirstChangeDate;

    /**
     * Built lazily on the first tap of the right toolbar icon, then reused.
     */
    private BasePopupWindow popupWindow;


    /**
     * 查询下一段Coupon的index
     */
    private int nextCouponIndex(){
        // When isInter is "N", index 0 maps to 1 and any other index maps to 0, so segmentIndex 1
        // gives 0. Otherwise the result is segmentIndex + 1, so 2 gives 3 whatever the list size.
        if ("N".equals(travelModel.getIsInter())) {
            return segmentIndex==0?1:0;
        }
        return segmentIndex + 1;
    }
    /**
     * Used as the alert callback for the "11111111" revalidation code.
     */
    private void exit(){
        finish();
    }

    /**
     * The three cabin-row ids fall through to the same selection path. fare_detail_text_view opens
     * a rules web page instead.
     */
    private void onCabinChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.rl_cabin_fee_info:
            case R.id.ticket_surplus_text_view:
                //点击可用舱位
            case R.id.select_text_view://点击单选按钮
                // The cabin is stored on the current coupon before the scan below, so this coupon
                // already counts as selected.
                ChangeDateCabinModel cabinModel = cabinAdapter.getItem(position);
                travelModel.getTicketCouponList().get(segmentIndex).setChangeDateCabinModel(cabinModel);
                boolean selectCabinComplete = true;
                // Stays true only if every coupon reports isSelectCabin. Example: with two coupons
                // where only the current one has a cabin, it becomes false at index 1.
                for (int i = 0; i < travelModel.getTicketCouponList().size(); i++) {
                    if (!travelModel.getTicketCouponList().get(i).isSelectCabin()) {
                        selectCabinComplete = false;
                        break;
                    }
                }

                // With isZaldaRix, no price check is made. A local price model carries the cabin
                // difference fee as both penalty and difference, with zero amounts elsewhere, and
                // booking opens at once. Otherwise a price check runs if isInter is "Y", all
                // coupons have cabins, there is one coupon, or isUpgrade is set. In every other
                // case the coupon from nextCouponIndex is revalidated, and the answer arrives in
                // showRevalidation.
                if(travelModel.isZaldaRix()){
                    ChangeDateCheckPriceModel checkPriceModel = new ChangeDateCheckPriceModel();
                    checkPriceModel.setFareNumber("");
                    checkPriceModel.setPenalty(PriceFormatter.parseDoubleSafe(cabinModel.getCabinDifFee()));      //升舱费
                    checkPriceModel.setBaseFare("0");        //基本票价
                    checkPriceModel.setTaxes(0.0D);             //税费
                    checkPriceModel.setTotalPrice("0");      //总计
                    checkPriceModel.setSerialNo("0");
                    checkPriceModel.setReissueFee("0");
                    checkPriceModel.setDifferFare(cabinModel.getCabinDifFee());       //差额
                    checkPriceModel.setSolutionType("");       //方案类型
                    checkPriceModel.setZaldaRix(travelModel.isZaldaRix());
                    ChangeDateBookActivity.start(this,travelModel,checkPriceModel,null,segmentIndex);
                } else if ("Y".equals(travelModel.getIsInter()) || selectCabinComplete || travelModel.getTicketCouponList().size()==1 || travelModel.isUpgrade()) {
                    //选舱完成,跳转到选价页面
                    presenter.checkPrice(travelModel, segmentIndex);
                } else {
                    //校验下一段
                    presenter.revalidateTicket(travelModel,nextCouponIndex());
                }

                // Tracking runs after the next step has started. It uses the toolbar title text
                // and the current coupon's flight information.
                if (travelModel.isUpgrade()){
                    ChangeDateTracker.trackUpgradeCabinClick(tv_toolbar_title.getText().toString(), travelModel, travelModel.getTicketCouponList().get(segmentIndex).getFlightInfomationListBean(), cabinModel);
                } else {
                    ChangeDateTracker.trackChangeCabinClick(tv_toolbar_title.getText().toString(), travelModel, travelModel.getTicketCouponList().get(segmentIndex).getFlightInfomationListBean(), cabinModel);
                }

                // The label joins the current coupon's from and to city descriptions with "-". Any
                // exception here is printed and ignored, so the selection flow above is
                // unaffected.
                try{
                    AnalyticsUtils.trackEventWithValue("GAKEY14", travelModel.getTicketCouponList().get(segmentIndex).getFrom_city_desc()+"-"+travelModel.getTicketCouponList().get(segmentIndex).getTo_city_desc());
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.fare_detail_text_view:
                AnalyticsUtils.trackEventAsync("GQ17");
                ChangeDateTracker.trackAllCabinInfoClick(tv_toolbar_title.getText().toString());
                TicketCouponListBean currentTicketCouponListBean = travelModel.getTicketCouponList().get(segmentIndex);
                ChangeDateCabinModel cabinModel1 =  cabinAdapter.getItem(position);
                // Only the first flight segment of the current coupon supplies the date, airports
                // and departure time.
                FlightInfomationListBean.FlightSegmentListBean flightSegmentListBean = travelModel.getTicketCouponList().get(segmentIndex).getFlightInfomationListBean().getFlightSegmentList().get(0);
                Map<String, Object> params = new HashMap<>();
                params.put("date", TextHelper.emptyIfBlank(flightSegmentListBean.getFlightDepdatePlan()));
                params.put("org", TextHelper.emptyIfBlank(flightSegmentListBean.getFlightDep()));
                params.put("dst", TextHelper.emptyIfBlank(flightSegmentListBean.getFlightArr()));
                // Only the first five characters are kept, so a value such as "08:30:00" is sent
                // as "08:30".
                params.put("depTime", TextHelper.emptyIfBlank(flightSegmentListBean.getFlightDeptimePlan()).substring(0,5));
                params.put("cabinId", TextHelper.emptyIfBlank(cabinModel1.getFfCabinId()));
                params.put("classService", TextHelper.emptyIfBlank(cabinModel1.getFfCabinId()));
                params.put("oldCabinId", TextHelper.emptyIfBlank(currentTicketCouponListBean.getClassOfService()));
                params.put("ticketIssueDate", TextHelper.emptyIfBlank(travelModel.getTktIssueDate()));
                params.put("oriDateStr", TextHelper.emptyIfBlank(cabinModel1.getOriDateStr()));
                params.put("oriCabin", TextHelper.emptyIfBlank(cabinModel1.getOriCabin()));
                // ifChangeTicket comes from the first fee-info entry of the tapped cabin.
                params.put("ifChangeTicket", TextHelper.emptyIfBlank(cabinModel1.getCabinFeeInfo().get(0).getIfChangeTicket()));
                // out is "1" only when isInter equals "Y". Any other value, null included, gives
                // "0".
                if ("Y".equals(travelModel.getIsInter())){
                    params.put("out","1");
                }else{
                    params.put("out","0");
                }
                params.put("appVersion", DeviceUtils.getAppVersionCode());
                params.put("lang",LocaleUtils.getRegion());
                // The collected params become the rule URL, shown in WebViewActivity under the
                // compare-cabin title.
                WebViewActivity.start(ChangeDateSelectCabinActivity.this, new WebViewModel(UrlBuilder.buildTicketRuleUrl(params), getString(R.string.changedate_compare_cabin)));
                break;
            default:
                break;
        }
    }

    /**
     * The share content is built from the app bar and the cabin list views. The popup is dismissed
     * after the share call.
     */
    private void onShareClick(View view) {
        AirRouter.shareSimple(ChangeDateSelectCabinActivity.this, ShareModel.create(app_bar_layout, recycler_view_change_date_cabin).hasWXWBEmail());
        popupWindow.dismiss();
    }

    /**
     * Opens the online service dialog, then closes the popup that offered it.
     */
    private void onPopupSecondClick(View view) {
        DialogLauncher.showOnlineServiceDialog(ChangeDateSelectCabinActivity.this);
        popupWindow.dismiss();
    }

    /**
     * Same as startWithFlag with noFirstChangeDate set to false.
     */
    public static void start(Context context, int segmentIndex, ChangeDateTravelModel travelModel) {
        startWithFlag(context, segmentIndex, travelModel,false);
    }
    /**
     * The extra keys "index", "model" and "noFirstChangeDate" must match the reads in
     * handleIntent. travelModel travels as a Serializable extra.
     */
    public static void startWithFlag(Context context, int segmentIndex, ChangeDateTravelModel travelModel , boolean noFirstChangeDate) {
        context.startActivity(new Intent(context, ChangeDateSelectCabinActivity.class).putExtra("index", segmentIndex).putExtra("model", travelModel).putExtra("noFirstChangeDate",noFirstChangeDate));
    }


    /**
     * Also reached from showCheckResult after the user confirms. It passes the shared travelModel
     * and the current segmentIndex to booking.
     */
    @Override
    public void showCheckPrice(ChangeDateCheckPriceModel checkPriceModel) {
        ChangeDateBookActivity.start(ChangeDateSelectCabinActivity.this, travelModel, checkPriceModel,null,segmentIndex);
    }

    /**
     * Branches on the special code. Codes not listed here leave the page unchanged.
     */
    @Override
    public void showRevalidation(ChangeDateRevalidationModel model) {
        // For "22222222" or "33333333": if the next coupon's change status is "Y", flight
        // selection opens for it at once. Otherwise the returned message is shown in a confirm
        // dialog. Confirming continues only if the list has that index, and cancelling does
        // nothing.
        if ("22222222".equals(model.getSpecialCode()) || "33333333".equals(model.getSpecialCode())) {
            int nexttIndex = nextCouponIndex();
            if("Y".equals(travelModel.getTicketCouponList().get(nexttIndex).getCouponChangeStatus())){
                goSelectFlight(nexttIndex,model,true);
            }else {
                DialogUtils.showConfirm(ChangeDateSelectCabinActivity.this, new DialogInfoModel(model.getMsg(), getString(R.string.confirm), getString(R.string.cancel)), new DialogConfirmFragment.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if(travelModel.getTicketCouponList().size()>nexttIndex) {
                            goSelectFlight(nexttIndex,model,true);
                        }
                    }

                    @Override
                    public void cancel() {
                    }
                });
            }
        } else if ("77777777".equals(model.getSpecialCode())) {
            // "77777777" skips the next coupon and price-checks the current one.
            presenter.checkPrice(travelModel, segmentIndex);
        } else if ("00000000".equals(model.getSpecialCode()) || "88888888".equals(model.getSpecialCode())) {
            // For "00000000" or "88888888": flight selection opens for the next coupon only if it
            // exists, has status "Y" and has no cabin yet. Example: two coupons that both have
            // cabins lead to checkPrice instead.
            int nexttIndex = nextCouponIndex();
            if(travelModel.getTicketCouponList().size()>nexttIndex && "Y".equals(travelModel.getTicketCouponList().get(nexttIndex).getCouponChangeStatus()) && !travelModel.getTicketCouponList().get(nexttIndex).isSelectCabin()){
                goSelectFlight(nexttIndex,model,true);
            }else{
                presenter.checkPrice(travelModel, segmentIndex);
            }
        }else if ("11111111".equals(model.getSpecialCode())) {
            // "11111111" shows the message, and the page finishes when the alert's callback runs.
            DialogUtils.showAlertMessageWithCallback(this,model.getMsg(), this::exit);
        }
    }

    /**
     * Sets up the toolbar with a route title and leaves the page in its placeholder state.
     */
    @Override
    public void showCheckError() {
        FlightInfomationListBean.FlightSegmentListBean flightSegmentListBean = travelModel.getTicketCouponList().get(segmentIndex).getFlightInfomationListBean().getFlightSegmentList().get(0);
        // City names for the first segment's departure and arrival codes come from app config and
        // are joined with "-".
        String routeName = AppConfigHolder.getAppConfig().getCityName(flightSegmentListBean.getFlightDep()) + "-" + AppConfigHolder.getAppConfig().getCityName(flightSegmentListBean.getFlightArr());

        if (travelModel.isUpgrade()){
            tv_toolbar_title.setTag("UpgradeClassChosePage_Click");
        }else {
            tv_toolbar_title.setTag("TicketChangeReservePage_Click");
        }

        ToolbarUtils.setupToolbarWithIcon(ChangeDateSelectCabinActivity.this, toolbar, iv_toolbar_back, iv_toolbar_right, R.drawable.icon_change_date_cabin_title, tv_toolbar_title, routeName);

        // Until showCheckComplete runs, the flight header stays hidden and the list shows placeholder
        // rows.
        change_date_flight_layout.setVisibility(View.GONE);
        recycler_view_change_date_cabin.setAdapter(CabinShadowAdapter.createSample());

    }


    @Override
    protected void handleIntent(Intent intent) {
        // Sets the inherited page name, then records the page show before the presenter starts any
        // query.
        pageName = "GQ4";
        AnalyticsUtils.trackEventAsync("GAKEY13");
        ChangeDateTracker.trackPageShow(tv_toolbar_title.getText().toString());

        // The presenter must be created and attached before queryUpgradeOptions below, or its
        // callbacks would have no view.
        presenter = new ChangeDateCheckPresenter();
        presenter.attachView(this);

        this.travelModel = (ChangeDateTravelModel) intent.getSerializableExtra("model");
        this.segmentIndex = intent.getIntExtra("index", 0);
        this.noFirstChangeDate = intent.getBooleanExtra("noFirstChangeDate",false);


        // Marks the current coupon on the shared model as having a chosen change date.
        travelModel.getTicketCouponList().get(segmentIndex).setIsSelectChangeDate("Y");

        DividerItemDecoration spaceItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        spaceItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.common_divider_size1_ecebeb));
        recycler_view_change_date_cabin.addItemDecoration(spaceItemDecoration);
        // The adapter starts with no data. Rows arrive later through showUpgradeOptions.
        cabinAdapter = new ChangeDateCabinAdapter(R.layout.change_date_cabin_item, null , travelModel);

        // Adds a footer from common_non_data_view to the adapter.
        cabinAdapter.addFooterView(getLayoutInflater().inflate(R.layout.common_non_data_view, null));
        // The query starts before the child click listener is set. Its results come back through
        // the view callbacks.
        presenter.queryUpgradeOptions(segmentIndex,travelModel,noFirstChangeDate);
        cabinAdapter.setOnItemChildClickListener(this::onCabinChildClick);
    }

    /**
     * Swaps the placeholder adapter set in showCheckError for the real cabin adapter and reveals the
     * flight header.
     */
    @Override
    public void showCheckComplete() {
        // The header shows the first flight segment of the current coupon.
        FlightInfomationListBean.FlightSegmentListBean flightSegmentListBean = travelModel.getTicketCouponList().get(segmentIndex).getFlightInfomationListBean().getFlightSegmentList().get(0);
        change_date_flight_layout.setData(flightSegmentListBean);
        change_date_flight_layout.setVisibility(View.VISIBLE);
        recycler_view_change_date_cabin.setAdapter(cabinAdapter);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.change_date_cabin_select_activity;
    }

    /**
     * The popup is created once, but both item listeners are set again on every tap before it
     * drops down below the right icon.
     */
    @OnClick({R.id.iv_toolbar_right})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_right:
                if (popupWindow == null) {
                    View contentView = View.inflate(this, R.layout.common_toolbar_popup_window, null);
                    popupWindow = new BasePopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    popupWindow.setFadeAnimation();
                    popupWindow.setRoundedBackground(2131367926);
                    popupWindow.setDimBackground(true);
                }

                popupWindow.getContentView().findViewById(R.id.toolbar_popup_first).setOnClickListener(this::onShareClick);
                popupWindow.getContentView().findViewById(R.id.toolbar_popup_second).setOnClickListener(this::onPopupSecondClick);
                popupWindow.showAsDropDown(iv_toolbar_right, 0, 0);
                break;
        }
    }

    /**
     * Records page-load timing from getElapsedSeconds and replaces the adapter rows. It also
     * stores the upgrade-coupon flag and message on travelModel for later screens.
     */
    @Override
    public void showUpgradeOptions(List<ChangeDateCabinModel> data, String ifUseUpgCoupon, String upgradeCouponMsg) {
        AnalyticsUtils.trackEventWithBuilderLabel("PageLoad_Timing","客票变更","PageLoad_Timing","5_舱位选择页",getElapsedSeconds());
        FlightInfomationListBean.FlightSegmentListBean flightSegmentListBean = travelModel.getTicketCouponList().get(segmentIndex).getFlightInfomationListBean().getFlightSegmentList().get(0);
        // remainTime is filled only when the segment has none and data has rows, using the first
        // row's value. An existing value is kept.
        if(StringUtils.isEmpty(flightSegmentListBean.getRemainTime()) && data != null && !data.isEmpty())flightSegmentListBean.setRemainTime(data.get(0).getRemainTime());
        cabinAdapter.setNewData(data);
        travelModel.setIfUseUpgCoupon(ifUseUpgCoupon);
        travelModel.setUpgradeCouponMsg(upgradeCouponMsg);
    }

    /**
     * A blank change date on the next coupon is first filled from the revalidation's selectDate on
     * the shared model. The JSON round trip then makes a separate model for the flight screen.
     * Marking isSelectChangeDate on that copy does not touch this page's model.
     */
    public void goSelectFlight(int nextIndex,ChangeDateRevalidationModel revalidationModel,boolean isSelectDate){
        if(TextHelper.isBlankOrNull(travelModel.getTicketCouponList().get(nextIndex).getChangeDate()))travelModel.getTicketCouponList().get(nextIndex).setChangeDate(revalidationModel.getSelectDate());
        ChangeDateTravelModel travelModel2 = JsonUtils.fromJson(JsonUtils.toJsonString(travelModel), ChangeDateTravelModel.class);
        travelModel2.getTicketCouponList().get(nextIndex).setIsSelectChangeDate("Y");

            ChangeDateSelectFlightActivity.launchWithFlag(ChangeDateSelectCabinActivity.this, nextIndex,travelModel2,revalidationModel,isSelectDate);
    }

    /**
     * Asks the user to confirm the message. Confirming goes on to booking with the checked price,
     * and cancelling stays on this page.
     */
    @Override
    public void showCheckResult(ChangeDateCheckPriceModel model,String message) {
        DialogUtils.showConfirm(ChangeDateSelectCabinActivity.this, new DialogInfoModel(message, getString(R.string.confirm), getString(R.string.cancel)), new DialogConfirmFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                showCheckPrice(model);
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Each lifecycle override wraps the super call in tracing or instrumentation hooks. The super
     * call must remain between the begin and end hooks.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Records the key press, then returns whatever the superclass decides.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
