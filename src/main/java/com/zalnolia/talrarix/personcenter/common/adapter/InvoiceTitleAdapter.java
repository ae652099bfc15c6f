/*
 * Binds invoice titles to rows and marks the row whose ID matches the stored selection with a tick
 * and a solid background. A marker is shown on rows whose IF_DEFAULT is "1". After layout, a
 * one-shot listener limits the title width to what the tick, the default marker and the delete
 * area leave free. Clicks on the delete area go through the base adapter's bindViewClick.
 */
package com.zalnolia.talrarix.personcenter.common.adapter;

import android.view.View;
import android.view.ViewTreeObserver;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.CommonInvoiceTitleModel;

public class InvoiceTitleAdapter extends CommonAdapter<CommonInvoiceTitleModel> {

    /**
     * Matched against data.getID() during binding. Changing it affects a row only when that row is
     * rebound.
     */
    private String selectedInvoiceTitleId;

    @Override
    protected int getLayoutId3() {
        return R.layout.item_invoice_title_list;
    }

    @Override
    protected void convertItem(final RecyclerHolder holder, CommonInvoiceTitleModel data, int position) {
        // Runs once after layout, because the widths it reads are only known once the row has been
        // measured.
        holder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                holder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int btnSelected = holder.getView(R.id.iv_selected).getVisibility() == View.VISIBLE ? holder.getView(R.id.iv_selected).getWidth() + DensityUtils.dpToPx(8.0F) : 0;
                // The default marker's width is subtracted even when the marker is GONE, because a
                // GONE view measures 0 wide. The same holds for the tick, which is also guarded
                // explicitly.
                int maxWidth = DeviceUtils.getRealScreenWidth(holder.getActivity()) - btnSelected - holder.getView(R.id.iv_default).getWidth() - holder.getView(R.id.cl_delete).getWidth() - DensityUtils.dpToPx(52.0F);
                holder.getTextView(R.id.tv_invoice_title).setMaxWidth(maxWidth);
            }
        });
        if (TextHelper.contentEquals3(data.getID(), selectedInvoiceTitleId)) {
            holder.setVisibility3(R.id.iv_selected, View.VISIBLE);
            holder.itemView.setBackgroundResource(R.color.selected_item_bg);
        } else {
            holder.setVisibility3(R.id.iv_selected, View.GONE);
            holder.itemView.setBackgroundResource(R.drawable.selector_item_bg);
        }
        holder.setText3(R.id.tv_invoice_title, data.getINVOICE_RISE());
        // Any IF_DEFAULT value other than "1", including null, hides the marker.
        holder.setVisibility3(R.id.iv_default, StringUtils.contentEquals2(data.getIF_DEFAULT(), "1") ? View.VISIBLE : View.GONE);
        bindViewClick(holder, holder.getView(R.id.cl_delete), data, position);
    }

    public void setSelectedInvoiceTitleId(String selectedInvoiceTitleId) {
        this.selectedInvoiceTitleId = selectedInvoiceTitleId;
    }
}
