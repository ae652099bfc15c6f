/*
 * Shows the details of one big-space seat order, identified by a register number. handleIntent
 * sets up the toolbar and presenter, hides the content, and asks the presenter to load the order.
 * The presenter answers through the BigSpaceView callbacks. showBigSpaceDetails fills every
 * layout, stores the details for the pay click, and decides from status, refund flag and login
 * which action buttons and which bottom bar show. Cancel and unsubscribe clicks ask for
 * confirmation before calling the presenter. In simplify mode the status, bottom bar, contact and
 * time sections are hidden, and the flight and title layouts swap places once.
 */
package com.zalnolia.talrarix.checkin.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.checkin.BigSpacePresenter;
import app.service.ServiceCodeMapper;
import app.text.OrderHelper;
import app.checkin.ui.BigSpaceView;
import app.user.UserSession;
import app.util.SpannedTextFactory;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.pay.PayRequestModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils3;
import com.zalnolia.talrarix.common.widget.layout.ContactShowLayout;
import com.zalnolia.talrarix.common.widget.layout.CopyContentLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderStatusLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderTimeLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;
import com.zalnolia.talrarix.model.OrderStatusModel;
import com.zalnolia.talrarix.model.checkin.CheckInBigSpaceDetails;
import com.zalnolia.talrarix.model.checkin.CheckInBigSpaceSuccessModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.pay.activity.PaymentActivity;

/**
 * 大空间选座明细
 */
@NBSInstrumented
public class CheckinBigSpaceDetailsActivity extends ActionBarActivity<BigSpacePresenter> implements BigSpaceView {

    @BindView(R.id.order_status_layout)
    public OrderStatusLayout order_status_layout;
    @BindView(R.id.tv_ticket_no)
    public CopyContentLayout tv_ticket_no;
    @BindView(R.id.view_top)
    public View view_top;
    @BindView(R.id.view_bottom)
    public View view_bottom;
    @BindView(R.id.tv_garretra_fee)
    public TitleContentLayout tv_garretra_fee;
    @BindView(R.id.tv_garretra_coupon)
    public TitleContentLayout tv_garretra_coupon;
    @BindView(R.id.tv_pay_money)
    public TitleContentLayout tv_pay_money;
    @BindView(R.id.contact_layout)
    public ContactShowLayout contact_layout;
    @BindView(R.id.ll_seat_chose_details_parent)
    public LinearLayout ll_seat_chose_details_parent;
    @BindView(R.id.time_layout)
    public OrderTimeLayout time_layout;
    @BindView(R.id.btn_cancel_order)
    TextView btn_cancel_order;
    @BindView(R.id.btn_to_pay)
    TextView btn_to_pay;
    @BindView(R.id.btn_unsubscribe)
    TextView btn_unsubscribe;
    @BindView(R.id.ll_bottom)
    View ll_bottom;
    @BindView(R.id.flight_layout)
    TravelServiceFlightLayout flight_layout;
    @BindView(R.id.order_title_layout)
    OrderTitleLayout order_title_layout;
    @BindView(R.id.cl_parent)
    View cl_parent;
    @BindView(R.id.iv_toolbar_right)
    public ImageView iv_toolbar_right;

    /**
     * Read from the launching intent in handleIntent and reused for every reload and for the pay,
     * cancel and unsubscribe calls.
     */
    private String registerNumber;
    /**
     * Taken from the "simplify" extra and defaults to false; when true, showBigSpaceDetails hides
     * several sections and reorders two layouts.
     */
    private boolean simplify;
    /**
     * Set after the first swap so that later reloads, which call showBigSpaceDetails again, do not
     * swap the two layouts back.
     */
    private boolean layoutsSwapped;
    /**
     * Null until showBigSpaceDetails runs; the pay click reads its EMD fee and wraps it in the
     * success model.
     */
    private CheckInBigSpaceDetails details;

    /**
     * The caller's "entranceFrom" extra is carried into the new intent; when the context is not an
     * Activity, an empty string is passed instead.
     */
    public static Intent createIntent(Context context, String registerNumber, String jsonObject, boolean isSimplify) {
        String entranceFrom = "";
        if (context instanceof Activity) {
            entranceFrom = ((Activity) context).getIntent().getStringExtra("entranceFrom");
        }
        return new Intent(context, CheckinBigSpaceDetailsActivity.class)
                .putExtra("registerNumber", registerNumber).putExtra("jsonObject", jsonObject).putExtra("simplify", isSimplify)
                .putExtra("entranceFrom", entranceFrom);
    }

    /**
     * Reloads by register number with an empty string in place of the jsonObject extra that was
     * passed on the first load.
     */
    private void reloadDetails() {
        presenter.loadBigSpaceDetails(registerNumber, "");
    }

    /**
     * Same load as reloadDetails; it runs from the order-cancelled alert's callback.
     */
    private void reloadDetailsAfterCancel() {
        presenter.loadBigSpaceDetails(registerNumber, "");
    }

