/*
 * Binds each passenger row of an invoice-selection list, showing the name, a passenger-type status
 * style and a checkbox whose state is written back into the item's isSelected field. Rows whose
 * IFINVOICE equals "0" get an enabled checkbox; any other value hides and disables it and shows
 * the invoiced-status text instead. Each user toggle updates the model first and then notifies the
 * optional SelectionListener, so the host can re-read the list to count selected items.
 */
package com.zalnolia.talrarix.personcenter.invoice.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ResumeHandler;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.InvoiceListModel;

public class InvoiceSelectAdapter extends CommonAdapter<InvoiceListModel.SameListModel> {

    /**
     * Optional; when null, toggles still update the model but nobody is told.
     */
    private SelectionListener selectionListener;

    @Override
    protected void convertItem(RecyclerHolder holder, final InvoiceListModel.SameListModel model, int position) {
        holder.setText(R.id.tv_invoice_selected_passenger_name, model.getCUSTNAME());
        ResumeHandler.setStatusStyle(holder.getTextView(R.id.tv_invoice_selected_passenger_state),
                model.getPASSENGERTYPE());
        // The old listener is cleared before setChecked because a recycled holder still carries
        // the listener of the row it showed before, and setChecked would otherwise write this
        // row's state into that earlier model and fire onSelectionChanged.
        holder.setSelected(R.id.cb_invoice_selected, model.isSelected);
        ((CheckBox) holder.getView(R.id.cb_invoice_selected)).setOnCheckedChangeListener(null);
        ((CheckBox) holder.getView(R.id.cb_invoice_selected)).setChecked(model.isSelected);
        //IFINVOICE 为 "0" 时可勾选，否则显示开票状态
        if (StringUtils.contentEquals(model.getIFINVOICE(), "0")) {
            holder.setVisibility(R.id.cb_invoice_selected, View.VISIBLE);
            holder.setVisibility(R.id.tv_invoice_isinvoice, View.GONE);
            holder.setEnabled(R.id.cb_invoice_selected, true);
            ((CheckBox) holder.getView(R.id.cb_invoice_selected)).setOnCheckedChangeListener(new CompoundButton
                    .OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The model is updated before the callback so the listener sees the new state
                    // when it scans the list.
                    model.isSelected = isChecked;
                    if (selectionListener != null) {
                        selectionListener.onSelectionChanged();
                    }
                }
            });
        } else {
            // The listener was already cleared above and is not re-attached here, so rows that are
            // not selectable cannot change isSelected.
            holder.setVisibility(R.id.cb_invoice_selected, View.GONE);
            holder.setVisibility(R.id.tv_invoice_isinvoice, View.VISIBLE);
            holder.setEnabled(R.id.cb_invoice_selected, false);
        }
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    protected int getLayoutId3() {
        return R.layout.item_invoice_select_psg;
    }

    /**
     * The callback carries no data; implementers read isSelected from the adapter's items to learn
     * the selection.
     */
    public interface SelectionListener {

        void onSelectionChanged();
    }

}
