/*
 * Runs a package-info lookup screen where the user types an English surname and a query number,
 * and the query button is enabled only while both fields have input. Clicking it packs the two
 * values into a parameter map, logs an analytics event and hands the map to the presenter. The
 * result arrives through showPackageInfo, which attaches the typed number to the model and opens
 * the detail screen. The toolbar's right icon opens an online service dialog instead. The
 * lifecycle and key overrides only wrap their super calls in performance-instrumentation hooks.
 */
package com.zalnolia.talrarix.travelservice.delaypack.activity;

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

import flightinfo.PackageInfoPresenter;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogOnlineServiceFragment;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirEnglishEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirEnglishNumberEditText;
import com.zalnolia.talrarix.model.special_serivce.delay_pack.PackageInfoModel;

import listener.AirEditTextListener;

import packageinfo.PackageInfoView;

import java.util.HashMap;
import java.util.Map;

/**
 * 延误行李查询
 */
@NBSInstrumented
public class DelayPackQryActivity extends MvpBaseActivity<PackageInfoPresenter> implements AirEditTextListener, PackageInfoView {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;
    @BindView(R.id.tv_tip_95583)
    TextView tv_tip_95583;
    @BindView(R.id.et_english_surname)
    AirEnglishEditText et_english_surname;
    @BindView(R.id.et_query_no)
    AirEnglishNumberEditText et_query_no;
    @BindView(R.id.btn_query)
    Button btn_query;

    /**
     * Opens this screen through ActivityNavigator with no extras; handleIntent does not read its
     * intent, so none are needed.
     */
    public static void start(Context context) {
        ActivityNavigator.startActivity(context, DelayPackQryActivity.class);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_delay_pack_qry;
    }


    /**
     * Does the one-time screen setup; presenter is assigned only here, so submitQuery depends on
     * this having run before the first query click.
     */
    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithVisibleIcon(this, toolbar, iv_toolbar_back, iv_toolbar_right,
                tv_toolbar_title, getString(R.string.delay_pack_query_title));
        TextLinkUtils.getInstance().setDefaultLinkText(this, tv_tip_95583, getString(R.string.tip_95583));
        // Both fields report edits to onContentChanged, which decides whether the query button is
        // enabled.
        et_english_surname.setAirEditTextListener(this);
        et_query_no.setAirEditTextListener(this);
        presenter = new PackageInfoPresenter();
    }

    @Override
    public void onBackPressed() {
        // The click is tracked with a fixed label before super, so the event is logged before the
        // default back handling runs.
        AnalyticsEvents.trackDelayLuggageGetTripBackClick("\u8fd4\u56de");
        super.onBackPressed();
    }

    @OnClick({R.id.iv_toolbar_right, R.id.btn_query})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            // The right icon reuses the back-click tracking method with a different fixed label,
            // then shows the online service dialog.
            case R.id.iv_toolbar_right:
                AnalyticsEvents.trackDelayLuggageGetTripBackClick("\u8054\u7cfb\u5ba2\u670d");
                DialogOnlineServiceFragment.show(this);
                break;
            case R.id.btn_query:
                submitQuery();
                break;
            // Only the two ids wired in the binding reach this method, so any other id is ignored.
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Nothing is validated here; the button stays disabled until onContentChanged sees both fields
     * filled, which is the only gate. The keys "wtNum" and "name" are the request parameter names,
     * and only the query number goes to analytics.
     */
    private void submitQuery() {
        String surename = et_english_surname.getContentText();
        String wtNum = et_query_no.getContentText();
        Map<String, Object> param = new HashMap<>();
        param.put("wtNum", wtNum);
        param.put("name", surename);
        AnalyticsEvents.trackDelayLuggageGetTripClick(wtNum);
        presenter.queryPackageInfo(param);
    }

    @Override
    public void showPackageInfo(PackageInfoModel model) {
        // The number is reread from the field when the result arrives, not taken from the
        // submitted map, so an edit made while waiting is what the model carries.
        model.queryNo = et_query_no.getContentText();
        DelayPackageInfoActivity.startWithModel(this, model);
    }

    @Override
    public void onContentChanged(String str) {
        // The argument is ignored and both fields are rechecked, so an edit in either one updates
        // the combined state; for example surname "LI" with an empty number gives false and
        // disables the button.
        boolean enable = et_english_surname.hasInput() && et_query_no.hasInput();
        btn_query.setEnabled(enable);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the trace spans the base class's creation work,
        // and the end hook follows it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The runtime class name labels the key event for instrumentation; the key itself is still
        // handled by super.
        String name = this.getClass().getName();
        NBSActionInstrumentation.onKeyDownAction(keyCode, name);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Begin and end hooks bracket super so the measured span covers the default restart
        // handling.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        // Same bracketing as onRestart, here timing the default resume handling.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The state monitor hears of the start before super runs, and the end hook marks when it
        // finished.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Stop is reported before super; unlike the other hooks, no end call follows.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
