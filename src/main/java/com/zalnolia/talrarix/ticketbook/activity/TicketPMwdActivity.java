/*
 * Runs a flight search form: a trip-type radio group, a start and end city pair, start and return
 * dates, and PMwd and cabin selectors. The query button is enabled only when the form is complete.
 * initViews wires the field listeners and presets the start date to the day after today, and each
 * field edit then re-runs onContentChanged. On query, checkAndSearch validates the input, works
 * out whether the trip touches a US city, and checks the TicketRuleModel from AppConfigHolder to
 * decide whether travel tips must be fetched first. With tips, queryPrice asks the presenter,
 * whose showTravelTips callback opens TicketFlightTipActivity or goes straight to booking. Without
 * them, openFlightBooking packs a Bundle and starts TicketBookFlightActivity. checkedTripId
 * remembers the previous trip type so applyTripType can carry values across a switch.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.common.AirPortModel;
import com.talrarix.base.model.ticket_book.TicketRuleModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.textview.AirCitySelectTextView;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TravelTipModel;
import com.zalnolia.talrarix.ticketbook.view.AirCabinTextview;
import com.zalnolia.talrarix.ticketbook.view.PMwdTextview;
import com.zalnolia.talrarix.ticketbook.view.PWdFlightDateEditText;

import listener.AirEditTextListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.input.TravelTipView;

import app.ticket.presenter.TravelTipPresenter;

/**
 * Receives edit events as an AirEditTextListener, trip-type changes as a RadioGroup listener, and
 * presenter results as a TravelTipView.
 */
@NBSInstrumented
public class TicketPMwdActivity extends MvpBaseActivity<TravelTipPresenter> implements AirEditTextListener, RadioGroup.OnCheckedChangeListener, TravelTipView {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    /**
     * Holds the trip type from before the latest change. It starts as one way and is updated only
     * at the end of onCheckedChanged, after applyTripType has read the old value.
     */
    private int checkedTripId = R.id.rb_one_way;
    @BindView(R.id.rg_trip_select)
    RadioGroup rg_trip_select;
    @BindView(R.id.tv_city_start_end)
    AirCitySelectTextView tv_city_start_end;
    @BindView(R.id.et_start_date)
    PWdFlightDateEditText et_start_date;
    @BindView(R.id.et_end_date)
    PWdFlightDateEditText et_end_date;
    @BindView(R.id.tv_pmwd_select)
    PMwdTextview tv_pmwd_select;
    @BindView(R.id.tv_cabin_select)
    AirCabinTextview tv_cabin_select;
    @BindView(R.id.btn_query)
    Button btn_query;

    public static void start(AppCompatActivity activity) {
        IntentUtils2.startActivity(activity, TicketPMwdActivity.class);

    }


    /**
     * Carries cities and dates across a trip-type switch. checkedTripId still holds the previous
     * type here, so leaving one way ignores the hidden return date. On entering round trip with a
     * blank return date, the return date is filled with DateUtils.addDays(startDate, 1).
     */
    private void applyTripType(int currentId) {
        String startCity = "", endCity = "";
        String startDate = "", endDate = "";
        if (checkedTripId == R.id.rb_one_way) {
            startCity = tv_city_start_end.getStartCityPar();
            endCity = tv_city_start_end.getEndCityPar();
            startDate = et_start_date.getDate();
            endDate = "";
        } else {
            startCity = tv_city_start_end.getStartCityPar();
            endCity = tv_city_start_end.getEndCityPar();
            startDate = et_start_date.getDate();
            endDate = et_end_date.getDate();
        }


        if (currentId == R.id.rb_one_way) {
            tv_city_start_end.setStartCity(startCity);
            tv_city_start_end.setEndCity(endCity);
            et_start_date.setDateText(startDate);
        } else {
            tv_city_start_end.setStartCity(startCity);
            tv_city_start_end.setEndCity(endCity);
            et_start_date.setDateText(startDate);
            if (TextHelper.isBlankOrNull(endDate)) {
                endDate = DateUtils.addDays(startDate, 1);
            }
            et_end_date.setDateText(endDate);
        }


    }

    /**
     * A non-empty tip list opens the tip screen with the list and the US flag. An empty list goes
     * straight to booking.
     */
    private void goToTipsOrBooking(ArrayList<TravelTipModel> tips, boolean isUsaLine) {
        if (ListUtils.isNotEmpty(tips)) {
            TicketFlightTipActivity.launch(this, tips, isUsaLine);

        } else {
            openFlightBooking(isUsaLine);
        }
    }

