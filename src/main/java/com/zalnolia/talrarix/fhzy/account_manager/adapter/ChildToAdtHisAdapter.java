/*
 * Binds each ChildToAdtModel history record to one row of item_childtoadult_history. The new and
 * old parent member numbers appear after their labels, and the operation date stands alone.
 * BaseQuickAdapter calls convert once per row being bound, and ObjectUtils.toSafeString turns each
 * field into the text shown.
 */
package com.zalnolia.talrarix.fhzy.account_manager.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.model.ChildToAdtModel;

import java.util.List;

public class ChildToAdtHisAdapter extends BaseQuickAdapter<ChildToAdtModel, BaseViewHolder> {
    public ChildToAdtHisAdapter(@Nullable List<ChildToAdtModel> data) {
        super(R.layout.item_childtoadult_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChildToAdtModel item) {
        TextView tvNewParentNum = helper.getView(R.id.tv_child2adt_account_new_adt_no);
        TextView tvOldParentNum = helper.getView(R.id.tv_child2adt_account_old_adt_no);
        TextView tvOperateDate = helper.getView(R.id.tv_child2adt_account_operate_date);
        // Each number follows its label after two spaces, so a label "X" with number 123 shows as
        // "X  123".
        tvNewParentNum.setText(mContext.getString(R.string.account_manager_new_adt_no)
                + "  " + ObjectUtils.toSafeString(item.NewParentMemberNum));
        tvOldParentNum.setText(mContext.getString(R.string.account_manager_old_adt_no)
                + "  " + ObjectUtils.toSafeString(item.OldParentMemberNum));
        tvOperateDate.setText(ObjectUtils.toSafeString(item.OperDate));
    }
}
