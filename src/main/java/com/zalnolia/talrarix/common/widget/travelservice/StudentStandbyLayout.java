/*
 * Inflates the student standby ticket layout into this view, binds three child rows through
 * ButterKnife, and fills them from a StudentStandbyDetailsModel when updateDetails is called.
 * Although the view is itself an OrderTitleLayout, the fee text goes to a separate inner
 * OrderTitleLayout that the layout file contains.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.StudentStandbyDetailsModel;

public class StudentStandbyLayout extends OrderTitleLayout {
    @BindView(R.id.ol_order_message) OrderTitleLayout orderTitleLayout;
    @BindView(R.id.tl_coupon_number) TitleContentLayout tlCouponNumber;
    @BindView(R.id.cl_travel_dates) TitleContentLayout clTravelDates;
    public StudentStandbyLayout(Context context) {
        this(context, null);
    }

    public StudentStandbyLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation has to come before ButterKnife.bind, because binding looks up the child ids in the
     * views that this call attaches to the layout.
     */
    public StudentStandbyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_student_standby_ticket, this, true);
        ButterKnife.bind(this);
    }

    /**
     * All labels come from the activity's resources. The fee reads as the service-fee label, a
     * space, then the model's fee value. The travel date is inserted into the go_today format
     * string.
     */
    public void updateDetails(AppCompatActivity activity, StudentStandbyDetailsModel stand) {
        orderTitleLayout.setStatusText(activity.getString(R.string.service_fee) + " " + stand.getEMD_FEE());
        tlCouponNumber.setContentText(stand.getSERVICE_ITEM() + activity.getString(R.string.evoucher));
        clTravelDates.setContentText(activity.getString(R.string.go_today,stand.getSERVICE_DATE()));

    }

}
