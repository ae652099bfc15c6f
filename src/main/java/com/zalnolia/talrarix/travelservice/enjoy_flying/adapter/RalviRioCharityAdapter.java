/*
 * Fills each donation row's text layout with the task name as title, and with the donated amount,
 * units label and arrow icon as its text. Only the last row has its divider line dropped.
 */
package com.zalnolia.talrarix.travelservice.enjoy_flying.adapter;

import androidx.core.content.ContextCompat;

import app.util.SpannedTextFactory;

import com.talrarix.base.common.layout.TextLayout;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.enjoy_flying.RalviRioCharityModel;

public class RalviRioCharityAdapter extends CommonAdapter<RalviRioCharityModel.DonationModel> {

    @Override
    protected int getLayoutId3() {
        return R.layout.item_enjoy_flying_charity;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, RalviRioCharityModel.DonationModel model, int position) {
        TextLayout view = (TextLayout) holder.getView(R.id.tl);
        view.setTitleText(model.getTASK_NAME());
        // The amount is orange, and the "image" segment is given the arrow drawable at 15dp.
        view.setTextText(SpannedTextFactory.create(model.getOPER_NUM())
                .setForegroundColor(ContextCompat.getColor(holder.getContext(), R.color.common_orange))
                .setText(holder.getString(R.string.units)).setText(" ").setText("image")
                .setDrawableRes(R.drawable.common_ic_green_right_nex, true, DensityUtils.dpToPx(15.0F)).build());

        // With 3 items, position 2 satisfies 2 >= 2 and gets height 0, which hides its divider.
        // Positions 0 and 1 get 1dp, and the else branch is needed because holders are reused.
        if (position >= getData().size() - 1) {
            view.setLineHeight(0F);
        } else {
            view.setLineHeight(DensityUtils.dpToPx(1.0F));
        }
    }
}
