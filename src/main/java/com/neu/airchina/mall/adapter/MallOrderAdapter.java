/*
 * Feeds an ExpandableListView: each StoreOrderBean is a group, and each entry of its goods list is
 * a child row. The group and child layouts share view ids, and each kind of row hides the ids it
 * does not use. Because views are recycled, every bind resets visibility and listeners. Clicks go
 * to the OrderActionListener field, which is read when a click happens, not when a row is bound,
 * so a later setActionListener also reaches rows already on screen.
 */
package com.neu.airchina.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.mall.OrderActionListener;
import com.neu.airchina.mall.OrderStatusHelper;
import com.neu.talrarix.model.StoreOrderBean;
import com.zalnolia.talrarix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城订单列表：每个订单为一组（订单号、状态、时间、所需里程和按状态给出的操作按钮），组内为订单的商品
 * 待支付：取消订单、去支付；已发货：查看物流、确认收货；已完成：查看物流、评价；"9"：取消订单
 */
public class MallOrderAdapter extends BaseExpandableListAdapter {

    private final Context context;
    /**
     * Never null: the constructor and setOrderList both replace null with an empty list, so
     * getGroupCount needs no null check.
     */
    private List<StoreOrderBean> orders;
    private OrderActionListener actionListener;

    public MallOrderAdapter(Context context, List<StoreOrderBean> orders) {
        this.context = context;
        this.orders = orders == null ? new ArrayList<StoreOrderBean>() : orders;
    }

