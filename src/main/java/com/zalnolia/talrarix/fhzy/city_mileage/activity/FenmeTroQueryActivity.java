/*
 * Collects an origin, destination, flight date, flight number, optional service class and
 * membership card level, and sends them to a ServiceClassPresenter query. It then opens
 * FenmeTroResultActivity with whatever the presenter passes back through showFenmeTro. Launch
 * extras seed the fields in handleIntent, pickers and listeners update the shared state fields,
 * and updateSubmitButton recomputes whether submit is enabled after most edits. The
 * serviceClassVisible flag is changed only in showLoading. It decides whether the service class
 * field is required before submit can be pressed, and whether its upper-cased text is sent with
 * the query. The lifecycle overrides at the end wrap each super call with NBS tracing hooks.
 */
package com.zalnolia.talrarix.fhzy.city_mileage.activity;

import app.analytics3.FfpMileageTracker;
import app.fenmetro.FenmeTroView;
import app.flight.mileage.ServiceClassPresenter;
import app.query.QueryBuilder2;
import app.ui.popup.GenericWheelPopupWindow;
import app.user.UserSession;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.common.AirPortModel;
import com.talrarix.base.model.common.CompanyModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.EnvUtils;
import com.zalnolia.talrarix.common.utils.MemberLevelUtils;
import com.zalnolia.talrarix.common.utils.PreferenceUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirRightEditText;
import com.zalnolia.talrarix.common.widget.edittext.BaseAirEditText;
import com.zalnolia.talrarix.model.FenmeTroResult;
import com.zalnolia.talrarix.unility.airport.dialogfragment.AirportFragment;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 城市间里程查询
 */
