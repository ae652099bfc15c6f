/*
 * Binds each order row with its order number, booking date, and total price with the amount in
 * bold. It also shows a status name and color worked out from the order's type and status codes.
 * Ticket-type orders get a nested list of train and travel segments, ordered by the row's
 * SHOWFIRST flag. Every row registers its copy button through bindChildClick, so the host fragment
 * receives those clicks.
 */
package com.zalnolia.talrarix.common.dialogfragment.order;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ListUtils;

import com.talrarix.base.model.order.OrderStatusModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.SpannableBuilder;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.OrderListModel;
import com.zalnolia.talrarix.personcenter.order.adapter.OrderListTicketAdapter;

import java.util.ArrayList;

import app.text.OrderHelper;

public class OnlineMsgTicketOrderListAdapter extends CommonAdapter<OrderListModel> {

    // passes touches on the inner list on to the item view
    private static boolean forwardTouchEvent(RecyclerHolder holder, View listView, MotionEvent event) {
        holder.itemView.onTouchEvent(event);
        // Returning false lets the inner list handle the same event after the row view has seen
        // it.
        return false;
    }

    private void bindTicketList(RecyclerHolder holder, OrderListModel item, int position) {
        RecyclerView recyclerView = holder.getRecyclerView(R.id.recycler_content);
        recyclerView.setNestedScrollingEnabled(false);
        RecyclerAdapter adapter;
        // The nested adapter and its touch listener are created only the first time a holder's
        // inner list is bound; later binds of a recycled holder reuse the adapter and replace its
        // data.
        if (recyclerView.getAdapter() == null) {
            adapter = new OrderListTicketAdapter(true);
            recyclerView.setAdapter(adapter);
            recyclerView.setOnTouchListener((listView, event) -> forwardTouchEvent(holder, listView, event));
        } else {
            adapter = (OrderListTicketAdapter) recyclerView.getAdapter();
        }
        ArrayList allList = new ArrayList<>();
        // Train segments are used only when the related order type is 56 and TRAINLIST has items.
        // SHOWFIRST "1" puts trains before travel segments, "0" puts travel segments first, and
        // any other value shows travel segments only. Example: SHOWFIRST "0" with 2 travel entries
        // and 1 train gives travel, travel, train.
        if (StringUtils.contentEquals2(item.getRELA_ORDER_TYPE(), String.valueOf(56))
                && ListUtils.hasItems(item.getTRAINLIST())) {
            if (StringUtils.contentEquals2(item.getSHOWFIRST(), "1")) {
                allList.addAll(item.getTRAINLIST());
                if (ListUtils.hasItems(item.getTRAVELLIST())) {
                    allList.addAll(item.getTRAVELLIST());
                }
            } else if (StringUtils.contentEquals2(item.getSHOWFIRST(), "0")) {
                if (ListUtils.hasItems(item.getTRAVELLIST())) {
                    allList.addAll(item.getTRAVELLIST());
                }
                allList.addAll(item.getTRAINLIST());
            } else {
                if (ListUtils.hasItems(item.getTRAVELLIST())) {
                    allList.addAll(item.getTRAVELLIST());
                }
            }
        } else {
            if (ListUtils.hasItems(item.getTRAVELLIST())) {
                allList.addAll(item.getTRAVELLIST());
            }
        }
        // Data is set even when allList is empty, so a recycled holder does not keep the previous
        // row's segments.
        adapter.setData2(allList);
    }

    @Override
    protected void convertItem(RecyclerHolder holder, OrderListModel item, int position) {
        holder.setText(R.id.tv_order_no, holder.getContext().getString(R.string.string_order_number) + ":" + item.getREGISTER_NUMBER());
        holder.setText(R.id.tv_book_date, item.getACCEPT_DATE());
        OrderStatusModel orderStatusModel = null;
        // Ticket types pass SUB_TYPE as the status detail, and add the group status when
        // REGISTER_STATUS is "2", SUB_TYPE is "46" and group info exists. Other types pass
        // ORDER_STATUS instead.
        if (OrderHelper.isTicketType(item.getREGISTER_TYPE())) {
            if (StringUtils.contentEquals2(item.getREGISTER_STATUS(), "2") && StringUtils.contentEquals2(item.getSUB_TYPE(), "46")
                    && item.getGroupInfo() != null) {
                orderStatusModel = OrderHelper.buildOrderStatus(item.getREGISTER_TYPE(), holder.getContext(), item.getREGISTER_STATUS(), String.valueOf(item.getSUB_TYPE()), "", item.getGroupInfo().getGroupStatus());
            } else {
                orderStatusModel = OrderHelper.buildOrderStatus(item.getREGISTER_TYPE(), holder.getContext(), item.getREGISTER_STATUS(), String.valueOf(item.getSUB_TYPE()), "");
            }
        } else {
            orderStatusModel = OrderHelper.buildOrderStatus(item.getREGISTER_TYPE(), holder.getContext(), item.getREGISTER_STATUS(), item.getORDER_STATUS(), "");
        }

        // The price is the currency label and a space, followed by TOTALPRICE formatted by
        // formatDecimal and set in bold.
        holder.setText(R.id.tv_order_price, SpannableBuilder.fromSequence(holder.getContext().getString(R.string.rmb_price_no_code_pressure) + " ").setText(StringUtils2.formatDecimal(item.getTOTALPRICE())).setBold().build());

        holder.setText(R.id.tv_order_status, orderStatusModel.getStatusName());
        holder.setTextColor3(R.id.tv_order_status, orderStatusModel.getStatusColor());


        // Only ticket types bind the nested list; for other rows, the inner list keeps whatever
        // adapter data it already had.
        if (OrderHelper.isTicketType(item.getREGISTER_TYPE())) {
            bindTicketList(holder, item, position);
        }
        // Registers btn_copy with the adapter's child-click mechanism; the fragment turns those
        // clicks into copy text in onCopyClick.
        bindChildClick(holder, R.id.btn_copy, item, position);
    }

    @Override
    protected int getLayoutId3() {
        return R.layout.item_online_msg_order_ticket_list;
    }
}
