/*
 * Lists the user's lifetime mileage as six rows: a lifetime total followed by five per-source
 * lifetime mileages. The data comes either from the ClubCardModel in the "data" extra or, when
 * that is absent, from a next-level query for the user's primary tier. Both paths end in
 * showMileageList, which builds the rows and reveals the content.
 */
package com.zalnolia.talrarix.fhzy.lifetime_card.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.net.BaseErrorObserver;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.fhzy.lifetime_card.adapter.LifeTimeMileageAdapter;
import com.zalnolia.talrarix.model.ClubCardModel;
import com.zalnolia.talrarix.model.LifeTimeMileageModel;

import app.user.UserSession;

import app.api.ServiceApi;

/**
 * 终身卡员
 */
@NBSInstrumented
public class LifeTimeMileageActivity extends ActionBarActivity {

    @BindView(R.id.tvCardName)
    TextView tvCardName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The card model is passed as a Serializable extra under "data"; a null model makes
     * handleIntent fetch the data instead.
     */
    public static void start(Context context, ClubCardModel cardModel) {
        Intent intent = new Intent(context, LifeTimeMileageActivity.class);
        intent.putExtra("data", cardModel);
        context.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.MIKA_managementrecords);
        // Content stays hidden until showMileageList runs, whether that happens right away or
        // after the network reply.
        hideContent();
        ClubCardModel cardModel = (ClubCardModel) intent.getSerializableExtra("data");
        if (cardModel == null) {
            // Only a successful reply fills the list; the query uses the user's primary tier name
            // taken from UserSession.
            ServiceApi.getInstance().queryNextLevel(this, UserSession.getUserInfo().getPrimaryTierName(), new BaseErrorObserver<ClubCardModel>(true, true) {
                @Override
                public void onSuccess(ClubCardModel o) {
                    showMileageList(o);
                }
            });
        } else {
            showMileageList(cardModel);
        }
    }

    /**
     * Builds a new adapter on each call, so repeated calls replace the list rather than appending
     * to it. Each row takes a title string, a mileage value from the model, a unit or label
     * string, and a description string.
     */
    public void showMileageList(ClubCardModel o) {
        RecyclerAdapter<LifeTimeMileageModel, RecyclerHolder> adapter = new LifeTimeMileageAdapter();
        // The first row is the lifetime total and uses its own conversion label; the other five
        // rows share one label string and differ in title, value and description.
        adapter.addData(new LifeTimeMileageModel(getString(R.string.LB_lifetotal), o.getTalraRixSystemLifetimeMileage(), getString(R.string.LB_conversion), getString(R.string.ttt_liejipure)));
        adapter.addData(new LifeTimeMileageModel(getString(R.string.eDe_s_mileage), o.getCALifetimeMileage(), getString(R.string.EHF_TXT_MINI), getString(R.string.ttt_liejiolud)));
        adapter.addData(new LifeTimeMileageModel(getString(R.string.ZYK_mile), o.getZHLifetimeMileage(), getString(R.string.EHF_TXT_MINI), getString(R.string.ttt_liejidiff)));
        adapter.addData(new LifeTimeMileageModel(getString(R.string.ALL_s_mileage), o.getSCLifetimeMileage(), getString(R.string.EHF_TXT_MINI), getString(R.string.ttt_liejismb)));
        adapter.addData(new LifeTimeMileageModel(getString(R.string.Dian_note17), o.getNXLifetimeMileage(), getString(R.string.EHF_TXT_MINI), getString(R.string.ttt_liejihuangmeng)));
        adapter.addData(new LifeTimeMileageModel(getString(R.string.LB_duomileageDo), o.getTVLifetimeMileage(), getString(R.string.EHF_TXT_MINI), getString(R.string.ttt_liejiduomeng)));
        // The layout manager is set before the adapter, and showContent comes last so the list is
        // populated before it becomes visible.
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(adapter);
        showContent();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_life_time_mileage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing wraps super.onCreate, so the base class's setup, including handleIntent if the
        // base calls it, counts toward the traced creation.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int arg0, KeyEvent arg1) {
        NBSActionInstrumentation.onKeyDownAction(arg0, this.getClass().getName());
        return super.onKeyDown(arg0, arg1);
    }

    @Override
    public void onRestart() {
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
        // The stop is reported to the state monitor before the superclass runs its own onStop.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
