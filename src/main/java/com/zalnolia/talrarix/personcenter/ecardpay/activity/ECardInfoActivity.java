/*
 * Shows the details of one e-card, passed in the intent as a serialized ECardActiviteModel, and
 * lets the user act on it. handleIntent binds the card view and hides the activate button when the
 * model is not activatable. It also stores the model in the presenter, and later clicks read it
 * back from there. The activate button and the card view's apply-delay callback each build a map
 * of card number, password and account id and send it to the presenter. showRefreshDone then opens
 * the success screen.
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
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.model.ecard.ECardActiviteModel;
import com.zalnolia.talrarix.personcenter.ecardpay.view.EcardCardView;

import java.util.HashMap;
import java.util.Map;

import app.ecard.EcardRefreshView;

import app.ecard.presenter.ECardOperationPresenter;

/**
 * This activity is passed to the card view as its CardActionListener in handleIntent.
 */
@NBSInstrumented
public class ECardInfoActivity extends MvpBaseActivity<ECardOperationPresenter> implements EcardCardView.CardActionListener, EcardRefreshView {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.layout_card)
    EcardCardView layout_card;
    @BindView(R.id.btn_activite)
    Button btn_activite;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_ecard_info;
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.my_ecard));
        // Reads the model stored under "ecardInfo", which is the key that start writes.
        ECardActiviteModel model = (ECardActiviteModel) IntentUtils2.getSerializableExtra(intent, "ecardInfo");

        // The card's detail part is made INVISIBLE before the model is bound, with this activity
        // as the action listener.
        layout_card.setDetailVisibility(View.INVISIBLE).bindModel(model, this, false);
        // The button is visible by default; this is the only place that hides it.
        if (!model.isCanActiviteStatus()) {
            btn_activite.setVisibility(View.INVISIBLE);
        }
        // The card is stored in the presenter so the click handlers can rebuild their request
        // parameters from it.
        presenter = new ECardOperationPresenter();
        presenter.setCard(model);
    }

    @Override
    public void onSeeOrderClick(String orderNo) {

    }

    /**
     * The card number comes from the callback argument, while the password and account id come
     * from the stored model; the map goes to presenter.reissueCard.
     */
    @Override
    public void onApplyDelayClick(String cardNO) {
        ECardActiviteModel model = presenter.getCard();

        Map<String, Object> param = new HashMap<>();
        param.put("cardNo", cardNO);
        param.put("cardPassword", model.getCardPassword());
        param.put("accountId", model.getAccountId());
        presenter.reissueCard(param);
    }

    @Override
    public void showRefreshDone() {
        // Called when the presenter reports that its request is finished; this opens the success
        // screen.
        ECardActiviteSuccessActivity.start(this);
    }

    @OnClick({R.id.btn_activite})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (v.getId() == R.id.btn_activite) {
            submitCardActivation();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public static void start(Activity activity, ECardActiviteModel ecardActiviteModel) {
        IntentUtils2.startActivityWithSerializable(activity, ECardInfoActivity.class, "ecardInfo", ecardActiviteModel);
    }

    /**
     * Unlike onApplyDelayClick, this takes the card number from the model's cardNo field; the same
     * three keys go to presenter.suspendCard.
     */
    private void submitCardActivation() {
        ECardActiviteModel model = presenter.getCard();

        Map<String, Object> param = new HashMap<>();
        param.put("cardNo", model.cardNo);
        param.put("cardPassword", model.getCardPassword());
        param.put("accountId", model.getAccountId());
        presenter.suspendCard(param);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The lifecycle overrides wrap their super calls in the same instrumentation hooks that
        // ECardHomeActivity uses.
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
