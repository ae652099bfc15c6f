/*
 * Shows the refund details of one prepaid e-card order and implements the view side of
 * PrepaidRefundView. handleIntent takes the order from the intent and creates the presenter.
 * refreshData hides the content and asks the presenter for the refund by register number, and
 * showRefundDetails fills the rows and reveals the content. The details button sends a
 * password-validation request through the presenter, and showWalletRefund opens the returned
 * redirect URL in WebViewActivity.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.talrarix.base.model.order.OrderStatusModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.ecard.PrepaidDetailsRequestModel;
import com.zalnolia.talrarix.model.ecard.PrepaidOrderModel;
import com.zalnolia.talrarix.model.ecard.PrepaidOrderRefundDetailsModel;
import com.zalnolia.talrarix.model.wallet.WalletResponseModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

import app.user.UserSession;

import app.text.OrderHelper;

import app.ecard.PrepaidRefundPresenter;
import app.ecard.PrepaidRefundView;

import app.ecard.presenter.ECardRefundDetailPresenter;

@NBSInstrumented
public class ECardOrderRefundDetailsActivity extends ActionBarActivity<PrepaidRefundPresenter> implements PrepaidRefundView {

    @BindView(R.id.tvRefundMoney)
    TextView tvRefundMoney;
    @BindView(R.id.clOrderType)
    TitleContentLayout clOrderType;
    @BindView(R.id.clRequestNo)
    TitleContentLayout clRequestNo;
    @BindView(R.id.clRefundPrice)
    TitleContentLayout clRefundPrice;
    @BindView(R.id.clRefundMethod)
    TitleContentLayout clRefundMethod;
    @BindView(R.id.clCreateTime)
    TitleContentLayout clCreateTime;
    @BindView(R.id.clOrderStatus)
    TitleContentLayout clOrderStatus;
    @BindView(R.id.btnRefundCardDetails)
    AirButton btnRefundCardDetails;
    /**
     * Set in handleIntent and read by refreshData and showRefundDetails, so the "data" extra must
     * be present before either runs.
     */
    private PrepaidOrderModel orderModel;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_ecard_refund_details_order;
    }

    @Override
    protected void handleIntent(Intent savedInstanceState) {

        setTitleRes(R.string.txt_ecard_refund_details);
        // Expects a PrepaidOrderModel serialized under "data". The presenter is created here so it
        // exists before refreshData runs.
        orderModel = (PrepaidOrderModel) savedInstanceState.getSerializableExtra("data");
        this.presenter = new ECardRefundDetailPresenter();
    }

    @Override
    protected void refreshData() {
        // Content stays hidden until showRefundDetails finishes filling the rows and calls
        // showContent.
        hideContent();
        //发起请求

        presenter.refundOrder(orderModel.getRegisterNumber());
    }

    /**
     * The request is built from the refund details model, not from orderModel, with its first flag
     * set to true.
     */
    private void onRefundDetailsClick(PrepaidOrderRefundDetailsModel model, View v) {

        PrepaidDetailsRequestModel prepaidDetailsRequestModel =
                new PrepaidDetailsRequestModel(true, model.getAccountId(), model.getIfGift(),
                        model.getCardType(), model.getRegisterNumber(), model.getRequestNo());

        requestPwdValidation(prepaidDetailsRequestModel);
    }

    private void requestPwdValidation(PrepaidDetailsRequestModel prepaidDetailsRequestModel) {


        // userId comes from the session and accountId from the request; the two token type strings
        // label this as a password check for prepaid card details.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserSession.getUserId());
        map.put("accountId", prepaidDetailsRequestModel.getAccountId());
        map.put("tokenBizSubType", "PREPAIDCARDDETAIL");
        map.put("tokenBizType", "VALIDATE_PWD");
        // The request model travels with the map, and showWalletRefund later receives a
        // PrepaidDetailsRequestModel to hand on to the web view.
        presenter.queryRefundDetails(map, prepaidDetailsRequestModel);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showRefundDetails(PrepaidOrderRefundDetailsModel model) {

        // The fee is concatenated after a literal minus sign, so a fee of 12.00 is shown as
        // -12.00.
        tvRefundMoney.setText("-" + model.getShouldRefundFee());
        clOrderType.setContentText(orderModel.getOrderTypeName(self()));
        clRequestNo.setContentText(model.getRequestNo());
        clRefundPrice.setContentText(getString(R.string.txt_ecard_refund_amount) + model.getShouldRefundFee());

        // Only card types "0D" and "0E" set a refund method; any other type leaves the row as laid
        // out.
        if (StringUtils.isEqual(orderModel.getProductInfo().getCardType(),"0D")) {
            clRefundMethod.setContentText(getString(R.string.txt_ecard_blance_refund));

        } else if (StringUtils.isEqual(orderModel.getProductInfo().getCardType(),"0E")) {
            clRefundMethod.setContentText(getString(R.string.txt_ecard_refund_original));
        }

        // Status comes from the original order's register status and pay time rather than from the
        // refund model; 44 is the same order kind that ECardPaySuccessActivity passes when opening
        // order details.
        OrderStatusModel statusModel = OrderHelper.buildOrderStatus(44, self(), orderModel.getRegisterStatus(), "", orderModel.getPleasePayTime());
        clOrderStatus.setContentText(statusModel.getStatusName());

        clCreateTime.setContentText(model.getCreateDate());

        // The listener is replaced on every call, so the button always uses the most recently
        // shown details.
        btnRefundCardDetails.setOnClickListener(v -> onRefundDetailsClick(model, v));

        showContent();
    }

    @Override
    public void showWalletRefund(WalletResponseModel responseModel, PrepaidDetailsRequestModel model) {
        //跳钱包
        WebViewModel webViewModel = new WebViewModel(responseModel.redirectUrl, true, model);
        WebViewActivity.start(this, webViewModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // Tracing brackets super.onCreate; the other lifecycle overrides likewise report to the
        // agent around the superclass call.
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, keyEvent);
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
