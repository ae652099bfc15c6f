/*
 * Shows one gold-exchange item and lets the user spend gold on it. start packs the user's gold
 * count and the item into the intent. handleIntent reads them back, lists the item with its
 * description as a footer, and sets the exchange button's label and enabled state from the stock
 * and exchange flags. A tap compares the price with the gold count and then shows either a
 * not-enough notice or a confirmation whose confirm calls presenter.exchangeItem. Analytics events
 * accompany most views and taps, and the lifecycle overrides feed NBS timing.
 */
package com.zalnolia.talrarix.personcenter.gold_center.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.GoldExchangeModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.personcenter.gold_center.adapter.GoldExchangeAdapter;

import app.mvp.gold.GoldExchangeItemPresenter;
import app.mvp.gold.GoldExchangeItemView;

import app.gold.GoldExchangePresenter;

import recycler.RecyclerItem;

/**
 * 详情
 */
@NBSInstrumented
public class GoldExchangeDetailsActivity extends ActionBarActivity<GoldExchangeItemPresenter> implements GoldExchangeItemView {
    @BindView(R.id.btn_exchange)
    AirButton btnExchange;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private GoldExchangeAdapter adapter;
    /**
     * Gold count as text, taken from the intent and parsed only when the button is tapped.
     */
    private String achieveCount;
    /**
     * The item on display; it is null if the intent carried none, and handleIntent then stops
     * early.
     */
    private GoldExchangeModel model;

    /**
     * Sends the click event for the not-enough notice, labelled with that notice's own text.
     */
    private void trackPrizeTipsClick(AlertDialog dialog) {
        AnalyticsUtils.trackEventWithLabelParts("GoldCoinPrizePopupTips_Click", "GoldCoinPrize",
                "GoldCoinPrizePopupTips_Click", "确认", getString(R.string.common_gold_not_enough));
    }

    /**
     * These extra keys must match the ones handleIntent reads; the model travels as a Parcelable.
     */
    public static void start(Context context, String achieveCount, GoldExchangeModel model) {
        Intent starter = new Intent(context, GoldExchangeDetailsActivity.class);
        starter.putExtra("achieveCount", achieveCount);
        starter.putExtra("data", model);
        context.startActivity(starter);
    }

    @Override
    public void showItemResult(GoldExchangeModel model, String rtnCode) {
        if (StringUtils.isNotEmpty(rtnCode)) {
            ToastUtils.showToast(rtnCode);
        } else {
            ToastUtils.showStringResToast(R.string.exchange_success);
        }
    }

