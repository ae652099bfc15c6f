/*
 * Draws a vertical timeline of status entries, with one row per entry showing a result text and a
 * log time. The row's adapter position decides its decoration: the first row gets a distinct start
 * icon and selected texts, and the last row hides the line that links it to the next.
 */
package com.zalnolia.talrarix.refund.history.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.refund.history.RefundHistoryDetailsModel;

import java.util.List;

public class RefundHistroyStatusAdapter extends BaseQuickAdapter<RefundHistoryDetailsModel.StatusBean, BaseViewHolder> {

    public RefundHistroyStatusAdapter(@Nullable List<RefundHistoryDetailsModel.StatusBean> data) {
        super(R.layout.layout_history_refund_details_status_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundHistoryDetailsModel.StatusBean item) {
        // The first row shows the start icon instead of the step icon and puts the status and time
        // in their selected state. Every other row sets the reverse, because rows are recycled.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.ic_item_refund_step_start).setVisibility(View.VISIBLE);
            helper.getView(R.id.ic_item_refund_step).setVisibility(View.GONE);
            helper.getView(R.id.tv_status).setSelected(true);
            helper.getView(R.id.tv_time).setSelected(true);
        } else {
            helper.getView(R.id.ic_item_refund_step_start).setVisibility(View.GONE);
            helper.getView(R.id.tv_status).setSelected(false);
            helper.getView(R.id.tv_time).setSelected(false);
            helper.getView(R.id.ic_item_refund_step).setVisibility(View.VISIBLE);
        }
        // With a single entry the row is both first and last, so it gets the start icon and no
        // connecting line.
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            helper.getView(R.id.view_item_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.view_item_line).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_status, TextHelper.emptyIfBlank(item.getApplyResult()))
                .setText(R.id.tv_time, TextHelper.emptyIfBlank(item.getLog_date()));
        // The alert icon appears only when the entry has a non-empty event type, and its tap goes
        // to the child-click listener.
        helper.getView(R.id.ic_refund_alert).setVisibility(StringUtils.isNotEmpty(item.getEventType()) ? View.VISIBLE : View.GONE);
        helper.addOnClickListener(R.id.ic_refund_alert);
    }
}
