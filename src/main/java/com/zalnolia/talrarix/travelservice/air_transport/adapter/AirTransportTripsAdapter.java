/*
 * Renders each trip of one service in one of three row layouts, chosen by the type of the shared
 * serviceModel: BUS, TRAIN or BAT. getLayoutId3 and convertItem branch on the same type strings,
 * so each layout is filled only with view ids it holds. For BAT, the service's pick type decides
 * which leg goes in the top box and which in the bottom box, and which box gets the highlighted
 * style.
 */
package com.zalnolia.talrarix.travelservice.air_transport.adapter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.AirTransportModel;

public class AirTransportTripsAdapter extends CommonAdapter<AirTransportModel.TripsModel> {

    /**
     * Read on every layout lookup and row bind; the service type, not the trip's, decides the
     * layout, so all rows share one layout.
     */
    private AirTransportModel serviceModel;

    public AirTransportTripsAdapter(AirTransportModel serviceModel) {
        this.serviceModel = serviceModel;
    }

    /**
     * These type strings must match the ones checked in convertItem, or a row would be bound
     * against a layout that lacks its view ids.
     */
    @Override
    protected int getLayoutId3() {
        if (StringUtils.contentEquals2(serviceModel.getSerType(), "BUS")) {
            return R.layout.item_travel_service_bus_list;
        } else if (StringUtils.contentEquals2(serviceModel.getSerType(), "TRAIN")) {
            return R.layout.item_air_transport_train;
        } else if (StringUtils.contentEquals2(serviceModel.getSerType(), "BAT")) {
            return R.layout.item_air_transport_bat;
        }
        return 0;
    }

