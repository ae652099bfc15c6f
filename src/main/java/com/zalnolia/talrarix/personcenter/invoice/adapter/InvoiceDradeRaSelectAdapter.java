/*
 * Lists lounge entries with a check box each and keeps the model's isSelected in step with what
 * the user checks. After each change it notifies the SelectionListener declared in
 * InvoiceFlightPersonSelectAdapter. Only entries with invoice true and hasInvoice false are
 * enabled. All other entries are drawn grey, with a disabled box and a status text.
 */
package com.zalnolia.talrarix.personcenter.invoice.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringHelper;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.InvoiceDradeRaSelectDialogItemModel;

/**
 * 贵宾室
 */

public class InvoiceDradeRaSelectAdapter extends CommonAdapter<InvoiceDradeRaSelectDialogItemModel> {

    /**
     * The listener may be null; it is checked before each notification.
     */
    private final InvoiceFlightPersonSelectAdapter.SelectionListener listener;

    public InvoiceDradeRaSelectAdapter(InvoiceFlightPersonSelectAdapter.SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId3() {
        return R.layout.item_invoice_pay_lounge_select;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, InvoiceDradeRaSelectDialogItemModel model, int position) {
        CheckBox cbSelect = (CheckBox) holder.getView(R.id.invoice_flight_select_dialog_cb);
        TextView tvName = holder.getTextView(R.id.tv_name_invoice_fragment);
        TextView tvFee = holder.getTextView(R.id.tv_amount_invoice_fragment);
        tvName.setText(model.passangerName);
        tvFee.setText(ResourceUtils.getString4(R.string.money) + model.value);
        // The old listener is removed before restoring the checked state. Otherwise setChecked on
        // a recycled view would fire the previous row's listener and overwrite that row's model.
        cbSelect.setOnCheckedChangeListener(null);
        cbSelect.setChecked(model.isSelected);
        cbSelect.setSelected(model.isSelected);
        cbSelect.setVisibility(View.VISIBLE);
        if (model.invoice && !model.hasInvoice) {
            tvName.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_333333));
            tvFee.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_333333));
            holder.setVisibility(R.id.tv_invoice_value_invoice_fragment, View.GONE);
            cbSelect.setEnabled(true);
            // The model is updated before the listener runs, so onSelectionChanged can read every
            // model's current isSelected.
            cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    model.isSelected = isChecked;
                    if (listener != null) {
                        listener.onSelectionChanged();
                    }
                }
            });

        } else {
            // The "issued" label is shown only when refuseMsg is blank and hasInvoice is true. In
            // every other case refuseMsg is shown as it is. For example, invoice false, hasInvoice
            // false and a blank refuseMsg produce an empty status text.
            if (StringHelper.isBlankOrNull(model.refuseMsg) && model.hasInvoice) {
                holder.setText(R.id.tv_invoice_value_invoice_fragment, holder.getText(R.string.invoice_issued));
            } else {
                holder.setText(R.id.tv_invoice_value_invoice_fragment, model.refuseMsg);
            }
            tvName.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_cecece));
            tvFee.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_cecece));
            holder.setVisibility(R.id.tv_invoice_value_invoice_fragment, View.VISIBLE);
            cbSelect.setEnabled(false);
            cbSelect.setOnCheckedChangeListener(null);
        }
    }

}
