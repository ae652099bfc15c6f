/*
 * Lets a logged-in member enter a flight date, flight number and ticket number to look up
 * compensation, and shows the member's current compensation totals. handleIntent sets the page
 * name, the toolbar with a history link on the right, and the input listeners. refreshData queries
 * the totals by member number, and showQueryResult fills in the counts and chooses which title and
 * info block appear. Each edit in the number fields calls onContentChanged, which enables the
 * query button only when all three inputs are filled. onClick sends the query button to the detail
 * screen and the other links to history, the rule text or the process dialog.
 */
package com.zalnolia.talrarix.personcenter.service_compensate.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.TicketUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirCAFlightEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirEnglishNumberEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirFlightDateEditText;
import com.zalnolia.talrarix.model.compensate.CompensateQryModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;

import listener.AirEditTextListener;

import app.compensate.ui.CompensateQueryView;

import app.compensate.CompensateQryPresenter;

import java.util.HashMap;
import java.util.Map;

import app.user.UserSession;

@NBSInstrumented
public class ServiceCompensateQryActivity extends MvpBaseActivity<CompensateQryPresenter> implements AirEditTextListener, CompensateQueryView {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;


    /**
     * The selected date is read back through getTag, both for tracking and for the detail screen.
     */
    @BindView(R.id.et_flight_date)
    AirFlightDateEditText et_flight_date;


    @BindView(R.id.et_flight_no)
    AirCAFlightEditText et_flight_no;

    @BindView(R.id.et_ticket_no)
    AirEnglishNumberEditText et_ticket_no;
    @BindView(R.id.btn_query)
    Button btn_query;

    @BindView(R.id.tv_coupon_number)
    TextView tv_coupon_number;
    @BindView(R.id.tv_mileage_number)
    TextView tv_mileage_number;
    @BindView(R.id.tv_money_number)
    TextView tv_money_number;
    @BindView(R.id.ll_compensate_info)
    LinearLayout ll_compensate_info;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_compensate_title)
    TextView tv_compensate_title;


    /**
     * Builds an analytics label from the date tag, the flight number, the formatted ticket number
     * and a fixed action text, tagged A:: to D:: and joined by underscores. Any exception while
     * building or sending it is swallowed, so tracking cannot stop the query that follows.
     */
    private void trackQuery() {
        try {
            String track = "A::" + et_flight_date.getTag() +
                    "_B::" + et_flight_no.getFlightNo() +
                    "_C::" + TicketUtils.formatTicketNo(et_ticket_no.getContentText()) +
                    "_D::" + "查询补偿";
            AnalyticsEvents.trackServiceCompensationClick(track);
        } catch (Exception ignored) {

        }
    }

    /**
     * Both edit-text listeners route every change to onContentChanged. presenter is assigned only
     * here, so refreshData relies on handleIntent having run first.
     */
    private void initViews() {
        et_flight_date.bindActivity(this, 36, 12);
        et_flight_no.setAirEditTextListener(this);
        et_ticket_no.setAirEditTextListener(this);
        presenter = new CompensateQryPresenter();
    }

    /**
     * When UserSession.isLogin() is false, the login screen opens with this class as its
     * target; otherwise this screen opens directly.
     */
    public static void start(Activity activity) {
        if (!UserSession.isLogin()) {
            LoginActivity.startLoginWithTarget(activity, ServiceCompensateQryActivity.class);
        } else {
            IntentUtils2.startActivity(activity, ServiceCompensateQryActivity.class);
        }
    }

    /**
     * CLEAR_TOP together with SINGLE_TOP brings back an existing instance in the task, finishes
     * the activities above it, and hands the intent to that instance instead of creating a new
     * one.
     */
    public static void startClearTop(Activity activity) {
        Intent intent = new Intent(activity, ServiceCompensateQryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_compensate_query;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // pageName is a field of the base activity and is set before the toolbar and views are
        // prepared.
        pageName = "QB9";
        // The title is ev_compensate_request, and tv_right shows ev_compensate_history; onClick
        // uses tv_right to open the history screen.
        ToolbarUtils.setupToolbarWithSubtitle(this, toolbar, iv_toolbar_back, tv_right, getString(R.string.ev_compensate_history), tv_toolbar_title, getString(R.string.ev_compensate_request));
        initViews();
    }

    @Override
    protected void refreshData() {
        Map<String, Object> params = new HashMap<>();
        // The totals query sends the member number with showFlag "1"; the result comes back
        // through showQueryResult.
        params.put("memberNumber", UserSession.getZiYinNo());
        params.put("showFlag", "1");
        presenter.queryCompensation(params);
    }

    @Override
    public void onContentChanged(String tag) {
        // All three checks must pass, and the tag argument is not used. For example, with a date
        // and flight number set but an empty ticket field, the button stays disabled.
        boolean enabled = et_flight_date.hasDate() && et_flight_no.hasContent()
                && et_ticket_no.hasInput();
        btn_query.setEnabled(enabled);
    }


    @Override
    public void onBackPressed() {
        AnalyticsEvents.trackServiceCompensationBackClick();
        super.onBackPressed();
    }

    @OnClick({R.id.tv_right, R.id.btn_query, R.id.tv_rule, R.id.tv_how_compensate})
    public void onClick(View view) {
        // Instrumentation enter and exit calls wrap the switch, and each case breaks, so the exit
        // call runs after any handled id.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btn_query:
                trackQuery();
                // The date is passed as String.valueOf of the field's tag, so a tag that was never
                // set arrives as the text "null". The ticket number is passed raw; only the
                // tracking label formats it.
                ServiceCompensateDetailActivity.start(self(),
                        String.valueOf(et_flight_date.getTag()),
                        et_flight_no.getFlightNo(),
                        et_ticket_no.getContentText(), "", "2");
                break;
            case R.id.tv_right:
                AnalyticsEvents.trackServiceCompensationClick("领取历史");
                ServiceCompensateHisActivity.start(this);
                break;
            case R.id.tv_rule:
                DialogUtils.showAlertMessage(this, getString(R.string.compensate_rule_des));
                break;
            case R.id.tv_how_compensate:
                DialogUtils.showAlert(this, new DialogInfoModel(getString(R.string.now_process), 3));
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    @Override
    public void showQueryResult(CompensateQryModel qryModel) {
        // Evoucher, mileage and cash counts are shown as the strings the model holds.
        tv_coupon_number.setText(qryModel.evNum);
        tv_mileage_number.setText(qryModel.mileNum);
        tv_money_number.setText(qryModel.cashNum);
        // Only a showHomeETCVFlag equal to "1" shows the info block under the current-result
        // title; any other value hides the block and shows the guide title.
        if (TextHelper.contentEquals3(qryModel.showHomeETCVFlag, "1")) {
            ll_compensate_info.setVisibility(View.VISIBLE);
            tv_compensate_title.setText(R.string.current_compensate_result);
        } else {
            ll_compensate_info.setVisibility(View.GONE);
            tv_compensate_title.setText(R.string.compensate_guide_title);
        }
    }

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
        // Reports the start to the state monitor before super.onStart runs, and reports the end
        // after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Reports the stop to the state monitor before super.onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
