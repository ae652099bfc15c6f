/*
 * Read-only list of coupon recipients grouped under index headers, each row showing name and VIP
 * card. Unlike ToolkitCouponUserAdapter it binds no click handling and no selection icon.
 */
package com.zalnolia.talrarix.toolkit.coupon.adapter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.recycler.title.TitleAdapter;
import com.zalnolia.talrarix.common.widget.recycler.title.TitleScrollListener;
import com.zalnolia.talrarix.model.toolkit.ToolkitCouponUserModel;

public class ToolkitCouponReceiveUserAdapter extends TitleAdapter<ToolkitCouponUserModel> {

    /**
     * The listener is handed to TitleAdapter, which uses it to drive the pinned section header.
     */
    public ToolkitCouponReceiveUserAdapter(TitleScrollListener<ToolkitCouponUserModel> titleScrollListener) {
        super(titleScrollListener);
    }

    @Override
    protected int getHeaderLayoutId() {
        return R.layout.layout_index_header;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_toolkit_coupon_user_send;
    }

    @Override
    protected void bindItem(RecyclerHolder holder, ToolkitCouponUserModel item, int position) {
        holder.setTitleAndText(R.id.tl_coupon_user, item.getNAME_CN(), item.getVIP_CARD());
    }

}
