/*
 * Shows the ticket section of a trip. It covers the ticket number, which copies on tap, and a
 * coupon status with an optional background color. It also shows the fare with its currency tag,
 * taxes and cabin. Unless ifOpen is "Y", it adds a block with seat, baggage and meal details. The
 * constructors only call BaseConstraintLayout, and getLayoutID returns a layout resource id to
 * that base class. bindData fills everything from the query model and the details model. It ends
 * by showing the view, or it hides the view when there are no trip details.
 */
package com.zalnolia.talrarix.travel.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnolia.talrarix.common.utils.ClipboardUtils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.constraintlayout.BaseConstraintLayout;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.travel.TravelDetailsModel;
import com.zalnolia.talrarix.model.travel.TravelDetailsQryModel;

public class TicketInfoLayout extends BaseConstraintLayout {
    //    state
    @BindView(R.id.tv_travel_datatils_ticket_state)
    TextView tv_travel_datatils_ticket_state;

    @BindView(R.id.tv_travel_details_ticket_num)
    TextView tv_travel_details_ticket_num;
    @BindView(R.id.tv_travel_details_ticket_fee_tag)
    TextView tv_travel_details_ticket_fee_tag;
    @BindView(R.id.tv_travel_details_ticket_fee)
    TextView tv_travel_details_ticket_fee;
    @BindView(R.id.tv_travel_details_ticket_taxes_fee)
    TextView tv_travel_details_ticket_taxes_fee;
    @BindView(R.id.tv_travel_details_ticket_cabin)
    TextView tv_travel_details_ticket_cabin;
    @BindView(R.id.tv_travel_details_ticket_cabin_tag)
    TextView tv_travel_details_ticket_cabin_tag;

    @BindView(R.id.tv_travel_details_seat_desc)
    AirTextView tv_travel_details_seat_desc;
    @BindView(R.id.tv_travel_details_food_content)
    AirTextView tv_travel_details_food_content;
    @BindView(R.id.tv_travel_details_package_content)
    AirTextView tv_travel_details_package_content;
    @BindView(R.id.tv_travel_details_seat_content)
    AirTextView tv_travel_details_seat_content;
    @BindView(R.id.tv_travel_details_seat_title)
    AirTextView tv_travel_details_seat_title;

    /**
     * Container for the seat, baggage and meal texts; bindData hides it when ifOpen is "Y" and
     * shows it otherwise.
     */
    @BindView(R.id.cl_meal_cabin_baggage)
    View cl_meal_cabin_baggage;

    /**
     * Bound here but never changed by bindData.
     */
    @BindView(R.id.bottom_line)
    View bottom_line;

    public TicketInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TicketInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Overrides the base class hook with a raw layout resource id.
     */
    @Override
    protected int getLayoutID() {
        return 2131560538;
    }


    /**
     * Casts the context to AppCompatActivity, so this view must be created with such an activity
     * as its context or the cast throws ClassCastException. The copied value is the same
     * ticketNumber that the label displays.
     */
    private void copyTicketNumber(TravelDetailsQryModel qryModel, View view) {
        ClipboardUtils.copyToClipboard((AppCompatActivity) getContext(), qryModel.ticketNumber);
    }

