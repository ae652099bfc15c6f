/*
 * View that inflates a youth-card section into itself and binds its period, passenger and card
 * rows plus a period list. It sets no content of its own, leaving the package-private fields for
 * other code to fill.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class YouthCardLayout extends LinearLayout {
    @BindView(R.id.tl_use_period)
    TitleContentLayout tlUsePeriod;
    @BindView(R.id.tl_travel_period)
    TitleContentLayout tlTravelPeriod;
    @BindView(R.id.order_title_layout)
    OrderTitleLayout orderTitleLayout;
    @BindView(R.id.cl_passenger_name)
    TitleContentLayout clPassengerName;
    @BindView(R.id.cl_member_card)
    TitleContentLayout clMemberCard;
    @BindView(R.id.cl_id_number)
    TitleContentLayout clIdNumber;
    @BindView(R.id.rv_period)
    RecyclerView rvPeriod;

    public YouthCardLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YouthCardLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This is set after super, so it overrides any orientation given in attrs and the inflated
        // rows stack vertically.
        setOrientation(LinearLayout.VERTICAL);
        // Binding needs the inflated children, so it must follow this call.
        LayoutInflater.from(context).inflate(2131560593, this, true);
        ButterKnife.bind(this);
    }
}
