/*
 * Lists insurance refunds per ticket, pairing each passenger surname with a fee-times-count money
 * string in the shared insurance row layout.
 */
package com.zalnolia.talrarix.common.bottomsheet.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.refund.history.RefundHistoryDetailsModel;

import java.util.List;

public class RefundHistoryInsuranceAdapter extends BaseQuickAdapter<RefundHistoryDetailsModel.TicketBean, BaseViewHolder> {

    public RefundHistoryInsuranceAdapter(@Nullable List<RefundHistoryDetailsModel.TicketBean> models) {
        super(R.layout.item_insurance_info, models);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundHistoryDetailsModel.TicketBean item) {
        // Only the first refund flight's fee is read, so each ticket needs at least one; a fee of
        // 30 over 2 flights shows prefix + "30×2".
        helper.setText(R.id.tv_infoName, item.getSurname())
                .setText(R.id.tv_infoMoney, mContext.getString(R.string.start_money1) + item.getRefundFlightInfos().get(0).getInsuranceFee() + "×" + item.getRefundFlightInfos().size());
    }
}
