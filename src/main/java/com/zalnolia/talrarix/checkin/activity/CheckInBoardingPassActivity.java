/*
 * Shows one or more boarding passes as swipeable pages, with a header that carries the route, the
 * flight number and the date. Callers use launch, launchWithOptions or launchList, and each of
 * these ends in startForResult, which packs the list and three flags into the intent. handleIntent
 * reads those extras back, may offer the rating dialog, and builds the header and tabs from the
 * first boarding pass of the first list entry. When a tab is selected, its pill is restyled and
 * the header background changes to match that entry's card level. The back key either finishes or
 * navigates by code, depending on isGoBack.
 */
package com.zalnolia.talrarix.checkin.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import app.checkin.analytics.CheckInTracker;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import app.util.SpannedTextFactory;
import app.util.ViewExtensionsKt;

import butterknife.BindView;

import com.talrarix.base.model.checkin.CheckInBPModel;
import com.talrarix.base.model.checkin.CheckInBPPModel;
import com.talrarix.base.popup.ListPopup;
import com.valbedor.mobilepayment.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.checkin.adapter.CheckInBPListAdapter;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;

import java.util.ArrayList;

@NBSInstrumented
public class CheckInBoardingPassActivity extends ActionBarActivity {

    /**
     * These fields must not be private, because the binding class in this package assigns them
     * directly.
     */
    @BindView(R.id.view_pager_2)
    ViewPager2 viewPager2;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    /**
     * Built on the first menu tap and reused for every later tap.
     */
    private ListPopup listPopup;

    /**
     * Inserted as the bottom child of contentView in setupHeader and null until then.
     * updateBackground is only reached from tab selection, which setupTabs wires after the header
     * exists.
     */
    private ImageView backgroundView;
    /**
     * When true, back simply finishes. When false, back hands control to
     * ActivityNavigator.jumpByCode. launchList always sets it true.
     */
    private boolean isGoBack;
    /**
     * Entry i backs page i and tab i. The first boarding pass of each entry supplies that tab's
     * name and card level.
     */
    private ArrayList<CheckInBPPModel> models;

    private CheckInBPListAdapter adapter;
    /**
     * When true, a rating prompt opens as soon as the intent is handled.
     */
    private boolean showEvaluate;
    private boolean showRandomSeat;

    /**
     * Shows a single pass with every flag false, so back goes through jumpByCode rather than
     * finish.
     */
    public static void launch(AppCompatActivity activity, final CheckInBPModel checkInBPModel) {
        launchWithOptions(activity, checkInBPModel, false, false, false);
    }

    /**
     * Wraps one pass in a one-entry list of one-pass groups so it follows the same path as
     * launchList. With one entry, setupTabs hides the tab strip.
     */
    public static void launchWithOptions(AppCompatActivity activity, final CheckInBPModel checkInBPModel, boolean isGoBack, boolean showEvaluate, boolean showRandomSeat) {
        ArrayList<CheckInBPPModel> list = new ArrayList<>();
        CheckInBPPModel checkInBPPModel = new CheckInBPPModel();
        ArrayList<CheckInBPModel> bpModels = new ArrayList<>();
        bpModels.add(checkInBPModel);
        checkInBPPModel.setBpList(bpModels);
        list.add(checkInBPPModel);
        startForResult(activity, list, isGoBack, showEvaluate, showRandomSeat);
    }

    public static void launchList(AppCompatActivity activity, final ArrayList<CheckInBPPModel> models) {
        startForResult(activity, models, true, false, false);
    }

