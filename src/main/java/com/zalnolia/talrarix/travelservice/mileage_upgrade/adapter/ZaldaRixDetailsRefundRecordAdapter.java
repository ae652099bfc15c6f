/*
 * Binds refund records into a timeline list, where each row shows the record's name and time next
 * to a circle marker. Row position alone decides the styling: the first row is highlighted, and
 * the connectors are trimmed at both ends.
 */
package com.zalnolia.talrarix.travelservice.mileage_upgrade.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.ZaldaRixDetailsModel;

public class ZaldaRixDetailsRefundRecordAdapter extends CommonAdapter<ZaldaRixDetailsModel.RefundRecordModel> {

    @Override
    protected int getLayoutId3() {
        return R.layout.item_mileage_upgrade_details_refund_record;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, ZaldaRixDetailsModel.RefundRecordModel item, int position) {

        // The top circle is hidden on the first row and the line below it on the last. With three
        // records, rows 0 and 1 draw a line and row 2 does not, and a single record shows neither.
        holder.setVisibility(R.id.viewCircleTop, position == 0 ? View.GONE : View.VISIBLE);
        holder.setVisibility(R.id.viewLine, position == getDataCount() - 1 ? View.GONE : View.VISIBLE);

        // The image's layout params are edited in place and set back in both branches because
        // recycled rows keep their earlier size. Without the else branch, a reused first row would
        // stay at 20dp.
        ConstraintLayout.LayoutParams paramsImage = (ConstraintLayout.LayoutParams) holder.getImageView(R.id.imageCircle).getLayoutParams();
        // Position 0 gets a 20dp filled marker with yellow title and time text. Every other row
        // gets a 12dp gray marker with textBlackLv4 text.
        if (position == 0) {
            holder.setImageResource(R.id.imageCircle, R.drawable.ic_circle_fill);
            paramsImage.width = DensityUtils.dpToPx(20.0F);
            paramsImage.height = DensityUtils.dpToPx(20.0F);
            holder.getImageView(R.id.imageCircle).setLayoutParams(paramsImage);
            holder.setTextColor(R.id.tvTitle, ContextCompat.getColor(holder.getContext(), R.color.textYellow));
            holder.setTextColor(R.id.tvTime, ContextCompat.getColor(holder.getContext(), R.color.textYellow));
        } else {
            holder.setImageResource(R.id.imageCircle, R.drawable.ic_circle_gray_fill);
            paramsImage.width = DensityUtils.dpToPx(12.0F);
            paramsImage.height = DensityUtils.dpToPx(12.0F);
            holder.getImageView(R.id.imageCircle).setLayoutParams(paramsImage);
            holder.setTextColor(R.id.tvTitle, ContextCompat.getColor(holder.getContext(), R.color.textBlackLv4));
            holder.setTextColor(R.id.tvTime, ContextCompat.getColor(holder.getContext(), R.color.textBlackLv4));
        }

        // The text is set after the styling so each row shows its own record whatever its
        // position.
        holder.setText(R.id.tvTitle, item.getName());
        holder.setText(R.id.tvTime, item.getTime());
    }
}
