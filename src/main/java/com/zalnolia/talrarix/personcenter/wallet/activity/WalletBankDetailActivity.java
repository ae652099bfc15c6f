/*
 * Shows one bound bank card taken from the launching intent and drives the request that unbinds
 * it. handleIntent renders the card into the bound views and only then creates the presenter. The
 * toolbar's right icon opens DialogWalletCancelFragment. That dialog's onKeepBank callback sends
 * an UN_BIND_CARD token request through the presenter. The resulting WalletResponseModel arrives
 * in showResponse, which adds the card's ids to it and opens its redirect URL in WebViewActivity.
 */
package com.zalnolia.talrarix.personcenter.wallet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.pay.BusinessBankModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.ImageUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.wallet.WalletResponseModel;
import com.zalnolia.talrarix.personcenter.wallet.fragment.DialogWalletCancelFragment;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.imageload.ImageLoader;

import java.util.HashMap;
import java.util.Map;

import app.user.UserSession;

import app.wallet.view.WalletResponseView;

import wallet.WalletResponsePresenter;

/**
 * No card is held in a field: handleIntent, onClick, showResponse and onKeepBank each read the
 * serializable extra again from the intent, so they all see the card the screen was started with.
 */
@NBSInstrumented
public class WalletBankDetailActivity extends MvpBaseActivity<WalletResponsePresenter> implements WalletResponseView, DialogWalletCancelFragment.WalletCancelCallback {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.iv_bank)
    ImageView iv_bank;
    @BindView(R.id.tv_bank_info)
    TextView tv_bank_info;
    @BindView(R.id.tv_bank_number)
    TextView tv_bank_number;
    @BindView(R.id.tv_auto_flag)
    TextView tv_auto_flag;

    @BindView(R.id.tv_money_limit)
    AirHtmlTextView tv_money_limit;
    @BindView(R.id.tv_money_limit_day)
    AirHtmlTextView tv_money_limit_day;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;

    /**
     * The extra key "businessBankModel" must match the key read back in handleIntent, onClick,
     * showResponse and onKeepBank.
     */
    public static void start(Activity activity, BusinessBankModel model) {
        ActivityNavigator.startActivityWithSerializable(activity, WalletBankDetailActivity.class, "businessBankModel", model);
    }

    @Override
    protected int getLayoutId4() {
        return 2131558976;
    }

    @Override
    protected void handleIntent(Intent intent) {
        pageName = "QB20";
        AnalyticsTracker.trackEventAsync("QBKEY62");
        // The toolbar gets both the back icon and a right-hand icon, and onClick treats that right
        // icon as the remove action.
        ToolbarUtils.setupToolbarWithIcon(this, toolbar, iv_toolbar_back, iv_toolbar_right, 2131233262, tv_toolbar_title, getString(2131821062));
        toolbar.setBackgroundColor(ContextCompat.getColor(this, 2131100298));
        // The card extra is required, because every field read below dereferences
        // businessBankModel without a null check.
        BusinessBankModel businessBankModel = (BusinessBankModel) intent.getSerializableExtra("businessBankModel");
        String cardType = ObjectUtils.toSafeString(businessBankModel.cardType);
        // A credit card type gets one label, and a debit card type gets the other. A
        // value that passes neither check stays as its safe string.
        if (ImageUtils.isCreditCard(cardType)) {
            cardType = getString(2131824741);
        } else if (ImageUtils.isDebitCard(cardType)) {
            cardType = getString(2131824601);
        }
        // The format puts the payment code name first and the card label second, and the result is
        // parsed as HTML so the format resource can carry markup.
        String bankInfo = String.format(getString(2131824632), ObjectUtils.toSafeString(businessBankModel.paymentCodeName), cardType);
        tv_bank_info.setText(Html.fromHtml(bankInfo));
        // Every '*' is stripped from the stored number and three fixed groups of four stars are
        // put in front. For example, "****1234" becomes "1234" and is shown as "****  ****  ****
        // 1234".
        tv_bank_number.setText("****  ****  ****  " + ObjectUtils.toSafeString(businessBankModel.cardNo).replace("*", ""));
        ImageLoader.getInstance().loadSimple(this, ObjectUtils.toSafeString(businessBankModel.url), iv_bank);
        ImageUtils.setWalletBankBackground(this, businessBankModel.yeeBankCode, rl_root);
        // Both limit rows use the same prefix string; only the model field appended after it
        // differs.
        tv_money_limit.setTextContent(getString(2131825332) + ObjectUtils.toSafeString(businessBankModel.singleLimit));
        tv_money_limit_day.setTextContent(getString(2131825332) + ObjectUtils.toSafeString(businessBankModel.singleDayLimit));
        // The auto-repayment flag is shown only for the exact value "1"; any other value hides it.
        if (StringUtils2.contentEquals3(businessBankModel.autoRepayment, "1")) {
            tv_auto_flag.setVisibility(View.VISIBLE);
        } else {
            tv_auto_flag.setVisibility(View.GONE);
        }
        // The presenter is created last, so onKeepBank depends on handleIntent having run first;
        // an earlier call would reach a null presenter.
        presenter = new WalletResponsePresenter();
    }

    @OnClick({R.id.iv_toolbar_right})
    public void onClick(View view) {
        // Every path through the handler must reach the exit hook after the enter hook.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (view.getId() == R.id.iv_toolbar_right) {

            // 删除银行卡
            DialogWalletCancelFragment.show(this, (BusinessBankModel) getIntent().getSerializableExtra("businessBankModel"));
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void showResponse(WalletResponseModel model) {
        // This WalletResponseView callback fills bindId, accountId and bankName from the card
        // before passing the model on, so the web screen receives both the redirect URL and the
        // card's identity.
        BusinessBankModel businessBankModel = (BusinessBankModel) getIntent().getSerializableExtra("businessBankModel");
        model.bindId = businessBankModel.bindId;
        model.accountId = businessBankModel.accountId;
        model.bankName = businessBankModel.bankName;
        // The tag here is WalletBankListActivity's plain simple name, unlike the
        // "BindCard"-suffixed tag the list screen uses when adding a card.
        WebViewActivity.start(this, new WebViewModel(model.redirectUrl, true
                , WalletBankListActivity.class.getSimpleName(), model));
    }

    @Override
    public void onKeepBank() {
        // Builds the unbind token request from the signed-in user id, the card's accountId and the
        // fixed tokenBizType "UN_BIND_CARD".
        BusinessBankModel businessBankModel = (BusinessBankModel) getIntent().getSerializableExtra("businessBankModel");
        Map<String, Object> credentials = new HashMap<>();
        credentials.put("userId", UserSession.getUserId());
        credentials.put("accountId", businessBankModel.accountId);
        credentials.put("tokenBizType", "UN_BIND_CARD");
        presenter.loadWalletResponse(credentials);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the base onCreate runs inside the traced span.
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
        // The state monitor is told of start and stop before the super call, while create, restart
        // and resume end with a closing hook after it.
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
