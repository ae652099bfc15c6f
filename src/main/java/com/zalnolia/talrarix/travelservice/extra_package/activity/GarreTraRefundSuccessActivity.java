/*
 * Shows the result screen after an extra-baggage refund, with the order number, refund method and
 * refund amount taken from a GarreTraRefundSuccessModel carried in the launching Intent. start()
 * packs that model and an OrderExtraModel under two fixed keys, and handleIntent reads them back
 * under the same keys, fills the views and sends tracking events. The mileageFlag value picks one
 * of two layouts for the amount and the intro text. A click on the detail row opens the order
 * detail screen with the stored orderModel. The finish button and the back key both go to the
 * screen named by the model's come-from value, and the remaining lifecycle overrides wrap the
 * superclass calls in NBS timing hooks.
 */
package com.zalnolia.talrarix.travelservice.extra_package.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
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
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.extra_package.GarreTraRefundSuccessModel;

import app.tracking3.LuggageTracker;

@NBSInstrumented
public class GarreTraRefundSuccessActivity extends ToolbarActivity {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_tip_info)
    TextView tv_tip_info;
    @BindView(R.id.tv_intro)
    TextView tv_intro;
    @BindView(R.id.tv_order_no)
    AirHtmlTextView tv_order_no;
    @BindView(R.id.tv_refund_direct)
    AirHtmlTextView tv_refund_direct;
    @BindView(R.id.tv_refund_money)
    AirHtmlTextView tv_refund_money;

    /**
     * Set only in handleIntent and read only when the detail row is clicked; it is null if the
     * launching Intent had no "extraModel" extra.
     */
    private OrderExtraModel orderModel;

    /**
     * The keys "garreTraRefundSuccessModel" and "extraModel" must match the ones read in
     * handleIntent and onBackPressed. orderModel is read back with getParcelableExtra, so
     * OrderExtraModel has to be Parcelable for the round trip to work.
     */
    public static void start(Activity activity, OrderExtraModel orderModel, GarreTraRefundSuccessModel model) {
        Intent intent = new Intent(activity, GarreTraRefundSuccessActivity.class);
        intent.putExtra("garreTraRefundSuccessModel", model);
        intent.putExtra("extraModel", orderModel);
        activity.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        pageName = "EWXL19";
        AnalyticsTracker.trackEventAsync("EWXLKEY12");
        // The right-hand toolbar text is the finish label, and its click reaches onClick through
        // tv_right.
        ToolbarUtils.setupToolbarHiddenIcon(this, toolbar, iv_toolbar_back, tv_right, getString(R.string.text_finish), tv_toolbar_title, getString(R.string.comp_order_information));
        //订单取消成功
        GarreTraRefundSuccessModel refundSuccessModel = (GarreTraRefundSuccessModel) ActivityNavigator.getSerializableExtra(intent, "garreTraRefundSuccessModel");
        // refundSuccessModel is dereferenced with no null check from here on, so the refund model
        // extra is required.
        orderModel = intent.getParcelableExtra("extraModel");
        tv_order_no.setTextContent(refundSuccessModel.registerNumber);
        tv_refund_direct.setTextContent(refundSuccessModel.payType);
        // "1".equals also covers a null mileageFlag, which falls to the else branch. For example,
        // with money "200" and flag "1" the amount reads "200" followed by the text_already
        // suffix; with any other flag it reads the ticket_numb2 prefix followed by "200".
        if ("1".equals(refundSuccessModel.mileageFlag)) {
            TextLinkUtils.getInstance().setDefaultLinkText(this, tv_intro, getString(R.string.extra_pack_buy_extra1));
            tv_refund_money.setTextTitle(getString(R.string.order_book_buy_baggage_hint3));
            tv_refund_money.setTextContent(refundSuccessModel.money + getString(R.string.text_already));
        } else {
            // The intro is cleared, and the tip line is set in this branch only, so with flag "1"
            // tv_tip_info keeps whatever the layout gives it.
            tv_intro.setText("");
            tv_refund_money.setTextContent(getString(R.string.ticket_numb2) + refundSuccessModel.money);
            // The no-carry refund tip appears only when contentEquals3 finds that money differs
            // from "0"; a zero refund clears the tip.
            if (!TextHelper.contentEquals3(refundSuccessModel.money, "0")) {
                tv_tip_info.setText(getString(R.string.extra_pack_no_carry_refund));
            } else {
                tv_tip_info.setText("");
            }
        }
        LuggageTracker.trackCancelSuccess(getString(R.string.text_finish), refundSuccessModel.registerNumber);
    }

    @OnClick({R.id.detail, R.id.tv_right})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.detail:
                // Both tracking values are read from the views as currently shown: the toolbar
                // title and the order number set in handleIntent.
                LuggageTracker.trackCancelSuccessPage(tv_toolbar_title.getText().toString(), tv_order_no.getTextContent());
                GarreTraOrderDetailActivity.start(this, orderModel);
                break;
            case R.id.tv_right:
                AnalyticsTracker.trackEventSimple("PayLuggageCancelSuccessPage_Click", tv_toolbar_title.getText().toString(),
                        "Head_Click", "\u5b8c\u6210");
                // Finish goes through onBackPressed, so the button and the back key end at the
                // same destination.
                onBackPressed();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_extra_pack_cancel_success;
    }

    @Override
    public void onBackPressed() {
        // The model is read again from getIntent() because it is not kept in a field.
        // super.onBackPressed is not called, so the default back handling is replaced by a jump to
        // the activity named by getComeFromActivity.
        GarreTraRefundSuccessModel refundSuccessModel = (GarreTraRefundSuccessModel) ActivityNavigator.getSerializableExtra(getIntent(), "garreTraRefundSuccessModel");
        //返回到具体来源
        ActivityNavigator.startActivityByName(this, refundSuccessModel.getComeFromActivity());
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the base class's setup work falls inside the
        // traced span, and the end marker comes after it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for NBS and then leaves all handling to the superclass.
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
        // Reports the start to the NBS state monitor before the superclass runs; onStop reports
        // the matching stop.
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
