/*
 * Shows the e-card payment success screen, driven by the PayRequestModel cached in PaymentCache,
 * whose showObject must be an EcardPayShowModel or the cast throws. Whether its recharge type
 * counts as a charge picks the tip text, the embedded link and the complete button's label and
 * action. Link URLs end in CHARGE or BUY, and onLinkClick tells them apart by substring. Back, the
 * right toolbar text and some button paths all lead to ECardHomeActivity.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.activity;

import android.content.Context;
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

import com.talrarix.base.model.pay.PayRequestModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.ecard.EcardPayShowModel;

import app.common.PaymentCache;

import app.passenger.TransactionType;

@NBSInstrumented
public class ECardPaySuccessActivity extends ToolbarActivity implements TextLinkUtils.OnLinkClickListener {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.btn_complete)
    Button btn_complete;
    @BindView(R.id.tv_tip_info)
    TextView tv_tip_info;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ECardPaySuccessActivity.class));
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_ecard_pay_success;
    }

    @Override
    protected void handleIntent(Intent savedInstanceState) {

        ToolbarUtils.setupToolbarWithSubtitle(this, toolbar, iv_toolbar_back, tv_right
                , getString(R.string.home), tv_toolbar_title, getString(R.string.txt_payment_success));

        // Back icon is hidden, leaving the right text and the system back key, both of which go
        // home.
        iv_toolbar_back.setVisibility(View.INVISIBLE);
        PayRequestModel payRequestModel = PaymentCache.obtainInstance().getRequest();

        // Stays empty when no request is cached or it has no show model, so the tip view gets
        // empty text.
        String tipInfo = "";

        if (payRequestModel != null) {
            EcardPayShowModel ecardPayShowModel = (EcardPayShowModel) payRequestModel.showObject;
            if (ecardPayShowModel != null) {

                if (TransactionType.isCharge(ecardPayShowModel.getRechargeType())) {
                    String contentFormat = getString(R.string.txt_ecard_pay_success_tip1);
                    // The callback URL contains "CHARGE", which onLinkClick looks for; the BUY
                    // link below takes the other branch.
                    String arg = TextLinkUtils.formatLink(this, "http://click_url_callback/CHARGE", getString(R.string.txt_ecard_recharge_form));
                    tipInfo = String.format(contentFormat, arg);
                    // Only the charge path relabels the button; a purchase keeps the layout's
                    // label.
                    btn_complete.setText(getString(R.string.txt_ecard_card_pay_detail));
                } else {
                    String contentFormat = getString(R.string.txt_ecard_pay_success_tip2);
                    String arg = TextLinkUtils.formatLink(this, "http://click_url_callback/BUY", getString(R.string.txt_ecard_ecard_order));
                    tipInfo = String.format(contentFormat, arg);
                }
            }
        }
        TextLinkUtils.getInstance().setLinkTextWithCallback(this, tv_tip_info, tipInfo, this);
    }

    /**
     * Does not call super, so this screen is not finished here; it starts ECardHomeActivity
     * instead.
     */
    @Override
    public void onBackPressed() {
        ECardHomeActivity.start(this);
    }

    @OnClick({R.id.btn_complete, R.id.tv_right})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            // A charge goes home; a purchase opens order details by the cached register number.
            // With no cached request or show model, the click does nothing.
            case R.id.btn_complete:
                PayRequestModel payRequestModel = PaymentCache.obtainInstance().getRequest();
                if (payRequestModel != null) {
                    EcardPayShowModel ecardPayShowModel = (EcardPayShowModel) payRequestModel.showObject;
                    if (ecardPayShowModel != null) {
                        if (TransactionType.isCharge(ecardPayShowModel.getRechargeType())) {
                            onBackPressed();
                        } else {
                            ECardOrderDetailsActivity.start(this, OrderExtraModel.createByRegisterNumber(44, payRequestModel.registerNumber));
                        }
                    }
                }
                break;
            case R.id.tv_right:
                onBackPressed();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onLinkClick(String url) {

        PayRequestModel payRequestModel = PaymentCache.obtainInstance().getRequest();
        if (payRequestModel != null) {
            EcardPayShowModel ecardPayShowModel = (EcardPayShowModel) payRequestModel.showObject;
            if (ecardPayShowModel != null) {
                // A CHARGE link opens the account's recharge history, while any other link, such
                // as BUY, goes home through onBackPressed.
                if (url.contains("CHARGE")) {
                    ECardHisotryActivity.openHistory(this, ecardPayShowModel.getAccountId());
                } else {
                    onBackPressed();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing brackets super.onCreate; the remaining overrides only report lifecycle and key
        // events to the agent around the superclass call.
        NBSTraceEngine.startTracing(getClass().getName());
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
