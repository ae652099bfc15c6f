/*
 * Binds invoice entries into a titled list built on TitleAdapter, using one of two row layouts
 * chosen from the entry's SERTYPE. For each row, bindItem first sets margins from whether the row
 * shares its title with the previous row and whether it is the last row. It then fills either the
 * flight layout (a formatted fee and a nested InvoiceTravelAdapter list) or the plain layout (the
 * raw fee and a product line whose click opens a detail screen). Both layouts then share the
 * title, icon, date and apply-button wiring on the same OrderTitleLayout. bindItem calls
 * getItemType itself, so the codes 1 and 2 must match getLayoutId and the branch test.
 */
package com.zalnolia.talrarix.personcenter.invoice.adapter;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.imageload.ImageLoader;
import app.invoice.InvoiceHelper;
import app.text.OrderHelper;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringHelper;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.recycler.title.TitleAdapter;
import com.zalnolia.talrarix.common.widget.recycler.title.TitleScrollListener;
import com.zalnolia.talrarix.model.InvoiceListModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.refund.history.activity.RefundHistoryDetailsActivity;

public class InvoiceAdapter extends TitleAdapter<InvoiceListModel> {

    public InvoiceAdapter(TitleScrollListener<InvoiceListModel> scrollListener) {
        super(scrollListener);
    }

