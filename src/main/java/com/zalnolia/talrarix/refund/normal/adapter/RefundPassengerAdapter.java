/*
 * Shows each ticket of a refund request as a passenger row. All field binding is delegated to
 * RefundPersonLayout.setData, and the adapter keeps no state of its own.
 */
package com.zalnolia.talrarix.refund.normal.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.refund.TicketRefundBean;
import com.zalnolia.talrarix.refund.view.RefundPersonLayout;

import java.util.List;

public class RefundPassengerAdapter extends BaseQuickAdapter<TicketRefundBean.NewRefundTicketInfosBean, BaseViewHolder> {

    public RefundPassengerAdapter(@Nullable List<TicketRefundBean.NewRefundTicketInfosBean> data) {
        super(R.layout.item_refund_passenger, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketRefundBean.NewRefundTicketInfosBean item) {
        RefundPersonLayout personLayout = helper.getView(R.id.l_refund_passenger_person);
        personLayout.setData(item);
    }
}