    public static void start(Activity activity, String registerNumber, String jsonObject, boolean isSimplify) {
        activity.startActivity(createIntent(activity, registerNumber, jsonObject, isSimplify));
    }

    /**
     * The presenter is created and attached here, before the first load, because onNewIntent and
     * the click handlers use it without a null check.
     */
    @Override
    protected void handleIntent(Intent data) {
        ToolbarUtils.setupToolbarWithIcon(this, toolbar, backButton, iv_toolbar_right,
                R.drawable.icon_nav_service, titleView, getString(R.string.seat_5));
        presenter = new BigSpacePresenter();
        presenter.attachView(this);
        registerNumber = data.getStringExtra("registerNumber");
        simplify = data.getBooleanExtra("simplify", false);

        // Content stays hidden until showBigSpaceDetails calls showContent, so empty layouts are
        // never shown while loading.
        hideContent();
        presenter.loadBigSpaceDetails(registerNumber, data.getStringExtra("jsonObject"));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The tracing start and end calls bracket super.onCreate; an exception from super.onCreate
        // is only printed, so the end call still runs.
        NBSTraceEngine.startTracing(this.getClass().getName());
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * The extras of the new intent are not read; the order is reloaded with the stored
     * registerNumber and an empty json string.
     */
    @Override
    protected void onNewIntent(Intent data) {
        super.onNewIntent(data);
        presenter.loadBigSpaceDetails(registerNumber, "");
    }

    @OnClick({R.id.btn_to_pay, R.id.btn_cancel_order, R.id.btn_unsubscribe, R.id.iv_toolbar_right})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // Pay passes the register number, the stored details' EMD fee and a success model
            // built from those details to the payment screen.
            case R.id.btn_to_pay:
                //支付
                PayRequestModel model = new PayRequestModel(registerNumber, details.getEmdFee(), "18", new CheckInBigSpaceSuccessModel(details));
                PaymentActivity.startPayment(this, model);
                break;
            // The confirm callback calls presenter.confirmRegister; dismissing the dialog does
            // nothing.
            case R.id.btn_cancel_order:
                //取消订单
                DialogUtils.showConfirm(this, new DialogInfoModel(getString(R.string.confirm_cancel_order_message),
                        getString(R.string.cancel)), new DialogConfirmFragment.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        presenter.confirmRegister(registerNumber);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            // Unsubscribe confirms with its own message, then calls presenter.cancelRegister;
            // dismissing the dialog does nothing.
            case R.id.btn_unsubscribe:
                DialogUtils.showConfirm(this, new DialogInfoModel(getString(R.string.dialog_message_bigspace_unsubscribe),
                        getString(R.string.cancel)), new DialogConfirmFragment.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        presenter.cancelRegister(registerNumber);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.iv_toolbar_right:
                DialogLauncher.showOnlineServiceDialog(this);
                break;
            default:
                break;
        }
    }

    /**
     * Starts from a fixed baseline (pay and cancel hidden; ticket, fee and pay rows shown),
     * because reloads reuse the same views and an earlier call may have hidden them.
     */
    @Override
    public void showBigSpaceDetails(CheckInBigSpaceDetails details) {
        btn_to_pay.setVisibility(View.GONE);
        btn_cancel_order.setVisibility(View.GONE);
        tv_ticket_no.setVisibility(View.VISIBLE);
        tv_garretra_fee.setVisibility(View.VISIBLE);
        tv_pay_money.setVisibility(View.VISIBLE);

        this.details = details;
        // Service number 18 is used here, in the time layout and in the title, so all three read
        // the same service type.
        OrderStatusModel model = OrderHelper.buildOrderStatus(18,
                self(), details.getRegisterStatus(), "", details.getLimitTime());
        order_status_layout.updateStatus(model, "", null);
        tv_ticket_no.setContentText(details.getEmdNO());
        // An EMD number that is blank or null hides the ticket row that was just made visible.
        if (TextHelper.isBlankOrNull(details.getEmdNO())) {
            tv_ticket_no.setVisibility(View.GONE);
        }
        tv_garretra_fee.setTitleText(getString(R.string.checkin_baggage_extra_seat_charge));
        flight_layout.setData(details);
        contact_layout.setContactInfoWithFlag(details.getConnectPerson(), details.getAreaCode(), details.getConnectPhone(), true, "", "");
        time_layout.bindPaymentInfo(18, details.getRegisterNumber(), details.getAcceptDate(), details.getPayTime(), details.getEndDate(), "", model.isReturned(), false);
        // The title is built from the service text, the seat number padded with spaces, and the
        // big-space label in orange at 0.8 relative size.
        order_title_layout.setTitleText(SpannedTextFactory.create(ServiceCodeMapper.getServiceTextWithoutContext(18))
                .setText(" " + details.getSeatNO() + " ").setText(getString(R.string.big_space)).setForegroundColor(ResourceUtils.getColor2(R.color.orange))
                .setRelativeSize(0.8f).build());
        // The coupon row shows only when a coupon name exists. A countOrFee of "1" shows the
        // mileage text; otherwise it shows a minus sign, the currency string and the fee, e.g. fee
        // 20 gives "-" + CNY + "20".
        if (!TextHelper.isBlankOrNull(details.getCouponName())) {
            tv_garretra_coupon.setVisibility(View.VISIBLE);
            tv_garretra_coupon.setTitleText(details.getCouponName());
            if ("1".equals(details.getCountOrFee())) {
                tv_garretra_coupon.setContentText(getString(R.string.amiles_use));
            } else {
                tv_garretra_coupon.setContentText("-" + getString(R.string.CNY) + details.getCouponFee());
            }
        } else {
            tv_garretra_coupon.setVisibility(View.GONE);
        }
        // Status "5" hides both dividers and every price row, including the coupon row shown just
        // above.
        if ("5".equals(details.getRegisterStatus())) {
            view_top.setVisibility(View.GONE);
            view_bottom.setVisibility(View.GONE);
            tv_ticket_no.setVisibility(View.GONE);
            tv_garretra_fee.setVisibility(View.GONE);
            tv_pay_money.setVisibility(View.GONE);
            tv_garretra_coupon.setVisibility(View.GONE);
        } else {
            view_top.setVisibility(View.VISIBLE);
            view_bottom.setVisibility(View.VISIBLE);
        }
        // Only status "1" enters this block; it hides the ticket number and shows both the pay and
        // the cancel buttons.
        if (!"6".equals(details.getRegisterStatus()) && "1".equals(details.getRegisterStatus())) {//待支付
            tv_ticket_no.setVisibility(View.GONE);
//            支付
            btn_to_pay.setVisibility(View.VISIBLE);
//        取消订单
            btn_cancel_order.setVisibility(View.VISIBLE);
        }
        // The unsubscribe button depends only on the refund flag equalling "Y", not on the status
        // checks above.
        btn_unsubscribe.setVisibility(StringUtils.contentEquals(details.getRefundFlag(), "Y") ? View.VISIBLE : View.GONE);

        //显示选座单的金额
        tv_garretra_fee.setContentText(details.getOldPrice(this));
        // A mileage flag of "1" switches the total row's title to the mileage wording; the amount
        // comes from getShowPrice in both cases.
        if ("1".equals(details.getMileage_flag())) {
            tv_pay_money.setTitleText(getString(R.string.total_amount_amiles));
        } else {
            tv_pay_money.setTitleText(getString(R.string.pay_money));
        }
        tv_pay_money.setContentText(details.getShowPrice(this));


        // This must run after all three buttons have their visibility set, because it checks them.
        // When not logged in, the bar stays hidden even when a button is visible.
        if (!UserSession.isLogin()) {
            ll_bottom.setVisibility(View.GONE);
        } else if (ViewUtils3.isAllGone(btn_cancel_order, btn_to_pay, btn_unsubscribe)) {
            ll_bottom.setVisibility(View.GONE);
        } else {
            ll_bottom.setVisibility(View.VISIBLE);
        }

        // Simplify mode hides ll_bottom again, overriding the login and button decision made just
        // above.
        if (simplify) {
//            处理需要隐藏的布局
            ViewUtils3.setViewsVisibility(View.GONE, order_status_layout, ll_bottom, contact_layout, time_layout);
//            删除flight_layout与order_title_layout
            if (!layoutsSwapped) {
                // Both indices are captured before either view is removed. For example, with title
                // at 0 and flight at 1, removing both and re-adding flight at 0 and then title at
                // 1 leaves flight first and title second.
                int orderTitleLayoutIndex = ll_seat_chose_details_parent.indexOfChild(order_title_layout);
                int flightLayoutIndex = ll_seat_chose_details_parent.indexOfChild(flight_layout);
                ll_seat_chose_details_parent.removeView(order_title_layout);
                ll_seat_chose_details_parent.removeView(flight_layout);
//            重新添加flight_layout与order_title_layout
                ll_seat_chose_details_parent.addView(flight_layout, orderTitleLayoutIndex);
                ll_seat_chose_details_parent.addView(order_title_layout, flightLayoutIndex);
                layoutsSwapped = true;
            }
        }
        // Reveals the content that handleIntent hid before the first load.
        showContent();
    }


    /**
     * The alert says the order was cancelled, and its callback reloads the order by register
     * number.
     */
    @Override
    public void showBigSpaceEmpty() {
        DialogUtils.showAlertMessageWithCallback(this, getString(R.string.dialog_message_order_cancelled),
                () -> reloadDetailsAfterCancel());
    }

    /**
     * The alert says the order changed, and its callback reloads the order the same way.
     */
    @Override
    public void hideBigSpace() {
        DialogUtils.showAlertMessageWithCallback(this, getString(R.string.dialog_message_order_changed),
                () -> reloadDetails());
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_checkin_big_space_details;
    }

    /**
     * Reports the key code to the NBS agent, then defers to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each lifecycle override below wraps the super call with NBS begin and end calls so the agent
     * can time that phase.
     */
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
