/*
 * Inflates the order details segment row for each string item and binds nothing, so each row shows
 * only what the layout itself defines.
 */
package com.zalnolia.talrarix.travelservice.air_train.adapter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;

public class TrainOrderDetailsSegmentAdapter extends CommonAdapter<String> {

    @Override
    protected int getLayoutId3() {
        return R.layout.item_train_order_details_segment;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, String item, int position) {
        // No-op
    }

}
