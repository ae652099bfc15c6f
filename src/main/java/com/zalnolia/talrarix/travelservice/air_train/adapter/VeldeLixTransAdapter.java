/*
 * Renders a list of stops, each showing the name, start, arrive and stopover times, a stop icon,
 * and top and bottom views whose visibility depends on the row's position. Position 0 gets a
 * colored background and hides the top view, the icon and the bottom view. Later rows show the top
 * and bottom views only when the list has more than two items. Each model's red flags then choose
 * the icon and which texts turn red.
 */
package com.zalnolia.talrarix.travelservice.air_train.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.veldelix.VeldeLixTransModel;

import java.util.List;

public class VeldeLixTransAdapter extends BaseQuickAdapter<VeldeLixTransModel, BaseViewHolder> {

    public VeldeLixTransAdapter(@Nullable List<VeldeLixTransModel> data) {
        super(R.layout.item_train_trans, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VeldeLixTransModel item) {
        ImageView ivStop = helper.getView(R.id.ivStop);
        View top = helper.getView(R.id.top);
        View bottom = helper.getView(R.id.bottom);

        TextView tvName = helper.getView(R.id.tvName);
        TextView tvStartTime = helper.getView(R.id.tvStartTime);
        TextView tvArriveTime = helper.getView(R.id.tvArriveTime);
        TextView tvStopTime = helper.getView(R.id.tvStopTime);

        // Background, times, visibility and colors are all reset below before the position rules
        // apply, because rows are recycled.
        int position = helper.getAdapterPosition();
        helper.itemView.setBackgroundResource(0);
        tvName.setText(item.stationName);
        tvStartTime.setText(item.startTime);
        tvArriveTime.setText(item.arriveTime);
        tvStopTime.setText(item.stopoverTime);
        // With two or fewer items both views are hidden, and INVISIBLE keeps their space. Example
        // with 5 items: row 1 hides bottom, row 4 hides top, and rows 2 and 3 show both.
        top.setVisibility(getItemCount() > 2 ? View.VISIBLE : View.INVISIBLE);
        bottom.setVisibility(getItemCount() > 2 ? View.VISIBLE : View.INVISIBLE);
        ivStop.setVisibility(View.VISIBLE);
        if (position == 0) {
            helper.itemView.setBackgroundResource(R.color.train_blue_1);

            top.setVisibility(View.GONE);
            ivStop.setVisibility(View.INVISIBLE);
            bottom.setVisibility(View.INVISIBLE);
        } else if (position == 1) {
            bottom.setVisibility(View.INVISIBLE);
        } else if (position == getData().size() - 1) {
            top.setVisibility(View.INVISIBLE);
        }

        // Both time colors are reset before the red checks so a recycled row doesn't stay red.
        tvStartTime.setTextColor(ContextCompat.getColor(mContext, R.color.black3));
        tvArriveTime.setTextColor(ContextCompat.getColor(mContext, R.color.black3));

        // isFirstRed turns the start time red and chooses the red icon. isRed then turns the name
        // red and, unless isFirstRed also holds, the arrive time.
        if (item.isFirstRed()) {
            ivStop.setImageResource(R.drawable.ic_train_trans_red);
            tvStartTime.setTextColor(ContextCompat.getColor(mContext, R.color.red2));
        } else {
            ivStop.setImageResource(R.drawable.ic_train_trans_normal);
        }
        if (item.isRed()) {
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.red2));
            if (!item.isFirstRed()) tvArriveTime.setTextColor(ContextCompat.getColor(mContext, R.color.red2));
        } else {
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.black3));
            // A stop that is not red replaces whichever icon was chosen above. As a result the red
            // icon appears only when isFirstRed and isRed both hold.
            ivStop.setImageResource(R.drawable.ic_train_trans);
        }
    }
}
