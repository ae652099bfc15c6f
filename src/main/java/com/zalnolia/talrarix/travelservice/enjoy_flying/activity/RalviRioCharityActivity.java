/*
 * handleIntent creates the presenter and the three adapters and attaches the click and scroll
 * listeners. Each showCharity call then stores the model, fills the adapters and calls
 * showContent, while refreshData calls hideContent. A tap on a grid amount or on a patrol row's
 * donate view calls presenter.donate with a task id and an amount. scrollOffset is shared by the
 * scroll listener, showCharity, refreshData and onResume, and each of them passes it through
 * updateTitleBarStyle, which switches the title text, back icon and status bar font at an alpha
 * threshold.
 */
package com.zalnolia.talrarix.travelservice.enjoy_flying.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.ListUtils;
import app.util.PriceFormatter;

import com.talrarix.base.common.layout.TextLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.enjoy_flying.RalviRioCharityModel;
import com.zalnolia.talrarix.travelservice.enjoy_flying.adapter.RalviRioCharityAdapter;
import com.zalnolia.talrarix.travelservice.enjoy_flying.adapter.RalviRioCharityDonateAdapter;
import com.zalnolia.talrarix.travelservice.enjoy_flying.adapter.RalviRioCharityPatrolAdapter;

import app.ralvirio.RalviRioCharityPresenter;
import app.ralvirio.RalviRioCharityView;

import com.neu.airchina.common.SafeClick;


/**
 * Charity page. The presenter delivers an RalviRioCharityModel through showCharity, the three
 * adapters render its lists, and the title bar fades from transparent to white as the page
 * scrolls.
 */
