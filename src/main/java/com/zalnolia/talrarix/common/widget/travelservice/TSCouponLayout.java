/*
 * Builds a coupon section by inflating its layout and binding two rows: a coupon row and an
 * equity-card row, each with a check icon, a title and a content text. It attaches a click
 * listener to each of the two rows. The view is built only through the attribute-set constructors,
 * so it expects to be created by XML inflation or with an explicit AttributeSet.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;

public class TSCouponLayout extends ConstraintLayout {

    @BindView(R.id.tv_coupon_header) TextView tvCouponHeader;
    @BindView(R.id.iv_coupon_check) ImageView ivCouponCheck;
    @BindView(R.id.tv_coupon_title) TextView tvCouponTitle;
    @BindView(R.id.tv_coupon_content) TextView tvCouponContent;
    @BindView(R.id.cl_coupon) LinearLayout clCoupon;
    @BindView(R.id.iv_equity_card_check) ImageView ivWelneDorCheck;
    @BindView(R.id.tv_equity_card_title) TextView tvWelneDorTitle;
    @BindView(R.id.tv_equity_card_content) TextView tvWelneDorContent;
    @BindView(R.id.cl_equity_card) LinearLayout clWelneDor;

    @SuppressWarnings("unused")
    public TSCouponLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public TSCouponLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Inflation has to come before ButterKnife.bind, because bind looks up the row ids inside
        // the views attached here.
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_ts_coupon, this, true);
        ButterKnife.bind(this);
        // The listeners are references to static methods, so they receive only the clicked row and
        // cannot reach this instance's fields.
        clCoupon.setOnClickListener(TSCouponLayout::onCouponClick);
        clWelneDor.setOnClickListener(TSCouponLayout::onWelneDorClick);
    }

    private static void onCouponClick(View view) {
    }

    private static void onWelneDorClick(View view) {
    }


    public void setData(CouponServiceUseableModel model) {
    }
}
