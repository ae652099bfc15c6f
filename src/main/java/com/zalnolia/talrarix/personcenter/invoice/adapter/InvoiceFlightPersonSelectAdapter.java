/*
 * Binds flight tickets as passenger rows in a selection dialog. Name, passenger type and fee come
 * from the first information entry. A row is enabled when either the invoice flag or the itinerary
 * flag equals "1". On an enabled row, a check change writes model.isSelected and then calls the
 * SelectionListener. The haveInvoice and haveItinerary flags then decide whether the check box or
 * the right-hand frame is shown.
 */
package com.zalnolia.talrarix.personcenter.invoice.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.InvoiceItineraryTicketModel;

/**
 * Invoice screen airtrip person select
 */

public class InvoiceFlightPersonSelectAdapter extends CommonAdapter<InvoiceItineraryTicketModel> {

    /**
     * The listener may be null; it is checked before each call.
     */
    private SelectionListener listener;

    public InvoiceFlightPersonSelectAdapter(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId3() {
        return R.layout.item_invoice_flight_person_select;
    }

    @Override
    protected void convertItem(final RecyclerHolder holder, final InvoiceItineraryTicketModel model, int position) {
        if (ListUtils.isNotEmpty(model.information)) {
            // Only the first information entry feeds the name, type and fee, even if the list
            // holds more than one.
            InvoiceItineraryTicketModel.InformationModel ticketsModel = model.information.get(0);
            holder.setText(R.id.tv_name_invoice_fragment, ticketsModel.TRAVELNAME);
            ViewUtils.setStatusStyle(holder.getTextView(R.id.tv_passenger_type_invoice_fragment),
                    ticketsModel.PASSENGERTYPE);
            holder.setText(R.id.tv_amount_invoice_fragment, ResourceUtils.getString4(R.string.money)
                    + ticketsModel.FEE);
        }

        //是否选择
        holder.setSelected(R.id.invoice_flight_select_dialog_cb, model.isSelected);
        CheckBox checkBox = holder.getView(R.id.invoice_flight_select_dialog_cb);
        // The listener is cleared before setChecked, so restoring the state of a recycled row
        // cannot fire another row's listener.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(model.isSelected);
        // The row is enabled if either flag is "1". The hint then depends on which flag is "0".
        // With invoice "1" and itinerary "0", the invoice test fails and the cost hint is shown.
        // With invoice "0" and itinerary "1", the first hint is shown. With both flags "1", the
        // hint is hidden.
        if (StringHelper.isEqual(model.getInvoiceInformation().invoice, "1") || StringHelper.isEqual(model.getItineraryInformations().itinerary, "1")) {
            holder.setTextColor(R.id.tv_name_invoice_fragment, Color.parseColor("#333333"));
            holder.setTextColor(R.id.tv_amount_invoice_fragment, Color.parseColor("#333333"));
            holder.setEnabled(R.id.invoice_flight_select_dialog_cb, true);
            if (StringHelper.isEqual(model.getInvoiceInformation().invoice, "0")) {
                holder.setVisibility(R.id.tv_add_invoice_fragment, View.VISIBLE);
                holder.setTextRes(R.id.tv_add_invoice_fragment, R.string.already_issue_be_received);
            } else if (StringHelper.isEqual(model.getItineraryInformations().itinerary, "0")) {
                holder.setVisibility(R.id.tv_add_invoice_fragment, View.VISIBLE);
                holder.setTextRes(R.id.tv_add_invoice_fragment, R.string.cost_already_received);
            } else {
                holder.setVisibility(R.id.tv_add_invoice_fragment, View.GONE);
            }
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    model.isSelected = isChecked;
                    if (listener != null) {
                        listener.onSelectionChanged();
                    }
                }
            });
        } else {    //置灰
            // No listener is attached on this path, and the one cleared above stays removed, so a
            // disabled box never changes the model.
            holder.setTextColor(R.id.tv_name_invoice_fragment, Color.parseColor("#CECED0"));
            holder.setTextColor(R.id.tv_amount_invoice_fragment, Color.parseColor("#CECED0"));
            holder.setEnabled(R.id.invoice_flight_select_dialog_cb, false);
        }
        // The check box appears only when neither haveInvoice nor haveItinerary is set. Otherwise
        // it is removed and the right-hand frame takes its place. The frame is INVISIBLE rather
        // than GONE when unused, so it keeps its space.
        if (!model.getInvoiceInformation().haveInvoice && !model.getItineraryInformations().haveItinerary) {
            holder.setVisibility(R.id.right_invoice_layout_frame_invoice_fragment, View.INVISIBLE);
            holder.setVisibility(R.id.invoice_flight_select_dialog_cb, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.right_invoice_layout_frame_invoice_fragment, View.VISIBLE);
            holder.setVisibility(R.id.invoice_flight_select_dialog_cb, View.GONE);
        }

    }

    /**
     * onSelectionChanged is called after every user check change on an enabled row. It is called
     * after that row's model has already been updated.
     */
    public interface SelectionListener {
        void onSelectionChanged();
    }

}
