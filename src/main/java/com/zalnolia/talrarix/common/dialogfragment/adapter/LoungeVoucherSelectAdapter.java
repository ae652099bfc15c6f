/*
 * Binds voucher items to rows, each with an id, a price and a checkbox. Only vouchers whose
 * voucherStatus is "1" get dark text, an enabled checkbox and a change listener. The listener
 * writes the checked state back to the item's isSelected and then calls the optional
 * OnVoucherSelectedListener. A listener can therefore rebuild the selection from the item list.
 */
package com.zalnolia.talrarix.common.dialogfragment.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.LoungeVoucherDetailModel;

public class LoungeVoucherSelectAdapter extends CommonAdapter<LoungeVoucherDetailModel.VoucherInfoListDTO> {

    /**
     * Optional: it may be null, and every call through it is null-checked.
     */
    private OnVoucherSelectedListener selectListener;

    public LoungeVoucherSelectAdapter(OnVoucherSelectedListener listener) {
        selectListener = listener;
    }

    @Override
    protected int getLayoutId3() {
        return R.layout.dialog_lounge_voucher_item_layout;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, LoungeVoucherDetailModel.VoucherInfoListDTO item, int position) {
        CheckBox checkBox = holder.getView(R.id.v_checkbox);

        // The id is inserted into the lounge_voucher_id resource. The price is the rmb string with
        // voucherPrice appended, so a price of 50 shows as that prefix followed by 50.
        holder.setText(R.id.tv_voucher_id, holder.getContext().getString(R.string.lounge_voucher_id,item.voucherId));
        holder.setText(R.id.tv_voucher_price, ResourceUtils.getString4(R.string.rmb) + item.voucherPrice);
        // Selection is shown through the view's checked state. isSelected is written back only
        // from the checked-change listener.
        holder.setSelected(R.id.v_checkbox, item.isSelected);
        // A recycled row still holds the previous item's listener. Clearing it before setChecked
        // stops that listener from writing this item's state into the old item and firing a
        // spurious change.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isSelected);
        // Visibility is reset on every bind, whatever state a recycled row was left in.
        checkBox.setVisibility(View.VISIBLE);
        // Only the exact status "1" counts as usable. Any other value takes the disabled branch.
        if (TextHelper.contentEquals(item.voucherStatus, "1")){
            holder.setTextColor(R.id.tv_voucher_id, Color.parseColor("#333333"));
            holder.setTextColor(R.id.tv_voucher_price, Color.parseColor("#333333"));

            checkBox.setEnabled(true);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The item is updated before the listener is notified, so the listener sees
                    // the new state.
                    item.isSelected = isChecked;
                    if (selectListener != null){
                        selectListener.onVoucherChanged();
                    }
                }
            });
        }else {
            // The disabled branch attaches no listener, because the one cleared above stays null.
            holder.setTextColor(R.id.tv_voucher_id, Color.parseColor("#CECED0"));
            holder.setTextColor(R.id.tv_voucher_price, Color.parseColor("#CECED0"));
            checkBox.setEnabled(false);
        }

    }

    /**
     * Invoked after each checkbox change without arguments. Implementers read the selection from
     * the items themselves.
     */
    public interface OnVoucherSelectedListener{
        void onVoucherChanged();
    }
}
