/*
 * Binds invoice history rows into an order title layout, showing the accept time, the fee with a
 * price sign and a status label. A row whose title matches the row above gets a 10dp top margin.
 * Any other row gets none.
 */
package com.zalnolia.talrarix.travelservice.elvonix_transfer.adapter;

import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.recycler.title.TitleAdapter;
import com.zalnolia.talrarix.common.widget.recycler.title.TitleScrollListener;
import com.zalnolia.talrarix.model.ElvonixTransferInvoiceHistoryModel;

public class ElvonixTransferInvoiceHistoryAdapter extends TitleAdapter<ElvonixTransferInvoiceHistoryModel> {

    public ElvonixTransferInvoiceHistoryAdapter(TitleScrollListener<ElvonixTransferInvoiceHistoryModel> scrollListener) {
        super(scrollListener);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_invoice_history;
    }

    @Override
    protected void bindItem(RecyclerHolder holder, ElvonixTransferInvoiceHistoryModel model, int position) {
        OrderTitleLayout pmv = (OrderTitleLayout) holder.getView(R.id.pmvOrderTitle);
        // The same params object is edited and set back each time. Both branches set all four
        // margins, so a recycled row never keeps the previous row's spacing.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) pmv.getLayoutParams();
        // The position check keeps getItem(position - 1) in range. Example: titles A, A, B give
        // top margins of 0, 10 and 0dp.
        if (position != 0 &&
                StringUtils.contentEquals2(getItem(position - 1).getTitle(), getItem(position).getTitle())) {
            layoutParams.setMargins(DensityUtils.dpToPx(0.0f), DensityUtils.dpToPx(10.0f), DensityUtils.dpToPx(0.0f), DensityUtils.dpToPx(0.0f));
        } else {
            layoutParams.setMargins(DensityUtils.dpToPx(0.0f), DensityUtils.dpToPx(0.0f), DensityUtils.dpToPx(0.0f), DensityUtils.dpToPx(0.0f));
        }
        pmv.setLayoutParams(layoutParams);

        pmv.setContentText(model.getACCEPTTIME());
        pmv.setMoneyText(holder.getString(R.string.price_sign) + " " + model.getFEECOUNT());
        // The status view is capped at 136dp wide.
        pmv.getStatusView().setMaxWidth(DensityUtils.dpToPx(136.0f));
        // An INVOICESTATUS of "1" shows the completed label in the hint color; any other value
        // shows the ticketed label in the success color.
        if (StringUtils.contentEquals2(model.getINVOICESTATUS(), "1")) {
            pmv.setStatusTextResAndColor(R.string.order_status_completed, ContextCompat.getColor(holder.getContext(), R.color.textHintColor));
        } else {
            pmv.setStatusTextResAndColor(R.string.ticketing_status_ticketed, ContextCompat.getColor(holder.getContext(), R.color.personRechargeSuccessColor));
        }
    }
}
