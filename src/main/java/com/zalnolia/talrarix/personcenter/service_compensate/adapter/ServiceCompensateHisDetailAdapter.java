/*
 * Binds the detail card of one compensation history record. It shows a status line colored by
 * receiveStatus, a type icon, amount and label by type, and the payment reason and record number
 * when present. The issue date and coupon count come from the first compensated person, and up to
 * two action buttons are chosen by showStatus. Tapping the coupon count copies the issue date onto
 * each coupon and opens the coupon list; the two buttons report through bindChildClick with the
 * row's item and position.
 */
package com.zalnolia.talrarix.personcenter.service_compensate.adapter;

import android.text.Html;
import android.view.View;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.compensate.CompensateHisDetailModel;
import com.zalnolia.talrarix.personcenter.service_compensate.activity.CompensateCouponActivity;

import java.util.List;

public class ServiceCompensateHisDetailAdapter extends CommonAdapter<CompensateHisDetailModel> {

    @Override
    protected void convertItem(RecyclerHolder holder, CompensateHisDetailModel item, int position) {
        //查看明细默认隐藏，有电子券时再显示
        holder.setVisibility(R.id.tclLookDetail, View.GONE);

        //索偿明细
        if (StringUtils2.contentEquals(item.receiveStatus, "4")) {
            // Same status mapping as the history list: "4" is pay-failed in error red, "5" is
            // issued in green, and anything else, null included, is pending pay in a different
            // red. The failed and pending texts here use the detail-screen strings.
            holder.setContentText(R.id.tclOfficialInvoice, holder.getString(R.string.service_compensate_detail_status_pay_failed));
            holder.getTitleContentLayout(R.id.tclOfficialInvoice).setContentColor(R.color.error_red);
        } else if (StringUtils2.contentEquals(item.receiveStatus, "5")) {
            holder.setContentText(R.id.tclOfficialInvoice, holder.getString(R.string.service_compensate_history_status_issued));
            holder.getTitleContentLayout(R.id.tclOfficialInvoice).setContentColor(R.color.green_53ae66);
        } else {
            holder.setContentText(R.id.tclOfficialInvoice, holder.getString(R.string.service_compensate_detail_status_pay));
            holder.getTitleContentLayout(R.id.tclOfficialInvoice).setContentColor(R.color.red_fc5f60);
        }
        // The type sets a leading icon on tvTypeName, since the drawable goes in the left slot.
        // Type "2" formats unitCost with the mile name through an HTML string, while "1", "3" and
        // "5" prefix the money mark, and "3" and "5" share the refund icon and label.
        if (StringUtils2.contentEquals(item.type, "1")) {
            holder.getTextView(R.id.tvTypeName).setCompoundDrawablesWithIntrinsicBounds(R.drawable.selector_service_compensate_coupon, 0, 0, 0);
            holder.setText(R.id.tvTypeName, holder.getString(R.string.unit_money_mark) + item.unitCost);
            holder.setContentText(R.id.tclCouponInfo, holder.getString(R.string.merge_couponZYK));
        } else if (StringUtils2.contentEquals(item.type, "2")) {
            holder.getTextView(R.id.tvTypeName).setCompoundDrawablesWithIntrinsicBounds(R.drawable.selector_service_compensate_intention, 0, 0, 0);
            holder.setText(R.id.tvTypeName, Html.fromHtml(String.format(holder.getString(R.string.service_compensate_history_mile_money),
                    item.unitCost, holder.getString(R.string.service_compensate_history_mile_name))));
            holder.setContentText(R.id.tclCouponInfo, holder.getString(R.string.service_compensate_history_mile_name));
        } else if (StringUtils2.contentEquals(item.type, "3")) {
            holder.getTextView(R.id.tvTypeName).setCompoundDrawablesWithIntrinsicBounds(R.drawable.selector_service_compensate_refund, 0, 0, 0);
            holder.setText(R.id.tvTypeName, holder.getString(R.string.unit_money_mark) + item.unitCost);
            holder.setContentText(R.id.tclCouponInfo, holder.getString(R.string.service_compensate_history_refund));
        } else if (StringUtils2.contentEquals(item.type, "5")) {
            holder.getTextView(R.id.tvTypeName).setCompoundDrawablesWithIntrinsicBounds(R.drawable.selector_service_compensate_refund, 0, 0, 0);
            holder.setText(R.id.tvTypeName, holder.getString(R.string.unit_money_mark) + item.unitCost);
            holder.setContentText(R.id.tclCouponInfo, holder.getString(R.string.service_compensate_history_refund));
        }
        holder.setVisibility(R.id.tclPaymentReason, StringUtils.isNotEmpty(item.compensationReason) ? View.VISIBLE : View.GONE);
        holder.setContentText(R.id.tclPaymentReason, item.compensationReason);
        // Type "5" retitles the reason row as the user explanation; every other type uses the
        // payment-reason title, which is reset on each bind so a recycled row loses the type "5"
        // title.
        if (StringUtils2.contentEquals(item.type, "5")) {
            holder.getTitleContentLayout(R.id.tclPaymentReason).setTitleText(R.string.service_compensate_history_user_explain);
        } else
            holder.getTitleContentLayout(R.id.tclPaymentReason).setTitleText(R.string.reason_payment);
        holder.setVisibility(R.id.tclCompensationNo, StringUtils.isNotEmpty(item.compensationCode) ? View.VISIBLE : View.GONE);
        holder.setContentText(R.id.tclCompensationNo, item.compensationCode);

        //补偿明细
        if (item.compensatedPersonList != null && item.compensatedPersonList.size() > 0) {
            // Only the first compensated person is read: its cashingDate becomes the issue date
            // and its evList drives the count. For example, three coupons show "3" followed by the
            // issued-count string.
            CompensateHisDetailModel.CompensatedPersonListBean compensationDetailBean = item.compensatedPersonList.get(0);
            holder.setContentText(R.id.tclIssuedDate, compensationDetailBean.cashingDate);
            if (compensationDetailBean.evList != null && compensationDetailBean.evList.size() > 0) {
                holder.setVisibility(R.id.tclLookDetail, View.VISIBLE);
                holder.setContentText(R.id.tclLookDetail, compensationDetailBean.evList.size() + holder.getString(R.string.service_compensate_issued_num));
                holder.setOnClickListener(R.id.tclLookDetail, v -> onEvListClick(compensationDetailBean, holder, v));
            }
        } else {
            // Cleared so a recycled row does not keep another record's date; the look-detail row
            // stays hidden from the top of this method.
            holder.setContentText(R.id.tclIssuedDate, "");
        }

        //按钮动作
        if (StringUtils.equalsAny(item.showStatus, "0", "1")) {
            // For showStatus "0" or "1", the solid button reads continue-upload when
            // talrarixWalletFlag is "1" and the view-bank-information text otherwise.
            holder.setTextRes(R.id.tvCommonSolid, StringUtils2.contentEquals("1", item.talrarixWalletFlag)
                    ? R.string.continue_upload : R.string.view_bank_money_information);
        }
        // "0" shows both buttons, "1" only the solid one, and anything else neither; both buttons
        // are bound regardless of visibility.
        holder.setVisibility(R.id.tvCommonSolid, StringUtils.equalsAny(item.showStatus, "0", "1") ? View.VISIBLE : View.GONE);
        holder.setVisibility(R.id.tvCommonEmpty, StringUtils.contentEquals(item.showStatus, "0") ? View.VISIBLE : View.GONE);
        bindChildClick(holder, R.id.tvCommonSolid, item, position);
        bindChildClick(holder, R.id.tvCommonEmpty, item, position);
    }

    private static void onEvListClick(CompensateHisDetailModel.CompensatedPersonListBean compensationDetailBean,
                                      RecyclerHolder holder, View v) {
        // cashingDate is copied in place from the parent onto every coupon. It is the start date
        // that CompensateCouponAdapter shows and passes to the coupon detail, and the list is then
        // handed to CompensateCouponActivity as it is.
        List<CompensateHisDetailModel.CompensatedPersonListBean.EvListBean> evList = compensationDetailBean.evList;
        if (ListUtils.isNotEmpty(evList)) {
            for (CompensateHisDetailModel.CompensatedPersonListBean.EvListBean bean : evList) {
                bean.cashingDate = compensationDetailBean.cashingDate;
            }
        }
        CompensateCouponActivity.start(holder.getActivity(), evList);
    }

    @Override
    protected int getLayoutId3() {
        return R.layout.item_service_compensate_his_detail;
    }
}
