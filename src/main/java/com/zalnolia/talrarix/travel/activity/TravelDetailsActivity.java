/*
 * Shows the details of one booked flight trip on a map with a draggable bottom sheet. handleIntent
 * builds the query from the intent, sets up the presenter, bottom sheet and map fragment, and
 * starts the load. Results come back through showTravelDetails, which fills the child layouts, and
 * showTicketImage, which reads the travelDetailsInfo that showTravelDetails stored, so that order
 * is required. Scrolling the sheet fades the toolbar in through updateToolbarAlpha, and
 * mIsDarkMode records which colour style is applied. The toolbar's more button opens a reusable
 * popup with calendar, online service, message and share actions.
 */
package com.zalnolia.talrarix.travel.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import app.reference.ReferenceDataFacade;

import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import app.util.CalendarHelper;
import app.util.ListUtils;
import app.util.PriceFormatter;
import app.util.SpannedTextFactory;

import tooltip.PopupHelper;
import tooltip.TipPopup;

import com.talrarix.base.air.AirRouter;
import com.talrarix.base.common.behavior.GaoDeBottomSheetBehavior;
import com.talrarix.base.common.widget.marquee.XMarqueeView;
import com.talrarix.base.model.base.ShareModel;
import com.talrarix.base.model.common.WebOutbreakNoticeParams;
import com.talrarix.base.travel.fragment.TravelDetailsAMapFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.common.bottomsheet.SendTravelEmailsDialog;
import com.zalnolia.talrarix.common.bottomsheet.TravelDetailsEvaluateDialog;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.ScreenUtils;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.InstanceProvider;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils3;
import com.zalnolia.talrarix.common.widget.flightdyn.DynmicsFlightAttractionsInfo;
import com.zalnolia.talrarix.common.widget.flightdyn.TravelDetailsFlightImpression;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.zalnolia.talrarix.common.widget.traveldetail.AirCPlanView;
import com.zalnolia.talrarix.common.widget.traveldetail.NetworkProgramView;
import com.zalnolia.talrarix.model.CarbonOffsetServiceModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.travel.TicketImageBean;
import com.zalnolia.talrarix.model.travel.TravelDetailsModel;
import com.zalnolia.talrarix.model.travel.TravelDetailsQryModel;
import com.zalnolia.talrarix.travel.view.FlightInfoLayout;
import com.zalnolia.talrarix.travel.view.FlightModelLayout;
import com.zalnolia.talrarix.travel.view.FlightStatusLayout;
import com.zalnolia.talrarix.travel.view.NextFlightInfoLayout;
import com.zalnolia.talrarix.travel.view.PreFlightInfoLayout;
import com.zalnolia.talrarix.travel.view.TicketInfoLayout;
import com.zalnolia.talrarix.travel.view.TravelServiceLayout;
import com.zalnolia.talrarix.travelservice.flightdelaycertificate.activity.MibeRioSearchActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;
import com.xiaomi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.JsonUtils;
import app.network.rx.RxTaskHelper;
import app.permission.PermissionUtils;
import app.route.analytics.RouteTracker;
import share.ShareSource;
import app.travel.TravelDetailsPresenter2;
import app.ui.marquee.MarqueeAdapter;
import app.ui.popup.BasePopupWindow;

import carbon.CarbonOffsetHelper;

/**
 * Screen for one trip; it also acts as the impression listener, so the evaluation "more" tap on
 * flight_impression lands in onMoreClicked.
 */
@NBSInstrumented
public class TravelDetailsActivity extends BaseTravelServiceActivity implements TravelDetailsFlightImpression.ImpressionListener {
    @BindView(R.id.cl_flight_model)
    public FlightModelLayout cl_flight_model;
    @BindView(R.id.flight_impression)
    public TravelDetailsFlightImpression flight_impression;
    @BindView(R.id.flight_transit_layout)
    public NextFlightInfoLayout flight_transit_layout;
    @BindView(R.id.flight_info_layout)
    public FlightInfoLayout flight_info_layout;
    @BindView(R.id.flight_attractionsInfo)
    DynmicsFlightAttractionsInfo flight_attractionsInfo;
    @BindView(R.id.ll_travel_details_parent)
    LinearLayout ll_travel_details_parent;
    @BindView(R.id.nest_scroll_view)
    public NestedScrollView nest_scroll_view;
    @BindView(R.id.ll_parent)
    public ConstraintLayout ll_parent;
    @BindView(R.id.frame_layout)
    FrameLayout frame_layout;
    @BindView(R.id.ll_title_bottom)
    LinearLayout ll_title_bottom;
    @BindView(R.id.tv_title_bottom)
    TextView tv_title_bottom;
    @BindView(R.id.x_marquee_view)
    XMarqueeView x_marquee_view;
    @BindView(R.id.view_network_program)
    NetworkProgramView view_network_program;
    @BindView(R.id.view_air_c_plan)
    AirCPlanView view_air_c_plan;
    @BindView(R.id.pre_flight_info_layout)
    PreFlightInfoLayout pre_flight_info_layout;
    @BindView(R.id.ticket_info_layout)
    TicketInfoLayout ticket_info_layout;
    @BindView(R.id.travel_service_layout)
    TravelServiceLayout travel_service_layout;
    @BindView(R.id.flight_status_layout)
    FlightStatusLayout flight_status_layout;
    @BindView(R.id.ll_content_shadow)
    LinearLayout ll_content_shadow;
    @BindView(R.id.ll_content_shadow_flight)
    LinearLayout ll_content_shadow_flight;
    @BindView(R.id.ll_notice)
    View ll_notice;
    @BindView(R.id.tv_houbuguitai)
    TextView tv_houbuguitai;
    @BindView(R.id.rl_houbuguitai)
    View rl_houbuguitai;
    /**
     * Created in handleIntent; it draws the route, fits the camera to the sheet height and takes
     * the share screenshot.
     */
    TravelDetailsAMapFragment mapFragment;

