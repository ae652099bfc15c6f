/*
 * Binds one card per flight in a refund fee breakdown. Each RefundFeeInfo.FlightRespBean supplies
 * the fee text and an optional list of description rows, and the route label comes from
 * refundDescs, a separate list read at the same adapter position. Rows with description entries
 * show them in a nested RecyclerView driven by RefundItemDescAdapter; other rows show the plain
 * refund description in one text view.
 */
package com.zalnolia.talrarix.refund.normal.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.model.refund.RefundFeeInfo;
import com.zalnolia.talrarix.model.refund.TicketRefundBean;

import java.util.List;

public class RefundDescAdapter extends BaseQuickAdapter<RefundFeeInfo.FlightRespBean, BaseViewHolder> {

    /**
     * A parallel list: row n reads its airport codes from entry n, so it needs at least as many
     * entries as the data list, in the same order.
     */
    private final List<TicketRefundBean.NewRefundTicketInfosBean.NewRefundFlightInfosBean> refundDescs;

    public RefundDescAdapter(List<TicketRefundBean.NewRefundTicketInfosBean.NewRefundFlightInfosBean> refundDescs,
                             @Nullable List<RefundFeeInfo.FlightRespBean> data) {
        super(R.layout.item_refund_desc_flight, data);
        this.refundDescs = refundDescs;
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundFeeInfo.FlightRespBean item) {
        // The route reads "<departure city>-<arrival city>", with each name looked up from its
        // airport code through the app config.
        helper.setText(R.id.tv_refund_feeDesc, item.getRefundDescDetail().getLastDesc())
                .setText(R.id.tvFlightRoute, AppConfigHolder.getAppConfig().getCityName(refundDescs.get(helper.getAdapterPosition()).getDepartureAirportCode()) + "-" + AppConfigHolder.getAppConfig().getCityName(refundDescs.get(helper.getAdapterPosition()).getArrivalAirportCode()));
        // A null or empty description list falls back to the flat refundDesc text and hides both
        // the nested list and its container.
        if (item.getRefundDescDetail().getDescList() == null || item.getRefundDescDetail().getDescList().size() == 0) {
            helper.setText(R.id.tv_refund_desc, item.getRefundDesc());
            helper.getView(R.id.cl_refund_desc_item).setVisibility(View.GONE);
            helper.getView(R.id.rv_refund_desc_item).setVisibility(View.GONE);
            helper.getView(R.id.tv_refund_desc).setVisibility(View.VISIBLE);
        } else {
            // The text is cleared because a recycled holder may still carry text from an earlier
            // flat row.
            helper.setText(R.id.tv_refund_desc, "");
            helper.getView(R.id.cl_refund_desc_item).setVisibility(View.VISIBLE);
            helper.getView(R.id.rv_refund_desc_item).setVisibility(View.VISIBLE);
            RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.rv_refund_desc_item);
            // Holders are recycled, so the divider is added only when the nested list has none
            // yet; without this check each rebind would stack another divider.
            if (recyclerView.getItemDecorationCount() == 0) {
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
                dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.fillet_stroke_bg));
                recyclerView.addItemDecoration(dividerItemDecoration);
            }
            RefundItemDescAdapter adapter;
            // The nested adapter is created once per view and reused on later binds, and
            // setNewData below then loads this flight's rows in either case.
            if (recyclerView.getAdapter() == null) {
                adapter = new RefundItemDescAdapter(item.getRefundDescDetail().getDescList());
                recyclerView.setAdapter(adapter);
            } else {
                adapter = (RefundItemDescAdapter) recyclerView.getAdapter();
            }
            adapter.setNewData(item.getRefundDescDetail().getDescList());
        }
    }
}
