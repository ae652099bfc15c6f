/*
 * Fills a ticket summary card from two travel-detail models and makes it visible once the fields
 * are written. bindTicketInfo reads the ticket number and coupon status from the query model, and
 * every fare, cabin and color value from the trip detail info of the details model. The view
 * fields it writes are attached by the binding class for the layout returned from getLayoutID.
 * showItineraryLine separately reveals the itinerary entry and the bottom divider, and does not
 * need a prior bind.
 */
package com.zalnolia.talrarix.common.widget.traveldetail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.CouponStatusUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.constraintlayout.BaseConstraintLayout;
import com.zalnolia.talrarix.model.travel.TravelDetailsModel;
import com.zalnolia.talrarix.model.travel.TravelDetailsQryModel;

public class TravelDetailsTicketInfo extends BaseConstraintLayout {
    @BindView(R.id.tv_travel_details_ticket_fee_tag)
    TextView tv_travel_details_ticket_fee_tag;
    @BindView(R.id.tv_travel_datatils_ticket_state)
    TextView tv_travel_datatils_ticket_state;
    @BindView(R.id.tv_travel_details_ticket_num)
    TextView tv_travel_details_ticket_num;
    @BindView(R.id.tv_travel_details_ticket_fee)
    TextView tv_travel_details_ticket_fee;
    @BindView(R.id.tv_travel_details_ticket_taxes_fee)
    TextView tv_travel_details_ticket_taxes_fee;
    @BindView(R.id.tv_travel_details_ticket_cabin)
    TextView tv_travel_details_ticket_cabin;
    @BindView(R.id.tv_travel_details_ticket_cabin_tag)
    TextView tv_travel_details_ticket_cabin_tag;

    @BindView(R.id.bottom_line)
    View bottom_line;
    @BindView(R.id.tv_travel_itinerary)
    View tv_travel_itinerary;

    public TravelDetailsTicketInfo(Context context) {
        super(context);
    }

    public TravelDetailsTicketInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TravelDetailsTicketInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.item_travel_details_ticket_info;
    }

    public void bindTicketInfo(TravelDetailsQryModel model, TravelDetailsModel details) {
        try {
            // Without trip detail info the method leaves all text untouched and does not change
            // visibility, so a hidden card stays hidden. A null details argument throws here and
            // is swallowed by the catch below, with the same result.
            if (details.getTripDetailInfo()==null)
            return;
            // The text is the localized label, then a colon, then the raw ticketNumber value with
            // nothing between them.
            tv_travel_details_ticket_num.setText(getContext().getString(R.string.ticket_number)+":"+model.ticketNumber);
            tv_travel_datatils_ticket_state.setText(CouponStatusUtils.getCouponStatus(getContext(), model.copunStatus));//机票票证状态
            //颜色在这里
            if (!StringUtils2.isEmpty(details.getTripDetailInfo().getColor())) {
                // mutate() gives this view its own drawable state, so recoloring does not change
                // other views that share the same background resource. The cast requires the
                // layout background to be a GradientDrawable.
                GradientDrawable background = (GradientDrawable) tv_travel_datatils_ticket_state.getBackground().mutate();
                // parseColor throws on a malformed color string. The catch then ends the bind
                // before the fee and cabin fields are set and before the card is shown.
                background.setColor(Color.parseColor(details.getTripDetailInfo().getColor()));
                tv_travel_datatils_ticket_state.setBackgroundDrawable(background);
            }

            // The currency code is substituted into the base-fee label format.
            String fee_name = String.format(getContext().getString(R.string.base_fee_amount), details.getTripDetailInfo().getCurrencyCode());//票价名称
            tv_travel_details_ticket_fee_tag.setText(fee_name);
            // The cabin label is the label text followed by the class type in parentheses, while
            // the value view below shows the cabin name.
            tv_travel_details_ticket_cabin_tag.setText(getContext().getString(R.string.cabin_level) + "(" + details.getTripDetailInfo().getCabinClassType() + ")");//舱位等级（cabinClassType）  舱位（cabinName）
            tv_travel_details_ticket_cabin.setText(details.getTripDetailInfo().getCabinName());//舱位等级（cabinClassType）  舱位（cabinName）
            tv_travel_details_ticket_fee.setText(details.getTripDetailInfo().getBaseFareAmount());//票价 税费
            tv_travel_details_ticket_taxes_fee.setText(details.getTripDetailInfo().getTaxesAmount());//票价 税费
            // Reached only when every step above succeeded, so any failure leaves the card at its
            // earlier visibility.
            setVisibility(VISIBLE);
        } catch (Exception e) {
        }
    }


    public void showItineraryLine() {
        tv_travel_itinerary.setVisibility(VISIBLE);
        bottom_line.setVisibility(VISIBLE);
    }
}
