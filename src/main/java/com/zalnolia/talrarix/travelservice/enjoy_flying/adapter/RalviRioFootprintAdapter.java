/*
 * Shows each footprint entry as a text layout with the task name as title. Its text is a circular
 * points icon followed by the carbon amount in grams, such as " 120g". As in the charity list,
 * only the last row has its divider set to zero height.
 */
package com.zalnolia.talrarix.travelservice.enjoy_flying.adapter;

import com.talrarix.base.common.layout.TextLayout;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.enjoy_flying.RalviRioFootprintListModel;

public class RalviRioFootprintAdapter extends CommonAdapter<RalviRioFootprintListModel> {

    @Override
    protected int getLayoutId3() {
        return R.layout.item_enjoy_flying_footprint;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, RalviRioFootprintListModel model, int position) {
        TextLayout view = (TextLayout) holder.getView(R.id.tl);
        view.setTitleText(model.getTASK_NAME());

        view.setTextText(TextBuilderUtils.fromSequence("image")
                .setDrawableRes(R.drawable.common_icon_text_enjoy_flying_points)
                .setImageCircle(true).setText(" " + model.getCARBON_NUM() + "g").build());

        // Set on every bind because holders are reused; only the last position gets no divider.
        if (position >= getData().size() - 1) {
            view.setLineHeight(0F);
        } else {
            view.setLineHeight(DensityUtils.dpToPx(1.0F));
        }
    }
}
