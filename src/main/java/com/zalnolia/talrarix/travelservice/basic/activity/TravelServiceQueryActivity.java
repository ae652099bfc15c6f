/*
 * Collects a ticket number and an ID number to look up a trip for one service type, the int
 * registerType passed in the intent. handleIntent reads that type and a query model, then uses the
 * type and the model's empty-state flag to pick visibility, labels, the prompt and an analytics
 * page name. Because start launches with CLEAR_TOP and SINGLE_TOP, handleIntent also reruns from
 * onNewIntent. The get-trip button sends both inputs, the type and a per-type tracking code to the
 * presenter's loadTravelServiceDetail, and the showTravelServiceDetail callback forwards a result
 * to the list screen. The right label logs tracking events and opens the history screen.
 */
package com.zalnolia.talrarix.travelservice.basic.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.IDNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.TicketNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.WarmPromptView;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceWhatView;
import com.zalnolia.talrarix.model.TravelServiceListModel;
import com.zalnolia.talrarix.model.TravelServiceQueryModel;

import app.order2.TravelServiceDetailPresenter;
import app.order2.TravelServiceDetailView;

import app.order.detail.TravelListPresenter;

import travelservice.ServiceTrackEvents;

import app.text.OrderHelper;

import order.status.OrderStatusHelper;

@NBSInstrumented
public class TravelServiceQueryActivity extends ActionBarActivity<TravelServiceDetailPresenter> implements TravelServiceDetailView {

