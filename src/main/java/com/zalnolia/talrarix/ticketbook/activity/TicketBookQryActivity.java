package com.zalnolia.talrarix.ticketbook.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.common.AirPortModel;
import com.talrarix.base.model.ticket_book.TicketRuleModel;
import com.talrarix.base.model.user.UserInfo;
import com.valbedor.mobilepayment.R;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogChildBookFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogPersonFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogQryRightFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.PreferenceUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.UrlBuilder;
import com.zalnolia.talrarix.common.widget.autoviewpager.AutoBanner;
import com.zalnolia.talrarix.common.widget.textview.AirCitySelectTextView;
import com.zalnolia.talrarix.common.widget.textview.AirPersonSelectTextView;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.jalroza.JalroZaDetailsModel;
import com.zalnolia.talrarix.model.ticket_book.BannerModel;
import com.zalnolia.talrarix.model.ticket_book.CommonSelectModel;
import com.zalnolia.talrarix.model.ticket_book.TicketMoreTripModel;
import com.zalnolia.talrarix.model.ticket_book.TicketQryFlightModel;
import com.zalnolia.talrarix.model.ticket_book.TravelTipModel;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.ticketbook.view.AirCabinTextview;
import com.zalnolia.talrarix.ticketbook.view.TicketFlightDateEditText;
import com.zalnolia.talrarix.ticketbook.view.TripMoreViewHolder;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.widget.IndexCallback;
import app.constants.AppConstants;
import app.input.TravelBannerView;
import listener.AirEditTextListener;
import listener.OnTripRemoveListener;
import app.ticket.presenter.BannerPresenter;
import app.user.UserSession;
import app.booking3.TripTypeChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 输入查询信息
 */
