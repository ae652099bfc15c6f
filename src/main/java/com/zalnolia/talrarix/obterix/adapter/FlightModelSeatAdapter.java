/*
 * Lists flight seat rows and aircraft model rows in one RecyclerView, choosing each row's layout
 * from its FlightSeatModel item type.
 */
package com.zalnolia.talrarix.obterix.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.talrarix.elder.common.model.flight_dynamics.FlightSeatModel;

import app.imageload.ImageLoader;

import java.util.List;

public class FlightModelSeatAdapter extends BaseMultiItemQuickAdapter<FlightSeatModel, BaseViewHolder> {

    public FlightModelSeatAdapter(List<FlightSeatModel> data) {
        super(data);
        // Type 0 rows use the seat layout and type 1 rows the model layout. getItemViewType
        // returns the same type, so the layout and the convert branch always agree.
        addItemType(0, R.layout.item_rv_flight_seat);
        addItemType(1, R.layout.item_rv_model);
    }

    @Override
    protected void convert(BaseViewHolder helper, FlightSeatModel item) {
        if (item.getItemType() == 0) {
            helper.setText(R.id.tvClassDesc, item.getDesc()).setText(R.id.tvSeatName, item.getSeatPlace());
        } else {
            // Any type other than 0 takes this branch. The getImg path is appended directly after
            // a fixed base address ending in a port, so it must start with "/" or the host and
            // path run together.
            helper.setText(R.id.tvClassDesc, item.getSize()).setText(R.id.tvModelName, item.getDesc());
            ImageLoader.getInstance().loadSimple(mContext, "https://m.airline.example:9062" + item.getImg(), (ImageView) helper.getView(R.id.imgClassPic));
        }

    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getItemType();
    }
}
