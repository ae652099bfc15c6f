/*
 * Query form for a single order, taking an order number, a phone number and an SMS code. The
 * static starters put "type" and "data" extras. handleIntent stores the type for the query and
 * pre-fills the order number from the data. The query button is enabled only while all three
 * inputs are valid and an SMS has been sent. A click validates everything again before the
 * presenter is called with the three inputs and the stored type.
 */
package com.zalnolia.talrarix.personcenter.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import app.presenter.order.OrderQueryPresenterImpl;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.OrderNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.PhoneLayout;
import com.zalnolia.talrarix.common.widget.layout.SmsCodeLayout;
import com.zalnolia.talrarix.common.widget.layout.ViewTags;

import app.order3.OrderQueryPresenter;
import app.order3.OrderListView;

@NBSInstrumented
public class OrderQueryActivity extends ActionBarActivity<OrderQueryPresenter> implements OrderListView {
    @BindView(R.id.il_order_number)
    OrderNumberLayout ilOrderNumber;
    @BindView(R.id.il_phone_number)
    PhoneLayout ilPhoneNumber;
    @BindView(R.id.il_verification_code)
    SmsCodeLayout ilVerificationCode;
    @BindView(R.id.btn_query)
    AirButton btnQuery;

    /**
     * Passed unchanged to presenter.queryOrder. It is null when the activity is started without a
     * "type" extra.
     */
    String queryType;
    /**
     * Order number that handleIntent places in the order-number field.
     */
    String orderData;

    /**
     * With clearTop, an existing instance in the task has the activities above it finished and
     * receives the new intent instead of a second copy being created.
     */
    public static void startWithFlags(Context context, String orderType, String data, boolean clearTop) {
        Intent intent = new Intent(context, OrderQueryActivity.class);
        intent.putExtra("type", orderType);
        intent.putExtra("data", data);
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        context.startActivity(intent);
    }

    public static void startWithType(Context context, String orderType) {
        // Sends an empty data string, so the order-number field starts blank.
        startWithTypeAndData(context, orderType, "");
    }

    public static void startWithTypeAndData(Context context, String orderType, String data) {
        Intent intent = new Intent(context, OrderQueryActivity.class);
        intent.putExtra("type", orderType);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.myorderquery);
        presenter = new OrderQueryPresenterImpl();
        // Reads the same "type" and "data" keys that every starter writes.
        queryType = intent.getStringExtra("type");
        orderData = intent.getStringExtra("data");
        ilOrderNumber.setInputText(orderData);
        ilVerificationCode.setSmsType("11");
        // Ties the SMS layout to this activity and to the phone and order-number layouts, so the
        // code request has access to both inputs.
        ilVerificationCode.bindPhoneSmsClick(this, ilPhoneNumber, ilOrderNumber);
    }

    @OnClick(R.id.btn_query)
    public void onClick() {
        // Validates all three fields again at click time, so a query is sent only when validateAll
        // returns true.
        if (ViewTags.validateAll(true, ilOrderNumber, ilPhoneNumber, ilVerificationCode)) {
            presenter.queryOrder(ilOrderNumber.getInputText().toString(),
                    ilPhoneNumber.getAreaCode(),
                    ilPhoneNumber.getPhoneNumber(),
                    ilVerificationCode.getInputSmsCode(),
                    queryType);
        }
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // onContentChanged can run during setContentView, before binding fills btnQuery. Without
        // this check the method would dereference null.
        if (btnQuery == null) {
            return;
        }
        // Every condition must hold. For example, valid order and phone inputs with a typed code
        // still leave the button disabled until isSmsSent is true.
        btnQuery.setEnabled(ilOrderNumber.isInputValid() && ilPhoneNumber.isInputValid() && ilVerificationCode.isSmsSent() && ilVerificationCode.isInputValid());
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_order_query;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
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
