/*
 * Renders the goods rows of a store order's details. Each row shows image, name, price in miles
 * and quantity, a return button driven by the item's ifReturn flag, and an order-kind label chosen
 * from the adapter-wide orderType. setOrderType stores that kind and redraws every row. A tap on
 * the return button passes the item's returnUrl to the view's showLoading.
 */
package com.zalnolia.talrarix.personcenter.mall.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.mall.StoreOrderBean;

import app.imageload.ImageLoader;

import app.status.labels.StatusLabelHelper;

import java.util.List;

import mall.MallOrderDetailsView;

public class MallDetailsAdapter extends BaseQuickAdapter<StoreOrderBean.GoodsBean, BaseViewHolder> {

    /**
     * The view that handles return taps; despite the field name, it has the view type.
     */
    private MallOrderDetailsView presenter;
    /**
     * Null until setOrderType is called; it applies to every row because one details screen shows
     * one order.
     */
    private String orderType;

    public MallDetailsAdapter(int layout, @Nullable List<StoreOrderBean.GoodsBean> data, MallOrderDetailsView presenter) {
        super(layout, data);
        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreOrderBean.GoodsBean item) {
        ImageView gd_goods_image = helper.getView(R.id.gd_goods_image);
        // Loads the goods image with rounded corners of radius 6 and a placeholder drawable.
        ImageLoader.getInstance().loadRoundedSized(mContext, item.imgUrl, gd_goods_image, R.drawable.svg_place_holder, 6);
        // For example, a unit price of 120 is shown as 120 followed by the txt_mile string, and
        // quantity 2 as ×2.
        helper.setText(R.id.gd_goods_name, item.goodsName)
                .setText(R.id.gd_goods_price, item.mileageBuyingUnitPrice + mContext.getString(R.string.txt_mile))
                .setText(R.id.gd_goods_count, "×" + item.quantity);
        // The bottom action bar of the shared goods layout is not used on the details screen.
        helper.getView(R.id.rl_mall_bottom).setVisibility(View.GONE);
        // The listener is set on every row, so onReturnClick checks ifReturn again before acting.
        helper.getView(R.id.gd_return).setOnClickListener((view -> onReturnClick(item, view)));
        // Only the string "1" shows the button; any other value, including null, hides it.
        if ("1".equals(item.ifReturn)) {
            helper.getView(R.id.gd_return).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.gd_return).setVisibility(View.GONE);
        }
        // The label is chosen from the adapter-wide orderType, not from the item, and is hidden
        // when neither kind matches.
        if (StatusLabelHelper.isMileConsumer(orderType)) {
            helper.setText(R.id.gd_goods_content_mall, mContext.getString(R.string.mall_mall_order));
            helper.getView(R.id.gd_goods_content_mall).setVisibility(View.VISIBLE);
        } else if (StatusLabelHelper.isAirportConsumer(orderType)) {
            helper.setText(R.id.gd_goods_content_mall, R.string.mall_airport_order);
            helper.getView(R.id.gd_goods_content_mall).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.gd_goods_content_mall).setVisibility(View.GONE);
        }
    }

    /**
     * Forwards the return page URL to the view only for items that allow a return.
     */
    private void onReturnClick(StoreOrderBean.GoodsBean item, View view) {
        if ("1".equals(item.ifReturn)) {
            presenter.showLoading(item.returnUrl);
        }
    }

    /**
     * Redraws all rows so existing labels pick up the new order kind.
     */
    public void setOrderType(String orderType) {
        this.orderType = orderType;
        notifyDataSetChanged();
    }
}
