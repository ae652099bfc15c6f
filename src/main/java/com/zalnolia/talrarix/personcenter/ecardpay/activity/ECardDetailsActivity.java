/*
 * Lists the prepaid cards behind a request in two lists, regular cards and giveaway cards, and
 * lets the user start cancelling a card from either list. openCardDetails passes a
 * PrepaidDetailsRequestModel under "data". handleIntent reads it, creates the presenter, picks
 * titles by whether the request is a refund and builds one ECardDetailsAdapter per list.
 * refreshData hides the content and asks the presenter for details, which come back through
 * showPrepaidDetails. A cancel tap shows a confirmation dialog whose callback passes the card's
 * number and password to the presenter.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.ecard.PrepaidDetailsModel;
import com.zalnolia.talrarix.model.ecard.PrepaidDetailsRequestModel;
import com.zalnolia.talrarix.personcenter.ecardpay.adapter.ECardDetailsAdapter;

import java.util.List;

import app.ecard.PrepaidDetailsPresenter;
import app.ecard.PrepaidDetailsView;
import app.ecard.presenter.ECardActivationPresenter;

@NBSInstrumented
public class ECardDetailsActivity extends ActionBarActivity<PrepaidDetailsPresenter>
        implements PrepaidDetailsView {

    @BindView(R.id.cardView)
    RecyclerView cardView;
    @BindView(R.id.tvGiveawayCard)
    TextView tvGiveawayCard;
    @BindView(R.id.giveawayView)
    RecyclerView giveawayView;

    /**
     * Both adapters are built from the same request model; they differ only in which list they
     * fill and which click handler they report to.
     */
    private ECardDetailsAdapter cardAdapter;
    private ECardDetailsAdapter giveawayAdapter;
    /**
     * Set in handleIntent and read by refreshData and cancelCard, so both rely on handleIntent
     * having run first.
     */
    private PrepaidDetailsRequestModel requestModel;

    private void showConfirmDialog(final PrepaidDetailsModel detailsModel) {
        // The dialog has no title, and the callback passed here runs cancelCard for this one card.
        DialogUtils.showDialogWithoutTitle(self(),
                getString(2131823794),
                dialog -> cancelCard(detailsModel, dialog));
    }

    private void cancelCard(PrepaidDetailsModel detailsModel, AlertDialog dialog) {
        // The request combines the clicked item's card number and password with the account id of
        // the request model this screen was opened with.
        presenter.queryPrepaidList(detailsModel.getCardNo(), detailsModel.getCardPassword(), requestModel.getAccountId());
    }

    private void onCardChildClick(RecyclerHolder holder, View v, PrepaidDetailsModel item, int position) {
        // Only the cancel button is handled; clicks on any other child view of a row are ignored.
        switch (v.getId()) {
            case R.id.tvCancel:
                // 注销按钮
                showConfirmDialog(item);
                break;
        }
    }

    private void onGiveawayChildClick(RecyclerHolder holder, View v, PrepaidDetailsModel item, int position) {
        // Handles clicks the same way as the card list, so a giveaway card is cancelled through
        // the same dialog and request.
        switch (v.getId()) {
            case R.id.tvCancel:
                // 注销按钮
                showConfirmDialog(item);
                break;
        }
    }

    public static void openCardDetails(Context context, PrepaidDetailsRequestModel requestModel) {
        Intent intent = new Intent(context, ECardDetailsActivity.class);
        intent.putExtra("data", requestModel);
        context.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        requestModel = (PrepaidDetailsRequestModel) intent.getSerializableExtra("data");
        // The presenter is created here rather than earlier, so anything that uses it, refreshData
        // included, must run after this method.
        presenter = new ECardActivationPresenter();

        // Refund requests get a different screen title and giveaway-section header than other
        // requests.
        if (requestModel.isRefund()) {
            setTitleRes(2131823974);
            tvGiveawayCard.setText(2131824089);
        } else {
            setTitleRes(2131823795);
            tvGiveawayCard.setText(2131822275);
        }

        cardAdapter = new ECardDetailsAdapter(requestModel);
        cardAdapter.setChildClickListener(this::onCardChildClick);
        cardView.setLayoutManager(new LinearLayoutManager(self()));
        cardView.setAdapter(cardAdapter);

        giveawayAdapter = new ECardDetailsAdapter(requestModel);
        giveawayAdapter.setChildClickListener(this::onGiveawayChildClick);
        giveawayView.setLayoutManager(new LinearLayoutManager(self()));
        giveawayView.setAdapter(giveawayAdapter);
    }

    @Override
    protected void refreshData() {
        // The content stays hidden until showPrepaidDetails fills both lists and calls
        // showContent.
        hideContent();
        presenter.queryPrepaidDetail(requestModel);
    }

    @Override
    public void showPrepaidDetails(List<PrepaidDetailsModel> cardDetails, List<PrepaidDetailsModel> giveawayDetails) {
        cardAdapter.setData2(cardDetails);
        giveawayAdapter.setData2(giveawayDetails);
        // The giveaway header is hidden when that list is empty, so giveawayDetails must be
        // non-null; the card list has no such header.
        tvGiveawayCard.setVisibility(giveawayDetails.isEmpty() ? View.GONE : View.VISIBLE);
        showContent();
    }

    @Override
    protected int getLayoutId4() {
        return 2131558594;
    }

    @Override
    public void onCreate(Bundle bundle) {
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
