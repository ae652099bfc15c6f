/*
 * Shows the lifetime card page: the signed-in user's avatar, name and tier, progress toward the
 * next card, and two four-column grids of benefits. start or startWithData launches it, optionally
 * carrying a mileage model in the "data" extra. handleIntent sets up the presenter and both
 * adapters. refreshData then either loads data through the presenter or passes it the carried
 * model, and the presenter is expected to call back showLifeTimeMileage. hideContent and
 * showContent switch the title bar between light and dark styling while data is pending or shown,
 * and the two detail screens open from click listeners installed with the data.
 */
package com.zalnolia.talrarix.fhzy.lifetime_card.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrarix.base.model.user.UserInfo;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ImmersionActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.ColorResolver;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.zalnolia.talrarix.common.widget.scrollview.AirNestedScrollView;
import com.zalnolia.talrarix.fhzy.member_equity.adapter.MemberEquityAdapter;
import com.zalnolia.talrarix.model.LifeTimeCardModel;
import com.zalnolia.talrarix.model.MemberEquityModel;
import com.zalnolia.talrarix.model.ZhiYinMileageModel;

import app.mileage3.ZhiYinMileagePresenter;
import app.mileage3.ZhiYinMileageView;
import app.imageload.ImageLoader;
import app.user.UserSession;
import mileage.LifeTimeCardPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 终身卡员
 */
@NBSInstrumented
public class LifeTimeCardActivity extends ImmersionActivity<ZhiYinMileagePresenter> implements ZhiYinMileageView {

