/*
 * Shows a read-only summary of a card model passed in by start: owner name, product name, register
 * number and usage period. handleIntent fills these once from the intent's "data" extra.
 * refreshData hands the same model to the WelneDorDefaultPresenter created in handleIntent.
 * Tapping the right view of the register number row copies the number to the clipboard. The
 * lifecycle overrides only wrap the superclass calls in NBS instrumentation.
 */
package com.zalnolia.talrarix.personcenter.welnedor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.ClipboardUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils3;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.WelneDorModel;

import app.equity.WelneDorDefaultPresenter;

import welnedor.WelneDorInfoPresenter;

/**
 * 权益卡详情
 */
@NBSInstrumented
public class WelneDorDetailsActivity extends ActionBarActivity<WelneDorInfoPresenter> {

    @BindView(R.id.cl_owner_name)
    TitleContentLayout clOwnerName;
    @BindView(R.id.cl_product_name)
    TitleContentLayout clProductName;
    @BindView(R.id.cl_register_number)
    TitleContentLayout clRegisterNumber;
    @BindView(R.id.tl_use_period)
    TitleContentLayout tlUsePeriod;

    /**
     * Set from the intent in handleIntent and read again by copyRegisterNumber and refreshData.
     */
    private WelneDorModel model;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_equity_card_details;
    }

    public static void start(Context context, WelneDorModel model) {
        Intent i = new Intent(context, WelneDorDetailsActivity.class);
        i.putExtra("data", model);
        context.startActivity(i);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // With no model, the method returns before creating the presenter, setting the title or
        // filling any row.
        model = intent.getParcelableExtra("data");
        if (model == null) return;
        presenter = new WelneDorDefaultPresenter();
        setTitleRes(R.string.equity_card);
        clOwnerName.setContentText(model.getPASSENGER_NAME());
        // The owner row is hidden when the name is null or empty, so a card with no name shows no
        // blank row.
        clOwnerName.setVisibility(StringUtils.isEmptyOrNull(model.getPASSENGER_NAME()) ? View.GONE : View.VISIBLE);
        clRegisterNumber.setContentText(model.getREGISTER_NUMBER());
        // Only the row's right view responds to the click, and it copies the number from the model
        // at click time.
        clRegisterNumber.getRightView().setOnClickListener((v) -> {
            copyRegisterNumber(v);
        });
        // Type 5 is the only case that shows the product name row. The usage period text is the
        // same in both branches, with the begin and end times substituted into the format string.
        if (model.getCARD_TYPE() == 5) {
            tlUsePeriod.setContentText(getString(R.string.equity_card_usage_period, model.getCARD_BEGIN_TIME(), model.getCARD_END_TIME()));
            clProductName.setContentText(model.getTITLENAME());
            ViewUtils3.setViewsVisibility(View.VISIBLE, clProductName);
        } else {
            tlUsePeriod.setContentText(getString(R.string.equity_card_usage_period, model.getCARD_BEGIN_TIME(), model.getCARD_END_TIME()));
            ViewUtils3.setViewsVisibility(View.GONE, clProductName);
        }
    }

    private void copyRegisterNumber(View view) {
        // self() supplies the context used for the clipboard.
        ClipboardUtils2.copyText(self(), model.getREGISTER_NUMBER());
    }

    @Override
    protected void refreshData() {
        presenter.loadWelneDor(model);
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
