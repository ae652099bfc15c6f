/*
 * A delegate adapter over service info models. Its row binding reads the item at the position and
 * looks up the outbound origin views: city, English name, date, time, terminal, code and stop.
 */
package com.zalnolia.talrarix.travelservice.extra_package.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.adapter.BaseDelegateAdapter;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;

public class TravelOneAdapter extends BaseDelegateAdapter<SpecialServiceInfoModel> {

    @Override
    protected void bindItem(BaseViewHolder holder, int position, int type) {
        SpecialServiceInfoModel item = getItem(position);
        TextView tvGoFrom = holder.getView(R.id.tv_go_from);
        TextView tvGoFromEn = holder.getView(R.id.tv_go_from_en);
        TextView tvGoFromDate = holder.getView(R.id.tv_go_from_date);
        TextView tvGoFromTime = holder.getView(R.id.tv_go_from_time);
        TextView tvGoFromTerminal = holder.getView(R.id.tv_go_from_terminal);
        TextView tvGoFromCode = holder.getView(R.id.tv_go_from_code);
        TextView tv_go_from_stop = holder.getView(R.id.tv_go_from_stop);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports view type 1.
        return 1;
    }

    /**
     * Protected, so instances come from subclasses or this package; it passes nulls and 0 to the
     * base constructor.
     */
    protected TravelOneAdapter() {
        super(null, null, 0, null);
    }

}
