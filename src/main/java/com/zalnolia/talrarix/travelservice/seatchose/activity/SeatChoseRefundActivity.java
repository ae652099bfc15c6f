/*
 * Shows what a paid-seat cancellation gives back and carries it out. handleIntent reads the order
 * from the "model" extra, sets up the toolbar, attaches a new presenter and fills in the order
 * number and the refund. The confirm button asks again in a dialog and then requests the refund
 * with "0" as the last argument. When the presenter reports a message through showErrorMessage,
 * accepting it repeats the request with "1". Success opens the refund success screen and closes
 * this one; a failure is tracked and shown in an alert.
 */
package com.zalnolia.talrarix.travelservice.seatchose.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.seat_chose.SeatChoseDetailsModel;

import app.seat.SeatRefundPresenter;
import app.tracking.SeatReservationTracker;
import contract.SeatChoseOrderDetailsView;

/**
 * 付费座位退订页：展示订单号与退还的费用（现金或里程），确认后退订，成功后打开退订成功页。
 */
public class SeatChoseRefundActivity extends MvpBaseActivity<SeatRefundPresenter> implements SeatChoseOrderDetailsView {

    /**
     * Set once in handleIntent from the extra. Its special_model is the order sent with every
     * refund request, and the whole value goes to the tracker and to the success screen.
     */
    private SpecialServiceInfoModel<SeatChoseDetailsModel> orderInfo;

    public static void startRefundPage(Activity activity, SpecialServiceInfoModel<SeatChoseDetailsModel> orderInfo) {
        activity.startActivity(new Intent(activity, SeatChoseRefundActivity.class).putExtra("model", orderInfo));
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_seat_chose_refund;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void handleIntent(Intent intent) {
        orderInfo = (SpecialServiceInfoModel<SeatChoseDetailsModel>) intent.getSerializableExtra("model");
        ToolbarUtils.setupToolbarWithTitle(this, (Toolbar) findViewById(R.id.toolbar), (ImageView) findViewById(R.id.iv_toolbar_back),
                (TextView) findViewById(R.id.tv_toolbar_title), getString(R.string.seat_dialog_cancel_order_title));
        // Attached before the details are shown and the click listener is set, so the presenter
        // has its view before any request can be made.
        presenter = new SeatRefundPresenter();
        presenter.attachView(this);
        showRefundDetails(orderInfo.special_model);
        findViewById(R.id.btn_confirm).setOnClickListener(this::confirmRefund);
        SeatReservationTracker.trackSeatCancelPageView(orderInfo);
    }

    /**
     * Pay type 1 gives back mileage, the cash types give back emdFee.
     */
    @Override
    public void showRefundDetails(SeatChoseDetailsModel model) {
        ((AirHtmlTextView) findViewById(R.id.tv_order_no)).setTextContent(model.registerNumber);
        AirHtmlTextView tvRefundFee = findViewById(R.id.tv_refund_fee);
        // Type 1 shows the mileage with the unit text appended, so 500 becomes 500 followed by the
        // mileage string; any other type shows the currency symbol followed by emdFee.
        if (model.getSimplePayType() == 1) {
            tvRefundFee.setTextTitle(getString(R.string.reclaim_mileage));
            tvRefundFee.setTextContent(model.mileage + getString(R.string.mileage));
        } else {
            tvRefundFee.setTextTitle(getString(R.string.seat_chose_service_fee));
            tvRefundFee.setTextContent(getString(R.string.renminbi_symol) + model.emdFee);
        }
    }

    private void confirmRefund(View v) {
        SeatReservationTracker.trackSeatCancelConfirmView(orderInfo);
        // The dialog title reuses the page title string.
        DialogInfoModel model = new DialogInfoModel(getString(R.string.seat_dialog_cancel_order_title), getString(R.string.check_in_b7), true);
        DialogUtils.showConfirm(this, model, new DialogConfirmFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                // The tracker receives the label of the button that was chosen.
                SeatReservationTracker.trackSeatCancelConfirmClick(orderInfo, "确认退订");
                // The second argument is "1" in both refund calls; the third is "0" here, so the
                // presenter may still come back through showErrorMessage for a confirmation.
                presenter.refundSeat(orderInfo.special_model, "1", "0");
            }

            @Override
            public void cancel() {
                // Cancelling only records the choice; no request is sent.
                SeatReservationTracker.trackSeatCancelConfirmClick(orderInfo, "取消");
            }
        });
    }

    /**
     * 服务端要求确认（如收取退订费）时，确认后带 ifCheck=1 再次退订
     */
    @Override
    public void showErrorMessage(String msg) {
        DialogInfoModel model = new DialogInfoModel(msg, getString(R.string.payment_b8), true);
        DialogUtils.showConfirm(this, model, new DialogConfirmFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                // This uses the same order and the same second argument as the first request; only
                // the last argument changes to "1".
                presenter.refundSeat(orderInfo.special_model, "1", "1");
            }

            // Declining leaves the user on this page, and nothing is sent.
            @Override
            public void cancel() {
            }
        });
    }

    @Override
    public void onRefundSuccess(String appTrackId) {
        // The success screen gets the same order object; appTrackId is not used here.
        SeatOrderRefundSuccessAcitity.start(this, orderInfo);
        finish();
    }

    @Override
    public void showRefundError(String msg) {
        // A failure keeps the user on this page, so the refund can be tried again from the confirm
        // button.
        SeatReservationTracker.trackVipSeatCancelFail(orderInfo, msg);
        DialogUtils.showAlertMessage(this, msg);
    }
}