    /**
     * The caller's onActivityResult sees request code 22. entranceFrom is passed on unchanged from
     * the caller's own intent and is null if the caller had none.
     */
    public static void startForResult(AppCompatActivity activity, final ArrayList<CheckInBPPModel> models, boolean isGoBack, boolean showEvaluate, boolean showRandomSeat) {
        Intent intent = new Intent(activity, CheckInBoardingPassActivity.class);
        intent.putExtra("checkInBPPModels", models);
        intent.putExtra("isGoBack", isGoBack);
        intent.putExtra("showEvaluate", showEvaluate);
        intent.putExtra("showRandomSeat", showRandomSeat);
        intent.putExtra("entranceFrom", activity.getIntent().getStringExtra("entranceFrom"));
        activity.startActivityForResult(intent, 22);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void handleIntent(final Intent intent) {
        // Null if the extra is absent, in which case no header or tabs are built.
        models = (ArrayList<CheckInBPPModel>) intent.getSerializableExtra("checkInBPPModels");
        isGoBack = intent.getBooleanExtra("isGoBack", false);
        showEvaluate = intent.getBooleanExtra("showEvaluate", false);
        showRandomSeat = intent.getBooleanExtra("showRandomSeat", false);
        if (showEvaluate) {
            // Confirm opens the device app store; cancel does nothing.
            DialogUtils.showConfirm(this, new DialogInfoModel(getString(R.string.other_server_evaluating_label), getString(R.string.ok), getString(R.string.other_not_now_label)), new DialogConfirmFragment.ConfirmListener() {
                @Override
                public void onConfirm() {
                    DeviceUtils.openAppStore(self());
                }

                @Override
                public void cancel() {

                }
            });
        }
        // Tracking and the header use only the first pass of the first entry. Later entries affect
        // only the tabs.
        if (models != null && models.size() > 0) {
            final CheckInBPModel bpModel = models.get(0).getBpList().get(0);
            CheckInTracker.logBoardingPassView(intent, bpModel);

            setupHeader(bpModel);
            setupTabs();
        }
        // Runs whether or not a list arrived, logging getElapsedSeconds as this page's load time.
        AnalyticsUtils.trackEventWithBuilderLabel("PageLoad_Timing", "办理值机", "PageLoad_Timing", "登机牌页", getElapsedSeconds());
    }

    @SuppressLint("SetTextI18n")
    private void setupHeader(final CheckInBPModel bpModel) {
        // Light status-bar font with a white title, subtitle and back icon, because the header
        // sits on a coloured picture rather than a plain toolbar.
        ImmersionBar.with(this).navigationBarColor(ColorUtils.getThemeColor()).statusBarDarkFont(false).init();
        titleView.setTextColor(ContextCompat.getColor(self(), R.color.white));
        subtitleView.setTextColor(ContextCompat.getColor(self(), R.color.white));
        backButton.setImageResource(R.drawable.icon_back_white_vector);
        // The word beside the back picture is white like it, so it reads on the card-level background.
        ((TextView) toolbar.findViewById(R.id.tv_toolbar_back)).setTextColor(ContextCompat.getColor(self(), R.color.white));
        // 修改背景
        backgroundView = new ImageView(self());
        backgroundView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Index 0 places the picture behind every other child of contentView. It spans the full
        // width at wrapped height.
        contentView.addView(backgroundView, 0, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        contentView.setBackgroundResource(2131099710);
        // A transparent toolbar lets the background picture show through behind it.
        toolbar.setBackgroundResource(R.color.transparent);
        rightIconView2.setVisibility(View.VISIBLE);
        rightIconView2.setImageResource(R.drawable.icon_more_white_vector);
        // The second right icon becomes the menu button, and showMenuPopup anchors the popup to
        // it.
        rightIconView2.setOnClickListener((view) -> onMenuClick(view));
        // The title reads as the departure text, a hyphen, then the arrival text.
        titleView.setText(bpModel.getDepartureAirPortText() + "-" + bpModel.getArrivalAirPortText());

        // 拉大title宽度（延长居中的轴线）
        ViewExtensionsKt.updateLayoutParams(titleView, (ViewGroup.MarginLayoutParams layoutParams) -> adjustTitleMargins(layoutParams));
        // The subtitle gets the same 56dp on each side as the title, so both are centred on one
        // axis.
        ViewExtensionsKt.updateLayoutParams(subtitleView, (ViewGroup.MarginLayoutParams layoutParams) -> adjustSubtitleMargins(layoutParams));

        rightContainer.setVisibility(View.VISIBLE);
        String carrFlightNO = TextHelper.emptyIfBlank(bpModel.getCarrFlightNO());
        // The airline icon is keyed by the first two characters of the flight number, or by an
        // empty string when the number is blank, and the full number follows. For example, AB123
        // gives icon key AB and then the text AB123.
        SpannedTextFactory.SpanBuilder2 builder = TextBuilderUtils.fromAirlineIcon(TextHelper.isBlankOrNull(carrFlightNO) ? "" : carrFlightNO.substring(0, 2))
                .setText(carrFlightNO);
        if (StringUtils.contentEquals2(bpModel.getNetFLag(), "W")) {
            builder.setText(" ").setText("wifi").setDrawableRes(R.drawable.icon_wifi, true);
        } else if (StringUtils.contentEquals2(bpModel.getNetFLag(), "I")) {
            builder.setText(" ").setText("wifi").setDrawableRes(R.drawable.icon_wifi_link, true);
        }
        if (StringUtils.isNotEmpty(bpModel.getTourClass())) { // 有舱位
            // Plane style follows the class. The plane size sits inside this branch, so it never
            // appears without a class.
            builder.setText(" | ").setText(bpModel.getTourClass()).setText(" ").setText(bpModel.getPlaneStyle());
            if (StringUtils.isNotEmpty(bpModel.getPlaneSizeName())) { // 有机型
                builder.setText("(" + bpModel.getPlaneSizeName() + ")");
            }
        }
        // Every subtitle ends with a separator and the flight date with its weekday added.
        subtitleView.setText(builder.setText(" | ").setText(DateUtils.appendWeekdayName(bpModel.getFlightDate(), self()))
                .build());
    }

    private void adjustTitleMargins(ViewGroup.MarginLayoutParams params) {
        // 56dp is converted to pixels for the current screen density on both sides.
        params.setMarginStart(DensityUtils.dp2px(self(), 56));
        params.setMarginEnd(DensityUtils.dp2px(self(), 56));
    }

    private void adjustSubtitleMargins(ViewGroup.MarginLayoutParams params) {
        params.setMarginStart(DensityUtils.dp2px(self(), 56));
        params.setMarginEnd(DensityUtils.dp2px(self(), 56));
    }

    private void setupTabs() {
        adapter = new CheckInBPListAdapter(isGoBack);
        adapter.setData(models);
        viewPager2.setAdapter(adapter);
        // Keeps every page alive off screen, so swiping between passengers does not rebuild them.
        viewPager2.setOffscreenPageLimit(models.size());
        // The mediator creates one tab per page through configureTab, but only once attach runs
        // below. The listener is added before attach so that selections made while the tabs are
        // filled also reach it.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager2,
                (tab, position) -> configureTab(tab, position));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tabView = tab.getCustomView().findViewById(R.id.tv_bp_tabtitel);
                updateTabStyle(tab, tabView);
                // Tab position maps straight to the list index. The background follows that
                // entry's first pass.
                final CheckInBPPModel checkInBPPModel = models.get(tab.getPosition());
                final CheckInBPModel bpModel = checkInBPPModel.getBpList().get(0);
                updateBackground(bpModel.getCardlevel());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Only the pill is restyled here; the newly selected tab sets the background.
                TextView tabView = tab.getCustomView().findViewById(R.id.tv_bp_tabtitel);
                updateTabStyle(tab, tabView);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        tabLayoutMediator.attach();
        // Puts the indicator on the first tab.
        tabLayout.setScrollPosition(0, 0, true);

        // A single entry, as from launch or launchWithOptions, hides the strip. It shows only for
        // two or more entries.
        if (models.size() <= 1) {
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
        }
    }

    private void onMenuClick(View view) {
        showMenuPopup();
    }

    private void configureTab(TabLayout.Tab tab, int position) {
        // Each tab uses a custom layout that the selection listener finds through getCustomView.
        // It starts in the unselected gray style until updateTabStyle switches it.
        tab.setCustomView(R.layout.item_tab_bp_title);
        TextView tabView = tab.getCustomView().findViewById(R.id.tv_bp_tabtitel);
        tabView.setText(models.get(position).getBpList().get(0).getPsrName());
        tabView.setTextColor(ResourceUtils.getColor2(R.color.gray_font));
        tabView.setBackgroundResource(R.drawable.bg_oil_round_gray_tab);
    }

    private void onMenuItemClick(ListPopup.Model model, int index) {
        // Type 0 is the home entry built in showMenuPopup. Any other type, here only 1, opens
        // online customer service. Each choice is logged before it acts.
        if (model.getType() == 0) {
            AnalyticsUtils.trackEventSimple("BoardingPass_Click", "BoardingPassPage", "Head_Click", "首页");
            IntentUtils2.goHome(this);
        } else {
            AnalyticsUtils.trackEventSimple("BoardingPass_Click", "BoardingPassPage", "Head_Click", "联系客服");
            DialogLauncher.showOnlineServiceDialog(this);
        }
    }

    private void updateTabStyle(TabLayout.Tab tab, TextView tabView) {
        // A selected tab gets the green capsule; any other tab gets the gray rounded pill.
        if (tab.isSelected()) {
            tabView.setTextColor(ResourceUtils.getColor2(2131100243));
            tabView.setBackgroundResource(R.drawable.bg_green_capsule);
        } else {
            tabView.setTextColor(ResourceUtils.getColor2(R.color.gray_font));
            tabView.setBackgroundResource(R.drawable.bg_oil_round_gray_tab);
        }
    }

    // Picks the header background for the passenger's card level
    private void updateBackground(String cardLevel) {
        // J, B, S, G and V each have their own picture, and L or T get plain white. Any other
        // value falls back to the same gold picture as B.
        if (StringUtils.contentEquals2(cardLevel, "J")) {
            backgroundView.setBackgroundResource(R.drawable.bg_meta);
        } else if (StringUtils.contentEquals2(cardLevel, "B")) {
            backgroundView.setBackgroundResource(R.drawable.bg_white_gold);
        } else if (StringUtils.contentEquals2(cardLevel, "S")) {
            backgroundView.setBackgroundResource(R.drawable.bg_white_silver);
        } else if (StringUtils.contentEquals2(cardLevel, "G")) {
            backgroundView.setBackgroundResource(R.drawable.bg_white_card);
        } else if (StringUtils.contentEquals2(cardLevel, "V")) {
            backgroundView.setBackgroundResource(R.drawable.bg_white_vip);
        } else if (StringUtils.equalsAny(cardLevel, "L", "T")) {
            backgroundView.setBackgroundResource(R.drawable.bg_white);
        } else {
            backgroundView.setBackgroundResource(R.drawable.bg_white_gold);
        }
    }

    private void showMenuPopup() {
        // Items are built once. The third argument of each model is the type that onMenuItemClick
        // switches on.
        if (listPopup == null) {
            ArrayList<ListPopup.Model> models = new ArrayList<>();
            models.add(new ListPopup.Model(R.drawable.icon_menu_home, getString(R.string.s_name_home), 0));
            models.add(new ListPopup.Model(R.drawable.icon_menu_customer_service, getString(R.string.s_name_all_phone), 1));
            listPopup = ListPopup.obtain(self()).setModels(models).setListener(this::onMenuItemClick);
        }
        listPopup.showAt(rightIconView2);
    }

    @Override
    public void onBackPressed() {
        // Neither branch calls super.onBackPressed. finish returns to the startActivityForResult
        // caller, while jumpByCode decides the destination itself.
        if (isGoBack) {
            finish();
        } else {
            ActivityNavigator.jumpByCode(this);
        }
    }

    @Override
    protected int getLayoutId4() {
        // This layout must contain view_pager_2 and tab_layout, because the binding class looks up
        // both as required views.
        return R.layout.activity_check_in_biding_pass;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The trace starts before super.onCreate and ends after it, so it covers all of the base
        // class's create work.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Restart and resume are each wrapped with begin and end hooks keyed by the class name.
     */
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
        // Start and stop report to the application state monitor, which tracks the visible
        // activity by class name.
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
