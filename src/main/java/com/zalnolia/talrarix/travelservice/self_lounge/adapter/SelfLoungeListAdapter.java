/*
 * Adapts SelfLoungeListModel items into item_self_lounge rows. convert sets the lounge name, maps
 * the cabin-rate string to one of four occupancy labels, and then rebuilds the detail area through
 * addDetailRow, which adds one two-coloured TextView for each non-blank field.
 */
package com.zalnolia.talrarix.travelservice.self_lounge.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ColorResolver;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DensityUtils3;
import com.zalnolia.talrarix.model.SelfLoungeListModel;

/**
 * 自助贵宾厅列表页 Adapter
 */
public class SelfLoungeListAdapter extends BaseQuickAdapter<SelfLoungeListModel, BaseViewHolder> {

    public SelfLoungeListAdapter() {
        super(R.layout.item_self_lounge);
    }

    /**
     * Builds "title  description" with the title in grey and the rest, including the two spaces,
     * in dark text. For title "Gate" and description "A12" the text is "Gate  A12", grey over
     * characters 0–4 and dark over 4–9. A blank or null description adds no row.
     */
    private void addDetailRow(String title, @Nullable String description, LinearLayout parent) {
        if (TextHelper.isBlankOrNull(description)
        ) {
            return;
        }
        Context context = parent.getContext();
        TextView textView = new TextView(context);
        SpannableString titleSpan = new SpannableString(title + "  " + description);
        ForegroundColorSpan colorSpanTitle = new ForegroundColorSpan(ColorResolver.getColor2(R.color.color_84878F));
        ForegroundColorSpan colorSpanDescription = new ForegroundColorSpan(ColorResolver.getColor2(R.color.color_222531));
        titleSpan.setSpan(colorSpanTitle, 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleSpan.setSpan(colorSpanDescription, title.length(), titleSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(titleSpan);
        textView.setTextSize(12.0F);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Converts 8 dp to pixels for the gap above each row. Line spacing gets 4 dp extra while
        // keeping the current multiplier.
        layoutParams.topMargin = DensityUtils3.dpToPx(context, 8.0F);
        textView.setLayoutParams(layoutParams);
        textView.setLineSpacing(DensityUtils3.dpToPx(context, 4.0F), textView.getLineSpacingMultiplier());
        parent.addView(textView);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelfLoungeListModel item) {
        helper.setText(R.id.tv_lounge_name, item.getRoomName());
        // The rate must be a numeric string, because Float.valueOf throws on null or unparsable
        // text. The bands are up to 40, above 40 to 80, above 80 to 100, and above 100; for
        // example "65" selects space_more_useful. NaN fails every test and leaves the recycled
        // label unchanged.
        float getCabinRate = Float.valueOf(item.getCabinRate());
        if (getCabinRate <= 40.0F) {
            helper.setText(R.id.tv_lounge_is_use, R.string.special_service_5);
        } else if (getCabinRate > 40.0F && getCabinRate <= 80.0F) {
            helper.setText(R.id.tv_lounge_is_use, R.string.space_more_useful);
        } else if (getCabinRate > 80.0F && getCabinRate <= 100.0F) {
            helper.setText(R.id.tv_lounge_is_use, R.string.space_more_useful1);
        } else if (getCabinRate > 100.0F) {
            helper.setText(R.id.tv_lounge_is_use, R.string.service_un_use);
        }
        LinearLayout llContainer = helper.getView(R.id.ll_other);
        // Rows are recycled, so the earlier detail rows must be removed here or they would pile up
        // on every rebind.
        llContainer.removeAllViews();
        // The order of these calls is the display order: position, gates, opening time,
        // introduction. Blank fields are skipped without leaving a gap.
        addDetailRow(mContext.getString(R.string.clause_49), item.getPosition(), llContainer);
        addDetailRow(mContext.getString(R.string.search_choose_airport_16), item.getGates(), llContainer);
        addDetailRow(mContext.getString(R.string.home_activity_4), item.getOpenTime(), llContainer);
        addDetailRow(mContext.getString(R.string.scan_lounge_introduce), item.getIntroduce(), llContainer);
    }
}
