/*
 * Shows the member-level card for users below the lifetime tier. A header holds the avatar, name,
 * current level and available and expiring mileage. A tab area switches between progress toward
 * the next level and the status of keeping the current one, each drawn as a mileage/segment view
 * plus a grid of equity items. handleIntent either hands users of tier 4 and up to the lifetime
 * card screen or builds the tabs, grid and presenter. refreshData then loads or replays the
 * mileage data, and the presenter's showMileageAndCard stores the two models that the tab, click
 * and rendering methods all read afterwards.
 */
package com.zalnolia.talrarix.fhzy.member_card.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.user.UserInfo;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.AirMileageSegmentView;
import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.recycleview.RecyclerTabLayout;
import com.zalnolia.talrarix.fhzy.lifetime_card.activity.LifeTimeCardActivity;
import com.zalnolia.talrarix.fhzy.lifetime_card.activity.LifeTimeMileageActivity;
import com.zalnolia.talrarix.fhzy.member_equity.adapter.MemberEquityAdapter;
import com.zalnolia.talrarix.fhzy.mileage_bill.activity.VelriMexActivity;
import com.zalnolia.talrarix.model.ClubCardModel;
import com.zalnolia.talrarix.model.MemberEquityModel;
import com.zalnolia.talrarix.model.ZhiYinMileageModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.h5entry.H5Launcher;
import app.imageload.ImageLoader;
import memberlevel.MemberLevelPresenter;
import app.mileage4.MileagePresenter;
import app.mileage4.MileageView;
import app.user.UserSession;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class MemberCardActivity extends ActionBarActivity<MileagePresenter> implements MileageView {

    @BindView(R.id.ll_member_card_bg)
    LinearLayout ll_member_card_bg;
    @BindView(R.id.tabLayout)
    RecyclerTabLayout tabLayout;
    @BindView(R.id.iv_user_header)
    ShapeImageView ivUserHeader;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_current_membership_level)
    TextView tvCurrentMembershipLevel;
    @BindView(R.id.tv_current_available_mileage)
    TextView tvCurrentAvailableMileage;
    @BindView(R.id.tv_mileage_due)
    TextView tvMileageDue;

    @BindView(R.id.amsv_mileage_segment)
    AirMileageSegmentView airMileageSegmentView;
    @BindView(R.id.tv_card_name)
    TextView tvCardName;
    @BindView(R.id.tv_mileage_segment)
    TextView tvMileageSegment;
    @BindView(R.id.tv_mileage_segment_desc)
    TextView tvMileageSegmentDesc;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Created only in the non-lifetime branch of handleIntent; holds flattened equity items, with
     * EquityModel entries acting as full-width section headers.
     */
    private MemberEquityAdapter equityAdapter;
    /**
     * Both stay null until showMileageAndCard runs, so the tab and link handlers that read them
     * depend on that callback having arrived first.
     */
    private ZhiYinMileageModel mileageModel;
    private ClubCardModel clubCardModel;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_member_card;
    }

    /**
     * Without a model the "data" extra is null, so refreshData asks the presenter to load the data
     * instead of replaying a passed model.
     */
    public static void start(Activity activity) {
        startWithModel(activity, null);
    }

    /**
     * The model travels under the "data" key, which both handleIntent (for the lifetime redirect)
     * and refreshData read back.
     */
    public static void startWithModel(Activity activity, ZhiYinMileageModel model) {
        Intent intent = new Intent(activity, MemberCardActivity.class);
        intent.putExtra("data", model);
        activity.startActivity(intent);
    }

    /**
     * Tab 0 shows the next level and any other position shows the current level; only tiers other
     * than -1 and 0 get a second tab. The indicator is moved without animation after the content
     * has been redrawn.
     */
    private void onTabSelected(RecyclerHolder holder, CharSequence item, int position) {
        if (position == 0) {
            AnalyticsUtils.trackEventAsync("HY126");
            showNextLevel();
        } else {
            AnalyticsUtils.trackEventAsync("HY127");
            showCurrentLevel();
        }

        tabLayout.setCurrentItem(position, false);
    }

    /**
     * Stores both models before rendering, since showNextLevel reads them. The level name follows
     * the locale: the Chinese name in Chinese locales, the English name otherwise. The next-level
     * tab is drawn by default, and showContent reveals the area that refreshData hid.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void showMileageAndCard(ZhiYinMileageModel model, ClubCardModel card) {
        this.mileageModel = model;
        this.clubCardModel = card;

        // 头部数据
        if (LocaleUtils.isChineseLocale())
            tvCurrentMembershipLevel.setText(card.getCurrMLevel());
        else
            tvCurrentMembershipLevel.setText(card.getCurrMLevelName());
        tvCurrentAvailableMileage.setText(model.getMileage());
        tvMileageDue.setText(card.getNextExpireMileage());

        // 默认为下一级
        showNextLevel();
        showContent();
    }

    /**
     * Juniors get only the qualifying-miles prompt, with segments shown and no detail link. Other
     * levels get a tappable line that opens the lifetime mileage page. Platinum members see their
     * remaining distance to the lifetime card; everyone else sees the miles and segments still
     * needed for the next level. The equity grid then shows the first entry of the infos list.
     */
    private void showNextLevel() {
        if (LocaleUtils.isChineseLocale())
            tvCardName.setText(clubCardModel.getNextMLevel());
        else
            tvCardName.setText(clubCardModel.getNextMLevelName());

        if ("Junior".equals(clubCardModel.getCurrMLevelName())) {
            tvMileageSegment.setText(Html.fromHtml(getString(R.string.member_card_tip1)));
            tvMileageSegmentDesc.setVisibility(View.INVISIBLE);

            airMileageSegmentView.setData(clubCardModel.getUserQualifyingMiles(), 0, clubCardModel.getUserQualifyingSegement(), 0);
            airMileageSegmentView.setShowSegment(true);
            airMileageSegmentView.startAnimation();
        } else {
            tvMileageSegmentDesc.setVisibility(View.VISIBLE);
            tvMileageSegment.setVisibility(View.VISIBLE);

            tvMileageSegmentDesc.setText(Html.fromHtml(getString(R.string.member_card_tip7, clubCardModel.getMaxAirLineDesc(), clubCardModel.getMaxLifetimeMileage())));
            tvMileageSegmentDesc.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_detail, 0);
            tvMileageSegmentDesc.setOnClickListener(this::onFfpLevelClick);

            // The difference is parsed with -1 as the fallback, so only a value equal to zero
            // shows the reached message. For example, "0" gives tip6, while "12000" or unparsable
            // text gives tip5 with the raw string inserted.
            if (StringUtils.contentEquals(clubCardModel.getCurrMLevelName(), "Platinum")) {
                // 白金升白金终生卡
                if (TextHelper.parseIntOrDefault(clubCardModel.getMaxLifetimeMileDiff(), -1) == 0) {
                    tvMileageSegment.setText(R.string.member_card_tip6);
                } else {
                    tvMileageSegment.setText(Html.fromHtml(String.format(getString(R.string.member_card_tip5), clubCardModel.getMaxLifetimeMileDiff(), clubCardModel.getMaxAirLineDesc())));
                }

                airMileageSegmentView.setData(clubCardModel.getPlatinumMiles(), clubCardModel.getTotalQualifyingMiles(), 100.0F, 100);
                airMileageSegmentView.setShowSegment(false);
            } else {
                tvMileageSegment.setText(Html.fromHtml(getString(R.string.member_card_tip4,
                        clubCardModel.getDifferMiles(), clubCardModel.getDifferSegement(), "")));
                airMileageSegmentView.setData(clubCardModel.getUserQualifyingMiles(), clubCardModel.getTotalQualifyingMiles(), clubCardModel.getUserQualifyingSegement(), clubCardModel.getTotalQualifyingSegement());
                airMileageSegmentView.setShowSegment(true);
            }
            airMileageSegmentView.startAnimation();
        }

        // The grid needs at least two infos and a non-empty rights list in the first; entry 0
        // feeds this next-level tab and entry 1 the current-level tab. Each right's beans are
        // flattened into one list, so rights with 2 and 3 beans give 5 items.
        if (mileageModel.getInfos() != null && mileageModel.getInfos().size() >= 2
                && mileageModel.getInfos().get(0).getMemberRightBeanList().size() > 0) {
            List<Object> data = new ArrayList<>();
            for (MemberEquityModel.EquityModel e : mileageModel.getInfos().get(0).getMemberRightBeanList())
                data.addAll(e.getRightBeanList());

            // A header model is prepended only when something was collected; the SpanSizeLookup
            // set up in handleIntent makes it span all four columns.
            if (data.size() > 0) {
                MemberEquityModel.EquityModel equityModel = new MemberEquityModel.EquityModel();
                equityModel.setName(getString(R.string.airline_lounge_access));
                data.add(0, equityModel);
            }

            equityAdapter.setCompactMode(true);
            equityAdapter.setEquityModel(mileageModel.getInfos().get(0));
            equityAdapter.setData2(data);
        } else {
            // Clearing keeps the grid from still showing the other tab's items when this tab has
            // none.
            equityAdapter.clearData();
        }
    }

    /**
     * Juniors get an empty message and a hidden description, with no relegation data shown. For
     * other levels the segment view compares the relegation info's status values with the required
     * ones, and the description shows the counting period with its dashes converted to slashes.
     */
    @SuppressLint("SetTextI18n")
    private void showCurrentLevel() {
        if (LocaleUtils.isChineseLocale())
            tvCardName.setText(clubCardModel.getCurrMLevel());
        else
            tvCardName.setText(clubCardModel.getCurrMLevelName());

        if ("Junior".equals(clubCardModel.getCurrMLevelName())) {
            tvMileageSegment.setText("");
            tvMileageSegmentDesc.setVisibility(View.INVISIBLE);
        } else {
            airMileageSegmentView.setData(clubCardModel.getVipCardRelegationInfo().getStatusMileage(),
                    clubCardModel.getVipCardRelegationInfo().getRequiredMileage(),
                    clubCardModel.getVipCardRelegationInfo().getStatusSegment(),
                    clubCardModel.getVipCardRelegationInfo().getRequiredSegment());
            airMileageSegmentView.setShowSegment(true);
            airMileageSegmentView.startAnimation();
            tvMileageSegmentDesc.setText(getString(R.string.is_your_level_maintained) + " " + DateUtils.convertDashToSlash(clubCardModel.getVipCardRelegationInfo().getCountStartDT()) + "-" + DateUtils.convertDashToSlash(clubCardModel.getVipCardRelegationInfo().getCountEndDT()));
            // The detail icon and the link set by showNextLevel are replaced here, so tapping the
            // period text on this tab does nothing.
            tvMileageSegmentDesc.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tvMileageSegmentDesc.setOnClickListener(MemberCardActivity::ignoreClick);

            // A "Y" qualified flag shows congratulations with the current level; anything else
            // shows the remaining mileage and segment difference.
            if (StringUtils.contentEquals(clubCardModel.getVipCardRelegationInfo().getQualified(), "Y"))
                tvMileageSegment.setText(Html.fromHtml(getString(R.string.congratulations_among_the_carrier, clubCardModel.getCurrMLevel())));
            else
                tvMileageSegment.setText(Html.fromHtml(getString(R.string.you_still_need_to_mileage,
                        clubCardModel.getVipCardRelegationInfo().getMileageDifference(),
                        clubCardModel.getVipCardRelegationInfo().getSegmentDifference())));
        }

        // Same flattening as the next-level tab, but taken from the second infos entry, with a
        // different header and compact mode off.
        if (mileageModel.getInfos() != null && mileageModel.getInfos().size() >= 2
                && mileageModel.getInfos().get(1).getMemberRightBeanList().size() > 0) {
            List<Object> data = new ArrayList<>();
            for (MemberEquityModel.EquityModel e : mileageModel.getInfos().get(1).getMemberRightBeanList())
                data.addAll(e.getRightBeanList());

            if (data.size() > 0) {
                MemberEquityModel.EquityModel equityModel = new MemberEquityModel.EquityModel();
                equityModel.setName(getString(R.string.member_deduct_cards));
                data.add(0, equityModel);
            }

            equityAdapter.setCompactMode(false);
            equityAdapter.setEquityModel(mileageModel.getInfos().get(1));
            equityAdapter.setData2(data);
        } else {
            equityAdapter.clearData();
        }
    }

    // 当前等级页的说明文字不跳转
    private static void ignoreClick(View v) {

    }

    /**
     * Attached only in the non-Junior next-level branch, after clubCardModel is set. It logs the
     * airline and mileage before opening the lifetime mileage page with the card model.
     */
    private void onFfpLevelClick(View v) {
        AnalyticsUtils.trackEventSimple("FFPLevelPage_Click", "会员级别页", " FFPLevel_Click", clubCardModel.getMaxAirLineDesc() + " 累积终身白金卡里程 " + clubCardModel.getMaxLifetimeMileage());
        LifeTimeMileageActivity.start(self(), clubCardModel);
    }

    /**
     * Tier 4 and above is forwarded to the lifetime card screen with the same "data" extra, and
     * none of the setup below runs, so this method creates neither presenter nor equity adapter
     * for those users. Tab titles per tier: -1 gets none, 0 gets one, and any other value gets
     * two; for example, tier 2 gives two tabs and a screen limit of 2.
     */
    @Override
    protected void handleIntent(Intent intent) {
        if (UserSession.getTierLevel() >= 4) {
            // 终身会员特殊处理
            LifeTimeCardActivity.startWithData(self(), (ZhiYinMileageModel) intent.getSerializableExtra("data"));
        } else {
            setTitleRes(R.string.member_card);
            pageName = "HY3";

            presenter = new MemberLevelPresenter();

            List<CharSequence> tabTitles = new ArrayList<>();
            if (UserSession.getTierLevel() == 0)
                tabTitles.add(getString(R.string.member_card_tab1));

            if (UserSession.getTierLevel() != -1 && UserSession.getTierLevel() != 0) {
                tabTitles.add(getString(R.string.member_card_tab1));
                tabTitles.add(getString(R.string.abm));
            }

            RecyclerTabLayout.DefaultAdapter adapter = new RecyclerTabLayout.DefaultAdapter();
            adapter.setData2(tabTitles);
            adapter.setItemClickListener(this::onTabSelected);
            tabLayout.setTabOnScreenLimit(tabTitles.size());
            tabLayout.setUpWithAdapter(adapter);

            equityAdapter = new MemberEquityAdapter(3);
            // Four columns: EquityModel headers take all four spans and every other item takes
            // one, so items sit four to a row beneath each header.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return equityAdapter.getItem(position) instanceof MemberEquityModel.EquityModel ? 4 : 1;
                }
            });
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(equityAdapter);
            // Tiers 3 and 4 share the lifelong background; values outside -1 to 4 keep the
            // layout's own background.
            switch (UserSession.getTierLevel()) {
                case -1:
                    ll_member_card_bg.setBackgroundResource(R.drawable.bg_member_ethysc);
                    break;
                case 0:
                    ll_member_card_bg.setBackgroundResource(R.drawable.bg_member_pthysc);
                    break;
                case 1:
                    ll_member_card_bg.setBackgroundResource(R.drawable.bg_member_gbhysc);
                    break;
                case 2:
                    ll_member_card_bg.setBackgroundResource(R.drawable.bg_member_bjhysc);
                    break;
                case 3:
                case 4:
                    ll_member_card_bg.setBackgroundResource(R.drawable.bg_lifelong_card);
                    break;
            }
        }
    }

    /**
     * Content is hidden first and stays hidden when there is no user info, since the method
     * returns before loading anything. The avatar URL is the fixed host followed by the user's
     * head path. An intent model is replayed through the presenter with its own level; otherwise
     * the presenter loads fresh data.
     */
    @Override
    @SuppressLint("SetTextI18n")
    protected void refreshData() {
        hideContent();

        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo == null) return;
        ImageLoader.getInstance().loadWithPlaceholder(this, "https://m.carrier.example:9062" + userInfo.getHeadUrl(), ivUserHeader, R.drawable.icon_member_header_placeholder);
        tvUserName.setText(UserSession.getDisplayName(userInfo));

        ZhiYinMileageModel mileage = (ZhiYinMileageModel) getIntent().getSerializableExtra("data");
        if (mileage == null) {
            presenter.loadData();
        } else {
            presenter.showMileage(mileage.getCrmUserLevel(), mileage);
        }
    }

    /**
     * Logs the back tap before delegating to the normal back handling.
     */
    @Override
    public void onBackPressed() {
        AnalyticsUtils.trackEventSimple("FFPLevelPage_Click", "会员级别页", "Head_Click", "返回");

        super.onBackPressed();
    }

    /**
     * Handles the three bound text views by id, bracketed by the monitoring enter and exit calls.
     * The handbook opens a different page for tier -1, tier 0 and tiers above 0; tiers below -1
     * open nothing.
     */
    @OnClick({R.id.tv_handbook, R.id.tv_mileage_bill, R.id.tv_consume})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_handbook:
                AnalyticsUtils.trackEventSimple("FFPLevelPage_Click", "会员级别页", " FFPLevel_Click", "会员手册");

                if (UserSession.getTierLevel() == -1)
                    H5Launcher.openEthysc(self());
                else if (UserSession.getTierLevel() == 0)
                    H5Launcher.openPthysc(self());
                else if (UserSession.getTierLevel() > 0)
                    H5Launcher.openGbhysc(self());
                break;
            case R.id.tv_mileage_bill:
                AnalyticsUtils.trackEventSimple("FFPLevelPage_Click", "会员级别页", " FFPLevel_Click", "里成账单");

                VelriMexActivity.start(this);
                break;
            case R.id.tv_consume:
                AnalyticsUtils.trackEventSimple("FFPLevelPage_Click", "会员级别页", " FFPLevel_Click", "去消费");

                WebViewActivity.startWithDefaultUrl(self());
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Rebinds the equity grid so its rows are redrawn with the new configuration's resources.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 配置变化时刷新权益列表
        equityAdapter.notifyDataSetChanged();
    }

    /**
     * Tracing starts before super.onCreate and the end marker follows it, so the measured span
     * includes the base class's creation work. The lifecycle overrides below bracket their super
     * calls the same way.
     */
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

    /**
     * Stop is reported before super.onStop, with no end marker.
     */
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
