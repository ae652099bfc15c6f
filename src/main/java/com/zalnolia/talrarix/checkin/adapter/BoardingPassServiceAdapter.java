/*
 * Declares a quick adapter over map rows. Its constructor passes layout id 0, and its convert step
 * binds nothing to the holder.
 */
package com.zalnolia.talrarix.checkin.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

public class BoardingPassServiceAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    protected BoardingPassServiceAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {

    }
}
