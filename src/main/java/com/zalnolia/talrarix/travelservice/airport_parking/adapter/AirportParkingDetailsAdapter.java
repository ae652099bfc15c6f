/*
 * Renders a vertical timeline of parking status entries, one row per StatusInfoModel, with the
 * first row highlighted and each row holding a three-column grid of car photos. The order passed
 * through setOrder decides whether the first row offers a link to the trajectory screen, so it
 * must be set before rows are bound or refreshed. Each row keeps its nested PicAdapter across
 * recycling and only swaps its photo list. Tapping a photo opens a full-screen image viewer.
 */
package com.zalnolia.talrarix.travelservice.airport_parking.adapter;

import android.app.Activity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.AirportParkingDetailsModel;
import com.zalnolia.talrarix.travelservice.airport_parking.activity.AirportParkingTrajectoryActivity;
import com.zalnolia.talrarix.unility.imagescale.activity.ImageScaleActivity;

import java.text.SimpleDateFormat;

public class AirportParkingDetailsAdapter extends CommonAdapter<AirportParkingDetailsModel.StatusInfoModel> {

    /**
     * Order this list belongs to. It stays null until setOrder is called, and while it is null the
     * trajectory link is hidden on every row.
     */
    private AirportParkingDetailsModel.OrderModel order;

    @Override
    protected int getLayoutId3() {
        return R.layout.item_airport_parking_details_status;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, AirportParkingDetailsModel.StatusInfoModel item, int position) {
        // Hiding the connector above the first row and below the last keeps the timeline line from
        // running past its ends. A list of one item hides both connectors.
        holder.setVisibility(R.id.top_view, position == 0 ? View.GONE : View.VISIBLE);
        holder.setVisibility(R.id.bottom_view, (position == getDataCount() - 1) ? View.GONE : View.VISIBLE);
        // Only position 0 is drawn as the current state, with dark text and a yellow circle. Every
        // later row gets grey text and a dotted marker.
        if (position == 0) {
            holder.setTextColor(R.id.tv_status, ContextCompat.getColor(holder.getContext(), R.color.black_15));
            holder.setTextColor(R.id.tv_time, ContextCompat.getColor(holder.getContext(), R.color.black_15));
            holder.setImageResource(R.id.iv_state, R.drawable.yellow_circle);
        } else {
            holder.setTextColor(R.id.tv_status, ContextCompat.getColor(holder.getContext(), R.color.gray_f9_2));
            holder.setTextColor(R.id.tv_time, ContextCompat.getColor(holder.getContext(), R.color.gray_f9_2));
            holder.setImageResource(R.id.iv_state, R.drawable.icon_dotted);
        }
        
        // 轨迹查看入口：仅在第一行（position == 0）且订单的 If_Button 为 "2" 时显示
        if (position == 0 && order != null && StringUtils.contentEquals(order.getIf_Button(), "2")) {
            holder.setOnClickListener(R.id.tv_trajectory, view -> openTrajectory(holder, view));
            holder.setVisibility(R.id.tv_trajectory, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.tv_trajectory, View.GONE);
        }
        
        // INVISIBLE rather than GONE keeps the time column's space, so status texts stay aligned
        // when a row has no time.
        if (StringUtils.isNotEmpty(item.getMakeDate())) {
            holder.setVisibility(R.id.tv_time, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.tv_time, View.INVISIBLE);
        }
        // With a parking space, the status shows the space in parentheses after it. For example,
        // status "Parked" with space "B12" gives "Parked(B12)".
        if (StringUtils.isNotEmpty(item.getPARKINGSPACE())) {
            holder.setText(R.id.tv_status, item.getStatus() + "(" + item.getPARKINGSPACE() + ")");
        } else {
            holder.setText(R.id.tv_status, item.getStatus());
        }
        // The stored time is parsed with the full date-time pattern and reformatted onto two
        // lines: hours and minutes on top, month and day below.
        holder.setText(R.id.tv_time, DateUtils.formatDate(DateUtils.parseDateWithPattern(item.getMakeDate(), "yyyy-MM-dd HH:mm:ss"),
                new SimpleDateFormat("HH:mm\nMM-dd")));
        RecyclerView rvList = holder.getRecyclerView(R.id.rv_list);
        RecyclerAdapter adapter;
        // A recycled holder already carries its PicAdapter. The grid layout manager and adapter
        // are therefore created only on a view's first bind, and later binds only replace the
        // photo list.
        if (rvList.getAdapter() == null) {
            adapter = new PicAdapter();
            rvList.setLayoutManager(new GridLayoutManager(rvList.getContext(), 3));
            rvList.setAdapter(adapter);
        } else {
            adapter = (PicAdapter) rvList.getAdapter();
        }
        adapter.setData2(item.getCar_Photos());
    }

    private void openTrajectory(RecyclerHolder holder, View view) {
        AirportParkingTrajectoryActivity.launch(holder.getContext(), order);
    }

    public void setOrder(AirportParkingDetailsModel.OrderModel order) {
        this.order = order;
    }

    /**
     * Shows each photo URL of a status row as an image cell.
     */
    public static class PicAdapter extends CommonAdapter<String> {
        @Override
        protected int getLayoutId3() {
            return R.layout.item_image_only;
        }

        @Override
        protected void convertItem(RecyclerHolder holder, String item, int position) {
            holder.loadImage(R.id.iv_photo, item);
            holder.setItemOnClickListener(view -> openImagePreview(holder, item, view));
        }

        private static void openImagePreview(RecyclerHolder holder, String item, View view) {
            // The holder's context is cast to Activity, so this adapter must sit in a view tree
            // whose context is an Activity. The viewer receives only the tapped URL and index 0.
            ImageScaleActivity.startFromActivity((Activity) holder.getContext(), item, 0);
        }
    }
}
