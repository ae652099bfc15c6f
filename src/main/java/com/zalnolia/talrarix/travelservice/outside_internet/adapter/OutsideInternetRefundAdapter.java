/*
 * Fills each row of a vertical refund-status timeline from one refund record. The first row gets
 * the selected dot and the rest get the normal dot. The connector lines above and below each dot
 * are hidden at the two ends of the list. Status text and log time are copied from the record.
 */
package com.zalnolia.talrarix.travelservice.outside_internet.adapter;

import android.view.View;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.OutsideInternetDetailsModel;

public class OutsideInternetRefundAdapter extends CommonAdapter<OutsideInternetDetailsModel.ReFundStatusModel> {

    @Override
    protected void convertItem(RecyclerHolder holder, OutsideInternetDetailsModel.ReFundStatusModel item, int position) {
        //设置圆点
        if (position == 0) {
            holder.setImageResource(R.id.iv_outside_refund_round, R.drawable.ic_dot_selected);
        } else {
            holder.setImageResource(R.id.iv_outside_refund_round, R.drawable.ic_dot_normal);
        }
        //设置显示与否
        holder.setVisibility(R.id.view_outside_refund_line1, position != 0 ? View.VISIBLE : View.GONE);
        // With a single item both lines are hidden, because position 0 is then also getDataCount()
        // - 1.
        holder.setVisibility(R.id.view_outside_refund_line2, position != getDataCount() - 1 ? View.VISIBLE : View.GONE);

        holder.setText(R.id.tv_outside_refund_status, item.getApply_result());
        holder.setText(R.id.tv_outside_refund_time, item.getLOG_DATE());
    }

    @Override
    protected int getLayoutId3() {
        return R.layout.item_outside_refund;
    }
}
