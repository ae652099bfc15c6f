/*
 * Shows the result of a scan, held as a MoreSeatScanResultModel under the "result" extra, and lets
 * the passenger start one of the services it lists. handleIntent sets the toolbar, builds the
 * service rows and attaches a MoreSeatScanPresenter; every onResume asks the presenter to reload
 * travel details, and showTravelDetails stores them and enables each row from a flag. A row click
 * either submits at once or first collects a contact through DialogContactAdd, then calls the
 * presenter. The view callbacks other than showTravelDetails each open another screen.
 */
package com.zalnolia.talrarix.travelservice.more_seat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.LocaleHelper;

import app.net.ResponseCallback;
import app.net.ResponseMap;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogContactAdd;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.layout.CopyContentLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.specialservice.MoreSeatFlightInfo;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.more_seat.MoreSeatScanResultModel;
import com.zalnolia.talrarix.model.special_serivce.more_seat.MoreSeatTravelDetailsModel;
import com.zalnolia.talrarix.model.travel.TicketImageBean;
import com.zalnolia.talrarix.travel.adapter.TravelDetailsServiceAdapter;
import com.zalnolia.talrarix.travelservice.seatchose.activity.ScanSeatChoseOrderActivity;
import com.zalnolia.talrarix.travelservice.seatchose.activity.SeatChoseOrderDetailsActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import app.user.UserSession;

import app.specialservice.view.SpecialServiceView;

import app.seat.more.MoreSeatScanPresenter;

/**
 * 扫描补选座结果
 */
@NBSInstrumented
public class MoreSeatScanResultActivity extends MvpBaseActivity<MoreSeatScanPresenter> implements SpecialServiceView {

    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    @BindView(R.id.travel_details_flight)
    MoreSeatFlightInfo travel_details_flight;

    @BindView(R.id.tl_passenger)
    TitleContentLayout tl_passenger;
    @BindView(R.id.tl_ticket_number)
    CopyContentLayout tl_ticket_number;
    @BindView(R.id.cl_passenger_ticket_number)
    ConstraintLayout cl_passenger_ticket_number;

    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    private TravelDetailsServiceAdapter serviceAdapter;

    /**
     * Read from the intent in handleIntent and used by every later step, so the other methods here
     * rely on handleIntent having run.
     */
    private MoreSeatScanResultModel scanResult;


    /**
     * Null until the first showTravelDetails call and replaced on each reload.
     */
    MoreSeatTravelDetailsModel travelDetails;

    public static void launch(Context context, MoreSeatScanResultModel scanResultModel) {
        Intent intent = new Intent(context, MoreSeatScanResultActivity.class);
        intent.putExtra("result", scanResultModel);
        context.startActivity(intent);
    }

    @Override
    public void showServiceInfoWithCode(String type, SpecialServiceInfoModel serviceInfo) {
        // The service info is not passed on; only the type and an empty second argument reach
        // SeatChoseOrderDetailsActivity.
        SeatChoseOrderDetailsActivity.start(this, type, "");
    }

    @Override
    public void showErrorMessage(String errorMsg) {
        // The error message string is the only value handed to MoreSeatOrderDetailsActivity.start.
        MoreSeatOrderDetailsActivity.start(this, errorMsg);
    }

    @Override
    protected void handleIntent(Intent intent) {
        scanResult = intent.getParcelableExtra("result");
        // The flight number from the scan becomes the toolbar title.
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, scanResult.getFlightNo());
        initServiceList();
        // The presenter is created and attached here, before onResume, which is the first
        // lifecycle step that uses it.
        presenter = new MoreSeatScanPresenter();
        presenter.attachView(this);
        tl_passenger.setContentText(scanResult.getPassengerName());
        tl_ticket_number.setContentText(scanResult.getTicketNo());
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Runs on every resume, so details are reloaded each time the user comes back from a
        // screen opened here.
        presenter.loadTravelDetails(scanResult);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void showTravelDetails(MoreSeatTravelDetailsModel travelDetails) {
        // The content container is shown only once details arrive.
        ll_parent.setVisibility(View.VISIBLE);
        this.travelDetails = travelDetails;
        travel_details_flight.showFlightInfo(scanResult, travelDetails.getTripDetailInfo(), travelDetails.getFltDetailInfo());
        List<TicketImageBean.ServiceListBean> data = serviceAdapter.getData();
        // Rows of any other type keep their state. Example: scanSeatFlag "1" with multiSeatFlag
        // "0" enables the type 29 row and disables the type 47 row.
        for (TicketImageBean.ServiceListBean bean : data) {
            if (StringUtils.equalsSequence(bean.getRegisterType(), "29")) {//扫码补选座
                bean.setEnable(StringUtils.equalsSequence("1", travelDetails.getScanSeatFlag()));
            } else if (StringUtils.equalsSequence(bean.getRegisterType(), "47")) {//补选座
                bean.setEnable(StringUtils.equalsSequence("1", travelDetails.getMultiSeatFlag()));
            } else if (StringUtils.equalsSequence(bean.getRegisterType(), "63")) {//补托运行李
                bean.setEnable(StringUtils.equalsSequence("1", travelDetails.getPelraViaFlag()));
            }
        }
        // The same list is handed back to the adapter so the changed enable states are redrawn.
        serviceAdapter.setNewData(data);
    }

