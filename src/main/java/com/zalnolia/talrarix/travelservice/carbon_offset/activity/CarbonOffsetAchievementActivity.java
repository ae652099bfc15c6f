/*
 * Shows the signed-in member's carbon offset achievements: a profile header, emission totals, a
 * yearly ranking list, travel tracks and a certificate button. handleIntent sets the screen up by
 * creating the presenter and the ranking adapter. refreshData hides the content and asks the
 * presenter for data, and the presenter answers through the CarbonOffsetView callbacks
 * showAchievement and showCertificates. Tapping the certificate button calls
 * presenter.loadCertificates, whose result comes back through showCertificates to open the
 * certificate dialog. The lifecycle overrides wrap each super call in NBS instrumentation calls.
 */
package com.zalnolia.talrarix.travelservice.carbon_offset.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.talrarix.base.ui.dialog.DialogAlert;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.model.CarbonOffsetAchievementModel;
import com.zalnolia.talrarix.model.CarbonOffsetCertificateModel;
import com.zalnolia.talrarix.travelservice.carbon_offset.adapter.CarbonOffsetAchievementRankingAdapter;
import com.zalnolia.talrarix.travelservice.carbon_offset.fragment.CarbonOffsetCertificateDialog;
import com.zalnolia.talrarix.travelservice.carbon_offset.fragment.CarbonOffsetTracksFragment;
import com.zalnolia.talrarix.travelservice.carbon_offset.view.MapContainer;

import java.util.ArrayList;

import app.config.ServerConfig;
import app.imageload.ImageLoader;
import app.carbon.offset.CarbonOffsetAchievementPresenter;
import app.carbon.view.CarbonOffsetPresenter;
import app.carbon.view.CarbonOffsetView;
import app.user.UserSession;
import app.util.StringUtils;

@NBSInstrumented
public class CarbonOffsetAchievementActivity extends ActionBarActivity<CarbonOffsetPresenter> implements CarbonOffsetView {

    @BindView(R.id.ivHeader)
    ShapeImageView ivHeader;
    @BindView(R.id.tvRankingsTitle)
    TextView tvRankingsTitle;
    @BindView(R.id.tvRankingsDesc)
    TextView tvRankingsDesc;
    @BindView(R.id.map_container)
    MapContainer map_container;
    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;
    @BindView(R.id.btnCertificate)
    AirButton btnCertificate;
    @BindView(R.id.tlSegment)
    TextLayout tlSegment;
    @BindView(R.id.tlMileage)
    TextLayout tlMileage;
    @BindView(R.id.tlAmount)
    TextLayout tlAmount;
    @BindView(R.id.tv_carbon_year)
    TextView tv_carbon_year;
    @BindView(R.id.rvRanking)
    RecyclerView rvRanking;
    @BindView(R.id.tvTvCarbonEmissionHint)
    TextView tvTvCarbonEmissionHint;
    @BindView(R.id.tvCarbonEmission)
    TextView tvCarbonEmission;
    @BindView(R.id.ivCarbonTips)
    ImageView ivCarbonTips;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvUserCard)
    TextView tvUserCard;
    /**
     * Created in handleIntent and filled by showAchievement, which passes it the user info and the
     * rank list on each load.
     */
    private CarbonOffsetAchievementRankingAdapter rankingAdapter;

    /**
     * Opens nothing by itself; the dialog appears only when the presenter calls showCertificates
     * with the loaded list.
     */
    private void onCertificateClick(View v) {
        presenter.loadCertificates();
    }

    /**
     * Shows the emissions statement in an alert with no callback. This listener is attached in
     * showAchievement, so the tips icon does nothing until the first load completes.
     */
    private void onCarbonTipsClick(View v){
        DialogAlert.showMessageWithCallback(self(), getString(R.string.air_miles_emissions_statement), null);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, CarbonOffsetAchievementActivity.class));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showAchievement(CarbonOffsetAchievementModel model) {
        // The header image, name and card line come from UserSession, not from model, so they are
        // filled even when model carries no user info.
        ImageLoader.getInstance().loadSimple(self(), ServerConfig.buildUrl(UserSession.getHeadUrl()), ivHeader);
        tvUserName.setText(UserSession.getLocalizedName());
        // Joins the tier display name and the masked member number with a single space.
        tvUserCard.setText(UserSession.getTierDisplayName(self())+" "+ StringUtils.maskMiddleDigits(UserSession.getZiYinNo()));
        CarbonOffsetAchievementModel.UserInfoModel userInfo = model.getUserInfo();
        // Every value read from userInfo is skipped when it is null, so those views keep whatever
        // text they had before.
        if (userInfo != null) {
            tvCarbonEmission.setText(userInfo.getEMISSIONS());
            tlSegment.setTitleText(userInfo.getTRAVELCOUNT());
            tlMileage.setTitleText(userInfo.getMILEAGE());
            // The fee is appended right after the label with no separator, so a label "Total:" and
            // a fee "120" render as "Total:120".
            tlAmount.setTitleText(getString(R.string.total_amount) + userInfo.getEMD_FEE());
        }
        // The year line is always filled, while the personal ranking line below is updated only
        // when userInfo exists.
        tv_carbon_year.setText(getString(R.string.carbon_offset_ranking_year,model.getYear()));
        if (userInfo!=null) {
            tvRankingsDesc.setText(getString(R.string.your_ranking_year,userInfo.getRanking()));
        }
        // The adapter gets userInfo even when it is null, together with the rank list.
        rankingAdapter.setUserInfo(model.getUserInfo());
        rankingAdapter.setData2(model.getRankList());
        // Expects the layout to host a CarbonOffsetTracksFragment under minFragment, because the
        // cast and the addTracks call rely on it being there.
        CarbonOffsetTracksFragment fragment = (CarbonOffsetTracksFragment) getSupportFragmentManager().findFragmentById(R.id.minFragment);
        fragment.addTracks(model.travelList);
        ivCarbonTips.setOnClickListener(this::onCarbonTipsClick);
        // Shows the content that refreshData hid before loading.
        showContent();
    }

    @Override
    public void showCertificates(ArrayList<CarbonOffsetCertificateModel> data) {
        // Receives the list loaded after a certificate-button tap and opens the certificate dialog
        // with it.
        CarbonOffsetCertificateDialog.show137(self(), data);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The presenter is created here, and refreshData dereferences presenter, so this method
        // has to run before any refresh.
        setTitleRes(R.string.carbon_offset_achievement);
        AnalyticsTracker.trackEventSimple("CarbonOffsetAchievement_View","我的成就","CarbonOffsetAchievement_View","我的成就");
        presenter = new CarbonOffsetAchievementPresenter();
        rankingAdapter = new CarbonOffsetAchievementRankingAdapter();
        rvRanking.setLayoutManager(new LinearLayoutManager(self()));
        rvRanking.setAdapter(rankingAdapter);
        map_container.setScrollView(scroll_view);
        btnCertificate.setOnClickListener(this::onCertificateClick);
    }

    @Override
    protected void refreshData() {
        // Hides the content while loading; showAchievement shows it again once data arrives.
        hideContent();
        presenter.loadAchievement();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_carbon_offset_achievement;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so everything the base class does on creation
        // falls inside the span that activityCreateEndIns closes.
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
        // Reports the stop before calling super.onStop and, unlike the other hooks, makes no
        // matching end call.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
