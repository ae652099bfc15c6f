/*
 * Shows the details of one e-card transaction that another screen passes in through the launching
 * intent. openBusinessDetail stores an EcardDetailModel under the key "businessDetail". When the
 * base class delivers the intent to handleIntent, the toolbar is set up first, and
 * showBusinessDetail then reads the same key back and fills the bound views. The transaction type
 * picks the order-type label, the left icon of the total and the title of the amount row, while
 * the card type picks one of two card labels. The lifecycle and key overrides only wrap the
 * superclass calls with performance-monitoring hooks.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.model.ecard.EcardDetailModel;

import app.passenger.CodeTypes;
import app.passenger.OrderStatus;

@NBSInstrumented
public class ECardBusinessDetailActivity extends ToolbarActivity {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @BindView(R.id.tv_business_total)
    TextView tv_business_total;
    @BindView(R.id.tv_order_type)
    AirHtmlTextView tv_order_type;
    @BindView(R.id.tv_request_no)
    AirHtmlTextView tv_request_no;
    @BindView(R.id.tv_recharge_amount)
    AirHtmlTextView tv_recharge_amount;
    @BindView(R.id.tv_card_type)
    AirHtmlTextView tv_card_type;
    @BindView(R.id.tv_business_date)
    AirHtmlTextView tv_business_date;

    /**
     * Expects the intent to carry a serialized EcardDetailModel under "businessDetail", the key
     * openBusinessDetail writes; the total shows tansAmount as given, while the amount row uses
     * getAmount().
     */
    private void showBusinessDetail(Intent intent) {
        EcardDetailModel detailModel = (EcardDetailModel) IntentUtils2.getSerializableExtra(intent, "businessDetail");
        String price = detailModel.tansAmount;
        String confirmCharge = "";
        String type = detailModel.transType;
        // Zero means "no drawable" to setCompoundDrawablesWithIntrinsicBounds, so the total gets
        // no icon when no type branch matches.
        int orderTypeRes = 0;
        String amountStr = "";
        // The checks run in order and the first matching type wins; a type that matches none of
        // the six leaves the order-type label and the amount title empty and the icon absent.
        boolean isUseCash = OrderStatus.isCharge(type);
        if (isUseCash) {
            confirmCharge = getString(2131824502);
            orderTypeRes = 2131233565;
            amountStr = getString(2131823914);
        } else if (OrderStatus.isDraw(type)) {
            confirmCharge = getString(2131824830);
            orderTypeRes = 2131233558;
            amountStr = getString(2131824828);
        } else if (OrderStatus.isActive(type)) {
            confirmCharge = getString(2131824825);
            orderTypeRes = 2131233553;
            amountStr = getString(2131824507);
        } else if (OrderStatus.isPay(type)) {
            confirmCharge = getString(2131824844);
            orderTypeRes = 2131233559;
            amountStr = getString(2131824724);
        } else if (OrderStatus.isRefund(type)) {
            confirmCharge = getString(2131824847);
            orderTypeRes = 2131233557;
            amountStr = getString(2131824010);
        } else if (OrderStatus.isDestroy(type)) {
            confirmCharge = getString(2131824836);
            orderTypeRes = 2131233568;
            amountStr = getString(2131824832);
        }
        String cardType;
        // Any card type that CodeTypes.isCode0E rejects, including an unexpected value, gets the
        // second label.
        if (CodeTypes.isCode0E(detailModel.cardType)) {
            cardType = getString(2131824837);
        } else {
            cardType = getString(2131824834);
        }

        tv_business_total.setText(price);
        tv_business_total.setCompoundDrawablesWithIntrinsicBounds(orderTypeRes, 0, 0, 0);
        tv_order_type.setTextContent(confirmCharge);
        tv_request_no.setTextContent(detailModel.transRequestNo);
        tv_card_type.setTextContent(cardType);
        tv_recharge_amount.setTextTitle(amountStr);
        tv_recharge_amount.setTextContent(detailModel.getAmount());
        tv_business_date.setTextContent(detailModel.transTime);
    }

    /**
     * Launches this screen with the record as a serializable extra; the key must stay the same as
     * the one read in showBusinessDetail.
     */
    public static void openBusinessDetail(Context context, EcardDetailModel detailModel) {
        IntentUtils2.startActivityWithSerializable(context, ECardBusinessDetailActivity.class, "businessDetail", detailModel);
    }

    @Override
    protected void handleIntent(Intent intent) {

        ToolbarUtils.setupToolbarWithTitle(this,
                toolbar,
                iv_toolbar_back,
                tv_toolbar_title,
                getString(2131825832));

        showBusinessDetail(intent);
    }

    @Override
    protected int getLayoutId4() {
        // Layout resource whose views the @BindView fields are bound from.
        return 2131558592;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, and the create-end hook fires after it, so the
        // monitored span covers the whole base-class creation.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each of these overrides reports to the monitoring agent and otherwise defers to the
        // superclass, so its behavior and return value are those of the base class.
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
