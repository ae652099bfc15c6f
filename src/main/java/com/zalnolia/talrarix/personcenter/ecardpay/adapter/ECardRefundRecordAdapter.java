/*
 * Draws refund process steps as a timeline. Each row gets a dot, connecting lines above and below,
 * the step name and its finish time, and the step judged current gets a larger yellow dot.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.ecard.ECardRefundRecordModel;

public class ECardRefundRecordAdapter extends CommonAdapter<ECardRefundRecordModel> {

    @Override
    protected int getLayoutId3() {
        return R.layout.item_card_refund_record;
    }

    /**
     * A step is current when it is finished (ifFinish "1") and the step before it is not, or when
     * it is the first step and finished. Example: flags 0, 1, 1 make only index 1 current, while
     * flags 1, 1, 0 make only index 0 current.
     */
    private boolean isCurrentStep(ECardRefundRecordModel item, int position) {
        if (position == 0) {
            return StringUtils.contentEquals(item.getIfFinish(), "1");
        } else {
            return StringUtils.contentEquals(item.getIfFinish(), "1")
                    && !(StringUtils.contentEquals(getItem(position - 1).getIfFinish(), "1"));
        }
    }

    @Override
    protected void convertItem(RecyclerHolder holder, ECardRefundRecordModel item, int position) {
        // 8 and 0 are View.GONE and View.VISIBLE: the first row hides its top line and the last
        // row hides its bottom line, so the line stops at both ends.
        holder.setVisibility3(R.id.top_line, position == 0 ? 8 : 0);
        holder.setVisibility3(R.id.bottom_line, position != getDataCount() - 1 ? 0 : 8);
        // The icon's parent must be a ConstraintLayout for this cast; the params are edited and
        // then set again so the new size takes effect.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.getImageView2(R.id.icon).getLayoutParams();
        if (isCurrentStep(item, position)) {
            holder.setImageResource2(R.id.icon, R.drawable.shape_dot_yellow_4);
            params.width = DensityUtils.dpToPx(20f);
            params.height = DensityUtils.dpToPx(20f);
            holder.getImageView2(R.id.icon).setLayoutParams(params);
        } else {
            holder.setImageResource2(R.id.icon, R.drawable.shape_dot_gray_6);
            params.width = DensityUtils.dpToPx(12f);
            params.height = DensityUtils.dpToPx(12f);
            holder.getImageView2(R.id.icon).setLayoutParams(params);
        }
        holder.setText3(R.id.card_category, item.getNodeName());
        holder.setText3(R.id.refund_process_remark, item.getFinishedTime());
    }
}