    /**
     * 加载中传入null，按钮点击不做任何事
     */
    public void setActionListener(OrderActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setOrderList(List<StoreOrderBean> orders) {
        this.orders = orders == null ? new ArrayList<StoreOrderBean>() : orders;
        // Makes the list rebind its visible rows, which rebuilds labels and buttons from the new
        // orders.
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return orders.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null goods list counts as zero children, so that order shows as a group with nothing
        // to expand.
        List<StoreOrderBean.GoodsBean> goods = orders.get(groupPosition).getGoodsBeanList();
        return goods == null ? 0 : goods.size();
    }

    @Override
    public StoreOrderBean getGroup(int groupPosition) {
        return orders.get(groupPosition);
    }

    @Override
    public StoreOrderBean.GoodsBean getChild(int groupPosition, int childPosition) {
        return orders.get(groupPosition).getGoodsBeanList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, which is why hasStableIds reports false: after setOrderList the
        // same id can refer to a different order.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is given; every field and listener below is set
        // unconditionally, so nothing from the previous order carries over.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mall_list_top_neu, parent, false);
        }
        final StoreOrderBean order = getGroup(groupPosition);
        // One status value drives both the label and the buttons. An unknown code leaves the label
        // empty and both buttons hidden. The header number shows displayId, or storeOrderId when
        // displayId is empty.
        String status = order.getStoreOrderStatus();
        ((TextView) convertView.findViewById(R.id.tv_mall_top_merchant)).setText(
                StringUtils.isEmpty(order.getDisplayId()) ? order.getStoreOrderId() : order.getDisplayId());
        ((TextView) convertView.findViewById(R.id.tv_mall_top_status)).setText(OrderStatusHelper.getOrderStatusText(context, status));
        ((TextView) convertView.findViewById(R.id.tv_mall_top_time)).setText(order.getCreatedStamp());
        ((TextView) convertView.findViewById(R.id.tv_mall_goods_money)).setText(order.getMileageBuyingTotalPrice());
        // 商品在组内各行显示
        convertView.findViewById(R.id.gd_goods_content_mall).setVisibility(View.GONE);
        convertView.findViewById(R.id.gd_goods_image).setVisibility(View.GONE);
        convertView.findViewById(R.id.gd_goods_name).setVisibility(View.GONE);
        convertView.findViewById(R.id.gd_goods_price).setVisibility(View.GONE);
        convertView.findViewById(R.id.gd_goods_count).setVisibility(View.GONE);
        convertView.findViewById(R.id.gd_return).setVisibility(View.GONE);
        // The listener captures this bind's order, and setting it replaces the listener left by an
        // earlier order on a recycled row.
        convertView.findViewById(R.id.rl_mall_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.openOrderDetail(order);
                }
            }
        });
        bindButtons(convertView, order, status);
        return convertView;
    }

    /**
     * Shows at most two buttons, chosen by the status and by flags that must equal "1". Both
     * buttons start hidden, so a recycled row never keeps buttons from another status. Example:
     * status "4" with ifLogistics "1" and ifConfirm "0" shows only the left logistics button;
     * status "5" puts evaluate on the right instead of confirm.
     */
    private void bindButtons(View view, final StoreOrderBean order, final String status) {
        TextView left = (TextView) view.findViewById(R.id.btn_status_left);
        TextView right = (TextView) view.findViewById(R.id.btn_status_right);
        left.setVisibility(View.GONE);
        right.setVisibility(View.GONE);
        if (OrderStatusHelper.STATUS_PENDING.equals(status)) {
            // A flag of null or any value other than "1" leaves its button hidden. Pay and cancel
            // are checked separately, so either can show alone.
            if ("1".equals(order.getIfCancel())) {
                show(left, R.string.cancel_order, new Runnable() {
                    @Override
                    public void run() {
                        actionListener.confirmCancel(order.getOrderId(), order.getStoreOrderId(), status, true);
                    }
                });
            }
            if ("1".equals(order.getIfPay())) {
                show(right, R.string.fly_pay_txt, new Runnable() {
                    @Override
                    public void run() {
                        actionListener.openPayPage(order);
                    }
                });
            }
        } else if (OrderStatusHelper.STATUS_SHIPPED.equals(status) || OrderStatusHelper.STATUS_COMPLETED.equals(status)) {
            if ("1".equals(order.getIfLogistics())) {
                show(left, R.string.mall_order_show_logistics, new Runnable() {
                    @Override
                    public void run() {
                        actionListener.showLogistics(order.getStoreOrderId(), status);
                    }
                });
            }
            if (OrderStatusHelper.STATUS_SHIPPED.equals(status)) {
                if ("1".equals(order.getIfConfirm())) {
                    show(right, R.string.mall_order_confirm, new Runnable() {
                        @Override
                        public void run() {
                            actionListener.confirmReceipt(order.getStoreOrderId());
                        }
                    });
                }
            } else if ("1".equals(order.getIfEvaluate())) {
                show(right, R.string.mall_order_evaluate, new Runnable() {
                    @Override
                    public void run() {
                        // The evaluate URL goes through openEncodedUrl, the same path as the
                        // return link on goods rows.
                        actionListener.openEncodedUrl(order.getEvaluateUrl());
                    }
                });
            }
        } else if (OrderStatusHelper.STATUS_CANCELABLE.equals(status)) {
            // For "9" the cancel button sits on the right, unlike the pending case, where it is on
            // the left beside pay.
            if ("1".equals(order.getIfCancel())) {
                show(right, R.string.cancel_order, new Runnable() {
                    @Override
                    public void run() {
                        actionListener.confirmCancel(order.getOrderId(), order.getStoreOrderId(), status, true);
                    }
                });
            }
        }
    }

    /**
     * Sets the text, shows the button and replaces any earlier click listener. The null check runs
     * at click time, so each Runnable can call actionListener directly.
     */
    private void show(TextView button, int textId, final Runnable action) {
        button.setVisibility(View.VISIBLE);
        button.setText(textId);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    action.run();
                }
            }
        });
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mall_list_goods_neu, parent, false);
        }
        final StoreOrderBean.GoodsBean goods = getChild(groupPosition, childPosition);
        // 订单信息和按钮在组的行中
        convertView.findViewById(R.id.tv_mall_top_merchant).setVisibility(View.GONE);
        convertView.findViewById(R.id.tv_mall_top_status).setVisibility(View.GONE);
        convertView.findViewById(R.id.tv_mall_top_time).setVisibility(View.GONE);
        convertView.findViewById(R.id.btn_status_left).setVisibility(View.GONE);
        convertView.findViewById(R.id.btn_status_right).setVisibility(View.GONE);
        convertView.findViewById(R.id.tv_mall_goods_money).setVisibility(View.GONE);
        ImageLoader2.load(goods.getImgUrl(), (ImageView) convertView.findViewById(R.id.gd_goods_image), R.drawable.mall_default_pic);
        ((TextView) convertView.findViewById(R.id.gd_goods_name)).setText(goods.getGoodsName());
        ((TextView) convertView.findViewById(R.id.gd_goods_price)).setText(goods.getMileageBuyingUnitPrice());
        ((TextView) convertView.findViewById(R.id.gd_goods_count)).setText("×" + goods.getGoodQuantity());
        View returnView = convertView.findViewById(R.id.gd_return);
        // The return link appears only when ifReturn is exactly "1". The else branch hides it
        // again on recycled rows that showed it for an earlier item.
        if ("1".equals(goods.getIfReturn())) {
            returnView.setVisibility(View.VISIBLE);
            returnView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener != null) {
                        actionListener.openEncodedUrl(goods.getReturnUrl());
                    }
                }
            });
        } else {
            returnView.setVisibility(View.GONE);
        }
        // Tapping the content area opens the goods detail by goodId; the listener is replaced on
        // every bind, so it always refers to the item now shown.
        convertView.findViewById(R.id.gd_goods_content_mall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.openGoodsDetail(goods.getGoodId());
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Marks child rows as selectable, so the list's own child click handling works alongside
        // the view listeners set above.
        return true;
    }
}
