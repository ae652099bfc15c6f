/*
 * Shows a mixed list of transport segments, which are flights, buses and rail, together with plain
 * node rows. getItemType maps each object to a code, getLayoutId picks the layout for that code,
 * and convertItem casts the item back to fill the origin city, the destination city and a
 * type-specific widget. Code 0 covers any unrecognised object: it gets the node layout and no
 * fields are bound. Rail list items become code 3 or 4 depending on their isShowBus flag, so one
 * class can appear as either a bus-style or a rail-style row.
 */
package com.zalnolia.talrarix.travelservice.basic.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.recycler.MultiAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceBusLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceRailLayout;
import com.zalnolia.talrarix.model.AirBusTransportModel;
import com.zalnolia.talrarix.model.AirRailTransportListModel;
import com.zalnolia.talrarix.model.TravelDetailsModel;
import com.zalnolia.talrarix.model.TravelModel;

/**
 * Items are typed as Object because the list mixes unrelated model classes, and the codes 0 to 4
 * must stay in step across getItemType, getLayoutId and convertItem.
 */
public class AirTransportAdapter extends MultiAdapter<Object> {

    @Override
    protected void convertItem(RecyclerHolder holder, Object item, int position, int itemType) {
        // 隐藏底部线
        if (itemType != 0) {
            // Node rows have no divider to manage; for the others, the last row's line is made
            // INVISIBLE, which keeps its space, rather than GONE.
            holder.setVisibility(R.id.viewBottomLine, position + 1 == getDataCount() ? View.INVISIBLE : View.VISIBLE);
        }
        if (itemType == 1) {
            TravelServiceFlightLayout layout = (TravelServiceFlightLayout) holder.getView(R.id.flightLayout);
            // Both flight model classes map to code 1 and are bound from the same departure and
            // arrival fields.
            if (item instanceof TravelModel) {
                TravelModel model = (TravelModel) item;
                holder.setText(R.id.tvOriCity, model.getDepartureCity());
                holder.setText(R.id.tvDesCity, model.getArrivalCity());
                layout.setTravelModel(model);
            } else if (item instanceof TravelDetailsModel) {
                TravelDetailsModel model = (TravelDetailsModel) item;
                holder.setText(R.id.tvOriCity, model.getDepartureCity());
                holder.setText(R.id.tvDesCity, model.getArrivalCity());
                layout.setTravelModel(model);
            }
            // Clears the margins of the flight widget's inner content so it sits flush inside this
            // row.
            View llContent = layout.findViewById(R.id.llContent);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) llContent.getLayoutParams();
            lp.setMargins(0, 0, 0, 0);
            llContent.setLayoutParams(lp);
        } else if (itemType == 2) {
            AirBusTransportModel service = (AirBusTransportModel) item;
            holder.setText(R.id.tvOriCity, service.getOriShow());
            holder.setText(R.id.tvDesCity, service.getDesShow());
            TravelServiceBusLayout layout = (TravelServiceBusLayout) holder.getView(R.id.busLayout);
            layout.setServiceModel(service);
        } else if (itemType == 3) {
            // Bus-style rail items read the bus city names, while code 4 below reads the train
            // city names from the same class.
            AirRailTransportListModel rail = (AirRailTransportListModel) item;
            holder.setText(R.id.tvOriCity, rail.getBusOriCityName());
            holder.setText(R.id.tvDesCity, rail.getBusDesCityName());
            TravelServiceBusLayout layout = (TravelServiceBusLayout) holder.getView(R.id.busLayout);
            layout.setServiceModel(rail);
        } else if (itemType == 4) {
            AirRailTransportListModel rail = (AirRailTransportListModel) item;
            holder.setText(R.id.tvOriCity, rail.getTrainOriCityName());
            holder.setText(R.id.tvDesCity, rail.getTrainDesCityName());
            TravelServiceRailLayout layout = (TravelServiceRailLayout) holder.getView(R.id.railLayout);
            layout.setServiceModel(rail);
        }
    }

    @Override
    protected int getLayoutId(int itemType) {
        if (itemType == 1) {
            return R.layout.item_air_transport_flight_layout;
        } else if (itemType == 2 || itemType == 3) {
            return R.layout.item_air_transport_bus_layout;
        } else if (itemType == 4) {
            return R.layout.item_air_transport_rail_layout;
        } else {
            return R.layout.item_air_transport_node_layout;
        }
    }

    @Override
    protected int getItemType(Object data) {
        if (data instanceof TravelModel) {
            return 1;
        } else if (data instanceof TravelDetailsModel) {
            return 1;
        } else if (data instanceof AirBusTransportModel) {
            return 2;
        } else if (data instanceof AirRailTransportListModel) {
            // One class yields two codes: a true isShowBus gives 3 and the bus layout, and false
            // gives 4 and the rail layout.
            return ((AirRailTransportListModel) data).isShowBus() ? 3 : 4;
        }
        // Any other object falls back to 0 and the node layout.
        return 0;
    }
}
