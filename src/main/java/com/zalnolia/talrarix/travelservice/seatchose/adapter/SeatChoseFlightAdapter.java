/*
 * Binds one row per seat-selection travel model into a delegate-layout list, on top of
 * BaseSpecialServiceAdapter, which supplies the context, the listener and showDirectFlag. When
 * showDirectFlag is set, every row is reset to placeholders. Otherwise the base bindItem fills the
 * shared fields, this class adds the cabin text, the seat number and a click handler, and then a
 * switch on the model's seatFlag decides which of four status views are shown. Tapping the cabin
 * view hands the model to the listener's deleteTravel. Every row reports the same view type.
 */
package com.zalnolia.talrarix.travelservice.seatchose.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.adapter.BaseSpecialServiceAdapter;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceSeatTravelModel;
import app.travelservice.SpecialServiceTravelView;

import java.util.List;

public class SeatChoseFlightAdapter extends BaseSpecialServiceAdapter<SpecialServiceSeatTravelModel> {
    /**
     * Forwards all arguments unchanged to BaseSpecialServiceAdapter.
     */
    public SeatChoseFlightAdapter(Context mContext, LayoutHelper layoutHelper, int contentId, List<SpecialServiceSeatTravelModel> mData, SpecialServiceTravelView listener, boolean checkVisible) {
        super(mContext, layoutHelper, contentId, mData, listener, checkVisible);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void onBindViewHolder2(BaseViewHolder helper, int position, int itemViewType) {
        // Placeholder rows never call getItem, so nothing is read from the model list for these
        // positions.
        if (showDirectFlag) {
            resetPlaceholders(helper);
        } else {
            ((TextView) helper.getView(R.id.tv_flight_cabin)).setText(context.getString(R.string.mine_40));
            SpecialServiceSeatTravelModel model = getItem(position);
            bindItem(model, helper, position);
            ((AirTextView) helper.getView(R.id.tv_flight_cabin)).setOnClickListener(v -> onSeatInfoClick(model, v));
            ((TextView) helper.getView(R.id.tv_user_seat)).setText(TextHelper.emptyIfBlank(model.seat_no));
            // seatFlag must be non-null, since a switch on a null String throws
            // NullPointerException. Every case sets the visibility of all four status views
            // (tv_unavailable, airTextView, tv_flight_cabin, tv_user_seat) because row views are
            // recycled, and any view left unset would keep the state of the model the row showed
            // before.
            switch (model.seatFlag) {
                // Flag "5" shows only the selected unavailable label. airTextView keeps whatever
                // text and background it had, but it is hidden.
                case "5":
                    ((AirTextView) helper.getView(R.id.tv_unavailable)).setVisibility(View.VISIBLE);
                    ((AirTextView) helper.getView(R.id.tv_unavailable)).setText(context.getString(R.string.unavailable));
                    ((AirTextView) helper.getView(R.id.tv_unavailable)).setSelected(true);
                    helper.getView(R.id.airTextView).setVisibility(View.GONE);
                    ((AirTextView) helper.getView(R.id.tv_flight_cabin)).setVisibility(View.GONE);
                    ((TextView) helper.getView(R.id.tv_user_seat)).setVisibility(View.GONE);
                    break;
                // Flags "1" and "2" show only the coloured badge, green for "1" and yellow for
                // "2", and hide the cabin and seat views.
                case "1":
                    helper.getView(R.id.airTextView).setVisibility(View.VISIBLE);
                    helper.getView(R.id.airTextView).setBackgroundResource(R.drawable.radius_gradient_green);
                    ((AirTextView) helper.getView(R.id.airTextView)).setText(context.getString(R.string.ticket_check_r));
                    ((AirTextView) helper.getView(R.id.tv_unavailable)).setVisibility(View.GONE);
                    ((AirTextView) helper.getView(R.id.tv_flight_cabin)).setVisibility(View.GONE);
                    ((TextView) helper.getView(R.id.tv_user_seat)).setVisibility(View.GONE);
                    break;
                case "2":
                    helper.getView(R.id.airTextView).setVisibility(View.VISIBLE);
                    helper.getView(R.id.airTextView).setBackgroundResource(R.drawable.radius_gradient_yellow);
                    ((AirTextView) helper.getView(R.id.airTextView)).setText(context.getString(R.string.temporary));
                    ((AirTextView) helper.getView(R.id.tv_unavailable)).setVisibility(View.GONE);
                    ((AirTextView) helper.getView(R.id.tv_flight_cabin)).setVisibility(View.GONE);
                    ((TextView) helper.getView(R.id.tv_user_seat)).setVisibility(View.GONE);
                    break;
                // Flags "3" and "4" show the badge together with the cabin text and the seat
                // number.
                case "3":
                    helper.getView(R.id.airTextView).setVisibility(View.VISIBLE);
                    helper.getView(R.id.airTextView).setBackgroundResource(R.drawable.radius_gradient_yellow);
                    ((AirTextView) helper.getView(R.id.airTextView)).setText(context.getString(R.string.passenger_is_family_member));
                    ((AirTextView) helper.getView(R.id.tv_unavailable)).setVisibility(View.GONE);
                    ((AirTextView) helper.getView(R.id.tv_flight_cabin)).setVisibility(View.VISIBLE);
                    ((TextView) helper.getView(R.id.tv_user_seat)).setVisibility(View.VISIBLE);
                    break;
                case "4":
                    helper.getView(R.id.airTextView).setVisibility(View.VISIBLE);
                    helper.getView(R.id.airTextView).setBackgroundResource(R.drawable.radius_gradient_blue);
                    ((AirTextView) helper.getView(R.id.airTextView)).setText(context.getString(R.string.family_procedures));
                    ((AirTextView) helper.getView(R.id.tv_unavailable)).setVisibility(View.GONE);
                    ((AirTextView) helper.getView(R.id.tv_flight_cabin)).setVisibility(View.VISIBLE);
                    ((TextView) helper.getView(R.id.tv_user_seat)).setVisibility(View.VISIBLE);
                    break;
                // Any other flag hides all four views, so only what bindItem set stays visible.
                default:
                    ((AirTextView) helper.getView(R.id.tv_unavailable)).setVisibility(View.GONE);
                    helper.getView(R.id.airTextView).setVisibility(View.GONE);
                    ((AirTextView) helper.getView(R.id.tv_flight_cabin)).setVisibility(View.GONE);
                    ((TextView) helper.getView(R.id.tv_user_seat)).setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    /**
     * The clicked view is ignored; only the model is passed on to deleteTravel.
     */
    private void onSeatInfoClick(SpecialServiceSeatTravelModel model, View v) {
        listener.deleteTravel(model);
    }
}
