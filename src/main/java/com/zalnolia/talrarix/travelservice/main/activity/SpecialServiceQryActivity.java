/*
 * Shows a query form that takes a certificate id and a ticket number and asks the presenter for
 * orders of one service kind, chosen by the registerType extra: "4" seats, "14" packages, "47"
 * more seats. handleIntent runs first: it attaches the presenter, reads the type, and sets the
 * title, page name and tags, and it closes the screen when the type is blank. Edit-text callbacks
 * enable the query button. submitQuery builds the request and fires analytics. The presenter
 * answers through the three show callbacks, and each one opens its result screen.
 */
package com.zalnolia.talrarix.travelservice.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.user.UserInfo;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.BaseSpecialServiceAcitivity;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirEnglishNumberEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirNumberEditText;
import com.zalnolia.talrarix.common.widget.textview.LeftRedLineTextView;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceWhatView;
import com.zalnolia.talrarix.model.special_serivce.SpecialServicePackageTravelModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceSeatTravelModel;
import com.zalnolia.talrarix.model.special_serivce.more_seat.MoreSeatTravelModel;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceHistoryActivity;
import com.zalnolia.talrarix.travelservice.extra_package.activity.ExtraPackageTravelActivity;
import com.zalnolia.talrarix.travelservice.more_seat.activity.MoreSeatTravelActivity;

import app.specialservice.SpecialServiceView;
import listener.AirEditTextListener;
import app.tracking3.LuggageTracker;
import app.prompt.PromptType;
import servicepresenter.SpecialServicePresenter;
import app.tracking.SeatReservationTracker;
import app.user.UserSession;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 机上服务订单查询
 */
