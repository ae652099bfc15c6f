/*
 * Binds refund history rows for the list screen, with one layout for item type 0 and another for
 * item type 1. convert fills the common fields first: the flow number, a coloured status label,
 * the passenger text and the refund amount. It then adds the part for the item type: a nested
 * flight list for type 0 or an insurance count for type 1. Taps on nested flights go to the
 * RefundHistoryListView passed to the constructor, whose showPage opens the refund detail.
 */
package com.zalnolia.talrarix.refund.history.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.refund.history.RefundHistoryListModel;

import java.util.List;

import app.refund.view.RefundHistoryListView;

public class RefundHistoryAdapter extends BaseMultiItemQuickAdapter<RefundHistoryListModel, BaseViewHolder> {

    /**
     * The list screen; it receives the outer row's position when a flight inside that row is
     * tapped.
     */
    private RefundHistoryListView refundView;

    public RefundHistoryAdapter(@Nullable List<RefundHistoryListModel> data, RefundHistoryListView refundView) {
        super(data);
        addItemType(0, R.layout.item_refund_history_common);
        addItemType(1, R.layout.item_refund_history_insurance);
        this.refundView = refundView;
    }

    /**
     * Status "1" gives no text and status "2" gives a fixed message; any other status builds the
     * text from sumStr and mageStr. A blank or "0" mageStr shows only the sum, and a sum of "0" or
     * "0.0" shows only mageStr with the yen string. Anything else joins both: sum "120" and mage
     * "30" fill refund_amount with "120+30" followed by the yen string. The mageStr check runs
     * first, so sum "0" with mage "0" still shows refund_amount with "0".
     */
    private String getRefundAmountText(String status, String sumStr, String mageStr) {
        if ("1".equals(status)) {
            return "";
        }
        if ("2".equals(status)) {
            return mContext.getString(R.string.refund_list_change_term_apply_true);
        }
        if ("0".equals(mageStr) || StringUtils2.isBlankOrNull(mageStr)) {
            return mContext.getString(R.string.refund_amount, sumStr);
        } else if ("0".equals(sumStr) || "0.0".equals(sumStr)) {
            return mageStr + mContext.getString(R.string.yen);
        } else {
            return mContext.getString(R.string.refund_amount, sumStr + "+" + mageStr + mContext.getString(R.string.yen));
        }
    }

    /**
     * Counts "0" and "1" show the bare name. Any other count, for example "3", gives the name, the
     * colon string, "3" and the people string.
     */
    private String getPassengerNameText(String personCount, String name) {
        if ("1".equals(personCount) || "0".equals(personCount)) {
            return name;
        } else {
            return name + mContext.getString(R.string.colon) + personCount + mContext.getString(R.string.people);
        }
    }

    /**
     * Returns the label for a status code and sets the TextView's colour as a side effect. An
     * unknown code returns "" and leaves the colour unchanged, so a recycled row keeps the
     * previous row's colour.
     */
    private String applyStatusStyle(TextView tv_ticket_status, String refundStatus) {
        String currentStatus;
        switch (refundStatus) {
            case "1":
                currentStatus = mContext.getString(R.string.refund_apply_in_be_audited);
                tv_ticket_status.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_4a4a4a));
                break;
            case "2"://自愿变更
                currentStatus = mContext.getString(R.string.refund_apply_in_voluntarily_change_status);
                tv_ticket_status.setTextColor(ContextCompat.getColor(mContext, R.color.coupon_add_chd));
                break;
            case "3":
                currentStatus = mContext.getString(R.string.refund_apply_in_audited_no_pass);
                tv_ticket_status.setTextColor(ContextCompat.getColor(mContext, R.color.proceeding_popup_title_clock));
                break;
            case "4":
                currentStatus = mContext.getString(R.string.refund_apply_in_audited_passed);
                tv_ticket_status.setTextColor(ContextCompat.getColor(mContext, R.color.proceeding_popup_title_clock));
                break;
            case "5":
                currentStatus = mContext.getString(R.string.refund_apply_in_back_reaudit);
                tv_ticket_status.setTextColor(ContextCompat.getColor(mContext, R.color.coupon_add_chd));
                break;
            case "6":
                currentStatus = mContext.getString(R.string.refund_task_tixan_error);
                tv_ticket_status.setTextColor(ContextCompat.getColor(mContext, R.color.proceeding_popup_title_clock));
                break;
            case "12":
                //已取消
                currentStatus = mContext.getString(R.string.order_status_cancel_order);
                tv_ticket_status.setTextColor(ContextCompat.getColor(mContext, R.color.refund_history_cancel));
                break;
            default:
                currentStatus = "";
                break;
        }
        return currentStatus;
    }

    /**
     * Uses the outer row's holder position, not the tapped flight's position, so every flight in a
     * row opens that row's refund.
     */
    private void onFlightItemClick(BaseViewHolder holder, BaseQuickAdapter adapter, View view, int position) {
        refundView.showPage(holder.getAdapterPosition());
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundHistoryListModel item) {
        helper.setText(R.id.tv_refund_code, item.getRefundFlowNo())
                .setText(R.id.tv_ticket_status, applyStatusStyle(helper.getView(R.id.tv_ticket_status), item.getRefundStatus()))
                .setText(R.id.tv_ticket_name, getPassengerNameText(item.getPersonCount(), item.getFirstPassengerName()));

        // The amount is hidden when the register number starts with "ZH". If the check throws, for
        // example on a null register number, the amount stays visible.
        try {
            ((AirTextView) helper.getView(R.id.refund_amount)).setVisibility(item.getRegisterNumber().startsWith("ZH") ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            ((AirTextView) helper.getView(R.id.refund_amount)).setVisibility(View.VISIBLE);
        }
        ((AirTextView) helper.getView(R.id.refund_amount)).setText(Html.fromHtml(getRefundAmountText(item.getRefundStatus(), item.getShouldRefundSum(), item.getShouldRefundMage())));

        switch (item.getItemType()) {
            case 0:
                RecyclerView flightList = helper.getView(R.id.rv_flight_list);
                RefundHistoryFlightAdapter flightAdapter;
                // A recycled row keeps its nested adapter, so the adapter is reused and only given
                // new data instead of being rebuilt on each bind.
                if (flightList.getAdapter() != null) {
                    flightAdapter = (RefundHistoryFlightAdapter) flightList.getAdapter();
                } else {
                    flightAdapter = new RefundHistoryFlightAdapter(null);
                    flightList.setAdapter(flightAdapter);
                }
                flightAdapter.setNewData(item.getRefundFlightInfos());
                // The listener is set again on every bind so that it captures this row's current
                // holder.
                flightAdapter.setOnItemClickListener((adapter, view, position) -> onFlightItemClick(helper, adapter, view, position));
                break;
            case 1:
                // The count is passed with a leading " ×", so a count of 2 appears as " ×2" inside
                // the format string.
                helper.setText(R.id.tv_ticket_insurance_name, mContext.getString(R.string.refund_history_insurance_name, " ×" + item.getInsuranceCount()));
                break;
            default:
                break;
        }
    }
}
