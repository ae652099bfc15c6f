/*
 * A BaseQuickAdapter for MileageDelayResultBean rows. Its protected constructor passes layout
 * resource 0, and its convert binds nothing to the holder.
 */
package com.zalnolia.talrarix.fhzy.mileagedelay.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.model.MileageDelayResultBean;

public class MileageDelayResultAdapter extends BaseQuickAdapter<MileageDelayResultBean,BaseViewHolder> {

    protected MileageDelayResultAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder holder, MileageDelayResultBean item) {

    }
}
