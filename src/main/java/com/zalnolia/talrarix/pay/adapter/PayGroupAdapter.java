/*
 * Shows the instalment options for a payment, one per period count, and keeps one of them
 * selected. The choice is held in selectModel. While its periodNum is blank, convert marks the
 * item being bound as selected, and any bound item whose isSelect is "1" becomes selectModel. When
 * canSelect is set, a click on an unselected option clears the old choice's flag, sets the new one
 * and redraws. reset drops the choice, so the next bind picks again.
 */
package com.zalnolia.talrarix.pay.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.talrarix.base.model.pay.WalletCreditItemModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils2;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;

import java.util.List;

public class PayGroupAdapter extends BaseQuickAdapter<WalletCreditItemModel, BaseViewHolder> {
    private AppCompatActivity activity;
    /**
     * Starts as an empty model whose blank periodNum means nothing is chosen yet. getSelectModel
     * can return this placeholder before any row is bound.
     */
    private WalletCreditItemModel selectModel = new WalletCreditItemModel();
    /**
     * When false, clicks change nothing and unselected options are drawn grey.
     */
    private boolean canSelect;

    public PayGroupAdapter(AppCompatActivity activity, @Nullable List<WalletCreditItemModel> data, boolean canSelect) {
        super(R.layout.layout_item_pay_group, data);
        this.activity = activity;
        this.canSelect = canSelect;
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletCreditItemModel item) {
        View contentView = helper.getView(R.id.content_view);
        TextView payPeriodTv = helper.getView(R.id.tv_pay_period);
        MarqueeTextView payInfoTv = helper.getView(R.id.tv_pay_info);
        ImageView checkImage = helper.getView(R.id.iv_select);

        // The check uses selectModel as it is when this row is bound. So the first row bound after
        // construction or reset is auto-selected, and the search moves on to the next row bound if
        // that row's periodNum is blank.
        String select = StringUtils2.toSafeString(selectModel.periodNum);
        String periodNum = StringUtils2.toDisplayNumber(item.periodNum);
        // nothing selected yet: the item being bound becomes the selection
        if (TextHelper.isBlankOrNull(select))
            item.isSelect = "1";

        String perAmount = StringUtils2.toDisplayNumber(item.perPeriodAmount);
        String serviceFee = StringUtils2.toDisplayNumber(item.serviceFee);
        String feeRadio = StringUtils2.toDisplayNumber(item.feeRadio);
        String select2 = StringUtils2.toDisplayNumber(item.isSelect);

        // A single period shows the one-off text and a zero fee. Otherwise, for example,
        // perPeriodAmount 100 and periodNum 3 show "100X3" followed by the period string.
        if ("1".equals(periodNum)) {
            payPeriodTv.setText(activity.getString(R.string.group_pay_one));
            payInfoTv.setText(activity.getString(R.string.service_fee_zero));
        } else {
            payPeriodTv.setText(perAmount + "X" + periodNum + activity.getString(R.string.period));
            payInfoTv.setText(String.format(activity.getString(R.string.service_fee_info1), serviceFee, feeRadio));
        }
        // select2 is the flag as it was at bind time, and the click handler receives this value,
        // not the live one.
        if ("1".equals(select2)) {
            contentView.setSelected(true);
            payPeriodTv.setTextColor(mContext.getResources().getColor(R.color.white));
            payInfoTv.setTextColor(mContext.getResources().getColor(R.color.white));
            checkImage.setVisibility(View.VISIBLE);
            selectModel = item;
        } else {
            contentView.setSelected(false);
            checkImage.setVisibility(View.GONE);
            if (canSelect) {
                payPeriodTv.setTextColor(mContext.getResources().getColor(R.color.black1));
                payInfoTv.setTextColor(mContext.getResources().getColor(R.color.black1));
            } else {
                payPeriodTv.setTextColor(mContext.getResources().getColor(R.color.grey4));
                payInfoTv.setTextColor(mContext.getResources().getColor(R.color.grey4));
            }
        }
        // Odd positions get 20dp left and 10dp top padding with no right padding. Even positions
        // get 10dp on the left, top and right.
        if (helper.getAdapterPosition() % 2 == 1) {
            ViewUtils2.setPadding(contentView, DensityUtils2.dpToPx(20.0F), DensityUtils2.dpToPx(10.0F), 0, 0);
        } else {
            ViewUtils2.setPadding(contentView, DensityUtils2.dpToPx(10.0F), DensityUtils2.dpToPx(10.0F), DensityUtils2.dpToPx(10.0F), 0);
        }

        contentView.setOnClickListener(v -> selectItem(select2, item, v));
    }

    private void selectItem(String select, WalletCreditItemModel item, View view) {
        // A click on an option that was already selected at bind time does nothing, and so does
        // any click while canSelect is false.
        if (!"1".equals(select) && canSelect) {
            if (selectModel != null)
                selectModel.isSelect = "0";
            item.isSelect = "1";
            notifyDataSetChanged();
        }
    }

    public WalletCreditItemModel getSelectModel() {
        return selectModel;
    }

    /**
     * Clears the flag on the current choice before replacing it with an empty model, so the next
     * convert auto-selects again.
     */
    public void reset() {
        selectModel.isSelect = "0";
        selectModel = new WalletCreditItemModel();
    }
}