@NBSInstrumented
public class FenmeTroQueryActivity extends MvpBaseActivity<ServiceClassPresenter>
        implements FenmeTroView {

    /**
     * Opens the page with no preset values, so handleIntent falls back to the saved location city,
     * today's date and an empty destination.
     */
    public static void start(Context context) {
        startWithQuery(context, null,
                null, null, null, null);
    }

    /**
     * Each argument is put into the intent only when it is non-blank, so a passing hasExtra check
     * in handleIntent also means the value is non-blank; for example a null toCode leaves no "to"
     * extra and the destination stays empty.
     */
    public static void startWithQuery(Context context, String fromCode,
                                      String toCode, String date, String airCode, String flightNumber) {
        Intent intent = new Intent(context, FenmeTroQueryActivity.class);
        if (!StringUtils2.isBlankOrNull(fromCode)) {
            intent.putExtra("from", fromCode);
        }
        if (!StringUtils2.isBlankOrNull(toCode)) {
            intent.putExtra("to", toCode);
        }
        if (!StringUtils2.isBlankOrNull(date)) {
            intent.putExtra("date", date);
        }
        if (!StringUtils2.isBlankOrNull(airCode)) {
            intent.putExtra("flightCompany", airCode);
        }
        if (!StringUtils2.isBlankOrNull(flightNumber)) {
            intent.putExtra("flightNum", flightNumber);
        }
        context.startActivity(intent);
    }

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.et_start_air_port)
    public AirEditText et_start_air_port;
    @BindView(R.id.et_end_air_port)
    public AirRightEditText et_end_air_port;
    @BindView(R.id.btn_submit_flight_dynamics)
    public Button btn_submit_flight_dynamics;

    @BindView(R.id.et_city_mileage_flight_no)
    public AirEditText et_city_mileage_flight_no;
    @BindView(R.id.et_city_mileage_service_class)
    public AirEditText et_city_mileage_service_class;
    @BindView(R.id.et_city_mileage_date)
    public AirEditText et_city_mileage_date;
    @BindView(R.id.et_city_mileage_card_level)
    public AirEditText et_city_mileage_card_level;
    /**
     * Airport codes sent to the presenter; the airport fields show city names, so codes and
     * displayed text are tracked separately and must be changed together, as swapAirports does.
     */
    private String startAirportCode;
    private String endAirportCode;
    /**
     * Parallel to cardLevelNames: both come from resource arrays and are read with the same
     * cardLevelIndex, so the two arrays must keep the same order and length.
     */
    private String[] cardLevelCodes;
    private List<String> cardLevelNames;
    /**
     * Formatted date string sent with the query; the date field shows it followed by two spaces
     * and the weekday text.
     */
    private String flightDate;
    /**
     * Starts at 0, the first card level, unless a logged-in user's level or a picker choice
     * replaces it.
     */
    private int cardLevelIndex = 0;
    private List<CompanyModel> companyList;
    /**
     * Mirrors whether the service class field is visible.
     */
    private boolean serviceClassVisible = false;

    @Override
    protected void handleIntent(Intent intent) {
        pageName = "HY11";
        presenter = new ServiceClassPresenter();
        presenter.attachView(this);
        companyList = new ArrayList<>();
        cardLevelNames = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.city_mileage_card_level)));
        iv_toolbar_back.setTag("FFPMileageCalculatorPage_Click");
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.calculate_mileage));
        // The origin defaults to the code saved under "location_city_code", or an empty string
        // when none is stored; a "from" extra overrides it below.
        startAirportCode = PreferenceUtils2.getString("location_city_code", "");
        cardLevelCodes = getResources().getStringArray(R.array.city_mileage_card_level_code);
        if (intent.hasExtra("from")) {
            startAirportCode = intent.getStringExtra("from");
        }
        // Skips the city-name lookup when no origin is known, leaving the field empty and submit
        // disabled.
        if (!StringUtils2.isBlankOrNull(startAirportCode)) {
            et_start_air_port.setContentText(AppConfigHolder.getAppConfig().getCityNameByCode(startAirportCode));
        }
        // The destination has no default, so without a "to" extra endAirportCode stays null and
        // submit stays disabled until one is picked.
        if (intent.hasExtra("to")) {
            endAirportCode = intent.getStringExtra("to");
            et_end_air_port.setContentText(AppConfigHolder.getAppConfig().getCityNameByCode(endAirportCode));
        }
        // Today's date is used unless a "date" extra is given, in which case the extra replaces it
        // unchanged.
        flightDate = DateUtils.getCurrentDate();
        if (intent.hasExtra("date")) {
            flightDate = intent.getStringExtra("date");
        }
        et_city_mileage_date.setContentText(flightDate + "  " + DateUtils.getWeekdayText(flightDate, getResources()));
        // The airline code goes into the field's front text, and the flight number is appended to
        // whatever content text the field already holds; with extras "XX" and "123" the front
        // shows XX and "123" is added after the existing content.
        if (intent.hasExtra("flightCompany")) {
            et_city_mileage_flight_no.setFrontText(intent.getStringExtra("flightCompany"));
        }
        if (intent.hasExtra("flightNum")) {
            et_city_mileage_flight_no.setContentText(et_city_mileage_flight_no.getContentText() + intent.getStringExtra("flightNum"));
        }
        // The card level is preselected only for sessions where isLogin is true.
        // getLevelOrder's result is used directly as an index into cardLevelNames, so it must fall
        // within that list.
        if (UserSession.isLogin()) {
            cardLevelIndex = MemberLevelUtils.getLevelOrder(UserSession.getUserInfo().getPrimaryTierName());
            et_city_mileage_card_level.setContentText(cardLevelNames.get(cardLevelIndex));
        }
        // The flight number and both airport fields share this listener body: any text change
        // hides and clears the service class field through showLoading(false) and then
        // re-evaluates submit, so a service class entered earlier does not carry over to a changed
        // route or flight.
        et_city_mileage_flight_no.setMenuButtonClickLis(new BaseAirEditText.TextChangeListener() {
            @Override
            public void onFirstMenuClick(int index) {
            }

            @Override
            public void onTextChange(int index, String code) {
                showLoading(false);
                updateSubmitButton();
            }

            @Override
            public void onSecondMenuClick(int index) {
            }
        });
        et_end_air_port.setMenuButtonClickLis(new BaseAirEditText.TextChangeListener() {
            @Override
            public void onFirstMenuClick(int index) {
            }

            @Override
            public void onTextChange(int index, String code) {
                showLoading(false);
                updateSubmitButton();
            }

            @Override
            public void onSecondMenuClick(int index) {
            }
        });
        et_start_air_port.setMenuButtonClickLis(new BaseAirEditText.TextChangeListener() {
            @Override
            public void onFirstMenuClick(int index) {
            }

            @Override
            public void onTextChange(int index, String code) {
                showLoading(false);
                updateSubmitButton();
            }

            @Override
            public void onSecondMenuClick(int index) {
            }
        });
        et_city_mileage_service_class.setMenuButtonClickLis(new BaseAirEditText.TextChangeListener() {
            @Override
            public void onFirstMenuClick(int index) {
            }

            // Editing the service class only re-evaluates submit; calling showLoading here would
            // hide and clear the field being typed in.
            @Override
            public void onTextChange(int index, String code) {
                updateSubmitButton();
            }

            @Override
            public void onSecondMenuClick(int index) {
            }
        });
        // Sets the initial enabled state from the values seeded above, before any listener has
        // fired.
        updateSubmitButton();
    }

    @OnClick({R.id.et_city_mileage_date, R.id.et_city_mileage_card_level, R.id.tv_share, R.id.btn_submit_flight_dynamics, R.id.iv_swap,
            R.id.et_start_air_port, R.id.et_end_air_port})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.et_city_mileage_date:
                ViewUtils.hideKeyboard(this);
                // onDatePicked receives the chosen Date.
                new QueryBuilder2(FenmeTroQueryActivity.this, this::onDatePicked).createResult().show(view);
                break;
            case R.id.et_city_mileage_card_level:
                ViewUtils.hideKeyboard(this);
                GenericWheelPopupWindow<String> picker = new GenericWheelPopupWindow<>(
                        this, item -> item);
                picker.setTitle(getString(R.string.please_select));
                // Preselects the current cardLevelIndex so reopening the picker shows the last
                // choice.
                picker.setDataWithSelection(cardLevelNames, cardLevelIndex);
                picker.setUpdateAnchorOnConfirm(false);
                picker.setOnSelectListener(this::onCardLevelSelected);
                picker.showAtAnchor(et_city_mileage_card_level);
                break;
            case R.id.tv_share:
                // The share page address carries the country returned by EnvUtils.
                FfpMileageTracker.trackCalculatorPageAsync();
                WebViewActivity.startWithTitle(this, "https://m.airline.example/c/invoke/shareFlightdetail@pg" + EnvUtils.getCountry() + "?fromPage=app", getString(R.string.share_app));
                break;
            case R.id.btn_submit_flight_dynamics:
                // Tracking receives the card level's display name, while the query below receives
                // the matching code from cardLevelCodes at the same index.
                FfpMileageTracker.trackCalculatorQueryAsync(startAirportCode, endAirportCode, et_city_mileage_flight_no.getContentText(), flightDate, cardLevelNames.get(cardLevelIndex));
                // The service class is sent upper-cased only while its field is visible; otherwise
                // an empty string is sent.
                if (serviceClassVisible) {
                    String str = et_city_mileage_service_class.getContentText().toUpperCase();
                    presenter.queryServiceClass(startAirportCode, endAirportCode, flightDate, et_city_mileage_flight_no.getContentText(), cardLevelCodes[cardLevelIndex], str);
                } else {
                    presenter.queryServiceClass(startAirportCode, endAirportCode, flightDate, et_city_mileage_flight_no.getContentText(), cardLevelCodes[cardLevelIndex], "");
                }
                break;
            case R.id.iv_swap:
                swapAirports();
                break;
            case R.id.et_start_air_port:
                AirportFragment.showAirportPicker(this, 1, this::onStartAirportSelected);
                break;
            case R.id.et_end_air_port:
                AirportFragment.showAirportPicker(this, 2, this::onEndAirportSelected);
                break;
            default:
                break;
        }
    }

    /**
     * Swaps both codes and displayed names in one step so each field's text keeps matching its
     * code; origin A shown as "CityA" and destination B shown as "CityB" become B/"CityB" and
     * A/"CityA". The same two codes remain set, so the submit condition is unchanged.
     */
    public void swapAirports() {
        String tempAirPortCode = startAirportCode;
        startAirportCode = endAirportCode;
        endAirportCode = tempAirPortCode;
        String tempAirPort = et_start_air_port.getContentText();
        et_start_air_port.setContentText(et_end_air_port.getContentText());
        et_end_air_port.setContentText(tempAirPort);
    }

    /**
     * Stores the model's par as the origin code and shows its cityName; the destination callback
     * below mirrors this.
     */
    private void onStartAirportSelected(AirPortModel model) {
        startAirportCode = model.par;
        et_start_air_port.setContentText(model.cityName);
    }

    private void onEndAirportSelected(AirPortModel model) {
        endAirportCode = model.par;
        et_end_air_port.setContentText(model.cityName);
    }

    /**
     * The picker's value argument is ignored; the displayed name is read back from cardLevelNames
     * by index, keeping the field aligned with cardLevelCodes.
     */
    private void onCardLevelSelected(View anchor, int index, String value) {
        cardLevelIndex = index;
        et_city_mileage_card_level.setContentText(cardLevelNames.get(index));
    }

    /**
     * Stores the chosen date in the DateUtils format used by the query and refreshes the label. It
     * then handles the change like a route edit: the service class field is hidden and cleared
     * before submit is re-evaluated.
     */
    private void onDatePicked(Date date, View anchor) {
        flightDate = DateUtils.formatDate(date);
        et_city_mileage_date.setContentText(flightDate + "  " + DateUtils.getWeekdayText(flightDate, getResources()));
        showLoading(false);
        updateSubmitButton();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_city_mileage_query;
    }

    //显示或隐藏舱位输入框，并清空其内容
    @Override
    public void showLoading(boolean show) {
        // Within this class only false is passed, so the field is revealed only when this
        // FenmeTroView method is called with true from outside the class.
        if (show) {
            serviceClassVisible = true;
            et_city_mileage_service_class.setVisibility(View.VISIBLE);
        } else {
            serviceClassVisible = false;
            et_city_mileage_service_class.setVisibility(View.GONE);
        }
        // Clearing runs on both branches, so showing the field also starts it empty.
        et_city_mileage_service_class.setContentText("");
    }

    @Override
    public void showFenmeTro(List<FenmeTroResult> cityMileages, String tips) {
        // Query parameters are collected for the result page; ServiceClass is read from the field
        // now, and is empty while the field is hidden because showLoading clears it.
        Map<String, Object> clsParams = new HashMap<>();
        clsParams.put("Origination", startAirportCode);
        clsParams.put("Destination", endAirportCode);
        clsParams.put("ServiceClass", et_city_mileage_service_class.getContentText());
        clsParams.put("FlightDate", flightDate);
        clsParams.put("FlightNO", et_city_mileage_flight_no.getContentText());
        // The result page gets display names rather than codes for the two cities, plus the
        // results, tips and the card level code at cardLevelIndex.
        FenmeTroResultActivity.launch(this,
                et_start_air_port.getContentText(), et_end_air_port.getContentText(),
                cityMileages, cardLevelCodes[cardLevelIndex], clsParams, tips);
    }

    //启用和禁用提交按钮的逻辑
    private void updateSubmitButton() {
        // While the service class field is visible it becomes a fourth required value. With
        // origin, destination and flight number filled but service class blank, submit stays
        // disabled; the same inputs with the field hidden enable it.
        if (serviceClassVisible) {
            btn_submit_flight_dynamics.setEnabled(
                    !(StringUtils2.isBlankOrNull(startAirportCode) || StringUtils2.isBlankOrNull(endAirportCode) ||
                            StringUtils2.isBlankOrNull(et_city_mileage_flight_no.getContentText()) ||
                            StringUtils2.isBlankOrNull(et_city_mileage_service_class.getContentText())));
        } else {
            btn_submit_flight_dynamics.setEnabled(
                    !(StringUtils2.isBlankOrNull(startAirportCode) || StringUtils2.isBlankOrNull(endAirportCode) ||
                            StringUtils2.isBlankOrNull(et_city_mileage_flight_no.getContentText())));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end hook follows it, so setup done in the
        // base class falls between the two.
        com.networkbench.agent.impl.instrumentation.NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key events are reported and then passed to the base class unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // onRestart, onResume and onStart each wrap the super call with begin and end hooks in the
        // same way.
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
        // onStop only notifies the state monitor before super and has no end hook.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }


}
