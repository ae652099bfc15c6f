/*
 * Collects a mileage supplement claim for one flight from eight input widgets and enables the
 * submit button only when all of them have content. On submit it sends the entered values to the
 * presenter as a map. Each registered widget reports edits through onContentChanged, which
 * recomputes the button state. When the company tag is "NH", a photo grid is also shown and a
 * valid photo becomes required. The photo adapter calls back through onPhotoChanged, the presenter
 * answers through showCabins, showEmpty5 or showError, and the lifecycle and click methods are
 * wrapped in tracing calls.
 */
package com.zalnolia.talrarix.fhzy.mileage_supplement.activity;

import android.app.Activity;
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

import com.talrarix.base.model.user.UserInfo;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.citypicker.decoration.GridItemDecoration;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.ErrorPopupUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.TicketUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.edittext.OneFlightNoEditText;
import com.zalnolia.talrarix.common.widget.edittext.OneSimpleEditText;
import com.zalnolia.talrarix.common.widget.edittext.OneTicketNoEditText;
import com.zalnolia.talrarix.common.widget.textview.OneAirportTextView;
import com.zalnolia.talrarix.common.widget.textview.OneCabinTextView;
import com.zalnolia.talrarix.common.widget.textview.OneCompanyTextView;
import com.zalnolia.talrarix.common.widget.textview.OneSelectDateTextView;
import com.zalnolia.talrarix.fhzy.mileage_supplement.adapter.MileageSupplyAdapter;
import com.zalnolia.talrarix.model.CabinModel;

import listener.AirEditTextListener;

import app.mileage.ui.CabinListView;

import presenter.WalletSettingPresenter;

import app.prompt.PromptType;

