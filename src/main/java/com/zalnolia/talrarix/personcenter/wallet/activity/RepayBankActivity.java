/*
 * Lists the bank cards carried in a CreditPayBankModel so the user can pick one, then passes the
 * model on for repayment setup. launch() puts the model in the intent under bankInfo. handleIntent
 * sets up tracking and the toolbar, then builds the list from the model's cardList. An item click
 * updates the adapter's selection and writes the index onto a model read from the intent. The
 * button hands the intent's model to RepayUserInfoActivity. The lifecycle overrides wrap the base
 * calls with instrumentation.
 */
package com.zalnolia.talrarix.personcenter.wallet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.model.wallet.CreditPayBankModel;
import com.zalnolia.talrarix.personcenter.wallet.adapter.WalletBankRepayAdapter;

@NBSInstrumented
public class RepayBankActivity extends ToolbarActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.btn_auto_repay)
    Button btn_auto_repay;

    /**
     * Created in initAdapter. onItemClick uses this field rather than its adapter parameter.
     */
    private WalletBankRepayAdapter adapter;

    /**
     * The model is stored as a Serializable extra, and every reader in this class casts bankInfo
     * back to CreditPayBankModel.
     */
    public static void launch(Activity from, CreditPayBankModel bankModel) {
        Intent intent = new Intent(from, RepayBankActivity.class);
        intent.putExtra("bankInfo", bankModel);
        from.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent i) {
        pageName = "QB23";
        AnalyticsTracker.trackEventAsync("QBKEY78");
        // The title comes from a string resource and goes through the HTML-title variant of the
        // toolbar helper.
        ToolbarUtils.setupToolbarWithHtmlTitle(this, toolbar, iv_toolbar_back,
                tv_toolbar_title, getString(2131824322));

        // Building the list needs both the intent and the bound RecyclerView, so it runs last.
        initAdapter(i);
    }

    private void initAdapter(Intent i) {
        // bankModel is dereferenced right away, so the launching intent must carry bankInfo.
        CreditPayBankModel bankModel = (CreditPayBankModel) i.getSerializableExtra("bankInfo");

        recycle_view.setLayoutManager(new LinearLayoutManager(this));
        // cardList is checked with ListUtils.isNotEmpty before index 0 is touched.
        if (ListUtils.isNotEmpty(bankModel.cardList)) {
            // Pre-selects the first card by setting its selectPosition to 0. With an empty list
            // nothing is marked, and the adapter gets the list as it is.
            bankModel.cardList.get(0).selectPosition = 0;
        }
        adapter = new WalletBankRepayAdapter(this, bankModel.cardList);
        // A vertical divider, drawn with a drawable resource, separates the rows.
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, 2131231702));
        recycle_view.addItemDecoration(divider);
        recycle_view.setAdapter(adapter);
        // The listener is set after the adapter is attached; item clicks go to this activity's
        // onItemClick.
        adapter.setOnItemClickListener(this);
    }

    @OnClick({R.id.btn_auto_repay})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Only btn_auto_repay routes here. It logs its own analytics event, then hands the
        // intent's bankInfo model to the next screen.
        switch (v.getId()) {
            case R.id.btn_auto_repay:
                AnalyticsTracker.trackEventAsync("QBKEY79");
                RepayUserInfoActivity.start(this, (CreditPayBankModel)
                        getIntent().getSerializableExtra("bankInfo"));
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter,
                            View view,
                            int position) {
        // For example, tapping the third row passes position 2. The adapter's selection moves to
        // 2, and the selectPosition of the model read below is set to 2.
        this.adapter.setSelectPosition(position);
        CreditPayBankModel bankModel = (CreditPayBankModel) getIntent().getSerializableExtra("bankInfo");
        bankModel.selectPosition = position;
    }

    @Override
    protected int getLayoutId4() {
        return 2131558799;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base creation work, including list setup,
        // falls inside the span.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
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
    public void onStop() {
        // The stop is reported before super, with no end hook.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key code, then returns the base class's handling result.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
}
