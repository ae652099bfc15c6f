/*
 * Binds transfer orders into checkable rows, keeping each order's select flag in its model and
 * reporting changes to one listener. A row tap flips the checkbox. The checkbox handler writes the
 * flag and notifies the listener. setAllSelected writes every flag and then rebinds all rows. A
 * divider shows under a row when the next row has the same title.
 */
package com.zalnolia.talrarix.travelservice.elvonix_transfer.adapter;

import android.view.View;
import android.widget.CompoundButton;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.recycler.title.TitleAdapter;
import com.zalnolia.talrarix.common.widget.recycler.title.TitleScrollListener;
import com.zalnolia.talrarix.model.ElvonixTransferInvoiceModel;
import com.zalnolia.talrarix.personcenter.itinerary.adapter.ItineraryListAdapter;

public class ElvonixTransferInvoiceListAdapter extends TitleAdapter<ElvonixTransferInvoiceModel> {

    /**
     * Holds at most one listener. It may be null, so every use is checked first.
     */
    private ItineraryListAdapter.SelectChangeListener mSelectChangeListener;

    public ElvonixTransferInvoiceListAdapter(TitleScrollListener<ElvonixTransferInvoiceModel> scrollListener) {
        super(scrollListener);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_invoice_list;
    }

    @Override
    protected void bindItem(RecyclerHolder holder, ElvonixTransferInvoiceModel model, int position) {
        // Comparing position + 1 with the count keeps getItem(position + 1) in range. Example:
        // titles A, A, B show a divider on row 0 only, and the last row never has one.
        if (position + 1 != getDataCount()
                && StringUtils.contentEquals2(getItem(position).getTitle(),
                getItem(position + 1).getTitle())) {
            holder.setVisibility(R.id.vDivider, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.vDivider, View.GONE);
        }
        //批量选择
        holder.setVisibility(R.id.rbCheck, View.VISIBLE);
        // The listener is swapped before setChecked, so a recycled checkbox writes to this row's
        // model and not the one it showed before. setChecked then writes the model's own value
        // back.
        holder.getCheckBox(R.id.rbCheck).setOnCheckedChangeListener((compoundButton, b) -> onItemCheckedChanged(model, compoundButton, b));
        holder.setChecked(R.id.rbCheck, model.isSelect());
        // A tap anywhere on the row goes through the checkbox, so it follows the same path as a
        // direct check.
        holder.setItemOnClickListener(v -> toggleItemCheck(holder, model, v));
        // COMPANYFLAG "1" and "2" each pick a fixed service name and icon. Any other value clears
        // both, so a recycled row shows no stale label.
        if (StringUtils.contentEquals2(model.getCOMPANYFLAG(), "1")) {
            holder.setText(R.id.tvServiceName, "首汽约车");
            holder.getTextView(R.id.tvServiceName).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_first_elvonix, 0, 0, 0);
        } else if (StringUtils.contentEquals2(model.getCOMPANYFLAG(), "2")) {
            holder.setText(R.id.tvServiceName, "星徽出行");
            holder.getTextView(R.id.tvServiceName).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_first_xingui, 0, 0, 0);
        } else {
            holder.setText(R.id.tvServiceName, "");
            holder.getTextView(R.id.tvServiceName).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        holder.setText(R.id.tvStartAddressNormal, model.getSTART_ADDR());
        holder.setText(R.id.tvEndAddressNormal, model.getEND_ADDR());
        // The accept time is followed by two spaces and a weekday name that DateUtils derives from
        // the same value.
        holder.setText(R.id.tvDateAndTime, model.getACCEPT_TIME() + "  " + DateUtils.getWeekdayNamesNow(model.getACCEPT_TIME(), holder.getContext()));
        holder.setText(R.id.tvPrice, holder.getContext().getString(R.string.price_sign) + " " + model.getREAL_PRICE());
    }

    private void onItemCheckedChanged(ElvonixTransferInvoiceModel model, CompoundButton compoundButton, boolean b) {
        // The model is written before the listener runs, so a listener that recounts flags sees
        // the new value.
        model.setSelect(b);
        if (mSelectChangeListener != null) {
            mSelectChangeListener.onSelectChanged();
        }
    }

    private static void toggleItemCheck(RecyclerHolder holder, ElvonixTransferInvoiceModel model, View v) {
        // The box is set from the inverse of the model's flag. The change then runs through
        // onItemCheckedChanged, which updates the model and notifies the listener.
        holder.getCheckBox(R.id.rbCheck).setChecked(!model.isSelect());
    }

    public void setSelectListener(ItineraryListAdapter.SelectChangeListener selectListener) {
        mSelectChangeListener = selectListener;
    }

    /**
     * This bulk path never calls the select listener. Observers learn of it only through
     * notifyDataSetChanged.
     */
    public void setAllSelected(boolean selected) {
        for (ElvonixTransferInvoiceModel ticketModel : getData()) {
            ticketModel.setSelect(selected);
        }
        notifyDataSetChanged();
    }
}
