/*
 * Shows a refund summary for an extra-package order and submits the refund request. handleIntent
 * sets up the toolbar and calls bindOrderData, which fills the fee, payment and coupon rows from
 * the detail model in the intent and, as its last step, creates the presenter. Tapping the refund
 * button builds a parameter map in requestRefundInfo and hands it to that presenter.
 * showRefundSuccess is the view callback that passes the result on to
 * GarreTraRefundSuccessActivity. The lifecycle overrides at the end only wrap the super calls with
 * instrumentation hooks.
 */
package com.zalnolia.talrarix.travelservice.extra_package.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.extra_package.DialogExtraPackageTipFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.specialservice.GarreTraFlightLayout;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.common.widget.textview.OneFixWidthCopyTextView;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.extra_package.GarreTraOrderDetailModel;
import com.zalnolia.talrarix.model.extra_package.GarreTraPriceModel;
import com.zalnolia.talrarix.model.extra_package.GarreTraRefundSuccessModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.travelservice.extra_package.adapter.MoreTripExtraSengmentList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.user.SpecialServiceCache;
import app.user.UserSession;

import garretra.view.GarreTraRefundView;

import app.tracking3.LuggageTracker;

import app.garretra.GarreTraRefundPresenter;

/**
 * Refund screen for an extra-package order. The order model is read again from the
 * "garreTraOrderDetailModel" extra of getIntent() wherever it is needed, rather than being kept
 * in a field.
 */