@NBSInstrumented
public class RalviRioCharityActivity extends ActionBarActivity<RalviRioCharityPresenter>
        implements RalviRioCharityView {

    /**
     * Assigned by RalviRioCharityActivity_ViewBinding and reset to null by its unbind().
     */
    @BindView(R.id.tvMyCharityDonation)
    TextView tvMyCharityDonation;
    @BindView(R.id.tvDonatedBamboo)
    TextView tvDonatedBamboo;
    @BindView(R.id.llDonatedBamboo)
    LinearLayout llDonatedBamboo;
    @BindView(R.id.clSelectYear)
    ConstraintLayout clSelectYear;
    @BindView(R.id.tvParticipateCharity)
    TextView tvParticipateCharity;
    @BindView(R.id.tlCharityIntro)
    TextLayout tlCharityIntro;
    @BindView(R.id.charityView)
    RecyclerView charityView;
    @BindView(R.id.clParticipateCharity)
    ConstraintLayout clParticipateCharity;
    @BindView(R.id.tvYangtzeRiver)
    TextView tvYangtzeRiver;
    @BindView(R.id.tvYangtzeRiverCurrentTotal)
    TextView tvYangtzeRiverCurrentTotal;
    @BindView(R.id.pbYangtzeRiverProgress)
    ProgressBar pbYangtzeRiverProgress;
    @BindView(R.id.tvYangtzeRiverDesc)
    TextView tvYangtzeRiverDesc;
    @BindView(R.id.tvYangtzeRiverDonate)
    TextView tvYangtzeRiverDonate;
    @BindView(R.id.yangtzeRiverView)
    RecyclerView yangtzeRiverView;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.clYangtzeRiver)
    ConstraintLayout clYangtzeRiver;

    @BindView(R.id.tvPatrol)
    TextView tvPatrol;
    @BindView(R.id.tvPatrolDesc)
    TextView tvPatrolDesc;
    @BindView(R.id.tvPatrolSlogan)
    TextView tvPatrolSlogan;
    @BindView(R.id.patrolView)
    RecyclerView patrolView;
    @BindView(R.id.tvPatrolBottomDesc)
    TextView tvPatrolBottomDesc;
    @BindView(R.id.clPatrol)
    ConstraintLayout clPatrol;

    @BindView(R.id.tvTalraRixGuardYangtzeRiverDesc)
    TextView tvTalraRixGuardYangtzeRiverDesc;
    @BindView(R.id.ivTalraRixGuardYangtzeRiver)
    ImageView ivTalraRixGuardYangtzeRiver;
    @BindView(R.id.tvTalraRixGuardYangtzeRiverDescMore)
    TextView tvTalraRixGuardYangtzeRiverDescMore;
    @BindView(R.id.clTalraRixGuardYangtzeRiver)
    ConstraintLayout clTalraRixGuardYangtzeRiver;

    /**
     * Created in handleIntent; showCharity uses all three adapters, so it depends on handleIntent
     * having run.
     */
    private RalviRioCharityAdapter charityAdapter;
    private RalviRioCharityDonateAdapter donateAdapter;
    private RalviRioCharityPatrolAdapter patrolAdapter;
    /**
     * Latest model from showCharity and null until the first call; onTaskPriceClick reads its
     * river donation task id.
     */
    private RalviRioCharityModel charityModel;

    /**
     * Records which style set updateTitleBarStyle last applied: true for the set used above alpha
     * 127. Because it starts true, the first call at or below 127 applies the other set, while a
     * first call above 127 changes only the background.
     */
    private boolean titleBarTinted = true;
    /**
     * True until the first showCharity; onResume passes it to presenter.setCharityLoading, and
     * showCharity uses it to start the first page at offset 0.
     */
    private boolean firstLoad = true;
    /**
     * Vertical scroll position in pixels that the title bar alpha is derived from; refreshData
     * forces it to 255.
     */
    private int scrollOffset = 0;

    /**
     * Keeps only scrollY; the horizontal and previous positions are ignored.
     */
    private void onScrollChanged(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        scrollOffset = scrollY;
        updateTitleBarStyle();
    }

    /**
     * The task id comes from the model's river donation entry, and only the amount comes from the
     * clicked item. The grid receives items only in showCharity when that entry is non-null, after
     * charityModel is set.
     */
    private void onTaskPriceClick(RecyclerHolder holder, RalviRioCharityModel.RiverdonationModel.TaskPriceModel task,
                                  int position) {
        presenter.donate(charityModel.getRIVER_DONATION_LIST().getTASK_ID(), task.getDONATION_NUM());
    }

    /**
     * Clicks on any child view of a patrol row arrive here; only the view with id tvDonatedBamboo
     * donates, using that row model's own task id and amount.
     */
    private void onPatrolDonateClick(RecyclerHolder holder, View view,
                                     RalviRioCharityModel.PatrolmandonationModel model, int position) {
        if (view.getId() == R.id.tvDonatedBamboo) {
            presenter.donate(model.getTASK_ID(), model.getDONATION_NUM());
        }
    }

    /**
     * Alpha grows 5.1 per pixel of scroll: 20 px gives 102, 25 px gives 127.5 truncated to 127, 26
     * px gives 132, and from 50 px on the value is clamped to 255.
     */
    private void updateTitleBarStyle() {
        int alpha = (int) (Math.abs(this.scrollOffset) * 0.1F * 51);
        if (alpha > 255) {
            alpha = 255;
        }
        this.toolbar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
        // Above 127, so from 26 px, the white title, white back icon and dark status bar font are
        // applied; at or below 127 the charcoal title, common back icon and non-dark font are
        // applied. The flag makes each set apply only when the threshold is crossed, not on every
        // scroll event.
        if (alpha > 127) {
            if (!this.titleBarTinted) {
                this.titleBarTinted = true;
                this.titleView.setTextColor(ContextCompat.getColor(self(), R.color.white));
                this.backButton.setImageResource(R.drawable.white_control_back);
                // ImmersionBar settings take effect on init(); the navigation bar keeps the theme
                // color in both branches.
                ImmersionBar.with(this)
                        .statusBarDarkFont(true)
                        .navigationBarColor(ColorUtils.getThemeColor())
                        .init();
            }
        } else if (this.titleBarTinted) {
            this.titleBarTinted = false;
            this.titleView.setTextColor(ContextCompat.getColor(self(), R.color.colorCharcoalGrey));
            this.backButton.setImageResource(R.drawable.common_control_back);
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .navigationBarColor(ColorUtils.getThemeColor())
                    .init();
        }
    }

    @Override
    public void showCharity(RalviRioCharityModel model) {
        charityModel = model;

        // Only the first model resets the offset, so the title bar starts transparent; later
        // models keep the current offset, which is 255 after refreshData.
        if (firstLoad) {
            scrollOffset = 0;
        }
        updateTitleBarStyle();
        // Cleared after the first model, so later onResume calls report that this is not the first
        // load.
        firstLoad = false;

        // My bamboo
        tvDonatedBamboo.setText(model.getDONATION_SUM());
        // Bamboo personal charity
        charityAdapter.setData2(model.getDONATION_LIST());
        // The personal section is hidden when ListUtils.hasItems is false for the donation list;
        // the adapter receives the list either way.
        clParticipateCharity.setVisibility(ListUtils.hasItems(model.getDONATION_LIST()) ? View.VISIBLE : View.GONE);
        // Yangtze River Conservation charity
        if (model.getRIVER_DONATION_LIST() != null) {
            clYangtzeRiver.setVisibility(View.VISIBLE);
            tvYangtzeRiverCurrentTotal.setText(model.getRIVER_DONATION_LIST().getDONATION_PERCENT());
            // The percent text, for example "45%", has its % removed and is parsed, giving
            // progress 45; a null percent or any exception while parsing sets the progress to 0.
            try {
                pbYangtzeRiverProgress.setProgress(PriceFormatter.parseIntFromString(model.getRIVER_DONATION_LIST().
                        getDONATION_PERCENT().replace("%", "")));
            } catch (Exception e) {
                pbYangtzeRiverProgress.setProgress(0);
            }
            donateAdapter.setData2(model.getRIVER_DONATION_LIST().getTASK_PRICE_LIST());
        } else {
            // A null river entry hides the section; the grid adapter is not updated and keeps its
            // previous items.
            clYangtzeRiver.setVisibility(View.GONE);
        }
        // Patrol donations
        patrolAdapter.setData2(model.getPATROLMAN_DONATION_LIST());
        // Pairs with the hideContent call in refreshData.
        showContent();
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.my_bamboo_charity);
        // A tap on the title bar scrolls the page back to the top; SafeClickListener hands the
        // click to onSafeClick.
        toolbar.setOnClickListener(new SafeClick.SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // A zero-velocity fling replaces any fling still in progress before the smooth
                // scroll back to 0.
                nestedScrollView.fling(0);
                nestedScrollView.smoothScrollTo(0, 0);
            }
        });
        // onResume and both donate handlers call presenter, which is assigned here.
        presenter = new app.melvaren.RalviRioCharityPresenter();

        // In RelativeLayout an anchor of 0 removes the BELOW rule, so the content view is no
        // longer placed below another view.
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentView2.getLayoutParams();
        layoutParams.addRule(RelativeLayout.BELOW, 0);
        contentView2.setLayoutParams(layoutParams);

        // The cast selects NestedScrollView's own listener type, whose first parameter matches the
        // NestedScrollView argument of onScrollChanged.
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::onScrollChanged);

        charityAdapter = new RalviRioCharityAdapter();
        charityView.setLayoutManager(new LinearLayoutManager(self()));
        charityView.setAdapter(charityAdapter);

        donateAdapter = new RalviRioCharityDonateAdapter();
        donateAdapter.setItemClickListener(this::onTaskPriceClick);
        // Donation amounts are laid out four per row.
        yangtzeRiverView.setLayoutManager(new GridLayoutManager(self(), 4));
        yangtzeRiverView.setAdapter(donateAdapter);

        patrolAdapter = new RalviRioCharityPatrolAdapter();
        // Patrol rows report child-view clicks, which onPatrolDonateClick filters by view id.
        patrolAdapter.setChildClickListener(this::onPatrolDonateClick);
        patrolView.setLayoutManager(new LinearLayoutManager(self()));
        patrolView.setAdapter(patrolAdapter);
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // 255 × 5.1 = 1300, which is clamped to alpha 255, so the title bar is opaque while the
        // content is hidden.
        scrollOffset = 255;
        updateTitleBarStyle();
        hideContent();
    }

    /**
     * Reapplies the title style for the current offset on each resume; setCharityLoading receives
     * true only until the first showCharity.
     */
    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        updateTitleBarStyle();
        presenter.setCharityLoading(firstLoad);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_enjoy_flying_charity;
    }

    /**
     * Here and in the following lifecycle methods, NBS tracing calls wrap each super call to mark
     * its start and end.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode,
                             android.view.KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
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