    /**
     * Service type from the intent, 0 when absent; it selects titles, prompts, page names and
     * tracking codes throughout.
     */
    private int registerType;
    /**
     * Copied from the query model on each handleIntent call; it selects the empty-state layout and
     * the empty-state variant of tracking codes.
     */
    private boolean showEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.il_ticket_number)
    TicketNumberLayout ilTicketNumber;
    @BindView(R.id.il_id_number)
    IDNumberLayout ilIdNumber;
    @BindView(R.id.whatView)
    TravelServiceWhatView whatView;
    @BindView(R.id.warmPromptView)
    WarmPromptView warmPromptView;
    @BindView(R.id.btn_get_trip)
    AirButton btnGetTrip;

    @BindView(R.id.tv_query_title)
    TextView tvQueryTitle;

    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private TravelServiceQueryModel queryModel;

    /**
     * CLEAR_TOP with SINGLE_TOP makes an instance already in the task receive onNewIntent,
     * clearing activities above it, instead of a second copy being created.
     */
    public static void start(Context context, int registerType, TravelServiceQueryModel model) {
        Intent intent = new Intent(context, TravelServiceQueryActivity.class);
        intent.putExtra("registerType", registerType);
        intent.putExtra("data", model);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Builds a fresh model that carries only the empty-state flag and launches through start.
     */
    public static void startWithEmptyState(Context context, int registerType, boolean showEmpty) {
        TravelServiceQueryModel model = new TravelServiceQueryModel();
        model.isShowEmpty = showEmpty;
        start(context, registerType, model);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // handleIntent also runs from onNewIntent, so an existing presenter is kept rather than
        // replaced.
        if (presenter == null) {
            presenter = new TravelListPresenter();
        }
        registerType = intent.getIntExtra("registerType", 0);
        queryModel = intent.getParcelableExtra("data");

        // A missing model is replaced by a default one, so showEmpty then takes that model's
        // default flag.
        if (queryModel == null) {
            queryModel = new TravelServiceQueryModel();
        }

        showEmpty = queryModel.isShowEmpty;
        rightLabelView.setOnClickListener(this::onQueryButtonClick);
        // Three layouts: the empty state shows the empty block and the title and hides the line;
        // otherwise types accepted by OrderHelper.isGroupFourType show both line and title, and
        // all other types hide both.
        if (showEmpty) {
            llEmpty.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.GONE);
            tvQueryTitle.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
            if (OrderHelper.isGroupFourType(registerType)) {
                viewLine.setVisibility(View.VISIBLE);
                tvQueryTitle.setVisibility(View.VISIBLE);
            } else {
                viewLine.setVisibility(View.GONE);
                tvQueryTitle.setVisibility(View.GONE);
            }
        }

        // Accepted types get their own label, title and input texts, with type 42 using a
        // different title from the rest; other types set only the label and the title.
        if (OrderHelper.isGroupFourType(registerType)) {
            rightLabelView.setText(2131825763);
            if (registerType == 42) {
                tvQueryTitle.setText(2131823632);
            } else {
                tvQueryTitle.setText(2131823633);
            }

            ilIdNumber.setInputHintText(2131822534);
            ilIdNumber.setTitleText(2131822535);
            ilTicketNumber.setInputHintText(2131825696);
            ilTicketNumber.setTitleText(2131825698);
            btnGetTrip.setText(2131822271);
        } else {
            rightLabelView.setText(2131825762);
            tvQueryTitle.setText(2131826296);
        }
        // Only type 524 sets a prompt title and text; every other type sets an empty prompt, which
        // also clears any text left from an earlier intent on a reused instance.
        if (registerType == 524) {
            warmPromptView.setTitle(2131826191);
            warmPromptView.setWarmPrompt(2131822933);
        } else warmPromptView.setWarmPrompt("");
        // Both inputs are reset on every call, so a reused instance does not keep the previous
        // entry.
        ilIdNumber.setInputText("");
        ilTicketNumber.setInputText("999");

        whatView.showProduct(registerType, showEmpty);

        setTitleText(OrderStatusHelper.getServiceText(self(), registerType));
        // Type 8 sets pageName only in the empty state, so otherwise the field keeps whatever
        // value it already had; type 58 logs a view event instead of setting a page name.
        if (registerType == 30) {
            pageName = "KB3";
        } else if (registerType == 31) {
            pageName = "KTLY3";
        } else if (registerType == 6) {
            pageName = "LCZC3";
        } else if (registerType == 8) {
            if (showEmpty) pageName = "XXS3";
        } else if (registerType == 7) {
            pageName = "XXXS3";
        } else if (registerType == 58) {
            AnalyticsTracker.trackEventWithBuilder("ConciergeService_View", "SearchLtineraryPage", "ConciergeService_1.1_SearchLtineraryPage",
                    AnalyticsTracker.newEntranceEvent("全部服务页"), "搜索行程页");
        }
    }

    @Override
    public void onBackPressed() {
        // Logs the back press for the current type before the default back handling runs.
        ServiceTrackEvents.trackGetTripBackClick(registerType);
        super.onBackPressed();
    }

    @OnClick(R.id.btn_get_trip)
    public void onClick() {
        // Logs the tap together with the entered ID text before the request is made.
        ServiceTrackEvents.trackGetTripView(registerType,
                ilIdNumber.getInputText().toString());
        // For type 30, trackPage is KB7 in the empty state and KB11 otherwise. It stays null for
        // types not listed here, including 58, which logs its own event, and that null is passed
        // on to the presenter.
        String trackPage = null;
        if (registerType == 30) {
            trackPage = showEmpty ? "KB7" : "KB11";
        } else if (registerType == 31) {
            trackPage = showEmpty ? "KTLY7" : "KTLY11";
        } else if (registerType == 6) {
            trackPage = showEmpty ? "LCZC7" : "LCZC11";
        } else if (registerType == 8) {
            trackPage = showEmpty ? "XXS7" : "XXS11";
        } else if (registerType == 7) {
            trackPage = showEmpty ? "ZZZS9" : "ZZZS13";
        } else if (registerType == 38) {
            trackPage = "TF4";
        } else if (registerType == 37) {
            trackPage = "TF19";
        } else if (registerType == 40) {
            trackPage = "TF34";
        } else if (registerType == 39) {
            trackPage = "TF49";
        } else if (registerType == 42) {
            trackPage = "TF64";
        } else if (registerType == 41) {
            trackPage = "TF78";
        } else if (registerType == 58) {
            AnalyticsTracker.trackEventWithBuilder("ConciergeService_Progress", "SearchLtineraryPage", "ConciergeService_1.1_GetLtinerary",
                    AnalyticsTracker.newEntranceEvent("全部服务页"), "获取行程");
        }
        // Ticket and ID text are read at tap time and sent with the type and the tracking code;
        // this activity's result callback is showTravelServiceDetail.
        presenter.loadTravelServiceDetail(registerType,
                ilTicketNumber.getInputText().toString(),
                ilIdNumber.getInputText().toString(), trackPage);
    }

    @Override
    protected int getLayoutId4() {
        return 2131558930;

    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // onContentChanged runs when the content view is set, which can come before the view
        // binding, so a null button means there is nothing to update yet.
        if (btnGetTrip == null) {
            return;
        }
        // The get-trip button is enabled only when both input layouts report valid input.
        btnGetTrip.setEnabled(
                ilIdNumber.isInputValid() && ilTicketNumber.isInputValid()
        );
    }

    // Tracks the click for the current register type, then opens the history page
    private void onQueryButtonClick(View view) {
        ServiceTrackEvents.trackGetTripHandleClick(registerType);
        // Types 30, 31, 6 and 8 each log an event that depends on the empty state, plus a second
        // fixed event. Type 7 logs only the state-dependent event, and the TF-coded types log one
        // event each. Any other type logs nothing beyond the ServiceTrackEvents call.
        if (registerType == 30) {
            if (showEmpty) {
                AnalyticsTracker.trackEventAsync("KB8");
            } else {
                AnalyticsTracker.trackEventAsync("KB9");
            }
            AnalyticsTracker.trackEventAsync("KBKEY12");
        } else if (registerType == 31) {
            if (showEmpty) {
                AnalyticsTracker.trackEventAsync("KTLY8");
            } else {
                AnalyticsTracker.trackEventAsync("KTLY9");
            }
            AnalyticsTracker.trackEventAsync("LCZCKEY14");
        } else if (registerType == 6) {
            if (showEmpty) {
                AnalyticsTracker.trackEventAsync("LCZC8");
            } else {
                AnalyticsTracker.trackEventAsync("LCZC9");
            }
            AnalyticsTracker.trackEventAsync("LCZCKEY14");
        } else if (registerType == 8) {
            if (showEmpty) {
                AnalyticsTracker.trackEventAsync("XXS8");
            } else {
                AnalyticsTracker.trackEventAsync("XXS9");
            }
            AnalyticsTracker.trackEventAsync("XXSKEY10");
        } else if (registerType == 7) {
            if (showEmpty) {
                AnalyticsTracker.trackEventAsync("ZZZS10");
            } else {
                AnalyticsTracker.trackEventAsync("ZZZS11");
            }
        } else if (registerType == 38) {
            AnalyticsTracker.trackEventAsync("TF13");
        } else if (registerType == 37) {
            AnalyticsTracker.trackEventAsync("TF28");
        } else if (registerType == 40) {
            AnalyticsTracker.trackEventAsync("TF33");
        } else if (registerType == 39) {
            AnalyticsTracker.trackEventAsync("TF58");
        } else if (registerType == 42) {
            AnalyticsTracker.trackEventAsync("TF73");
        } else if (registerType == 41) {
            AnalyticsTracker.trackEventAsync("TF87");
        }
        TravelServiceHistoryActivity.start(self(), registerType);
    }

    /**
     * A reused instance reapplies the new extras through handleIntent before refreshData; without
     * that step the screen would keep the old type and layout.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
        refreshData();
    }

    @Override
    public void showTravelServiceDetail(TravelServiceListModel data) {
        // Only type 6 logs an extra event; the result is then always passed to
        // TravelServiceListActivity along with the type and a true flag.
        if (registerType == 6) {
            AnalyticsTracker.trackEventAsync("LCZCKEY7");
        }
        TravelServiceListActivity.startWithModelFromSearch(self(), registerType, data, true);
    }

    /**
     * This and the following lifecycle overrides bracket each super call with NBS tracing calls,
     * and onStart and onStop report to the application state monitor before calling super.
     */
    @Override
    public void onCreate(Bundle bundle) {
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
