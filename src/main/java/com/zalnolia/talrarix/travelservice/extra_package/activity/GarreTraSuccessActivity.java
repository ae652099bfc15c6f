/*
 * Shows the confirmation screen after an extra-baggage purchase, listing the flight legs, the
 * baggage allowance, the price, the passenger and the order number. The data comes from two
 * places: a GarreTraBookSuccessModel in the Intent, and the service list held by
 * SpecialServiceCache, whose first entry supplies the order number, the passenger and the package
 * query fields. handleIntent sets up the toolbar and calls initView, which loads the cache, builds
 * the query map, fills the views, creates the presenter and, for a single leg only, sets up the
 * related-services grid. The buy button sends queryParams to the presenter's loadExtraPackages,
 * and showPackage, from the GarreTraListView contract, opens the package list screen. The detail
 * button opens the order detail screen for registerNumber, and both finish and back go to the home
 * screen.
 */
package com.zalnolia.talrarix.travelservice.extra_package.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.extra_package.GarreTraBookSuccessModel;
import com.zalnolia.talrarix.model.extra_package.GarreTraPriceModel;
import com.zalnolia.talrarix.model.extra_package.ExtraPackageModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.unility.home.activity.HomeActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.user.SpecialServiceCache;

import garretra.view.GarreTraListView;

import app.tracking3.LuggageTracker;

import app.garretra.GarreTraListPresenter;

import travelservice.TravelServiceHelper;