    @SuppressLint("SetTextI18n")
    public void bindData(TravelDetailsQryModel qryModel, TravelDetailsModel detailsModel) {
        TravelDetailsModel.TripDetailInfoBean tripDetailInfo = detailsModel.getTripDetailInfo();
        if (tripDetailInfo == null) {
            // This is the only path that hides the view; every other path ends with
            // setVisibility(VISIBLE).
            setVisibility(GONE);
            return;
        }

        // The label string, a colon and the number, with no space; the listener captures this
        // call's query model.
        tv_travel_details_ticket_num.setText(getContext().getString(2131825695) + ":" + qryModel.ticketNumber);
        tv_travel_details_ticket_num.setOnClickListener(v -> copyTicketNumber(qryModel, v));

        // The status text is derived from the query model's copunStatus, not from the trip
        // details.
        tv_travel_datatils_ticket_state.setText(FlightTextUtils.getCabinTypeName(getContext(), qryModel.copunStatus));
        if (!TextHelper.isBlankOrNull(tripDetailInfo.getColor())) {
            // The cast assumes the background is a GradientDrawable, and the same drawable object
            // is set back afterwards. Color.parseColor throws IllegalArgumentException for text it
            // cannot parse, such as "orange1". The catch prints it and leaves the previous color,
            // while "#FF8800" parses.
            GradientDrawable gradientDrawable = (GradientDrawable) tv_travel_datatils_ticket_state.getBackground();
            try {
                gradientDrawable.setColor(Color.parseColor(tripDetailInfo.getColor()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            tv_travel_datatils_ticket_state.setBackground(gradientDrawable);
        }


        // The currency code fills the format specifier in that resource string; if the pattern has
        // no specifier, the code is dropped.
        String baseAmountTag = String.format(getContext().getString(2131821069), tripDetailInfo.getCurrencyCode());
        tv_travel_details_ticket_fee_tag.setText(baseAmountTag);
        // The label is followed by the class type in parentheses, for example "F" gives
        // "<label>(F)".
        tv_travel_details_ticket_cabin_tag.setText(getContext().getString(2131821178) + "(" + tripDetailInfo.getCabinClassType() + ")");
        tv_travel_details_ticket_cabin.setText(tripDetailInfo.getCabinName());
        tv_travel_details_ticket_fee.setText(tripDetailInfo.getBaseFareAmount());
        tv_travel_details_ticket_taxes_fee.setText(tripDetailInfo.getTaxesAmount());

        // When contentEquals2 reports ifOpen equal to "Y", the whole block is hidden and its texts
        // are left as they were.
        if (StringUtils.contentEquals2(tripDetailInfo.getIfOpen(), "Y")) {
            cl_meal_cabin_baggage.setVisibility(GONE);
        } else {
            cl_meal_cabin_baggage.setVisibility(VISIBLE);
            // The seat texts change only when a class description's level equals the cabin id,
            // which must be non-null. The loop does not break, so if several entries match, the
            // last one wins, and if none match, the earlier texts stay. The size and description
            // come from index 1 of seatInfo, so a matching entry needs at least two seat entries.
            TravelDetailsModel.PlaneModelInfoBean planeModelInfo = detailsModel.getPlaneModelInfo();
            if (planeModelInfo != null) {
                if (planeModelInfo.getClassDesc() != null) {
                    for (TravelDetailsModel.PlaneModelInfoBean.ClassDescBean classDescBean : planeModelInfo.getClassDesc()) {
                        if (tripDetailInfo.getCabinId().equals(classDescBean.getLevel())) {
                            tv_travel_details_seat_content.setText(classDescBean.getSeatInfo().get(1).getSize());
                            tv_travel_details_seat_desc.setText(classDescBean.getSeatInfo().get(1).getDesc());
                            tv_travel_details_seat_title.setText(classDescBean.getCls());
                        }
                    }
                } else {
                    // Without class descriptions, or without plane info at all, only the title is
                    // set, from the cabin name; the seat size and description are not touched.
                    tv_travel_details_seat_title.setText(TextHelper.emptyIfBlank(tripDetailInfo.getCabinName()));
                }
            } else {
                tv_travel_details_seat_title.setText(TextHelper.emptyIfBlank(tripDetailInfo.getCabinName()));
            }

            // The baggage allowance is set as is, while the meal text goes through emptyIfBlank.
            tv_travel_details_package_content.setText(tripDetailInfo.getBaggageAllowance());
            tv_travel_details_food_content.setText(TextHelper.emptyIfBlank(tripDetailInfo.getMealDes()));
        }
        setVisibility(VISIBLE);
    }
}
