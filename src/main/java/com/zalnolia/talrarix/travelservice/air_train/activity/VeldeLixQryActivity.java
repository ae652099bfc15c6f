/*
 * Lets the user pick a start place, an end place and a travel date for a combined air and rail
 * trip, then opens VeldeLixFlightActivity with that query. handleIntent sets this activity as the
 * listener of both input views, so onContentChanged can enable the query button, and prefills the
 * inputs from a query saved earlier the same day. Each query is stored twice. One copy is an
 * @-joined last-query string under "veldelix_flight_qry" in PreferenceUtils2. The other is a JSON
 * list of recent city pairs under "history_airtrains" in PreferenceStore, which refreshHistory
 * turns into clickable tags. Scrolling fades in the status bar through updateToolbarAlpha.
 */
package com.zalnolia.talrarix.travelservice.air_train.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.PreferenceStore;
import com.zalnolia.talrarix.common.utils.StringCompareUtils;

import com.talrarix.base.model.common.VeldeLixModel;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.EnvUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.PreferenceUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.linear.TagLayout;
import com.zalnolia.talrarix.common.widget.textview.VeldeLixTextView;
import com.zalnolia.talrarix.model.veldelix.VeldeLixBundleModel;
import com.zalnolia.talrarix.model.veldelix.VeldeLixQryModel;
import com.zalnolia.talrarix.model.veldelix.VeldeLixTravelModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.ticketbook.view.VeldeLixDateEditText;

import listener.AirEditTextListener;

import java.util.ArrayList;
import java.util.List;

import app.veldelix.TrainPortPresenter;

import location.LocationHelper;

import app.user.UserSession;

