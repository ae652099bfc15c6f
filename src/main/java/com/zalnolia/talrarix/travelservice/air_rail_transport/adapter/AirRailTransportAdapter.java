/*
 * Renders each AirRailTransportModel as one row showing a route line and the service count. The
 * route line is built by chaining text and drawable segments onto a span builder, and the finished
 * styled text goes into the route view.
 */
package com.zalnolia.talrarix.travelservice.air_rail_transport.adapter;

import app.util.SpannedTextFactory;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.AirRailTransportListModel;
import com.zalnolia.talrarix.model.AirRailTransportModel;

public class AirRailTransportAdapter extends CommonAdapter<AirRailTransportModel> {

    @Override
    protected int getLayoutId3() {
        return R.layout.item_air_rail_transport;
    }

    @Override
    protected void convertItem(RecyclerHolder recyclerHolder, AirRailTransportModel airRailTransportModel, int i) {
        SpannedTextFactory.SpanBuilder2 builder = TextBuilderUtils.fromSequence(airRailTransportModel.getOriCityName() + "  ");
        // Only the first entry of the bus-and-train list decides the leg order, so that list must
        // hold at least one entry; pick type "R" counts as bus first.
        boolean isBus = StringUtils.contentEquals2(airRailTransportModel.getBusAndTrainInfoList().get(0).getPickType(), "R");
        // Without a transfer city the route is origin, one rail segment and destination, whatever
        // isBus says.
        if (StringUtils.isEmptyOrNull(airRailTransportModel.getTransferCityCode())) {
            builder
                    .setText("rail")
                    .setDrawableRes(R.drawable.icon_air_rail_train)
                    .setText("  " + airRailTransportModel.getDesCityName());
        } else {
            // With a transfer city the two legs swap with isBus: for "R" it is origin, bus,
            // transfer city, rail, destination; for any other pick type rail comes first and bus
            // second.
            builder
                    .setText(isBus ? "bus" : "rail")
                    .setDrawableRes(isBus ? R.drawable.icon_air_rail_bus : R.drawable.icon_air_rail_train)
                    .setText("  " + airRailTransportModel.getTransferCityName() + "  ")
                    .setText(isBus ? "rail" : "bus")
                    .setDrawableRes(isBus ? R.drawable.icon_air_rail_train : R.drawable.icon_air_rail_bus)
                    .setText("  " + airRailTransportModel.getDesCityName());
        }

        recyclerHolder.setText3(R.id.tv_ori_des, builder.build());
        recyclerHolder.setText(R.id.tv_service_time, airRailTransportModel.getSerCount());
    }

}