@NBSInstrumented
public class TicketBookQryActivity extends MvpBaseActivity<BannerPresenter> implements
        AirEditTextListener, RadioGroup.OnCheckedChangeListener, TravelBannerView, IndexCallback,
        TextLinkUtils.OnLinkClickListener, DialogChildBookFragment.ChildBookListener,
        NestedScrollView.OnScrollChangeListener, OnTripRemoveListener {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;
    @BindView(R.id.ll_add_trip_info)
    LinearLayout ll_add_trip_info;
    @BindView(R.id.tv_add_trip)
    TextView tv_add_trip;
    /**
     * Holds the one-way date and the outbound date of a round trip; its date is also sent as the
     * first departure date in every query analytics bundle.
     */
    @BindView(R.id.et_start_date)
    TicketFlightDateEditText et_start_date;
    /**
     * Shared start/end city picker used by one-way and round-trip modes; multi-leg mode reads the
     * rows in tripRows instead.
     */
    @BindView(R.id.tv_city_start_end)
    AirCitySelectTextView tv_city_start_end;
    /**
     * Return date field, visible only in round-trip mode; onContentChanged checks its date only
     * while it is visible.
     */
    @BindView(R.id.et_end_date)
    TicketFlightDateEditText et_end_date;
    @BindView(R.id.tv_cabin_select)
    AirCabinTextview tv_cabin_select;
    @BindView(R.id.tv_person_select)
    AirPersonSelectTextView tv_person_select;
    @BindView(R.id.tv_pwd_mwd)
    TextView tv_pwd_mwd;
    /**
     * Container of the multi-leg rows; shown only in multi-leg mode, the opposite of
     * layout_startend_info.
     */
    @BindView(R.id.layout_more_info)
    View layout_more_info;
    @BindView(R.id.view_pager)
    AutoBanner view_pager;
    /**
     * Its visibility is what onContentChanged uses to choose between single/round-trip validation
     * and multi-leg row validation.
     */
    @BindView(R.id.layout_startend_info)
    View layout_startend_info;
    @BindView(R.id.tv_right_left)
    TextView tv_right_left;
    @BindView(R.id.rg_trip_select)
    RadioGroup rg_trip_select;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_query)
    Button btn_query;
    @BindView(R.id.nest_scroll_view)
    NestedScrollView nest_scroll_view;
    /**
     * Trip type selected before the latest radio change; onTripTypeSwitched reads fields from this
     * mode, so onCheckedChanged updates it only after the copy.
     */
    private int currentTripTypeId = R.id.rb_trip_type_oneway;
    /**
     * Status bar alpha set by showBannerIndex; values up to 1 are applied, and a value of 2 marks
     * that the opaque style is already in place so later scroll events skip restyling.
     */
    private float toolbarAlpha = 0;
    /**
     * Analytics page id that is currently open, so a trip type change can end it before starting
     * the next one; submitFlightQuery also ends it.
     */
    private String pageEventId = "JPYD1";
    /**
     * One holder per multi-leg row, in the same order as the children of ll_add_trip_info;
     * initFromIntent creates two rows first, delete buttons show from three rows, and the add
     * button is hidden at five.
     */
    private final List<TripMoreViewHolder> tripRows = new ArrayList<>();

    /**
     * Static launchers all go through IntentUtils2; the Bundle variants pass the extras that
     * initFromIntent, applyLegacyIntent and applyAirLineIntent read.
     */
    public static void startFromContext(Context context) {
        IntentUtils2.startActivity(context, TicketBookQryActivity.class);
    }

    public static void startFromContextWithBundle(Context context, Bundle bundle) {
        IntentUtils2.startActivityWithBundle(context, TicketBookQryActivity.class, bundle);
    }

    public static void startFromActivity(Activity activity) {
        IntentUtils2.startFromActivity(activity, TicketBookQryActivity.class);
    }

    public static void startFromActivityWithBundle(Activity activity, Bundle bundle) {
        IntentUtils2.startFromActivityWithBundle(activity, TicketBookQryActivity.class, bundle);
    }

    /**
     * Makes the same call as startFromActivity.
     */
    public static void startFromActivityCompat(Activity activity) {
        IntentUtils2.startFromActivity(activity, TicketBookQryActivity.class);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // When the running activity receives a new intent, only the route-map extras are applied
        // again; initFromIntent is not rerun, so existing rows, dates and history stay.
        super.onNewIntent(intent);
        applyAirLineIntent(intent);
    }

    @OnClick({R.id.iv_toolbar_right, R.id.btn_query, R.id.tv_right_left, R.id.tv_add_trip})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.iv_toolbar_right:
                DialogQryRightFragment.show(this);
                break;
            case R.id.btn_query:
                onQueryClicked();
                break;
            case R.id.tv_right_left:
                AnalyticsEvents.trackFlightSearchHeadClick("航线图");
                // Opening the route map is logged as a header click before the new screen starts.
                TicketLineActivity.start(this);
                break;
            case R.id.tv_add_trip:
                // Adds one multi-leg row dated after the current last row.
                addTripFromLastDate();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onQueryClicked() {
        // Searching with zero adults requires a signed-in user; otherwise the login screen opens
        // for a result and this click does nothing more.
        if ("0".equals(tv_person_select.getAdtNumber())) {
            if (!UserSession.isLogin()) {
                LoginActivity.startLoginForResult(this);
                return;
            }
        }
        // Multi-leg searches are validated row by row, while one-way and round trip share the
        // start/end widgets and their checks.
        if (rg_trip_select.getCheckedRadioButtonId() == R.id.rb_trip_type_more) {
            checkMultiTripAndSubmit();
        } else {
            checkSingleOrRoundTripAndSubmit();
        }
    }

    private void onTripTypeSwitched(int newCheckedId) {
        // Copies the route from the mode being left into the mode being entered, so a switch keeps
        // the user's cities and dates. It assumes at least two rows exist, which initFromIntent
        // creates before any switch can happen. Leaving multi-leg, the first row supplies the
        // cities and the first two rows supply the outbound and return dates.
        TripMoreViewHolder firstTrip = tripRows.get(0);
        TripMoreViewHolder secondTrip = tripRows.get(1);
        String startPar = "";
        String endPar = "";
        String startDate = "";
        String endDate = "";
        // One-way and round trip are read from the same widgets; leaving one-way still reads the
        // hidden return date, so a value survives a later switch to round trip.
        if (currentTripTypeId == R.id.rb_trip_type_oneway) {
            startPar = tv_city_start_end.getStartCityPar();
            endPar = tv_city_start_end.getEndCityPar();
            startDate = et_start_date.getDate();
            endDate = et_end_date.getDate();
        } else if (currentTripTypeId == R.id.rb_trip_type_twoway) {
            startPar = tv_city_start_end.getStartCityPar();
            endPar = tv_city_start_end.getEndCityPar();
            startDate = et_start_date.getDate();
            endDate = et_end_date.getDate();
        } else if (currentTripTypeId == R.id.rb_trip_type_more) {
            startPar = firstTrip.getStartCityPar();
            endPar = firstTrip.getEndCityPar();
            startDate = firstTrip.getDate();
            endDate = secondTrip.getDate();
        }
        if (newCheckedId == R.id.rb_trip_type_oneway) {
            tv_city_start_end.setStartCity(startPar);
            tv_city_start_end.setEndCity(endPar);
            et_start_date.setDateText(startDate);
            // The start date's go/back title flag is set true only when round trip is entered.
            et_start_date.setGobackTitle(false);
        } else if (newCheckedId == R.id.rb_trip_type_twoway) {
            tv_city_start_end.setStartCity(startPar);
            tv_city_start_end.setEndCity(endPar);
            et_start_date.setDateText(startDate);
            // A missing return date, or one for which compareDayStrings(startDate, endDate)
            // returns 1 (the same result checkSingleOrRoundTripAndSubmit rejects), is replaced by
            // the day after the start date.
            if (TextHelper.isEmpty(endDate) || DateUtils.compareDayStrings(startDate, endDate) == 1) {
                endDate = DateUtils.getNextDay(startDate);
            }
            et_end_date.setDateText(endDate);
            et_start_date.setGobackTitle(true);
        } else if (newCheckedId == R.id.rb_trip_type_more) {
            firstTrip.setStartCity(startPar);
            firstTrip.setEndCity(endPar);
            firstTrip.setDate(startDate);
            // The second multi-leg row gets the same fallback against the first row's date.
            if (TextHelper.isEmpty(endDate) || DateUtils.compareDayStrings(startDate, endDate) == 1) {
                endDate = DateUtils.getNextDay(startDate);
            }
            secondTrip.setDate(endDate);
            // Every row after the second gets the same date, the day after the second row's date;
            // e.g. a second row on the 11th sets rows three to five all to the 12th.
            for (int i = 2; i < tripRows.size(); i++) {
                tripRows.get(i).setDate(DateUtils.getNextDay(endDate));
            }
            et_start_date.setGobackTitle(false);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The copy runs first, while currentTripTypeId still names the mode being left.
        onTripTypeSwitched(checkedId);
        // Each branch fires a click event, ends the open analytics page, records and starts the
        // page for the new mode, then shows that mode's layout.
        switch (checkedId) {
            case R.id.rb_trip_type_oneway:
                AnalyticsUtils.onEvent("JPYD2");
                AnalyticsUtils.onPageEnd(pageEventId);
                pageEventId = "JPYD1";
                AnalyticsEvents.trackFlightSearchPageClick("单程");
                AnalyticsUtils.onPageStart("JPYD1");
                showOneWayLayout();
                break;
            case R.id.rb_trip_type_twoway:
                AnalyticsUtils.onEvent("JPYD3");
                AnalyticsUtils.onPageEnd(pageEventId);
                pageEventId = "JPYD2";
                AnalyticsEvents.trackFlightSearchPageClick("往返");
                AnalyticsUtils.onPageStart("JPYD2");
                showRoundTripLayout();
                break;
            case R.id.rb_trip_type_more:
                AnalyticsUtils.onEvent("JPYD4");
                AnalyticsUtils.onPageEnd(pageEventId);
                pageEventId = "JPYD3";
                AnalyticsEvents.trackFlightSearchPageClick("多程");
                AnalyticsUtils.onPageStart("JPYD3");
                showMultiTripLayout();
                break;
            default:
                break;
        }
        // Runs after the show*Layout call because onContentChanged decides by view visibility.
        onContentChanged("");
        currentTripTypeId = checkedId;
    }

    @Override
    public void onTripRemoved(int position) {
        // The view and its holder are removed at the same index to keep tripRows aligned with the
        // container's children; refreshTripRows then renumbers rows and relinks neighbouring date
        // fields.
        ll_add_trip_info.removeViewAt(position);
        tripRows.remove(position);
        refreshTripRows();
    }

    private void addTripRow(TicketMoreTripModel model) {
        // While the container and tripRows stay aligned, the child count equals tripRows.size(),
        // so size - 1 is the current last row, passed to the new holder as its predecessor, and
        // size is the new row's index.
        int size = ll_add_trip_info.getChildCount();
        TripMoreViewHolder lastHolder = null;
        if (size >= 1)
            lastHolder = tripRows.get(size - 1);
        // Inflates the multi-leg row layout by its resource id; the holder binds that view to the
        // model.
        View itemLayout = View.inflate(this, 2131560156, null);
        TripMoreViewHolder tripViewHolder = new TripMoreViewHolder(this, itemLayout, model, size, lastHolder);
        tripRows.add(tripViewHolder);
        ll_add_trip_info.addView(itemLayout);
        // Refreshing renumbers all rows and recomputes whether the query button is enabled.
        refreshTripRows();
    }

    private void applyAirLineIntent(Intent intent) {
        // Route-map launches carry a start and end airport and force one-way mode before setting
        // the cities; checking the radio first also runs onTripTypeSwitched, so the cities set
        // here are not overwritten by that copy.
        if (intent.getBooleanExtra("isFromAirLine", false)) {
            String startCitySan = intent.getStringExtra("startCitySan");
            String endCitySan = intent.getStringExtra("endCitySan");
            rg_trip_select.check(R.id.rb_trip_type_oneway);
            tv_city_start_end.setStartCity(startCitySan);
            tv_city_start_end.setEndCity(endCitySan);
        }
    }

    private void initFromIntent(Intent intent) {
        // Creates the default two rows (today and tomorrow) and a start date of today before any
        // source overrides them, so every branch below can rely on rows 0 and 1 existing. Exactly
        // one source then fills the form: coupon, web or push link, hot route, price alert, or
        // today's saved history.
        String today = DateUtils.getCurrentDate();
        addTripRow(new TicketMoreTripModel(today));
        addTripRow(new TicketMoreTripModel(DateUtils.getNextDay(today)));
        et_start_date.setDateText(today);

        boolean isCoupon = intent.getBooleanExtra("coupon", false);
        // Device location fills the start city for every launch except coupons, whose extras set
        // both cities and the date.
        if (!isCoupon) {
            tv_city_start_end.locateAndSetStartCity();
        }
        if (isCoupon) {//优惠劵
            String startCity = intent.getStringExtra("startCitySan");
            String endCity = intent.getStringExtra("endCitySan");
            String startDate = intent.getStringExtra("startDate");
            tv_city_start_end.setStartCity(startCity);
            tv_city_start_end.setEndCity(endCity);
            et_start_date.setDateText(startDate);
        } else if (intent.getBooleanExtra("isComeFromWebview", false) || intent.getBooleanExtra("isFromGeTuiReceiver", false)) {
            applyLegacyIntent(intent);
        } else if (intent.getBooleanExtra("isFromHotLine", false)) {//热线城市
            String endAirportCode = intent.getStringExtra("endAirportCode");
            tv_city_start_end.setEndCity(endAirportCode);
            // Hot-route launches set only the destination and move the start date to tomorrow.
            et_start_date.setDateText(DateUtils.getNextDay(today));
        } else if (intent.getBooleanExtra("isFromJalroZa", false)) {//低价提醒）
            // Price-alert launches carry a serialized item whose origin, destination and departure
            // date fill the shared widgets.
            JalroZaDetailsModel.JalroZaItem jalroZaItem = (JalroZaDetailsModel.JalroZaItem)
                    intent.getSerializableExtra("item");
            tv_city_start_end.setCities(jalroZaItem.getORG(),
                    jalroZaItem.getDST());
            et_start_date.setDateText(jalroZaItem.getDEPDATE());
            if ("1".equals(jalroZaItem.getTRIP_TYPE())) {//往返
                // The return date is written before the switch to round trip because
                // onTripTypeSwitched reads et_end_date and would replace a missing value with the
                // day after the start.
                et_end_date.setDateText(jalroZaItem.getBACKDATE());
                rg_trip_select.check(R.id.rb_trip_type_twoway);
            }
        } else {//默认搜索历史记录
            // History is used only when the saved type entry starts with today's date and the city
            // entry has at least three '#' parts, e.g. "<today>#X#Y"; anything else falls through
            // to a start date of tomorrow.
            String historyCityString = PreferenceUtils2.getString("last_city_name", "");
            String lastQueryDate = PreferenceUtils2.getString("flight_bookticket_type", "");
            if (!TextHelper.isEmpty(lastQueryDate) && lastQueryDate.startsWith(today)
                    && historyCityString.split("#").length >= 3) {
                // Written by submitFlightQuery as "<today>|type", so index 1 is the trip type
                // tested through TripTypeChecker.
                String[] lastQueryInfos = lastQueryDate.split("\\|");
                //今日的城市搜索记录判断
                String[] cityInfo = historyCityString.split("#");
                tv_city_start_end.setCities(cityInfo[1], cityInfo[2]);
                if (TripTypeChecker.isOneTrip(lastQueryInfos[1])) {//1:单程
                    // The default "|" + today gives index 1 when nothing was saved, so the date
                    // then falls back to today.
                    String[] oneInfos = PreferenceUtils2.getString("flight_go_time",
                            "|" + today).split("\\|");
                    et_start_date.setDateText(oneInfos[1]);
                } else if (TripTypeChecker.isTwoTrip(lastQueryInfos[1])) {//2: 往返
                    // Saved by submitFlightQuery as "<today>|start|return"; index 1 becomes the
                    // start date and index 2 the return date.
                    String[] towinfos = PreferenceUtils2.getString("flight_goback_time", "")
                            .split("\\|");
                    et_start_date.setDateText(towinfos[1]);
                    // Round trip is checked after the start date is set and before the return
                    // date, so the switch sees the restored start date.
                    rg_trip_select.check(R.id.rb_trip_type_twoway);
                    et_end_date.setDateText(towinfos[2]);
                } else {
                    // Switching to multi-leg first copies the cities just set on the shared
                    // widgets into the first row, which is why the saved list below is read from
                    // the second pair on.
                    rg_trip_select.check(R.id.rb_trip_type_more);
                    String historyMoreCitys = PreferenceUtils2.getString("last_city_name_more_trip", "");
                    if (!TextHelper.isEmpty(historyMoreCitys) && historyMoreCitys.startsWith(today)) {
                        // Saved by buildQueryBundle as "<today>#s0#e0#s1#e1..."; index 3 begins
                        // the second row's pair. With exactly two rows that pair refills the
                        // second row and each further pair adds a row dated today, e.g.
                        // "D#A#B#C#D#E#F" gives a second row C-D and a new third row E-F.
                        String[] citys = historyMoreCitys.split("#");
                        for (int i = 3; i < citys.length; i += 2) {
                            if (i == 3 && tripRows.size() == 2) {
                                TripMoreViewHolder viewHolder1 = tripRows.get(1);
                                viewHolder1.setStartCity(citys[i]);
                                viewHolder1.setEndCity(citys[i + 1]);
                            } else
                                addTripRow(new TicketMoreTripModel(today)
                                        .setStartCity(citys[i])
                                        .setEndCity(citys[i + 1]));
                        }
                    }
                    String historyMoreTime = PreferenceUtils2.getString("flight_moretrip_time", "");
                    // Saved dates "<today>|d0|d1..." are applied only when their count equals the
                    // rebuilt rows, e.g. "D|x|y|z" needs exactly three rows, so a mismatch leaves
                    // the default dates.
                    if (!TextHelper.isEmpty(historyMoreTime) && historyMoreTime.startsWith(today)) {
                        String[] timesInfo = historyMoreTime.split("\\|");
                        if ((timesInfo.length - 1) == tripRows.size()) {
                            for (int i = 0; i < tripRows.size(); i++) {
                                tripRows.get(i).setDate(timesInfo[i + 1]);
                            }
                        }
                    }
                }
            } else {
                // With no usable history from today the start date defaults to tomorrow.
                et_start_date.setDateText(DateUtils.getNextDay(today));
            }
        }
    }

    private void initToolbar() {
        // The toolbar title and the right-hand text come from string resources, and both
        // right-hand controls are made visible.
        tv_right_left.setText(2131824544);
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back,
                tv_toolbar_title, getString(2131821135));
        iv_toolbar_right.setVisibility(View.VISIBLE);
        tv_right_left.setVisibility(View.VISIBLE);
    }

    private void initListeners(Intent intent) {
        // Each form widget gets this activity as its listener, so edits reach the listener methods
        // implemented here.
        tv_city_start_end.setup(this, true);
        et_start_date.setAirEditTextListener(this);
        et_end_date.setAirEditTextListener(this);
        et_end_date.setBackDate(false);
        tv_cabin_select.setAirEditTextListener(this);
        tv_person_select.setAirEditTextListener(this);
        // The radio listener is attached before initFromIntent, so radio checks made while filling
        // the form run onCheckedChanged and copy fields between modes.
        rg_trip_select.setOnCheckedChangeListener(this);
        nest_scroll_view.setOnScrollChangeListener(this);
        TextLinkUtils.getInstance().setLinkTextWithCallback(this, tv_pwd_mwd, TextLinkUtils.getLinkText(this), this);
        initFromIntent(intent);
        // The presenter is created only after the form is filled, so handleIntent may call
        // presenter methods only after this method, and onScrollChange checks it for null.
        presenter = new BannerPresenter();
    }

    /** 处理从 Webview / 个推接收器传入的参数 */
    private void applyLegacyIntent(Intent intent) {
        // Web-view and push launches pass cities, dates, passenger counts, cabin and a single-trip
        // flag as string extras; infants are set to "0". The mode is chosen in this order:
        // isSingle "1" gives one-way, a startCitySanTwo extra gives multi-leg using the first two
        // rows, and anything else gives round trip.
        String startCitySanTwo = StringUtils2.nullToEmpty(intent.getStringExtra("startCitySanTwo"));
        String endCitySanTwo = StringUtils2.nullToEmpty(intent.getStringExtra("endCitySanTwo"));
        String startCitySan = intent.getStringExtra("startCitySan");
        String endCitySan = intent.getStringExtra("endCitySan");
        String adtNum = intent.getStringExtra("adtCount");
        String cnnNum = intent.getStringExtra("cnnCount");
        String infNum = "0";
        setPersonCounts(adtNum, cnnNum, infNum);
        String serviceClass = intent.getStringExtra("cabin");
        String isSingle = intent.getStringExtra("isSingle");
        // The cabin is applied only when the extra equals element 1 of one string array; its label
        // is element 1 of a second array, so both arrays must keep matching positions.
        if (!TextHelper.isEmpty(serviceClass) && getResources().getStringArray(2130903043)[1].equals(serviceClass)) {
            String cabinName = getResources().getStringArray(2130903042)[1];
            CommonSelectModel cabin = new CommonSelectModel(cabinName, serviceClass, 1);
            tv_cabin_select.applySelection(cabin);
        }
        if ("1".equals(isSingle)) {//单程
            // Each branch checks its mode before setting fields, so the copy done by
            // onTripTypeSwitched cannot overwrite them.
            rg_trip_select.check(R.id.rb_trip_type_oneway);
            tv_city_start_end.setStartCity(startCitySan);
            tv_city_start_end.setEndCity(endCitySan);
            String startDate = intent.getStringExtra("start_off_date");
            et_start_date.setDateText(startDate);
        } else if (intent.hasExtra("startCitySanTwo")) {//多程
            rg_trip_select.check(R.id.rb_trip_type_more);
            String startDate = intent.getStringExtra("start_off_date");
            String endDate = intent.getStringExtra("back_off_date");
            // A missing second-leg date defaults to tomorrow counted from today, not from the
            // first leg's date.
            if (TextHelper.isEmpty(endDate))
                endDate = DateUtils.getNextDay(DateUtils.getCurrentDate());
            TripMoreViewHolder viewHolder0 = tripRows.get(0);
            TripMoreViewHolder viewHolder1 = tripRows.get(1);
            viewHolder0.setStartCity(startCitySan);
            viewHolder0.setEndCity(endCitySan);
            viewHolder0.setDate(startDate);
            viewHolder1.setStartCity(startCitySanTwo);
            viewHolder1.setEndCity(endCitySanTwo);
            viewHolder1.setDate(endDate);
        } else { // 往返
            rg_trip_select.check(R.id.rb_trip_type_twoway);
            tv_city_start_end.setStartCity(startCitySan);
            tv_city_start_end.setEndCity(endCitySan);
            String startDate = intent.getStringExtra("start_off_date");
            et_start_date.setDateText(startDate);
            String endDate = intent.getStringExtra("back_off_date");
            // The return date defaults to the day after the start only when a start date was
            // given; otherwise it is set exactly as received.
            if (!TextHelper.isEmpty(startDate) && TextHelper.isEmpty(endDate))
                endDate = DateUtils.getNextDay(startDate);
            et_end_date.setDateText(endDate);
        }
    }

    /** 检查是否存在相同的出发城市或目的城市对 */
    private boolean hasDuplicateRoute() {
        // Compares each pair of rows once (j > i); a shared departure or a shared destination in
        // any two rows counts, e.g. rows X-Y and Z-Y return true. The result only triggers a
        // confirmation dialog in checkMultiTripAndSubmit and never blocks the search by itself.
        for (int i = 0; i < tripRows.size(); i++) {
            TripMoreViewHolder tripRowHolder = tripRows.get(i);
            for (int j = i + 1; j < tripRows.size(); j++) {
                TripMoreViewHolder tempTripRowHolder = tripRows.get(j);
                String tripRowStartcityPar = tripRowHolder.getStartCityPar();
                String tripRowEndcityPar = tripRowHolder.getEndCityPar();
                String tempStartcityPar = tempTripRowHolder.getStartCityPar();
                String tempEndcityPar = tempTripRowHolder.getEndCityPar();
                if (TextHelper.isEqual(tripRowStartcityPar, tempStartcityPar) ||
                        TextHelper.isEqual(tripRowEndcityPar, tempEndcityPar)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** 检查所有多程行是否已填写完整 */
    private boolean allTripRowsFilled() {
        // Returns true for an empty list; otherwise every row must pass isTripValid, which decides
        // the multi-leg query button state.
        for (int i = 0; i < tripRows.size(); i++) {
            if (!tripRows.get(i).isTripValid()) {
                return false;
            }
        }
        return true;
    }

    /** 设置乘机人数量 */
    private void setPersonCounts(String adt, String cnn, String inf) {
        // Passes the counts to the picker as if its dialog had confirmed them, so the picker
        // updates its own state and display.
        tv_person_select.onNumbersConfirmed(adt, cnn, inf);
    }

    /** 填充轮播图 ViewPager 数据 */
    private void showBanners2(List<BannerModel> modelList) {
        // Builds one image path per banner, using an empty string when BOOKING_IMAGE is null, so
        // paths stay index-aligned with the models that onPositionChanged later reads by position.
        // A null or empty model list yields an empty path list.
        List<String> path = new ArrayList<>();
        if (ListUtils.isNotEmpty(modelList)) {
            for (int i = 0; i < modelList.size(); i++) {
                BannerModel model = modelList.get(i);
                if (model.BOOKING_IMAGE == null) {
                    path.add("");
                } else {
                    // Image paths are relative and are prefixed with a fixed host.
                    path.add("https://m.booking.example:9062" + model.BOOKING_IMAGE);
                }
            }
        }
        view_pager.setBannerModels(modelList, false)
                .setData(path, this);
    }

    /** 多程行校验 + 发送请求 */
    private void checkMultiTripAndSubmit() {
        // Reads two rule sets from the app config: travelPars holds city-pair rules and nationIds
        // holds nationality-pair strings. Each row is checked for same-city legs, its nationality
        // pair is appended as "start-end,", and rows are matched against the city rules until one
        // matches; the nationality string is the fallback, and a duplicate-route warning may ask
        // for confirmation before submitSearch.
        TicketRuleModel model = AppConfigHolder.getAppConfig().getTicketRule();
        List<String> nationIds = model.nationIds;
        List<TicketRuleModel.TravelParsBean> travelPars = model.travelPars;
        StringBuffer nationIdsQuery = new StringBuffer();
        boolean isHavemInternational = false;
        boolean isPairRegularly = false;
        boolean isTripIllegal = false;
        for (int i = 0; i < tripRows.size(); i++) {
            TripMoreViewHolder tripRow = tripRows.get(i);
            // The first row whose start and end are similar stops the scan, and the search ends
            // below with a toast.
            if (tripRow.isCitySimilar()) {
                isTripIllegal = true;
                break;
            }
            AirPortModel startCity = tripRow.getStartCityModel();
            AirPortModel endCity = tripRow.getEndCityModel();
            nationIdsQuery.append(startCity.nationalityId + "-" + endCity.nationalityId + ",");
            // Set by any row passing isStartCityValid; passed on as the international flag.
            if (tripRow.isStartCityValid()) {
                isHavemInternational = true;
            }
            // Once a row matches a rule, later rows skip rule matching but still add their
            // nationality pair.
            if (!isPairRegularly) {
                for (TicketRuleModel.TravelParsBean pair : travelPars) {
                    String startPar = pair.startPar;
                    String endPar = pair.endPar;
                    // A rule with one side empty matches on its filled side only, e.g. startPar X
                    // with no endPar matches any row departing X; with both sides filled both must
                    // be equal. Each rule overwrites isPairRegularly, so only the break keeps a
                    // match.
                    if (TextHelper.isEmpty(startPar) || TextHelper.isEmpty(endPar)) {
                        if (!TextHelper.isEmpty(startPar)) {
                            isPairRegularly = TextHelper.isEqual(startCity.par, startPar);
                        } else if (!TextHelper.isEmpty(endPar)) {
                            isPairRegularly = TextHelper.isEqual(endCity.par, endPar);
                        }
                    } else {
                        isPairRegularly = TextHelper.isEqual(startCity.par, startPar)
                                && TextHelper.isEqual(endCity.par, endPar);
                    }
                    if (isPairRegularly) {
                        break;
                    }
                }
            }
        }
        if (isTripIllegal) {
            ToastUtils.showToast(getString(2131824227));
            return;
        }
        if (!isPairRegularly) {
            String tripNation = nationIdsQuery.toString();
            // Fallback: any configured nationality id found as a substring of the joined pairs
            // counts as a match, e.g. rows giving "1-2,3-4," match an id "3-4".
            for (String id : nationIds) {
                if (tripNation.contains(id)) {
                    isPairRegularly = true;
                    break;
                }
            }
        }
        // Final copies are needed because the anonymous dialog listener below captures them.
        final boolean finalPairRegularly = isPairRegularly;
        final boolean finalIsHavemInternational = isHavemInternational;
        if (hasDuplicateRoute()) {
            String title = getString(2131825958);
            String detail = getString(2131822705);
            // Confirming the dialog submits with the flags computed above; cancelling leaves the
            // form as it is without searching.
            DialogUtils.showConfirm(TicketBookQryActivity.this,
                    new DialogInfoModel(title, detail, getString(2131821394)),
                    new DialogConfirmFragment.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            submitSearch(finalIsHavemInternational, finalPairRegularly);
                        }

                        @Override
                        public void cancel() {
                        }
                    });
        } else {
            submitSearch(finalIsHavemInternational, finalPairRegularly);
        }
    }

    /** 单程/往返校验 + 发送请求 */
    private void checkSingleOrRoundTripAndSubmit() {
        // Same rule checks as checkMultiTripAndSubmit applied to the shared widgets; in round-trip
        // mode each city rule is also tried against the reversed route, and the reversed
        // nationality pair is appended too.
        AirPortModel startCity = tv_city_start_end.getStartCityModel();
        AirPortModel endCity = tv_city_start_end.getEndCityModel();
        String startCityPar = startCity.par;
        String endCityPar = endCity.par;
        // Rejects a route when either airport code contains the other, which includes identical
        // codes.
        if (startCityPar.contains(endCityPar) || endCityPar.contains(startCityPar)) {
            ToastUtils.showToast(getString(2131824227));
            return;
        }
        // Round trips for which compareDayStrings(start, return) returns 1 are rejected with a
        // toast.
        if (rg_trip_select.getCheckedRadioButtonId() == R.id.rb_trip_type_twoway
                && DateUtils.compareDayStrings(et_start_date.getDate(), et_end_date.getDate()) == 1) {
            ToastUtils.showToast(getString(2131822165));
            return;
        }

        StringBuffer nationIdsQuery = new StringBuffer();
        nationIdsQuery.append(startCity.nationalityId + "-" + endCity.nationalityId + ",");
        // flag is true for one-way; one-way counts as international only by its end city, round
        // trip by either end.
        boolean flag = rg_trip_select.getCheckedRadioButtonId() == R.id.rb_trip_type_oneway;
        boolean isHaveInternational;
        if (flag) {
            isHaveInternational = tv_city_start_end.isEndCityUs();
        } else {
            // Round trips add the return leg's pair, e.g. ids 1 and 2 give "1-2,2-1,".
            nationIdsQuery.append(endCity.nationalityId + "-" + startCity.nationalityId + ",");
            isHaveInternational = tv_city_start_end.isStartCityUs()
                    || tv_city_start_end.isEndCityUs();
        }
        boolean isPairRegularly = false;
        TicketRuleModel model = AppConfigHolder.getAppConfig().getTicketRule();
        List<String> nationIds = model.nationIds;
        List<TicketRuleModel.TravelParsBean> travelPars = model.travelPars;
        for (TicketRuleModel.TravelParsBean pair : travelPars) {
            String startPar = pair.startPar;
            String endPar = pair.endPar;
            if (TextHelper.isEmpty(startPar) || TextHelper.isEmpty(endPar)) {
                if (!TextHelper.isEmpty(startPar)) {
                    isPairRegularly = TextHelper.isEqual(startCity.par, startPar);
                    if (!isPairRegularly && !flag) {
                        isPairRegularly = TextHelper.isEqual(endCity.par, startPar);
                    }
                } else if (!TextHelper.isEmpty(endPar)) {
                    isPairRegularly = TextHelper.isEqual(endCity.par, endPar);
                    if (!isPairRegularly && !flag) {
                        isPairRegularly = TextHelper.isEqual(startCity.par, endPar);
                    }
                }
            } else {
                isPairRegularly = TextHelper.isEqual(startCity.par, startPar)
                        && TextHelper.isEqual(endCity.par, endPar);
                if (!isPairRegularly && !flag) {
                    isPairRegularly = TextHelper.isEqual(endCity.par, startPar)
                            && TextHelper.isEqual(startCity.par, endPar);
                }
            }
            // The first matching rule ends the loop; a later non-matching rule would otherwise
            // reset the result to false.
            if (isPairRegularly) {
                break;
            }
        }
        if (!isPairRegularly) {
            String tripNation = nationIdsQuery.toString();
            for (String id : nationIds) {
                if (tripNation.contains(id)) {
                    isPairRegularly = true;
                    break;
                }
            }
        }
        submitSearch(isHaveInternational, isPairRegularly);
    }

    /** 发送航线查询请求 */
    private void queryFlightsByApi(boolean isHaveInternational) {
        // Builds the travel-tips request with language, passenger counts, cabin and one segment
        // map per leg; tripType is "OW", "RT" or empty for multi-leg. isgap stays "0" for one-way
        // and round trip and becomes "1" for two multi-leg rows and "2" for three or more.
        Map<String, Object> trackParams = new HashMap<>();
        trackParams.put("lang", LocaleUtils.getLanguage());
        trackParams.put("type", "16");
        trackParams.put("adt", tv_person_select.getAdtNumber());
        trackParams.put("cnn", tv_person_select.getChildNumber());
        trackParams.put("inf", "0");
        trackParams.put("cabin", tv_cabin_select.getCabinCode());
        trackParams.put("isgap", "0");
        List<Map<String, Object>> segmentList = new ArrayList<>();
        if (rg_trip_select.getCheckedRadioButtonId() == R.id.rb_trip_type_oneway) {//单程
            Map<String, Object> oneWay = new HashMap<>();
            oneWay.put("date", et_start_date.getDate());
            oneWay.put("org", tv_city_start_end.getStartCityPar());
            oneWay.put("dst", tv_city_start_end.getEndCityPar());
            segmentList.add(oneWay);
            trackParams.put("tripType", "OW");
        } else if (rg_trip_select.getCheckedRadioButtonId() == R.id.rb_trip_type_twoway) {//往返
            Map<String, Object> twoGo = new HashMap<>();
            twoGo.put("date", et_start_date.getDate());
            twoGo.put("org", tv_city_start_end.getStartCityPar());
            twoGo.put("dst", tv_city_start_end.getEndCityPar());
            // The return segment swaps the outbound's org and dst.
            Map<String, Object> twoBack = new HashMap<>();
            twoBack.put("date", et_end_date.getDate());
            twoBack.put("dst", tv_city_start_end.getStartCityPar());
            twoBack.put("org", tv_city_start_end.getEndCityPar());
            segmentList.add(twoGo);
            segmentList.add(twoBack);
            trackParams.put("tripType", "RT");
        } else if (rg_trip_select.getCheckedRadioButtonId() == R.id.rb_trip_type_more) {//多程
            // Each multi-leg row becomes one segment in row order.
            for (int i = 0; i < tripRows.size(); i++) {
                TripMoreViewHolder tripRow = tripRows.get(i);
                Map<String, Object> more = new HashMap<>();
                more.put("date", tripRow.getDate());
                more.put("org", tripRow.getStartCityPar());
                more.put("dst", tripRow.getEndCityPar());
                segmentList.add(more);
            }
            trackParams.put("tripType", "");
            if (tripRows.size() >= 3) {
                trackParams.put("isgap", "2");
            } else {
                trackParams.put("isgap", "1");
            }
        }
        trackParams.put("segments", segmentList);
        // The presenter receives the request together with the international flag.
        presenter.queryTravelTips(trackParams, isHaveInternational);
    }

    /** 提交查询（单程/往返/多程三种情况统一处理） */
    private void submitSearch(boolean isHaveInternational, boolean isPairRegularly) {
        // Rule-matched routes ask the server for travel tips first; unmatched multi-leg trips with
        // three or more rows go straight to showBannerTravelTips with an empty list, which adds a
        // fixed tip; every other case continues without tips.
        if (isPairRegularly) {
            queryFlightsByApi(isHaveInternational);
        } else if (rg_trip_select.getCheckedRadioButtonId() == R.id.rb_trip_type_more &&
                tripRows.size() >= 3) {
            showBannerTravelTips(new ArrayList<>(), isHaveInternational);
        } else {
            queryFlightsWithParams(isHaveInternational);
        }
    }

    /** 刷新行序号、移除按钮、添加按钮、查询按钮 */
    private void refreshTripRows() {
        // Delete buttons appear only from three rows up, so a trip never drops below two rows.
        // Each row is renumbered 1-based and linked to its neighbours' date fields.
        boolean isMore = tripRows.size() >= 3;
        for (int i = 0; i < tripRows.size(); i++) {
            TripMoreViewHolder tripRow = tripRows.get(i);
            tripRow.setImageRightVisible(isMore);
            tripRow.setMoreStartDatePosition(i);
            tripRow.setTripNumber(i + 1);
            if (i >= 1) {
                TripMoreViewHolder pre = tripRows.get(i - 1);
                pre.setNextDateEditText(tripRow.getDateEditText());
                tripRow.setLastDateEditText(pre.getDateEditText());
            }
        }
        // Hiding the add button at five rows stops manual adding beyond five legs.
        if (tripRows.size() >= 5) {
            tv_add_trip.setVisibility(View.GONE);
        } else {
            tv_add_trip.setVisibility(View.VISIBLE);
        }
        // Adding or removing rows can change validity, so the query button state is recomputed.
        onContentChanged("");
    }

    /** 从最后一行日期添加新的行 */
    private void addTripFromLastDate() {
        // The new row is dated the day after the current last row; tripRows always holds at least
        // two rows by then.
        String lastDate = tripRows.get(tripRows.size() - 1).getDate();
        addTripRow(new TicketMoreTripModel(DateUtils.getNextDay(lastDate)));
        onContentChanged("");
    }

    private void showMultiTripLayout() {
        // Multi-leg hides the shared widgets, so onContentChanged switches to checking the rows.
        layout_startend_info.setVisibility(View.GONE);
        layout_more_info.setVisibility(View.VISIBLE);
    }

    private void showOneWayLayout() {
        // One-way hides the return date, so onContentChanged stops requiring it.
        et_end_date.setVisibility(View.GONE);
        layout_startend_info.setVisibility(View.VISIBLE);
        layout_more_info.setVisibility(View.GONE);
    }

    private void showRoundTripLayout() {
        et_end_date.setVisibility(View.VISIBLE);
        layout_startend_info.setVisibility(View.VISIBLE);
        layout_more_info.setVisibility(View.GONE);
    }

    private void trackClickEvent(String action, String flightType) {
        // Joins the current route as one-way "X-Y", round trip "X-Y/Y-X" or multi-leg "X-Y-/-Z-W"
        // and sends it with the cabin code and the given action and flight type labels.
        StringBuilder routeBuilder = new StringBuilder();
        if (rg_trip_select.getCheckedRadioButtonId() == R.id.rb_trip_type_oneway) {
            routeBuilder.append(tv_city_start_end.getStartCityPar()
                    + "-" + tv_city_start_end.getEndCityPar());
        } else if (rg_trip_select.getCheckedRadioButtonId() == R.id.rb_trip_type_twoway) {
            routeBuilder.append(tv_city_start_end.getStartCityPar() + "-" + tv_city_start_end.getEndCityPar()
                    + "/" + tv_city_start_end.getEndCityPar() + "-" + tv_city_start_end.getStartCityPar());
        } else if (ListUtils.isNotEmpty(tripRows)) {
            for (int i = 0; i < tripRows.size(); i++) {
                TripMoreViewHolder viewHolder = tripRows.get(i);
                if (i != 0) {
                    routeBuilder.append("-/-");
                }
                routeBuilder.append(viewHolder.getStartCityPar() + "-" + viewHolder.getEndCityPar());
            }
        }
        String cabins = tv_cabin_select.getCabinCode();
        AnalyticsEvents.trackFlightSearchPopupEvent(flightType, action, routeBuilder.toString(), cabins);
    }

    private void trackMultiTripRoute() {
        // Builds the multi-leg query event: a hit string of "MT" followed by one leg label with
        // start, end and date per row plus fixed _D/_E/_F parts, and a bundle with route classes,
        // passenger totals and the whole itinerary. depAirport is the first row's start and
        // arrAirport the last row's end.
        StringBuilder routeClassBuilder = new StringBuilder();
        StringBuilder hitInfoBuilder = new StringBuilder();
        hitInfoBuilder.append("MT");
        StringBuilder wholeIti = new StringBuilder();
        String depAirport = "";
        String arrAirport = "";
        for (int i = 0; i < tripRows.size(); i++) {
            TripMoreViewHolder viewHolder = tripRows.get(i);
            AirPortModel startCity = viewHolder.getStartCityModel();
            AirPortModel endCity = viewHolder.getEndCityModel();
            if (i == 0) depAirport = startCity.par;
            else if (i == tripRows.size() - 1) arrAirport = endCity.par;
            hitInfoBuilder.append("/第" + (i + 1) + "程-A::" + startCity.par);
            hitInfoBuilder.append("_B::" + endCity.par);
            hitInfoBuilder.append("_C::" + viewHolder.getDate());
            if (i != 0) {
                routeClassBuilder.append("/");
                // Legs are separated by "/" in the route classes and by "-/-" in the itinerary,
                // e.g. "X-Y-/-Z-W".
                wholeIti.append("-/-");
            }
            routeClassBuilder.append(startCity.getCityEvent());
            routeClassBuilder.append(endCity.getCityEvent());
            wholeIti.append(startCity.par + "-" + endCity.par);
        }
        hitInfoBuilder.append("_D::CA" + "_E::" + tv_cabin_select.getContentText() + "_F::搜索");
        // Passenger summary "A::adt-n_B::chd-n_C::inf-n" followed by fixed zero counts for the
        // other categories; the one-way and round-trip trackers use the same format.
        String nbrTotalStr = "A::adt-" + tv_person_select.getAdtNumber() + "_B::chd-"
                + tv_person_select.getChildNumber() + "_C::inf-" + tv_person_select.getInfNumber()
                + "_D::dsp-0_E::dpo-0_F::stu-0_G::b15-0";
        Bundle bundle = new Bundle();
        bundle.putString("routeClass", routeClassBuilder.toString());
        bundle.putString("nbrTotal", nbrTotalStr);
        bundle.putString("routeType", "MT");
        bundle.putString("firstdepDate", et_start_date.getDate());
        bundle.putString("DepAirport", depAirport);
        bundle.putString("ArrAirport", arrAirport);
        bundle.putString("entranceFrom", "航班搜索页");
        bundle.putString("searchFlights", "1");
        bundle.putString("wholeIti", wholeIti.toString());
        AnalyticsEvents.trackFlightQueryEvent(hitInfoBuilder.toString(), bundle);
    }

    private void trackOneWayRoute(String depAirport, String arrAirport, String routeClass) {
        // One-way version of the query event; routeClass is the start and end city events joined
        // by buildQueryBundle.
        StringBuilder hitInfoBuilder = new StringBuilder();
        hitInfoBuilder.append("OW/A::" + depAirport);
        hitInfoBuilder.append("_B::" + arrAirport);
        hitInfoBuilder.append("_C::" + et_start_date.getDate());
        hitInfoBuilder.append("_D::CA" + "_E::" + tv_cabin_select.getContentText() + "_F::搜索");
        String nbrTotalStr = "A::adt-" + tv_person_select.getAdtNumber() + "_B::chd-"
                + tv_person_select.getChildNumber() + "_C::inf-" + tv_person_select.getInfNumber()
                + "_D::dsp-0_E::dpo-0_F::stu-0_G::b15-0";
        Bundle bundle = new Bundle();
        bundle.putString("routeClass", routeClass);
        bundle.putString("nbrTotal", nbrTotalStr);
        bundle.putString("routeType", "OW");
        bundle.putString("firstdepDate", et_start_date.getDate());
        bundle.putString("DepAirport", depAirport);
        bundle.putString("ArrAirport", arrAirport);
        bundle.putString("entranceFrom", "航班搜索页");
        bundle.putString("searchFlights", "1");
        bundle.putString("wholeIti", depAirport + "-" + arrAirport);
        AnalyticsEvents.trackFlightQueryEvent(hitInfoBuilder.toString(), bundle);
    }

    private void trackRoundTripRoute(String depAirport, String arrAirport, String routeClass) {
        // Round-trip version; the second leg swaps the airports and uses the return date, and the
        // itinerary reads "X-Y/Y-X".
        StringBuilder hitInfoBuilder = new StringBuilder();
        hitInfoBuilder.append("RT/第一程-A::" + depAirport);
        hitInfoBuilder.append("_B::" + arrAirport);
        hitInfoBuilder.append("_C::" + et_start_date.getDate());
        hitInfoBuilder.append("/第二程-A::" + arrAirport);
        hitInfoBuilder.append("_B::" + depAirport);
        hitInfoBuilder.append("_C::" + et_end_date.getDate());
        hitInfoBuilder.append("_D::CA" + "_E::" + tv_cabin_select.getContentText() + "_F::搜索");
        String nbrTotalStr = "A::adt-" + tv_person_select.getAdtNumber() + "_B::chd-"
                + tv_person_select.getChildNumber() + "_C::inf-" + tv_person_select.getInfNumber()
                + "_D::dsp-0_E::dpo-0_F::stu-0_G::b15-0";
        Bundle bundle = new Bundle();
        bundle.putString("routeClass", routeClass);
        bundle.putString("nbrTotal", nbrTotalStr);
        bundle.putString("routeType", "RT");
        bundle.putString("firstdepDate", et_start_date.getDate());
        bundle.putString("DepAirport", depAirport);
        bundle.putString("ArrAirport", arrAirport);
        bundle.putString("entranceFrom", "航班搜索页");
        bundle.putString("searchFlights", "1");
        bundle.putString("wholeIti", depAirport + "-" + arrAirport + "/" + arrAirport + "-" + depAirport);
        AnalyticsEvents.trackFlightQueryEvent(hitInfoBuilder.toString(), bundle);
    }

    @Override
    public void showBannerIndex(int y) {
        // y is capped at two thirds of the top bar height, so ratio stays within 0..1. With an 1800px
        // top bar height the cap is 1200, and y=60 gives ratio 0.05 and alpha 0.45.
        int topBarHeight = DeviceUtils.getTopBarHeight();
        // The cap is computed from the device's top bar height on each call.
        int yDistance = (topBarHeight * 2) / 3;
        y = y > yDistance ? yDistance : y;
        float ratio = (float) y / yDistance;
        int color = 2131100002;
        int leftBackImage;
        int rightShareImage;
        int leftDrawable;
        int background;
        int rightBackground;
        int textCorlor;
        // From ratio 0.1 (e.g. y of 120 against a cap of 1200) the opaque style is chosen: the
        // first such call sets alpha 1 and restyles, the next sets 2 so later calls skip restyling
        // until ratio drops below 0.1 again, when alpha becomes ratio * 9, below 0.9.
        if (ratio >= 0.1) {
            if (toolbarAlpha < 1f) {
                toolbarAlpha = 1f;
            } else if (toolbarAlpha == 1f) {
                toolbarAlpha = 2f;
            }
            leftBackImage = 2131233652;
            rightShareImage = 2131233262;
            leftDrawable = 2131234090;
            background = 0;
            rightBackground = 0;
            textCorlor = 2131100002;
        } else {
            toolbarAlpha = ratio * 9;
            // Below the threshold the title text colour is transparent and the controls use their
            // background resources.
            color = R.color.transparent;
            leftBackImage = 2131233336;
            rightShareImage = 2131233665;
            leftDrawable = 2131234091;
            background = 2131231694;
            rightBackground = 2131231696;
            textCorlor = 2131100298;
        }
        // 如果toolbarAlpha大于1 不再改变颜色
        if (toolbarAlpha <= 1 && null != iv_toolbar_right) {
            iv_toolbar_back.setImageResource(leftBackImage);
            iv_toolbar_right.setImageResource(rightShareImage);
            tv_right_left.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, 0, 0, 0);
            iv_toolbar_back.setBackgroundResource(background);
            iv_toolbar_right.setBackgroundResource(background);
            tv_right_left.setBackgroundResource(rightBackground);
            tv_toolbar_title.setTextColor(ContextCompat.getColor(this, color));
            tv_right_left.setTextColor(ContextCompat.getColor(this, textCorlor));
            // The status bar is set up again with the current alpha on each restyle.
            ImmersionBar.with(this)
                    .addViewSupportTransformColor(toolbar, 2131099920)
                    .navigationBarColor(ColorUtils.getNavigationColor())
                    .statusBarAlpha(toolbarAlpha)
                    .init();
        }
    }

    @Override
    protected boolean shouldInitImmersionBar() {
        // Sets up a transparent status bar with dark icons over the toolbar here, then returns
        // false.
        ImmersionBar.with(this).titleBar(toolbar, false).navigationBarColor(ColorUtils.getNavigationColor()).statusBarDarkFont(true).transparentStatusBar().init();
        return false;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Order matters: initListeners creates the rows and the presenter, so emitValue(0), a zero
        // scroll offset, can run only afterwards, and applyAirLineIntent runs last so route-map
        // cities override what initFromIntent filled in.
        pageName = "";
        initToolbar();
        initListeners(intent);
        presenter.emitValue(0);
        applyAirLineIntent(intent);
        AnalyticsEvents.trackFlightSearchPageView();
    }

    @Override
    public void onDialogAction(String action) {
        // Dialog actions are logged under a fixed action name with the dialog's label as the
        // flight type.
        trackClickEvent("ReadService_Click", action);
    }

    @Override
    protected void refreshData() {
        // Banners cached as JSON are shown at once, then the presenter is asked for a fresh list.
        String banner = PreferenceUtils2.getString("bannerTicketList", "");
        if (!TextHelper.isEmpty(banner)) {
            List<BannerModel> modelList = JsonUtils.parseArrayList(banner, BannerModel.class);
            showBanners2(modelList);
        }
        presenter.queryBanners();
    }

    @Override
    public void onSkipUsaLine(boolean isHaveInternational) {
        // A user who already holds an adult ticket goes to TicketAdtQueryActivity with the same
        // bundle as a normal search, so history is saved and query analytics are sent here as
        // well.
        AnalyticsUtils.onEvent("JPYD8");
        TicketAdtQueryActivity.start(this, buildQueryBundle(isHaveInternational));
        trackClickEvent("AdultAccompOptions_Click", "已有成人客票");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 1 resumes the search, using the result's
        // isUsaLine extra as the international flag.
        if (Activity.RESULT_OK == resultCode && requestCode == 1) {
            boolean isHaveInternational = data.getBooleanExtra("isUsaLine", false);
            queryFlightsWithParams(isHaveInternational);
        }
    }

    @Override
    public void onBackPressed() {
        AnalyticsEvents.trackFlightSearchHeadClick("返回");
        super.onBackPressed();
    }

    /**
     * Builds the extras for the result screens and, as side effects, saves the city history read
     * by initFromIntent and sends route and key analytics events. Multi-leg stores a list with one
     * TicketQryFlightModel per row; one-way and round trip store codes, names, dates and transport
     * flags. In both paths isInterNational becomes "1" when the city type flags of a leg sum above
     * 0.
     */
    private Bundle buildQueryBundle(boolean isUsaLine) {
        String today = DateUtils.getCurrentDate();
        Bundle queryParam = new Bundle();
        StringBuffer pageEventKey = new StringBuffer();
        Map<String, String> addParams = new HashMap<>();
        // The extra analytics map holds the booking lead time from today to the start date and the
        // cabin code.
        addParams.put("提前预定时间", DateUtils.formatDayDifference(this, DateUtils.getCurrentDate(), et_start_date.getContentText()));
        addParams.put("舱位", tv_cabin_select.getCabinCode());
        String isInterNational = "0";
        boolean isAu = false;
        if (rg_trip_select.getCheckedRadioButtonId() == R.id.rb_trip_type_more) {
            TripMoreViewHolder tripRow = tripRows.get(0);
            pageEventKey.append(tripRow.getStartCityPar() + "-" + tripRow.getEndCityPar());
            // Multi-leg still saves its first row into last_city_name, in the "<today>#start#end"
            // form that initFromIntent splits on '#'.
            PreferenceUtils2.putString("last_city_name", DateUtils.getCurrentDate()
                    + "#" + tripRow.getStartCityPar() + "#" + tripRow.getEndCityPar());
            StringBuffer modeMoreCitys = new StringBuffer();
            modeMoreCitys.append(today);
            ArrayList<TicketQryFlightModel> list = new ArrayList<>();
            for (int i = 0; i < tripRows.size(); i++) {
                TripMoreViewHolder viewHolder = tripRows.get(i);
                //根据为国内、国际得到不同的查询条件的描述
                AirPortModel startCity = viewHolder.getStartCityModel();
                AirPortModel endCity = viewHolder.getEndCityModel();
                int tempCount = endCity.getCitypeFlag() + startCity.getCitypeFlag();
                if (tempCount > 0) {
                    isInterNational = "1";
                }
                // isAustraliaLine becomes true when any row passes isCityPairValid.
                if (viewHolder.isCityPairValid()) {
                    isAu = true;
                }
                list.add(new TicketQryFlightModel(startCity.par, endCity.par, viewHolder.getDate()));
                // Appends "#start#end" per row after today's date, e.g. rows X-Y and Z-W give
                // "<today>#X#Y#Z#W", which initFromIntent reads from index 3 for the second row.
                modeMoreCitys.append("#" + startCity.par + "#" + endCity.par);
                if (i != 0)
                    pageEventKey.append(" " + startCity.par + "-" + endCity.par);
            }
            queryParam.putSerializable("flightqryTrips", list);
            queryParam.putString("isInterNational", isInterNational);
            queryParam.putBoolean("isAustraliaLine", isAu);
            PreferenceUtils2.putString("last_city_name_more_trip", modeMoreCitys.toString());
            trackMultiTripRoute();
        } else {
            AirPortModel startCity = tv_city_start_end.getStartCityModel();
            AirPortModel endCity = tv_city_start_end.getEndCityModel();
            PreferenceUtils2.putString("last_city_name", DateUtils.getCurrentDate()
                    + "#" + startCity.par + "#" + endCity.par);
            pageEventKey.append(startCity.par + "-" + endCity.par);
            queryParam.putString("cityLineName", startCity.cityName + "-" + endCity.cityName);
            queryParam.putString("departCityCode", startCity.par);
            queryParam.putString("arriveCityCode", endCity.par);
            queryParam.putString("startDate", et_start_date.getDate());
            // cityType is parsed as an int; a sum above 0 marks the trip international, and the
            // 0/1 combinations below choose airTransportflag, e.g. 0 and 1 give "1" here and flag
            // "2".
            int startCityType = Integer.parseInt(startCity.cityType);
            int endCityType = Integer.parseInt(endCity.cityType);
            isInterNational = (endCityType + startCityType > 0) ? "1" : "0";
            queryParam.putString("isInterNational", isInterNational);
            String airTransportflag = "";
            if (rg_trip_select.getCheckedRadioButtonId() == R.id.rb_trip_type_oneway) {
                queryParam.putString("backDate", "");
                queryParam.putString("tripType", "1");
                // One-way checks only the destination for isAustraliaLine; round trip checks
                // either end.
                queryParam.putBoolean("isAustraliaLine", tv_city_start_end.isEndCityAu());
                trackOneWayRoute(startCity.par, endCity.par, startCity.getCityEvent()
                        + endCity.getCityEvent());
            } else {
                queryParam.putString("tripType", "2");
                queryParam.putString("backDate", et_end_date.getDate());
                queryParam.putString("cityBackLineName", endCity.cityName + "-" + startCity.cityName);
                queryParam.putBoolean("isAustraliaLine", tv_city_start_end.isStartCityAu()
                        || tv_city_start_end.isEndCityAu());
                pageEventKey.append(" " + endCity.par + "-" + startCity.par);
                trackRoundTripRoute(startCity.par, endCity.par, startCity.getCityEvent()
                        + endCity.getCityEvent() + "/" + endCity.getCityEvent()
                        + startCity.getCityEvent());
            }
            // Cities that carry a direct transport flag send a labelled event with the city name.
            if (!TextHelper.isEmpty(startCity.direct_trans_flag)) {
                AnalyticsUtils.onEventWithLabel("JPYDKEY4", startCity.cityName);
            }
            if (!TextHelper.isEmpty(endCity.direct_trans_flag)) {
                AnalyticsUtils.onEventWithLabel("JPYDKEY5", endCity.cityName);
            }
            String startTransportType = StringUtils2.nullToEmpty(startCity.trans_inter_flag);
            String endTransportType = StringUtils2.nullToEmpty(endCity.trans_inter_flag);
            queryParam.putString("airDepTransport", startCity.direct_trans_flag);
            queryParam.putString("airArrTransport", endCity.direct_trans_flag);
            // The end city's transport type is used when present; otherwise the start city's
            // value, which may be empty.
            if (TextHelper.isEmpty(endTransportType)) {
                queryParam.putString("airTransportType", startTransportType);
            } else {
                queryParam.putString("airTransportType", endTransportType);
            }
            // Any other combination of city types leaves airTransportflag empty.
            if (startCityType == 0 && endCityType == 0) {
                airTransportflag = "1";// 国内-国内
            } else if (startCityType == 0 && endCityType == 1) {
                airTransportflag = "2";// 国内-国际
            } else if (startCityType == 1 && endCityType == 0) {
                airTransportflag = "3";// 国际-国内
            } else if (startCityType == 1 && endCityType == 1) {
                airTransportflag = "4";// 国际-国际
            }
            queryParam.putString("airTransportflag", airTransportflag);
        }
        addParams.put("航班类型",
                TextHelper.isEqual(queryParam.getString("isInterNational", "0"), "1") ? "国际" : "国内");
        // Signed-in and guest searches send different key events; the last event is sent in both
        // cases.
        if (UserSession.isLogin()) {
            AnalyticsUtils.onEventWithMap("JPYDKEY10", pageEventKey.toString(), addParams);
            AnalyticsUtils.onEventWithMap("JPYDKEY10new", pageEventKey.toString(), addParams);
        } else {
            AnalyticsUtils.onEventWithMap("JPYDKEY52", pageEventKey.toString(), addParams);
        }
        AnalyticsUtils.onEventWithMap("JPYDCX201119", pageEventKey.toString(), addParams);
        String adtNum = tv_person_select.getAdtNumber();
        // Zero adults marks the bundle with isUMBook "1".
        if (TextHelper.isEqual(adtNum, "0")) {
            queryParam.putString("isUMBook", "1");
        }
        queryParam.putString("adtNumber", adtNum);
        queryParam.putString("childNumber", tv_person_select.getChildNumber());
        queryParam.putString("infNumber", tv_person_select.getInfNumber());
        queryParam.putString("cabinType", tv_cabin_select.getCabinCode());
        queryParam.putString("entranceFrom", "航班搜索页");
        queryParam.putBoolean("isUsaLine", isUsaLine);
        // The launching intent's queryFlightMap extra is forwarded unchanged, or null when absent.
        queryParam.putString("queryFlightMap", getIntent().getStringExtra("queryFlightMap"));
        return queryParam;
    }

    private void submitFlightQuery(boolean isUsaLine) {
        // Closes the analytics page, opens TicketBookFlightActivity, then saves today's dates in
        // the "<today>|..." forms and the "<today>|type" entry that initFromIntent uses to restore
        // the form on the same day.
        AnalyticsUtils.onPageEnd(pageEventId);
        String today = DateUtils.getCurrentDate();
        TicketBookFlightActivity.start(this, buildQueryBundle(isUsaLine));
        String type = "";
        if (rg_trip_select.getCheckedRadioButtonId() == R.id.rb_trip_type_oneway) {
            PreferenceUtils2.putString("flight_go_time", today + "|" + et_start_date.getDate());
            type = "oneTrip";
        } else if (rg_trip_select.getCheckedRadioButtonId() == R.id.rb_trip_type_twoway) {
            PreferenceUtils2.putString("flight_goback_time", today + "|" + et_start_date.getDate()
                    + "|" + et_end_date.getDate());
            type = "twoTrip";
        } else if (rg_trip_select.getCheckedRadioButtonId() == R.id.rb_trip_type_more) {
            StringBuffer modeMoreCitys = new StringBuffer();
            modeMoreCitys.append(today);
            for (int i = 0; i < tripRows.size(); i++) {
                TripMoreViewHolder viewHolder = tripRows.get(i);
                // Saves "<today>|d0|d1..." with one date per row, which initFromIntent applies
                // only when the row count matches.
                modeMoreCitys.append("|" + viewHolder.getDate());
            }
            PreferenceUtils2.putString("flight_moretrip_time", modeMoreCitys.toString());
            type = "moreTrip";
        }
        // Type values oneTrip, twoTrip and moreTrip are written here and later tested through
        // TripTypeChecker.
        PreferenceUtils2.putString("flight_bookticket_type", today + "|" + type);
    }

    private void queryFlightsWithParams(boolean isUsaLine) {
        String type = "";// 1.单程2 往返3 多程
        // With at least one adult this goes straight to submitFlightQuery. With zero adults it
        // sends the route to presenter.queryUmDesc with tripType "1", "2" or "3" and flag "1" when
        // any involved city type is above 0.
        String adt = tv_person_select.getAdtNumber();
        String flag = "0";
        if (TextHelper.isEqual(adt, "0")) {
            AnalyticsUtils.onEvent("JPYD9");
            Map<String, Object> params = new HashMap<>();
            if (rg_trip_select.getCheckedRadioButtonId() == R.id.rb_trip_type_oneway) {//单程
                AirPortModel startCity = tv_city_start_end.getStartCityModel();
                AirPortModel endCity = tv_city_start_end.getEndCityModel();
                params.put("org", startCity.par);
                params.put("dst", endCity.par);
                params.put("date", et_start_date.getDate());
                type = "1";
                params.put("tripType", type);
                int sc = Integer.parseInt(startCity.cityType);
                int ec = Integer.parseInt(endCity.cityType);
                if (sc + ec > 0)//国内，有国际
                    flag = "1";
                params.put("flag", flag);
            } else if (rg_trip_select.getCheckedRadioButtonId() == R.id.rb_trip_type_twoway) {//往返
                AirPortModel startCity = tv_city_start_end.getStartCityModel();
                AirPortModel endCity = tv_city_start_end.getEndCityModel();
                params.put("org", startCity.par);
                params.put("dst", endCity.par);
                params.put("date", et_start_date.getDate());
                params.put("backDate", et_end_date.getDate());
                type = "2";
                params.put("tripType", type);
                int sc = Integer.parseInt(startCity.cityType);
                int ec = Integer.parseInt(endCity.cityType);
                if (sc + ec > 0)//国内，有国际
                    flag = "1";
                params.put("flag", flag);
            } else {//多程
                // Multi-leg sends only the first two rows, as date/org/dst and
                // backDate/oneOrg/oneDst; any further rows are not included.
                TripMoreViewHolder firstTrip = tripRows.get(0);
                TripMoreViewHolder lastTrip = tripRows.get(1);
                AirPortModel firstAirPortModel0 = firstTrip.getStartCityModel();
                AirPortModel firstAirPortModel1 = firstTrip.getEndCityModel();
                AirPortModel lastAirPortModel0 = lastTrip.getStartCityModel();
                AirPortModel lastAirPortModel1 = lastTrip.getEndCityModel();
                params.put("date", firstTrip.getDate());
                params.put("backDate", lastTrip.getDate());
                params.put("org", firstAirPortModel0.par);
                params.put("dst", firstAirPortModel1.par);
                params.put("oneOrg", lastAirPortModel0.par);
                params.put("oneDst", lastAirPortModel1.par);
                type = "3";
                params.put("tripType", type);
                int of = Integer.parseInt(firstAirPortModel0.cityType);
                int df = Integer.parseInt(firstAirPortModel1.cityType);
                int ol = Integer.parseInt(lastAirPortModel0.cityType);
                int dl = Integer.parseInt(lastAirPortModel1.cityType);
                if (of + df > 0 || ol + dl > 0)//是任意一端的机场为国际，则查询标识为国际
                    flag = "1";
                params.put("flag", flag);
            }
            presenter.queryUmDesc(params, isUsaLine);
        } else {
            submitFlightQuery(isUsaLine);
        }
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Every vertical scroll offset is forwarded to the presenter; the check skips events
        // before initListeners creates it.
        if (null != presenter)
            presenter.emitValue(scrollY);
    }

    public String getTripTypeCode() {
        // Returns "1" for one-way, "2" for round trip and "4" for multi-leg, a different code from
        // the "3" used by queryFlightsWithParams.
        return rg_trip_select.getCheckedRadioButtonId() == R.id.rb_trip_type_oneway
                ? "1" : rg_trip_select.getCheckedRadioButtonId() == R.id.rb_trip_type_twoway ? "2" : "4";
    }

    public void setStartEndDates(String startDate, String endDate) {
        // Sets both date fields directly, whatever the current mode.
        et_start_date.setDateText(startDate);
        et_end_date.setDateText(endDate);
    }

    public String[] getTripCityPars(int tripPosition) {
        // Returns {start, end} airport codes: in multi-leg mode for the row at tripPosition, which
        // must be a valid index, otherwise from the shared widgets with tripPosition unused.
        String[] cityPars = new String[2];
        if (rg_trip_select.getCheckedRadioButtonId() == R.id.rb_trip_type_more) {
            TripMoreViewHolder viewHolder = tripRows.get(tripPosition);
            cityPars[0] = viewHolder.getStartCityPar();
            cityPars[1] = viewHolder.getEndCityPar();
        } else {
            cityPars[0] = tv_city_start_end.getStartCityPar();
            cityPars[1] = tv_city_start_end.getEndCityPar();
        }
        return cityPars;
    }

    @Override
    public void onContentChanged(String pc) {
        // Single/round trip requires both cities, a start date and a cabin, plus a return date
        // only while that field is visible; multi-leg requires every row to be valid. The pc
        // argument is not read.
        boolean enableSearch = false;
        if (layout_startend_info.getVisibility() == View.VISIBLE) {
            enableSearch = tv_city_start_end.hasBothCities()
                    && et_start_date.hasDate()
                    && tv_cabin_select.isContentFilled();
            if (et_end_date.getVisibility() == View.VISIBLE) {
                enableSearch = enableSearch && et_end_date.hasDate();
            }
        } else {
            enableSearch = allTripRowsFilled();
        }
        btn_query.setEnabled(enableSearch);
    }

    public String[] getTripTransportFlags(int tripPosition) {
        // Uses the same selection as getTripCityPars but returns each end's direct_trans_flag.
        String[] tripTransFlags = new String[2];
        if (rg_trip_select.getCheckedRadioButtonId() == R.id.rb_trip_type_more) {
            TripMoreViewHolder viewHolder = tripRows.get(tripPosition);
            tripTransFlags[0] = viewHolder.getStartCityModel().direct_trans_flag;
            tripTransFlags[1] = viewHolder.getEndCityModel().direct_trans_flag;
        } else {
            tripTransFlags[0] = tv_city_start_end.getStartCityModel().direct_trans_flag;
            tripTransFlags[1] = tv_city_start_end.getEndCityModel().direct_trans_flag;
        }
        return tripTransFlags;
    }

    @Override
    public void onChildBookSelected(String status) {
        // Status "1" is logged as a child booking alone; any other value as booking together.
        trackClickEvent("AdultAccompOptions_Click", TextHelper.isEqual("1", status) ? "单独儿童购票"
                : "同时预订");
    }

    @Override
    public void onChildBookRejected() {
        // Reopens the passenger dialog with fixed arguments and applies whatever counts the user
        // confirms through setPersonCounts.
        DialogPersonFragment.show(TicketBookQryActivity.this, "1", "1",
                "0", false, (adtNumber, cnnNumber, infNumber) -> {
                    setPersonCounts(adtNumber, cnnNumber, infNumber);
                });
    }

    @Override
    public void onChildBookConfirmed(boolean isHaveInternational) {
        // Confirming continues to the flight list through submitFlightQuery, skipping the
        // zero-adult branch of queryFlightsWithParams.
        submitFlightQuery(isHaveInternational);
    }

    @Override
    public void showBannerLink(String path, String link, boolean isCarryUserMessage) {
        // Opens the child-booking dialog with the link and path; this activity implements that
        // dialog's ChildBookListener methods below.
        DialogChildBookFragment.showDialog(this, link, path, isCarryUserMessage);
    }

    @Override
    public void showBannerTravelTips(ArrayList<TravelTipModel> tips, boolean isHaveInternational) {
        // An empty list for a multi-leg trip of three or more rows gets one fixed tip, so such
        // trips reach the tip screen; the list passed in is modified and must be mutable.
        if (!ListUtils.isNotEmpty(tips) && rg_trip_select.getCheckedRadioButtonId() == R.id.rb_trip_type_more &&
                tripRows.size() >= 3) {
            tips.add(new TravelTipModel(getString(2131825108), getString(2131825487), true));
        }
        if (ListUtils.isNotEmpty(tips)) {
            // With tips, the tip screen opens and the search stops here; without, it continues
            // through queryFlightsWithParams.
            TicketFlightTipActivity.launch(TicketBookQryActivity.this, tips, isHaveInternational);
        } else {
            queryFlightsWithParams(isHaveInternational);
        }
    }

    @Override
    public void showBanners(List<BannerModel> model) {
        // After the banners are shown, a page-load timing with the elapsed seconds is sent.
        showBanners2(model);
        //测量页面加载
        // 机票预订
        AnalyticsUtils.onTiming("PageLoad_Timing", "机票预订",
                "PageLoad_Timing",
                "1_航班搜索页", getElapsedSeconds());
    }

    @Override
    public void onPositionChanged(int position) {
        // position indexes the banner list set in showBanners2; banners without a URL do nothing
        // on click.
        BannerModel bannerModel = (BannerModel) view_pager.getBannerModelList().get(position);
        String bannerUrl = StringUtils2.nullToEmpty(bannerModel.URL);
        String bannerName = bannerModel.TITLE;
        if (!TextHelper.isEmpty(bannerUrl)) {
            AnalyticsEvents.trackFlightSearchBannerClick("Banner::" + position + "_" + bannerName);
            UserInfo userModel = UserSession.getUserInfo();
            AnalyticsUtils.onEventWithLabel("JPYD13", bannerName);
            // The user's parameters and the banner's JUMP_PARAMS are added to the URL before it
            // opens in the web view.
            bannerUrl = UrlBuilder.withUserParams(this, bannerUrl, bannerModel.JUMP_PARAMS, userModel);
            WebViewActivity.start(this, new WebViewModel(bannerUrl, bannerName, bannerModel));
        }
    }

    @Override
    protected int getLayoutId4() {
        // Layout resource for this screen, referenced by its numeric id.
        return 2131558864;
    }

    public String[] getTravelDates() {
        // Returns {start, return} from the shared date widgets, whatever the current mode.
        return new String[]{et_start_date.getDate(), et_end_date.getDate()};
    }

    @Override
    public void onLinkClick(String linkString) {
        // The discount-ticket link needs sign-in; guests are sent to login instead.
        if (UserSession.isLogin()) {
            AnalyticsUtils.onEvent("JPYD10");
            AnalyticsEvents.trackFlightSearchPageClick("伤残军人/警察优惠购票");
            TicketPMwdActivity.start(this);
        } else {
            LoginActivity.startLoginForResult(TicketBookQryActivity.this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The lifecycle overrides place each super call between instrumentation begin and end
        // calls, so their order should be kept.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // The currency label shared through AppConstants is reset from a string resource on every
        // resume.
        AppConstants.currencyLabel = getString(2131825333);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
