/*
 * Lets the user review the flight segments picked for a refund and choose how to refund them. A
 * TicketRefundBean arrives as the "bean" extra, and handleIntent builds an always-expanded segment
 * list with a footer whose texts, agreement switch and optional countdown depend on the bean's
 * misoperation, ifWrong and irr flags. The refundBean field is the shared state. The switch
 * handler, handleNext and onTypedSelect write option id, reason index and full-refund flag into
 * it, then submitRefund logs each flight and asks RefundFeePresenter for the fee. The presenter
 * answers through showFee, which opens RefundInfoActivity, or showFeeError, whose confirm dialog
 * may open RefundLinkTicketActivity.
 */
package com.zalnolia.talrarix.refund.normal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import app.refund.adapter.RefundFlightAdapter2;
import app.constants.WebUrls;
import app.ui.popup.OnTypedSelectListener;
import app.refund5.RefundFeePresenter;
import app.util.DateUtils;
import app.util.LocaleHelper;
import app.refund7.RefundTracker;
import app.refund4.RefundFeeView;

import com.talrarix.base.common.layout.PromptView;
import com.talrarix.base.model.common.DialogModel;
import com.talrarix.base.ui.dialog.DialogConfirm;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.bottomsheet.BottomSheetRecyclerMenu;
import com.zalnolia.talrarix.common.bottomsheet.DialogWebAgreeDialog;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.togglebutton.SwitchButton;
import com.zalnolia.talrarix.model.common.DialogWebModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.refund.RefundFeeInfo;
import com.zalnolia.talrarix.model.refund.TicketRefundBean;

/**
 * Acts as the presenter's RefundFeeView, as the click listener of the reason bottom sheet
 * (OnTypedSelectListener) and as the agreement switch's checked-change listener.
 */
