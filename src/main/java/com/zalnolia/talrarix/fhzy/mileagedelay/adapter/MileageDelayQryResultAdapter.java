/*
 * Binds each MileageDelayQryResultBean row to the item_ruiyun_mileage_delay_qry_result layout.
 * Text fields come straight from the bean through TextHelper.orEmpty, and the status view's text
 * and colour are chosen from the extension status code. BaseQuickAdapter calls convert for each
 * row it binds, so all per-row state lives in the holder's views.
 */
package com.zalnolia.talrarix.fhzy.mileagedelay.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.MileageDelayQryResultBean;

import java.util.List;

public class MileageDelayQryResultAdapter extends BaseQuickAdapter<MileageDelayQryResultBean, BaseViewHolder> {

    /**
     * The list may be null. It is handed to BaseQuickAdapter unchanged, together with the row
     * layout.
     */
    public MileageDelayQryResultAdapter(@Nullable List<MileageDelayQryResultBean> data) {
        super(R.layout.item_ruiyun_mileage_delay_qry_result, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MileageDelayQryResultBean item) {

        // The meli unit string is appended after the orEmpty result, so the unit is shown whatever
        // the mileage value is.
        helper.setText(R.id.tv_mileage, TextHelper.orEmpty(item.getExtensionMile()) + mContext.getString(R.string.fhzy_unit_meli))
                .setText(R.id.tv_month_num, TextHelper.orEmpty(item.getExtendedMonth()))
                .setText(R.id.tv_delay_time, TextHelper.orEmpty(item.getExtensionValidityEndDate()));

        TextView tvPrecent = (TextView) helper.getView(R.id.tv_precent);
        tvPrecent.setText(TextHelper.orEmpty(item.getExtensionPrecent()));

        TextView tvCarLevel = (TextView) helper.getView(R.id.tv_card_level);
        tvCarLevel.setText(TextHelper.orEmpty(item.getExtensionCardLevel()));

        // Putting the constant first keeps a null status from throwing. "1" shows the success text
        // in green, "2" shows the failed text in red, and null or any other value falls to the
        // regis_in_audit text in grey.
        if ("1".equals(item.getExtensionStatus())) {
            helper.setText(R.id.tv_status, mContext.getString(R.string.fhzy_success));
            helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.light_green_06ac39));
        } else if ("2".equals(item.getExtensionStatus())) {
            helper.setText(R.id.tv_status, mContext.getString(R.string.fhzy_failed));
            helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.red_f44336));
        } else {
            helper.setText(R.id.tv_status, R.string.regis_in_audit);
            helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.grey_00a3ac));
        }
    }
}
