/*
 * Drives a flight search form with one-way, round-trip and multi-trip modes. The radio group picks
 * the mode, switchTripType carries cities and dates across each change, and onContentChanged
 * enables the query button once the required fields are filled. A query click runs a mode-specific
 * validation. It then either opens BriroZaFlightActivity with a serialized BriroZaModel, or, when
 * the app-config ticket rule matches the route, first sends a request through the presenter's
 * loadTipUrls and continues from showTravelTips or onActivityResult. Each navigation saves the
 * query under a today-prefixed string, and restoreSavedQuery refills the form from it on the same
 * day.
 */
package com.zalnolia.talrarix.fhzy.mileage_ticket.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.common.AirPortModel;
import com.talrarix.base.model.ticket_book.TicketRuleModel;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogLineTipFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.PreferenceUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.textview.AirCitySelectTextView;
import com.zalnolia.talrarix.common.widget.textview.AirPersonSelectTextView;
import com.zalnolia.talrarix.fhzy.mileage_ticket.view.AirCompanyTextview;
import com.zalnolia.talrarix.fhzy.mileage_ticket.view.TicketFlightDateEditText;
import com.zalnolia.talrarix.fhzy.mileage_ticket.view.TripMoreViewHolder;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.mileage_ticket.MileageAirModel;
import com.zalnolia.talrarix.model.mileage_ticket.BriroZaModel;
import com.zalnolia.talrarix.model.ticket_book.CommonSelectModel;
import com.zalnolia.talrarix.model.ticket_book.DialogTipModel;
import com.zalnolia.talrarix.model.ticket_book.TicketMoreTripModel;
import com.zalnolia.talrarix.model.ticket_book.TicketQryFlightModel;
import com.zalnolia.talrarix.model.ticket_book.TravelTipModel;
import com.zalnolia.talrarix.ticketbook.activity.TicketFlightTipActivity;
import com.zalnolia.talrarix.ticketbook.view.AirCabinTextview;

import listener.AirEditTextListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import briroza.TravelTipPresenter;

import ticket.view.TravelTipView;

/**
 * Implements AirEditTextListener so the date and cabin fields can report edits to
 * onContentChanged, TravelTipView for the presenter's results, and OnCheckedChangeListener for the
 * trip-mode radio group.
 */
