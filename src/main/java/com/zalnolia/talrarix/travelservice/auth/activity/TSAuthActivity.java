/*
 * Lets the user enter a company email and submit it for authentication, and locks the submit
 * button during a countdown returned by the server. handleIntent fills the read-only name, company
 * and masked card rows from the TSAuthModel passed to start. It also wires the share icon, the
 * rules link, the rules checkbox and the submit button. refreshData and a failed submit can both
 * call startCountdown, which drives the button's text and disabled state once a second through the
 * single countdownTask. onContentChanged and resetAuthButton apply the same enable rule: the email
 * is filled and the rules box is checked. A successful submit opens TSAuthSuccessActivity and
 * closes this screen.
 */
package com.zalnolia.talrarix.travelservice.auth.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;

import com.talrarix.base.air.AirRouter;
import com.talrarix.base.model.base.ShareModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.ObservableUtils;
import com.zalnolia.talrarix.common.utils.AgreementUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.EnvUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.EmailLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.layout.ViewTags;
import com.zalnolia.talrarix.model.TSAuthModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.error.ApiErrorException;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;


import app.auth.AuthPresenter;

import app.api.ServiceApi;

/**
 * 企业身份认证
 */
@NBSInstrumented
public class TSAuthActivity extends ActionBarActivity<AuthPresenter> {
    /**
     * Intent key shared by start and handleIntent; the model must be put and read under the same
     * key.
     */
    private static final String EXTRA_DATA = "data";

    @BindView(R.id.cl_username)
    TitleContentLayout clUsername;
    @BindView(R.id.cl_company_name)
    TitleContentLayout clCompanyName;
    @BindView(R.id.cl_zhiyin_card)
    TitleContentLayout clZhiyinCard;
    @BindView(R.id.cb_rules)
    CheckBox cbRules;
    @BindView(R.id.tv_rules)
    TextView tvRules;
    @BindView(R.id.btn_auth)
    AirButton btnAuth;
    @BindView(R.id.il_enterprise_email)
    EmailLayout ilEnterpriseEmail;

