/*
 * Shows the signed-in user's past trips as a refreshable list and routes taps on them to other
 * screens. handleIntent sets the page name, toolbar and load-more flag, then creates and attaches
 * the presenter before handing the intent to the base class. loadData asks the presenter for a
 * page only when a user is logged in, and the presenter answers through showEmptyView or
 * showHistoryError. Row taps open trip details, and child-view taps either request a survey URL or
 * open the carbon offset list. Any result coming back from a launched activity, including the web
 * page opened by showHistoryError, triggers onPullRefresh.
 */
package com.zalnolia.talrarix.travel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.BaseRefreshActivity;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.model.TripHis;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.travel.TravelDetailsQryModel;
import com.zalnolia.talrarix.travel.adapter.TravelHistoryAdapter;
import com.zalnolia.talrarix.travelservice.carbon_offset.activity.CarbonOffsetTravelListActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.trip.view.TripHistoryView;

import app.route.analytics.RouteTracker;

import app.travel.TripHistoryPresenter;

import app.user.UserSession;

// 历史行程
@NBSInstrumented
public class TravelHistoryActivity extends BaseRefreshActivity<TripHistoryPresenter, TravelHistoryAdapter, TripHis> implements TripHistoryView {
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;

    @Override
    protected void handleIntent(Intent intent) {
        // These assignments come before super.handleIntent so that the page name, toolbar,
        // load-more flag and presenter are all in place when the base class handles the intent.
        pageName = "XCC3";
        iv_toolbar_back.setTag("HistoricalRoutePage_Click");
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(2131824361));
        // With the base load-more flag off, setLoadMoreFinished adds a footer instead, and tapping
        // that footer reloads the current page.
        loadMoreEnabled = false;
        presenter = new TripHistoryPresenter();
        presenter.attachView(this);
        super.handleIntent(intent);
    }

    /**
     * Pages are counted from 1, so the first load requests page 1.
     */
    @Override
    protected int getStartPage() {
        return 1;
    }

    /**
     * Neither requestCode nor resultCode is checked. Returning from the web page started with
     * request code 123, or from any other activity started for a result, reloads the list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        onPullRefresh();
    }

    /**
     * Builds the adapter with no initial data and stores it in the base class's adapter field.
     * Both click listeners forward to the private handlers below, which read rows back from that
     * field.
     */
    @Override
    protected TravelHistoryAdapter createAdapter() {
        adapter = new TravelHistoryAdapter(2131560052, null);
        adapter.setOnItemClickListener((adapter, view, position) -> TravelHistoryActivity.this.onItemClick(adapter, view, position));
        adapter.setOnItemChildClickListener((adapter, view, position) ->
                TravelHistoryActivity.this.onItemChildClick(adapter, view, position));
        return adapter;
    }

    @Override
    protected void initAdapter() {

    }

    /**
     * Dispatches on the tapped child view's id. Ids not listed fall through to the default case
     * and do nothing.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            default:
                break;
            case 2131362259: {
                // track the click and ask the presenter for the rating page of this trip
                TripHis item = (TripHis) this.adapter.getItem(position);
                RouteTracker.trackServiceRatingAsync(tv_toolbar_title.getText().toString(), item);
                presenter.requestSurveyUrl(item);
            }
            break;
            // This child view ignores the row position and opens the carbon offset list with the
            // flag true.
            case 2131362160: {
                CarbonOffsetTravelListActivity.start(self(), true);
            }
            break;
        }
    }

    /**
     * Footer tap handler. It reloads currentPage with pageSize, and loadData reads the same two
     * fields anyway.
     */
    private void onFooterClick(View view) {
        loadData(currentPage, pageSize);
    }

    /**
     * true removes every footer. false adds one tappable footer, and the count check keeps
     * repeated false calls from stacking footers.
     */
    @Override
    protected void setLoadMoreFinished(boolean b) {
        if (b) {
            adapter.removeAllFooterView();
        } else {
            if (adapter.getFooterLayoutCount() == 0) {
                View footerView = getLayoutInflater().inflate(2131560825, null);
                footerView.setOnClickListener(this::onFooterClick);
                adapter.addFooterView(footerView);
            }
        }
    }

    /**
     * The empty state is recorded first, then a fresh load is requested through onPullRefresh.
     */
    @Override
    public void showEmptyView() {
        RouteTracker.trackNoTripButton(tv_toolbar_title.getText().toString());
        onPullRefresh();
        return;
    }

    /**
     * Presenter callback that opens the given url in a web view, titled from a string resource.
     * Request code 123 means onActivityResult reloads the list when that page closes.
     */
    @Override
    public void showHistoryError(String url) {
        startActivityForResult(WebViewActivity.createIntent(this, new WebViewModel(url, getString(2131824297))), 123);
    }

    @Override
    protected int getLayoutId4() {
        return 2131560745;
    }

    /**
     * Taps do nothing unless UserSession.isLogin() is true. The item is read from the
     * activity's adapter field, not from the listener argument.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (UserSession.isLogin()) {
            TripHis bean = (TripHis) this.adapter.getItem(position);
            RouteTracker.trackRouteDetailAsync(tv_toolbar_title.getText().toString(), bean);
            TravelDetailsActivity.launch(this, new TravelDetailsQryModel(bean));
        }
    }

    /**
     * pageIndex and j are not used; the request takes the currentPage and pageSize fields instead.
     * Nothing is requested while isLogin() is false.
     */
    @Override
    protected void loadData(int pageIndex, int j) {
        if (UserSession.isLogin()) {
            presenter.loadTripHistory(currentPage, pageSize, UserSession.getUserInfo().getUserId());
        }
    }

    @Override
    public int getEmptyMessageId() {
        return 2131825894;
    }

    /**
     * The intent carries no extras, because handleIntent reads nothing from it.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, TravelHistoryActivity.class));
    }


    /**
     * Tracing starts before super.onCreate so the base class's setup falls inside the traced span,
     * and the end marker is recorded after it returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }
    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i, this.getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }
    /**
     * Each lifecycle override below wraps its super call in begin and end instrumentation markers.
     * onStart and onStop report to the application state monitor instead of a begin marker, and
     * onStop records no end marker.
     */
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