@NBSInstrumented
public class BriroZaQryActivity extends MvpBaseActivity<TravelTipPresenter>
        implements AirEditTextListener, TravelTipView, RadioGroup.OnCheckedChangeListener {
    /**
     * Enabled only while onContentChanged finds the required fields filled; its click starts
     * validation through handleQueryClick.
     */
    @BindView(R.id.btn_query)
    Button btn_query;
    /**
     * Return date field, shown by showRoundTripLayout and hidden by showOneWayLayout; its own
     * visibility flag also decides whether onContentChanged requires a date in it.
     */
    @BindView(R.id.et_end_date)
    TicketFlightDateEditText et_end_date;
    @BindView(R.id.et_start_date)
    TicketFlightDateEditText et_start_date;
    /**
     * Airline choice whose list is replaced with the OW, RT or MT list of the intent's
     * MileageAirModel on every mode change; its id goes into the bundle and into the analytics
     * labels.
     */
    @BindView(R.id.layout_company_type)
    AirCompanyTextview layout_company_type;
    /**
     * Section holding the multi-trip rows, shown only by showMultiTripLayout.
     */
    @BindView(R.id.layout_more_info)
    View layout_more_info;
    /**
     * 单程和往返布局
     */
    @BindView(R.id.layout_startend_info)
    RelativeLayout layout_startend_info;
    @BindView(R.id.layout_flight_date)
    LinearLayout layout_flight_date;
    //多程
    @BindView(R.id.ll_add_trip_info)
    LinearLayout ll_add_trip_info;
    /**
     * Its checked id is the current mode, read throughout the class; tripTypeCheckedId trails it
     * by one change.
     */
    @BindView(R.id.rg_trip_select)
    RadioGroup rg_trip_select;
    /**
     * Supplies the cabin code; isContentFilled on it gates the query button in the single-route
     * modes.
     */
    @BindView(R.id.tv_cabin_select)
    AirCabinTextview tv_cabin_select;
    @BindView(R.id.tv_city_start_end)
    AirCitySelectTextView tv_city_start_end;
    /**
     * Adult and child counts feed both the bundle and the price request; infants are hidden here,
     * and the price request sends inf as "0".
     */
    @BindView(R.id.tv_person_select)
    AirPersonSelectTextView tv_person_select;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    /**
     * Made visible by showDialogTips.
     */
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    /**
     * Holds the status-bar alpha and doubles as a flag. Below the threshold it is 9 times the
     * scroll fraction, from 0 up to just under 0.9. Past the threshold it becomes 1 on the first
     * call and 2 on later ones, and 2 makes updateToolbarStyle return early.
     */
    private float toolbarAlpha = 0;
    /**
     * The mode that was checked before the current change. switchTripType reads it to know where
     * to copy values from, and onCheckedChanged updates it last; it starts as one-way.
     */
    private int tripTypeCheckedId = R.id.rb_one_way;
    /**
     * One holder per multi-trip row in display order. restoreSavedQuery adds two, and
     * switchTripType reads indexes 0 and 1, so both must exist before any mode change.
     */
    private final List<TripMoreViewHolder> tripViewHolders = new ArrayList<>();

    /**
     * 设置标题栏的样式
     */
    private void updateToolbarStyle(int y) {
        // The fade distance is two thirds of the screen width, using integer division. With an
        // 1800 px wide screen it is 1200, so y = 60 gives _alpha = 0.05. Larger y values are clamped,
        // so _alpha never goes above 1.
        int screenWidth = DeviceUtils.getRealScreenWidth(this);
        int maxY = screenWidth * 2 / 3;
        int _y = y > maxY ? maxY : y;
        // Adding 0F forces float division; integer division would give 0 for every y below maxY.
        float _alpha = (_y + 0F) / maxY;

        // iv_back_bg stays 0 in the opaque branch, and setBackgroundResource(0) removes the back
        // icon's background.
        int iv_back_bg = 0, iv_back_src, textColor, color_status;

        // At or past a tenth of the fade distance the toolbar takes its opaque style; with maxY =
        // 1200 that means y ≥ 120.
        if (_alpha >= 0.1) {
            if (toolbarAlpha < 1) {
                toolbarAlpha = 1;
            } else if (toolbarAlpha == 1) {
                toolbarAlpha = 2;
            }
            iv_back_src = 2131233652;
            textColor = 2131100002;
            color_status = 2131099920;
        } else {
            // Scales the fraction so the status bar nears 0.9 just before the threshold: y = 60 of
            // 1200 gives 0.05 × 9 = 0.45.
            toolbarAlpha = (9 * _alpha);
            iv_back_src = 2131233336;
            iv_back_bg = 2131231694;
            textColor = 2131099920;
            color_status = 2131099920;
        }
        // Only the first call past the threshold (value 1) applies the opaque look; later calls
        // see 2 and return, until the fraction drops below 0.1 again.
        if (toolbarAlpha > 1) {
            return;
        }
        // When the back icon is not bound, nothing is restyled, the status bar included.
        if (iv_toolbar_back != null) {
            iv_toolbar_back.setImageResource(iv_back_src);
            iv_toolbar_back.setBackgroundResource(iv_back_bg);
            tv_toolbar_title.setTextColor(ContextCompat.getColor(this, textColor));
            ImmersionBar.with(this).addViewSupportTransformColor(toolbar, color_status).navigationBarColor(ColorUtils.getNavigationColor()).statusBarAlpha(toolbarAlpha).init();
        }
    }

    @Override
    protected int getLayoutId4() {
        return 2131558753;
    }

    /**
     * Configures the status bar here, with the toolbar passed as the title bar, a transparent
     * status bar and dark icons, and then returns false.
     */
    @Override
    protected boolean shouldInitImmersionBar() {
        ImmersionBar.with(this).titleBar(toolbar, false)
                .navigationBarColor(ColorUtils.getNavigationColor()).statusBarDarkFont(true).transparentStatusBar().init();
        return false;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Sets the page name, the toolbar title and the unscrolled toolbar style (y = 0 takes the
        // faded branch with status-bar alpha 0), then builds the form.
        pageName = "HY13";
        ToolbarUtils.setupToolbarWithTitle(
                this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(2131824099)
        );
        updateToolbarStyle(0);
        initViews();
    }

    /**
     * Parameters for the travel-tip list request: the current language and type "7". The price
     * request in queryFlightPrice uses type "16" instead.
     */
    public static Map<String, Object> buildLangTypeParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("lang", LocaleUtils.getLanguage());
        params.put("type", "7");
        return params;
    }

    @Override
    protected void refreshData() {
        // Requests travel tips through the presenter with the language and type parameters.
        presenter.loadTravelTips(buildLangTypeParams());
    }

    @Override
    public void showDialogTips(List<DialogTipModel> dialogTips) {
        // Shows the tips in DialogLineTipFragment and makes the main content container visible.
        DialogLineTipFragment.show(this, dialogTips, "", "", true, null);
        ll_content.setVisibility(View.VISIBLE);
    }

    /**
     * Collects the form into a BriroZaModel for the result screen. It also saves the query string
     * and, for one-way or round trip, sends a search analytics event. The saved string is today's
     * date, then "%" and the dates joined by "/", then "%" and the routes. Two multi-trip rows
     * with dates d1 and d2 and routes A→B and C→D give T%d1/d2%A/B-C/D; a round trip A→B gives
     * T%d1/d2%A/B.
     */
    private Bundle buildFlightBundle(boolean isUsaLine) {
        StringBuilder builder = new StringBuilder();
        StringBuilder dateBuilder = new StringBuilder();
        StringBuilder cityBuilder = new StringBuilder();
        // stringBuilder is the same object as builder, already holding today's date, which is the
        // prefix restoreSavedQuery checks.
        StringBuilder stringBuilder = builder.append(DateUtils.getCurrentDate());
        List<TicketQryFlightModel> qryFlightList = new ArrayList<>();
        // Stays "0" unless a segment's summed city flags (multi-trip) or cityType values (single
        // route) exceed 0, which sets "1".
        String positionType = "0";
        boolean isMoreTrip = false;
        if (rg_trip_select.getCheckedRadioButtonId() == R.id.rb_more) {
            isMoreTrip = true;
            for (int i = 0; i < tripViewHolders.size(); i++) {
                String splitChar;
                // The first row opens each section with "%". Later rows separate dates with "/"
                // and routes with "-", so the "/" inside a route still splits its start from its
                // end.
                if (i == 0) {
                    splitChar = "%";
                    dateBuilder.append(splitChar);
                    cityBuilder.append(splitChar);
                } else {
                    splitChar = "/";
                    dateBuilder.append(splitChar);
                    cityBuilder.append("-");
                }

                TripMoreViewHolder holder = tripViewHolders.get(i);
                AirPortModel startCity = holder.getStartCityModel();
                AirPortModel endCity = holder.getEndCityModel();
                String date = holder.getDate();
                dateBuilder.append(date);
                cityBuilder.append(startCity.par + "/" + endCity.par);

                int position = startCity.getCitypeFlag() + endCity.getCitypeFlag();
                if (position > 0) {
                    positionType = "1";
                }
                qryFlightList.add(new TicketQryFlightModel(startCity.par, endCity.par, date));
            }
        } else {
            AirPortModel startCity = tv_city_start_end.getStartCityModel();
            AirPortModel endCity = tv_city_start_end.getEndCityModel();
            String startDate = et_start_date.getDate();
            qryFlightList.add(new TicketQryFlightModel(startCity.par, endCity.par, startDate));

            // cityType is parsed as an integer, so a non-numeric value throws
            // NumberFormatException here.
            int position = Integer.parseInt(startCity.cityType) + Integer.parseInt(endCity.cityType);
            if (position > 0) {
                positionType = "1";
            }
            dateBuilder.append("%" + startDate);
            cityBuilder.append("%" + startCity.par + "/" + endCity.par);
            if (rg_trip_select.getCheckedRadioButtonId() == R.id.rb_one_way) {
                trackSingleQuery(
                        startCity.par, endCity.par,
                        startCity.nationalityId + "-" + endCity.nationalityId,
                        startCity.getCityEvent() + endCity.getCityEvent()
                );
            } else if (rg_trip_select.getCheckedRadioButtonId() == R.id.rb_go_back) {
                // The return leg reverses the cities, and both analytics strings list the two legs
                // separated by "/".
                String togDate = et_end_date.getDate();
                qryFlightList.add(new TicketQryFlightModel(endCity.par, startCity.par, togDate));
                dateBuilder.append("/" + togDate);
                String locations = startCity.nationalityId + "-" + endCity.nationalityId + "/" +
                        endCity.nationalityId + "-" + startCity.nationalityId;
                String nationality = startCity.getCityEvent() + endCity.getCityEvent() + "/" +
                        endCity.getCityEvent() + startCity.getCityEvent();
                trackRoundTripQuery(startCity.par, endCity.par, locations, nationality);
            }
        }
        PreferenceUtils2.putString("flight_mileage_pref", stringBuilder.append(dateBuilder).append(cityBuilder).toString());
        // Only the exact code "Economy" gives "X"; any other code gives "O".
        String cabinType = TextHelper.isEqual(tv_cabin_select.getCabinCode(), "Economy") ? "X" : "O";
        Bundle bundle = new Bundle();
        BriroZaModel bookFlightModel = new BriroZaModel(qryFlightList,
                tv_person_select.getAdtNumber(), tv_person_select.getChildNumber(), cabinType,
                getCompanyId(), isUsaLine, positionType);
        bookFlightModel.setMoreTrip(isMoreTrip);
        bundle.putSerializable("bookFlightInfo", bookFlightModel);
        return bundle;
    }

    private void navigateToFlight(boolean isUsaLine) {
        // Each call also saves the current query through buildFlightBundle, so restoreSavedQuery
        // sees the latest search.
        BriroZaFlightActivity.start(this, buildFlightBundle(isUsaLine));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A successful result for request code 1 goes straight to the flight list, taking the
        // US-line flag from the "isUsaLine" extra, which defaults to false when absent.
        if (resultCode == RESULT_OK && requestCode == 1) {
            boolean isUsaLine = data.getBooleanExtra("isUsaLine", false);
            navigateToFlight(isUsaLine);
        }
    }

    /**
     * 显示上次的查询条件
     */
    private void restoreSavedQuery() {
        // Two multi-trip rows are created first, whether or not anything is restored, because
        // switchTripType reads rows 0 and 1 as soon as the radio group changes.
        String currentDate = DateUtils.getCurrentDate();
        // 多程第一行默认当前时间
        addTripRow(new TicketMoreTripModel(currentDate));
        // 多程第二行默认当前时间+1天
        addTripRow(new TicketMoreTripModel(DateUtils.getNextDay(currentDate)));

        String savedQuery = PreferenceUtils2.getString("flight_mileage_pref", "");
        // Only a query saved today is restored; the prefix is compared with the same
        // getCurrentDate text that buildFlightBundle wrote.
        if (TextHelper.isEmpty(savedQuery) || !savedQuery.startsWith(currentDate)) {
            return;
        }

        // Splitting T%d1/d2%A/B-C/D on "%" gives [T, "d1/d2", "A/B-C/D"]; fewer than three parts
        // means the date or route section is missing.
        String[] parts = savedQuery.split("%");
        if (parts.length < 3) {
            return;
        }

        String[] dates = parts[1].split("/");
        String[] cities = parts[2].split("-");
        // Setting the start date first lets the check calls below, which fire onCheckedChanged and
        // switchTripType, copy it into the newly selected mode.
        et_start_date.setDateText(dates[0]);

        // 多程的查询条件
        if (cities.length >= 2) {
            // check fires onCheckedChanged, which moves the current single-route values into row 0
            // and sets the row dates; the loop then overwrites each row's cities. Each saved route
            // needs an existing row at its index.
            rg_trip_select.check(R.id.rb_more);
            for (int i = 0; i < cities.length; i++) {
                String[] city = cities[i].split("/");
                TripMoreViewHolder holder = tripViewHolders.get(i);
                holder.setStartCity(city[0]);
                holder.setEndCity(city[1]);
            }
            return;
        }

        // 往返查询条件
        if (dates.length >= 2) {
            rg_trip_select.check(R.id.rb_go_back);
            et_end_date.setDateText(dates[1]);
        }
        // 单程、往返的城市
        String[] city = parts[2].split("/");
        // "A/B" splits into the start and end codes.
        tv_city_start_end.setCities(city[0], city[1]);
    }

    private void initViews() {
        // start() always supplies this extra, turning null into an empty MileageAirModel, so the
        // model itself is present.
        MileageAirModel companyModel = (MileageAirModel) getIntent().getExtras().getSerializable("company_list");
        tv_city_start_end.setup(this, true);
        et_start_date.setAirEditTextListener(this);
        et_start_date.setTdCode("HY137");

        et_end_date.setAirEditTextListener(this);
        et_end_date.setTdCode("HY138");
        et_end_date.setBackDate(false);

        tv_cabin_select.setAirEditTextListener(this);
        tv_person_select.hideInfant(this, true);
        layout_company_type.attach(this, companyModel.OW);
        // The listener is attached before restoreSavedQuery, so its check calls run the full mode
        // switch.
        rg_trip_select.setOnCheckedChangeListener(this);
        tv_city_start_end.locateAndSetStartCity();

        // Default departure is the next day; restoreSavedQuery may replace it with a saved date.
        et_start_date.setDateText(DateUtils.getNextDay(DateUtils.getCurrentDate()));
        presenter = new TravelTipPresenter();
        restoreSavedQuery();
    }

    /**
     * Compares each pair of rows once (j starts at i + 1). It returns true as soon as two rows
     * share a start code or share an end code. Rows A→B and A→C count; A→B and B→A do not.
     */
    private boolean hasDuplicateTrip() {
        for (int i = 0; i < tripViewHolders.size(); i++) {
            TripMoreViewHolder oneViewHolder = tripViewHolders.get(i);
            for (int j = i + 1; j < tripViewHolders.size(); j++) {
                TripMoreViewHolder otherViewHolder = tripViewHolders.get(j);

                String oneStartPar = oneViewHolder.getStartCityPar();
                String oneEndPar = oneViewHolder.getEndCityPar();

                String otherStartPar = otherViewHolder.getStartCityPar();
                String otherEndPar = otherViewHolder.getEndCityPar();

                if (TextHelper.isEqual(oneStartPar, otherStartPar)
                        || TextHelper.isEqual(oneEndPar, otherEndPar)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True for an empty list; otherwise every row's isValid must hold.
     */
    private boolean isAllTripsValid() {
        for (int i = 0; i < tripViewHolders.size(); i++) {
            TripMoreViewHolder holder = tripViewHolders.get(i);
            if (!holder.isValid()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Decides, for multi-trip mode, whether the query needs the price step and whether it counts
     * as a US line, then passes both flags to proceedQuery, possibly after a confirm dialog.
     */
    private void validateMultiTripQuery() {
        // 从appconfig中获取查询的规则
        TicketRuleModel ticketRuleModel = AppConfigHolder.getAppConfig().getTicketRule();
        List<String> nationIds = ticketRuleModel.nationIds;
        List<TicketRuleModel.TravelParsBean> travelPars = ticketRuleModel.travelPars;
        boolean isValid = true;
        boolean isPriceQry = false;
        boolean isUsaLine = false;

        StringBuffer nationBuffer = new StringBuffer();

        for (int i = 0; i < tripViewHolders.size(); i++) {
            TripMoreViewHolder holder = tripViewHolders.get(i);
            // A row whose isCityOverlap holds ends the scan and blocks the query with a toast.
            if (holder.isCityOverlap()) {
                isValid = false;
                break;
            }
            AirPortModel startCity = holder.getStartCityModel();
            AirPortModel endCity = holder.getEndCityModel();

            nationBuffer.append(startCity.nationalityId + "-" + endCity.nationalityId + ",");
            // One row satisfying isCityComplete is enough to mark the whole query as a US line.
            if (holder.isCityComplete()) {
                isUsaLine = true;
            }

            // Once a route rule matches, later rows skip the rule scan; they are still added to
            // nationBuffer.
            if (!isPriceQry) {
                for (TicketRuleModel.TravelParsBean travelParsBean : travelPars) {
                    String startPar = travelParsBean.startPar;
                    String endPar = travelParsBean.endPar;

                    // A rule with both codes must match the row's route exactly, and a rule with
                    // one code matches on that end alone. A rule with neither code leaves
                    // isPriceQry unchanged.
                    if (!TextHelper.isEmpty(startPar) && !TextHelper.isEmpty(endPar)) {
                        isPriceQry = TextHelper.isEqual(startCity.par, startPar)
                                && TextHelper.isEqual(endCity.par, endPar);
                    } else if (!TextHelper.isEmpty(startPar)) {
                        isPriceQry = TextHelper.isEqual(startCity.par, startPar);
                    } else if (!TextHelper.isEmpty(endPar)) {
                        isPriceQry = TextHelper.isEqual(endCity.par, endPar);
                    }
                    if (isPriceQry) {
                        break;
                    }
                }
            }
        }

        if (!isValid) {
            // 城市不能相同
            ToastUtils.showToast(getString(2131824227));
            return;
        }

        // Fallback: each row added "startNation-endNation," to the buffer, for example
        // "10-20,20-30,". Any configured nation id found as a substring of that text turns on the
        // price step.
        if (!isPriceQry) {
            String nation = nationBuffer.toString();
            for (String nationId : nationIds) {
                if (nation.contains(nationId)) {
                    isPriceQry = true;
                    break;
                }
            }
        }

        // Copies are needed because the anonymous listener can capture only effectively final
        // locals, and both flags were reassigned above.
        boolean finalIsPriceQry = isPriceQry;
        boolean finalIsUsaLine = isUsaLine;
        // Repeated start or end cities ask for confirmation first; cancel does nothing and leaves
        // the form unchanged.
        if (hasDuplicateTrip()) {
            DialogUtils.showConfirm(
                    this,
                    new DialogInfoModel(getString(2131825958),
                            getString(2131822705),
                            getString(2131821394)),
                    new DialogConfirmFragment.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            proceedQuery(finalIsUsaLine, finalIsPriceQry);
                        }

                        @Override
                        public void cancel() {
                        }
                    });
            return;
        }
        proceedQuery(isUsaLine, isPriceQry);
    }

    private void validateSingleQuery() {
        AirPortModel startCityModel = tv_city_start_end.getStartCityModel();
        AirPortModel endCityModel = tv_city_start_end.getEndCityModel();

        if (startCityModel.par.equals(endCityModel.par)) {
            //城市不能相同
            ToastUtils.showToast(getString(2131824227));
            return;
        }
        // Date order is checked only for round trips, since one-way has no return date.
        if (rg_trip_select.getCheckedRadioButtonId() == R.id.rb_go_back) {
            String startDate = et_start_date.getContentText();
            String endDate = et_end_date.getContentText();
            // A calculateAge result of 1 is treated here and in switchTripType as departure lying
            // after return.
            if (DateUtils.calculateAge(startDate, endDate) == 1) {
                ToastUtils.showToast(getString(2131822165));
                return;
            }
        }

        boolean isPriceQry = false;

        StringBuffer nationBuffer = new StringBuffer();
        // A one-way buffer holds one pair, for example "10-20,"; a round trip adds the reverse to
        // make "10-20,20-10,".
        nationBuffer.append(startCityModel.nationalityId + "-" + endCityModel.nationalityId + ",");
        boolean isOneTrip = rg_trip_select.getCheckedRadioButtonId() == R.id.rb_one_way;
        boolean isUsaLine;
        // One-way counts as a US line only when the destination is in the US; a round trip counts
        // when either city is.
        if (isOneTrip) {
            isUsaLine = tv_city_start_end.isEndCityUs();
        } else {
            nationBuffer.append(endCityModel.nationalityId + "-" + startCityModel.nationalityId + ",");
            isUsaLine = tv_city_start_end.isStartCityUs() || tv_city_start_end.isEndCityUs();
        }

        // 从appconfig中获取查询的规则
        TicketRuleModel ticketRuleModel = AppConfigHolder.getAppConfig().getTicketRule();
        List<String> nationIds = ticketRuleModel.nationIds;
        List<TicketRuleModel.TravelParsBean> travelPars = ticketRuleModel.travelPars;

        // Uses the same rule shapes as the multi-trip scan, but for round trips each rule is also
        // tried with the route reversed, so a rule B→A matches a trip A→B→A. The first match ends
        // the loop.
        for (TicketRuleModel.TravelParsBean travelParsBean : travelPars) {
            String startPar = travelParsBean.startPar;
            String endPar = travelParsBean.endPar;
            if (!TextHelper.isEmpty(startPar) && !TextHelper.isEmpty(endPar)) {
                isPriceQry = TextHelper.isEqual(startCityModel.par, startPar) &&
                        TextHelper.isEqual(endCityModel.par, endPar);
                if (!isPriceQry && !isOneTrip) {
                    isPriceQry = TextHelper.isEqual(endCityModel.par, startPar) &&
                            TextHelper.isEqual(startCityModel.par, endPar);
                }
            } else if (!TextHelper.isEmpty(startPar)) {
                isPriceQry = TextHelper.isEqual(startCityModel.par, startPar);
                if (!isPriceQry && !isOneTrip) {
                    isPriceQry = TextHelper.isEqual(endCityModel.par, startPar);
                }
            } else if (!TextHelper.isEmpty(endPar)) {
                isPriceQry = TextHelper.isEqual(endCityModel.par, endPar);
                if (!isPriceQry && !isOneTrip) {
                    isPriceQry = TextHelper.isEqual(startCityModel.par, endPar);
                }
            }
            if (isPriceQry) {
                break;
            }
        }

        // Falls back to the nation-id substring check over the one or two pairs in the buffer.
        if (!isPriceQry) {
            String nation = nationBuffer.toString();
            for (String nationId : nationIds) {
                if (nation.contains(nationId)) {
                    isPriceQry = true;
                    break;
                }
            }
        }
        proceedQuery(isUsaLine, isPriceQry);
    }

    private void queryFlightPrice(boolean isUsaLine) {
        // Builds the price request: type "16", the passenger counts, infants fixed at "0", the
        // cabin code and one segment per leg. Only one-way and round-trip selections add segments
        // and a tripType, so in multi-trip mode the list is sent empty.
        Map<String, Object> map = new HashMap<>();
        map.put("lang", LocaleUtils.getLanguage());
        map.put("type", "16");
        map.put("adt", tv_person_select.getAdtNumber());
        map.put("cnn", tv_person_select.getChildNumber());
        map.put("inf", "0");
        map.put("cabin", tv_cabin_select.getCabinCode());
        map.put("isgap", "0");
        List<Object> segments = new ArrayList<>();
        if (rg_trip_select.getCheckedRadioButtonId() == R.id.rb_one_way) {
            Map<String, String> segment = new HashMap<>();
            segment.put("date", et_start_date.getDate());
            segment.put("org", tv_city_start_end.getStartCityPar());
            segment.put("dst", tv_city_start_end.getEndCityPar());
            segments.add(segment);
            map.put("tripType", "OW");
        } else if (rg_trip_select.getCheckedRadioButtonId() == R.id.rb_go_back) {
            Map<String, String> segment = new HashMap<>();
            segment.put("date", et_start_date.getDate());
            segment.put("org", tv_city_start_end.getStartCityPar());
            segment.put("dst", tv_city_start_end.getEndCityPar());
            // The return leg swaps org and dst relative to the outbound leg.
            Map<String, String> segment1 = new HashMap<>();
            segment1.put("date", et_end_date.getDate());
            segment1.put("dst", tv_city_start_end.getStartCityPar());
            segment1.put("org", tv_city_start_end.getEndCityPar());
            segments.add(segment);
            segments.add(segment1);
            map.put("tripType", "RT");
        }
        map.put("segments", segments);

        presenter.loadTipUrls(map, isUsaLine);
    }

    /**
     * Carries the route and dates from the previous mode, still held in tripTypeCheckedId, into
     * the newly checked one.
     */
    private void switchTripType(int checkedId) {
        // get throws IndexOutOfBoundsException when fewer than two rows exist, which is why
        // restoreSavedQuery adds them first.
        TripMoreViewHolder holder0 = tripViewHolders.get(0);
        TripMoreViewHolder holder1 = tripViewHolders.get(1);

        String startCity = "";
        String endCity = "";
        String startDate = "";
        String endDate = "";

        if (tripTypeCheckedId == R.id.rb_one_way) {
            startCity = tv_city_start_end.getStartCityPar();
            endCity = tv_city_start_end.getEndCityPar();
            startDate = et_start_date.getDate();
            endDate = et_end_date.getDate();
        } else if (tripTypeCheckedId == R.id.rb_go_back) {
            startCity = tv_city_start_end.getStartCityPar();
            endCity = tv_city_start_end.getEndCityPar();
            startDate = et_start_date.getDate();
            endDate = et_end_date.getDate();
        } else if (tripTypeCheckedId == R.id.rb_more) {
            startCity = holder0.getStartCityPar();
            endCity = holder0.getEndCityPar();
            startDate = holder0.getDate();
            endDate = holder1.getDate();
        }

        if (checkedId == R.id.rb_one_way) {
            tv_city_start_end.setStartCity(startCity);
            tv_city_start_end.setEndCity(endCity);
            et_start_date.setDateText(startDate);

            et_start_date.setGobackTitle(false);
        } else if (checkedId == R.id.rb_go_back) {
            tv_city_start_end.setStartCity(startCity);
            tv_city_start_end.setEndCity(endCity);
            et_start_date.setDateText(startDate);
            // An empty return date, or one that calculateAge reports as before departure, is
            // replaced with the day after departure.
            if (TextHelper.isEmpty(endDate) || DateUtils.calculateAge(startDate, endDate) == 1) {
                endDate = DateUtils.getNextDay(startDate);
            }
            et_end_date.setDateText(endDate);

            et_start_date.setGobackTitle(true);
        } else if (checkedId == R.id.rb_more) {
            holder0.setStartCity(startCity);
            holder0.setEndCity(endCity);
            holder0.setDate(startDate);

            if (TextHelper.isEmpty(endDate) || DateUtils.calculateAge(startDate, endDate) == 1) {
                endDate = DateUtils.getNextDay(startDate);
            }
            holder1.setDate(endDate);
            // Rows after the second all get the day after row 1's date; their cities are left as
            // they were.
            for (int i = 2; i < tripViewHolders.size(); i++) {
                TripMoreViewHolder holder = tripViewHolders.get(i);
                // 多程第二行之后仅改变日期
                holder.setDate(DateUtils.getNextDay(endDate));
            }

            et_start_date.setGobackTitle(false);
        }
    }

    public static void start(Context context, MileageAirModel list) {
        // Launches this screen with the airline lists under "company_list"; null becomes an empty
        // MileageAirModel so initViews and onCheckedChanged always find an extra.
        MileageAirModel companyList = list == null ? new MileageAirModel() : list;
        IntentUtils2.startActivityWithSerializable(
                context,
                BriroZaQryActivity.class,
                "company_list",
                companyList
        );
    }

    private void addTripRow(TicketMoreTripModel model) {
        // The new holder gets its index (the current child count) and the previous row's holder,
        // or null for the first row. The view is added last, so the child count and the holder
        // list stay equal.
        int childCount = ll_add_trip_info.getChildCount();
        TripMoreViewHolder preViewHolder = null;
        if (childCount >= 1) {
            preViewHolder = tripViewHolders.get(childCount - 1);
        }
        View contentView = View.inflate(this, 2131560154, null);
        tripViewHolders.add(new TripMoreViewHolder(this, contentView, model, childCount, preViewHolder));
        ll_add_trip_info.addView(contentView);
    }

    private void showTravelTipsOrNavigate(ArrayList<TravelTipModel> travelTips, boolean isUsaLine) {
        // Non-empty tips open the tip screen; otherwise the query goes straight to the flight
        // list.
        if (ListUtils.isNotEmpty(travelTips)) {
            TicketFlightTipActivity.launch(this, travelTips, isUsaLine);
        } else {
            navigateToFlight(isUsaLine);
        }
    }

    private void proceedQuery(boolean isUsaLine, boolean isPriceQry) {
        // With isPriceQry set, navigation waits for the presenter request; otherwise it happens at
        // once.
        if (isPriceQry) {
            queryFlightPrice(isUsaLine);
        } else {
            navigateToFlight(isUsaLine);
        }
    }

    private void onOneWayCompaniesLoaded(List<CommonSelectModel> companies) {
        // Each mode handler swaps in that mode's airline list and then shows its layout; the
        // one-way and round-trip handlers also send an analytics event.
        AnalyticsUtils.trackEvent("HY131");
        layout_company_type.setCompanies(companies);
        showOneWayLayout();
    }

    private void handleQueryClick() {
        // Sends the query analytics event, then picks the validation path by the checked mode.
        AnalyticsUtils.trackEvent("HY141");
        boolean isMoreTrip = rg_trip_select.getCheckedRadioButtonId() == R.id.rb_more;
        if (isMoreTrip) {
            validateMultiTripQuery();
        } else {
            validateSingleQuery();
        }
    }

    private void onMultiCompaniesLoaded(List<CommonSelectModel> companies) {
        layout_company_type.setCompanies(companies);
        showMultiTripLayout();
    }

    private void onRoundTripCompaniesLoaded(List<CommonSelectModel> companies) {
        AnalyticsUtils.trackEvent("HY132");
        layout_company_type.setCompanies(companies);
        String startDate = et_start_date.getDate();
        String endDate = et_end_date.getDate();
        // An empty return date, or one before departure, becomes the day after departure.
        if (TextHelper.isEmpty(endDate) || DateUtils.calculateAge(startDate, endDate) == 1) {
            endDate = DateUtils.getNextDay(startDate);
        } else {
            endDate = "";
        }
        et_end_date.setDateText(endDate);
        showRoundTripLayout();
    }

    private void showMultiTripLayout() {
        // Hides the single-route section and shows the rows; the return-date field's own
        // visibility is left untouched.
        layout_startend_info.setVisibility(View.GONE);
        layout_more_info.setVisibility(View.VISIBLE);
    }

    private void showOneWayLayout() {
        AnalyticsEvents.trackRewardFlightSearchClick("单程");
        et_end_date.setVisibility(View.GONE);
        layout_startend_info.setVisibility(View.VISIBLE);
        layout_more_info.setVisibility(View.GONE);
    }

    private void showRoundTripLayout() {
        AnalyticsEvents.trackRewardFlightSearchClick("往返");
        et_end_date.setVisibility(View.VISIBLE);
        layout_startend_info.setVisibility(View.VISIBLE);
        layout_more_info.setVisibility(View.GONE);
    }

    private void trackSingleQuery(String startCityPar, String endCityPar, String locations, String nationality) {
        // Builds labels such as OW/A::X_B::Y_C::date_D::company_E::cabin_F::搜索 plus a person label
        // with dsp, dpo and stu fixed at 0. Any exception is caught and ignored, so
        // buildFlightBundle continues either way.
        try {
            StringBuilder clickLabel = new StringBuilder();
            clickLabel.append("OW")
                    .append("/")
                    .append("A::").append(startCityPar)
                    .append("_B::").append(endCityPar)
                    .append("_C::").append(et_start_date.getDate())
                    .append("_D::").append(layout_company_type.getCompanyId())
                    .append("_E::").append(tv_cabin_select.getCabinCode())
                    .append("_F::搜索");
            StringBuilder personLabel = new StringBuilder();
            personLabel.append("A::adt-").append(tv_person_select.getAdtNumber())
                    .append("_B::chd-").append(tv_person_select.getChildNumber())
                    .append("_C::inf-").append(tv_person_select.getInfNumber())
                    .append("_D::dsp-").append("0")
                    .append("_E::dpo-").append("0")
                    .append("_F::stu-").append("0");
            AnalyticsEvents.trackRewardFlightSearchRouteClick(clickLabel.toString(), locations, nationality, personLabel.toString());
        } catch (Exception e) {
        }
    }

    private void trackRoundTripQuery(String startCityPar, String endCityPar, String locations, String nationality) {
        // Same shape as trackSingleQuery, but the label lists both legs, with the second leg
        // reversing the cities and company and cabin appended after the return date.
        try {
            StringBuilder clickLabel = new StringBuilder();
            clickLabel.append("RT")
                    .append("/").append("第一程").append("-")
                    .append("A::").append(startCityPar)
                    .append("_B::").append(endCityPar)
                    .append("_C::").append(et_start_date.getDate())
                    .append("/").append("第二程").append("-")
                    .append("A::").append(endCityPar)
                    .append("_B::").append(startCityPar)
                    .append("_C::").append(et_end_date.getDate())
                    .append("_D::").append(layout_company_type.getCompanyId())
                    .append("_E::").append(tv_cabin_select.getCabinCode())
                    .append("_F::搜索");
            StringBuilder personLabel = new StringBuilder();
            personLabel.append("A::adt-").append(tv_person_select.getAdtNumber())
                    .append("_B::chd-").append(tv_person_select.getChildNumber())
                    .append("_C::inf-").append(tv_person_select.getInfNumber())
                    .append("_D::dsp-").append("0")
                    .append("_E::dpo-").append("0")
                    .append("_F::stu-").append("0");
            AnalyticsEvents.trackRewardFlightSearchRouteClick(clickLabel.toString(), locations, nationality, personLabel.toString());
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.btn_query)
    public void onClick(View v) {
        // The handler is wrapped in instrumentation enter and exit calls, and it acts only on the
        // query button.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (v.getId() == R.id.btn_query) {
            handleQueryClick();
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    public String getCompanyId() {
        // Selected airline id, also written into BriroZaModel.
        return layout_company_type.getCompanyId();
    }

    public String[] getCityPars(int viewTag) {
        // Returns the single-route start and end codes, or two empty strings in multi-trip mode.
        String[] strs = new String[2];
        if (rg_trip_select.getCheckedRadioButtonId() == R.id.rb_more) {

            strs[0] = "";
            strs[1] = "";
        } else {
            strs[0] = tv_city_start_end.getStartCityPar();
            strs[1] = tv_city_start_end.getEndCityPar();
        }
        return strs;
    }

    @Override
    public void onContentChanged(String contentStr) {
        // Decides whether the query button is enabled; onCheckedChanged calls it after each mode
        // change. Multi-trip mode needs every row valid, and the other modes need a cabin, both
        // cities and a start date.
        boolean canQuery;
        boolean canTripPlan = tv_cabin_select.isContentFilled();
        boolean isMoreTrip = rg_trip_select.getCheckedRadioButtonId() == R.id.rb_more;
        if (isMoreTrip) {
            canQuery = isAllTripsValid();
        } else {
            canQuery = canTripPlan
                    && tv_city_start_end.hasBothCities()
                    && et_start_date.hasDate();
        }
        // The return date is required whenever its field's own visibility flag is VISIBLE, which
        // only the one-way and round-trip layouts change.
        if (et_end_date.getVisibility() == View.VISIBLE) {
            canQuery = canQuery && et_end_date.hasDate();
        }
        btn_query.setEnabled(canQuery);
    }

    public String getTripTypeCode() {
        // Codes: one-way "1", round trip "2", any other selection "4".
        return rg_trip_select.getCheckedRadioButtonId() == R.id.rb_one_way ? "1"
                : (rg_trip_select.getCheckedRadioButtonId() == R.id.rb_go_back ? "2" : "4");
    }

    public void setDates(String startDate, String endDate) {
        // Fills both date fields at once; the return field is set even when it is hidden.
        et_start_date.setDateText(startDate);
        et_end_date.setDateText(endDate);
    }

    @Override
    public void showTravelTips(ArrayList<TravelTipModel> travelTips, boolean isUsaLine) {
        // Presenter callback for the price request; isUsaLine passes through unchanged.
        showTravelTipsOrNavigate(travelTips, isUsaLine);
    }

    public String[] getDates() {
        return new String[]{et_start_date.getDate(), et_end_date.getDate()};
    }

    @Override
    public void onBackPressed() {
        // Logs the back action before the default handling.
        AnalyticsEvents.trackRewardFlightSearchBackClick();
        super.onBackPressed();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Order matters here. switchTripType runs while tripTypeCheckedId still names the old
        // mode, then the airline list and layout follow. onContentChanged re-checks the button for
        // the new layout, and only then is the new mode recorded. The company model is re-read
        // from the intent extras on every change.
        switchTripType(checkedId);
        MileageAirModel companyModel = (MileageAirModel) getIntent().getExtras().getSerializable("company_list");

        switch (checkedId) {
            case R.id.rb_one_way:
                onOneWayCompaniesLoaded(companyModel.OW);
                break;
            case R.id.rb_go_back:
                onRoundTripCompaniesLoaded(companyModel.RT);
                break;
            case R.id.rb_more:
                onMultiCompaniesLoaded(companyModel.MT);
                break;
            default:
                break;
        }
        onContentChanged("");
        tripTypeCheckedId = checkedId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Lifecycle overrides wrap the default behaviour with tracing and instrumentation hooks;
        // tracing starts before super.onCreate runs.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to instrumentation, then defers to the default handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Begin and end hooks surround the default restart handling.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        // Begin and end hooks surround the default resume handling.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // Registers the start with the state monitor before the default handling.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Registers the stop with the state monitor before the default handling.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
