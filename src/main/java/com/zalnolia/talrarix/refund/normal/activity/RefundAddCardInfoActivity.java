/*
 * Collects the refund account holder, bank name and card number, then passes them on to the photo
 * step. The screen is opened either with a ticket refund bean and fee info or with a refund
 * history model, plus a user name and an optional apply flow number. handleIntent reads these
 * extras, picks the tracking keys and toolbar text by whether the flow number is blank, and fills
 * the flight list. Each text change re-checks all three fields to enable the submit button.
 * Submitting packs the inputs into a map for RefundAddCardPhotoActivity, and an OK result coming
 * back is forwarded to this screen's caller before finishing.
 */
package com.zalnolia.talrarix.refund.normal.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirEditText;
import com.zalnolia.talrarix.common.widget.edittext.BaseAirEditText;
import com.zalnolia.talrarix.model.refund.RefundFeeInfo;
import com.zalnolia.talrarix.model.refund.TicketRefundBean;
import com.zalnolia.talrarix.model.refund.history.RefundHistoryDetailsModel;
import com.zalnolia.talrarix.model.refund.history.RefundHistoryTicketModel;
import com.zalnolia.talrarix.refund.normal.adapter.RefundFlightAdapter;
import com.zalnolia.talrarix.refund.normal.adapter.RefundHistoryAddCardAdapter;

import app.refund4.RefundSubmitView;

import app.refund5.AddCardInfoPresenter;

import app.refund7.RefundTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the presenter's view and as the listener that handleIntent registers on all three
 * input fields.
 */
