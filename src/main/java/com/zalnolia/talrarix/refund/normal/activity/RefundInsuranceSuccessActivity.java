/*
 * Shows the success screen after an insurance cancellation and sends the user onward. handleIntent
 * reads the register number, origin page, apply flow number and optional OrderExtraModel that
 * start puts in. The complete button runs onBackPressed, which picks the destination from
 * fromPage. The refund-again view opens either the travel service details for the order model or
 * the insurance refund history built from the two numbers.
 */
package com.zalnolia.talrarix.refund.normal.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.widget.textview.TopRedPointTextView;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.refund.history.RefundHistoryListModel;
import com.zalnolia.talrarix.personcenter.order.activity.TicketOrderActivity;
import com.zalnolia.talrarix.refund.history.activity.RefundHistoryInsuranceActivity;
import com.zalnolia.talrarix.travel.activity.TravelDetailsActivity;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceDetailsActivity;

/**
 * 取消保险付款成功
 */
public class RefundInsuranceSuccessActivity extends MvpBaseActivity {
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.tv_right)
    TopRedPointTextView tv_right;
    /**
     * Holds the refundId given to start, which was stored under the "registerNumber" extra.
     */
    private String registerNumber;
    /**
     * Chooses the back destination: "1" and "2" are matched, and every other value goes home.
     */
    private String fromPage;
    private String applyFlowNo;
    private OrderExtraModel orderExtraModel;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_pay_success_refund_insurance;
    }

    @Override
    protected void handleIntent(Intent intent) {
        AnalyticsTracker.trackEventAsync("TPKEY24");
        registerNumber = intent.getStringExtra("registerNumber");
        fromPage = intent.getStringExtra("fromPage");
        applyFlowNo = intent.getStringExtra("applyFlowNo");
        orderExtraModel = intent.getParcelableExtra("orderExtraModel");
        // The back arrow is hidden, so leaving goes through the complete button or system back,
        // and both end in onBackPressed.
        iv_toolbar_back.setVisibility(View.GONE);
        tv_toolbar_title.setText(getString(R.string.title_pay_success));
        tv_right.setText(getString(R.string.complete));
    }


    /**
     * orderExtraModel is put in as a Parcelable and may be null, in which case the refund-again
     * view falls back to refund history.
     */
    public static void start(Context context, String refundId, String fromPage, String applyFlowNo, OrderExtraModel orderExtraModel) {
        context.startActivity(new Intent(context, RefundInsuranceSuccessActivity.class)
                .putExtra("applyFlowNo", applyFlowNo).putExtra("registerNumber", refundId)
                .putExtra("fromPage", fromPage)
                .putExtra("orderExtraModel", orderExtraModel));

    }

    @OnClick({R.id.tv_right, R.id.tv_refund_again})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                onBackPressed();
                break;
            case R.id.tv_refund_again:
                AnalyticsTracker.trackEventAsync("TP28");
                // A non-null order model takes priority; otherwise a RefundHistoryListModel is
                // built from only the register and flow numbers.
                if (orderExtraModel != null) {
                    TravelServiceDetailsActivity.start(self(), orderExtraModel);
                } else {
                    RefundHistoryListModel model = new RefundHistoryListModel();
                    model.setRegisterNumber(registerNumber);
                    model.setRefundFlowNo(applyFlowNo);
                    RefundHistoryInsuranceActivity.start(this, model);
                }
                break;
        }
    }

    // Return to the page the refund flow was started from.
    @Override
    public void onBackPressed() {
        // Super is not called, so back always navigates by fromPage instead of the default
        // behaviour; fromPage must be non-null, since switching on a null String throws
        // NullPointerException.
        switch (fromPage) {
            case "1":
                ActivityNavigator.startActivityAndFinish(this, TravelDetailsActivity.class);
                break;
            case "2":
                TicketOrderActivity.start(this);
                break;
            default:
                ActivityNavigator.goHome(this);
        }
    }
}