@NBSInstrumented
public class SpecialServiceQryActivity extends MvpBaseActivity<SpecialServicePresenter> implements
        AirEditTextListener, SpecialServiceView {

    @BindView(R.id.iv_no_result)
    public ImageView iv_no_result;
    @BindView(R.id.tv_no_result)
    public TextView tv_no_result;
    @BindView(R.id.ll_you_may_need)
    public LeftRedLineTextView ll_you_may_need;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.travel_whatview)
    TravelServiceWhatView travel_whatview;
    @BindView(R.id.et_credit_no)
    AirEnglishNumberEditText et_credit_no;
    @BindView(R.id.et_query_no)
    AirNumberEditText et_query_no;
    @BindView(R.id.btn_query)
    Button btn_query;
    @BindView(R.id.tv_right)
    public TextView tv_right;
    /**
     * Set in handleIntent from the intent extra, and every branch on service type compares against
     * it as a string.
     */
    private String registerType;

    /**
     * Shared handler for the query button and the history link, with tracing enter and exit calls
     * around the whole switch.
     */
    @OnClick({R.id.btn_query, R.id.tv_right})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btn_query:
                submitQuery();
                break;
            case R.id.tv_right:
                // String.valueOf(14) is "14", so this branch matches the package type. Type "47"
                // logs no event here but still opens history on the next step.
                if (String.valueOf(14).equals(registerType)) {
                    AnalyticsUtils.trackEventAsync("EWXL10");
                } else if (String.valueOf(4).equals(registerType)) {
                    SeatReservationTracker.trackSeatQueryHeadClick(tv_toolbar_title.getText().toString());
                    AnalyticsUtils.trackEventWithValue("YXZW11", "\u641c\u7d22\u884c\u7a0b");
                }
                TravelServiceHistoryActivity.startByCode(this,registerType);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void submitQuery() {
        // Returns without feedback when either field is blank, so neither a request nor an
        // analytics event is sent.
        if (StringUtils2.isBlankOrNull(et_credit_no.getContentText())
                || StringUtils2.isBlankOrNull(et_query_no.getContentText())) {
            return;
        }
        UserInfo userInfo = UserSession.getUserInfo();
        String nowText = et_credit_no.getContentText();
        String ticketNumber = et_query_no.getContentText();
        // Request keys are registerType, ticketNumber, certId and, only when a user session
        // exists, userId. The certificate id comes from et_credit_no and the ticket from
        // et_query_no.
        Map<String, Object> params = new HashMap<>();
        params.put("registerType", registerType);
        params.put("ticketNumber", ticketNumber);
        params.put("certId", nowText);
        if (userInfo != null) {
            params.put("userId", userInfo.getUserId());
        }
        // Both start null. Type "14" sets both, type "4" sets only amount, and type "47" sets
        // neither, so trackEventAsync below receives null for "47".
        String amount = null;
        String tdEvent = null;
        //加事件
        if (String.valueOf(14).equals(registerType)) {
            // For packages this replaces the page name set in handleIntent, changing "EWXL10" to
            // "EWXL17" before the request goes out.
            pageName = "EWXL17";
            LuggageTracker.trackQueryClick(tv_toolbar_title.getText().toString(), ticketNumber);
            amount = "EWXL11";
            tdEvent = "EWXLKEY15";
        } else if (String.valueOf(4).equals(registerType)) {
            SeatReservationTracker.trackSeatQueryItinerary(ticketNumber);
            amount = "YXZW12";
        }
        AnalyticsUtils.trackEventAsync(amount);

        // At most one presenter load runs per query, and any other type sends nothing even though
        // analytics has already fired. The two event ids are handed to the presenter along with
        // the params.
        if (StringUtils2.contentEquals3(registerType, "4")) {
            presenter.loadSpecialServiceSeats(params, amount, tdEvent);
        } else if (StringUtils2.contentEquals3(registerType, "14")) {
            presenter.loadSpecialServicePackages(params, amount, tdEvent);
        } else if (StringUtils2.contentEquals3(registerType, "47") ){
            presenter.loadMoreSeats(params, amount, tdEvent);
        }
    }

    /**
     * registerType selects the service kind. A showEmpty of true makes the screen open with the
     * no-result image, the text and the suggestion block visible.
     */
    public static void start(Activity activity, String registerType, boolean showEmpty) {
        Intent intent = new Intent(activity, SpecialServiceQryActivity.class).putExtra("registerType", registerType)
                .putExtra("showEmpty", showEmpty);
        activity.startActivity(intent);
    }

    /**
     * Runs when either edit text changes. The button is enabled only when the certificate field
     * has input and the ticket field reports valid content, so a typed certificate with an invalid
     * ticket leaves it disabled.
     */
    @Override
    public void onContentChanged(String empty) {
        boolean flight = false;
        if (et_credit_no.hasInput()
                && et_query_no.isContentValid()) {
            flight = true;
        }
        btn_query.setEnabled(flight);
    }

    /**
     * Presenter callbacks: each passes the ticket, certificate id, grouped order lists and this
     * screen's registerType to the matching result screen.
     */
    @Override
    public void showPackages(String ticketNumber, String certId, List<List<SpecialServicePackageTravelModel>> orders) {
        ExtraPackageTravelActivity.launch(this, ExtraPackageTravelActivity.class, registerType,  ticketNumber, certId, orders);
    }

    @Override
    public void showSeats(String ticketNumber, String certId, List<List<SpecialServiceSeatTravelModel>> orders) {
        BaseSpecialServiceAcitivity.startSeatChoose(this, registerType, ticketNumber, certId,orders);
    }

    @Override
    public void showMoreSeats(String ticketNumber, String certId, List<List<MoreSeatTravelModel>> orders) {
        MoreSeatTravelActivity.launch(this, registerType, ticketNumber, certId,orders);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.ac_special_service_qry;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The presenter is built and attached first, and the title lookup at the end of this
        // method goes through it.
        presenter = new SpecialServicePresenter();
        presenter.attachView(this);
        registerType = intent.getStringExtra("registerType");
        // A missing or blank type shows a toast and finishes, returning before any listener or
        // view setup.
        if (StringUtils2.isBlankOrNull(registerType)) {
            showTipDialog(PromptType.TOAST, "没有registerType");
            finish();
            return;
        }

        tv_right.setText(R.string.history_task);
        tv_right.setVisibility(View.VISIBLE);
        et_credit_no.setAirEditTextListener(this);
        et_query_no.setAirEditTextListener(this);
        presenter = new SpecialServicePresenter();

        // These views are only made visible here and never hidden, so when showEmpty is false the
        // layout's own defaults apply.
        if (intent.getBooleanExtra("showEmpty", false)) {
            ll_you_may_need.setVisibility(View.VISIBLE);
            tv_no_result.setVisibility(View.VISIBLE);
            iv_no_result.setVisibility(View.VISIBLE);
        }
        // The explanation view receives the numeric type. Types "4" and "14" also set a page name
        // and a click tag on the back arrow, while "47" sets neither.
        if (StringUtils2.contentEquals3(registerType, "4")) {
            pageName = "YXZW18";
            travel_whatview.setRegisterType(4);
            iv_toolbar_back.setTag("PaySeatIntroductionPage_Click");
        } else if (StringUtils2.contentEquals3(registerType, "14")) {
            travel_whatview.setRegisterType(14);
            travel_whatview.setTdEvent("EWXL13");
            pageName = "EWXL10";
            iv_toolbar_back.setTag("PayLuggageQueryPage_Click");
        } else if (StringUtils2.contentEquals3(registerType, "47") ) {
            travel_whatview.setRegisterType(47);
        }
        // The title text comes from the presenter for this registerType.
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, presenter.getSpecialServiceTitle(this, registerType));
    }

    /**
     * This lifecycle override and those below call the base method inside tracing hooks, so the
     * trace covers the superclass work.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,
                this.getClass().getName());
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
