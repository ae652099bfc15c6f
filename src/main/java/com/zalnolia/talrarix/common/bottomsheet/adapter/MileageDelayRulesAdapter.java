/*
 * Binds one row per mileage extension rule, showing the tier description, extension percent and
 * validity text, and shades alternate rows so the list reads as a striped table.
 */
package com.zalnolia.talrarix.common.bottomsheet.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.ExtRuleListModel;

import java.util.List;

/**
 * Rows come from the list passed to the constructor, and the adapter keeps no state of its own.
 */
public class MileageDelayRulesAdapter extends BaseQuickAdapter<ExtRuleListModel, BaseViewHolder> {

    public MileageDelayRulesAdapter(@Nullable List<ExtRuleListModel> menuList) {
        super(R.layout.item_milage_rules, menuList);
    }

    @Override
    protected void convert(BaseViewHolder holder, ExtRuleListModel item) {
        // Even adapter positions (0, 2, 4) get the bg_innovation color and odd ones get no_color;
        // both branches are needed because recycled row views keep whatever background an earlier
        // binding set.
        if (holder.getAdapterPosition() % 2 == 0) {
            holder.getView(R.id.lin_rules).setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_innovation));
        } else {
            holder.getView(R.id.lin_rules).setBackgroundColor(ContextCompat.getColor(mContext, R.color.no_color));
        }
        ((AirTextView) holder.getView(R.id.tv_eliteClass)).setText(TextHelper.emptyIfBlank(item.getMemberTierDEsc()));
        ((AirTextView) holder.getView(R.id.tv_mileOfVoyages)).setText(TextHelper.emptyIfBlank(item.getExtensionPercent()));
        ((AirTextView) holder.getView(R.id.tv_timeValidity)).setText(TextHelper.emptyIfBlank(item.getExtensionValidity()));
    }

}
