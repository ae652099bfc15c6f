/*
 * Shows several invoice applications as swipeable pages, with one detail fragment per
 * ApplyInvoiceModel and a title indicator above the pager. start packs an
 * ApplyInvoiceModelsWithStatus into the launching Intent under the "data" key. handleIntent reads
 * it back and builds one titled page per model, using the model's TRAVELNAME as the page title. It
 * then installs the pager adapter and links the MagicIndicator to the pager through a
 * CommonNavigator. handleIntent uses the bound view fields, so it relies on them being set before
 * it runs. The lifecycle overrides wrap each superclass call with NBS instrumentation calls.
 */
package com.zalnolia.talrarix.personcenter.invoice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talrarix.base.common.indicator.ViewPagerHelper;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.adapter.ViewPagerTitleAdapter;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;
import com.zalnolia.talrarix.model.ApplyInvoiceModel;
import com.zalnolia.talrarix.model.ApplyInvoiceModelsWithStatus;
import com.zalnolia.talrarix.personcenter.invoice.fragment.InvoiceDetailsFragment;

import java.util.ArrayList;

import app.viewpager.indicator.NavigatorTitleAdapter;

import invoice.ApplyInvoiceStatusPresenter;
import invoice.ApplyInvoiceStatusView;

import navigator.CommonNavigator;

@NBSInstrumented
public class InvoiceMultipleDetailsActivity extends ActionBarActivity<ApplyInvoiceStatusPresenter> implements ApplyInvoiceStatusView {

    /**
     * Assigned by the view binding class from the layout, and set back to null when that binding
     * is unbound.
     */
    @BindView(R.id.magic_indicator_amount)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager_title_amount)
    ViewPager viewPager;

    /**
     * Holds one entry per invoice model, in list order, so the page index equals the model's
     * position in getApplyInvoiceModels.
     */
    private ArrayList<ViewPagerTitleAdapter.TitledFragment> pageTitles;
    private ApplyInvoiceModelsWithStatus invoiceModels;
    private CommonNavigator navigator;


    /**
     * The extra key "data" must match the key that handleIntent reads back.
     */
    public static void start(Context context, ApplyInvoiceModelsWithStatus invoiceModels) {
        Intent intent = new Intent(context, InvoiceMultipleDetailsActivity.class);
        intent.putExtra("data", invoiceModels);
        context.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(2131822646);
        // The result is dereferenced right below, so the intent must carry a non-null "data" extra
        // whose model list is non-null.
        invoiceModels = intent.getParcelableExtra("data");
        pageTitles = new ArrayList<>();
        // With exactly one invoice there is only one page, so the title strip is hidden while the
        // pager still shows that page. An empty list leaves the indicator visible with no titles.
        if (invoiceModels.getApplyInvoiceModels().size() == 1) {
            magicIndicator.setVisibility(View.GONE);
        }
        for (ApplyInvoiceModel invoiceModel : invoiceModels.getApplyInvoiceModels()) {
            pageTitles.add(new ViewPagerTitleAdapter.TitledFragment(
                    InvoiceDetailsFragment.newInstance(invoiceModel), invoiceModel.getTRAVELNAME()));
        }
        viewPager.setAdapter(new ViewPagerTitleAdapter(getSupportFragmentManager(), pageTitles));
        // Keeps up to three pages on each side of the current page. With four invoices, every
        // fragment stays created whatever page is showing: from page 0 that covers pages 0 to 3,
        // and from page 3 it covers pages 0 to 6.
        viewPager.setOffscreenPageLimit(3);
        // This listener only reports page selections to the NBS instrumentation. The page
        // switching itself is left to the pager and to ViewPagerHelper.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                NBSActionInstrumentation.onPageSelectedExit();
            }
        });

        navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        // The navigator takes its titles from this pager, which already has its adapter set above.
        navigator.setAdapter(new NavigatorTitleAdapter(viewPager));
        magicIndicator.setNavigator(navigator);
        // Forwards the pager's page events to the indicator, so the highlighted title follows
        // swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected int getLayoutId4() {
        return 2131558693;
    }

    @Override
    public void showLoading6() {

    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the superclass's creation work falls inside the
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
        // Both start and stop are reported to the state monitor before the superclass call. Start
        // additionally gets an end marker after the call.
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
