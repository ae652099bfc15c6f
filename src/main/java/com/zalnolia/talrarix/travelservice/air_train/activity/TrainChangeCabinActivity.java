/*
 * Shows the cabins on offer for a replacement train during a ticket change, and sends the user on
 * to confirm once one is chosen. The change model arrives as a Parcelable extra under "data",
 * written by start and read in handleIntent, which fills the segment header, the prompt and the
 * cabin list. Tapping a cabin writes that cabin into the same model and asks the presenter to load
 * the change, after a tips dialog if there are tips. showChangePrices then opens the confirm
 * screen with the model, after showing notes if any.
 */
package com.zalnolia.talrarix.travelservice.air_train.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrarix.base.common.layout.PromptView;
import com.talrarix.base.model.common.DialogModel;
import com.talrarix.base.ui.dialog.DialogConfirm;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.UserNotesFragment;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.train.TrainSegmentLayout;
import com.zalnolia.talrarix.model.air_train.TrainChangeCabinModel;
import com.zalnolia.talrarix.model.air_train.TrainChangeModel;
import com.zalnolia.talrarix.model.air_train.TrainChangePriceModel;
import com.zalnolia.talrarix.travelservice.air_train.adapter.TrainChangeCabinAdapter;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.train.TrainChangePresenter;
import app.train.TrainChangePriceView;

import java.util.List;

import app.veldelix.TrainChangePricePresenter;

import kotlin.Unit;
@NBSInstrumented
public class TrainChangeCabinActivity extends ActionBarActivity<TrainChangePresenter> implements TrainChangePriceView {

    @BindView(R.id.train_segment_layout)
    TrainSegmentLayout trainSegmentLayout;
    @BindView(R.id.cabin_view)
    RecyclerView cabinView;
    @BindView(R.id.prompt_view)
    PromptView promptView;


    private TrainChangeCabinAdapter cabinAdapter;

    /**
     * The one change request this screen works on: handleIntent reads it, a chosen cabin is
     * written into it, and openChangeConfirm hands it on.
     */
    private TrainChangeModel trainChangeModel;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_train_change_cabin;
    }

    @Override
    protected void handleIntent(Intent intent) {
        trainChangeModel = intent.getParcelableExtra("data");
        // Without a model the method stops here, so the title, the list and the presenter are not
        // set up by it.
        if (trainChangeModel == null) {
            return;
        }
        setTitleText(getString(R.string.train_order_detail_change_ticket) + ": "
                + trainChangeModel.getOriginalTrainModel().getDEPARTURE_ARRIVAL_AIRPORT_NAME());
        // The presenter is assigned only here; onCabinItemClick calls loadTrainChange on it, and
        // this activity implements TrainChangePriceView, the interface that declares
        // showChangePrices.
        presenter = new TrainChangePricePresenter();
        trainSegmentLayout.setChangeData(trainChangeModel.getChangeSegmentModel(), trainChangeModel.getChangeCabinModel());
        cabinAdapter = new TrainChangeCabinAdapter();
        cabinAdapter.setChildClickListener(this::onCabinItemClick);
        cabinView.setLayoutManager(new LinearLayoutManager(self()));
        cabinView.setAdapter(cabinAdapter);
        promptView.setPromptContent(trainChangeModel.getChangeSegmentModel().getCabinTip());
        cabinAdapter.setData2(trainChangeModel.getChangeSegmentModel().getTicketDataList());
    }

    private void onCabinItemClick(RecyclerHolder holder, View view, TrainChangeCabinModel model, int pos) {
        // The change button and the item's bottom area both start the change. When train tips
        // exist, the cabin is written into the model only after the dialog reports confirm as
        // true. On false nothing is stored or loaded, and any earlier choice stays in place.
        if (view.getId() == R.id.btn_change || view.getId() == R.id.ll_bottom) {
            if (StringUtils.isNotEmpty(trainChangeModel.getTrainTips())) {
                DialogModel dialogModel = new DialogModel();
                dialogModel.setContent(trainChangeModel.getTrainTips());
                dialogModel.setConfirmString(getString(R.string.car_i_know));
                DialogConfirm.showDialogWithCallback(self(), dialogModel, confirm -> onCabinChangeConfirmed(model, confirm));
            } else {
                trainChangeModel.setChangeCabinModel(model);
                presenter.loadTrainChange(trainChangeModel);
            }
            return;
        }

        // Opens a fixed web page in WebViewActivity; clicks on child views other than these three
        // ids are ignored.
        if (view.getId() == R.id.tv_who_charge) {
            WebViewActivity.startWithUrl(self(), "https://m.carrier.example/ac/18");
        }
    }

    /**
     * This is the dialog callback. confirm is unboxed, so it must not be null. The Unit result is
     * always null.
     */
    private Unit onCabinChangeConfirmed(TrainChangeCabinModel model, Boolean confirm) {
        if (confirm) {
            trainChangeModel.setChangeCabinModel(model);
            presenter.loadTrainChange(trainChangeModel);
        }
        return null;
    }

    @Override
    public void showChangePrices(TrainChangePriceModel priceModel, List<String> tips) {
        // Any tips must be acknowledged in a notes dialog before the confirm screen opens; with no
        // tips it opens at once. Each tip is followed by two break tags, so ["a", "b"] becomes
        // "a<br/><br/>b<br/><br/>".
        if (ListUtils.isNotEmpty(tips)) {
            StringBuilder content = new StringBuilder();
            for (String tip : tips) {
                content.append(tip).append("<br/>").append("<br/>");
            }
            UserNotesFragment.showWithListener(
                    self(),
                    getString(R.string.train_change_cabin_tip),
                    content.toString(),
                    getString(R.string.credit_coupon_confirm),
                    false, this::openChangeConfirm);
        } else {
            openChangeConfirm();
        }
    }

    /**
     * The model passed on carries the cabin written in by the click handling.
     */
    private void openChangeConfirm() {
        TrainChangeConfirmActivity.start(self(), trainChangeModel);
    }

    /**
     * Stores the model under the same "data" key that handleIntent reads back with
     * getParcelableExtra.
     */
    public static void start(Context context, TrainChangeModel changeModel) {
        Intent intent = new Intent(context, TrainChangeCabinActivity.class);
        intent.putExtra("data", changeModel);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the create-end mark follows it, so the measured
        // span encloses the base class's onCreate.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The other lifecycle overrides follow the same pattern: a networkbench hook before super
        // and an end hook after it. onStop only reports the stop before super.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
