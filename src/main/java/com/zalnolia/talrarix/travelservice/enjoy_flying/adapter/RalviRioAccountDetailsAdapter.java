/*
 * Binds rows of an account statement list that mixes monthly header rows with single transaction
 * rows. getItemType maps a model to view type 1 when its TYPE is "1" and to 0 otherwise.
 * getLayoutId picks the header or detail layout from that type, and convertItem fills whichever
 * layout was chosen. accountType, set from outside, decides which monthly totals a header shows.
 */
package com.zalnolia.talrarix.travelservice.enjoy_flying.adapter;

import androidx.core.content.ContextCompat;

import app.util.SpannedTextFactory;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.recycler.MultiAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.enjoy_flying.RalviRioAccountDetailsModel;

public class RalviRioAccountDetailsAdapter extends MultiAdapter<RalviRioAccountDetailsModel.ListModel> {

    /**
     * Compared with "1" and "2" when header rows are bound. It is read at bind time, so set it
     * before the rows are bound.
     */
    private String accountType;

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    @Override
    protected int getItemType(RalviRioAccountDetailsModel.ListModel model) {
        return StringUtils.contentEquals(model.getTYPE(), "1") ? 1 : 0;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return viewType == 1 ? R.layout.view_enjoy_flying_label : R.layout.item_enjoy_flying_details;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, RalviRioAccountDetailsModel.ListModel model, int position, int viewType) {
        if (viewType == 1) {
            // The month comes from characters 4–5 of OPER_MONTH parsed as an int. For example,
            // "202403" gives "03", then 3, shown as 3 followed by the month label.
            holder.setText(R.id.tv_time, TextHelper.parseIntOrZero(model.getOPER_MONTH().substring(4, 6))
                    + holder.getString(R.string.month));

            // Type "1" shows only income and "2" only expense; any other value shows both,
            // separated by two spaces.
            if (StringUtils.contentEquals(accountType, "1")) {
                holder.setText(R.id.tv_detail, holder.getString(R.string.report_month_settlements)
                        + "：" + model.getINCOME());
            } else if (StringUtils.contentEquals(accountType, "2")) {
                holder.setText(R.id.tv_detail, holder.getString(R.string.expend)
                        + "：" + model.getEXPEND());
            } else {
                holder.setText(R.id.tv_detail, holder.getString(R.string.report_month_settlements)
                        + "：" + model.getINCOME() + "  " + holder.getString(R.string.expend)
                        + "：" + model.getEXPEND());
            }
            return;
        }
        holder.setText(R.id.tv_channel_source, model.getTASK_NAME());
        holder.setText(R.id.tv_time, model.getMAKE_DATE());
        SpannedTextFactory.SpanBuilder2 spanBuilder;
        // OPER_TYPE 1 is shown as a gain, "+" in orange. Every other value is shown as a
        // deduction, "-" in the primary text color.
        if (model.getOPER_TYPE() == 1) {
            spanBuilder = SpannedTextFactory.create("+" + model.getOPER_NUM())
                    .setForegroundColor(ContextCompat.getColor(holder.getContext(), R.color.common_orange));
        } else {
            spanBuilder = SpannedTextFactory.create("-" + model.getOPER_NUM())
                    .setForegroundColor(ContextCompat.getColor(holder.getContext(), R.color.base_text_primary));
        }
        // Appends a space and the placeholder text "image", then sets the arrow drawable at 17dp
        // on that last segment.
        spanBuilder.setText(" ").setText("image").setDrawableRes(R.drawable.common_ic_green_right_nex, true, DensityUtils.dpToPx(17.0F));
        holder.setText(R.id.tv_points, spanBuilder.build());
    }
}
