/*
 * Lets the user submit a cancellation. It reads two models and a flight map from the launching
 * intent, takes a name and a ticket entry from two AirEditText fields, and hands them all to
 * DravofenCancelPresenter. The presenter is created and attached in handleIntent, which must run
 * before any submit click. onTextChange keeps the submit button's enabled state in step with both
 * fields, and onCancelSuccess moves on to TravelServiceUSActivity with the same two models.
 */
package com.zalnolia.talrarix.travelservice.umbaby.activity;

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

import app.net.ResponseMap;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirEditText;
import com.zalnolia.talrarix.common.widget.edittext.BaseAirEditText;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.DravofenDetailsModel;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceUSActivity;

import app.dravofen.DravofenCancelPresenter;

import java.util.HashMap;

import app.user.UserSession;

import app.dravofen.view.RefundView;

/**
 * Form for cancelling an dravofen-child order. Submit is enabled only while both the name
 * field and the ticket field hold valid content.
 */
@NBSInstrumented
public class UmRefundActivity extends MvpBaseActivity<DravofenCancelPresenter> implements BaseAirEditText.TextChangeListener, RefundView {


    /**
     * These views are set by UmRefundActivity_ViewBinding and cleared by its unbind. The toolbar
     * views are public and the others are package-visible.
     */
    @BindView(R.id.bt_dialog_conn_travel_submit)
    Button bt_dialog_conn_travel_submit;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.tv_rm_refund_name)
    AirEditText tv_rm_refund_name;
    @BindView(R.id.tv_rm_refund_ticket)
    AirEditText tv_rm_refund_ticket;
    /**
     * Both models come from the launching intent and are passed on unchanged to cancelOrder and to
     * TravelServiceUSActivity. Either one is null if its extra was absent.
     */
    private OrderExtraModel extraModel;
    private DravofenDetailsModel detailsModel;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_um_refund;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The extras are read from getIntent() rather than from the intent argument, under the
        // keys extraModel and detailsModel.
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.um_refund_title));
        extraModel = (OrderExtraModel) getIntent().getParcelableExtra("extraModel");
        detailsModel = (DravofenDetailsModel) getIntent().getParcelableExtra("detailsModel");
        // A new presenter is created and attached here. onViewClick calls it, so this must run
        // before the first submit.
        presenter = new DravofenCancelPresenter();
        presenter.attachView(this);
        // Both fields report back to this activity through setMenuButtonClickLis.
        tv_rm_refund_ticket.setMenuButtonClickLis(this);
        tv_rm_refund_name.setMenuButtonClickLis(this);
    }

    /**
     * No action is taken for menu clicks from either field.
     */
    @Override
    public void onSecondMenuClick(int type) {

    }

    @Override
    public void onCancelSuccess(String orderNo) {
        TravelServiceUSActivity.launch(self(), extraModel, detailsModel);
    }

    @OnClick({R.id.bt_dialog_conn_travel_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.bt_dialog_conn_travel_submit:
                // The flight map comes from the map extra. Each value below is copied under the
                // same key it had there, except userId, which comes from the current session.
                HashMap flightMap = (HashMap) this.getIntent().getSerializableExtra("map");
                ResponseMap responseMap = ResponseMap.empty();
                responseMap.putString("userId", UserSession.getUserId());

                // toSafeString turns each raw map value into a string before it is placed in the
                // request map.
                responseMap.putString("TICKET_NO", ObjectUtils.toSafeString(flightMap.get("TICKET_NO")));
                responseMap.putString("flightNO", ObjectUtils.toSafeString(flightMap.get("flightNO")));
                responseMap.putString("org", ObjectUtils.toSafeString(flightMap.get("org")));
                responseMap.putString("dst", ObjectUtils.toSafeString(flightMap.get("dst")));
                responseMap.putString("fltDate", ObjectUtils.toSafeString(flightMap.get("fltDate")));
                responseMap.putString("REGISTER_NUMBER", ObjectUtils.toSafeString(flightMap.get("REGISTER_NUMBER")));

                // cancelOrder receives, in this order, the typed name, the typed ticket, the built
                // map, detailsModel and extraModel.
                presenter.cancelOrder(tv_rm_refund_name.getContentText(), tv_rm_refund_ticket.getContentText(), responseMap, detailsModel, extraModel);
                break;
        }
    }

    @Override
    public void onFirstMenuClick(int type) {

    }

    @Override
    public void onTextChange(int type, String text) {
        // The type and text arguments are ignored, and both fields are re-checked on every change.
        // For example, a valid ticket with an invalid name disables the button, and a later edit
        // that makes the name valid enables it.
        bt_dialog_conn_travel_submit.setEnabled(tv_rm_refund_ticket.isContentValid() && tv_rm_refund_name.isContentValid());
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Uses the same tracing wrapper as the other overrides: the start call before super and
        // the end call after it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }
    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, keyEvent);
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
