/*
 * Binds invoice history into a titled list with three row types. Type 3 is a mailed itinerary
 * record, type 2 is a flight invoice (SERTYPE "0501" or "01"), and type 1 is everything else.
 * bindItem sends type 3 to bindItineraryItem and all other types to bindInvoiceItem.
 * bindInvoiceItem uses the same margin, fee and nested travel-list logic as the live invoice list,
 * plus a status tag taken from KPLX. bindItineraryItem fills the title, take date, optional price,
 * post/take status, a nested ticket list and its own simpler margins.
 */
package com.zalnolia.talrarix.personcenter.invoice.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.imageload.ImageLoader;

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
import com.zalnolia.talrarix.model.InvoiceHisListModel;
import com.zalnolia.talrarix.personcenter.itinerary.adapter.ItineraryHistoryAdapter;

public class InvoiceHistoryAdapter extends TitleAdapter<InvoiceHisListModel> {

    public InvoiceHistoryAdapter(TitleScrollListener<InvoiceHisListModel> scrollListener) {
        super(scrollListener);
    }

    /**
     * isMailItineraryHis is checked first, so it outranks SERTYPE. A mailed record whose SERTYPE
     * is "0501" is still type 3.
     */
    @Override
    public int getItemType(InvoiceHisListModel invoice, int position) {
        if (invoice.isMailItineraryHis()) {
            return 3;
        } else if (StringHelper.isEqual(invoice.getSERTYPE(), "0501")) {
            return 2;
        } else if (StringHelper.isEqual(invoice.getSERTYPE(), "01")) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Type 1 and any unexpected value fall through to the plain history layout.
     */
    @Override
    protected int getLayoutId(int viewType) {
        switch (viewType) {
            case 2:
                return R.layout.item_invoice_list_history_flight;
            case 3:
                return R.layout.item_light_red_order_status_history;
            case 1:
            default:
                return R.layout.item_invoice_list_history;
        }
    }

    @Override
    protected void bindItem(RecyclerHolder holder, InvoiceHisListModel invoice, int position) {
        // The type is computed again here to pick the binder. The codes must therefore agree with
        // getItemType and getLayoutId.
        if (getItemType(invoice, position) == 3) {
            bindItineraryItem(holder, invoice, position);
        } else {
            bindInvoiceItem(holder, invoice, position);
        }
    }

    private void bindInvoiceItem(RecyclerHolder holder, InvoiceHisListModel invoice, int position) {
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The margin rule is the same as in the live list. A row that continues the previous title
        // gets 10dp on top, and the last row gets 10dp at the bottom. With titles A, A at
        // positions 0 and 1 of two rows, row 1 gets 10dp top and 10dp bottom.
        if (position != 0 && StringUtils.isEqual(invoice.getTitle(), getItem(position - 1).getTitle())) {
            //与前一个相同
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
        // Only type 2 reaches this branch, because type 3 rows were sent to bindItineraryItem.
        if (type == 2) {
            OrderTitleLayout orderTitleLayout = holder.getView(R.id.oil_order_status_item_layout);
            orderTitleLayout.setMoneyText(TextBuilderUtils.fromSequence(holder.getContext().getString(R.string.money) + " ").setRelativeSize(0.7f).
                    setText(StringHelper.formatDecimal(invoice.getFEE())).build());
            RecyclerView recyclerView = holder.getRecyclerView(R.id.air_order_status_item_travel_list);
            // The nested list is hidden when there are no trips, so a recycled view does not show
            // stale rows.
            if (ListUtils.isNotEmpty(invoice.getTRAVELLIST())) {
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setLayoutManager(new LinearLayoutManager(holder.getContext()));
                RecyclerAdapter adapter;
                // The adapter and touch forwarding are created once per view, and later binds only
                // replace the data.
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
            // Plain rows get the raw fee appended to the money label, without formatting.
            holder.setContentText(R.id.tv_money_label, ResourceUtils.getString4(R.string.money) + invoice.getFEE());
        }
        OrderTitleLayout orderTitleLayout = (OrderTitleLayout) holder.getView(R.id.oil_order_status_item_layout);
        orderTitleLayout.setTitleText(invoice.getInvoiceTypeName());
        //图标数据绑定
        ImageLoader.getInstance().loadSimple(holder.getContext(), "https://m.carrier.example:9062" + invoice.getImageUrl(), orderTitleLayout.getImageView());
        // The status tag is made visible on every bind; its text and colour are set just below
        // from KPLX.
        holder.setVisibility(R.id.order_status_tv_type, View.VISIBLE);
        orderTitleLayout.setContentText(invoice.getMAKEDATE());

        // KPLX "0" shows the issued label in white, "1" shows the complete label in green, and "3"
        // shows the coupon label in red. Any other value only clears the text and leaves the
        // colour from the view's previous bind.
        if (StringUtils.isEqual(invoice.getKPLX(), "0")) {
            holder.setText(R.id.order_status_tv_type, ResourceUtils.getString4(R.string.invoice_issued));
            holder.setTextColor(R.id.order_status_tv_type, ResourceUtils.getColor2(R.color.white));
        } else if (StringUtils.isEqual(invoice.getKPLX(), "1")) {
            holder.setText(R.id.order_status_tv_type, ResourceUtils.getString4(R.string.invoice_complete));
            holder.setTextColor(R.id.order_status_tv_type, ResourceUtils.getColor2(R.color.color_26AE24));
        } else if (StringUtils.isEqual(invoice.getKPLX(), "3")) {
            holder.setText(R.id.order_status_tv_type, ResourceUtils.getString4(R.string.invoice_coupon));
            holder.setTextColor(R.id.order_status_tv_type, ResourceUtils.getColor2(R.color.color_CB2230));
        } else {
            holder.setText(R.id.order_status_tv_type, "");
        }
    }

    private void bindItineraryItem(RecyclerHolder holder, InvoiceHisListModel itineraryHis, int position) {
        OrderTitleLayout orderTitleLayout = (OrderTitleLayout) holder.getView(R.id.oil_order_status_item_layout);
        // The title is a fixed resource. The content line joins the take-date label with
        // APPLICATION_TIME.
        orderTitleLayout.setTitleText(R.string.itinerary_receipt);
        orderTitleLayout.setContentText(holder.getString(R.string.invoice_take_date) + itineraryHis.getAPPLICATION_TIME());

        // The status view's text size, padding and 72dp maximum width are applied on every bind of
        // an itinerary row.
        orderTitleLayout.getStatusView().setTextSize(10);
        orderTitleLayout.getStatusView().setPadding(DensityUtils.dpToPx(5), 0, DensityUtils.dpToPx(5), DensityUtils.dpToPx(2));
        orderTitleLayout.getStatusView().setMaxWidth(DensityUtils.dpToPx(72));

        // The price is shown only when the first order has a non-blank TOTAL_PRICES that parses as
        // a number other than -1. Otherwise the money text is not set on this bind.
        if (ListUtils.isNotEmpty(itineraryHis.getORDERS()) && !StringHelper.isBlankOrNull(itineraryHis.getORDERS().get(0).getTOTAL_PRICES())
                && !(Double.parseDouble(itineraryHis.getORDERS().get(0).getTOTAL_PRICES()) == -1)) {
            // The && chain stops before parsing when the order list is empty or the price is
            // blank. So parseDouble only ever sees non-blank text from the first order.
            orderTitleLayout.setMoneyText(TextBuilderUtils.fromSequence(holder.getContext().getString(R.string.money) + " ").setRelativeSize(0.7f).
                    setText(StringHelper.formatDecimal(itineraryHis.getORDERS().get(0).getTOTAL_PRICES())).build());
        }

        // EXPRESS_TYPE "1" gives the post status on a green tag. Any other value gives the take
        // status on a blue tag.
        if (StringUtils.isEqual(itineraryHis.getEXPRESS_TYPE(), "1")) {
            orderTitleLayout.setStatusText(R.string.post);
            holder.setBackgroundResource(R.id.order_status_tv_type, R.drawable.bg_tag_green);
        } else {
            orderTitleLayout.setStatusText(R.string.take);
            holder.setBackgroundResource(R.id.order_status_tv_type, R.drawable.bg_tag_blue);
        }

        RecyclerView ticketList = holder.getRecyclerView(R.id.air_order_status_item_travel_list);
        // The ticket list is kept out of nested scrolling so it does not scroll on its own inside
        // the outer list.
        ticketList.setNestedScrollingEnabled(false);
        ticketList.setLayoutManager(new LinearLayoutManager(ticketList.getContext()));
        ItineraryHistoryAdapter.TicketAdapter adapter;
        // The ticket adapter is created only on a view's first bind and reused after that.
        if (ticketList.getAdapter() == null) {
            adapter = new ItineraryHistoryAdapter.TicketAdapter();
            ticketList.setAdapter(adapter);
        } else {
            adapter = (ItineraryHistoryAdapter.TicketAdapter) ticketList.getAdapter();
        }
        adapter.setData2(itineraryHis.getORDERS());
        adapter.setTripType(itineraryHis.getROUND_TRIP());
        // Unlike the travel list in bindInvoiceItem, this touch listener is set again on every
        // bind, replacing the previous one.
        ticketList.setOnTouchListener((v, e) -> forwardTouchToTicketList(holder, v, e));

        // Itinerary rows only get a 10dp top gap when they continue the previous title; the last
        // row gets no bottom gap. With titles A, A, row 1 gets 10dp on top whether or not it is
        // last.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (position != 0 && StringUtils.isEqual(itineraryHis.getTitle(), getItem(position - 1).getTitle())) {
            params.setMargins(0, DensityUtils.dpToPx(10), 0, 0);
        } else {
            params.setMargins(0, 0, 0, 0);
        }
        holder.itemView.setLayoutParams(params);
    }

    //把嵌套列表的触摸事件转给整个条目
    private static boolean forwardTouchToTicketList(RecyclerHolder holder, View v, MotionEvent e) {
        // The method returns false, so the ticket list keeps handling the event after the row view
        // has seen it.
        holder.itemView.onTouchEvent(e);
        return false;
    }

    //把嵌套列表的触摸事件转给整个条目
    private static boolean forwardTouchToItem(RecyclerHolder holder, View v, MotionEvent e) {
        holder.itemView.onTouchEvent(e);
        return false;
    }

}