    /**
     * With an alert, the search waits for the asynchronous tip query, whose result returns through
     * showTravelTips. Otherwise booking opens at once.
     */
    private void goToSearch(boolean isUsaLine, boolean isShowAlert) {
        if (isShowAlert) {
            queryPrice(isUsaLine);
        } else {
            openFlightBooking(isUsaLine);
        }
    }

    /**
     * Runs only from the query button. It returns early with an alert when the cities match or the
     * round-trip dates are reversed, and otherwise ends in goToSearch.
     */
    private void checkAndSearch() {
        AirPortModel startCityModel = tv_city_start_end.getStartCityModel();
        AirPortModel endCityModel = tv_city_start_end.getEndCityModel();
        // The codes are compared with equals on the start model's par, so that value must not be
        // null here.
        if (startCityModel.par.equals(endCityModel.par)) {
            DialogUtils.showAlertMessage(this, getString(2131824227));
            return;
        }

        //若往返,当前日期大于返回日期时,提示
        if (rg_trip_select.getCheckedRadioButtonId() == R.id.rb_round_trip) {
            // Only a flag of 1 blocks the search, so equal start and return dates pass.
            int compareFlag = DateUtils.compareDayStrings(et_start_date.getContentText(), et_end_date.getContentText());
            if (compareFlag == 1) {
                DialogUtils.showAlertMessage(this, getString(2131822165));
                return;
            }
        }


        // Builds nationality pairs for the rule check. For example, with ids 10 and 20 a one-way
        // trip gives "10-20,", and a round trip appends "20-10," for the return leg.
        StringBuffer nationIds = new StringBuffer();
        nationIds.append(startCityModel.nationalityId + "-" + endCityModel.nationalityId + ",");

        // 单程or往返
        boolean isOneWay = false;
        if (rg_trip_select.getCheckedRadioButtonId() == R.id.rb_one_way) {
            isOneWay = true;
        } else {
            isOneWay = false;
            nationIds.append(endCityModel.nationalityId + "-" + startCityModel.nationalityId + ",");
        }

        // 是否美国
        boolean isUsa;
        // One way checks only the destination. A round trip counts as US if either end is a US
        // city, because the return leg lands at the start city.
        if (isOneWay) {
            isUsa = tv_city_start_end.isEndCityUs();
        } else {
            isUsa = tv_city_start_end.isStartCityUs() || tv_city_start_end.isEndCityUs();
        }

        // 显示提示信息
        boolean isShowAlert = false;
        TicketRuleModel ticketRuleModel = AppConfigHolder.getInstance().getTicketRuleModel();
        List<String> nation = ticketRuleModel.nationIds;

        // Each travelPars entry is a rule. If only startPar or only endPar is filled, the rule
        // matches that single code, and on a round trip the other city is tried too. If both are
        // filled, the exact pair must match, or the reversed pair on a round trip. An entry with
        // both blank leaves the result unchanged.
        for (TicketRuleModel.TravelParsBean item : ticketRuleModel.travelPars) {
            String startPar = item.startPar;
            String endPar = item.endPar;
            if (TextHelper.isBlankOrNull(startPar) || TextHelper.isBlankOrNull(endPar)) {
                if (!TextHelper.isBlankOrNull(startPar)) {
                    isShowAlert = TextHelper.contentEquals3(startCityModel.par, startPar);
                    if (!isShowAlert && !isOneWay) {
                        isShowAlert = TextHelper.contentEquals3(endCityModel.par, startPar);
                    }
                } else if (!TextHelper.isBlankOrNull(endPar)) {
                    isShowAlert = TextHelper.contentEquals3(endCityModel.par, endPar);
                    if (!isShowAlert && !isOneWay) {
                        isShowAlert = TextHelper.contentEquals3(startCityModel.par, endPar);
                    }
                }
            } else {
                isShowAlert = TextHelper.contentEquals3(startCityModel.par, startPar) &&
                        TextHelper.contentEquals3(endCityModel.par, endPar);

                //判断机场或者反向机场
                if (!isShowAlert && !isOneWay) {
                    isShowAlert = TextHelper.contentEquals3(endCityModel.par, startPar) &&
                            TextHelper.contentEquals3(startCityModel.par, endPar);
                }
            }
            // isShowAlert is overwritten for every entry, so stopping at the first match is what
            // keeps a true result.
            if (isShowAlert) {
                break;
            }
        }

        // 检查国家ID
        if (!isShowAlert) {
            String nationId = nationIds.toString();
            for (String item : nation) {
                if (nationId.contains(item)) {
                    isShowAlert = true;
                    break;
                }
            }
        }

        goToSearch(isUsa, isShowAlert);
    }


