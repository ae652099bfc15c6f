/*
 * Shows a car-service booking screen for one trip, built on the presenter and view callback pair.
 * handleIntent reads the TravelModel from the Intent and builds a two-tab indicator, and
 * refreshData asks the presenter for car products. The presenter answers through showTwoCabinCar,
 * which makes the first product with car data current in cabinCarModel. refreshView then fills the
 * flight, car-type, time and address rows in one of two ways: for isSend "R" (first tab) or for
 * any other value (second tab). Tab clicks, the address screen's result and the time picker all
 * write into cabinCarModel's product info, and the submit button checks times and car choice
 * before opening the confirmation screen.
 */
package com.zalnolia.talrarix.travelservice.two_cabin_car.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.travel.TwoCabinCarPresenter;
import app.travel.TwoCabinCarView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.common.indicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogMDHMFragment;
import com.zalnolia.talrarix.common.utils.TicketUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;
import com.zalnolia.talrarix.common.widget.layout.SingleChoiceLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceWhatView;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.model.TwoCabinCarModel;
import com.zalnolia.talrarix.model.TwoCabinCarNoticeModel;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.viewpager.indicator.NavigatorTitleAdapter;


import navigator.CommonNavigator;

/**
 * Bound to TwoCabinCarPresenter through the type parameter; the presenter reports its query result
 * through the TwoCabinCarView method showTwoCabinCar.
 */
