/*
 * Lists the compensation types the user can choose from, each with a check box driven by the
 * model's isSelect string, "1" or "0". Binding stores the adapter position of a checked row in
 * selectedPosition and tells the TypeSelectListener, so getSelectedModel reads whichever row was
 * last bound as checked. selectItem moves the flag between two rows, and the stored position
 * follows only when the new row is rebound. Tapping the name of a type "1" or "2" row shows an
 * explanatory dialog.
 */
package com.zalnolia.talrarix.personcenter.service_compensate.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.compensate.CompensateTypeModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;

import java.util.List;

public class CompensateTypeAdapter extends BaseQuickAdapter<CompensateTypeModel, BaseViewHolder> {

    private AppCompatActivity activity;
    private TypeSelectListener listener;
    /**
     * Starts at 0, so getSelectedModel returns the first row until a checked row has been bound;
     * with empty data that lookup throws.
     */
    private int selectedPosition = 0;

    public CompensateTypeAdapter(AppCompatActivity activity, @Nullable List data, TypeSelectListener listener) {
        super(R.layout.item_compensate_type, data);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompensateTypeModel item) {
        TextView tvTypeName = helper.getView(R.id.tvCompensateType);
        if (StringUtils2.contentEquals("1", item.type)) {
            tvTypeName.setText(activity.getString(R.string.merge_couponZYK) + activity.getString(R.string.unit_money_mark) + item.unitCost);
            // Types "1" and "2" get a trailing question icon and open a dialog on tap; type "3"
            // clears the icon so a recycled view does not keep it.
            tvTypeName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.service_compensate_bank_item_question, 0);
        } else if (StringUtils2.contentEquals("2", item.type)) {
            tvTypeName.setText(item.unitCost + activity.getString(R.string.service_compensate_history_mile_name));
            tvTypeName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.service_compensate_bank_item_question, 0);
        } else if (StringUtils2.contentEquals("3", item.type)) {
            tvTypeName.setText(activity.getString(R.string.service_compensate_history_refund) + activity.getString(R.string.unit_money_mark) + item.unitCost);
            tvTypeName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        boolean isSelect = StringUtils2.contentEquals("1", item.isSelect);
        CheckBox cbTypeEnable = helper.getView(R.id.cbTypeEnable);
        cbTypeEnable.setChecked(isSelect);
        // Runs on every bind of a checked row, so the listener can fire more than once for one
        // selection, for example after selectItem rebinds the new row. The listener must be
        // non-null here.
        if (isSelect) {
            selectedPosition = helper.getAdapterPosition();
            listener.onSelectionChanged();
        }
        tvTypeName.setOnClickListener(view -> onItemClick(item, view));
    }

    private void onItemClick(CompensateTypeModel item, View v) {
        if (StringUtils2.contentEquals("1", item.type)) {
            DialogUtils.showAlert(activity, new DialogInfoModel(activity.getString(R.string.service_compensate_mile_statement)
                    , 3));

        } else if (StringUtils2.contentEquals("2", item.type)) {
            DialogUtils.showAlertMessage(activity, activity.getString(R.string.service_compensate_integral_statement));
        }
    }

    public CompensateTypeModel getSelectedModel() {
        return getData().get(selectedPosition);
    }

    /**
     * Clears isSelect on the row at selectedPosition, sets it on position, and redraws both;
     * convert on the new row then updates selectedPosition. If position equals selectedPosition,
     * both lookups return the same model, which ends up selected. position must lie within
     * getData().
     */
    public void selectItem(int position) {
        CompensateTypeModel lastSelectItem = getData().get(selectedPosition);
        CompensateTypeModel currentSelectItem = getData().get(position);
        lastSelectItem.isSelect = "0";
        currentSelectItem.isSelect = "1";
        notifyItemChanged(selectedPosition);
        notifyItemChanged(position);
    }

    public interface TypeSelectListener {
        void onSelectionChanged();
    }
}
