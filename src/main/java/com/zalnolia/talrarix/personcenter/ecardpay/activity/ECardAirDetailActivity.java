/*
 * Shows one e-card's number, face value, expiry and balance, taken from the serializable
 * "ecardInfo" extra, above a paged list of business detail records. handleIntent creates the
 * presenter and an adapter over the presenter's own detail list, wires load-more and stores the
 * card on the presenter. refreshData builds a request from that card and asks the presenter to
 * load it. showBusinessDetails, the EcardBusinessView callback, receives each page and sets the
 * load-more state. The lifecycle overrides only wrap the superclass calls with instrumentation.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.model.ecard.ECardActiviteModel;
import com.zalnolia.talrarix.model.ecard.EcardBusinessDetailModel;
import com.zalnolia.talrarix.personcenter.ecardpay.adapter.ECardDetailAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.passenger.CodeTypes;
import app.ecard.presenter.ECardBusinessPresenter;
import app.ecard.EcardBusinessView;
import app.base2.BaseStub;

@NBSInstrumented
public class ECardAirDetailActivity extends MvpBaseActivity<ECardBusinessPresenter> implements EcardBusinessView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.tv_card_no)
    AirHtmlTextView tv_card_no;
    @BindView(R.id.tv_face_value)
    AirHtmlTextView tv_face_value;
    @BindView(R.id.tv_expire_date)
    AirHtmlTextView tv_expire_date;
    @BindView(R.id.tv_balance)
    AirHtmlTextView tv_balance;

    /**
     * Built in handleIntent over the presenter's list, so it is null until handleIntent has run.
     */
    private ECardDetailAdapter adapter;

    /**
     * Puts the model under "ecardInfo", the key handleIntent reads back.
     */
    public static void start(Context context, ECardActiviteModel model) {
        IntentUtils2.startActivityWithSerializable(context, ECardAirDetailActivity.class, "ecardInfo", model);
    }

    @Override
    public void showBusinessDetails(List<EcardBusinessDetailModel> result) {
        // A page of nine or fewer entries means there is nothing more to load
        if (result.size() <= 9) {
            // For example, 9 results turn load-more off and show the end marker, while 10 results
            // call loadMoreComplete so another request can follow.
            adapter.setEnableLoadMore(false);
            adapter.loadMoreEnd(true);
        } else {
            adapter.loadMoreComplete();
        }
        // The adapter is refilled from the presenter's accumulated list, not from result, which
        // serves only for the size checks.
        adapter.replaceData(presenter.getBusinessDetails());
        // An empty page also passes the size check above, so load-more is already off when the
        // empty view is shown.
        if (result.size() == 0) {
            adapter.setEmptyView(2131560309, (ViewGroup) recycler_view.getParent());
        }
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Reads getIntent() rather than the intent parameter, and a missing extra makes info null,
        // so the next line would throw.
        ECardActiviteModel info = (ECardActiviteModel) getIntent().getSerializableExtra("ecardInfo");
        // The title resource depends only on CodeTypes.isCode0E for the card type.
        String title = CodeTypes.isCode0E(info.cardType) ? getString(2131824838) : getString(2131824835);
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, title);
        // The presenter is created here, so refreshData and onLoadMoreRequested rely on
        // handleIntent having run first.
        presenter = new ECardBusinessPresenter();
        adapter = new ECardDetailAdapter(presenter.getBusinessDetails());
        recycler_view.setAdapter(adapter);
        adapter.setLoadMoreView(new BaseStub());
        adapter.setOnLoadMoreListener(this, recycler_view);
        // The card must be stored before refreshData, which reads it back through getCard.
        presenter.setCard(info);
        tv_card_no.setTextContent(info.cardNo);
        // The same string resource is prefixed to both the face value and the balance.
        tv_face_value.setTextContent(getString(2131825332) + info.cardValue);
        tv_expire_date.setTextContent(info.expiredTime);
        tv_balance.setTextContent(getString(2131825332) + info.balance);
    }

    @Override
    protected void refreshData() {
        ECardActiviteModel card = presenter.getCard();
        // The request carries only the account id and card number, so paging is not visible in
        // this map.
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", card.getAccountId());
        map.put("cardNo", card.cardNo);
        presenter.loadBusinessDetails(map);
    }

    @Override
    public void onLoadMoreRequested() {
        // A load-more request reaches refreshData only while getImmersionEnabled is false and the
        // activity is not finishing.
        if (!this.getImmersionEnabled()) {
            if (this.isFinishing()) {
                return;
            }
            this.refreshData();
        }
    }

    @Override
    protected int getLayoutId4() {
        return 2131558593;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the measured time includes the base class setup.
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
