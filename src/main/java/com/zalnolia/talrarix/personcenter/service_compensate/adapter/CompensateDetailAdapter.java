/*
 * Binds compensation list entries into rows of two layouts: view type 0 uses the accepted layout
 * and shows the received amount, and tapping it opens the history detail screen. Type 1 shows a
 * collect button whose label, colour and click handler depend on claimFlag. Both kinds of row then
 * fill the same numbering line and reason line. Tapping collect writes the chosen entry's index
 * into the shared CompensateInfoModel and shows the compensate dialog with that same model.
 */
package com.zalnolia.talrarix.personcenter.service_compensate.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.compensate.DialogCompensateFragment;
import com.zalnolia.talrarix.common.utils.NullSafeUtils;
import com.zalnolia.talrarix.model.compensate.CompensateInfoModel;
import com.zalnolia.talrarix.model.compensate.CompensateTypeModel;
import com.zalnolia.talrarix.personcenter.service_compensate.activity.ServiceCompensateHisDetailActivity;
import com.tendcloud.dot.DotOnclickListener;

public class CompensateDetailAdapter extends BaseMultiItemQuickAdapter {

    private AppCompatActivity activity;
    private CompensateInfoModel compensateInfo;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (CompensateInfoModel.CompensationListBean) item);
    }

    public CompensateDetailAdapter(AppCompatActivity activity, CompensateInfoModel compensateInfo) {
        // The adapter's data is the model's compensationList, so compensateInfo must not be null;
        // the same model is kept for openCompensateDialog, which writes into it.
        super(compensateInfo.compensationList);
        addItemType(0, R.layout.item_compensate_detail_accepted);
        addItemType(1, R.layout.item_compensate_detail);
        this.activity = activity;
        this.compensateInfo = compensateInfo;
    }


    protected void bindItem(BaseViewHolder holder, final CompensateInfoModel.CompensationListBean bean) {
        // Rows of type 0 come from the accepted layout; every other type falls to the
        // collect-button branch.
        if (holder.getItemViewType() == 0) {
            TextView tv_compensate_info = holder.getView(R.id.tv_compensate_info);
            final String receiveType = bean.receiveType;
            // Only receiveType "1", "2" and "3" set the text; for any other value the text is left
            // as it was, which on a recycled row is the previous entry's text.
            if (TextUtils.equals(receiveType, "1")) {
                // For example, receiveType "1" with receiveNumber 50 shows the electronic
                // compensation label, a space, the currency label and then 50.
                tv_compensate_info.setText(activity.getString(R.string.electronic_compensation) + " " + activity.getString(R.string.string_rmb) + bean.receiveNumber);
            } else if (TextUtils.equals(receiveType, "2")) {
                tv_compensate_info.setText(bean.receiveNumber + " " + activity.getString(R.string.mileages));
            } else if (TextUtils.equals(receiveType, "3")) {
                tv_compensate_info.setText(activity.getString(R.string.string_money) + " " + activity.getString(R.string.string_rmb) + bean.receiveNumber);
            }

            // The bean is captured here, so a tap opens the detail for the entry bound at this
            // moment.
            tv_compensate_info.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> {
                CompensateDetailAdapter.this.openCompensateDetail(bean, v);
            }));
        } else {
            // 补偿类型不支持 描述
            TextView tv_not_support = holder.getView(R.id.tv_not_support);
            // Shown on every bind and hidden only in the unclaimed branch, so a recycled row that
            // was unclaimed before does not keep it hidden.
            tv_not_support.setVisibility(View.VISIBLE);
            Button btn_accept_now = holder.getView(R.id.btn_accept_now);
            // claimFlag is compared as a string: "3", "4" and "5" are the only flags that get a
            // status label.
            String claimFlag = NullSafeUtils.toSafeString(bean.claimFlag);
            // 处理中
            if ("3".equals(claimFlag)) {
                // Each status branch uses grey text on a transparent background and replaces the
                // earlier click handler with one built from null, so a recycled row does not keep
                // the collect action.
                btn_accept_now.setText(activity.getString(R.string.processing_1));
                btn_accept_now.setTextColor(ContextCompat.getColor(mContext, R.color.edit_text_after_drak));
                btn_accept_now.setBackgroundResource(R.color.transparent);
                btn_accept_now.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
                // 已终止
            } else if ("4".equals(claimFlag)) {
                btn_accept_now.setText(R.string.string_terminated);
                btn_accept_now.setTextColor(ContextCompat.getColor(mContext, R.color.edit_text_after_drak));
                btn_accept_now.setBackgroundResource(R.color.transparent);
                btn_accept_now.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
                // 已冻结
            } else if ("5".equals(claimFlag)) {
                btn_accept_now.setText(R.string.string_frozen);
                btn_accept_now.setTextColor(ContextCompat.getColor(mContext, R.color.edit_text_after_drak));
                btn_accept_now.setBackgroundResource(R.color.transparent);
                btn_accept_now.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
                // 未领取
            } else {
                // Any other claimFlag, including an empty one, is treated as unclaimed: the
                // not-supported text is hidden and the red collect button is set up.
                tv_not_support.setVisibility(View.GONE);
                btn_accept_now.setText(R.string.collect_them_now);
                btn_accept_now.setTextColor(ContextCompat.getColor(mContext, R.color.color_red_white_gray));
                btn_accept_now.setBackgroundResource(R.drawable.selector_go_home);
                btn_accept_now.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> {
                    // The holder is passed instead of a position so that the index is read when
                    // the tap happens, not when the row was bound.
                    openCompensateDialog(holder, v);
                }));
            }
        }


        // 补偿单号
        TextView tv_compensate_number = holder.getView(R.id.tv_compensate_number);
        // 补偿原因
        TextView tv_compensate_type = holder.getView(R.id.tv_compensate_type);

        // The title combines the adapter position with the order label and "NO." plus the code,
        // then reads the result as HTML. For example, the third row with no header gives "3".
        tv_compensate_number.setText(Html.fromHtml(String.format(activity.getString(R.string.string_small_gray),
                (holder.getAdapterPosition() - getHeaderLayoutCount() + 1) + activity.getString(R.string.compensation_order),
                "NO." + bean.compensationCode)));
        // The reason is written on every row of either type.
        tv_compensate_type.setText(NullSafeUtils.toSafeString(bean.compensationReason));
    }


    private void openCompensateDetail(CompensateInfoModel.CompensationListBean bean, View v) {
        // The detail screen gets a new CompensateTypeModel built from the entry's receive status,
        // code and approval status.
        CompensateTypeModel compensateModel = new CompensateTypeModel(bean.receiveStatus, bean.compensationCode, bean.approvalStatus);
        ServiceCompensateHisDetailActivity.start(activity, compensateModel, null);
    }

    private void openCompensateDialog(BaseViewHolder helper, View v) {
        // Header rows are subtracted to turn the adapter position into an index into
        // compensationList; with one header, adapter position 3 gives index 2. The index is stored
        // before the dialog is shown because the dialog gets the same model object.
        compensateInfo.selectCompensatePosition = helper.getAdapterPosition() - getHeaderLayoutCount();
        DialogCompensateFragment.show(activity, compensateInfo);
    }
}
