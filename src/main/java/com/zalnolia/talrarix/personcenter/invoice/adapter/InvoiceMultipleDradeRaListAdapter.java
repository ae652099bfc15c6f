/*
 * Binds paid-lounge invoice entries into a titled list that always uses the plain invoice row.
 * Each bind sets title-group margins, the raw fee and the order number. Only SERTYPE "3224" rows
 * get a right arrow and a click that opens the order detail. Every other row has both the arrow
 * and the click removed. Taps on the whole emd layout are routed to the base adapter's child-click
 * handling for this item.
 */
package com.zalnolia.talrarix.personcenter.invoice.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.imageload.ImageLoader;
import app.invoice.InvoiceHelper;
import app.text.OrderHelper;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.recycler.title.TitleAdapter;
import com.zalnolia.talrarix.common.widget.recycler.title.TitleScrollListener;
import com.zalnolia.talrarix.model.InvoiceListPaidLoungeModel;
import com.zalnolia.talrarix.model.OrderExtraModel;

public class InvoiceMultipleDradeRaListAdapter extends TitleAdapter<InvoiceListPaidLoungeModel> {


    public InvoiceMultipleDradeRaListAdapter(TitleScrollListener<InvoiceListPaidLoungeModel> scrollListener) {
        super(scrollListener);
    }

    @Override
    protected int getLayoutId(int viewType) {
        // Every view type maps to the same plain layout.
        switch (viewType) {
            default:
                return R.layout.item_invoice_list;
        }
    }

    @Override
    protected void bindItem(final RecyclerHolder holder, InvoiceListPaidLoungeModel invoicePaidLounge, int position) {
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A row that continues the previous title gets a 10dp top gap, and the last row gets a
        // 10dp bottom gap. With titles A, B: row 0 gets nothing and row 1 gets 10dp bottom only.
        if (position != 0 && StringUtils.isEqual(invoicePaidLounge.getTitle(), getItem(position - 1).getTitle())) {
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

        // The fee is appended to the money label as it is, without formatting.
        holder.setContentText(R.id.tv_money_label, ResourceUtils.getString4(R.string.money) + invoicePaidLounge.getFEE());
        holder.setLabelAndText(R.id.tcl_product, holder.getString(R.string.order), invoicePaidLounge.getREGISTERNUMBER());
        TitleContentLayout titleContentLayout = holder.getView(R.id.tcl_product);
        // Both branches set the icon and the listener. This keeps a recycled view that last showed
        // a "3224" row from keeping its arrow or click.
        if (StringUtils.isEqual(invoicePaidLounge.getSERTYPE(), "3224")) {
            titleContentLayout.setRightIcon(ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_arrow_right_white));
            holder.getTitleContentLayout(R.id.tcl_product).setOnClickListener(v -> openLoungeOrder(holder, invoicePaidLounge, v));
        } else {
            titleContentLayout.setRightIcon(null);
            holder.getTitleContentLayout(R.id.tcl_product).setOnClickListener(null);
        }
        OrderTitleLayout orderTitleLayout = (OrderTitleLayout) holder.getView(R.id.oil_order_status_item_layout);
        orderTitleLayout.setTitleText(invoicePaidLounge.getInvoiceTypeName());
        //图标数据绑定
        ImageLoader.getInstance().loadSimple(holder.getContext(), "https://m.carrier.example:9062" + invoicePaidLounge.getImageUrl(), orderTitleLayout.getImageView());
        holder.setVisibility(R.id.order_status_tv_type, View.GONE);
        holder.setVisibility(R.id.oil_order_status_item_layout_emd, View.VISIBLE);
        orderTitleLayout.setContentText(invoicePaidLounge.getACCEPTDATE());
        // The child click is bound to the whole emd layout here, not to an apply button inside it.
        bindChildClick(holder, R.id.oil_order_status_item_layout_emd, invoicePaidLounge, position);

    }

    private static void openLoungeOrder(RecyclerHolder holder, InvoiceListPaidLoungeModel invoicePaidLounge,
                                        View v) {
        // An empty string is passed as the extra code, so only SERTYPE feeds the order type.
        OrderExtraModel orderExtraModel = new OrderExtraModel(InvoiceHelper.getOrderTypeWithExtra(invoicePaidLounge.getSERTYPE(), ""),
                invoicePaidLounge.getREGISTERNUMBER());
        OrderHelper.startOrderDetail(holder.getContext(), orderExtraModel);

    }

}
