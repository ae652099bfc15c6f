/*
 * Binds the bus and train options of one service into list rows of two shapes. getItemType picks
 * the shape from whether the option has a bus number, getLayoutId maps that shape to a layout, and
 * convertItem fills the views for the same shape. Rows without a bus number show one train leg;
 * rows with one show two legs, ordered by the pick type.
 */
package com.zalnolia.talrarix.travelservice.air_rail_transport.adapter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.MultiAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.AirRailTransportListModel;

public class AirRailTransportListAdapter extends MultiAdapter<AirRailTransportListModel> {
    @Override
    protected int getLayoutId(int itemType) {
        // Type 1 maps to the train-only layout and every other value to the two-leg layout, so
        // getItemType's 1 and 2 are the only values this mapping is built for.
        if (itemType == 1) {
            return R.layout.item_air_rail_transport_list;
        } else {
            return R.layout.item_air_rail_transport_list_two;
        }
    }

    @Override
    protected int getItemType(AirRailTransportListModel airRailTransportListModel) {
        // An empty or null bus number means there is no bus leg: an option with only a train
        // number gives 1, while one with a bus number gives 2.
        return StringUtils.isEmptyOrNull(airRailTransportListModel.getBusBumber()) ? 1 : 2;
    }

    @Override
    protected void convertItem(RecyclerHolder recyclerHolder, AirRailTransportListModel model, int i, int itemType) {

        // The branch follows the same 1/2 split that getLayoutId uses.
        if (itemType == 1) {
            recyclerHolder.setImageResource(R.id.iv_TTCode, R.drawable.icon_air_rail_train);
            recyclerHolder.setText(R.id.tv_time_take, model.getFormatTrainTake());
            recyclerHolder.setText(R.id.tv_trainNum, model.getTrainNo());
            recyclerHolder.setText(R.id.tv_seatOne, "");
            recyclerHolder.setText(R.id.tv_startTime, model.getTrainSendTime());
            recyclerHolder.setText(R.id.tv_endTime, model.getTrainArriveTime());
            recyclerHolder.setText(R.id.tv_startAddress, model.getTrainOriCityName());
            recyclerHolder.setText(R.id.tv_endAddress, model.getTrainDesCityName());
        } else {
            // Both branches write the same set of view ids and differ only in which leg goes to
            // the "2" views and which to the "1" views, so switching an option between orders
            // leaves no stale text or colour behind.
            if (StringUtils.contentEquals2(model.getPickType(), "R")) {//先显示汽车，后显示火车
                recyclerHolder.setText(R.id.tv_separate, model.getSeparate());
                // The top pair holds the formatted take values in leg order: bus then train here,
                // train then bus in the other branch.
                recyclerHolder.setText(R.id.tv_startTime, model.getFormatBusTake());
                recyclerHolder.setText(R.id.tv_endTime, model.getFormatTrainTake());

                // Bus legs always get the bus tag drawable and color_seatide_1, train legs the
                // train drawable and color_seatide_2, so a leg's colours always match its icon.
                recyclerHolder.setBackgroundResource(R.id.tv_time_take_flag2, R.drawable.bg_air_rail_tag_bus);
                recyclerHolder.setBackgroundResource(R.id.tv_seat_flag2, R.color.color_seatide_1);
                recyclerHolder.setImageResource(R.id.iv_TTCode2, R.drawable.icon_air_rail_bus);
                recyclerHolder.setBackgroundResource(R.id.view_divider2, R.color.color_seatide_1);
                recyclerHolder.setBackgroundResource(R.id.tv_seatTwo2, R.drawable.bg_air_rail_tag_bus);

                //汽车
                recyclerHolder.setText(R.id.tv_trainNum2, "");
                recyclerHolder.setText(R.id.tv_seatOne2, "");
                // The "2" views receive the bus leg's times and cities; no bus number is shown, so
                // its number text is set empty just above.
                recyclerHolder.setText(R.id.tv_startTime2, model.getBusSendTime());
                recyclerHolder.setText(R.id.tv_endTime2, model.getBusArriveTime());
                recyclerHolder.setText(R.id.tv_startAddress2, model.getBusOriCityName());
                recyclerHolder.setText(R.id.tv_endAddress2, model.getBusDesCityName());

                recyclerHolder.setBackgroundResource(R.id.tv_time_take_flag1, R.drawable.bg_air_rail_tag_train);
                recyclerHolder.setBackgroundResource(R.id.tv_seat_flag1, R.color.color_seatide_2);
                recyclerHolder.setImageResource(R.id.iv_TTCode1, R.drawable.icon_air_rail_train);
                recyclerHolder.setBackgroundResource(R.id.view_divider1, R.color.color_seatide_2);
                recyclerHolder.setBackgroundResource(R.id.tv_seatTwo1, R.drawable.bg_air_rail_tag_train);

                //火车
                recyclerHolder.setText(R.id.tv_trainNum1, model.getTrainNo());
                recyclerHolder.setText(R.id.tv_seatOne1, "");
                // The "1" views then take the train leg, including its train number.
                recyclerHolder.setText(R.id.tv_startTime1, model.getTrainSendTime());
                recyclerHolder.setText(R.id.tv_endTime1, model.getTrainArriveTime());
                recyclerHolder.setText(R.id.tv_startAddress1, model.getTrainOriCityName());
                recyclerHolder.setText(R.id.tv_endAddress1, model.getTrainDesCityName());
            } else {//先显示火车，后显示汽车
                // Taken for any pick type other than "R": the train leg goes to the "2" views and
                // the bus leg to the "1" views.
                recyclerHolder.setText(R.id.tv_separate, model.getSeparate());
                recyclerHolder.setText(R.id.tv_startTime, model.getFormatTrainTake());
                recyclerHolder.setText(R.id.tv_endTime, model.getFormatBusTake());

                recyclerHolder.setBackgroundResource(R.id.tv_time_take_flag2, R.drawable.bg_air_rail_tag_train);
                recyclerHolder.setBackgroundResource(R.id.tv_seat_flag2, R.color.color_seatide_2);
                recyclerHolder.setImageResource(R.id.iv_TTCode2, R.drawable.icon_air_rail_train);
                recyclerHolder.setBackgroundResource(R.id.view_divider2, R.color.color_seatide_2);
                recyclerHolder.setBackgroundResource(R.id.tv_seatTwo2, R.drawable.bg_air_rail_tag_train);

                //火车
                recyclerHolder.setText(R.id.tv_trainNum2, model.getTrainNo());
                recyclerHolder.setText(R.id.tv_seatOne2, "");
                recyclerHolder.setText(R.id.tv_startTime2, model.getTrainSendTime());
                recyclerHolder.setText(R.id.tv_endTime2, model.getTrainArriveTime());
                recyclerHolder.setText(R.id.tv_startAddress2, model.getTrainOriCityName());
                recyclerHolder.setText(R.id.tv_endAddress2, model.getTrainDesCityName());

                // The "1" views get bus styling and the bus leg, with the number text cleared.
                recyclerHolder.setBackgroundResource(R.id.tv_time_take_flag1, R.drawable.bg_air_rail_tag_bus);
                recyclerHolder.setBackgroundResource(R.id.tv_seat_flag1, R.color.color_seatide_1);
                recyclerHolder.setImageResource(R.id.iv_TTCode1, R.drawable.icon_air_rail_bus);
                recyclerHolder.setBackgroundResource(R.id.view_divider1, R.color.color_seatide_1);
                recyclerHolder.setBackgroundResource(R.id.tv_seatTwo1, R.drawable.bg_air_rail_tag_bus);

                //汽车
                recyclerHolder.setText(R.id.tv_trainNum1, "");
                recyclerHolder.setText(R.id.tv_seatOne1, "");
                recyclerHolder.setText(R.id.tv_startTime1, model.getBusSendTime());
                recyclerHolder.setText(R.id.tv_endTime1, model.getBusArriveTime());
                recyclerHolder.setText(R.id.tv_startAddress1, model.getBusOriCityName());
                recyclerHolder.setText(R.id.tv_endAddress1, model.getBusDesCityName());
            }
        }

    }
}
