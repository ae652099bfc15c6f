/*
 * Binds parking status records as a timeline and puts one action button on the top row only. The
 * button's meaning comes from ifButton, which is set with setButton or setIfButton, and its tap is
 * passed to the callback given at construction. Each row also shows a status with an optional
 * parking space, a time, and at most the first car photo.
 */
package com.neu.airchina.serviceorder.parking;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.common.StringUtils;
import com.neu.talrarix.model.ParkingModel;
import com.zalnolia.talrarix.R;

import java.util.List;

/**
 * 代客泊车订单的状态记录：最新的一条在最上面，显示状态（车位）、时间和车辆照片；
 * 最上面一条按订单的If_Button给出操作："1"取消订单，"2"查看车辆轨迹
 */
public class ParkingServiceAdapter extends BaseListAdapter<ParkingModel.StatusInfosBean> {

    public interface ParkingServiceCallback {
        void onCancelOrder();

        void onViewTrajectory();
    }

    /**
     * When null, no action button is ever shown.
     */
    private final ParkingServiceCallback callback;
    private String ifButton;

    public ParkingServiceAdapter(Activity activity, List<ParkingModel.StatusInfosBean> list, ParkingServiceCallback callback) {
        super(activity, list);
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_airport_parking_details_status;
    }

    public void setButton(String ifButton) {
        this.ifButton = ifButton;
        notifyDataSetChanged();
    }

    public void setIfButton(String ifButton) {
        setButton(ifButton);
    }

    public void setStatusInfos(List<ParkingModel.StatusInfosBean> statusInfos) {
        setData(statusInfos);
    }

    @Override
    public void bindView(ViewHolder holder, List<ParkingModel.StatusInfosBean> list, int position) {
        ParkingModel.StatusInfosBean item = list.get(position);
        holder.getView(R.id.top_view).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.getView(R.id.bottom_view).setVisibility(position == list.size() - 1 ? View.GONE : View.VISIBLE);
        ((ImageView) holder.getView(R.id.iv_state)).setImageResource(position == 0 ? R.drawable.yellow_circle : R.drawable.icon_dotted);
        // Example: status "A" with PARKINGSPACE "B12" shows "A(B12)"; with no space, only "A" is
        // shown.
        String status = StringUtils.isEmpty(item.status) ? "" : item.status;
        ((TextView) holder.getView(R.id.tv_status)).setText(StringUtils.isEmpty(item.PARKINGSPACE) ? status
                : status + "(" + item.PARKINGSPACE + ")");
        TextView time = holder.getView(R.id.tv_time);
        time.setText(StringUtils.isEmpty(item.makeDate) ? "" : item.makeDate);
        // INVISIBLE keeps the time's space in the row when there is no time.
        time.setVisibility(StringUtils.isEmpty(item.makeDate) ? View.INVISIBLE : View.VISIBLE);

        TextView action = holder.getView(R.id.tv_trajectory);
        // Any ifButton other than "1" or "2", null included, hides the button.
        if (position == 0 && callback != null && ("1".equals(ifButton) || "2".equals(ifButton))) {
            // The choice is fixed when the row is bound. setButton redraws, so rows are bound
            // again with any new value.
            final boolean cancel = "1".equals(ifButton);
            action.setText(cancel ? "取消订单" : "查看车辆轨迹");
            action.setVisibility(View.VISIBLE);
            action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cancel) {
                        callback.onCancelOrder();
                    } else {
                        callback.onViewTrajectory();
                    }
                }
            });
        } else {
            // Hiding the button here also clears a button left on a recycled row.
            action.setVisibility(View.GONE);
        }

        holder.getView(R.id.rv_list).setVisibility(View.GONE);
        ImageView photo = holder.getView(R.id.iv_photo);
        // Only the first photo is shown; a null or empty list hides the image.
        if (item.Car_Photos != null && !item.Car_Photos.isEmpty()) {
            photo.setVisibility(View.VISIBLE);
            ImageLoader2.displayImage(item.Car_Photos.get(0), photo);
        } else {
            photo.setVisibility(View.GONE);
        }
    }
}