@NBSInstrumented
public class VeldeLixQryActivity extends MvpBaseActivity<TrainPortPresenter> implements AirEditTextListener,
        NestedScrollView.OnScrollChangeListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.tv_book_tip)
    TextView tv_book_tip;
    @BindView(R.id.tv_open_line)
    TextView tv_open_line;
    @BindView(R.id.tv_city_start_end)
    VeldeLixTextView tv_city_start_end;
    @BindView(R.id.et_start_date)
    VeldeLixDateEditText et_start_date;
    @BindView(R.id.btn_query)
    Button btn_query;
    @BindView(R.id.layout_history)
    TagLayout layout_history;
    @BindView(R.id.nest_scroll_view)
    NestedScrollView nest_scroll_view;

    @Override
    protected int getLayoutId4() {
        return R.layout.ac_air_train_office_qry;
    }

    @Override
    protected boolean shouldInitImmersionBar() {
        // Sets up the immersion bar here, with the toolbar as title bar and a transparent status
        // bar that updateToolbarAlpha later fades in.
        ImmersionBar.with(VeldeLixQryActivity.this)
                .titleBar(toolbar, false)
                .navigationBarColor(ColorUtils.getThemeColor())
                .statusBarDarkFont(true)
                .transparentStatusBar()
                .init();
        return false;
    }

    @Override
    protected void handleIntent(Intent intent) {
        initToolbar();
        et_start_date.setAirEditTextListener(this);
        // The date defaults to one day ahead; restoreLastQuery, called below, may replace it with
        // the date from a query made earlier today.
        et_start_date.setDateText(DateUtils.getDateAfterDays(1));
        tv_city_start_end.setAirEditTextListener(this);
        nest_scroll_view.setOnScrollChangeListener(this);
        // refreshData calls into presenter, and this is its only assignment in this class.
        presenter = new TrainPortPresenter();
        restoreLastQuery();
        initTips();
    }

    @Override
    protected void refreshData() {
        presenter.loadTrainPorts();
    }

    /**
     * Fade state of the status bar. Values in [0, 0.9) follow the scroll, and 1.0 means fully
     * shown and just applied. 2.0 means fully shown, with further updates skipped until the user
     * scrolls back near the top.
     */
    private float scrollAlpha = 0f;

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        updateToolbarAlpha(scrollY);
    }

    private void updateToolbarAlpha(int scrollY) {
        // Scrolling is measured against two thirds of the screen width. With an 1800 px wide screen,
        // distance is 1200.
        int distance = DeviceUtils.getRealScreenWidth(this) * 2 / 3;
        if (scrollY > distance) {
            scrollY = distance;
        }
        float f = (scrollY) / (float) distance;
        // Only the first tenth of the distance drives a gradual fade. With distance 720, scrollY
        // 36 gives f 0.05 and alpha 0.45. Any scrollY from 72 up sets alpha to 1.0 and applies it
        // once. The next such event moves it to 2.0, so the bar is not reinitialised on every
        // later scroll event.
        if (f >= 0.1) {
            if (scrollAlpha < 1.0f) {
                scrollAlpha = 1.0f;
            } else if (scrollAlpha == 1.0f) {
                scrollAlpha = 2.0f;
            }
        } else {
            scrollAlpha = f * 9.0f;
        }
        // After unbind has nulled the views, the check on iv_toolbar_back makes this skip the
        // update.
        if (scrollAlpha <= 1.0f && iv_toolbar_back != null) {
            ImmersionBar.with(VeldeLixQryActivity.this)
                    .addViewSupportTransformColor(toolbar, R.color.transparent)
                    .navigationBarColor(ColorUtils.getThemeColor())
                    .statusBarAlpha(scrollAlpha)
                    .init();
        }
    }

    @OnClick({
            R.id.btn_query,
            R.id.tv_clear_history
    })
    public void onclick(View v) {
        // Both ids are routed here by VeldeLixQryActivity_ViewBinding; any other id is ignored.
        switch (v.getId()) {
            case R.id.btn_query:
                onQuery();
                break;
            case R.id.tv_clear_history:
                clearHistory();
                break;
            default:
                break;
        }
    }

    @Override
    public void onContentChanged(String name) {
        // Both input views get this activity as their listener in handleIntent, so the button
        // state is recomputed from both whenever either one reports a change.
        btn_query.setEnabled(tv_city_start_end.isCityComplete() && et_start_date.hasDate());
    }

    /**
     * Puts the new pair first, then copies stored pairs whose JSON differs from it, stopping after
     * five. The list therefore holds at most six pairs, newest first, without repeating the
     * current pair. For example, querying p3 against [p1, p2, p3] stores [p3, p1, p2].
     */
    private void saveQueryHistory(VeldeLixModel start, VeldeLixModel end) {
        ArrayList city = new ArrayList();
        city.add(start);
        city.add(end);

        String cityJson = JsonUtils.toJsonString(city);
        String str = PreferenceStore.getString("history_airtrains", "");
        List<String> newResults = new ArrayList<>();
        newResults.add(cityJson);
        if (!StringUtils2.isBlankOrNull(str)) {
            int count = 0;
            List<String> results = JsonUtils.parseStringItems(str);
            for (String item : results) {
                if (!StringCompareUtils.contentEquals(cityJson, item)) {
                    newResults.add(item);
                    if (++count >= 5) {
                        break;
                    }
                }
            }
        }

        PreferenceStore.putString("history_airtrains", JsonUtils.toJsonString(newResults));
        // Rebuilds the tags from what was just stored, so the screen shows the saved order.
        refreshHistory();
    }

    private void clearHistory() {
        // An empty string is enough, since saveQueryHistory and refreshHistory both treat a blank
        // value as no history.
        layout_history.removeAllViews();
        PreferenceStore.putString("history_airtrains", "");
    }

    private void onQuery() {
        VeldeLixModel start = tv_city_start_end.getStartCityModel();
        VeldeLixModel end = tv_city_start_end.getEndCityModel();

        // A route is refused when both ends report isTrain or both report isAir. In that case
        // nothing is launched, saved or tracked; mixed routes go on.
        if (start.isTrain() && end.isTrain()) {
            //不支持火车本身
            DialogUtils.showAlert(this, new DialogInfoModel("不支持单独购买火车票。", "重新选择"));
            return;
        }
        if (start.isAir() && end.isAir()) {
            //不支持机场本身
            DialogUtils.showAlert(this, new DialogInfoModel("不支持单独购买机票。", "重新选择"));
            return;
        }

        String date = et_start_date.getDate();

        VeldeLixTravelModel travel = new VeldeLixTravelModel(start, end, date);
        VeldeLixBundleModel train = new VeldeLixBundleModel(new VeldeLixQryModel(travel));

        VeldeLixFlightActivity.launch(VeldeLixQryActivity.this, train);

        // Saved as today's date, travel date, start JSON and end JSON, joined by @.
        // restoreLastQuery uses this only while the first part equals the current date, so the
        // prefill lasts until the day changes.
        PreferenceUtils2.putString("veldelix_flight_qry",
                DateUtils.getCurrentDate() + "@"
                        + date + "@"
                        + JsonUtils.toJsonString(start) + "@"
                        + JsonUtils.toJsonString(end));

        // The label packs the start code, end code and date into A::, B:: and C:: parts, plus a
        // fixed D:: action tag. The route is also passed as start-end and as the two separate
        // codes.
        String eventLabel = "A::" + travel.getStartCode() + "_B::" + travel.getEndCode() +
                "_C::" + et_start_date.getDate() + "_D::查询";
        ToastUtils2.trackAirRailRouteSearchEvent(eventLabel, travel.getStartCode() + "-" + travel.getEndCode(), travel.getStartCode(), travel.getEndCode());
        // History is written only after a route passes both checks and the flight screen is
        // launched.
        saveQueryHistory(start, end);
    }

    private void initTips() {
        // Each tip string resource takes a link URL with the locale suffix appended, and the link
        // is shown in the app base colour.
        TextLinkUtils.getInstance().setLinkTextWithColor(this, tv_book_tip,
                String.format(getString(R.string.air_train_book_tip), "https://m.carrier.example/ac/c/invoke/kgTips@pg" + LocaleUtils.getUrlSuffix()),
                R.color.app_base_color);
        TextLinkUtils.getInstance().setLinkTextWithColor(this, tv_open_line,
                String.format(getString(R.string.air_train_open_line), "https://m.carrier.example/ac/c/invoke/kgOpenLine@pg" + LocaleUtils.getUrlSuffix()),
                R.color.app_base_color);
        // The callback is empty, so only the location request itself has an effect here.
        LocationHelper.requestLocation(VeldeLixQryActivity.this, () -> {
        });
    }


    /**
     * 读取上次查询的城市
     */
    private void restoreLastQuery() {
        String lastQuery = PreferenceUtils2.getString("veldelix_flight_qry", "");
        if (!StringUtils2.isBlankOrNull(lastQuery)) {
            String[] arrayStr = lastQuery.split("@");
            // With fewer than four parts, or a save date other than today, the defaults from
            // handleIntent stay in place; the history tags are rebuilt either way.
            if (arrayStr.length >= 4 && StringUtils2.contentEquals3(arrayStr[0], DateUtils.getCurrentDate())) {
                et_start_date.setDateText(arrayStr[1]);
                tv_city_start_end.setCitiesFromJson(arrayStr[2], arrayStr[3]);
            }
        }
        refreshHistory();
    }

    /**
     * 初始化标题
     */
    private void initToolbar() {
        ToolbarUtils.setupToolbarWithBack(this, toolbar, iv_toolbar_back);
        tv_toolbar_title.setText(R.string.flight_search_air_train);
        iv_toolbar_back.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Only fills the route view with the stored pair, which refreshHistory checked to hold at
     * least two models; the user still has to press query.
     */
    private void onHistoryItemClick(ArrayList city, View v) {
        tv_city_start_end.setCities((VeldeLixModel) city.get(0), (VeldeLixModel) city.get(1));
    }

    private void refreshHistory() {
        // All tags are removed first, so repeated calls never duplicate them.
        layout_history.removeAllViews();
        String str = PreferenceStore.getString("history_airtrains", "");
        if (!StringUtils2.isBlankOrNull(str)) {
            List<String> res = JsonUtils.parseStringItems(str);
            for (String c : res) {
                ArrayList city = JsonUtils.parseArrayList(c, VeldeLixModel.class);
                // Entries that yield fewer than two models are skipped rather than shown.
                if (ListUtils.isNotEmpty(city) && city.size() >= 2) {
                    VeldeLixModel start = (VeldeLixModel) city.get(0);
                    VeldeLixModel end = (VeldeLixModel) city.get(1);
                    String text = start.getCityName() + "-" + end.getCityName();
                    // Inflated with attachToRoot false and then added explicitly, so each stored
                    // pair becomes one child of layout_history.
                    View item = LayoutInflater.from(this).inflate(R.layout.layout_veldelix_city_tag_item, layout_history, false);
                    TextView tvCity = item.findViewById(R.id.tv_city);
                    tvCity.setText(text);
                    tvCity.setOnClickListener(v -> onHistoryItemClick(city, v));
                    layout_history.addView(item);
                }
            }
        }
    }

    /**
     * Opens directly when UserSession.isLogin is true. Otherwise it opens login with this
     * screen as the target.
     */
    public static void startWithLoginCheck(Context context) {
        if (UserSession.isLogin()) {
            ActivityNavigator.startActivity(context, VeldeLixQryActivity.class);
        } else {
            LoginActivity.startLoginWithTarget(context, VeldeLixQryActivity.class);
        }
    }

    public static void startFromActivity(Activity activity) {
        // Unlike startWithLoginCheck, this makes no login check before handing the calling
        // activity to ActivityNavigator.
        ActivityNavigator.startActivityAndFinish(activity, VeldeLixQryActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These lifecycle overrides call networkbench agent hooks around each super call; onStop
        // only reports the stop before super.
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
