/*
 * Lists the bank cards of the account whose accountId arrives in the launching intent, and starts
 * adding a new card. handleIntent sets up the toolbar and calls initAdapter, which hides the add
 * button, installs an EmptyBankLayout as the empty view and creates the presenter. refreshData
 * asks for every card type, and showBanks then switches between the empty state and the filled
 * list. Tapping a card opens WalletBankDetailActivity after a short delay. The add button and the
 * empty layout both request a redirect URL that showBankError opens in WebViewActivity.
 */
package com.zalnolia.talrarix.personcenter.wallet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.pay.BusinessBankModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.personcenter.wallet.adapter.BusinessBankAdapter;
import com.zalnolia.talrarix.personcenter.wallet.view.EmptyBankLayout;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.user.UserSession;

import app.wallet.view.BusinessBankView;

import wallet.BankCardPresenter;

import app.network.rx.RxTaskHelper;

@NBSInstrumented
public class WalletBankListActivity extends MvpBaseActivity<BankCardPresenter> implements BusinessBankView, EmptyBankLayout.AddBankListener, RecyclerAdapter.ItemClickListener<BusinessBankModel> {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.fab_add)
    FloatingActionButton fab_add;
    private BusinessBankAdapter adapter;


    /**
     * Stores accountId under "accountId", the key that refreshData, onItemClick, onAddBankClick
     * and showBankError read back with getStringExtra.
     */
    public static void start4(Activity activity, String accountId) {
        ActivityNavigator.startActivityWithSerializable(activity, WalletBankListActivity.class, "accountId", accountId);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing instance of this screen in
     * the task. The caller is also finished, so it does not stay on the back stack.
     */
    public static void startClearTop(Activity activity, String accountId) {
        Intent intent = new Intent(activity, WalletBankListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("accountId", accountId);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    protected int getLayoutId4() {
        return 2131558977;
    }

    @Override
    protected boolean shouldInitImmersionBar() {
        // Marks the toolbar as the title bar so it is padded below the status bar, and gives the
        // navigation bar dark icons and the shared bar color, then returns false.
        ImmersionBar.with(this).titleBar(R.id.toolbar).navigationBarDarkIcon(true).navigationBarColor(ColorUtils.getBarColor()).init();
        return false;
    }

    @Override
    protected void handleIntent(Intent intent) {
        pageName = "QB7";
        AnalyticsTracker.trackEventAsync("QBKEY47");
        AnalyticsTracker.trackEventAsync("QBKEY60");
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(2131821064));
        updateToolbarStyle(true);
        initAdapter();
    }

    @Override
    protected void refreshData() {
        Map<String, Object> credentials = new HashMap<>();
        credentials.put("userId", UserSession.getUserId());
        credentials.put("accountId", getIntent().getStringExtra("accountId"));
        credentials.put("cardType", "ALL");
        presenter.loadBankCards(credentials);
    }

    private void initAdapter() {
        // The add button stays hidden until showBanks receives a non-empty list.
        fab_add.hide();
        adapter = new BusinessBankAdapter();
        // The empty layout reports its add action to this activity, so it reaches onAddBankClick
        // just as the floating button does.
        EmptyBankLayout layout = new EmptyBankLayout(this);
        layout.setAddBankListener(this);
        View leftView = new View(this);
        adapter.setEmptyView(leftView, layout, new View(this));
        recycle_view.setLayoutManager(new LinearLayoutManager(this));
        recycle_view.setAdapter(adapter);
        adapter.setItemClickListener(this);
        // Created last, so refreshData and onAddBankClick assume handleIntent has run; earlier
        // calls would reach a null presenter.
        presenter = new BankCardPresenter();
    }

    @Override
    public void showBanks(List<BusinessBankModel> data) {
        // A null or empty list shows the empty layout with its own add action, hides the floating
        // button and switches to the opaque toolbar. A list with any card shows the button,
        // restores the transparent toolbar and replaces the adapter data.
        if (data == null || data.size() == 0) {
            adapter.emptyEnd();
            fab_add.hide();
            updateToolbarStyle(false);
        } else {
            fab_add.show();
            updateToolbarStyle(true);
            adapter.setData2(data);
        }
    }

    private void updateToolbarStyle(boolean transparent) {
        if (transparent) {
            // Transparent style: no background, the title in the same color resource the opaque
            // style uses as its background, and the matching back icon.
            toolbar.setBackgroundResource(com.valbedor.mobilepayment.R.color.transparent);
            tv_toolbar_title.setTextColor(ContextCompat.getColor(this, 2131100298));
            iv_toolbar_back.setImageResource(2131233651);
        } else {
            tv_toolbar_title.setTextColor(ContextCompat.getColor(this, 2131100245));
            iv_toolbar_back.setImageResource(2131233652);
            toolbar.setBackgroundResource(2131100298);
        }
    }

    @Override
    public void onItemClick(RecyclerHolder holder, BusinessBankModel model, int position) {
        AnalyticsTracker.trackEventAsync("QBKEY61");
        AnalyticsTracker.trackEventAsync("QB27");
        // The detail screen opens after the helper's 400 ms delay. The tapped model is changed in
        // place first: it gets the intent's accountId and the adapter's item count as it stands
        // when the delay ends.
        RxTaskHelper.subscribeAfterMillis(this, 400, aLong -> {
            model.accountId = getIntent().getStringExtra("accountId");
            model.setBankListSize(adapter.getItemCount());
            WalletBankDetailActivity.start(this, model);
        });
    }

    @OnClick({R.id.fab_add})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (view.getId() == R.id.fab_add) {
            AnalyticsTracker.trackEventAsync("QBKEY48");
            AnalyticsTracker.trackEventAsync("QB26");
            onAddBankClick();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onAddBankClick() {
        // Sends the same user, account and "ALL" card type as refreshData, but to
        // loadBankRedirect, to get the URL for adding a card.
        Map<String, Object> credentials = new HashMap<>();
        credentials.put("accountId", getIntent().getStringExtra("accountId"));
        credentials.put("cardType", "ALL");
        credentials.put("userId", UserSession.getUserId());
        presenter.loadBankRedirect(credentials);
    }

    @Override
    public void showBankError(String redirectUrl) {
        AnalyticsTracker.trackEventAsync("QBKEY49");
        // This callback receives a redirect URL and opens it. The tag is this class's simple name
        // plus "BindCard", that is "WalletBankListActivityBindCard", and the accountId is passed
        // instead of a response model.
        WebViewActivity.start(this, new WebViewModel(redirectUrl, true
                , WalletBankListActivity.class.getSimpleName() + "BindCard"
                , getIntent().getStringExtra("accountId")));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override calls the instrumentation around the super call and otherwise
        // keeps the base behavior.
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
