/*
 * Lays out a card order's price breakdown: card count, product, card, courier fee, coupon and the
 * final amount or mileage. The constructors inflate layout_outside_internet and bind the fields.
 * setDetailsModel then reads the details model and its price list. It builds each amount as the
 * card_account string followed by the price, and hides the courier and coupon rows when their
 * prices are empty or "0".
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.OutsideInternetDetailsModel;

public class OutsideInternetLayout extends ConstraintLayout {
    @BindView(R.id.orderTitleLayout)
    OrderTitleLayout orderTitleLayout;
    @BindView(R.id.cl_trafficCard)
    TitleContentLayout clTrafficCard;//交通卡
    @BindView(R.id.cl_internetCard)
    TitleContentLayout clInternetCard;//上网卡
    @BindView(R.id.cl_courierFees)
    TitleContentLayout clCourierFees;//快递费
    @BindView(R.id.cl_coupon)
    TitleContentLayout clCoupon;//抵扣
    @BindView(R.id.cl_amountActually)
    TitleContentLayout clAmountActually;//实付金额

    public void setDetailsModel(OutsideInternetDetailsModel detailsModel) {
        // A card count of 2 shows as "x2".
        orderTitleLayout.setStatusText("x" + detailsModel.getCardnum());
        // No space separates card_account from the price here, unlike the rows below.
        clTrafficCard.setTitleAndContent(detailsModel.getProductTitle(), getContext().getString(R.string.card_account) + detailsModel.getPriceList().getProductPrice());
        clInternetCard.setContentText(getContext().getString(R.string.card_account) + " " + detailsModel.getPriceList().getCardPrice());
        clCourierFees.setContentText(getContext().getString(R.string.card_account) + " " + detailsModel.getPriceList().getExpressPrice());

        // The row shows only when the express price is non-empty and not "0": "15" shows it, while
        // "0" or "" hides it.
        clCourierFees.setVisibility(StringUtils.isNotEmpty(detailsModel.getPriceList().getExpressPrice()) &&
                !StringUtils.contentEquals2(detailsModel.getPriceList().getExpressPrice(), "0") ? VISIBLE : GONE);

        clCoupon.setVisibility(!StringUtils.isNotEmpty(detailsModel.getPriceList().getCouponPrice()) ||
                StringUtils.contentEquals2(detailsModel.getPriceList().getCouponPrice(), "0") ?
                GONE : VISIBLE);

        // The text is set even when the row is hidden, with a minus sign before the card_account
        // string.
        clCoupon.setContentText("-" + getContext().getString(R.string.card_account) + " " + detailsModel.getPriceList().getCouponPrice());

        // Only a flag of exactly "1" switches to mileage. The else branch sets only the content,
        // so a title changed by an earlier call is not restored.
        if (StringUtils.equalsSequence(detailsModel.getMILEAGE_FLAG(), "1")) {
            clAmountActually.setTitleText(R.string.str_deducted_mileage);
            clAmountActually.setContentText(detailsModel.getMileage() + getContext().getString(R.string.str_mileage));
        } else {
            clAmountActually.setContentText((getContext().getString(R.string.card_account) + " " + detailsModel.getTotalPrice()));
        }
    }

    public OutsideInternetLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OutsideInternetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_outside_internet, this, true);
        ButterKnife.bind(this);
    }
}