@NBSInstrumented
public class GarreTraRefundActivity extends MvpBaseActivity<GarreTraRefundPresenter> implements GarreTraRefundView {
    /**
     * These fields are filled by GarreTraRefundActivity_ViewBinding and nulled by its unbind, so
     * they hold views only between those two calls.
     */
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.layout_flight_info)
    GarreTraFlightLayout layout_flight_info;
    @BindView(R.id.tv_pack_number)
    TextView tv_pack_number;
    @BindView(R.id.tv_register_no)
    OneFixWidthCopyTextView tv_register_no;
    @BindView(R.id.tv_pay_type)
    AirHtmlTextView tv_pay_type;
    @BindView(R.id.tv_pay_fee)
    AirHtmlTextView tv_pay_fee;
    @BindView(R.id.tv_coupon)
    AirHtmlTextView tv_coupon;
    @BindView(R.id.tv_pay_money)
    AirHtmlTextView tv_pay_money;
    @BindView(R.id.tv_pay_info)
    TextView tv_pay_info;
    @BindView(R.id.tv_package_fee)
    TextView tv_package_fee;
    @BindView(R.id.tv_passenger_name)
    AirHtmlTextView tv_passenger_name;
    @BindView(R.id.recycler_view_extra_package)
    RecyclerView recycler_view_extra_package;
    /**
     * Set from the "extraModel" extra in bindOrderData and passed on unchanged to the success
     * screen in showRefundSuccess.
     */
    private OrderExtraModel orderExtraModel;

    /**
     * Whatever layout this literal id names has to contain every id that
     * GarreTraRefundActivity_ViewBinding requires, or binding throws on the missing view.
     */
    @Override
    protected int getLayoutId4() {
        return 2131558648;
    }

    /**
     * Uses presenter, which is created only at the end of bindOrderData, so this can work only
     * after handleIntent has bound the order. The map mixes order fields (register number, bag
     * index, mileage amounts and flag) with the signed-in member's ids from UserSession.
     */
    private void requestRefundInfo() {
        GarreTraOrderDetailModel orderDetailModel = (GarreTraOrderDetailModel)
                IntentUtils2.getSerializableExtra(getIntent(), "garreTraOrderDetailModel");

        Map<String, Object> param = new HashMap<>();
        param.put("registerNumber", orderDetailModel.registerNumber);
        param.put("bgIndex", orderDetailModel.bgIndex);
        param.put("mileage", orderDetailModel.mileage);
        param.put("mileageFlag", orderDetailModel.mileageFlag);
        param.put("refundMiles", orderDetailModel.shouldRefundMiles);
        param.put("expiredMiles", orderDetailModel.expiredMiles);
        param.put("memberId", UserSession.getMId());
        param.put("vipCard", UserSession.getZiYinNo());

        presenter.refundGarreTra(param, "EWXL36", "EWXLKEY13");
    }

    /**
     * Picks the flight layout from the number of cached service segments and the payment rows from
     * mileageFlag.
     */
    private void bindOrderData(Intent intent) {
        GarreTraOrderDetailModel orderDetailModel = (GarreTraOrderDetailModel)
                IntentUtils2.getSerializableExtra(intent, "garreTraOrderDetailModel");
        orderExtraModel = intent.getParcelableExtra("extraModel");

        // With exactly one cached segment, the flight card shows that segment. Otherwise the card
        // is hidden, and the passenger name of the first entry is shown above a list adapter
        // holding all entries.
        List<SpecialServiceInfoModel> list = SpecialServiceCache.getInstance().getServiceInfos();
        if (list.size() == 1) {
            layout_flight_info.setSpecialServiceInfo(list.get(0));
        } else {
            layout_flight_info.setVisibility(View.GONE);
            tv_passenger_name.setVisibility(View.VISIBLE);
            tv_passenger_name.setTextContent(list.get(0).getPassengerName());

            MoreTripExtraSengmentList adapter = new MoreTripExtraSengmentList(list);
            recycler_view_extra_package.setAdapter(adapter);
        }

        // If baggageType equals GarreTraPriceModel.KG, packNum is shown as is; otherwise a count
        // is shown, e.g. payCount 2 becomes "x2".
        if (StringUtils.contentEquals2(orderDetailModel.baggageType, GarreTraPriceModel.KG)) {
            tv_package_fee.setText(orderDetailModel.packNum);

        } else {
            tv_package_fee.setText("x" + orderDetailModel.payCount);
        }

        tv_register_no.setTextContent(orderDetailModel.registerNumber);

        // For mileageFlag "1", each amount is shown as the mileage value followed by the same unit
        // string, and the coupon row is reused to show expired miles.
        if ("1".equals(orderDetailModel.mileageFlag)) {
            tv_pay_type.setTextContent(getString(2131823016));

            tv_pay_money.setTextTitle(getString(2131823976));
            tv_pay_money.setTextContent(String.format("%s%s", orderDetailModel.mileage, getString(2131823030)));
            tv_pay_fee.setTextContent(String.format("%s%s", orderDetailModel.mileage, getString(2131823030)));
            // The refund note fills a format string with a label and the miles to refund, then is
            // parsed as HTML so that markup in the string is rendered.
            String payInfo = String.format(getString(2131824609),
                    getString(2131823976),
                    String.format("%s%s", orderDetailModel.shouldRefundMiles, getString(2131823030)));
            tv_pay_info.setText(Html.fromHtml(payInfo));

            tv_coupon.setTextTitle(getString(2131822062));
            String expire = StringUtils2.toDisplayNumber(orderDetailModel.expiredMiles);
            // Only a positive expired amount gets the full-width minus U+FF0D, marking it as
            // deducted: a displayed value of 300 becomes "－300" plus the unit, while 0 stays "0".
            if (Double.parseDouble(expire) > 0) {
                expire = "\uff0d" + expire;
            }
            tv_coupon.setTextContent(String.format("%s%s", expire, getString(2131823030)));
            tv_coupon.setVisibility(View.VISIBLE);
        } else {
            // Any other flag shows money amounts, with emdFee in the pay-money row and oldEmdFee
            // in the fee row, each prefixed by the same resource string.
            tv_pay_type.setTextContent(getString(2131823298));
            tv_pay_money.setTextContent(getString(2131825332) + orderDetailModel.emdFee);
            tv_coupon.setTextTitle(orderDetailModel.couponName);
            tv_pay_fee.setTextContent(getString(2131825332) + orderDetailModel.oldEmdFee);

            // Only mileageFlag "2" makes the coupon row visible here; for other flags it keeps the
            // visibility set by the layout.
            if ("2".equals(orderDetailModel.mileageFlag)) {
                tv_coupon.setVisibility(View.VISIBLE);
                // 优惠券应退形式：1 为次数，否则显示金额
                if (TextHelper.contentEquals3(orderDetailModel.countOrFee, "1")) {
                    tv_coupon.setTextContent(getString(2131821655));
                } else {
                    // A fee coupon is shown negated, e.g. couponFee 50 gives the full-width minus,
                    // the prefix string, a space and "50".
                    tv_coupon.setTextContent("\uff0d" + getString(2131825332) + " " + orderDetailModel.couponFee);
                }
            }

            String payInfo = String.format(getString(2131824609),
                    getString(2131825799), getString(2131825332) + orderDetailModel.emdFee);
            tv_pay_info.setText(Html.fromHtml(payInfo));
        }
        // The presenter is created only after the views are filled, so a refund request depends on
        // this method having run.
        presenter = new GarreTraRefundPresenter();
    }

    /**
     * Copies comeFromActivity from orderModel into the detail model before both travel as intent
     * extras; orderModel is dereferenced whenever model is non-null.
     */
    public static void start(Activity activity, OrderExtraModel orderModel, GarreTraOrderDetailModel model) {
        if (model != null) {
            model.setComeFromActivity(orderModel.getComeFromActivity());
        }
        Intent intent = new Intent(activity, GarreTraRefundActivity.class);
        intent.putExtra("garreTraOrderDetailModel", model);
        intent.putExtra("extraModel", orderModel);
        activity.startActivity(intent);
    }

    /**
     * View callback for a completed refund. The register number is read from the displayed text
     * view rather than from the model, and comeFromActivity is carried over from the intent's
     * detail model.
     */
    @Override
    public void showRefundSuccess(GarreTraRefundSuccessModel model) {
        AnalyticsUtils.trackEventAsync("EWXL36");

        GarreTraOrderDetailModel orderDetailModel = (GarreTraOrderDetailModel)
                IntentUtils2.getSerializableExtra(getIntent(), "garreTraOrderDetailModel");
        model.registerNumber = tv_register_no.getContextText();
        model.setComeFromActivity(orderDetailModel.getComeFromActivity());
        GarreTraRefundSuccessActivity.start(this, orderExtraModel, model);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Tracking values are set first, then the toolbar; tv_register_no receives the activity
        // before bindOrderData writes its text.
        pageName = "EWXL18";
        AnalyticsUtils.trackEventAsync("EWXL35");
        iv_toolbar_back.setTag("PayLuggageCancelPage_Click");
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title,
                getString(2131825453));
        tv_register_no.setActivity(this);

        bindOrderData(intent);
    }

    @OnClick({R.id.tv_pack_number, R.id.tv_refund_apply})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Both bound ids share this handler, and the instrumentation exit at the end runs
        // whichever branch is taken.
        switch (view.getId()) {
            case R.id.tv_pack_number:
                GarreTraOrderDetailModel orderDetailModel = (GarreTraOrderDetailModel)
                        IntentUtils2.getSerializableExtra(getIntent(), "garreTraOrderDetailModel");
                DialogExtraPackageTipFragment.show(this, orderDetailModel.baggageType, orderDetailModel.baggageWeight);
                break;
            case R.id.tv_refund_apply:
                AnalyticsUtils.trackEventAsync("EWXL34");
                GarreTraOrderDetailModel model = (GarreTraOrderDetailModel)
                        IntentUtils2.getSerializableExtra(getIntent(), "garreTraOrderDetailModel");
                // The tracker gets the toolbar title and pay-money text as currently displayed, so
                // it reflects whatever bindOrderData wrote.
                LuggageTracker.postCancelClick(tv_toolbar_title.getText().toString(), model.registerNumber,
                        tv_pay_money.getTextContent());
                LuggageTracker.postRefund(this, model, SpecialServiceCache.getInstance().getServiceInfos());
                // The refund request is sent only after both tracking calls have been made.
                requestRefundInfo();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base class's creation work falls inside the
        // trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This override and the lifecycle ones below it only add instrumentation hooks around the
        // super call; onKeyDown still returns the super result.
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
