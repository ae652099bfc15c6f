/*
 * Shows a seat record as a titled status line and three titled rows. The constructors inflate
 * layout_kv_primary_seat and bind the fields. setKVPrimarySeatModel then copies the seat number
 * and two descriptions from the model's order map and hides any row whose text is blank or null.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.KVPrimarySeatDetailsModel;

public class KVPrimarySeatLayout extends LinearLayout {
    @BindView(R.id.orderTitleLayout)
    OrderTitleLayout orderTitleLayout;
    @BindView(R.id.tl_actualSeatDescription)
    TitleContentLayout tlActualSeatDescription;//实际座位描述
    @BindView(R.id.tl_boardingPassCounter)
    TitleContentLayout tlBoardingPassCounter;//登机牌柜台描述
    @BindView(R.id.tl_bookingChannels)
    TitleContentLayout tlBookingChannels;//预定渠道

    public KVPrimarySeatLayout(Context context) {
        this(context, null);
    }

    public void setKVPrimarySeatModel(KVPrimarySeatDetailsModel model) {
        // The order map is read without a null check, so the model must carry one.
        KVPrimarySeatDetailsModel.KvOrderMapBean orderMap = model.getKvOrderMap();
        orderTitleLayout.setStatusText(orderMap.getSeatNo());

        tlActualSeatDescription.setContentText(orderMap.getSeatDes());
        tlBoardingPassCounter.setContentText(orderMap.getBoardingPassDes());
        // The booking-channel row is always emptied and hidden, whatever the model holds.
        tlBookingChannels.setContentText("");

        // A row whose text TextHelper judges blank or null is hidden rather than shown with empty
        // content.
        tlActualSeatDescription.setVisibility(TextHelper.isBlankOrNull(orderMap.getSeatDes()) ? View.GONE : View.VISIBLE);
        tlBoardingPassCounter.setVisibility(TextHelper.isBlankOrNull(orderMap.getBoardingPassDes()) ? View.GONE : View.VISIBLE);
        tlBookingChannels.setVisibility(View.GONE);
    }

    public KVPrimarySeatLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KVPrimarySeatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation attaches the layout to this view before ButterKnife.bind looks up its ids.
        LayoutInflater.from(context).inflate(R.layout.layout_kv_primary_seat, this, true);
        ButterKnife.bind(this);
    }
}
