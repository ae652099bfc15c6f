/*
 * Binds each flight-segment row: carrier icon, a flight line, and the departure and arrival
 * airport names with terminal, date and time. After the row is laid out, a one-shot global-layout
 * listener splits the free width between the origin and destination text views in proportion to
 * their text lengths. Widths are only known after layout, so the text set later in convertItem is
 * already in place when the split runs.
 */
package com.zalnolia.talrarix.personcenter.invoice.adapter;

import android.view.ViewTreeObserver;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.InvoiceListModel;

public class InvoiceTravelAdapter extends CommonAdapter<InvoiceListModel.TRAVELLISTModel> {

    @Override
    protected void convertItem(final RecyclerHolder holder, InvoiceListModel.TRAVELLISTModel model, int position) {
        // A new listener is added on every bind, and the first layout pass removes it, so each
        // bind triggers at most one width split.
        holder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing itself first stops the split from running again on later layout passes,
                // where the setMaxWidth calls below would cause yet more layouts.
                holder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // 按出发地和到达地文字长度分配可用宽度
                int innerWidth = holder.itemView.getWidth() - holder.getView(R.id.gd_invoice_selected_travel)
                        .getWidth() - DensityUtils.dpToPx(10.0F);
                // innerWidth is the row width minus the grid view's width and 10dp of spacing. For
                // example, 1000 - 200 - 30 = 770px, with an origin of 6 characters and a
                // destination of 4, gives countLevel 10, origin max 770*6/10 = 462 and destination
                // max 308. Multiplying before dividing keeps integer rounding small.
                int firstLevel = holder.getTextView(R.id.tv_invoice_selected_travel_org).length();
                int secondLevel = holder.getTextView(R.id.tv_invoice_selected_travel_dst).length();
                int countLevel = firstLevel + secondLevel;
                if (countLevel > 0) {
                    holder.getTextView(R.id.tv_invoice_selected_travel_org).setMaxWidth(innerWidth * firstLevel /
                            countLevel);
                    holder.getTextView(R.id.tv_invoice_selected_travel_dst).setMaxWidth(innerWidth * secondLevel /
                            countLevel);
                } else {
                    // With both texts empty, countLevel is 0; this branch avoids dividing by zero
                    // and gives each side half.
                    holder.getTextView(R.id.tv_invoice_selected_travel_org).setMaxWidth(innerWidth / 2);
                    holder.getTextView(R.id.tv_invoice_selected_travel_dst).setMaxWidth(innerWidth / 2);
                }
            }
        });


        holder.setImageResource(R.id.iv_invoice_selected_travel_ac, ResourceUtils.getCompanyIconResId(model
                .getCARRIER_CODE()));
        // The carrier code and flight number are joined with no separator. A codeshare label is
        // added only when IFSHARE is "1", and the cabin name always comes last, each after " | ".
        StringBuilder builder = new StringBuilder(model.getCARRIER_CODE() + model.getFLIGHT_NO());
        if (StringUtils.contentEquals(model.getIFSHARE(), "1")) {
            builder.append(" | ").append(ResourceUtils.getString4(R.string.common_share_flight));
        }
        builder.append(" | ").append(model.getCABINNAME());
        holder.setText(R.id.tv_invoice_selected_travel_flight, builder.toString());
        // The airport name and terminal are concatenated directly, without a space; the
        // destination line below follows the same pattern.
        holder.setText(R.id.tv_invoice_selected_travel_org, AppConfigHolder.getAppConfig().getAirportName(model
                .getDEPARTURE_AIRPORT()) + model.getORG_TERMINAL());
        holder.setText(R.id.tv_invoice_selected_travel_org_date, model.getDEPARTURE_DATE() + " " + model
                .getDEPARTURE_TIME());
        holder.setText(R.id.tv_invoice_selected_travel_dst, AppConfigHolder.getAppConfig().getAirportName(model
                .getARRIVAL_AIRPORT()) + model.getDST_TERMINAL());
        holder.setText(R.id.tv_invoice_selected_travel_dst_date, model.getARRIVAL_DATE() + " " + model
                .getARRIVAL_TIME());
    }

    @Override
    protected int getLayoutId3() {
        return R.layout.item_invoice_select_travel;
    }
}