@NBSInstrumented
public class GarreTraSuccessActivity extends MvpBaseActivity<GarreTraListPresenter> implements GarreTraListView {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.tv_right)//完成
            TextView tv_right;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tv_flight_info)
    AirHtmlTextView tv_flight_info;
    @BindView(R.id.tv_exit_baggage)
    AirHtmlTextView tv_exit_baggage;
    @BindView(R.id.tv_price)
    AirHtmlTextView tv_price;
    @BindView(R.id.tv_use_name)
    AirHtmlTextView tv_use_name;
    @BindView(R.id.tv_order_no)
            AirHtmlTextView tv_order_no;
    @BindView(R.id.btn_go_buy)
            Button btn_go_buy;
    @BindView(R.id.btn_go_detail)//订单详情
            Button btn_go_detail;
    @BindView(R.id.tv_other_travel_service)
            View tv_other_travel_service;
    /**
     * Filled from SpecialServiceCache in initView. Entry 0 is the source for registerNumber, the
     * passenger name, the order number and every query field.
     */
    private List<SpecialServiceInfoModel> serviceInfos;
    /**
     * Copied from the first cached entry and used for the order detail screen and the reservation
     * tracking call.
     */
    String registerNumber;
    /**
     * Rebuilt on demand by queryExtraPackages whenever it is null or empty.
     */
    Map<String, Object> queryParams;//跳转到继续购买用到

    /**
     * The model is passed as a Serializable extra under "garreTraBookSuccessModel", the same key
     * fillViews reads back.
     */
    public static void start(Context context, GarreTraBookSuccessModel model) {
        ActivityNavigator.startActivityWithSerializable(context, GarreTraSuccessActivity.class, "garreTraBookSuccessModel", model);
    }

    @OnClick({R.id.tv_right, R.id.btn_go_detail, R.id.btn_go_buy})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_right:
                // Finish goes through onBackPressed, so it also ends on the home screen.
                onBackPressed();
                break;
            case R.id.btn_go_detail://订单详情
                openOrderDetail();
                break;
            case R.id.btn_go_buy:
                // The action follows the detail button's visibility set in fillViews. Either way
                // this button loads the package list.
                if (btn_go_detail.getVisibility() == View.GONE) {
                    queryExtraPackages();
                } else {
                    queryExtraPackages();
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void openOrderDetail() {
        AnalyticsTracker.trackEventAsync("EWXL26");
        // The detail screen gets a model built here from the cached registerNumber, not one passed
        // in with the Intent.
        OrderExtraModel modelOrder = new OrderExtraModel(14, registerNumber, false);
        GarreTraOrderDetailActivity.start(this, modelOrder);
    }

    private void queryExtraPackages() {
        // buildQueryParams returns an empty map when the cache has no entries, so each tap tries
        // again until the cache has data.
        if (queryParams == null || queryParams.isEmpty()) {
            queryParams = buildQueryParams();
        }
        // The presenter is assigned in initView, which runs from handleIntent, so it is set by the
        // time a button can be tapped.
        presenter.loadExtraPackages(queryParams, "EWXL25");//点击继续购买
    }

    private void initView() {
        serviceInfos = new ArrayList<>();
        serviceInfos = SpecialServiceCache.getInstance().getServiceInfos();
        // The cache must hold at least one entry here, because get(0) is read without a check; an
        // empty list throws and a null list causes a NullPointerException.
        registerNumber = serviceInfos.get(0).registerNumber;
        //查询产品包用到
        queryParams = buildQueryParams();
        // The related-services grid uses four columns.
        recycler_view.setLayoutManager(new GridLayoutManager(this, 4));
        // fillViews uses serviceInfos and registerNumber, so it has to run after both are set
        // above. It does not touch the presenter.
        fillViews();
        presenter = new GarreTraListPresenter();
        // The event code is set on the first entry before that entry is passed to the helper in
        // the single-leg case.
        serviceInfos.get(0).tEventCode = "EWXL27";
        // Only a single-leg booking gets the related-services grid. With two or more legs the
        // section label is hidden and this method leaves the grid untouched.
        if (serviceInfos.size() == 1) {
            TravelServiceHelper.setupServiceListForTravel(this, recycler_view, serviceInfos.get(0).toTravelModel(), serviceInfos.get(0));
        } else {
            tv_other_travel_service.setVisibility(View.GONE);
        }
    }

    private void fillViews() {
        //航程信息 按流程 多站情况
        GarreTraBookSuccessModel garreTraBookSuccessModel = (GarreTraBookSuccessModel) ActivityNavigator.getSerializableExtra(getIntent(), "garreTraBookSuccessModel");
        // Builds one line per leg in the form "flight departureCity - arriveCity", with a newline
        // between lines but none after the last. Two legs give "F1 A - B\nF2 C - D".
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < serviceInfos.size(); i++) {
            SpecialServiceInfoModel infoModel = serviceInfos.get(i);
            // City names are looked up from the airport codes in the app config.
            String departureCity = AppConfigHolder.getAppConfig().getCityName(infoModel.departure_code);
            String arriveCity = AppConfigHolder.getAppConfig().getCityName(infoModel.arrive_code);
            sb.append(infoModel.getFlightNum());
            sb.append(" ");
            sb.append(departureCity);
            sb.append(" - ");
            sb.append(arriveCity);
            if (i < serviceInfos.size() - 1) {
                sb.append("\n");
            }
        }
        // For the KG baggage type the model's own description is shown; any other type shows a
        // fixed "more than" text.
        if (StringUtils.contentEquals2(garreTraBookSuccessModel.baggageType, GarreTraPriceModel.KG)) {
            tv_exit_baggage.setTextContent(garreTraBookSuccessModel.description);
        } else {
            tv_exit_baggage.setTextContent(getString(R.string.extra_pack_more_than_kg));
        }
        if (serviceInfos != null && serviceInfos.size() >= 2) {
            //多航段时按行数加高
            tv_flight_info.setTextHeight(DensityUtils2.dp2px(serviceInfos.size() * 20));
        }
        tv_flight_info.setTextContent(sb.toString());
        // When contentEquals3 matches "money", the total gets the ticket_numb2 prefix; otherwise
        // the total is followed by the text_already suffix.
        if (TextHelper.contentEquals3("money", garreTraBookSuccessModel.payType)) {
            tv_price.setTextContent(getString(R.string.ticket_numb2) + garreTraBookSuccessModel.totalFee);
        } else {
            tv_price.setTextContent(garreTraBookSuccessModel.totalFee + getString(R.string.text_already));
        }
        // Reads the price text set just above, so this call has to stay after the price branch.
        LuggageTracker.postReservationSuccess(tv_toolbar_title.getText().toString(),tv_price.getTextContent(),registerNumber);
        tv_use_name.setTextContent(serviceInfos.get(0).getPassengerName());
        tv_order_no.setTextContent(serviceInfos.get(0).registerNumber);
        //购买数量
        BigDecimal number = new BigDecimal(StringUtils2.toDisplayNumber(garreTraBookSuccessModel.totalNumber));
        // compareTo returning 1 means more than one unit. For example, with a non-KG type a
        // quantity of 2 relabels the buy button and hides the detail button, while a quantity of 1
        // leaves both as they are.
        if (StringUtils.contentEquals2(garreTraBookSuccessModel.baggageType, GarreTraPriceModel.KG)
                || number.compareTo(BigDecimal.ONE) == 1) {
            //定义"继续购买"文本 ，去除“订单详情”按钮
            btn_go_buy.setText(getString(R.string.extra_pack_go_buy));
            btn_go_detail.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPackage(ExtraPackageModel extraPackageModel) {
        //打开产品包列表
        AnalyticsTracker.trackEventWithValue("EWXL25", getString(R.string.extra_pack_buy_more));
        GarreTraListActivity.open(this, extraPackageModel);
    }

    @Override
    protected void handleIntent(Intent intent) {
        pageName = "EWXL7";
        AnalyticsTracker.trackEventAsync("EWXLKEY7");
        ToolbarUtils.setupToolbarHidden(this, toolbar, iv_toolbar_back, tv_right, getString(R.string.text_finish), tv_toolbar_title, "");
        // initView runs after the toolbar is set up, and everything else on the screen depends on
        // what it loads.
        initView();
    }

    /**
     * Public so other code can build the same query. It reads the cache only when serviceInfos is
     * still null, returns an empty map when there are no entries, and otherwise takes all seven
     * keys from entry 0 only, even for a multi-leg booking.
     */
    public Map<String, Object> buildQueryParams() {
        if (serviceInfos == null) {
            serviceInfos = SpecialServiceCache.getInstance().getServiceInfos();
        }
        if (serviceInfos == null || serviceInfos.size() == 0) {
            return new HashMap<>();
        }
        Map<String, Object> map = new HashMap<>();
        //当前航程
        map.put("flightnumber", serviceInfos.get(0).getFlightNum());
        map.put("departuredate", serviceInfos.get(0).departure_date);
        map.put("ticketNumber", serviceInfos.get(0).ticket_num);
        map.put("arrivalairportname", serviceInfos.get(0).arrive_code);
        map.put("departureairportname", serviceInfos.get(0).departure_code);
        map.put("idNo", serviceInfos.get(0).cert_num);
        map.put("idType", serviceInfos.get(0).cert_type);
        return map;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back always leads to the home screen instead of
        // the previous one.
        HomeActivity.start(this);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_extra_pack_success;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so handleIntent and view setup done by the base
        // class fall inside the traced span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for NBS and then leaves handling to the superclass.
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
        // Reports the start to the NBS state monitor before the superclass runs; onStop reports
        // the matching stop.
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
