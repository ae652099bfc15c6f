/*
 * Runs the screen where a card number and password are entered to query an e-card. The intent's
 * accountId is kept on an ECardInfoPresenter. The query button is enabled only while both fields
 * have content. Tapping it sends the card number, the accountId and the password to
 * presenter.loadCardInfo. When the presenter calls showActivateResult, the result gets the
 * accountId and password added and is passed on to ECardInfoActivity. Lifecycle overrides only add
 * NBS agent markers around the super calls.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.activity;

import android.app.Activity;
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

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirSimpleEditText;
import com.zalnolia.talrarix.model.ecard.ECardActiviteModel;

import listener.AirEditTextListener;

import app.ecard.ECardActivateView;

import app.ecard.presenter.ECardInfoPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * Listens to both edit fields through AirEditTextListener and acts as the presenter's view through
 * ECardActivateView.
 */
@NBSInstrumented
public class ECardActiviteActivity extends MvpBaseActivity<ECardInfoPresenter> implements AirEditTextListener, ECardActivateView { //e卡激活界面

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.et_ecard_no)
    AirSimpleEditText et_ecard_no;
    @BindView(R.id.et_ecard_password)
    AirSimpleEditText et_ecard_password;
    @BindView(R.id.btn_ecard_query)
    Button btn_ecard_query;

    public static void start(Activity activity, String accountId) {
        Intent intent = new Intent(activity, ECardActiviteActivity.class);
        intent.putExtra("accountId", accountId);
        activity.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The activity registers itself with both fields so any text change runs onContentChanged.
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.ecard_hqxq));
        et_ecard_no.setAirEditTextListener(this);
        et_ecard_password.setAirEditTextListener(this);
        // The accountId extra is passed through toSafeString before setCardNumber stores it;
        // getCardNumber reads it back later as the request's accountId.
        String number = StringUtils2.toSafeString(intent.getStringExtra("accountId"));
        // The presenter is created here, so onClick and showActivateResult depend on handleIntent
        // having run first.
        presenter = new ECardInfoPresenter();
        presenter.setCardNumber(number);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_ecard_activition;
    }

    @Override
    public void onContentChanged(String content) {
        // Runs after every edit of either field: the button is enabled only when both have
        // content, so clearing one disables it again.
        boolean canEnable = et_ecard_no.hasContent() && et_ecard_password.hasContent();
        btn_ecard_query.setEnabled(canEnable);
    }

    @OnClick({R.id.btn_ecard_query})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btn_ecard_query:
                // The request map uses the keys cardNo, accountId and cardPassword; the value
                // under accountId comes from the presenter, not from a field.
                Map<String, Object> stringIntegerMap = new HashMap<>();
                stringIntegerMap.put("cardNo", et_ecard_no.getContentText());
                stringIntegerMap.put("accountId", presenter.getCardNumber());
                stringIntegerMap.put("cardPassword", et_ecard_password.getContentText());
                presenter.loadCardInfo(stringIntegerMap);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void showActivateResult(ECardActiviteModel result) {
        // The password is read from the field again at result time, so it is whatever the field
        // holds when the response arrives.
        result.setAccountId(presenter.getCardNumber()).setCardPassword(et_ecard_password.getContentText());
        ECardInfoActivity.start(this, result);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override calls the NBS agent before and after super to mark the start and
        // end of that phase.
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
        // The stop is reported to the NBS state monitor before super runs, with no end marker
        // afterwards.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
