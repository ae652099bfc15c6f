/*
 * Shows the result page after an in-flight network voucher is paid, filled from a detail model
 * passed in the launching Intent. start() stores the model under the "data" extra. handleIntent
 * styles the status bar and toolbar, reads the model back, and writes the voucher code, service
 * position, fee, phone and pay time into views bound by ButterKnife. Clicks on the copy area, the
 * order-details button and the toolbar's right text all go through onClick, which reads the same
 * stored voucherDetail. Back navigation goes to the home screen, and the lifecycle overrides wrap
 * each super call in performance-tracing hooks.
 */
package com.zalnolia.talrarix.unility.airnetwork;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnolia.talrarix.common.utils.ClipboardUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.air_network.AirNetWorkVoucherDetailModel;

import app.text.OrderHelper;

/**
 * 机上网络券 - 支付成功页
 */
@NBSInstrumented
public class AirNetworkVoucherPaySuccessActivity extends ToolbarActivity {


    /**
     * Assigned by the generated binding class and set to null again by its unbind. handleIntent
     * dereferences toolbar, iv_toolbar_back, tv_right and tv_toolbar_title, so binding must have
     * happened before it runs.
     */
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.iv_actionbar_html_close)
    ImageView ivActionbarHtmlClose;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fl_toolbar)
    FrameLayout flToolbar;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.img_pay_status)
    ImageView imgPayStatus;
    @BindView(R.id.tv_voucher_type)
    TextView tvVoucherType;
    @BindView(R.id.tv_voucher_des)
    TextView tvVoucherDes;
    @BindView(R.id.ll_copy)
    LinearLayout llCopy;
    @BindView(R.id.tv_voucher_all)
    TextView tvVoucherAll;
    @BindView(R.id.tv_voucher_1)
    TextView tvVoucher1;
    @BindView(R.id.tv_voucher_2)
    TextView tvVoucher2;
    @BindView(R.id.tv_voucher_3)
    TextView tvVoucher3;
    @BindView(R.id.tv_voucher_4)
    TextView tvVoucher4;
    @BindView(R.id.tv_voucher_5)
    TextView tvVoucher5;
    @BindView(R.id.tv_voucher_6)
    TextView tvVoucher6;
    @BindView(R.id.cl_content_top)
    ConstraintLayout clContentTop;
    @BindView(R.id.ll_content_bottom)
    LinearLayout llContentBottom;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.btn_order_details)
    AirButton btnOrderDetails;
    @BindView(R.id.tl_emd_fee)
    TitleContentLayout tlEmdFee;
    @BindView(R.id.tl_phone)
    TitleContentLayout tlPhone;
    @BindView(R.id.tl_pay_time)
    TitleContentLayout tlPayTime;

    /**
     * Set from the Intent in handleIntent and read again by onClick. It stays null if the extra
     * was missing, which onClick checks before copying or opening the order.
     */
    AirNetWorkVoucherDetailModel voucherDetail;

    /**
     * Puts the model in as a Parcelable extra under "data", the same key handleIntent reads, and
     * starts the activity on a new Intent with no flags.
     */
    public static void start(Context context, AirNetWorkVoucherDetailModel model) {
        Intent intent = new Intent(context, AirNetworkVoucherPaySuccessActivity.class);
        intent.putExtra("data", model);
        context.startActivity(intent);
    }

    /**
     * Styles the bars and toolbar before looking at the model, so the page chrome is set up even
     * when the extra is missing.
     */
    @Override
    protected void handleIntent(Intent intent) {

        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .navigationBarColor(ColorUtils.getThemeColor())
                .init();

        // The toolbar gets an empty title and a right-side text labelled with the common done
        // string. That text view is tv_right, whose clicks land in onClick.
        ToolbarUtils.setupToolbarHiddenIcon(this,
                toolbar,
                iv_toolbar_back,
                tv_right,
                getString(R.string.common_done),
                tv_toolbar_title,
                "");

        voucherDetail = intent.getParcelableExtra("data");
        // With no model, every content view keeps whatever the layout defines.
        if (voucherDetail == null) return;

        tvVoucherDes.setText(voucherDetail.SERVICE_POSITION);

        if (StringUtils.isNotEmpty((voucherDetail.ORDER_ID))) {
            // A code of exactly six characters hides the single text view and puts one character
            // into each of six boxes. Any other non-empty length, such as an eight-character code,
            // is shown whole in tvVoucherAll instead.
            if (voucherDetail.ORDER_ID.length() == 6) {
                // 六位券码逐字显示
                tvVoucherAll.setVisibility(View.GONE);
                // The six boxes read indices 0 to 5 of the array produced by splitting on the
                // empty pattern.
                String[] idStrs = voucherDetail.ORDER_ID.split("");
                tvVoucher1.setText(idStrs[0]);
                tvVoucher1.setVisibility(View.VISIBLE);
                tvVoucher2.setText(idStrs[1]);
                tvVoucher2.setVisibility(View.VISIBLE);
                tvVoucher3.setText(idStrs[2]);
                tvVoucher3.setVisibility(View.VISIBLE);
                tvVoucher4.setText(idStrs[3]);
                tvVoucher4.setVisibility(View.VISIBLE);
                tvVoucher5.setText(idStrs[4]);
                tvVoucher5.setVisibility(View.VISIBLE);
                tvVoucher6.setText(idStrs[5]);
                tvVoucher6.setVisibility(View.VISIBLE);
            } else {
                tvVoucherAll.setText(voucherDetail.ORDER_ID);
                tvVoucherAll.setVisibility(View.VISIBLE);
            }
        } else {
            // An empty code still makes tvVoucherAll visible, but no text is set here, so it keeps
            // the layout's text.
            tvVoucherAll.setVisibility(View.VISIBLE);
        }
        // When MILEAGE_FLAG equals "1", the row's title is replaced and MILEAGE is shown. For any
        // other value the layout's title stays and EMD_FEE is shown.
        if ((StringUtils.equalsSequence(voucherDetail.MILEAGE_FLAG, "1"))) {

            tlEmdFee.setTitleText(getString(R.string.common_mileage_fee));
            tlEmdFee.setContentText(voucherDetail.MILEAGE);
        } else {
            tlEmdFee.setContentText(voucherDetail.EMD_FEE);

        }
        tlPhone.setContentText(voucherDetail.CONNECT_PHONE);
        tlPayTime.setContentText(voucherDetail.PAY_TIME);

    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_air_network_voucher_paysuccess;
    }


    /**
     * Sends the user home instead of finishing. The right toolbar text calls this too, so both
     * ways out of the page lead to the same place.
     */
    @Override
    public void onBackPressed() {
        ActivityNavigator.goHome(this);
    }

    /**
     * A single handler for three bound views, switched by id. The copy and order-details actions
     * do nothing while voucherDetail is null.
     */
    @OnClick({R.id.ll_copy, R.id.btn_order_details, R.id.tv_right})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.ll_copy:
                if (voucherDetail != null) {
                    // Copies the raw ORDER_ID, so a six-character code shown in separate boxes is
                    // still copied as one string.
                    ClipboardUtils.copyToClipboard(self(), voucherDetail.ORDER_ID);
                }
                break;
            case R.id.btn_order_details:
                if (voucherDetail != null) {
                    // Opens the order detail with the fixed first argument 67 and the model's
                    // REGISTER_NUMBER.
                    OrderHelper.startOrderDetail(this, new OrderExtraModel(67,
                            voucherDetail.REGISTER_NUMBER));
                }
                break;
            // The right text, labelled done in handleIntent, takes the same home navigation as
            // back.
            case R.id.tv_right:
                onBackPressed();
                break;
        }
        // Clicks that arrive through the binding's listeners are already inside an enter/exit pair
        // there, so each click passes through two nested pairs.
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Records the key code together with the class name, then defers to the normal key handling
     * and returns its result.
     */
    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so everything the base class does during creation
        // falls inside the trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onStart() {
        // onStart, onResume and onRestart each bracket their super call with begin and end hooks
        // keyed by the class name.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }


    @Override
    public void onStop() {
        // Only the stop is reported, before super.onStop, with no matching end hook.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
