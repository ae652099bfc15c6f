/*
 * Shows mileage for an upgrade order as a vertical column of title-content rows, inflated from
 * layout_mileage_upgrade and bound by ButterKnife in the constructor. Callers fill it with
 * setDetails or setRefund. setDetails hides the order-number and payment-method rows and puts the
 * mileage in the fee and actual-amount rows. setRefund shows all four rows, adds the register
 * number, and sets the actual-amount row to plain weight in the theme font colour. Each method
 * sets visibility for all four rows itself, so whichever was called last decides what is shown.
 */
package com.zalnolia.talrarix.travelservice.mileage_upgrade.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.PriceFormatter;
import app.util.ViewVisibilityUtils;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.ZaldaRixDetailsModel;

public class ZaldaRixLayout extends LinearLayout {

    @BindView(R.id.tl_order_number)
    TitleContentLayout tlOrderNumber;
    @BindView(R.id.tl_payment_method)
    TitleContentLayout tlPaymentMethod;
    @BindView(R.id.tl_mileage_upgrade_fee)
    TitleContentLayout tlZaldaRixFee;
    @BindView(R.id.tl_amount_actually)
    TitleContentLayout tlAmountActually;
    @BindView(R.id.order_title_layout)
    OrderTitleLayout orderTitleLayout;

    public ZaldaRixLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both constructors end here. The children must be inflated and attached before
     * ButterKnife.bind, because binding looks up every annotated row by id under this view.
     */
    public ZaldaRixLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_mileage_upgrade, this, true);
        ButterKnife.bind(this);
    }

    public void setDetails(ZaldaRixDetailsModel details) {
        ViewVisibilityUtils.setGone(tlOrderNumber, tlPaymentMethod);
        ViewVisibilityUtils.setVisible(tlZaldaRixFee, tlAmountActually);
        tlZaldaRixFee.setContentText(PriceFormatter.formatMileageFromStringGlobal(details.getMileage(), "", 1.0F));
        tlAmountActually.setContentText(PriceFormatter.formatMileageFromStringGlobal(details.getMileage(), "", 1.0F));
    }

    public void setRefund(ZaldaRixDetailsModel refund) {
        ViewVisibilityUtils.setVisible(tlOrderNumber, tlPaymentMethod, tlZaldaRixFee, tlAmountActually);
        tlOrderNumber.setContentText(refund.getRegisterNumber());
        tlZaldaRixFee.setContentText(PriceFormatter.formatMileageFromStringGlobal(refund.getMileage(), "", 1.0F));
        tlAmountActually.setContentText(PriceFormatter.formatMileageFromStringGlobal(refund.getMileage(), "", 1.0F));
        tlAmountActually.setTitleBold(false);
        tlAmountActually.setContentBold(false);
        tlAmountActually.setContentColor(R.color.theme_font);
    }
}
