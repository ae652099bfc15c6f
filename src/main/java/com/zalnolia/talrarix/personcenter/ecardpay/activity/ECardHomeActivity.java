/*
 * Shows the balance screen for one e-card account and sends each button to another card screen.
 * handleIntent sets up the toolbar and creates the presenter with the account id from the intent.
 * refreshData hides the content and bottom bar and asks the presenter to load, and showEcardHome
 * reveals them once the presenter reports back. updateBalanceView reads the loaded model from the
 * presenter and the wallet flag in UserSession, so the presenter must already hold home info when
 * it runs. Every button except the instructions link needs a non-blank account id; without one the
 * user goes through a confirm dialog and then a login prompt.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.view.AutoLinesTextView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.textview.AirSimpleTextView;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.ecard.ECardHomeModel;
import com.zalnolia.talrarix.personcenter.ecardpay.view.EcardDView;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.user.UserSession;

import app.ecard.ECardHomeView;

import app.ecard.presenter.ECardHomePresenter;

/**
 * The annotated view fields are filled by ECardHomeActivity_ViewBinding, which fails if any id is
 * missing from the layout; they are set back to null when the binding is unbound.
 */
@NBSInstrumented
public class ECardHomeActivity extends MvpBaseActivity<ECardHomePresenter> implements ECardHomeView {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    AutoLinesTextView tv_toolbar_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.tv_account_money)
    TextView tv_account_money;
    @BindView(R.id.tv_account_show)
    TextView tv_account_show;
    @BindView(R.id.layout_ecard_d)
    EcardDView layout_ecard_d;
    @BindView(R.id.btn_recharge)
    Button btn_recharge;
    @BindView(R.id.tv_order_history)
    AirSimpleTextView tv_order_history;
    @BindView(R.id.tv_business_history)
    AirSimpleTextView tv_business_history;
    @BindView(R.id.tv_activite_card)
    TextView tv_activite_card;
    @BindView(R.id.tv_buy_card)
    TextView tv_buy_card;
    /**
     * Bound as a plain View because the code only changes its visibility.
     */
    @BindView(R.id.rl_bottom)
    View rl_bottom;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_home;
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithSubtitle(this, toolbar, iv_toolbar_back, tv_right, getString(R.string.ecard_instructions),
                tv_toolbar_title, getString(R.string.pd_menu_19357));
        presenter = new ECardHomePresenter();
        // A missing extra goes through toSafeString, and onClick treats a blank or null id as
        // having no account, which sends the user into the login path.
        String accountId = StringUtils2.toSafeString(intent.getStringExtra("accountId"));
        presenter.setAccountId(accountId);
    }

    @Override
    protected void refreshData() {
        // Both containers use INVISIBLE rather than GONE, so the layout keeps its space while
        // loading; showEcardHome switches them back to VISIBLE.
        rl_bottom.setVisibility(View.INVISIBLE);
        ll_content.setVisibility(View.INVISIBLE);
        presenter.loadHomeInfo();
    }

    @Override
    public void showEcardHome(ECardHomeModel o) {
        updateBalanceView();
        rl_bottom.setVisibility(View.VISIBLE);
        ll_content.setVisibility(View.VISIBLE);
    }

    /**
     * Confirm leads on to showLoginDialog, and cancel does nothing, so the user stays on this
     * screen.
     */
    public void showConfirmDialog() {
        DialogUtils.showConfirm(this, new DialogInfoModel(getString(R.string.ecard_warming_title), getString(R.string.exchange_logout_consume)
                , getString(R.string.fly_msg_priority_2), getString(R.string.dialog_cancel)), new DialogConfirmFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                showLoginDialog();
            }

            @Override
            public void cancel() {
            }
        });
    }

    @OnClick({R.id.tv_account_show, R.id.tv_activite_card, R.id.tv_buy_card, R.id.btn_recharge, R.id.tv_order_history, R.id.tv_business_history, R.id.tv_right})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The instructions link is handled before the account check, so it works even without an
        // account id. Each early return calls onClickEventExit so that every onClickEventEnter is
        // matched.
        if (view.getId() == R.id.tv_right) {
            WebViewActivity.start(ECardHomeActivity.this, new WebViewModel("https://m.airline.example/ac/c/invoke/cardInstructions@pg" + LocaleUtils.getCountry(), getString(R.string.ecard_instructions)));
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // All the remaining buttons need an account id; a blank or null id shows the confirm
        // dialog instead of opening any screen.
        if (TextHelper.isBlankOrNull(presenter.getAccountId())) {
            showConfirmDialog();
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (view.getId()) {
            case R.id.tv_account_show:
                toggleBalanceVisibility();
                break;
            case R.id.tv_activite_card:
                ECardActiviteActivity.start(ECardHomeActivity.this, presenter.getAccountId());
                break;
            // The recharge screen opens in two modes: "CHARGE" for the recharge button and "BUY"
            // for the buy-card button.
            case R.id.btn_recharge:
                ECardAccountRechargeActivity.start(ECardHomeActivity.this, presenter.getAccountId(), "CHARGE");
                break;
            case R.id.tv_buy_card:
                ECardAccountRechargeActivity.start(ECardHomeActivity.this, presenter.getAccountId(), "BUY");
                break;
            case R.id.tv_order_history:
                ECardOrderListActivity.start(ECardHomeActivity.this, presenter.getAccountId());
                break;
            case R.id.tv_business_history:
                ECardHisotryActivity.openHistory(this, presenter.getAccountId());
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void showCardError(String sid) {
        WebViewActivity.start(this, new WebViewModel(sid, true, "ECardHomeActivity"));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        refreshData();
    }

    /**
     * Passes only the class, so no accountId extra is set by this method, and the calling activity
     * is finished.
     */
    public static void start(Activity activity) {
        IntentUtils2.startActivityAndFinish(activity, ECardHomeActivity.class);
    }

    /**
     * Puts the account id under the same "accountId" key that handleIntent reads.
     */
    public static void startWithAccount(Context activity, String accountId) {
        Intent intent = new Intent(activity, ECardHomeActivity.class);
        intent.putExtra("accountId", accountId);
        activity.startActivity(intent);
    }


    private void showLoginDialog() {
        // Returns without showing anything when getImmersionEnabled() is true.
        if (getImmersionEnabled()) return;
        String message = getString(R.string.ecard_needlogintip);
        // The alert's callback runs doLogin, which hands control to the presenter's
        // queryRedirectUrl; any result returns through the presenter.
        DialogUtils.showAlertWithCallback(this, new DialogInfoModel(getString(R.string.ecard_accounthelper), true,
                message, getString(R.string.fly_msg_priority_1)), () -> doLogin());
    }

    private void doLogin() {
        presenter.queryRedirectUrl();
    }

    private void toggleBalanceVisibility() {
        // The flag lives in UserSession rather than in this activity, so the show/hide choice
        // lasts beyond this screen. The view is then redrawn.
        UserSession.setWalletEnabled(!UserSession.isWalletEnabled());
        updateBalanceView();
    }

    public void updateBalanceView() {
        // Example: with the wallet flag on and a balance of "120.00", the text shows "120.00" with
        // home_icon_able; with the flag off, it shows "****" with home_icon_ban. The balance
        // passes through toSafeString before use.
        ECardHomeModel model = presenter.getHomeInfo();
        String totalAvailableBalance = StringUtils2.toSafeString(model.totalAvailableBalance);
        int icon_drawable = R.mipmap.home_icon_ban;

        if (UserSession.isWalletEnabled()) {
            icon_drawable = R.mipmap.home_icon_able;

        } else {
            // Balance is hidden, show a mask instead
            totalAvailableBalance = "****";
        }
        tv_account_money.setText(totalAvailableBalance);
        tv_account_show.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon_drawable, 0);
        // EcardDView is rebound on every call, including a simple show/hide toggle.
        layout_ecard_d.bindData(this, presenter.getAccountId(), model);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The lifecycle overrides wrap each super call in instrumentation hooks; tracing starts
        // before super.onCreate so that the creation work is included.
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
