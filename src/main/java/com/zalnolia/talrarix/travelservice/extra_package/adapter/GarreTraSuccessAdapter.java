/*
 * A quick adapter over package beans; its row binding fetches the first and second success text
 * views by id.
 */
package com.zalnolia.talrarix.travelservice.extra_package.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.extra_package.ExtraPackageModel;

public class GarreTraSuccessAdapter extends BaseQuickAdapter<ExtraPackageModel.GarreTraBean, BaseViewHolder> {
    /**
     * The constructor is protected, so only subclasses or classes in this package can create the
     * adapter; it passes 0 to the base as the layout id.
     */
    protected GarreTraSuccessAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtraPackageModel.GarreTraBean item) {
        TextView tvFirst = helper.getView(R.id.tv_extra_pack_success_first);
        TextView tvSecond = helper.getView(R.id.tv_extra_pack_success_second);
    }
}