    /**
     * Hides the return date field and switches the start date field's title out of its go and
     * return form.
     */
    private void selectOneWay() {
        AnalyticsEvents.trackDspFlightSearchClick("单程");
        et_end_date.setVisibility(View.GONE);
        et_start_date.setGobackTitle(false);
    }

    private void selectRoundTrip() {
        AnalyticsEvents.trackDspFlightSearchClick("往返");
        et_end_date.setVisibility(View.VISIBLE);
        et_start_date.setGobackTitle(true);
    }

    /**
     * Builds the one-way search tracking payload. For codes AAA and BBB it starts
     * "OW/A::AAA_B::BBB_C::" followed by the start date, then the fixed carrier segment, the cabin
     * code and the search tag. The info string sets dsp-1 when the PMwd code is MWD and dpo-1 when
     * it is PWD, and always reports one adult with no child, infant or student. Any exception is
     * swallowed, so tracking can never stop the booking screen from opening.
     */
    private void trackOneWayEvent(String startCity, String endCity, String nationIds, String cityNames) {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("OW/A::" + startCity).append("_B::" + endCity)
                    .append("_C::" + et_start_date.getDate()).append("_D::CA")
                    .append("_E::" + tv_cabin_select.getCabinCode())
                    .append("_F::搜索");
            boolean isPwd = TextHelper.contentEquals3(tv_pmwd_select.getPMwdCode(), "PWD");
            boolean isDsp = TextHelper.contentEquals3(tv_pmwd_select.getPMwdCode(), "MWD");
            String info = "A::adt-1_B::chd-0_C::inf-0_D::dsp-" +
                    (isDsp ? "1" : "0") +
                    "_E::dpo-" +
                    (isPwd ? "1" : "0") +
                    "_F::stu-" + 0;
            AnalyticsEvents.trackDspFlightSearchBundleClick(sb.toString(), nationIds, cityNames, info);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Same as the one-way payload, with a second leg that swaps the two cities and uses the return
     * date.
     */
    private void trackRoundTripEvent(String startCity, String endCity, String nationIds, String cityNames) {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("RT/第一程-A::" + startCity).append("_B::" + endCity)
                    .append("_C::" + et_start_date.getDate()).append("/第二程-A::" + endCity)
                    .append("_B::" + startCity).append("_C::" + et_end_date.getDate())
                    .append("_D::CA").append("_E::" + tv_cabin_select.getCabinCode())
                    .append("_F::搜索");
            boolean isPwd = TextHelper.contentEquals3(tv_pmwd_select.getPMwdCode(), "PWD");
            boolean isDsp = TextHelper.contentEquals3(tv_pmwd_select.getPMwdCode(), "MWD");
            String info = "A::adt-1_B::chd-0_C::inf-0_D::dsp-" +
                    (isDsp ? "1" : "0") +
                    "_E::dpo-" +
                    (isPwd ? "1" : "0") +
                    "_F::stu-" + 0;
            AnalyticsEvents.trackDspFlightSearchBundleClick(sb.toString(), nationIds, cityNames, info);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Also fires the trip-type tracking event, so every path into booking, including the result
     * from the tip screen, is tracked.
     */
    private void openFlightBooking(boolean isUSA) {
        Bundle bundle = new Bundle();
        AirPortModel startCityModel = tv_city_start_end.getStartCityModel();
        AirPortModel endCityModel = tv_city_start_end.getEndCityModel();
        bundle.putString("cityLineName", startCityModel.cityName + "-" + endCityModel.cityName);
        bundle.putString("departCityCode", startCityModel.par);
        bundle.putString("arriveCityCode", endCityModel.par);
        bundle.putString("startDate", et_start_date.getDate());
        //是否是国际机票
        int startCityType = Integer.parseInt(startCityModel.cityType);
        int endCityType = Integer.parseInt(endCityModel.cityType);
        bundle.putString("isInterNational", (startCityType + endCityType > 0) ? "1" : "0");

        // One way sends tripType "1" with an empty backDate. A round trip sends "2" with the
        // return date and the reversed line name.
        if (rg_trip_select.getCheckedRadioButtonId() == R.id.rb_one_way) {
            bundle.putString("backDate", "");
            bundle.putString("tripType", "1");
            String nationIds = startCityModel.nationalityId + "-" + endCityModel.nationalityId;
            String cityNames = startCityModel.getCityEvent() + endCityModel.getCityEvent();
            trackOneWayEvent(startCityModel.par, endCityModel.par, nationIds, cityNames);
        } else {
            bundle.putString("tripType", "2");
            bundle.putString("backDate", et_end_date.getDate());
            bundle.putString("cityBackLineName", endCityModel.cityName + "-" + startCityModel.cityName);
            String nationIds = startCityModel.nationalityId + "-" + endCityModel.nationalityId + "/" +
                    endCityModel.nationalityId + "-" + startCityModel.nationalityId;
            String cityNames = startCityModel.getCityEvent() + endCityModel.getCityEvent() +
                    "/" + endCityModel.getCityEvent() + startCityModel.getCityEvent();
            trackRoundTripEvent(startCityModel.par, endCityModel.par, nationIds, cityNames);
        }

        // 直达标志
        String startTransType = StringUtils2.toSafeString(startCityModel.trans_inter_flag);
        String endTransType = StringUtils2.toSafeString(endCityModel.trans_inter_flag);
        bundle.putString("airDepTransport", startCityModel.direct_trans_flag);
        bundle.putString("airArrTransport", endCityModel.direct_trans_flag);
        // The end city's transport type wins, and the start city's is used only when the end one
        // is blank.
        if (TextHelper.isBlankOrNull(endTransType)) {
            bundle.putString("airTransportType", startTransType);
        } else {
            bundle.putString("airTransportType", endTransType);
        }

        // 国际国内标志
        bundle.putString("airTransportflag", (startCityType != 0 || endCityType != 0) ? (startCityType == 0 && endCityType == 1) ? "2" : (startCityType == 1 && endCityType == 0) ? "3" : (startCityType == 1 && endCityType == 1) ? "4" : "" : "1");

        // The booking screen gets all passenger counts as "0", unlike queryPrice, which sends one
        // adult.
        bundle.putString("adtNumber", "0");
        bundle.putString("childNumber", "0");
        bundle.putString("infNumber", "0");
        bundle.putString("pwdMwdType", tv_pmwd_select.getPMwdCode());
        bundle.putString("cabinType", tv_cabin_select.getCabinCode());
        bundle.putBoolean("isUsaLine", isUSA);
        TicketBookFlightActivity.start(this, bundle);
    }

    /**
     * Registers this activity as the listener of every input before setting the default start
     * date, which is the day after today.
     */
    private void initViews() {
        tv_city_start_end.setup(this, true);
        et_start_date.setAirEditTextListener(this);
        et_end_date.setAirEditTextListener(this);
        tv_pmwd_select.setAirEditTextListener(this);
        tv_cabin_select.setAirEditTextListener(this);
        rg_trip_select.setOnCheckedChangeListener(this);
        tv_city_start_end.locateAndSetStartCity();
        String date = DateUtils.getCurrentDate();
        String startDate = DateUtils.getNextDay(date);
        et_start_date.setDateText(startDate);
    }

    /**
     * Builds the travel tip request. A one-way trip sends one segment. A round trip sends a second
     * segment with org and dst swapped and the return date. If neither button is checked, segments
     * is empty and no tripType is set. The presenter returns its result through the TravelTipView
     * callbacks together with isUSA.
     */
    private void queryPrice(boolean isUSA) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("lang", LocaleUtils.getRegion());
        requestMap.put("type", "16");
        requestMap.put("adt", "1");
        requestMap.put("cnn", "0");
        requestMap.put("inf", "0");
        requestMap.put("cabin", tv_cabin_select.getCabinCode());
        requestMap.put("isgap", "0");
        List<Map<String, String>> list = new ArrayList<>();
        if (rg_trip_select.getCheckedRadioButtonId() == R.id.rb_one_way) {
            Map<String, String> way = new HashMap<>();
            way.put("date", et_start_date.getDate());
            way.put("org", tv_city_start_end.getStartCityPar());
            way.put("dst", tv_city_start_end.getEndCityPar());
            list.add(way);
            requestMap.put("tripType", "OW");
        } else if (rg_trip_select.getCheckedRadioButtonId() == R.id.rb_round_trip) {
            Map<String, String> way1 = new HashMap<>();
            way1.put("date", et_start_date.getDate());
            way1.put("org", tv_city_start_end.getStartCityPar());
            way1.put("dst", tv_city_start_end.getEndCityPar());
            Map<String, String> way2 = new HashMap<>();
            way2.put("date", et_end_date.getDate());
            way2.put("dst", tv_city_start_end.getStartCityPar());
            way2.put("org", tv_city_start_end.getEndCityPar());
            list.add(way1);
            list.add(way2);
            requestMap.put("tripType", "RT");
        }
        requestMap.put("segments", list);
        presenter.queryTravelTipList(requestMap, isUSA);
    }

    /**
     * The query button needs both cities, a start date and a filled cabin. The return date is also
     * required only while it is visible, that is, for a round trip. For example, a round trip with
     * an empty return date stays disabled.
     */
    @Override
    public void onContentChanged(String date) {
        boolean enable = true;
        if (!tv_city_start_end.hasBothCities() || !et_start_date.hasDate() || !tv_cabin_select.isContentFilled()) {
            enable = false;
        }
        if (et_end_date.getVisibility() == View.VISIBLE
                && (!enable || !et_end_date.hasDate())) {
            enable = false;
        }
        btn_query.setEnabled(enable);
    }

    /**
     * Sets both dates directly, so the return date is set even while that field is hidden.
     */
    public void setDates(String date, String date2) {
        et_start_date.setDateText(date);
        et_end_date.setDateText(date2);
    }

    /**
     * Leaves the page through onBackPressed, which also records the back-click event.
     */
    @Override
    public void showTravelTipsEmpty() {
        onBackPressed();
    }

    /**
     * Shows a non-blank tip as an HTML alert and ignores a blank one.
     */
    @Override
    public void showTravelTip(String tip) {
        if (!TextHelper.isBlankOrNull(tip)) {
            DialogUtils.showAlert(this, new DialogInfoModel(tip, false, false).setShowHtml(true));
        }
    }


    @Override
    public void showTravelTips(ArrayList<TravelTipModel> tips, boolean isUSA) {
        goToTipsOrBooking(tips, isUSA);
    }

    @Override
    protected int getLayoutId4() {
        return 2131558860;
    }

    /**
     * Sets the page name and an empty-title toolbar with its back icon, then wires the views. The
     * presenter is assigned after initViews.
     */
    @Override
    protected void handleIntent(Intent intent) {
        pageName = "JPYD8";
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, "");
        iv_toolbar_back.setImageResource(2131230902);
        iv_toolbar_back.setBackgroundResource(2131231694);
        initViews();
        presenter = new TravelTipPresenter();
    }

