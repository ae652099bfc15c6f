/*
 * Shows each special-service code in the list as a text label with an icon on its left. Codes 1
 * through 5 each pick one string resource and one mipmap. Any other code gets an empty label and
 * no icon.
 */
package com.zalnolia.talrarix.ticketbook.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valbedor.mobilepayment.R;

import java.util.List;

public class SpecialServiceAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public SpecialServiceAdapter(@Nullable List<Integer> data) {
        super(R.layout.item_order_special_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer serviceType) {
        TextView serviceTv = helper.getView(R.id.tv_name);
        // Both defaults reset the row. An unknown code sets empty text, and an icon id of 0 clears
        // the drawable, so a recycled row does not keep the previous row's service.
        String service = "";
        int imgId = 0;
        // The comparisons unbox the Integer, so the data list must not contain null elements.
        if (serviceType == 1) {
            service = mContext.getString(R.string.priority_checkin);
            imgId = R.mipmap.icon_order_special_service_checkin;
        } else if (serviceType == 2) {
            service = mContext.getString(R.string.priority_boarding);
            imgId = R.mipmap.icon_order_special_service_boarding;
        } else if (serviceType == 3) {
            service = mContext.getString(R.string.baggage_preferred_treatment);
            imgId = R.mipmap.icon_order_special_service_baggage;
        } else if (serviceType == 4) {
            service = mContext.getString(R.string.priority_security);
            imgId = R.mipmap.icon_order_special_service_security;
        } else if (serviceType == 5) {
            service = mContext.getString(R.string.three_checked_baggage);
            imgId = R.mipmap.icon_order_special_service_baggage_more;
        }
        serviceTv.setText(service);
        serviceTv.setCompoundDrawablesWithIntrinsicBounds(imgId, 0, 0, 0);
    }
}
