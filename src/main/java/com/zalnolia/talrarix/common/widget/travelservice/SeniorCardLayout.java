/*
 * A vertical LinearLayout that inflates its own content and binds an order title plus five
 * title/content rows through Butter Knife. The fields stay null until ButterKnife.bind runs at the
 * end of the constructor, and they are package-private for same-package code to fill.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class SeniorCardLayout extends LinearLayout {

    @BindView(R.id.orderTitleLayout)
    OrderTitleLayout orderTitleLayout;
    @BindView(R.id.clPassengerName)
    TitleContentLayout clPassengerName;
    @BindView(R.id.clMemberCard)
    TitleContentLayout clMemberCard;
    @BindView(R.id.clIdNumber)
    TitleContentLayout clIdNumber;
    @BindView(R.id.tlTravelPeriod)
    TitleContentLayout tlTravelPeriod;
    @BindView(R.id.tlUsePeriod)
    TitleContentLayout tlUsePeriod;

    public SeniorCardLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeniorCardLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflation attaches the children to this view. ButterKnife.bind must follow it because
        // the binding finds those children by id, so reversing the order fails on the first
        // required view.
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(2131560582, this, true);
        ButterKnife.bind(this);
    }
}
