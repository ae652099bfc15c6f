/*
 * Shows the account holder's masked name and ID number and, when the auto-repay button is tapped,
 * asks the card redirect presenter to start repayment setup for the selected card. start() passes
 * a CreditPayBankModel under "bankInfo". handleIntent sets the toolbar, fills the two fields and
 * creates the presenter. submitUserInfo reads the same extra, picks the card at selectPosition,
 * and sends its bind id, the account id, the user id and type "1". When the presenter reports a
 * message, showPayMessage opens a web view with that message and the account id.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.pay.BusinessBankModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirSimpleEditText;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.wallet.CreditPayBankModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.user.UserSession;

import app.wallet.view.PayResultView;

import wallet.CardRedirectPresenter;

/**
 * @类名: RepayUserInfoActivity
 * @包名: com.zalnolia.talrarix.personcenter.wallet.activity
 */
@NBSInstrumented
public class RepayUserInfoActivity extends MvpBaseActivity<CardRedirectPresenter> implements PayResultView {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    @BindView(R.id.et_user_name)
    AirSimpleEditText et_user_name;

    @BindView(R.id.et_user_idno)
    AirSimpleEditText et_user_idno;

    public static void start(Activity activity, CreditPayBankModel bankModel) {
        // Stores the model under "bankInfo", the key used by every read in this class.
        ActivityNavigator.startActivityWithSerializable(activity, RepayUserInfoActivity.class, "bankInfo", bankModel);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Records the screen's analytics event before setting the continue-repayment toolbar
        // title.
        AnalyticsTracker.trackEventAsync("QBKEY80");
        ToolbarUtils.setupToolbarWithHtmlTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.continue_repayment_process));
        initUserInfo(intent);
    }

    @OnClick({R.id.btn_auto_repay})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Only the auto-repay button id reaches submitUserInfo, after its own analytics event.
        if (view.getId() == R.id.btn_auto_repay) {
            AnalyticsTracker.trackEventAsync("QBKEY81");
            submitUserInfo();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void submitUserInfo() {
        Map<String, Object> param = new HashMap<>();
        CreditPayBankModel bankModel = ((CreditPayBankModel) getIntent().getSerializableExtra("bankInfo"));
        List<BusinessBankModel> cards = bankModel.cardList;
        // The request is sent only when getImmersionEnabled() returns false. Otherwise the tap
        // does nothing beyond the analytics event.
        if (!getImmersionEnabled()) {
            // The size check keeps selectPosition inside the list. For example, with three cards,
            // selectPosition 2 picks the last card and selectPosition 3 sends nothing. A null list
            // or a null card also sends nothing.
            if (cards != null && cards.size() > bankModel.selectPosition) {
                BusinessBankModel bankCardModel = cards.get(bankModel.selectPosition);
                if (bankCardModel == null) {
                    return;
                }
                // Values go into the map as they are, without toSafeString, so a null bindId or
                // accountId is stored as null.
                param.put("bindId", bankCardModel.bindId);
                param.put("type", "1");
                param.put("accountId", bankModel.accountId);
                param.put("userId", UserSession.getUserId());
                presenter.loadCardRedirect(param);
            }
        }
    }

    private void initUserInfo(Intent intent) {
        // Unlike submitUserInfo, this read allows a missing model: both fields keep their layout
        // content, and the presenter is still created.
        CreditPayBankModel bankModel = (CreditPayBankModel) ActivityNavigator.getSerializableExtra(intent, "bankInfo");
        if (bankModel != null) {
            String userName = ObjectUtils.toSafeString(bankModel.name);
            // Mask every character of the name except the last one
            if (userName.length() >= 2) {
                // For example, a three-character name becomes two stars followed by its last
                // character. A name shorter than two characters is shown unchanged.
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < userName.length(); i++) {
                    if (i == userName.length() - 1) {
                        sb.append(userName.charAt(i));
                    } else {
                        sb.append("*");
                    }
                }
                userName = sb.toString();
            }
            et_user_name.setContentText(userName);
            String cardNo = ObjectUtils.toSafeString(bankModel.credentialsNo);
            // Keep the first six and last four characters of the ID number
            if (cardNo.length() >= 6) {
                StringBuffer sb = new StringBuffer(cardNo);
                String carNo1 = sb.substring(0, 6);
                String carNo2 = sb.substring(cardNo.length() - 4);
                // The middle is always eight stars, whatever the length. "123456789012345678"
                // becomes "123456********5678", and "1234567" becomes "123456********4567" because
                // the two kept parts overlap. Values shorter than six characters are not masked.
                cardNo = carNo1 + "********" + carNo2;
            }
            et_user_idno.setContentText(cardNo);
        }
        // The presenter is created here, so the presenter call in submitUserInfo relies on
        // handleIntent having run.
        presenter = new CardRedirectPresenter();
    }


    @Override
    protected int getLayoutId4() {
        return R.layout.activity_repay_userinfo;
    }

    @Override
    public void showPayMessage(String message) {
        CreditPayBankModel bankModel = (CreditPayBankModel) getIntent().getSerializableExtra("bankInfo");
        // Passes the presenter's message to the web view model, together with a true flag and the
        // account id from the launch model.
        WebViewActivity.start(RepayUserInfoActivity.this, new WebViewModel(message, true, (Object) bankModel.accountId));
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the create-end hook fires after it. Each later
        // lifecycle override brackets its super call the same way.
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
        // onStart and onStop also report the activity to the application state monitor.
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
