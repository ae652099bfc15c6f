/*
 * Lists key/value pairs, one item_key_value row each, by writing each model's key and value into
 * the arl_key_value view.
 */
package com.zalnolia.talrarix.common.widget.recycler;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.KeyValueModel;

public class KeyValueAdapter extends CommonAdapter<KeyValueModel> {

    @Override
    protected void convertItem(RecyclerHolder holder, KeyValueModel item, int position) {
        holder.setKeyValue(R.id.arl_key_value, item.getKey(), item.getValue());
    }

    @Override
    protected int getLayoutId3() {
        return R.layout.item_key_value;
    }
}
