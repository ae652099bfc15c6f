/*
 * Lets the user pick refunded-passenger invoices from a list. Each row shows the passenger type
 * and surname, then either a download label for an invoiced entry or a checkbox whose state is
 * written back into the invoice model. Checkbox changes notify the optional listener, so the host
 * can recount selections from the shared list.
 */
package com.zalnolia.talrarix.common.bottomsheet.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.refund.history.RefundHistoryDetailsModel;

import java.util.List;

/*选择退款发票适配器*/
public class RefundInvoiceAdapter extends BaseQuickAdapter<RefundHistoryDetailsModel.InvoiceBean, BaseViewHolder> {

    /**
     * May be null, in which case checked changes are only stored in the model.
     */
    private OnInvoiceCheckedListener listener;

    public RefundInvoiceAdapter(@Nullable List<RefundHistoryDetailsModel.InvoiceBean> models, OnInvoiceCheckedListener listener) {
        super(R.layout.item_refund_invoice, models);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final RefundHistoryDetailsModel.InvoiceBean invoice) {
        // Only ticket type "ADT" marks the label selected and shows the adult text; any other
        // value, including null, gets the child text.
        helper.getView(R.id.tv_refundInvoiceType).setSelected("ADT".equals(invoice.getTicketType()));
        if ("ADT".equals(invoice.getTicketType())) {
            ((TextView) helper.getView(R.id.tv_refundInvoiceType)).setText(mContext.getString(R.string.str_adult));
        } else {
            ((TextView) helper.getView(R.id.tv_refundInvoiceType)).setText(mContext.getString(R.string.str_ch));
        }

        helper.setText(R.id.tv_refundInfo, TextHelper.emptyIfBlank(invoice.getSurname()));

        // An invoice whose ifInvoiced is "1" cannot be selected again, so its checkbox is hidden
        // and disabled.
        if ("1".equals(invoice.getIfInvoiced())) {
            helper.getView(R.id.tv_downloadInvoice).setVisibility(View.VISIBLE);
            helper.getView(R.id.cb_select).setVisibility(View.GONE);
            helper.getView(R.id.cb_select).setEnabled(false);
        } else {
            helper.getView(R.id.tv_downloadInvoice).setVisibility(View.GONE);
            helper.getView(R.id.cb_select).setVisibility(View.VISIBLE);
            helper.getView(R.id.cb_select).setEnabled(true);
            final CheckBox cb_select = helper.getView(R.id.cb_select);
            // The listener is cleared before setChecked so that a recycled checkbox's earlier
            // listener does not fire and overwrite another invoice's isSelected.
            cb_select.setOnCheckedChangeListener(null);
            cb_select.setChecked(invoice.isSelected);
            cb_select.setSelected(invoice.isSelected);
            cb_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    invoice.isSelected = isChecked;
                    if (listener != null) {
                        listener.onInvoiceCheckedChanged();
                    }
                }
            });
        }
    }

    /**
     * Takes no arguments, so receivers read isSelected back from the data list.
     */
    public interface OnInvoiceCheckedListener {

        void onInvoiceCheckedChanged();
    }
}