@NBSInstrumented
public class RefundSelectSengmentActivity extends MvpBaseActivity<RefundFeePresenter>
        implements RefundFeeView, OnTypedSelectListener<TicketRefundBean.SwitchOptionListBean>,
        CompoundButton.OnCheckedChangeListener {

    /**
     * Filled only by the countdown, which runs in the misoperation plus ifWrong case when
     * remaining time is positive.
     */
    @BindView(2131367171)
    TextView tv_refund_remaining_time;

    @BindView(2131363599)
    public ImageView iv_toolbar_back;
    @BindView(2131364413)
    ExpandableListView recycler_view_refund_select_person;
    /**
     * Not bound by annotation: handleIntent looks this up in the inflated list footer, as it does
     * agreementSwitch below.
     */
    Button nextButton;
    @BindView(2131363961)
    View ll_parent_time;

    @BindView(2131365179)
    public Toolbar toolbar;
    @BindView(2131367590)
    public TextView tv_toolbar_title;
    SwitchButton agreementSwitch;
    private RefundFlightAdapter2 adapter;
    /**
     * Single piece of mutable state; every handler sets fields on it before submitRefund passes it
     * to the presenter and on to the next screens.
     */
    private TicketRefundBean refundBean;
    /**
     * Stays null unless a countdown was started; onDestroy cancels it when present.
     */
    private CountDownTimer countDownTimer;

    /**
     * The bean travels as a Serializable extra under "bean" and is read back with the same key in
     * handleIntent.
     */
    public static void launch(Context context, TicketRefundBean refundTicketBean) {
        Intent intent = new Intent(context, RefundSelectSengmentActivity.class).putExtra("bean",
                refundTicketBean);
        context.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {

        AnalyticsTracker.trackEventAsync("TPKEY6");
        iv_toolbar_back.setTag("TicketRefundApplyingPage_Click");

        // Every later step dereferences refundBean, so the launching intent must carry a non-null
        // "bean" extra.
        refundBean = (TicketRefundBean) intent.getSerializableExtra("bean");
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(refundBean.isIfWrong() ? 2131826254 : 2131824007));
        RefundTracker.trackItineraryPage(refundBean);


        // Created and attached here, so queryRefundFee results reach showFee or showFeeError on
        // this activity.
        presenter = new RefundFeePresenter();
        presenter.attachView(this);

        // Returning true consumes group clicks, so the groups expanded below can never be
        // collapsed by the user.
        this.recycler_view_refund_select_person.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
        recycler_view_refund_select_person.setDivider(null);
        recycler_view_refund_select_person.setChildDivider(null);

        adapter = new RefundFlightAdapter2(this, refundBean.getSelectRefundInfos());
        // Inflated with no parent; it holds the next button, prompt, agreement switch and refund
        // title/tips, and becomes the list footer.
        View footView = getLayoutInflater().inflate(2131560792, null);
        nextButton = footView.findViewById(R.id.nextButton);
        // The prompt stays hidden unless the bean carries non-blank tips.
        if (!StringUtils2.isBlankOrNull(refundBean.getTips())) {
            PromptView promptView = footView.findViewById(R.id.promptView);
            promptView.setPromptContent(StringUtils2.emptyIfBlank(refundBean.getTips()));
            promptView.setVisibility(View.VISIBLE);
        }
        agreementSwitch = footView.findViewById(R.id.agreementSwitch);
        agreementSwitch.setOnCheckedChangeListener(this);
        TextView tv_refund_title = footView.findViewById(R.id.tv_refund_title);
        TextView tv_refund_tips = footView.findViewById(R.id.tv_refund_tips);


        // Hidden by default; only the countdown branch makes it visible again.
        ll_parent_time.setVisibility(View.GONE);

        // Misoperation is checked first, so a bean flagged both misoperation and irr gets the
        // misoperation footer.
        if (refundBean.isMisoperationFlag()) {
            ((View) footView.findViewById(R.id.rl_root)).setVisibility(View.VISIBLE);
            tv_refund_tips.setVisibility(View.VISIBLE);
            tv_refund_title.setText(getString(2131820922));

            tv_refund_tips.setText(refundBean.getMisoperationTips());

            if (refundBean.isIfWrong()) {

                // Remaining time is in seconds and is scaled to milliseconds, ticking once a
                // second; e.g. 90 gives a 90000 ms timer, and a tick at 45500 ms shows 45 s
                // because of integer division.
                if (refundBean.getRemainingTime() > 0) {
                    ll_parent_time.setVisibility(View.VISIBLE);
                    countDownTimer = new CountDownTimer(refundBean.getRemainingTime() * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            tv_refund_remaining_time.setText(DateUtils.formatTimeHms(millisUntilFinished / 1000));
                        }

                        @Override
                        public void onFinish() {
                            tv_refund_remaining_time.setText("00:00:00");
                        }
                    };
                    countDownTimer.start();
                }

                // Hidden because handleNext submits a full refund for ifWrong beans without
                // consulting the switch.
                agreementSwitch.setVisibility(View.GONE);
            } else {
                agreementSwitch.setVisibility(View.VISIBLE);
            }
        } else if (refundBean.isIrrFlag()) {
            tv_refund_title.setText(getString(2131822357));
            if (StringUtils.isNotEmpty(refundBean.getSwitchRemark()))
                tv_refund_tips.setText(refundBean.getSwitchRemark());
            agreementSwitch.setVisibility(View.GONE);
        } else {
            // The refund option block is shown only when the bean has at least one switch option,
            // treating null like an empty list.
            if (refundBean.getSwitchOptionList() == null || refundBean.getSwitchOptionList().size() == 0) {
                ((View) footView.findViewById(R.id.rl_root)).setVisibility(View.GONE);
            } else {
                ((View) footView.findViewById(R.id.rl_root)).setVisibility(View.VISIBLE);
            }
            tv_refund_title.setText(getString(2131820921));

            if (StringUtils.isNotEmpty(refundBean.getSwitchRemark()))
                tv_refund_tips.setText(refundBean.getSwitchRemark());

            agreementSwitch.setVisibility(View.VISIBLE);
        }
        // The footer is added before setAdapter, which older ListView versions require.
        recycler_view_refund_select_person.addFooterView(footView);
        recycler_view_refund_select_person.setAdapter(adapter);
        // Expands every group without animation, so all segments are visible at once.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            recycler_view_refund_select_person.expandGroup(i, false);
        }
        nextButton.setEnabled(true);
        nextButton.setOnClickListener(this::onNextButtonClick);
    }


    private void onNextButtonClick(View v) {
        handleNext();
    }

    /**
     * Picks one of three paths. ifWrong beans submit a full refund with option 12 right away. A
     * visible, checked switch leads to agreement or reason selection. Anything else submits a
     * partial refund with option 3 and reason index -1.
     */
    private void handleNext() {
        RefundTracker.trackBeginRefund(refundBean, "下一步");
        if (refundBean.isIfWrong()) {
            refundBean.setSelectOptionId(12);
            refundBean.setAllRefund(true);
            submitRefund();
            AnalyticsTracker.trackEventAsync("TP7");
            AnalyticsTracker.trackEventWithValue("TPKEY7", "30分钟全退");
            return;
        }

        // A hidden switch counts as unchecked, so irr beans, whose switch is hidden, always take
        // the partial-refund path below.
        if (agreementSwitch.getVisibility() == View.VISIBLE && agreementSwitch.isChecked()) {
            if (refundBean.isMisoperationFlag()) {
                String url = WebUrls.refundRulesUrl + LocaleHelper.getLanguageCode();
                DialogWebModel webModel =
                        new DialogWebModel(url, getString(2131826260), getString(2131825647));
                // For misoperation beans the full refund is only submitted after the user agrees
                // in the web dialog; cancelling leaves the bean untouched.
                DialogWebAgreeDialog.show7(self(), webModel,
                        () -> {
                            refundBean.setSelectOptionId(12);
                            refundBean.setAllRefund(true);
                            submitRefund();
                            AnalyticsTracker.trackEventAsync("TP7");
                            AnalyticsTracker.trackEventWithValue("TPKEY7", "30分钟全退");
                        }, () -> doNothing());
            } else if (refundBean.getSwitchOptionList().size() == 1) {
                onTypedSelect(null, 0, refundBean.getSwitchOptionList().get(0));
            } else {
                // Lists the options labelled by describeOption, preselecting the bean's current
                // reason index; a tap returns to onTypedSelect.
                new BottomSheetRecyclerMenu<TicketRefundBean.SwitchOptionListBean>(this, RefundSelectSengmentActivity::describeOption)
                        .setTitle(getString(2131821403))
                        .setItems(refundBean.getSwitchOptionList(), refundBean.getSelectReasonIndex())
                        .setItemClickListener(this).show();
            }
        } else {
            if (refundBean.isIrrFlag()) {
                refundBean.setAllRefund(false);
                refundBean.setSelectReasonIndex(-1);
                refundBean.setSelectOptionId(3);
                submitRefund();
            } else {
                refundBean.setAllRefund(false);
                refundBean.setSelectReasonIndex(-1);
                refundBean.setSelectOptionId(3);
                submitRefund();
            }
        }
    }

    private static String describeOption(TicketRefundBean.SwitchOptionListBean item) {
        return item.getDescription();
    }

    /**
     * 是否关联退票确认是否进行
     */
    private void onLinkTicketConfirmed(boolean goNext) {
        // Called with the result of the fee-error dialog; only a confirm moves on to
        // RefundLinkTicketActivity with the current bean.
        if (goNext) {
            RefundLinkTicketActivity.start(self(), refundBean);
        }
    }

    /**
     * The dialog cannot be dismissed by touching outside. Confirm keeps the switch checked. Cancel
     * unchecks it, which re-enters onCheckedChanged with false and resets the bean to a non-full
     * refund.
     */
    public void showReasonDialog(String content) {
        AnalyticsTracker.trackEventAsync("TP7");
        AnalyticsTracker.trackEventWithValue("TPKEY7", "因病 /拒签");
        DialogInfoModel dialogInfoModel = new DialogInfoModel(content, getString(2131821641));
        dialogInfoModel.isTouchSide = false;
        DialogUtils.showConfirm(this, dialogInfoModel, new DialogConfirmFragment.ConfirmListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void cancel() {
                agreementSwitch.setChecked(false);
            }
        });
    }

    @Override
    public void onTypedSelect(View view, int position, TicketRefundBean.SwitchOptionListBean typedItem) {

        if ("13".equals(typedItem.getOptionId()) && refundBean.getSelectRefundInfos().size() > 1) {
            DialogUtils.showAlertMessage(this, getString(2131825551));
            return;
        }

        refundBean.setSelectReasonIndex(position);
        refundBean.setAllRefund(true);
        refundBean.setSelectOptionId(StringUtils2.parseIntOrZero(typedItem.getOptionId()));

        RefundTracker.trackRefundReasonPage(refundBean, typedItem.getDescription());

        submitRefund();
    }

    @Override
    public void showFee(RefundFeeInfo info) {
        RefundInfoActivity.startRefundInfo(this, refundBean, info);
    }

    @Override
    public void showFeeError(String errMsg) {
        DialogModel model = new DialogModel();
        model.setContent(errMsg);
        model.setConfirmString(getString(2131820824));
        DialogConfirm.showDialog(self(), model, this::onLinkTicketConfirmed);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        RefundTracker.trackTicketPageBack();
    }

    @Override
    protected int getLayoutId4() {
        return 2131560731;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AnalyticsTracker.trackEventAsync("TP6");
        if (!isChecked) {
            refundBean.setAllRefund(isChecked);
            refundBean.setSelectOptionId(3);
            refundBean.setSelectOptionId(-1);
        } else {
            if (refundBean.isMisoperationFlag()) {
                RefundTracker.trackMistakeFullRefund();
                return;
            }
            RefundTracker.trackOtherFullRefund();
            if (refundBean.getSwitchOptionList() == null || refundBean.getSwitchOptionList().size() == 0) {
                showReasonDialog(getString(2131820874));
            } else {
                showReasonDialog(getString(2131820874));
            }
        }

    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Sends one TP8 event per flight of every selected refund info, as "departure city-arrival
     * city", then starts a single fee query. Two tickets with two flights each give four events
     * and one query.
     */
    public void submitRefund() {
        for (int i = 0; i < refundBean.getSelectRefundInfos().size(); i++) {
            for (int j = 0; j < refundBean.getSelectRefundInfos().get(i).getNewRefundFlightInfos().size(); j++) {
                TicketRefundBean.NewRefundTicketInfosBean.NewRefundFlightInfosBean refundFlightInfo = refundBean.getSelectRefundInfos().get(i).getNewRefundFlightInfos().get(j);
                AnalyticsTracker.trackEventWithValue("TP8",
                        AppConfigHolder.getAppConfig().getCityName(ObjectUtils.toSafeString(refundFlightInfo.getDepartureAirportCode()))
                                + "-" + AppConfigHolder.getAppConfig().getCityName(ObjectUtils.toSafeString(refundFlightInfo.getArrivalAirportCode())));
            }
        }
        presenter.queryRefundFee(refundBean);
    }

    /**
     * Cancel callback for the agreement dialog; leaves the bean untouched.
     */
    private static void doNothing() {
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