    @Override
    public void showServiceResult(String bookResult, String goodsCode, SpecialServiceInfoModel serviceInfo) {
        // Only the booking result string is passed on; goodsCode and serviceInfo are not used.
        ScanSeatChoseOrderActivity.start(this, bookResult);
    }

    @Override
    public void showServiceInfo(SpecialServiceInfoModel serviceInfo) {
        AnalyticsUtils.trackEventAsync("YXZWKEY2");
        // The register type on the passed model is overwritten before the model goes with the web
        // view request.
        serviceInfo.register_type = "4";
        // The page address is a fixed prefix followed by the country code from
        // LocaleUtils.getCountry().
        String url = "https://m.carrier.example/ac/c/invoke/ffxz@pg" + LocaleUtils.getCountry();
        // The address, the buy_ticket title, the "seatRule" tag and the model travel together in
        // one WebViewModel.
        WebViewActivity.start(this, new WebViewModel(url, getString(R.string.buy_ticket), "seatRule", serviceInfo));
    }


    private void initServiceList() {
        // Types 29 and 47 are always listed and type 63 only when LocaleHelper reports a Chinese
        // locale, so the list has two or three rows.
        List<TicketImageBean.ServiceListBean> data = new ArrayList<>();
        TicketImageBean.ServiceListBean bean1 = new TicketImageBean.ServiceListBean();
        bean1.setRegisterType("29");
        data.add(bean1);
        TicketImageBean.ServiceListBean bean2 = new TicketImageBean.ServiceListBean();
        bean2.setRegisterType("47");
        data.add(bean2);
        if (LocaleHelper.isChineseLocale()) {
            TicketImageBean.ServiceListBean bean3 = new TicketImageBean.ServiceListBean();
            bean3.setRegisterType("63");
            data.add(bean3);
        }
        serviceAdapter = new TravelDetailsServiceAdapter(data, false, "");
        recycle_view.setAdapter(serviceAdapter);
        serviceAdapter.setOnItemClickListener((adapter, view, position) -> {
            TicketImageBean.ServiceListBean item = serviceAdapter.getItem(position);
            // Clicks on rows that showTravelDetails left disabled do nothing.
            if (item.isEnable()) {
                if ("47".equals(item.getRegisterType())) {//补选座
                    // A method reference, so both the direct path and the dialog path end in
                    // submitSeatWithContact.
                    ResponseCallback<CommonContactsModel> selectedContact = this::submitSeatWithContact;
                    // A logged-in user, or an order that already has a
                    // registration number, skips the contact dialog. Otherwise the dialog runs the
                    // same callback with the chosen contact.
                    if (UserSession.isLogin() || StringUtils.isNotEmpty(travelDetails.getMultiSeatRegisterNum())) {
                        // On this path the contact comes from CommonContactsModel.fromLoginUser().
                        selectedContact.onResult(CommonContactsModel.fromLoginUser());
                    } else {
                        DialogContactAdd.showDialog(self(), selectedContact);
                    }
                } else if ("29".equals(item.getRegisterType())) {//扫描补选座
                    ResponseCallback<CommonContactsModel> selectedContact = this::submitScanSeatWithContact;
                    // Same rule as type 47, but keyed on the scan-seat registration number and
                    // ending in submitScanSeatWithContact.
                    if (UserSession.isLogin() || StringUtils.isNotEmpty(travelDetails.getScanSeatRegisterNum())) {
                        selectedContact.onResult(CommonContactsModel.fromLoginUser());
                    } else {
                        DialogContactAdd.showDialog(self(), selectedContact);
                    }
                } else if (StringUtils.equalsSequence("63", item.getRegisterType())) {//补托运行李
                    // No contact is asked for; the request carries the ticket and flight numbers
                    // from the scan.
                    ResponseMap requestMap = ResponseMap.empty();
                    requestMap.putString("ticketNo", scanResult.getTicketNo());
                    requestMap.putString("flightNo", scanResult.getFlightNo());

                    // certId is added only when trip details have loaded; otherwise the request
                    // goes without it.
                    if (travelDetails != null && travelDetails.getTripDetailInfo() != null) {
                        requestMap.putString("certId", travelDetails.getTripDetailInfo().getCertId());
                    }

                    presenter.queryPelraVia(requestMap);
                }
            }
        });
    }

    private void submitSeatWithContact(CommonContactsModel contacts) {
        // Hands the scan, the loaded details and the chosen contact to the presenter in one call.
        presenter.checkScanResult(scanResult, travelDetails,contacts);
    }

    private void submitScanSeatWithContact(CommonContactsModel contacts) {
        // A fresh model is filled from the scan and the trip and flight parts of the loaded
        // details before the status query.
        SpecialServiceInfoModel serviceInfoModel = new SpecialServiceInfoModel<>();
        serviceInfoModel.convertScanResult(scanResult, travelDetails.getTripDetailInfo(), travelDetails.getFltDetailInfo());
        presenter.queryRegisterStatus(serviceInfoModel, contacts);
    }

    @Override
    protected int getLayoutId4() {
        return 2131560723;
    }

    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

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
