/*
 * Binds each compensation history row: the record number, a status line colored by receiveStatus,
 * an icon, an amount and labels chosen by type, and an issued-date line. Status and type are
 * matched as strings against fixed codes.
 */
package com.zalnolia.talrarix.personcenter.service_compensate.adapter;

import android.annotation.SuppressLint;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.SpannableBuilder;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.compensate.CompensateTypeModel;

import java.util.List;

public class CompensateHisAdapter extends BaseQuickAdapter<CompensateTypeModel, BaseViewHolder> {

    private AppCompatActivity activity;

    public CompensateHisAdapter(AppCompatActivity activity, @Nullable List<CompensateTypeModel> data) {
        super(R.layout.item_compensate_history, data);
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, CompensateTypeModel item) {
        ImageView ivIntentionIcon = helper.getView(R.id.ivIntentionIcon);
        TextView tvAgreementStatus = helper.getView(R.id.tvAgreementStatus);
        TextView tvCompensateNo = helper.getView(R.id.tvCompensateNo);
        TextView tvTypeAmount = helper.getView(R.id.tvTypeAmount);
        // The number line is the label, a full-width colon and compensationCode, for example
        // "<label>：C123".
        tvCompensateNo.setText(activity.getString(R.string.service_comp_history_s) + "：" + item.compensationCode);
        // Status "4" is pay-failed in error red and "5" is issued in green; any other value, null
        // included, falls to the pending-pay text in a different red.
        if (StringUtils2.contentEquals(item.receiveStatus, "4")) {
            tvAgreementStatus.setText(R.string.service_compensate_history_status_pay_failed);
            tvAgreementStatus.setTextColor(ContextCompat.getColor(activity, R.color.error_red));
        } else if (StringUtils2.contentEquals(item.receiveStatus, "5")) {
            tvAgreementStatus.setText(R.string.service_compensate_history_status_issued);
            tvAgreementStatus.setTextColor(ContextCompat.getColor(activity, R.color.green_53ae66));
        } else {
            tvAgreementStatus.setText(R.string.service_compensate_history_status_pay);
            tvAgreementStatus.setTextColor(ContextCompat.getColor(activity, R.color.red_fc5f60));
        }
        // Types "1", "3" and "5" put the money mark before unitCost, and type "2" instead formats
        // unitCost with the mile name. Types "3" and "5" share the refund icon and name and differ
        // only in the part label, which is the overweight label for "5" and the coupon label for
        // the others.
        if (StringUtils2.contentEquals(item.type, "1")) {
            ivIntentionIcon.setImageResource(R.drawable.selector_service_compensate_coupon);
            tvTypeAmount.setText(activity.getString(R.string.unit_money_mark) + item.unitCost);
            helper.setText(R.id.tvTypeName, R.string.merge_couponZYK);
            helper.setText(R.id.tvTypePart, R.string.my_coupon);
        } else if (StringUtils2.contentEquals(item.type, "2")) {
            ivIntentionIcon.setImageResource(R.drawable.selector_service_compensate_intention);
            // The format string comes from resources and is parsed by Html.fromHtml, so any markup
            // it carries is rendered rather than shown as text.
            tvTypeAmount.setText(Html.fromHtml(
                    String.format(activity.getString(R.string.service_compensate_history_mile_money), item.unitCost, activity.getString(R.string.service_compensate_history_mile_name))));
            helper.setText(R.id.tvTypeName, R.string.service_compensate_history_mile_name);
            helper.setText(R.id.tvTypePart, R.string.my_coupon);
        } else if (StringUtils2.contentEquals(item.type, "3")) {
            ivIntentionIcon.setImageResource(R.drawable.selector_service_compensate_refund);
            tvTypeAmount.setText(activity.getString(R.string.unit_money_mark) + item.unitCost);
            helper.setText(R.id.tvTypeName, R.string.service_compensate_history_refund);
            helper.setText(R.id.tvTypePart, R.string.my_coupon);
        } else if (StringUtils2.contentEquals(item.type, "5")) {
            ivIntentionIcon.setImageResource(R.drawable.selector_service_compensate_refund);
            tvTypeAmount.setText(activity.getString(R.string.unit_money_mark) + item.unitCost);
            helper.setText(R.id.tvTypeName, R.string.service_compensate_history_refund);
            helper.setText(R.id.tvTypePart, R.string.service_compensate_overweight_1);
        }
        // The issued-date label is followed by two spaces and cashingDate. The gray foreground
        // color is given to the builder after that text, and the spanned result is set on
        // tvIssuedDate.
        helper.setText(R.id.tvIssuedDate, SpannableBuilder.create(activity.getString(R.string.service_compensate_history_issued_date))
                .setText("  " + item.cashingDate)
                .setForegroundColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.gray_737987))
                .build());
    }
}