    /**
     * Asks the presenter for the travel tip text that showTravelTip displays.
     */
    @Override
    protected void refreshData() {
        presenter.queryTravelTip();
    }

    @OnClick({R.id.btn_query})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (v.getId() == R.id.btn_query) {
            checkAndSearch();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The order matters. applyTripType must read the old checkedTripId before it is overwritten.
     * The end date's visibility changes before onContentChanged recomputes the button state.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        applyTripType(checkedId);
        switch (checkedId) {
            case R.id.rb_one_way:
                selectOneWay();
                break;
            case R.id.rb_round_trip:
                selectRoundTrip();
                break;
            default:
                break;
        }
        onContentChanged("");
        checkedTripId = checkedId;
    }

    public String[] getDates() {
        return new String[]{et_start_date.getDate(), et_end_date.getDate()};
    }

    public String[] getCityParams() {
        return new String[]{tv_city_start_end.getStartCityPar(), tv_city_start_end.getEndCityPar()};
    }

    /**
     * Returns the same direct_trans_flag values that openFlightBooking sends as airDepTransport
     * and airArrTransport.
     */
    public String[] getTransportFlags() {
        AirPortModel startCityModel = tv_city_start_end.getStartCityModel();
        AirPortModel endCityModel = tv_city_start_end.getEndCityModel();
        String startFlag = startCityModel.direct_trans_flag;
        String endFlag = endCityModel.direct_trans_flag;
        return new String[]{startFlag, endFlag};
    }

    /**
     * On RESULT_OK with request code 1, this reads isUsaLine from data and opens booking, so data
     * must not be null in that case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            boolean isUSA = data.getBooleanExtra("isUsaLine", false);
            openFlightBooking(isUSA);
        }
    }

    @Override
    public void onBackPressed() {
        AnalyticsEvents.trackDspFlightSearchBackClick();
        super.onBackPressed();
    }

    /**
     * Returns "1" for one way and "2" for a round trip, and falls back to "4" when neither button
     * is checked.
     */
    public String getTripTypeCode() {
        if (rg_trip_select.getCheckedRadioButtonId() == R.id.rb_one_way) {
            return "1";//单程
        } else if (rg_trip_select.getCheckedRadioButtonId() == R.id.rb_round_trip) {
            return "2";// 往返
        }
        return "4";
    }

    /**
     * This and the lifecycle overrides below only wrap the superclass call with NBS tracing and
     * state calls, and the super call always runs.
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
