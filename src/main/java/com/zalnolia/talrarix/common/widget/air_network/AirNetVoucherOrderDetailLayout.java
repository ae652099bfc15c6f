/*
 * A compound view that inflates a fixed layout and fills labelled rows from an
 * AirNetWorkVoucherDetailModel. setVoucherDetail chooses mileage or fee wording from MILEAGE_FLAG
 * and retitles the amount row for REGISTER_STATUS "6". When REGISTER_STATUS is "3", it also
 * reveals the order number in either the top or the bottom row.
 */
package com.zalnolia.talrarix.common.widget.air_network;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.layout.CopyContentLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.air_network.AirNetWorkVoucherDetailModel;

public class AirNetVoucherOrderDetailLayout extends ConstraintLayout {

    @BindView(R.id.clVoucher)
    CopyContentLayout clVoucher;
    @BindView(R.id.llVoucher)
    LinearLayout llVoucher;
    @BindView(R.id.clVoucherBottom)
    CopyContentLayout clVoucherBottom;
    @BindView(R.id.clProduct)
    TitleContentLayout clProduct;
    @BindView(R.id.clTime)
    TitleContentLayout clTime;
    @BindView(R.id.clAmountActually)
    TitleContentLayout clAmountActually;

    @BindView(R.id.orderTitleLayout)
    OrderTitleLayout orderTitleLayout;

    public AirNetVoucherOrderDetailLayout(Context context) {
        this(context, null);
    }

    public AirNetVoucherOrderDetailLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AirNetVoucherOrderDetailLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates into this view with attach true, then ButterKnife.bind assigns the @BindView
        // fields. Binding must come after inflation because the child views only exist from then
        // on.
        LayoutInflater.from(context).inflate(2131560118, this, true);
        ButterKnife.bind(this);
    }

    public void setVoucherDetail(AirNetWorkVoucherDetailModel detailModel, boolean hasTopVoucher) {
        // Joins SERVICE_ITEM and SERVICE_POSITION with a hyphen. String concatenation writes a
        // null field as "null".
        clProduct.setTitleText(detailModel.SERVICE_ITEM + "-" + detailModel.SERVICE_POSITION);
        // The format resource takes START_DATE and SERVICE_DATE as its two arguments.
        clTime.setContentText(getContext().getString(2131824748,
                detailModel.START_DATE, detailModel.SERVICE_DATE));

        // With MILEAGE_FLAG "1", both rows show MILEAGE followed by a resource suffix. Otherwise
        // they show a resource string, a space and EMD_FEE.
        if (StringUtils.equalsSequence(detailModel.MILEAGE_FLAG, "1")) {
            clProduct.setContentText(detailModel.MILEAGE + getContext().getString(2131823030));
            clAmountActually.setTitleText(2131826086);
            clAmountActually.setContentText(detailModel.MILEAGE + getContext().getString(2131823030));
        } else {
            clProduct.setContentText(getContext().getString(2131825332) + " " + detailModel.EMD_FEE);
            clAmountActually.setTitleText(2131820897);
            clAmountActually.setContentText(getContext().getString(2131825332) + " " + detailModel.EMD_FEE);
        }
        // Runs after the flag branch, so for status "6" this title replaces whichever one was set
        // above.
        if (StringUtils.equalsSequence(detailModel.REGISTER_STATUS, "6")) {
            clAmountActually.setTitleText(2131825799);
        }

        // At most one of the two order-number rows is made visible per call. Nothing here hides a
        // row, so visibility set by an earlier call remains.
        if (StringUtils.equalsSequence(detailModel.REGISTER_STATUS, "3") && StringUtils.isNotEmpty(detailModel.ORDER_ID)) {
            if (hasTopVoucher) {
                llVoucher.setVisibility(VISIBLE);
                clVoucher.setContentText(detailModel.ORDER_ID);
            } else {
                clVoucherBottom.setVisibility(VISIBLE);
                clVoucherBottom.setContentText(detailModel.ORDER_ID);
            }
        }
    }
}
