/*
 * Shows a list that mixes two row kinds. A monthly summary row is used when TYPE is "1", and a
 * single gold transaction row is used otherwise. getItemType maps each model to 1 or 0,
 * getLayoutId turns that into a layout, and convertItem fills the matching views. For summary
 * rows, the text also depends on filterType, which the screen sets through setFilterType.
 */
package com.zalnolia.talrarix.personcenter.gold_center.adapter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.recycler.MultiAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.GoldGetDetailsModel;

/**
 * 收支明细&账户明细
 */
public class GoldGetDetailsAdapter extends MultiAdapter<GoldGetDetailsModel> {

    /**
     * Read only when binding summary rows. It is null until setFilterType is called, and a null
     * value falls to the both-totals case.
     */
    private String filterType;//1获金 2支金 其余全部

    @Override
    protected int getLayoutId(int type) {
        // Type 1 uses the summary layout. Every other type uses the transaction layout, so it must
        // stay in step with getItemType.
        if (type == 1) {
            return R.layout.item_gold_get_details_p2;
        }
        return R.layout.item_gold_get_details;
    }

    @Override
    protected int getItemType(GoldGetDetailsModel goldGetDetailsModel) {
        // Only a TYPE of exactly "1" marks a summary row.
        return StringUtils.contentEquals2(goldGetDetailsModel.getTYPE(), "1") ? 1 : 0;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, GoldGetDetailsModel item, int position, int itemType) {
        if (itemType == 1) {
            // The month is taken from characters 4 and 5 of OPERMONTH, so the value must be at
            // least six characters long. For example, "202403" gives "03", which is parsed to 3
            // and shown before the month label.
            holder.setText3(R.id.detailsP2MonthText, TextHelper.parseIntOrZero(item.getOPERMONTH().substring(4, 6)) + holder.getString5(R.string.gold_center_month));

            // Filter "1" shows only income, "2" shows only expense, and any other value, null
            // included, shows both joined by two spaces.
            if (StringUtils.contentEquals2(filterType, "1")) {//获金
                holder.setText3(R.id.detailsP2ChooseSummaryText, holder.getString5(R.string.gold_center_get) + "：" + item.getINCOME());
            } else if (StringUtils.contentEquals2(filterType, "2")) {
                holder.setText3(R.id.detailsP2ChooseSummaryText, holder.getString5(R.string.gold_center_expend) + "：" + item.getEXPEND());
            } else {
                holder.setText3(R.id.detailsP2ChooseSummaryText, holder.getString5(R.string.gold_center_get) + "：" + item.getINCOME() + "  " +
                        holder.getString5(R.string.gold_center_expend) + "：" + item.getEXPEND());
            }

        } else {
            holder.setText3(R.id.goldDetailReason, item.getRULE_NAME());
            holder.setText3(R.id.goldDetailTime, item.getOPERDATE());

            // COINTYPE "1" is drawn as a gain with a plus sign and the earned colour. Every other
            // value is drawn as a spend with a minus sign and the used colour.
            if (StringUtils.contentEquals2(item.getCOINTYPE(), "1")) {//收到
                holder.setText3(R.id.goldDetailResult, "+" + item.getCOMMNUM());
                holder.setTextColorRes(R.id.goldDetailResult, R.color.gold_earned);
            } else {
                holder.setText3(R.id.goldDetailResult, "-" + item.getCOMMNUM());
                holder.setTextColorRes(R.id.goldDetailResult, R.color.gold_used);
            }
        }
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }
}
