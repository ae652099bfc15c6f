/*
 * Lets each passenger of one flight pick a package and returns the picks to the fragment that
 * opened the screen. start packs the inputs into the launch intent. handleIntent reads them,
 * builds one grid item per passenger plus one or more flight headers, and then creates the
 * presenter. Selecting a passenger row sends a baggage-tip request with that row's position, and
 * showTicketIndex opens a web page for the passenger at a given position. A later intent that
 * carries pkgSelectInfo arrives in onNewIntent, which updates the adapter, the mileage and the
 * passenger's coupon code. Confirm returns the adapter's collected packages together with the
 * original flight index.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarix.base.model.ticket_book.TicketStopModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.TimeFormatUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TPackageModel;
import com.zalnolia.talrarix.model.ticket_book.TPassengerModel;
import com.zalnolia.talrarix.model.ticket_book.TicketBookTripSegModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightSegModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPassengerPkgModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPkgModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPkgTripModel;
import com.zalnolia.talrarix.model.ticket_book.TicketSpecialServiceModel;
import com.zalnolia.talrarix.ticketbook.adapter.TicketPkgTripAdapter;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.input.TicketIndexView;

import app.ticket.presenter.FlightTipPresenter;

import app.ticket3.MailingChecks;

@NBSInstrumented
public class TicketPkgTripActivity extends MvpBaseActivity<FlightTipPresenter> implements
        TicketPkgTripAdapter.TripActionListener, TicketIndexView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    /**
     * Read from the "pkgRequestInfo" extra. It is indexed by position in showTicketIndex and by
     * getPassengerIndex in onNewIntent, so its order has to match the passenger order used for the
     * grid.
     */
    private List<TPassengerModel> passengers;
    private TicketPkgTripAdapter adapter;
    /**
     * Starts from the "usedTotalMileage" extra, or 0 if that extra is absent, and is replaced
     * whenever onNewIntent receives a package pick.
     */
    private int usedMileage = 0;

    /**
     * Reads the original parcelable again from the launch intent and lets the adapter merge the
     * current selections into it. flightIndex is passed back unchanged, defaulting to 0, so the
     * caller can tell which flight the result belongs to.
     */
    private void returnResult() {
        Intent intent = new Intent();
        int flightIndex = getIntent().getIntExtra("flightIndex", 0);
        TicketPassengerPkgModel passengerPkgModel = getIntent().getParcelableExtra("ticketPassengerPkgModels");
        intent.putExtra("ticketPassengerPkgModels", adapter.collectPackages(passengerPkgModel));
        intent.putExtra("flightIndex", flightIndex);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 获取优惠码
     */
    private String getCouponCodes() {
        // Only the first special-service entry of each passenger is checked, and blank codes are
        // skipped. Each code is followed by a comma, so passengers holding "A1" and "B2" give
        // "A1,B2,", and passengers with no codes give an empty string.
        StringBuilder couponCodes = new StringBuilder();
        for (TPassengerModel passenger : passengers) {
            List<SpecialServiceInfoModel<TicketPkgModel>> specialModels = passenger.getSpecialServiceInfoModels();
            if (ListUtils.isNotEmpty(specialModels)) {
                TicketPkgModel ticketPkgModel = specialModels.get(0).special_model;
                if (ticketPkgModel != null && !TextHelper.isBlankOrNull(ticketPkgModel.getCouponCode())) {
                    couponCodes.append(ticketPkgModel.getCouponCode()).append(",");
                }
            }
        }
        return couponCodes.toString();
    }

    private void initRecyclerView() {
        // The "ticketPackage" parcelable must be present. Its fields are dereferenced at once, so
        // a missing extra fails before the list is built.
        TicketPassengerPkgModel passengerPkgModel = getIntent().getParcelableExtra("ticketPassengerPkgModels");
        List<TicketPkgTripModel> multiItemEntities = new ArrayList<>();
        List<TicketFlightSegModel> ticketFlightSegModels = passengerPkgModel.ticketFlightSegModels;
        List<TicketBookTripSegModel> ticketBookTripSegModels = passengerPkgModel.ticketBookTripSegModels;
        List<PassengerModel> passengerModelList = passengerPkgModel.passengerModelList;
        List<TPackageModel> tPackageModels = passengerPkgModel.mTPackageModels;
        // Builds one item per passenger. When the package list is non-empty it is read at the same
        // index, so it must have at least as many entries as there are passengers. Otherwise each
        // item gets a null package.
        for (int i = 0; i < passengerModelList.size(); i++) {
            PassengerModel passengerModel = passengerModelList.get(i);
            if (ListUtils.isNotEmpty(tPackageModels)) {
                TPackageModel tPackageModel = tPackageModels.get(i);
                multiItemEntities.add(new TicketPkgTripModel(passengerPkgModel.ticketFlightSegModels,
                        passengerModel,
                        tPackageModel));
            } else {
                multiItemEntities.add(new TicketPkgTripModel(passengerPkgModel.ticketFlightSegModels,
                        passengerModel, null));
            }

        }
        // Lays the passenger items out in a two-column grid.
        recycle_view.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new TicketPkgTripAdapter(this, multiItemEntities);
        recycle_view.setAdapter(adapter);
        // Exactly one flight segment gets the single-flight header, built from the first booked
        // trip segment. Any other count takes the loop, which adds one header per segment in order
        // and passes each holder its index so it can show the connection from the previous
        // segment. With zero segments the loop adds no header.
        if (ticketFlightSegModels.size() == 1) {
            View headerView = View.inflate(this, R.layout.item_ticket_trip_flight_info, null);
            // The holder is not stored because its constructor binds and fills the views
            // immediately. The multi-segment holder stays reachable through the listeners it
            // registers.
            new HeaderViewHoler(headerView, ticketBookTripSegModels);
            adapter.addHeaderView(headerView);
        } else {
            for (int i = 0; i < ticketFlightSegModels.size(); i++) {
                View headerView = View.inflate(this, R.layout.item_ticket_trip_flight_info_two, null);
                new HeaderTwoViewHoler(headerView, ticketFlightSegModels, i);
                adapter.addHeaderView(headerView);
            }
        }
    }

    @Override
    public void onTripSelected(int position) {
        // position indexes adapter.getData() directly and is passed on unchanged as the key for
        // the tip request.
        PassengerModel passengerModel = adapter.getData().get(position).passengerModel;
        queryFreeBaggage(passengerModel, position);
    }

    /**
     * Finds the passenger's booking reference by comparing the selected identity's id with each
     * PNR entry. The first match wins. If there is no match, no selected identity, or an empty PNR
     * list, both the reference and the name stay "". The "specialServiceInfo" extra must be
     * present because it is dereferenced without a check.
     */
    private void queryFreeBaggage(PassengerModel passengerModel, int position) {
        @SuppressWarnings("unchecked")
        List<String> freeBagNums = (List<String>) getIntent().getSerializableExtra("freeBagNum");
        TicketSpecialServiceModel specialServiceInfoModel =
                (TicketSpecialServiceModel) getIntent().getSerializableExtra("specialServiceInfo");
        String pnNo = "";
        String userName = "";
        PassengerModel.IdentityInfosBean selectInfo = passengerModel.getSelectIdentityInfo();
        if (ListUtils.isNotEmpty(specialServiceInfoModel.getPNR_List()) && selectInfo != null) {
            List<TicketSpecialServiceModel.PNRList> pnrLists = specialServiceInfoModel.getPNR_List();
            for (TicketSpecialServiceModel.PNRList pnrList : pnrLists) {
                if (TextHelper.contentEquals3(pnrList.getIdentityId(), selectInfo.getIdentityId())) {
                    pnNo = pnrList.getPNR();
                    userName = pnrList.PnrName;
                    break;
                }
            }
        }
        Map<String, Object> params = new HashMap<>();
        params.put("pnrNo", StringUtils2.toSafeString(pnNo));
        params.put("psgType", StringUtils2.toSafeString(passengerModel.getRealPassengerType()));
        params.put("trvlName", userName);
        // If the "freeBagNum" extra was not supplied, getSerializableExtra returns null, and that
        // null is put into the request as it is.
        params.put("freeBaggageNum", freeBagNums);
        // The adapter position travels with the request, so whatever is shown next can be tied
        // back to the same row.
        presenter.loadDialogTip(params, position);
    }

    @Override
    public void showTicketIndex(final int position) {
        // position indexes passengers, so it must stay within the list read from "pkgRequestInfo".
        TPassengerModel tPassengerModel = passengers.get(position);
        try {
            List<SpecialServiceInfoModel<TicketPkgModel>> specialModels =
                    tPassengerModel.getSpecialServiceInfoModels();
            List<SpecialServiceInfoModel<TicketPkgModel>> requestInfoModels = new ArrayList<>();
            for (SpecialServiceInfoModel<TicketPkgModel> specialServiceInfoModel : specialModels) {
                TicketPkgModel requestInfoModel = specialServiceInfoModel.special_model;
                if (requestInfoModel != null) {
                    // Stamps each original model with this activity class and the passenger
                    // position. The clone made next receives the joint coupon string of all
                    // passengers from getCouponCodes.
                    requestInfoModel.setComeFromActivity(TicketPkgTripActivity.class).setPassengerIndex(position);
                }
                SpecialServiceInfoModel<TicketPkgModel> specialCopyModel =
                        (SpecialServiceInfoModel<TicketPkgModel>) specialServiceInfoModel.clone();
                TicketPkgModel requestCopyModel = specialCopyModel.special_model;
                if (requestCopyModel != null) {
                    requestCopyModel.setDefaultCoupons(getCouponCodes());
                }
                requestInfoModels.add(specialServiceInfoModel);
            }
            // The page address ends with the current country from LocaleUtils, so the web page is
            // chosen per locale.
            String url = "https://m.carrier.example/ac/c/invoke/bookBaggageInstruction@pg" + LocaleUtils.getCountry();
            // The web page receives the screen title, the tag "ticketPackage" and the list of
            // special-service entries built above.
            WebViewModel webViewModel = new WebViewModel(url, getString(R.string
                    .string_ticket_book_check_ticket_service_qq), "ticketPackage", requestInfoModels);
            WebViewActivity.start(this, webViewModel);
        } catch (Exception e) {
        }
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Sets the page name and records an analytics event before any view setup.
        pageName = "JPYD17";
        AnalyticsUtils.trackEventAsync("JPYDKEY34");
        ToolbarUtils.setupToolbarWithHtmlTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string
                .string_choose_tea_calculate_package));
        // This unchecked cast relies on start having stored a serializable List of TPassengerModel
        // under this key.
        passengers = (List<TPassengerModel>) getIntent().getSerializableExtra("pkgRequestInfo");
        usedMileage = getIntent().getIntExtra("usedTotalMileage", 0);
        // The list and headers are built before the presenter exists. That order works because the
        // presenter is only used later, when a row is tapped.
        initRecyclerView();
        presenter = new FlightTipPresenter();
    }


    @Override
    public void onPkgStateChanged(boolean isSelect) {
        // The confirm button is enabled only while the adapter reports a selection. onNewIntent
        // also forces it on after a pick arrives.
        btn_confirm.setEnabled(isSelect);
    }

    @OnClick({R.id.btn_confirm})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btn_confirm:
                returnResult();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TPackageModel pkgSelectInfo = (TPackageModel) intent.getSerializableExtra("pkgSelectInfo");
        // An intent without pkgSelectInfo leaves the adapter, the button and the mileage
        // unchanged.
        if (pkgSelectInfo != null) {
            adapter.setPassengerPkg(pkgSelectInfo);
            onPkgStateChanged(true);
            // The pick's passenger index must fall inside passengers. Every non-null special model
            // of that passenger is updated in list order, so the last such entry decides
            // usedMileage.
            TPassengerModel tPassengerModel = passengers.get(pkgSelectInfo.getPassengerIndex());
            List<SpecialServiceInfoModel<TicketPkgModel>> specialModels =
                    tPassengerModel.getSpecialServiceInfoModels();
            for (SpecialServiceInfoModel<TicketPkgModel> specialServiceInfoModel : specialModels) {
                TicketPkgModel ticketPkgModel = specialServiceInfoModel.special_model;
                if (ticketPkgModel != null) {
                    // The entry stores the mileage of the booking's other choices, which this
                    // pick leaves as it is: with 800 stored and a new pay mileage of 300 the total
                    // becomes 800 + 300 = 1100, whatever this passenger had picked before.
                    usedMileage = ticketPkgModel.getUsedMileage() + pkgSelectInfo.getPkgPayMileage();
                    // toSafeString is applied before storing the coupon code, so a pick without a
                    // code is stored in its safe form rather than as the raw value.
                    ticketPkgModel.setCouponCode(StringUtils2.toSafeString(pkgSelectInfo
                            .getCouponCode()));
                }
            }
        }
    }

    @Override
    protected int getLayoutId4() {
        // Supplies the content layout to the base activity.
        return R.layout.activity_ticket_mailing_list;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the end marker follows it, so the base class's
        // creation work falls inside the measured span.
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
        // Each lifecycle override places its begin marker before the super call and its end marker
        // after it, so only the platform's own handling of the step is measured.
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
        // The state monitor is told about start and stop before the super calls, so app foreground
        // and background tracking sees the change first.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    /**
     * Fills the single-flight header from the first booked trip segment. Date strings are cut by
     * position: characters 0 to 10 give the date and 11 to 16 give hours and minutes, so "08:30"
     * comes from the time part of a value shaped like date, separator, time.
     */
    class HeaderViewHoler {

        @BindView(R.id.tv_depart_date)
        TextView tv_depart_date;
        @BindView(R.id.tv_cabin_name)
        TextView tv_cabin_name;
        @BindView(R.id.tv_flight_distance)
        TextView tv_flight_distance;
        @BindView(R.id.tv_depart_time)
        TextView tv_depart_time;
        @BindView(R.id.tv_arrive_time)
        TextView tv_arrive_time;
        @BindView(R.id.tv_distance)
        TextView tv_distance;
        @BindView(R.id.tv_depart_airport)
        TextView tv_depart_airport;
        @BindView(R.id.tv_arrive_airport)
        TextView tv_arrive_airport;
        @BindView(R.id.tv_flight_info)
        TextView tv_flight_info;
        @BindView(R.id.view_grey_line)
        View view_grey_line;

        public HeaderViewHoler(View view, List<TicketBookTripSegModel> ticketBookTripSegModels) {
            ButterKnife.bind(this, view);
            // The divider is hidden because this header stands alone above the passenger grid.
            view_grey_line.setVisibility(View.GONE);
            TicketBookTripSegModel model = ticketBookTripSegModels.get(0);
            String ticketDate = model.departureDate;
            String arriveDate = model.arrivalDate;

            String startDateFormat, arrivalDateFormat;
            startDateFormat = DateUtils.substringSafe(ticketDate, 0, 10);
            arrivalDateFormat = DateUtils.substringSafe(arriveDate, 0, 10);
            String departDateText = DateUtils.formatWithWeekday(TicketPkgTripActivity.this, startDateFormat);
            String startTimeFormat = DateUtils.substringSafe(ticketDate, 11, 16);
            String arrivalTimeFormat = DateUtils.substringSafe(arriveDate, 11, 16);

            tv_depart_date.setText(departDateText);
            tv_depart_time.setText(startTimeFormat);
            tv_arrive_time.setText(arrivalTimeFormat);
            tv_flight_distance.setText(TimeFormatUtils.formatHourMinute(model.totalFlightDuration));
            // The day offset is computed from the two date parts only, so it is based on calendar
            // days rather than hours.
            tv_distance.setText(DateUtils.formatDayDifference(TicketPkgTripActivity.this, startDateFormat, arrivalDateFormat));
            // Shows the airport name followed by the terminal. toSafeString is applied to a
            // missing terminal so that no raw null is concatenated.
            tv_depart_airport.setText(AppConfigHolder.getAppConfig().getAirportName(model.originCode) + " " + StringUtils2
                    .toSafeString(model.flightTerminal));
            tv_arrive_airport.setText(AppConfigHolder.getAppConfig().getAirportName(model.destinationCode) + " " + StringUtils2
                    .toSafeString(model.flightHTerminal));
            tv_flight_info.setText(model.flightNoType);
            tv_cabin_name.setText(model.cabinIdName);
            // Places the operating airline's icon on the flight-info text after that text has been
            // set.
            ResourceUtils.setCompanyIconToView(TicketPkgTripActivity.this, model.operatingAirline, tv_flight_info);
        }
    }

    /**
     * Fills one header per flight segment and listens for taps on the aircraft part of its
     * flight-info text.
     */
    @NBSInstrumented
    class HeaderTwoViewHoler implements TextLinkUtils.OnLinkClickListener {
        @BindView(R.id.tv_trans_time)
        TextView tv_trans_time;
        @BindView(R.id.tv_depart_date)
        TextView tv_depart_date;
        @BindView(R.id.tv_departdate_desc)
        TextView tv_departdate_desc;
        @BindView(R.id.tv_start_time)
        TextView tv_start_time;
        @BindView(R.id.tv_start_city)
        TextView tv_start_city;
        @BindView(R.id.tv_flight_info)
        TextView tv_flight_info;
        @BindView(R.id.tv_code_share)
        TextView tv_code_share;
        @BindView(R.id.tv_share_airline)
        TextView tv_share_airline;
        @BindView(R.id.tv_end_time)
        TextView tv_end_time;
        @BindView(R.id.tv_end_city)
        TextView tv_end_city;
        @BindView(R.id.tv_distance)
        TextView tv_distance;
        @BindView(R.id.tv_trans_stop)
        TextView tv_trans_stop;
        @BindView(R.id.tv_direct_desc)
        TextView tv_direct_desc;
        @BindView(R.id.tv_share_macau_label)
        TextView tv_share_macau_label;
        @BindView(R.id.rl_trans_stop)
        RelativeLayout rl_trans_stop;
        /**
         * Kept so that onLinkClick can still read the image fields of this header's segment after
         * construction.
         */
        private final TicketFlightSegModel segment;

        public HeaderTwoViewHoler(View view, List<TicketFlightSegModel> flightSegs, int position) {
            ButterKnife.bind(this, view);
            segment = flightSegs.get(position);
            List<TicketStopModel> stops = segment.stopStationList;
            // Lists each stop on its own line as airport name, the hour label and the stop time.
            // With no stops, the whole stop row is hidden.
            if (ListUtils.isNotEmpty(stops)) {
                final StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < stops.size(); i++) {
                    TicketStopModel stop = stops.get(i);
                    if (i != 0) {
                        stringBuilder.append("\n");
                    }
                    String stopTime = StringUtils2.toSafeString(stop.getStopTime());
                    stringBuilder.append(AppConfigHolder.getAppConfig().getAirportName(stop.getStopStation()) + getString(R
                            .string.string_ticket_book_hour) + stopTime);
                }
                tv_trans_stop.setText(stringBuilder.toString());
                rl_trans_stop.setVisibility(View.VISIBLE);
            } else {
                rl_trans_stop.setVisibility(View.GONE);
            }
            // The first segment has no preceding connection. Later segments show the previous
            // segment's flightStopTime together with this segment's departure city, and a blank
            // time hides the line.
            if (position == 0) {
                tv_trans_time.setVisibility(View.GONE);
            } else {
                String transTime = flightSegs.get(position - 1).flightStopTime;
                transTime = StringUtils2.toSafeString(transTime);
                if (!TextHelper.isBlankOrNull(transTime)) {
                    String depCityName = AppConfigHolder.getAppConfig().getCityName(segment.flightDep);
                    transTime = getString(R.string.string_ticket_order_trans_stop) + "  " + depCityName +
                            getString(R.string.string_ticket_book_hour) + transTime;
                    tv_trans_time.setText(transTime);
                    tv_trans_time.setVisibility(View.VISIBLE);
                } else {
                    tv_trans_time.setVisibility(View.GONE);
                }
            }
            String departDateText = DateUtils.formatWithWeekday(TicketPkgTripActivity.this, segment
                    .flightDepdatePlan);
            tv_depart_date.setText(departDateText);
            String startTime = DateUtils.parseString(segment.flightDeptimePlan,
                    DateUtils.createHourMinuteSecondFormat(), DateUtils.createHourMinuteFormat());
            tv_start_time.setText(startTime);
            String endTime = DateUtils.parseString(segment.flightArrtimePlan,
                    DateUtils.createHourMinuteSecondFormat(), DateUtils.createHourMinuteFormat());
            tv_end_time.setText(endTime);
            // 同日或日期未知时不显示+N天
            String startDate = segment.flightDepdatePlan;
            String arrivalDate = segment.flightArrdatePlan;
            // equals is called on the departure date, so flightDepdatePlan must not be null. A
            // null arrival date only makes the comparison false.
            if (startDate.equals(arrivalDate) || "--".equals(startDate) || "--".equals(arrivalDate)) {
                tv_distance.setText("");
            } else {
                tv_distance.setText(DateUtils.formatDayDifference(TicketPkgTripActivity.this, startDate, arrivalDate));
            }
            String departTerminal = StringUtils2.toSafeString(segment.flightTerminal);
            String arrivalTerminal = StringUtils2.toSafeString(segment.flightHTerminal);
            String startCity = AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(segment.flightDep)) + " " +
                    departTerminal;
            tv_start_city.setText(startCity);
            String endCity = AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(segment.flightArr)) + " " +
                    arrivalTerminal;
            tv_end_city.setText(endCity);
            // When the operating airline equals "CA", the code-share view is emptied of text, icon
            // and background but stays visible, and the airline line is hidden. Any other airline
            // shows its name plus the real flight number.
            if (TextHelper.contentEquals3(segment.operatingAirline, "CA")) {
                tv_code_share.setText("");
                tv_code_share.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tv_code_share.setBackgroundResource(0);
                tv_share_airline.setVisibility(View.GONE);

            } else {
                String shareAirline = StringUtils2.toSafeString(segment.operatingAirline);
                String shareAirlineName = AppConfigHolder.getAppConfig().getAirlineName(shareAirline);
                tv_share_airline.setText(getString(R.string.string_ticket_book_share_airline, shareAirlineName +
                        StringUtils2.toSafeString(segment.realFlightNo), ""));
                tv_share_airline.setVisibility(View.VISIBLE);
                tv_code_share.setVisibility(View.VISIBLE);
            }

            if (!TextHelper.isBlankOrNull(segment.airMacauLabel)) {
                tv_share_macau_label.setText(segment.airMacauLabel);
                tv_share_macau_label.setVisibility(View.VISIBLE);
            } else {
                tv_share_macau_label.setVisibility(View.GONE);
            }
            // This check runs after the branch above and hides the code-share view regardless of
            // which airline branch was taken.
            if (MailingChecks.isRegisterType3(segment.classDesc) || segment.isHuaXia()) {
                tv_code_share.setVisibility(View.GONE);
            }
            String flightTime = StringUtils2.toDisplayNumber(segment.totalTime);
            flightTime = TimeFormatUtils.formatHourMinute(flightTime);
            String foodType = StringUtils2.toSafeString(segment.foodType);
            String macaoLabel = StringUtils2.toSafeString(segment.airMacauLabel);
            String model = StringUtils2.toSafeString(segment.flightModel);
            String planeCompany = StringUtils2.toSafeString(segment.planeCompanyName);
            String planeCapacity = StringUtils2.toSafeString(segment.flightModelType);
            // The aircraft part is added only when a model is present. It becomes " | " plus
            // company, model and parenthesised capacity, wrapped by formatCallbackText.
            String planeSize = TextHelper.isBlankOrNull(model) ? "" : " | " + TextLinkUtils
                    .formatCallbackText(planeCompany + model + FlightTextUtils
                            .wrapInParentheses(planeCapacity));


            // Results in flight number, aircraft part, duration, then the label string when
            // airMacauLabel is set and the food type when it is set, joined by " | ".
            String flightInfo = segment.flightNo + planeSize + " | " + flightTime;
            if (!TextHelper.isBlankOrNull(macaoLabel)) {
                flightInfo = flightInfo + " | " + getString(R.string.string_b2b_package_tea_nominate_currency);
            }
            if (!TextHelper.isBlankOrNull(foodType)) {
                flightInfo = flightInfo + " | " + foodType;
            }
            // The whole info text is handed over with this holder as the link listener, which is
            // how taps on the aircraft part reach onLinkClick.
            TextLinkUtils.getInstance().setLinkTextWithCallback(TicketPkgTripActivity.this, tv_flight_info,
                    flightInfo, this);
            ResourceUtils.setCompanyIconToView(TicketPkgTripActivity.this, segment.operatingAirline, tv_flight_info);

            // directDesc is taken from the first segment but shown only under the last header, so
            // it appears once at the bottom. Otherwise it keeps its layout visibility.
            if (position == flightSegs.size() - 1 && !TextHelper.isBlankOrNull(flightSegs.get(0).directDesc)) {
                tv_direct_desc.setText(StringUtils2.toSafeString(flightSegs.get(0).directDesc));
                tv_direct_desc.setVisibility(View.VISIBLE);
            }
        }

        @OnClick({R.id.tv_code_share})
        public void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            // The only handled id shows the code-share explanation in an alert.
            switch (view.getId()) {
                case R.id.tv_code_share: {
                    DialogUtils.showAlertMessage(TicketPkgTripActivity.this, getString(R.string
                            .string_ticket_book_code_share_explain));
                    break;
                }
            }
            NBSActionInstrumentation.onClickEventExit();
        }

        @Override
        public void onLinkClick(String url) {
            // The url argument is not read. If either image field is blank, an alert is shown and
            // nothing is opened. Otherwise the page address is the image base joined directly to
            // the image name.
            if (TextHelper.isBlankOrNull(segment.modelImageUrl) || TextHelper.isBlankOrNull(segment
                    .modelImageName)) {
                DialogUtils.showAlertMessage(TicketPkgTripActivity.this, getString(R.string
                        .string_ticket_book_airplane_coming_soon));
                return;
            }
            String aircraftImageUrl = segment.modelImageUrl + segment.modelImageName;
            WebViewModel model = new WebViewModel(aircraftImageUrl, getString(R.string.string_ticket_book_aircraft));
            WebViewActivity.start(TicketPkgTripActivity.this, model);
        }
    }

    /**
     * Stores the extras under the keys that handleIntent, initRecyclerView, queryFreeBaggage and
     * returnResult read, so any key change must be made in both places. The lists are cast to
     * Serializable and must be serializable implementations. The caller's result handling must
     * match request code 14.
     */
    public static void start(Fragment fragment,
                             TicketPassengerPkgModel ticketPassengerPkgModel, List<TPassengerModel> pkgRequestInfo,
                             int flightIndex, int usedTotalMileage, List<String> freeBagNum,
                             TicketSpecialServiceModel specialServiceInfo) {
        Intent intent = new Intent(fragment.getActivity(), TicketPkgTripActivity.class);
        intent.putExtra("ticketPassengerPkgModels", ticketPassengerPkgModel);
        intent.putExtra("pkgRequestInfo", (Serializable) pkgRequestInfo);
        intent.putExtra("flightIndex", flightIndex);
        intent.putExtra("freeBagNum", (Serializable) freeBagNum);
        intent.putExtra("specialServiceInfo", specialServiceInfo);
        intent.putExtra("usedTotalMileage", usedTotalMileage);
        fragment.startActivityForResult(intent, 14);
    }

}