    /**
     * Becomes true on the first showTravelDetails; onResume restores the toolbar colours only
     * after that, once a result has been shown.
     */
    private boolean mLoadResultOK = false;
    /**
     * True while the toolbar shows the opaque style with dark text; updateToolbarAlpha restyles
     * only when the alpha crosses 127 and this flag disagrees.
     */
    private boolean mIsDarkMode = false;
    /**
     * Operation badge that refreshFlightHeader rebuilds on each call; updateToolbarAlpha recolours
     * it, so refreshFlightHeader must run before the first scroll.
     */
    private TextView mCustomFlightNo;
    /**
     * Created on the first tap of the more button and reused after that; the menu handlers dismiss
     * it.
     */
    private BasePopupWindow morePopup;
    /**
     * Created lazily by showGuideTooltip and kept so a later tip can dismiss the earlier one.
     */
    private PopupHelper mToolTipsHelper;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.iv_toolbar_right)
    public ImageView iv_toolbar_right;
    /**
     * Behaviour attached to nest_scroll_view in handleIntent; its half-expanded and peek heights
     * are derived from the screen height.
     */
    private GaoDeBottomSheetBehavior bottomSheetBehavior;

    /**
     * Builds the calendar event description in the shape "flightNo depAirport terminal-arrAirport
     * terminal--label date time[app]". Airport codes go through AppConfigHolder to get names. It
     * reads travelDetailsInfo, so it works only after details have loaded.
     */
    private String createTvTitleText() {

        return new StringBuffer()
                .append(travelDetailsQry.getFlightNum()).append(" ")
                .append(AppConfigHolder.getInstance().getAirportName(travelDetailsQry.departName) + " " + TextHelper.prefixSpace( travelDetailsInfo.getTripDetailInfo().getDepTerminal() )).append("-")
                .append(AppConfigHolder.getInstance().getAirportName(travelDetailsQry.arrivalName) + " " + TextHelper.prefixSpace( travelDetailsInfo.getTripDetailInfo().getArrTerminal())).append("--")
                .append(getString(R.string.travel_details)).append(" ")
                .append(travelDetailsInfo.getTripDetailInfo().getDepartureDate() + " " + travelDetailsInfo.getTripDetailInfo().getDepartureTime())
                .append("[").append(getString(R.string.app_name)).append("]")
                .toString();
    }

    /**
     * Maps a positional string array to a query. It needs at least 12 entries and returns null for
     * a null or shorter array. Entries go in fixed order: airline code, arrival, cert id, cert
     * type, coupon status, date, departure, flight number, ticket number, coupon number, gate and
     * seat.
     */
    public static TravelDetailsQryModel parseQryModel(String[] schemeArray) {
        if (schemeArray != null && schemeArray.length >= 12) {
            TravelDetailsQryModel model = new TravelDetailsQryModel();
            model.airlineCode = TextHelper.emptyIfBlank(schemeArray[0]);
            model.arrivalName = TextHelper.emptyIfBlank(schemeArray[1]);
            model.certId = TextHelper.emptyIfBlank(schemeArray[2]);
            model.certType = TextHelper.emptyIfBlank(schemeArray[3]);
            model.copunStatus = TextHelper.emptyIfBlank(schemeArray[4]);
            // A departure value longer than ten characters keeps only its first ten, the length of
            // a yyyy-MM-dd date, so any time part is dropped.
            model.departDate = TextHelper.emptyIfBlank(schemeArray[5].length() > 10 ? schemeArray[5].substring(0,10):schemeArray[5]);
            model.departName = TextHelper.emptyIfBlank(schemeArray[6]);
            model.flightNumber = TextHelper.emptyIfBlank(schemeArray[7]);
            model.ticketNumber = TextHelper.emptyIfBlank(schemeArray[8]);
            model.couponNumber = TextHelper.emptyIfBlank(schemeArray[9]);
            model.gate = TextHelper.emptyIfBlank(schemeArray[10]);
            model.seatNo = TextHelper.emptyIfBlank(schemeArray[11]);
            // Queries parsed from an array always carry pushFlag "1".
            model.pushFlag = "1";
            // An optional 13th entry picks the register type: "0" clears it and "1" sets "4". Any
            // other value, or no 13th entry, leaves the model's default.
            if (schemeArray.length >= 13 && "0".equals(schemeArray[12])) {
                model.startRegistType = "";
            } else if (schemeArray.length >= 13 && "1".equals(schemeArray[12])) {
                model.startRegistType = "4";
            }
            return model;
        } else {
            return null;
        }
    }

    /**
     * The model travels under the "bean" extra, which handleIntent reads back with
     * getSerializableExtra.
     */
    public static Intent buildIntent(Context context, TravelDetailsQryModel model) {
        return new Intent(context, TravelDetailsActivity.class)
                .putExtra("bean", model);
    }

    /**
     * Returns null when the array is null or has fewer than 12 entries. Otherwise parseQryModel
     * cannot return null, so the intent exists and its URI is logged.
     */
    public static Intent buildIntentFromArray(Context context, String[] schemeArray) {
        Intent intent = null;
        if (schemeArray != null && schemeArray.length >= 12) {
            intent = buildIntent(context, parseQryModel(schemeArray));
            AnalyticsTracker.log(intent.toUri(0));
        }
        return intent;
    }

    /**
     * Applies the light style (white title, white icons) and shows the more button, which
     * handleIntent hid until a result arrives. The content shadow is hidden.
     */
    private void applyLoadingToolbar() {
        tv_toolbar_title.setTextColor(Color.WHITE);
        iv_toolbar_right.setImageResource(R.drawable.ic_more_share_white);
        iv_toolbar_back.setImageResource(R.drawable.ic_black_back);
        ll_content_shadow.setVisibility(View.GONE);
        iv_toolbar_right.setVisibility(View.VISIBLE);
    }

    /**
     * Only the vertical offset matters; it drives the toolbar fade.
     */
    private void onScrolled(NestedScrollView view, int xScroll, int yScroll, int xOldScroll, int yOldScroll) {
        updateToolbarAlpha(yScroll);
    }

    /**
     * Full reload with the loading view. The flight status layout's refresh action and refreshData
     * both go through here.
     */
    private void onRefreshRequested() {
        queryTravelDetails(true);
    }

    /**
     * Reloads the trip details; the ticket images follow them. With showLoading the loading view
     * stays up until the details arrive.
     */
    private void queryTravelDetails(boolean showLoading) {
        if (showLoading) {
            showLoading();
        }
        // The result comes back through showTravelDetails, which also hides the loading view.
        presenter.loadTravelDetails(travelDetailsQry);
    }

    /**
     * Reloads the trip after an evaluation was sent (TravelDetailsEvaluateDialog).
     */
    public void refreshData() {
        onRefreshRequested();
    }

    /**
     * Shows the more-button tooltip only when a model was loaded and CalendarHelper finds a
     * calendar; an id of zero or less counts as no calendar.
     */
    private void showGuideIfAllowed(TravelDetailsModel model) {
        if (model == null) {
            return;
        }
        if (CalendarHelper.queryCalendarId(TravelDetailsActivity.this) <= 0) {
            return;
        }
        showGuideTooltip();
    }

    /**
     * Runs from the one-second timer set in showTravelDetails; the tick value is ignored and
     * showGuideIfAllowed is passed as the permission callback.
     */
    private void showGuideAfterCallback(TravelDetailsModel model, Long aLong) throws Exception {
        PermissionUtils.requestCalendarPermission(TravelDetailsActivity.this, false, ()->showGuideIfAllowed(model));
    }

    /**
     * Opens the tapped notice in a web view. The page parameters take flight, airports and
     * schedule from the query and the loaded trip.
     */
    private void onNoticeClicked(TravelDetailsModel model, List list, View view1, CharSequence s, int position) {
        WebOutbreakNoticeParams params=new WebOutbreakNoticeParams();//拼接url参数
        params.setFlightNumber(travelDetailsQry.getFlightNum());
        params.setDepartureAirport(travelDetailsQry.departName);
        params.setArriveAirport(travelDetailsQry.arrivalName);
        params.setDepartureDate(model.getTripDetailInfo().getDepartureDate());
        params.setDepartureTime(model.getTripDetailInfo().getDepartureTime());
        params.setArriveDate(model.getTripDetailInfo().getArrivalDate());
        params.setArriveTime(model.getTripDetailInfo().getArrivalTime());
        params.setServiceType("-105");//服务类型
        // The raw list is the same one the marquee items were built from in showTravelDetails, so
        // position indexes the matching notice.
        WebViewModel webViewModel = new WebViewModel(((TravelDetailsModel.NoticeModel)list.get(position)).getUrl());
        webViewModel.setWebAppParams(params);
        WebViewActivity.start(self(), webViewModel);
    }

    /**
     * Opens carbon offset for the trip. The trip argument from the callback is not used; the data
     * comes from the stored ticket images and the loaded trip details.
     */
    private void onDonateClicked(TravelDetailsModel model, String trip) {
        try{
            // Only the first ticket image and its first coupon are used. Any exception here, for
            // example an empty list or a missing ticket image, is logged and the tap does
            // nothing.
            TravelModel travelModel = presenter.buildTravelModel(ticketImageInfo.getRespBean().getTicketImageList().get(0), ticketImageInfo.getRespBean().getTicketImageList().get(0).getTicketCouponList().get(0), travelDetailsQry, model.getTripDetailInfo(), 54);
            CarbonOffsetServiceModel serviceModel = new CarbonOffsetServiceModel();
            // Marks the offset request as created from a past trip.
            serviceModel.setCreateType(CarbonOffsetServiceModel.HISTORY_TRIP);
            CarbonOffsetHelper.openCarbonOffset(self(), travelModel, serviceModel);

            AnalyticsUtils.trackClick("Route_Click", "RouteDetailPage", "CarbonOffset_Click", "参与碳抵消");

        }catch (Exception e){
            Log.w("TravelDetailsActivity", "Carbon offset could not be opened", e);
        }
    }

    /**
     * Shows the highlight dot in the more popup only when details are loaded and a calendar
     * exists, the same check showGuideIfAllowed makes.
     */
    private void showGuideHighlight(View view1) {
        if(travelDetailsInfo == null){
            return;
        }
        if (CalendarHelper.queryCalendarId(TravelDetailsActivity.this) <= 0) {
            return;
        }
        view1.findViewById(R.id.v_more_highlight).setVisibility(View.VISIBLE);
    }

    /**
     * The event start is the departure date plus time with ":00" appended to fit the yyyy-MM-dd
     * HH:mm:ss pattern, so a time of 08:30 is parsed as 08:30:00. The departure time zone is
     * passed along separately.
     */
    private void addToCalendar() {
        CalendarHelper.addCalendarEvent(this,
                getString(R.string.calendar_remind_title),
                createTvTitleText(),
                DateUtils.parseDateWithPattern(travelDetailsInfo.getTripDetailInfo().getDepartureDate() + " " + travelDetailsInfo.getTripDetailInfo().getDepartureTime() + ":00", "yyyy-MM-dd HH:mm:ss").getTime(),
                travelDetailsInfo.getTripDetailInfo().getDepTimeZone());
    }

    /**
     * The calendar event is written only in the permission callback. addRemind is called straight
     * after the request rather than from its callback, and the popup closes right away.
     */
    private void onAddCalendarClicked(View view1) {
        PermissionUtils.requestCalendarPermission(TravelDetailsActivity.this, true, ()->addToCalendar());
        presenter.addRemind(travelDetailsQry);
        morePopup.dismiss();
    }

    /**
     * Tracks the tap, opens the online service dialog and closes the popup.
     */
    private void onOnlineServiceClicked(View view1) {
        AnalyticsUtils.trackEventWithLabel("XCD1", "在线客服");
        DialogLauncher.showOnlineServiceDialog(TravelDetailsActivity.this);
        morePopup.dismiss();
    }

    /**
     * Tracks the tap, opens the message screen for this query and closes the popup.
     */
    private void onMessageClicked(View view1) {
        AnalyticsUtils.trackEventWithLabel("XCD1", "消息");
        TravelMessageActivity.start(this, travelDetailsQry);
        morePopup.dismiss();
    }

    /**
     * Shares the screenshot with a mini-program card drawn from the texts now shown in
     * flight_info_layout. When ifOpen is "Y" the card's airport names omit terminals; otherwise
     * the terminal is added through TextHelper.prefixSpace.
     */
    private void shareWithBitmap(Bitmap bitmap1) {
        boolean isNoTerminal = "Y".equals(travelDetailsInfo.getTripDetailInfo().getIfOpen());

        TravelDetailsModel.TripDetailInfoBean tripDetailInfo = travelDetailsInfo.getTripDetailInfo();

        String deVerifyCode = ((MarqueeTextView) flight_info_layout.findViewById(R.id.tv_from_flight_code)).getText().toString();
        String deCity = ((TextView)flight_info_layout.findViewById(R.id.tv_from_city)).getText().toString();
        String deAirport = ((MarqueeTextView)flight_info_layout.findViewById(R.id.tv_weather1)).getText().toString();
        String arVerifyCode = ((MarqueeTextView) flight_info_layout.findViewById(R.id.tv_to_flight_code)).getText().toString();
        String arCity = ((TextView) flight_info_layout.findViewById(R.id.tv_to_city)).getText().toString();
        String arAirport = ((MarqueeTextView) flight_info_layout.findViewById(R.id.to_city_name)).getText().toString();

        String newDepCity = isNoTerminal ? AppConfigHolder.getInstance().getAirportName(travelDetailsQry.departName) :  (AppConfigHolder.getInstance().getAirportName(travelDetailsQry.departName) + TextHelper.prefixSpace(tripDetailInfo.getDepTerminal()));
        String newArrCity =  isNoTerminal ? AppConfigHolder.getInstance().getAirportName(travelDetailsQry.arrivalName) : (AppConfigHolder.getInstance().getAirportName(travelDetailsQry.arrivalName) + TextHelper.prefixSpace(tripDetailInfo.getArrTerminal()));

        // The share link ends with the current language code from LocaleUtils.
        String url = "https://m.airline.example/ac/c/invoke/qryFlightDyns@pg"+LocaleUtils.getLanguage();
        // The mini-program path carries flight number, departure date and both airport codes as
        // query parameters.
        String drPath ="pages/flightStatus/showFlightDynDetail/showFlightDynDetail?flightNO="+travelDetailsQry.getFlightNum()+"&date="+travelDetailsQry.departDate+"&org="+travelDetailsQry.departName+"&dst="+travelDetailsQry.arrivalName;
        ShareModel shareModel = ShareModel.create(bitmap1).hasWXWBEmail();
        shareModel.wxProgramImage(ViewUtils3.createMarkerIcon(self(), newDepCity,deVerifyCode,deCity,deAirport,newArrCity,arVerifyCode,arCity,arAirport));
        shareModel.setTitle(getString(R.string.share_content_travel_details, travelDetailsQry.getFlightNum()));
        shareModel.setUrl(url);
        shareModel.setWxProgramPath(drPath);
        shareModel.setSource(ShareSource.TRAVEL_DETAIL);
        AirRouter.shareSimple(this, shareModel);
    }

    /**
     * The screenshot is delivered to a callback that shares it. The popup is dismissed right after
     * the request, not inside the callback.
     */
    private void onShareClicked(View view1) {
        mapFragment.takeScreenShot(ll_parent,toolbar,nest_scroll_view,ll_travel_details_parent,bitmap -> {
            shareWithBitmap(bitmap);
        });
        morePopup.dismiss();
    }

    /**
     * Starts the screen with the query serialized under the "bean" extra.
     */
    public static void launch(Context context, TravelDetailsQryModel model) {
        context.startActivity(buildIntent(context, model));
    }

    // ------------------------------------------------------------------------------ UI Update.

    private void updateToolbarAlpha(int yScroll) {
        // Each pixel of scroll adds about 5.1 alpha and the cast truncates. A scroll of 20 gives
        // 102, 25 gives 127 (still light), 26 gives 132 (dark style), and 50 or more reaches the
        // 255 cap.
        int alpha = (int) (Math.abs(yScroll) * .1f * 51);
        alpha = Math.min(alpha, 255);
        toolbar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
        // Only the first crossing of 127 in either direction restyles; the mIsDarkMode checks skip
        // repeated work on every scroll event.
        if (alpha > 127) {
            if (!mIsDarkMode) {
                mIsDarkMode = true;
                int color = ContextCompat.getColor(self(), R.color.color_base_text);
                tv_toolbar_title.setTextColor(color);
                iv_toolbar_right.setImageResource(R.drawable.ic_more_share);
                iv_toolbar_back.setImageResource(R.drawable.btn_black_base_selector);
                mCustomFlightNo.setTextColor(color);
                mCustomFlightNo.setBackgroundResource(R.drawable.shape_white_bg);
                tv_title_bottom.setTextColor(color);
                // Dark status bar text matches the white toolbar background; the light branch
                // below switches it back.
                ImmersionBar.with(this).statusBarDarkFont(true)
                        .navigationBarColor(ColorUtils.getBarColor()).init();
            }
        } else {
            if (mIsDarkMode) {
                mIsDarkMode = false;
                tv_toolbar_title.setTextColor(Color.WHITE);
                iv_toolbar_right.setImageResource(R.drawable.ic_more_share_white);
                iv_toolbar_back.setImageResource(R.drawable.ic_black_back);
                mCustomFlightNo.setTextColor(Color.WHITE);
                mCustomFlightNo.setBackgroundResource(R.drawable.shape_33_white_bg);
                tv_title_bottom.setTextColor(Color.WHITE);
                ImmersionBar.with(this).statusBarDarkFont(false)
                        .navigationBarColor(ColorUtils.getBarColor()).init();
            }
        }
    }

    /**
     * Sets the title from getMcFlightNum. When the query has a carrier flight number, it adds an
     * operation badge and a "carrier flight" line under the title; otherwise the whole row is
     * hidden.
     */
    private void refreshFlightHeader() {
        tv_toolbar_title.setText(TextHelper.emptyIfBlank(travelDetailsQry.getMcFlightNum()));

        // Drops the badge from a previous call, so repeated calls keep a single badge. A new badge
        // is created even when the row is hidden, so mCustomFlightNo is never null afterwards.
        ll_title_bottom.removeView(mCustomFlightNo);
        mCustomFlightNo = new TextView(this);
        if (StringUtils.isNotEmpty(travelDetailsQry.getCarrierFlightNum())) {
            ll_title_bottom.setVisibility(View.VISIBLE);
            mCustomFlightNo.setTextSize(12);
            mCustomFlightNo.setBackgroundResource(R.drawable.shape_23_no_stroke_bg_ffcb44);
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMarginEnd(DensityUtils.dp2px(4f));
            mCustomFlightNo.setLayoutParams(layoutParams);
            mCustomFlightNo.setPadding(DensityUtils.dp2px(2f), DensityUtils.dp2px(1f), DensityUtils.dp2px(2f), DensityUtils.dp2px(1.5f));
            mCustomFlightNo.setText(R.string.operation);
            // Index 0 puts the badge before tv_title_bottom in the row.
            ll_title_bottom.addView(mCustomFlightNo, 0);

            tv_title_bottom.setVisibility(View.VISIBLE);
            // The carrier airline code is turned into a short company name by ReferenceDataFacade
            // before formatting.
            tv_title_bottom.setText(getString(R.string.flight_custom_code, ReferenceDataFacade.instance.getCompanyShortName(travelDetailsQry.carrierAirlineCode), travelDetailsQry.getCarrierFlightNum()));
        } else {
            ll_title_bottom.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the popup once, then re-binds the listeners and re-runs the calendar highlight check
     * on every opening.
     */
    private void showMorePopup() {
        if (morePopup == null) {
            View contentView = View.inflate(this, R.layout.view_travel_details_more, null);
            morePopup = new BasePopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            morePopup.setFadeAnimation();
            morePopup.setRoundedBackground(R.id.ll_popup_content);
            morePopup.setDimBackground(true);
        }
        View contentView = morePopup.getContentView();
        PermissionUtils.requestCalendarPermission(TravelDetailsActivity.this, false, ()->showGuideHighlight(contentView));
        contentView.findViewById(R.id.tv_add_calendar).setOnClickListener(this::onAddCalendarClicked);
        contentView.findViewById(R.id.tv_online_service).setOnClickListener(this::onOnlineServiceClicked);
        contentView.findViewById(R.id.tv_message).setOnClickListener(this::onMessageClicked);
        contentView.findViewById(R.id.tv_share).setOnClickListener(this::onShareClicked);

        // The popup opens as a drop-down under the toolbar's right icon.
        morePopup.showAsDropDown(iv_toolbar_right, 0, 0);
    }

    // ------------------------------------------------------------------------------ Interfaces.

    @Override
    public void onServiceClick(TicketImageBean.ServiceListBean serviceListBean, int btnPos) {
        StringBuilder id = new StringBuilder();
        if ("Y".equals(travelDetailsInfo.getTripDetailInfo().getIsInter())) {
            id.append("国际");
        } else {
            id.append("国内");
        }

        id.append(TextHelper.emptyIfBlank(travelDetailsInfo.getTripDetailInfo().getCabinClassType()));

        switch (btnPos) {
            case 0:
                AnalyticsUtils.trackEventWithLabel("XCC11", id.toString());
                break;
            case 1:
                AnalyticsUtils.trackEventWithLabel("XCC12", id.toString());
                break;
            case 2:
                AnalyticsUtils.trackEventWithLabel("XCC13", id.toString());
                break;
            case 3:
                AnalyticsUtils.trackEventWithLabel("XCC14", id.toString());
                break;
            case 4:
                AnalyticsUtils.trackEventWithLabel("XCC15", id.toString());
                break;
            case 5:
                AnalyticsUtils.trackEventWithLabel("XCC16", id.toString());
                break;
            case 6:
                AnalyticsUtils.trackEventWithLabel("XCC17", id.toString());
                break;
            case 7:
                AnalyticsUtils.trackEventWithLabel("XCC18", id.toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void showTravelDetails(TravelDetailsModel travelDetailsInfo) {
        hideLoading();
        mLoadResultOK = true;
        // Common
        applyLoadingToolbar();
        this.travelDetailsInfo = travelDetailsInfo;
        // Copies the carrier and Mc codes into the query, so refreshFlightHeader and screens
        // opened later with this query see the loaded values.
        travelDetailsQry.carrierAirlineCode = travelDetailsInfo.getTripDetailInfo().getCarrierAirlineCode();
        travelDetailsQry.carrierFlightNumber = travelDetailsInfo.getTripDetailInfo().getCarrierFlightNumber();
        travelDetailsQry.mcAirlineCode = travelDetailsInfo.getTripDetailInfo().getMcAirlineCode();
        travelDetailsQry.mcFlightNumber = travelDetailsInfo.getTripDetailInfo().getMcFlightNumber();
        refreshFlightHeader();
        frame_layout.setVisibility(View.VISIBLE);
        // BottomSheetBehavior

        bottomSheetBehavior.setBottomSheetCallback(new GaoDeBottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {


                if (newState == 6) {
                    mapFragment.fitCameraToRoute(bottomSheetBehavior.getHalfExpandedHeight());
                } else if (newState == 4) {
                    mapFragment.fitCameraToRoute(bottomSheetBehavior.getPeekHeight());
                }else if(newState == 3){
                    mapFragment.fitCameraToRoute(-1);
                }

            }
        });
        // Opens the sheet in state 6, which matches the half-expanded fit made after the route is
        // drawn.
        bottomSheetBehavior.setState(6);
        //距离
        String dep = travelDetailsInfo.getTripDetailInfo().getFltDistance();
        String total=dep;
        // "km" is added only to a non-empty distance, so "1200" shows as "1200km" and an empty
        // value stays empty.
        if(StringUtils.isNotEmpty(dep)){
            total=dep+"km";
        }

        String time = DateUtils.formatDuration(this, travelDetailsInfo.getTripDetailInfo().getFltTime());

        String depTime = travelDetailsInfo.getTripDetailInfo().getFlightNowStation();
        // The station value arrives as a string and is parsed to an int for drawRoute.
        int formatDepTime = PriceFormatter.parseIntFromString(depTime);

        mapFragment.drawRoute(travelDetailsQry.departName, travelDetailsQry.arrivalName, travelDetailsInfo.getTripDetailInfo().getCoordinate(),
                formatDepTime,
                total,
                time
        );

        mapFragment.fitCameraToRoute(bottomSheetBehavior.getHalfExpandedHeight());

        // Notice
        final List notice = travelDetailsInfo.getTripDetailInfo().getNotice();
        // Each marquee item is the notice title, a line break and its content; a tap passes the
        // item's position back to onNoticeClicked.
        if (ListUtils.hasItems(notice)) {
            ll_notice.setVisibility(View.VISIBLE);
            List<CharSequence> source = new ArrayList<>();
            for (Object obj : notice) {
                TravelDetailsModel.NoticeModel model = (TravelDetailsModel.NoticeModel) obj;
                CharSequence charSequence = SpannedTextFactory.create(model.getTitle())
                        .setText("\n").setText(model.getContent()).build();
                source.add(charSequence);
            }
            x_marquee_view.setAdapter(new MarqueeAdapter(source, ((view, text, position) ->
                    onNoticeClicked(travelDetailsInfo, notice, view, text, position))));
        } else {
            ll_notice.setVisibility(View.GONE);
        }

        // Inverting the flag makes the next call see a change and restyle the new badge and status
        // bar. For example, on the first load at scroll 0 the flag goes from false to true, alpha
        // 0 takes the light branch, the white style is applied again and the flag is cleared.
        mIsDarkMode = !mIsDarkMode;
        updateToolbarAlpha(nest_scroll_view.getScrollY());

        // Without plane model info the programs view is hidden.
        if (travelDetailsInfo.getPlaneModelInfo() != null) {
            view_network_program.setPrograms(self(), 2, travelDetailsInfo.getPlaneModelInfo().getMoveInfos());
        } else {
            view_network_program.setVisibility(View.GONE);
        }

        // FlightAttractions
        if (travelDetailsInfo.getAttractionsInfo() != null) {
            // The attractions view gets the query before its content is filled.
            flight_attractionsInfo.setData(travelDetailsQry);
            flight_attractionsInfo.fillAttractions(self(), travelDetailsInfo.getAttractionsInfo());
        } else {
            flight_attractionsInfo.setVisibility(View.GONE);
        }

        // AirCPlan
        view_air_c_plan.setCCount(travelDetailsInfo.getTripDetailInfo());
        view_air_c_plan.setToDonateCallback((trip) -> onDonateClicked(travelDetailsInfo, trip));
        flight_info_layout.bind(travelDetailsQry, travelDetailsInfo, this);
        flight_transit_layout.bindData(self(), travelDetailsQry, travelDetailsInfo);
        cl_flight_model.bindModel(travelDetailsInfo);
        ticket_info_layout.bindData(travelDetailsQry, travelDetailsInfo);
        travel_service_layout.showServices(travelDetailsInfo.getTripDetailInfo().getServiceLamp(), this, travelDetailsQry.startRegistType);
        // Guides
        travel_service_layout.bindGuides(travelDetailsQry, travelDetailsInfo, travelDetailsInfo.getDstGuide());
        pre_flight_info_layout.bindData(self(), travelDetailsQry, travelDetailsInfo.getPreFltInfo());
        // FlightStatus
        if ("Y".equals(travelDetailsInfo.getTripDetailInfo().getIfOpen())) {
            flight_status_layout.showEmptyStatus(travelDetailsQry, travelDetailsInfo);
            return;
        } else {
            if (travelDetailsInfo.getEvaluate() != null) {
                List<TravelDetailsModel.EvaluateBean.EvaluateInfoBean> evaluateInfo = travelDetailsInfo.getEvaluate().getEvaluateInfo();
                // Only non-blank INFO texts become impressions. When none remain,
                // flight_impression is left untouched.
                if (evaluateInfo != null && evaluateInfo.size() > 0) {
                    List<String> info = new ArrayList<>();
                    for (int i = 0; i < evaluateInfo.size(); i++) {
                        TravelDetailsModel.EvaluateBean.EvaluateInfoBean infoBean = evaluateInfo.get(i);
                        if (!TextHelper.isBlankOrNull(infoBean.getINFO())) {
                            info.add(infoBean.getINFO());
                        }
                    }
                    if (info.size() > 0) {
                        flight_impression.setImpressions(info);
                        // The listener, and with it onMoreClicked, is attached only when the
                        // evaluate flag is set.
                        if (travelDetailsInfo.getEvaluate().isEvaluateFlag()) {
                            flight_impression.setListener(this);
                        }
                    }
                }
            }
            // The status layout's refresh action reloads with the loading view through
            // onRefreshRequested.
            flight_status_layout.bindData(travelDetailsQry, travelDetailsInfo, () -> onRefreshRequested());
        }

        // The waitlist row is only ever shown here; no branch hides it again.
        if("1".equals(travelDetailsInfo.getTripDetailInfo().getIfWait())){
            rl_houbuguitai.setVisibility(View.VISIBLE);
        }

        //日历提醒
        if(!"1".equals(travelDetailsInfo.getTripDetailInfo().getAddRemind())){
            RxTaskHelper.subscribeAfterMillis(this,1000,aLong -> showGuideAfterCallback(travelDetailsInfo,aLong));
        }
    }

    @Override
    public void showTicketImage(TicketImageBean ticketImageInfo) {
        this.ticketImageInfo = ticketImageInfo;
        // A pending refresh is consumed here: the flag is cleared, every dialog is closed and the
        // details are reloaded quietly, without the loading view.
        if (needsRefresh) {
            needsRefresh = false;
            InstanceProvider.getInstance().dismissAllDialogs();
            queryTravelDetails(false);
        }
        flight_status_layout.setTicketImageBean(ticketImageInfo);

        // This reads travelDetailsInfo, so the ticket images must arrive after showTravelDetails.
        travel_service_layout.mergeServices(ticketImageInfo.getAllServiceList(), travelDetailsInfo.getTripDetailInfo().getCouponStatus(), travelDetailsQry.startRegistType);
    }

    @Override
    public void onMoreClicked() {
        //点击更多进行评价
        List<TravelDetailsModel.EvaluateBean.EvaluateInfoBean> doEvaluate = travelDetailsInfo.getEvaluate().getDoEvaluate();
        if (doEvaluate == null) {
            return;
        }
        new TravelDetailsEvaluateDialog(this, travelDetailsQry, doEvaluate, this).show();
    }

    @Override
    protected void handleIntent(Intent intent) {
        pageName = "XCC2";
        String str = intent.getStringExtra("beanString");
        if(StringUtils.isNotEmpty(str)){
            travelDetailsQry = JsonUtils.fromJson(str, TravelDetailsQryModel.class);
        }else{
            travelDetailsQry = (TravelDetailsQryModel) intent.getSerializableExtra("bean");
        }

        if (travelDetailsQry == null) {
            IntentUtils2.goHome(this);
            return;
        }

        // The bars start with dark icons on the light header. The more button is prepared with its
        // dark icon but stays hidden until a result arrives.
        ImmersionBar.with(this).titleBar(R.id.toolbar).navigationBarColor(ColorUtils.getBarColor())
                .statusBarDarkFont(true).navigationBarDarkIcon(true).init();

        presenter = new TravelDetailsPresenter2();
        presenter.attachView(this);

        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, TextHelper.emptyIfBlank(travelDetailsQry.getMcFlightNum()));

        iv_toolbar_right.setImageResource(R.drawable.ic_more_share);
        iv_toolbar_right.setVisibility(View.GONE);

        RouteTracker.trackRouteDetailPage(travelDetailsQry);
        // The load starts before bottomSheetBehavior and mapFragment are assigned below.
        // showTravelDetails uses both, so the result must arrive after handleIntent has returned.
        presenter.loadTravelDetails(travelDetailsQry);


        bottomSheetBehavior = GaoDeBottomSheetBehavior.from(nest_scroll_view);
        // The usable height is the screen minus the navigation bar. Integer division gives a half
        // height of h/10*5 and a peek of h/10*2.5, so h = 2345 yields 1170 and 585.
        int h = ScreenUtils.getScreenHeight(self())- DeviceUtils.getNavBarHeight(self());
        bottomSheetBehavior.setHalfExpandedHeight(h/10*5);
        // The shadow spacer is sized to the half-expanded height.
        ll_content_shadow_flight.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,bottomSheetBehavior.getHalfExpandedHeight()));
        bottomSheetBehavior.setPeekHeight((int)(h/10*2.5));


        // Sheet scrolling drives the toolbar fade through onScrolled.
        nest_scroll_view.setOnScrollChangeListener(this::onScrolled);


        mapFragment = new TravelDetailsAMapFragment();
        // The map fragment goes into frame_layout; commit runs the transaction asynchronously.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout,mapFragment).commit();
        // The map stays hidden until showTravelDetails makes it visible.
        frame_layout.setVisibility(View.GONE);
        // Sets the title and badge right away, so mCustomFlightNo exists before any scroll or
        // result.
        refreshFlightHeader();
    }

    /**
     * Dismisses any earlier tip on the more button before showing a new one anchored there, so
     * repeated calls do not stack tips.
     */
    public void showGuideTooltip(){
        if(mToolTipsHelper == null){
            mToolTipsHelper = new PopupHelper();
        }
        mToolTipsHelper.dismissFor(iv_toolbar_right);
        TipPopup.TipPopupBuilder builder = new TipPopup
                .TipPopupBuilder(this, iv_toolbar_right,ll_parent , getString(R.string.tool_tips_more),1);
        builder.setBackgroundColor(getResources().getColor(R.color.tool_tips_bg));
        builder.setAnimationStyle(R.style.toolTipsAnim);
        builder.setArrowDirection(2);
        mToolTipsHelper.show(builder.build());
    }

    public void onImpressionRefresh() {
        // Hides the impression view's "more" element.
        flight_impression.hideMoreElement();
    }

    @Override
    public void onBackPressed() {
        // The back tap is tracked after the default handling.
        super.onBackPressed();
        AnalyticsUtils.trackClick("Route_Click", "RouteDetailPage", "Head_Click", "返回");
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Reapplies the fade for the current scroll once a result exists. Colours change only if
        // the stored mode disagrees with the alpha; otherwise only the background is set.
        if (mLoadResultOK) {
            updateToolbarAlpha(nest_scroll_view.getScrollY());
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @OnClick({R.id.tv_send_travel_emails, R.id.tv_more_services, R.id.iv_toolbar_right, R.id.btn_flight_delay_cancellation, R.id.rl_houbuguitai})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_travel_emails:
                // The email dialog gets ticket number, airports and flight number, and the more
                // popup is closed if it is showing.
                Map<String, Object> param = new HashMap<>();
                param.put("ticketNo",travelDetailsQry.ticketNumber);
                param.put("org",travelDetailsQry.departName);
                param.put("dst",travelDetailsQry.arrivalName);
                param.put("flightNo",travelDetailsQry.getFlightNum());
                AnalyticsUtils.trackClick("Route_Click", "RouteDetailPage", "RouteInfo_Click", "发送行程信息");
                new SendTravelEmailsDialog(this, param,this).show();
                if(morePopup != null && morePopup.isShowing()){
                    morePopup.dismiss();
                }
                break;
            case R.id.tv_more_services:
                AnalyticsUtils.trackEvent("XCC10");
                // More services opens only when the query, details and ticket images are all
                // present, so a tap before both loads complete is tracked and otherwise ignored.
                if (travelDetailsQry != null && travelDetailsInfo != null && ticketImageInfo != null) {
                    AnalyticsUtils.trackClick("Route_Click", "RouteDetailPage", "RouteService_Click", "更多服务");
                    TravelDetailsServiceActivity.start(this, travelDetailsQry, travelDetailsInfo, ticketImageInfo);
                }
                break;
            case R.id.iv_toolbar_right:
                AnalyticsUtils.trackClick("Route_Click", "RouteDetailPage", "Head_Click", "更多");
                showMorePopup();
                break;
            case R.id.btn_flight_delay_cancellation:
                TravelDetailsModel.TripDetailInfoBean trip = travelDetailsInfo.getTripDetailInfo();
                // Flight types 5, 6 and 7 add a tracking label in Chinese for delay, cancellation
                // and diversion. The certificate search then opens for every type, with flight
                // number and departure date.
                if ("5".equals(trip.getFlightType())) {
                    AnalyticsUtils.trackEventWithLabel("HYB1", "行程详情延误");
                } else if ("6".equals(trip.getFlightType())) {
                    AnalyticsUtils.trackEventWithLabel("HYB1", "行程详情取消");
                } else if ("7".equals(trip.getFlightType())) {
                    AnalyticsUtils.trackEventWithLabel("HYB1", "行程详情备降");
                }
                Map<String, Object> map = new HashMap<>();
                map.put("flight_num", travelDetailsQry.getFlightNum());
                map.put("date", travelDetailsQry.departDate);
                MibeRioSearchActivity.start(this, map);
                break;
            case R.id.rl_houbuguitai://点击后补贵宾
                // A non-blank waitInfo is shown followed by a tip; otherwise only the generic
                // waitlist tip appears.
                if (travelDetailsInfo.getTripDetailInfo() != null && !TextHelper.isBlankOrNull(travelDetailsInfo.getTripDetailInfo().getWaitInfo())) {
                    DialogUtils.showAlertMessage(this, TextHelper.emptyIfBlank(travelDetailsInfo.getTripDetailInfo().getWaitInfo()) + "\n" +getString(R.string.travel_details_houbu_tip));
                } else {
                    DialogUtils.showAlertMessage(this,getString(R.string.travel_details_houbuguibin_tip));
                }
                break;
            default:
                break;
        }
    }



    @Override
    public void showRefreshed() {
        travel_service_layout.clearServices();
        if (needsRefresh) {
            needsRefresh = false;
            InstanceProvider.getInstance().dismissAllDialogs();
            DialogUtils.showAlertMessage(self(), getString(R.string.purchase_succeed));
        }
    }

    @Override
    protected boolean shouldInitImmersionBar() {
        return false;
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_travel_details;
    }

    /**
     * NBS
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // NBS tracing starts before super.onCreate and ends after it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to NBS, then keeps the default handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Brackets super.onRestart with the NBS begin and end calls.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        // Reports the start to the NBS state monitor before super.onStart.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Reports the stop to the NBS state monitor before super.onStop.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
