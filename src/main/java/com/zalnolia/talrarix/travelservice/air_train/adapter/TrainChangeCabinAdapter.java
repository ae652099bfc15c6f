/*
 * Binds one change-cabin row per TrainChangeCabinModel: a formatted price, the seat type name and
 * a remaining-ticket label. Taps on three of the row's views are passed back through
 * CommonAdapter's child-click mechanism together with the entity and its position.
 */
package com.zalnolia.talrarix.travelservice.air_train.adapter;

import app.util.PriceFormatter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.air_train.TrainChangeCabinModel;

public class TrainChangeCabinAdapter extends CommonAdapter<TrainChangeCabinModel> {

    @Override
    protected void convertItem(RecyclerHolder item, final TrainChangeCabinModel entity, final int position) {
        item.setText3(R.id.tvPrice, PriceFormatter.formatRmbFromStringOnly(entity.getTicketPrice()));
        item.setText(R.id.tvCabinName, entity.getSeatTypeName());

        // When the ticket count equals this fixed literal, a string resource is shown instead of a
        // number. Any other value is inserted into the reservable-count format string.
        if (StringUtils.contentEquals2(entity.getTicketNum(), "有")){
            item.setTextRes(R.id.tvLeftTickets, R.string.air_model_enough_ticket);
        } else {
            item.setText3(R.id.tvLeftTickets, item.getFormattedString(R.string.air_model_can_reserve_number, entity.getTicketNum()));
        }

        // The price-detail link, the ticket label and the whole row all report the same entity and
        // position, so the receiver tells them apart only by view id.
        bindChildClick(item, R.id.tvPriceDetail, entity, position);
        bindChildClick(item, R.id.tvLeftTickets, entity, position);
        bindChildClick(item, R.id.llParent, entity, position);
    }

    @Override
    protected int getLayoutId3() {
        return R.layout.item_train_change_cabin;
    }
}