    /**
     * Set only in handleIntent from the intent extra, and forwarded unchanged to
     * TSAuthSuccessActivity after a successful submit.
     */
    private TSAuthModel authModel;
    /**
     * Holds the one running countdown, or null before the first. A live, undisposed value means
     * the button is locked and onContentChanged must not re-enable it.
     */
    private Disposable countdownTask = null;

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Android calls onContentChanged when the content view is set, which can happen before the
        // view fields are bound, so a null button means there is nothing to update yet.
        if (btnAuth == null) return;
        // keep the button disabled while the countdown runs
        if (countdownTask != null && !countdownTask.isDisposed()) return;
        // Enable rule shared with resetAuthButton: a filled email with an unchecked box, or a
        // checked box with an empty email, gives a disabled button; only both true enables it.
        btnAuth.setEnabled(ilEnterpriseEmail.isFilled() && cbRules.isChecked());
    }

    /**
     * Entry point used by TSAuthIntroActivity. data should not be null, because handleIntent calls
     * its getters right away.
     */
    public static void start(Context context, TSAuthModel data) {
        Intent starter = new Intent(context, TSAuthActivity.class);
        starter.putExtra(EXTRA_DATA, data);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId4() {
        return 2131558910;
    }

    @Override
    protected void handleIntent(Intent intent) {
        AnalyticsTracker.trackEventSimple("EnterpriseCustomerAuthentication", "EnterpriseCustomerAuthentication_2", "EnterpriseCustomerAuthentication_View", "企业客户身份认证信息填写");
        // Read back under EXTRA_DATA; without the extra this is null and the getter calls below
        // throw.
        authModel = (TSAuthModel) intent.getParcelableExtra(EXTRA_DATA);
        rightIconView2.setVisibility(View.VISIBLE);
        rightIconView2.setImageResource(2131232775);
        rightIconView2.setOnClickListener(this::onShareClick);
        presenter = new AuthPresenter();
        setTitleRes(2131821714);
        String rulesStr = getString(2131825927);
        // Makes the link part of the rules text clickable; a tap goes to openIdentityDisclaimer.
        AgreementUtils.getInstance().setLinkText(this.self(), tvRules, rulesStr, 2131100212, false, this::openIdentityDisclaimer);
        // Checking or unchecking the box re-runs the enable rule through onContentChanged.
        cbRules.setOnCheckedChangeListener(this::onRulesCheckedChanged);
        btnAuth.setOnClickListener(this::onAuthClick);
        clUsername.setContentText(authModel.getNAMECN());
        clCompanyName.setContentText(authModel.getCOMPANY_NAME());
        // The card number is shown masked by maskMiddleDigits rather than in full.
        clZhiyinCard.setContentText(StringUtils2.maskMiddleDigits(authModel.getVIP_CARD()));
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // Queried each time data is refreshed. A positive countdown in the reply locks the button
        // for that many seconds; zero or a negative value leaves the current state unchanged.
        ServiceApi.getInstance().authenticateCipTypeFive(this.self(), new BaseErrorObserver<ResponseMap>(true, false) {

            @Override
            public void onSuccess(ResponseMap result) {
                int countdown = result.getInt("countdown");
                if (countdown > 0) {
                    startCountdown(countdown);
                }
            }
        });
    }

    private void onAuthClick(View v) {
        // Stops before any request or tracking when showInvalidErrors returns false for the email
        // field.
        if (!ViewTags.showInvalidErrors(ilEnterpriseEmail)) return;
        AnalyticsTracker.trackEventSimple("EnterpriseCustomerAuthentication", "EnterpriseCustomerAuthentication_2", "EnterpriseCustomerAuthentication_Click", "认证企业客户身份");
        ServiceApi.getInstance().authenticateCompanyEmail(this.self(), ilEnterpriseEmail.getInputText().toString(),
                new BaseErrorObserver<ResponseMap>(true, true) {

                    @Override
                    public void onFailure(GatewayException e) {
                        // Base failure handling runs first, then the failure is tracked with the
                        // exception message.
                        super.onFailure(e);
                        AnalyticsTracker.trackEventSimple("EnterpriseCustomerAuthentication", "EnterpriseCustomerAuthentication_popup", "EnterpriseCustomerAuthentication_Fail", e.getMessage());
                        if (e instanceof ApiErrorException) {
                            ApiErrorException errorException = (ApiErrorException) e;
                            // The countdown is read from the info map only for an
                            // ApiErrorException whose title matches this code; any other failure
                            // leaves the button as it is.
                            if (StringUtils.contentEquals2(errorException.getTitle(), "18000029")) {
                                int countdown = errorException.getInfo().getInt("countdown");
                                if (countdown > 0) {
                                    startCountdown(countdown);
                                }
                            }
                        }
                    }

                    @Override
                    public void onSuccess(ResponseMap result) {
                        AnalyticsTracker.trackEventSimple("EnterpriseCustomerAuthentication", "EnterpriseCustomerAuthentication_popup", "EnterpriseCustomerAuthentication_Success", "认证成功");
                        // Passes true to the success screen, where TSAuthDetailsActivity passes
                        // false after a cancel. Finishing here keeps this form off the back stack.
                        TSAuthSuccessActivity.start(self(), true, authModel);
                        finish();
                    }
                });
    }

    private void onRulesCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        onContentChanged();
    }

    private void openIdentityDisclaimer(String url) {
        // Opens the disclaimer page, whose address ends with the value of EnvUtils.getCountry().
        WebViewActivity.startWithUrl(this.self(), "https://m.carrier.example/app/c/invoke/identityDisclaimer@pg" + EnvUtils.getCountry());
    }

    @Override
    public void onBackPressed() {
        // Tracks the back tap before the base handling, which may close the screen.
        AnalyticsTracker.trackEventSimple("EnterpriseCustomerAuthentication", "EnterpriseCustomerAuthentication_2", "EnterpriseCustomerAuthentication_Click", "返回");
        super.onBackPressed();
    }

    private void onShareClick(View v) {
        AnalyticsTracker.trackEventSimple("EnterpriseCustomerAuthentication", "EnterpriseCustomerAuthentication_2", "EnterpriseCustomerAuthentication_Click", "分享");
        // The same title and link are built in TSAuthDetailsActivity.onShareClick, with the region
        // from EnvUtils as the tnum parameter. shareSimple receives the result of hasWXWBEmail
        // rather than the model itself.
        String url = "https://m.carrier.example/app/c/invoke/sfrzinstructionApp@pg?tnum=" + EnvUtils.getRegion();
        ShareModel shareModel = ShareModel.create(getString(2131821714), url, "", "");
        AirRouter.shareSimple(this.self(), shareModel.hasWXWBEmail());
    }

    /**
     * Shows the time left. With total 60 and result 15, total - result gives 45, which is passed
     * to formatElapsedTime. The button is disabled on every tick as well as guarded in
     * onContentChanged.
     */
    private void updateCountdownText(long total, Long result) throws Exception {
        btnAuth.setEnabled(false);
        btnAuth.setText(getString(2131824069, DateUtils.formatElapsedTime(total - result)));
    }

    /**
     * Runs when the countdown sequence completes, enabling the button if the email is filled and
     * the rules box is checked, and restoring its label.
     */
    private void resetAuthButton() throws Exception {
        btnAuth.setEnabled(ilEnterpriseEmail.isFilled() && cbRules.isChecked());
        btnAuth.setText(2131826107);
    }

    /**
     * An earlier task that is non-null with b() false is disposed first, so two countdowns never
     * write the button at once. The new task is registered with ObservableUtils against this
     * activity.
     */
    private void startCountdown(long total) {
        if (countdownTask != null && !countdownTask.isDisposed()) {
            countdownTask.dispose();
        }
        // intervalRange emits 0 up to total - 1, the first at once and the rest one second apart,
        // then completes. With total 3, updateCountdownText shows 3, 2, 1 before resetAuthButton
        // runs. observeOn keeps both callbacks on the main thread, where the button may be
        // touched.
        countdownTask = ObservableUtils.addDisposable(this, Flowable.intervalRange(0, total, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(result -> updateCountdownText(total, result))
                .doOnComplete(this::resetAuthButton).subscribe()
        );
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override below calls the matching instrumentation hooks around the super
        // call, so the base class work sits between the begin and end marks; they add no screen
        // logic.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, event);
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