@NBSInstrumented
public class TwoCabinCarActivity extends ActionBarActivity<TwoCabinCarPresenter> implements TwoCabinCarView {
    /**
     * These view fields are assigned by TwoCabinCarActivity_ViewBinding from the listed layout ids
     * and set back to null when it unbinds.
     */
    @BindView(R.id.flight_layout)
    TravelServiceFlightLayout flightLayout;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.btn_transact)
    AirButton btnTransact;
    @BindView(R.id.tv_car_flight_info)
    TitleContentLayout tvCarFlightInfo;
    @BindView(R.id.sl_car_type)
    SingleChoiceLayout slCarType;
    @BindView(R.id.tv_car_date)
    TitleContentLayout tvCarDate;
    @BindView(R.id.tv_car_departure)
    TitleContentLayout tvCarDeparture;
    @BindView(R.id.tv_car_arrive)
    TitleContentLayout tvCarArrive;
    @BindView(R.id.tv_car_what)
    TravelServiceWhatView tvCarWhat;
    /**
     * Trip read from the "travelModel" extra; its dates, times, airports and flight number feed
     * every row and every time check.
     */
    private TravelModel travelModel;
    /**
     * Product currently shown. It is null until showTwoCabinCar finds one with cars, and
     * refreshView returns early while it is null. Car, time and address choices are stored in its
     * product info.
     */
    private TwoCabinCarModel cabinCarModel;
    /**
     * Notices received with the products, passed unchanged to the address screen.
     */
    private ArrayList<TwoCabinCarNoticeModel> noticeModels;
    private List<TwoCabinCarModel> cabinCarModels;
    private CommonNavigator commonNavigator;
    /**
     * Holds the two tab titles; its title click listener is installed in showTwoCabinCar once
     * products exist.
     */
    private NavigatorTitleAdapter tabTitleAdapter;

    /**
     * Returns the first product whose isSend matches type, or any isSend when type is null, whose
     * first transport line has a non-empty car list. Example: with type "S" and products [R with
     * cars, S without lines, S with cars], the third is returned. Returns null when nothing
     * matches, including for an empty list.
     */
    @Nullable
    private TwoCabinCarModel findCarModel(List<TwoCabinCarModel> cabinCarModels, @Nullable String type) {
        for (TwoCabinCarModel cabinCar : cabinCarModels) {
            if (type != null && !StringUtils.contentEquals2(cabinCar.getProductInfo().getIsSend(), type))
                continue;
            ArrayList<TwoCabinCarModel.TransportLinesBean> transportLines = cabinCar.getProductInfo().getTransportLines();
            if (ListUtils.isNotEmpty(transportLines) && ListUtils.isNotEmpty(transportLines.get(0).getCarInfo()))
                return cabinCar;
        }
        return null;
    }

    /**
     * Redraws every row from cabinCarModel and travelModel. Click listeners and bottom lines are
     * set again on each call because the departure and arrival rows swap roles between the two
     * product kinds: airport versus user address.
     */
    @SuppressLint("SetTextI18n")
    private void refreshView() {
        if (cabinCarModel == null) return;
        // flight info
        tvCarFlightInfo.setContentText(travelModel.getAirlinecode() + travelModel.getFlightnumber());
        if (StringUtils.contentEquals2(cabinCarModel.getProductInfo().getIsSend(), "R")) {
            // arrive car
            magicIndicator.onPageSelected(0);
            // The pick-up time is not chosen by the user: it is the flight's arrival date and time
            // joined with one space, written back as rCarTime so the submit check can read it.
            String rCarTime = travelModel.getArrivaldate() + " " + travelModel.getArrivaltime();
            cabinCarModel.getProductInfo().setRCarTime(rCarTime);
            if (ListUtils.isNotEmpty(cabinCarModel.getProductInfo().getTransportLines())) {
                // Copies the first transport line's car list for the chooser. The stored index is
                // -1 after showTwoCabinCar's reset, until the user picks a car.
                ArrayList<TwoCabinCarModel.CarInfo> list = new ArrayList<>(cabinCarModel.getProductInfo()
                        .getTransportLines().get(0).getCarInfo());
                slCarType.setDatas(list, cabinCarModel.getProductInfo().getSelectCarIndex());
                // Each pick stores the car and its index in this product's info, so switching tabs
                // away and back shows the same choice again.
                slCarType.listener = (model, index) -> {
                    TwoCabinCarModel.CarInfo selectData = (TwoCabinCarModel.CarInfo) model;
                    cabinCarModel.getProductInfo().setSelectCarInfo(selectData);
                    cabinCarModel.getProductInfo().setSelectCarIndex(index);
                    trackCarTypeSelected(selectData);
                };
            } else {
                // With no transport lines, the chooser gets no data and index -1.
                slCarType.setDatas(null, -1);
            }
            // Shows the stored car's type name, or empty text when none is chosen.
            slCarType.setContentText(cabinCarModel.getProductInfo().getSelectCarInfo() == null
                    ? "" : cabinCarModel.getProductInfo().getSelectCarInfo().getCarTypeName());
            // The weekday name is derived by DateUtils from the same time string.
            tvCarDate.setContentText(rCarTime + " " + DateUtils.getWeekdayNamesNow(rCarTime, self()));
            tvCarDate.setOnClickListener(TwoCabinCarActivity::onCarDateClick);
            tvCarDate.setRightIcon(null);
            // For pick-up, the airport and terminal are the departure point and the user's address
            // is the destination.
            tvCarDeparture.setContentText(travelModel.getArrivalAirPort() + travelModel.getArrivalterminal());
            tvCarDeparture.setBottomLineHeight(0.0F);
            tvCarDeparture.setOnClickListener(TwoCabinCarActivity::onDepartureClick);
            // The address row shows the joined selected-address string plus the detail text, but
            // only once an address list has been chosen.
            if (ListUtils.isNotEmpty(cabinCarModel.getProductInfo().getSelectedAddresssList())) {
                tvCarArrive.setContentText(cabinCarModel.getProductInfo().getSelectedAddresssString()
                        + cabinCarModel.getProductInfo().getDetailAddresss());
            } else {
                tvCarArrive.setContentText("");
            }
            tvCarArrive.setOnClickListener(this::onArriveAddressClick);
            // In this branch the airport row has no bottom line and the address row gets a 1dp
            // line.
            tvCarArrive.setBottomLineHeight(DensityUtils.dpToPx(1f));
        } else {
            // send car
            magicIndicator.onPageSelected(1);
            if (ListUtils.isNotEmpty(cabinCarModel.getProductInfo().getTransportLines())) {
                ArrayList<TwoCabinCarModel.CarInfo> list = new ArrayList<>(cabinCarModel.getProductInfo()
                        .getTransportLines().get(0).getCarInfo());
                slCarType.setDatas(list, cabinCarModel.getProductInfo().getSelectCarIndex());
                slCarType.listener = (model, index) -> {
                    TwoCabinCarModel.CarInfo selectData = (TwoCabinCarModel.CarInfo) model;
                    cabinCarModel.getProductInfo().setSelectCarInfo(selectData);
                    cabinCarModel.getProductInfo().setSelectCarIndex(index);
                    trackCarTypeSelected(selectData);
                };
            } else {
                slCarType.setDatas(null, -1);
            }
            slCarType.setContentText(cabinCarModel.getProductInfo().getSelectCarInfo() == null
                    ? "" : cabinCarModel.getProductInfo().getSelectCarInfo().getCarTypeName());
            // A hint and a clock icon mark the time row as editable, unlike the pick-up branch.
            tvCarDate.setContentHint(R.string.select_time);
            tvCarDate.setRightIcon(ContextCompat.getDrawable(self(), R.mipmap.icon_time));
            // sCarTime stays empty until setCarTime stores a pick, so the row shows blank text
            // until then.
            String sCarTime = cabinCarModel.getProductInfo().getSCarTime();
            if (StringUtils.isNotEmpty(sCarTime)) {
                tvCarDate.setContentText(sCarTime + " " + DateUtils.getWeekdayNamesNow(sCarTime, self()));
            } else {
                tvCarDate.setContentText("");
            }
            tvCarDate.setOnClickListener(this::pickCarTime);
            tvCarDate.setBottomLineHeight(DensityUtils.dpToPx(1f));
            tvCarArrive.setContentText(travelModel.getDepartureAirPort() + travelModel.getDepartureterminal());
            tvCarArrive.setBottomLineHeight(0.0F);
            tvCarArrive.setOnClickListener(TwoCabinCarActivity::onArriveClick);
            if (ListUtils.isNotEmpty(cabinCarModel.getProductInfo().getSelectedAddresssList())) {
                tvCarDeparture.setContentText(cabinCarModel.getProductInfo().getSelectedAddresssString()
                        + cabinCarModel.getProductInfo().getDetailAddresss());
            } else {
                tvCarDeparture.setContentText("");
            }
            tvCarDeparture.setOnClickListener(this::onDepartureAddressClick);
        }
        // Redraws the tab strip after onPageSelected changed the highlighted tab.
        commonNavigator.notifyDataSetChanged();
    }

    /**
     * Tab 0 searches for an "R" product and tab 1 for an "S" product in the list captured by
     * showTwoCabinCar. If none exists, an alert explains it and cabinCarModel stays unchanged.
     * Otherwise the found product replaces it and the screen is redrawn, showing any choices
     * stored earlier in that product.
     */
    private void onTabSelected(List<TwoCabinCarModel> cabinCarModels, ScaleTransitionPagerTitleView view, int index) {
        // Records the tab click with a label chosen by the tab index, then a second event code.
        AnalyticsTracker.trackEventSimple("TwoTankInfoPage_Click",
                "\u4e24\u8231\u4e13\u8f66\u4fe1\u606f\u9875", "TwoTankInfo_Click",
                index == 0 ? "接机" : "送机");
        AnalyticsTracker.trackEventAsync("LCZC13");
        TwoCabinCarModel carModel = findCarModel(cabinCarModels, index == 0 ? "R" : "S");
        if (carModel == null) {
            DialogUtils.showAlertMessage(this, index == 0 ? getString(R.string.no_arrive_car_tips) : getString(R.string.no_send_car_tips));
        } else {
            cabinCarModel = carModel;
            refreshView();
        }
    }

    /**
     * Only records an analytics event for the info link.
     */
    private static void onWhatClick(View view) {
        AnalyticsTracker.trackEventSimple("TwoTankInfoPage_Click", "\u4e24\u8231\u4e13\u8f66\u4fe1\u606f\u9875",
                "TwoTankInfo_Click", "什么是两舱专车？");
    }

    private static void onArriveClick(View view) {
    }

    /**
     * Puts the trip under the "travelModel" key, the same key handleIntent reads with
     * getParcelableExtra.
     */
    public static void start(Context context, TravelModel travelModel) {
        context.startActivity(new Intent(context, TwoCabinCarActivity.class).putExtra("travelModel", travelModel));
    }

    private static void onDepartureClick(View view) {
    }

    private static void onCarDateClick(View v) {
    }

    /**
     * Opens the address screen with the current product, the first transport line's area info and
     * the notices. It does nothing when the product has no transport lines. The departure handler
     * below does the same for the send case.
     */
    private void onArriveAddressClick(View view) {
        ArrayList<TwoCabinCarModel.TransportLinesBean> transportLines = cabinCarModel.getProductInfo().getTransportLines();
        if (ListUtils.isNotEmpty(transportLines)) {
            TwoCabinCarAddressActivity.start(self(), cabinCarModel, transportLines.get(0).getAreaInfo(), noticeModels);
        }
    }

    private void onDepartureAddressClick(View view) {
        ArrayList<TwoCabinCarModel.TransportLinesBean> transportLines = cabinCarModel.getProductInfo().getTransportLines();
        if (ListUtils.isNotEmpty(transportLines)) {
            TwoCabinCarAddressActivity.start(self(), cabinCarModel, transportLines.get(0).getAreaInfo(), noticeModels);
        }
    }

    /**
     * Opens the drop-off time picker. The latest choice is two hours before departure: a 09:30
     * departure gives 07:30. Because Calendar is lenient by default, a 01:00 departure sets
     * HOUR_OF_DAY to -1, which rolls to 23:00 on the previous day. If parsing fails, the unshifted
     * departure string is used as the maximum.
     */
    private void pickCarTime(View v) {
        String max;
        try {
            Date date = DateUtils.parseDate(travelModel.getDeparturedate() + " " + travelModel.getDeparturetime()
                    , DateUtils.createFormat("yyyy-MM-dd HH:mm"));
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(date);
            calendar1.set(Calendar.HOUR_OF_DAY, calendar1.get(Calendar.HOUR_OF_DAY) - 2);
            max = DateUtils.formatDate(calendar1.getTime(), DateUtils.createFormat("yyyy-MM-dd HH:mm"));
        } catch (ParseException e) {
            max = travelModel.getDeparturedate() + " " + travelModel.getDeparturetime();
        }
        // The picker opens on the row's current text, or on the maximum when the row is empty.
        String contentText = tvCarDate.getContentText().toString();
        if (StringUtils.isEmptyOrNull(contentText)) {
            contentText = max;
        }
        // The earliest choice is the arrival date shifted by DateUtils.addDays(-1), combined
        // with the departure time. The picked value is stored through setCarTime.
        DialogMDHMFragment.show(self(), contentText,
                DateUtils.addDays(travelModel.getArrivaldate(), -1) + " " + travelModel.getDeparturetime()
                , max, getText(R.string.after_dep), false, this::setCarTime);
    }

    /**
     * Picker callback. It stores the choice as sCarTime, which refreshView and the submit checks
     * read, and updates only the time row.
     */
    private void setCarTime(String time) {
        cabinCarModel.getProductInfo().setSCarTime(time);
        tvCarDate.setContentText(time + " " + DateUtils.getWeekdayNamesNow(time, self()));
    }

    /**
     * Records the chosen car's type name with the select-model event.
     */
    private void trackCarTypeSelected(TwoCabinCarModel.CarInfo carInfo) {
        AnalyticsTracker.trackEventWithPartsSimple("TwoTankOrderSelectModelPage_Click",
                "\u4e24\u8231\u4e13\u8f66\u9009\u62e9\u8f66\u578b\u9875",
                "TwoTankOrderSelectModel_Click", carInfo.getCarTypeName(),
                "选择车型");
    }

    /**
     * The layout must contain every id the binding class looks up, because each one is required.
     */
    @Override
    protected int getLayoutId4() {
        return R.layout.activity_two_cabin_car;
    }

    /**
     * Sets up everything that does not depend on server data: title, tracking page name,
     * presenter, the trip, and the navigator. The tab order (arrive first, send second) matches
     * the index 0 = "R" and 1 = "S" mapping in onTabSelected and refreshView. It uses bound views,
     * so binding must already have run.
     */
    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.two_cabin_car);
        pageName = "LCZC5";
        presenter = new travel.TwoCabinCarPresenter();
        travelModel = intent.getParcelableExtra("travelModel");
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.arrive_car));
        tabTitles.add(getString(R.string.send_car));
        commonNavigator = new CommonNavigator(self());
        tabTitleAdapter = new NavigatorTitleAdapter(tabTitles);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(tabTitleAdapter);
        magicIndicator.setNavigator(commonNavigator);
        tvCarWhat.setRegisterType(6);
        tvCarWhat.setWhatOnClickListener(TwoCabinCarActivity::onWhatClick);
        slCarType.dialogTitle = getString(R.string.two_cabin_car_type);
    }

    /**
     * Shows the flight summary at once and starts the product query; the answer arrives in
     * showTwoCabinCar.
     */
    @Override
    protected void refreshData() {
        flightLayout.setTravelModel(travelModel);
        presenter.queryTwoCabinCar(travelModel);
    }

    /**
     * Returns early on an empty list, before contentView2 is made visible. Every product's
     * selected index is reset to -1, and then the first product with cars of either kind becomes
     * current, whatever the tab order. If no product has cars, cabinCarModel becomes null and
     * refreshView draws nothing, yet the content is still shown.
     */
    @Override
    public void showTwoCabinCar(List<TwoCabinCarModel> list, ArrayList<TwoCabinCarNoticeModel> noticeModels) {
        if (ListUtils.isEmpty(list)) return;
        for (TwoCabinCarModel model : list) {
            model.getProductInfo().setSelectCarIndex(-1);
        }
        cabinCarModels = list;
        this.noticeModels = noticeModels;
        cabinCarModel = findCarModel(list, null);
        tabTitleAdapter.setTitleClickListener((view, i) -> onTabSelected(list, view, i));
        refreshView();
        contentView2.setVisibility(View.VISIBLE);
    }

    /**
     * Copies only the address fields from the returned "serviceModel" into the current product and
     * redraws; car choice and times stay as they are. Any OK result that carries data is handled
     * this way, whatever its requestCode.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            TwoCabinCarModel resultModel = data.getParcelableExtra("serviceModel");
            TwoCabinCarModel.ProductInfoBean productInfo = cabinCarModel.getProductInfo();
            TwoCabinCarModel.ProductInfoBean result = resultModel.getProductInfo();
            productInfo.setDetailAddresss(result.getDetailAddresss());
            productInfo.setSelectedAddresssList(result.getSelectedAddresssList());
            productInfo.setLatitude(result.getLatitude());
            productInfo.setLongitude(result.getLongitude());
            productInfo.setAddressName(result.getAddressName());
            productInfo.setMapLocationDetail(result.getMapLocationDetail());
            productInfo.setMapLocations(result.getMapLocations());
            productInfo.setFirstPoi(result.getFirstPoi());
            refreshView();
        }
    }

    @Override
    public void onBackPressed() {
        AnalyticsTracker.trackEventSimple("TwoTankInfoPage_Click", "\u4e24\u8231\u4e13\u8f66\u4fe1\u606f\u9875",
                "Head_Click", "返回");
        super.onBackPressed();
    }

    /**
     * Submit. cabinCarModel is read directly, so a product must already be loaded. Each time check
     * rejects when compareDates returns a negative value. For pick-up, rCarTime is compared with
     * the arrival time. For drop-off, sCarTime is compared first with now and then with departure:
     * a departure at 18:00 with sCarTime 18:30 is rejected.
     */
    @OnClick(R.id.btn_transact)
    public void onClick() {
        AnalyticsTracker.trackEventAsync("LCZC12");
        if (StringUtils.contentEquals2(cabinCarModel.getProductInfo().getIsSend(), "R")) { // pick-up
            if (DateUtils.compareDates(cabinCarModel.getProductInfo().getRCarTime(), travelModel.getArrivaldate()
                    + " " + travelModel.getArrivaltime(), DateUtils.createFormat("yyyy-MM-dd HH:mm")) < 0) {
                ToastUtils.showStringResToast(R.string.send_time_gone);
                return;
            }
        } else { // drop-off
            if (DateUtils.compareDates(cabinCarModel.getProductInfo().getSCarTime(), DateUtils.getCurrentDate()
                    , DateUtils.createFormat("yyyy-MM-dd HH:mm")) < 0) {
                ToastUtils.showStringResToast(R.string.send_time_elapsed);
                return;
            }
            if (DateUtils.compareDates(travelModel.getDeparturedate() + " " + travelModel.getDeparturetime(),
                    cabinCarModel.getProductInfo().getSCarTime(), DateUtils.createFormat("yyyy-MM-dd HH:mm")) < 0) {
                ToastUtils.showStringResToast(R.string.cannot_be_arrive_time);
                return;
            }
        }
        // Checks the chooser's own current selection, which is then written into the product
        // before the confirmation screen opens.
        if (slCarType.getSelectData() == null) {
            ToastUtils.showToast("");
            return;
        }
        // Records the submit with the ticket number, route, date, times, flight and direction
        // label.
        AnalyticsTracker.trackEventWithBuilderParts("TwoTankInfoPage_Click", "\u4e24\u8231\u4e13\u8f66\u4fe1\u606f\u9875",
                "TwoTankInfo_Click", AnalyticsTracker.newTicketNbrEvent(TicketUtils.formatTicketNumber(travelModel.getTicketNumber())),
                "办理", travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname(),
                travelModel.getDeparturedate(), travelModel.getDeparturetime() + travelModel.getArrivaltime(),
                travelModel.getAirlinecode() + travelModel.getFlightnumber(),
                StringUtils.contentEquals2(cabinCarModel.getProductInfo().getIsSend(), "R") ? "接机" : "送机");
        cabinCarModel.getProductInfo().setSelectCarInfo((TwoCabinCarModel.CarInfo) slCarType.getSelectData());
        TwoCabinCarConfirmActivity.start(self(), travelModel,
                cabinCarModel);
    }

    /**
     * Runs whenever the window content changes. The null checks cover calls before binding and
     * before a product is loaded. The button is enabled only when all four rows report filled.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        if (btnTransact != null && cabinCarModel != null) {
            btnTransact.setEnabled(tvCarDate.isFilled()
                    && tvCarDeparture.isFilled()
                    && tvCarArrive.isFilled()
                    && slCarType.isFilled());
        }
    }
    /**
     * Instrumentation brackets the lifecycle calls: tracing starts before super.onCreate, so the
     * base setup falls inside the measured span.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Each of these overrides only wraps the super call in begin and end instrumentation calls;
     * the super call has to stay between them.
     */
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
