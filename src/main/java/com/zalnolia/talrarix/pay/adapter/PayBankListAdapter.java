/*
 * Lists banks to choose from, each with an icon, a name and a tick on the chosen one. The choice
 * is kept in each BankModel's selectPosition and in the adapter's selectPosition. The adapter
 * copies the latter while binding rows, and setSelectPosition reads it to clear the previous
 * choice.
 */
package com.zalnolia.talrarix.pay.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talrarix.base.model.common.BankModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ImageUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;

import java.util.List;

public class PayBankListAdapter extends BaseQuickAdapter<BankModel, BaseViewHolder> {
    private int selectPosition = -1;

    public PayBankListAdapter(@Nullable List<BankModel> data) {
        super(R.layout.layout_item_simple_choose, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankModel item) {
        TextView itemTitle = helper.getView(R.id.tv_title);
        ImageView selectImage = helper.getView(R.id.iv_select);
        ImageView bankImage = helper.getView(R.id.iv_bank_icon);

        // A row is ticked only while its stored value matches its current position.
        if (item.selectPosition == helper.getAdapterPosition()) {
            selectPosition = item.selectPosition;
            selectImage.setImageResource(R.drawable.ic_cost_select_blue);
        } else selectImage.setImageResource(0);

        // The icon is keyed by the lower-cased bankid, made non-null by toSafeString first.
        ImageUtils.setBankIcon(mContext, StringUtils2.toSafeString(item.bankid).toLowerCase(), bankImage);
        itemTitle.setText(item.bankname);
    }

    /**
     * Marks the new row, clears the one recorded at the last bind if it differs, and redraws the
     * whole list.
     */
    public void setSelectPosition(int position) {
        getData().get(position).selectPosition = position;
        if (selectPosition >= 0 && selectPosition != position) getData().get(selectPosition).selectPosition = -1;
        notifyDataSetChanged();
    }
}