    /**
     * The bound views below are assigned by LifeTimeCardActivity_ViewBinding when the layout is
     * bound, and are set back to null on unbind.
     */
    @BindView(R.id.nestedScrollView)
    AirNestedScrollView nestedScrollView;
    @BindView(R.id.iv_user_header)
    ShapeImageView iv_user_header;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_level_desc)
    TextView tv_user_level_desc;
    @BindView(R.id.tv_current_progress)
    TextView tv_current_progress;
    @BindView(R.id.tv_mileage_short)
    TextView tv_mileage_short;
    @BindView(R.id.tv_next_card_name)
    TextView tv_next_card_name;
    @BindView(R.id.tv_total_progress)
    TextView tv_total_progress;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.ll_card_mileage)
    LinearLayout ll_card_mileage;
    @BindView(R.id.recycler_view_upgrade)
    RecyclerView recycler_view_upgrade;
    @BindView(R.id.recycler_view_current)
    RecyclerView recycler_view_current;

    /**
     * Both adapters are created once in handleIntent and reused by every showLifeTimeMileage call
     * and every configuration change; upgradeAdapter shows the benefits of the entry at index 1,
     * currentAdapter those at index 0.
     */
    private MemberEquityAdapter upgradeAdapter;
    private MemberEquityAdapter currentAdapter;

    /**
     * Passes the card's tier history list to the history screen; the clicked view argument is
     * ignored.
     */
    private void openHistory(LifeTimeCardModel cardModel, View view) {
        LifeTimeCardHistoryActivity.start(this, cardModel.getTierHisList());
    }

    /**
     * Passes the card's mile infos as the ClubCardModel that LifeTimeMileageActivity expects; with
     * a non-null value that screen skips its own network query.
     */
    private void openMileage(LifeTimeCardModel cardModel, View view) {
        LifeTimeMileageActivity.start(self(), cardModel.getMileInfos());
    }

    /**
     * Launches with a null extra, so refreshData takes the presenter.loadData path.
     */
    public static void start(Activity activity) {
        startWithData(activity, null);
    }

    /**
     * The model travels as a Serializable extra under "data", which is the key refreshData reads
     * back.
     */
    public static void startWithData(Activity activity, ZhiYinMileageModel individualMileage) {
        // The event is tracked on every launch request, before the activity is started.
        AnalyticsUtils.trackEventAsync("HYX9");
        Intent intent = new Intent(activity, LifeTimeCardActivity.class);
        intent.putExtra("data", individualMileage);
        activity.startActivity(intent);
    }

    /**
     * After the content is shown, the title bar gets dark back icon and text colors; hideContent
     * sets the light ones, so the pair must change together.
     */
    @Override
    public void showContent() {
        super.showContent();
        backButton.setImageResource(R.mipmap.icon_back_black);
        titleView.setTextColor(ColorResolver.getColor2(R.color.black_101010));
        rightLabelView.setTextColor(ColorResolver.getColor2(R.color.black_101010));
    }


    @Override
    protected void handleIntent(Intent intent) {
        // The presenter assigned here is the one refreshData calls, so this setup must precede
        // refreshData. The intent parameter is not read; the extra is read later in refreshData.
        setTitleRes(R.string.SYK_rights);
        pageName = "HY3";
        presenter = new LifeTimeCardPresenter();
        rightLabelView.setText(R.string.MIKA_billDetail6);

        //UI 初始化
        UserInfo userInfo = UserSession.getUserInfo();
        // The avatar is loaded only when user info exists, by appending the user's head URL path
        // to a fixed base address and showing a default head image as placeholder.
        if (userInfo != null) {
            ImageLoader.getInstance().loadWithPlaceholder(this, "https://m.member.example:9062" + userInfo.getHeadUrl(), iv_user_header, R.mipmap.img_member_head_default);
        }
        tv_user_level_desc.setText(UserSession.getTierDisplayName(self()));
        tv_user_name.setText(UserSession.getLocalizedName());

        nestedScrollView.setup(self(), toolbar);

        // Created before any data arrives, so showLifeTimeMileage and onConfigurationChanged
        // always find the adapters, even if they end up empty.
        upgradeAdapter = new MemberEquityAdapter(4);
        currentAdapter = new MemberEquityAdapter(4);
    }

    @Override
    protected void refreshData() {
        // Hiding first switches the title bar to its light style until showLifeTimeMileage calls
        // showContent.
        hideContent();
        ZhiYinMileageModel lifeTimeCardModel = (ZhiYinMileageModel) getIntent().getSerializableExtra("data");
        // A missing extra means nothing was passed in, so the presenter loads the data itself;
        // otherwise the passed model is handed to the presenter to display.
        if (lifeTimeCardModel == null) {
            presenter.loadData();
        } else {
            presenter.showMileage(lifeTimeCardModel);
        }
    }

    /**
     * Redraws every row of both grids after a configuration change, using the adapters created in
     * handleIntent.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        upgradeAdapter.notifyDataSetChanged();
        currentAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the page from the card model and the mileage model. It installs the history listener
     * on the title bar's right label, sets up the progress section, and builds both benefit grids,
     * each headed by a titled EquityModel. It then installs the mileage listener and shows the
     * content; calling it again replaces the listeners and the adapter data.
     */
    @Override
    public void showLifeTimeMileage(LifeTimeCardModel cardModel, ZhiYinMileageModel mileageModel) {

        //升级里程
        rightLabelView.setOnClickListener(v -> openHistory(cardModel, v));
        // The progress section needs at least two bars, because the bar at index 1 is the next
        // card; with fewer bars the progress views keep what the layout gave them.
        if (cardModel.getProgressBarList() != null && cardModel.getProgressBarList().size() > 1) {
            tv_current_progress.setText(cardModel.getCurrentYearLifetimePoints());
            tv_next_card_name.setText(cardModel.getProgressBarList().get(1).getName());
            tv_total_progress.setText(String.valueOf(cardModel.getProgressBarList().get(1).getStart()));
            // The max must be set before the progress, because ProgressBar clamps progress to the
            // current max. For example, a start of 1000 with points "650" gives max 1000 and
            // progress 650.
            progressBar.setMax(cardModel.getProgressBarList().get(1).getStart());
            progressBar.setProgress(TextHelper.parseIntOrZero(cardModel.getCurrentYearLifetimePoints()));
            // The remaining amount is read back from the bar, so it uses the clamped value. With
            // max 1000 and progress 650 it shows 350, and points beyond the max show 0.
            TextLinkUtils.getInstance().setDefaultLinkText(self(), tv_mileage_short, getString(R.string.ZYK_jihuoshengji2, String.valueOf(progressBar.getMax() - progressBar.getProgress())));
        }

        //权益列表
        List<Object> upgradeList = new ArrayList<>();
        MemberEquityModel.EquityModel equityModel = new MemberEquityModel.EquityModel();
        equityModel.setName(getString(R.string.DJK_quyi));
        // Benefits of the next tier require at least two infos; with fewer, upgradeAdapter keeps
        // whatever data it already had.
        if (mileageModel.getInfos() != null && mileageModel.getInfos().size() > 1) {
            upgradeList.add(equityModel);
            // Each member-right group's right beans are flattened into one list after the header
            // item, so the grid mixes one header with many benefit cells.
            for (MemberEquityModel.EquityModel model : mileageModel.getInfos().get(1).getMemberRightBeanList()) {
                upgradeList.addAll(model.getRightBeanList());
            }
            upgradeAdapter.setEquityModel(mileageModel.getInfos().get(1));
            upgradeAdapter.setData2(upgradeList);
            upgradeAdapter.setCompactMode(false);
        }
        // The layout manager and adapter are attached even when no data was set, so the grid can
        // simply be empty.
        recycler_view_upgrade.setLayoutManager(new GridLayoutManager(this, 4));
        recycler_view_upgrade.setAdapter(upgradeAdapter);

        //你的权益
        List<Object> currentList = new ArrayList<>();
        MemberEquityModel.EquityModel equityModel2 = new MemberEquityModel.EquityModel();
        equityModel2.setName(getString(R.string.ttt_name11));
        // Only one info is needed for the current tier, which sits at index 0; compact mode is
        // turned on here and off for the upgrade grid.
        if (mileageModel.getInfos() != null && mileageModel.getInfos().size() > 0) {
            currentList.add(equityModel2);
            for (MemberEquityModel.EquityModel model : mileageModel.getInfos().get(0).getMemberRightBeanList()) {
                currentList.addAll(model.getRightBeanList());
            }
            currentAdapter.setEquityModel(mileageModel.getInfos().get(0));
            currentAdapter.setData2(currentList);
            currentAdapter.setCompactMode(true);
        }
        recycler_view_current.setLayoutManager(new GridLayoutManager(this, 4));
        recycler_view_current.setAdapter(currentAdapter);

        //点击进度
        ll_card_mileage.setOnClickListener(v -> openMileage(cardModel, v));
        //显示
        showContent();
    }

    /**
     * Reverses the showContent styling: the light back icon and light title and label colors are
     * used while content is hidden.
     */
    @Override
    public void hideContent() {
        super.hideContent();
        backButton.setImageResource(R.mipmap.icon_title_back);
        titleView.setTextColor(ColorResolver.getColor2(R.color.white_eeeeee));
        rightLabelView.setTextColor(ColorResolver.getColor2(R.color.white_eeeeee));
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_life_time_card;
    }

    /**
     * Tracing starts before super.onCreate, so the base class's layout and binding work fall
     * inside the traced span, which ends once super returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int arg0, KeyEvent arg1) {
        // The key press is recorded first and then handled normally, so the return value is the
        // superclass's.
        NBSActionInstrumentation.onKeyDownAction(arg0, this.getClass().getName());
        return super.onKeyDown(arg0, arg1);
    }

    @Override
    public void onRestart() {
        // Each lifecycle override wraps the super call in begin and end instrumentation hooks and
        // leaves the behavior to the superclass.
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
        // The state monitor is told about the stop before the superclass handles it.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