    @Override
    public void showItemDetail(GoldExchangeModel model) {
        // Types "1" and "3" share one message, "2" and "4" each have their own, and any other type
        // shows no toast; the result is set to OK in every case.
        if (StringUtils.contentEquals2(model.getType(), "1")) {
            ToastUtils.showWhiteRightToast(getString(R.string.conpon_toast_exchange));
        } else if (StringUtils.contentEquals2(model.getType(), "2")) {
            ToastUtils.showWhiteRightToast(getString(R.string.conpon_toast_exchange_order));
        } else if (StringUtils.contentEquals2(model.getType(), "3")) {
            ToastUtils.showWhiteRightToast(getString(R.string.conpon_toast_exchange));
        } else if (StringUtils.contentEquals2(model.getType(), "4")) {
            ToastUtils.showWhiteRightToast(getString(R.string.conpon_toast_exchange_car));
        }
        setResult(RESULT_OK);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The presenter is assigned before the early return below, so it exists even when no item
        // was passed.
        presenter = new GoldExchangePresenter();

        setTitleRes(R.string.common_gold_detail);

        achieveCount = intent.getStringExtra("achieveCount");
        model = intent.getParcelableExtra("data");

        // With no item, the list, footer and button setup are all skipped.
        if (model == null) {
            return;
        }

        AnalyticsUtils.trackEventWithPartsSimple("ColdCoinCouponDetail_View","ColdCoinCouponDetail",
                "ColdCoinCouponDetail_View",model.getProductName(),"优惠券详情");

        adapter = new GoldExchangeAdapter();
        // Hides the adapter's action part, because exchanging goes through the bottom button.
        adapter.setHideAction(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(adapter);

        // The list holds just this one item, followed by the footer row built below.
        adapter.addData(model);
        adapter.setFooter(new RecyclerItem() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                return RecyclerHolder.inflate4(parent, R.layout.item_detail);
            }

            @Override
            public void bindHolder(RecyclerHolder holder) {
                // The footer binds from the same model captured here, so it shows this item's
                // description.
                holder.setText3(R.id.tv_detail_information, model.getProductDesc());
            }
        });
        btnExchange.setText(R.string.common_gold_exchange_now);
        // Default state: enabled unless leftNum is exactly "0"; type "4" items may override it
        // below.
        btnExchange.setEnabled(!StringUtils.contentEquals2(model.getLeftNum(), "0"));
        // For type "4" the exchange flag decides: "0" shows the picked label and disables the
        // button, "1" enables it even when leftNum is "0", and any other flag keeps the default.
        // Example: type "4", leftNum "0", ifExchange "1" ends up enabled.
        if (StringUtils.contentEquals2(model.getType(), "4")) {
            if (StringUtils.contentEquals2(model.getIfExchange(), "0")) {
                btnExchange.setText(R.string.exchange_picked);
                btnExchange.setEnabled(false);
            } else if (StringUtils.contentEquals2(model.getIfExchange(), "1")) {
                btnExchange.setText(R.string.common_gold_exchange_now);
                btnExchange.setEnabled(true);
            }
        }
    }

    @Override
    public void onBackPressed() {
        AnalyticsUtils.trackEventSimple("ColdCoinCouponDetail_Click","ColdCoinCouponDetail",
                "ColdCoinCouponDetail_Click","返回");

        super.onBackPressed();
    }

    @OnClick(R.id.btn_exchange)
    public void onClick() {
        AnalyticsUtils.trackEventSimple("ColdCoinCouponDetail_Click","ColdCoinCouponDetail",
                "ColdCoinCouponDetail_Click","立即兑换");

        // Both strings go through parseIntOrZero, and only a price strictly above the gold count
        // blocks the exchange. Example: price "500" with count "300" shows the notice, while price
        // "300" with count "300" goes on to the confirmation.
        if (TextHelper.parseIntOrZero(model.getProductPrice()) > TextHelper.parseIntOrZero(achieveCount)) {
            AnalyticsUtils.trackEventSimple("GoldCoinPrizePopupTips_View","GoldCoinPrize",
                    "GoldCoinPrizePopupTips_View","金币不足");

            DialogUtils.showSimpleDialogWithListener(self(), getString(R.string.common_gold_not_enough),dialog -> trackPrizeTipsClick(dialog));
        } else {
            // The message is the confirm string with the price and product name formatted into it.
            DialogInfoModel mDialogModel = new DialogInfoModel
                    (getString(R.string.common_gold_confirm, model.getProductPrice(), model.getProductName()),
                            getString(R.string.ck_confirm));
            AnalyticsUtils.trackEventSimple("GoldCoinPrizePopupConfirm_View","GoldCoinPrize",
                    "GoldCoinPrizePopupConfirm_View","确认是否用金币兑换");
            DialogUtils.showConfirm(this, mDialogModel, new DialogConfirmFragment.ConfirmListener() {
                @Override
                public void onConfirm() {
                    AnalyticsUtils.trackEventWithLabelParts("GoldCoinPrizePopupConfirm_Click", "GoldCoinPrize",
                            "GoldCoinPrizePopupConfirm_Click", "确认兑换", model.getProductName());

                    // This is the only exchange request on this screen; cancel only logs an event.
                    presenter.exchangeItem(model);
                }

                @Override
                public void cancel() {
                    AnalyticsUtils.trackEventWithLabelParts("GoldCoinPrizePopupConfirm_Click", "GoldCoinPrize",
                            "GoldCoinPrizePopupConfirm_Click", "取消", model.getProductName());
                }
            });
        }
    }

    @Override
    protected View createBottomView(ViewGroup parent) {
        // Inflated with attachToRoot false, so the returned view is not yet added to parent and
        // the caller places it.
        return getLayoutInflater().inflate(R.layout.layout_bottom_status_exchange, parent, false);
    }

    @Override
    protected int getLayoutId4() {
        // Content layout; it must contain the btn_exchange and recycler_view ids that the binding
        // requires.
        return R.layout.activity_gold_exchange_details;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Begin markers come before super and end markers after it, so each measured span covers
        // the base class's lifecycle work.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        // The key press is reported before normal handling, and super's return value is passed
        // through unchanged.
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
        // On stop only the state monitor is notified; there is no end marker.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
