/*
 * Renders refund progress entries as a vertical timeline, one RefundDetailsModel per row with its
 * status and time. Position decides the look: the first row gets its own icon, a highlight colour
 * for both texts and a hidden background view, and the last row hides its connecting line.
 */
package com.zalnolia.talrarix.travelservice.upgrade_ticket.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.DrateVelDetailsModel;

public class DrateVelRefundDetailsAdapter extends CommonAdapter<DrateVelDetailsModel.RefundDetailsModel> {

    @Override
    protected int getLayoutId3() {
        return R.layout.item_upgrade_ticket_refund_details;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, DrateVelDetailsModel.RefundDetailsModel model, int position) {
        // Each styling call below sets both outcomes. A recycled row may have been a first or last
        // row before, and would otherwise keep that look.
        if (position == 0) {
            holder.setImageResource(R.id.iv_item_upgrade_ticket_refund_details_icon, R.drawable.coca_cola_upgarde_ticket_icon_unfold_cur);
        } else {
            holder.setImageResource(R.id.iv_item_upgrade_ticket_refund_details_icon, R.drawable.coca_cola_upgrade_ticekt_icon);
        }

        holder.setTextColor(R.id.tv_item_upgrade_ticket_refund_details_title, position == 0 ?
                ContextCompat.getColor(holder.getContext(), R.color.green_forecast_flight_expained)
                : ContextCompat.getColor(holder.getContext(), R.color.color_666666));

        holder.setTextColor(R.id.tv_item_upgrade_ticket_refund_details_time, position == 0 ?
                ContextCompat.getColor(holder.getContext(), R.color.green_forecast_flight_expained)
                : ContextCompat.getColor(holder.getContext(), R.color.color_666666));

        // The background view is shown on every row except position 0.
        holder.setVisibility(R.id.view_bg_item_upgrade_ticket_refund_details, position != 0 ? View.VISIBLE : View.GONE);
        // The connector line is hidden only on position getDataCount() - 1. With a single item,
        // position 0 is both first and last, so it gets the highlighted icon and no line.
        holder.setVisibility(R.id.view_item_upgrade_ticket_refund_details_line, position == getDataCount() - 1 ? View.GONE : View.VISIBLE);

        holder.setText(R.id.tv_item_upgrade_ticket_refund_details_title, model.getSTATUS());
        holder.setText(R.id.tv_item_upgrade_ticket_refund_details_time, model.getTIME());
    }

}
