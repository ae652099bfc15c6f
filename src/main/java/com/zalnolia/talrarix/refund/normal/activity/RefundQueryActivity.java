/*
 * Looks up the passengers on a ticket for a refund. It uses the ticket number, ID number, flight
 * date and passenger name. submitQuery packs these, with access "0", into a fresh parameter map
 * and hands it to the person presenter. The presenter answers in one of two ways. With persons,
 * showPersons opens RefundTravelActivity with the ifWrong flag. With a list of SMS choices,
 * showSmsList shows a dialog, and the picked entry adds phone, area code and code to the same map,
 * which is submitted again. The lifecycle overrides wrap each base call with tracing-agent calls.
 */
package com.zalnolia.talrarix.refund.normal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import app.util.DateUtils;

import com.talrarix.base.common.layout.DateLayout;
import com.talrarix.base.common.layout.IDNumberLayout;
import com.talrarix.base.common.layout.PassengerLayout;
import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.base.common.layout.VoucherNoLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.SmsDialog;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.model.common.SmsModel;
import com.zalnolia.talrarix.model.refund.RefundPersonModel;

import app.refund5.RefundPersonPresenter;
import app.refund4.RefundPersonView;

import java.util.ArrayList;
import java.util.HashMap;

@NBSInstrumented
public class RefundQueryActivity extends ActionBarActivity<RefundPersonPresenter> implements RefundPersonView {

    @BindView(R.id.tl_id_number)
    IDNumberLayout tlIdNumber;
    @BindView(R.id.tl_voucher_no)
    VoucherNoLayout tlVoucherNo;
    @BindView(R.id.tl_date)
    DateLayout tlDate;
    @BindView(R.id.tl_passenger_name)
    PassengerLayout tlPassengerName;
    @BindView(R.id.btn_submit)
    AirButton btnSubmit;

    /**
     * Read from the "ifWrong" extra, defaulting to false when absent. This screen does not act on
     * it and only forwards it in showPersons.
     */
    private boolean ifWrong;


    /**
     * Stores the flag under "ifWrong", the key handleIntent reads back.
     */
    public static void start(Context context, boolean ifWrong) {
        Intent intent = new Intent(context, RefundQueryActivity.class);
        intent.putExtra("ifWrong", ifWrong);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_refund_query;
    }

    @Override
    protected void handleIntent(Intent intent) {
        ifWrong = intent.getBooleanExtra("ifWrong", false);
        titleView.setText(R.string.refund_shared_tickets);
        presenter = new RefundPersonPresenter();
        // Prefills the date field with the current date, so only the other three fields start
        // empty.
        tlDate.setDate(DateUtils.getCurrentDate());
        btnSubmit.setOnClickListener(this::submitQuery);
        // bindButton runs after the click handler is set, but both are in place before the
        // activity can take a tap.
        TextLayout.bindButton(btnSubmit, tlIdNumber, tlVoucherNo, tlDate, tlPassengerName);
    }

    /**
     * Each tap builds a new map, so values never carry over between queries. The key strings are
     * what the presenter receives, so renaming one changes the request. For example, ticket "123"
     * and name "LI" give ticket_no=123 and cus_name=LI.
     */
    private void submitQuery(View view) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("access", "0");
        paramsMap.put("ticket_no", tlVoucherNo.getTextString());
        paramsMap.put("certid", tlIdNumber.getTextString());
        paramsMap.put("flight_date", tlDate.getTextString());
        paramsMap.put("cus_name", tlPassengerName.getTextString());
        presenter.queryPersons(paramsMap);
    }

    @Override
    public void showPersons(ArrayList<RefundPersonModel> personModels) {
        // ifWrong is passed through unchanged, together with the list the presenter returned.
        RefundTravelActivity.launchWithPersons(self(), ifWrong, personModels);
    }

    @Override
    public void showSmsList(HashMap<String, Object> paramsMap, ArrayList<SmsModel> models) {
        // The callback adds to the map the presenter handed back, not a copy made here. Picking
        // another entry later overwrites the same three keys before the next submit.
        SmsDialog.showList(self(), models, smsModel -> {
            paramsMap.put("phone", smsModel.getPhone());
            paramsMap.put("areaCode", smsModel.getAreaCode());
            paramsMap.put("vericode", smsModel.getSmsCode());
            // The phone number is passed both inside the map and as its own argument.
            presenter.submitPersons(paramsMap, smsModel.getPhone());
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base class's creation work falls inside the
        // traced span.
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
        // The start is reported before super.onStart, and onStop likewise reports before its super
        // call.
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
