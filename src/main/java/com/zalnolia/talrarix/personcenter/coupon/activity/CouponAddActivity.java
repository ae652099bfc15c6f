/*
 * Lets the user type a coupon code and exchange it: the confirm button sends the raw text to
 * presenter.queryCoupon. When the presenter calls back showCoupon, the coupon is returned to the
 * caller as the "data" extra with RESULT_OK and the screen closes. CouponActivity starts it with
 * request code 9872 and shows a success dialog for that result. The button's enabled state is
 * worked out in onContentChanged from whether the input is empty.
 */
package com.zalnolia.talrarix.personcenter.coupon.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.TicketUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.widget.layout.TitleInputLayout;
import com.zalnolia.talrarix.model.coupon.CouponModel;

import app.coupon3.CouponDetailPresenter;
import app.coupon3.CouponDetailView;

import coupon.ui.CouponExchangePresenter;

@NBSInstrumented
public class CouponAddActivity extends ActionBarActivity<CouponDetailPresenter> implements CouponDetailView {

    @BindView(R.id.il_coupon_code)
    TitleInputLayout ilCouponCode;
    @BindView(R.id.btn_confirm)
    Button btnSave;

    /**
     * The request code 9872 must match the check in CouponActivity.onActivityResult, or the
     * exchanged coupon is ignored there.
     */
    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, CouponAddActivity.class), 9872);
    }

    @Override
    public void showCoupon(CouponModel model) {
        Intent intent = new Intent();
        intent.putExtra("data", model);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.coupon_activity_exchange_title2);

        presenter = new CouponExchangePresenter();
    }

    @Override
    public void onBackPressed() {
        AnalyticsUtils.trackEventSimple("ConversionPage_Click", "兑换优惠券页",
                "Head_Click", "返回");
        super.onBackPressed();
    }

    @OnClick(R.id.btn_confirm)
    public void onClick() {
        AnalyticsUtils.trackEventWithPartsSimple("ConversionPage_Click", "兑换优惠券页",
                "Conversion_Click", TicketUtils.format(ilCouponCode.getInputText().toString()), "确认兑换");

        presenter.queryCoupon(ilCouponCode.getInputText().toString());
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();

        if (btnSave == null) return;
        btnSave.setEnabled(!StringUtils.hasEmpty(ilCouponCode.getInputText()));
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_coupon_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
