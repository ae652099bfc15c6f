/*
 * Shows one insurance item per row in the same layout as the refund history insurance list, with
 * the name beside the currency prefix, unit price, "×" and count.
 */
package com.zalnolia.talrarix.common.bottomsheet.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlFomatTextView;
import com.zalnolia.talrarix.model.refund.RefundInsuranceInfoModel;

import java.util.List;

public class RefundInsuranceInfoAdapter extends BaseQuickAdapter<RefundInsuranceInfoModel, BaseViewHolder> {

    public RefundInsuranceInfoAdapter(@Nullable List<RefundInsuranceInfoModel> models) {
        super(R.layout.item_insurance_info, models);
    }

    /**
     * Price and count are joined as text, not multiplied, so a price of 25 and a count of 3 render
     * as prefix + "25×3".
     */
    @Override
    protected void convert(BaseViewHolder helper, RefundInsuranceInfoModel item) {
        ((AirHtmlFomatTextView) helper.getView(R.id.tv_infoName)).setText(item.getName());
        ((AirHtmlFomatTextView) helper.getView(R.id.tv_infoMoney)).setText(mContext.getString(R.string.start_money1) + item.getPrice() + "×" + item.getCount());
    }
}