import app.user.UserSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class MileageSupplyInputActivity extends MvpBaseActivity<WalletSettingPresenter> implements
        AirEditTextListener, CabinListView, MileageSupplyAdapter.OnPhotoChangedListener {

    /**
     * The fields below are filled by the generated binding class once the layout is set. They stay
     * null until then and are set back to null on unbind.
     */
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    /**
     * The company, airport and cabin widgets carry their code in the view tag, which
     * submitMileageSupply and updateSubmitButton read and cast to String. Their displayed text is
     * not sent.
     */
    @BindView(R.id.tv_air_company)
    OneCompanyTextView tv_air_company;
    @BindView(R.id.tv_depart_city)
    OneAirportTextView tv_depart_city;
    @BindView(R.id.tv_arrive_city)
    OneAirportTextView tv_arrive_city;
    @BindView(R.id.tv_select_date)
    OneSelectDateTextView tv_select_date;
    @BindView(R.id.tv_select_cabin)
    OneCabinTextView tv_select_cabin;
    @BindView(R.id.tv_ticket_no)
    OneTicketNoEditText tv_ticket_no;
    @BindView(R.id.tv_flight_no)
    OneFlightNoEditText tv_flight_no;
    @BindView(R.id.tv_seat_no)
    OneSimpleEditText tv_seat_no;
    @BindView(R.id.tv_vsair_title)
    TextView tv_vsair_title;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.btn_input_submit)
    Button btn_input_submit;

    /**
     * Holds the photo entries for the "NH" case. It is created in initRecyclerView, so it is null
     * until handleIntent has run.
     */
    private MileageSupplyAdapter adapter;

    /**
     * Sets up a two-column grid with 10dp spacing and an empty photo adapter, and also creates the
     * presenter. refreshData and submitMileageSupply therefore depend on this having run first.
     */
    private void initRecyclerView() {
        GridLayoutManager gm = new GridLayoutManager(this, 2);
        recycle_view.setLayoutManager(gm);
        adapter = new MileageSupplyAdapter(this, new ArrayList<>());
        recycle_view.addItemDecoration(new GridItemDecoration(2, DensityUtils2.dp(10.0F)));
        recycle_view.setAdapter(adapter);
        presenter = new WalletSettingPresenter();
    }

    /**
     * The button needs content in all eight fields, and flightValid already contains companyValid.
     * For the "NH" company tag the adapter must also report a valid photo, so all fields filled
     * but no photo leaves the button disabled.
     */
    private void updateSubmitButton() {
        boolean companyValid = tv_air_company.hasContent();
        boolean flightValid = companyValid && tv_depart_city.hasContent() && tv_arrive_city.hasContent() && tv_select_date.hasContent()
                && tv_select_cabin.hasContent() && tv_ticket_no.hasContent() && tv_flight_no.hasContent() && tv_seat_no.hasContent();

        // A null tag casts to null, and isNhAirline returns false for it.
        boolean isNHLine = isNhAirline((String) (tv_air_company.getTag()));
        boolean enabled = false;
        if (isNHLine) {
            enabled = companyValid && flightValid && adapter.hasValidPhoto();
        } else {
            enabled = companyValid && flightValid;
        }
        btn_input_submit.setEnabled(enabled);
    }

    public static void launch(Activity activity) {
        ActivityNavigator.startActivity(activity, MileageSupplyInputActivity.class);
    }

    /**
     * Reads the codes and texts, builds the request body, hands it to the presenter, and then logs
     * a tracking event built from the same body. The member and user ids are added only when a
     * session user exists; otherwise the body goes without them.
     */
    private void submitMileageSupply() {
        String airCode = (String) tv_air_company.getTag();
        String departCode = (String) tv_depart_city.getTag();
        String arriveCode = (String) tv_arrive_city.getTag();
        String recordDate = tv_select_date.getContentText();
        String cabinCode = (String) tv_select_cabin.getTag();
        String ticketNo = tv_ticket_no.getContentText();
        String flightNo = tv_flight_no.getContentText();
        String seatNo = tv_seat_no.getContentText();

        Map<String, Object> body = new HashMap<>();
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            body.put("CRMMemberId", userInfo.getMId());
            body.put("userId", userInfo.getUserId());
        }
        body.put("TicketNumber", ticketNo);
        body.put("AirlineCode", airCode);
        body.put("FlightNum", flightNo);
        // Re-formats the displayed date from the app's default date pattern into month/day/year,
        // the form this body field carries.
        body.put("DepartureDate", DateUtils.parseString(recordDate, DateUtils.createDefaultDateFormat(), DateUtils.createFormat("MM/dd/yyyy")));
        body.put("Origin", departCode);
        body.put("Destination", arriveCode);
        body.put("SeatNum", seatNo);
        // The boarding number is always sent as an empty string.
        body.put("BoardingNumber", "");
        body.put("BookingClass", cabinCode);
        // PictureUrl is added only when at least one valid photo exists, and the photos go in
        // reversed adapter order. An empty or null list leaves the key out.
        List<String> photos = adapter.getValidPhotos();
        if (photos != null && photos.size() >= 1) {
            Collections.reverse(photos);
            body.put("PictureUrl", photos);
        }
        presenter.submitMileage(body);

        // 埋点 - 里程补录提交（票号脱敏）
        Map<String,Object> map=JsonUtils.parseMap(JsonUtils.toJsonString(body));
        // The tracking map is rebuilt from a JSON copy of the body, so overwriting TicketNumber
        // here with the formatted value does not touch the map passed to the presenter.
        map.put("TicketNumber",TicketUtils.formatCharsSpaced(ticketNo));
        ToastUtils2.trackFlightTicketInfoEvent("FFPMileageFillMessagePage_Click", map, "提交");
    }

    /**
     * Called by the widgets registered in handleIntent after an edit; the argument names the
     * widget kind. Only a company change resets the photo grid: "NH" shows the title and seeds the
     * adapter with one empty entry, while any other code hides the title and clears the photos.
     * The button state is recomputed on every call.
     */
    @Override
    public void onContentChanged(String searchWord) {
        if ("OneCompanyTextView".equals(searchWord)) {
            String aircode = (String) tv_air_company.getTag();
            if (isNhAirline(aircode)) {
                tv_vsair_title.setVisibility(View.VISIBLE);
                List<String> newPhotos = new ArrayList<>();
                newPhotos.add("");
                adapter.setPhotos(newPhotos);
            } else {
                tv_vsair_title.setVisibility(View.GONE);
                adapter.replaceData(new ArrayList<>());
            }
        }
        updateSubmitButton();
    }

    @Override
    public void onPhotoChanged() {
        updateSubmitButton();
    }

    /**
     * Presenter callback that logs an event and opens the success screen.
     */
    @Override
    public void showEmpty5() {
        AnalyticsTracker.trackEventAsync("HY146B");
        MileageSupplySuccessActivity.start(this);
    }

    @Override
    public void showError(String msg) {
        ErrorPopupUtils.showErrorMessage(this, PromptType.DIALOG, msg);
    }

    /**
     * Runs once the views are bound. It sets the toolbar title and registers this activity as the
     * listener of each input widget, then builds the grid and presenter last.
     */
    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(2131822619));
        tv_air_company.setAirEditTextListener(this);
        tv_depart_city.setAirEditTextListener(this);
        tv_arrive_city.setAirEditTextListener(this);
        // The date picker is linked to the company view rather than given a listener, so a date
        // change does not call onContentChanged directly.
        tv_select_date.bindCompany(this, tv_air_company);
        tv_select_cabin.setAirEditTextListener(this);
        tv_ticket_no.setAirEditTextListener(this);
        tv_flight_no.setAirEditTextListener(this);
        tv_seat_no.setAirEditTextListener(this);
        initRecyclerView();
    }

    @Override
    protected void refreshData() {
        presenter.loadData();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_mileage_supply_input;
    }

    /**
     * An exact, case-sensitive match on the company tag, so "nh" or null give false.
     */
    public boolean isNhAirline(String code) {
        return "NH".equals(code);
    }

    /**
     * Logs the back action, then falls through to the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        ToastUtils2.sendMileageFillMessageEvent("FFPMileageFillMessagePage_Click", "返回", "");
        super.onBackPressed();
    }

    /**
     * Tracks two events before submitting. The button only receives the click once
     * updateSubmitButton has enabled it.
     */
    @OnClick({R.id.btn_input_submit})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        int id = view.getId();
        if (id == R.id.btn_input_submit) {
            AnalyticsTracker.trackEventAsync("HY146");
            AnalyticsTracker.trackEventAsync("HY146A");
            submitMileageSupply();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void showCabins(List<CabinModel> cabins) {
        tv_select_cabin.setCabinList(cabins);
    }

    /**
     * This and the lifecycle overrides below bracket each super call with start and end tracing
     * calls, so the order around super is part of what gets measured.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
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
