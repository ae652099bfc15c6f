/*
 * Lists the departure and arrival times of one airport bus route, one row per
 * AirBusTransportListModel schedule entry. The route model passed to the constructor supplies the
 * origin and destination cities, so every row shows the same city pair beside its own times and
 * duration.
 */
package com.zalnolia.talrarix.travelservice.air_bus_transport.adapter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.AirBusTransportListModel;
import com.zalnolia.talrarix.model.AirBusTransportModel;

public class AirBusTransportListAdapter extends CommonAdapter<AirBusTransportListModel> {

    /**
     * Shared by all rows and dereferenced on each bind, so it must be non-null before the first
     * row is bound.
     */
    private AirBusTransportModel transportModel;

    public AirBusTransportListAdapter(AirBusTransportModel transportModel) {
        this.transportModel = transportModel;
    }

    @Override
    protected int getLayoutId3() {
        return R.layout.item_bus_transport_time_list;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, AirBusTransportListModel item, int position) {
        holder.setText(R.id.tv_time_sailing, item.getSendTime());
        holder.setText(R.id.tv_time_arrive, item.getArrivedTime());
        holder.setText(R.id.tv_address_sailing, transportModel.getRealOriCity());
        holder.setText(R.id.tv_address_arrive, transportModel.getRealDesCity());
        holder.setText(R.id.tv_time_take, item.getFormatTake());
    }
}
