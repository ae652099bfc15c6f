/*
 * Shows a wallet transaction history as month header rows (view type 0) mixed with record rows
 * (view type 1), both carried by BusinessListStickModel. convert picks the binding by the holder's
 * view type. Record rows get a status, a localized description with a date, a signed and colored
 * amount and an icon. Header rows show their month and open a year-month picker when tapped. The
 * picker reports the chosen month directly to the hosting activity, so that activity must
 * implement DialogYMFragment.OnMonthSelectListener.
 */
package com.zalnolia.talrarix.personcenter.wallet.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.DialogYMFragment;
import com.zalnolia.talrarix.common.utils.ActivityUtils;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.wallet.BusinessListStickModel;

import java.text.SimpleDateFormat;
import java.util.List;

public class BusinessListAdapter extends BaseMultiItemQuickAdapter<BusinessListStickModel, BaseViewHolder> {

    /**
     * Host activity, used for string and color lookups and as both owner and listener of the month
     * picker.
     */
    private AppCompatActivity activity;

    public BusinessListAdapter(AppCompatActivity activity, @Nullable List<BusinessListStickModel> data) {
        super(data);
        // These type ids must match the item type each BusinessListStickModel reports, because
        // BaseMultiItemQuickAdapter picks the layout by that value.
        addItemType(0, R.layout.item_business_list_stick);
        addItemType(1, R.layout.item_business_list_record);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, BusinessListStickModel item) {
        // Every view type other than 1 is bound as a month header.
        if (1 == holder.getItemViewType()) {
            bindRecord(holder, item);
        } else {
            holder.setTag(R.id.tagSendImmediately, true);
            final TextView stickTime = holder.getView(R.id.tvMonthSelect);
            bindStickMonth(stickTime, item);
        }
    }

    private void bindRecord(BaseViewHolder holder, BusinessListStickModel item) {
        TextView tvDesc = holder.getView(R.id.tvDesc);
        TextView tvAmount = holder.getView(R.id.tvBusinessAmount);
        TextView tvStatus = holder.getView(R.id.tvBusinessStatus);

        // Only PROCESSING and FAILURE get a label and a color; any other status, null included,
        // shows empty text.
        String mStatus = item.status;
        if (TextHelper.contentEquals3(mStatus, "PROCESSING")) {
            mStatus = activity.getString(R.string.ps_17);
            tvStatus.setTextColor(ContextCompat.getColor(activity, R.color.theme));
        } else if (TextHelper.contentEquals3(mStatus, "FAILURE")) {
            mStatus = activity.getString(R.string.ps_18);
            tvStatus.setTextColor(ContextCompat.getColor(activity, R.color.mph_textRed));
        } else {
            mStatus = "";
        }
        tvStatus.setText(mStatus);

        String mDesc = item.orderType;
        String mAmount = item.amount;
        // createDate is read with the yyyy-MM-dd HH:mm:ss pattern and rendered with MM-dd HH:mm,
        // so "2019-03-05 14:20:00" is expected to show as "03-05 14:20".
        String mDate = DateUtils.parseString(item.createDate, DateUtils.createFormat("yyyy-MM-dd HH:mm:ss"), DateUtils.createFormat("MM-dd HH:mm"));
        // The value 0 means no left icon, which is what an unrecognized order type keeps.
        int drawable = 0;
        // Incoming money (refund, recharge, service compensation, abnormal refund) gets a "+ "
        // prefix and outgoing money (consume, withdraw) gets "- ". An unknown order type keeps its
        // raw description and amount.
        if ("REFUND".equals(mDesc)) {
            mDesc = activity.getString(R.string.ps_15);
            mAmount = "+ " + mAmount;
            drawable = R.drawable.refund;
        } else if ("CONSUME".equals(mDesc)) {
            mDesc = activity.getString(R.string.ps_4);
            mAmount = "- " + mAmount;
            drawable = R.drawable.consume;
        } else if ("RECHARGE".equals(mDesc)) {
            mDesc = activity.getString(R.string.ps_37);
            mAmount = "+ " + mAmount;
            drawable = R.drawable.recharge;
        } else if ("WITHDRAW".equals(mDesc)) {
            mDesc = activity.getString(R.string.ps_35);
            mAmount = "- " + mAmount;
            drawable = R.drawable.withdrawal;
        } else if ("SERVICECOMPENSATE".equals(mDesc)) {
            mDesc = activity.getString(R.string.ps_6);
            mAmount = "+ " + mAmount;
            drawable = R.drawable.service_compensation;
        } else if ("ABNORMALREFUND".equals(mDesc)) {
            mDesc = activity.getString(R.string.ps_14);
            mAmount = "+ " + mAmount;
            drawable = R.drawable.exception_refund;
        }

        // The color follows the prefix chosen above: "+ 12.00" turns green and "- 12.00" black. An
        // unknown type is green only if its raw amount already contains a plus sign.
        if (mAmount != null && mAmount.contains("+")) {
            tvAmount.setTextColor(ContextCompat.getColor(activity, R.color.mph_wallet_green));
        } else {
            tvAmount.setTextColor(ContextCompat.getColor(activity, R.color.mph_textBlack));
        }

        tvAmount.setText(mAmount);
        tvDesc.setText(Html.fromHtml(String.format(activity.getString(R.string.title_sslsl), mDesc, mDate)));
        // Passing 0 for the top, right and bottom slots also clears any icon a reused view had
        // there.
        tvDesc.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
    }

    public void bindStickMonth(TextView v, BusinessListStickModel item) {
        // format_month is a localized pattern, so the header text follows the device language.
        SimpleDateFormat sdf = new SimpleDateFormat(activity.getString(R.string.format_month));
        v.setText(DateUtils.parseString(item.stick_month, DateUtils.createFormat("yyyyMM"), sdf));
        v.setOnClickListener(v1 -> showMonthPicker(item, v1));
    }

    private void showMonthPicker(BusinessListStickModel item, View v) {
        // The picker range runs from the fixed earliest month 201811 to the current yyyyMM month
        // and starts at the header's own month. The listener cast runs at tap time, so it fails
        // then if the activity does not implement the interface.
        ActivityUtils.showYmDialog(activity, item.stick_month, "201811", DateUtils.getNowDate(DateUtils.createFormat("yyyyMM")), (DialogYMFragment.OnMonthSelectListener) activity);
    }
}
