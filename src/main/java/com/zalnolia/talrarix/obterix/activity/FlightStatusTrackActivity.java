/*
 * Shows the tracking timeline for one flight. It reads the flight's map from the launching intent
 * and fills the top card with the airline icon, the flight number and the origin and destination
 * lines. It then asks a FlightInfoPresenter to load status entries, and the presenter answers
 * through showFlightStatus, which hands the list to FlightStatusTrackAdapter. The adapter also
 * carries a destination header row and an origin footer row that are built here. A flight "state"
 * of "5" switches the adapter into its alternate mode and makes the header row visible. Lifecycle
 * and key callbacks run through instrumentation hooks placed around the superclass calls.
 */
package com.zalnolia.talrarix.obterix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.obterix.adapter.FlightStatusTrackAdapter;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import obterix.ObteRixTabView;

import flight.dynamics.presenter.FlightInfoPresenter;

@NBSInstrumented
public class FlightStatusTrackActivity extends MvpBaseActivity<FlightInfoPresenter> implements ObteRixTabView {

    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_flight_dyn)
    ImageView iv_flight_dyn;
    @BindView(R.id.recycler_view_flight_dyn_track)
    public RecyclerView recycler_view_flight_dyn_track;
    @BindView(R.id.tv_flight_num_flight_dyn)
    TextView tv_flight_num_flight_dyn;
    @BindView(R.id.tv_from_city)
    AirTextView tv_from_city;
    @BindView(R.id.tv_to_city)
    AirTextView tv_to_city;
    /**
     * Built in handleIntent with no data; showFlightStatus fills it later.
     */
    private FlightStatusTrackAdapter trackAdapter;
    private Map<String, Object> flightInfo;
    /**
     * Inflated in handleIntent; the footer shows the origin airport's full name and the header the
     * destination's, and the header starts hidden.
     */
    private View footerView;
    private View headerView;

    /**
     * The map travels as the "item" extra, so it must be a Serializable implementation such as
     * HashMap, or the cast throws ClassCastException.
     */
    public static void start(Context context, Map<String, Object> flightInfo) {
        Intent intent = new Intent(context, FlightStatusTrackActivity.class);
        intent.putExtra("item", (Serializable) flightInfo);
        context.startActivity(intent);
    }

    /**
     * Presenter callback that uses trackAdapter, headerView and footerView, so handleIntent must
     * have built them first. The header is only ever switched to visible here, never hidden again.
     */
    @Override
    public void showFlightStatus(List<Map<String, Object>> flightStatus) {
        trackAdapter.setNewData(flightStatus);
        if ("5".equals(StringUtils2.toSafeString(flightInfo.get("state")))) {
            headerView.setVisibility(View.VISIBLE);
        }
        // With a null or empty list, the footer's circle marker switches to the gray drawable;
        // otherwise it keeps the look its layout defines.
        if (flightStatus == null || flightStatus.size() == 0) {
            footerView.findViewById(R.id.iv_circle).setBackgroundResource(R.drawable.flight_dyn_small_circle_gray);
        }
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.flight_status_track_title));
        // Without the "item" extra this is null and the lookups below throw. The icon lookup takes
        // the first two characters of flightNO and throws StringIndexOutOfBoundsException if the
        // number is shorter.
        flightInfo = (Map<String, Object>) intent.getSerializableExtra("item");
        // set flight icon
        iv_flight_dyn.setImageResource(FlightTextUtils.getNetIconRes(this,
            StringUtils2.toSafeString(flightInfo.get("flightNO")).substring(0, 2)));
        tv_flight_num_flight_dyn.setText(StringUtils2.toSafeString(flightInfo.get("flightNO")));
        String org = StringUtils2.toSafeString(flightInfo.get("org"));
        String cityFrom = AppConfigHolder.getAppConfig().getCityName(org);
        String dateFrom = AppConfigHolder.getAppConfig().getAirportName(org);
        String terminalFrom = StringUtils2.toSafeString(flightInfo.get("depTer"));
        String dst = StringUtils2.toSafeString(flightInfo.get("dst"));
        String cityTo = AppConfigHolder.getAppConfig().getCityName(dst);
        String dateTo = AppConfigHolder.getAppConfig().getAirportName(dst);
        String terminalTo = StringUtils2.toSafeString(flightInfo.get("arrTer"));
        // The city is bold, then the airport name and the terminal follow in small text with no
        // separator; city C, airport A and terminal T2 give
        // "<strong>C</strong><small>AT2</small>".
        String fromCity = "<strong>" + cityFrom + "</strong>" + "<small>" + dateFrom + terminalFrom + "</small>";
        String toCity = "<strong>" + cityTo + "</strong>" + "<small>" + dateTo + terminalTo + "</small>";
        tv_from_city.setText(Html.fromHtml(fromCity));
        tv_to_city.setText(Html.fromHtml(toCity));
        // Attached before loading so the presenter's callbacks can reach this view.
        presenter = new FlightInfoPresenter();
        presenter.attachView(this);
        presenter.loadFlightInfo(flightInfo);
        // Starts with null data; the last argument passes whether the flight state is "5".
        trackAdapter = new FlightStatusTrackAdapter(R.layout.item_flight_status_track, null,
            "5".equals(StringUtils2.toSafeString(flightInfo.get("state"))));
        // Inflated with no parent, so layout_* attributes on the root views of these layouts are
        // not applied.
        footerView = LayoutInflater.from(this).inflate(R.layout.item_flight_dyn_track_footer, null);
        headerView = LayoutInflater.from(this).inflate(R.layout.item_flight_dyn_track_header, null);
        headerView.setVisibility(View.GONE);
        ((TextView) footerView.findViewById(R.id.tv_terminal)).setText(AppConfigHolder.getAppConfig().getAirportFullName(org));
        ((TextView) headerView.findViewById(R.id.tv_terminal)).setText(AppConfigHolder.getAppConfig().getAirportFullName(dst));
        // Both rows are added before the adapter is set on the RecyclerView.
        trackAdapter.addFooterView(footerView);
        trackAdapter.addHeaderView(headerView);
        recycler_view_flight_dyn_track.setAdapter(trackAdapter);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_flight_dyn_status_track;
    }

    /**
     * The instrumentation calls bracket super.onCreate so the measured span covers the base
     * class's creation work.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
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

    /**
     * Reports the stop before calling super; no end hook follows.
     */
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    /**
     * Records the key code first; the result is whatever the superclass returns.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

}
