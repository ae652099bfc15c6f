/*
 * Bottom sheet that lists refunded tickets in a RecyclerView under an inflated header summarizing
 * insurance. prepareContent builds RefundHistoryInsuranceAdapter over detailsModel.getTicket(),
 * fills the header's two text views, adds the header to the adapter and attaches the adapter to
 * the bound list.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.bottomsheet.adapter.RefundHistoryInsuranceAdapter;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlFomatTextView;
import com.zalnolia.talrarix.model.refund.history.RefundHistoryDetailsModel;

public class RefundHistoryInsuranceDialog extends BaseBottomSheet {

    @BindView(R.id.recycler_view_dialog_sheet)
    RecyclerView recycler_view_dialog_sheet;

    /**
     * Must be non-null with a non-null ticket list, because prepareContent reads it without
     * checks.
     */
    private RefundHistoryDetailsModel detailsModel;

    public RefundHistoryInsuranceDialog(@NonNull AppCompatActivity activity, RefundHistoryDetailsModel detailsModel) {
        super(activity);
        this.detailsModel = detailsModel;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_refund_history_instructions;
    }

    @Override
    protected int getTitleResId() {
        return R.string.common_bottom_sheet_retundhisstory_instructions_title;
    }

    @Override
    protected void prepareContent() {

        BaseQuickAdapter<RefundHistoryDetailsModel.TicketBean, BaseViewHolder> baseQuickAdapter = new RefundHistoryInsuranceAdapter(detailsModel.getTicket());

        // Inflated with a null root, so the header's own layout params are not resolved against a
        // parent.
        View headerView = LayoutInflater.from(activity).inflate(R.layout.item_refund_tiket_is_finish, null);
        TextView textView = headerView.findViewById(R.id.tv_instructions_item_titles);
        textView.setText(Html.fromHtml(activity.getString(R.string.common_bottom_sheet_refund_insurance_info, activity.getString(R.string.common_bottom_sheet_instructions_page_title))));
        // total number of refunded flight segments across all tickets
        int count =0;
        // Example: tickets with 2 and 1 refund flight infos give a count of 3.
        for (int i=0;i<detailsModel.getTicket().size();i++){
            count+=detailsModel.getTicket().get(i).getRefundFlightInfos().size();
        }
        AirHtmlFomatTextView textView1 = headerView.findViewById(R.id.tv_instructions_item_title);
        // Reads the fee from the first flight of the first ticket, so at least one ticket with at
        // least one refund flight info is required; an empty list throws
        // IndexOutOfBoundsException. The fee and the count fill the two format slots in that
        // order.
        textView1.setText(String.format(activity.getString(R.string.common_bottom_sheet_refund_insurance_info_tag), detailsModel.getTicket().get(0).getRefundFlightInfos().get(0).getInsuranceFee(), count));
        // The header is added before setAdapter, so it is present from the list's first layout.
        baseQuickAdapter.addHeaderView(headerView);
        recycler_view_dialog_sheet.setAdapter(baseQuickAdapter);
    }

}
