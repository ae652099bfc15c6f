/*
 * Draws the order-type choices and marks the one whose type matches orderType; setOrderType
 * changes the choice and redraws every row.
 */
package com.zalnolia.talrarix.personcenter.order.adapter;

import android.view.View;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.OrderTypeModel;

public class OrderListTypeAdapter extends CommonAdapter<OrderTypeModel> {

    private String orderType;// 订单类型

    @Override
    protected int getLayoutId3() {
        return R.layout.item_order_list_type;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, OrderTypeModel data, int position) {
        // A null entry keeps its cell as an invisible placeholder that takes up space but shows
        // nothing, and is not bound further.
        holder.itemView.setVisibility(data != null ? View.VISIBLE : View.INVISIBLE);
        if (data == null) {
            return;
        }

        // Title size is 13 in a Chinese locale and 11 otherwise.
        if (LocaleUtils.isChineseLocale()) {
            holder.setTextSize3(R.id.tv_title, 13);
        } else {
            holder.setTextSize3(R.id.tv_title, 11);
        }
        holder.setText3(R.id.tv_title, data.getTitle());

        //选中的标记
        if (StringUtils.contentEquals2(orderType, data.getOrderType())) {
            holder.setVisibility3(R.id.image_type, View.VISIBLE);
            holder.getView(R.id.tv_title).setSelected(true);
        } else {
            holder.setVisibility3(R.id.image_type, View.GONE);
            holder.getView(R.id.tv_title).setSelected(false);
        }
    }

    // 设置订单类型
    public void setOrderType(String s) {
        this.orderType = s;
        notifyDataSetChanged();
    }

}
