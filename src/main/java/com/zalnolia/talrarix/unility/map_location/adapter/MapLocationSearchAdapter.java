/*
 * Shows map search suggestions as list rows, each filled from a Tip with its name and its address.
 */
package com.zalnolia.talrarix.unility.map_location.adapter;

import com.amap.api.services.help.Tip;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;

// 地址搜索
public class MapLocationSearchAdapter extends CommonAdapter<Tip> {
    @Override
    protected int getLayoutId3() {
        return R.layout.item_address_search_list;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, Tip item, int position) {
        // Name and address go into the two text views of the row layout returned above.
        holder.setText3(R.id.tv_name, item.getName());
        holder.setText3(R.id.tv_address, item.getAddress());
    }
}
