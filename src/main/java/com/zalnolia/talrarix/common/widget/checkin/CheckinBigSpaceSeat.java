/*
 * Check-in seat entry view with three bound text views, whose layout resource is supplied to
 * BaseConstraintLayout through getLayoutID.
 */
package com.zalnolia.talrarix.common.widget.checkin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.constraintlayout.BaseConstraintLayout;

/**
 * check in big space seat
 */
public class CheckinBigSpaceSeat extends BaseConstraintLayout {

    @BindView(R.id.tv_big_space_seat_num)
    TextView tv_big_space_seat_num;
    @BindView(R.id.tv_big_space_name)
    TextView tv_big_space_name;
    @BindView(R.id.tv_big_space_price)
    TextView tv_big_space_price;

    /**
     * Only the two-argument constructor is declared, the form Android uses when inflating from
     * XML.
     */
    public CheckinBigSpaceSeat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutID() {
        return 2131560188;
    }
}
