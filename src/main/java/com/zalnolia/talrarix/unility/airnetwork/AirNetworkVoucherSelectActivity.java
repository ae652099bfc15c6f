/*
 * Shows a list of air-network voucher products and sends the user to a confirmation screen for the
 * one they pick. handleIntent sets the title, the presenter, the rules view and a list that starts
 * empty. refreshData asks the presenter to load products, and the result arrives through
 * showProducts, which replaces the adapter's data. A tap on a row's pay button looks up the
 * product at that position and passes it to AirNetworkVoucherConfirmActivity. The lifecycle
 * overrides only wrap the superclass calls in tracing hooks.
 */
package com.zalnolia.talrarix.unility.airnetwork;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.LocaleHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogWebFragment;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceWhatView;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.air_network.AirNetWorkVoucherProductModel;
import com.zalnolia.talrarix.unility.airnetwork.adapter.AirNetworkVoucherSelectAdapter;

import java.util.ArrayList;

import contract.AirNetworkVoucherSelectPresenter;
import contract.AirNetworkVoucherSelectView;

import app.voucher.VoucherProductPresenter;

/**
 * 空中网络代金券选择页
 */
@NBSInstrumented
public class AirNetworkVoucherSelectActivity extends ActionBarActivity<AirNetworkVoucherSelectPresenter> implements AirNetworkVoucherSelectView {
    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.rec_content)
    RecyclerView recContent;
    @BindView(R.id.what_view)
    TravelServiceWhatView whatView;
    private AirNetworkVoucherSelectAdapter adapter;

    /**
     * Starts the screen with no extras, so everything it shows comes from the presenter rather
     * than from the intent.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, AirNetworkVoucherSelectActivity.class));
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.txt_air_network_exchange_voucher);
        // refreshData calls loadVoucherProducts on this instance, so it depends on this assignment
        // having been made.
        presenter = new VoucherProductPresenter();

        whatView.setRegisterType(67);
        whatView.setOnClickListener(v -> showWifiCodeRules(v));

        recContent.setLayoutManager(new LinearLayoutManager(self()));
        // Passing null data gives an empty list. Rows appear only after showProducts supplies
        // models.
        adapter = new AirNetworkVoucherSelectAdapter(null);
        recContent.setAdapter(adapter);
        // The adapter registers child clicks for two buttons on each row, but onItemChildClick
        // acts only on the pay button.
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));

    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.text_go_pay:
                // Reads from the adapter field, not from the listener argument. The position
                // indexes the list that showProducts last set.
                AirNetworkVoucherConfirmActivity.launch(self(), (AirNetWorkVoucherProductModel) this.adapter.getData().get(position));
                break;
        }
    }

    private void showWifiCodeRules(View v) {
        // The current language from LocaleHelper is appended to the rules page address. The dialog
        // title and close-button text come from string resources.
        WebViewModel webViewModel = new WebViewModel("https://m.airline.example/app/c/invoke/wifiCodeRules@pg" + LocaleHelper.getLanguage(), getString(R.string.alert_purchase_rules));
        webViewModel.setButtonText(getString(R.string.close));
        DialogWebFragment.showWebDialog(self(), webViewModel, AirNetworkVoucherSelectActivity::onRulesDismissed);
    }

    private static void onRulesDismissed() {
    }

    @Override
    public void showProducts(ArrayList<AirNetWorkVoucherProductModel> models) {
        // Replaces the data rather than appending to it, so each load shows exactly the returned
        // list.
        adapter.setNewData(models);
    }

    @Override
    protected void refreshData() {
        presenter.loadVoucherProducts();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_air_network_voucher_select;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end mark comes after it, so the measured
        // span includes the base class setup.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The same begin-before, end-after bracketing around the superclass call is used for
        // restart, resume and start.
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
        // Start and stop are reported to the state monitor before the superclass handles them.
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
