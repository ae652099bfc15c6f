/*
 * A compound view that shows a voucher's service position, service item and date range. setData
 * reads the voucher details by parsing the pay request's showObject as JSON into an
 * AirNetWorkVoucherDetailModel, then fills three rows. The clTitle row is bound but not written
 * here.
 */
package com.zalnolia.talrarix.common.widget.air_network;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrarix.base.model.pay.PayRequestModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.air_network.AirNetWorkVoucherDetailModel;

import app.common.JsonUtils;

public class AirNetWorkVoucherPayLayout extends ConstraintLayout {
    @BindView(R.id.clTitle)
    TitleContentLayout clTitle;
    @BindView(R.id.clServicePosition)
    TitleContentLayout clServicePosition;
    @BindView(R.id.clServiceItem)
    TitleContentLayout clServiceItem;
    @BindView(R.id.clDate)
    TitleContentLayout clDate;

    public AirNetWorkVoucherPayLayout(Context context) {
        this(context, null);
    }

    public AirNetWorkVoucherPayLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AirNetWorkVoucherPayLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before ButterKnife.bind so the bound child views exist.
        LayoutInflater.from(context).inflate(2131560119, this, true);
        ButterKnife.bind(this);
    }

    public void setData(PayRequestModel model) {
        // showObject is passed through toSafeString before being parsed as JSON into the detail
        // model.
        AirNetWorkVoucherDetailModel voucherModel = JsonUtils.fromJson(StringUtils2.toSafeString(model.showObject), AirNetWorkVoucherDetailModel.class);
        clServicePosition.setContentText(voucherModel.SERVICE_POSITION);
        clServiceItem.setContentText(voucherModel.SERVICE_ITEM);
        // Uses the same format resource as the order detail view, with START_DATE and SERVICE_DATE
        // as arguments.
        clDate.setContentText(getContext().getString(2131824748,
                voucherModel.START_DATE, voucherModel.SERVICE_DATE));
    }
}
