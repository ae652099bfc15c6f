/*
 * Lists frequent-flyer programmes and shows a check mark on the row whose company id matches the
 * current companyId. The matching row's position is recorded during binding, so
 * getSelectedPosition reflects it only after that row has been bound.
 */
package com.zalnolia.talrarix.common.bottomsheet.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.talrarix.base.model.common.CompanyModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;

import java.util.List;

public class SelectAirLineAdapter extends BaseQuickAdapter<CompanyModel, BaseViewHolder> {

    private String companyId;
    private int selectedPosition = -1;

    public SelectAirLineAdapter(int layoutResId, @Nullable List<CompanyModel> data, String companyId) {
        super(layoutResId, data);

        this.companyId = companyId;
    }

    @Override
    protected void convert(BaseViewHolder holder, CompanyModel item) {
        holder.setText(R.id.tv_txt, TextHelper.emptyIfBlank(item.frequentFlyerProgram));
        // item.companyId passes through StringUtils2.toSafeString before the comparison, and a
        // match also updates selectedPosition as a side effect.
        if (companyId.equals(StringUtils2.toSafeString(item.companyId))) {
            holder.getView(R.id.iv_check).setVisibility(View.VISIBLE);
            selectedPosition = holder.getAdapterPosition();
        } else {
            holder.getView(R.id.iv_check).setVisibility(View.GONE);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Both values are replaced and the rows rebind; if the new companyId matches a row, convert
     * then overwrites the given position with that row's position.
     */
    public void setSelection(String companyId, int selectedPosition) {
        this.companyId = companyId;
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