    /**
     * SERTYPE "0501" and "01" both map to the flight type 2. Every other value maps to the plain
     * type 1.
     */
    @Override
    public int getItemType(InvoiceListModel invoice, int position) {
        if (StringHelper.isEqual(invoice.getSERTYPE(), "0501")) {
            return 2;
        } else if (StringHelper.isEqual(invoice.getSERTYPE(), "01")) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Type 2 selects the flight row. Type 1 and any unexpected value fall through to the plain
     * invoice row.
     */
    @Override
    protected int getLayoutId(int viewType) {
        switch (viewType) {
            case 2:
                return R.layout.item_invoice_list_flight;
            case 1:
            default:
                return R.layout.item_invoice_list;
        }
    }

    @Override
    protected void bindItem(final RecyclerHolder holder, InvoiceListModel invoice, int position) {
        // A new LayoutParams is built on every bind, so margins from an earlier row never stay on
        // a recycled view.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The row gets a 10dp top gap only when it continues the previous row's title group, and a
        // 10dp bottom gap only when it is the last row. With titles A, A, B: row 0 gets no
        // margins, row 1 gets 10dp top only, and row 2 gets 10dp bottom only.
        if (position != 0 && StringUtils.isEqual(invoice.getTitle(), getItem(position - 1).getTitle())) {
            if (position == getDataCount() - 1) {
                params.setMargins(0, DensityUtils.dpToPx(10), 0, DensityUtils.dpToPx(10));
            } else {
                params.setMargins(0, DensityUtils.dpToPx(10), 0, 0);
            }
            holder.itemView.setLayoutParams(params);
        } else {
            //不一致
            if (position == getDataCount() - 1) {
                params.setMargins(0, 0, 0, DensityUtils.dpToPx(10));
            } else {
                params.setMargins(0, 0, 0, 0);
            }
            holder.itemView.setLayoutParams(params);
        }

        int type = getItemType(invoice, position);
        if (type == 2) {
            OrderTitleLayout orderTitleLayout = holder.getView(R.id.oil_order_status_item_layout);
            // The money label is shrunk to 0.7 of the text size and followed by the fee passed
            // through formatDecimal.
            orderTitleLayout.setMoneyText(TextBuilderUtils.fromSequence(holder.getContext().getString(R.string.money) + " ").setRelativeSize(0.7f).
                    setText(StringHelper.formatDecimal(invoice.getFEE())).build());
            RecyclerView recyclerView = holder.getRecyclerView(R.id.air_order_status_item_travel_list);
            // The nested list is hidden when there are no trips, so a recycled view does not keep
            // showing another invoice's trips.
            if (ListUtils.isNotEmpty(invoice.getTRAVELLIST())) {
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setLayoutManager(new LinearLayoutManager(holder.getContext()));
                RecyclerAdapter adapter;
                // The nested adapter and touch listener are created only the first time a view is
                // bound. Later binds of the same recycled view reuse that adapter and only swap
                // its data.
                if (recyclerView.getAdapter() == null) {
                    adapter = new InvoiceTravelAdapter();
                    recyclerView.setAdapter(adapter);
                    recyclerView.setOnTouchListener((v, e) -> forwardTouchToItem(holder, v, e));
                } else {
                    adapter = (InvoiceTravelAdapter) recyclerView.getAdapter();
                }
                adapter.setData2(invoice.getTRAVELLIST());
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            // In plain rows the fee is appended to the money label as it is, without
            // formatDecimal.
            holder.setContentText(R.id.tv_money_label, ResourceUtils.getString4(R.string.money) + invoice.getFEE());
            // Each branch sets its own click listener on the product line, which replaces whatever
            // a previous bind of this view attached.
            if (InvoiceHelper.getOrderType(invoice.getSERTYPE()) == 97) {
                holder.setLabelAndText(R.id.tcl_product, holder.getString(R.string.refund), invoice.getREGISTERNUMBER());
                holder.getTitleContentLayout(R.id.tcl_product).setOnClickListener(v -> openRefundDetails(holder, invoice, v));
            } else if (StringHelper.isEqual(invoice.getSERTYPE(), "0501")) {
                holder.setLabelAndText(R.id.tcl_product, holder.getString(R.string.invoice_ticket_number), invoice.getTICKETEMD());
                holder.getTitleContentLayout(R.id.tcl_product).setOnClickListener(v -> openOrderDetail(holder, invoice, v));
            } else {
                holder.setLabelAndText(R.id.tcl_product, holder.getString(R.string.order), invoice.getREGISTERNUMBER());
                holder.getTitleContentLayout(R.id.tcl_product).setOnClickListener(v -> openOrderDetailWithType(holder, invoice, v));
            }

        }
        OrderTitleLayout orderTitleLayout = (OrderTitleLayout) holder.getView(R.id.oil_order_status_item_layout);
        orderTitleLayout.setTitleText(invoice.getInvoiceTypeName());
        //图标数据绑定
        ImageLoader.getInstance().loadSimple(holder.getContext(), "https://m.carrier.example:9062" + invoice.getImageUrl(), orderTitleLayout.getImageView());
        holder.setVisibility(R.id.order_status_tv_type, View.GONE);
        holder.setVisibility(R.id.oil_order_status_item_layout_emd, View.VISIBLE);
        // The content line of the title layout shows ACCEPTDATE.
        orderTitleLayout.setContentText(invoice.getACCEPTDATE());
        // Taps on the emd layout's apply button go to the base adapter's child-click handling,
        // with this item and position.
        bindChildClick(holder, R.id.tv_apply, invoice, position);

    }

    /**
     * The holder's context is cast to Activity, so this adapter must be hosted in an Activity's
     * view tree.
     */
    private static void openRefundDetails(RecyclerHolder holder, InvoiceListModel invoice, View v) {
        RefundHistoryDetailsActivity.start((Activity) holder.getContext(), invoice.getREGISTERNO(), invoice.getREGISTERNUMBER());
    }

    private static void openOrderDetail(RecyclerHolder holder, InvoiceListModel invoice, View v) {
        // The order type here comes from SERTYPE alone. openOrderDetailWithType also passes
        // SERTYPE1 to the helper.
        OrderExtraModel orderExtraModel = new OrderExtraModel(InvoiceHelper.getOrderType(invoice.getSERTYPE()), invoice.getREGISTERNUMBER());
        OrderHelper.startOrderDetail(holder.getContext(), orderExtraModel);
    }

    private static void openOrderDetailWithType(RecyclerHolder holder, InvoiceListModel invoice, View v) {
        OrderExtraModel orderExtraModel = new OrderExtraModel(InvoiceHelper.getOrderTypeWithExtra(invoice.getSERTYPE(), invoice.getSERTYPE1()), invoice.getREGISTERNUMBER());
        OrderHelper.startOrderDetail(holder.getContext(), orderExtraModel);
    }

    //把嵌套列表的触摸事件转给整个条目
    private static boolean forwardTouchToItem(RecyclerHolder holder, View v, MotionEvent e) {
        holder.itemView.onTouchEvent(e);
        return false;
    }
}
