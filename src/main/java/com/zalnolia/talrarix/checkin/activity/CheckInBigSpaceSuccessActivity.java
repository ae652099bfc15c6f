/*
 * Shows the result of a check-in held in a CheckInBigSpaceSuccessModel from the intent, and picks
 * the texts, button label and button action by whether the check-in status equals "C".
 * handleIntent reads the model, creates and attaches a BoardingPassPresenter, fills the views and
 * sends analytics events. A boarding-pass request goes to the presenter, and the result returns
 * through showBoardingPass. Back, tv_right and btn_done all lead to ActivityNavigator.jumpByCode.
 */
package com.zalnolia.talrarix.checkin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import app.checkin.analytics.CheckInTracker;

import com.talrarix.base.model.checkin.CheckInBPModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.common.widget.textview.TopRedPointTextView;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.checkin.CheckInBigSpaceSuccessModel;

import app.checkin.BoardingPassPresenter;

import app.checkin.ui.BoardingPassDetailView;

import app.text.OrderHelper;

@NBSInstrumented
public class CheckInBigSpaceSuccessActivity extends MvpBaseActivity<BoardingPassPresenter>
    implements BoardingPassDetailView {

    @BindView(R.id.tv_order_no)
    AirHtmlTextView tv_order_no;
    @BindView(R.id.tv_refund_direct)
    AirHtmlTextView tv_refund_direct;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_status_desc)
    TextView tv_status_desc;
    @BindView(R.id.tv_refund_fee)
    AirHtmlTextView tv_refund_fee;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.tv_right)
    TopRedPointTextView tv_right;
    @BindView(R.id.btn_boardingpass)
    Button btn_boardingpass;

    /**
     * Set once in handleIntent and read again on each click, so the click handler sees the same
     * status that chose the labels.
     */
    private CheckInBigSpaceSuccessModel successModel;

    /**
     * Copies entranceFrom from the caller's own intent so this screen's intent carries the same
     * value; a missing extra is passed on as null.
     */
    public static void start(AppCompatActivity appCompatActivity, CheckInBigSpaceSuccessModel model) {
        appCompatActivity.startActivity(new Intent(appCompatActivity, CheckInBigSpaceSuccessActivity.class)
                .putExtra("model", model)
                .putExtra("entranceFrom", appCompatActivity.getIntent().getStringExtra("entranceFrom")));
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.act_big_space_success;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The intent must carry the "model" extra, since every line below dereferences
        // successModel.
        successModel = (CheckInBigSpaceSuccessModel) intent.getSerializableExtra("model");
        // The views must already be bound when handleIntent runs, because this is the first view
        // access.
        iv_toolbar_back.setVisibility(View.GONE);

        // The presenter exists only after handleIntent has run, and btn_boardingpass clicks rely
        // on it.
        presenter = new BoardingPassPresenter();
        presenter.attachView(this);

        // Status "C" shows the success text and the s653 label. Any other value, for example "F",
        // shows the failure text with getEmdMsg() visible beneath it.
        if (!StringUtils.contentEquals2(successModel.getCheckInStatus(), "C")) {
            tv_status.setText(R.string.check_in_boarding_fail);
            tv_status_desc.setText(successModel.getEmdMsg());
            tv_status_desc.setVisibility(View.VISIBLE);
            btn_boardingpass.setText(R.string.s1244);
        } else {
            tv_status.setText(R.string.check_in_boarding_success);
            tv_status_desc.setVisibility(View.GONE);
            btn_boardingpass.setText(R.string.s653);
            AnalyticsTracker.trackEventSimple("CheckIn_Click", "CheckInResultPage", "BoardingPass_View", "电子登机牌按钮曝光");
        }
        // tv_refund_fee receives the register number and tv_refund_direct the passenger name,
        // whatever their ids suggest.
        tv_refund_fee.setTextContent(StringUtils2.emptyIfBlank(successModel.getRegisterNumber()));
        tv_refund_direct.setTextContent(StringUtils2.emptyIfBlank(successModel.getPassengerModel().getName()));
        // The s1038 pattern takes the seat number first and the s320 text second, then renders as
        // HTML.
        tv_order_no.setTextContentHtml(String.format(getString(R.string.s1038), successModel.getSeatNum(), getString(R.string.s320)));
        CheckInTracker.logCheckInResultSuccess(intent,successModel);
        AnalyticsTracker.trackEvent(6);

        // getElapsedSeconds is read separately for this event and the timing event below.
        AnalyticsTracker.trackEventWithBuilder(
                "CheckIn_View", "CheckInResultPage", "CheckIn_4_ServiceProcessingPage",
                CheckInTracker.getEntranceTracker(intent).setPageDuration(getElapsedSeconds()),
                "4_值机结果页");

        AnalyticsTracker.trackEventWithBuilderLabel(
                "PageLoad_Timing", "办理值机", "PageLoad_Timing",
                "4_值机结果页", getElapsedSeconds());
    }

    /**
     * Overridden without calling super, so the back key does not simply finish this screen.
     */
    @Override
    public void onBackPressed() {
        ActivityNavigator.jumpByCode(this);
    }

    @OnClick({R.id.tv_right, R.id.btn_boardingpass, R.id.btn_done})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                AnalyticsTracker.trackEventSimple("CheckIn_Click", "CheckInResultPage", "CheckInResult_Click", "返回");
                onBackPressed();
                break;
            case R.id.btn_boardingpass:
                // Repeats the test from handleIntent so the action matches the label. A status
                // other than "C" opens order detail with 18 and the register number, while "C"
                // asks the presenter for the boarding pass.
                if (!StringUtils.contentEquals2(successModel.getCheckInStatus(), "C")) {
                    AnalyticsTracker.trackEventSimple("CheckIn_Click", "CheckInResultPage", "CheckInResult_Click", "订单详情");
                    OrderHelper.startOrderDetail(self(), new OrderExtraModel(18, successModel.getRegisterNumber()));
                } else {
                    AnalyticsTracker.trackEventSimple("CheckIn_Click", "CheckInResultPage", "CheckInResult_Click", "电子登机牌");
                    presenter.requestBoardingPass(successModel);
                }
                break;
            case R.id.btn_done:
                AnalyticsTracker.trackEventSimple("CheckIn_Click", "CheckInResultPage", "CheckInResult_Click", "完成");
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * BoardingPassDetailView callback that opens the boarding pass screen with the returned model.
     */
    @Override
    public void showBoardingPass(CheckInBPModel model) {
        CheckInBoardingPassActivity.launch(this, model);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so that call falls inside the span closed by
        // activityCreateEndIns.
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
        // Each begin/end pair brackets its super call; moving the super call outside would drop it
        // from the measured time.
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