    /**
     * Branches in the same order as getLayoutId3, so each branch only touches views of its own
     * layout.
     */
    @Override
    protected void convertItem(RecyclerHolder holder, AirTransportModel.TripsModel data, int position) {
        if (StringUtils.contentEquals2(serviceModel.getSerType(), "BUS")) {
            // Bus rows take the general send and arrival times and cities, plus the formatted take
            // text in tv_left_people.
            holder.setText(R.id.tv_time_from, data.getSendTime());
            holder.setText(R.id.tv_time_to, data.getArrivedTime());

            holder.setText(R.id.tv_city_from, data.getOriCity());
            holder.setText(R.id.tv_city_to, data.getDesCity());

            holder.setText(R.id.tv_left_people, data.getFormatTake());
        } else if (StringUtils.contentEquals2(serviceModel.getSerType(), "TRAIN")) {
            // Train rows always show the train icon and blank tv_code_from, so a reused row keeps
            // no old text there.
            holder.setImageResource(R.id.image, R.drawable.color_train_30);
            holder.setText(R.id.tv_left_people, data.getFormatTrainTake());
            holder.setText(R.id.tv_train_no, data.getTrainNo());
            holder.setText(R.id.tv_code_from, "");

            holder.setText(R.id.tv_time_from, data.getTrainSendTime());
            holder.setText(R.id.tv_time_to, data.getTrainArriveTime());

            holder.setText(R.id.tv_city_from, data.getTrainOriCityName());
            holder.setText(R.id.tv_city_to, data.getTrainDesCityName());
        } else if (StringUtils.contentEquals2(serviceModel.getSerType(), "BAT")) {

            // "R": bus leg shown on top, train leg below; otherwise the reverse
            if (StringUtils.contentEquals2(serviceModel.getPickType(), "R")) {
                // tv_service_date gets the separate text; in this branch tv_time_from gets the
                // formatted bus value and tv_time_to the train value.
                holder.setText(R.id.tv_service_date, data.getSeparate());

                holder.setText(R.id.tv_time_from, data.getFormatBusTake());
                holder.setText(R.id.tv_time_to, data.getFormatTrainTake());
                // Here the container_train group gets the gray frame and white fill, and the
                // container_bus group gets the anchor frame and primary colour; the else branch
                // swaps the two.
                holder.setBackgroundResource(R.id.container_train, R.drawable.bg_frame_20_solid_gray);
                holder.setBackgroundResource(R.id.container_train_top, R.color.white);
                holder.setImageResource(R.id.image_top, R.drawable.color_bus_30);
                holder.setBackgroundResource(R.id.container_train_bottom, R.color.white);
                holder.setBackgroundResource(R.id.train_round, R.drawable.bg_frame_20_solid_gray);
                // The top leg is the bus leg, which has no number here, so the number and code
                // views are blanked.
                holder.setText(R.id.tv_train_no_top, "");
                holder.setText(R.id.tv_code_from_top, "");
                holder.setText(R.id.tv_time_from_top, data.getBusSendTime());
                holder.setText(R.id.tv_time_to_top, data.getBusArriveTime());
                holder.setText(R.id.tv_city_from_top, data.getBusOriCityName());
                holder.setText(R.id.tv_city_to_top, data.getBusDesCityName());
                holder.setBackgroundResource(R.id.container_bus, R.drawable.bg_frame_10_solid_anchor);
                holder.setBackgroundResource(R.id.container_bus_top, R.color.colorPrimary);
                holder.setImageResource(R.id.image_bottom, R.drawable.color_train_30);
                holder.setBackgroundResource(R.id.container_bus_bottom, R.color.colorPrimary);
                holder.setBackgroundResource(R.id.bus_round, R.drawable.bg_frame_10_solid_anchor);
                // In this branch tv_bus_no receives the train number; the other branch clears it.
                holder.setText(R.id.tv_bus_no, data.getTrainNo());
                holder.setText(R.id.tv_code_from_bottom, "");
                holder.setText(R.id.tv_time_from_bottom, data.getTrainSendTime());
                holder.setText(R.id.tv_time_to_bottom, data.getTrainArriveTime());
                holder.setText(R.id.tv_city_from_bottom, data.getTrainOriCityName());
                holder.setText(R.id.tv_city_to_bottom, data.getTrainDesCityName());
            } else {
                // Reverse layout: the train leg and its number go to the top views, the bus leg to
                // the bottom, and the two formatted take texts swap places.
                holder.setText(R.id.tv_service_date, data.getSeparate());

                holder.setText(R.id.tv_time_from, data.getFormatTrainTake());
                holder.setText(R.id.tv_time_to, data.getFormatBusTake());
                // The styles mirror the branch above: container_train now gets the anchor frame
                // and primary colour, and container_bus the gray frame and white fill.
                holder.setBackgroundResource(R.id.container_train, R.drawable.bg_frame_10_solid_anchor);
                holder.setBackgroundResource(R.id.container_train_top, R.color.colorPrimary);
                holder.setImageResource(R.id.image_top, R.drawable.color_train_30);
                holder.setBackgroundResource(R.id.container_train_bottom, R.color.colorPrimary);
                holder.setBackgroundResource(R.id.train_round, R.drawable.bg_frame_10_solid_anchor);
                holder.setText(R.id.tv_train_no_top, data.getTrainNo());
                holder.setText(R.id.tv_code_from_top, "");
                holder.setText(R.id.tv_time_from_top, data.getTrainSendTime());
                holder.setText(R.id.tv_time_to_top, data.getTrainArriveTime());
                holder.setText(R.id.tv_city_from_top, data.getTrainOriCityName());
                holder.setText(R.id.tv_city_to_top, data.getTrainDesCityName());
                holder.setBackgroundResource(R.id.container_bus, R.drawable.bg_frame_20_solid_gray);
                holder.setBackgroundResource(R.id.container_bus_top, R.color.white);
                holder.setImageResource(R.id.image_bottom, R.drawable.color_bus_30);
                holder.setBackgroundResource(R.id.container_bus_bottom, R.color.white);
                holder.setBackgroundResource(R.id.bus_round, R.drawable.bg_frame_20_solid_gray);
                // Blanked because this bottom leg has no number and the row may be reused from the
                // other branch, which wrote a train number here.
                holder.setText(R.id.tv_bus_no, "");
                holder.setText(R.id.tv_code_from_bottom, "");
                holder.setText(R.id.tv_time_from_bottom, data.getBusSendTime());
                holder.setText(R.id.tv_time_to_bottom, data.getBusArriveTime());
                holder.setText(R.id.tv_city_from_bottom, data.getBusOriCityName());
                holder.setText(R.id.tv_city_to_bottom, data.getBusDesCityName());
            }
        }

    }

}
