/*
 * Shows a gold-coin exchange catalogue: a tab strip of exchange types above a list of items, with
 * the user's balance in a header. handleIntent reads the type list and an optional preselected
 * type, creates the presenter and wires both adapters. refreshData hides content and asks the
 * presenter to load. The presenter answers through showExchangeList, which stores the balance,
 * fills the list, scrolls to the preselected type and shows content. Tab clicks scroll the list,
 * and scrolling selects the tab of the first visible item's type.
 */
package com.zalnolia.talrarix.personcenter.gold_center.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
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
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.recycleview.RecyclerTabLayout;
import com.zalnolia.talrarix.model.GoldCenterModel;
import com.zalnolia.talrarix.model.GoldExchangeModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.personcenter.gold_center.adapter.GoldExchangeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.mvp.gold.GoldExchangePresenter;
import app.mvp.gold.GoldExchangeView;
import app.gold.GoldExchangeListPresenter;

/**
 * 金币兑换
 */
@NBSInstrumented
public class GoldExchangeActivity extends ActionBarActivity<GoldExchangePresenter> implements GoldExchangeView {
    /**
     * Intent extra keys written by startGoldExchangeWithType and read back by handleIntent.
     */
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_DATA = "exchangeTypeModels";

    @BindView(R.id.tab_layout)
    RecyclerTabLayout tabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvTotalMedal)
    TextView tvTotalMedal;

    private GoldExchangeAdapter exchangeAdapter;
    private RecyclerTabLayout.TitleAdapter<GoldCenterModel.ExchangeTypeModel> tabAdapter;
    /**
     * Balance string from the last showExchangeList call, null until the first load completes.
     * confirmExchange compares prices against it, and it is handed to the details screen.
     */
    private String goldCoinBalance;
    /**
     * Defines tab order: the scroll listener turns a type into a tab index by its position in this
     * list. That works because the tab adapter is filled from this same list.
     */
    private ArrayList<GoldCenterModel.ExchangeTypeModel> exchangeTypes;
    /**
     * Type to scroll to after each load. It is set from the intent and overwritten by every
     * scrollToType call, so a reload after onActivityResult returns to the last tab clicked.
     * Scroll-driven tab changes do not update it.
     */
    private String selectedType;

    /**
     * Price and balance both pass through TextHelper.parseDoubleOrZero before comparison, and only
     * a price strictly above the balance is refused. Example: price "500" with balance "300" shows
     * the insufficient-gold dialog and returns. Price "300" with balance "300" goes on to the
     * confirm dialog.
     */
    private void confirmExchange(GoldExchangeModel item) {
        AnalyticsUtils.trackEvent("GoldCoinPrize_Click", "GoldCoinPrize", "GoldCoinPrize_Click_3", "立即兑换", item.getProductName());
        if (TextHelper.parseDoubleOrZero(item.getProductPrice()) > TextHelper.parseDoubleOrZero(goldCoinBalance)) {
            AnalyticsUtils.trackEvent("GoldCoinPrizePopupTips_View", "GoldCoinPrize", "GoldCoinPrizePopupTips_View", "金币不足");
            DialogUtils.showSimpleDialogWithListener(self(), getString(R.string.CK_Popup_JLBZ), this::onInsufficientGoldConfirmed);
            return;
        }
        DialogInfoModel dialogInfoModel = new DialogInfoModel(getString(R.string.CK_Popup_Money_1, item.getProductPrice(), item.getProductName()), getString(R.string.CK_Popup_Title_1));
        AnalyticsUtils.trackEvent("GoldCoinPrizePopupConfirm_View", "GoldCoinPrize", "GoldCoinPrizePopupConfirm_View", "确认是否用金币兑换");
        // presenter.exchange runs only from onConfirm; cancel records an analytics event and
        // nothing else.
        DialogUtils.showConfirm(this, dialogInfoModel, new DialogConfirmFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                AnalyticsUtils.trackEvent("GoldCoinPrizePopupConfirm_Click", "GoldCoinPrize", "GoldCoinPrizePopupConfirm_Click", "确认兑换", item.getProductName());
                presenter.exchange(item);
            }

            @Override
            public void cancel() {
                AnalyticsUtils.trackEvent("GoldCoinPrizePopupConfirm_Click", "GoldCoinPrize", "GoldCoinPrizePopupConfirm_Click", "取消", item.getProductName());
            }
        });
    }

    /**
     * Callback of the insufficient-gold dialog; it only records that the user acknowledged it.
     */
    private void onInsufficientGoldConfirmed(AlertDialog dialog) {
        AnalyticsUtils.trackEvent("GoldCoinPrizePopupTips_Click", "GoldCoinPrize", "GoldCoinPrizePopupTips_Click", "确认", getString(R.string.CK_Popup_JLBZ));
    }

    private void onExchangeRecordClick(View v) {
        AnalyticsUtils.trackEvent("GoldCoinPrize_Click", "GoldCoinPrize", "GoldCoinPrize_Click_1", "兑奖记录");
        GoldExchangeRecordActivity.start(self());
    }

    /**
     * Only the exchange button and the details link the adapter binds react. Clicks on any other
     * child view of the row are ignored.
     */
    private void onExchangeItemChildClick(RecyclerHolder holder, View child, GoldExchangeModel item, int position) {
        if (child.getId() == R.id.goldExchangeActionTv) {
            confirmExchange(item);
        } else if (child.getId() == R.id.goldExchangeRecommend) {
            AnalyticsUtils.trackEvent("GoldCoinPrize_Click", "GoldCoinPrize", "GoldCoinPrize_Click_3", "查看详情", item.getProductName());
            GoldExchangeDetailsActivity.start(self(), goldCoinBalance, item);
        }
    }

    private void onTypeTabClick(RecyclerHolder holder, GoldCenterModel.ExchangeTypeModel item, int position) {
        scrollToType(item);
    }

    /**
     * Walks the loaded items in order and smooth-scrolls to the first whose type matches, then
     * stops. With items typed [1,1,2,2] and type 2 it scrolls to position 2. If nothing matches,
     * the list stays put, but selectedType and the analytics event still change.
     */
    private void scrollToType(GoldCenterModel.ExchangeTypeModel item) {
        selectedType = item.getType();
        AnalyticsUtils.trackEvent("GoldCoinPrize_Click", "GoldCoinPrize", "GoldCoinPrize_Click_2", item.getProductName());
        for (int i = 0; i < exchangeAdapter.getData().size(); i++) {
            GoldExchangeModel model = exchangeAdapter.getItem(i);
            if (StringUtils.contentEquals2(model.getType(), item.getType())) {
                recyclerView.smoothScrollToPosition(i);
                break;
            }
        }
    }

    public static void startGoldExchange(Context context, ArrayList<GoldCenterModel.ExchangeTypeModel> models) {
        startGoldExchangeWithType(context, models, "");
    }


    /**
     * putParcelableArrayListExtra carries the models, so ExchangeTypeModel has to be Parcelable to
     * reach handleIntent.
     */
    public static void startGoldExchangeWithType(Context context, ArrayList<GoldCenterModel.ExchangeTypeModel> models, String type) {
        Intent intent = new Intent(context, GoldExchangeActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putParcelableArrayListExtra(EXTRA_DATA, models);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId4() {
        return R.layout.activity_gold_exchange;
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // Content stays hidden until showExchangeList calls showContent.
        hideContent();
        presenter.loadExchangeList();
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.CK_Galaxy_Title);
        exchangeTypes = intent.getParcelableArrayListExtra(EXTRA_DATA);
        selectedType = getIntent().getStringExtra(EXTRA_TYPE);
        // refreshData and the view callbacks dereference the presenter created here.
        presenter = new GoldExchangeListPresenter();
        AnalyticsUtils.trackEvent("GoldCoinPrize_View", "GoldCoinPrize", "GoldCoinPrize_View", "金币兑奖库");
        rightLabelView.setText(R.string.CK_Galaxy_Right_Button);
        rightLabelView.setOnClickListener(this::onExchangeRecordClick);
        exchangeAdapter = new GoldExchangeAdapter();
        exchangeAdapter.setChildClickListener(this::onExchangeItemChildClick);
        // Overrides smoothScrollToPosition to snap the target item to the top of the list rather
        // than only scrolling it into view. A tab click therefore leaves the chosen type's first
        // item at the top, which the scroll listener then reads back as the first visible item.
        recyclerView.setLayoutManager(new LinearLayoutManager(self()) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    protected int getVerticalSnapPreference() {
                        return LinearSmoothScroller.SNAP_TO_START;
                    }
                };
                linearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(linearSmoothScroller);
            }
        });
        recyclerView.setAdapter(exchangeAdapter);
        tabAdapter = new RecyclerTabLayout.TitleAdapter<>();
        tabAdapter.setItemClickListener(this::onTypeTabClick);
        tabAdapter.setData2(exchangeTypes);
        tabLayout.setTabOnScreenLimit(0);
        tabLayout.setPadding(DensityUtils.dpToPx(10.0f), 0, DensityUtils.dpToPx(10.0f), 0);
        tabLayout.setClipToPadding(true);
        tabLayout.setPositionThreshold(1.0f);
        tabLayout.setUpWithAdapter(tabAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Starts at -1 so the first real position always counts as a change. After that, tabs
            // are re-selected only when the first visible position changes, not on every scrolled
            // pixel.
            private int lastFirstVisiblePosition = -1;

            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // Nothing to map while the list is empty or has no layout manager yet.
                if (exchangeAdapter.getDataCount() <= 0 || view.getLayoutManager() == null) {
                    return;
                }
                int firstVisiblePosition = ((LinearLayoutManager) view.getLayoutManager()).findFirstVisibleItemPosition();
                // The bound check keeps getItem inside the data. Example: items typed [1,1,2]
                // scrolled until position 2 is first give type 2, and the index of type 2 in
                // exchangeTypes goes to selectTab. If no type matches, the tab stays as it was.
                if (firstVisiblePosition < exchangeAdapter.getDataCount() && lastFirstVisiblePosition != firstVisiblePosition) {
                    lastFirstVisiblePosition = firstVisiblePosition;
                    String currentType = exchangeAdapter.getItem(firstVisiblePosition).getType();
                    // highlight the tab of the first visible item's type
                    for (int i = 0; i < exchangeTypes.size(); i++) {
                        if (Objects.equals(exchangeTypes.get(i).getType(), currentType)) {
                            tabLayout.selectTab(i, true);
                            return;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void showExchangeList(String totalGold, List<GoldExchangeModel> models) {
        AnalyticsUtils.trackTiming("PageLoad_Timing", "金币中心", "PageLoad_Timing", "金币兑换商城页", getElapsedSeconds());
        goldCoinBalance = totalGold;
        tvTotalMedal.setText(TextBuilderUtils.fromSequence("image").setDrawableRes(R.mipmap.icon_gold_medal).setImageCircle(true).setText(" " + getString(R.string.CK_Galaxy_MyMoney) + "  ").setText(totalGold).setRelativeSize(1.2f).build());
        // The list shows what presenter.filterExchanges returns for these types and models, not
        // the loaded models directly.
        exchangeAdapter.setData2(presenter.filterExchanges(exchangeTypes, models));
        // No break: every type equal to selectedType triggers scrollToType, and each call also
        // records the tab-click analytics event.
        for (GoldCenterModel.ExchangeTypeModel exchangeType : exchangeTypes) {
            if (Objects.equals(exchangeType.getType(), selectedType)) {
                scrollToType(exchangeType);
            }
        }
        showContent();
    }

    @Override
    public void showExchangeResult(GoldExchangeModel item, String expiredMsg) {
        // A non-empty expiredMsg replaces the success toast; item is not used.
        if (StringUtils.isNotEmpty(expiredMsg)) {
            ToastUtils.showToast(expiredMsg);
        } else {
            ToastUtils.showStringResToast(R.string.CK_To_Hint_Success);
        }
    }

    @Override
    public void showExchangeDetail(GoldExchangeModel item) {
        // Types "1" and "3" show the same message, and any type outside "1" to "4" shows nothing.
        if (StringUtils.contentEquals2(item.getType(), "1")) {
            ToastUtils.showWhiteRightToast(getString(R.string.CK_Galaxy_Cash_Dial));
        } else if (StringUtils.contentEquals2(item.getType(), "2")) {
            ToastUtils.showWhiteRightToast(getString(R.string.CK_Galaxy_Card_Tips));
        } else if (StringUtils.contentEquals2(item.getType(), "3")) {
            ToastUtils.showWhiteRightToast(getString(R.string.CK_Galaxy_Cash_Dial));
        } else if (StringUtils.contentEquals2(item.getType(), "4")) {
            ToastUtils.showWhiteRightToast(getString(R.string.CK_Galaxy_Point_Desc));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK reloads the list and balance, whatever the request code.
        if (resultCode == RESULT_OK) {
            refreshData();
        }
    }

    @Override
    public void onBackPressed() {
        AnalyticsUtils.trackEvent("GoldCoinPrize_Click", "GoldCoinPrize", "GoldCoinPrize_Click_1", "返回");
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This and the lifecycle overrides below surround the super call with NBS tracing calls,
        // so the recorded span covers the base class's work.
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