@NBSInstrumented
public class RefundAddCardInfoActivity extends MvpBaseActivity<AddCardInfoPresenter>
        implements RefundSubmitView, BaseAirEditText.TextChangeListener {

    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.et_bank_card_num)
    AirEditText et_bank_card_num;
    @BindView(R.id.et_bank_card_name)
    AirEditText et_bank_card_name;
    @BindView(R.id.et_refund_name)
    AirEditText et_refund_name;
    @BindView(R.id.btn_refund_add_card)
    Button btn_refund_add_card;
    @BindView(R.id.recyclerview_refund_flight)
    RecyclerView recyclerview_refund_flight;

    /**
     * Set only when the "bean" extra is present; in history mode it stays null and is still passed
     * to the tracker and the photo step.
     */
    private TicketRefundBean ticketBean;

    private RefundFeeInfo feeInfo;

    /**
     * Flights from the first selected refund ticket whose coupon status is "C" or "O"; null in
     * history mode, which the submit loop checks for.
     */
    private List<TicketRefundBean.NewRefundTicketInfosBean.NewRefundFlightInfosBean> refundFlightInfos;
    /**
     * Blank or null means a fresh ticket refund; any other value switches the tracking keys and
     * the button text.
     */
    private String applyFlowNo;

    /**
     * Keeps the flights of the first selected refund ticket in their original order, dropping
     * every status other than "C" and "O", including null. getSelectRefundInfos must have at least
     * one entry.
     */
    private List<TicketRefundBean.NewRefundTicketInfosBean.NewRefundFlightInfosBean> getRefundableFlightInfos(TicketRefundBean ticketBean) {
        List<TicketRefundBean.NewRefundTicketInfosBean.NewRefundFlightInfosBean> infosBeans = new ArrayList<>();
        for (TicketRefundBean.NewRefundTicketInfosBean.NewRefundFlightInfosBean infosBean : ticketBean.getSelectRefundInfos().get(0).getNewRefundFlightInfos()) {
            if ("C".equals(infosBean.getCouponStatus()) || "O".equals(infosBean.getCouponStatus())) {
                infosBeans.add(infosBean);
            }
        }
        return infosBeans;
    }

    /**
     * Confirm action of the leave dialog in onBackPressed; it finishes without setting a result.
     */
    private void exitOnDialogConfirm(AlertDialog dialog) {
        finish();
    }

    /**
     * The extra keys written here are the ones handleIntent reads back, so renaming one on only
     * one side breaks the screen.
     */
    public static void startForTicketRefund(Activity context, TicketRefundBean bean, RefundFeeInfo feeInfo, String userName, String applyFlowNo) {
        Intent intent = new Intent(context, RefundAddCardInfoActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("info", feeInfo);
        intent.putExtra("userName", userName);
        intent.putExtra("APPLY_FLOW_NO", applyFlowNo);
        context.startActivityForResult(intent, 99);
    }

    /**
     * Without a "bean" extra, ticketBean and feeInfo stay null and the flight list is built from
     * the history model instead.
     */
    public static void startForHistoryRefund(Activity context, RefundHistoryDetailsModel historyModel, String userName, String applyFlowNo) {
        Intent intent = new Intent(context, RefundAddCardInfoActivity.class);
        intent.putExtra("model", historyModel);
        intent.putExtra("userName", userName);
        intent.putExtra("APPLY_FLOW_NO", applyFlowNo);
        context.startActivityForResult(intent, 99);

    }

    @Override
    public void showRefundFail(String orderNo, String errMsg) {
        et_bank_card_name.setContentText(orderNo);
    }

    @Override
    protected int getLayoutId4() {
        return 2131560724;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // A blank check, not a null check, decides the mode, so an empty string behaves like a
        // missing extra.
        applyFlowNo = intent.getStringExtra("APPLY_FLOW_NO");
        if (TextHelper.isBlankOrNull(applyFlowNo)) {
            et_refund_name.setKeyEvent("TP16");
            et_bank_card_name.setKeyEvent("TP16");
            et_bank_card_num.setKeyEvent("TP16");
            AnalyticsUtils.trackEventAsync("TPKEY8");
            pageName = "TP 3";
            ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(2131820651));
        } else {
            et_refund_name.setKeyEvent("TP33");
            et_bank_card_name.setKeyEvent("TP33");
            et_bank_card_num.setKeyEvent("TP33");
            AnalyticsUtils.trackEventAsync("TPKEY31");
            pageName = "TP8";
            ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(2131821912));
            btn_refund_add_card.setText(getString(2131823178));
        }

        // The presenter is created here, so it is null until handleIntent has run; onTextChange
        // relies on it.
        presenter = new AddCardInfoPresenter();
        presenter.attachView(this);

        // Registering this activity routes the field's edits to onTextChange.
        et_refund_name.setMenuButtonClickLis(this);
        et_refund_name.setContentText(intent.getStringExtra("userName"));

        et_bank_card_name.setMenuButtonClickLis(this);
        et_bank_card_num.setMenuButtonClickLis(this);

        // If both extras are present, the history adapter set below replaces this one.
        if (intent.hasExtra("bean")) {
            ticketBean = (TicketRefundBean) intent.getSerializableExtra("bean");
            feeInfo = (RefundFeeInfo) intent.getSerializableExtra("info");

            refundFlightInfos = getRefundableFlightInfos(ticketBean);

            // Several refundable flights use one item layout and a single flight uses another; an
            // empty list also gets the single-flight layout.
            if (refundFlightInfos.size() > 1) {
                recyclerview_refund_flight.setAdapter(new RefundFlightAdapter(2131559929, refundFlightInfos));
            } else {
                recyclerview_refund_flight.setAdapter(new RefundFlightAdapter(2131559928, refundFlightInfos));
            }
        }

        if (intent.hasExtra("model")) {
            RefundHistoryDetailsModel historyModel = (RefundHistoryDetailsModel) intent.getSerializableExtra("model");
            // The adapter starts empty and is filled by setNewData once all rows are built.
            RefundHistoryAddCardAdapter historyAddCardAdapter = new RefundHistoryAddCardAdapter(null);
            recyclerview_refund_flight.setAdapter(historyAddCardAdapter);
            List<RefundHistoryTicketModel> models = new ArrayList<>();
            // Flight rows from the first ticket come first: type 2 when it has exactly one flight,
            // otherwise type 1 for each flight. Then one type 0 row follows for each ticket. For
            // example, a first ticket with two flights plus a second ticket gives rows 1, 1, 0, 0.
            if (historyModel.getTicket().get(0).getRefundFlightInfos().size() == 1) {
                RefundHistoryTicketModel model = new RefundHistoryTicketModel();
                model.setFlightInfosBean(historyModel.getTicket().get(0).getRefundFlightInfos().get(0));
                model.setType(2);
                models.add(model);
            } else {
                for (int i = 0; i < historyModel.getTicket().get(0).getRefundFlightInfos().size(); i++) {
                    RefundHistoryTicketModel model = new RefundHistoryTicketModel();
                    model.setFlightInfosBean(historyModel.getTicket().get(0).getRefundFlightInfos().get(i));
                    model.setType(1);
                    models.add(model);
                }
            }

            for (int i = 0; i < historyModel.getTicket().size(); i++) {
                RefundHistoryTicketModel model = new RefundHistoryTicketModel();
                model.setTicketBean(historyModel.getTicket().get(i));
                model.setType(0);
                models.add(model);
            }
            historyAddCardAdapter.setNewData(models);
        }

        // In history mode ticketBean is null at this point.
        RefundTracker.trackAddCardInfoView(ticketBean);
    }


    public void onHintRes(int textResId) {
    }

    public void onTextRes(int textResId) {
    }

    @Override
    public void onTextChange(int id, String text) {
        // This is re-evaluated on every edit in any field, so the button stays enabled only while
        // all three fields pass isValid.
        btn_refund_add_card.setEnabled(et_bank_card_name.isValid() && et_bank_card_num.isValid() && et_refund_name.isValid());
        // For id 3, blank text or text of 11 characters or fewer clears the bank name field.
        // Longer text is trimmed and sent to the presenter with ticketBean. For example, 12
        // characters trigger a query and 11 clear the field. The length is measured before
        // trimming.
        if (id == 3) {
            if (TextHelper.isBlankOrNull(text) || text.length() <= 11) {
                et_bank_card_name.setContentText("");
            } else {
                presenter.queryBankCard(text.trim(), ticketBean);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request that returns RESULT_OK closes this screen too and forwards the data
        // unchanged to whoever started it.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is always intercepted. One dialog action is a no-op that keeps the screen open, and
        // the other runs exitOnDialogConfirm.
        DialogUtils.showColoredDialog(this,
                "",
                -1,
                getString(2131823960),
                ContextCompat.getColor(this, 2131100245),
                getString(2131824108),
                ContextCompat.getColor(this, 2131100269),
                (dialog) -> ignoreDialog(dialog),
                getString(2131822744),
                ContextCompat.getColor(this, 2131099738),
                this::exitOnDialogConfirm);
    }

    private static void ignoreDialog(AlertDialog dialog) {
        // no-op
    }

    @OnClick({
            R.id.btn_refund_add_card
    })
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_refund_add_card:
                // Submission is tracked before validation, so attempts that fail validation are
                // counted as well.
                RefundTracker.trackAddCardInfoSubmit(ticketBean, feeInfo);
                // Because && stops at the first failure, the fields after a failing one are not
                // validated on that tap.
                if (et_bank_card_name.validate() && et_bank_card_num.validate() && et_refund_name.validate()) {
                    if (!TextHelper.isBlankOrNull(applyFlowNo)) {
                        AnalyticsUtils.trackEventAsync("TP34");
                    } else {
                        // Only a fresh ticket refund logs one event per flight. Its value is
                        // "departure-arrival&" followed by an involuntary label when the whole
                        // ticket is refunded or the first selected ticket has its irr flag set;
                        // otherwise it gets the voluntary label.
                        if (refundFlightInfos != null && ticketBean != null) {
                            for (int i = 0; i < refundFlightInfos.size(); i++) {
                                TicketRefundBean.NewRefundTicketInfosBean.NewRefundFlightInfosBean refundFlightInfo = refundFlightInfos.get(i);
                                AnalyticsUtils.trackEventWithValue("TPKEY15",
                                        AppConfigHolder.getAppConfig().formatCityName(StringUtils2.toSafeString(refundFlightInfo.getDepartureAirportCode())) + "-" +
                                                AppConfigHolder.getAppConfig().formatCityName(StringUtils2.toSafeString(refundFlightInfo.getArrivalAirportCode())) + "&" +
                                                (ticketBean.isAllRefund() || ticketBean.getSelectRefundInfos().get(0).isIrrFlag() ? "非自愿" : "自愿"));
                            }
                        }
                    }
                    // The map carries the flow number, which is null or blank in ticket mode, and
                    // the three raw field texts to the photo step along with ticketBean and
                    // feeInfo.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("APPLY_FLOW_NO", applyFlowNo);
                    map.put("ACCOUNTNAME", et_refund_name.getContentText());
                    map.put("BANKNAME", et_bank_card_name.getContentText());
                    map.put("ACCOUNTCODE", et_bank_card_num.getContentText());
                    RefundAddCardPhotoActivity.start(RefundAddCardInfoActivity.this, ticketBean, feeInfo, map);
                }
                // This is logged on every tap, whether or not validation passed.
                AnalyticsUtils.trackEventAsync("TP17");
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end mark follows it, so all of the base
        // class's create work falls inside the measured span.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is recorded and then left to the superclass, so back handling is
        // unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The begin and end marks bracket super.onRestart so that its duration is measured.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        // The begin and end marks bracket super.onResume.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The app state monitor is told about the start before the superclass runs, and about the
        // stop in onStop.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    @Override
    public void onFirstMenuClick(int listenerId) {
        // The fields of this screen have no front menu.
    }

    @Override
    public void onSecondMenuClick(int listenerId) {
        // The fields of this screen have no end menu.
    }
}
